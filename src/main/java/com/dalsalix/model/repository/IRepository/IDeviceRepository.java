/*
 * Declares the camera device operations: listing, adding, editing, updating a local device,
 * deleting, changing a device password, setting or reading event push state, and reading where a
 * shared device comes from. Write calls take a request model, lookups take a device token, and
 * each returns the HttpObserver for its request.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.CameraEventPushRequestModel;
import com.dalsalix.model.request.ChangeCameraPasswordRequestModel;
import com.dalsalix.model.request.DeleteCameraRequestModel;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.model.request.UpdateLocalCameraRequsetModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.model.response.GetCameraShareFromResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.model.response.GetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.SetLocalDevicePushStateResponseModel;

public interface IDeviceRepository {
    /**
     * Takes no input beyond the callback; the whole device list arrives in one response model.
     */
    HttpObserver getDeviceList(HttpRequestCallBack<GetDeviceListReponseModel> resultCallBack);
    HttpObserver addDevice(AddCameraRequestModel requestModel, HttpRequestCallBack<AddCameraResponseModel> resultCallBack);
    HttpObserver editDevice(EditCameraRequsetModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver updateLocalDevice(UpdateLocalCameraRequsetModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver deleteDevice(DeleteCameraRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver changeDevicePassword(ChangeCameraPasswordRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    /**
     * Setting push state yields a response model, while edit, update, delete and password changes
     * report only success through a Void callback.
     */
    HttpObserver setEventPushState(CameraEventPushRequestModel requestModel, HttpRequestCallBack<SetLocalDevicePushStateResponseModel> resultCallBack);
    HttpObserver getDevicePushState(String deviceToken, HttpRequestCallBack<GetLocalDevicePushStateResponseModel> resultCallBack);
    HttpObserver getDeviceShareFrom(String deviceToken, HttpRequestCallBack<GetCameraShareFromResponseModel> resultCallBack);
}
