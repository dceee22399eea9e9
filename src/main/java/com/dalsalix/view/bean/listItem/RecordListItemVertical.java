/*
 * The same record row, tagged with the vertical list item type.
 */
package com.dalsalix.view.bean.listItem;

public class RecordListItemVertical extends RecordListItemHorizontal {
    public RecordListItemVertical() {
        listItemType = ListItemType.RecordItemVertical;
    }
}
