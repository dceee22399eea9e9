/*
 * Loading dialog that shows a message beside a spinning progress view. Both constructors call
 * create. create sets the content layout, finds the message view, and starts a repeating rotation
 * on the circular progress view when the layout has one. setMessage then changes the text.
 */
package com.dalsalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.dalsalix.commonlib.R;
import com.dalsalix.widget.progress.CircularProgressView;

import java.lang.ref.WeakReference;

/**
 * 自定义加载框
 */

public class CustomProgressDialog extends Dialog implements DialogInterface.OnCancelListener {
    private TextView mTvMessage;
    private WeakReference<Context> mContext = new WeakReference<>(null);

    public CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        create(context, 0, 0);
    }

    public CustomProgressDialog(Context context, int viewId, int msgId) {
        super(context, R.style.CustomProgressDialog);
        create(context, viewId, msgId);
    }

    public void create(Context context, int viewId, int msgId) {
        // A viewId or msgId of zero or below selects the default layout or the default tv_message
        // id. A custom layout must still use the circularProgressView id for the rotation to
        // start.
        mContext = new WeakReference(context);
        if (viewId > 0) {
            this.setContentView(viewId);
        } else {
            this.setContentView(R.layout.view_loading_dialog);
        }
        if (msgId > 0) {
            mTvMessage = (TextView) findViewById(msgId);
        } else {
            mTvMessage = (TextView) findViewById(R.id.tv_message);
        }

        // When the layout has no view with this id, no animation is started.
        circularProgressView = (CircularProgressView) findViewById(R.id.circularProgressView);
        if (circularProgressView != null) {
            Animation circularProgressViewAnimation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat_loading);
            // A linear interpolator keeps the rotation at constant speed, so each repeat joins the
            // next without easing.
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            circularProgressViewAnimation.setInterpolator(linearInterpolator);
            circularProgressView.startAnimation(circularProgressViewAnimation);
        }
    }

    CircularProgressView circularProgressView;

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public void setMessage(CharSequence text) {
        // mTvMessage is null when the layout lacks the message id, and the text is then dropped.
        if (mTvMessage != null) {
            mTvMessage.setText(text);
        }
    }
}
