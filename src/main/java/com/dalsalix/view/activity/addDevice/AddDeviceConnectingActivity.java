/*
 * Runs the screen shown while a camera is being configured and bound, driving one connecting list
 * item whose progress value is advanced by a handler once per tick and treated as a failure when
 * it reaches 100. observeLiveData picks a configuration process (wireless, wired, AP or QR code)
 * from the connect type, registers it on the lifecycle, and checkDeviceState passes it each new
 * connect state from the shared view model. Saving runs in two stages through the view model. A
 * successful save inserts the device and starts a change to a system password, and success of that
 * change opens the naming page. A wrong-password state opens a dialog chosen from the connect type
 * and the login state.
 */
package com.dalsalix.view.activity.addDevice;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.view.activity.addDevice.ap.AddDeviceApConfigObserve;
import com.dalsalix.view.activity.addDevice.qrcode.AddDeviceQRCodeConfigObserve;
import com.dalsalix.view.activity.addDevice.wired.AddDeviceWiredConfigObserve;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessConfigObserve;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessResetNoteActivity;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessSettingFailActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.AddCameraConnectingListItem;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceConnectingViewModel;
import com.dalsalix.widget.textview.AutoLinkStyleTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddDeviceConnectingActivity extends BaseAddDeviceBindActivity<AddDeviceConnectingViewModel> {
    private static final String TAG = "AddDeviceConnectingActivity";
    /**
     * Set in observeLiveData and stays null when the connect type matches none of the four
     * branches; checkDeviceState guards against null before forwarding states.
     */
    private IAddDeviceConfigTypeProcess addDeviceConfigTypeProcess;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity; it runs progressTask on that thread.
     */
    private Handler progressHandler = new Handler();
    /**
     * The runnable holds the activity only weakly, so a tick still queued on the handler does not
     * keep a finished activity strongly reachable.
     */
    private ProgressRunnable progressTask = new ProgressRunnable(this);
    /**
     * Starts at -1 so the first state seen by checkDeviceState counts as a change, unless that
     * state is itself -1.
     */
    int preConnectState = -1;
    // Progress reaching 100 means the configuration did not finish in time
    Observer<Integer> counterObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // Example: at 99 a tick is posted, ProgressRunnable sets 100 while processing, and
            // this observer then opens the failure page instead of posting again.
            if(integer == 100){
                go2FailedPage();
            }else {
                // Each observed value schedules exactly one next tick, so the progress loop runs
                // as a chain: tick, set value, observe, post again.
                progressHandler.postDelayed(progressTask, 1 * 1000);
            }
        }
    };

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list =new ArrayList();
        // The wireless tip is the default; every other connect type shows the AP tip instead.
        int tipResId = R.string.tips_wireless_install_setting;
        if(!getConnectType().isWirelessConfig())
        tipResId = R.string.tip_setting_ap;
        // The single connecting item is always at index 0; startAnimation, stopAnimation,
        // afterBindAdatper and ProgressRunnable all fetch it by that index.
        list.add(ListItemFactory.createAddCameraConnectingItem().setTipSource(0).setProgress(0).setDescSource(tipResId));
        return list;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_add_camera;
    }

    @Override
    protected void initViewModel(AddDeviceConnectingViewModel viewModel) {
        super.initViewModel(viewModel);
        // Copies the secret key, the uid and the login flag from the shared view model so that
        // this screen's view model can save the device.
        viewModel.setSecretKey(getCameraConnectingSharedViewModel().getSecretKey());
        viewModel.setUid(getDevice().getUid());
        viewModel.setUserLogined(getCameraConnectingSharedViewModel().isUserLogined());
    }

    @Override
    protected void initView() {
        super.initView();
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).container.setClipToPadding(false);
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).container.setFitsSystemWindows(false);
        // Keeps the screen on for the whole configuration, which can take up to 100 progress
        // ticks.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setLayoutParameters(new LayoutParameters().setBackgroundColorSource(R.color.white));
        getLayoutNavigationParameters().setBackgroundColorSource(R.color.white).setMarginBottom(0).setPaddingTop(30);
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter listViewAdapter) {
        AddCameraConnectingListItem item = (AddCameraConnectingListItem)listViewAdapter.getItem(0);
        // Observing the item's progress starts the tick chain, because LiveData delivers its
        // current value to a new observer once this activity is started.
        item.getIntProgress().observe(this, counterObserver);
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Second save stage, after the system password change: success opens the naming page, and
        // failure or timeout offers a retry.
        mViewModel.getProcessStateChangeDevicePasswordMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if(callbackState == Callback.CallbackState.Processing){
                    activityHelper.showLoadingProgress();
                }else {
                    activityHelper.dismissLoadingProgress();
                    if(callbackState == Callback.CallbackState.Success){
                        go2SetDeviceName();
                    }else if(callbackState == Callback.CallbackState.Failed || callbackState == Callback.CallbackState.Timeout){
                        activityHelper.showYesNoDialog(getString(R.string.title_add_camera_failed),"",getString(R.string.retry),getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(which == DialogInterface.BUTTON_POSITIVE){
                                    // Retry calls saveDevice, so the whole save runs again from
                                    // the first stage, not just the password change.
                                    mViewModel.saveDevice();
                                }else {
                                    finish();
                                }
                            }
                        });
                    }
                }
            }
        });
        // First save stage. Processing also disables the connecting item through stopAnimation.
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if(callbackState == Callback.CallbackState.Processing){
                    activityHelper.showLoadingProgress();
                    stopAnimation();
                }else if(callbackState == Callback.CallbackState.Success){
                    // The device is inserted into DeviceManager before the password change starts,
                    // so it is in the local list even if the second stage then fails.
                    DeviceManager.insertDevice(mViewModel.getDevice());
                    mViewModel.changeDevice2SystemPassword();
                }else if(callbackState == Callback.CallbackState.Failed){
                    activityHelper.dismissLoadingProgress();
                    // 105: the camera is already bound to another account
                    if(mViewModel.getLastFaliedCode() == 105){
                        bindAnotherAccountDialog();
                    }else {
                        activityHelper.showYesNoDialog(getString(R.string.title_add_camera_failed),mViewModel.getLastFailedMsg(),getString(R.string.retry),getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(which == DialogInterface.BUTTON_POSITIVE){
                                    mViewModel.saveDevice();
                                }else {
                                    finish();
                                }
                            }
                        });
                    }
                }
            }
        });

        // Each configuration process is also a lifecycle observer, so it receives the activity's
        // lifecycle events from here on.
        if(getConnectType().isWirelessConfig()){
            addDeviceConfigTypeProcess = new AddDeviceWirelessConfigObserve(this);
            getLifecycle().addObserver((LifecycleObserver) addDeviceConfigTypeProcess);
        }else if(getConnectType().isWiredConfig()){
            addDeviceConfigTypeProcess = new AddDeviceWiredConfigObserve(this);
            getLifecycle().addObserver((LifecycleObserver) addDeviceConfigTypeProcess);
        }else if(getConnectType().isAPConfig()){
            addDeviceConfigTypeProcess = new AddDeviceApConfigObserve(this);
            getLifecycle().addObserver((LifecycleObserver) addDeviceConfigTypeProcess);
        }else if(getConnectType().isQRCodeConfig()){
            addDeviceConfigTypeProcess = new AddDeviceQRCodeConfigObserve(this);
            getLifecycle().addObserver((LifecycleObserver) addDeviceConfigTypeProcess);
        }

        // Every emitted connect state triggers checkDeviceState, which forwards only states that
        // differ from preConnectState.
        getCameraConnectingSharedViewModel().getConnectState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                L.d(TAG, "getConnectState observe:%d", integer);
                checkDeviceState();
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimation();
        // Also checks the state when the screen resumes, so a state reached while the screen was
        // away is handled, and asks DeviceCtrl to connect to the uid with retries.
        checkDeviceState();
        DeviceCtrl.getInstance().startWithAutoRetry(getDevice().getUid());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only disables the item. Progress ticks already posted to progressHandler are not removed
        // here.
        stopAnimation();
    }

    public void go2SetDeviceName(){
        activityHelper.go2Activity(AddDeviceSetNameActivity.class);
    }

    public void startAnimation() {
        AddCameraConnectingListItem item = (AddCameraConnectingListItem)mAdapter.getItem(0);
        item.setEnable(true);
        item = (AddCameraConnectingListItem)mAdapter.getItem(0);
        // When the user returns while configuration is still running and progress has already hit
        // 100, progress restarts from 0 so the timeout runs again.
        if(addDeviceConfigTypeProcess.isProcessing()){
            if((int)item.getIntProgress().getValue() == 100){
                item.setProgress(0);
            }
        }
    }

    public void stopAnimation() {
        AddCameraConnectingListItem item = (AddCameraConnectingListItem)mAdapter.getItem(0);
        item.setEnable(false);
    }

    private void checkDeviceState(){
        IDeviceConnectStateInfo stateInfo = getCameraConnectingSharedViewModel().getDevice().getConnectStateInfo();
        // Checked on every call, before the change test, so a repeated state with a wrong password
        // shows the dialog again.
        if( stateInfo.isPasswordWrong()){
            wrongPasswordAction();
        }
        // Only notify the config process when the connect state actually changes
        if(preConnectState != stateInfo.getConnectState()){
            preConnectState = stateInfo.getConnectState();
            if(addDeviceConfigTypeProcess != null)addDeviceConfigTypeProcess.onConnectStateChanged(stateInfo);
        }
    }

    /**
     * Either button stops the DeviceCtrl connection to the uid. Positive then opens the reset
     * instructions, and the other button closes this screen.
     */
    private void showResetDialog(){
        activityHelper.alert(getString(R.string.tip_pwd_err), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    DeviceCtrl.getInstance().stop(getCameraConnectingSharedViewModel().getDevice().getUid());
                    activityHelper.go2Activity(AddDeviceWirelessResetNoteActivity.class);
                }else {
                    DeviceCtrl.getInstance().stop(getCameraConnectingSharedViewModel().getDevice().getUid());
                    finish();
                }
            }
        });
    }
    /**
     * Positive returns to the previous screen by finishing this one, and the other button goes
     * back to the root screen.
     */
    private void showCheckPasswordDialog(){
        activityHelper.alert(getString(R.string.tips_add_camera_check_camera_password), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    finish();
                }else {
                    activityHelper.back2Root();
                }
            }
        });
    }
    /**
     * Positive opens SaveCameraActivity so the password can be entered again, and the other button
     * goes back to the root screen.
     */
    private void showReEnterPasswordDialog(){
        activityHelper.alert(getString(R.string.tips_add_camera_enter_camera_password), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    activityHelper.go2Activity(SaveCameraActivity.class);
                }else {
                    activityHelper.back2Root();
                }
            }
        });
    }

    /**
     * The link opens customer service, retry saves again, and cancel goes back to the root screen.
     */
    private void bindAnotherAccountDialog(){
        activityHelper.showTextLinkDialog(getString(R.string.title_bind_other_user),
                getString(R.string.tip_camera_exists), getString(R.string.sub_customer_service), new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int position) {
                activityHelper.go2CustomerService();
            }
        }, getString(R.string.retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.saveDevice();
            }
        }, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityHelper.back2Root();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the dialog closes this screen only while the last failure code is
                // still 105; a retry that clears or changes that code keeps the screen open.
                if (mViewModel.getLastFaliedCode() == 105) {
                    finish();
                }
            }
        });
    }

    private void wrongPasswordAction(){
        L.d(TAG, "wrongPasswordAction");
        // Order matters: a logged-in user on a wired config is not caught by the first branch and
        // falls through to the reset dialog, and an AP config always gets the re-enter dialog.
        if(!getCameraConnectingSharedViewModel().isUserLogined() && getConnectType().isWiredConfig()){
            showCheckPasswordDialog();
        }else if(getConnectType().isAPConfig()){
            showReEnterPasswordDialog();
        }else {
            showResetDialog();
        }
    }


    /**
     * Opened for every connect type when progress reaches 100, not only for wireless
     * configuration.
     */
    public void go2FailedPage(){
        activityHelper.go2Activity(AddDeviceWirelessSettingFailActivity.class);
    }

    // Advances the connecting progress by one step while the config process is running
    private static class ProgressRunnable implements Runnable{
        /**
         * Empty once the activity has been collected, and run then skips the tick entirely.
         */
        WeakReference<AddDeviceConnectingActivity> weakReference;
        private ProgressRunnable(AddDeviceConnectingActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void run() {
            AddDeviceConnectingActivity activity = weakReference.get();
            if(activity != null){
                AddCameraConnectingListItem item = (AddCameraConnectingListItem)activity.mAdapter.getItem(0);
                if(activity.addDeviceConfigTypeProcess.isProcessing()){
                    // Example: progress 41 while processing becomes 42, and the counter observer
                    // then schedules the next tick.
                    item.setProgress((int)item.getIntProgress().getValue() + 1);
                }else {
                    // When the process is not running, the current value is written back unchanged
                    // rather than advanced.
                    item.setProgress((int)item.getIntProgress().getValue());
                }
            }
        }
    }

}
