/*
 * Handles clicks in the camera list. Static handlers act on one Device, and instance handlers work
 * through the owning CameraListFragment. Item, settings and cloud-storage clicks ignore devices
 * without a P2P device; otherwise they open a screen keyed by the "camera_uid" extra. An item
 * click may instead start, revert or re-prompt the connection, depending on the view state. Adding
 * a camera offers a menu to a logged-in user and goes straight to the add screen otherwise. A
 * wrong password restarts the connection when logged in, or else shows one shared popup asking for
 * a new password.
 */
package com.dalsalix.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.FragmentCameralistBinding;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.ChangeCameraPasswordRequestModel;
import com.dalsalix.utils.view.ViewUtils;
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.view.activity.addDevice.SharingCaptureActivity;
import com.dalsalix.view.activity.cloud.CloudEventListActivity;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.view.activity.profile.SettingsActivity;
import com.dalsalix.view.activity.setting.ChangeDevicePasswordActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.bean.Device;

public class CameraListPresenter implements View.OnClickListener {

    CameraListFragment fragment;

    public CameraListPresenter(CameraListFragment fragment) {
        this.fragment = fragment;
    }

    public static void clickItem(View view, Device device) {
        // 如果设备没有绑定，不做任何处理
        if (device.getP2PDevice() == null) {
            return;
        }

        // Every comparison unboxes the state, so it must hold a non-null Integer. For state 0 the
        // device is marked to revert to its cloud password and its connection is started. The
        // state is then read again for the chain below, so that chain acts on whatever value it
        // holds after start.
        if ((Integer) device.getViewState().getValue() == 0) {
            device.setAutoRevertCloudPassword(true);
            DeviceCtrl.getInstance().start(device.getUid());

        }

        // Only one branch of this chain runs. Values other than 2, 3, 7 and 8 lead to no action.
        if ((Integer) device.getViewState().getValue() == 2) {
            Intent intent = new Intent();
            intent.putExtra("camera_uid", device.getUid());
            intent.setClass(view.getContext(), LiveViewActivity.class);
            view.getContext().startActivity(intent);
        } else if ((Integer) device.getViewState().getValue() == 3) {
            //判断密码是不是错误  提示重新设置密码
            CameraListPresenter.showPasswordWrongHint(view, view.getContext(), device);
        } else if ((Integer) device.getViewState().getValue() == 7) {
            DeviceCtrl.getInstance().revert2CloudPassword(device.getUid());
        } else if ((Integer) device.getViewState().getValue() == 8) {
            // The view must sit inside a BaseBindActivity, or this cast fails.
            final BaseBindActivity activity = (BaseBindActivity) ViewUtils.getActivityFromView(view);
            // Only the positive button opens the password change screen; any other button leads to
            // no action here.
            activity.getActivityHelper().showYesNoDialog(R.drawable.box_password, String.format(activity.getString(R.string.dialog_msg_strict_change_pwd), device.getNickName().getValue()),
                    activity.getString(R.string.title_change_password),
                    activity.getString(R.string.ok),
                    activity.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (DialogInterface.BUTTON_POSITIVE == which) {
                                Intent intent = new Intent();
                                intent.setClass(activity, ChangeDevicePasswordActivity.class);
                                intent.putExtra("camera_uid", device.getUid());
                                activity.startActivity(intent);

                            }
                        }
                    }
            );
        }
    }

    /**
     * Unlike clickItem, this opens the screen whatever the device's view state is.
     */
    public static void clickSetting(View view, Device device) {
        // 如果设备没有绑定，不做任何处理
        if (device.getP2PDevice() == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("camera_uid", device.getUid());
        intent.setClass(view.getContext(), DeviceSettingActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * Like clickSetting, this checks only for a P2P device and ignores the view state.
     */
    public static void clickCloudStorage(View view, Device device) {
        // 如果设备没有绑定，不做任何处理
        if (device.getP2PDevice() == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("camera_uid", device.getUid());
        intent.setClass(view.getContext(), CloudEventListActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * The menu is anchored to the fragment's btnAdd button, not to the clicked view, so it always
     * drops below that button.
     */
    public void addCamera(View view) {
        if (CacheManager.isUserLogined()) {
            showPopupWindow(((FragmentCameralistBinding) (fragment.getViewDataBinding())).btnAdd);
        } else {
            //未登陆的时候，直接添加摄像头
            go2AddOwnerCamera();
        }
    }

    public void clickUserStatus(View view) {
        if (CacheManager.isUserLogined()) {
            fragment.getActivityHelper().go2Activity(SettingsActivity.class);
        } else {
            fragment.getActivityHelper().showLoginReminder();
        }
    }

    /**
     * Static, so one password popup is shared by every presenter and every call. It is null
     * whenever no popup is open, which lets showPasswordWrongHint refuse to open a second one.
     */
    static PopupWindow dlg;

    private void showPopupWindow(View v) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.add_camera_menu, null);
        // The final true makes the menu focusable, so it receives key events such as back while it
        // is open.
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(view);
        LinearLayout scan_share = (LinearLayout) view.findViewById(R.id.menu_scan_share);
        LinearLayout add_camera = (LinearLayout) view.findViewById(R.id.menu_add_camera);
        scan_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2AddShareCamera();
                mPopWindow.dismiss();
            }
        });
        add_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                go2AddOwnerCamera();
            }
        });

        mPopWindow.showAsDropDown(v);
    }


    public void go2AddOwnerCamera() {
        fragment.getActivityHelper().go2Activity(AddCameraNavigationTypeActivity.class);
    }

    private void go2AddShareCamera() {
        fragment.getActivityHelper().go2Activity(SharingCaptureActivity.class);
    }

    @Override
    public void onClick(View view) {
        // Clicks from cl_video, and from any id other than the two add buttons, are ignored. Both
        // the footer image and the empty view's add button use btn_first_add_camera.
        if (view.getId() != R.id.cl_video) {
            if (view.getId() == R.id.btn_first_add_camera) {
                go2AddOwnerCamera();
            } else if (view.getId() == R.id.btn_scan_shared_camera) {
                go2AddShareCamera();
            }
        }
    }

    public static void showPasswordWrongHint(View mainView, final Context context, final Device device) {
        // A logged-in user gets no popup; the connection is simply restarted by stopping it before
        // starting it again.
        if (CacheManager.isUserLogined()) {
            DeviceCtrl.getInstance().stop(device.getUid());
            DeviceCtrl.getInstance().start(device.getUid());
        } else {
            // Returns while a popup from an earlier call is still showing, so repeated clicks in
            // state 3 do not stack popups.
            if (dlg != null && dlg.isShowing()) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.hint_password_error, null);
            // MATCH_PARENT in both directions, together with the top-left placement at the end,
            // makes the popup cover the whole window.
            dlg = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final EditText passwordEditText = (EditText) view.findViewById(R.id.cameraPasswordEditText);
            final LinearLayout changeLayout = (LinearLayout) view.findViewById(R.id.ll_ok);//确定按钮
            final LinearLayout cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancle);//取消按钮
            final ImageView btn_pwd_isshow = (ImageView) view.findViewById(R.id.btn_pwd_isshow);
            final TextView txt_desc = (TextView) view.findViewById(R.id.txt_desc);

            txt_desc.setText(String.format(context.getString(R.string.lab_camera_password_reenter), device.getNickName().getValue()));
            btn_pwd_isshow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares against the visible-password type. Any other type switches to
                    // visible text with the open-eye icon, and the visible type switches back to
                    // masked input.
                    if (passwordEditText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                        btn_pwd_isshow.setImageResource(R.drawable.login_visible);
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        btn_pwd_isshow.setImageResource(R.drawable.icon_input_pwd_hide);
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
            });
            changeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing also runs the dismiss listener, which clears dlg as well. The
                    // password field is still read through its local reference.
                    dlg.dismiss();
                    dlg = null;
                    String password = passwordEditText.getText().toString();
                    // The text is used as typed, including an empty string. It is set on the
                    // device's P2P object before the restart below.
                    device.getP2PDevice().setPassword(password);
                    DeviceCtrl.getInstance().stop(device.getUid());
                    DeviceCtrl.getInstance().start(device.getUid());
                    String cameraUid = device.getUid();
                    ChangeCameraPasswordRequestModel model = new ChangeCameraPasswordRequestModel(cameraUid, password);
                    // The same password is then sent to the device repository. Neither outcome is
                    // handled, and the popup is already closed whatever the result.
                    RepositoryFactory.getRepositoryFactory().getDeviceRepository().changeDevicePassword(model, new HttpRequestCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            //修改成功
                        }

                        @Override
                        public void onFailed(int status, String errorMsg) {
                            //修改失败
                        }
                    });
                }
            });
            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                    dlg = null;
                }
            });
            // Clears the shared field on any dismissal, including ones not caused by the two
            // buttons, so the next call can open a new popup.
            dlg.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dlg = null;
                }
            });
            dlg.showAtLocation(mainView, Gravity.TOP | Gravity.LEFT, 0, 0);
        }
    }
}
