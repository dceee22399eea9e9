/*
 * Turns taps and touches on the live-view screen into device commands, screen switches and
 * playback seeks for the hosting LiveViewActivity, which owns the view model, monitors and helpers
 * that every method reaches through. Hold-to-act controls (pan/tilt, talk, zoom and focus) send a
 * start command on press and a stop command on release. Toggles flip a cached LiveData value and
 * send the matching device action in the same step. Scrubbing the time ruler is debounced through
 * a Handler: each onTimeChanged queues a seek, and the seek only runs after onTimeChangedFinished
 * has set a flag, rechecked every 100 ms.
 */
package com.dalsalix.view.activity.play;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tutk.IOTC.L;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.PresetSettingModel;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewPortraitBinding;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.album.DeviceAlbumActivity;
import com.dalsalix.view.activity.event.EventListActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.viewmodel.activity.play.LiveViewViewModel;
import com.dalsalix.widget.timeview.MyTimeRuleView;

import java.util.List;

public class LiveViewClickPresenter implements View.OnClickListener, MyTimeRuleView.OnTimeChangedListener {
    private static final String TAG = "LiveViewClickPresenter";
    /**
     * Back-reference used for every view-model, device and UI call, so the presenter must not
     * outlive the activity that created it.
     */
    LiveViewActivity activity;

    /**
     * Holds only the most recently opened preset or zoom popup; each clickPreset or clickZoom call
     * builds a new one and overwrites this.
     */
    PopupWindow mPopupWindow;

    /**
     * Press time of the current pan/tilt touch, read on release to pick the stop delay.
     */
    private long beginPtzTime;
    private View.OnTouchListener onPtzTouchListener;
    private View.OnTouchListener onTalkTouchListener;
    /**
     * True between press and release of the talk button; the asynchronous permission callback
     * checks it so talk never starts after the finger is already up.
     */
    private boolean talkHeld;

    /**
     * Lazily builds one shared listener; synchronized so two callers cannot each create one.
     * Returning false lets the touched view go on handling the same events after the command is
     * sent.
     */
    public synchronized View.OnTouchListener getOnPtzTouchListener() {
        if (onPtzTouchListener == null) {
            onPtzTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    L.d("onPtzTouchListener", "%d", motionEvent.getAction());
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        beginPtzTime = System.currentTimeMillis();
                        L.d("onPtzTouchListener", "start");
                        // PTZ direction command codes understood by the device
                        int command = 3;
                        // The view's tag picks the direction: left 3, up 1, right 6, down 2, and
                        // any other tag falls back to 3. The tag must be non-null or equals
                        // throws.
                        if (view.getTag().equals("left")) {
                            command = 3;
                        } else if (view.getTag().equals("up")) {
                            command = 1;
                        } else if (view.getTag().equals("right")) {
                            command = 6;
                        } else if (view.getTag().equals("down")) {
                            command = 2;
                        } else {
                            command = 3;
                        }
                        activity.getViewModel().getDevice().getP2PDevice().getDeviceAction().ptz(0, command, null);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // A short tap still moves the camera briefly: released after 200 ms, the
                        // stop is sent with delay 600; held for 1000 ms, it is sent with delay 0.
                        int delay = (System.currentTimeMillis() - beginPtzTime) >  600 ? 0 : 600;
                        L.d("onPtzTouchListener", "stop");
                        activity.getViewModel().getDevice().getP2PDevice().getDeviceAction().ptzStop(delay, null);
                    }
                    return false;
                }
            };
        }
        return onPtzTouchListener;
    }

    /**
     * Replaces the lazily built listener; a later getter call returns this one instead.
     */
    public void setOnPtzTouchListener(View.OnTouchListener onPtzTouchListener) {
        this.onPtzTouchListener = onPtzTouchListener;
    }

    /**
     * Same lazy, synchronized pattern as the pan/tilt listener. Press requests the microphone
     * permission and starts talk only if it is granted while the button is still held.
     */
    public synchronized View.OnTouchListener getOnTalkTouchListener() {
        if (onTalkTouchListener == null) {
            onTalkTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    L.d("onTalkTouchListener", "%d", motionEvent.getAction());
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        talkHeld = true;
                        XXPermissions.with(activity)
                                .permission(Manifest.permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (talkHeld) {
                                            DeviceCtrl.getInstance().startTalk(activity.getViewModel().getUid());
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Only a permanent refusal offers the settings shortcut;
                                        // an ordinary denial just leaves talk off.
                                        if (never) {
                                            activity.getActivityHelper().showYesNoDialog(activity.getString(R.string.dialog_msg_no_microphone_permission), "",
                                                    activity.getString(R.string.title_go_settings), activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                                activity.getActivityHelper().go2PermissionSetting();
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // Clear the flag before stopping so a grant that arrives later does not
                        // restart talk; stopTalk is sent even if talk never started.
                        talkHeld = false;
                        DeviceCtrl.getInstance().stopTalk(activity.getViewModel().getUid());
                    }
                    return false;
                }
            };
        }
        return onTalkTouchListener;
    }

    public void setOnTalkTouchListener(View.OnTouchListener onTalkTouchListener) {
        this.onTalkTouchListener = onTalkTouchListener;
    }


    public LiveViewClickPresenter(LiveViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks are routed to the named click* methods instead, so this generic handler does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    public void clickSetting(View view) {
        activity.getActivityHelper().go2Activity(DeviceSettingActivity.class);
    }

    /**
     * Quality switching is refused during record playback and while local video recording runs,
     * each with its own toast.
     */
    public void clickChangeStream(View view) {
        if (this.activity.getViewModel().isPlayback()) {
            ToastUtil.showToast(activity, activity.getString(R.string.tip_not_switch_quality_play_record));
            return;
        }
        boolean isRecording = getDevice().getPlayState().isRecordingV();
        if (isRecording) {
            ToastUtil.showToast(activity, activity.getString(R.string.tip_not_switch_quality));
        } else {
            this.activity.getViewModel().changeStream();
        }
    }

    public void clickEventRecord(View view) {
        activity.getActivityHelper().go2Activity(EventListActivity.class);
    }

    public void clickFolder(View view) {
        activity.getActivityHelper().go2Activity(DeviceAlbumActivity.class);
    }

    /**
     * Swaps the video channels of the two monitors, so the main and secondary streams trade
     * places.
     */
    public void switchView(View view) {
        int tmpRid = activity.getMonitor().getVideoChannel();
        int tmpRid2 = activity.getMonitor2().getVideoChannel();
        activity.getMonitor().setVideoChannel(tmpRid2);
        activity.getMonitor2().setVideoChannel(tmpRid);
    }

    /**
     * Acts as a toggle driven by the device's current listening state, not by any state kept here.
     */
    public void clickListen(View view) {
        if (activity.getViewModel().getDevice().getP2PDevice().getPlayState().isListeningV()) {
            activity.getViewModel().stopListener();
        } else {
            activity.getViewModel().startListener();
        }
    }


    /**
     * Flips the cached human-tracking state and sends it: a cached FALSE gives true, while TRUE or
     * no cached value gives false. The cache is updated right away rather than after the device
     * replies.
     */
    public void clickHumanDetect(View view) {
        DeviceResponseData<Boolean> humData = (DeviceResponseData<Boolean>) activity.getViewModel().getCache().getDeviceHumTrackingStateLiveData().getValue();
        boolean enabled = null != humData && humData.getData() == Boolean.FALSE;
        activity.getViewModel().getCache().getDeviceHumTrackingStateLiveData().postValue(new DeviceResponseData<>(enabled));
        activity.getViewModel().getHumanTrackingAction().set(enabled);
    }

    /**
     * Same toggle as human detection, for auto zoom: only a cached FALSE turns it on, and a
     * missing value turns it off.
     */
    public void clickAutoZoom(View view) {
        boolean enabled = false;
        if (null != activity.getViewModel().getCache().getDeviceAutoZoomStateLiveData().getValue()) {
            enabled = ((DeviceResponseData<Boolean>) activity.getViewModel().getCache().getDeviceAutoZoomStateLiveData().getValue()).getData() == Boolean.FALSE;
        }
        activity.getViewModel().getCache().getDeviceAutoZoomStateLiveData().postValue(new DeviceResponseData<>(enabled));
        activity.getViewModel().getAutoZoomAction().set(enabled);
    }

    public void clickEmpty(View view) {

    }

    /**
     * Only acts when currently in playback; switching to the live view type and calling play
     * restarts the live stream.
     */
    public void clickLiveView(View view) {
        if (activity.getViewModel().isPlayback()) {
            // 0: live view
            activity.getViewModel().getShowViewTypeLiveData().postValue(0);
            activity.play();
        }
    }

    public void clickPlayback(View view) {
        // Entering playback resets the chosen date to now and the default start time before
        // switching view type, so play starts from a fresh position.
        if (!activity.getViewModel().isPlayback()) {
            activity.getSelectDateViewModel().setPlaybackDate(System.currentTimeMillis());
            activity.setDefaultStartPlaybackTime();
            // 1: playback
            activity.getViewModel().getShowViewTypeLiveData().postValue(1);
            activity.play();
        }
    }

    public void clickFullscreen(View view) {
        activity.toggleScreenOrentation();
    }

    public void clickExitFullScreen(View view) {
        activity.toggleScreenOrentation();
    }

    public void clickSnapshot(View view) {
        snap();
    }

    public void clickPicInPic(View view) {
        // Posts true only when the current value is FALSE; TRUE or null both hide the second
        // stream.
        activity.getViewModel().getShowSecondStreamLiveData().postValue(activity.getViewModel().getShowSecondStreamLiveData().getValue() == Boolean.FALSE);
    }

    /**
     * Recording needs a connected device and mounted external storage; the recording state decides
     * between start and stop. A disconnected device is ignored with no message.
     */
    public void clickRecord(View view) {
        if (null != getDevice() && getDevice().getConnectStateInfo().isConnected()) {
            if (isSDCardValid()) {
                boolean isRecording = activity.getViewModel().getDevice().getP2PDevice().getPlayState().isRecordingV();
                if (isRecording) {
                    DeviceCtrl.getInstance().stopRecording(getDevice().getUid());
                } else {
                    DeviceCtrl.getInstance().startRecording(getDevice().getUid());
                }
            } else {
                activity.getActivityHelper().alert(activity.getString(R.string.alert_snapshot_no_sdcard));
            }
        }

    }

    private IP2PDevice getDevice() {
        return activity.getViewModel().getDevice().getP2PDevice();
    }

    /**
     * Same connection and storage checks as recording, then asks DeviceCtrl to save a snapshot for
     * this device's uid.
     */
    void snap() {
        if (null != getDevice() && getDevice().getConnectStateInfo().isConnected()) {
            if (isSDCardValid()) {
                DeviceCtrl.getInstance().saveSnapshot(getDevice().getUid());
            } else {
                activity.getActivityHelper().alert(activity.getString(R.string.alert_snapshot_no_sdcard));
            }
        }

    }

    /**
     * Treats storage as usable only in the MEDIA_MOUNTED state; read-only or removed media count
     * as invalid.
     */
    private static boolean isSDCardValid() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * activeState is true when presets are currently off, so the dialog offers to set them;
     * otherwise it offers to cancel. Nothing changes unless the positive button is pressed.
     */
    public void clickPreset2(View view) {
        boolean activeState = activity.getViewModel().getPresetStateLiveData().getValue() == Boolean.FALSE;

        int res = activeState ? R.string.set_preset_point : R.string.cancel_preset_point;
        final boolean newState = activeState;
        activity.getActivityHelper().showYesNoDialog(activity.getString(res), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.getViewModel().getPresetStateLiveData().postValue(newState);
                    getDevice().getDeviceAction().getCareTakerFunction().set(newState);
                }
            }
        });
    }

    public void clickPreset(View view) {
        // Builds a new preset popup on each call. It is placed 20 dp left of the anchor's x and at
        // a y of 60 dp minus the anchor's screen y. The transparent background together with
        // outside-touchable and focusable lets a touch outside close it.
        final View customView = activity.getLayoutInflater().inflate(R.layout.popview_preset, null, false);
        mPopupWindow = new PopupWindow(customView);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(cd);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int xOffset = ScreenUtils.dip2px(activity, 20);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int yOffset = ScreenUtils.dip2px(activity, 60);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - xOffset, yOffset - location[1]);
        DeviceResponseData<PresetSettingModel> data = activity.getViewModel().getCache().getDevicePresetSettingLiveData().getValue();
        PresetSettingModel presetSettingModel = null == data ? null : data.getData();
        // Marks saved presets green: indexes 1 to 8 map to radio_quality_0 through
        // radio_quality_7, and any other index is ignored. For example, a list of {2, 9} colors
        // only radio_quality_1.
        if (null != presetSettingModel && null != presetSettingModel.getPresetList()) {
            for (int i = 0; i < presetSettingModel.getPresetList().length; i++) {
                int index = presetSettingModel.getPresetList()[i];
                if (index <= 8) {
                    if (1 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_0)).setTextColor(Color.GREEN);
                    } else if (2 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_1)).setTextColor(Color.GREEN);
                    } else if (3 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_2)).setTextColor(Color.GREEN);
                    } else if (4 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_3)).setTextColor(Color.GREEN);
                    } else if (5 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_4)).setTextColor(Color.GREEN);
                    } else if (6 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_5)).setTextColor(Color.GREEN);
                    } else if (7 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_6)).setTextColor(Color.GREEN);
                    } else if (8 == index) {
                        ((RadioButton) customView.findViewById(R.id.radio_quality_7)).setTextColor(Color.GREEN);
                    }
                }
            }
        }

        // All three buttons read the checked radio button's tag as the preset index, so each radio
        // button's tag must be an integer string.
        RadioGroup radio_group_preset = customView.findViewById(R.id.radio_group_preset);

        // Saving colors the chosen slot green, sends setPreset, then getPreset so the cached
        // preset list catches up with the device.
        customView.findViewById(R.id.btn_preset_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) customView.findViewById(radio_group_preset.getCheckedRadioButtonId())).setTextColor(Color.GREEN);
                int index = Integer.parseInt(customView.findViewById(radio_group_preset.getCheckedRadioButtonId()).getTag().toString());
                getDevice().getDeviceAction().setPreset(index, null);
                getDevice().getDeviceAction().getPreset(null);
            }
        });
        // Selects the first slot at startup so getCheckedRadioButtonId is valid before any button
        // is pressed.
        customView.findViewById(R.id.radio_quality_0).performClick();
        customView.findViewById(R.id.btn_preset_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = Integer.parseInt(customView.findViewById(radio_group_preset.getCheckedRadioButtonId()).getTag().toString());
                getDevice().getDeviceAction().callPreset(index, null);
            }
        });
        // Clearing greys the chosen slot, deletes the preset on the device and refetches the list.
        customView.findViewById(R.id.btn_preset_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) customView.findViewById(radio_group_preset.getCheckedRadioButtonId())).setTextColor(ContextCompat.getColor(activity, R.color.lightestgray));
                int index = Integer.parseInt(customView.findViewById(radio_group_preset.getCheckedRadioButtonId()).getTag().toString());
                getDevice().getDeviceAction().deletePreset(index, null);
                getDevice().getDeviceAction().getPreset(null);


            }
        });
    }

    public void clickZoom(View view) {
        // Opens the zoom/focus popup at the same place and with the same dismissal behaviour as
        // the preset popup. Each button sends its command on press and zoomStop on release or
        // cancel.
        final View customView = activity.getLayoutInflater().inflate(R.layout.popview_zoom_focus, null, false);
        mPopupWindow = new PopupWindow(customView);
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(cd);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int xOffset = ScreenUtils.dip2px(activity, 20);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int yOffset = ScreenUtils.dip2px(activity, 60);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - xOffset, yOffset - location[1]);

        // zoom/focus command codes: 9 zoom in, 10 zoom out, 11 focus in, 12 focus out
        customView.findViewById(R.id.btn_zoomin).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getDevice().getDeviceAction().zoom(0, 9, null);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    getDevice().getDeviceAction().zoomStop(0, null);
                }
                return false;
            }
        });
        customView.findViewById(R.id.btn_zoomout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getDevice().getDeviceAction().zoom(0, 10, null);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    getDevice().getDeviceAction().zoomStop(0, null);
                }
                return false;
            }
        });
        customView.findViewById(R.id.btn_focusin).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getDevice().getDeviceAction().zoom(0, 11, null);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    getDevice().getDeviceAction().zoomStop(0, null);
                }
                return false;
            }
        });
        customView.findViewById(R.id.btn_focusout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getDevice().getDeviceAction().zoom(0, 12, null);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    getDevice().getDeviceAction().zoomStop(0, null);
                }
                return false;
            }
        });

    }

    //===================time changed========================
    private boolean finishedTimeChanged = false;

    @Override
    public void onTimeChangedBegin() {
        finishedTimeChanged = false;
    }

    /**
     * Handles the debounced seek (what == 1, arg1 = seconds into the selected day). Messages are
     * dropped without retry once the screen is no longer in playback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (!activity.getViewModel().isPlayback()) {
                return false;
            }
            if (msg.what == 1) {
                int second = msg.arg1;
                // Drag not finished: repost a fresh copy every 100 ms. A copy is needed because
                // the message being handled is recycled after dispatch.
                if (!finishedTimeChanged) {
                    Message message = Message.obtain();
                    message.what = msg.what;
                    message.arg1 = msg.arg1;
                    handler.sendMessageDelayed(message, 100);
                    return false;
                }
                L.d(TAG, "onTimeChanged handler: %d", second);
                // Turns the ruler's second into wall time on the selected day: second 3600 gives
                // the calendar's millis plus 3,600,000. Only past times can be played; a time in
                // the future just posts 0 as the seek begin time.
                long currentSeekTime = activity.getSelectDateViewModel().getCalendar().getTimeInMillis() + second * 1000;
                if (currentSeekTime < System.currentTimeMillis()) {

                    List<MyTimeRuleView.TimePart> timePartList = activity.getViewModel().getRecordTimePartListLiveData().getValue();
                    // With no recording list loaded yet, the seek is dropped rather than retried.
                    if (null == timePartList) {
                        return false;
                    }
                    long now = activity.getSelectDateViewModel().getCalendar().getTimeInMillis();
                    // findStartTime returns the second to actually play from (result[0]) and the
                    // index of the recording segment holding it (result[1]). The ruler, play time
                    // and seek time are set to that second before playback starts there.
                    int[] result = activity.findStartTime(second, timePartList);

                    int resultSecond = result[0];
                    int timePartIndex = result[1];

                    ((ActivityBindLiveViewPortraitBinding) activity.getViewDataBinding()).timeruler.setCurrentTime(resultSecond);
                    activity.getViewModel().getRecordPlayTimeLiveData().postValue(resultSecond);
                    activity.getViewModel().getRecordSeekTimeLiveData().postValue(resultSecond);
                    activity.getViewModel().getBeginRecordSeekTimeLiveData().postValue(System.currentTimeMillis());
                    activity.getViewModel().startPlayback(now + resultSecond * 1000, timePartIndex);
                } else {
                    activity.getViewModel().getBeginRecordSeekTimeLiveData().postValue(0L);
                }
            }
            return false;
        }
    });


    @Override
    public void onTimeChanged(int second) {

        handler.removeMessages(1);
        Message message = Message.obtain();
        message.arg1 = second;
        message.what = 1;

        activity.getViewModel().getBeginRecordSeekTimeLiveData().postValue(System.currentTimeMillis());
        // In seconds of the day, as the handler posts it and the play time is kept.
        activity.getViewModel().getRecordSeekTimeLiveData().postValue(second);
        handler.sendMessageDelayed(message, 100);
        L.d(TAG, "onTimeChanged: %d", second);
    }

    @Override
    public void onTimeChangedFinished(int second) {
        // Lets the next handler tick, at most about 100 ms later, carry out the queued seek at the
        // last reported second.
        finishedTimeChanged = true;

    }
}
