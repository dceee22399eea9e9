/*
 * Keeps one shared instance whose single worker thread handles requests one at a time in order, so
 * a slow decode delays later ones. recgonize hands the work to that thread, and the result of
 * recgonizeSync is posted back through a main-thread Handler. The bitmap is read on the worker
 * after recgonize returns, so the caller must not recycle or change it until the callback runs.
 */
package com.dalsalix.utils.recgonize;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dalsalix.bean.CameraModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the camera model from the label printed under the device's QR code: the strip below the
 * QR code's corner points is decoded as a barcode and the text is matched against the known
 * camera models. The answer (model name, or null when nothing matched) comes on the main thread.
 */
public class RecgonizeModelUtil {
    private static RecgonizeModelUtil instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized RecgonizeModelUtil getInstance() {
        if (instance == null) {
            instance = new RecgonizeModelUtil();
        }
        return instance;
    }

    public void recgonize(final float[] points, final Bitmap bitmap, final SimpleCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String result = recgonizeSync(points, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.response(result);
                        }
                    }
                });
            }
        });
    }

    private String recgonizeSync(float[] points, Bitmap bitmap) {
        // Fewer than four values means fewer than two points, too few to span a box.
        if (bitmap == null || points == null || points.length < 4) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        // points holds x,y pairs; an odd trailing value is ignored.
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        // The larger side of the box is taken as the QR size. Example: corners spanning x 100..300
        // and y 50..250 give size 200. The crop then starts at x=0 (100-100) and y=250, and is 400
        // wide and 200 tall before clamping.
        float size = Math.max(right - left, bottom - top);
        int x = clamp((int) (left - size / 2), bitmap.getWidth());
        int y = clamp((int) bottom, bitmap.getHeight());
        // Width and height are clamped to what remains of the bitmap past x and y, so getPixels
        // never reads outside it; a box touching the bottom or right edge leaves zero, caught
        // next.
        int w = clamp((int) (size * 2), bitmap.getWidth() - x);
        int h = clamp((int) size, bitmap.getHeight() - y);
        if (w <= 0 || h <= 0) {
            return null;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, x, y, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER asks ZXing to search more thoroughly at the cost of speed, which is
        // acceptable because this runs off the main thread.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return matchModel(result.getText());
        } catch (Exception e) {
            // No code found in the crop, or any other decode error, yields null.
            return null;
        }
    }

    private static String matchModel(String text) {
        if (text == null) {
            return null;
        }
        // Matching is case-insensitive and by substring, and the first model in list order wins,
        // so when one name contains another, list order decides which is returned.
        String upper = text.toUpperCase();
        for (CameraModel model : CameraModel.getCameraModelList()) {
            String name = model.getModelName();
            if (name != null && !name.isEmpty() && upper.contains(name.toUpperCase())) {
                return name;
            }
        }
        return null;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
