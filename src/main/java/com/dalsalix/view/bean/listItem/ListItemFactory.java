/*
 * Builds preconfigured list rows. Separators are plain Header items with explicit layout
 * parameters, and createListItem picks a subclass for the types that have one, falling back to a
 * plain ListItem otherwise. The typed helpers return concrete subclasses so that the subclasses'
 * own setters can be chained without a cast.
 */
package com.dalsalix.view.bean.listItem;

import android.view.Gravity;

import com.dalsalix.commonlib.R;

public class ListItemFactory {
    /**
     * Layout parameters stay null here; the first getLayoutParameters call creates them with the
     * Header defaults, a height of 15 and a white background.
     */
    public static ListItem createHeader(){
        return new ListItem().setListItemType(ListItemType.Header);
    }
    public static ListItem createSeperation(int height){
        // The type is set before setLayoutParameters on purpose, because defaults are filled from
        // the current type; since the height and background are given, the Header branch has
        // nothing left to fill.
        return new ListItem().setListItemType(ListItemType.Header).
                setLayoutParameters(new LayoutParameters().
                        setHeight(height).
                        setBackgroundColorSource(R.color.white));
    }

    public static ListItem createSeperation(int height, int backgroundResId){
        return new ListItem().setListItemType(ListItemType.Header).
                setLayoutParameters(new LayoutParameters().
                        setHeight(height).
                        setBackgroundColorSource(backgroundResId));
    }

    /**
     * Margins go into the same object, and the default pass never touches them.
     */
    public static ListItem createSeperation(int height, int backgroundResId, int marginStart, int marginEnd) {
        return new ListItem().setListItemType(ListItemType.Header).
                setLayoutParameters(new LayoutParameters().
                        setHeight(height).
                        setBackgroundColorSource(backgroundResId).
                        setMarginLeft(marginStart).
                        setMarginRight(marginEnd));
    }

    public static ListItem createListItem(ListItemType type){
        // Six types get a dedicated subclass and return before the generic path, so the Button and
        // LineButton styling below never reaches them. FieldNormalLeft and FieldNormalRight share
        // one class and differ only in gravity.
        if(type == ListItemType.ChangeDeviceName)
            return new ChangeDeviceNameListItem();
        else if(type == ListItemType.FieldPassword)
            return new FieldPasswordListItem();
        else if(type == ListItemType.FieldNormalLeft)
            return new FieldNormalListItem().setGravity(Gravity.LEFT);
        else if(type == ListItemType.FieldNormalRight)
            return new FieldNormalListItem().setGravity(Gravity.RIGHT);
        else if(type == ListItemType.NavigationHeader)
            return new NavigationHeaderListItem();
        else if(type == ListItemType.Link) {
            // Same setup as createLinkListItem: a Link row with the list item background drawable.
            LinkListItem item = new LinkListItem();
            item.setBackgroundSource(R.drawable.list_item_bg);
            return item;
        }

        // Every other type, ToggleBox and Header included, becomes a plain ListItem; no layout
        // parameters are set, so defaults come later from getLayoutParameters.
        ListItem item = new ListItem().setListItemType(type);
        // Only the two button types get a background drawable; other rows leave the background
        // holder empty.
        if(type == ListItemType.Button) {
            item.setBackgroundSource(R.drawable.selector_btn_primary_logical);
        }else if(type == ListItemType.LineButton) {
            item.setBackgroundSource(R.drawable.selector_btn_primary_line);
        }

        return item;
    }

    /**
     * Returns LinkListItem rather than ListItem so callers can chain its own setters.
     */
    public static LinkListItem createLinkListItem(){
        LinkListItem item = new LinkListItem();
        item.setBackgroundSource(R.drawable.list_item_bg);
        return item;
    }

    public static FieldPasswordListItem createPasswordFieldItem(){
        return new FieldPasswordListItem();
    }

    public static FieldPasswordListItem createPasswordFieldRightItem(){
        // Same class as the default password field, with right gravity.
        return new FieldPasswordListItem().setGravity(Gravity.RIGHT);
    }

    public static AddCameraConnectingListItem createAddCameraConnectingItem(){return new AddCameraConnectingListItem();}

    public static FieldNormalListItem createNormalFieldLeftItem(){
        return new FieldNormalListItem().setGravity(Gravity.LEFT);
    }

    public static FieldNormalListItem createNormalFieldRightItem(){
        return new FieldNormalListItem().setGravity(Gravity.RIGHT);
    }

    public static SpinnerListItem createSpinnerItem() { return new SpinnerListItem();}

    public static EditBodyListItem createEditBody() { return new EditBodyListItem(); }

    public static AddCameraStepListItem createAddCameraStepItem(){
        return new AddCameraStepListItem();
    }

    public static SearchDeviceListItem createSearchDeviceListItem(){
        return new SearchDeviceListItem();
    }

    public static GuardScheduleListItem createGuardScheduleListItem(){
        return new GuardScheduleListItem();
    }

    public static SliderListItem createSliderListItem() { return new SliderListItem(); }

    public static SearchWiFiListItem createSearchWiFiListItem(){ return new SearchWiFiListItem();}

    public static SubTitleListItem createSubTitleItem() { return new SubTitleListItem(); }

    public static TimingRecordScheduleListItem createTimingScheduleTitleItem() { return new TimingRecordScheduleListItem(); }

    public static RecordListItemVertical createRecordItem() { return new RecordListItemVertical(); }

    public static ChangeDeviceNameListItem createChangeDeviceNameListItem() { return new ChangeDeviceNameListItem(); }

    /**
     * No dedicated subclass: a plain ListItem whose type maps to the right-button layout.
     */
    public static ListItem createRightButtonListItem() { return new ListItem().setListItemType(ListItemType.ListButtonRight); }

    public static ProgressListItem createProgressListItem() { return new ProgressListItem(); }

    public static ShareUserListItem createShareUserListItem() { return new ShareUserListItem(); }

    public static CheckCodeListItem createCheckCodeListItem() { return new CheckCodeListItem(); }

    public static ReSendCheckCodeListItem createResendCheckCodeListItem() { return new ReSendCheckCodeListItem(); }

    public static CloudRecordListItem createCloudRecordItem() { return new CloudRecordListItem(); }

    public static AlbumListItem createLocalAlbumItem() { return new AlbumListItem(); }

    public static DeviceAlbumGroupListItem createDeviceAlbumGroupItem() { return new DeviceAlbumGroupListItem(); }

    public static DeviceAlbumItemListItem createDeviceAlbumItem() { return new DeviceAlbumItemListItem(); }

    public static DeviceRecordGroupHeaderListItem createDeviceRecordGroupHeaderListItem() { return new DeviceRecordGroupHeaderListItem(); }

    public static DeviceRecordGroupItemListItem createDeviceRecordGroupItemListItem() { return new DeviceRecordGroupItemListItem(); }
}
