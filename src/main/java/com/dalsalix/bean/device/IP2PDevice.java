/*
 * Contract for one P2P camera connection that the rest of the app drives. It covers the connection
 * lifecycle (start variants, stop, connect-state info), live view, playback, talk and listening,
 * recording, snapshots, IO control commands and credentials. Results come back through three
 * ListenerRegister instances rather than return values, and DeviceUtils registers an
 * IP2PIOTCListener before calling start.
 */
package com.dalsalix.bean.device;

import android.graphics.Bitmap;

import com.dalsalix.bean.action.IDeviceAction;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

public interface IP2PDevice {
    void startPlayback(long utcTime, long oldPlayTime, int sdStatus);

    void startPlaybackListening();

    void stopPlaybackListening();

    void stopPlayback2();

    void pausePlayback();

    void resumePlayback();

    void seekPlayback(int seekTime, int recordChannel);//跳转播放进度

    void startLiveShow(int channel);

    void stopLiveShow();

    void sendIOCtrl(int avIndex,int ioCtrlType,byte[] ioCtrlBuf,int dataLen,int timeout);

    void startRecording(String path);//开始录像

    void stopRecording();

    Bitmap[] getSnapshot();

    void startTalk();   //开启语音

    void stopTalk();

    void startListening();//开启监听

    void startListening(int channel);

    void stopListening();

    void changeStream(int stream);

    String getUid();

    Supplier getSupplier();

    PlayState getPlayState();

    String getPassword();
    String getNickName();
    String getSecretKey();
    void setSecretKey(String secretKey);
    void setPassword(String password);
    void setNickName(String nickName);
    IFeatureSupport getFeatureSupport();

    ListenerRegister<IP2PIOTCListener> getIotcListenerRegister();
    ListenerRegister<IDevicePlayStateCallback> getPlayStateListenerRegister();
    ListenerRegister<IDownloadCallback> getDownloadCallbackListenerRegister();

    IDeviceAction getDeviceAction();

    void attachMonitor(TwsLiveViewGLMonitor monitor);
    void dettachMonitor(TwsLiveViewGLMonitor monitor);
    void start();
    void start(int mode);
    void startWithAutoRetry();

    IDeviceConnectStateInfo getConnectStateInfo();

    void stop();


    /**
     * Called by IOCtlSendTimeoutThread with the general code, uid and command type of a command
     * whose reply did not arrive in time, and with 0 as the first argument when that thread is
     * cleared.
     */
    void notifySendIOTCTimeout(int ioTyp, int uid, int type);
    byte[][] getSnapshotYuv();

    Bitmap[] getPlaybackSnapshot();

    boolean isPushOpen();
    void setPushState(Integer receivePush);

    enum CameraP2PType {
        TutkP2P
    }

    //如果有新的厂商则需要新添加，以便统一功能查询
    public static enum Supplier {
        UnKnown, AN,FB,HX,DG;
        /**
         * Overloads Enum.valueOf(String): 2, 3 and 4 map to FB, HX and DG, and every other number,
         * including AN's ordinal 1, gives UnKnown.
         */
        public static Supplier valueOf(int ordinal){
            switch (ordinal){
                case 2:return FB;
                case 3:return HX;
                case 4:return DG;
                default:
                    return UnKnown;
            }
        }
    }

}
