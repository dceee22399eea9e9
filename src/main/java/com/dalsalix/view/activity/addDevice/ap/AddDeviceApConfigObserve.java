/*
 * Drives the AP-mode add-device check as a lifecycle observer on the connecting screen, reacting
 * to device connection changes and phone network changes. A connected device is asked for its
 * Wi-Fi info. If it reports a different SSID from the one the user chose, the chosen SSID and
 * password are pushed and the query repeats 5 s later; a match saves the device. A disconnect arms
 * a 30 s timer that ends in the failed page. Work only goes ahead while the phone is on the chosen
 * Wi-Fi; otherwise a dialog sends the user to Wi-Fi settings. All delayed work passes through one
 * Handler, gated by the isFinish, isPause and isCheckingSsid flags.
 */
package com.dalsalix.view.activity.addDevice.ap;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tutk.IOTC.L;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.network.ConnectionState;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.IAddDeviceConfigTypeProcess;

import java.lang.ref.WeakReference;

public class AddDeviceApConfigObserve implements LifecycleObserver, IAddDeviceConfigTypeProcess, ConnectionState.INetworkChangeCallback {

    public static final String TAG = "AddDeviceApConfigObserve";

    private final static int GET_WIFI_INFO = 1;
    private final static int CHECK_CONNECTION = 2;
    private final static int CHECK_SSID = 3;

    /**
     * Wait before asking the device for its Wi-Fi info again, after a timeout or after new
     * credentials are pushed.
     */
    private final static long GET_WIFI_INFO_DELAY = 5 * 1000;
    /**
     * Time a disconnected device is given to reconnect before the CHECK_CONNECTION message reports
     * failure.
     */
    private final static long CHECK_CONNECTION_TIMEOUT = 30 * 1000;

    AddDeviceConnectingActivity addDeviceBindActivity;
    private DeviceHandler handler;

    private com.dalsalix.bean.action.Callback getWifiInfoCallback;

    /**
     * isFinish ends all work once the device is saved or the failed page is shown. isPause is set
     * on stop and while the SSID dialog is up. isCheckingSsid is set while the phone is on the
     * wrong Wi-Fi.
     */
    boolean isFinish = false;
    boolean isPause = false;
    boolean isCheckingSsid = false;

    public AddDeviceApConfigObserve(AddDeviceConnectingActivity addDeviceBindActivity) {
        this.addDeviceBindActivity = addDeviceBindActivity;
        handler = new DeviceHandler(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startConfig() {
        // A pending SSID check means the user was sent to Wi-Fi settings. On return, the check
        // runs again and, only if the phone is back on the chosen Wi-Fi, polls a connected camera
        // or re-arms the 30 s timer.
        // Otherwise the dialog reappears.
        if (isCheckingSsid) {
            if (checkSsid()) {
                if (addDeviceBindActivity.getDevice().getConnectStateInfo().isConnected()) {
                    getWiFiInfo();
                }
                else {
                    checkConnectionDelay();
                }
            }
        }
        else {
            // isPause starts false, so the first resume after creation does nothing here. Only a
            // resume that follows a stop restarts polling, with a 5 s delay, or restarts the 30 s
            // timer.
            boolean wasPaused = isPause;
            isPause = false;
            if (wasPaused && !isFinish) {
                if (addDeviceBindActivity.getDevice().getConnectStateInfo().isConnected()) {
                    getGetWifiInfoDelay();
                }
                else if (addDeviceBindActivity.getDevice().getConnectStateInfo().isDisconnect()) {
                    checkConnectionDelay();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void ON_CREATE() {
        // Registered on create and unregistered on destroy, so network and device callbacks arrive
        // even while the screen is stopped. The isPause checks filter them.
        ConnectionState.getInstance().registerIOSessionListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopConfig() {
        // Queued handler messages are not removed here; handleMessage drops them while isPause is
        // true.
        isPause = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void ON_DESTROY() {
        ConnectionState.getInstance().unregisterIOSessionListener(this);
        clearCallback();
    }

    @Override
    public void onConnectStateChanged(IDeviceConnectStateInfo iDeviceConnectStateInfo) {
        if (iDeviceConnectStateInfo.isConnected()) {
            // A connection cancels both a pending delayed poll and the failure timer, then queries
            // at once, so one query is in flight.
            handler.removeMessages(GET_WIFI_INFO);
            handler.removeMessages(CHECK_CONNECTION);
            getWiFiInfo();
        }
        else if (iDeviceConnectStateInfo.isDisconnect()) {
            // Each disconnect restarts the full 30 s, because checkConnectionDelay first removes
            // any pending timer.
            checkConnectionDelay();
        }
    }

    /**
     * Lazily creates one shared callback under the object's lock, so repeated queries reuse it
     * until clearCallback nulls it on destroy.
     */
    public synchronized com.dalsalix.bean.action.Callback getGetWifiInfoCallback() {
        if (getWifiInfoCallback == null)
            getWifiInfoCallback = new com.dalsalix.bean.action.Callback(addDeviceBindActivity) {

                @Override
                public void receiveDataTimeout() {
                    super.receiveDataTimeout();
                    if (!isFinish && !isPause && addDeviceBindActivity.getDevice().getConnectStateInfo().isConnected()) {
                        getGetWifiInfoDelay();
                    }
                }

                @Override
                public void receiveWiFiInfo(String ssid, String wifiPwd, int signalStrength, int LinkQuality, int netBand, int mode) {
                    super.receiveWiFiInfo(ssid, wifiPwd, signalStrength, LinkQuality, netBand, mode);
                    if (!isFinish && !isPause) {
                        // Example: the user chose "Home" but the device reports "Cam". The chosen
                        // credentials are sent, and the device is polled again in 5 s until it
                        // reports "Home".
                        if (!addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiSsid().equals(ssid)) {
                            addDeviceBindActivity.getDevice().getDeviceAction().changeWiFi(addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiSsid(),
                                    addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiPwd(), null);
                            getGetWifiInfoDelay();
                        }
                        else {
                            isFinish = true;
                            addDeviceBindActivity.getViewModel().saveDevice();
                        }
                    }
                }

                @Override
                public boolean isDestroyed() {
                    // Once ON_DESTROY nulls the field, this already-issued callback reports itself
                    // destroyed.
                    return super.isDestroyed() || getWifiInfoCallback == null;
                }
            };
        return getWifiInfoCallback;
    }

    public void getWiFiInfo() {
        addDeviceBindActivity.getDevice().getDeviceAction().getWiFiInfo(getGetWifiInfoCallback());
    }

    @Override
    public boolean isProcessing() {
        return !isFinish && !isPause;
    }

    /**
     * Returns true only when the phone's current SSID equals the chosen one. On a mismatch it
     * pauses, marks the SSID check as pending and shows the non-cancelable dialog.
     */
    private boolean checkSsid() {
        String wifiSsidCheck = ConnectionState.getInstance().getSsid();
        String wifiSsid = addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiSsid();
        if (!wifiSsid.equals(wifiSsidCheck)) {
            isPause = true;
            isCheckingSsid = true;
            String showTip = addDeviceBindActivity.getString(R.string.tips_switch_connect_orgin_wifi);
            // The '%' index is taken before formatting, so the colour span starts where the SSID
            // is inserted. Example: with '%' at index 11 and SSID "Home", the span covers 11 to
            // 15.
            int startIndex = showTip.indexOf('%');
            showTip = String.format(showTip, wifiSsid);
            SpannableString ss = new SpannableString(showTip);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), startIndex,
                    startIndex + wifiSsid.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            addDeviceBindActivity.getActivityHelper().showYesNoDialog(ss, false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            go2ChangeWifi();
                        }
                    });
            return false;
        }
        else {
            isCheckingSsid = false;
            isPause = false;
            return true;
        }
    }

    private void go2ChangeWifi() {
        Intent settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        addDeviceBindActivity.startActivity(settingsIntent);
    }

    private void go2FailedPage() {
        L.d(TAG, "go2FailedPage");
        addDeviceBindActivity.go2FailedPage();
    }

    private void checkConnectionDelay() {
        // The old timer is removed first, so at most one CHECK_CONNECTION message is pending.
        handler.removeMessages(CHECK_CONNECTION);
        handler.sendMessageDelayed(handler.obtainMessage(CHECK_CONNECTION), CHECK_CONNECTION_TIMEOUT);
    }

    private void getGetWifiInfoDelay() {
        handler.removeMessages(GET_WIFI_INFO);
        handler.sendMessageDelayed(handler.obtainMessage(GET_WIFI_INFO), GET_WIFI_INFO_DELAY);
    }

    private void clearCallback() {
        getWifiInfoCallback = null;
    }

    /**
     * Holds the observer weakly, so queued delayed messages do not keep it alive. A collected or
     * finished observer makes every message a no-op.
     */
    public static class DeviceHandler extends Handler {
        private WeakReference<AddDeviceApConfigObserve> ref;

        public DeviceHandler(AddDeviceApConfigObserve observer) {
            ref = new WeakReference<>(observer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddDeviceApConfigObserve observer = ref.get();
            if (observer == null) {
                return;
            }
            if (observer.isFinish) {
                return;
            }
            if (msg.what == GET_WIFI_INFO) {
                // Dropped while stopped. Resume restarts polling.
                if (observer.isPause) {
                    return;
                }
                observer.getWiFiInfo();
            }
            else if (msg.what == CHECK_CONNECTION) {
                if (observer.isPause) {
                    return;
                }
                //连接异常
                observer.isFinish = observer.checkSsid();
                if (observer.isFinish) {
                    observer.go2FailedPage();
                }
            }
            else if (msg.what == CHECK_SSID) {
                // The phone joined the chosen network while the dialog was up. Dismiss it, resume
                // and restart polling if the device is connected, else the 30 s timer.
                if (observer.isCheckingSsid) {
                    String wifiSsidCheck = ConnectionState.getInstance().getSsid();
                    if (observer.addDeviceBindActivity.getCameraConnectingSharedViewModel().getWifiSsid().equals(wifiSsidCheck)) {
                        observer.addDeviceBindActivity.getActivityHelper().dismissAlertDialog();
                        observer.isCheckingSsid = false;
                        observer.isPause = false;
                        if (observer.addDeviceBindActivity.getDevice().getConnectStateInfo().isConnected()) {
                            observer.getWiFiInfo();
                        }
                        else {
                            observer.checkConnectionDelay();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void receiveNetworkType(int type) {
        // Network changes matter here only while the SSID dialog is pending. Posting CHECK_SSID
        // re-runs the comparison from the handler's queue.
        if (isCheckingSsid) {
            handler.sendMessage(handler.obtainMessage(CHECK_SSID));
        }
    }
}
