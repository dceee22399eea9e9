/*
 * Keeps the state shared by the add-camera screens: the camera model, the chosen setup type, a
 * nickname, several strings set by those screens, and a live P2P connection to the camera.
 * setDevice owns that connection: it creates the device for a UID, registers this object as its
 * IOTC listener and starts it with auto retry. receiveSessionInfo then posts each session error
 * code to connectState and restarts the connection when the camera reports not connected or
 * disconnected. The Wi-Fi configurator and the secret key are built lazily from whatever is
 * current at first use, then cached. onCleared unregisters the listener and stops the connection
 * unless P2PDeviceManager already holds a device with that UID.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.tutk.IOTC.L;
import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.factory.P2PDeviceFactory;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.KeyManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.wificonfig.WiFiConfigureContext;

public class CameraConnectingSharedViewModel extends ViewModel implements IP2PIOTCListener
{

    private String nickName;
    private IP2PDevice device;
    private boolean deviceStopped;

    public boolean isUserLogined() {
        return isUserLogined;
    }

    /**
     * Read from CacheManager once, at construction; a later login or logout is not reflected.
     */
    private boolean isUserLogined;

    AddCameraConfigType addCameraConfigType;
    /**
     * Optional override of addCameraConfigType; it is cleared whenever the base selection is set.
     */
    AddCameraConfigType newAddCameraConfigType;
    private CameraModel cameraModel;

    public CameraConnectingSharedViewModel() {
        this.isUserLogined = CacheManager.isUserLogined();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public AddCameraConfigType getAddCameraConfigType() {
        // Example: set an AP entry, then set a WIRED entry as the new type, and this returns
        // WIRED; a later setAddCameraConfigType with a QR entry clears the override and returns
        // QR.
        return newAddCameraConfigType == null ? addCameraConfigType : newAddCameraConfigType;
    }

    public void setAddCameraConfigType(AddCameraConfigType addCameraConfigType) {
        this.addCameraConfigType = addCameraConfigType;
        this.newAddCameraConfigType = null;
    }

    public AddCameraConfigType getNewAddCameraConfigType() {
        return this.newAddCameraConfigType;
    }

    public void setNewAddCameraConfigType(AddCameraConfigType newAddCameraConfigType) {
        this.newAddCameraConfigType = newAddCameraConfigType;
    }

    public CameraModel getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(CameraModel cameraModel) {
        this.cameraModel = cameraModel;
    }

    private String wifiSsid;
    private String wifiPwd;
    private String qrcodeRandomSeed;
    WiFiConfigureContext wifiConfiger;

    public synchronized WiFiConfigureContext getWifiConfiger() {
        if (wifiConfiger == null) {
            // Needs a device and a config type at first call, or this throws NullPointerException;
            // once built, later changes to either are not picked up.
            wifiConfiger = new WiFiConfigureContext(this.getDevice().getSupplier(), this.getAddCameraConfigType().value);
        }
        return wifiConfiger;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getQrcodeRandomSeed() {
        return qrcodeRandomSeed;
    }

    public void setQrcodeRandomSeed(String qrcodeRandomSeed) {
        this.qrcodeRandomSeed = qrcodeRandomSeed;
    }

    private TwsMutableLiveData<Integer> connectState;

    public IP2PDevice getDevice() {
        return device;
    }

    public synchronized void setDevice(String uid) {
        // For the same UID on a running device nothing happens; a stopped device with that UID is
        // rebuilt.
        if (this.device != null && !this.deviceStopped && this.device.getUid().equals(uid)) {
            return;
        }

        if (this.device != null) {
            this.device.getIotcListenerRegister().unregisterListener(this);
            DeviceCtrl.getInstance().stop(this.device.getUid());
        }
        // An empty or null UID stops the old device but keeps its reference, and marks it stopped
        // so that the next call for that UID rebuilds it.
        if (TextUtils.isEmpty(uid)) {
            this.deviceStopped = true;
            return;
        }
        this.device = P2PDeviceFactory.shareInstance().createDevice(uid, "admin");
        this.device.getIotcListenerRegister().registerListener(this);
        DeviceCtrl.getInstance().startWithAutoRetry(this.device.getUid());
        this.deviceStopped = false;
    }

    public synchronized TwsMutableLiveData<Integer> getConnectState() {
        if (this.connectState == null) {
            this.connectState = new TwsMutableLiveData<>();
        }
        return this.connectState;
    }

    private void setConnectState(Integer connectState) {
        // postValue lets the listener callbacks publish from any thread.
        this.getConnectState().postValue(connectState);
    }

    @Override
    public void receiveSessionInfo(IP2PDevice p2pDevice, int resultId, int error) {
        // The raw error code is posted, not a derived state.
        this.setConnectState(error);
        // reconnect when the session is lost
        if (p2pDevice.getConnectStateInfo().isNotConnect() || p2pDevice.getConnectStateInfo().isDisconnect()) {
            DeviceCtrl.getInstance().startWithAutoRetry(p2pDevice.getUid());
        }

        L.d(CameraConnectingSharedViewModel.class.getSimpleName(), "%d", error);
    }

    @Override
    public void receiveIOCtrlData(IP2PDevice p2pDevice, int i, int i1, byte[] bytes) {

    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (this.device != null) {
            this.device.getIotcListenerRegister().unregisterListener(this);
            // A device already known to P2PDeviceManager keeps running after this ViewModel is
            // cleared; only a device not found there is stopped.
            if (P2PDeviceManager.getDeviceByUid(this.device.getUid()) == null) {
                this.disconnect();
            }
        }
        L.d("CameraConnectingSharedVie", "onCleared");
    }


    private void disconnect () {
        if (this.device != null) {
            DeviceCtrl.getInstance().stop(this.device.getUid());
        }
    }


    private String secretKey;
    public synchronized String getSecretKey() {
        // Derived once from the user ID cached at first call and reused; a later change of user is
        // not reflected.
        if (secretKey == null) {
            secretKey = KeyManager.getDeviceSecretKey(CacheManager.getUserId());
        }
        return secretKey;
    }
}
