/*
 * A subtitle row with an optional description, given either as a resource id or as a string, plus
 * a centering flag that defaults to false.
 */
package com.dalsalix.view.bean.listItem;

public class SubTitleListItem extends ListItem {
    public SubTitleListItem() {
        super();
        listItemType = ListItemType.SubTitle;
    }

    /**
     * Boxed so that null means no resource was set; the setter takes a primitive int, which is
     * autoboxed.
     */
    private Integer titleDescSource;

    public Integer getTitleDescSource() {
        return titleDescSource;
    }

    public SubTitleListItem setTitleDescSource(int titleDescRes) {
        this.titleDescSource = titleDescRes;
        return this;
    }

    private String titleDesc;

    public String getTitleDesc() {
        return titleDesc;
    }

    public SubTitleListItem setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
        return this;
    }

    private boolean alignmentCenter;

    public boolean isAlignmentCenter() {
        return alignmentCenter;
    }

    public SubTitleListItem setAlignmentCenter(boolean alignmentCenter) {
        this.alignmentCenter = alignmentCenter;
        return this;
    }
}
