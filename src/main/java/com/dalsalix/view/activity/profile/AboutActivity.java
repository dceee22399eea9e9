/*
 * Builds the static About screen as a list for the base list activity: a header with the app
 * version, an SDK-version row, and two tappable link rows, each followed by a thin black divider.
 * The two links carry ids that onClickListItem matches to open a titled web page through
 * activityHelper. Every other item falls through those checks, and the method returns false in all
 * cases.
 */
package com.dalsalix.view.activity.profile;

import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.data.Environment;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.profile.AboutViewModel;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseListBindActivity<AboutViewModel> {

    /**
     * Ids given to the two clickable rows with setId. onClickListItem compares item.getId()
     * against them, so they must differ from each other.
     */
    private static final int ABOUT_PRIVACY_POLICY = 1;
    private static final int ABOUT_AGREEMENT = 2;

    @Override
    protected void getData() {
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();
        // The header's value is the app version, read from Environment each time the list is
        // built.
        itemList.add(ListItemFactory.createListItem(ListItemType.AboutHeaderItem)
                .setValue(Environment.getAppVersion()));
        // The SDK-version row gets no listener and no id, so its taps never reach the branches in
        // onClickListItem.
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setBackgroundSource(R.drawable.list_item_select_bg)
                .setTitleTextSource(R.string.lab_about_sdk_version)

                .setValue(Environment.getSdkVersion())
                .setHasValue(true)
                .setLayoutParameters(new LayoutParameters().setPaddingTopBottom(5))
        );

        itemList.add(ListItemFactory.createSeperation(1, R.color.black, 15, 15));

        // setListener(this) routes taps on this row to onClickListItem, and setId lets that method
        // tell it apart from the agreement row.
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setBackgroundSource(R.drawable.list_item_select_bg)
                .setTitleTextSource(R.string.title_privacy_policy)
                .setLayoutParameters(new LayoutParameters().setPaddingTopBottom(5))
                .setListener(this)
                .setId(ABOUT_PRIVACY_POLICY));
        itemList.add(ListItemFactory.createSeperation(1, R.color.black, 15, 15));

        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setBackgroundSource(R.drawable.list_item_select_bg)
                .setTitleTextSource(R.string.title_reg_service_agreement)
                .setLayoutParameters(new LayoutParameters().setPaddingTopBottom(5))
                .setListener(this)
                .setId(ABOUT_AGREEMENT));
        itemList.add(ListItemFactory.createSeperation(1, R.color.black, 15, 15));
        return itemList;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_about;
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        // Each branch passes the tapped row's own title string to go2Web, so the web page is
        // titled the same as the row label.
        if (item.getId() == ABOUT_PRIVACY_POLICY) {
            String strTitle = getString(R.string.title_privacy_policy);
            activityHelper.go2Web(strTitle, "http://203.0.113.10:5000/policy");
        } else if (item.getId() == ABOUT_AGREEMENT) {
            String strTitle = getString(R.string.title_reg_service_agreement);
            activityHelper.go2Web(strTitle, "http://203.0.113.10:5000/agreement");
        }
        // Returns false for every item, including the two links it handled.
        return false;
    }
}
