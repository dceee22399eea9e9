/*
 * Binds a connected camera to the account and then, when needed, moves the camera onto a password
 * derived from the secret key and UID. saveDevice sends an add-device request and reports through
 * the inherited process-state LiveData, remembering any failure code and message.
 * changeDevice2SystemPassword reports through its own LiveData and reads that remembered code, so
 * it should run after saveDevice's result arrives. The secret key and the login flag are set from
 * outside and steer both steps.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.KeyManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public class AddDeviceConnectingViewModel extends BaseAddDeviceViewModel {
    private com.dalsalix.bean.action.Callback changePasswordCallback;

    /**
     * Sent as the account password when logged in and used to derive the camera password; it must
     * be set before either step runs in the logged-in case.
     */
    private String secretKey;

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    private boolean isUserLogined;

    public boolean isUserLogined() {
        return isUserLogined;
    }

    public void setUserLogined(boolean userLogined) {
        isUserLogined = userLogined;
    }

    /**
     * Kept apart from the inherited process state so the save step and the password step can be
     * observed independently.
     */
    private TwsMutableLiveData<com.dalsalix.bean.action.Callback.CallbackState> processStateChangeDevicePasswordMutableLiveData;
    public synchronized TwsMutableLiveData<com.dalsalix.bean.action.Callback.CallbackState> getProcessStateChangeDevicePasswordMutableLiveData() {
        if (this.processStateChangeDevicePasswordMutableLiveData == null) {
            this.processStateChangeDevicePasswordMutableLiveData = new TwsMutableLiveData<>();
        }
        return this.processStateChangeDevicePasswordMutableLiveData;
    }

    public synchronized com.dalsalix.bean.action.Callback getChangePasswordCallback() {
        if (this.changePasswordCallback == null) {
            this.changePasswordCallback = new com.dalsalix.bean.action.Callback() {

                @Override
                public void receiveDataSuccess(Object data) {
                    super.receiveDataSuccess(data);
                    getProcessStateChangeDevicePasswordMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
                }

                @Override
                public void receiveDataFailed(int errorCode) {
                    super.receiveDataFailed(errorCode);
                    getProcessStateChangeDevicePasswordMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
                }

                @Override
                public void receiveDataTimeout() {
                    super.receiveDataTimeout();
                    getProcessStateChangeDevicePasswordMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Timeout);
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || changePasswordCallback == null;
                }
            };
        }
        return this.changePasswordCallback;
    }

    public void changeDevice2SystemPassword() {
        this.getProcessStateChangeDevicePasswordMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        // Processing is replaced at once by Success when no device call is needed: after a 104
        // from saveDevice, or with no user logged in, the camera keeps its current password.
        if (this.lastFaliedCode == 104 || !this.isUserLogined) {
            getProcessStateChangeDevicePasswordMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
        } else {
            // Example: logged in and the save succeeded with the code reset to 0, so the password
            // derived from secretKey and UID is sent to the device and the outcome arrives through
            // the callback.
            String newPassword = KeyManager.getCameraPwd(this.secretKey, this.getUid());
            this.getDevice().getP2PDevice().getDeviceAction().changeDevicePassword(newPassword, this.getChangePasswordCallback());
        }
    }

    public void saveDevice() {
        // Clearing the last failure first keeps an earlier run's code, such as 104, from steering
        // the next changeDevice2SystemPassword.
        this.lastFailedMsg = null;
        this.lastFaliedCode = 0;
        this.getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        AddCameraRequestModel requestModel = new AddCameraRequestModel(this.getUid());
        // When logged in, the secret key is sent as the password; otherwise the device's current
        // P2P password is sent.
        if (this.isUserLogined) {
            requestModel.setPassword(this.secretKey);
        } else {
            String password = this.getDevice().getP2PDevice().getPassword();
            requestModel.setPassword(password);
        }
        // Every request carries the literal name "IPC Name".
        requestModel.setIpcName("IPC Name");
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().addDevice(requestModel, new HttpRequestCallBack<AddCameraResponseModel>() {
            @Override
            public void onSuccess(AddCameraResponseModel responseModel) {
                getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Both values are recorded before the state is published, so
                // changeDevice2SystemPassword later sees this call's code when it checks for 104.
                lastFailedMsg = errorMsg;
                lastFaliedCode = errorCode;
                // 104 is treated as success
                if (errorCode == 104) {
                    getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Success);
                } else {
                    getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Failed);
                }
            }
        });
    }

    @Override
    public void clearCallback() {
        this.changePasswordCallback = null;
    }
}
