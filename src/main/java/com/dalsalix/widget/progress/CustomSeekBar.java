/*
 * SeekBar that installs its own change listener once in init. That listener forwards every
 * callback to the listener given to setOnSeekBarChangeListener, which the override only stores. On
 * release of the thumb it also records the progress as stopProgress and reports it to the
 * stop-progress listener, after the forwarded onStopTrackingTouch. setStopProgress sets the value
 * from code without calling the stop listener.
 */
package com.dalsalix.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 松手时才提交进度的SeekBar
 * getStopProgress() is the progress at the last release of the thumb; the stop-progress listener
 * hears of it only then, not on every move.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public interface OnStopProgressChangedListener {
        void onStopProgressChanged(CustomSeekBar seekBar, int stopProgress);
    }

    private int stopProgress;
    private OnStopProgressChangedListener stopProgressListener;
    private OnSeekBarChangeListener userListener;

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls super because the override would only store this listener; every constructor runs
        // init, so the internal listener is always installed.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (userListener != null) {
                    userListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (userListener != null) {
                    userListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (userListener != null) {
                    userListener.onStopTrackingTouch(seekBar);
                }
                // Read after the forwarded callback, so a caller's listener that changes the
                // progress in onStopTrackingTouch sees its change committed.
                stopProgress = getProgress();
                if (stopProgressListener != null) {
                    stopProgressListener.onStopProgressChanged(CustomSeekBar.this, stopProgress);
                }
            }
        });
        // Starts at the progress already set by the super constructor, for example from XML
        // attributes.
        stopProgress = getProgress();
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        userListener = l;
    }

    public int getStopProgress() {
        return stopProgress;
    }

    /**
     * Sets the committed progress and moves the thumb to it.
     */
    public void setStopProgress(int progress) {
        stopProgress = progress;
        // setProgress can reach the caller's onProgressChanged with fromUser false, but never
        // onStopTrackingTouch, so the stop listener is not told.
        if (getProgress() != progress) {
            setProgress(progress);
        }
    }

    public void setOnStopProgressChangedListener(OnStopProgressChangedListener listener) {
        this.stopProgressListener = listener;
    }
}
