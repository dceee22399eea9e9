/*
 * ListView that, when a parent such as a ScrollView leaves its height unspecified, measures
 * against a very large AT_MOST limit instead, so ListView sizes itself to all of its items rather
 * than to one row.
 */
package com.dalsalix.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 弹框中的列表
 * Grows with its items up to the height its parent allows, then scrolls.
 */
public class TwsListView extends ListView {

    public TwsListView(Context context) {
        super(context);
    }

    public TwsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            // Shifting right by two keeps the size within the 30 bits a MeasureSpec has for it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
