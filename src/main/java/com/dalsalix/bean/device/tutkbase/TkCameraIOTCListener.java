/*
 * Receives session and IO-control callbacks from the TkCamera owned by a TkBaseCamera and updates
 * that camera's connect and process state. It then hands each event to the camera's IOTC listener
 * register. Playback traffic is detected first and given to TkPlaybackAction instead. A login
 * timeout restarts the device a limited number of times, and a successful connection resets that
 * budget and requests audio format and device settings. IO-control responses clear pending
 * timeouts, update upgrade progress and can raise an alarm notification.
 */
package com.dalsalix.bean.device.tutkbase;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.BaseTkCamera;
import com.tutk.IOTC.IIOTCListener;
import com.tutk.IOTC.L;
import com.tutk.IOTC.Packet;
import com.dalsalix.app.App;
import com.dalsalix.bean.action.tutkbase.TutkDeviceAction;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IPlaybackAction;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.bean.notification.NotificationUtils;
import com.dalsalix.manage.DeviceManager;

import java.lang.ref.WeakReference;

public class TkCameraIOTCListener implements IIOTCListener {
    private static final String TAG = "TkCameraIOTCListener";
    private TkBaseCamera mCamera;
    private static final int MAX_RECONNECT_COUNT = 3;
    /**
     * Reconnects left after login timeouts; it counts down from 3 and is restored on each
     * successful connection.
     */
    private int hasRetryCount = MAX_RECONNECT_COUNT;

    public TkCameraIOTCListener(TkBaseCamera camera) {
        this.mCamera = camera;
    }

    public TutkDeviceAction getDeviceAction() {
        return (TutkDeviceAction) mCamera.getDeviceAction();
    }

    public IPlaybackAction getPlaybackAction() {
        return mCamera.getPlaybackAction();
    }

    public IDeviceConnectStateInfo getConnectStateInfo() {
        return mCamera.getConnectStateInfo();
    }

    /**
     * Called on every connected session result, so these settings are requested again after each
     * reconnect.
     */
    private void getDeviceConfig(){
        getDeviceAction().getTimeZone(null);
        getDeviceAction().getTime(null);
        getDeviceAction().getDeviceBaseInfo(null);
    }

    @Override
    public void receiveSessionInfo(BaseTkCamera baseTkCamera, int channel, int resultCode) {
        L.d(TAG, "%s receiveSessionInfo:%d", baseTkCamera.getUid(), resultCode);

        // The playback check uses type -1 here. Playback sessions return early, so they neither
        // change the connect state nor reach the IOTC listeners.
        if (getPlaybackAction().isPlaybackMsg(channel,-1)){
            if (getPlaybackAction() instanceof TkPlaybackAction)
            ((TkPlaybackAction)getPlaybackAction()).receiveSessionInfo(baseTkCamera, channel, resultCode);
            return;
        }

        // Stored before any branch, so isConnected below reflects this result.
        getConnectStateInfo().setConnectState(resultCode);

        // forced disconnect
        if (resultCode == 3){
            // Code 3 has no return, so listeners are still told after the disconnect. A restart
            // with 120 happens only for a device known to DeviceManager that is resetting,
            // rebooting or upgrading.
            baseTkCamera.disconnect();
            if (DeviceManager.getDeviceByUid(baseTkCamera.getUid()) != null) {
                //重启过程中账号挤掉
                if (mCamera.getConnectStateInfo().isReseting() || mCamera.getConnectStateInfo().isRebooting() || mCamera.getConnectStateInfo().isUpgrading())
                    DeviceCtrl.getInstance().start(mCamera.getUid(), 120);
            }
       }

        // login timeout
        if (resultCode == 7){
            // Example: with the count at 3, three code-7 results in a row each restart the device
            // with 120, and a fourth only disconnects. The early return means listeners never
            // receive code 7.
            baseTkCamera.disconnect();
            if (hasRetryCount > 0){
                L.d(TAG, "%s auto reconnect: %d", baseTkCamera.getUid(), hasRetryCount);
                DeviceCtrl.getInstance().start(mCamera.getUid(), 120);
                hasRetryCount--;
            }
            return;
        }

        if (mCamera.getConnectStateInfo().isConnected()){
            hasRetryCount = MAX_RECONNECT_COUNT;

            if (mCamera.getConnectStateInfo().isUpgrading()) {
                mCamera.getDeviceAction().checkNewFirmware(((TutkDeviceAction)getDeviceAction()).getCache().getCheckUpgradeFMResultLiveData());
            } else {
                mCamera.getConnectStateInfo().setUpgradeProgress(0);
                mCamera.getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.None);
            }

            // Passes retryCount 0, so sendIOCtrl sends the audio format request without queuing a
            // timeout.
            mCamera.sendIOCtrl(0,AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_AUDIOOUTFORMAT_REQ, AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent(),AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_AUDIOOUTFORMAT_RESP,0);
            getDeviceConfig();
        }

        // Locks the list itself and reads its size again on each pass. Entries whose get yields
        // null are skipped.
        synchronized (mCamera.getIotcListenerRegister().getListeners()) {
            for (int i = 0; i < mCamera.getIotcListenerRegister().getListeners().size(); i++) {
                IP2PIOTCListener listener = mCamera.getIotcListenerRegister().getListeners().get(i).get();
                if (listener != null) {
                    listener.receiveSessionInfo(mCamera, channel, resultCode);
                }
            }
        }
    }


    @Override
    public void receiveIOCtrlData(BaseTkCamera baseTkCamera, int channel, int type, byte[] data) {
        if (data != null) {
            // Runs before playback routing, so playback replies with data also clear the pending
            // timeout for their type. This also starts a timeout thread if none exists.
            mCamera.getIoCtrlTimeoutThread().removeTimeout(type);
        }

        if (mCamera.getPlaybackAction().isPlaybackMsg(channel,type)){
            if (mCamera.getPlaybackAction() instanceof TkPlaybackAction)
            ((TkPlaybackAction) mCamera.getPlaybackAction()).receiveIOCtrlData(baseTkCamera, channel, type, data);
            return;
        }

        // Both upgrade branches set WillUpgrading, which isUpgrading counts as upgrading.
        if (type == 8225 && data != null) {
            AVIOCTRLDEFs.SMsgAVIoctrlUpgradeStatus status = new AVIOCTRLDEFs.SMsgAVIoctrlUpgradeStatus(data);
            mCamera.getConnectStateInfo().setUpgradeProgress(status.p);
            mCamera.getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.WillUpgrading);
        } else if (type == 24600 && data != null && data.length > 0) {
            int progress = data[0];
            mCamera.getConnectStateInfo().setUpgradeProgress(progress);
            mCamera.getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.WillUpgrading);
        }
        else if (type == AVIOCTRLDEFs.IOTYPE_USER_IPCAM_EVENT_REPORT && data != null && data.length >= 20) {
            // Needs at least 20 bytes: the first 8 are parsed as a time, and little-endian ints
            // are read at offsets 12 and 16, the second choosing the event.
            byte[] time = new byte[8];
            System.arraycopy(data, 0, time, 0, time.length);
            AVIOCTRLDEFs.STimeDay sTimeDay = new AVIOCTRLDEFs.STimeDay(time);
            int channle = Packet.byteArrayToInt_Little(data, 12);
            int event = Packet.byteArrayToInt_Little(data, 16);
            //根据event判断
            switch (event) {
                // these events raise no notification here
                case 4:
                case 6:
                case 256:
                case 257:
                case 258:
                case 259:
                case 260:
                case 261:
                case 262:
                break;
                default: {
                    L.e("HWMSGCAMERA", "%s fragment recive event push", mCamera.getUid());
                    // Uses the fixed id 999 and the current system time.
                    NotificationUtils.showAlarmNotification(App.getContext(),mCamera.getUid(),999,System.currentTimeMillis(),true);
                }
                break;
            }
        }

        // Listeners receive every response, including the upgrade and event reports handled above
        // and null-data timeout signals.
        synchronized (mCamera.getIotcListenerRegister().getListeners()) {
            for (int i = 0; i < mCamera.getIotcListenerRegister().getListeners().size(); i++) {
                IP2PIOTCListener listener = mCamera.getIotcListenerRegister().getListeners().get(i).get();
                if (listener != null) {
                    listener.receiveIOCtrlData(mCamera, channel, type, data);
                }
            }
        }
    }

}
