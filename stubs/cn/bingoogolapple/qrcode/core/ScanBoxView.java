// Stand-in for the BGAQRCode-Android library (cn.bingoogolapple.qrcode): a small working replacement
// written from the app's calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

/**
 * The scan frame: a square box in the middle of the view with the outside dimmed. When only the
 * box is to be decoded, getScanBoxAreaRect maps the box onto the preview frame.
 */
public class ScanBoxView extends View {

    private final Paint mMaskPaint = new Paint();
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();
    private boolean mOnlyDecodeScanBoxArea = false;
    private boolean mShowLocationPoint = false;
    private boolean mAutoZoom = false;
    private PointF[] mLocationPoints;

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x66000000);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStrokeWidth(3 * density);
        mPointPaint.setColor(Color.GREEN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The box side is fixed at 65 percent of the shorter view side and raised above centre by
        // a tenth of the height, while the library reads the box size and offset from the view's
        // attributes.
        int size = (int) (Math.min(w, h) * 0.65f);
        int left = (w - size) / 2;
        int top = Math.max(0, (h - size) / 2 - h / 10);
        mFramingRect.set(left, top, left + size, top + size);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        mOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    /**
     * No setter exists in this stub, so this and isAutoZoom always return false, unlike the
     * library, where the view's attributes can turn both on.
     */
    public boolean isShowLocationPoint() {
        return mShowLocationPoint;
    }

    public boolean isAutoZoom() {
        return mAutoZoom;
    }

    void setLocationPoints(PointF[] points) {
        mLocationPoints = points;
        postInvalidate();
    }

    /**
     * The box in preview-frame coordinates, the frame being previewHeight pixels high; null when the
     * whole frame is to be decoded or the view has no size yet.
     */
    public Rect getScanBoxAreaRect(int previewHeight) {
        if (!mOnlyDecodeScanBoxArea || getHeight() == 0 || mFramingRect.isEmpty()) {
            return null;
        }
        float ratio = previewHeight / (float) getHeight();
        return new Rect((int) (mFramingRect.left * ratio), (int) (mFramingRect.top * ratio),
                (int) (mFramingRect.right * ratio), (int) (mFramingRect.bottom * ratio));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFramingRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        Rect r = mFramingRect;
        canvas.drawRect(0, 0, w, r.top, mMaskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mMaskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mMaskPaint);
        canvas.drawRect(0, r.bottom, w, h, mMaskPaint);
        float len = r.width() / 10f;
        canvas.drawLine(r.left, r.top, r.left + len, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + len, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - len, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + len, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, mCornerPaint);
        if (mShowLocationPoint && mLocationPoints != null) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            for (PointF p : mLocationPoints) {
                canvas.drawCircle(p.x, p.y, radius, mPointPaint);
            }
        }
    }
}
