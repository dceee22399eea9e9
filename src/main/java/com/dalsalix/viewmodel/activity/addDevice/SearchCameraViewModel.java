/*
 * Collects cameras found by a LAN search and hands them out one at a time. SearchLanAsync calls
 * onReceiveSearchResult with a state code: 2 sets the process state to Processing, 1 delivers one
 * camera, and 0 sets it to Success. Cameras are deduplicated by UID, queued in the list and posted
 * to searchResultMutableLiveData. Consumers drain the queue with popDevice, and startSearch clears
 * it first.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.tutk.IOTC.NSCamera;
import com.tutk.IOTC.st_LanSearchInfo;
import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.bean.device.SearchLanAsync;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class SearchCameraViewModel extends BaseAddDeviceViewModel implements SearchLanAsync.ISearchResultListener {
  public class SearchResult {
  	public String uid;
  	public String ip;
  	public String port;
  	public String ddnsUser;
  	public NSCamera.CAMERA_MODEL cameraModel;
  	public boolean hasAdded;
  	/**
  	 * hasAdded becomes true when any device already held by DeviceManager has the same UID,
  	 * compared case-insensitively; otherwise it stays false.
  	 */
  	public SearchResult(String u,String i,String p,String d,NSCamera.CAMERA_MODEL m){
  		uid = u;
  		ip = i;
  		port = p;
  		ddnsUser = d;
  		cameraModel = m;
 		List<Device> devices = DeviceManager.getAllDevice();
		for(Device item : devices){
			if(item.getUid().equalsIgnoreCase(u)){
				hasAdded = true;
				break;
			}
		}
  	}
  }
  private List<SearchResult> list = new ArrayList<>();
  SearchLanAsync searchLan = new SearchLanAsync(this);
  TwsMutableLiveData<SearchResult> searchResultMutableLiveData = new TwsMutableLiveData<>();

  public TwsMutableLiveData<SearchResult> getSearchResultMutableLiveData() {
    return searchResultMutableLiveData;
  }

  /**
   * Takes from the front of the queue, so results come out in arrival order; returns null when the
   * queue is empty.
   */
  public synchronized SearchResult popDevice(){
    if(list.size() > 0) {
      SearchResult result = list.get(0);
      list.remove(0);
      return result;
    }
    return null;
  }

  public synchronized void startSearch(){ //开始搜索
    // Clearing first keeps results from an earlier search from being popped, or from blocking the
    // same UID in the new search.
    list.clear();
    searchLan.beginSearch();
  }

  public synchronized void stopSearch(){ //停止搜索
    searchLan.stopSearch();
  }

  public List<SearchResult> getList(){
    return list;
  }

  @Override
  public void onReceiveSearchResult(st_LanSearchInfo info, int camType) {//搜索的回调
    if(camType == 2) {
			getProcessStateMutableLiveData().setValue(CallbackState.Processing);
		}
		else if(camType == 1 && info != null) {
			// trim strips padding characters up to space, including NUL bytes left in the
			// fixed-size arrays.
			String uid = new String(info.UID).trim();
			String ip = new String(info.IP).trim();
			String port = Integer.toString(info.port);
			Boolean findOut = false;
			// This UID check is case-sensitive, unlike the case-insensitive hasAdded check in
			// SearchResult.
			for(SearchResult device : list){
				if (device.uid.equals(uid)){
					findOut = true;
					break;
				}
			}
			if (findOut == false){
				// LAN results carry no DDNS user or model, so the user is left empty and the model
				// is fixed to H264.
				SearchResult device = new SearchResult(uid,ip,port,"",NSCamera.CAMERA_MODEL.CAMERA_MODEL_H264);
				list.add(device);
				this.searchResultMutableLiveData.setValue(device);
			}
		}
		else if(camType == 0) {
			getProcessStateMutableLiveData().setValue(CallbackState.Success);
		}
  }
}
