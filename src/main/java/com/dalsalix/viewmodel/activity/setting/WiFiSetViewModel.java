/*
 * Switches the device to another Wi-Fi network and then confirms that it joined. Callers set ssid,
 * mode and encryption type first; setWifi then registers a status callback and sends the change
 * request. If the change request finishes without a Failed state, a check message is scheduled for
 * 20 seconds later. That message, or a type-1 message while connected, requests the Wi-Fi list,
 * which yields Success when the target ssid shows status 1 or 4 and Failed otherwise. A finished
 * status update cancels the pending check. onCleared unregisters the status callback, restarts the
 * device connection and cancels the check.
 */
package com.dalsalix.viewmodel.activity.setting;

import android.os.Message;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.utils.data.StringUtils;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

import java.util.List;

public class WiFiSetViewModel extends BaseDeviceViewModel {
    /**
     * Message code for the delayed list check. It is kept apart from code 1, which handleMessage
     * also handles.
     */
    private final int HANDLE_MESSAGE_CHECK_WIFI = 0x09;
    /**
     * ssid, mode and encType must be set through their setters before setWifi; password is passed
     * to setWifi itself.
     */
    private String ssid;
    private String password;
    private byte encType;
    private byte mode;
    private com.dalsalix.bean.action.Callback updateWiFiStatusCallback;
    private com.dalsalix.bean.action.Callback changeWifiCallback;
    private com.dalsalix.bean.action.Callback getWiFiListCallback;

    public WiFiSetViewModel() {
    }

    public com.dalsalix.bean.action.Callback getChangeWifiCallback() {
        if (changeWifiCallback == null) {
            changeWifiCallback = new com.dalsalix.bean.action.Callback() {
                @Override
                public void receiveDataSuccess(Object result) {
                    super.receiveDataSuccess(result);
                }

                @Override
                public void receiveDataFailed(int cmd) {
                    super.receiveDataFailed(cmd);
                    // -1 marks a failure of the change request itself. The status callback stores
                    // the device-reported cmd instead.
                    WiFiSetViewModel.this.lastFaliedCode = -1;
                    WiFiSetViewModel.this.getProcessStateMutableLiveData().setValue(CallbackState.Failed);
                }

                @Override
                public void receiveDataFinish(byte[] json) {
                    // The 20 000 ms follow-up check is scheduled only when no failure has been
                    // published. A Failed state ends the flow here.
                    if (WiFiSetViewModel.this.getProcessStateMutableLiveData().getValue() != CallbackState.Failed) {
                        WiFiSetViewModel.this.handler.sendMessageDelayed(WiFiSetViewModel.this.handler.obtainMessage(HANDLE_MESSAGE_CHECK_WIFI), 20 * 1000);
                    }
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || changeWifiCallback == null;
                }
            };
        }
        return changeWifiCallback;
    }

    public com.dalsalix.bean.action.Callback getUpdateWiFiStatusCallback() {
        if (updateWiFiStatusCallback == null) {
            updateWiFiStatusCallback = new com.dalsalix.bean.action.Callback() {
                @Override
                public void receiveDataBegin() {
                    super.receiveDataBegin();
                    // Marks a status update as in progress. Success and failure below publish only
                    // while tmpState is unset or Processing.
                    this.tmpState = CallbackState.Processing;
                }

                @Override
                public void receiveDataSuccess(Object result) {
                    super.receiveDataSuccess(result);
                    // Once tmpState becomes Success, later success or failure reports no longer
                    // change the view model state. A failure leaves tmpState untouched, so a later
                    // success can still overwrite a published Failed.
                    if (this.tmpState == null || this.tmpState == CallbackState.Processing) {
                        WiFiSetViewModel.this.getProcessStateMutableLiveData().setValue(CallbackState.Success);
                    }
                    this.tmpState = CallbackState.Success;
                }

                @Override
                public void receiveDataFailed(int cmd) {
                    super.receiveDataFailed(cmd);
                    WiFiSetViewModel.this.lastFaliedCode = cmd;
                    if (this.tmpState == null || this.tmpState == CallbackState.Processing) {
                        WiFiSetViewModel.this.getProcessStateMutableLiveData().setValue(CallbackState.Failed);
                    }
                }

                @Override
                public void receiveDataFinish(byte[] json) {
                    // A finished status update cancels the pending list check, so the result comes
                    // from this callback instead.
                    WiFiSetViewModel.this.handler.removeMessages(HANDLE_MESSAGE_CHECK_WIFI);
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || updateWiFiStatusCallback == null;
                }
            };
        }
        return updateWiFiStatusCallback;
    }

    public com.dalsalix.bean.action.Callback getGetWiFiListCallback() {
        if (getWiFiListCallback == null) {
            getWiFiListCallback = new com.dalsalix.bean.action.Callback() {
                @Override
                public void receiveDataBegin() {
                    super.receiveDataBegin();
                    this.tmpState = CallbackState.Processing;
                }

                @Override
                public void receiveWiFiList(List<AVIOCTRLDEFs.SWifiAp> wifiApList) {
                    super.receiveWiFiList(wifiApList);
                    // A null or empty list leaves tmpState as it was, so receiveDataFinish then
                    // reports Failed.
                    if (wifiApList != null && wifiApList.size() > 0) {
                        boolean isCurrentConnect = false;
                        // Stops at the first entry whose ssid matches, and that entry counts as
                        // connected only with status 1 or 4. For example, a matching entry with
                        // status 2 gives false and ends the loop.
                        for (AVIOCTRLDEFs.SWifiAp item : wifiApList) {
                            if (StringUtils.getString(item.ssid).equals(ssid)) {
                                isCurrentConnect = StringUtils.getString(item.ssid).equals(ssid) && (item.status == 1 || item.status == 4);
                                break;
                            }
                        }

                        if (isCurrentConnect) {
                            this.tmpState = CallbackState.Success;
                            WiFiSetViewModel.this.getProcessStateMutableLiveData().setValue(CallbackState.Success);
                        }
                    }
                }

                @Override
                public void receiveDataFinish(byte[] json) {
                    // Any outcome other than a matched, connected entry ends as Failed with code
                    // -1. That includes a request that never reached receiveWiFiList.
                    if (this.tmpState != CallbackState.Success) {
                        WiFiSetViewModel.this.lastFaliedCode = -1;
                        WiFiSetViewModel.this.getProcessStateMutableLiveData().setValue(CallbackState.Failed);
                    }
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || getWiFiListCallback == null;
                }
            };
        }
        return getWiFiListCallback;
    }

    public void setWifi(String pwd) {
        this.password = pwd;
        getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        // The status callback is registered before changeWiFi is sent and stays registered until
        // onCleared.
        getDevice().getP2PDevice().getDeviceAction().registerUpdateWiFiStatusCallback(getUpdateWiFiStatusCallback());
        getDevice().getP2PDevice().getDeviceAction().changeWiFi(ssid, password, mode, encType, getChangeWifiCallback());
    }

    @Override
    public void clearCallback() {
        // Nulling the fields makes each callback's isDestroyed return true. The status callback is
        // unregistered only in onCleared, not here.
        updateWiFiStatusCallback = null;
        changeWifiCallback = null;
        getWiFiListCallback = null;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setEncType(byte encType) {
        this.encType = encType;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Passes the field as it is, which is null if clearCallback ran first or if setWifi was
        // never called.
        getDevice().getP2PDevice().getDeviceAction().unRegisterUpdateWiFiStatusCallback(updateWiFiStatusCallback);
        // Restarts the device connection for this uid through DeviceCtrl as the view model goes
        // away.
        DeviceCtrl.getInstance().start(getUid(), 30);
        handler.removeMessages(HANDLE_MESSAGE_CHECK_WIFI);
    }

    //region handler
    @Override
    protected void handleMessage(Message msg) {
        // When connected, message 1 runs the check right away. When disconnected or never
        // connected, it cancels the pending check and reconnects with automatic retries. Any other
        // connection state does nothing.
        if (msg.what == 1) {
            if (getDevice().getP2PDevice().getConnectStateInfo().isConnected()) {
                checkWiFiInfo();
            } else if (getDevice().getP2PDevice().getConnectStateInfo().isDisconnect() || getDevice().getP2PDevice().getConnectStateInfo().isNotConnect()) {
                handler.removeMessages(HANDLE_MESSAGE_CHECK_WIFI);
                DeviceCtrl.getInstance().startWithAutoRetry(getUid());
            }
        } else if (msg.what == HANDLE_MESSAGE_CHECK_WIFI) {
            checkWiFiInfo();
        }
    }

    private void checkWiFiInfo() {
        // Removes any queued check first, so a delayed message does not repeat a check that has
        // already been sent.
        handler.removeMessages(HANDLE_MESSAGE_CHECK_WIFI);
        getDevice().getP2PDevice().getDeviceAction().getWiFiList(getGetWiFiListCallback());
    }
    //endregion
}
