/*
 * Wraps the account server calls. Login, existence check, check-code requests, registration and
 * password reset go through executeOpenApi; the rest go through executeWithUserToken. login,
 * register and logout put their own callback in front of the caller's. On success they stop every
 * P2P device from P2PDeviceManager before changing the cached account state: login saves the login
 * info, register saves the sign-up info, and logout clears the device list and login info and
 * broadcasts a list refresh. resetPassword adapts the server's String reply to the caller's Void
 * callback.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IUserRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.ChangeUserPasswordRequestModel;
import com.dalsalix.model.request.EditUserBasicInfoRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.ResetPasswordRequestModel;
import com.dalsalix.model.request.UpdatePushTokenRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.request.UserLogoutRequestModel;
import com.dalsalix.model.request.VerifyCheckCodeRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.utils.network.BroadcastUtils;

import io.reactivex.Observable;

import java.util.Collection;

public class UserRepository extends RemoteRepository implements IUserRepository {

    @Override
    public HttpObserver login(final UserLoginRequestModel requestModel, final HttpRequestCallBack<UserLoginResposneModel> callBack) {
        // Goes through executeOpenApi rather than executeWithUserToken, since there is no user
        // token yet at login.
        return this.executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.userLogin(getGetRequestBody(requestModel));
            }
        }, new HttpRequestCallBack<UserLoginResposneModel>() {
            // This wrapper forwards only onSuccess and onFailed; the caller's onStart, onFinish
            // and onError are not called from here.
            @Override
            public void onSuccess(UserLoginResposneModel requestData) {
                IP2PDevice[] iP2PDeviceList = P2PDeviceManager.getAllP2PDevice();
                // Every P2P device known to P2PDeviceManager is stopped by uid before the new
                // login is saved, so devices started under a previous session do not keep running.
                for(IP2PDevice device : iP2PDeviceList){
                    DeviceCtrl.getInstance().stop(device.getUid());
                }

                // The login info is cached before the caller's onSuccess, so the caller can read
                // the new session from CacheManager at once.
                CacheManager.saveLogininfo(requestData);
                callBack.onSuccess(requestData);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed login stops no devices and leaves cached login info as it was.
                callBack.onFailed(code,message);
            }
        });
    }

    @Override
    public HttpObserver logout(final UserLogoutRequestModel requestModel, final HttpRequestCallBack<Void> callBack) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.userLogout(getPostRequestBody(requestModel));
            }
        }, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void requestData) {
                // Local teardown runs only after the server accepts the logout; on failure the
                // local session, devices and cache stay as they were.
                IP2PDevice[] iP2PDeviceList = P2PDeviceManager.getAllP2PDevice();
                for(IP2PDevice device : iP2PDeviceList){
                    DeviceCtrl.getInstance().stop(device.getUid());
                }
                // The order is stop devices, clear the device manager, clear login info, then
                // broadcast a refresh, so listeners run after the account data is already gone.
                DeviceManager.clear();

                CacheManager.clearLogininfo();
                BroadcastUtils.refreshListStart();

                // The caller hears of success only after all local state is cleared.
                callBack.onSuccess(requestData);
            }

            @Override
            public void onFailed(int code, String message) {
                callBack.onFailed(code,message);
            }

            @Override
            public void onFinish() {
                // onFinish is forwarded after the base call; onStart and onError are not
                // overridden here, so the caller does not receive them.
                super.onFinish();
                callBack.onFinish();

            }
        });
    }

    @Override
    public HttpObserver checkExists(final String email, HttpRequestCallBack<Boolean> back) {
        return this.executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                // The email is passed as a plain argument; no user token is needed to ask whether
                // an account exists.
                return api.checkAccountExists(email);
            }
        }, back);
    }

    @Override
    public HttpObserver getUserInfo(final HttpRequestCallBack<UserInfoResposneModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.getUserInfo();
            }
        }, back);
    }

    @Override
    public HttpObserver getCheckCode(final GetCheckCodeRequestModel requestModel, HttpRequestCallBack<String> back) {
        return this.executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                // Both check-code calls use executeOpenApi and getGetRequestBody, so they work
                // before the user has signed in.
                return api.getCheckCode(getGetRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver verifyCheckCode(final VerifyCheckCodeRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.verifyCheckCode(getGetRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver register(final AccountRegisterRequestModel requestModel, final HttpRequestCallBack<AccountRegisterResponseModel> callBack) {
        return this.executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.register(getPostRequestBody(requestModel));
            }
        }, new HttpRequestCallBack<AccountRegisterResponseModel>() {
            @Override
            public void onSuccess(AccountRegisterResponseModel requestData) {
                IP2PDevice[] iP2PDeviceList = P2PDeviceManager.getAllP2PDevice();
                for(IP2PDevice device : iP2PDeviceList){
                    // As in login, devices from any earlier session are stopped before the new
                    // account's data is cached.
                    DeviceCtrl.getInstance().stop(device.getUid());
                }

                // Region and first name come from the request model, not the response, so both
                // must be set on requestModel before calling register.
                CacheManager.saveSignUpInfo(requestData, requestModel.getRegion(), requestModel.getFirstName());

                callBack.onSuccess(requestData);
            }

            @Override
            public void onFailed(int code, String message) {
                callBack.onFailed(code,message);
            }
        });
    }

    @Override
    public HttpObserver resetPassword(final ResetPasswordRequestModel requestModel, final HttpRequestCallBack<Void> back) {
        return this.executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.resetUserPassword(getPostRequestBody(requestModel));
            }
        }, new HttpRequestCallBack<String>() {
            // The server answers a message string; the caller only needs to know it succeeded.
            @Override
            public void onSuccess(String message) {
                // The String reply is dropped and null is passed, the only value a Void callback
                // can take.
                back.onSuccess(null);
            }

            @Override
            public void onFailed(int code, String message) {
                back.onFailed(code, message);
            }
        });
    }

    @Override
    public HttpObserver editUserBasicInfo(final EditUserBasicInfoRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.editUserInfo(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver changeUserPassword(final ChangeUserPasswordRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.changeUserPassword(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver updatePushToken(final UpdatePushTokenRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                // Makes the same api call as PhoneRepository.updatePushToken, through the same
                // token-authenticated path.
                return api.updateUserPushToken(getPostRequestBody(requestModel));
            }
        }, back);
    }
}
