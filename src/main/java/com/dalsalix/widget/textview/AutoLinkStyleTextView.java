/*
 * TextView that rebuilds its text on every refresh call as a SpannableString with one
 * ClickableSpan per link found. It then turns on LinkMovementMethod so that taps reach the spans.
 * Each span paints its text in the given colour without underline and calls the shared
 * ClickCallBack.
 */
package com.dalsalix.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带可点击链接样式的文本
 * refresh(text, links, color): every comma-separated link text found in text is coloured and made
 * clickable; a tap reports the link's index in that list.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    public interface ClickCallBack {
        void onClick(int index);
    }

    private ClickCallBack mClickCallBack;

    public AutoLinkStyleTextView(Context context) {
        super(context);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        this.mClickCallBack = clickCallBack;
    }

    public void refresh(String text, String links, final int color) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(links)) {
            // Empty entries are skipped but still count, so with links "a,,b" the link b reports
            // index 2.
            String[] linkArray = links.split(",");
            for (int i = 0; i < linkArray.length; i++) {
                String link = linkArray[i];
                if (TextUtils.isEmpty(link)) {
                    continue;
                }
                // Only the first occurrence of each link is spanned; for example, links "Terms" on
                // "Read Terms and Terms" covers characters 5 to 10 only, and a link missing from
                // the text is skipped.
                int start = text.indexOf(link);
                if (start < 0) {
                    continue;
                }
                final int index = i;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The callback is read at tap time, so one set after refresh still
                        // receives clicks.
                        if (mClickCallBack != null) {
                            mClickCallBack.onClick(index);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour LinkMovementMethod would show on a pressed
        // link.
        setHighlightColor(Color.TRANSPARENT);
    }
}
