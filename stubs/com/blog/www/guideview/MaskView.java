// Stand-in for the GuideView library (com.blog.www.guideview): a small working replacement written
// from the app's calls.
package com.blog.www.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * The dimmed overlay: it darkens the screen except the target area and lays the components out
 * around the target.
 */
class MaskView extends ViewGroup {

    private final RectF mTargetRect = new RectF();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mOverlayTarget = false;
    private int mStyle = Component.ROUNDRECT;
    private int mCorner = 0;
    private int mPadding = 0;

    MaskView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mMaskPaint.setColor(0xB2000000);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setTargetRect(Rect rect) {
        mTargetRect.set(rect);
        invalidate();
        requestLayout();
    }

    void setFullingAlpha(int alpha) {
        mMaskPaint.setAlpha(alpha);
    }

    void setOverlayTarget(boolean overlayTarget) {
        mOverlayTarget = overlayTarget;
    }

    void setHighTargetGraphStyle(int style) {
        mStyle = style;
    }

    void setHighTargetCorner(int corner) {
        mCorner = corner;
    }

    void setPadding(int padding) {
        mPadding = padding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        RectF target = new RectF(mTargetRect);
        target.inset(-mPadding, -mPadding);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            float x;
            float y;
            switch (lp.targetAnchor) {
                case LayoutParams.ANCHOR_LEFT:
                    x = target.left - cw;
                    y = fit(lp.targetParentPosition, target.top, target.bottom, ch);
                    break;
                case LayoutParams.ANCHOR_TOP:
                    y = target.top - ch;
                    x = fit(lp.targetParentPosition, target.left, target.right, cw);
                    break;
                case LayoutParams.ANCHOR_RIGHT:
                    x = target.right;
                    y = fit(lp.targetParentPosition, target.top, target.bottom, ch);
                    break;
                case LayoutParams.ANCHOR_OVER:
                    x = target.left + (target.width() - cw) / 2;
                    y = target.top + (target.height() - ch) / 2;
                    break;
                case LayoutParams.ANCHOR_BOTTOM:
                default:
                    y = target.bottom;
                    x = fit(lp.targetParentPosition, target.left, target.right, cw);
                    break;
            }
            // kept inside the mask, so the whole view shows
            int left = Math.max(0, Math.min((int) (x + lp.offsetX * density), r - l - cw));
            int top = Math.max(0, Math.min((int) (y + lp.offsetY * density), b - t - ch));
            child.layout(left, top, left + cw, top + ch);
        }
    }

    private static float fit(int position, float start, float end, int size) {
        if (position == LayoutParams.PARENT_END) {
            return end - size;
        } else if (position == LayoutParams.PARENT_CENTER) {
            return start + (end - start - size) / 2;
        }
        return start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
        if (mOverlayTarget || mTargetRect.isEmpty()) {
            return;
        }
        RectF target = new RectF(mTargetRect);
        target.inset(-mPadding, -mPadding);
        if (mStyle == Component.CIRCLE) {
            canvas.drawCircle(target.centerX(), target.centerY(),
                    Math.max(target.width(), target.height()) / 2, mClearPaint);
        } else {
            canvas.drawRoundRect(target, mCorner, mCorner, mClearPaint);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static class LayoutParams extends ViewGroup.LayoutParams {
        static final int ANCHOR_LEFT = 0x01;
        static final int ANCHOR_TOP = 0x02;
        static final int ANCHOR_RIGHT = 0x03;
        static final int ANCHOR_BOTTOM = 0x04;
        static final int ANCHOR_OVER = 0x05;

        static final int PARENT_START = 0x10;
        static final int PARENT_END = 0x20;
        static final int PARENT_CENTER = 0x30;

        int targetAnchor = ANCHOR_BOTTOM;
        int targetParentPosition = PARENT_CENTER;
        int offsetX = 0;
        int offsetY = 0;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
