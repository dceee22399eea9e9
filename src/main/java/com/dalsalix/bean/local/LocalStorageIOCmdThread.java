/*
 * Runs local file work on one background looper thread: callers enqueue Android Messages for
 * single or batch file copies, copies of images or videos into the shared MediaStore collections,
 * delayed tagged events and record thumbnail lookups. The ConnectionHandler on that thread runs
 * each message in arrival order. It reports to every registered StorageCmdCallback through notify,
 * sending a BEGIN phase, then any PROCESS phases with progress, then a FINISH phase with a result.
 * Enqueue methods wait until run() has created the handler, so the thread must be started first,
 * and stopThread quits the looper so run() can end.
 */
package com.dalsalix.bean.local;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tutk.IOTC.CountDownThread;
import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.bean.device.ListenerRegister;
import com.dalsalix.commonlib.R;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.video.videoUtils;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.bean.Device;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class LocalStorageIOCmdThread extends CountDownThread {
    public static final String TAG = "LocalStorageIOCmdThread";

    /**
     * Phase values passed as the third argument of StorageCmdCallback.doCmd: BEGIN before a
     * command runs, PROCESS for each progress step, FINISH after it ends.
     */
    public static final int LOCALSTORAGEIO_BEGIN = 1;
    public static final int LOCALSTORAGEIO_PROCESS = 2;
    public static final int LOCALSTORAGEIO_FINISH = 3;

    /**
     * Type values set on the album group items built by the picture and record loaders.
     */
    public static final int ALBUM_TYPE_PIC = 0;
    public static final int ALBUM_TYPE_RECORD = 1;


    /**
     * Command codes used as Message.what and handed back unchanged as the cmd argument of doCmd.
     */
    public static final int LOCALSTORAGEIOCMDTHREAD_COPY_FILE =1;
    public static final int LOCALSTORAGEIOCMDTHREAD_COPY_FILE_MUTIPLE =2;
    public static final int LOCALSTORAGEIOCMDTHREAD_BACKGROUP_PROCESS=3;
    public static final int LOCALSTORAGEIOCMDTHREAD_RECORD_LOAD_THUMB=4;
    public static final int LOCALSTORAGEIOCMDTHREAD_COPY_IMAGES_2_DCIM=5;
    public static final int LOCALSTORAGEIOCMDTHREAD_COPY_VIDEOS_2_DCIM=6;


    /**
     * Created on the looper thread inside run(), so it stays null for a short time after
     * startThread; every enqueue method polls for it before sending.
     */
    private ConnectionHandler handler;
    /**
     * notify reads these listeners back as WeakReference entries and drops any whose target is
     * gone instead of calling it.
     */
    private ListenerRegister<StorageCmdCallback> callbackListenerRegister = new ListenerRegister();
    Handler mainThreadHandler;

    public ListenerRegister<StorageCmdCallback> getCallbackListenerRegister() {
        return callbackListenerRegister;
    }


    /**
     * Both paths travel in the Bundle; the source path is also the Message obj, which becomes the
     * event tag and lets enqueue drop a still-pending copy carrying that same obj.
     */
    public void copyFile(String form, String dest) {
        //发送command
        Bundle bundle = new Bundle();
        bundle.putString("from", form);
        bundle.putString("dest", dest);
        enqueue(LOCALSTORAGEIOCMDTHREAD_COPY_FILE, form, bundle);
    }

    /**
     * Each array is joined with ',' here and split on ',' again in the handler, so no path may
     * contain a comma or sources and destinations go out of step. The joined source string is the
     * tag reported with BEGIN and FINISH.
     */
    public void copyFiles(String[] form, String[] dest) {
        //发送command
        Bundle bundle = new Bundle();
        String s1 =  TextUtils.join(",", form);
        String s2 =  TextUtils.join(",", dest);
        bundle.putString("from", s1);
        bundle.putString("dest", s2);
        enqueue(LOCALSTORAGEIOCMDTHREAD_COPY_FILE_MUTIPLE, s1, bundle);
    }

    /**
     * Same comma-joined form as copyFiles; the MediaStore chooses where each file lands, so only
     * sources are sent.
     */
    public void copyImages2DCIM(String[] form) {
        //发送command
        Bundle bundle = new Bundle();
        String s1 =  TextUtils.join(",", form);
        bundle.putString("from", s1);
        enqueue(LOCALSTORAGEIOCMDTHREAD_COPY_IMAGES_2_DCIM, s1, bundle);
    }

    public void copyVideos2DCIM(String[] form) {
        //发送command
        Bundle bundle = new Bundle();
        String s1 =  TextUtils.join(",", form);
        bundle.putString("from", s1);
        enqueue(LOCALSTORAGEIOCMDTHREAD_COPY_VIDEOS_2_DCIM, s1, bundle);
    }

    /**
     * arg1 becomes the event tag when positive, so a caller can tell its events apart.
     * enqueueDelay removes every pending message of this command, so a new call replaces one that
     * has not fired yet.
     */
    public void backgroundProcessDelay(int arg1, Object obj, int delay) {
        //发送command
        enqueueDelay(LOCALSTORAGEIOCMDTHREAD_BACKGROUP_PROCESS, arg1, obj, delay);
    }

    /**
     * Uses enqueueMany, which removes nothing, so several thumbnail requests can wait in the queue
     * at once; the result LiveData gets the path from the looper thread via postValue.
     */
    public void loadRecordThumb(String uid, long startTime, int recordType, MutableLiveData<String> result) {
        //发送command
        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putInt("recordType", recordType);
        bundle.putString("uid", uid);
        enqueueMany(LOCALSTORAGEIOCMDTHREAD_RECORD_LOAD_THUMB, bundle, result);
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public void setMainThreadHandler(Handler mainThreadHandler) {
        this.mainThreadHandler = mainThreadHandler;
    }

    /**
     * Package-private; LocalStorageIOCtrl.getInstance creates it and calls startThread.
     */
    LocalStorageIOCmdThread() {

    }

    /**
     * Quitting the looper makes Looper.loop() in run() return; without it the thread keeps waiting
     * for messages after stopThread.
     */
    public void clear() {
        L.d(TAG, "clear");
        if (handler != null) {
            handler.getLooper().quit();
            L.d(TAG, "quit");
        }
    }


    /**
     * Spins in 3 ms sleeps until run() has created the handler, and returns without sending if the
     * thread is not running. Removing all pending messages of cmd first makes the delay restart: a
     * 500 ms call followed 200 ms later by another 500 ms call fires once, about 700 ms after the
     * first.
     */
    public void enqueueDelay(int cmd, int argc, Object msg, int delay) {
        if (!isRunning)
            return;

        while (isRunning && handler == null) {
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        L.d(TAG, "enqueue %d", cmd);
        Message m = Message.obtain();
        m.what = cmd;
        m.arg1 = argc;
        m.obj = msg;
        handler.removeMessages(cmd);
        handler.sendMessageDelayed(m, delay);
        L.d(TAG, "sendMessageDelayed %d ms:%d", cmd, delay);
    }

    /**
     * Drops every pending message of cmd before sending, so only the latest request of that
     * command waits in the queue.
     */
    public void enqueue(int cmd, Object msg) {
        if (!isRunning)
            return;

        while (isRunning && handler == null) {
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        L.d(TAG, "enqueue %d", cmd);
        Message m = Message.obtain();
        m.what = cmd;
        m.obj = msg;
        handler.removeMessages(cmd);
        handler.sendMessage(m);
        L.d(TAG, "sendMessage %d", cmd);
    }

    /**
     * Unlike the other enqueue methods it removes nothing, so each call adds its own message; obj
     * may be any object, here the LiveData that receives the result.
     */
    public void enqueueMany(int cmd, Bundle bundle, Object msg) {
        if (!isRunning)
            return;

        while (isRunning && handler == null) {
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        L.d(TAG, "enqueue %d", cmd);
        Message m = Message.obtain();
        m.what = cmd;
        m.obj = msg;
        m.setData(bundle);
        handler.sendMessage(m);
        L.d(TAG, "sendMessage %d", cmd);
    }

    /**
     * Removes only pending messages whose what is cmd and whose obj is this msg, so queued
     * requests for other sources stay in place.
     */
    public void enqueue(int cmd, String msg, Bundle bundle) {
        if (!isRunning)
            return;

        while (isRunning && handler == null) {
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        L.d(TAG, "enqueue %d", cmd);
        Message m = Message.obtain();
        m.what = cmd;
        m.obj = msg;
        m.setData(bundle);
        handler.removeMessages(cmd, msg);
        handler.sendMessage(m);
        L.d(TAG, "sendMessage %d", cmd);
    }

    /**
     * Returns quietly when the handler has not been created yet or the thread is not running.
     */
    public void dequeue(int cmd) {
        if (handler == null) {
            return;
        }

        if (!isRunning)
            return;

        L.d(TAG, "dequeue %d", cmd);
        handler.removeMessages(cmd);
    }

    @Override
    public void stopThread() {
        // clear() is needed after the parent stop because run() is blocked in Looper.loop() and
        // only returns once the looper quits.
        super.stopThread();
        clear();
    }

    @Override
    public void startThread() {
        super.startThread();

    }

    @Override
    public void run() {
        while (isRunning) {
            Looper.prepare();
            if (handler == null) {
                L.d(TAG, "new SendIOCtlHandler ");
                handler = new ConnectionHandler(Looper.myLooper());
            }
            Looper.loop();

        }
        finish();
    }


    /**
     * Called on the looper thread, not the main thread, so an implementation that touches views
     * must switch threads itself. cmd is the command code, tag names the request, argc is a phase
     * constant and msg its payload.
     */
    public interface StorageCmdCallback {
         void doCmd(int cmd,String tag, int argc, Object msg);
    }

    public class ConnectionHandler extends Handler {



        public ConnectionHandler(Looper looper) {
            super(looper);
        }

        /**
         * Every message gets BEGIN and FINISH, even one whose code matches no branch. The tag is
         * arg1 as text when arg1 is positive, else the String obj: a background event with arg1 7
         * gets tag "7", a copy gets its source path string, and a thumbnail load, whose obj is a
         * LiveData, gets null.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages still queued after the thread stops running end here with no callback at
            // all.
            if (!isRunning) {
                L.d(TAG, "handler not running %d", msg.what);
                return;
            }
            //handle message
            int cmd = msg.what;
            L.d(TAG, "handleMessage: %d", cmd);
            Object obj = null;
            int argc = msg.arg1;
            String msgStr = null;
            Object msgObj = msg.obj;
            if (msgObj instanceof String) {
                msgStr = (String) msg.obj;
            }
            String tag = argc > 0 ? "" + argc : msgStr;
            notify(cmd, tag, LOCALSTORAGEIO_BEGIN, null);

            // Progress arrays hold {file number from 1, file count, the listener's third int
            // argument, its second int argument}; a single copy is always file 1 of 1.
            if (cmd == LOCALSTORAGEIOCMDTHREAD_COPY_FILE) {
                obj = msg.getData().getString("dest");
                FileUtils.copy(tag, (String) obj, null, new FileUtils.OnProcessListener() {
                    @Override
                    public void onCopyProcess(String fileName, int totalCount, int completeCount) {
                                ConnectionHandler.this.notify(cmd, tag, LOCALSTORAGEIO_PROCESS, new int[]{1,1, completeCount, totalCount});
                    }
                });

            } else if (cmd == LOCALSTORAGEIOCMDTHREAD_COPY_FILE_MUTIPLE) {
                obj = msg.getData().getString("dest");
                 // Destinations are paired with sources by position, so the destination list needs
                 // at least as many entries as the source list; LocalStorageIOCtrl.copyFiles
                 // requires equal lengths.
                 String[] nameDest =  obj.toString().split(",");
                String[] nameForm =  tag.split(",");
                int count = nameForm.length;
                // A pair is skipped with no PROCESS event when source and destination are the same
                // path or the destination already exists. For from "a,b" and dest "a,c" only b is
                // copied, and its progress arrays start {2,2,...}.
                for (int i = 0; i < nameForm.length; i++) {
                    String froms = nameForm[i];
                    int index = i;
                    String dest =  nameDest[i];
                    //如果文件不相同
                    if (!froms.equals(dest))
                    {
                        //如果目录文件不存在
                        if (!new File(dest).exists())
                        {
                            FileUtils.copy(froms, dest, null, new FileUtils.OnProcessListener() {
                                @Override
                                public void onCopyProcess(String fileName, int totalCount, int completeCount) {
                                    // Progress here is tagged with the single source path, while
                                    // BEGIN and FINISH carry the whole joined list.
                                    ConnectionHandler.this.notify(cmd, froms, LOCALSTORAGEIO_PROCESS, new int[]{index+1,count, completeCount,totalCount});
                                }
                            });
                        }
                    }
                }
            } else if(cmd == LOCALSTORAGEIOCMDTHREAD_BACKGROUP_PROCESS) {
                // The caller's object is passed through unchanged as both the PROCESS and the
                // FINISH payload.
                obj = msgObj;
                notify(cmd, tag, LOCALSTORAGEIO_PROCESS, obj);

            } else if (cmd == LOCALSTORAGEIOCMDTHREAD_RECORD_LOAD_THUMB) {
                Bundle bundle = msg.getData();
                String uid = bundle.getString("uid");
                long startTime = bundle.getLong("startTime");
                int recordType = bundle.getInt("recordType");
                obj = getSnapshortPath(uid, startTime, recordType);
                MutableLiveData result = (MutableLiveData) msgObj;
                // A null path, from invalid storage, no recording or no extractable frame, leaves
                // the LiveData unchanged.
                if (obj != null && result != null) {
                    result.postValue(obj.toString());
                }
                // Cleared so FINISH carries null; the path reaches the caller only through the
                // LiveData.
                obj = null;
            }
            else if (cmd == LOCALSTORAGEIOCMDTHREAD_COPY_IMAGES_2_DCIM)
            {
                // count is the number of sources and is the second slot of every progress array
                // sent for this command.
                String[] nameForm =  tag.split(",");
                int count = nameForm.length;
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // On Android Q and later the external-volume collection is used and each new row
                // gets a RELATIVE_PATH under DCIM; older versions keep EXTERNAL_CONTENT_URI with
                // no relative path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                }
                for (int i = 0; i < nameForm.length; i++) {
                    int index = i;
                    String form  = nameForm[i];
                    File file = new File(form);
                    ContentValues values = new ContentValues();
                    //加入文件名
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                    //加入文件类型
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                    }
                    Boolean nameExistInMediaStore = false;
                    ContentResolver resolver = App.getContext().getContentResolver();
                    //查询文件是否已经扫描到媒体库
                    Cursor cursor = resolver.query(contentUri, new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.MediaColumns.DISPLAY_NAME + "= ?",
                            new String[]{file.getName()}, null);
                    if (cursor != null) {
                        nameExistInMediaStore = cursor.getCount() > 0;
                        cursor.close();
                    }
                    // A skipped file still reports one PROCESS event {i+1, count, 0, 0} so
                    // progress counters keep advancing.
                    if (nameExistInMediaStore) {
                        // 重复了，不保存了
                        notify(cmd, form, LOCALSTORAGEIO_PROCESS, new int[]{index+1,count, 0,0});
                    }
                    else
                    {
                        // The row is inserted before any bytes are written; if opening a stream
                        // then fails with FileNotFoundException or NullPointerException, the row
                        // is deleted again so no empty entry remains.
                        Uri uri = resolver.insert(contentUri, values);
                        FileInputStream fin = null;
                        OutputStream os = null;
                        try {
                            int total = count;
                            os = resolver.openOutputStream(uri);
                            fin = new FileInputStream(file);
                            FileUtils.writeFileFromIS(os, fin,new FileUtils.OnProcessListener() {
                                @Override
                                public void onCopyProcess(String fromUrl, int totalWrite, int appendSize) {
                                    ConnectionHandler.this.notify(cmd, form, LOCALSTORAGEIO_PROCESS, new int[]{index+1,total, appendSize,totalWrite});
                                }
                            });

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            if (uri != null) resolver.delete(uri, null, null);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            if (uri != null) resolver.delete(uri, null, null);
                        } finally {
                            // Both streams are closed whether or not the write succeeded.
                            closeQuietly(os);
                            closeQuietly(fin);
                        }

                    }
                }
                // FINISH carries an empty string for this command.
                obj =  "";
            }
            else if (cmd == LOCALSTORAGEIOCMDTHREAD_COPY_VIDEOS_2_DCIM)
            {
                // Same flow as the image copy, using the video collection, MIME type video/mp4
                // and, on Android Q and later, a RELATIVE_PATH under Movies.
                String[] nameForm =  tag.split(",");
                int count = nameForm.length;
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                }
                for (int i = 0; i < nameForm.length; i++) {
                    int index = i;
                    String form  = nameForm[i];
                    File file = new File(form);
                    ContentValues values = new ContentValues();
                    //加入文件名
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                    //加入文件类型
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                    }
                    Boolean nameExistInMediaStore = false;
                    ContentResolver resolver = App.getContext().getContentResolver();
                    //查询文件是否已经扫描到媒体库
                    Cursor cursor = resolver.query(contentUri, new String[]{MediaStore.Video.VideoColumns._ID}, MediaStore.MediaColumns.DISPLAY_NAME + "= ?",
                            new String[]{file.getName()}, null);
                    if (cursor != null) {
                        nameExistInMediaStore = cursor.getCount() > 0;
                        cursor.close();
                    }
                    if (nameExistInMediaStore) {
                        // 重复了，不保存了
                        notify(cmd, form, LOCALSTORAGEIO_PROCESS, new int[]{index+1,count, 0,0});
                    }
                    else
                    {
                        // As with images, the row exists before writing, and a failed open with
                        // either caught exception deletes it.
                        Uri uri = resolver.insert(contentUri, values);
                        FileInputStream fin = null;
                        OutputStream os = null;
                        try {
                            os = resolver.openOutputStream(uri);
                            fin = new FileInputStream(file);
                            FileUtils.writeFileFromIS(os, fin,new FileUtils.OnProcessListener() {
                                @Override
                                public void onCopyProcess(String fromUr, int totalWrite, int appendSize) {
                                    ConnectionHandler.this.notify(cmd, form, LOCALSTORAGEIO_PROCESS, new int[]{index+1,count, appendSize,totalWrite});
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            if (uri != null) resolver.delete(uri, null, null);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            if (uri != null) resolver.delete(uri, null, null);
                        }

                    }
                }
                obj =  "";
            }

            // Sent after every branch with obj holding the command's result: the destination
            // string for copies, the caller's object for background events, an empty string for
            // MediaStore copies and null for thumbnail loads.
            notify(cmd,tag, LOCALSTORAGEIO_FINISH,obj);

        }


        /**
         * Walks the list by index and steps back after each removal so the entry shifted into slot
         * i is not skipped; entries whose callback is gone or is a destroyed Activity are removed
         * instead of called. Callbacks run one after another on this thread, so a slow callback
         * delays the next queued command.
         */
        private void notify(int cmd,String tag, int arg1, Object obj) {
            List<WeakReference<StorageCmdCallback>> keepers = callbackListenerRegister.getListeners();
            for (int i = 0; i <keepers.size(); i++) {
                StorageCmdCallback callback = keepers.get(i).get();
                if (callback == null || (callback instanceof Activity && ((Activity) callback).isDestroyed())) {
                    keepers.remove(i);
                    i--;
                } else {
                    callback.doCmd(cmd, tag,arg1, obj);
                }
            }
        }

        /**
         * Close failures are only printed, so cleanup never throws out of handleMessage.
         */
        private void closeQuietly(Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //保存图片到指定路径
        private boolean saveBitmap(String path, Bitmap bitmap) {
            boolean success = true;
            if (bitmap != null) {
                try {
                    success = !BitmapUtils.saveBitmap(bitmap, path);
                } catch (Exception e) {
                    success = true;
                }
            } else {
                success = true;
            }
            if (!success) {
                return true;
            } else {
                return false;
            }
        }


        /**
         * Builds one album item per device from DeviceManager, with a description formatted from
         * tips_folder_desc using that device's image count then its video count.
         */
        private List<ListItem> getLocalAlbumData() {
            List<ListItem> list = new ArrayList();

            List<Device> devices = DeviceManager.getAllDevice();
            for (Device device : devices) {
                String desc = String.format(App.getResourceString(R.string.tips_folder_desc), getImageCount(device.getUid()), getVideoCount(device.getUid()));
                ListItem item = ListItemFactory.createLocalAlbumItem().setTitleLiveData(device.getNickName()).setUid(device.getUid()).setDescValue(desc);
                list.add(item);
            }

            return list;
        }

        private int getImageCount(String uid) {
            List<String> files = LocalFileManager.getImageList(uid);
            return files.size();
        }

        private int getVideoCount(String uid) {
            List<String> files = LocalFileManager.getVideoList(uid);
            return files.size();
        }

        /**
         * Counts only .mp4 files one level down, inside each subdirectory of path; files directly
         * in path are not counted.
         */
        private int geVideoCountByPath(String path) {
            int count = 0;
            File[] files = new File(path).listFiles();

            for (File file : files) {
                if (file.isDirectory()) {
                    File[] datefile = file.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".mp4");
                        }
                    });
                    count += datefile.length;
                }
            }
            return count;

        }

        private String getImagesPath(String uid) {
            return LocalFileManager.getFilePath(uid, 2);

        }

        private String getDownloadSDCardVideosPath(String uid) {
            return LocalFileManager.getFilePath(uid, 4);

        }

        private String getManuallyRecordVideosPath(String uid) {
            return LocalFileManager.getFilePath(uid, 3);

        }


        private List<ListItem> loadDeviceAlbumPictureData(String uid) {
            List<ListItem> groupFileItemList = new ArrayList();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMddhhmmss");
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy/MM/dd");
            List<String> files = LocalFileManager.getImageList(uid);
            Hashtable<String, List<String>> groupMap = new Hashtable<String, List<String>>();
            // File names are split on "_". With two parts, the second part without its extension
            // is read as yyyyMMddhhmmssSSS. With three parts, the middle part is read as
            // yyyyMMddhhmmssSSS when it has 17 digits, else yyyyMMddhhmmss. Any other shape, or a
            // parse failure, leaves the file out of every group.
            for (String path : files) {
                String[] paths = path.split(File.separator);
                String[] fileNames = paths[paths.length - 1].split("_");
                String date = null;
                if (fileNames.length == 2) {
                    String datestmp = fileNames[1].split("\\.")[0];
                    try {
                        date = dateFormat3.format(dateFormat.parse(datestmp));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (fileNames.length == 3) {
                    String datestmp = fileNames[1];
                    try {
                        date = dateFormat3.format(datestmp.length() == 17 ? dateFormat.parse(datestmp) : dateFormat2.parse(datestmp));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                if (date != null) {
                    List<String> list = null;
                    if (!groupMap.containsKey(date)) {
                        list = new ArrayList<String>();
                        groupMap.put(date, list);
                    } else {
                        list = groupMap.get(date);
                    }

                    list.add(path);
                }
            }

            // Hashtable keys come back in no defined order, so the groups are not sorted by date.
            Enumeration e = groupMap.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                groupFileItemList.add(ListItemFactory.createDeviceAlbumGroupItem().setDateLiveData(key).setType(ALBUM_TYPE_PIC).addFileList(groupMap.get(key)));
            }

            return groupFileItemList;
        }

        /**
         * Groups videos by day with the same file-name rules as the picture loader and marks each
         * group ALBUM_TYPE_RECORD.
         */
        private List<ListItem> loadDeviceAlbumRecordData(String uid) {
            List<ListItem> groupFileItemList = new ArrayList();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMddhhmmss");
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy/MM/dd");

            List<String> files = LocalFileManager.getVideoList(uid);
            Hashtable<String, List<String>> groupMap = new Hashtable<String, List<String>>();
            for (String path : files) {
                String[] paths = path.split(File.separator);
                String[] fileNames = paths[paths.length - 1].split("_");
                String date = null;
                if (fileNames.length == 2) {
                    String datestmp = fileNames[1].split("\\.")[0];
                    try {
                        date = dateFormat3.format(dateFormat.parse(datestmp));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (fileNames.length == 3) {
                    String datestmp = fileNames[1];
                    try {
                        date = dateFormat3.format(datestmp.length() == 17 ? dateFormat.parse(datestmp) : dateFormat2.parse(datestmp));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                if (date != null) {
                    List<String> list = null;
                    if (!groupMap.containsKey(date)) {
                        list = new ArrayList<String>();
                        groupMap.put(date, list);
                    } else {
                        list = groupMap.get(date);
                    }

                    list.add(path);
                }
            }

            Enumeration e = groupMap.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                groupFileItemList.add(ListItemFactory.createDeviceAlbumGroupItem().setDateLiveData(key).setType(ALBUM_TYPE_RECORD).addFileList(groupMap.get(key)));
            }

            return groupFileItemList;
        }

        /**
         * Returns the stored thumbnail if it already exists, else extracts a frame from the
         * matching recording and saves it at that same path. Both paths sit in a day folder named
         * yyyyMMdd from startTime in the default time zone.
         */
        public String getSnapshortPath(String uid, long startTime, int recordType) {
            if (!com.dalsalix.data.Environment.isSDCardValid()) {
                return null;
            }
            Bitmap bitmap = null;
            String parent = new SimpleDateFormat("yyyyMMdd").format(new Date(startTime));
            String thumbFile = LocalFileManager.getFileNameWithTime(uid, 1, startTime, recordType);
            String bigImgFile = LocalFileManager.getFilePath(uid, 1) + File.separator + parent + File.separator + thumbFile;
            if (new File(bigImgFile).exists()) {
                return bigImgFile;
            }

            String recordFile = LocalFileManager.getFilePath(uid, 4) + File.separator + parent + File.separator;
            String videoName = LocalFileManager.getFileNameWithTime(uid, 4, startTime, recordType);
            File videoFile = new File(recordFile + videoName + ".avi");
            File videoFile2 = new File(recordFile + videoName + ".mp4");
            // The .mp4 recording is tried before the .avi one; null is returned if neither exists
            // or no frame can be extracted.
            if (videoFile2.exists()) {
                bitmap = videoUtils.thumb(videoFile2.getAbsolutePath());
                if (bitmap == null) {
                    return null;
                }
                BitmapUtils.saveBitmap(bitmap, bigImgFile);
            } else if (videoFile.exists()) {
                bitmap = videoUtils.thumb(videoFile.getAbsolutePath());
                if (bitmap == null) {
                    return null;
                }

                BitmapUtils.saveBitmap(bitmap, bigImgFile);
            } else {
                return null;
            }

            return bigImgFile;
        }


    }

}
