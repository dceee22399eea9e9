/*
 * Number picker that styles its own text field as children are added, and can recolour the
 * selection divider through reflection. The three addView overloads funnel into the indexed one,
 * which adds the child and then passes it to setNumberPicker.
 */
package com.dalsalix.widget.datetime;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dalsalix.commonlib.R;

import java.lang.reflect.Field;

/**
 * 时间环
 */
public class TwsNumberPicker extends NumberPicker {
    public TwsNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TwsNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwsNumberPicker(Context context) {
        super(context);
    }

    /**
     * 重写addView方法,需要对于EditText格式进行设置
     */
    @Override
    public void addView(View child) {
        // Null params and then index -1 pass down the chain, so a child added through any overload
        // reaches setNumberPicker exactly once.
        addView(child, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Java dispatches to this override even while NumberPicker's own constructor runs, so
        // children the superclass adds while building itself are styled here too.
        super.addView(child, index, params);
        setNumberPicker(child);
    }

    /**
     * 格式化文本大小以及颜色设置
     */
    public void setNumberPicker(View view) {
        // Only EditText children are changed. They get black text, size 13 in scaled pixels (the
        // unit setTextSize(float) uses), and focus is disabled so tapping the value does not start
        // editing.
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(getResources().getColor(R.color.black));
            ((EditText) view).setTextSize(13);
            ((EditText) view).setFocusable(false);
        }
    }

    /**
     * 改变分割线的颜色
     */
    public void setNumberPickerDividerColor(int color) {
        // color is a color resource id resolved through getResources().getColor, not a packed ARGB
        // value. The private field is found by name, and if no field matches, the loop ends and
        // nothing changes. Errors while setting it are printed and then ignored.
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(this, new ColorDrawable(getResources().getColor(color)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
