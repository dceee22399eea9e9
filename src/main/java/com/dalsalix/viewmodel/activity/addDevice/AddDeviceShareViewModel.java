/*
 * Holds a share code and a UID in two eagerly created LiveData holders. Callers read and write
 * them directly, and nothing in this class sets them.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public class AddDeviceShareViewModel extends BaseAddDeviceViewModel {
    private TwsMutableLiveData<String> shareCodeLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String> uidLiveData = new TwsMutableLiveData<>();

    public TwsMutableLiveData<String> getShareCodeLiveData() {
        return shareCodeLiveData;
    }

    public TwsMutableLiveData<String> getUidLiveData() {
        return uidLiveData;
    }

}
