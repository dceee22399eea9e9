/*
 * Drives a list-based screen of a device's event and alarm settings: seven on/off rows (ToggleBox)
 * and three rows that open another page or a popup (Link). observeLiveData routes each toggle's
 * view-model action through observeSwitchState, whose result, get-state and set-state handlers
 * keep the row's switch in step with the device. A click flips the row at once, sends the new
 * value, and for five of the toggles also posts it to the device's local cache. A failed set flips
 * the row and cache back. The schedule row opens a popup whose picked times doSelectTime turns
 * into a schedule model and sends, after which the schedule is fetched again.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.bean.device.IFeatureSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindEventSettingBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.activity.PopWindowUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.EventSettingViewModel;
import com.dalsalix.viewmodel.popwindow.ScheduleSelectViewModel;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every row it builds and as the schedule popup's listener, so both
 * the row clicks and the popup's cancel/select callbacks land in this activity.
 */
public class EventSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindEventSettingBinding, EventSettingViewModel> implements ListItem.OnClickListener, ScheduleSelectViewModel.ClickListener {


    /**
     * Row ids, distinct from 1 to 10. getItemById and onClickListItem use them to find and route
     * rows. Display order comes from buildItemList, not from these numbers, so push (2) is shown
     * after human tracking (3).
     */
    final static public int EVENTSETTING_MOTIONALERTS = 1;
    final static public int EVENTSETTING_NOTIFICATION_APP = 2;
    final static public int EVENTSETTING_HUM_TRACKING = 3;
    final static public int EVENTSETTING_AUTO_ZOOM = 4;
    final static public int EVENTSETTING_FACE_CAPTURE = 5;
    final static public int EVENTSETTING_SIREN = 6;
    final static public int EVENTSETTING_ALARM_LIGHT = 7;
    final static public int EVENTSETTING_ALARM_SENS = 8;
    final static public int EVENTSETTING_ALARM_AREA = 9;
    final static public int EVENTSETTING_ALARM_SCHEDULE = 10;
    /**
     * Created in initView and given this activity as its listener. The schedule result observer
     * writes the device's current time range into it, so the popup opens showing the saved
     * schedule.
     */
    ScheduleSelectViewModel scheduleSelectViewModel;

    @Override
    public List<ListItem> buildItemList() {
        // The order of the adds is the order on screen. The seven ToggleBox rows are driven by
        // observeSwitchState. The three Link rows get their values from the sensitivity, area and
        // schedule observers.
        List<ListItem> list = new ArrayList<>();
        //移动侦测报警
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_camera_event)
                .setId(EVENTSETTING_MOTIONALERTS)
                .setListener(this)
                .setHasValue(true));
        //人型追踪
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_hum_tracking)
                .setId(EVENTSETTING_HUM_TRACKING)
                .setListener(this)
                .setHasValue(true));
        //手机推送
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_camera_setting_push)
                .setId(EVENTSETTING_NOTIFICATION_APP)
                .setListener(this)
                .setHasValue(true));
        //目标追踪
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_auto_zoom)
                .setId(EVENTSETTING_AUTO_ZOOM)
                .setListener(this)
                .setHasValue(true));
        //人脸抓拍
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_face_capture)
                .setId(EVENTSETTING_FACE_CAPTURE)
                .setListener(this)
                .setHasValue(true));
        //声光报警
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_siren)
                .setId(EVENTSETTING_SIREN)
                .setListener(this)
                .setHasValue(true));
        //黑夜警戒
        list.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_alarm_light)
                .setId(EVENTSETTING_ALARM_LIGHT)
                .setListener(this)
                .setHasValue(true));
        //动态侦测灵敏度
        list.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_motion_senstivity)
                .setId(EVENTSETTING_ALARM_SENS)
                .setListener(this)
                .setHasValue(true));
        //报警区域
        list.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_camera_setting_alarm_area)
                .setId(EVENTSETTING_ALARM_AREA)
                .setListener(this)
                .setHasValue(true));
        //报警时间段
        list.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_camera_setting_alarm_schedule)
                .setId(EVENTSETTING_ALARM_SCHEDULE)
                .setListener(this)
                .setHasValue(true));

        return list;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_event;
    }

    private IFeatureSupport getFeatureSupport() {
        return getP2PDevice().getFeatureSupport();
    }

    //监听开关状态变化
    private void observeSwitchState(int listItemId, IBllAction<Boolean> aciton) {
        // Registers three observers for one toggle action, all tied to this activity's lifecycle.
        // The result observer sets the switch, the get-state observer greys and restores it, and
        // the set-state observer shows progress and reverts the row on failure.
        aciton.getResultLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> getResultLiveData) {
                getResultChanged(listItemId, getResultLiveData);
            }
        });
        // The result live data is passed along so that, when a get succeeds, the handler can read
        // the value stored there directly.
        aciton.getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                getProcessStateChanged(listItemId, callbackState, aciton.getResultLiveData());
            }
        });
        aciton.getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                setProcessStateChanged(listItemId, callbackState);
            }
        });

        // The sensitivity, area and schedule observers below are registered inside this method, so
        // they are attached as part of the observeSwitchState calls made from observeLiveData.
        mViewModel.getMotionAlertSensitivityAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> deviceResponseData) {
                ListItem item = getItemById(EVENTSETTING_ALARM_SENS);
                if (item == null) {
                    return;
                }

                // The device's sensitivity number is used directly as an index into the label
                // array. For example, a result of 0 shows the first label. A value outside the
                // array's range would throw.
                item.setValue(getResources().getStringArray(R.array.motion_detection_sensitivity)[deviceResponseData.getData().intValue()]);
            }
        });
        //侦测灵敏度获取结果状态改变
        mViewModel.getMotionAlertSensitivityAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                ListItem item = getItemById(EVENTSETTING_ALARM_SENS);
                if (item == null) {
                    return;
                }
                if (callbackState.isFailed()) {
                    // On a failed fetch the row shows an empty value rather than a stale label.
                    item.setValue("");
                }
            }
        });

        mViewModel.getGuardScheduleSettingAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceScheduleModel> deviceResponseData) {
                ListItem item = getItemById(EVENTSETTING_ALARM_SCHEDULE);
                if (item == null) {
                    return;
                }
                // Keeps the popup in line with the device. A custom schedule is loaded with its
                // description; otherwise the popup falls back to its default time.
                if (deviceResponseData.getData().isCustomTime()) {
                    scheduleSelectViewModel.setCustomTime(deviceResponseData.getData().getScheduleDesc());
                } else {
                    scheduleSelectViewModel.setDefaultCustomTime();
                }
                item.setValue(deviceResponseData.getData().getScheduleDesc());
            }
        });
        mViewModel.getGuardAreaSettingAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<GuardAreaModel>>() {
            @Override
            public void onChanged(DeviceResponseData<GuardAreaModel> deviceResponseData) {
                ListItem item = getItemById(EVENTSETTING_ALARM_AREA);
                if (item == null) {
                    return;
                }
                // The area type from the device indexes the guard_area_type labels, in the same
                // way the sensitivity number indexes its labels.
                item.setValue(getResources().getStringArray(R.array.guard_area_type)[deviceResponseData.getData().getAreaType()]);
            }
        });

        // Shows progress while the schedule is sent. Once the request finishes, whether it
        // succeeded or failed, the schedule is read back, so the row and popup show what the
        // device actually holds.
        mViewModel.getGuardScheduleSettingAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                } else if (callbackState.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                    mViewModel.getGuardScheduleSettingAction().get();//上传之后重新获取
                }
            }
        });
    }

    /**
     * Only the seven toggle actions are passed in. No get is issued here; the motion and push
     * values are requested in onResume.
     */
    @Override
    protected void observeLiveData() {
        observeSwitchState(EVENTSETTING_MOTIONALERTS, mViewModel.getMotionDetectStateSettingAction());
        observeSwitchState(EVENTSETTING_NOTIFICATION_APP, mViewModel.getPushStateSettingAction());
        observeSwitchState(EVENTSETTING_HUM_TRACKING, mViewModel.getHumanTrackingAction());
        observeSwitchState(EVENTSETTING_AUTO_ZOOM, mViewModel.getAutoZoomAction());
        observeSwitchState(EVENTSETTING_FACE_CAPTURE, mViewModel.getFaceCaptureAction());
        observeSwitchState(EVENTSETTING_SIREN, mViewModel.getSirenAction());
        observeSwitchState(EVENTSETTING_ALARM_LIGHT, mViewModel.getLightAction());
    }

    //设置状态改变
    private void setProcessStateChanged(int itemId, Callback.CallbackState callbackState) {
        if (callbackState.isProcessing()) {
            activityHelper.showLoadingProgress(getString(R.string.process_setting));
        } else if (callbackState.isFinish()) {
            activityHelper.dismissLoadingProgress();
            if (callbackState.isFailed()) {
                ListItem item = getItemById(itemId);
                if (item == null) {
                    return;
                }
                ToastUtil.showToast(this, getString(R.string.operation_failed));
                // Negating the flipped value gives back the value before the click. For example,
                // if the user switched from off to on and the set failed, the row holds true, and
                // restored is false.
                boolean restored = !(boolean) item.getEnable().getValue();
                item.setEnable(restored);//恢复原来状态
                // The click handler posted the new value to the cache for five of the toggles, so
                // the old value is posted there too. Motion alerts and push fall through to the
                // default branch, which leaves the cache untouched.
                postStateToCache(itemId, restored);
            } else if (callbackState.isSuccess()) {
                ToastUtil.showToast(this, getString(R.string.success));
            }
        }
    }

    //恢复设备本地缓存
    private void postStateToCache(int itemId, boolean value) {
        // Only the five toggles that write to the cache in onClickListItem have a case here.
        switch (itemId) {
            case EVENTSETTING_HUM_TRACKING:
                getP2PDevice().getDeviceAction().getCache().getDeviceHumTrackingStateLiveData().postValue(new DeviceResponseData<>(value));
                break;
            case EVENTSETTING_AUTO_ZOOM:
                getP2PDevice().getDeviceAction().getCache().getDeviceAutoZoomStateLiveData().postValue(new DeviceResponseData<>(value));
                break;
            case EVENTSETTING_FACE_CAPTURE:
                getP2PDevice().getDeviceAction().getCache().getDeviceFaceCaptureStateLiveData().postValue(new DeviceResponseData<>(value));
                break;
            case EVENTSETTING_SIREN:
                getP2PDevice().getDeviceAction().getCache().getDeviceSirenStateLiveData().postValue(new DeviceResponseData<>(value));
                break;
            case EVENTSETTING_ALARM_LIGHT:
                getP2PDevice().getDeviceAction().getCache().getDeviceAlarmLightStateLiveData().postValue(new DeviceResponseData<>(value));
                break;
            default:
                break;
        }
    }

    //结果改变
    private void getResultChanged(int itemId, DeviceResponseData<Boolean> deviceResponseData) {
        // Puts the device's reported value on the row. A null value would leave the switch in the
        // same greyed state used while a fetch is in progress.
        ListItem item = getItemById(itemId);
        if (item == null) {
            return;
        }
        item.setEnable(deviceResponseData.getData());
    }

    //获取状态改变
    private void getProcessStateChanged(int itemId, Callback.CallbackState callbackState, TwsMutableLiveData<DeviceResponseData<Boolean>> twsLiveData) {
        ListItem item = getItemById(itemId);
        if (item == null) {
            return;
        }
        if (callbackState.isProcessing()) {
            // A null value greys the switch while the value is being fetched, so the user cannot
            // act on a state that is not yet known.
            item.setEnable(null);//置灰
        } else if (callbackState.isFinish()) {
            if (callbackState.isFailed()) {
                ToastUtil.showToast(this, getString(R.string.tips_request_failed));
            } else if (callbackState.isSuccess()) {
                // On success the switch is filled from the value already stored in the result live
                // data, so the row does not depend on the order in which the result and state
                // observers are called.
                item.setEnable(twsLiveData.getPendingData().getData());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads motion alerts and push every time the page comes to the foreground, so changes
        // made elsewhere show up. The other toggles are not fetched here.
        mViewModel.getMotionDetectStateSettingAction().get();
        mViewModel.getPushStateSettingAction().get();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_event_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        getLayoutNavigationParameters().setMarginBottom(10);

        getLayoutParameters()
                .setListViewBackgroundColorSource(R.color.lightestgray)
                .setMarginLeft(20)
                .setMarginRight(20)
                .setMarginBottom(30)
                .setMarginTop(30)
                .setListViewBackgroundColorSource(R.color.white);

        // Must exist before any schedule result arrives, because the schedule observer calls it
        // without a null check.
        scheduleSelectViewModel = new ScheduleSelectViewModel();
        scheduleSelectViewModel.setClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void bindViewModel(ActivityBindEventSettingBinding dataBinding, EventSettingViewModel viewModel) {
        dataBinding.setPage(this);
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        // If the base class handled the click, the row logic below is skipped.
        if (super.onClickListItem(view, item)) {
            return true;
        }
        if (item.getId() == EVENTSETTING_MOTIONALERTS) {//移动侦测开关
            // Flips the row before the device confirms. If the write fails, setProcessStateChanged
            // flips it back.
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            mViewModel.getMotionDetectStateSettingAction().set(b);
        } else if (item.getId() == EVENTSETTING_NOTIFICATION_APP) {//推送开关
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            mViewModel.getPushStateSettingAction().set(b);
        } else if (item.getId() == EVENTSETTING_HUM_TRACKING) {//人形追踪
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            // The new value is posted to the device cache straight after the set is sent, before
            // its outcome is known. On failure postStateToCache overwrites it with the old value.
            mViewModel.getHumanTrackingAction().set(b);
            //发布到设备本地缓存
            getP2PDevice().getDeviceAction().getCache().getDeviceHumTrackingStateLiveData().postValue(new DeviceResponseData<>(b));

        } else if (item.getId() == EVENTSETTING_AUTO_ZOOM) {//目标追踪
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            mViewModel.getAutoZoomAction().set(b);
            //发布到设备本地缓存
            getP2PDevice().getDeviceAction().getCache().getDeviceAutoZoomStateLiveData().postValue(new DeviceResponseData<>(b));

        } else if (item.getId() == EVENTSETTING_FACE_CAPTURE) {//人脸抓拍
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            mViewModel.getFaceCaptureAction().set(b);
            //发布到设备本地缓存
            getP2PDevice().getDeviceAction().getCache().getDeviceFaceCaptureStateLiveData().postValue(new DeviceResponseData<>(b));

        } else if (item.getId() == EVENTSETTING_SIREN) {//声光报警
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            mViewModel.getSirenAction().set(b);
            //发布到设备本地缓存
            getP2PDevice().getDeviceAction().getCache().getDeviceSirenStateLiveData().postValue(new DeviceResponseData<>(b));

        } else if (item.getId() == EVENTSETTING_ALARM_LIGHT) {//黑夜警戒
            boolean b = !((boolean) item.getEnable().getValue());
            item.getEnable().setValue(b);
            mViewModel.getLightAction().set(b);
            //发布到设备本地缓存
            getP2PDevice().getDeviceAction().getCache().getDeviceAlarmLightStateLiveData().postValue(new DeviceResponseData<>(b));
        } else if (item.getId() == EVENTSETTING_ALARM_AREA) {//报警区域
            activityHelper.go2Activity(GuardAreaSettingActivity.class);
        } else if (item.getId() == EVENTSETTING_ALARM_SENS) {//侦测灵敏度
            activityHelper.go2Activity(SensitivitySettingActivity.class);
        } else if (item.getId() == EVENTSETTING_ALARM_SCHEDULE) {//报警时间段
            PopWindowUtils.popupViewAtCenter(scheduleSelectViewModel);
        }

        // Returns false for every row this method handles, not only for ids it does not recognise.
        return false;
    }


    private void go2AdvanceSettingPage() {
        activityHelper.go2Activity(CustomEventSettingActivity.class);
    }

    //检查是否有SD卡 获取不到信息时认为有SD卡，空间为0时认为没有SD卡
    private boolean hasSDCard() {
        // Short-circuit order keeps getData from being read when no response is pending yet. A
        // missing response or missing data counts as having a card. A reported space of 0 counts
        // as no card.
        return mViewModel.getSdInfoSettingAction().getResultLiveData().getPendingData() == null ||
                mViewModel.getSdInfoSettingAction().getResultLiveData().getPendingData().getData() == null ||
                mViewModel.getSdInfoSettingAction().getResultLiveData().getPendingData().getData().getU32Space() > 0;
    }

    @Override
    public void doClickCancel(ScheduleSelectViewModel viewModel, TwsPopupWindow popupWindow) {
        // Cancel closes the popup and sends nothing.
        popupWindow.dismiss();
    }

    @Override
    public void doSelectTime(ScheduleSelectViewModel viewModel, TwsPopupWindow window, int startHour, int startMinute, int endHour, int endMinute) {
        // The chosen end is moved back one minute, wrapping around midnight. For example, 18:30
        // becomes 18:29, and 00:00 becomes 23:59.
        int tempMinute = endMinute - 1;
        if (tempMinute < 0) {
            tempMinute = 59;
            endHour--;
            if (endHour < 0) {
                endHour = 23;
            }
        }
        endMinute = tempMinute;
        DeviceScheduleModel scheduleModel = new DeviceScheduleModel();

        // Both ends are turned into minutes after midnight (0 to 1439), so they can be compared.
        int startTime = startHour * 60 + startMinute;
        int endTime = endHour * 60 + endMinute;
        int minus = endTime - startTime;
        // Equal ends, or a span of 1439 minutes or more, give schedule type 0. For example, 00:00
        // to 00:00 becomes 0 to 1439, which is type 0. 08:00 to 08:01 becomes 480 to 480, also
        // type 0. 22:00 to 06:00 becomes 1320 to 359, which is type 1 with one item from 22:00 to
        // 05:59.
        if (startTime == endTime || minus >= 1439) {
            scheduleModel.setScheduleType(0);
        } else {//指定时间段 防区 全部启用
            scheduleModel.setScheduleType(1);
            ScheduleItem item = new ScheduleItem(startHour, startMinute, endHour, endMinute, true, (byte) 0xff);
            scheduleModel.getScheduleItemList().add(item);
        }
        // Sends the model. The loading dialog and the read-back of the schedule are handled by the
        // set-state observer in observeSwitchState.
        mViewModel.getGuardScheduleSettingAction().set(scheduleModel);
        window.dismiss();
    }
}
