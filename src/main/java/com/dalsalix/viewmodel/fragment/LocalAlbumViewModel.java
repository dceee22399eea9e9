/*
 * Keeps the item list and the selection-mode flag for a local album screen. It registers with the
 * DeviceCtrl singleton when constructed and unregisters in onCleared. The list is filled only when
 * doFinishCmd receives command 26.
 */
package com.dalsalix.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

import com.dalsalix.bean.device.DeviceConnectionCmdThread;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.ListItem;

import java.util.List;

public class LocalAlbumViewModel extends ViewModel implements DeviceConnectionCmdThread.DevcieCmdCallback {

    private TwsMutableLiveData<List<ListItem>> albumListItemTwsMutableLiveData = new TwsMutableLiveData<>();
    /**
     * Starts as false; this class never changes it.
     */
    private TwsMutableLiveData<Boolean> selectModeLiveData;

    public LocalAlbumViewModel() {
        DeviceCtrl.getInstance().registerDeviceCtlCallback(this);
        selectModeLiveData = new TwsMutableLiveData<>(false);
        DeviceCtrl.getInstance().registerDeviceCtlCallback(this);

    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public TwsMutableLiveData<List<ListItem>> getAlbumListItemTwsMutableLiveData() {
        return albumListItemTwsMutableLiveData;
    }


    @Override
    public void doFinishCmd(String cmdId, int cmd, Object data) {
        // Other command ids are ignored, and the payload is cast unchecked to a list of ListItem.
        if (cmd == 26) {
            getAlbumListItemTwsMutableLiveData().postValue((List<ListItem>) data);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the DeviceCtrl singleton from calling back into this cleared instance.
        DeviceCtrl.getInstance().unRegisterDeviceCtlCallback(this);
    }
}
