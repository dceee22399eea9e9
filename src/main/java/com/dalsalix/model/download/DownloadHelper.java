/*
 * A download enters through start, which records a DownloadInfo row and queues a Task. schedule
 * moves tasks from waiting into running while fewer than maxTask run, and hands each one to a
 * thread pool. Each Task runs download and then calls finished, which frees its slot and schedules
 * the next task, so the queue drains without a separate thread. The running map, the waiting list
 * and maxTask are guarded by the instance lock. listeners is a copy-on-write list that Dispatcher
 * iterates without that lock. delete and pauseAll stop tasks by setting their canceled flag and
 * cancelling the HTTP call.
 */
package com.dalsalix.model.download;

import android.text.TextUtils;

import com.dalsalix.data.CacheManager;
import com.dalsalix.model.gen.DownloadInfoDao;
import com.dalsalix.model.repository.local.greendao.CommonDaoUtils;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads cloud files (event thumbnails and clip segments) into local paths, at most maxTask at
 * a time, the rest waiting in order. Each download is kept as a DownloadInfo row keyed by url, so
 * an interrupted one resumes from the bytes already on disk and a finished one is not fetched
 * again while its file exists. Every registered listener hears every download's progress.
 */
public class DownloadHelper {
    private static DownloadHelper instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Keyed by url so that start can refuse a second download of the same url.
     */
    private final Map<String, Task> running = new LinkedHashMap<>();
    /**
     * First in, first out: schedule takes from the front and start adds at the back.
     */
    private final LinkedList<Task> waiting = new LinkedList<>();
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final DownloadListener dispatcher = new Dispatcher();
    private int maxTask = 3;

    private DownloadHelper() {
    }

    public static synchronized DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public void registerListener(DownloadListener listener) {
        // The contains check keeps duplicates out, so a listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes every listener.
     */
    public void unRegisterListener() {
        listeners.clear();
    }

    public void unRegisterListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public synchronized void setMaxTask(int maxTask) {
        // Clamped to at least 1, so a zero or negative count cannot stall the queue: setMaxTask(0)
        // stores 1. schedule then runs at once, so a higher limit starts waiting tasks right away.
        this.maxTask = Math.max(1, maxTask);
        schedule();
    }

    private CommonDaoUtils<DownloadInfo> dao() {
        return DaoUtilsStore.getInstance().getDownloadInfoDaoUtils();
    }

    private DownloadInfo query(String url) {
        // url is unique in download_info, so at most one row comes back.
        return dao().queryUniqueByQueryBuilder(DownloadInfoDao.Properties.Url.eq(url));
    }

    /**
     * Starts (or resumes) the download of url into path. A download already running or waiting for
     * url is left alone; a finished one whose file exists is reported complete at once.
     */
    public void start(String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return;
        }
        DownloadListener l;
        synchronized (this) {
            if (running.containsKey(url)) {
                return;
            }
            for (Task task : waiting) {
                if (task.url.equals(url)) {
                    return;
                }
            }
            DownloadInfo info = query(url);
            // The complete flag alone is not enough: a finished row whose file has been removed
            // falls through and downloads again.
            if (info != null && info.getIsComplete() && new File(info.getLocalPath()).exists()) {
                l = getListener();
                if (l != null) {
                    l.complete(url, new File(info.getLocalPath()));
                }
                return;
            }
            // A row for another path is dropped, so the new path starts its own row with zero
            // progress.
            if (info != null && !path.equals(info.getLocalPath())) {
                dao().delete(info);
                info = null;
            }
            if (info == null) {
                info = new DownloadInfo(null, url, path, 0, 0, false, System.currentTimeMillis());
                dao().insert(info);
            }
            waiting.add(new Task(url, path));
            l = getListener();
            // The wait event is sent only when every slot is busy; otherwise schedule below starts
            // the task right away.
            if (running.size() >= maxTask && l != null) {
                l.wait(url);
            }
            schedule();
        }
    }

    /**
     * Stops url's download and forgets it: the row and the file are removed.
     */
    public void delete(String url) {
        DownloadListener l;
        synchronized (this) {
            Task task = running.remove(url);
            if (task != null) {
                task.cancel();
            }
            // Walks backwards so that removing an entry does not shift the entries still to be
            // checked.
            for (int i = waiting.size() - 1; i >= 0; i--) {
                if (waiting.get(i).url.equals(url)) {
                    waiting.remove(i);
                }
            }
            DownloadInfo info = query(url);
            if (info != null) {
                dao().delete(info);
                if (info.getLocalPath() != null) {
                    new File(info.getLocalPath()).delete();
                }
            }
            l = getListener();
            // Any slot freed by the cancel goes to the next waiting task.
            schedule();
        }
        // Called outside the lock, so listener code does not hold up other threads waiting on this
        // helper.
        if (l != null) {
            l.delete(url);
        }
    }

    /**
     * Stops every download; the bytes already saved are kept for a later start.
     */
    public void pauseAll() {
        List<String> urls = new ArrayList<>();
        DownloadListener l;
        synchronized (this) {
            for (Task task : running.values()) {
                // Cancelling keeps the partial file; the task's read loop stops and saveProgress
                // stores how far it got.
                task.cancel();
                urls.add(task.url);
            }
            // Cleared here, so each cancelled task's finished call finds no entry of its own and
            // schedule has nothing left to start.
            running.clear();
            for (Task task : waiting) {
                urls.add(task.url);
            }
            waiting.clear();
            l = getListener();
        }
        if (l != null) {
            for (String url : urls) {
                l.pause(url);
            }
        }
    }

    private synchronized void schedule() {
        // Example: with maxTask 3, two tasks running and four waiting, one task moves over and the
        // other three keep waiting.
        while (running.size() < maxTask && !waiting.isEmpty()) {
            final Task task = waiting.removeFirst();
            running.put(task.url, task);
            executor.execute(task);
        }
    }

    private synchronized void finished(Task task) {
        // Checks identity, not only the url. After delete and a new start of the same url, the old
        // task's finish must not remove the new task's entry.
        if (running.get(task.url) == task) {
            running.remove(task.url);
        }
        schedule();
    }

    private DownloadListener getListener() {
        // Returns null when there are no listeners, so callers skip building events. The
        // dispatcher reads the live list on each event.
        return listeners.isEmpty() ? null : dispatcher;
    }

    /**
     * Hands each event to every registered listener.
     */
    private class Dispatcher implements DownloadListener {
        @Override
        public void start(String url) {
            for (DownloadListener l : listeners) {
                l.start(url);
            }
        }

        @Override
        public void wait(String url) {
            for (DownloadListener l : listeners) {
                l.wait(url);
            }
        }

        @Override
        public void progress(long totalBytes, long downloadProgress, boolean done, String url, long speed) {
            for (DownloadListener l : listeners) {
                l.progress(totalBytes, downloadProgress, done, url, speed);
            }
        }

        @Override
        public void complete(String url, File file) {
            for (DownloadListener l : listeners) {
                l.complete(url, file);
            }
        }

        @Override
        public void delete(String url) {
            for (DownloadListener l : listeners) {
                l.delete(url);
            }
        }

        @Override
        public void cancel(String url) {
            for (DownloadListener l : listeners) {
                l.cancel(url);
            }
        }

        @Override
        public void pause(String url) {
            for (DownloadListener l : listeners) {
                l.pause(url);
            }
        }

        @Override
        public void error(String url, String errorMessage) {
            for (DownloadListener l : listeners) {
                l.error(url, errorMessage);
            }
        }
    }

    private class Task implements Runnable {
        final String url;
        final String path;
        /**
         * Volatile because cancel runs on the caller's thread while the download thread reads
         * these fields.
         */
        volatile boolean canceled;
        volatile Call call;

        Task(String url, String path) {
            this.url = url;
            this.path = path;
        }

        void cancel() {
            // The flag is set before call is read, and download checks the flag after assigning
            // call. A cancel arriving on either side of that assignment therefore still stops the
            // download.
            canceled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            try {
                download();
            } catch (IOException e) {
                DownloadListener l = getListener();
                // An IOException from a cancelled call is expected, so it is not reported as an
                // error.
                if (!canceled && l != null) {
                    l.error(url, e.getMessage());
                }
            } finally {
                // Runs after success, error and cancel alike, so the slot is always given back.
                finished(this);
            }
        }

        private void download() throws IOException {
            DownloadListener l = getListener();
            if (l != null) {
                l.start(url);
            }
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // Bytes already on disk set the resume point: with 1000 bytes saved, the request asks
            // for bytes=1000-.
            long downloaded = file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (downloaded > 0) {
                builder.addHeader("RANGE", "bytes=" + downloaded + "-");
            }
            String token = CacheManager.getRequestToken();
            if (CacheManager.isUserLogined() && !TextUtils.isEmpty(token)) {
                builder.addHeader("Authorization", String.format("Bearer %s", token));
            }
            call = client.newCall(builder.build());
            if (canceled) {
                return;
            }
            Response response = call.execute();
            try {
                if (response.code() == 416 && downloaded > 0) {
                    // the saved bytes already are the whole file
                    complete(file, downloaded);
                    return;
                }
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty body");
                }
                // Only a 206 answer continues the file. A 200 means the server sent the whole
                // file, so it is rewritten from byte 0.
                boolean append = response.code() == 206 && downloaded > 0;
                if (!append) {
                    downloaded = 0;
                }
                // contentLength counts only what this response sends, so the saved bytes are
                // added: 1000 on disk plus 4000 sent gives 5000. An unknown length gives -1, and
                // then no progress events are sent.
                long total = body.contentLength() < 0 ? -1 : body.contentLength() + downloaded;
                long begin = System.currentTimeMillis();
                long fromStart = 0;
                InputStream in = body.byteStream();
                FileOutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while (!canceled && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        downloaded += len;
                        fromStart += len;
                        // At least 1 ms, to avoid dividing by zero. Speed is bytes per millisecond
                        // since this response began: 81920 bytes in 40 ms gives 2048.
                        long ms = Math.max(1, System.currentTimeMillis() - begin);
                        l = getListener();
                        if (l != null && total > 0) {
                            l.progress(downloaded, total, downloaded >= total, url, fromStart / ms);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (canceled) {
                    // Stores the partial length in the row; a resume still takes its offset from
                    // the file size.
                    saveProgress(total, downloaded);
                    return;
                }
                complete(file, downloaded);
            } finally {
                // Closes the response on every path, including the 416 exit and the error exits.
                response.close();
            }
        }

        private void saveProgress(long total, long downloaded) {
            DownloadInfo info = query(url);
            if (info != null) {
                info.setTotalLength(total);
                info.setDownloadLength(downloaded);
                dao().update(info);
            }
        }

        /**
         * Marks the row complete, so a later start with the file present reports completion
         * without fetching. If no row exists for url, a new complete row is inserted.
         */
        private void complete(File file, long length) {
            DownloadInfo info = query(url);
            if (info == null) {
                info = new DownloadInfo(null, url, path, length, length, true, System.currentTimeMillis());
                dao().insert(info);
            } else {
                info.setTotalLength(length);
                info.setDownloadLength(length);
                info.setIsComplete(true);
                dao().update(info);
            }
            DownloadListener l = getListener();
            if (l != null) {
                l.complete(url, file);
            }
        }
    }
}
