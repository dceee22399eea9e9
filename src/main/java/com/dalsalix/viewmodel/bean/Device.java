/*
 * Client-side model of one camera: uid, sharing and source, plus lazily created live data for
 * nickname, view state, alarm, push, video ratio and upgrade progress. The P2P connection object
 * is not stored; each call looks it up by uid in P2PDeviceManager. The cloud-response constructor
 * fills that object with push state, name, cloud support and password. refreshViewState maps
 * connection state onto one view state and, for a wrong password, starts one automatic revert to
 * the cloud password. The class also rate-limits pushes and keeps an event counter.
 */
package com.dalsalix.viewmodel.bean;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.IDeviceActionCache;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.factory.P2PDeviceFactory;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.KeyManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.repository.local.greendao.Entity.CloudDeviceSnapshotEntity;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.model.response.DeviceShareItemResponseModel;

public class Device {

    /**
     * Values of shareState: SHAREFROM means another account shared this device with the user,
     * SHARETO means the user shared it with someone else.
     */
    public static final int SHARE_STATE_NONE = 0;
    public static final int SHARE_STATE_SHAREFROM = 1;
    public static final int SHARE_STATE_SHARETO = 2;

    /**
     * Values posted to viewState by refreshViewState. The NEED_CHANGE_PASSWORD value is never
     * posted in this class.
     */
    public static final int VIEWSTATE_DISCONNECT = 0;
    public static final int VIEWSTATE_CONNECTING = 1;
    public static final int VIEWSTATE_ONLINE = 2;
    public static final int VIEWSTATE_WRONGPASSWORD = 3;
    public static final int VIEWSTATE_RESET = 4;
    public static final int VIEWSTATE_REBOOT = 5;
    public static final int VIEWSTATE_UPGRADE = 6;
    public static final int VIEWSTATE_NEED_RESET = 7;
    public static final int VIEWSTATE_NEED_CHANGE_PASSWORD = 8;


    /**
     * Values of sourceType. Only SOURCE_TYPE_CLOUD changes how the password is derived, and the
     * snapshot constructor sets SOURCE_TYPE_CLOUD_SNAPSHOT.
     */
    public static final int SOURCE_TYPE_LOCAL = 1;
    public static final int SOURCE_TYPE_CLOUD = 2;
    public static final int SOURCE_TYPE_CLOUD_SNAPSHOT = 3;
    private static final String TAG = "Device";

    private String uid;
    private TwsMutableLiveData<String> nickName;
    private TwsMutableLiveData<Integer> viewState;
    private TwsMutableLiveData<Integer> alarmState;
    private TwsMutableLiveData<Integer> pushState;
    private TwsMutableLiveData<Double> videoRatio;
    private TwsMutableLiveData<Integer> upradeFiremwareProgress;
    private int shareState;
    private int sourceType;
    private String shareFrom;
    /**
     * Starts true so the first wrong-password state triggers one revert to the cloud password. It
     * is cleared when that revert starts and set again once a reset ends in disconnection.
     */
    private boolean autoRevertCloudPassword = true;
    /**
     * Wall-clock millis of the last push that shouldPush allowed; 0 until then, so the first push
     * passes the interval check.
     */
    private long lastPushTime;
    private int eventNum;

    /**
     * Builds a device from a stored snapshot without touching the P2P layer. The view state is
     * left to refresh later.
     */
    public Device(CloudDeviceSnapshotEntity cloudDeviceSnapshotEntity) {
        uid = cloudDeviceSnapshotEntity.getUid();
        // A non-empty shareFrom wins over the snapshot's shareState. A shareState of 1 then means
        // SHARETO, and any other value gives NONE.
        if(!TextUtils.isEmpty(cloudDeviceSnapshotEntity.getShareFrom())){
            shareFrom = cloudDeviceSnapshotEntity.getShareFrom();
            shareState = SHARE_STATE_SHAREFROM;//来自分享
        }else if(cloudDeviceSnapshotEntity.getShareState()==1){
            shareState = SHARE_STATE_SHARETO;//分享给了别人
        }else {
            shareState = SHARE_STATE_NONE;
        }
        sourceType = SOURCE_TYPE_CLOUD_SNAPSHOT;
        getNickName().setValue(cloudDeviceSnapshotEntity.getNickName());
    }

    /**
     * Builds a device from a server list item and configures the matching P2P device. A
     * DeviceShareItemResponseModel counts as shared-from, using its email as shareFrom.
     */
    public Device(DeviceItemResponseModel video) {
        uid = video.getCid();
        if(video instanceof DeviceShareItemResponseModel){
            shareFrom = ((DeviceShareItemResponseModel) video).getEmail();
            shareState = SHARE_STATE_SHAREFROM;
        }else if(video.getShareState()==1){
            shareState = SHARE_STATE_SHARETO;
        }else {
            shareState = SHARE_STATE_NONE;
        }
        sourceType = video.getSourceType();
        getNickName().setValue(video.getIpcName());
        IP2PDevice p2PDevice = getP2PDevice();
        // No registered P2P device for this uid, so one is made through the factory with the
        // account name "admin"; the settings below apply to that new object.
        if(p2PDevice==null){
            p2PDevice = P2PDeviceFactory.shareInstance().createDevice(uid,"admin");
        }
        p2PDevice.setPushState(video.getPushState());
        p2PDevice.setNickName(video.getIpcName());
        if(video.getSupportCloudStorage()!=null){
            p2PDevice.getFeatureSupport().setSupportCloudStorage(video.getSupportCloudStorage());
        }
        // For cloud-sourced items cPassword is a secret key: it is stored and the camera password
        // is derived from it together with the uid. Other sources use cPassword directly as the
        // password. A null cPassword leaves both unchanged.
        if(video.getcPassword()!=null){
            if(video.getSourceType()==SOURCE_TYPE_CLOUD){
                String secretKey = video.getcPassword();
                p2PDevice.setSecretKey(secretKey);
                p2PDevice.setPassword(KeyManager.getCameraPwd(secretKey,uid));
            }else{
                p2PDevice.setPassword(video.getcPassword());
            }
        }
        // Runs after the password is set so the first view state reflects the configured P2P
        // device.
        refreshViewState();

    }

    /**
     * Looked up fresh on every call, so it can return null before the P2P device is registered or
     * after it is removed.
     */
    public IP2PDevice getP2PDevice() {
        return P2PDeviceManager.getDeviceByUid(getUid());
    }

    public synchronized TwsMutableLiveData<String> getNickName() {
        if (nickName == null) {
            L.d("NickName observe create instance");
            nickName = new TwsMutableLiveData<>();
        }
        return nickName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setPassword(String password) {
        if (getP2PDevice() != null) {
            getP2PDevice().setPassword(password);
        }
    }

    /**
     * New view state starts as CONNECTING until refreshViewState posts a real state.
     */
    public synchronized TwsMutableLiveData<Integer> getViewState() {
        if (viewState == null) {
            viewState = new TwsMutableLiveData<>(VIEWSTATE_CONNECTING);
        }
        return viewState;
    }

    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }


    public synchronized TwsMutableLiveData<Integer> getAlarmState() {
        if (alarmState == null) {
            alarmState = new TwsMutableLiveData<>(0);
        }
        return alarmState;
    }

    public synchronized TwsMutableLiveData<Integer> getPushState() {
        if (pushState == null) {
            pushState = new TwsMutableLiveData<>();
        }
        return pushState;
    }

    public String getShareFrom() {
        return shareFrom;
    }

    /**
     * Default aspect ratio is 16/9, about 1.778, until a real video size is known.
     */
    public synchronized TwsMutableLiveData<Double> getVideoRatio() {
        if (videoRatio == null) {
            videoRatio = new TwsMutableLiveData<>(16.0/9);
        }
        return videoRatio;
    }

    public synchronized TwsMutableLiveData<Integer> getUpradeFiremwareProgress() {
        if(upradeFiremwareProgress==null){
            upradeFiremwareProgress = new TwsMutableLiveData<>(0);
        }
        return upradeFiremwareProgress;
    }

    public String getUid() {
        return uid;
    }


    /**
     * Checks connection state in priority order: reboot, reset, upgrade, connecting with no
     * process, connected, disconnected, wrong password. The first match wins, so a rebooting
     * device shows REBOOT even if it is also disconnected. Returns without change when no P2P
     * device exists.
     */
    public void refreshViewState() {
        IP2PDevice p2PDevice = getP2PDevice();
        if(p2PDevice==null) return;
        IDeviceConnectStateInfo connectStateInfo = p2PDevice.getConnectStateInfo();
        if(connectStateInfo.isRebooting()){
            getViewState().postValue(VIEWSTATE_REBOOT);
        }else if(connectStateInfo.isReseting()){
            // A reset that has reached disconnection counts as finished: the process state is
            // cleared and auto-revert is re-armed, and no view state is posted.
            if(connectStateInfo.isDisconnect()){
                setAutoRevertCloudPassword(true);
                connectStateInfo.setProcessState(IDeviceConnectStateInfo.ProcessState.None);
            }else {
                getViewState().postValue(VIEWSTATE_RESET);
            }
        }else if(connectStateInfo.isUpgrading()){
            getUpradeFiremwareProgress().postValue(getP2PDevice().getConnectStateInfo().getUpradeProgress());
            getViewState().postValue(VIEWSTATE_UPGRADE);
        }else if(connectStateInfo.isNoneProcessing() && connectStateInfo.isConnecting()){
            getViewState().postValue(VIEWSTATE_CONNECTING);
        }else if(connectStateInfo.isConnected()){
            getUpradeFiremwareProgress().postValue(getP2PDevice().getConnectStateInfo().getUpradeProgress());
            getViewState().postValue(VIEWSTATE_ONLINE);
        }else if(connectStateInfo.isDisconnect()){
            L.d("connectstateInfo","%s isDisconnect",uid);
            ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.d("connectstateInfo","%s isDisconnect1",uid);
                            // Rechecks the same state object, because it may have changed during
                            // the delay.
                            if(connectStateInfo.isDisconnect()){
                                L.d("connectstateInfo","%s isDisconnect2",uid);
                                getViewState().postValue(Device.VIEWSTATE_DISCONNECT);
                            }
                        }

                    },500);
                }
            });
        }else if(connectStateInfo.isPasswordWrong()){
            L.d("connectstateInfo","%s isPasswordWrong",uid);
            if(CacheManager.isUserLogined()){
                if(isAutoRevertCloudPassword()){
                    setAutoRevertCloudPassword(false);
                    DeviceCtrl.getInstance().revert2CloudPassword(getUid());
                }else{
                    getViewState().postValue(VIEWSTATE_NEED_RESET);
                }
            }else {
                getViewState().postValue(VIEWSTATE_WRONGPASSWORD);
            }
        }
    }

    /**
     * Same mapping as the instance method, for the Device that DeviceManager holds under uid. Does
     * nothing if either lookup returns null.
     */
    public static void refreshViewState(String uid) {

        Device device = DeviceManager.getDeviceByUid(uid);
        if(device==null) return;
        IP2PDevice p2PDevice = device.getP2PDevice();
        if(p2PDevice==null) return;
        IDeviceConnectStateInfo connectStateInfo = p2PDevice.getConnectStateInfo();
        if(connectStateInfo.isRebooting()){
            device.getViewState().postValue(VIEWSTATE_REBOOT);
        }else if(connectStateInfo.isReseting()){
            if(connectStateInfo.isDisconnect()){
                device.setAutoRevertCloudPassword(true);
                connectStateInfo.setProcessState(IDeviceConnectStateInfo.ProcessState.None);
            }else {
                device.getViewState().postValue(VIEWSTATE_RESET);
            }
        }else if(connectStateInfo.isUpgrading()){
            device.getUpradeFiremwareProgress().postValue(p2PDevice.getConnectStateInfo().getUpradeProgress());
            device.getViewState().postValue(VIEWSTATE_UPGRADE);
        }else if(connectStateInfo.isNoneProcessing() && connectStateInfo.isConnecting()){
            device.getViewState().postValue(VIEWSTATE_CONNECTING);
        }else if(connectStateInfo.isConnected()){
            device.getViewState().postValue(VIEWSTATE_ONLINE);
        }else if(connectStateInfo.isDisconnect()){
            L.d("connectstateInfo","%s isDisconnect",uid);
            ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            L.d("connectstateInfo","isDisconnect1");
                            if(connectStateInfo.isDisconnect()){
                                L.d("connectstateInfo","isDisconnect2");
                                device.getViewState().postValue(Device.VIEWSTATE_DISCONNECT);
                            }
                        }

                    },500);
                }
            });
        }else if(connectStateInfo.isPasswordWrong()){
            L.d("connectstateInfo","%s isPasswordWrong",uid);
            if(CacheManager.isUserLogined()){
                if(device.isAutoRevertCloudPassword()){
                    device.setAutoRevertCloudPassword(false);
                    DeviceCtrl.getInstance().revert2CloudPassword(device.getUid());
                }else{
                    device.getViewState().postValue(VIEWSTATE_NEED_RESET);
                }
            }else {
                device.getViewState().postValue(VIEWSTATE_WRONGPASSWORD);
            }
        }

    }

    /**
     * Returns null while no P2P device is registered for this uid.
     */
    public IDeviceActionCache getCache() {
        if(getP2PDevice()!=null){
            return getP2PDevice().getDeviceAction().getCache();
        }else{
            return null;
        }
    }


    public boolean isAutoRevertCloudPassword() {
        return autoRevertCloudPassword;
    }

    public void setAutoRevertCloudPassword(boolean autoRevertCloudPassword) {
        this.autoRevertCloudPassword = autoRevertCloudPassword;
    }

    /**
     * Returns TutkP2P for any uid.
     */
    public static IP2PDevice.CameraP2PType getP2PTypeByUid(String uid) {
        return IP2PDevice.CameraP2PType.TutkP2P;
    }


    /**
     * One counter is shared by all event types; the eventType argument is not read here.
     */
    public int getEventNum(int eventType) {
        return eventNum;
    }
    public void setEventNum(int eventNum,int eventType) {
        this.eventNum = eventNum;
    }
    /**
     * Increments and returns the new count. For example, a count of 2 becomes 3 and 3 is returned.
     * context and eventType are not read.
     */
    public int refreshEventNum(Context context,int eventType) {
        return ++eventNum;
    }
    public int clearEventNum(Context context,int eventType) {
        eventNum = 0;
        return 0;
    }

    /**
     * Returns false when no P2P device exists. Otherwise a push passes only if at least 50 seconds
     * have passed since the last allowed push and video is not playing.
     */
    public boolean shouldPush(int eventType, long eventTime) {

        IP2PDevice p2PDevice = getP2PDevice();
        if(p2PDevice ==null) return false;

        L.i(TAG,"%d",eventTime);
        // 10000*5 is 50,000 ms. Example: with lastPushTime at 1,000,000 and the clock at
        // 1,040,000, the gap of 40,000 ms blocks the push. Math.abs also lets a clock set
        // backwards by 50 s or more pass.
        boolean canPush = Math.abs(System.currentTimeMillis()-lastPushTime)
                >=10000*5;

        // The timestamp advances whenever the interval check passes, even if playing video then
        // blocks this push, so the next push waits another 50 s.
        if(canPush){
            lastPushTime = System.currentTimeMillis();
        }

        boolean iPlay = getP2PDevice().getPlayState().isPlayingV();
        return canPush && !iPlay;

    }
}
