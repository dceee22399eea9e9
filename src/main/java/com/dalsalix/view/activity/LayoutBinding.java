/*
 * Static binding adapters that data binding calls whenever a bound layout attribute changes; apart
 * from tags on image views they keep no state. The image adapters share one cache tag:
 * loadImageFile and showCloudThumb store "path@lastModified" of what they drew, skip decoding
 * while it matches, and clear it when they blank the view. device_cloud_get_snapshot stores the
 * record under a second tag that device_cloud_snapshot reads, so until a record is bound a path
 * update falls back to the plain file. The stop progress and the selections are two-way: an
 * AttrChanged adapter hooks the widget's listener to the InverseBindingListener, which reads the
 * value back through the matching getter, and each setter skips values the widget already has.
 */
package com.dalsalix.view.activity;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.view.QRCodeUtil;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.view.bean.listItem.CloudRecordListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;
import com.dalsalix.widget.button.SpinnerButton;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;
import com.dalsalix.widget.progress.CustomSeekBar;
import com.dalsalix.widget.textview.AutoSplitTextView;

import java.io.File;

/**
 * Binding adapters of the layouts: text and images from resource ids, sizes, selections, the
 * slider's stop progress and the monitor's device. Resource id 0 means "not set" and leaves the
 * view as it is.
 */
public class LayoutBinding {
    // View tag key: the file (and its time) an image view shows, so an unchanged file is not decoded again.
    private static final int KEY_SNAPSHOT_PATH = 0x02fdb104;
    // View tag key: the cloud record whose thumbnail an image view shows.
    private static final int KEY_CLOUD_RECORD = 0x02fdb105;

    // ----- text -----

    @BindingAdapter("textSource")
    public static void setText(TextView view, int textSource) {
        if (textSource != 0) {
            view.setText(textSource);
        }
    }

    @BindingAdapter("textSource")
    public static void setText(Button view, int textSource) {
        if (textSource != 0) {
            view.setText(textSource);
        }
    }

    @BindingAdapter("hintSource")
    public static void setHint(EditText view, int hintSource) {
        if (hintSource != 0) {
            view.setHint(hintSource);
        }
    }

    /**
     * 0 or less removes the limit.
     */
    @BindingAdapter("maxLength")
    public static void setMaxLength(EditText view, int maxLength) {
        if (maxLength > 0) {
            // Replaces every filter on the field, so an AllCaps filter added by autoUpperCase is
            // lost if this runs after it; the empty array leaves input unlimited.
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            view.setFilters(new InputFilter[0]);
        }
    }

    @BindingAdapter("drawableLeftSource")
    public static void setDrawableLeft(EditText view, int drawableSource) {
        // Unlike the other resource adapters, 0 here clears the start drawable instead of leaving
        // it.
        Drawable drawable = drawableSource == 0 ? null : ContextCompat.getDrawable(view.getContext(), drawableSource);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        // Relative drawables come as start, top, end, bottom; the last three are passed back
        // unchanged so only the start one is replaced.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Letters typed into the field become upper case.
     */
    @BindingAdapter("autoUpperCase")
    public static void setEditTextCustomTransfromUpperCase(EditText view, boolean upperCase) {
        InputFilter[] filters = view.getFilters();
        java.util.List<InputFilter> list = new java.util.ArrayList<>();
        // Any AllCaps already present is dropped first, so repeated calls never stack a second one
        // and false removes it; other filters such as a length limit stay.
        for (InputFilter filter : filters) {
            if (!(filter instanceof InputFilter.AllCaps)) {
                list.add(filter);
            }
        }
        if (upperCase) {
            list.add(new InputFilter.AllCaps());
        }
        view.setFilters(list.toArray(new InputFilter[0]));
    }

    /**
     * Shows entry index-1 of a string array (index counts from 1).
     */
    @BindingAdapter({"selectSource", "selectIndex"})
    public static void setSelectSource(TextView view, int arraySource, int index) {
        if (arraySource == 0) {
            return;
        }
        String[] items = view.getResources().getStringArray(arraySource);
        // Example: index 2 of a three-entry array shows items[1]; 0 or an index past the end
        // leaves the text as it is.
        if (index >= 1 && index <= items.length) {
            view.setText(items[index - 1]);
        }
    }

    @BindingAdapter("layoutGravity")
    public static void setLayoutGravity(AutoSplitTextView view, int gravity) {
        // Vertical centring is always ORed in, whatever horizontal gravity the layout asks for.
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    // ----- images -----

    @BindingAdapter("srcSource")
    public static void setSrc(ImageView view, int srcSource) {
        if (srcSource != 0) {
            view.setImageResource(srcSource);
        }
    }

    @BindingAdapter("imageEnable")
    public static void setEnable(ImageView view, boolean enable) {
        view.setEnabled(enable);
        // Disabled images are also drawn at 40% opacity so the state can be seen.
        view.setAlpha(enable ? 1f : 0.4f);
    }

    @BindingAdapter("selected")
    public static void setSelected(ImageView view, Boolean selected) {
        // A null Boolean counts as not selected instead of failing when unboxed.
        view.setSelected(selected != null && selected);
    }

    @BindingAdapter("selected")
    public static void setSelected(Button view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("imageTint")
    public static void setImageTintList(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    @BindingAdapter("onTouch")
    public static void setOnTouchListener(ImageView view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    /**
     * Shows the image file at path, or nothing when there is no such file.
     */
    @BindingAdapter("snapshot")
    public static void device_snapshot(ImageView view, String path) {
        loadImageFile(view, path);
    }

    /**
     * The downloaded thumbnail of the record the view shows (device_cloud_get_snapshot), else the
     * image file at path.
     */
    @BindingAdapter("cloudSnapshot")
    public static void device_cloud_snapshot(ImageView view, String path) {
        // Set only by device_cloud_get_snapshot; a view never bound to a record falls back to the
        // plain file.
        Object item = view.getTag(KEY_CLOUD_RECORD);
        if (item instanceof CloudRecordListItem) {
            showCloudThumb(view, (CloudRecordListItem) item, path);
        } else {
            loadImageFile(view, path);
        }
    }

    /**
     * Shows the record's thumbnail: its cloud file decrypted by the record's model
     * (getThumbYuvData, which starts the download while the file is not there yet). loadThumb
     * reports a file already downloaded at once, so the row's downloaded path is set for it too.
     */
    @BindingAdapter("cloudRecord")
    public static void device_cloud_get_snapshot(ImageView view, CloudRecordListItem item) {
        // Stored before the null check, so a later cloudSnapshot update also sees that the record
        // is gone.
        view.setTag(KEY_CLOUD_RECORD, item);
        if (item == null) {
            loadImageFile(view, null);
            return;
        }
        item.getCloudEventItemModel().loadThumb();
        // The path may still be null before the thumbnail is downloaded; showCloudThumb then
        // stores no stamp and the next update decodes again.
        showCloudThumb(view, item, item.getDownloadedThumbPathLiveData().getValue());
    }

    private static void showCloudThumb(ImageView view, CloudRecordListItem item, String path) {
        // A record without a model, or one that is locked, shows no picture; clearing the tag
        // makes the next unlocked bind decode again.
        if (item.getCloudEventItemModel() == null || item.getLockedLiveData()) {
            view.setImageDrawable(null);
            view.setTag(KEY_SNAPSHOT_PATH, null);
            return;
        }
        // The modification time is part of the stamp, so a file rewritten under the same path is
        // decoded again.
        String stamp = path == null ? null : path + "@" + new File(path).lastModified();
        if (stamp != null && stamp.equals(view.getTag(KEY_SNAPSHOT_PATH))) {
            return;
        }
        byte[] yuv = item.getCloudEventItemModel().getThumbYuvData();
        // A null or undecodable buffer leaves the current picture and tag unchanged.
        Bitmap bitmap = yuv == null ? null : i420ToBitmap(yuv);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            view.setTag(KEY_SNAPSHOT_PATH, stamp);
        }
    }

    /** An I420 picture of a 16:9 or 4:3 thumbnail (the size taken from the length, as cloud playback does). */
    private static Bitmap i420ToBitmap(byte[] yuv) {
        // An I420 frame is w*h luma bytes plus two quarter-size chroma planes, 1.5*w*h in all;
        // with h = 9w/16 that is 13.5*w*w/16, so w = sqrt(length*16/13.5). Example: 640x360 is
        // 345600 bytes, 345600*16/13.5 = 409600, root 640, h 360.
        double root = Math.sqrt(yuv.length * 16 / 13.5D);
        int w = (int) Math.round(root);
        int h = w * 9 / 16;
        // A root more than 0.1 from a whole number rejects 16:9 and tries 4:3 (length =
        // 4.5*w*w/4). Example: 320x240 is 115200 bytes; the 16:9 root is about 369.5, so w =
        // sqrt(102400) = 320 and h = 240.
        if (Math.abs(root - w) > 0.1) {
            w = (int) Math.round(Math.sqrt(yuv.length * 4 / 4.5D));
            h = w * 3 / 4;
        }
        // Rejects sizes whose planes would read past the buffer; the null result makes the caller
        // keep its old picture.
        if (w <= 0 || h <= 0 || w * h * 3 / 2 > yuv.length) {
            return null;
        }
        int[] argb = new int[w * h];
        int uBase = w * h;
        // The U plane follows the luma plane and V follows U, each (w/2)*(h/2) bytes.
        int vBase = uBase + (w / 2) * (h / 2);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = (yuv[y * w + x] & 0xff) - 16;
                // Each 2x2 block of pixels shares one U and one V sample.
                int ci = (y / 2) * (w / 2) + x / 2;
                int d = (yuv[uBase + ci] & 0xff) - 128;
                int e = (yuv[vBase + ci] & 0xff) - 128;
                // BT.601 limited-range conversion in fixed point: coefficients are scaled by 256
                // and +128 rounds before the shift. Example: Y 235 with U and V 128 gives c 219
                // and (298*219+128)>>8 = 255, white; Y 16 gives 0, black.
                int r = clamp((298 * c + 409 * e + 128) >> 8);
                int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
                int b = clamp((298 * c + 516 * d + 128) >> 8);
                // Opaque alpha in the top byte, then red, green and blue, the packing ARGB_8888
                // expects.
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    @BindingAdapter({"thumbPath", "record"})
    public static void device_record_thumb(ImageView view, String path, RecordListItemVertical item) {
        loadImageFile(view, path);
    }

    /**
     * The user's picture is the item's value (a local file); without one the layout's default
     * image stays.
     */
    @BindingAdapter("userPicture")
    public static void user_profile_picture(ImageView view, ListItem item) {
        // Returning early keeps the layout's default image; loadImageFile is reached only for an
        // existing file, so it never blanks the view here.
        if (item == null || item.getValue() == null) {
            return;
        }
        String path = item.getValue().getValue();
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            loadImageFile(view, path);
        }
    }

    /**
     * The play mark over an album thumbnail: shown for videos (.mp4), hidden for pictures.
     */
    @BindingAdapter("recordTypeFile")
    public static void album_record_type_image(ImageView view, String fileFullName) {
        // The match ignores case, so .MP4 counts too; a null name hides the mark.
        boolean video = fileFullName != null && fileFullName.toLowerCase().endsWith(".mp4");
        view.setVisibility(video ? View.VISIBLE : View.GONE);
    }

    /**
     * A QR code of content, drawn at the size desc gives as "width,height" (for example "720,720");
     * without one, at the view's size (or 400 px before layout).
     */
    @BindingAdapter({"qrContent", "qrDesc"})
    public static void setCustomImageQRCode(ImageView view, String content, String desc) {
        if (TextUtils.isEmpty(content)) {
            view.setImageDrawable(null);
            return;
        }
        // Without a size in desc the code is square and takes the larger side; before layout both
        // sides are 0, hence the 400 fallback.
        int width = Math.max(view.getWidth(), view.getHeight());
        if (width <= 0) {
            width = 400;
        }
        int height = width;
        String[] size = desc == null ? new String[0] : desc.split(",");
        // Only a desc of exactly two parts is used; a part that is not a number makes parseInt
        // throw NumberFormatException.
        if (size.length == 2) {
            width = Integer.parseInt(size[0].trim());
            height = Integer.parseInt(size[1].trim());
        }
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, width, height, "UTF-8", "L", "1", Color.BLACK, Color.WHITE);
        view.setImageBitmap(bitmap);
    }

    private static void loadImageFile(ImageView view, String path) {
        Object shown = view.getTag(KEY_SNAPSHOT_PATH);
        // Clears only when this helper drew something earlier, so a picture the layout set itself
        // stays when there is no file.
        if (path == null || !new File(path).isFile()) {
            if (shown != null) {
                view.setImageDrawable(null);
                view.setTag(KEY_SNAPSHOT_PATH, null);
            }
            return;
        }
        String stamp = path + "@" + new File(path).lastModified();
        // Same file with the same modification time as last drawn: nothing is decoded.
        if (stamp.equals(shown)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file BitmapFactory cannot decode leaves the current picture and tag as they were.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            view.setTag(KEY_SNAPSHOT_PATH, stamp);
        }
    }

    // ----- sizes -----

    @BindingAdapter("layoutWidth")
    public static void setLayoutWidth(RelativeLayout view, int width) {
        setWidth(view, width);
    }

    @BindingAdapter("layoutWidth")
    public static void setLayoutWidth(TwsLiveViewGLMonitor view, int width) {
        setWidth(view, width);
    }

    @BindingAdapter("layoutHeight")
    public static void setLayoutHeight(RelativeLayout view, int height) {
        setHeight(view, height);
    }

    @BindingAdapter("layoutHeight")
    public static void setLayoutHeight(TwsLiveViewGLMonitor view, int height) {
        setHeight(view, height);
    }

    @BindingAdapter("layoutHeight")
    public static void setLayoutHeight(FrameLayout view, int height) {
        setHeight(view, height);
    }

    // 0 keeps the layout's size; any other value is pixels (or MATCH_PARENT / WRAP_CONTENT).
    private static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Equal values are skipped because setLayoutParams requests a new layout pass; a view with
        // no params yet is left alone.
        if (width == 0 || params == null || params.width == width) {
            return;
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Same rules as setWidth: 0, missing params or an unchanged height do nothing.
        if (height == 0 || params == null || params.height == height) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    // ----- monitor -----

    /**
     * attach true shows the device's video on the monitor, with the page told about touches;
     * false takes the monitor off the device.
     */
    @BindingAdapter({"device", "attach", "page"})
    public static void setMonitorDevice(TwsLiveViewGLMonitor monitor, IP2PDevice device, boolean attach, LiveViewActivity page) {
        // A monitor without a stream is left alone: the device's dettachMonitor drops every
        // monitor, the other one too (the page detaches them itself on orientation changes).
        if (device == null || !attach) {
            return;
        }
        monitor.setDelegate(page);
        device.attachMonitor(monitor);
    }

    /**
     * Not an adapter itself; takes a nullable Boolean, treats null like false and forwards to the
     * annotated overload.
     */
    public static void setMonitorDevice(TwsLiveViewGLMonitor monitor, IP2PDevice device, Boolean attach, LiveViewActivity page) {
        setMonitorDevice(monitor, device, attach != null && attach, page);
    }

    @BindingAdapter("screenWidth")
    public static void setMonitorScreenWidth(TwsLiveViewGLMonitor monitor, int width) {
        monitor.setScreen_width(width);
    }

    @BindingAdapter("screenHeight")
    public static void setMonitorScreenHeight(TwsLiveViewGLMonitor monitor, int height) {
        monitor.setScreen_height(height);
    }

    // ----- slider -----

    /**
     * Shows the LiveData's value and writes the user's moves back into it while dragging.
     */
    @BindingAdapter("progress2")
    public static void setProgress2(CustomSeekBar view, final TwsMutableLiveData<Integer> progress) {
        // The comparison unboxes the value, so an unchanged value does not reset the bar.
        if (progress != null && progress.getValue() != null && view.getProgress() != progress.getValue()) {
            view.setProgress(progress.getValue());
        }
        // Each bind replaces the listener; a null LiveData removes it.
        view.setOnSeekBarChangeListener(progress == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Only user moves are written back, so the setProgress call above does not echo
                // into the LiveData.
                if (fromUser) {
                    progress.setValue(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @BindingAdapter("stopProgress")
    public static void setStopProgress(CustomSeekBar view, int stopProgress) {
        // Skipped only when both the stored stop value and the current progress equal the bound
        // value, so the value read back through getStopProgress is not set again.
        if (view.getStopProgress() != stopProgress || view.getProgress() != stopProgress) {
            view.setStopProgress(stopProgress);
        }
    }

    /**
     * Told when the user lets go of the thumb.
     */
    @BindingAdapter("stopProgressAttrChanged")
    public static void setStopProgressAttrChanged(CustomSeekBar view, final InverseBindingListener listener) {
        view.setOnStopProgressChangedListener(listener == null ? null : new CustomSeekBar.OnStopProgressChangedListener() {
            @Override
            public void onStopProgressChanged(CustomSeekBar seekBar, int stopProgress) {
                // Data binding then calls getStopProgress and writes the result into the bound
                // field.
                listener.onChange();
            }
        });
    }

    @InverseBindingAdapter(attribute = "stopProgress", event = "stopProgressAttrChanged")
    public static int getStopProgress(CustomSeekBar view) {
        return view.getStopProgress();
    }

    /**
     * Same as getStopProgress (the light setting layout names it so).
     */
    public static int getStopProcess(CustomSeekBar view) {
        return getStopProgress(view);
    }

    // ----- selections -----

    @BindingAdapter("source")
    public static void setSource(SpinnerButton view, int arraySource) {
        view.setSource(arraySource);
    }

    @BindingAdapter("source")
    public static void setSource(Spinner view, int arraySource) {
        if (arraySource == 0) {
            return;
        }
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(view.getContext(), arraySource,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // setAdapter resets the selection, so the old position is saved first and restored if the
        // new array still has it.
        int select = view.getSelectedItemPosition();
        view.setAdapter(adapter);
        if (select >= 0 && select < adapter.getCount()) {
            view.setSelection(select);
        }
    }

    @BindingAdapter("select")
    public static void setSelect(SpinnerButton view, Integer select) {
        // A null Integer is ignored and an equal value is not set again.
        if (select != null && view.getSelect() != select) {
            view.setSelect(select);
        }
    }

    @BindingAdapter("select")
    public static void setSelect(Spinner view, int select) {
        // Negative positions and positions past the adapter's count are ignored; with no adapter
        // yet, any non-negative position is passed on.
        if (view.getSelectedItemPosition() != select && select >= 0
                && (view.getAdapter() == null || select < view.getAdapter().getCount())) {
            view.setSelection(select);
        }
    }

    @InverseBindingAdapter(attribute = "select", event = "selectAttrChanged")
    public static int getSelect(SpinnerButton view) {
        return view.getSelect();
    }

    @InverseBindingAdapter(attribute = "select", event = "selectAttrChanged")
    public static int getSelect(Spinner view) {
        // After onNothingSelected this is AdapterView.INVALID_POSITION, -1.
        return view.getSelectedItemPosition();
    }

    @BindingAdapter("selectAttrChanged")
    public static void setSelectAttrChanged(SpinnerButton view, final InverseBindingListener listener) {
        view.setOnSelectChangedListener(listener == null ? null : new SpinnerButton.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(SpinnerButton button, int select) {
                // The new value is then read back through getSelect(SpinnerButton).
                listener.onChange();
            }
        });
    }

    @BindingAdapter("selectAttrChanged")
    public static void setSelectAttrChanged(Spinner view, final InverseBindingListener listener) {
        if (listener == null) {
            // A null listener also removes an earlier one, so stale callbacks stop.
            view.setOnItemSelectedListener(null);
            return;
        }
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                listener.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Reported as well, so the bound value follows when the selection is cleared.
                listener.onChange();
            }
        });
    }
}
