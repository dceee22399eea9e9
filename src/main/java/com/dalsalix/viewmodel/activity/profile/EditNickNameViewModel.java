/*
 * Sends a new nickname to the user repository and stores it in CacheManager once the server
 * accepts it. Progress goes to the inherited process-state LiveData as Processing, then Success or
 * Failed; a failure leaves the cached name untouched and records the code and message.
 */
package com.dalsalix.viewmodel.activity.profile;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.EditUserBasicInfoRequestModel;
import com.dalsalix.viewmodel.base.BaseListViewModel;

public class EditNickNameViewModel extends BaseListViewModel {


    public void ChangeNickName(String nickName){
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        EditUserBasicInfoRequestModel requestModel = new EditUserBasicInfoRequestModel();
        // The nickname travels as the request's first name; no other request field is set here.
        requestModel.setFirstName(nickName);

        RepositoryFactory.getRepositoryFactory().getUserRepository().editUserBasicInfo(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The cache is updated before Success is posted, so an observer reacting to
                // Success already reads the new name.
                CacheManager.setNickName(nickName);
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                lastFaliedCode = code;
                lastFailedMsg = msg;
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });

    }

}
