/*
 * Builds file names and per-user, per-device directories for snapshots, recordings and cloud event
 * clips, then lists, checks, deletes and sizes the files stored in them. The int constants pick a
 * storage kind. getFilePath maps each kind to a directory under the app's external files dir,
 * getShareFilePath to a public folder named after the app, and getFilePathOld to a folder under
 * the external storage root. The directory getters create missing directories as a side effect and
 * return null for an unknown kind.
 */
package com.dalsalix.manage;

import android.os.Environment;

import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.bean.local.FileUtils;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.download.DownloadInfo;
import com.dalsalix.model.gen.DownloadInfoDao;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.utils.app.AppUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LocalFileManager {

    private static final String TAG = "LocalFileManager";
    /**
     * Values for the path argument. PLAYBACK_AUTOTHUMB and RECORD_DOWNLAND resolve to the same
     * uid/videorecording/remote directory in every getter.
     */
    public static final  int PATH_SNAPSHOT_LIVEVIEW_AUTOTHUMB = 0;// 自动实况截图目录
    public static final  int PATH_SNAPSHOT_PLAYBACK_AUTOTHUMB = 1;
    public static final  int PATH_SNAPSHOT_MANUALLY = 2;// 手动截图目录
    public static final  int PATH_RECORD_MANUALLY = 3;// 手动录像目录
    public static final  int PATH_RECORD_DOWNLAND = 4; //下行录像目录
    public static final  int PATH_RECORD_CLOUD_EVENT = 5; //云事件录像目录

    public static final String SNAP_DIR = "snapshot";  //截图目录
    public static final String RECORDING_DIR = "videorecording";//录像目录

    public static final String Remte_RECORDING_DIR = "remote"; // 下行录像目录
    public static final String CLOUD_DATA_DIR = "clouddata";  //云数据目录
    public static final String CLOUD_EVENT_RECORDING_DIR = "eventrecording";//事件触发录像目录

    /**
     * Uses the local clock with millisecond precision. Manual snapshots get .jpg and manual
     * records get .mp4. Live-view thumbnails carry no timestamp or extension, giving one fixed
     * name per uid and index. Any other kind returns null.
     */
    public static String getFileNameWithTime(String uid, int path, int index) {

        String filename = null;

        if (path == PATH_SNAPSHOT_MANUALLY) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String nowtime = sdf.format(new Date());
            filename = uid + "_" + nowtime + "_" + index + ".jpg";
        } else if (path == PATH_SNAPSHOT_LIVEVIEW_AUTOTHUMB) {
            filename = uid + "_" + index;
        } else if (path == PATH_RECORD_MANUALLY) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String nowtime = sdf.format(new Date());
            filename = uid + "_" + nowtime + "_" + index + ".mp4";
        }
        return filename;
    }

    /**
     * Time is formatted in GMT, giving "uid_yyyyMMddHHmmss_index", plus ".jpg" for playback
     * thumbnails. Any path type other than playback thumbnail or downloaded record returns null.
     */
    public static String getFileNameWithTime(String uid, int path, long time, int index) {

        String filename = null;

        // Only the formatter's zone decides the text; the Calendar just carries the instant, so
        // the name does not depend on the phone's zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("gmt"));
        calendar.setTimeInMillis(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        String nowtime = sdf.format(calendar.getTime());
        if (path == PATH_SNAPSHOT_PLAYBACK_AUTOTHUMB) {
            filename = uid + "_" + nowtime + "_" + index + ".jpg";
        } else if (path == PATH_RECORD_DOWNLAND) {
            // No extension here: callers append .mp4 or .avi, as checkDeviceRecordExist does.
            filename = uid + "_" + nowtime + "_" + index;
        }
        return filename;
    }

    public static boolean isPrivatePath(String path) {
        // indexOf(...) == 0 is a prefix test against the internal or external files dir; a path
        // that contains either dir further along does not count.
        return path.indexOf(App.getContext().getFilesDir().getAbsolutePath()) == 0 || path.indexOf(App.getContext().getExternalFilesDir(null).getAbsolutePath()) == 0;
    }

    public static String convertToSharePath(String path) {
        // Only the external files dir prefix is swapped for the public app folder, so internal
        // files-dir paths come back unchanged. Manual snapshots and records have no uid level in
        // getFilePath, so their converted path is userId/snapshot/..., not the directory that
        // getShareFilePath returns for them.
        return path.replace(App.getContext().getExternalFilesDir(null).getAbsolutePath(), Environment.getExternalStoragePublicDirectory(AppUtils.getAppName()).getAbsolutePath());
    }

    public static String getShareFilePath(String uid, int path) {
        File sdfolder = Environment.getExternalStoragePublicDirectory(AppUtils.getAppName());
        // hashCode is a signed int; masking with 0xFFFFFFFFL gives its unsigned value, so a hash
        // of -1 becomes 4294967295 and 5 stays 5. Every method here derives the user folder this
        // same way.
        String userId = "" + (CacheManager.getUserId().hashCode() & 0xFFFFFFFFL);
        File dirFile = null;
        if (path == PATH_SNAPSHOT_LIVEVIEW_AUTOTHUMB) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid);
            // The result of mkdirs is not checked; the path is returned either way.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_SNAPSHOT_PLAYBACK_AUTOTHUMB) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + RECORDING_DIR + File.separator + Remte_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_SNAPSHOT_MANUALLY) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + SNAP_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_MANUALLY) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_DOWNLAND) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + RECORDING_DIR + File.separator + Remte_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_CLOUD_EVENT) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + CLOUD_DATA_DIR + File.separator + CLOUD_EVENT_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else {
            return null;
        }
    }

    public static String getFilePath(String uid, int path) {

        // Unlike getShareFilePath, manual snapshots and manual records here sit directly under the
        // user folder, shared by all of that user's devices. Thumbnails, downloads and cloud
        // events stay per uid.
        File sdfolder = App.getContext().getExternalFilesDir("");

        String userId = "" + (CacheManager.getUserId().hashCode() & 0xFFFFFFFFL);
        File dirFile = null;
        if (path == PATH_SNAPSHOT_LIVEVIEW_AUTOTHUMB) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_SNAPSHOT_PLAYBACK_AUTOTHUMB) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + RECORDING_DIR + File.separator + Remte_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_SNAPSHOT_MANUALLY) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + SNAP_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_MANUALLY) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_DOWNLAND) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + RECORDING_DIR + File.separator + Remte_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_CLOUD_EVENT) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + userId + File.separator + uid + File.separator + CLOUD_DATA_DIR + File.separator + CLOUD_EVENT_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else {
            return null;
        }
    }

    public static String getFilePathOld(String uid, int path) {

        // Layout under the external storage root, keyed by AppUtils.getFolderName() with no user
        // folder; it has no cloud event branch, so that kind returns null.
        File sdfolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator);
        File dirFile = null;
        if (path == PATH_SNAPSHOT_LIVEVIEW_AUTOTHUMB) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + AppUtils.getFolderName() + File.separator + uid);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_SNAPSHOT_PLAYBACK_AUTOTHUMB) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + AppUtils.getFolderName() + File.separator + uid + File.separator + RECORDING_DIR + File.separator + Remte_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_SNAPSHOT_MANUALLY) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + AppUtils.getFolderName() + File.separator + uid + File.separator + SNAP_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_MANUALLY) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + AppUtils.getFolderName() + File.separator + uid + File.separator + RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else if (path == PATH_RECORD_DOWNLAND) {
            dirFile = new File(sdfolder.getAbsolutePath() + File.separator + AppUtils.getFolderName() + File.separator + uid + File.separator + RECORDING_DIR + File.separator + Remte_RECORDING_DIR);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsoluteFile().toString();
        } else {
            return null;
        }
    }

    /**
     * Scans two levels: files directly in path, and files in each immediate subdirectory whose
     * names end with suffix. Deeper levels are never visited. A missing directory or a null
     * listing yields an empty list, not null.
     */
    private static List<String> getFileListInPath(String path, final String suffix) {

        List<String> fileList = new ArrayList<>();

        File dir = new File(path);
        if (!dir.exists()) {
            return fileList;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return fileList;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Downloaded records sit in per-date subfolders, as built in
                // checkDeviceRecordExist, so this one extra level is what makes them visible to
                // getVideoList.
                File[] subfiles = file.listFiles(new FilenameFilter() {

                    @Override
                    public boolean accept(File dir, String fileName) {
                        if (fileName.endsWith(suffix)) {
                            return true;
                        }
                        return false;
                    }
                });
                for (File subfile : subfiles) {
                    fileList.add(subfile.getAbsolutePath());
                }
            } else {
                if (file.getName().endsWith(suffix)) {
                    fileList.add(file.getAbsolutePath());
                }
            }
        }
        return fileList;
    }

    /**
     * Downloads come first, then manual recordings, unsorted. Only .mp4 files are listed, so .avi
     * downloads are not included. The manual recording folder has no uid level, so it holds
     * recordings of every device of the user.
     */
    private static List<String> getNewVideoList(String uid){
        List<String> videoList = new ArrayList<>();
        videoList.addAll(getFileListInPath(getFilePath(uid, PATH_RECORD_DOWNLAND), ".mp4"));
        videoList.addAll(getFileListInPath(getFilePath(uid, PATH_RECORD_MANUALLY), ".mp4"));
        return  videoList;
    }

    /**
     * The manual snapshot folder has no uid level either, so the result is not limited to uid.
     */
    private static List<String> getNewImageList(String uid){
        List<String> photoList = getFileListInPath(getFilePath(uid, PATH_SNAPSHOT_MANUALLY), ".jpg");
        return  photoList;
    }

    private static List<String> combineList(List<String> first, List<String> second) {

        List<String> result = new ArrayList<>();
        result.addAll(first);
        result.addAll(second);

        // Sorts by the last path segment only. Names start with the uid and then a timestamp, so
        // files of one uid come out in time order, and the uid decides the order across devices.
        Collections.sort(result, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                String[] o1s = o1.split(File.separator);
                String[] o2s = o2.split(File.separator);
                return  o1s[o1s.length-1].compareTo(o2s[o2s.length-1]);
            }
        });
        return result;
    }

    public static List<String> getVideoList(String uid) {
        return getNewVideoList(uid);
    }

    public static List<String> getImageList(String uid) {
        return getNewImageList(uid);
    }

    //指定日期指定时间点是否存在录像
    public static boolean checkDeviceRecordExist(String uid, long time, int index) {
        // The date folder uses the phone's default zone, while getFileNameWithTime formats in GMT,
        // so near midnight the folder day and the day in the name can differ.
        // deleteDeviceRecordLocal uses the same derivation, so both methods look in the same
        // place.
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date(time));
        String filePath = LocalFileManager.getFilePath(uid, LocalFileManager.PATH_RECORD_DOWNLAND) + File.separator + dateStr + File.separator;
        String fileName = LocalFileManager.getFileNameWithTime(uid, LocalFileManager.PATH_RECORD_DOWNLAND, time, index);
        File file = new File(filePath + fileName + ".avi");
        File mp4file = new File(filePath + fileName + ".mp4");
        // A record counts as present in either container.
        return file.exists() || mp4file.exists();
    }

    public static boolean deleteDeviceRecordLocal(String uid, long time, int index) {
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date(time));
        String filePath = LocalFileManager.getFilePath(uid, LocalFileManager.PATH_RECORD_DOWNLAND) + File.separator + dateStr + File.separator;
        String fileName = LocalFileManager.getFileNameWithTime(uid, LocalFileManager.PATH_RECORD_DOWNLAND, time, index);
        File mp4file = new File(filePath + fileName + ".mp4");
        // The mp4 is tried first. If both files exist, only the mp4 is removed. Returns false when
        // neither exists or when the delete fails.
        if (mp4file.exists()) {
            return mp4file.delete();
        } else {
            File file = new File(filePath + fileName + ".avi");
            if (file.exists()) {
                return file.delete();
            } else {
                return false;
            }
        }
    }

    public static void clearCloudRecordCache() {
        File sdfolder = App.getContext().getExternalFilesDir(null);
        String userId = "" + (CacheManager.getUserId().hashCode() & 0xFFFFFFFFL);
        final  String filePath = sdfolder.getAbsolutePath() + File.separator + userId;
        // Marker "/clouddata/eventrecording/", matched anywhere inside an absolute path, so clips
        // under every uid of this user are covered.
        final String cloudRecordCachePathId = String.format("/%s/%s/", LocalFileManager.CLOUD_DATA_DIR, LocalFileManager.CLOUD_EVENT_RECORDING_DIR);
        FileUtils.deleteFilesInDirWithFilter(filePath, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                L.d(TAG, "clearCloudRecordCache: %s",pathname.getAbsolutePath());
                // Directories always pass. Files pass only when their path contains the marker, so
                // other files under the user folder are not selected.
                if(pathname.isDirectory()){
                    return true;
                }
                return pathname.getAbsolutePath().contains(cloudRecordCachePathId);
            }
        });

        // Download rows are removed too, using the LIKE pattern
        // filePath%/clouddata/eventrecording/%; this matches any row whose local path lies in this
        // user's tree below the marker, whatever the uid.
        List<DownloadInfo> cacheList = DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().queryByQueryBuilder(DownloadInfoDao.Properties.LocalPath.like(filePath + "%"+ cloudRecordCachePathId + "%"));
        for(DownloadInfo cache:cacheList){
            DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().delete(cache);
        }
    }

    public static long getCloudRecordCacheSize() {
        File sdfolder = App.getContext().getExternalFilesDir(null);
        String userId = "" + (CacheManager.getUserId().hashCode() & 0xFFFFFFFFL);
        final  String filePath = sdfolder.getAbsolutePath() + File.separator + userId;

        // Same root and the same directory-and-marker filter as clearCloudRecordCache, so it
        // measures the files that method hands to FileUtils.
        return FileUtils.getFilesSizeInDirWithFilter(filePath, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                L.d(TAG, "getCloudRecordCacheSize: %s",pathname.getAbsolutePath());
                if(pathname.isDirectory()){
                    return true;
                }
                return pathname.getAbsolutePath().contains(String.format("/%s/%s/", LocalFileManager.CLOUD_DATA_DIR, LocalFileManager.CLOUD_EVENT_RECORDING_DIR));
            }
        });
    }
}
