/*
 * Renames a device. If the new name equals the current nickname, it reports Success at once
 * without a request. Otherwise it sends an edit request to the server and updates the device's
 * nickname LiveData only after the server accepts.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class ChangeDeviceNameViewModel extends BaseDeviceViewModel {

    private String name;

    public String getName() {
        return name;
    }

    public void saveDeviceName(final String name) {
        // The name is stored even when it is unchanged or the request fails, so getName returns
        // the last name tried.
        this.name = name;
        // The name must not be null. An unchanged name skips the Processing state and goes
        // straight to Success.
        if (name.equals(getDevice().getNickName().getValue())) {
            getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
            return;
        }
        getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        EditCameraRequsetModel requestModel = new EditCameraRequsetModel(getDevice().getUid());
        requestModel.setIpcName(name);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().editDevice(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The local nickname changes only after the server succeeds, so a failure keeps
                // the old name.
                getDevice().getNickName().setValue(name);
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                lastFaliedCode = errorCode;
                lastFailedMsg = msg;
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
            }
        });
    }
}
