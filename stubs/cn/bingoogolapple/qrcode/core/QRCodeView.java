// Stand-in for the BGAQRCode-Android library (cn.bingoogolapple.qrcode): a small working replacement
// written from the app's calls. The camera preview is a plain stand-in: no camera is opened;
// frames handed to onPreviewFrame (and bitmaps to decodeQRCode) are decoded as the library would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scanner view: a preview area with the scan box over it. startSpot() arms decoding; the first
 * frame that decodes goes to Delegate.onScanQRCodeSuccess and disarms it until startSpot() again.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    protected View mCameraPreview;
    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    protected BarcodeType mBarcodeType = BarcodeType.HIGH_FREQUENCY;
    protected boolean mSpotAble = false;
    private boolean mPreviewing = false;
    private boolean mFlashlightOn = false;
    private volatile boolean mDecoding = false;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraPreview = new View(context);
        mCameraPreview.setBackgroundColor(Color.BLACK);
        addView(mCameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupReader();
    }

    protected abstract void setupReader();

    protected abstract ScanResult processData(byte[] data, int width, int height, boolean isRetry);

    protected abstract ScanResult processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public boolean isShowLocationPoint() {
        return mScanBoxView != null && mScanBoxView.isShowLocationPoint();
    }

    public boolean isAutoZoom() {
        return mScanBoxView != null && mScanBoxView.isAutoZoom();
    }

    public void startCamera() {
        mPreviewing = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mPreviewing = false;
        mFlashlightOn = false;
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void openFlashlight() {
        mFlashlightOn = mPreviewing;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mMainHandler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }

    /**
     * A preview frame (NV21/YUV, width x height). Ignored unless previewing and spotting, and while
     * an earlier frame is still being decoded.
     */
    public void onPreviewFrame(final byte[] data, final int width, final int height) {
        if (!mPreviewing || !mSpotAble || mDecoding) {
            return;
        }
        mDecoding = true;
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                ScanResult result = null;
                try {
                    result = processData(data, width, height, false);
                } catch (Exception e) {
                    BGAQRCodeUtil.e("processData: " + e);
                }
                final ScanResult finalResult = result;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecoding = false;
                        if (finalResult == null || finalResult.result == null || !mSpotAble) {
                            return;
                        }
                        mSpotAble = false;
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(finalResult.result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes a picture (e.g. chosen from the album) off the main thread; the text, or null when
     * nothing was found, goes to Delegate.onScanQRCodeSuccess.
     */
    public void decodeQRCode(final Bitmap bitmap) {
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                ScanResult result = null;
                try {
                    result = processBitmapData(bitmap);
                } catch (Exception e) {
                    BGAQRCodeUtil.e("processBitmapData: " + e);
                }
                final String text = result == null ? null : result.result;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * Maps points found in the (cropped) preview frame onto this view for the location markers.
     * The stand-in has no camera to zoom, so it never holds the result back and returns false.
     */
    protected boolean transformToViewCoordinates(PointF[] pointArr, Rect scanBoxAreaRect,
            boolean isNeedAutoZoom, String result) {
        if (pointArr == null || pointArr.length == 0) {
            return false;
        }
        PointF[] viewPoints = new PointF[pointArr.length];
        float offsetX = scanBoxAreaRect == null ? 0 : scanBoxAreaRect.left;
        float offsetY = scanBoxAreaRect == null ? 0 : scanBoxAreaRect.top;
        for (int i = 0; i < pointArr.length; i++) {
            viewPoints[i] = new PointF(pointArr[i].x + offsetX, pointArr[i].y + offsetY);
        }
        if (isShowLocationPoint()) {
            mScanBoxView.setLocationPoints(viewPoints);
        }
        return false;
    }
}
