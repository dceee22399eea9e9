/*
 * Binds a mixed list of ListItem models to data-binding row layouts inside a sectioned
 * RecyclerView adapter. The constructor registers every row layout as its own view type, so the
 * base adapter inflates the layout an item reports and wraps it in a ListViewHolder. convert then
 * checks the holder's binding class to pick the matching setModel call and the ListItem subclass
 * cast, while header entries go through convertHeader with the item_list_header layout. When a
 * LifecycleOwner is given, each bound row and item is tied to it, and the two lookup methods
 * search the adapter's current data in list order.
 */
package com.dalsalix.view.adapter;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ItemListAboutHeaderBinding;
import com.dalsalix.commonlib.databinding.ItemListAddCameraConnectingBinding;
import com.dalsalix.commonlib.databinding.ItemListApSwitchBinding;
import com.dalsalix.commonlib.databinding.ItemListBtnBinding;
import com.dalsalix.commonlib.databinding.ItemListBtnDeleteBinding;
import com.dalsalix.commonlib.databinding.ItemListBtnLineBinding;
import com.dalsalix.commonlib.databinding.ItemListBtnSimpleBinding;
import com.dalsalix.commonlib.databinding.ItemListButtonRightBinding;
import com.dalsalix.commonlib.databinding.ItemListChangeDeviceNameBinding;
import com.dalsalix.commonlib.databinding.ItemListCheckboxBinding;
import com.dalsalix.commonlib.databinding.ItemListCheckboxLeftBinding;
import com.dalsalix.commonlib.databinding.ItemListCheckcodeBinding;
import com.dalsalix.commonlib.databinding.ItemListCustomImageBinding;
import com.dalsalix.commonlib.databinding.ItemListDeviceAlbumGroupBinding;
import com.dalsalix.commonlib.databinding.ItemListDeviceAlbumItemBinding;
import com.dalsalix.commonlib.databinding.ItemListDeviceRecordGroupHeaderBinding;
import com.dalsalix.commonlib.databinding.ItemListDeviceRecordGroupItemBinding;
import com.dalsalix.commonlib.databinding.ItemListDeviceSettingHeaderBinding;
import com.dalsalix.commonlib.databinding.ItemListEditbodyBinding;
import com.dalsalix.commonlib.databinding.ItemListErrorBinding;
import com.dalsalix.commonlib.databinding.ItemListFieldPasswordBinding;
import com.dalsalix.commonlib.databinding.ItemListFieldPasswordRightBinding;
import com.dalsalix.commonlib.databinding.ItemListFieldRightInsideBinding;
import com.dalsalix.commonlib.databinding.ItemListGuardScheduleItemBinding;
import com.dalsalix.commonlib.databinding.ItemListHeaderBinding;
import com.dalsalix.commonlib.databinding.ItemListImageBigBinding;
import com.dalsalix.commonlib.databinding.ItemListLinkBinding;
import com.dalsalix.commonlib.databinding.ItemListLocalAlbumBinding;
import com.dalsalix.commonlib.databinding.ItemListNavigationHeaderBinding;
import com.dalsalix.commonlib.databinding.ItemListProgressBinding;
import com.dalsalix.commonlib.databinding.ItemListRecordCloudBinding;
import com.dalsalix.commonlib.databinding.ItemListRecordHorizontalBinding;
import com.dalsalix.commonlib.databinding.ItemListRecordVerticalBinding;
import com.dalsalix.commonlib.databinding.ItemListResendCheckcodeBinding;
import com.dalsalix.commonlib.databinding.ItemListSearchDeviceBinding;
import com.dalsalix.commonlib.databinding.ItemListSearchNodataBinding;
import com.dalsalix.commonlib.databinding.ItemListSearchWifiBinding;
import com.dalsalix.commonlib.databinding.ItemListSelectBinding;
import com.dalsalix.commonlib.databinding.ItemListSelectIconLeftBinding;
import com.dalsalix.commonlib.databinding.ItemListShareUserBinding;
import com.dalsalix.commonlib.databinding.ItemListSliderBinding;
import com.dalsalix.commonlib.databinding.ItemListSpinnerBinding;
import com.dalsalix.commonlib.databinding.ItemListSpinnerHorizontalBinding;
import com.dalsalix.commonlib.databinding.ItemListStepAddCameraBinding;
import com.dalsalix.commonlib.databinding.ItemListSubTitleBinding;
import com.dalsalix.commonlib.databinding.ItemListTextLinkBinding;
import com.dalsalix.commonlib.databinding.ItemListTextfiledBinding;
import com.dalsalix.commonlib.databinding.ItemListTextfiledLeftBinding;
import com.dalsalix.commonlib.databinding.ItemListTextfiledRightBinding;
import com.dalsalix.commonlib.databinding.ItemListTextviewBinding;
import com.dalsalix.commonlib.databinding.ItemListTextviewBtnBinding;
import com.dalsalix.commonlib.databinding.ItemListTimingrecordScheduleItemBinding;
import com.dalsalix.commonlib.databinding.ItemListToggleboxBinding;
import com.dalsalix.commonlib.databinding.ItemListUserprofileHeaderBinding;
import com.dalsalix.commonlib.databinding.ViewWifilistHeaderBinding;
import com.dalsalix.view.bean.listItem.AddCameraConnectingListItem;
import com.dalsalix.view.bean.listItem.AddCameraStepListItem;
import com.dalsalix.view.bean.listItem.AlbumListItem;
import com.dalsalix.view.bean.listItem.ChangeDeviceNameListItem;
import com.dalsalix.view.bean.listItem.CheckCodeListItem;
import com.dalsalix.view.bean.listItem.CloudRecordListItem;
import com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem;
import com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem;
import com.dalsalix.view.bean.listItem.EditBodyListItem;
import com.dalsalix.view.bean.listItem.FieldNormalListItem;
import com.dalsalix.view.bean.listItem.FieldPasswordListItem;
import com.dalsalix.view.bean.listItem.GuardScheduleListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.listItem.NavigationHeaderListItem;
import com.dalsalix.view.bean.listItem.ProgressListItem;
import com.dalsalix.view.bean.listItem.ReSendCheckCodeListItem;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;
import com.dalsalix.view.bean.listItem.SearchDeviceListItem;
import com.dalsalix.view.bean.listItem.SearchWiFiListItem;
import com.dalsalix.view.bean.listItem.ShareUserListItem;
import com.dalsalix.view.bean.listItem.SliderListItem;
import com.dalsalix.view.bean.listItem.SpinnerListItem;
import com.dalsalix.view.bean.listItem.SubTitleListItem;
import com.dalsalix.view.bean.listItem.TimingRecordScheduleListItem;

import java.util.List;

/**
 * Description :base adapter
 */
@SuppressWarnings("unchecked")
public class ListViewAdapter extends BaseSectionQuickAdapter<ListItem, ListViewHolder> {

    /**
     * Optional owner shared by every bind. When it is null, convert and convertHeader skip
     * setLifecycleOwner and observe, so a data-binding layout gets no owner to observe LiveData
     * with and only shows values present at executePendingBindings time.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Each item type is its layout resource id.
     */
    public ListViewAdapter(List<ListItem> list, LifecycleOwner lifecycleOwner) {
        // Entries that the base section adapter treats as headers are inflated from
        // item_list_header and routed to convertHeader, which casts their binding to
        // ItemListHeaderBinding.
        super(R.layout.item_list_header, list);
        // Stored before the registrations below and read on every later bind; it is set only here,
        // so the owner is fixed for the adapter's lifetime.
        this.lifecycleOwner = lifecycleOwner;
        // Type and layout are the same id, so an item whose item type is R.layout.item_list_link
        // is shown with that layout. A layout an item reports must appear in this list for the
        // base adapter to know what to inflate.
        addItemType(R.layout.item_list_link, R.layout.item_list_link);
        addItemType(R.layout.item_list_togglebox, R.layout.item_list_togglebox);
        addItemType(R.layout.item_list_btn_delete, R.layout.item_list_btn_delete);
        addItemType(R.layout.item_list_navigation_header, R.layout.item_list_navigation_header);
        addItemType(R.layout.item_list_change_device_name, R.layout.item_list_change_device_name);
        addItemType(R.layout.item_list_btn, R.layout.item_list_btn);
        addItemType(R.layout.item_list_device_setting_header, R.layout.item_list_device_setting_header);
        addItemType(R.layout.item_list_field_password, R.layout.item_list_field_password);
        addItemType(R.layout.item_list_textview, R.layout.item_list_textview);
        addItemType(R.layout.item_list_error, R.layout.item_list_error);
        addItemType(R.layout.item_list_textfiled, R.layout.item_list_textfiled);
        addItemType(R.layout.item_list_textfiled_left, R.layout.item_list_textfiled_left);
        addItemType(R.layout.item_list_textfiled_right, R.layout.item_list_textfiled_right);
        addItemType(R.layout.item_list_text_link, R.layout.item_list_text_link);
        addItemType(R.layout.item_list_sub_title, R.layout.item_list_sub_title);
        addItemType(R.layout.item_list_image_big, R.layout.item_list_image_big);
        addItemType(R.layout.item_list_step_add_camera, R.layout.item_list_step_add_camera);
        addItemType(R.layout.item_list_btn_simple, R.layout.item_list_btn_simple);
        addItemType(R.layout.item_list_add_camera_connecting, R.layout.item_list_add_camera_connecting);
        addItemType(R.layout.item_list_ap_switch, R.layout.item_list_ap_switch);
        addItemType(R.layout.item_list_btn_line, R.layout.item_list_btn_line);
        addItemType(R.layout.item_list_search_device, R.layout.item_list_search_device);
        addItemType(R.layout.item_list_checkbox, R.layout.item_list_checkbox);
        addItemType(R.layout.item_list_field_password_right, R.layout.item_list_field_password_right);
        addItemType(R.layout.item_list_search_wifi, R.layout.item_list_search_wifi);
        addItemType(R.layout.view_wifilist_header, R.layout.view_wifilist_header);
        addItemType(R.layout.item_list_search_nodata, R.layout.item_list_search_nodata);
        // No branch in convert handles this layout's binding, so for these rows setModel is never
        // called, and only the lifecycle wiring, initView and executePendingBindings run.
        addItemType(R.layout.item_list_search_subheader, R.layout.item_list_search_subheader);
        addItemType(R.layout.item_list_select, R.layout.item_list_select);
        addItemType(R.layout.item_list_spinner, R.layout.item_list_spinner);
        addItemType(R.layout.item_list_editbody, R.layout.item_list_editbody);
        addItemType(R.layout.item_list_guard_schedule_item, R.layout.item_list_guard_schedule_item);
        addItemType(R.layout.item_list_button_right, R.layout.item_list_button_right);
        addItemType(R.layout.item_list_timingrecord_schedule_item, R.layout.item_list_timingrecord_schedule_item);
        addItemType(R.layout.item_list_field_right_inside, R.layout.item_list_field_right_inside);
        addItemType(R.layout.item_list_spinner_horizontal, R.layout.item_list_spinner_horizontal);
        addItemType(R.layout.item_list_textview_btn, R.layout.item_list_textview_btn);
        addItemType(R.layout.item_list_slider, R.layout.item_list_slider);
        addItemType(R.layout.item_list_progress, R.layout.item_list_progress);
        addItemType(R.layout.item_list_share_user, R.layout.item_list_share_user);
        addItemType(R.layout.item_list_record_vertical, R.layout.item_list_record_vertical);
        addItemType(R.layout.item_list_checkcode, R.layout.item_list_checkcode);
        addItemType(R.layout.item_list_resend_checkcode, R.layout.item_list_resend_checkcode);
        addItemType(R.layout.item_list_record_cloud, R.layout.item_list_record_cloud);
        addItemType(R.layout.item_list_local_album, R.layout.item_list_local_album);
        addItemType(R.layout.item_list_device_album_group, R.layout.item_list_device_album_group);
        addItemType(R.layout.item_list_device_album_item, R.layout.item_list_device_album_item);
        addItemType(R.layout.item_list_userprofile_header, R.layout.item_list_userprofile_header);
        addItemType(R.layout.item_list_about_header, R.layout.item_list_about_header);
        addItemType(R.layout.item_list_custom_image, R.layout.item_list_custom_image);
        addItemType(R.layout.item_list_device_record_group_header, R.layout.item_list_device_record_group_header);
        addItemType(R.layout.item_list_device_record_group_item, R.layout.item_list_device_record_group_item);
        addItemType(R.layout.item_list_checkbox_left, R.layout.item_list_checkbox_left);
        // Adding a row type takes two matching edits: a registration here and a branch in convert
        // that tests the new binding class. Without the branch the row still inflates but its
        // model variable is never set.
        addItemType(R.layout.item_list_select_icon_left, R.layout.item_list_select_icon_left);
    }


    /**
     * Builds the adapter with no lifecycle owner, so bound rows never get an owner and items are
     * never asked to observe.
     */
    public ListViewAdapter(List<ListItem> list) {
        // Delegating keeps a single place for the registrations, so both constructors share the
        // same view types.
        this(list, null);
    }

    /**
     * Fills a recycled, non-header row with a new item in a fixed order: set the model on the
     * binding, attach the lifecycle owner and let the item observe it, run the item's own initView
     * against the binding, then flush pending bindings. The same holder can be passed different
     * items over time, so every step must overwrite what an earlier item left in the views.
     */
    @SuppressWarnings("NumberEquality")
    @Override
    protected void convert(ListViewHolder helper, ListItem item) {
        // The holder creates a binding only when its view carries a data-binding tag or a String
        // tag, and leaves it null if binding fails. Such rows are skipped entirely, so they get no
        // model, no lifecycle owner and no initView call.
        if (helper.getViewBinding() == null)
            return;
        // Each generated binding class belongs to exactly one layout, so testing the class
        // identifies which layout the holder inflated. The first matching branch wins. Branches
        // that cast set a precondition: a row using item_list_spinner must carry a
        // SpinnerListItem, otherwise the cast throws ClassCastException during binding. Branches
        // that pass item uncast accept any ListItem.
        if(helper.getViewBinding() instanceof ItemListLinkBinding){
            ((ItemListLinkBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListToggleboxBinding){
            ((ItemListToggleboxBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListBtnDeleteBinding){
            ((ItemListBtnDeleteBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListNavigationHeaderBinding){
            ((ItemListNavigationHeaderBinding) helper.getViewBinding()).setModel((NavigationHeaderListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListBtnBinding){
            ((ItemListBtnBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListChangeDeviceNameBinding){
            ((ItemListChangeDeviceNameBinding) helper.getViewBinding()).setModel((ChangeDeviceNameListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListDeviceSettingHeaderBinding){
            ((ItemListDeviceSettingHeaderBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListFieldPasswordBinding){
            ((ItemListFieldPasswordBinding) helper.getViewBinding()).setModel((FieldPasswordListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListTextviewBinding){
            ((ItemListTextviewBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListErrorBinding){
            ((ItemListErrorBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListTextfiledBinding){
            ((ItemListTextfiledBinding) helper.getViewBinding()).setModel((FieldNormalListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListTextLinkBinding){
            ((ItemListTextLinkBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSubTitleBinding){
            ((ItemListSubTitleBinding) helper.getViewBinding()).setModel((SubTitleListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListImageBigBinding){
            ((ItemListImageBigBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListStepAddCameraBinding){
            ((ItemListStepAddCameraBinding) helper.getViewBinding()).setModel((AddCameraStepListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListBtnSimpleBinding){
            ((ItemListBtnSimpleBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListTextfiledLeftBinding){
            ((ItemListTextfiledLeftBinding) helper.getViewBinding()).setModel((FieldNormalListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListTextfiledRightBinding){
            ((ItemListTextfiledRightBinding) helper.getViewBinding()).setModel((FieldNormalListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListAddCameraConnectingBinding){
            ((ItemListAddCameraConnectingBinding) helper.getViewBinding()).setModel((AddCameraConnectingListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListApSwitchBinding){
            ((ItemListApSwitchBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListBtnLineBinding){
            ((ItemListBtnLineBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSearchDeviceBinding){
            ((ItemListSearchDeviceBinding) helper.getViewBinding()).setModel((SearchDeviceListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListCheckboxBinding){
            ((ItemListCheckboxBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListFieldPasswordRightBinding){
            ((ItemListFieldPasswordRightBinding) helper.getViewBinding()).setModel((FieldPasswordListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListSearchWifiBinding){
            ((ItemListSearchWifiBinding) helper.getViewBinding()).setModel((SearchWiFiListItem) item);
        }else if(helper.getViewBinding() instanceof ViewWifilistHeaderBinding){
            ((ViewWifilistHeaderBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSearchNodataBinding){
            ((ItemListSearchNodataBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSelectBinding){
            ((ItemListSelectBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSpinnerBinding){
            ((ItemListSpinnerBinding) helper.getViewBinding()).setModel((SpinnerListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListEditbodyBinding){
            ((ItemListEditbodyBinding) helper.getViewBinding()).setModel((EditBodyListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListGuardScheduleItemBinding){
            ((ItemListGuardScheduleItemBinding) helper.getViewBinding()).setModel((GuardScheduleListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListButtonRightBinding){
            ((ItemListButtonRightBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListTimingrecordScheduleItemBinding){
            ((ItemListTimingrecordScheduleItemBinding) helper.getViewBinding()).setModel((TimingRecordScheduleListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListFieldRightInsideBinding){
            ((ItemListFieldRightInsideBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSpinnerHorizontalBinding){
            ((ItemListSpinnerHorizontalBinding) helper.getViewBinding()).setModel((SpinnerListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListTextviewBtnBinding){
            ((ItemListTextviewBtnBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSliderBinding){
            ((ItemListSliderBinding) helper.getViewBinding()).setModel((SliderListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListProgressBinding){
            ((ItemListProgressBinding) helper.getViewBinding()).setModel((ProgressListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListShareUserBinding){
            ((ItemListShareUserBinding) helper.getViewBinding()).setModel((ShareUserListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListRecordHorizontalBinding){
            ((ItemListRecordHorizontalBinding) helper.getViewBinding()).setModel((RecordListItemVertical) item);
        }else if(helper.getViewBinding() instanceof ItemListRecordVerticalBinding){
            ((ItemListRecordVerticalBinding) helper.getViewBinding()).setModel((RecordListItemVertical) item);
        }else if(helper.getViewBinding() instanceof ItemListCheckcodeBinding){
            ((ItemListCheckcodeBinding) helper.getViewBinding()).setModel((CheckCodeListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListResendCheckcodeBinding){
            ((ItemListResendCheckcodeBinding) helper.getViewBinding()).setModel((ReSendCheckCodeListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListRecordCloudBinding){
            ((ItemListRecordCloudBinding) helper.getViewBinding()).setModel((CloudRecordListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListLocalAlbumBinding){
            ((ItemListLocalAlbumBinding) helper.getViewBinding()).setModel((AlbumListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListDeviceAlbumGroupBinding){
            ((ItemListDeviceAlbumGroupBinding) helper.getViewBinding()).setModel((DeviceAlbumGroupListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListDeviceAlbumItemBinding){
            ((ItemListDeviceAlbumItemBinding) helper.getViewBinding()).setModel((DeviceAlbumItemListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListUserprofileHeaderBinding){
            ((ItemListUserprofileHeaderBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListAboutHeaderBinding){
            ((ItemListAboutHeaderBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListCustomImageBinding){
            ((ItemListCustomImageBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListDeviceRecordGroupHeaderBinding){
            ((ItemListDeviceRecordGroupHeaderBinding) helper.getViewBinding()).setModel((DeviceRecordGroupHeaderListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListDeviceRecordGroupItemBinding){
            ((ItemListDeviceRecordGroupItemBinding) helper.getViewBinding()).setModel((DeviceRecordGroupItemListItem) item);
        }else if(helper.getViewBinding() instanceof ItemListCheckboxLeftBinding){
            ((ItemListCheckboxLeftBinding) helper.getViewBinding()).setModel(item);
        }else if(helper.getViewBinding() instanceof ItemListSelectIconLeftBinding){
            ((ItemListSelectIconLeftBinding) helper.getViewBinding()).setModel(item);
        }

        // Only with an owner present does the binding observe LiveData-backed expressions. Setting
        // the owner again on every bind is needed because a recycled holder may have been bound
        // earlier under a different item.
        if (lifecycleOwner != null) {
            helper.getViewBinding().setLifecycleOwner(lifecycleOwner);
            // Passes the owner to the item's observe method on every bind, so an item that is
            // rebound, for example after scrolling back into view, gets this call again each time.
            item.observe(lifecycleOwner);
        }
        // Runs after setModel and the lifecycle wiring, so the item's initView receives a binding
        // whose model is already assigned and can adjust views directly for anything the layout
        // expressions do not cover.
        item.initView(helper.getViewBinding());

        // Forces the binding to evaluate now rather than on the next frame. Without it, a recycled
        // row could briefly show the previous item's values and could be measured before its new
        // content is set.
        helper.getViewBinding().executePendingBindings();
    }

    /**
     * Binds a header entry. The header layout must produce an ItemListHeaderBinding, because the
     * binding is cast without a class check. Unlike convert, the owner is attached before the
     * model is set, and the item's initView is not called.
     */
    @Override
    protected void convertHeader(ListViewHolder helper, ListItem item) {
        // The same owner wiring as in convert. When it is null, header rows show the values
        // current at executePendingBindings time and are not tied to the owner.
        if (lifecycleOwner != null) {
            helper.getViewBinding().setLifecycleOwner(lifecycleOwner);
            item.observe(lifecycleOwner);
        }
        ((ItemListHeaderBinding) helper.getViewBinding()).setModel(item);
        // Flushes the header's bindings at once, for the same reason as in convert: a reused
        // header view would otherwise keep its old text until the next frame.
        helper.getViewBinding().executePendingBindings();
    }

    /**
     * Returns the first entry in the adapter's current data whose getId equals id, scanning from
     * index 0. With duplicate ids the earliest wins: for data [A(id 3), B(id 3)], getItemById(3)
     * returns A. Headers are included in the scan.
     */
    public ListItem getItemById(int id) {
        for (int i = 0; i < getData().size(); i++) {
            ListItem item = getData().get(i);
            // Compared with ==. The loop reads getData() on each pass, so it always sees the list
            // the adapter currently holds.
            if (item.getId() == id) {
                return item;
            }
        }
        // Reached on an empty list or when no entry matches, so callers must handle null.
        return null;
    }
    /**
     * Same linear first-match scan as getItemById, but keyed on getListItemType. When several rows
     * share a type, for example two rows of one type at positions 2 and 5, only the one at
     * position 2 is returned.
     */
    public ListItem getItemByType(ListItemType id) {
        for (int i = 0; i < getData().size(); i++) {
            ListItem item = getData().get(i);
            // Compared with ==, so a match requires the item to report that same ListItemType
            // reference.
            if (item.getListItemType() == id) {
                return item;
            }
        }
        // Null when the data is empty or no entry has this type, so callers must check before use.
        return null;
    }
}
