/*
 * Stores and reads the signed-in user's session and profile as LoginUserEntity rows through
 * DaoUtilsStore, along with per-user cloud root private keys. Each save first deletes every login
 * row and then inserts one, and every reader takes the last row of queryAll() as the current user.
 * Login and sign-up saves set the singleton's login LiveData to true, and clearing sets it to
 * false, so observers follow session changes. Private keys are looked up by owner equal to
 * getUserId(), which makes them depend on which user row is present at the time of the call.
 */
package com.dalsalix.data;

import android.text.TextUtils;

import com.dalsalix.model.gen.PrivateKeyEntityDao;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.LoginUserEntity;
import com.dalsalix.model.repository.local.greendao.Entity.PrivateKeyEntity;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.model.response.UserLoginResposneModel;

import java.util.List;

public class CacheManager {

    private static CacheManager instance;
    /**
     * Starts as true only when a request token is already stored. After that it changes only
     * through saveSignUpInfo, saveLogininfo and clearLogininfo, so saveRefreshToken or a direct
     * database edit does not update it.
     */
    private TwsMutableLiveData<Boolean> isUserLoginLiveData = new TwsMutableLiveData<>(!TextUtils.isEmpty(getRequestToken()));

    /**
     * Lazily creates the shared instance under the class lock, so concurrent first callers get the
     * same object. Constructing it runs the field initializer, which queries the database once.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public TwsMutableLiveData<Boolean> getIsUserLoginLiveData() {
        return isUserLoginLiveData;
    }

    /**
     * Replaces the stored session with the registration response. The region and nick name come
     * from the caller because the response does not supply them; the nick name goes into the
     * first-name column.
     */
    public static void saveSignUpInfo(AccountRegisterResponseModel accountRegisterResponseModel, String region, String nickName) {
        // The old rows are deleted before the insert so the new row is the only one, which keeps
        // the last-row reads below pointing at this user.
        DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().deleteAll();
        LoginUserEntity loginUserEntity = new LoginUserEntity();
        loginUserEntity.setAccount(accountRegisterResponseModel.getAccount());
        loginUserEntity.setEmail(accountRegisterResponseModel.getEmail());
        loginUserEntity.setFirstName(nickName);
        loginUserEntity.setId(accountRegisterResponseModel.getId());
        loginUserEntity.setRegion(region);
        loginUserEntity.setRequestToken(accountRegisterResponseModel.getRequestToken());
        // The refresh-token column is filled from the response's getToken(), while the request
        // token is copied separately, so these are two different values.
        loginUserEntity.setRefreshToken(accountRegisterResponseModel.getToken());
        loginUserEntity.setRelatedId(accountRegisterResponseModel.getRelatedId());
        loginUserEntity.setUserType(accountRegisterResponseModel.getUserType());
        DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().insert(loginUserEntity);
        // Runs after the insert, so any observer that reads the database when notified already
        // sees the new row.
        getInstance().getIsUserLoginLiveData().setValue(true);
    }

    /**
     * Replaces the stored session with the full login response. Compared with sign-up, it also
     * stores last name, gender, creation time, head picture and phone.
     */
    public static void saveLogininfo(UserLoginResposneModel userLoginResposneModel) {
        DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().deleteAll();
        LoginUserEntity loginUserEntity = new LoginUserEntity();
        loginUserEntity.setAccount(userLoginResposneModel.getAccount());
        loginUserEntity.setEmail(userLoginResposneModel.getEmail());
        loginUserEntity.setFirstName(userLoginResposneModel.getFirstName());
        loginUserEntity.setId(userLoginResposneModel.getId());
        loginUserEntity.setRegion(userLoginResposneModel.getRegion());
        loginUserEntity.setRequestToken(userLoginResposneModel.getRequestToken());
        loginUserEntity.setRefreshToken(userLoginResposneModel.getToken());
        loginUserEntity.setRelatedId(userLoginResposneModel.getRelatedId());
        loginUserEntity.setUserType(userLoginResposneModel.getUserType());
        loginUserEntity.setLastName(userLoginResposneModel.getLastName());
        loginUserEntity.setGender(userLoginResposneModel.getGender());
        // A missing creation time leaves the entity's createTime unset instead of failing on
        // getTime().
        if (userLoginResposneModel.getCreateTime()!=null) {
            loginUserEntity.setCreateTime(userLoginResposneModel.getCreateTime().getTime());
        }
        loginUserEntity.setHeadPic(userLoginResposneModel.getHeadPic());
        loginUserEntity.setPhone(userLoginResposneModel.getPhone());
        DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().insert(loginUserEntity);
        getInstance().getIsUserLoginLiveData().setValue(true);
    }

    /**
     * Writes newToken into the request-token column of the current row, not the refresh-token
     * column. With no stored row it does nothing, and it never touches the login LiveData.
     */
    public static void saveRefreshToken(String newToken) {
        List<LoginUserEntity> loginUserEntities = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (loginUserEntities.size() > 0) {
            LoginUserEntity loginUser = loginUserEntities.get(loginUserEntities.size() - 1);
            loginUser.setRequestToken(newToken);
            DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().update(loginUser);
        }
    }

    public static void clearLogininfo() {
        DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().deleteAll();
        getInstance().getIsUserLoginLiveData().setValue(false);
    }

    /**
     * Never returns null: with no stored row the caller gets an empty model whose fields are all
     * unset. Head picture and creation time are stored at login but are not copied back here.
     */
    public static UserLoginResposneModel getLoginInfo() {
        UserLoginResposneModel userLoginResposneModel = new UserLoginResposneModel();
        List<LoginUserEntity> loginUserEntities = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (loginUserEntities.size() > 0) {
            LoginUserEntity loginUser = loginUserEntities.get(loginUserEntities.size() - 1);
            userLoginResposneModel.setEmail(loginUser.getEmail());
            userLoginResposneModel.setId(loginUser.getId());
            userLoginResposneModel.setRefreshToken(loginUser.getRefreshToken());
            userLoginResposneModel.setRequestToken(loginUser.getRequestToken());
            userLoginResposneModel.setAccount(loginUser.getAccount());
            userLoginResposneModel.setFirstName(loginUser.getFirstName());
            userLoginResposneModel.setLastName(loginUser.getLastName());
            userLoginResposneModel.setPhone(loginUser.getPhone());
            userLoginResposneModel.setRegion(loginUser.getRegion());
            userLoginResposneModel.setRelatedId(loginUser.getRelatedId());
            userLoginResposneModel.setGender(loginUser.getGender());
            userLoginResposneModel.setUserType(loginUser.getUserType());
        }
        return userLoginResposneModel;
    }

    /**
     * Returns null when no user row exists, which isUserLogined and the LiveData initializer treat
     * as logged out.
     */
    public static String getRequestToken() {
        List<LoginUserEntity> loginUserEntities = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (loginUserEntities.size() > 0) {
            LoginUserEntity loginUser = loginUserEntities.get(loginUserEntities.size() - 1);
            return loginUser.getRequestToken();
        }
        return null;
    }

    public static String getRefreshToken() {
        List<LoginUserEntity> loginUserEntities = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (loginUserEntities.size() > 0) {
            LoginUserEntity loginUser = loginUserEntities.get(loginUserEntities.size() - 1);
            return loginUser.getRefreshToken();
        }
        return null;
    }

    /**
     * Falls back to the literal "local" when nobody is signed in. Private keys saved or read while
     * logged out are therefore keyed to the owner "local".
     */
    public static String getUserId() {
        List<LoginUserEntity> loginUserEntities = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (loginUserEntities.size() > 0) {
            LoginUserEntity loginUser = loginUserEntities.get(loginUserEntities.size() - 1);
            return loginUser.getId();
        }
        return "local";
    }

    /**
     * Reads the database on every call, so it can differ from the LiveData value if the token was
     * changed outside the save and clear methods.
     */
    public static Boolean isUserLogined() {
        return !TextUtils.isEmpty(getRequestToken());
    }

    /**
     * Uses the newest PrivateKeyEntity owned by the current user id. Only when there is none does
     * it ask the dictionary store, so a value in PrivateKeyEntity always takes precedence.
     */
    public static String getUserCloudRootPrivateKeyHex() {
        List<PrivateKeyEntity> results = DaoUtilsStore.getInstance().getPrivateKeyDaoUtils().queryByQueryBuilder(
                PrivateKeyEntityDao.Properties.Owner.eq(CacheManager.getUserId()));
        if (results.size() > 0) {
            PrivateKeyEntity keyEntity = results.get(results.size() - 1);
            return keyEntity.getHex();
        } else {
            return DaoUtilsStore.getInstance().getDictEntityDaoUtils().getUserpPrivateKey(getUserId());
        }
    }

    /**
     * Upserts by owner: if rows exist, the last one gets the new hex and the rest are left
     * unchanged; otherwise a new row is inserted under the current user id, or under "local" when
     * logged out.
     */
    public static void saveUserCloudRootPrivateKeyHex(String hex) {
        List<PrivateKeyEntity> results = DaoUtilsStore.getInstance().getPrivateKeyDaoUtils().queryByQueryBuilder(
                PrivateKeyEntityDao.Properties.Owner.eq(CacheManager.getUserId()));
        if (results.size() > 0) {
            PrivateKeyEntity keyEntity = results.get(results.size() - 1);
            keyEntity.setHex(hex);
            DaoUtilsStore.getInstance().getPrivateKeyDaoUtils().update(keyEntity);
        } else {
            PrivateKeyEntity keyEntity = new PrivateKeyEntity();
            keyEntity.setHex(hex);
            keyEntity.setOwner(CacheManager.getUserId());
            DaoUtilsStore.getInstance().getPrivateKeyDaoUtils().insert(keyEntity);
        }
    }

    /**
     * Changes only the first-name column of the current row and does nothing without a signed-in
     * row.
     */
    public static void setNickName(String nickName) {
        List<LoginUserEntity> results = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (results.size() > 0) {
            LoginUserEntity keyEntity = results.get(results.size() - 1);
            keyEntity.setFirstName(nickName);
            DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().update(keyEntity);
        }
    }

    /**
     * Overwrites the profile fields of the current row but leaves the id and both tokens alone, so
     * the session stays valid. With no stored row the update is dropped.
     */
    public static void setUserInfo(UserInfoResposneModel userInfoResposneModel) {
        List<LoginUserEntity> results = DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        if (results.size() > 0) {
            LoginUserEntity keyEntity = results.get(results.size() - 1);
            keyEntity.setEmail(userInfoResposneModel.getEmail());
            keyEntity.setAccount(userInfoResposneModel.getAccount());
            keyEntity.setFirstName(userInfoResposneModel.getFirstName());
            keyEntity.setLastName(userInfoResposneModel.getLastName());
            keyEntity.setPhone(userInfoResposneModel.getPhone());
            keyEntity.setRegion(userInfoResposneModel.getRegion());
            keyEntity.setGender(userInfoResposneModel.getGender());
            keyEntity.setUserType(userInfoResposneModel.getUserType());
            DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().update(keyEntity);
        }
    }
}
