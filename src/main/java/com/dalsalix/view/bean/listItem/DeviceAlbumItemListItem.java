/*
 * Represents one local album file in the grid. setFileFullName stores the path and parses a
 * creation time from the file name, which the group uses for sorting. The device_album_thumb
 * binding shows a thumbnail: it loads pictures directly and, for .mp4 recordings, tries sidecar
 * images before extracting and caching a frame. Clicks toggle the item's checked state, and a long
 * press, wired through album_longclick, switches the shared select mode on and checks this item.
 */
package com.dalsalix.view.bean.listItem;

import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.tutk.IOTC.L;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.video.videoUtils;
import com.dalsalix.utils.view.BitmapUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DeviceAlbumItemListItem extends ListItem implements OnLongClickListener {

    /**
     * Milliseconds since the epoch, parsed from the file name; stays 0 when parsing fails.
     */
    private long createTime;

    private String fileFullName;
    private TwsMutableLiveData<Boolean> checkedLiveData;

    /**
     * Shared with the group and its sibling items; must be set before a long press.
     */
    private TwsMutableLiveData<Boolean> selectModeLiveData;

    private int type;


    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public DeviceAlbumItemListItem setSelectModeLiveData(TwsMutableLiveData<Boolean> selectModeLiveData) {
        this.selectModeLiveData = selectModeLiveData;
        return this;
    }

    public TwsMutableLiveData<Boolean> getCheckedLiveData() {
        return checkedLiveData;
    }

    public DeviceAlbumItemListItem setCheckedLiveData(Boolean checkedLiveData) {
        this.getCheckedLiveData().setValue(checkedLiveData);
        return this;
    }

    public int getType() {
        return type;
    }

    public DeviceAlbumItemListItem setType(int type) {
        this.type = type;
        return this;
    }

    public DeviceAlbumItemListItem() {
        listItemType = ListItemType.DeviceAlbumItem;
        checkedLiveData = new TwsMutableLiveData<>(false);
    }

    @BindingAdapter("device_album_thumb")
    public static void device_album_thumb(ImageView imageView, DeviceAlbumItemListItem model) {
        String fileName = model.fileFullName;
        if (fileName == null) return;
        if (fileName.endsWith(".mp4")) {
            device_record_thumb(imageView, fileName);
            return;
        }
        setThumb(imageView, fileName);
    }

    private static void setThumb(ImageView imageView, String snapshotFile) {
        Bitmap bitmap = null;
        // A missing or undecodable file falls back to the default image.
        if (new File(snapshotFile).exists()) {
            bitmap = BitmapUtils.getBitmapFromFile(snapshotFile);
        }
        if (bitmap == null) {
            imageView.setImageResource(R.drawable.default_img);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void device_record_thumb(ImageView imageView, String recordFile) {
        // Lookup order: the path plus .jpg, then the path plus .thumb, then a frame taken from the
        // video itself.
        String snapshotFile = recordFile + ".jpg";
        if (new File(snapshotFile).exists()) {
            setThumb(imageView, snapshotFile);
            return;
        }
        snapshotFile = recordFile + ".thumb";
        if (new File(snapshotFile).exists()) {
            setThumb(imageView, snapshotFile);
            return;
        }
        Bitmap bitmap = null;
        if (new File(recordFile).exists()) {
            bitmap = videoUtils.thumb(recordFile);
        }
        if (bitmap == null) {
            imageView.setImageResource(R.drawable.default_img);
        } else {
            // The extracted frame is saved beside the video as .jpg, so the first branch serves
            // the next bind without decoding the video again.
            snapshotFile = recordFile + ".jpg";
            BitmapUtils.saveBitmap(bitmap, snapshotFile);
            imageView.setImageBitmap(bitmap);
        }
    }


    public String getFileFullName() {
        return fileFullName;
    }

    public DeviceAlbumItemListItem setFileFullName(String fileFullName) {
        this.fileFullName = fileFullName;
        File file = new File(fileFullName);
        String name = file.getName();
        // Names are split on underscores. With exactly three parts the middle one holds the stamp,
        // otherwise the last one does: X_stamp_Y.mp4 gives the middle part and X_stamp.jpg gives
        // the last.
        String[] nameList = name.split("_");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");// 小写的mm表示的是分钟
        // Parsed as GMT; TimeZone.getTimeZone falls back to GMT for unrecognized IDs, so the
        // lowercase ID gives the same zone.
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        String timeStr = nameList.length == 3 ? nameList[1] : nameList[nameList.length - 1];
        // Everything from the first dot on is dropped, which removes the extension.
        timeStr = timeStr.split("\\.")[0];
        try {
            Date date = sdf.parse(timeStr);
            this.createTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void clickSelect(View view) {
        // A null checked value counts as unchecked, so the first click checks the item.
        this.setCheckedLiveData(getCheckedLiveData().getValue() != Boolean.TRUE);
    }

    @BindingAdapter("album_longclick")
    public static void album_longclick(ConstraintLayout view, DeviceAlbumItemListItem item) {
        view.setOnLongClickListener(item);
    }

    @Override
    public boolean onLongClick(View v) {
        L.d("doClick", "do long Click item");
        // Select mode is shared, so this turns it on for the whole group before checking this
        // item.
        this.getSelectModeLiveData().setValue(true);
        this.setCheckedLiveData(true);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
