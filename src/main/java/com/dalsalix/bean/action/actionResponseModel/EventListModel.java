/*
 * Holds the event recordings listed for one record type, with a position, a total count and end
 * flags that the caller sets, and can find or build a thumbnail for each event. EventListModel
 * owns a list of EventInfo entries, each with a start and end time, an event type and a size;
 * clone copies both levels, so the copy's list and entries are separate. For each entry,
 * getSnapshortPath and getSnapshort look for a saved picture named from the uid, start time and
 * event type. When the picture is missing, they make one from the matching mp4 or avi recording
 * and save it, so later calls find the picture directly.
 */
package com.dalsalix.bean.action.actionResponseModel;

import android.graphics.Bitmap;

import com.dalsalix.data.Environment;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.video.videoUtils;
import com.dalsalix.utils.view.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class EventListModel implements ICloneable<EventListModel>, Cloneable {
    public static final int RECORD_TYPE_ALL = 0;

    public static final int RECORD_TYPE_TIMING = 1;

    public static final int RECORD_TYPE_EVENT = 2;

    public static final int RECORD_TYPE_EVENT_HUMAN_DETECT = 3;

    public static final int RECORD_TYPE_EVENT_FACE_DETECT = 4;

    private boolean noDataChanged;
    private boolean ended;
    private boolean firstSegment;
    private long startTime;
    private long endTime;
    private int recordType;
    private int totalCount;
    /**
     * Starts at 0; isFirstSegment reports true exactly while it is 0.
     */
    private int accSegmengPos;
    private String uid;


    private List<EventInfo> eventInfoList;

    /**
     * Starts with an empty list, position 0 and ended false, so isFirstSegment is true until
     * setAccSegmengPos moves the position; uid, the times and totalCount keep their defaults until
     * set.
     */
    public EventListModel(int recordType) {
        accSegmengPos = 0;
        totalCount = 0;
        this.recordType = recordType;
        ended = false;
        eventInfoList = new ArrayList<>();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isNoDataChanged() {
        return noDataChanged;
    }

    public void setNoDataChanged(boolean noDataChanged) {
        this.noDataChanged = noDataChanged;
    }

    /**
     * The result comes from accSegmengPos alone; the flag stored by setFirstSegment is read only
     * by equals and hashCode.
     */
    public boolean isFirstSegment() {
        return accSegmengPos == 0;
    }

    public void setFirstSegment(boolean firstSegment) {
        this.firstSegment = firstSegment;
    }

    public int getAccSegmengPos() {
        return accSegmengPos;
    }

    public void setAccSegmengPos(int accSegmengPos) {
        this.accSegmengPos = accSegmengPos;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the live list; entries are added through it, and changes show up in equals and
     * hashCode.
     */
    public List<EventInfo> getEventInfoList() {
        return eventInfoList;
    }

    /**
     * Compares the times, record type, ended and firstSegment flags, position and entries; uid,
     * totalCount and noDataChanged are left out, so two models that differ only in those are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        EventListModel model = (EventListModel) other;
        return startTime == model.startTime
                && endTime == model.endTime
                && recordType == model.recordType
                && ended == model.ended
                && accSegmengPos == model.accSegmengPos
                && firstSegment == model.firstSegment
                && eventInfoList.equals(model.eventInfoList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime, recordType, ended, accSegmengPos, firstSegment, eventInfoList);
    }

    /**
     * Each EventInfo is cloned into a new list, so editing an entry of the copy leaves this model
     * untouched. EventInfo holds only primitives and a String, so its own shallow clone is a full
     * copy.
     */
    @Override
    public EventListModel clone() {
        try {
            EventListModel model = (EventListModel) super.clone();
            model.eventInfoList = new ArrayList<>();
            for(int i=0;i< getEventInfoList().size();i++) {
                model.eventInfoList.add(getEventInfoList().get(i).clone());
            }
            return model;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * One recorded event; startTime is passed to new Date, so it is read as epoch milliseconds
     * when the snapshot folder is chosen.
     */
    public static class EventInfo implements ICloneable<EventInfo>, Cloneable {
        private long startTime;
        private long endTime;
        private int eventType;
        private int size;

        /**
         * Stored here, but equals, hashCode and the snapshot methods do not use it; the snapshot
         * methods take a uid parameter instead.
         */
        private String uid;

        public EventInfo(String uid, long startTime, long endTime, int eventType, int size) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.eventType = eventType;
            this.size = size;
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        @Override
        public EventInfo clone() {
            try {
                return (EventInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Compares times, event type and size only, so entries for different uids with the same
         * values are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;

            if (other == null || getClass() != other.getClass())
                return false;

            EventInfo info = (EventInfo) other;
            return startTime == info.startTime
                    && endTime == info.endTime
                    && eventType == info.eventType
                    && size == info.size;
        }

        @Override
        public int hashCode() {
            return Objects.hash(startTime, endTime, eventType, size);
        }

        /**
         * Returns null when the SD card check fails. Otherwise the picture path is the folder from
         * getFilePath(uid, 1), then a yyyyMMdd subfolder for startTime, then a name from
         * getFileNameWithTime; if that file exists, its path is returned at once.
         */
        public String getSnapshortPath(String uid) {

            if(Environment.isSDCardValid()){
                String ret = null;

                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

                // SimpleDateFormat uses the default time zone, so the folder name follows the
                // phone's zone.
                String date = format.format(new Date(startTime));

                String strPhotoPath = LocalFileManager.getFileNameWithTime(uid,1,startTime,eventType);

                String strPicturePath = LocalFileManager.getFilePath(uid,1) + File.separator + date + File.separator + strPhotoPath;

                File fileImg = new File(strPicturePath);

                if(!fileImg.exists()) {
                    // 没有截图时，从事件录像生成缩略图
                    String videoPath=LocalFileManager.getFilePath(uid,4) + File.separator + date + File.separator;

                    String videoName=LocalFileManager.getFileNameWithTime(uid,4,startTime,eventType);

                    File fileAviVideo = new File(videoPath + videoName+ ".avi");

                    File fileMp4Video = new File(videoPath + videoName + ".mp4");

                    // The mp4 is used when both videos exist, and the avi only when no mp4 is
                    // found. Either way the thumbnail is saved to the picture path, so the next
                    // call takes the existing-file branch.
                    if(fileMp4Video.exists()) {
                        Bitmap bitmap = videoUtils.thumb(fileMp4Video.getAbsolutePath());
                        if(bitmap != null) {
                            BitmapUtils.saveBitmap(bitmap, strPicturePath);
                            ret = strPicturePath;
                        }
                    }else {
                        if(fileAviVideo.exists()) {
                            Bitmap bitmap = videoUtils.thumb(fileAviVideo.getAbsolutePath());
                            if(bitmap != null) {
                                BitmapUtils.saveBitmap(bitmap, strPicturePath);
                                ret = strPicturePath;
                            }
                        }
                    }
                }else{
                    ret = strPicturePath;
                }

                // Still null when neither video exists or no thumbnail could be made, so callers
                // must handle null even when the card is valid.
                return ret;
            }

            return null;
        }

        /**
         * Uses the same lookup as getSnapshortPath but returns the image: a saved picture is
         * decoded from its file; otherwise a thumbnail from the mp4, or from the avi when no mp4
         * exists, is saved and returned. Null means the card check failed, no recording was found,
         * or no thumbnail could be made.
         */
        public Bitmap getSnapshort(String uid){
            if(Environment.isSDCardValid()){

                Bitmap bitmap = null;

                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

                String date = format.format(new Date(startTime));

                String strPhotoPath = LocalFileManager.getFileNameWithTime(uid,1,startTime,eventType);

                String strPicturePath = LocalFileManager.getFilePath(uid,1) + File.separator + date + File.separator + strPhotoPath;

                File fileImg = new File(strPicturePath);

                if(!fileImg.exists()) {
                    // 没有截图时，从事件录像生成缩略图
                    String videoPath=LocalFileManager.getFilePath(uid,4) + File.separator + date + File.separator;

                    String videoName=LocalFileManager.getFileNameWithTime(uid,4,startTime,eventType);

                    File fileAviVideo = new File(videoPath + videoName+ ".avi");

                    File fileMp4Video = new File(videoPath + videoName + ".mp4");

                    if(fileMp4Video.exists()) {
                        bitmap = videoUtils.thumb(fileMp4Video.getAbsolutePath());
                        if(bitmap != null) {
                            BitmapUtils.saveBitmap(bitmap, strPicturePath);
                        }
                    }else {
                        if(fileAviVideo.exists()) {
                            bitmap = videoUtils.thumb(fileAviVideo.getAbsolutePath());
                            if(bitmap != null) {
                                BitmapUtils.saveBitmap(bitmap, strPicturePath);
                            }
                        }
                    }
                }else{
                   // Decoding the saved file here means an existing picture is never rebuilt from
                   // video.
                   bitmap = BitmapUtils.getBitmapFromFile(strPicturePath);
                }

                return bitmap;
            }

            return null;

        }
    }
}
