/*
 * Wraps the camera cloud endpoints. Each method builds an anonymous callback that issues one
 * HttpApi call, closing over the method's arguments, and passes it with the caller's callback to
 * executeWithUserToken, or to executeDownloadWithUserToken for the thumbnail. Request models
 * become bodies through getPostRequestBody for writes and getGetRequestBody for queries.
 * Cloud-info calls use ObservableUserApiCallback with its defaults, event-record calls use
 * ObservableCloudApiCallback, and the thumbnail download sets its own host and parsing. Each
 * method returns the observer so the caller can cancel the request.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.ICloudRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.repository.observer.HttpObserverDownloadFile;
import com.dalsalix.model.request.DeleteDeviceCloudEventRecordRequestModel;
import com.dalsalix.model.request.GetCameraCloudEventRecordListRequestModel;
import com.dalsalix.model.request.ResetDeviceCloudInfoRequestModel;
import com.dalsalix.model.request.SetCameraCloudInfoRequestModel;
import com.dalsalix.model.response.GetCameraCloudEventRecordListResponseModel;
import com.dalsalix.model.response.GetCameraCloudInfoResponseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class CloudRepository extends RemoteRepository implements ICloudRepository {


    @Override
    public HttpObserver setDeviceCloudInfo(SetCameraCloudInfoRequestModel setCameraCloudInfoRequestModel, HttpRequestCallBack<Void> callback) {
        // Only getRequestObservable is overridden, so host and parsing come from
        // ObservableUserApiCallback.
        return executeWithUserToken(new RemoteRepository.ObservableUserApiCallback() {

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {

                return httpApi.setCameraCloudInfo(getPostRequestBody(setCameraCloudInfoRequestModel));
            }
        }, callback);
    }

    @Override
    public HttpObserver getDeviceCloudInfo(String cid, HttpRequestCallBack<GetCameraCloudInfoResponseModel> callback) {
        return executeWithUserToken(new RemoteRepository.ObservableUserApiCallback() {

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                // The cid goes straight into the call, with no request body.
                return httpApi.getCameraCloudInfo(cid);
            }
        }, callback);
    }

    @Override
    public HttpObserver resetDeviceCloudInfo(ResetDeviceCloudInfoRequestModel resetDeviceCloudInfoRequestModel, HttpRequestCallBack<Void> callback) {
        return executeWithUserToken(new RemoteRepository.ObservableUserApiCallback() {

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.resetCameraCloudInfo(getPostRequestBody(resetDeviceCloudInfoRequestModel));
            }
        }, callback);
    }

    @Override
    public HttpObserver getDeviceCloudEventRecordList(GetCameraCloudEventRecordListRequestModel getCameraCloudEventRecordListRequestModel, HttpRequestCallBack<List<GetCameraCloudEventRecordListResponseModel>> callback) {
        // The event-record calls use ObservableCloudApiCallback instead of the user-API type used
        // for cloud info above.
        return executeWithUserToken(new RemoteRepository.ObservableCloudApiCallback() {


            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                // Queries serialize their model with getGetRequestBody. The date list below takes
                // the same request model type, with List<Integer> results.
                return httpApi.getCameraCloudEventRecordList(getGetRequestBody(getCameraCloudEventRecordListRequestModel));
            }
        }, callback);
    }

    @Override
    public HttpObserver getDeviceCloudEventRecordDateList(GetCameraCloudEventRecordListRequestModel getCameraCloudEventRecordDateListRequestModel, HttpRequestCallBack<List<Integer>> callback) {
        return executeWithUserToken(new RemoteRepository.ObservableCloudApiCallback() {

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.getCameraCloudEventRecordDateList(getGetRequestBody(getCameraCloudEventRecordDateListRequestModel));
            }
        }, callback);
    }

    @Override
    public HttpObserver deleteDeviceCloudEventRecords(DeleteDeviceCloudEventRecordRequestModel deleteDeviceCloudEventRecordRequestModel, HttpRequestCallBack<Void> callback) {
        return executeWithUserToken(new RemoteRepository.ObservableCloudApiCallback() {


            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.deleteCameraCloudRecords(getPostRequestBody(deleteDeviceCloudEventRecordRequestModel));
            }
        }, callback);
    }

    @Override
    public HttpObserverDownloadFile downloadDeviceCloudEventRecordThumb(String url, String destPath, HttpRequestCallBack<String> callback) {
        // destPath is passed along for the download observer, which writes the file and reports
        // success at once if the file already exists.
        return executeDownloadWithUserToken(destPath, new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.downloadFile(url);
            }

            // getRequestObservable and getDownloadObservable return the same downloadFile(url)
            // call, so either route through the execute code fetches the same file.
            @Override
            public Observable<ResponseBody> getDownloadObservable(HttpApi httpApi) {
                return httpApi.downloadFile(url);
            }

            @Override
            public boolean needParseResponse() {
                return false;
            }

            @Override
            public String getHost() {
                // scheme and host part of the url, up to the first '/' after "https://"
                return url.substring(0, url.indexOf('/', 10));
            }
        }, callback);
    }

    @Override
    public HttpObserverDownloadFile downloadDeviceCloudEventRecordVideo(String url, String destPath, HttpRequestCallBack<String> callback) {
        return null;
    }
}
