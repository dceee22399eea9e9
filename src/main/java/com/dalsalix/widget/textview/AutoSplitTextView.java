/*
 * TextView that keeps the caller's text in mRawText. After each layout, it replaces the shown text
 * with a copy that has newlines inserted wherever the next character would overflow the inner
 * width. mSplitting marks the internal setText so it does not overwrite mRawText.
 */
package com.dalsalix.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动按宽度换行的文本
 * Breaks the text by measured width at any character, so long words and mixed scripts fill each
 * line instead of leaving ragged gaps.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private boolean mSplitting = false;
    private CharSequence mRawText;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSplitting) {
            mRawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || TextUtils.isEmpty(mRawText)) {
            return;
        }
        String split = split(mRawText.toString(), getPaint(), width);
        // This check ends the cycle: setText triggers another layout, whose split then equals the
        // shown text and is not set again.
        if (!split.equals(getText().toString())) {
            mSplitting = true;
            setText(split);
            mSplitting = false;
        }
    }

    private static String split(String raw, Paint paint, float width) {
        StringBuilder out = new StringBuilder();
        // Carriage returns are dropped, and the limit -1 keeps trailing empty lines, so "a\n"
        // stays two lines.
        String[] lines = raw.replace("\r", "").split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                float w = paint.measureText(String.valueOf(c));
                // The lineWidth > 0 test lets a character wider than the line sit alone instead of
                // breaking forever; with width 100 and 40 px characters, each line holds two.
                if (lineWidth + w > width && lineWidth > 0) {
                    out.append('\n');
                    lineWidth = 0;
                }
                out.append(c);
                lineWidth += w;
            }
            if (l < lines.length - 1) {
                out.append('\n');
            }
        }
        return out.toString();
    }
}
