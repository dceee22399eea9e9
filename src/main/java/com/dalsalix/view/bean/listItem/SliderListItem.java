/*
 * A slider row whose maximum, current progress and stop progress are three separate observable
 * integers, each created lazily on first access.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.data.TwsMutableLiveData;

public class SliderListItem extends ListItem {
    private TwsMutableLiveData<Integer> maxValue;
    private TwsMutableLiveData<Integer> progress;
    private TwsMutableLiveData<Integer> stopProgress;

    /**
     * Synchronized so concurrent first calls share one holder; there is no initial value, so
     * getValue returns null until setMaxValue runs.
     */
    public synchronized TwsMutableLiveData<Integer> getMaxValue() {
        if (maxValue == null) {
            maxValue = new TwsMutableLiveData<>();
        }
        return maxValue;
    }

    public SliderListItem setMaxValue(Integer value) {
        getMaxValue().setValue(value);
        return this;
    }

    public synchronized TwsMutableLiveData<Integer> getProgress() {
        if (progress == null) {
            progress = new TwsMutableLiveData<>();
        }
        return progress;
    }

    public SliderListItem setProgress(Integer value) {
        getProgress().setValue(value);
        return this;
    }

    public synchronized TwsMutableLiveData<Integer> getStopProgress() {
        if (stopProgress == null) {
            stopProgress = new TwsMutableLiveData<>();
        }
        return stopProgress;
    }

    /**
     * Writes only the stop-progress holder; progress and stopProgress are independent, and neither
     * is clamped to maxValue here.
     */
    public SliderListItem setStopProgress(Integer value) {
        getStopProgress().setValue(value);
        return this;
    }

    public SliderListItem() {
        super();
        listItemType = ListItemType.Slider;
    }
}
