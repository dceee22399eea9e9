/*
 * View that maps each second s of a day to x = centerX + (s - currentTime) * scale, the rule
 * onDraw uses for bands, ticks and cursor. A one-finger drag moves currentTime by dx / scale and
 * reports it. The ScaleGestureDetector changes scale within minScale..maxScale. The touching flag,
 * set on ACTION_DOWN and cleared on ACTION_UP or CANCEL, gates setCurrentTime.
 */
package com.dalsalix.widget.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dalsalix.commonlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 回放时间轴
 * A day ruler (seconds 0..86400) whose centre line marks the current time. Recorded segments are
 * drawn as bands coloured by type. Dragging scrolls the day under the centre line and reports the
 * time to the listener (begin, each step, finished); two fingers zoom the scale. While the user
 * drags, setCurrentTime from the player is ignored.
 */
public class MyTimeRuleView extends View {

    /**
     * clamp keeps every time within 0..MAX_TIME, and the last tick is drawn at this value.
     */
    public static final int MAX_TIME = 24 * 60 * 60;

    public interface OnTimeChangedListener {
        void onTimeChangedBegin();

        void onTimeChanged(int second);

        void onTimeChangedFinished(int second);
    }

    /**
     * 一段录像, times in seconds from the start of the day.
     */
    public static class TimePart {
        public int startTime;
        public int endTime;
        public int type;
        public long startTimeMil;

        @Override
        public String toString() {
            return String.format(Locale.US, "TimePart{startTime=%d, endTime=%d, type=%d, startTimeMil=%d}",
                    startTime, endTime, type, startTimeMil);
        }
    }

    /**
     * Candidate major tick intervals in seconds; onDraw picks the smallest one at least 60 dp
     * wide.
     */
    private static final int[] STEPS = {60, 5 * 60, 10 * 60, 30 * 60, 60 * 60, 2 * 60 * 60, 4 * 60 * 60};
    /**
     * Types 1 to 4 pick entries 0 to 3; any other type uses the first colour.
     */
    private static final int[] TYPE_COLORS = {0xFF4A90E2, 0xFFF5A623, 0xFFE94B3C, 0xFF7ED321};

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint partPaint = new Paint();
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private List<TimePart> timePartList = new ArrayList<>();
    private OnTimeChangedListener onTimeChangedListener;
    /**
     * A float, so slow drags accumulate fractions of a second; getCurrentTime and the listener get
     * the truncated whole second.
     */
    private float currentTime = 0;
    /** pixels per second */
    private float scale;
    private float minScale;
    private float maxScale;

    private final ScaleGestureDetector scaleDetector;
    private boolean touching = false;
    private boolean scaling = false;
    private float lastX;

    public MyTimeRuleView(Context context) {
        this(context, null);
    }

    public MyTimeRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTimeRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(Math.max(1, density));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        cursorPaint.setColor(getResources().getColor(R.color.colorPrimary));
        cursorPaint.setStrokeWidth(2 * density);
        cursorPaint.setTextSize(12 * density);
        cursorPaint.setTextAlign(Paint.Align.CENTER);
        // One hour is 80 dp by default; from a whole day on screen up to one minute per 40 dp.
        scale = 80 * density / 3600f;
        maxScale = 40 * density / 60f;
        minScale = scale / 8;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(minScale, Math.min(maxScale, scale * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            // Once the width is known, the minimum lets the whole day just fit: at 1080 px it is
            // 1080/86400 = 0.0125 px per second, never above maxScale.
            minScale = Math.min(w / (float) MAX_TIME, maxScale);
            scale = Math.max(scale, minScale);
        }
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.onTimeChangedListener = listener;
    }

    public void setTimePartList(List<TimePart> list) {
        // Copies the list, but not its TimePart objects, so later adds or removes by the caller do
        // not affect drawing; null becomes an empty list.
        this.timePartList = list == null ? new ArrayList<TimePart>() : new ArrayList<>(list);
        invalidate();
    }

    public List<TimePart> getTimePartList() {
        return timePartList;
    }

    public void setCurrentTime(int second) {
        if (touching) {
            return;
        }
        currentTime = clamp(second);
        invalidate();
    }

    public int getCurrentTime() {
        return (int) currentTime;
    }

    private float clamp(float second) {
        return Math.max(0, Math.min(MAX_TIME, second));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scaling = false;
                lastX = event.getX();
                // Keeps a scrolling parent from taking over the drag until UP or CANCEL releases
                // it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChangedBegin();
                }
                return true;
            // After a second finger lands, moves stop scrolling the time until the next
            // ACTION_DOWN resets scaling.
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scaling || event.getPointerCount() > 1) {
                    lastX = event.getX();
                    return true;
                }
                float dx = event.getX() - lastX;
                lastX = event.getX();
                if (dx != 0) {
                    float old = currentTime;
                    // Dragging right (dx > 0) moves to earlier times; at 0.5 px per second, a 30
                    // px drag goes back 60 seconds.
                    currentTime = clamp(currentTime - dx / scale);
                    invalidate();
                    // Reports only when the whole second changes, so sub-second moves at high zoom
                    // send nothing.
                    if ((int) old != (int) currentTime && onTimeChangedListener != null) {
                        onTimeChangedListener.onTimeChanged((int) currentTime);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onTimeChangedListener != null) {
                    // Sent on cancel as well as on up, so each begin from ACTION_DOWN gets a
                    // matching finished.
                    onTimeChangedListener.onTimeChangedFinished((int) currentTime);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float centerX = width / 2f;
        // Half the width on each side of the cursor; for example, 540 px at 0.067 px per second
        // spans about 8100 s each way.
        float startSecond = currentTime - centerX / scale;
        float endSecond = currentTime + centerX / scale;

        // segments
        float bandTop = height * 0.35f;
        float bandBottom = height * 0.75f;
        for (TimePart part : timePartList) {
            // Skips segments wholly outside the visible range; partly visible ones are drawn and
            // clipped by the view's bounds.
            if (part.endTime < startSecond || part.startTime > endSecond) {
                continue;
            }
            int colorIndex = part.type >= 1 && part.type <= TYPE_COLORS.length ? part.type - 1 : 0;
            partPaint.setColor(TYPE_COLORS[colorIndex]);
            float left = centerX + (part.startTime - currentTime) * scale;
            float right = centerX + (part.endTime - currentTime) * scale;
            // At least one pixel wide, so short segments stay visible when zoomed out.
            canvas.drawRect(left, bandTop, Math.max(right, left + 1), bandBottom, partPaint);
        }

        // ticks: the major step keeps labels about 60 dp apart
        int major = STEPS[STEPS.length - 1];
        // At density 3 and 0.067 px per second, 60 dp is 180 px; thirty minutes is 120 px and one
        // hour is 240 px, so the major step is one hour; if no step is wide enough it stays at
        // four hours.
        for (int step : STEPS) {
            if (step * scale >= 60 * density) {
                major = step;
                break;
            }
        }
        // A fifth of the major step but at least a minute: one hour gives 12-minute ticks, and one
        // minute gives 60-second ticks that are all major.
        int minor = Math.max(60, major / 5);
        canvas.drawLine(0, 1, width, 1, linePaint);
        // Rounds the left edge down to a multiple of minor, not below 0, so ticks fall on whole
        // steps.
        int first = Math.max(0, (int) (startSecond / minor) * minor);
        for (int t = first; t <= Math.min(MAX_TIME, endSecond); t += minor) {
            float x = centerX + (t - currentTime) * scale;
            // Each major is five times its minor, or equal to it for one minute, so every label
            // lands on a drawn tick.
            if (t % major == 0) {
                canvas.drawLine(x, 0, x, height * 0.25f, linePaint);
                canvas.drawText(formatTime(t, false), x, height - 4 * density, textPaint);
            } else {
                canvas.drawLine(x, 0, x, height * 0.12f, linePaint);
            }
        }

        // cursor
        canvas.drawLine(centerX, 0, centerX, height - 16 * density, cursorPaint);
        canvas.drawText(formatTime((int) currentTime, true), centerX, height * 0.3f, cursorPaint);
    }

    private static String formatTime(int second, boolean withSeconds) {
        // Hours are not wrapped, so MAX_TIME prints as 24:00 and 3725 prints as 01:02:05.
        int h = second / 3600;
        int m = (second % 3600) / 60;
        if (withSeconds) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, second % 60);
        }
        return String.format(Locale.US, "%02d:%02d", h, m);
    }
}
