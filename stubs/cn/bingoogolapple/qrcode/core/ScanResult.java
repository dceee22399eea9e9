// Stand-in for the BGAQRCode-Android library (cn.bingoogolapple.qrcode): a small working replacement
// written from the app's calls.
package cn.bingoogolapple.qrcode.core;

import android.graphics.PointF;

/**
 * A decoded text and, when known, the code's corner points.
 */
public class ScanResult {
    public String result;
    public PointF[] resultPoints;

    public ScanResult(String result) {
        this.result = result;
    }

    public ScanResult(String result, PointF[] resultPoints) {
        this.result = result;
        this.resultPoints = resultPoints;
    }

    public PointF[] getResultPoints() {
        return resultPoints;
    }
}
