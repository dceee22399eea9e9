/*
 * A lazily created singleton that owns one LocalStorageIOCmdThread, starts it on the first
 * getInstance call, and forwards callback registration and each storage command to it. The
 * commands then run on that thread and report back through the registered StorageCmdCallback
 * instances.
 */
package com.dalsalix.bean.local;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

public class LocalStorageIOCtrl {

    private static LocalStorageIOCtrl ioCtrl;
    private LocalStorageIOCmdThread cmdThread;

    /**
     * Synchronized so concurrent first calls create and start only one command thread.
     */
    public static synchronized LocalStorageIOCtrl getInstance() {

        if (ioCtrl == null) {
            ioCtrl = new LocalStorageIOCtrl();
            ioCtrl.cmdThread = new LocalStorageIOCmdThread();
            ioCtrl.cmdThread.startThread();
        }
        return ioCtrl;
    }

    public void setMainThreadHandler(Handler handler)
    {
        cmdThread.setMainThreadHandler(handler);
    }

    public void registerCallback(LocalStorageIOCmdThread.StorageCmdCallback callback) {
        cmdThread.getCallbackListenerRegister().registerListener(callback);
    }

    public void unRegisterCallback(LocalStorageIOCmdThread.StorageCmdCallback callback) {
        cmdThread.getCallbackListenerRegister().unregisterListener(callback);
    }

    public void copyFile(String form, String  dest) {
        cmdThread.copyFile(form, dest);
    }

    public void copyFiles(String[] form, String[] dest) {

        // Mismatched lengths drop the request silently; no BEGIN or FINISH callback is sent.
        if (form.length != dest.length)
        {
            return;
        }
        cmdThread.copyFiles(form, dest);
    }

    public void copyImages2DCIM(String[] form) {
        cmdThread.copyImages2DCIM(form);
    }

    public void copyVideos2DCIM(String[] form) {
        cmdThread.copyVideos2DCIM(form);
    }

    public void backgroundProcess(int arg1, Object obj, int delay)
    {
        cmdThread.backgroundProcessDelay(arg1, obj, delay);
    }

    public void  loadRecordThumb(String uid, long startTime, int recordType, MutableLiveData<String> result)
    {
        cmdThread.loadRecordThumb(uid, startTime, recordType, result);
    }

}
