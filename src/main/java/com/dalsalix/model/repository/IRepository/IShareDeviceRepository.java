/*
 * Declares the operations for sharing a camera with other users: listing who it is shared to,
 * adding a share, renaming it, removing it and fetching a share secret. Each reports through a
 * typed callback and returns an HttpObserver.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AddShareCameraRequestModel;
import com.dalsalix.model.request.DeleteShareCameraRequestModel;
import com.dalsalix.model.request.EditShareCameraNameRequestModel;
import com.dalsalix.model.request.GetShareCameraSecretRequestModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.model.response.GetShareCameraSecretResposneModel;

import java.util.List;

public interface IShareDeviceRepository {
    HttpObserver getCameraShareToUserList(String deviceToken, HttpRequestCallBack<List<GetCameraShareUserListResponseModel>> resultCallBack);
    HttpObserver addShareCamera(AddShareCameraRequestModel requestModel, HttpRequestCallBack<AddShareCameraResponseModel> resultCallBack);
    /**
     * Renaming a share reports the same response model as adding one.
     */
    HttpObserver editShareCameraName(EditShareCameraNameRequestModel requestModel, HttpRequestCallBack<AddShareCameraResponseModel> resultCallBack);
    /**
     * Deleting a share yields nothing beyond success, through a Void callback.
     */
    HttpObserver deleteShareCamera(DeleteShareCameraRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver getShareCameraSecret(GetShareCameraSecretRequestModel requestModel, HttpRequestCallBack<GetShareCameraSecretResposneModel> resultCallBack);
}
