/*
 * Changes the logged-in user's password, then can log in again with the new one.
 * changeLoginPassword stores the account from CacheManager and the new password, and reports the
 * change request on the inherited process-state LiveData. reLogin reuses those two fields for a
 * login request and reports on its own lazily created LiveData, so it depends on
 * changeLoginPassword having run first. Failures from either request store their code and message
 * in the inherited lastFailedMsg and lastFaliedCode.
 */
package com.dalsalix.viewmodel.activity.profile;

import android.os.Build;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.Environment;
import com.dalsalix.data.TokenManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.ChangeUserPasswordRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.viewmodel.base.BaseListViewModel;

public class ChangeUserPasswordViewModel extends BaseListViewModel {

    /**
     * Copied from CacheManager's login info by changeLoginPassword and later sent as the email in
     * reLogin's request.
     */
    private String account = null;

    /**
     * Set before the change request is answered, so after a failed change it still holds the
     * rejected value.
     */
    private String newPassword = null;

    /**
     * Kept apart from the inherited process state so observers can tell the re-login outcome from
     * the password-change outcome.
     */
    private TwsMutableLiveData<Callback.CallbackState> loginProcessStateMutableLiveData;

    /**
     * Synchronized lazy creation means concurrent first calls still share one instance, and every
     * later call returns that same object.
     */
    public synchronized TwsMutableLiveData<Callback.CallbackState> getLoginProcessStateMutableLiveData(){
        if(loginProcessStateMutableLiveData == null){
            loginProcessStateMutableLiveData = new TwsMutableLiveData<>();
        }
        return loginProcessStateMutableLiveData;
    }

    public void changeLoginPassword(String oldPassword,String newPassword){
        this.newPassword = newPassword;
        this.account = CacheManager.getLoginInfo().getAccount();

        // Processing is posted before the request is sent; the callback then replaces it with
        // Success or Failed.
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        ChangeUserPasswordRequestModel requestModel = new ChangeUserPasswordRequestModel();
        requestModel.setOldPwd(oldPassword);
        requestModel.setNewPwd(newPassword);

        RepositoryFactory.getRepositoryFactory().getUserRepository().changeUserPassword(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void response) {
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Observers that see Failed read the reason from these inherited fields.
                lastFailedMsg = msg;
                lastFaliedCode = code;
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }

    /**
     * Logs in with the account and password stored by the last changeLoginPassword call; if that
     * method never ran, both go into the request as null.
     */
    public void  reLogin(){
        getLoginProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        // The clear happens before the request is built, so it takes effect even if this login
        // then fails.
        CacheManager.clearLogininfo();

        UserLoginRequestModel requestModel = new UserLoginRequestModel();
        requestModel.setEmail(account);
        requestModel.setPassword(newPassword);
        requestModel.setPushToken(TokenManager.getFcmToken());
        requestModel.setDevIdentity(Environment.getDeviceID());

        // Device model, OS release and app version describe the client alongside the push token
        // and device identity.
        requestModel.setPhoneModel(Build.MODEL);
        requestModel.setOs(Build.VERSION.RELEASE);
        requestModel.setAppVersion(AppUtils.getAppVersion());
        requestModel.setClientType("android");

        RepositoryFactory.getRepositoryFactory().getUserRepository().login(requestModel, new HttpRequestCallBack<UserLoginResposneModel>() {
            @Override
            public void onSuccess(UserLoginResposneModel response) {
                getLoginProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                lastFailedMsg = msg;
                lastFaliedCode = code;
                getLoginProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
