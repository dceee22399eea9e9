/*
 * Renames the device through the device repository and reports progress through the inherited
 * process state LiveData.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class SetDeviceNameViewModel extends BaseDeviceViewModel {

    public void changeDeviceName(String Name) {
        // Processing is published before the request goes out, and the callback then replaces it
        // with Success or Failed.
        getProcessStateMutableLiveData().setValue(CallbackState.Processing);
        EditCameraRequsetModel request = new EditCameraRequsetModel(getUid());
        request.setIpcName(Name);
        // The failure code and message are dropped here; only the Failed state reaches observers.
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().editDevice(request, new HttpRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                getProcessStateMutableLiveData().setValue(CallbackState.Success);
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                getProcessStateMutableLiveData().setValue(CallbackState.Failed);
            }
        });
    }

}
