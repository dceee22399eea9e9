/*
 * Changes a device's password in two stages. changeDevicePassword sends the new password to the
 * device through its P2P device action. When the device confirms, the callback stores the password
 * on the local P2P device, sends it to the server and posts Success without waiting for the
 * server's reply. The callback is created once and reused; onCleared drops it, and from then on
 * isDestroyed reports true.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.ChangeCameraPasswordRequestModel;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class ChangeDevicePasswordViewModel extends BaseDeviceViewModel implements IP2PIOTCListener {
    private com.dalsalix.bean.action.Callback changePasswordCallback;

    /**
     * Set by changeDevicePassword before the device is asked, and read later by the success
     * callback.
     */
    private String newPassword;

    /**
     * Synchronized so that concurrent callers share a single callback instance.
     */
    public synchronized com.dalsalix.bean.action.Callback getChangePasswordCallback() {
        if (changePasswordCallback == null) {
            changePasswordCallback = new com.dalsalix.bean.action.Callback() {
                @Override
                public void receiveDataSuccess(Object obj) {
                    super.receiveDataSuccess(obj);
                    // Keeps the locally held password in step with the device once the device
                    // accepts it.
                    getDevice().getP2PDevice().setPassword(newPassword);
                    ChangeCameraPasswordRequestModel requestModel = new ChangeCameraPasswordRequestModel(getDevice().getUid());
                    requestModel.setPassword(newPassword);
                    RepositoryFactory.getRepositoryFactory().getDeviceRepository().changeDevicePassword(requestModel, new HttpRequestCallBack<Void>() {
                        @Override
                        public void onSuccess(Void requestModel) {

                        }

                        @Override
                        public void onFailed(int errorCode, String msg) {

                        }
                    });
                    // postValue can be called from any thread. Success depends only on the
                    // device's answer; the server's result is ignored.
                    ChangeDevicePasswordViewModel.this.getProcessStateMutableLiveData().postValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
                }

                @Override
                public void receiveDataFailed(int errorCode) {
                    super.receiveDataFailed(errorCode);
                    ChangeDevicePasswordViewModel.this.getProcessStateMutableLiveData().postValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
                }

                @Override
                public void receiveDataTimeout() {
                    super.receiveDataTimeout();
                    // A timeout is reported as Failed, the same as an explicit failure.
                    ChangeDevicePasswordViewModel.this.getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
                }

                @Override
                public boolean isDestroyed() {
                    // Reports destroyed once onCleared has cleared the field, in addition to the
                    // base check.
                    return super.isDestroyed() || changePasswordCallback == null;
                }
            };
        }
        return changePasswordCallback;
    }

    public void changeDevicePassword(String newPassword) {
        this.newPassword = newPassword;
        getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        // The same cached callback is passed on every call.
        getDevice().getP2PDevice().getDeviceAction().changeDevicePassword(newPassword, getChangePasswordCallback());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing the field makes isDestroyed return true for this callback.
        changePasswordCallback = null;
    }
}
