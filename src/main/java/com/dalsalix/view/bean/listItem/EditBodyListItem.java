/*
 * Describes an editable text row: the placeholder resource, maximum length and allowed characters
 * are stored for whoever renders it, and the row always reports the EditBody type.
 */
package com.dalsalix.view.bean.listItem;

public class EditBodyListItem extends ListItem {
    private String digits;
    private int maxLength;
    private int placeHolderSource;

    public EditBodyListItem() {
        // New rows start enabled.
        this.setEnable(true);
    }

    @Override
    public ListItemType getListItemType() {
        // Returned directly instead of from a stored field, so this row always uses the EditBody
        // layout regardless of its other settings.
        return ListItemType.EditBody;
    }

    public int getPlaceHolderSource() {
        return placeHolderSource;
    }

    public EditBodyListItem setPlaceHolderSource(int placeHolderSource) {
        this.placeHolderSource = placeHolderSource;
        return this;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public EditBodyListItem setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public String getDigits() {
        return digits;
    }

    public EditBodyListItem setDigits(String digits) {
        this.digits = digits;
        return this;
    }
}
