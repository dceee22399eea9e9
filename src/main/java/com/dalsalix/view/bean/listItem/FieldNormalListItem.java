/*
 * Describes a single-line input row whose alignment picks between two list item types. The
 * placeholder, length limit, allowed characters and upper-casing flag are stored for whoever
 * renders it.
 */
package com.dalsalix.view.bean.listItem;

import android.view.Gravity;

public class FieldNormalListItem extends ListItem {
    private String digits;
    private int maxLength;
    private int placeHolderSource;
    /**
     * Also read by getListItemType, so setting it changes which row type is reported.
     */
    private int gravity;
    private boolean autoUppercase;

    public FieldNormalListItem() {
        // New rows start enabled.
        this.setEnable(true);
    }

    @Override
    public ListItemType getListItemType() {
        // Only exactly Gravity.LEFT selects the left layout; the default 0, Gravity.START and
        // every other value give FieldNormalRight.
        if (gravity == Gravity.LEFT) {
            return ListItemType.FieldNormalLeft;
        }
        return ListItemType.FieldNormalRight;
    }

    public int getPlaceHolderSource() {
        return placeHolderSource;
    }

    public FieldNormalListItem setPlaceHolderSource(int placeHolderSource) {
        this.placeHolderSource = placeHolderSource;
        return this;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public FieldNormalListItem setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public String getDigits() {
        return digits;
    }

    public FieldNormalListItem setDigits(String digits) {
        this.digits = digits;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public FieldNormalListItem setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public boolean getAutoUppercase() {
        return autoUppercase;
    }

    public FieldNormalListItem setAutoUppercase(boolean autoUppercase) {
        this.autoUppercase = autoUppercase;
        return this;
    }
}
