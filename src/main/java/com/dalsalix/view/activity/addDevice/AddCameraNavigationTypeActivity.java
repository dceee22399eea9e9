/*
 * Runs the add-camera screen where the user picks how the camera will be connected. Layout
 * buttons, or onClick by view tag, call doClickApMode, doClickWiredMode or doClickShareMode. Each
 * of these stores a config type in mViewModel, copies the UID, config type and a camera model into
 * the connecting shared view model, then opens the matching next page. Two pickers let the user
 * choose a camera model from a dialog or a config type from a popup list, and each writes the
 * choice back into mViewModel.
 */
package com.dalsalix.view.activity.addDevice;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dalsalix.app.App;
import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceNavigatorBinding;
import com.dalsalix.component.VideoPlayer;
import com.dalsalix.view.adapter.CameraModelItemListAdapter;
import com.dalsalix.view.adapter.SingleSelectItemListAdapter;
import com.dalsalix.view.base.BaseAddDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddCameraNavigationTypeViewModel;
import com.dalsalix.widget.listview.TwsListView;

/*******************************************************************************************************************
 *      功能：选择添加摄像机的方式
 */
public class AddCameraNavigationTypeActivity extends BaseAddDeviceCustomBindActivity<ActivityBindAddDeviceNavigatorBinding, AddCameraNavigationTypeViewModel> implements View.OnClickListener {

    /**
     * 获得持有共享ViewModel的AddCameraNavigationTypeActivity实例
     * @return AddCameraNavigationTypeActivity实例对象
     */
    public static AddCameraNavigationTypeActivity getSharedViewModelOwner() {
        return AddCameraNavigationTypeActivity.getLastInstance(AddCameraNavigationTypeActivity.class);
    }

    /**
     * UI设置
     */
    @Override
    public void initView() {
        super.initView();
    }
    /**
     * 设置当前Activity的标题
     */
    @Override
    public int getTitleSource() {
        return R.string.title_add_camera;
    }

    /**
     * 收集并初始化Intent和参数的值，并赋于成员或者参数
     */
    @Override
    protected void collectIntentData() {
        super.collectIntentData();
    }

    @Override
    protected boolean needDevice() {
        return false;
    }

    @Override
    protected boolean hasDeviceSharedViewModel() {
        return false;
    }

    /**
     * 获取当前布局文件的参数
     *
     * @return 当前布局文件的ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_add_device_navigator;
    }

    /**
     * 绑定ViewModel
     *
     * @param binding   绑定的ViewDataBinding对象
     * @param viewModel 需要绑定的ViewModel对象
     */
    @Override
    protected void bindViewModel(ActivityBindAddDeviceNavigatorBinding binding, AddCameraNavigationTypeViewModel viewModel) {
        // Exposes this activity as page, and the view model as viewModel, to the layout's binding
        // variables.
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {

    }

    /**
     * 初始化当前Activity的ViewModel，同时确定当前的Binding变量的ID
     */
    @Override
    public void initViewModel(AddCameraNavigationTypeViewModel defaultViewModel) {

    }


    /**
     * 监听数据
     */
    @Override
    protected void observeLiveData() {

    }

    /**
     * 跳转到下一页面
     */
    private void go2NextPage() {
        // Only the AP path uses this; the wired and share paths open their own pages directly.
        this.activityHelper.go2Activity(AddCameraNoteActivity.class);
    }

    public void showChooseModelDialog() {
        final String strUid = getUid();
        // No dialog is shown when getUid returns null.
        if (strUid == null) {
            return;
        }

        final AlertDialog chooseCameraModelDialog = new AlertDialog.Builder(AddCameraNavigationTypeActivity.this).create();
        LayoutInflater inflater = chooseCameraModelDialog.getLayoutInflater();
        View curView = inflater.inflate(R.layout.pop_window_select_cameramodel, null);
        chooseCameraModelDialog.setView(curView);
        // The back key closes the dialog, but a tap outside it does not.
        chooseCameraModelDialog.setCancelable(true);
        chooseCameraModelDialog.setCanceledOnTouchOutside(false);

        GridView gridView = (GridView) curView.findViewById(R.id.gridview_itemList);
        gridView.setNumColumns(3);
        CameraModelItemListAdapter cameraModelAdapter = new CameraModelItemListAdapter(AddCameraNavigationTypeActivity.this, CameraModel.getCameraModelList());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes the same list the adapter was built from, so each
                // position maps straight to a model.
                mViewModel.setCameraModel(CameraModel.getCameraModelList().get(position));
                if (chooseCameraModelDialog != null && chooseCameraModelDialog.isShowing()) {
                    chooseCameraModelDialog.dismiss();
                }
            }
        });

        gridView.setAdapter(cameraModelAdapter);

        chooseCameraModelDialog.show();
    }

    /**
     * 显示配置方式(AP/Wired/Share)
     * 对话框
     */
    public void showPopupConfigType() {
        try {
            View curView = this.getViewDataBinding().getRoot();
            LayoutInflater inflater = LayoutInflater.from(this);

            View popupFrame = inflater.inflate(R.layout.pop_window_connection_method, null);
            // -1 for both sizes is MATCH_PARENT, so the popup fills the screen and the ll_bg
            // backdrop serves as the tap-to-close area; true makes the popup focusable.
            final PopupWindow popupWindow = new PopupWindow(popupFrame, -1, -1, true);
            popupWindow.setClippingEnabled(false);

            final TwsListView curWifiListView = (TwsListView) popupFrame.findViewById(R.id.listview_itemlist);
            ((View) popupFrame.findViewById(R.id.ll_bg)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }

            });

            String wifiNameList[] = new String[this.mViewModel.getConfigTypeSource().size()];
            int iSelIndex = 0;
            for (int i = 0; i < this.mViewModel.getConfigTypeSource().size(); i++) {
                wifiNameList[i] = this.mViewModel.getConfigTypeSource().get(i).name;

                // The current type is matched by reference, so only an object taken from
                // getConfigTypeSource is preselected; otherwise row 0 stays selected.
                if (this.mViewModel.getAddCameraConfigType().getValue() == this.mViewModel.getConfigTypeSource().get(i)) {
                    iSelIndex = i;
                }
            }

            SingleSelectItemListAdapter wifiSelectItemList = new SingleSelectItemListAdapter(this, wifiNameList, iSelIndex);
            wifiSelectItemList.setLayout(R.layout.pop_method_list_item_result);
            curWifiListView.setAdapter(wifiSelectItemList);
            wifiSelectItemList.notifyDataSetChanged();
            curWifiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes getConfigTypeSource in the same order the names were
                    // copied above.
                    mViewModel.setAddCameraConfigType(mViewModel.getConfigTypeSource().get(position));
                    popupWindow.dismiss();
                }
            });
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // The interceptor returns false, so every touch is passed on to the popup's own views
            // as usual.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    return false;
                }
            });
            // Shown at the root view's top-left with no offset; setClippingEnabled(false) above
            // lets the popup extend past the window bounds.
            popupWindow.showAtLocation(curView, Gravity.LEFT | Gravity.TOP, 0, 0);
        } catch (RuntimeException e) {
            // Any runtime failure while building or showing the popup is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    /**
     * 初始化ViewModel的数据到CameraConnectingSharedViewModel的实例对象中
     */
    private void initSharedViewModel() {
        // Expects mViewModel to already hold the chosen config type; each doClick method sets it
        // just before calling this.
        this.getCameraConnectingSharedViewModel().setDevice(getUid());
        this.getCameraConnectingSharedViewModel().setAddCameraConfigType(this.mViewModel.getAddCameraConfigType().getValue());

        // The shared model is always set to the first entry of CameraModel's list, not to a model
        // picked in showChooseModelDialog.
        this.getCameraConnectingSharedViewModel().setCameraModel(CameraModel.getCameraModelList().get(0));

    }

    /**
     * 播放安装教程的视频
     */
    private void playInstallVideo() {
        VideoPlayer curVideoView = new VideoPlayer();
        // Maps the config type to a video type by ordinal: the ConfigType at position n picks
        // SetupVideoType n, so both enums must keep the same order.
        CameraModel.SetupVideoType curVideoType = CameraModel.SetupVideoType.values()[this.mViewModel.getAddCameraConfigType().getValue().value.ordinal()];
        // The URL comes from the model held in mViewModel, for the current device.
        String strVideoPath = this.mViewModel.getCameraModel().getValue().getSetupVideoUrl(curVideoType, getDevice());
        curVideoView.setVideoUrl(strVideoPath);
        curVideoView.playVideoBySystemPlayer();
    }

    public void doClickApMode(View view) {
        this.mViewModel.setAddCameraConfigType(new AddCameraConfigType(App.getContext().getString(R.string.title_config_ap), AddCameraConfigType.ConfigType.AP));

        this.initSharedViewModel();
        go2NextPage();
    }

    public void doClickWiredMode(View view) {
        this.mViewModel.setAddCameraConfigType(new AddCameraConfigType(App.getContext().getString(R.string.title_config_wired), AddCameraConfigType.ConfigType.WIRED));

        this.initSharedViewModel();

        // Wired mode skips the note page and goes to camera search instead.
        this.activityHelper.go2Activity(SearchCameraActivity.class);
    }

    public void doClickShareMode(View view) {
        // Share mode reuses the wired title string as its display name, so only the ConfigType
        // tells it apart.
        this.mViewModel.setAddCameraConfigType(new AddCameraConfigType(App.getContext().getString(R.string.title_config_wired), AddCameraConfigType.ConfigType.SHARE));

        this.initSharedViewModel();

        this.activityHelper.go2Activity(AddDeviceShareActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on a String tag of "ap", "wired" or "share"; views with no tag or any other
        // tag are ignored.
        if (v.getTag() != null && v.getTag() instanceof String) {
            if ("ap".equals(v.getTag())) {
                this.doClickApMode(v);
            } else if ("wired".equals(v.getTag())) {
                this.doClickWiredMode(v);
            } else if ("share".equals(v.getTag())) {
                this.doClickShareMode(v);
            }
        }
    }
}
