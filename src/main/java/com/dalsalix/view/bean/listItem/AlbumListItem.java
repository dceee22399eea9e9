/*
 * Album list item carrying a title LiveData and a device uid, both set through chainable setters.
 * Unlike lazily created fields elsewhere, the title LiveData stays null until a caller supplies
 * one.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.data.TwsMutableLiveData;

public class AlbumListItem extends ListItem {

    public AlbumListItem() {
        listItemType = ListItemType.AlbumListItem;
    }

    private TwsMutableLiveData<String> titleLiveData;

    public TwsMutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public AlbumListItem setTitleLiveData(TwsMutableLiveData<String> titleLiveData) {
        this.titleLiveData = titleLiveData;
        return this;
    }

    private  String uid;

    public String getUid() {
        return uid;
    }

    public AlbumListItem setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
