/*
 * View that draws a square, centred ring with two paints in the colorPrimary resource: a faint
 * full circle as the track, and a round-capped quarter arc from the top to the right. It draws one
 * fixed frame, so any spinning must come from outside, such as rotating the view.
 */
package com.dalsalix.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalsalix.commonlib.R;

/**
 * 圆形加载进度
 * Draws a faint ring with a 90-degree arc on it; the loading dialog spins the view.
 */
public class CircularProgressView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Three dp in pixels, for example 9 px at density 3.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        int color = getResources().getColor(R.color.colorPrimary);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(color);
        // Alpha 50 of 255 leaves the track at about a fifth of full opacity.
        mBackPaint.setAlpha(50);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mArcPaint.getStrokeWidth() / 2;
        // The smaller of the inner width and height keeps the ring circular; the leftover on the
        // other axis is split evenly by the offsets below.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // The stroke is centred on the path, so insetting by half its width keeps the whole stroke
        // inside the square.
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Angle 0 is three o'clock and -90 is twelve, so the 90-degree sweep runs from the top to
        // the right.
        canvas.drawArc(mRect, -90, 90, false, mArcPaint);
    }
}
