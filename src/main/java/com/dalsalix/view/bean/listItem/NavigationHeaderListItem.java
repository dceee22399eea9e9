/*
 * Navigation header row that adds a right icon id and an observable right text id to the base row;
 * its constructor fixes the type, so getItemType picks the navigation header layout without a
 * setListItemType call.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.data.TwsMutableLiveData;

public class NavigationHeaderListItem extends ListItem {
    /**
     * Plain int that cannot be observed, unlike the lazily created right text holder below.
     */
    private int rightIconSource;
    private TwsMutableLiveData<Integer> rightTextSource;

    public NavigationHeaderListItem(){
        this.listItemType = ListItemType.NavigationHeader;
    }

    public int getRightIconSource() {
        return rightIconSource;
    }

    public NavigationHeaderListItem setRightIconSource(int rightIconSource) {
        this.rightIconSource = rightIconSource;
        return this;
    }

    public synchronized TwsMutableLiveData<Integer> getRightTextSource() {
        if(rightTextSource == null){
            rightTextSource = new TwsMutableLiveData<>();
        }

        return rightTextSource;
    }

    public NavigationHeaderListItem setRightTextSource(int rightTextSource) {
        getRightTextSource().setValue(rightTextSource);
        return this;
    }
}
