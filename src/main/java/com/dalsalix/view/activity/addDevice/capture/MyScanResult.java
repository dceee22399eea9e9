/*
 * Scan result that also carries a thumbnail and a flat array of corner coordinates. The
 * three-argument constructor packs each point as x then y, divided by 2. For example, points
 * (300,120) and (40,80) become [150, 60, 20, 40]. The other constructors leave both the points and
 * the thumbnail null, as does a null point array for the points.
 */
package com.dalsalix.view.activity.addDevice.capture;

import android.graphics.Bitmap;
import android.graphics.PointF;

import cn.bingoogolapple.qrcode.core.ScanResult;

public class MyScanResult extends ScanResult {
    public MyScanResult(String result) {
        super(result);
    }

    public MyScanResult(String result, PointF[] resultPoints) {
        super(result, resultPoints);
    }

    private Bitmap thumbnail;
    private float[] points;

    public MyScanResult(String result, PointF[] resultPoints, Bitmap thumbnail) {
        super(result, resultPoints);
        if (resultPoints != null) {
            this.points = new float[resultPoints.length * 2];
            for (int i = 0; i < resultPoints.length; i++) {
                this.points[i * 2] = resultPoints[i].x / 2;
                this.points[i * 2 + 1] = resultPoints[i].y / 2;
            }
        }
        this.thumbnail = thumbnail;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public float[] getPoints() {
        return points;
    }
}
