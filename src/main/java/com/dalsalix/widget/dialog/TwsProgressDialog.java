/*
 * Progress dialog that arms a main-thread timer on each show and disarms it on each dismiss. If
 * the timer fires while the dialog is still showing, the OnTimeOutListener is called first and the
 * dialog is then dismissed. The timeout and listener are read at show time, so setTimeOut must
 * come before show to affect that showing.
 */
package com.dalsalix.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 带超时的提示框
 * Shows a layout for a fixed time; when the time is up the listener is told and the dialog is
 * dismissed. A dialog dismissed earlier reports nothing.
 */
public class TwsProgressDialog extends CustomProgressDialog {

    public interface OnTimeOutListener {
        void onTimeOut(TwsProgressDialog dialog);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mTimeOut;
    private OnTimeOutListener mTimeOutListener;

    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Covers a dialog that stopped showing without going through dismiss, which would have
            // removed this callback.
            if (!isShowing()) {
                return;
            }
            if (mTimeOutListener != null) {
                mTimeOutListener.onTimeOut(TwsProgressDialog.this);
            }
            dismiss();
        }
    };

    public TwsProgressDialog(Context context, int viewId, int msgId) {
        super(context, viewId, msgId);
    }

    public static TwsProgressDialog createProgressDialog(Activity activity, int viewId, int msgId,
            long timeOut, OnTimeOutListener listener) {
        TwsProgressDialog dialog = new TwsProgressDialog(activity, viewId, msgId);
        dialog.setTimeOut(timeOut, listener);
        return dialog;
    }

    public void setTimeOut(long timeOut, OnTimeOutListener listener) {
        this.mTimeOut = timeOut;
        this.mTimeOutListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Removing any pending callback first means a repeated show restarts the countdown instead
        // of stacking a second one.
        mHandler.removeCallbacks(mTimeOutRunnable);
        // A timeout of zero or less leaves the dialog open until it is dismissed.
        if (mTimeOut > 0) {
            mHandler.postDelayed(mTimeOutRunnable, mTimeOut);
        }
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacks(mTimeOutRunnable);
        super.dismiss();
    }
}
