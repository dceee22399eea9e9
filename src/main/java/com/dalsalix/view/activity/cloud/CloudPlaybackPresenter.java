/*
 * Handles the clicks from the playback layouts and forwards them to CloudPlaybackActivity, its
 * view model or the shared event-list view model. Fullscreen clicks toggle the orientation, the
 * play button steps through the playback state, and save, share and delete start work whose
 * progress the activity observes.
 */
package com.dalsalix.view.activity.cloud;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudPlaybackPresenter {
    private CloudPlaybackActivity activity;

    public CloudPlaybackPresenter(CloudPlaybackActivity activity) {
        this.activity = activity;
    }

    public void clickFullscreen(View v) {
        activity.change(v);
    }

    public void clickExitFullscreen(View v) {
        activity.change(v);
    }

    public void clickTogglePauseResumePlay(View v) {
        // playback state: 0 stopped, 1 playing, 2 paused
        if (activity.getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 0) {
            activity.getViewModel().setFrameOKLiveData(true);
            activity.getViewModel().stopPlay();
            activity.getViewModel().startPlay();
        } else if (activity.getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 2) {
            activity.getViewModel().resumePlay();
        } else if (activity.getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 1) {
            activity.getViewModel().pausePlay();
        }
    }

    public void clickShare(View v) {
        activity.getViewModel().shareVideo();
    }

    public void clickDelete(View v) {
        activity.getActivityHelper().showYesNoDialog(activity.getString(R.string.dialog_msg_delete_local_pic_confirm), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the current event's data is placed in the list; the result reaches the
                    // activity through the shared delete state.
                    List cloudFileListItemModels = new ArrayList<>();
                    cloudFileListItemModels.add(activity.getCloudEventListSharedViewModel().getCurrentRecordItem().getCloudEventItemModel().getEventData());
                    activity.getCloudEventListSharedViewModel().deleteRecords(cloudFileListItemModels);
                }
            }
        });
    }

    public void clickSave(View v) {
        // From Android 10 saving needs no storage permission; on older versions saveVideo runs
        // only after the permission request succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getViewModel().saveVideo();
        } else {
            PermissionUtils.requestStoragePermission(activity, new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    activity.getViewModel().saveVideo();
                }
            });
        }
    }

    private static boolean isSDCardValid() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
