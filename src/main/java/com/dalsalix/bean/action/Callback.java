/*
 * Base class for callbacks that receive responses to device requests. The receiveData methods
 * publish a CallbackState to an optional LiveData and to registered state listeners. The other
 * receive methods only log unless a subclass overrides them. A Callback built with an activity
 * observes that activity's lifecycle, and on destroy isDestroyed starts reporting true. Listeners
 * are held through weak references, so one that has been collected is skipped.
 */
package com.dalsalix.bean.action;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.L;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.device.ListenerRegister;
import com.dalsalix.data.TwsMutableLiveData;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class Callback implements LifecycleObserver {
    private static final String TAG = "Callback";

    public enum CallbackState {
        None,
        Processing,
        Success,
        Failed,
        Timeout,
        Finish,
        Cancel;

        /**
         * Success, Failed, Timeout and Finish count as finished; None, Processing and Cancel do
         * not.
         */
        public boolean isFinish() {
            return this.ordinal() == Timeout.ordinal()
                    || this.ordinal() == Failed.ordinal()
                    || this.ordinal() == Success.ordinal()
                    || this.ordinal() == Finish.ordinal();
        }

        /**
         * Only Failed and Timeout count as failures; Cancel does not.
         */
        public boolean isFailed() {
            return this.ordinal() == Timeout.ordinal()
                    || this.ordinal() == Failed.ordinal();
        }

        public boolean isSuccess() {
            return this.ordinal() == Success.ordinal();
        }

        public boolean isProcessing() {
            return this.ordinal() == Processing.ordinal();
        }
        public boolean isCanceled() {
            return this.ordinal() == Cancel.ordinal();
        }
    }

    public interface IStateChangeCallback {
        public void onStateChanged(Callback callback, CallbackState newState);
    }

    /**
     * Optional and set through the setter. When it is null, the receiveData methods only notify
     * listeners.
     */
    private TwsMutableLiveData<CallbackState> processStateMutableLiveData;

    boolean isDestroyed = false;
    /**
     * Set at construction and used only to log how long the callback lived once it is destroyed.
     */
    private long beginTime=System.currentTimeMillis();
    ListenerRegister<IStateChangeCallback> statelistenerRegister = new ListenerRegister<>();
    public CallbackState tmpState;
    private boolean fromCache;

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Callback() {
        super();
    }

    public TwsMutableLiveData<CallbackState> getProcessStateMutableLiveData() {
        return processStateMutableLiveData;
    }

    public void setProcessStateMutableLiveData(TwsMutableLiveData<CallbackState> processStateMutableLiveData) {
        this.processStateMutableLiveData = processStateMutableLiveData;
    }

    public boolean isDestroyed() {
        if (isDestroyed)
            L.d(TAG, "recei %b ,%d, %d", isDestroyed,beginTime,(System.currentTimeMillis()-beginTime));
        return isDestroyed;
    }

    public void registerStateChangeListener(IStateChangeCallback listener) {
        statelistenerRegister.registerListener(listener);
    }
    public void unRegisterStateChangeListener(IStateChangeCallback listener) {
        statelistenerRegister.unregisterListener(listener);
    }
    public void removeAllStateChangeListener() {
        statelistenerRegister.unregisterListener();
    }

    /**
     * A null activity leaves the callback unbound, so isDestroyed stays false unless ON_DESTROY is
     * called directly.
     */
    public Callback(AppCompatActivity lifecycleOwner) {
        this();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Reached through Callback_LifecycleAdapter when the activity is destroyed. It only sets the
     * flag and leaves listeners and the LiveData as they are.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void ON_DESTROY() {
        L.d(TAG, "recei ON_DESTROY");
        isDestroyed = true;
    }

    /**
     * The LiveData is set before listeners run, so a listener that reads it already sees Success.
     */
    public void receiveDataSuccess(Object result) {
        if (processStateMutableLiveData != null)
            processStateMutableLiveData.setValue(CallbackState.Success);
        notify(CallbackState.Success);
    }

    public void receiveDataFailed(int reason) {
        if (processStateMutableLiveData != null)
            processStateMutableLiveData.setValue(CallbackState.Failed);
        notify(CallbackState.Failed);
    }

    public void receiveDataTimeout() {
        if (processStateMutableLiveData != null)
            processStateMutableLiveData.setValue(CallbackState.Timeout);
        notify(CallbackState.Timeout);
    }

    /**
     * Unlike the other receiveData methods, Finish goes only to listeners and is not written to
     * the LiveData.
     */
    public void receiveDataFinish(byte[] data) {
        notify(CallbackState.Finish);
    }

    public void receiveDataBegin() {
        if (processStateMutableLiveData != null)
            processStateMutableLiveData.setValue(CallbackState.Processing);
        notify(CallbackState.Processing);
    }

    public void receiveWiFiInfo(String ssid, String bssid, int security, int signal, int status, int channel) {
        L.d(TAG, "receiveWiFiInfo %s, %s, %d, %d, %d, %d", ssid, bssid, security, signal, status, channel);
    }

    public void receiveWiFiList(List<AVIOCTRLDEFs.SWifiAp> wifiApList) {
        L.d(TAG, "receiveWiFiList size: %d", wifiApList.size());
    }

    public void receiveEmailSetting(String emailParam, String strSender, String strReceiver1, String strReceiver2, int interval, int schedule, String head, String content) {
        L.d(TAG, "receiveEmailSetting emailParam: %s", emailParam);
    }

    public void receiveFtpSetting(String ftpParam, int port, String username, String password, String mkdir, boolean passiveMode) {
        L.d(TAG, "receiveFtpSetting ftpParam: %s", ftpParam);
    }

    public void receiveSDCardInfo(int total, int free) {
        L.d(TAG, "receiveSDCardInfo sdcard total: %d free: %d", total, free);
    }

    public void receiveTimingRecordDuration(int duration, int[] durationList) {
        L.d(TAG, "receiveTimingRecordDuration duration: %d", duration);
    }

    public void receiveTimingRecordStreamType(int types) {
        L.d(TAG, "receiveTimingRecordStreamType stream: %d", types);
    }

    public void receiveMotionAlertSensitivity(int channel, int sens, String senslevel){
        L.d(TAG, "receiveMotionAlertSensitivity sens: %d sensLevel: %d strSensLevel: %s", channel, sens, senslevel);
    }

    public void receiveGuardArea(int num, int triggerBlock, int cols, int rows, int senslevel){
        L.d(TAG, "receiveGuardArea type:%d x: %d y: %d xLen: %d yLen: %d", num, triggerBlock, rows, cols, senslevel);
    }

    public void receiveGuardSchedule(DeviceScheduleModel model){
        L.d(TAG, "receiveGuardSchedule getGuardType:%d ",model.getScheduleType());
    }

    public void receiveTimingRecordSchedule(DeviceScheduleModel model){
        L.d(TAG, "receiveTimingRecordSchedule getGuardType:%d ",model.getScheduleType());
    }
    /**
     * Listeners run while the register's lock is held. Each entry is unwrapped from a
     * WeakReference and skipped if it has already been cleared.
     */
    private void notify(CallbackState state) {
        synchronized (statelistenerRegister) {
            for (int i = 0; i < statelistenerRegister.getListeners().size(); i++) {
                IStateChangeCallback listener = (IStateChangeCallback) ((WeakReference<?>) statelistenerRegister.getListeners().get(i)).get();
                if (listener != null) {
                    listener.onStateChanged(this, state);
                }
            }
        }
    }
}
