/*
 * View that decodes a raw resource into a Movie and redraws it frame by frame. onDraw derives the
 * frame from the time since mMovieStart, draws it scaled and centred, then schedules the next
 * frame, so playback runs only while the view is being drawn, unpaused and visible.
 * setMovieResource and setPaused reset mMovieStart to 0, so the next draw restarts the loop at its
 * first frame.
 */
package com.dalsalix.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * 播放GIF的视图
 * Plays a GIF from a raw resource in a loop with android.graphics.Movie, scaled to fit the view.
 */
public class GifView extends View {

    private Movie mMovie;
    private long mMovieStart;
    private boolean mPaused = false;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie draws only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int rawId) {
        try (InputStream is = getResources().openRawResource(rawId)) {
            mMovie = Movie.decodeStream(is);
        } catch (Exception e) {
            // A failed decode leaves mMovie null; onMeasure then falls back to default sizing and
            // onDraw draws nothing.
            mMovie = null;
        }
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
        if (!paused) {
            // Resuming restarts the animation from the beginning rather than from where it paused.
            mMovieStart = 0;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int w = resolveSize(mMovie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(mMovie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        // A movie reporting zero duration is treated as one second long, so the modulo never
        // divides by zero; for example, 2500 ms elapsed on a 1000 ms movie shows time 500.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        mMovie.setTime((int) ((now - mMovieStart) % duration));
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uniform fit: a 100x50 movie in a 300x300 area gets min(3, 6) = 3, is drawn at 300x150,
        // and is shifted down 75 px to centre it.
        float scale = Math.min(availW / mMovie.width(), availH / mMovie.height());
        canvas.save();
        canvas.translate(getPaddingLeft() + (availW - mMovie.width() * scale) / 2,
                getPaddingTop() + (availH - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        if (!mPaused && getVisibility() == VISIBLE) {
            // Requesting the next frame drives the loop; while paused, the last frame drawn stays
            // on screen.
            postInvalidateOnAnimation();
        }
    }
}
