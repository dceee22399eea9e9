/*
 * Backs a popup for picking a start and end time of day. It fills two hour pickers and two minute
 * pickers with zero-padded labels, then binds itself to the layout. OK passes the four stored hour
 * and minute values and the popup window to the registered ClickListener, and Cancel passes only
 * the window; with no listener set, both buttons do nothing.
 */
package com.dalsalix.viewmodel.popwindow;

import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.PopTimerangeSelectBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.viewbind.BaseViewBind;
import com.dalsalix.widget.datetime.TwsNumberPicker;
import com.dalsalix.widget.dialog.TwsPopupWindow;

public class TimeRangeSelectViewModel extends BaseViewBind<PopTimerangeSelectBinding> {
    /**
     * Each part of the range is held separately and seeded with 0 by the constructor; clickOK
     * reads them as they are when pressed.
     */
    private TwsMutableLiveData<Integer> fromHour;
    private TwsMutableLiveData<Integer> toHour;
    private TwsMutableLiveData<Integer> fromMin;
    private TwsMutableLiveData<Integer> toMin;

    /**
     * Step between minute labels; with 1 the minute pickers list every minute.
     */
    private int minimumScheduleTimeInterval = 1;

    public TimeRangeSelectViewModel() {
        super();
        fromHour = new TwsMutableLiveData<>(0);
        toHour = new TwsMutableLiveData<>(0);
        fromMin = new TwsMutableLiveData<>(0);
        toMin = new TwsMutableLiveData<>(0);
    }

    public TwsMutableLiveData<Integer> getFromHour() {
        return fromHour;
    }

    public TwsMutableLiveData<Integer> getToHour() {
        return toHour;
    }

    public TwsMutableLiveData<Integer> getFromMin() {
        return fromMin;
    }

    public TwsMutableLiveData<Integer> getToMin() {
        return toMin;
    }

    public void clickOK(View view) {
        if (clickListener != null) {
            // The Integer values are unboxed into int parameters, so each holder must contain a
            // value when OK is pressed.
            clickListener.doClickSave(this, mPopupWindow, fromHour.getValue(),
                    fromMin.getValue(), toHour.getValue(), toMin.getValue());
        }
    }

    public void clickCancel(View view) {
        if (clickListener != null) {
            clickListener.doClickCancel(this, mPopupWindow);
        }
    }

    private ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * The range is passed as given; nothing here checks that the end comes after the start.
         */
        void doClickSave(TimeRangeSelectViewModel model, TwsPopupWindow twsPopupWindow,
                         int fromHour, int fromMin, int toHour, int toMin);

        void doClickCancel(TimeRangeSelectViewModel model, TwsPopupWindow twsPopupWindow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_timerange_select;
    }

    @Override
    public void initView(PopTimerangeSelectBinding binding, TwsPopupWindow window) {
        super.initView(binding, window);
        // Type 0 builds an hour picker; any other type builds a minute picker.
        initNumberPicker(binding.npHourFrom, 0);
        initNumberPicker(binding.npHourTo, 0);
        initNumberPicker(binding.npMinFrom, 1);
        initNumberPicker(binding.npMinTo, 1);
        binding.setViewModel(this);
    }

    private void initNumberPicker(TwsNumberPicker picker, int type) {
        String[] valueSet;
        if (type == 0) {
            valueSet = new String[24];
            for (int i = 0; i < valueSet.length; i++) {
                // Index equals the hour and labels are padded to two digits, so index 7 shows "07"
                // and index 23 shows "23".
                valueSet[i] = i < 10 ? "0" + i : i + "";
            }
            picker.setMaxValue(valueSet.length - 1);
            picker.setMinValue(0);
            // Both picker kinds start on index 1 rather than on the value held in the live data.
            picker.setValue(1);
            picker.setDisplayedValues(valueSet);
        }else {
            int step = this.minimumScheduleTimeInterval;
            // Integer division sets the label count: step 1 gives 60 labels 00 to 59, and step 7
            // gives 8 labels 00 to 49, dropping the remainder.
            int setCount = 60 / step;
            valueSet = new String[setCount];
            int value = 0;
            for (int i = 0; i < valueSet.length; i++) {
                valueSet[i] = value < 10 ? "0" + value : value + "";
                value += step;
            }
            picker.setValue(1);
            picker.setMaxValue(valueSet.length - 1);
            picker.setMinValue(0);
            picker.setDisplayedValues(valueSet);
        }

        picker.setNumberPickerDividerColor(R.color.black);
    }
}
