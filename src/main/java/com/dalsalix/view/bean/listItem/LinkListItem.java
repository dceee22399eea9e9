/*
 * A list item whose only behavior is reporting the Link row type.
 */
package com.dalsalix.view.bean.listItem;

public class LinkListItem extends ListItem {
    @Override
    public ListItemType getListItemType() {
        return ListItemType.Link;
    }
}
