/*
 * Wraps the device-related server calls in repository methods. Each method builds an
 * ObservableUserApiCallback whose getRequestObservable picks the HttpApi call. It hands that
 * callback and a result callback to the inherited executeWithUserToken and returns the
 * HttpObserver it gives back. Most methods pass the caller's callback straight through.
 * getDeviceList puts its own callback in between, which rebuilds the local
 * CloudDeviceSnapshotEntity cache from the response before the caller hears of the result.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IDeviceRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.CloudDeviceSnapshotEntity;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.CameraEventPushRequestModel;
import com.dalsalix.model.request.ChangeCameraPasswordRequestModel;
import com.dalsalix.model.request.DeleteCameraRequestModel;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.model.request.UpdateLocalCameraRequsetModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.model.response.DeviceShareItemResponseModel;
import com.dalsalix.model.response.GetCameraShareFromResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.model.response.GetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.SetLocalDevicePushStateResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DeviceRepository extends RemoteRepository
        implements IDeviceRepository {


    @Override
    public HttpObserver getDeviceList(final HttpRequestCallBack<GetDeviceListReponseModel> callBack) {
        // The request is built lazily inside getRequestObservable, so the HttpApi call is made
        // only when the base class supplies the api instance.
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.getDeviceList();
            }
        }, new HttpRequestCallBack<GetDeviceListReponseModel>() {
            @Override
            public void onSuccess(GetDeviceListReponseModel deviceListReponseModel) {
                // All entities are collected first so the cache can be replaced with one deleteAll
                // followed by one insertMultiple, rather than row by row.
                List<CloudDeviceSnapshotEntity> cloudDeviceShapshotEntityList = new ArrayList<>();
                List<DeviceItemResponseModel> mList = deviceListReponseModel.getMine();
                List<DeviceShareItemResponseModel> sList = deviceListReponseModel.getShare();

                // The logged-in user's id is stored as owner on every snapshot row, shared devices
                // included, so the cache is keyed to the current account rather than to whoever
                // shared the camera.
                String userId = CacheManager.getUserId();

                // A null list from the server is skipped, and an empty one adds nothing; if both
                // lists are null the cache ends up empty after the delete below.
                if (mList != null) {
                    //这里转换成缓存对象
                    for (DeviceItemResponseModel item : mList) {
                        CloudDeviceSnapshotEntity entity = new CloudDeviceSnapshotEntity();
                        entity.setModel(item.getCameraModel());
                        entity.setNickName(item.getIpcName());
                        entity.setOwnerId(userId);
                        entity.setPassword(item.getcPassword());
                        entity.setUid(item.getCid());
                        entity.setShareState(item.getShareState());
                        // A null shareFrom marks a device as the user's own; shared devices get
                        // the sharer's email in its place, which is how the two kinds stay apart
                        // in one table.
                        entity.setShareFrom(null);
                        cloudDeviceShapshotEntityList.add(entity);

                        item.setcPassword(item.getcPassword());
                    }
                }
                if (sList != null) {
                    //这里转换成缓存对象
                    for (DeviceShareItemResponseModel item : sList) {
                        // Shared items are mapped field for field like owned ones, so each
                        // snapshot row has the same columns whichever list it came from.
                        CloudDeviceSnapshotEntity entity = new CloudDeviceSnapshotEntity();
                        entity.setModel(item.getCameraModel());
                        entity.setNickName(item.getIpcName());
                        entity.setOwnerId(userId);
                        entity.setPassword(item.getcPassword());
                        entity.setUid(item.getCid());
                        entity.setShareState(item.getShareState());
                        entity.setShareFrom(item.getEmail());
                        cloudDeviceShapshotEntityList.add(entity);

                        item.setcPassword(item.getcPassword());
                    }
                }
                //缓存
                DaoUtilsStore.getInstance().getCloudDeviceSnapshotEntityDaoUtils().deleteAll();
                // Every cached row is deleted before the new list is inserted, so a device removed
                // on the server does not linger locally; the cache then mirrors this single
                // response.
                DaoUtilsStore.getInstance().getCloudDeviceSnapshotEntityDaoUtils().insertMultiple(cloudDeviceShapshotEntityList);

                // The caller is told of success only after the cache is written, so anything it
                // reads from the snapshot table in onSuccess is already current.
                callBack.onSuccess(deviceListReponseModel);
            }

            // A failed response leaves the existing cache untouched and just forwards the code and
            // message.
            @Override
            public void onFailed(int code, String message) {
                callBack.onFailed(code,message);
            }

            @Override
            public void onFinish() {
                // The base onFinish, onStart and onError run before forwarding, so the base
                // HttpRequestCallBack behaviour is kept along with the caller's.
                super.onFinish();
                callBack.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
                callBack.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e);
            }
        });
    }

    @Override
    public HttpObserver addDevice(final AddCameraRequestModel requestModel, HttpRequestCallBack<AddCameraResponseModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.addCamera(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver editDevice(final EditCameraRequsetModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.editCamera(getPostRequestBody(requestModel));
            }
        }, back);
    }

    /**
     * Sends its model through the same editCamera call as editDevice; only the request model type
     * differs.
     */
    @Override
    public HttpObserver updateLocalDevice(final UpdateLocalCameraRequsetModel requstModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.editCamera(getPostRequestBody(requstModel));
            }
        }, back);
    }

    @Override
    public HttpObserver setEventPushState(final CameraEventPushRequestModel requestModel, HttpRequestCallBack<SetLocalDevicePushStateResponseModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                // The enable flag alone chooses between the open and close push calls; both
                // receive the same serialized model.
                if(requestModel.isEnable()){
                    return api.openCameraEventPush(getPostRequestBody(requestModel));
                }else{
                    return api.closeCameraEventPush(getPostRequestBody(requestModel));
                }
            }
        }, back);
    }

    @Override
    public HttpObserver deleteDevice(final DeleteCameraRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.deleteCameraEventPush(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver changeDevicePassword(ChangeCameraPasswordRequestModel model, HttpRequestCallBack<Void> back) {
        return null;
    }

    /**
     * The camera id goes to the api call as a plain argument rather than in a request body.
     */
    @Override
    public HttpObserver getDevicePushState(final String cid, HttpRequestCallBack<GetLocalDevicePushStateResponseModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.getCameraPushState(cid);
            }
        }, back);
    }

    @Override
    public HttpObserver getDeviceShareFrom(final String cid, HttpRequestCallBack<GetCameraShareFromResponseModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.getCameraShareFrom(cid);
            }
        }, back);
    }
}
