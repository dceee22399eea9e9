/*
 * A shared-user row with a user id and two observable flags, edit mode and selected, that the row
 * can follow.
 */
package com.dalsalix.view.bean.listItem;

import com.dalsalix.data.TwsMutableLiveData;

public class ShareUserListItem extends ListItem {
    private TwsMutableLiveData<Boolean> editMode;

    /**
     * Created lazily without an initial value, so getValue stays null until a setter writes one;
     * synchronized so concurrent first calls get one instance.
     */
    public synchronized TwsMutableLiveData<Boolean> getEditMode() {
        if (editMode == null) {
            editMode = new TwsMutableLiveData<>();
        }
        return editMode;
    }

    public ShareUserListItem setEditMode(Boolean value) {
        getEditMode().setValue(value);
        return this;
    }

    private TwsMutableLiveData<Boolean> selected;

    public synchronized TwsMutableLiveData<Boolean> getSelected() {
        if (selected == null) {
            selected = new TwsMutableLiveData<>();
        }
        return selected;
    }

    public ShareUserListItem setSelected(Boolean value) {
        getSelected().setValue(value);
        return this;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public ShareUserListItem setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ShareUserListItem() {
        super();
        listItemType = ListItemType.ShareUser;
    }
}
