/*
 * Holds the album screen's state: a selection-mode flag (starts false), a selected type (starts
 * 0), and picture and record lists. The lists are filled from device command results. The model
 * registers with the DeviceCtrl singleton when built and unregisters in onCleared, so doFinishCmd
 * results arrive only between those calls.
 */
package com.dalsalix.viewmodel.activity.album;

import com.dalsalix.bean.device.DeviceConnectionCmdThread;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

import java.util.List;

public class DeviceAlbumViewModel extends BaseDeviceViewModel implements DeviceConnectionCmdThread.DevcieCmdCallback {

    private TwsMutableLiveData<Boolean> selectModeLiveData = new TwsMutableLiveData<Boolean>(false);
    private TwsMutableLiveData<Integer> selectTypeListData = new TwsMutableLiveData<Integer>(0);
    private TwsMutableLiveData<List<ListItem>> pictureListItemLiveData = new TwsMutableLiveData<List<ListItem>>();
    private TwsMutableLiveData<List<ListItem>> recordListItemLiveData = new TwsMutableLiveData<List<ListItem>>();


    public DeviceAlbumViewModel()
    {
        DeviceCtrl.getInstance().registerDeviceCtlCallback(this);
    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public TwsMutableLiveData<Integer> getSelectTypeListData() {
        return selectTypeListData;
    }

    public TwsMutableLiveData<List<ListItem>> getPictureListItemLiveData() {
        return pictureListItemLiveData;
    }

    public TwsMutableLiveData<List<ListItem>> getRecordListItemLiveData() {
        return recordListItemLiveData;
    }

    /**
     * postValue lets this callback run off the main thread. The uid argument is not checked, so
     * results from any device land here. Commands other than 23 and 24 are ignored, and obj must
     * be a List of ListItem or the cast fails.
     */
    @Override
    public void doFinishCmd(String uid,int cmd, Object obj) {
        // 23: picture list result, 24: record list result
        if(cmd == 23)
        {
            pictureListItemLiveData.postValue((List<ListItem>)obj);
        }
        else if(cmd == 24)
        {
            recordListItemLiveData.postValue((List<ListItem>)obj);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the singleton would keep a reference to this cleared model and keep posting
        // to its lists.
        DeviceCtrl.getInstance().unRegisterDeviceCtlCallback(this);
    }
}
