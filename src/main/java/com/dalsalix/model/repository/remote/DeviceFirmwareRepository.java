/*
 * Builds firmware version queries and hands each one to executeOpenApi with the caller's callback,
 * returning the HttpObserver so the request can be cancelled. The three custom, system and vendor
 * queries share one shape: an ObservableUserApiCallback that sends requestId, returns false from
 * needParseResponse and uses the caller's custom_code string as the host. getOtaFirmInfo instead
 * serializes its request model with getGetRequestBody and keeps the callback's default host and
 * parsing.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IDeviceFirmwareRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.GetOtaFirmInfoRequestModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareCustomVersionModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareSystemVersionModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareVendorVersionModel;

import io.reactivex.Observable;

public class DeviceFirmwareRepository extends RemoteRepository implements IDeviceFirmwareRepository {

    @Override
    public HttpObserver getFaceberNewFirmwareCustomVersionInfo(String custom_code, String requestId,HttpRequestCallBack<GetFaceberNewFirmwareCustomVersionModel> callback) {
        // Although the callback is the user-API type, it runs through executeOpenApi rather than
        // executeWithUserToken, as do the other three methods.
        ObservableUserApiCallback observableCallBack = new ObservableUserApiCallback() {
            @Override
            public boolean needParseResponse() {
                return false;
            }

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.getFaceberNewFirmwareCustomVersionInfo(requestId);
            }

            @Override
            public String getHost() {
                // custom_code is returned unchanged as the host, so whatever the caller passes
                // decides where the request is sent.
                return custom_code;
            }
        };
        return executeOpenApi(observableCallBack, callback);
    }

    @Override
    public HttpObserver getFaceberNewFirmwareSystemVersionInfo(String custom_code,String requestId, HttpRequestCallBack<GetFaceberNewFirmwareSystemVersionModel> callback) {
        ObservableUserApiCallback observableCallBack = new ObservableUserApiCallback() {
            @Override
            public boolean needParseResponse() {
                return false;
            }

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                // Only requestId reaches the API call; custom_code is used only for the host.
                return httpApi.getFaceberNewFirmwareSystemVersionInfo(requestId);
            }

            @Override
            public String getHost() {
                return custom_code;
            }
        };
        return executeOpenApi(observableCallBack, callback);
    }

    @Override
    public HttpObserver getFaceberNewFirmwareVendorVersionInfo(String custom_code, String requestId, HttpRequestCallBack<GetFaceberNewFirmwareVendorVersionModel> callback) {
        ObservableUserApiCallback observableCallBack = new ObservableUserApiCallback() {
            @Override
            public boolean needParseResponse() {
                return false;
            }

            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                // Same pattern as the two methods above, differing only in the HttpApi call and
                // the response model.
                return httpApi.getFaceberNewFirmwareVendorVersionInfo(requestId);
            }
            @Override
            public String getHost() {
                return custom_code;
            }
        };
        return executeOpenApi(observableCallBack, callback);
    }

    @Override
    public HttpObserver getOtaFirmInfo(GetOtaFirmInfoRequestModel getOtaFirmInfoRequestModel, HttpRequestCallBack<String> callback) {
        // Only the request is overridden, so host and needParseResponse come from the
        // ObservableUserApiCallback defaults.
        ObservableUserApiCallback observableCallBack = new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.getOtaFirmInfo(getGetRequestBody(getOtaFirmInfoRequestModel));
            }
        };
        return executeOpenApi(observableCallBack, callback);
    }
}
