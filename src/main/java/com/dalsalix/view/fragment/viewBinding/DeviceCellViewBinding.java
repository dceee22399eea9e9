/*
 * Applies a device cell's state integers to its views. Each connect_state method looks up the
 * shared DeviceConnectCellViewState for the device and connection state, then copies one of its
 * text, icon, visibility or alpha values onto a TextView, ImageView or ProgressBar. The share
 * methods do the same through DeviceShareCellViewState. The remaining methods set visibility
 * straight from the integer. When the lookup sees state 8, it can post state 2 to the device, so
 * any connect_state call may cause that update.
 */
package com.dalsalix.view.fragment.viewBinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalix.commonlib.R;
import com.dalsalix.data.Environment;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.viewmodel.bean.Device;

import java.io.File;

public class DeviceCellViewBinding {

    /**
     * Connection states are the table keys 0 to 8; any other value gets null from the map, and the
     * getter call then fails.
     */
    public static void connect_state_text(TextView textView, Integer integer, Device device) {
        DeviceConnectCellViewState viewState = DeviceConnectCellViewState.getDeviceConnectCellViewState(device,
                integer);
        textView.setText(viewState.getConnectStateText());
    }

    public static void upgrade_progress_text(TextView textView, Integer integer) {
        // Only positive progress is written; 0 or less leaves the text the view already shows.
        if (integer > 0) {
            textView.setText(String.format(textView.getContext().getString(R.string.process_upgrading_downloading), integer));
        }
    }


    public static void connect_state_icon(ImageView imageView, Integer integer, Device device) {
        DeviceConnectCellViewState viewState = DeviceConnectCellViewState.getDeviceConnectCellViewState(device,
                integer);
        imageView.setImageResource(viewState.getConnectStateIcon());
    }

    public static void connect_state_process_text(TextView textView, Integer integer, Device device) {
        DeviceConnectCellViewState viewState = DeviceConnectCellViewState.getDeviceConnectCellViewState(device,
                integer);
        int res = viewState.getConnectStateProcessText();
        // A process text id of 0, as in the connecting, resetting, rebooting and upgrading states,
        // hides the label instead of loading a resource.
        if (res != 0) {
            String text = textView.getContext().getString(res);
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        textView.setAlpha(viewState.getAlpha());
    }

    public static void connect_state_process_img(ImageView imageView, Integer integer, Device device) {
        DeviceConnectCellViewState viewState = DeviceConnectCellViewState.getDeviceConnectCellViewState(device,
                integer);
        int res = viewState.getConnectStateProcessImg();
        if (res != 0) {
            imageView.setImageResource(res);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        imageView.setAlpha(viewState.getAlpha());
    }

    public static void connect_state_progress(ProgressBar progressBar, Integer integer, Device device) {
        DeviceConnectCellViewState viewState = DeviceConnectCellViewState.getDeviceConnectCellViewState(device,
                integer);
        // The spinner shows while connecting (state 1) and is gone once connected (state 2).
        progressBar.setVisibility(viewState.isConnectStateProgressHidden() ? View.GONE : View.VISIBLE);
        progressBar.setAlpha(DeviceConnectCellViewState.getDeviceConnectCellViewState(device, integer).getAlpha());
    }

    public static void connect_state_snapshot(ImageView imageView, Integer integer, Device device) {
        //先尝试显示截图
        Bitmap bitmap = null;
        // The snapshot is read only when storage is usable and the file exists; otherwise, or if
        // decoding gives null, the videoclip drawable is used.
        if (Environment.isSDCardValid()) {
            String deviceUid = device.getUid();
            String saveDir = LocalFileManager.getFilePath(deviceUid, 0);
            String filename = LocalFileManager.getFileNameWithTime(deviceUid, 0, 1);
            String filePath = saveDir + "/" + filename;

            File file = new File(filePath);
            if (!file.exists()) {
                filePath = null;
            }

            if (filePath != null) {
                bitmap = BitmapUtils.getBitmapFromFile(filePath);
            }
        }

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.videoclip);
        }

        DeviceConnectCellViewState state = DeviceConnectCellViewState.getDeviceConnectCellViewState(device, integer);
        // Uses the background alpha, so the thumbnail is 1 for connected state 2 and dimmed to 0.3
        // for every other state.
        imageView.setAlpha(state.getBackgroundAlpha());
    }

    public static void source_type(ImageView imageView, Integer integer, Device device) {
        // The cloud badge shows for any state other than 1 when the device has a P2P device
        // reporting cloud storage support.
        if (integer != 1 && device.getP2PDevice() != null &&
                device.getP2PDevice().getFeatureSupport().isSupportCloudStorage()
                ) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void share_state_text(TextView textView, Integer integer, Device device) {
        DeviceShareCellViewState state = DeviceShareCellViewState.getViewStateDic().get(integer);
        int res = state.getShareStateText();
        if (res != 0) {
            // State 1 appends the sharer from getShareFrom() to the title; state 2 sets the
            // resource directly; state 0 has id 0, so its text is left as it was while the view is
            // hidden.
            if (integer == 1) {
                String text = textView.getContext().getString(res);
                textView.setText(text + device.getShareFrom());
            } else {
                textView.setText(res);
            }
        }
        textView.setVisibility(state.isHidden() ? View.GONE : View.VISIBLE);
    }

    public static void share_state_icon(ImageView imageView, Integer integer, Device device) {
        DeviceShareCellViewState state = DeviceShareCellViewState.getViewStateDic().get(integer);
        int res = state.getShareStateIcon();
        if (res != 0) {
            imageView.setImageResource(res);
        }
        imageView.setVisibility(state.isHidden() ? View.GONE : View.VISIBLE);
    }

    public static void alarm_state(ImageView imageView, Integer integer, Device device) {
        // 0, 1 and negative values hide the alarm icon; 2 and above show it.
        if (integer <= 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
