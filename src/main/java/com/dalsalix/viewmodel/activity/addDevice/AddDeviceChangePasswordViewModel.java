/*
 * Changes a camera's password over its P2P connection, then records the new password on the device
 * object and on the server. changeDevicePassword stores the password, publishes Processing on the
 * inherited process-state LiveData and passes the lazily built callback to the device action. That
 * callback moves the state to Success, Failed or Timeout. saveNewPassword reuses the stored
 * password, so it must follow changeDevicePassword; before that call the password is null.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.ChangeCameraPasswordRequestModel;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public class AddDeviceChangePasswordViewModel extends BaseAddDeviceViewModel {
    public static final int HANDLE_MESSAGE_SESSION_STATE = 1;
    public static final int HANDLE_MESSAGE_IO_RESP = 2;

    private com.dalsalix.bean.action.Callback changePasswordCallback;
    private String newPassword;


    /**
     * Built once and reused; after clearCallback drops it, isDestroyed on the old instance reports
     * true and the next call here builds a fresh one.
     */
    public synchronized com.dalsalix.bean.action.Callback getChangePasswordCallback() {
        if (this.changePasswordCallback == null) {
            this.changePasswordCallback = new com.dalsalix.bean.action.Callback() {

                @Override
                public void receiveDataSuccess(Object data) {
                    super.receiveDataSuccess(data);
                    // postValue lets the success result be published from a non-main thread.
                    AddDeviceChangePasswordViewModel.this.getProcessStateMutableLiveData().postValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
                }

                @Override
                public void receiveDataFailed(int errorCode) {
                    super.receiveDataFailed(errorCode);
                    AddDeviceChangePasswordViewModel.this.getProcessStateMutableLiveData().postValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
                }

                @Override
                public void receiveDataTimeout() {
                    super.receiveDataTimeout();
                    AddDeviceChangePasswordViewModel.this.getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Timeout);
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || changePasswordCallback == null;
                }
            };
        }
        return this.changePasswordCallback;
    }

    public void changeDevicePassword(String newPassword) {
        this.newPassword = newPassword;
        // Processing is shown before the device is contacted, so observers see it even if the
        // callback answers immediately.
        this.getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        this.getDevice().getP2PDevice().getDeviceAction().changeDevicePassword(newPassword, this.getChangePasswordCallback());
    }

    @Override
    public void clearCallback() {
        this.changePasswordCallback = null;
    }

    public void saveNewPassword() {
        ChangeCameraPasswordRequestModel requestModel = new ChangeCameraPasswordRequestModel(this.getDevice().getUid());
        requestModel.setPassword(newPassword);
        // The device object takes the new password before the server request goes out and keeps it
        // whatever the request returns; the empty callbacks report nothing to the process-state
        // LiveData.
        this.getDevice().getP2PDevice().setPassword(newPassword);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().changeDevicePassword(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }
}
