/*
 * Runs one background looper thread that carries out device commands one at a time. Public methods
 * turn each request into an Android Message holding a command code and a uid, and
 * ConnectionHandler.handleMessage looks up the matching IP2PDevice by that uid and calls it.
 * Queuing a command replaces any pending one with the same code for the same uid object, and the
 * cancel methods remove pending ones, so at most one request of each kind waits per uid.
 * Snapshots, thumbnails, recordings and downloads write files under LocalFileManager paths and day
 * folders, and the album commands scan those files and group them by day. Each message handled
 * while running ends in finishCmd, which hands the uid, code and an optional result to the live
 * registered DevcieCmdCallback listeners.
 */
package com.dalsalix.bean.device;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tutk.IOTC.CountDownThread;
import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.utils.video.videoUtils;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.bean.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * Relies on CountDownThread for the inherited isRunning flag and the start/stop lifecycle; every
 * command runs on this thread's looper, in queue order.
 */
public class DeviceConnectionCmdThread extends CountDownThread {
    public static final String TAG = "DeviceConnectionCmdThread";

    /**
     * These are the Message "what" codes, one per command. handleMessage compares against them and
     * listeners get them back as msgWhat, so the values must stay distinct.
     */
    public static final int DEVICECONNECTIONCMDTHREAD_START_LIVESHOW = 1;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_LIVESHOW = 2;
    public static final int DEVICECONNECTIONCMDTHREAD_START_LISTENING = 3;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_LISTENING = 4;
    public static final int DEVICECONNECTIONCMDTHREAD_CONNECT = 5;
    public static final int DEVICECONNECTIONCMDTHREAD_DISCONNECT = 6;
    public static final int DEVICECONNECTIONCMDTHREAD_CHANGESTREAM = 7;
    public static final int DEVICECONNECTIONCMDTHREAD_START_TALK = 8;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_TALK = 9;
    public static final int DEVICECONNECTIONCMDTHREAD_SNAPSHOT = 10;
    public static final int DEVICECONNECTIONCMDTHREAD_SAVE_THUMB = 11;
    public static final int DEVICECONNECTIONCMDTHREAD_START_RECORDING = 12;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_RECORDING = 13;
    public static final int DEVICECONNECTIONCMDTHREAD_START_DOWNLOAD = 14;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_DOWNLOAD = 15;
    public static final int DEVICECONNECTIONCMDTHREAD_START_PLAYBACK = 16;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_PLAYBACK = 17;
    public static final int DEVICECONNECTIONCMDTHREAD_PAUSE_PLAYBACK = 18;
    public static final int DEVICECONNECTIONCMDTHREAD_RESUME_PLAYBACK = 19;
    public static final int DEVICECONNECTIONCMDTHREAD_SEEK_PLAYBACK = 20;
    public static final int DEVICECONNECTIONCMDTHREAD_SNAPSHOT_PLAYBACK = 21;
    public static final int DEVICECONNECTIONCMDTHREAD_GET_ALL_LACALALBUM_DATA = 22;
    public static final int DEVICECONNECTIONCMDTHREAD_GET_DEVICE_LACALALBUM_PICTURE = 23;
    public static final int DEVICECONNECTIONCMDTHREAD_GET_DEVICE_LACALALBUM_RECORD = 24;
    public static final int DEVICECONNECTIONCMDTHREAD_REVERT_TO_CLOUD_PASSWORD = 25;
    public static final int DEVICECONNECTIONCMDTHREAD_GET_ALL_LACALALBUM_RECORD_PICTURE = 26;
    public static final int DEVICECONNECTIONCMDTHREAD_START_LISTENING_PLAYBACK = 27;
    public static final int DEVICECONNECTIONCMDTHREAD_STOP_LISTENING_PLAYBACK = 28;

    /**
     * Pseudo-uid used by getAllLocalAlbumData. handleMessage reaches the whole-album branch with
     * it only when no device is registered under this uid.
     */
    public static final String DEVICECONNECTIONCMDTHREAD_UID_ALL = "ALL";
    /**
     * Day-folder pattern of eight digits: four for the year, then two each for month and day.
     */
    public static final String DIR_DATE_FORMAT = "yyyyMMdd";
    /**
     * Created inside run() on this thread's looper and null until then. That is why the enqueue
     * methods wait for it and dequeue returns early.
     */
    private ConnectionHandler handler;
    /**
     * Only stored and returned here; handleMessage never posts to it.
     */
    Handler mainThreadHandler;

    /**
     * Wall-clock millis taken when START_RECORDING runs.
     */
    private long beginRecordingTime;
    /**
     * Path of the file opened by START_RECORDING, which STOP_RECORDING reads and then clears.
     * volatile makes a write from one thread visible to reads from any other.
     */
    private volatile String recordingFilePath;
    /**
     * Carries out REVERT_TO_CLOUD_PASSWORD for a device uid.
     */
    DeviceUtils deviceUtils = new DeviceUtils();

    /**
     * Listeners notified by finishCmd after each command. Entries are held as WeakReferences, so a
     * listener must be kept alive elsewhere to keep receiving results.
     */
    private ListenerRegister<DevcieCmdCallback> devcieCmdCallbackListenerRegister = new ListenerRegister<>();

    /**
     * Package-private, so only classes in this package can create the thread.
     */
    DeviceConnectionCmdThread() {
    }

    /**
     * Callers register a DevcieCmdCallback here to receive each command's uid, code and result
     * from finishCmd.
     */
    public ListenerRegister<DevcieCmdCallback> getDevcieCmdCallbackListenerRegister() {
        return devcieCmdCallbackListenerRegister;
    }

    /**
     * Leaves arg1 at 0, which handleMessage maps to device.start() with no connect type.
     */
    public void connect(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_CONNECT);
    }

    /**
     * connectType travels in arg1. A value of 0 behaves like connect(uid), because handleMessage
     * treats 0 as no type.
     */
    public void connect(String uid, int connectType) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_CONNECT, connectType);
    }

    /**
     * Removes a connect that is still waiting in the queue; one already being handled is not
     * affected.
     */
    public void cancelConnect(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_CONNECT);
    }

    public void disconnect(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_DISCONNECT);
    }

    /**
     * delay is in ms. Until it fires, cancelDisconnect can remove it, e.g. a disconnect queued
     * with delay 5000 can still be revoked 4000 ms later.
     */
    public void disconnectDelay(String uid, int delay) {
        enqueueDelay(uid, DEVICECONNECTIONCMDTHREAD_DISCONNECT, delay);
    }

    public void cancelDisconnect(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_DISCONNECT);
    }


    public void startLiveShow(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_LIVESHOW);
    }

    /**
     * CHANGESTREAM stops the live show and restarts the stream at the quality held in the device's
     * play state, so that quality must be set before calling.
     */
    public void changeStream(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_CHANGESTREAM);
    }

    public void cancelStartLiveShow(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_LIVESHOW);
    }


    /**
     * Queues the same STOP_LIVESHOW command as stopLiveShow; handleMessage does not tell the two
     * apart.
     */
    public void stopLiveShowRemainMonitor(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_LIVESHOW);
    }

    /**
     * Removes nothing from the queue, so a START_LIVESHOW still pending for this uid runs before
     * this stop. Use cancelStartLiveShow to drop it.
     */
    public void stopLiveShow(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_LIVESHOW);
    }

    public void cancelStopLiveShow(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_STOP_LIVESHOW);
    }


    /**
     * Sends no bundle, so handleMessage reads channel 0: Message.getData returns an empty Bundle,
     * and getInt on a missing key gives 0.
     */
    public void startListening(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_LISTENING);
    }
    /**
     * Queues a separate code for playback listening, which handleMessage routes to
     * device.startPlaybackListening().
     */
    public void startListeningPlayback(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_LISTENING_PLAYBACK);
    }

    //start listening with the channel passed in the message data
    public void startListening(String uid,int channel){
        // The "channel" key is read by handleMessage in the START_LISTENING branch. Both
        // startListening overloads use the same code, so one replaces the other while pending.
        Bundle bundle = new Bundle();
        bundle.putInt("channel",channel);
        enqueue(uid,DEVICECONNECTIONCMDTHREAD_START_LISTENING,bundle);
    }
    /**
     * Removes both the live and the playback listening starts pending for this uid.
     */
    public void cancelStartListening(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_LISTENING);
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_LISTENING_PLAYBACK);
    }


    public void stopListening(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_LISTENING);
    }

    public void cancelStopListening(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_STOP_LISTENING);
    }

    public void startTalk(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_TALK);
    }

    public void cancelStartTalk(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_TALK);
    }

    public void stopTalk(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_TALK);
    }

    public void cancelStopTalk(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_STOP_TALK);
    }


    /**
     * The handler saves each non-null channel bitmap and posts a toast with the outcome; listeners
     * get a Boolean result.
     */
    public void saveSnapshot(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_SNAPSHOT);
    }

    public void cancelSaveSanpshot(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_SNAPSHOT);
    }


    /**
     * The handler writes a thumbnail image and a raw YUV copy per channel, then refreshes the
     * device's view state.
     */
    public void saveThumb(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_SAVE_THUMB);
    }

    public void cancelSaveThumb(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_SAVE_THUMB);
    }


    /**
     * The file path is chosen when the command runs, in today's folder. stopRecording later takes
     * its thumbnail from that file.
     */
    public void startRecording(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_RECORDING);
    }

    public void cancelStartRecording(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_RECORDING);
    }


    /**
     * Listeners get true only if a thumbnail could be made from the recording within the retry
     * window.
     */
    public void stopRecording(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_RECORDING);
    }

    public void cancelStopRecording(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_STOP_RECORDING);
    }

    /**
     * startTime, endTime and recordType are read back in handleMessage. startTime also picks the
     * day folder the download goes into.
     */
    public void startDownloadRecord(String uid, long startTime, long endTime, int recordType) {
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("recordType", recordType);
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_DOWNLOAD, bundle);
    }


    public void cancelStartDownloadRecord(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_DOWNLOAD);
    }


    public void stopDownloadRecord(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_DOWNLOAD);
    }

    public void cancelStopDownloadRecord(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_STOP_DOWNLOAD);
    }


    /**
     * Uses the same bundle keys as startDownloadRecord. isSeekingPlayback reports true while such
     * a start is still queued.
     */
    public void startPlayback(String uid, long startTime, long endTime, int recordType) {
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("recordType", recordType);
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_START_PLAYBACK, bundle);
    }

    /**
     * delay is in ms. stopPlayback removes a delayed start that has not fired yet.
     */
    public void startPlayback(String uid, long startTime, long endTime, int recordType, int delay) {
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        bundle.putInt("recordType", recordType);
        enqueueDelay(uid, DEVICECONNECTIONCMDTHREAD_START_PLAYBACK, bundle, delay);
    }

    /**
     * Removing the pending start first keeps a queued or delayed start from running after the stop
     * and restarting playback.
     */
    public void stopPlayback(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_PLAYBACK);
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_PLAYBACK);
    }

    /**
     * Performs the same queue operations as stopPlayback.
     */
    public void stopPlaybackRemainMonitor(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_START_PLAYBACK);
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_STOP_PLAYBACK);
    }

    public void pausePlayback(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_PAUSE_PLAYBACK);
    }

    /**
     * delay is in ms; cancelPausePlayback removes the pause before it fires.
     */
    public void pausePlaybackDelay(String uid, int delay) {
        enqueueDelay(uid, DEVICECONNECTIONCMDTHREAD_PAUSE_PLAYBACK, delay);
    }

    public void cancelPausePlayback(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_PAUSE_PLAYBACK);
    }

    public void cancelSeekPlayback(String uid) {
        dequeue(uid, DEVICECONNECTIONCMDTHREAD_SEEK_PLAYBACK);
    }

    public void resumePlayback(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_RESUME_PLAYBACK);
    }


    /**
     * Debounces seeks: each call removes the pending seek and queues a new one 100 ms out. Calls
     * made at 0, 50 and 90 ms therefore seek once, to the third value, at about 190 ms.
     */
    public void seekPlayback(String uid, int toTime, int duration) {
        cancelSeekPlayback(uid);
        Bundle bundle = new Bundle();
        bundle.putInt("toTime", toTime);
        bundle.putInt("duration", duration);
        enqueueDelay(uid, DEVICECONNECTIONCMDTHREAD_SEEK_PLAYBACK, bundle, 100);
    }


    /**
     * startTime and recordType name the output file and its day folder. The handler skips the
     * capture when that file already exists.
     */
    public void savePlaybackSnapshot(String uid, long startTime, int recordType) {
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putInt("recordType", recordType);
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_SNAPSHOT_PLAYBACK, bundle);
    }

    /**
     * Uses the ALL pseudo-uid; the result is one list item per device with its picture and video
     * counts.
     */
    public void getAllLocalAlbumData() {
        enqueue(DEVICECONNECTIONCMDTHREAD_UID_ALL, DEVICECONNECTIONCMDTHREAD_GET_ALL_LACALALBUM_DATA);
    }

    /**
     * The result is a list of per-day picture groups for this uid.
     */
    public void getDeviceLocalAlbumPicture(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_GET_DEVICE_LACALALBUM_PICTURE);
    }

    /**
     * The result is a list of per-day video groups for this uid.
     */
    public void getDeviceLocalAlbumRecord(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_GET_DEVICE_LACALALBUM_RECORD);
    }

    /**
     * handleMessage runs this command after the per-device branches whatever the uid holds, so the
     * lowercase "all" only takes part in the device lookup.
     */
    public void getAllLocalAlbumRecordAndPicture() {
        enqueue("all", DEVICECONNECTIONCMDTHREAD_GET_ALL_LACALALBUM_RECORD_PICTURE);
    }

    /**
     * Runs DeviceUtils on the looper thread; listeners get a null result.
     */
    public void revert2CloudPassword(String uid) {
        enqueue(uid, DEVICECONNECTIONCMDTHREAD_REVERT_TO_CLOUD_PASSWORD);
    }


    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public void setMainThreadHandler(Handler mainThreadHandler) {
        this.mainThreadHandler = mainThreadHandler;
    }

    /**
     * Quitting the looper makes Looper.loop() in run() return, and Looper.quit also drops any
     * messages still queued. Before run() has created the handler, this only logs.
     */
    public void clear() {
        L.d(TAG, "clear ");
        if (handler != null) {
            handler.getLooper().quit();
            L.d(TAG, "quit");
        }
    }

    /**
     * All enqueue variants share one shape. They do nothing unless the thread is running, sleep in
     * 3 ms steps until run() has set the handler, then replace any pending message with the same
     * code and uid object. This variant carries two ints, in arg1 and arg2.
     */
    public void enqueue(String uid, int cmd, int arg1, int arg2) {
        // While the thread is not running the request is dropped silently and no callback follows.
        if (isRunning) {
            while (isRunning && handler == null) {   //wait until run() has created the handler
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            L.d(TAG, "enqueue %d", cmd);
            // Message.obtain takes a message from the pool, and the looper recycles it after
            // handleMessage returns.
            Message msg = Message.obtain();
            msg.what = cmd;
            msg.obj = uid;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            // Android compares the object argument by reference, so this removal only finds
            // messages queued with the same String instance.
            handler.removeMessages(cmd, uid);
            handler.sendMessage(msg);
            L.d(TAG, "sendMessageDelayed %d", cmd);
        }
    }


    /**
     * Carries arg1 only; connect(uid, connectType) uses it to pass the connect type.
     */
    public void enqueue(String uid, int cmd, int arg1) {
        if (isRunning) {
            while (isRunning && handler == null) {   //wait until run() has created the handler
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG, "enqueue %d", cmd);
            Message msg = Message.obtain();
            msg.what = cmd;
            msg.obj = uid;
            msg.arg1 = arg1;
            handler.removeMessages(cmd, uid);
            handler.sendMessage(msg);
            L.d(TAG, "sendMessageDelayed %d", cmd);
        }
    }


    /**
     * Carries a Bundle for commands with several parameters; handleMessage reads it back with
     * msg.getData().
     */
    public void enqueue(String uid, int cmd, Bundle data) {
        if (isRunning) {
            while (isRunning && handler == null) {   //wait until run() has created the handler
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG, "enqueue %d", cmd);
            Message msg = Message.obtain();
            msg.what = cmd;
            msg.obj = uid;
            msg.setData(data);
            handler.removeMessages(cmd, uid);
            handler.sendMessage(msg);
            L.d(TAG, "sendMessageDelayed %d", cmd);
        }
    }


    /**
     * Carries only the code and uid. A branch that reads a Bundle then sees an empty one.
     */
    public void enqueue(String uid, int cmd) {
        if (isRunning) {
            while (isRunning && handler == null) {   //wait until run() has created the handler
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG, "enqueue %d", cmd);
            Message msg = Message.obtain();
            msg.what = cmd;
            msg.obj = uid;
            handler.removeMessages(cmd, uid);
            handler.sendMessage(msg);
            L.d(TAG, "sendMessageDelayed %d", cmd);
        }
    }

    /**
     * Queues the command delay ms from now. A later enqueue of the same code for the same uid
     * object replaces it before it fires.
     */
    public void enqueueDelay(String uid, int cmd, int delay) {
        if (isRunning) {
            while (isRunning && handler == null) {   //wait until run() has created the handler
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG, "enqueue %d", cmd);
            Message msg = Message.obtain();
            msg.what = cmd;
            msg.obj = uid;
            handler.removeMessages(cmd, uid);
            handler.sendMessageDelayed(msg, delay);
            L.d(TAG, "sendMessageDelayed %d", cmd);
        }
    }


    /**
     * Delayed form with a Bundle, used by seekPlayback and by the delayed startPlayback.
     */
    public void enqueueDelay(String uid, int cmd, Bundle data, int delay) {
        if (isRunning) {
            while (isRunning && handler == null) {   //wait until run() has created the handler
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG, "enqueue %d", cmd);
            Message msg = Message.obtain();
            msg.what = cmd;
            msg.obj = uid;
            msg.setData(data);
            handler.removeMessages(cmd, uid);
            handler.sendMessageDelayed(msg, delay);
            L.d(TAG, "sendMessageDelayed %d", cmd);
        }
    }


    /**
     * Checks for queued seek or start-playback messages for any uid, not just one device. A seek
     * from seekPlayback stays pending for its 100 ms delay.
     */
    public boolean isSeekingPlayback() {
        return handler.hasMessages(DEVICECONNECTIONCMDTHREAD_SEEK_PLAYBACK) ||
                handler.hasMessages(DEVICECONNECTIONCMDTHREAD_START_PLAYBACK);
    }

    /**
     * Returns quietly if run() has not created the handler yet or the thread is not running, so
     * cancelling before start does nothing.
     */
    public void dequeue(String uid, int cmd) {
        if (handler == null || !isRunning) {
            return;
        }
        handler.removeMessages(cmd, uid);
        L.d(TAG, "dequeue %d", cmd);
    }


    /**
     * Calls the base stop first, then clear() quits the looper so that run() can leave
     * Looper.loop().
     */
    @Override
    public void stopThread() {
        super.stopThread();
        clear();
    }

    @Override
    public void startThread() {
        super.startThread();
    }

    /**
     * Prepares a looper on this thread, creates the handler bound to it, and blocks in
     * Looper.loop() until clear() quits it. The while then re-checks isRunning before finish().
     */
    @Override
    public void run() {
        while (isRunning) {
            Looper.prepare();   //prepare a looper for the current thread
            if (handler == null) {
                L.d(TAG, "new SendIOCtlHandler ");
                handler = new ConnectionHandler(Looper.myLooper());
            }
            Looper.loop();
        }
        finish();
    }

    /**
     * Runs each message on this thread's looper, so device calls, file writes and listener
     * callbacks all happen here in queue order.
     */
    public class ConnectionHandler extends Handler {


        public ConnectionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages still queued when the thread stops are dropped here, without calling
            // finishCmd.
            if (!isRunning) {
                L.d(TAG, "handler not running %d", msg.what);
                return;
            }
            Object result = null;
            int cmd = msg.what;
            int msgArg1 = msg.arg1;
            // msg.obj holds the uid String set by an enqueue method.
            String uid = msg.obj.toString();
            // For a uid with no device, every device branch is skipped; only the ALL album command
            // and the all-album command can still run.
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
            if (device != null) {
                if (cmd == DEVICECONNECTIONCMDTHREAD_CONNECT) {
                    // 0 is arg1's default, so connect(uid) and connect(uid, 0) both call start()
                    // with no argument.
                    if (msgArg1 == 0) {
                        device.start();
                    } else {
                        device.start(msgArg1);
                    }
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_DISCONNECT) {
                    device.stop();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_START_LIVESHOW) {
                    // Live view starts at the quality currently held in the device's play state.
                    device.startLiveShow(device.getPlayState().getVideoQualityV());
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_STOP_LIVESHOW) {
                    device.stopLiveShow();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_START_LISTENING) {
                    // channel is 0 when the message carries no bundle, as with
                    // startListening(uid).
                    device.startListening(msg.getData().getInt("channel"));
                }else if (cmd == DEVICECONNECTIONCMDTHREAD_START_LISTENING_PLAYBACK) {
                    device.startPlaybackListening();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_STOP_LISTENING) {
                    device.stopListening();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_CHANGESTREAM) {
                    // Stops the current live show before asking the device for the new stream.
                    device.stopLiveShow();
                    device.changeStream(device.getPlayState().getVideoQualityV());
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_START_TALK) {
                    device.startTalk();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_STOP_TALK) {
                    device.stopTalk();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_SNAPSHOT) {
                    Bitmap[] bitmaps = device.getSnapshot();
                    boolean saved = false;
                    // Counts as a failure when there is no array or both of the first two channels
                    // are empty. The toast is posted to this same looper, so it runs after the
                    // current message finishes.
                    if (bitmaps == null || (bitmaps[0] == null && bitmaps[1] == null)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(App.getContext(), App.getResourceString(R.string.alert_snapshot_failed), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The folder is named for today's date in the yyyyMMdd form, under the
                        // device's monitor-image path.
                        String localTempTimeDate = new SimpleDateFormat(DIR_DATE_FORMAT).format(new Date());
                        // 2: monitor image
                        String filePath = LocalFileManager.getFilePath(device.getUid(), 2) + File.separator + localTempTimeDate;
                        // saveBitmap is placed before "|| saved" so every channel is written even
                        // after an earlier one succeeded. Swapping the operands would skip the
                        // later channels once saved is true.
                        for (int i = 0; i < bitmaps.length; i++) {
                            Bitmap bitmap = bitmaps[i];
                            if (bitmap == null) {
                                continue;
                            }
                            String timeFileName = LocalFileManager.getFileNameWithTime(device.getUid(), 2, i);
                            String mediaFilePath = filePath + File.separator + timeFileName;
                            File dir = new File(filePath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // succeeds if at least one channel was saved
                            saved = saveBitmap(mediaFilePath, bitmap) || saved;
                        }
                        if (saved) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(App.getContext(), App.getResourceString(R.string.success), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(App.getContext(), App.getResourceString(R.string.alert_snapshot_failed), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    // Listeners get a Boolean. It is false in the no-image case too, since saved
                    // never changes there.
                    result = saved;
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_SAVE_THUMB) {
                    // Thumbnails go straight into the thumb path, with no day subfolder.
                    Bitmap[] bitmaps = device.getSnapshot();
                    // The YUV frames are indexed in step with the bitmaps, so yuvFrame[i] goes
                    // with bitmaps[i].
                    byte[][] yuvFrame = device.getSnapshotYuv();
                    for (int i = 0; i < bitmaps.length; i++) {
                        Bitmap bitmap = bitmaps[i];
                        if (bitmap == null) {
                            continue;
                        }
                        // 0: thumb
                        String filePath = LocalFileManager.getFilePath(device.getUid(), 0);

                        String thumbTimeFileName = LocalFileManager.getFileNameWithTime(device.getUid(), 0, i);
                        // The raw frame bytes go next to the image, under the same name plus
                        // ".yuv".
                        String yuvFile = filePath + File.separator + thumbTimeFileName + ".yuv";

                        // A failed YUV write is only logged, or silently ignored for non-IO
                        // errors, and the image is still saved.
                        FileOutputStream legacyYuvFile = null;
                        try {
                            legacyYuvFile = new FileOutputStream(yuvFile);
                            legacyYuvFile.write(yuvFrame[i]);
                            legacyYuvFile.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {

                        }

                        String mediaFilePath = filePath + File.separator + thumbTimeFileName;
                        // The image is written to a ".tmp" file and then renamed over the target,
                        // so the final name only ever holds a fully written file. It is briefly
                        // absent between the delete and the rename.
                        String mediaFilePathTmp = mediaFilePath + ".tmp";
                        File f = new File(mediaFilePathTmp);
                        // deleteOnExit removes the temp file when the process exits if the rename
                        // never moved it.
                        f.deleteOnExit();
                        saveBitmap(mediaFilePathTmp, bitmap);
                        File targetF = new File(mediaFilePath);
                        if (targetF.exists()) {
                            targetF.delete();
                        }
                        f.renameTo(targetF);

                        // Looks up the Device view model for the same uid and refreshes its view
                        // state after each channel's thumbnail.
                        DeviceManager.getDeviceByUid(device.getUid()).refreshViewState();

                    }
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_START_RECORDING) {

                    // Manual recordings go under the type 3 path, in today's yyyyMMdd folder.
                    String localTempTimeDate = new SimpleDateFormat(DIR_DATE_FORMAT).format(new Date());
                    // 3: manual record
                    String filePath = LocalFileManager.getFilePath(device.getUid(), 3) + File.separator + localTempTimeDate;
                    File dir = new File(filePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String timeFileName = LocalFileManager.getFileNameWithTime(device.getUid(), 3, 0);
                    String mediaFilePath = filePath + File.separator + timeFileName;
                    // The path and start time are stored before the device starts writing, so
                    // STOP_RECORDING knows which file to take the thumbnail from.
                    recordingFilePath = mediaFilePath;
                    beginRecordingTime = System.currentTimeMillis();

                    device.startRecording(mediaFilePath);


                } else if (cmd == DEVICECONNECTIONCMDTHREAD_STOP_RECORDING) {
                    device.stopRecording();
                    // Captures the path and clears the field, so a second stop finds null and
                    // reports false without touching any file.
                    String currentRecordingFilePath = recordingFilePath;

                    recordingFilePath = null;
                    if (currentRecordingFilePath != null) {

                        Bitmap bitmap = null;
                        String mediaFilePath = currentRecordingFilePath + ".jpg";

                        // The loop below checks up to 3 times and sleeps 300 ms after each miss,
                        // including the last, so a file that never yields a thumbnail costs about
                        // 900 ms.
                        File file = new File(currentRecordingFilePath);
                        // wait for the recorded file to become readable before taking its thumbnail
                        for (long trycount = 3; trycount > 0; trycount--) {
                            if (file.exists() && file.isFile() && new File(currentRecordingFilePath).exists()) {
                                bitmap = videoUtils.thumb(currentRecordingFilePath);
                                result = bitmap;
                            }
                            if (result != null) {
                                break;
                            }
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // On success the thumbnail is saved next to the recording as "<recording
                        // path>.jpg" and listeners get true. Otherwise the recording file is
                        // deleted and they get false.
                        if (result != null) {
                            BitmapUtils.saveBitmap(bitmap, mediaFilePath);
                            result = true;
                        } else {
                            file.delete();
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_START_DOWNLOAD) {
                    long start = msg.getData().getLong("startTime");
                    long end = msg.getData().getLong("endTime");
                    int recordType =  msg.getData().getInt("recordType");
                    // The day folder comes from the record's start time, not from today, so a
                    // record from an earlier day lands in that day's folder.
                    String localTempTimeDate = new SimpleDateFormat(DIR_DATE_FORMAT).format(new Date(start));
                    // 4: download
                    String mediaFilePath = LocalFileManager.getFilePath(device.getUid(), 4) + File.separator + localTempTimeDate + File.separator;
                    // This form of the name builder takes the start time and record type instead
                    // of a channel index.
                    String timeFileName = LocalFileManager.getFileNameWithTime(device.getUid(), 4, start,recordType);
                    File f = new File(mediaFilePath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    device.getDeviceAction().startDownloadRecording(start, end,recordType, mediaFilePath, timeFileName, null);
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_STOP_DOWNLOAD) {
                    device.getDeviceAction().stopDownloadRecording(null);
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_START_PLAYBACK) {
                    long start = msg.getData().getLong("startTime");
                    long end = msg.getData().getLong("endTime");
                    int recordType = msg.getData().getInt("recordType");
                    // Playback parameters come from the bundle written by startPlayback.
                    device.startPlayback(start, end,recordType);
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_STOP_PLAYBACK) {
                    // Both stopPlayback and stopPlaybackRemainMonitor end in this call.
                    device.stopPlayback2();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_PAUSE_PLAYBACK) {
                    device.pausePlayback();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_RESUME_PLAYBACK) {
                    device.resumePlayback();
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_SEEK_PLAYBACK) {
                    int newtime = msg.getData().getInt("toTime");
                    int duration = msg.getData().getInt("duration");
                    // toTime and duration arrive unchanged from seekPlayback.
                    device.seekPlayback(newtime, duration);
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_SNAPSHOT_PLAYBACK) {
                    long start = msg.getData().getLong("startTime");
                    int recordType = msg.getData().getInt("recordType");

                    String localTempTimeDate = new SimpleDateFormat(DIR_DATE_FORMAT).format(new Date(start));
                    // 1: playback image
                    String filePath = LocalFileManager.getFilePath(device.getUid(), 1) + File.separator + localTempTimeDate;
                    File fdir = new File(filePath);
                    if (!fdir.exists()) {
                        fdir.mkdirs();
                    }
                    String timeFileName = LocalFileManager.getFileNameWithTime(device.getUid(), 1, start,recordType);
                    String mediaFilePath = filePath + File.separator + timeFileName;
                    result = !new File(mediaFilePath).exists();
                    // An existing file is kept, so a repeated snapshot of the same start time and
                    // type captures nothing new. Only channel 0 of the playback snapshot is saved.
                    if (!new File(mediaFilePath).exists()) {
                        Bitmap[] bitmaps = device.getPlaybackSnapshot();
                        if (bitmaps != null && bitmaps[0] != null) {
                            saveBitmap(mediaFilePath, bitmaps[0]);
                        }
                    }
                    // Listeners get "start|recordType|path" whether or not a file was just
                    // written; e.g. start 5000 and recordType 1 give "5000|1|" followed by the
                    // file path.
                    result = start + "|" + recordType + "|" + mediaFilePath;
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_GET_DEVICE_LACALALBUM_PICTURE) {
                    result = loadDeviceAlbumPictureData(uid);
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_GET_DEVICE_LACALALBUM_RECORD) {
                    result = loadDeviceAlbumRecordData(uid);
                } else if (cmd == DEVICECONNECTIONCMDTHREAD_REVERT_TO_CLOUD_PASSWORD) {
                    deviceUtils.revertToCloudPassword(device.getUid());
                }

            } else if (uid.equals(DEVICECONNECTIONCMDTHREAD_UID_ALL)) {
                // Reached only when no device matched, and only with the ALL pseudo-uid.
                if (cmd == DEVICECONNECTIONCMDTHREAD_GET_ALL_LACALALBUM_DATA) {
                    result = getLocalAlbumData();
                }
            }
            // Checked outside the device branches, so this runs whether or not the uid matched a
            // device.
            if (cmd == DEVICECONNECTIONCMDTHREAD_GET_ALL_LACALALBUM_RECORD_PICTURE) {
                result = loadAllAlbumRecordAndPictureData();
            }
            // Every message that passes the running check reaches here; commands that produce
            // nothing report a null result.
            finishCmd(uid, cmd, result);

        }

        /**
         * Walks the listener list by index and removes entries whose referent was collected or is
         * a destroyed Activity. The rest get doFinishCmd on this looper thread, not on the main
         * thread.
         */
        private void finishCmd(String uid, int msgWhat, Object result) {
            List<WeakReference<DevcieCmdCallback>> listenerList = devcieCmdCallbackListenerRegister.getListeners();
            for (int i = 0; i < listenerList.size(); i++) {
                WeakReference<DevcieCmdCallback> listener = listenerList.get(i);
                DevcieCmdCallback callback = listener.get();
                if (callback == null || (callback instanceof Activity && ((Activity) callback).isDestroyed())) {
                    //remove the disabled listener
                    listenerList.remove(i);
                    // Steps back so the element shifted into slot i after the removal is not
                    // skipped.
                    i--;
                } else {
                    callback.doFinishCmd(uid, msgWhat, result);
                }

            }
        }


        /**
         * Returns true only when bitmap is non-null and BitmapUtils.saveBitmap returns true
         * without throwing. ret holds the opposite, so a null bitmap, a false return or an
         * exception all give false.
         */
        private boolean saveBitmap(String filePath, Bitmap bitmap) {
            boolean ret = true;
            if (bitmap != null) {

                try {
                    // BitmapUtils takes the bitmap first and the path second, the reverse of this
                    // method.
                    ret = !(BitmapUtils.saveBitmap(bitmap, filePath));

                } catch (Exception e) {
                    ret = true;
                }
            }
            return !ret;
        }

        /**
         * Builds one item per device from DeviceManager, titled with its nickname. The description
         * is the tips_folder_desc format filled with the picture count, then the video count.
         */
        private List<ListItem> getLocalAlbumData() {
            List<ListItem> items = new ArrayList<>();
            List<Device> devices = DeviceManager.getAllDevice();
            for (Device device : devices) {
                String desc = String.format(App.getResourceString(R.string.tips_folder_desc), getImageCount(device.getUid()), getVideoCount(device.getUid()));
                ListItem localAlbumItem = ListItemFactory.createLocalAlbumItem()
                        .setTitleLiveData(device.getNickName())
                        .setUid(device.getUid())
                        .setDescValue(desc);
                items.add(localAlbumItem);
            }
            return items;
        }

        private int getImageCount(String uid) {
            return LocalFileManager.getImageList(uid).size();
        }

        private int getVideoCount(String uid) {
            List<String> paths = LocalFileManager.getVideoList(uid);
            return paths.size();
        }

        /**
         * Counts ".mp4" files one level down: only files inside subfolders of path are counted,
         * not files directly in it.
         */
        private int geVideoCountByPath(String path) {
            int totalCount = 0;
            File[] files = new File(path).listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    totalCount += f.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".mp4");
                        }
                    }).length;
                }
            }

            return totalCount;
        }

        /**
         * The type codes match those in handleMessage: 2 for monitor images, 4 for downloads and 3
         * for manual recordings.
         */
        private String getImagesPath(String uid) {
            return LocalFileManager.getFilePath(uid, 2);
        }

        private String getDownloadSDCardVideosPath(String uid) {
            return LocalFileManager.getFilePath(uid, 4);
        }

        private String getManuallyRecordVideosPath(String uid) {
            return LocalFileManager.getFilePath(uid, 3);
        }

        /**
         * Groups the device's pictures by day (yyyy/MM/dd) taken from the file name. A name that
         * splits on "_" into two parts carries a 17-digit time with milliseconds before the
         * extension. A three-part name carries a 14- or 17-digit time in the middle part. Any other
         * shape, or a time that fails to parse, is left out. Groups follow Hashtable order, which
         * is unspecified, so they are not sorted by date.
         */
        private List<ListItem> loadDeviceAlbumPictureData(String uid) {
            List<ListItem> items = new ArrayList<>();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddhhmmss");
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");


            List<String> images = LocalFileManager.getImageList(uid);
            Hashtable<String, List<String>> pathNameHashTable = new Hashtable<>();
            for (String fullPath : images) {
                String[] splitPath = fullPath.split(File.separator);
                String[] splitFileName = splitPath[splitPath.length - 1].split("_");
                String date = null;
                if (splitFileName.length == 2) {
                    //<uid>_<time>.<ext>
                    String datestr = splitFileName[1].split("\\.")[0];
                    try {
                        Date d = simpleDateFormat.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (splitFileName.length == 3) {
                    //<uid>_<time>_<index>.<ext>
                    String datestr = splitFileName[1];
                    try {
                        Date d = datestr.length() == 17 ? simpleDateFormat.parse(datestr) : simpleDateFormat2.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (date != null) {
                    // Each day becomes a key. The first file of a day creates its list, and later
                    // files of that day are appended in image-list order.
                    if (!pathNameHashTable.containsKey(date)) {
                        pathNameHashTable.put(date, new ArrayList<String>());
                    }
                    pathNameHashTable.get(date).add(fullPath);
                }
            }

            Enumeration<String> enumeration = pathNameHashTable.keys();
            while (enumeration.hasMoreElements()) {
                String date = enumeration.nextElement();
                DeviceAlbumGroupListItem groupItem = ListItemFactory.createDeviceAlbumGroupItem()
                        .setDateLiveData(date)
                        .setType(0)
                        .addFileList(pathNameHashTable.get(date));
                items.add(groupItem);
            }

            return items;
        }

        /**
         * Groups by day like loadDeviceAlbumPictureData, but over the uid's video list and with
         * group type 1. Two-part names parse only with the 17-digit millisecond pattern,
         * three-part names with the 17- or 14-digit one chosen by length. Other names and failed
         * parses are dropped, and the groups come out unsorted.
         */
        private List<ListItem> loadDeviceAlbumRecordData(String uid) {
            List<ListItem> items = new ArrayList<>();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddhhmmss");
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");


            List<String> images = LocalFileManager.getVideoList(uid);
            Hashtable<String, List<String>> pathNameHashTable = new Hashtable<>();
            for (String fullPath : images) {
                String[] splitPath = fullPath.split(File.separator);
                String[] splitFileName = splitPath[splitPath.length - 1].split("_");
                String date = null;
                if (splitFileName.length == 2) {
                    //<uid>_<time>.<ext>
                    String datestr = splitFileName[1].split("\\.")[0];
                    try {
                        Date d = simpleDateFormat.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (splitFileName.length == 3) {
                    //<uid>_<time>_<index>.<ext>
                    String datestr = splitFileName[1];
                    try {
                        Date d = datestr.length() == 17 ? simpleDateFormat.parse(datestr) : simpleDateFormat2.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (date != null) {
                    if (!pathNameHashTable.containsKey(date)) {
                        pathNameHashTable.put(date, new ArrayList<String>());
                    }
                    pathNameHashTable.get(date).add(fullPath);
                }
            }

            Enumeration<String> enumeration = pathNameHashTable.keys();
            while (enumeration.hasMoreElements()) {
                String date = enumeration.nextElement();
                // Type 1 here, where the picture groups use 0.
                DeviceAlbumGroupListItem groupItem = ListItemFactory.createDeviceAlbumGroupItem()
                        .setDateLiveData(date)
                        .setType(1)
                        .addFileList(pathNameHashTable.get(date));
                items.add(groupItem);
            }

            return items;
        }

        /**
         * Merges the picture and video lists fetched with a null uid into one set of day groups.
         * Unlike the per-device loaders, two-part names here accept both 14- and 17-digit times,
         * and the groups are sorted newest day first.
         */
        private List<ListItem> loadAllAlbumRecordAndPictureData() {
            List<ListItem> items = new ArrayList<>();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddhhmmss");
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");


            List<String> images = LocalFileManager.getImageList(null);
            List<String> videos = LocalFileManager.getVideoList(null);
            Hashtable<String, List<String>> pathNameHashTable = new Hashtable<>();
            for (String fullPath : images) {
                String[] splitPath = fullPath.split(File.separator);
                String[] splitFileName = splitPath[splitPath.length - 1].split("_");
                String date = null;
                if (splitFileName.length == 2) {
                    //<uid>_<time>.<ext>
                    String datestr = splitFileName[1].split("\\.")[0];
                    try {
                        Date d = datestr.length() == 17 ? simpleDateFormat.parse(datestr) : simpleDateFormat2.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (splitFileName.length == 3) {
                    //<uid>_<time>_<index>.<ext>
                    String datestr = splitFileName[1];
                    try {
                        Date d = datestr.length() == 17 ? simpleDateFormat.parse(datestr) : simpleDateFormat2.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (date != null) {
                    if (!pathNameHashTable.containsKey(date)) {
                        pathNameHashTable.put(date, new ArrayList<String>());
                    }
                    pathNameHashTable.get(date).add(fullPath);
                }
            }

            // Videos join the same day keys as pictures, so one group can hold both kinds of file.
            for (String fullPath : videos) {
                String[] splitPath = fullPath.split(File.separator);
                String[] splitFileName = splitPath[splitPath.length - 1].split("_");
                String date = null;
                if (splitFileName.length == 2) {
                    //<uid>_<time>.<ext>
                    String datestr = splitFileName[1].split("\\.")[0];
                    try {
                        Date d = datestr.length() == 17 ? simpleDateFormat.parse(datestr) : simpleDateFormat2.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (splitFileName.length == 3) {
                    //<uid>_<time>_<index>.<ext>
                    String datestr = splitFileName[1];
                    try {
                        Date d = datestr.length() == 17 ? simpleDateFormat.parse(datestr) : simpleDateFormat2.parse(datestr);
                        date = f.format(d);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (date != null) {
                    if (!pathNameHashTable.containsKey(date)) {
                        pathNameHashTable.put(date, new ArrayList<String>());
                    }
                    pathNameHashTable.get(date).add(fullPath);
                }
            }

            Enumeration<String> enumeration = pathNameHashTable.keys();
            while (enumeration.hasMoreElements()) {
                String date = enumeration.nextElement();
                // Every merged group uses type 0, whether it holds pictures, videos or both.
                DeviceAlbumGroupListItem groupItem = ListItemFactory.createDeviceAlbumGroupItem()
                        .setDateLiveData(date)
                        .setType(0)
                        .addFileList(pathNameHashTable.get(date));
                items.add(groupItem);
            }

            // newest date first
            items.sort(new Comparator<ListItem>() {
                @Override
                public int compare(ListItem o1, ListItem o2) {
                    // The casts hold because every item added above is a DeviceAlbumGroupListItem.
                    DeviceAlbumGroupListItem item1 = (DeviceAlbumGroupListItem) o1;
                    DeviceAlbumGroupListItem item2 = (DeviceAlbumGroupListItem) o2;
                    String str1 = item1.getDateLiveData().getPendingData();
                    String str2 = item2.getDateLiveData().getPendingData();
                    // Dates are parsed again from the "yyyy/MM/dd" labels, and the later day gets
                    // -1 so it sorts first. E.g. times 200 and 100 compare to -1, placing the 200
                    // group ahead.
                    long time1 = DateUtil.getDateFromString(str1, "yyyy/MM/dd").getTime();
                    long time2 = DateUtil.getDateFromString(str2, "yyyy/MM/dd").getTime();
                    if (time1 > time2) {
                        return -1;
                    } else if (time1 < time2) {
                        return 1;
                    }
                    return 0;
                }
            });

            return items;
        }


    }

    /**
     * Implemented by listeners registered through getDevcieCmdCallbackListenerRegister. result is
     * null, a Boolean, a String or a List of ListItem depending on msgWhat, as set in
     * handleMessage.
     */
    public interface DevcieCmdCallback {
        /**
         * Called on the command thread, so implementations that touch Android views must switch to
         * the main thread themselves.
         */
        void doFinishCmd(String uid, int msgWhat, Object result);
    }


}
