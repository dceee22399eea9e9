/*
 * Wraps one TkCamera session behind IP2PDevice and forwards most calls straight to it. The
 * constructor hooks a TkCameraIOTCListener and a TkCameraPlayStateListener into the camera. Those
 * listeners pass session, IO-control and play events out through the listener registers this class
 * exposes. start connects, opens channel 0 and starts an IO-control timeout thread; stop
 * disconnects and tears that thread down. Requests sent with a timeout and a retry count are
 * queued on that thread, and a timeout it reports comes back through notifySendIOTCTimeout as a
 * null response sent through the IOTC listener.
 */
package com.dalsalix.bean.device.tutkbase;

import android.graphics.Bitmap;

import com.cloud.CloudFile;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.ITkCameraRdtCallback;
import com.tutk.IOTC.TkCamera;
import com.dalsalix.bean.action.IDeviceAction;
import com.dalsalix.bean.action.tutkbase.TutkDeviceAction;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IDevicePlayStateCallback;
import com.dalsalix.bean.device.IDownloadCallback;
import com.dalsalix.bean.device.IFeatureSupport;
import com.dalsalix.bean.device.IOCtlSendTimeoutThread;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.IPlaybackAction;
import com.dalsalix.bean.device.ListenerRegister;
import com.dalsalix.bean.device.PlayState;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

public class TkBaseCamera implements IP2PDevice {
    protected ITkCameraRdtCallback rdtListener;
    /**
     * Starts at 0, so isPushOpen reports false until setPushState supplies a positive value.
     */
    private Integer pushState = 0;

    private TkCamera connectCamera;
    private String nickName;
    protected TutkDeviceAction deviceAction;
    protected IPlaybackAction playbackAction;
    private IDeviceConnectStateInfo connectStateInfo;
    protected IFeatureSupport featureSupport;
    private PlayState playState;
    private TkCameraPlayStateListener playStateListener;
    private TkCameraIOTCListener iotcListener;
    ListenerRegister<IDevicePlayStateCallback> playStateListenerRegister;
    ListenerRegister<IP2PIOTCListener> iotcListenerRegister;
    protected ListenerRegister<IDownloadCallback> downloadCallbackListenerRegister;

    protected ListenerRegister<ITkCameraRdtCallback> rdtCallbackListenerRegister;


    /**
     * Created by startIOTCTimeoutThread and set back to null by stopIOTCTimeoutThread, so null
     * means no timeout tracking is running.
     */
    private IOCtlSendTimeoutThread ioCtrlTimeoutThread;


    /**
     * Starts a thread when none exists, so the result is never null. receiveIOCtrlData calls this
     * for every response with data, which starts a new thread even after stop() has cleared the
     * old one.
     */
    public IOCtlSendTimeoutThread getIoCtrlTimeoutThread() {
        if (ioCtrlTimeoutThread == null) {
            startIOTCTimeoutThread();
        }

        return ioCtrlTimeoutThread;
    }

    /**
     * The state info is created before the IOTC listener, and both listeners are registered at
     * once, because the listeners read this camera's state info and registers as soon as the
     * underlying camera reports anything.
     */
    public TkBaseCamera(String uid, String password) {
        this.connectCamera = new TkCamera(uid, password);
        this.playStateListenerRegister = new ListenerRegister<>();
        this.iotcListenerRegister = new ListenerRegister<>();
        this.connectStateInfo = new TkDeviceConnectStateInfo(this);
        this.iotcListener = new TkCameraIOTCListener(this);
        connectCamera.registerIOTCListener(iotcListener);
        this.playStateListener = new TkCameraPlayStateListener(this);
        connectCamera.registerPlayStateListener(playStateListener);
    }

    public TkCamera getConnectCamera() {
        return connectCamera;
    }


    public IPlaybackAction getPlaybackAction() {
        return playbackAction;
    }

    @Override
    public Supplier getSupplier() {
        return Supplier.FB;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String getPassword() {
        return connectCamera.getPassword();
    }

    @Override
    public void setPassword(String password) {
        connectCamera.setPassword(password);
    }

    @Override
    public String getSecretKey() {
        return connectCamera.getSecretKey();
    }

    @Override
    public void setSecretKey(String secretKey) {
        connectCamera.setSecretKey(secretKey);
    }

    @Override
    public String getUid() {
        return connectCamera.getUid();
    }

    @Override
    public IDeviceConnectStateInfo getConnectStateInfo() {
        return connectStateInfo;
    }

    @Override
    public void startWithAutoRetry() {
        // 60*60*24 gives 86400, which is set as the connect timeout before the usual start
        // sequence runs.
        int days = 60 * 60 * 24;
        connectCamera.setConnectTimeout(days);
        start();
    }

    @Override
    public void start(int connectTimeOut) {
        connectCamera.setConnectTimeout(connectTimeOut);
        start();
    }

    @Override
    public void start() {
        // Connects first, then opens channel 0, then makes sure a timeout thread exists.
        // startIOTCTimeoutThread keeps a thread that has not finished, so calling start twice does
        // not create a second one.
        connectCamera.connect();
        connectCamera.startChannel(0);
        startIOTCTimeoutThread();
    }

    @Override
    public void stop() {
        // Disconnects before stopping the timeout thread. Afterwards the field is null, so
        // sendIOCtrl sends without queuing timeouts until a thread is started again.
        connectCamera.disconnect();
        stopIOTCTimeoutThread();
    }

    @Override
    public ListenerRegister<IDevicePlayStateCallback> getPlayStateListenerRegister() {
        return playStateListenerRegister;
    }

    @Override
    public ListenerRegister<IP2PIOTCListener> getIotcListenerRegister() {
        return iotcListenerRegister;
    }

    @Override
    public ListenerRegister<IDownloadCallback> getDownloadCallbackListenerRegister() {
        return downloadCallbackListenerRegister;
    }

    @Override
    public void sendIOCtrl(int channel, int type, byte[] data, int timeout, int retryCount) {
        // Tracking needs a positive timeout, a positive retry count and an existing thread. With
        // retryCount 0, for example, the request is just sent. Queuing happens before the send, so
        // the timeout entry already exists when a response comes back.
        if (retryCount > 0 && timeout > 0) {
            if (ioCtrlTimeoutThread != null) {
                ioCtrlTimeoutThread.enqueue(channel, type, timeout, retryCount);
                ioCtrlTimeoutThread.wakeUp();
            }
        }
        connectCamera.sendIOCtrl(channel, type, data);
    }

    @Override
    public void notifySendIOTCTimeout(int channel, int message, int msgType) {
        // Reports the timeout as a response of type msgType with null data. Because data is null,
        // receiveIOCtrlData neither removes a timeout nor enters the upgrade or event branches, so
        // listeners see null data as the timeout signal.
        iotcListener.receiveIOCtrlData(connectCamera, channel, msgType, null);
        connectCamera.cancelSendIOCtl(channel, message); //如果超时需要把 后台的任务也取消掉。
    }

    @Override
    public IDeviceAction getDeviceAction() {
        return deviceAction;
    }

    /**
     * Synchronized on this camera, unlike the other getters.
     */
    @Override
    public synchronized IFeatureSupport getFeatureSupport() {
        return featureSupport;
    }

    @Override
    public boolean isPushOpen() {
        // Null, 0 and negative values count as closed: 1 reports open, while 0 or -1 report
        // closed.
        return pushState != null && pushState > 0;
    }

    @Override
    public void setPushState(Integer pushState) {
        this.pushState = pushState;
    }

    @Override
    public void startLiveShow(int channel) {
        connectCamera.startVideo(0);
    }

    @Override
    public void changeStream(int streamType) {
        // A streamType of 0 sends byte 1 in the stream-control request on channel 0, and any other
        // streamType sends 5.
        connectCamera.sendIOCtrl(0, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ, AVIOCTRLDEFs.SMsgAVIoctrlSetStreamCtrlReq.parseContent(0, streamType==0?(byte)1:(byte)5 ));
    }

    @Override
    public void stopLiveShow() {
        connectCamera.stopVideo(0);
    }

    @Override
    public void startListening() {
        connectCamera.startListening(0);
    }

    @Override
    public void stopListening() {
        connectCamera.stopListening();
    }

    @Override
    public void stopPlaybackListening() {
        playbackAction.stopListener();
    }

    @Override
    public void startTalk() {
        connectCamera.startTalk(0);
    }

    @Override
    public void stopTalk() {
        connectCamera.stopTalk(0);
    }

    @Override
    public void attachMonitor(TwsLiveViewGLMonitor monitor) {
        connectCamera.registerYUVDataListener(monitor);
    }

    @Override
    public void dettachMonitor(TwsLiveViewGLMonitor monitor) {
        connectCamera.unregisterYUVDataListener();
    }

    @Override
    public PlayState getPlayState(){
        // Created on first use, so this never returns null; the check is not synchronized.
        if (playState==null)
            playState = new PlayState();
        return playState;
    }

    private void startIOTCTimeoutThread() {
        // The thread is replaced when it has finished, as well as when none exists.
        if (ioCtrlTimeoutThread == null || ioCtrlTimeoutThread.isFinish()) {
            ioCtrlTimeoutThread = new IOCtlSendTimeoutThread(this);
            ioCtrlTimeoutThread.startThread();
        }
    }

    private void stopIOTCTimeoutThread() {
        if (ioCtrlTimeoutThread != null) {
            // Stops the thread before dropping the reference, so it is not left running with
            // nothing pointing to it.
            ioCtrlTimeoutThread.stopThread();
            ioCtrlTimeoutThread = null;
        }
    }

    @Override
    public Bitmap[] getSnapshot() {
        return connectCamera.snapshot();
    }

    @Override
    public byte[][] getSnapshotYuv() {
        return connectCamera.snapshotYuv(0);
    }

    @Override
    public void startRecording(String filePath) {
        connectCamera.startRecording(filePath);
    }

    @Override
    public void stopRecording() {
        connectCamera.stopRecording();
    }

    @Override
    public void startPlayback(long utcStart, long utcEnd, int channel) {
        playbackAction.startPlayback(utcStart, utcEnd, channel);

    }

    @Override
    public void stopPlayback2() {
        playbackAction.stopPlayback();
    }

    @Override
    public void pausePlayback() {
        playbackAction.pausePlayback();
    }

    @Override
    public void resumePlayback() {
        playbackAction.resumePlayback();
    }

    @Override
    public void seekPlayback(int offTime, int channel) {
        playbackAction.seekPlayback(offTime, channel);
    }

    @Override
    public Bitmap[] getPlaybackSnapshot() {
        return playbackAction.getSnapshot();
    }

    public void stopChannel(int channel){
        connectCamera.stopChannel(channel);
    }


    public Bitmap[] snapshot(int channel)  {
        return connectCamera.snapshot(channel);
    }


    public void startChannel(int channel)  {
        connectCamera.startChannel(channel);
    }


    public void startVideo(int channel) {
        connectCamera.startVideo( channel);
    }

    @Override
    public void startListening(int channel) {
        connectCamera.startListening( channel);
    }

    @Override
    public void startPlaybackListening() {
        playbackAction.startListener();
    }

    public void startRdt(int channel)  {
        connectCamera.startRdt(channel);
    }


    public void stopRdt(int channel)    {
        connectCamera.stopRdt(channel);
    }

    public void startShowCloud(CloudFile cloudFile)  {
        connectCamera.startShowCloud(cloudFile);
    }

    public void seekShowCloudTime(long timestamp) {
        connectCamera.seekShowCloudTime(timestamp);
    }

    public void stopShowCloud()  {
       connectCamera.stopShowCloud();
    }

    public void resumeShowCloud() {
        connectCamera.resumeShowCloud();
    }

    public void pauseShowCloud()   {
       connectCamera.pauseShowCloud();
    }

    public void startPackageCloudFile2Mp4(CloudFile cloudFile,String filePath)   {
        connectCamera.startPackageCloudFile2Mp4(cloudFile,filePath);
    }

    public void stopPackageCloudFile2Mp4()   {
        connectCamera.stopPackageCloudFile2Mp4();
    }

    public ListenerRegister<ITkCameraRdtCallback> getRdtCallbackListenerRegister() {
        return rdtCallbackListenerRegister;
    }
}
