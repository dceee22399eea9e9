/*
 * Scans a share QR code, either live from the camera or from a gallery image, and uses it to add a
 * camera that was shared with this user. The decoded payload's token is sent to the share-device
 * repository. On success, the response's secret key decrypts the payload's secret into a
 * per-device AES key, IV and password stored by KeyManager. The screen then waits for the device
 * to appear in DeviceManager and opens the rename screen. The isDecoding flag, shared by the scan
 * callback, the decode path and both network callbacks, keeps one code in flight while scanning
 * restarts every two seconds.
 */
package com.dalsalix.view.activity.addDevice;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.tutk.IOTC.L;
import com.dalsalix.bean.ShareQrCodeViewModel;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.KeyManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.AddShareCameraRequestModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.utils.data.JsonUtil;
import com.dalsalix.utils.security.AESUtil;
import com.dalsalix.utils.security.PBKDF2;
import com.dalsalix.view.activity.setting.ChangeDeviceNameActivity;
import com.dalsalix.view.base.BaseActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as the scanner view's delegate, so live and gallery scans both end up in
 * onScanQRCodeSuccess; the SurfaceHolder callbacks only log.
 */
public class SharingCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, QRCodeView.Delegate {

    private static final String TAG = "SharingCaptureActivity";

    private static final int MaxTessRetryTimes = 5;
    /**
     * Request code that ties the gallery pick started in doClick to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 0x09;
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Decode hints handed to the scanner view: only QR codes are looked for, the decoder tries
     * harder at the cost of speed, and text is read as UTF-8.
     */
    static final Map<DecodeHintType, Object> QR_CODE_HINT_MAP = new EnumMap<>(DecodeHintType.class);

    static {
        QR_CODE_HINT_MAP.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        QR_CODE_HINT_MAP.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QR_CODE_HINT_MAP.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
    ZXingView mQRCodeView;
    /**
     * True from the moment a non-empty code is accepted until the server answers or the payload is
     * rejected; while set, new scans are dropped.
     */
    boolean isDecoding = false;
    boolean isOpen;
    int retryTessTimes;
    private Handler handler = new Handler();
    private boolean playBeep;
    private TextView text_tips;
    private boolean vibrate;
    private MediaPlayer mediaPlayer;
    private ImageView img_tips;
    /**
     * Rewinds the beep once it finishes so the next start() plays it again from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * isOpen is set before the flashlight call, so if that call throws the icon and flag still
     * read as on and the next tap goes to closeLight.
     */
    private void openLight() {
        try {
            ImageView view = findViewById(R.id.image_flash);
            view.setBackgroundResource(R.drawable.scan_flash_pre);
            isOpen = true;
            mQRCodeView.openFlashlight();
        } catch (Exception e) {

        }
    }

    private void closeLight() {
        try {
            ImageView view = findViewById(R.id.image_flash);
            view.setBackgroundResource(R.drawable.scan_flash);
            // The torch is only switched off when this screen turned it on; the icon and flag are
            // reset either way.
            if (mQRCodeView != null && isOpen) {
                mQRCodeView.closeFlashlight();
            }


        } catch (Exception e) {

        }
        // Kept outside the try so the flag clears even when the view lookup or the torch call
        // throws.
        isOpen = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out behind a transparent status bar; older versions
        // get a translucent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_sharing_scanner);

        findViewById(R.id.image_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOpen) {
                    openLight();
                } else {
                    closeLight();
                }

            }
        });
        text_tips = (TextView) findViewById(R.id.text_tips);
        img_tips = (ImageView) findViewById(R.id.img_tips);
        mQRCodeView = (ZXingView) findViewById(R.id.zbarview);

        // Scanner type, scan-box-only decoding and the delegate are set 30 ms later rather than
        // immediately; until then the view has no delegate and reports no results, and onPause
        // cancels this if it has not yet run.
        handler.postDelayed(new Runnable() {
            public void run() {
                mQRCodeView.setType(BarcodeType.ONLY_QR_CODE, QR_CODE_HINT_MAP);
                mQRCodeView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
                mQRCodeView.setDelegate(SharingCaptureActivity.this);
            }
        }, 30);

        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        L.i(TAG, "init zbar");

                        // The beep is enabled only when the ringer is in normal mode, so silent
                        // and vibrate modes get vibration alone.
                        playBeep = true;
                        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
                        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                            playBeep = false;
                        }
                        initBeepSound();
                        vibrate = true;

                        // Puts the flash icon and isOpen into the off state; the torch itself is
                        // only touched if isOpen was already true.
                        closeLight();
                    }

                    @Override
                    public void onDenied() {
                        activityHelper.alert(getString(R.string.dialog_msg_no_camera_permission));
                    }
                }).request();
    }

    // Converts a camera frame to ARGB pixels
    public static int[] decodeYUV420SP(byte[] yuv420sp, int width, int height) {
        final int frameSize = width * height;
        int[] rgba = new int[frameSize];
        for (int j = 0, yp = 0; j < height; j++) {
            // Each row pair shares one chroma row: rows 0 and 1 both start at frameSize, rows 2
            // and 3 at frameSize+width.
            int uvp = frameSize + (j >> 1) * width, u = 0, v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & yuv420sp[yp]) - 16;
                if (y < 0)
                    y = 0;
                // Chroma is read only on even columns, so each V/U pair covers two neighbouring
                // pixels.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp]) - 128;
                    u = (0xff & yuv420sp[uvp + 1]) - 128;
                    uvp += 2;
                }
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);
                // 262143 is 2^18-1, the largest value whose top 8 bits still fit one channel after
                // the shifts below.
                r = r < 0 ? 0 : ((r > 262143) ? 262143 : r);
                g = g < 0 ? 0 : ((g > 262143) ? 262143 : g);
                b = b < 0 ? 0 : ((b > 262143) ? 262143 : b);
                rgba[yp] = 0xff000000 | ((r << 6) & 0xff0000)
                        | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return rgba;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time the screen comes to the front.
        retryTessTimes = MaxTessRetryTimes;
        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect(); // 显示扫描框
        mQRCodeView.startSpot(); // 开始识别
    }

    /**
     * Broadcasts the camera_init_start action; both network callbacks send it once the server has
     * answered, before waiting for the device or leaving.
     */
    protected void refreshList() {
        Intent intent = new Intent();
        intent.setAction("camera_init_start");
        sendBroadcast(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending work on this handler, including the 30 ms scanner setup and any queued
        // two-second scan restart, so none of it touches a stopped camera.
        handler.removeCallbacksAndMessages(null);
        mQRCodeView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();  // 销毁二维码扫描控件
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void doClick(View view) {
        if (view.getId() == R.id.img_header_left_icon) {
            finish();
        } else if (view.getId() == R.id.image_album) { // 打开相册
            // The gallery picker is opened only after the CAMERA permission is granted; a denial
            // shows the same alert as the camera path.
            PermissionUtils.permission(PermissionConstants.CAMERA)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                            String IMAGE_UNSPECIFIED = "image/*";
                            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
                            startActivityForResult(innerIntent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                        }

                        @Override
                        public void onDenied() {
                            activityHelper.alert(getString(R.string.dialog_msg_no_camera_permission));
                        }
                    }).request();
        }
    }

    /**
     * Synchronized with the isDecoding check so two results arriving together cannot both start a
     * request. An empty result only gives feedback and leaves the flag clear. Otherwise the flag
     * stays set until one of the exits below clears it.
     */
    private synchronized void handleDecode(String rawResult) {
        L.i(TAG, "decode qr code");
        if (isDecoding) {
            return;
        }

        // Resets the hint text left by a previous attempt before the new code is handled.
        text_tips.setText(getString(R.string.tip_add_camera_by_share));

        if (TextUtils.isEmpty(rawResult)) {

            playBeepSoundAndVibrate();
            isDecoding = false;
        } else {
            isDecoding = true;
            activityHelper.showLoadingProgress(getString(R.string.loading), false);
            ShareQrCodeViewModel shareQrCodeViewModel = null;
            try {
                // The payload must be a JSON object with "t" as the share token and "s" as the
                // encrypted secret; any parse failure leaves the model null and falls into the
                // error branch below.
                JSONObject jsonObject = JsonUtil.parseJsonObject(rawResult);
                if (jsonObject != null) {
                    String t = jsonObject.getString("t");
                    String s = jsonObject.getString("s");
                    shareQrCodeViewModel = new ShareQrCodeViewModel();
                    shareQrCodeViewModel.setSecret(s);
                    shareQrCodeViewModel.setToken(t);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing token is treated like a bad code: error icon and text are shown, and the
            // flag is cleared so the next scan is accepted.
            if (shareQrCodeViewModel == null || TextUtils.isEmpty(shareQrCodeViewModel.getToken())) {
                playBeepSoundAndVibrate();
                img_tips.setVisibility(View.VISIBLE);
                img_tips.setImageResource(R.drawable.u_tips_error);
                text_tips.setText(getString(R.string.tips_connect_failed));
                isDecoding = false;
                activityHelper.dismissLoadingProgress();
                return;
            }
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                json.put("token", shareQrCodeViewModel.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AddShareCameraRequestModel addShareCameraRequestModel =
                    new AddShareCameraRequestModel(shareQrCodeViewModel.getToken());
            // Copied into a final local so the anonymous callback can read the secret later.
            final ShareQrCodeViewModel finalShareQrCodeViewModel = shareQrCodeViewModel;
            RepositoryFactory.getRepositoryFactory().getShareDeviceRepository()
                    .addShareCamera(addShareCameraRequestModel, new HttpRequestCallBack<AddShareCameraResponseModel>() {
                        @Override
                        public void onSuccess(AddShareCameraResponseModel result) {
                            // View updates go through runOnUiThread, so this part of the callback
                            // does not depend on which thread delivers onSuccess.
                            SharingCaptureActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (img_tips != null) {
                                        img_tips.setVisibility(View.VISIBLE);
                                        img_tips.setImageResource(R.drawable.success);
                                    }
                                    if (text_tips != null) {
                                        text_tips.setText(getString(R.string.tips_connect_succ));
                                    }
                                }
                            });

                            String cid = "";
                            try {
                                L.i(TAG, "decrypting share secret");
                                cid = result.getCid();
                                String sn = result.getSecretKey();
                                // The response's secret key is both the AES-CBC key and, through
                                // its first 16 characters, the IV for decrypting the QR secret; a
                                // key shorter than 16 characters throws here and skips saving.
                                byte[] decryptData = AESUtil.decryptCBCForBytes(finalShareQrCodeViewModel.getSecret(), "utf-8", sn, sn.substring(0, 16));
                                byte[] aesKey = new byte[16];
                                // Decrypted layout: bytes 0-15 are the device AES key, 16-31 its
                                // IV and 32-35 the password source, so at least 36 bytes are
                                // needed or arraycopy throws and nothing is saved.
                                System.arraycopy(decryptData, 0, aesKey, 0, 16);
                                byte[] aesIv = new byte[16];
                                System.arraycopy(decryptData, 16, aesIv, 0, 16);
                                byte[] passwordKey = new byte[4];
                                System.arraycopy(decryptData, 32, passwordKey, 0, 4);
                                // The four password bytes become the password as hex text, eight
                                // characters long.
                                String password = PBKDF2.bytesToHex(passwordKey);
                                L.i(TAG, "share password derived");
                                // Stored under the camera's cid; cid is read before decryption, so
                                // it may be set even when this step failed.
                                KeyManager.saveShareFromDeviceAesKey_IV(cid, password, aesKey, aesIv);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            refreshList();
                            // Cleared before the wait so a new scan is not blocked while the
                            // device list loads.
                            isDecoding = false;
                            long lastTime = System.currentTimeMillis();
                            // Polls DeviceManager every 300 ms for up to 10 seconds until the new
                            // cid is listed, blocking the calling thread for that time.
                            while (true) {
                                if (System.currentTimeMillis() - lastTime < 10000) {
                                    if (DeviceManager.getDeviceByUid(cid) != null) {
                                        break;
                                    }
                                    try {
                                        Thread.sleep(300);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    break;
                                }
                            }
                            activityHelper.dismissLoadingProgress();
                            // If the device never appeared, the user is sent back to the root
                            // screen; otherwise the rename screen opens with the cid and a flag
                            // marking it as a shared device.
                            if (DeviceManager.getDeviceByUid(cid) == null) {
                                activityHelper.back2Root();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("camera_uid", cid);
                                intent.putExtra("isShareDevice", true);
                                intent.setClass(SharingCaptureActivity.this, ChangeDeviceNameActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailed(final int errorCode, String errorMsg) {
                            SharingCaptureActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every branch clears isDecoding so scanning can accept a code
                                    // again. Only code 104 refreshes the list and leaves for the
                                    // root screen; 601 and 600 show the error icon with different
                                    // texts, and any other code only closes the loading dialog.
                                    if (errorCode == 104) {
                                        isDecoding = false;
                                        refreshList();
                                        activityHelper.dismissLoadingProgress();
                                        activityHelper.back2Root();
                                    } else if (errorCode == 601) {
                                        activityHelper.dismissLoadingProgress();
                                        img_tips.setVisibility(View.VISIBLE);
                                        img_tips.setImageResource(R.drawable.u_tips_error);
                                        text_tips.setText(getString(R.string.tips_connect_failed));

                                        isDecoding = false;
                                    } else if (errorCode == 600) {
                                        activityHelper.dismissLoadingProgress();
                                        img_tips.setVisibility(View.VISIBLE);
                                        img_tips.setImageResource(R.drawable.u_tips_error);
                                        text_tips.setText(getString(R.string.tips_qr_code_exp));
                                        isDecoding = false;
                                    } else {
                                        activityHelper.dismissLoadingProgress();
                                        isDecoding = false;
                                    }
                                }
                            });

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again whether or not an image was picked.
        mQRCodeView.showScanRect();
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {   //从相册
                case REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY:
                    // Its return value is not used; the bitmap is loaded from the same content URI
                    // below.
                    getFilePathFromContentUri(data.getData(), getContentResolver());
                    try {
                        Bitmap msgBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                        // The library reports the decoded text through the delegate, so a gallery
                        // image follows the same onScanQRCodeSuccess path as a live scan.
                        mQRCodeView.decodeQRCode(msgBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Reads the DATA column of the first row for a content URI. Returns null when the query yields
     * no cursor, no rows or no such column. The cursor is closed in every case once it exists.
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri, ContentResolver contentResolver) {
        String filePath;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex < 0) {
                return null;
            }
            filePath = cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
        return filePath;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        L.i(TAG, "scan success zbar");
        // When a code is already being handled, the new result is ignored. In both cases scanning
        // is restarted two seconds later, so the camera keeps looking while the request runs.
        if (!isDecoding) {
            // Feedback comes before handleDecode, so an empty result gives this beep plus the one
            // inside handleDecode.
            playBeepSoundAndVibrate();
            handleDecode(result);
            handler.postDelayed(new Runnable() {
                public void run() {
                    mQRCodeView.startSpot();
                }
            }, 2000);
        } else {
            handler.postDelayed(new Runnable() {
                public void run() {
                    mQRCodeView.startSpot();
                }
            }, 2000);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        L.i(TAG, "scan onScanQRCodeOpenCameraError");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        L.i(TAG, "scan surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        L.i(TAG, "scan surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        L.i(TAG, "scan surfaceDestroyed");
    }

    /**
     * Builds the player only once and only when the beep is enabled. STREAM_MUSIC is used for
     * playback and for the volume keys on this screen. On an IOException the descriptor is closed,
     * the player is released and the field stays null, so later beeps are silently skipped.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Both flags start false and are only set once camera permission is granted, so before that
     * this does nothing.
     */
    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
