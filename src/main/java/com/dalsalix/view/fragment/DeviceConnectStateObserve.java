/*
 * Watches a device's connection state and, each time the state becomes 2 while the device's source
 * type is 1 and its password equals the literal "admin", hides the device's view and shows a
 * yes/no dialog that names the device, whose positive button opens ChangeDevicePasswordActivity
 * for that device.
 */
package com.dalsalix.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.ChangeDevicePasswordActivity;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.bean.Device;

public class DeviceConnectStateObserve implements Observer<Integer> {

    /**
     * The activity that hosts the dialog, supplies its strings and starts the password screen.
     */
    private BaseBindActivity mActivity;
    private Device mDevice;

    public DeviceConnectStateObserve(BaseBindActivity activity, Device device) {
        this.mDevice = device;
        this.mActivity = activity;
    }

    @Override
    public void onChanged(Integer state) {
        // All three checks must hold together. Each further value of 2 that arrives while the
        // other two still hold shows the dialog again.
        if (state == 2 &&
                mDevice.getSourceType() == 1 &&
                mDevice.getP2PDevice().getPassword().equals("admin")) {

            //强制修改密码
            mDevice.getViewState().postValue(View.GONE);
            mActivity.getActivityHelper().showYesNoDialog(R.drawable.box_password,
                    String.format(mActivity.getString(R.string.dialog_msg_strict_change_pwd),
                            mDevice.getNickName().getValue())
                    , mActivity.getString(R.string.title_change_password),
                    mActivity.getString(R.string.ok),
                    mActivity.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button navigates. The device uid travels under
                            // "camera_uid".
                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                Intent intent = new Intent();
                                intent.setClass(mActivity, ChangeDevicePasswordActivity.class);
                                intent.putExtra("camera_uid", mDevice.getUid());
                                mActivity.startActivity(intent);
                            }
                        }
                    });
        }
    }
}
