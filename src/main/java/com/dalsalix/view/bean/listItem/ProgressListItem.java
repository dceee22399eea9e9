/*
 * Progress row that holds the current progress and its maximum as two observable holders, each
 * created empty on first access. The constructor fixes the type to Progress, so getItemType picks
 * the progress layout.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.data.TwsMutableLiveData;

public class ProgressListItem extends ListItem {
    private TwsMutableLiveData<Integer> progress;
    private TwsMutableLiveData<Integer> maxValue;

    public ProgressListItem(){
        listItemType = ListItemType.Progress;
    }

    public synchronized TwsMutableLiveData<Integer> getMaxValue() {
        if (maxValue == null) {
            maxValue = new TwsMutableLiveData<>();
        }

        return maxValue;
    }

    public ProgressListItem setMaxValue(Integer maxValue) {
        getMaxValue().setValue(maxValue);
        return this;
    }



    public synchronized TwsMutableLiveData<Integer> getProgress() {
        if (progress == null) {
            progress = new TwsMutableLiveData<>();
        }

        return progress;
    }

    /**
     * No check against the maximum: a progress above maxValue, or a null, is stored as given.
     */
    public ProgressListItem setProgress(Integer progress) {
        getProgress().setValue(progress);
        return this;
    }

}
