/*
 * A spinner row with an observable selected index, created lazily without a value, and a nullable
 * source that stays null until setSource.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.data.TwsMutableLiveData;

public class SpinnerListItem extends ListItem {
    private TwsMutableLiveData<Integer> index;

    public synchronized TwsMutableLiveData<Integer> getIndex() {
        if (index == null) {
            index = new TwsMutableLiveData<>();
        }
        return index;
    }

    /**
     * The index is stored as given; nothing here checks it against source.
     */
    public SpinnerListItem setIndex(Integer value) {
        getIndex().setValue(value);
        return this;
    }

    private Integer source;

    public Integer getSource() {
        return source;
    }

    public SpinnerListItem setSource(Integer source) {
        this.source = source;
        return this;
    }

    public SpinnerListItem() {
        super();
        listItemType = ListItemType.Spinner;
    }
}
