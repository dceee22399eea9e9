/*
 * Holds the observable state for an event list screen and loads event records from one camera. The
 * constructor creates every LiveData with its default, registers the view model with the
 * DeviceCtrl singleton for command callbacks, and onCleared removes that registration.
 * loadEventRecordList finds the device by uid, builds an EventListModel from the currently
 * selected event type and time window, and hands it to the device's record list function. Command
 * results arrive through doFinishCmd, which posts only command 26 results into the album list
 * LiveData. The picture and record list LiveData are package-visible and are not written in this
 * class.
 */
package com.dalsalix.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.action.function.RecordListFunction;
import com.dalsalix.bean.device.DeviceConnectionCmdThread;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.bean.Device;

import java.util.List;

public class EventListFragmentViewModel extends ViewModel implements DeviceConnectionCmdThread.DevcieCmdCallback {

    /**
     * Filled only by doFinishCmd when a command 26 result arrives; it starts with no value.
     */
    private TwsMutableLiveData<List<ListItem>> albumListItemTwsMutableLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Boolean> selectModeLiveData;
    /**
     * Starts at 0; nothing in this class reads or changes it.
     */
    private TwsMutableLiveData<Integer> selectTypeListData;
    private TwsMutableLiveData<String> selectCameraNickNameLiveData;
    private TwsMutableLiveData<String> selectCameraUidLiveData;
    /**
     * Package-visible with no writer in this class, so its contents come from code in the same
     * package.
     */
    TwsMutableLiveData<List<ListItem>> pictureListItemLiveData;
    TwsMutableLiveData<List<ListItem>> recordListItemLiveData;
    /**
     * Starts at 2, which loadEventRecordList passes to EventListModel as the record type unless an
     * observer sets another value first.
     */
    private TwsMutableLiveData<Integer> selectEventTypeLiveData;

    public TwsMutableLiveData<String> getSelectCameraUidLiveData() {
        return selectCameraUidLiveData;
    }

    public TwsMutableLiveData<List<ListItem>> getPictureListItemLiveData() {
        return pictureListItemLiveData;
    }

    public TwsMutableLiveData<List<ListItem>> getRecordListItemLiveData() {
        return recordListItemLiveData;
    }

    public TwsMutableLiveData<String> getSelectCameraNickNameLiveData() {
        return selectCameraNickNameLiveData;
    }

    //TWS_FETURE:default event record type
    public TwsMutableLiveData<Integer> getSelectEventTypeLiveData() {
        return selectEventTypeLiveData;
    }

    public EventListFragmentViewModel() {
        // Registration must happen before any command finishes, otherwise doFinishCmd would not be
        // called for it.
        DeviceCtrl.getInstance().registerDeviceCtlCallback(this);
        selectModeLiveData = new TwsMutableLiveData<>(false);
        DeviceCtrl.getInstance().registerDeviceCtlCallback(this);
        selectTypeListData = new TwsMutableLiveData<>(0);
        selectCameraNickNameLiveData = new TwsMutableLiveData<>();
        selectCameraUidLiveData = new TwsMutableLiveData<>();
        pictureListItemLiveData = new TwsMutableLiveData<>();
        recordListItemLiveData = new TwsMutableLiveData<>();
        selectEventTypeLiveData = new TwsMutableLiveData<>(2);
    }

    public TwsMutableLiveData<Boolean> getSelectModeLiveData() {
        return selectModeLiveData;
    }

    public TwsMutableLiveData<List<ListItem>> getAlbumListItemTwsMutableLiveData() {
        return albumListItemTwsMutableLiveData;
    }

    /**
     * Linear search over DeviceManager.getAllDevice() that stops at the first uid match; returns
     * null when no device has this uid, and the caller treats null as nothing to load.
     */
    public RecordListFunction getRecordListActionByUid(String uid) {
        List<Device> alldevices;
        alldevices = DeviceManager.getAllDevice();
        Device dev = null;
        RecordListFunction recordListFunction = null;
        for (Device device : alldevices) {
            if (device.getUid().equals(uid)) {
                dev = device;
                break;
            }
        }
        if (dev != null) {
            recordListFunction = dev.getP2PDevice().getDeviceAction().getRecordListFunction();
        }
        return recordListFunction;
    }


    /**
     * Does nothing when the uid is unknown; startTime and endTime go into the request unchanged,
     * with no range check here.
     */
    public void loadEventRecordList(String devUid, long startTime, long endTime) {
        RecordListFunction recordListFunction = getRecordListActionByUid(devUid);

        if (recordListFunction != null) {
            //TWS_FETURE:default event record type
            EventListModel eventListModel = new EventListModel(getSelectEventTypeLiveData().getValue());

            eventListModel.setStartTime(startTime);
            eventListModel.setEndTime(endTime);
            recordListFunction.get(eventListModel);
        }
    }

    public TwsMutableLiveData<Integer> getSelectTypeListData() {
        return selectTypeListData;
    }


    @Override
    public void doFinishCmd(String cmdId, int cmd, Object data) {
        // Every other command id is ignored, and the data is cast unchecked to a list of ListItem.
        if (cmd == 26) {
            getAlbumListItemTwsMutableLiveData().postValue((List<ListItem>) data);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregistering lets the DeviceCtrl singleton drop its reference to this cleared view
        // model, so it gets no further callbacks.
        DeviceCtrl.getInstance().unRegisterDeviceCtlCallback(this);
    }

}
