/*
 * Plays one downloaded cloud event recording and lets the user save, share or delete it, in
 * portrait or landscape layouts. The event comes from the view model held by the last
 * CloudEventListActivity, so delete results flow back through that shared model.
 * CloudPlaybackViewModel downloads the video into a package file, which is deleted both before the
 * download starts and when the activity is destroyed. Saving copies that file through
 * LocalStorageIOCtrl, which reports progress and completion to doCmd while the activity is
 * resumed. The GL monitor reports frame events back here, and the seek bar pauses, seeks and
 * resumes playback through the view model.
 */
package com.dalsalix.view.activity.cloud;

import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindCloudPlaybackLandscapeBinding;
import com.dalsalix.commonlib.databinding.ActivityBindCloudPlaybackPortraitBinding;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.app.AlbumNotifyHelper;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.share.ShareUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseOrentationBindActivity;
import com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel;
import com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 回放
 */
public class CloudPlaybackActivity extends BaseOrentationBindActivity<ActivityBindCloudPlaybackPortraitBinding, ActivityBindCloudPlaybackLandscapeBinding, CloudPlaybackViewModel> implements TwsLiveViewGLMonitor.monitorCallback, LocalStorageIOCmdThread.StorageCmdCallback {
    private static final String TAG = "CloudPlaybackActivity";
    protected CloudEventListViewModel cloudEventListSharedViewModel;
    private String recordDestFilePath;
    private CloudPlaybackPresenter playbackPresenter;

    /**
     * Created lazily on first use and then reused; synchronized so two callers cannot create two
     * presenters.
     */
    public synchronized CloudPlaybackPresenter getPlaybackPresenter() {
        if (playbackPresenter == null) {
            playbackPresenter = new CloudPlaybackPresenter(this);
        }
        return playbackPresenter;
    }

    @Override
    public String getTitleText() {
        // The title is the current event's time, formatted by getLocalTime.
        return getLocalTime(getCloudEventListSharedViewModel().getCurrentRecordItem().getCloudEventItemModel().getEventData().eventTime);
    }

    @Override
    protected int getPortraitLayoutId() {
        return R.layout.activity_bind_cloud_playback_portrait;
    }

    @Override
    protected int getLandscapeLayoutId() {
        return R.layout.activity_bind_cloud_playback_landscape;
    }

    @Override
    protected void initViewModel(CloudPlaybackViewModel viewModel) {
        viewModel.setUid(getUid());
        viewModel.setRecordListItem(getCloudEventListSharedViewModel().getCurrentRecordItem());
        // Removes any package file left by an earlier playback before downloadCloudVideo writes a
        // new one; the boolean result is only logged.
        L.d(TAG, "delete " + new File(viewModel.getPackageFileFullName()).delete());
    }

    @Override
    protected void bindPortraitViewModel(ActivityBindCloudPlaybackPortraitBinding viewDataBinding, CloudPlaybackViewModel viewModel) {
        viewDataBinding.setViewModel(viewModel);
        viewDataBinding.setPage(this);
    }

    @Override
    protected void bindLandscapeViewModel(ActivityBindCloudPlaybackLandscapeBinding viewDataBinding, CloudPlaybackViewModel viewModel) {
        viewDataBinding.setViewModel(viewModel);
        viewDataBinding.setPage(this);
    }

    @Override
    protected void getData() {
        // Starts the download; playback and thumbnail display follow from the view model's
        // LiveData observed below.
        mViewModel.downloadCloudVideo();
    }

    @Override
    protected void observeLiveData() {
        // Resets the shared delete state before observing it, because LiveData replays its last
        // value to a new observer; a Success left from an earlier delete would otherwise finish
        // this activity at once.
        getCloudEventListSharedViewModel().getDeleteProcessStateMutableLiveData().setValue(Callback.CallbackState.None);

        mViewModel.getThumbDownloadedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean downloaded) {
                // The stored thumbnail is drawn only until a real video frame has been shown.
                if (!mViewModel.isFrameOk()) {
                    byte[] yuvData = getCloudEventListSharedViewModel().getCurrentRecordItem().getCloudEventItemModel().getThumbYuvData();
                    if (yuvData == null) {
                        return;
                    }
                    // A YUV frame of 1.5 bytes per pixel with h = w × 9/16 has length w² ×
                    // 13.5/16, so w is the square root of length × 16/13.5; for 1280×720 the
                    // length is 1382400, giving 1638400 and w = 1280.
                    double tmp = Math.pow(yuvData.length * 16 / 13.5D, 0.5D);
                    int w = (int) tmp;
                    // If that root is not within 0.1 of a whole number, the size is treated as w²
                    // × 4.5/4 instead, a 4:3 frame. The height below uses the ratio of whichever
                    // formula gave w.
                    float ratio = 9.0f / 16;
                    if (Math.abs(tmp - w) > 0.1) {
                        // For a 640×480 thumbnail the length is 460800; × 4/4.5 gives 409600,
                        // whose root is exactly 640, so w = 640 and h = 480.
                        tmp = Math.pow(yuvData.length * 4 / 4.5D, 0.5D);
                        w = (int) tmp;
                        ratio = 3.0f / 4;
                    }
                    int h = (int) (w * ratio);
                    getMonitor().showThumbYuvFrameData(getCloudEventListSharedViewModel().getCurrentRecordItem().getCloudEventItemModel().getThumbYuvData(), w, h);
                }
            }
        });

        mViewModel.getFinishPlayLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // At the end of the recording, playback is stopped and the frame is marked OK, so
                // the thumbnail is not drawn again.
                mViewModel.stopPlay();
                ToastUtil.showToast(CloudPlaybackActivity.this, getString(R.string.tips_play_record_end));
                frameOK(getMonitor());
            }
        });
        mViewModel.getSaveVideoLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // Processing and the cancel or finish states are checked separately, so a finish
                // state never reopens the loading dialog.
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.title_saveing));
                }
                if (callbackState.isCanceled()) {
                    //取消保存视频
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(CloudPlaybackActivity.this, getString(R.string.cancel));
                    mViewModel.resumePlay();
                } else if (callbackState.isFinish()) {
                    // The save state only reports that the file is ready; the copy itself finishes
                    // later in doCmd, which dismisses the dialog.
                    saveRecord2DCIM();
                }
            }
        });
        mViewModel.getShareVideoLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.loading));
                }
                if (callbackState.isFinish()) {
                    //分享
                    File file = new File(mViewModel.getPackageFileFullName());
                    // The loading dialog shown on Processing is dismissed inside shareVideo after
                    // the share request is made.
                    shareVideo(file);
                }
            }
        });

        getCloudEventListSharedViewModel().getDeleteProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (callbackState == Callback.CallbackState.Failed || callbackState == Callback.CallbackState.Timeout) {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(CloudPlaybackActivity.this, getString(R.string.operation_failed));
                } else if (callbackState == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(CloudPlaybackActivity.this, getString(R.string.success));
                    // A successful delete closes this screen, since the event it plays no longer
                    // exists.
                    finish();
                }
            }
        });
    }

    private void saveRecord2DCIM() {
        // From Android 10 the copy goes through the content resolver; on older versions the file
        // is copied to a shared path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToAlubmWithContentResolver();
        } else {
            //低于版本 10
            saveToAlubmSelfCopy();
        }
    }

    private void saveToAlubmSelfCopy() {
        // The destination is kept in a field; completion arrives asynchronously in doCmd.
        recordDestFilePath = LocalFileManager.convertToSharePath(mViewModel.getPackageFileFullName());
        String[] src = {mViewModel.getPackageFileFullName()};
        String[] dest = {recordDestFilePath};
        LocalStorageIOCtrl.getInstance().copyFiles(src, dest);
    }

    private void saveToAlubmWithContentResolver() {
        String[] src = {mViewModel.getPackageFileFullName()};
        LocalStorageIOCtrl.getInstance().copyVideos2DCIM(src);
    }


    private void shareVideo(File file) {
        ShareUtils.shareFiles(this, new String[]{file.getAbsolutePath()});
        activityHelper.dismissLoadingProgress();
    }

    @Override
    protected void setupLandscapeLayout() {
        super.setupLandscapeLayout();
        // Before the new monitor is attached, the old attachment is removed so the device never
        // holds the same monitor twice.
        mViewModel.getDevice().getP2PDevice().getDeviceAction().getPreset(null);
        mViewModel.getDevice().getP2PDevice().dettachMonitor(getMonitor());
        mViewModel.getDevice().getP2PDevice().attachMonitor(getMonitor());
        if (getViewDataBinding() != null) {
            // Copies the last frame from the portrait monitor so the landscape view shows a
            // picture before the next frame arrives.
            getMonitor().setYuvFrameData(getViewDataBinding().monitor.getYuvData(), getViewDataBinding().monitor.getVideoWidth(), getViewDataBinding().monitor.getVideoHeight());
        }
        setLandscapeVideoContainerSize();
        getMonitor().setDelegate(this);
        getViewDataBindingLandscape().sbPlaying.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    @Override
    protected void setupPortraitLayout() {
        super.setupPortraitLayout();
        mViewModel.getDevice().getP2PDevice().dettachMonitor(getMonitor());
        mViewModel.getDevice().getP2PDevice().attachMonitor(getMonitor());
        if (getViewDataBindingLandscape() != null) {
            // The mirror of the landscape step: the last landscape frame is copied into the
            // portrait monitor.
            getMonitor().setYuvFrameData(getViewDataBindingLandscape().monitor.getYuvData(), getViewDataBindingLandscape().monitor.getVideoWidth(), getViewDataBindingLandscape().monitor.getVideoHeight());
        }
        setPortraitVideoContainerSize();
        getMonitor().setDelegate(this);
        getViewDataBinding().sbPlaying.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * Returns the monitor of the layout matching the current orientation, falling back to the
     * other binding when that one has not been inflated.
     */
    public TwsLiveViewGLMonitor getMonitor() {
        if (isFullScreen()) {
            if (getViewDataBindingLandscape() != null) {
                return getViewDataBindingLandscape().monitor;
            } else {
                return getViewDataBinding().monitor;
            }
        } else {
            if (getViewDataBinding() != null) {
                return getViewDataBinding().monitor;
            } else {
                return getViewDataBindingLandscape().monitor;
            }
        }
    }

    public void change(View v) {
        toggleScreenOrentation();
    }

    private void setPortraitVideoContainerSize() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // The shorter screen side is the width in portrait; with a video ratio of 16/9 and a 1080
        // px side the height becomes 1080 / 1.78 = 607.
        int realWidth = Math.min(screenHeight, screenWidth);
        mViewModel.getVideoContainerPortraitWidthLiveData().postValue(realWidth);
        mViewModel.getVideoContainerPortraitHeightLiveData().postValue((int) (realWidth / getP2PDevice().getFeatureSupport().getVideoRatio()));
    }

    private void setLandscapeVideoContainerSize() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // In landscape the shorter side becomes the height, so the same 1080 px side gives a width
        // of 1080 × 1.78 = 1920.
        int realWidth = Math.min(screenHeight, screenWidth);
        mViewModel.getVideoContainerLandscapeWidthLiveData().postValue((int) (realWidth * getP2PDevice().getFeatureSupport().getVideoRatio()));
        mViewModel.getVideoContainerLandscapeHeightLiveData().postValue(realWidth);
    }

    public synchronized CloudEventListViewModel getCloudEventListSharedViewModel() {
        if (cloudEventListSharedViewModel == null) {
            // Scoped to the instance returned by getLastInstance(CloudEventListActivity.class), so
            // this screen reads and changes the same state as the event list.
            cloudEventListSharedViewModel = new ViewModelProvider(getLastInstance(CloudEventListActivity.class)).get(CloudEventListViewModel.class);
        }
        return cloudEventListSharedViewModel;
    }

    @Override
    public void frameLoss(TwsLiveViewGLMonitor monitor) {
    }

    @Override
    public void frameOK(TwsLiveViewGLMonitor monitor) {
        // Called when playback finishes; marks the frame as shown so the thumbnail observer stops
        // drawing.
        mViewModel.setFrameOKLiveData(true);
    }

    @Override
    public void onSingleTapUp(MotionEvent ev, TwsLiveViewGLMonitor monitor) {
        if (isFullScreen()) {
            // The toolbar toggles only in full screen; in portrait a tap does nothing.
            mViewModel.getShowToolbarLiveData().setValue(!mViewModel.getShowToolbarLiveData().getValue());
        }
    }

    @Override
    public boolean onMove(MotionEvent ev, int x, int y, TwsLiveViewGLMonitor monitor) {
        return false;
    }

    @Override
    public void onMoveEnd(MotionEvent ev, TwsLiveViewGLMonitor monitor) {

    }

    @Override
    public boolean flip(TwsLiveViewGLMonitor monitor, int dir) {
        return false;
    }

    @Override
    public void onMoveStart(MotionEvent e, TwsLiveViewGLMonitor monitor) {

    }

    @Override
    public View moveView(TwsLiveViewGLMonitor monitor) {
        return null;
    }

    @Override
    public boolean showFrame(TwsLiveViewGLMonitor monitor) {
        if (!mViewModel.isFrameOk()) {
            // The first rendered frame sets the flag once; returning true lets the monitor draw
            // the frame.
            mViewModel.setFrameOKLiveData(true);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back in full screen returns to portrait instead of leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen()) {
            toggleScreenOrentation();
            handled = true;
        }
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            L.e("SeekBar", "onProgressChanged:%d", progress);
            // Runs for every progress change, including ones not made by the user, and keeps the
            // view model's play time in step with the bar.
            mViewModel.setPlayTime(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            L.e("SeekBar", "onStartTrackingTouch");
            // 0: playback stopped
            if (getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 0) {
                return;
            }
            L.e("SeekBar", "onStartTrackingTouch pause");
            // Playback pauses while the thumb is dragged, so frames do not move the bar under the
            // user's finger.
            mViewModel.beginSeekTime();
            mViewModel.pausePlay();

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            L.e("SeekBar", "onStopTrackingTouch");
            if (getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 0) {
                return;
            }
            L.e("SeekBar", "onStopTrackingTouch seekToTime:%d", mViewModel.getPlayMs());
            // The position gathered through onProgressChanged during the drag is applied once, on
            // release, and playback then resumes.
            mViewModel.seekToTime(mViewModel.getPlayMs());
            mViewModel.resumePlay();
        }
    };

    public String getLocalTime(long utcMs) {
        // The time is formatted in the GMT zone, so 0 ms gives "01/01 00:00" whatever the device's
        // zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("gmt"));
        cal.setTimeInMillis(utcMs);
        Date date = cal.getTime();
        String sDate = DateUtil.getDateToString(date, "MM/dd HH:mm");
        return sDate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The storage callback is only registered while the activity is resumed, so doCmd is not
        // called while it is paused.
        LocalStorageIOCtrl.getInstance().registerCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(this);
        // Playback is paused whenever the activity leaves the foreground.
        mViewModel.pausePlay();
    }

    @Override
    public void doCmd(final int cmd, String filename, int id, Object obj) {
        // only copy commands (5, 6, 2) for this playback file are handled
        if (filename.equals(mViewModel.getPackageFileFullName()) && (cmd == 5 || cmd == 6 || cmd == 2)) {
            if (id == 2) {
                final int[] tmp = (int[]) obj;
                // For id 2, obj is an int array of file index, file count, bytes written and total
                // bytes; 512000 of 2048000 bytes in file 1 of 1 shows "500KB / 2000KB (1 / 1)".
                final int i = tmp[0], n = tmp[1], accFileWriteLength = tmp[2], fileTotalLength = tmp[3];
                // The dialog is updated through runOnUiThread so it runs on the UI thread
                // whichever thread delivers doCmd.
                runOnUiThread(new Runnable() {
                    public void run() {
                        L.d(TAG, "showLoadingProgress");
                        activityHelper.showLoadingProgress(String.format("%dKB / %dKB (%d / %d)", accFileWriteLength / 1024, fileTotalLength / 1024, i, n));
                    }
                });
            } else if (id == 3) {
                L.d(TAG, "dismissLoadingProgress");
                // For id 3, obj holds the destination paths joined by commas; each is added to the
                // media store so it appears in the gallery.
                String destPaths = obj.toString();
                String[] destPathsArray = destPaths.split(",");

                for (String destPath : destPathsArray) {
                    AlbumNotifyHelper.insertVideoToMediaStore(this, destPath, System.currentTimeMillis(), 0);
                }

                // Playback resumes once the copy is done, matching the resumePlay done when a save
                // is cancelled.
                mViewModel.resumePlay();
                runOnUiThread(new Runnable() {
                    public void run() {
                        activityHelper.dismissLoadingProgress();
                        ToastUtil.showToast(CloudPlaybackActivity.this, getString(R.string.tips_save_album_success));
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the downloaded package file so it does not outlive the screen.
        L.d(TAG, "delete " + new File(mViewModel.getPackageFileFullName()).delete());
    }

}
