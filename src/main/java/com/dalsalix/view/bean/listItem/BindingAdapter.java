/*
 * Provides data-binding attributes that change a single margin of a view, or set its background
 * from a resource id. Each overload is the same call made for a different view class. It passes
 * only its own side to setMargins and leaves the other sides null, so those sides keep the values
 * already in the layout params. The view classes an attribute can be used on are exactly the
 * classes it has an overload for. For example, layout_marginTop has only LinearLayout and
 * ConstraintLayout versions.
 */
package com.dalsalix.view.bean.listItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding adapters for the margins and backgrounds of list item layouts. Margins are pixels (as
 * LayoutParameters stores them); null leaves the layout's value.
 */
public class BindingAdapter {

    /**
     * A null margin (for example from a null binding expression) leaves the left margin as it is.
     */
    @androidx.databinding.BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(SwipeRefreshLayout view, Integer margin) {
        setMargins(view, margin, null, null, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(LinearLayout view, Integer margin) {
        setMargins(view, margin, null, null, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(ConstraintLayout view, Integer margin) {
        setMargins(view, margin, null, null, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(FrameLayout view, Integer margin) {
        setMargins(view, margin, null, null, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(SwipeRefreshLayout view, Integer margin) {
        setMargins(view, null, null, margin, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(LinearLayout view, Integer margin) {
        setMargins(view, null, null, margin, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(ConstraintLayout view, Integer margin) {
        setMargins(view, null, null, margin, null);
    }

    /**
     * TextView is covered for the right margin only.
     */
    @androidx.databinding.BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(TextView view, Integer margin) {
        setMargins(view, null, null, margin, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(FrameLayout view, Integer margin) {
        setMargins(view, null, null, margin, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginBottom")
    public static void setLayoutMarginBottom(SwipeRefreshLayout view, Integer margin) {
        setMargins(view, null, null, null, margin);
    }

    @androidx.databinding.BindingAdapter("layout_marginBottom")
    public static void setLayoutMarginBottom(LinearLayout view, Integer margin) {
        setMargins(view, null, null, null, margin);
    }

    @androidx.databinding.BindingAdapter("layout_marginBottom")
    public static void setLayoutMarginBottom(ConstraintLayout view, Integer margin) {
        setMargins(view, null, null, null, margin);
    }

    @androidx.databinding.BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(LinearLayout view, Integer margin) {
        setMargins(view, null, margin, null, null);
    }

    @androidx.databinding.BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(ConstraintLayout view, Integer margin) {
        setMargins(view, null, margin, null, null);
    }

    /**
     * A color or drawable resource; 0 or null keeps the current background.
     */
    @androidx.databinding.BindingAdapter("backgroundSource")
    public static void setBackgroundSource(ConstraintLayout view, Integer source) {
        setBackground(view, source);
    }

    @androidx.databinding.BindingAdapter("backgroundSource")
    public static void setBackgroundSource(Button view, Integer source) {
        setBackground(view, source);
    }

    @androidx.databinding.BindingAdapter("backgroundSource")
    public static void setBackgroundSource(LinearLayout view, Integer source) {
        setBackground(view, source);
    }

    private static void setBackground(View view, Integer source) {
        // The null check comes before unboxing. Since 0 is never a valid resource id, a value of 0
        // leaves the current background in place instead of failing the resource lookup.
        if (source != null && source != 0) {
            view.setBackgroundResource(source);
        }
    }

    private static void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params that carry no margins, or no params yet because the view is not attached, make
        // the call do nothing.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        // Each side given as null keeps its current value. For example, layout_marginLeft=16 on
        // margins (0, 8, 0, 8) gives (16, 8, 0, 8).
        int newLeft = left == null ? margins.leftMargin : left;
        int newTop = top == null ? margins.topMargin : top;
        int newRight = right == null ? margins.rightMargin : right;
        int newBottom = bottom == null ? margins.bottomMargin : bottom;
        // When nothing changes the method returns here, which skips setLayoutParams and the
        // relayout it would request, for example when a binding rebinds the same value.
        if (newLeft == margins.leftMargin && newTop == margins.topMargin && newRight == margins.rightMargin
                && newBottom == margins.bottomMargin) {
            return;
        }
        margins.setMargins(newLeft, newTop, newRight, newBottom);
        // Setting the params again is what makes the view request a layout with the new margins.
        // Changing the fields alone would not.
        view.setLayoutParams(margins);
    }
}
