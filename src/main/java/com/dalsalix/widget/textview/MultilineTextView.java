/*
 * TextView that chooses its horizontal gravity from the line count found in each measure pass,
 * keeping the text vertically centred.
 */
package com.dalsalix.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 多行提示文本
 * A message on one line is centred; a message that wraps is aligned to the start.
 */
public class MultilineTextView extends AppCompatTextView {

    public MultilineTextView(Context context) {
        super(context);
    }

    public MultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int horizontal = getLineCount() > 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL;
        int gravity = horizontal | Gravity.CENTER_VERTICAL;
        if (getGravity() != gravity) {
            setGravity(gravity);
            // Measures again only when the gravity changed, so the layout reflects the new
            // alignment; on the following pass the gravity already matches and no second measure
            // happens.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
