/*
 * Asks the user repository whether an account exists and publishes the boolean answer on
 * accountExistLiveData, with the request's progress on the inherited process-state LiveData. On
 * failure the existence value keeps its previous value, and the code and message are recorded.
 */
package com.dalsalix.viewmodel.activity.profile;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.viewmodel.base.BaseListViewModel;

public class ForgetPasswordViewModel extends BaseListViewModel {

    private TwsMutableLiveData<Boolean> accountExistLiveData = new TwsMutableLiveData<>();
    public TwsMutableLiveData<Boolean> getAccountExistLiveData() {
        return accountExistLiveData;
    }

    public void checkAccount(String account){
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        RepositoryFactory.getRepositoryFactory().getUserRepository().checkExists(account, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // Set before Success so an observer of the process state can read the answer at
                // once.
                accountExistLiveData.setValue(response);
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
