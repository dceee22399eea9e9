/*
 * A horizontal strip that builds one equal-width TextView per title. The chosen tab is drawn
 * filled in the primary colour and the others are outlined. which holds the chosen index.
 * setTitles rebuilds every tab, choose changes which and notifies the listener, and refresh
 * repaints every tab's background and text colour from which.
 */
package com.dalsalix.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalix.commonlib.R;

/**
 * 分段选项卡
 * One text per tab; a tap chooses the tab and tells the listener.
 */
public class TabView extends LinearLayout {

    public interface TabViewListener {
        void OnTabViewClick(int which);
    }

    private TabViewListener tabViewListener;
    /**
     * The index of the chosen tab. It is kept across setTitles while it stays in range.
     */
    private int which = 0;
    private int mColor;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Read once at construction. It is used for the outline, the fill of the chosen tab and
        // the text of the other tabs.
        mColor = context.getResources().getColor(R.color.colorPrimary);
    }

    public void setTitles(String[] titles) {
        // Old tabs are removed first. Null titles leave the strip empty and which unchanged.
        removeAllViews();
        if (titles == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Padding of 6 dp on every side, for example 12 px at density 2.
            int padding = (int) (6 * density);
            tab.setPadding(padding, padding, padding, padding);
            // A final copy of the index for the click listener to capture.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(index);
                }
            });
            // Zero width with weight 1, so all tabs share the strip's width equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Falls back to the first tab when the old index no longer exists. With an empty array it
        // becomes 0 and refresh has nothing to paint.
        if (which >= titles.length) {
            which = 0;
        }
        refresh();
    }

    public void setTabViewListener(TabViewListener listener) {
        this.tabViewListener = listener;
    }

    /**
     * Shows the tab as chosen and tells the listener, which ignores a tab already in use.
     */
    public void choose(int index) {
        // Checked against the current child count, so any index without a tab is ignored. A valid
        // index notifies the listener even when it equals the current tab.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        which = index;
        refresh();
        if (tabViewListener != null) {
            tabViewListener.OnTabViewClick(index);
        }
    }

    public int getWhich() {
        return which;
    }

    private void refresh() {
        float density = getResources().getDisplayMetrics().density;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean chosen = i == which;
            GradientDrawable bg = new GradientDrawable();
            // The outline is one density unit but never thinner than 1 px. For example, density
            // 0.75 gives 1 px and density 3 gives 3 px.
            bg.setStroke((int) Math.max(1, density), mColor);
            float r = 4 * density;
            // Only the strip's outer corners are rounded. The radii run as x,y pairs for top-left,
            // top-right, bottom-right and bottom-left, so the first tab rounds its left side, the
            // last its right side, middle tabs stay square and a single tab rounds all four
            // corners.
            if (count == 1) {
                bg.setCornerRadius(r);
            } else if (i == 0) {
                bg.setCornerRadii(new float[]{r, r, 0, 0, 0, 0, r, r});
            } else if (i == count - 1) {
                bg.setCornerRadii(new float[]{0, 0, r, r, r, r, 0, 0});
            }
            bg.setColor(chosen ? mColor : Color.TRANSPARENT);
            tab.setBackground(bg);
            tab.setTextColor(ColorStateList.valueOf(chosen ? Color.WHITE : mColor));
            // Sets the selected state as well, so any state-based drawables inside the tab follow
            // the chosen tab.
            tab.setSelected(chosen);
        }
    }
}
