/*
 * Models a password entry row: the right-aligned row type is used only when gravity equals
 * Gravity.RIGHT, and togglePassword flips an observable secure flag that starts as true.
 */
package com.dalsalix.view.bean.listItem;

import android.view.Gravity;
import android.view.View;

import com.dalsalix.data.TwsMutableLiveData;

/**
 * List item for a password entry field
 */
public class FieldPasswordListItem extends ListItem {

    /**
     * Defaults to 0, which is not Gravity.RIGHT, so an item with no gravity set uses the plain
     * FieldPassword type.
     */
    private int gravity;

    @Override
    public ListItemType getListItemType() {
        if (gravity == Gravity.RIGHT) {
            return ListItemType.FieldPasswordRight;
        }
        return ListItemType.FieldPassword;
    }

    /**
     * Whether the password is in secret state
     */
    private TwsMutableLiveData<Boolean> secureMode;

    public synchronized TwsMutableLiveData<Boolean> getSecureMode() {
        // Created on first access with true, so the field starts hidden. The method is
        // synchronized so concurrent callers share one instance.
        if (secureMode == null)
            secureMode = new TwsMutableLiveData<>(true);
        return secureMode;
    }

    /**
     * Placeholder resource of the field
     */
    private int placeHolderSource;

    public int getPlaceHolderSource() {
        return placeHolderSource;
    }

    public FieldPasswordListItem setPlaceHolderSource(int placeHolderSource) {
        this.placeHolderSource = placeHolderSource;
        return this;
    }

    /**
     * Switch password visibility
     * @param view button
     */
    public void togglePassword(View view) {
        getSecureMode().setValue(!getSecureMode().getValue());
    }

    public int getGravity() {
        return gravity;
    }

    public FieldPasswordListItem setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
