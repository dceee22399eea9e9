/*
 * Drives the verification-code step of sign-up: resend asks the server to send a code for the
 * account, and verify checks the code the user typed. Each request reports Processing, then
 * Success or Failed, on its own LiveData, so the two can be observed separately. The account key
 * is read once in the constructor from the email held by SignUpViewModel, so that email must be
 * set before this view model is created. Both requests send the same key, type and validKey, which
 * ties a sent code to the verification of this instance.
 */
package com.dalsalix.viewmodel.activity.profile;

import androidx.lifecycle.MutableLiveData;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.VerifyCheckCodeRequestModel;
import com.dalsalix.view.activity.observer.BaseObserver;
import com.dalsalix.view.activity.profile.SignUpActivity;
import com.dalsalix.viewmodel.base.BaseListViewModel;

import java.util.Random;

/**
 * 用户注册流程中发送验证码
 */
public class SignUpCheckCodeViewModel extends BaseListViewModel {

    /**
     * Set once per instance: the current time in milliseconds plus a random 0–999, as a string;
     * for example 1000000 plus 42 gives "1000042".
     */
    private String validKey = "" + (System.currentTimeMillis() + (new Random().nextInt(1000)));
    private String key;
    /**
     * Fixed at 1 here and sent unchanged with both requests.
     */
    private int type = 1;
    private MutableLiveData<Callback.CallbackState> resendStateLiveData = new TwsMutableLiveData<>();
    private MutableLiveData<Callback.CallbackState> verifyStateLiveData = new TwsMutableLiveData<>();
    /**
     * Remembers the last code passed to verify, so a later step can read it through getCode.
     */
    private String code;


    public SignUpCheckCodeViewModel() {
        SignUpViewModel signUpViewModel = BaseObserver.getViewModel(SignUpActivity.class, SignUpViewModel.class);
        // Read once, so a later change to the email is not seen here; it is null if no email was
        // set.
        key = signUpViewModel.getEmailLiveData().getValue();
    }

    public String getValidKey() {
        return validKey;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public MutableLiveData<Callback.CallbackState> getResendStateLiveData() {
        return resendStateLiveData;
    }

    public MutableLiveData<Callback.CallbackState> getVerifyStateLiveData() {
        return verifyStateLiveData;
    }

    public void resend() {
        resendStateLiveData.setValue(Callback.CallbackState.Processing);
        GetCheckCodeRequestModel requestModel = new GetCheckCodeRequestModel(key, type, validKey);
        RepositoryFactory.getRepositoryFactory().getUserRepository().getCheckCode(requestModel, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String requestModel) {
                resendStateLiveData.setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Failure details are stored before Failed is set, so an observer reacting to
                // Failed can read them.
                lastFailedMsg = msg;
                lastFaliedCode = errorCode;
                resendStateLiveData.setValue(Callback.CallbackState.Failed);
            }
        });
    }

    public void verify(String code) {
        // Stored before the request, so it holds the typed code even if verification fails.
        this.code = code;
        verifyStateLiveData.setValue(Callback.CallbackState.Processing);
        VerifyCheckCodeRequestModel verifyCheckCodeRequestModel = new VerifyCheckCodeRequestModel(key, type, validKey);
        verifyCheckCodeRequestModel.setCode(code);
        RepositoryFactory.getRepositoryFactory().getUserRepository().verifyCheckCode(verifyCheckCodeRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                verifyStateLiveData.setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                lastFailedMsg = msg;
                lastFaliedCode = errorCode;
                verifyStateLiveData.setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
