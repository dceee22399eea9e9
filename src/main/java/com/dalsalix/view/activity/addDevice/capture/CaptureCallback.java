/*
 * Handles results for the scanner view. For each decoded string it takes the thumbnail and points
 * from the view's MyScanResult and passes everything to handleDecode. handleDecode parses the text
 * into a UID and password, rejects an invalid UID or a device already owned, and otherwise hands
 * off to go2NextPage. That method either registers the camera with the server first (share
 * configuration) or opens the note page directly. Every rejection, and a server failure, schedules
 * a new scan after 5 s on the shared handler. The lifecycle hooks start and stop the camera, and
 * pause drops any pending restart.
 */
package com.dalsalix.view.activity.addDevice.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindCaptureBinding;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.utils.data.StringUtils;
import com.dalsalix.utils.recgonize.RecgonizeModelUtil;
import com.dalsalix.utils.recgonize.SimpleCallback;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.view.activity.addDevice.AddCameraNoteActivity;
import com.dalsalix.view.activity.addDevice.AddDeviceSetNameActivity;
import com.dalsalix.viewmodel.bean.Device;

import java.util.List;

public class CaptureCallback implements QRCodeView.Delegate, LifecycleObserver {
    private final static String TAG = "CaptureCallback";
    private final static int MaxTessRetryTimes = 5;
    private CaptureActivity activity;
    ActivityBindCaptureBinding viewDataBinding;
    /**
     * Holds the delayed restart runnables, so onPause can cancel them all in one call.
     */
    Handler handler = new Handler();
    boolean isDecoding = false;

    public CaptureCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    public CaptureActivity getActivity() {
        return activity;
    }

    public ActivityBindCaptureBinding getViewDataBinding() {
        return activity.getViewDataBinding();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        L.d(TAG, "onScanQRCodeSuccess: %s", result);
        // The thumbnail and corner points come from the view's latest scan result, not from the
        // text callback.
        MyScanResult myScanResult = getViewDataBinding().zxingViewFinder.getScanResult();
        handleDecode(result, myScanResult.getThumbnail(), myScanResult.getPoints());

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Clearing every pending runnable first stops a queued restart from calling startSpot on a
        // camera that has just been stopped.
        handler.removeCallbacksAndMessages(null);
        getViewDataBinding().zxingViewFinder.stopCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The camera starts before the scan box is shown and spotting begins, so detection always
        // runs on a live preview.
        getViewDataBinding().zxingViewFinder.startCamera();
        getViewDataBinding().zxingViewFinder.showScanRect();
        getViewDataBinding().zxingViewFinder.startSpot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        getViewDataBinding().zxingViewFinder.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    int retryTessTimes;

    private void decodeHXCamera(final String uid, Bitmap thumbnail, float[] points) {
        RecgonizeModelUtil.getInstance().recgonize(points, thumbnail, new SimpleCallback() {
            @Override
            public void response(String result) {
                if (result == null && retryTessTimes > 0) {
                    if(retryTessTimes==1) {
                        Toast.makeText(CaptureCallback.this.getActivity(),getActivity().getString(R.string.alert_camera_label_close),Toast.LENGTH_SHORT).show();
                    }
                    restartDelay(50);
                    isDecoding = false;
                } else {
                    go2AddCameraNavigationTypeActivity(uid, result);
                }
            }
        });
    }

    private void decodeFaceberCamera(final String uid) {
        go2AddCameraNoteActivity(uid, "");
    }

    private void decodeDgCamera(final String uid) {
        String cameraModel = "";
        try {
            for(int i=0;i<CameraModel.getCameraModelList().size();i++){
                if(uid.substring(20,21).toUpperCase().equals("T")){
                    int modelIndex = Integer.valueOf(uid.substring(21,23),16);
                    if(CameraModel.getCameraModelList().get(i).getModelIndex()==modelIndex){
                        cameraModel = CameraModel.getCameraModelList().get(i).getModelName();
                    }
                }
            }
            if (TextUtils.isEmpty(cameraModel)) {
                cameraModel = CameraModel.getCameraModelList().get(0).getModelName();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast(getActivity(), getActivity().getString(R.string.alert_invalid_camera_uid));
        }
        go2AddCameraNoteActivity(uid, cameraModel);
    }

    private void go2AddCameraNavigationTypeActivity(String uid, String cameraModel) {
            Intent intent = new Intent();
            intent.putExtra("camera_uid", uid);
            intent.putExtra("camera_model", cameraModel);
            intent.setClass(getActivity(), AddCameraNavigationTypeActivity.class);
            getActivity().startActivity(intent);
    }

    /**
     * The UID is stored in the shared connecting view model before the page starts, so the note
     * page and later steps can read the device from there.
     */
    private void go2AddCameraNoteActivity(String uid, String cameraModel) {
        Intent intent = new Intent();
        intent.putExtra("camera_uid", uid);
        intent.putExtra("camera_model", cameraModel);
        intent.setClass(getActivity(), AddCameraNoteActivity.class);
        getActivity().getCameraConnectingSharedViewModel().setDevice(uid);
        getActivity().startActivity(intent);
    }

    /**
     * The camera is added on the server before leaving this screen. On success the shared device
     * is set first, and only then is its password written, so the password lands on this UID's
     * device. On failure the server message is shown and a new scan starts after 5 s.
     */
    private void saveCameraAndGo2NextPage(String uid, String password) {
        AddCameraRequestModel requestModel = new AddCameraRequestModel(uid);
        requestModel.setPassword(password);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().addDevice(requestModel, new HttpRequestCallBack<AddCameraResponseModel>() {
            @Override
            public void onSuccess(AddCameraResponseModel responseModel) {
                Intent intent = new Intent();
                intent.putExtra("camera_uid", uid);
                intent.putExtra("camera_model", "");
                intent.setClass(getActivity(), AddDeviceSetNameActivity.class);
                getActivity().getCameraConnectingSharedViewModel().setDevice(uid);
                getActivity().getCameraConnectingSharedViewModel().getDevice().setPassword(password);
                getActivity().startActivity(intent);
            }

            @Override
            public void onFailed(int failedCode, String failedMsg) {
                ToastUtil.showToast(App.getContext(), failedMsg);
                isDecoding = false;
                restartDelay(5000);
            }
        });
    }

    /**
     * 处理扫码结果
     *
     * @param content 扫出来的信息
     */
    public void handleDecode(String content, Bitmap thumbnail, float[] points) {
        // Outcomes by input: empty text gives "Scan failed!"; text that cannot be parsed, or whose
        // UID is not exactly 20 characters, gives the invalid-QR message; a UID matching an
        // existing device gives the already-added message. Each of these rejections schedules a
        // rescan in 5 s. Only a new, valid UID continues, and this method schedules no rescan for
        // it.
        isDecoding = true;
        boolean isSucc = true;
        String uid = null;
        String pwd = "";
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "Scan failed!", Toast.LENGTH_SHORT).show();
            isSucc = false;
        } else {
            // Surrounding whitespace is trimmed before parsing, so padding around the code's text
            // does not break decoding.
            content = content.trim();
            String[] infos = StringUtils.decodeQrCodeContents(content);
            if (infos == null) {
                uid = null;
                pwd = "";
            } else {
                uid = infos[0];
                pwd = infos[1];
                // The length check catches a wrong-length UID even when parsing succeeds. For
                // example, a 19-character UID becomes null and falls into the invalid-QR branch.
                if (uid != null && uid.length() != 20) {
                    uid = null;
                }
            }
            if (uid != null) {
                boolean cameraExist = false;
                List<Device> devices = DeviceManager.getAllDevice();
                for (Device device : devices) {
                    // Matching is case-insensitive on the first 20 characters. A UID shorter than 20
                    // is compared whole.
                    if (uid.substring(0, Math.min(20, uid.length())).equalsIgnoreCase(device.getUid().substring(0, Math.min(20, device.getUid().length())))) {
                        cameraExist = true;
                        break;
                    }
                }
                if (cameraExist) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.alert_camera_exist), Toast.LENGTH_SHORT).show();
                    isSucc = false;
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.alert_invalid_uid_qrcode), Toast.LENGTH_SHORT).show();
                isSucc = false;
            }
            if (isSucc) {
                go2NextPage(uid, pwd);
            }
            L.d(TAG, content);
        }
        if (!isSucc) {
            isDecoding = false;
            restartDelay(5000);
        }

    }

    private void go2NextPage(String uid, String pwd) {
        // In share configuration the camera must be saved with its password on the server before
        // naming. Otherwise the note page opens at once with an empty model.
        if(getActivity().getCameraConnectingSharedViewModel().getAddCameraConfigType().isShareConfig()){
            saveCameraAndGo2NextPage(uid, pwd);
        }else {
            go2AddCameraNoteActivity(uid, "");
        }
    }

    /**
     * Every rescan in this class goes through here, so onPause's single removeCallbacksAndMessages
     * call cancels all of them.
     */
    private void restartDelay(long delay) {
        // 延迟后重新开始识别
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                getViewDataBinding().zxingViewFinder.startSpot();
            }

        }, delay);

    }

    /**
     * 环境亮度的回调
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
