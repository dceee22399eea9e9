/*
 * Drives the wireless Wi-Fi configuration step of the connecting screen. On resume, and only while
 * the device is connecting, it hands the shared view model's SSID and password to the Wi-Fi
 * configurer and starts it; on stop it stops the configurer. Connection state changes start or
 * stop the configurer to match and save the device once it connects. For camera models that
 * support audio configuration for this uid, the volume watcher starts and stops with the
 * configurer.
 */
package com.dalsalix.view.activity.addDevice.wireless;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.IAddDeviceConfigTypeProcess;

/**
 * Connection process observation
 */
public class AddDeviceWirelessConfigObserve implements LifecycleObserver, IAddDeviceConfigTypeProcess {
    /**
     * Set while the configurer runs; onConnectStateChanged uses it so that a connecting state
     * starts configuration only when it is not already running.
     */
    boolean isConfigering = false;
    AddDeviceConnectingActivity addDeviceBindActivity;
    AddDeviceConnectingAudioObserve addDeviceConnectingAudioObserve;

    public AddDeviceWirelessConfigObserve(AddDeviceConnectingActivity addDeviceConnectingActivity) {
        this.addDeviceBindActivity = addDeviceConnectingActivity;
        // The audio watcher is created only for audio-capable models, and later uses call
        // isAudioConfig again before touching it.
        if (isAudioConfig()) {
            addDeviceConnectingAudioObserve = new AddDeviceConnectingAudioObserve(addDeviceConnectingActivity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startConfig() {

        // Resuming while the device is not connecting starts nothing and leaves the flag
        // unchanged.
        if (!addDeviceBindActivity.getDevice().getConnectStateInfo().isConnecting()) {
            return;
        }
        isConfigering = true;

        String wifiSsid = addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiSsid();
        String wifiPwd = addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiPwd();
        // A null SSID or password becomes an empty string before setData.
        if (wifiPwd == null) {
            wifiPwd = "";
        }
        if (wifiSsid == null) {
            wifiSsid = "";
        }
        addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiConfiger().setData(wifiSsid, wifiPwd, 0);
        addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiConfiger().startConfig();
        if (isAudioConfig()) {
            addDeviceConnectingAudioObserve.registerVolumeChangeReceiver();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopConfig() {
        isConfigering = false;
        addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiConfiger().stopConfig();
        if (isAudioConfig()) {
            addDeviceConnectingAudioObserve.unregisterVolumeChangeReceiver();
        }
    }

    @Override
    public void onConnectStateChanged(IDeviceConnectStateInfo connectStateInfo) {
        // Any state that is not connecting stops configuration, including the connected state,
        // which then also saves the device below.
        if (!connectStateInfo.isConnecting()) {
            stopConfig();
        } else if (!isConfigering) {
            startConfig();
        }
        if (connectStateInfo.isConnected()) {

            addDeviceBindActivity.getViewModel().saveDevice();
        }
    }


    @Override
    public boolean isProcessing() {
        return addDeviceBindActivity.getDevice().getConnectStateInfo().isConnecting();
    }

    /**
     * Whether the camera model supports configuring WiFi by sound
     */
    private boolean isAudioConfig() {
        return addDeviceBindActivity.getCameraConnectingSharedViewModel().getCameraModel().isSupportAudioConfigWiFi(addDeviceBindActivity.getDevice().getUid());
    }


}
