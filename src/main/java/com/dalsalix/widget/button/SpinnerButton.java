/*
 * Keeps an index into a string array and shows the entry at that index on its centre button.
 * setSource and setItems replace the array, setSelect moves the index from code, and clicks move
 * it through step. After every change, refresh brings the texts and arrow states back in line with
 * items and select. Only step calls the listener, so changes made from code are silent.
 */
package com.dalsalix.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalix.commonlib.databinding.SpinnerBtnViewBinding;

/**
 * 左右按钮切换的选择器
 * The centre button shows the chosen entry of a string array; the left and right buttons step
 * through the entries. A change made by the user is reported to the listener.
 */
public class SpinnerButton extends LinearLayout {

    public interface OnSelectChangedListener {
        void onSelectChanged(SpinnerButton view, int select);
    }

    private SpinnerBtnViewBinding binding;
    /**
     * Never null; an empty array means there is nothing to show.
     */
    private String[] items = new String[0];
    /**
     * Stays inside the array whenever it has entries. With no entries, setSelect accepts any
     * non-negative index, and the next setItems resets it to 0 if it is out of range.
     */
    private int select = 0;
    private OnSelectChangedListener listener;

    public SpinnerButton(Context context) {
        this(context, null);
    }

    public SpinnerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, so the three buttons become its children.
        binding = SpinnerBtnViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        binding.btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        binding.btnCenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        refresh();
    }

    /**
     * @param arrayResId a string-array resource; 0 clears the entries
     */
    public void setSource(int arrayResId) {
        setItems(arrayResId == 0 ? new String[0] : getResources().getStringArray(arrayResId));
    }

    public void setItems(String[] items) {
        this.items = items == null ? new String[0] : items;
        // The index is kept when it is still valid. For example, index 2 survives a new array of 3
        // entries but falls back to 0 with 2 entries.
        if (select >= this.items.length) {
            select = 0;
        }
        refresh();
    }

    public void setSelect(int select) {
        if (select < 0 || (items.length > 0 && select >= items.length)) {
            return;
        }
        this.select = select;
        refresh();
    }

    public int getSelect() {
        return select;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    private void step(int delta) {
        // Clicks do nothing while the view is disabled or has no entries.
        if (items.length == 0 || !isEnabled()) {
            return;
        }
        // Wraps in both directions. With 3 entries, 0 with delta -1 gives (0 - 1 + 3) % 3 = 2, and
        // 2 with +1 gives 0. Adding the length keeps the left side non-negative, since Java's %
        // keeps the sign.
        select = (select + delta + items.length) % items.length;
        refresh();
        if (listener != null) {
            listener.onSelectChanged(this, select);
        }
    }

    private void refresh() {
        binding.btnCenter.setText(items.length > 0 ? items[select] : "");
        // With one entry the arrows are disabled. The centre button still steps, wrapping to the
        // same index 0, and still calls the listener.
        boolean many = items.length > 1;
        binding.btnLeft.setEnabled(many);
        binding.btnRight.setEnabled(many);
    }
}
