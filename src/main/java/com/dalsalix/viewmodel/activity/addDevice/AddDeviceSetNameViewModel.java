/*
 * Renames the current camera on the server by sending an edit request for the inherited UID with
 * the new name. It reports Processing, then Success or Failed, on the inherited process-state
 * LiveData.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public class AddDeviceSetNameViewModel extends BaseAddDeviceViewModel {

    public void changeDeviceName(String name) {
        this.getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        EditCameraRequsetModel editCameraRequsetModel = new EditCameraRequsetModel(this.getUid());
        editCameraRequsetModel.setIpcName(name);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().editDevice(editCameraRequsetModel, new HttpRequestCallBack() {

            @Override
            public void onSuccess(Object o) {
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
            }
        });
    }
}
