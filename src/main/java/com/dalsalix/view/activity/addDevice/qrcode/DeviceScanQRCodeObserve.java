/*
 * Runs the shared Wi-Fi configurer while the QR step is in the foreground and listens for replies.
 * start sets this object as the receive listener and starts configuration on resume; stop stops it
 * and drops the listener on pause. A reply whose t matches the device UID prefix opens the
 * connecting page.
 */
package com.dalsalix.view.activity.addDevice.qrcode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalsalix.wificonfig.BaseConfig;

public class DeviceScanQRCodeObserve implements LifecycleObserver, BaseConfig.OnReceivedListener {
    private AddDeviceQRCodeActivity activity;
    //一分钟进一次
    long goNextTime = 0;

    public DeviceScanQRCodeObserve(AddDeviceQRCodeActivity activity) {
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void start() {
        activity.getCameraConnectingSharedViewModel().getWifiConfiger().setReceiveListner(this);
        activity.getCameraConnectingSharedViewModel().getWifiConfiger().startConfig();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stop() {
        activity.getCameraConnectingSharedViewModel().getWifiConfiger().stopConfig();
        activity.getCameraConnectingSharedViewModel().getWifiConfiger().clearReceiveListner();
    }

    @Override
    public void OnReceived(String p, String s, String t) {
        // goNextTime starts at 0, so the first match passes; after a navigation, replies are
        // ignored for 60,000 ms.
        if (System.currentTimeMillis() - goNextTime < 1000*60) {
            return;
        }

        // Only the first 20 characters of the UID are compared; a UID shorter than 20 is compared
        // whole.
        String uid = activity.getCameraConnectingSharedViewModel().getDevice().getUid();
        uid = uid.substring(0, Math.min(20, uid.length()));
        if (t.equals(uid)) {
            activity.go2ConnectingPage();
            goNextTime = System.currentTimeMillis();
        }
    }
}
