/*
 * Represents one group of local album files in a nested list. Files are collected with addFile or
 * addFileList, and the device_album_child_source binding turns them into a child adapter of
 * per-file items the first time the group is bound, then reuses it. The group's select-mode
 * LiveData is handed to every child, so a long press on any file switches the whole group; that
 * object must be set before binding or clicking. clickCheckGroupAll flips the group's checked
 * state and copies it to every child already in the sub adapter.
 */
package com.dalsalix.view.bean.listItem;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.adapter.ListViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceAlbumGroupListItem extends ListItem {

    /**
     * Values for setType; the child items built in setSource use the same 0 for pictures and 1 for
     * .mp4 recordings.
     */
    public static final int ALBUM_TYPE_PIC = 0;
    public static final int ALBUM_TYPE_RECORD = 1;
    /**
     * Holds the paths collected before the first bind; later additions do not reach an adapter
     * that already exists.
     */
    private List<String> fileList;

    private TwsMutableLiveData<String> dateLiveData;

    private TwsMutableLiveData<Boolean> checkedLiveData;

    private TwsMutableLiveData<Boolean> selectModeLiveData;

    /**
     * Built once by setSource and reused on every later bind of this model.
     */
    private ListViewAdapter subAdapter;
    private int type;

    public DeviceAlbumGroupListItem() {
        listItemType = ListItemType.DeviceAlbumGroupItem;
        dateLiveData = new TwsMutableLiveData<>();
        checkedLiveData = new TwsMutableLiveData<>(false);
        fileList = new ArrayList<>();
    }

    public List<String> getFileList() {
        return fileList;
    }

    public TwsMutableLiveData<String> getDateLiveData() {
        return dateLiveData;
    }

    public DeviceAlbumGroupListItem setDateLiveData(String dateLiveData) {
        this.getDateLiveData().setValue(dateLiveData);
        return this;
    }

    public TwsMutableLiveData<Boolean> getCheckedLiveData() {
        return checkedLiveData;
    }

    public DeviceAlbumGroupListItem setCheckedLiveData(Boolean checkedLiveData) {
        this.getCheckedLiveData().setValue(checkedLiveData);
        return this;
    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public DeviceAlbumGroupListItem setSelectModeLiveData(TwsMutableLiveData<Boolean> selectModeLiveData) {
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

    public DeviceAlbumGroupListItem setType(int type) {
        this.type = type;
        return this;
    }

    public DeviceAlbumGroupListItem addFile(String fileName) {
        this.fileList.add(fileName);
        return this;
    }

    public DeviceAlbumGroupListItem addFileList(List<String> fileList) {
        this.fileList.addAll(fileList);
        return this;
    }

    /**
     * Builds the child adapter on the first bind of a model, and attaches it to each view the model
     * is bound to (a changed row is bound to a new view), then resets the layout manager.
     */
    @BindingAdapter("device_album_child_source")
    public static void setSource(RecyclerView view, DeviceAlbumGroupListItem model) {
        // Data binding can call this with a null model before the variable is set; nothing is
        // attached then.
        if (model == null) return;
        if (model.getSubAdapter() == null) {
            ListViewAdapter adapter = new ListViewAdapter(new ArrayList<>(), (LifecycleOwner) view.getContext());
            List<ListItem> listItemList = new ArrayList<>();
            for (String file : model.fileList) {
                // Only the case-sensitive .mp4 suffix marks a recording; any other path, including
                // .MP4, is treated as a picture.
                int type = 0;
                if( file.endsWith(".mp4")) {
                    type = 1;
                }
                ListItem item = ListItemFactory.createDeviceAlbumItem()
                        .setFileFullName(file)
                        .setSelectModeLiveData(model.getSelectModeLiveData())
                        .setType(type)
                        .setListener(model.getListener());
                listItemList.add(item);
            }
            // newest files first
            Collections.sort(listItemList, new Comparator<ListItem>() {
                @Override
                public int compare(ListItem o1, ListItem o2) {
                    // The cast relies on the factory producing DeviceAlbumItemListItem rows. A
                    // name that failed to parse keeps time 0 and sorts after dated files.
                    long time1 = ((DeviceAlbumItemListItem) o1).getCreateTime();
                    long time2 = ((DeviceAlbumItemListItem) o2).getCreateTime();
                    return time1 > time2 ? -1 : (time1 < time2 ? 1 : 0);
                }
            });
            adapter.setNewInstance(listItemList);
            model.setSubAdapter(adapter);
        }
        // Skipping an identical adapter avoids re-attaching it on every rebind.
        if (view.getAdapter() != model.getSubAdapter()) {
            view.setAdapter(model.getSubAdapter());
        }
        // A new four-column grid is installed on every bind, replacing any earlier layout manager.
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
    }

    public void clickCheckGroupAll(View view) {
        // Any click here first turns select mode on. The select-mode LiveData must be set and hold
        // a non-null value.
        if (!getSelectModeLiveData().getValue()) {
            getSelectModeLiveData().setValue(true);
        }
        // The new group state is the inverse of the current one: a checked group clears all
        // children, and an unchecked one checks them all.
        boolean allChecked = !getCheckedLiveData().getValue();
        this.setCheckedLiveData(allChecked);
        // Without a sub adapter, only the group's own flag changes.
        if (getSubAdapter() == null) return;
        List<ListItem> list = getSubAdapter().getData();
        for (ListItem listItem : list) {
            if (listItem instanceof DeviceAlbumItemListItem) {
                ((DeviceAlbumItemListItem) listItem).setCheckedLiveData(allChecked);
            }
        }
    }
}
