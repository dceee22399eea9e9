/*
 * Base view model that binds to one device by uid and listens for its P2P session and IO control
 * callbacks, then replays them as Handler messages on the handler's thread. setUid must run before
 * getDeviceSupport, getCache or any session message, because those dereference the looked-up
 * device without checks. setUid also moves the listener registration from the previous device to
 * the new one, and onCleared removes it. A session state change triggers a reconnect only while
 * the device is disconnected and the app is in the foreground.
 */
package com.dalsalix.viewmodel.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalsalix.bean.action.IDeviceActionCache;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IFeatureSupport;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.viewmodel.bean.Device;

import java.lang.ref.WeakReference;

public class BaseDeviceViewModel extends BaseListViewModel implements IP2PIOTCListener {

    /**
     * Message codes carried in msg.what. Only the session state code is handled here; a subclass
     * override of handleMessage receives the others.
     */
    public static final int HANDLE_MESSAGE_SESSION_STATE = 1;
    public static final int HANDLE_MESSAGE_IO_RESP = 2;
    public static final int HANDLE_MESSAGE_PLAY_STATE = 3;

    /**
     * Created with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that constructs this view model.
     */
    protected DeviceHandler handler = new DeviceHandler(this);

    private Device device;

    protected String uid;

    public Device getDevice() {
        return device;
    }

    public IFeatureSupport getDeviceSupport() {
        return device.getP2PDevice().getFeatureSupport();
    }

    public IDeviceActionCache getCache() {
        return getDevice().getP2PDevice().getDeviceAction().getCache();
    }

    /**
     * Unregisters from the old P2P device first, so that callbacks never arrive for a uid this
     * view model no longer shows. Returns null when neither manager knows the uid; uid is stored
     * in that case too.
     */
    public Device setUid(String uid) {
        IP2PDevice p2PDevice;
        if(getDevice() != null && (p2PDevice = getDevice().getP2PDevice())!=null){
            p2PDevice.getIotcListenerRegister().unregisterListener(this);
        }

        this.device = DeviceManager.getDeviceByUid(uid);

        if(this.device!=null){
            if((p2PDevice = this.device.getP2PDevice())!=null){
                p2PDevice.getIotcListenerRegister().registerListener(this);
            }
        }else{
            // Fallback for a P2P device that DeviceManager does not list. The Device is built from
            // a response that carries only the cid, so the constructor's getP2PDevice lookup finds
            // this same P2P device instead of creating one.
            p2PDevice = P2PDeviceManager.getDeviceByUid(uid);
            if(p2PDevice!=null){
                DeviceItemResponseModel video = new DeviceItemResponseModel();
                video.setCid(uid);
                this.device = new Device(video);
                this.device.setShareState(Device.SHARE_STATE_NONE);
                p2PDevice.getIotcListenerRegister().registerListener(this);
            }
        }

        this.uid = uid;
        return this.device;
    }

    /**
     * Removes the listener so a cleared view model no longer receives IOTC callbacks, then calls
     * the clearCallback hook, which is empty here.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        Device device;IP2PDevice p2PDevice;
        if((device =getDevice()) != null&& (p2PDevice = device.getP2PDevice())!=null){
            p2PDevice.getIotcListenerRegister().unregisterListener(this);
        }
        clearCallback();
    }

    /**
     * Reconnect goes through DeviceCtrl with getUid(), so a subclass that overrides getUid
     * controls which uid is restarted.
     */
    protected void handleMessage(Message msg) {
        if (msg.what == HANDLE_MESSAGE_SESSION_STATE) {
            // Reconnect only when disconnected and the app is in the foreground
            if(!getDevice().getP2PDevice().getConnectStateInfo().isDisconnect()
                    ||!ActivityManager.getInstance().isForeground()) return;
            DeviceCtrl.getInstance().start(getUid());
        }
    }

    @Override
    public void receiveSessionInfo(IP2PDevice camera, int sessionChannel, int sessionState) {
        // sessionState goes in arg1 and sessionChannel in arg2; handleMessage here reads neither.
        Message msg = Message.obtain();
        msg.what = HANDLE_MESSAGE_SESSION_STATE;
        msg.arg1 = sessionState;
        msg.arg2 = sessionChannel;
        handler.sendMessage(msg);
    }

    @Override
    public void receiveIOCtrlData(IP2PDevice camera, int sessionChannel, int type, byte[] data) {
        // The raw payload travels in the bundle under "data", with its channel under
        // "sessionChannel"; the IO type goes in arg1.
        Bundle bundle = new Bundle();
        bundle.putInt("sessionChannel", sessionChannel);
        bundle.putByteArray("data", data);

        Message msg = Message.obtain();
        msg.what = HANDLE_MESSAGE_IO_RESP;
        msg.arg1 = type;
        msg.arg2 = sessionChannel;
        msg.setData(bundle);

        handler.sendMessage(msg);
    }

    /**
     * Hook run at the end of onCleared; subclasses override it to release their own callbacks.
     */
    public void clearCallback() {
    }


    /**
     * Holds the view model through a WeakReference so queued messages do not keep it alive; a
     * message that arrives after collection is dropped.
     */
    public static class DeviceHandler extends Handler {
        private WeakReference<BaseDeviceViewModel> ref;

        public DeviceHandler(BaseDeviceViewModel viewModel) {
            ref = new WeakReference<>(viewModel);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseDeviceViewModel model = ref.get();
            if (model == null) return;
            model.handleMessage(msg);
        }
    }

    public String getUid() {
        return uid;
    }
}
