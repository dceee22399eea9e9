/*
 * Backs the login screen: the account and password LiveData hold what the user entered, and login
 * reads their current values to build and send a login request, reporting on the inherited
 * process-state LiveData. A static defaultEmail seeds the account field of each new instance.
 * setDefaultEmail also pushes a new value into the LoginViewModel registered for LoginActivity, if
 * there is one. Before each request the error message is cleared and CacheManager.clearLogininfo
 * is called.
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
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.view.activity.observer.BaseObserver;
import com.dalsalix.view.activity.profile.LoginActivity;
import com.dalsalix.viewmodel.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {


    /**
     * Seeded from the static defaultEmail as it stands when this instance is built; null if
     * setDefaultEmail has never been called.
     */
    private TwsMutableLiveData<String>accountLiveData = new TwsMutableLiveData<>(defaultEmail);
    private TwsMutableLiveData<String>passwordLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String>errorMsgLiveData = new TwsMutableLiveData<>();
    /**
     * Starts false; this class never writes it after construction.
     */
    private TwsMutableLiveData<Boolean>loginBtnEnableLiveData = new TwsMutableLiveData<>(false);

    public TwsMutableLiveData<Boolean> getPasswordShowLiveData() {
        return passwordShowLiveData;
    }

    /**
     * Starts false; this class only exposes it and never toggles it.
     */
    private TwsMutableLiveData<Boolean> passwordShowLiveData = new TwsMutableLiveData<>(false);

    public TwsMutableLiveData<String> getAccountLiveData() {
        return accountLiveData;
    }

    public TwsMutableLiveData<String> getPasswordLiveData() {
        return passwordLiveData;
    }

    public TwsMutableLiveData<String> getErrorMsgLiveData() {
        return errorMsgLiveData;
    }


    public TwsMutableLiveData<Boolean> getLoginBtnEnableLiveData() {
        return loginBtnEnableLiveData;
    }

    /**
     * Static, so one value is shared by every instance and outlives any single screen.
     */
    private static String defaultEmail;

    public static String getDefaultEmail() {
        return defaultEmail;
    }

    public static void setDefaultEmail(String defaultEmail) {
        LoginViewModel.defaultEmail = defaultEmail;

        // When a LoginViewModel is held for LoginActivity, its account field shows the new email
        // at once; otherwise only the static changes, and later instances pick it up through the
        // field initializer.
        LoginViewModel loginViewModel = (LoginViewModel) BaseObserver.getViewModel(LoginActivity.class,LoginViewModel.class);
        if(loginViewModel!=null){
            loginViewModel.getAccountLiveData().setValue(defaultEmail);
        }
    }


    public void login(){

        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        // Any message left from an earlier attempt is cleared before the new one starts.
        errorMsgLiveData.setValue(null);

        // Values are read at call time; a field never filled in is sent as null.
        String account = accountLiveData.getValue();
        String password = passwordLiveData.getValue();

        CacheManager.clearLogininfo();

        UserLoginRequestModel requestModel = new UserLoginRequestModel();
        requestModel.setEmail(account);
        requestModel.setPassword(password);
        requestModel.setPushToken(TokenManager.getFcmToken());
        requestModel.setDevIdentity(Environment.getDeviceID());

        requestModel.setPhoneModel(Build.MODEL);
        requestModel.setOs(Build.VERSION.RELEASE);
        requestModel.setAppVersion(AppUtils.getAppVersion());
        requestModel.setClientType("android");

        RepositoryFactory.getRepositoryFactory().getUserRepository().login(requestModel, new HttpRequestCallBack<UserLoginResposneModel>() {
            @Override
            public void onSuccess(UserLoginResposneModel response) {
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                lastFailedMsg = msg;
                lastFaliedCode = code;
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
