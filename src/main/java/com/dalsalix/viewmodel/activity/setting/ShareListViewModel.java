/*
 * Manages the list of users a device is shared with: loading it, renaming one entry and deleting
 * entries, each through the share device repository. Loading reports through the inherited process
 * state LiveData and publishes the list. Rename and delete each report through their own lazily
 * created state LiveData, so observers can tell the three operations apart. On failure each
 * operation stores the code and message in inherited fields before publishing Failed.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.DeleteShareCameraRequestModel;
import com.dalsalix.model.request.EditShareCameraNameRequestModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

import java.util.List;

public class ShareListViewModel extends BaseDeviceViewModel {
    private TwsMutableLiveData<List<GetCameraShareUserListResponseModel>> shareListLiveData;
    private TwsMutableLiveData<CallbackState> changeNameProcessStateMutableLiveData;
    private TwsMutableLiveData<CallbackState> deleteProcessStateMutableLiveData;


    /**
     * Synchronized so that two threads asking at once still get one shared instance; the other two
     * getters work the same way.
     */
    public synchronized TwsMutableLiveData<CallbackState> getChangeNameProcessStateMutableLiveData() {
        if (changeNameProcessStateMutableLiveData == null) {
            changeNameProcessStateMutableLiveData = new TwsMutableLiveData<>();
        }
        return changeNameProcessStateMutableLiveData;
    }

    public synchronized TwsMutableLiveData<CallbackState> getDeleteProcessStateMutableLiveData() {
        if (deleteProcessStateMutableLiveData == null) {
            deleteProcessStateMutableLiveData = new TwsMutableLiveData<>();
        }
        return deleteProcessStateMutableLiveData;
    }

    public synchronized TwsMutableLiveData<List<GetCameraShareUserListResponseModel>> getShareListLiveData() {
        if (shareListLiveData == null) {
            shareListLiveData = new TwsMutableLiveData<>();
        }
        return shareListLiveData;
    }


    /**
     * Processing is set first; on success the list is published before Success, so an observer
     * reacting to Success can already read the new list.
     */
    public void getShareList() {
        getProcessStateMutableLiveData().setValue(CallbackState.Processing);
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().getCameraShareToUserList(getUid(), new HttpRequestCallBack<List<GetCameraShareUserListResponseModel>>() {
            @Override
            public void onSuccess(List<GetCameraShareUserListResponseModel> response) {
                getShareListLiveData().setValue(response);
                getProcessStateMutableLiveData().setValue(CallbackState.Success);
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                // The code and message are saved before Failed is set, so an observer of Failed
                // finds them filled in.
                lastFaliedCode = failedCode;
                lastFailedMsg = msg;
                getProcessStateMutableLiveData().setValue(CallbackState.Failed);
            }
        });
    }

    /**
     * id picks the share entry to rename, and this device's uid is sent with it; the response body
     * is not used.
     */
    public void changeEditName(String id, String newName) {
        getChangeNameProcessStateMutableLiveData().setValue(CallbackState.Processing);
        EditShareCameraNameRequestModel request = new EditShareCameraNameRequestModel(getUid(), id);
        request.setName(newName);
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().editShareCameraName(request, new HttpRequestCallBack<AddShareCameraResponseModel>() {
            @Override
            public void onSuccess(AddShareCameraResponseModel response) {
                getChangeNameProcessStateMutableLiveData().setValue(CallbackState.Success);
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                lastFaliedCode = failedCode;
                lastFailedMsg = msg;
                getChangeNameProcessStateMutableLiveData().setValue(CallbackState.Failed);
            }
        });
    }

    /**
     * All given ids go in one request and get a single Success or Failed, not one per id.
     */
    public void deleteShareData(List<String> ids) {
        getDeleteProcessStateMutableLiveData().setValue(CallbackState.Processing);
        DeleteShareCameraRequestModel request = new DeleteShareCameraRequestModel(getUid());
        request.setIds(ids);
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().deleteShareCamera(request, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void response) {
                getDeleteProcessStateMutableLiveData().setValue(CallbackState.Success);
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                // These fields are shared with the other two operations, so a later failure
                // overwrites the code and message of an earlier one.
                lastFaliedCode = failedCode;
                lastFailedMsg = msg;
                getDeleteProcessStateMutableLiveData().setValue(CallbackState.Failed);
            }
        });
    }
}
