/*
 * Adds a camera from a pasted share code, which StringUtils decodes into two parts, a uid and a
 * password. As the code changes, the decoded uid is shown; clickAdd then rejects malformed codes
 * and duplicate uids before asking the device repository to add the camera. On success the uid and
 * password are stored on the shared view model and the naming page is opened with the uid as an
 * extra. Failures from the repository are shown as a toast.
 */
package com.dalsalix.view.activity.addDevice;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dalsalix.app.App;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceShareBinding;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.utils.data.StringUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.addDevice.wired.AddDeviceWiredActivity;
import com.dalsalix.view.base.BaseAddDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.List;

public class AddDeviceShareActivity extends BaseAddDeviceCustomBindActivity<ActivityBindAddDeviceShareBinding, AddDeviceShareViewModel> {
    public final int IMAGE_TOP = 1;
    public final int SUBTITLE = 2;
    public final int IMAGE_TIP = 3;
    public final int NEXT = 4;
    public final int HEAR = 5;
    public final int NOTHEAR = 6;

    @Override
    public int getTitleSource() {
        return R.string.title_add_camera;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_add_device_share;
    }

    @Override
    protected boolean needDevice() {
        return false;
    }

    @Override
    protected void bindViewModel(ActivityBindAddDeviceShareBinding dataBinding, AddDeviceShareViewModel viewModel) {
        dataBinding.setPage(this);
        dataBinding.setViewModel(viewModel);
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getShareCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Share code decodes to [uid, password]
                String[] uids = StringUtils.decodeQrCodeContents(s);
                // Malformed codes leave the uid label unchanged. Only the uid is required here,
                // while clickAdd also needs the password.
                if(uids == null || uids.length != 2 || uids[0] == null){
                }else {
                    // Posts the formatted uid label, which bound views can display.
                    mViewModel.getUidLiveData().postValue(String.format(getString(R.string.dev_uid), uids[0]));
                }
            }
        });
    }

    @Override
    protected void getData() {
    }

    private void go2WiredActivity() {
        activityHelper.go2Activity(AddDeviceWiredActivity.class);
    }


    private boolean selfTestHasAudioTip() {
        // True if the camera model supports any of smartlink, audio or QR code Wi-Fi configuration
        // for this page's uid.
        return this.getCameraModel().isSupportSmartlinkConfigWiFi(this.getUid()) || this.getCameraModel().isSupportAudioConfigWiFi(this.getUid())|| this.getCameraModel().isSupportQrCode(this.getUid());
    }

    @Override
    protected void initView() {
        super.initView();
        this.getLayoutNavigationParameters().setMarginBottom(0);
    }

    public void clickAdd(View v){
        String[] uids = StringUtils.decodeQrCodeContents(mViewModel.getShareCodeLiveData().getValue());
        // Both parts must be present. For example, a code that decodes to a uid but a null
        // password shows the share-code error toast.
        if(uids == null || uids.length != 2 || uids[0] == null || uids[1] == null){
            ToastUtil.showToast(this, getString(R.string.sharecode_error));
        }else {
            String uid = uids[0];
            String password = uids[1];
            // A duplicate uid shows its own toast inside checkDuplicate and stops here, with no
            // request sent.
            if(!checkDuplicate(uid)){
                saveCameraAndGo2NextPage(uid, password);
            }
        }
    }

    private void saveCameraAndGo2NextPage(String uid, String password) {
        AddCameraRequestModel addCameraRequestModel = new AddCameraRequestModel(uid);
        addCameraRequestModel.setPassword(password);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().addDevice(addCameraRequestModel, new HttpRequestCallBack<AddCameraResponseModel>() {
            @Override
            public void onSuccess(AddCameraResponseModel response) {
                Intent intent = new Intent();
                // The camera model extra is passed as an empty string.
                intent.putExtra("camera_uid", uid);
                intent.putExtra("camera_model", "");
                intent.setClass(AddDeviceShareActivity.this, AddDeviceSetNameActivity.class);
                // The device must be set on the shared view model before the naming page starts,
                // because that page reads the uid and password from it.
                getCameraConnectingSharedViewModel().setDevice(uid);
                getCameraConnectingSharedViewModel().getDevice().setPassword(password);
                startActivity(intent);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Uses the application context, so the toast can still be shown from the callback
                // when this activity has been closed.
                ToastUtil.showToast(App.getContext(), errMsg);
            }
        });
    }

    // Devices are compared by the first 20 characters of their uid
    private boolean checkDuplicate(String uid) {
        boolean hasExist = false;
        // Scans every device DeviceManager holds and stops at the first match.
        List<Device> list = DeviceManager.getAllDevice();
        for (Device device : list) {
            String exist = device.getUid();
            // A uid shorter than 20 characters is compared whole. Uids that match
            // case-insensitively in their first 20 characters count as the same device even when
            // later characters differ.
            if (uid.substring(0, Math.min(20, uid.length())).equalsIgnoreCase(exist.substring(0, Math.min(20, exist.length())))) {
                hasExist = true;
                break;
            }
        }
        if (hasExist) {
            Toast.makeText(this, getString(R.string.alert_camera_exist), Toast.LENGTH_SHORT).show();
        }

        return hasExist;
    }
}
