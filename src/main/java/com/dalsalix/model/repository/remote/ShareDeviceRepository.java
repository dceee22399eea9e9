/*
 * Wraps the camera-sharing server calls: listing the users a camera is shared with, adding and
 * removing a share, renaming a shared camera and fetching a share secret. Each method builds an
 * ObservableUserApiCallback that picks one HttpApi call and passes it to executeWithUserToken with
 * the caller's callback untouched. There is no local caching or result handling here, so success,
 * failure and lifecycle events reach the caller exactly as the base class delivers them.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IShareDeviceRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AddShareCameraRequestModel;
import com.dalsalix.model.request.DeleteShareCameraRequestModel;
import com.dalsalix.model.request.EditShareCameraNameRequestModel;
import com.dalsalix.model.request.GetShareCameraSecretRequestModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.model.response.GetShareCameraSecretResposneModel;

import io.reactivex.Observable;

import java.util.List;

public class ShareDeviceRepository extends RemoteRepository  implements IShareDeviceRepository {

    @Override
    public HttpObserver getCameraShareToUserList(final String cid, HttpRequestCallBack<List<GetCameraShareUserListResponseModel>> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.getCameraShareUserList(cid);
            }
        }, back);
    }

    @Override
    public HttpObserver addShareCamera(final AddShareCameraRequestModel requestModel, HttpRequestCallBack<AddShareCameraResponseModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.addShareCamera(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver deleteShareCamera(final DeleteShareCameraRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.deleteShareCamera(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver editShareCameraName(final EditShareCameraNameRequestModel requestModel, HttpRequestCallBack<AddShareCameraResponseModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.editShareCameraName(getPostRequestBody(requestModel));
            }
        }, back);
    }

    @Override
    public HttpObserver getShareCameraSecret(final GetShareCameraSecretRequestModel requestModel, HttpRequestCallBack<GetShareCameraSecretResposneModel> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                // Unlike the other calls in this class, the model is serialized with
                // getGetRequestBody instead of getPostRequestBody.
                return api.getShareCameraSecret(getGetRequestBody(requestModel));
            }
        }, back);
    }
}
