/*
 * Runs a Wi-Fi scan on the device and publishes the found access points through a lazily created
 * live data list. startSearch sets the view model's process state to Processing, then requests the
 * list with one shared callback. A received list is set on the result live data, failure or
 * timeout posts null there, and the finish event posts Success to the process state. clearCallback
 * drops the callback, so its isDestroyed reports true for any request still pending.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.L;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

import java.util.List;

public class WiFiListViewModel extends BaseDeviceViewModel {
    private static final String TAG = "WiFiListViewModel";

    private TwsMutableLiveData<List<AVIOCTRLDEFs.SWifiAp>> searchResultLiveData;
    private com.dalsalix.bean.action.Callback searchWifiListCallback;

    public WiFiListViewModel() {
    }

    /**
     * Synchronized lazy creation, so the callback's failure and list paths and the UI all share
     * one instance.
     */
    public synchronized TwsMutableLiveData<List<AVIOCTRLDEFs.SWifiAp>> getSearchResultLiveData() {
        if (searchResultLiveData == null) {
            searchResultLiveData = new TwsMutableLiveData<>();
        }
        return searchResultLiveData;
    }


    public synchronized com.dalsalix.bean.action.Callback getSearchWifiListCallback() {
        if (searchWifiListCallback == null) {
            searchWifiListCallback = new com.dalsalix.bean.action.Callback() {
                @Override
                public void receiveDataFailed(int cmd) {
                    // Failure and timeout both post null, so observers have to read null as "no
                    // result", which is different from an empty list.
                    getSearchResultLiveData().postValue(null);
                }

                @Override
                public void receiveDataTimeout() {
                    getSearchResultLiveData().postValue(null);
                }

                @Override
                public void receiveDataFinish(byte[] json) {
                    // Success goes to the view model's process state, not to the result list. The
                    // list arrives separately through receiveWiFiList.
                    WiFiListViewModel.this.getProcessStateMutableLiveData().postValue(CallbackState.Success);
                }

                @Override
                public void receiveWiFiList(List<AVIOCTRLDEFs.SWifiAp> wifiApList) {
                    super.receiveWiFiList(wifiApList);

                    L.d("receiveWiFiList", "post size: %d", wifiApList.size());
                    getSearchResultLiveData().setValue(wifiApList);
                }

                @Override
                public boolean isDestroyed() {
                    return super.isDestroyed() || searchWifiListCallback == null;
                }
            };
        }
        return searchWifiListCallback;
    }

    public void startSearch() {
        // Processing is set before the request is sent, so the busy state is already visible when
        // any reply comes in.
        getProcessStateMutableLiveData().setValue(com.dalsalix.bean.action.Callback.CallbackState.Processing);
        getDevice().getP2PDevice().getDeviceAction().getWiFiList(getSearchWifiListCallback());
    }

    @Override
    public void clearCallback() {
        searchWifiListCallback = null;
    }
}
