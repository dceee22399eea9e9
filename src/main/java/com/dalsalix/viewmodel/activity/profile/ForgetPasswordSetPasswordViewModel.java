/*
 * Final step of a forgotten-password flow: it holds the email, check code and validKey gathered
 * earlier and sends them with the new password as a reset request. The three fields must be set
 * through their setters before resetPassword runs, because it reads them as they stand and an
 * unset one goes into the request as null. Progress goes to the inherited process-state LiveData,
 * and a failure records its code and message.
 */
package com.dalsalix.viewmodel.activity.profile;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.ResetPasswordRequestModel;
import com.dalsalix.viewmodel.base.BaseListViewModel;

public class ForgetPasswordSetPasswordViewModel extends BaseListViewModel {

    private String email;
    private String code;
    private String validKey;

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

    public void resetPassword(String password){
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        ResetPasswordRequestModel requestModel = new ResetPasswordRequestModel();
        requestModel.setEmail(email);
        // The stored validKey travels as codeValidKey, next to the code it belongs to.
        requestModel.setCodeValidKey(validKey);
        requestModel.setCode(code);
        // Only the password comes from the caller; every other field was stored on this ViewModel
        // beforehand.
        requestModel.setPwd(password);

        RepositoryFactory.getRepositoryFactory().getUserRepository().resetPassword(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void response) {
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
