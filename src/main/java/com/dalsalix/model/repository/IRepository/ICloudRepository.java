/*
 * Declares the cloud operations for a camera: reading, setting and resetting its cloud info,
 * listing and deleting cloud event records, and downloading a record's thumbnail or video. Each
 * call reports its result through a callback typed to what it yields and returns the observer that
 * carries the request.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.repository.observer.HttpObserverDownloadFile;
import com.dalsalix.model.request.DeleteDeviceCloudEventRecordRequestModel;
import com.dalsalix.model.request.GetCameraCloudEventRecordListRequestModel;
import com.dalsalix.model.request.ResetDeviceCloudInfoRequestModel;
import com.dalsalix.model.request.SetCameraCloudInfoRequestModel;
import com.dalsalix.model.response.GetCameraCloudEventRecordListResponseModel;
import com.dalsalix.model.response.GetCameraCloudInfoResponseModel;

import java.util.List;

public interface ICloudRepository {
    HttpObserver getDeviceCloudInfo(String deviceToken, HttpRequestCallBack<GetCameraCloudInfoResponseModel> resultCallBack);
    HttpObserver setDeviceCloudInfo(SetCameraCloudInfoRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver resetDeviceCloudInfo(ResetDeviceCloudInfoRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);

    /**
     * Both listing calls take the same request model; the date list yields plain integers, the
     * record list full response models.
     */
    HttpObserver getDeviceCloudEventRecordDateList(GetCameraCloudEventRecordListRequestModel requestModel, HttpRequestCallBack<List<Integer>> resultCallBack);
    HttpObserver getDeviceCloudEventRecordList(GetCameraCloudEventRecordListRequestModel requestModel, HttpRequestCallBack<List<GetCameraCloudEventRecordListResponseModel>> resultCallBack);
    HttpObserver deleteDeviceCloudEventRecords(DeleteDeviceCloudEventRecordRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);

    /**
     * The download calls return HttpObserverDownloadFile rather than HttpObserver and report a
     * String result; each takes the source url and a notifyId.
     */
    HttpObserverDownloadFile downloadDeviceCloudEventRecordThumb(String url, String notifyId, HttpRequestCallBack<String> resultCallBack);
    HttpObserverDownloadFile downloadDeviceCloudEventRecordVideo(String url, String notifyId, HttpRequestCallBack<String> resultCallBack);

}
