/*
 * Holds the input state of the first sign-up screen as LiveData and checks whether the entered
 * email is already registered. SignUpCheckCodeViewModel reads the email from here when it is
 * built, so this view model's email is the account used for the rest of sign-up. checkAccount
 * reads the email when it is called and reports progress on the inherited process-state LiveData.
 */
package com.dalsalix.viewmodel.activity.profile;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.viewmodel.base.BaseViewModel;

public class SignUpViewModel extends BaseViewModel {
    private TwsMutableLiveData<String> emailLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String> nickNameLiveData = new TwsMutableLiveData<>();
    /**
     * The agreement starts as accepted (true), and signing starts as disabled (false).
     */
    private TwsMutableLiveData<Boolean> agreementLiveData = new TwsMutableLiveData<>(true);
    private TwsMutableLiveData<Boolean> signEnableLiveData = new TwsMutableLiveData<>(false);

    private TwsMutableLiveData<String> errorMsgLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> accountExistLiveData = new TwsMutableLiveData<>();

    public TwsMutableLiveData<String> getEmailLiveData() {
        return emailLiveData;
    }

    public TwsMutableLiveData<String> getNickNameLiveData() {
        return nickNameLiveData;
    }

    public TwsMutableLiveData<Boolean> getAgreementLiveData() {
        return agreementLiveData;
    }

    public TwsMutableLiveData<Boolean> getSignEnableLiveData() {
        return signEnableLiveData;
    }

    public TwsMutableLiveData<String> getErrorMsgLiveData() {
        return errorMsgLiveData;
    }

    public TwsMutableLiveData<Boolean> getAccountExistLiveData() {
        return accountExistLiveData;
    }

    public void checkAccount() {
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);
        // The value is taken at call time, so it must be set before checkAccount runs.
        String account = emailLiveData.getValue();
        RepositoryFactory.getRepositoryFactory().getUserRepository().checkExists(account, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The existence result is set before Success, so an observer reacting to Success
                // already sees whether the account exists.
                getAccountExistLiveData().setValue(aBoolean);
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Failure details are stored before Failed is set.
                lastFaliedCode = errorCode;
                lastFailedMsg = msg;
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
