/*
 * Holds the header of one date group of device recordings: its date text, its checked state and a
 * sub adapter of item rows that callers create and attach with setSubAdapter. The select-mode
 * LiveData is supplied from outside and must hold a non-null value before clickCheckGroupAll runs.
 * That method flips the header's checked state and copies the new value onto every
 * DeviceRecordGroupItemListItem in the sub adapter, skipping any other row type.
 */
package com.dalsalix.view.bean.listItem;

import android.view.View;

import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.adapter.ListViewAdapter;

import java.util.List;

public class DeviceRecordGroupHeaderListItem extends ListItem {
    private String uid;
    private String groupId;

    public static final int RECORD_TYPE_EVENT = 0;
    public static final int RECORD_TYPE_TIMING = 1;

    private TwsMutableLiveData<String> dateLiveData;
    private TwsMutableLiveData<Boolean> checkedLiveData;
    private TwsMutableLiveData<Boolean> selectModeLiveData;
    /**
     * Attached by the caller; while it is null, clickCheckGroupAll changes only the header's own
     * flag.
     */
    private ListViewAdapter subAdapter;
    private int type;

    public DeviceRecordGroupHeaderListItem() {
        listItemType = ListItemType.RecordGroupHeader;
        dateLiveData = new TwsMutableLiveData<>();
        checkedLiveData = new TwsMutableLiveData<>(false);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public TwsMutableLiveData<String> getDateLiveData() {
        return dateLiveData;
    }

    public DeviceRecordGroupHeaderListItem setDateLiveData(String dateLiveData) {
        this.getDateLiveData().setValue(dateLiveData);
        return this;
    }

    public TwsMutableLiveData<Boolean> getCheckedLiveData() {
        return checkedLiveData;
    }

    public DeviceRecordGroupHeaderListItem setCheckedLiveData(Boolean checkedLiveData) {
        this.getCheckedLiveData().setValue(checkedLiveData);
        return this;
    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public DeviceRecordGroupHeaderListItem setSelectModeLiveData(TwsMutableLiveData<Boolean> selectModeLiveData) {
        this.selectModeLiveData = selectModeLiveData;
        return this;
    }

    public ListViewAdapter getSubAdapter() {
        return subAdapter;
    }

    public void setSubAdapter(ListViewAdapter subAdapter) {
        this.subAdapter = subAdapter;
    }

    public int getType() {
        return type;
    }

    public DeviceRecordGroupHeaderListItem setType(int type) {
        this.type = type;
        return this;
    }

    public void clickCheckGroupAll(View view) {
        // Any click here first turns select mode on, so the select-mode LiveData must already be
        // set.
        if (!getSelectModeLiveData().getValue()) {
            getSelectModeLiveData().setValue(true);
        }
        // Inverse of the current header state: a checked header unchecks all items, and an
        // unchecked one checks them.
        boolean allChecked = !getCheckedLiveData().getValue();
        this.setCheckedLiveData(allChecked);
        if (getSubAdapter() == null) return;
        List<ListItem> list = getSubAdapter().getData();
        for (ListItem listItem : list) {
            // Rows of other types in the sub adapter are left untouched.
            if (listItem instanceof DeviceRecordGroupItemListItem) {
                ((DeviceRecordGroupItemListItem) listItem).setCheckedLiveData(allChecked);
            }
        }
    }
}
