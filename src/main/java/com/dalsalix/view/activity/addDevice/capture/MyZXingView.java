/*
 * A camera-preview scanner view that decodes each preview frame as a QR code and keeps the last
 * hit, with its text, corner points and a thumbnail, for the caller to pick up. setupReader
 * configures the shared MultiFormatReader, and setType feeds it after checking the hint map.
 * processData is then called once per frame: it crops to the scan box, tries two binarizers and
 * builds a MyScanResult. getScanResult hands that stored result out once and clears it.
 */
package com.dalsalix.view.activity.addDevice.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.ScanResult;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.tutk.IOTC.L;

import java.util.Map;

public class MyZXingView extends ZXingView {
    private static final String TAG = "MyZXingView";
    /**
     * Last successful frame result; set by processData and cleared by getScanResult.
     */
    private MyScanResult scanResult;
    private MultiFormatReader mMultiFormatReader;
    /**
     * Hints used only for BarcodeType.CUSTOM; setType stores them before rebuilding the reader.
     */
    private Map<DecodeHintType, Object> mHintMap;

    public MyZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void setupReader() {
        mMultiFormatReader = new MultiFormatReader();

        // The type is forced to ONLY_QR_CODE here, so whatever setType stored, the chain below
        // picks the QR-code hint map.
        mBarcodeType = BarcodeType.ONLY_QR_CODE;
        if (mBarcodeType == BarcodeType.ONE_DIMENSION) {
            mMultiFormatReader.setHints(MyQRCodeDecoder.ONE_DIMENSION_HINT_MAP);
        } else if (mBarcodeType == BarcodeType.TWO_DIMENSION) {
            mMultiFormatReader.setHints(MyQRCodeDecoder.TWO_DIMENSION_HINT_MAP);
        } else if (mBarcodeType == BarcodeType.ONLY_QR_CODE) {
            mMultiFormatReader.setHints(MyQRCodeDecoder.QR_CODE_HINT_MAP);
        } else if (mBarcodeType == BarcodeType.ONLY_CODE_128) {
            mMultiFormatReader.setHints(MyQRCodeDecoder.CODE_128_HINT_MAP);
        } else if (mBarcodeType == BarcodeType.ONLY_EAN_13) {
            mMultiFormatReader.setHints(MyQRCodeDecoder.EAN_13_HINT_MAP);
        } else if (mBarcodeType == BarcodeType.HIGH_FREQUENCY) {
            mMultiFormatReader.setHints(MyQRCodeDecoder.HIGH_FREQUENCY_HINT_MAP);
        } else if (mBarcodeType == BarcodeType.CUSTOM) {
            mMultiFormatReader.setHints(mHintMap);
        } else {
            mMultiFormatReader.setHints(MyQRCodeDecoder.ALL_HINT_MAP);
        }
    }

    @Override
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        mBarcodeType = barcodeType;
        mHintMap = hintMap;
        // CUSTOM needs a non-empty hint map, because that branch hands mHintMap to the reader; a
        // null or empty map throws before the reader is rebuilt.
        if (mBarcodeType == BarcodeType.CUSTOM && (mHintMap == null || mHintMap.isEmpty())) {
            throw new RuntimeException("barcodeType 为 BarcodeType.CUSTOM 时 hintMap 不能为空");
        }
        setupReader();
    }


    @Override
    protected ScanResult processBitmapData(Bitmap bitmap) {
        // Still images go through the library's synchronous decoder, so this path returns a plain
        // ScanResult and leaves scanResult untouched.
        return new ScanResult(QRCodeDecoder.syncDecodeQRCode(bitmap));
    }

    /**
     * Hands out the latest result at most once: the field is cleared, so a second call returns
     * null until another frame decodes.
     */
    public MyScanResult getScanResult() {
        MyScanResult result = scanResult;
        scanResult = null;
        return result;
    }

    @Override
    protected ScanResult processData(byte[] data, int width, int height, boolean isRetry) {
        L.d(TAG, "begin");
        String result = null;
        PlanarYUVLuminanceSource source = null;
        Rect rect = null;
        Result rawResult = null;
        PointF[] points = null;
        try {
            // When the scan box gives a rect, only that region of the YUV frame is decoded;
            // otherwise the whole width by height frame is used.
            rect = mScanBoxView.getScanBoxAreaRect(height);
            if (rect != null) {
                source = new PlanarYUVLuminanceSource(data, width, height,
                        rect.left, rect.top, rect.width(), rect.height(), false);
            } else {
                source = new PlanarYUVLuminanceSource(data, width, height,
                        0, 0, width, height, false);
            }

            // 先使用 GlobalHistogramBinarizer 解析，如果失败，再使用 HybridBinarizer 解析
            try {
                rawResult = mMultiFormatReader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e) {
                rawResult = null;
            }
            // A GlobalHistogramBinarizer miss throws NotFoundException and falls through to
            // HybridBinarizer; if that one fails too, its exception lands in the outer catch and
            // rawResult stays null.
            if (rawResult == null) {
                rawResult = mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                if (rawResult != null) {
                    BGAQRCodeUtil.d("GlobalHistogramBinarizer 没识别到，HybridBinarizer 能识别到");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader keeps state between decodeWithState calls, so it is reset after every
            // frame, whether or not the decode succeeded.
            mMultiFormatReader.reset();
        }

        if (rawResult == null) {
            return null;
        }
        result = rawResult.getText();
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        BarcodeFormat format = rawResult.getBarcodeFormat();
        BGAQRCodeUtil.d("格式为：" + format.name());

        boolean isNeedAutoZoom = isNeedAutoZoom(format);
        // Corner points are converted only when they will be shown or used for zooming; if
        // transformToViewCoordinates returns true, this frame returns null and nothing is stored.
        if (isShowLocationPoint() || isNeedAutoZoom) {
            ResultPoint[] resultPoints = rawResult.getResultPoints();
            PointF[] pointArr = new PointF[resultPoints.length];
            int i = 0;
            for (ResultPoint resultPoint : resultPoints) {
                pointArr[i] = new PointF(resultPoint.getX(), resultPoint.getY());
                i++;
            }

            if (transformToViewCoordinates(pointArr, rect, isNeedAutoZoom, result)) {
                return null;
            }
        }
        Bitmap source2show = null;
        if (source != null) {
            // The thumbnail is a grayscale ARGB image at half the crop size, so a 400 by 400 scan
            // box gives a 200 by 200 bitmap.
            int[] thumbnail = source.renderThumbnail();
            int width2 = source.getThumbnailWidth();
            int height2 = source.getThumbnailHeight();
            Bitmap tmp = Bitmap.createBitmap(thumbnail, 0, width2,
                    width2, height2, Bitmap.Config.ARGB_8888);
            source2show = tmp;
        }

        if (rawResult.getResultPoints() != null) {
            // These points are copied again straight from rawResult, so they stay in the cropped
            // source's coordinates, separate from pointArr above.
            points = new PointF[rawResult.getResultPoints().length];
            for (int i = 0; i < rawResult.getResultPoints().length; i++) {
                ResultPoint resultPoint = rawResult.getResultPoints()[i];
                points[i] = new PointF(resultPoint.getX(),
                        resultPoint.getY());
            }
        }
        MyScanResult result2 = new MyScanResult(result, points, source2show);
        // Stored before returning so that getScanResult can fetch the same object later.
        this.scanResult = result2;
        return scanResult;
    }

    private boolean isNeedAutoZoom(BarcodeFormat format) {
        return isAutoZoom() && format == BarcodeFormat.QR_CODE;
    }


}
