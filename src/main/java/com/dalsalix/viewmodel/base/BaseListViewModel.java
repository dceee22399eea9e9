/*
 * Base view model whose list item click and value check callbacks both return false until a
 * subclass overrides them.
 */
package com.dalsalix.viewmodel.base;

import android.view.View;

import com.dalsalix.view.bean.listItem.ListItem;

public class BaseListViewModel extends BaseViewModel implements ListItem.OnClickListener {
    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        return false;
    }

    @Override
    public boolean checkListItemValue(String name, ListItem listItem) {
        return false;
    }
}
