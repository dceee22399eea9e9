/*
 * Sends the final registration request. The screen first fills in email, code, validKey, region
 * and first name through the setters. signUp then adds device and app details and the password,
 * and reports Processing, Success or Failed on the inherited process-state LiveData. Any field not
 * set before signUp is sent as null.
 */
package com.dalsalix.viewmodel.activity.profile;

import android.os.Build;

import com.dalsalix.app.App;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.Environment;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.viewmodel.base.BaseListViewModel;

public class SignUpSetPasswordViewModel extends BaseListViewModel {
    private String region;
    private String email;
    private String code;
    private String validKey;
    private String firstName;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValidKey() {
        return validKey;
    }

    public void setValidKey(String validKey) {
        this.validKey = validKey;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public SignUpSetPasswordViewModel() {
        // The region defaults to "US" and becomes "CN" only when the locale is exactly "zh"; for
        // example "en" stays "US".
        region = "US";
        if (CameraModel.getLocale(App.getContext()).equals("zh")) {
            region = "CN";
        }
    }

    /**
     * The password is passed straight into the request and is not kept on the instance.
     */
    public void signUp(String password) {
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);
        // The device id, phone model, OS release and app version are read fresh on each call.
        String devIdentity = Environment.getDeviceID();
        String phoneModel = android.os.Build.MODEL;
        String os = Build.VERSION.RELEASE;
        String appVersion = AppUtils.getAppVersion();
        AccountRegisterRequestModel requestModel = new AccountRegisterRequestModel();
        requestModel.setRegion(region);
        requestModel.setEmail(email);
        requestModel.setCodeValidKey(validKey);
        requestModel.setCode(code);
        // The client type is always sent as "android".
        requestModel.setClientType("android");
        requestModel.setPhoneModel(phoneModel);
        requestModel.setFirstName(firstName);
        requestModel.setDevIdentity(devIdentity);
        requestModel.setOs(os);
        requestModel.setAppVersion(appVersion);
        requestModel.setPassword(password);
        RepositoryFactory.getRepositoryFactory().getUserRepository().register(requestModel, new HttpRequestCallBack<AccountRegisterResponseModel>() {
            @Override
            public void onSuccess(AccountRegisterResponseModel accountRegisterResponseModel) {
                // The response body is not used; only success is reported.
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Failure details are stored before Failed is set, so observers can read them when
                // Failed arrives.
                lastFailedMsg = msg;
                lastFaliedCode = errorCode;
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
