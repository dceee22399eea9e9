/*
 * Serves camera operations for a user who is not logged in, keeping cameras in the greenDAO
 * DeviceEntity table rather than on the server. Rows with a null owner are the local devices, and
 * list, add, edit, delete and password change all filter on that together with the camera id.
 * Those calls run synchronously, report through the callback as onStart, then onSuccess or
 * onFailed, then onFinish, and return null instead of an HttpObserver. Push-state and name changes
 * go through executeOpenApi to the push host, using Environment's device ID as app id, and return
 * that call's observer.
 */
package com.dalsalix.model.repository.local;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.config.EndPointConst;
import com.dalsalix.data.Environment;
import com.dalsalix.data.TokenManager;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.gen.DeviceEntityDao;
import com.dalsalix.model.repository.IRepository.IDeviceRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.DeviceEntityDaoUtils;
import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.CameraEventPushRequestModel;
import com.dalsalix.model.request.ChangeCameraPasswordRequestModel;
import com.dalsalix.model.request.DeleteCameraRequestModel;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.model.request.SetLocalDeviceNameRequestModel;
import com.dalsalix.model.request.SetLocalDevicePushStateRequestModel;
import com.dalsalix.model.request.UpdateLocalCameraRequsetModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.model.response.DeviceCloudInfoResponseModel;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.model.response.DeviceShareItemResponseModel;
import com.dalsalix.model.response.GetCameraShareFromResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.model.response.GetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.SetLocalDevicePushStateResponseModel;
import com.dalsalix.utils.app.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 *
 * desc: 本地设备相关的类
 */

public class DeviceRepository extends RemoteRepository implements IDeviceRepository {
    private static final String owner = null;
    /**
     * 获取独享的设备列表
     *
     * @param requestCallBack
     * @return
     */
    @Override
    public HttpObserver getDeviceList(final HttpRequestCallBack<GetDeviceListReponseModel> requestCallBack) {

        // A null Owner marks a local device, so rows that have an owner are left out of the list.
        DeviceEntityDaoUtils deviceEntityDaoUtils = DaoUtilsStore.getInstance().getDeviceEntityDaoUtils();
        WhereCondition condition = DeviceEntityDao.Properties.Owner.isNull();
        final List<DeviceEntity> deviceEntityList = deviceEntityDaoUtils.queryByQueryBuilder(condition);

        requestCallBack.onStart();
        GetDeviceListReponseModel reponseModel = new GetDeviceListReponseModel();
        // Local cameras cannot be shared, so the share list is always empty and every matching row
        // goes into the mine list.
        reponseModel.setShare(new ArrayList<DeviceShareItemResponseModel>());

        reponseModel.setMine(new ArrayList<DeviceItemResponseModel>());
        for (DeviceEntity entity :
                deviceEntityList) {
            DeviceItemResponseModel itemResponseModel = new DeviceItemResponseModel();
            itemResponseModel.setCid(entity.getUid());
            itemResponseModel.setCableMAC(entity.getCableMAC());
            // An empty cloud-info object is attached, because local cameras get no cloud data from
            // a server.
            itemResponseModel.setCameraCloudInfo(new DeviceCloudInfoResponseModel());
            itemResponseModel.setCameraModel(entity.getModel());
            itemResponseModel.setCameraType(2);//默认是2，本地添加的摄像机
            itemResponseModel.setCameraVendor(entity.getVendor());
            itemResponseModel.setcPassword(entity.getViewPwd());
            itemResponseModel.setCreateTimeStamp(entity.getCreateTime());
            itemResponseModel.setFirmwareVersion(entity.getFirmwareVersion());
            itemResponseModel.setHardVersion(entity.getHardwareVersion());
            itemResponseModel.setHasLamp(false);
            itemResponseModel.setIpcName(entity.getNickName());
            itemResponseModel.setMac(entity.getWifiMAC());
            // Local cameras have no product id; an empty string is set rather than null.
            itemResponseModel.setPid("");
            // Share state 0 together with source type 1 below marks the item as the user's own,
            // unshared device.
            itemResponseModel.setShareState(0);
            itemResponseModel.setSoftwareVersion(entity.getSoftwareVersion());
            itemResponseModel.setSourceType(1);//默认是1，本人设备
            //设备通知状态
            Integer pushState1 = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getLocalPushState(entity.getUid());
            // A state stored in the dictionary table wins. Only when none is stored is it derived
            // from the entity's event count, capped at 1: a null or 0 count gives 0, a count of 1
            // gives 1, and a count of 5 also gives 1.
            if (pushState1 == null) {
                if (entity != null) {
                    Integer eventCount = entity.getEventCount();
                    int pushState = eventCount == null ? 0 : eventCount;
                    if (pushState > 1) {
                        pushState = 1;
                    }
                    pushState1 = pushState;
                } else {
                    pushState1 = 0;
                }
            }
            itemResponseModel.setPushState(pushState1);
            reponseModel.getMine().add(itemResponseModel);
        }

        // Results are delivered on the calling thread before returning, and null is returned since
        // no HttpObserver is created.
        requestCallBack.onSuccess(reponseModel);
        requestCallBack.onFinish();

        return null;
    }

    @Override
    public HttpObserver addDevice(final AddCameraRequestModel requestModel, final HttpRequestCallBack<AddCameraResponseModel> requestCallBack) {

        // Looks up an existing local row for the same camera id, so adding an id that is already
        // stored locally fails with code 104 instead of inserting a duplicate.
        List<DeviceEntity> deviceEntityList = DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryByQueryBuilder(DeviceEntityDao.Properties.Owner.isNull(), DeviceEntityDao.Properties.Uid.eq(requestModel.getCid()));
        requestCallBack.onStart();
        // size() is called directly, so the DAO helper has to return an empty list rather than
        // null when nothing matches.
        if (deviceEntityList.size() > 0) {
            requestCallBack.onFailed(104, "this camera has been added");
        } else {
            DeviceEntity entity = new DeviceEntity();
            entity.setUid(requestModel.getCid());
            // The null owner makes the new row visible to the null-owner filter that every query
            // in this class uses.
            entity.setOwner(null);
            entity.setPassword(requestModel.getPassword());
            // The view password starts equal to the device password, and changeDevicePassword
            // keeps the two the same.
            entity.setViewPwd(requestModel.getPassword());
            entity.setNickName(requestModel.getIpcName());
            entity.setVendor(requestModel.getVendor());
            // New devices start with push off, and the response below reports the same 0.
            entity.setPushState(0);
            entity.setSoftwareVersion(requestModel.getSoftwareVersion());
            entity.setFirmwareVersion(requestModel.getFirmwareVersion());
            entity.setModel(requestModel.getCameraModel());
            entity.setCreateTime(System.currentTimeMillis());

            // insert reports success as a boolean; false becomes failure code 9999 with no
            // response model.
            if (DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().insert(entity)) {
                AddCameraResponseModel responseModel = new AddCameraResponseModel();
                responseModel.setCid(requestModel.getCid());
                responseModel.setIpcName(requestModel.getIpcName());
                responseModel.setcPassword(requestModel.getPassword());
                responseModel.setPushState(0);
                responseModel.setFirmwareVersion(requestModel.getFirmwareVersion());
                responseModel.setCameraModel(requestModel.getCameraModel());
                responseModel.setCreateTimeStamp(entity.getCreateTime());
                // Camera type follows the id length: a 17-character uid gives type 1, and any
                // other length gives 2.
                responseModel.setCameraType(entity.getUid().length() == 17 ? 1 : 2);
                responseModel.setHasLamp(false);
                requestCallBack.onSuccess(responseModel);
            } else {
                requestCallBack.onFailed(9999, "save db failed");
            }

        }
        requestCallBack.onFinish();
        return null;
    }

    @Override
    public HttpObserver editDevice(final EditCameraRequsetModel requestModel, HttpRequestCallBack<Void> requestCallBack) {

        // Edits every local row for the camera id; if none is found, the call fails with code 104.
        List<DeviceEntity> deviceEntityList = DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryByQueryBuilder(DeviceEntityDao.Properties.Owner.isNull(), DeviceEntityDao.Properties.Uid.eq(requestModel.getCid()));
        requestCallBack.onStart();
        if (deviceEntityList.size() != 0) {

            // A non-empty new name is also sent to the push host. That request's observer is
            // dropped and its callback ignores both outcomes, so the edit's reported result
            // depends only on the database update below.
            if (!StringUtils.isEmpty(requestModel.getIpcName())) {
                //开放平台
                executeOpenApi(new ObservableUserApiCallback() {
                    @Override
                    public Observable getRequestObservable(HttpApi httpApi) {
                        SetLocalDeviceNameRequestModel nameRequestModel = new SetLocalDeviceNameRequestModel(requestModel.getCid());
                        // The app id is the device ID from Environment, the same value
                        // setEventPushState and getDevicePushState send.
                        String appId = Environment.getDeviceID();
                        nameRequestModel.setDevName(requestModel.getIpcName());
                        nameRequestModel.setAppId(appId);
                        return httpApi.editCameraName(getPostRequestBody(nameRequestModel));
                    }

                    @Override
                    public String getHost() {
                        return EndPointConst.host(EndPointConst.REQUEST_URL_LOCAL_CAMERA_PUSH_HOST);
                    }

                    @Override
                    public boolean needParseResponse() {
                        return false;
                    }
                }, new HttpRequestCallBack() {
                    @Override
                    public void onFailed(int errorCode, String message) {
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }
                });
            }
            boolean result = true;
            for (DeviceEntity entity : deviceEntityList) {
                // Only non-empty request fields overwrite stored values. Null or empty fields
                // leave the existing value in place, so a request that carries just one field
                // changes just that field.
                if (!TextUtils.isEmpty(requestModel.getCableMAC())) {
                    entity.setCableMAC(requestModel.getCableMAC());
                }
                if (!TextUtils.isEmpty(requestModel.getCameraModel())) {
                    entity.setModel(requestModel.getCameraModel());
                }
                if (!TextUtils.isEmpty(requestModel.getCameraVendor())) {
                    entity.setVendor(requestModel.getCameraVendor());
                }
                if (!TextUtils.isEmpty(requestModel.getFirmwareVersion())) {
                    entity.setFirmwareVersion(requestModel.getFirmwareVersion());
                }
                if (!TextUtils.isEmpty(requestModel.getHardwareversion())) {
                    entity.setHardwareVersion(requestModel.getHardwareversion());
                }
                if (!TextUtils.isEmpty(requestModel.getIpcName())) {
                    entity.setNickName(requestModel.getIpcName());
                }
                if (!TextUtils.isEmpty(requestModel.getMac())) {
                    entity.setWifiMAC(requestModel.getMac());
                }
                if (!TextUtils.isEmpty(requestModel.getSoftwareVersion())) {
                    entity.setSoftwareVersion(requestModel.getSoftwareVersion());
                }

                // After one update fails, result stays false and the && skips update for the later
                // rows. Their fields are still changed in memory but not written, and the call
                // reports 9999.
                if (result && DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().update(entity)) {
                    result = true;
                } else {
                    result = false;
                }
            }

            if (result) {
                // onSuccess gets null because the callback's data type is Void.
                requestCallBack.onSuccess(null);
            } else {
                requestCallBack.onFailed(9999, "save db failed");
            }

        } else {
            requestCallBack.onFailed(104, "This camera does not exist");
        }
        requestCallBack.onFinish();
        return null;
    }

    /**
     * Passes the request straight to the open-platform API without overriding getHost or
     * needParseResponse, so the base-class defaults apply, and it returns the observer to the
     * caller.
     */
    @Override
    public HttpObserver updateLocalDevice(final UpdateLocalCameraRequsetModel requestModel, HttpRequestCallBack<Void> requestCallBack) {
        //开放平台
        return executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.updateLocalCamera(getPostRequestBody(requestModel));
            }
        }, requestCallBack);
    }

    @Override
    public HttpObserver setEventPushState(final CameraEventPushRequestModel requestModel, HttpRequestCallBack<SetLocalDevicePushStateResponseModel> requestCallBack) {
        return executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                SetLocalDevicePushStateRequestModel requestModel1 = new SetLocalDevicePushStateRequestModel(requestModel.getCid());

                String timestamp = "" + System.currentTimeMillis() / 1000;
                String appId = AppUtils.getPackageName();
                appId = Environment.getDeviceID();
                requestModel1.setAppId(appId);
                // Enabling and disabling use separate endpoints. Both carry the camera id, the
                // device ID as app id, a value of 1 or 0, and the registration id from
                // TokenManager.getJgRegisterId.
                requestModel1.setValue(requestModel.isEnable() ? 1 : 0);
                requestModel1.setRegId(TokenManager.getJgRegisterId());
                if (requestModel.isEnable()) {
                    return httpApi.openLocalCameraEventPush(getPostRequestBody(requestModel1));
                } else {
                    return httpApi.closeLocalCameraEventPush(getPostRequestBody(requestModel1));
                }
            }

            @Override
            public String getHost() {
                // Every push-related call in this class targets the same push host from
                // EndPointConst.
                return EndPointConst.host(EndPointConst.REQUEST_URL_LOCAL_CAMERA_PUSH_HOST);
            }

            @Override
            public boolean needParseResponse() {
                return false;
            }
        }, requestCallBack);
    }

    /**
     * 删除设备
     *
     * @param requestModel
     * @param requestCallBack
     * @return
     */
    @Override
    public HttpObserver deleteDevice(DeleteCameraRequestModel requestModel, HttpRequestCallBack<Void> requestCallBack) {

        // Deletes every local row for the camera id; if none is found, the call fails with code
        // 104.
        List<DeviceEntity> deviceEntityList = DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryByQueryBuilder(DeviceEntityDao.Properties.Owner.isNull(), DeviceEntityDao.Properties.Uid.eq(requestModel.getCid()));
        requestCallBack.onStart();
        if (deviceEntityList.size() != 0) {
            boolean result = true;
            for (DeviceEntity entity : deviceEntityList) {
                // After the first failed delete, the && skips the remaining rows, which stay in
                // the database, and the call reports 9999.
                if (result && DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().delete(entity)) {
                    result = true;
                } else {
                    result = false;
                }
            }

            if (result) {
                requestCallBack.onSuccess(null);
            } else {
                requestCallBack.onFailed(9999, "delete failed");
            }

        } else {
            requestCallBack.onFailed(104, "This camera does not exist");
        }
        requestCallBack.onFinish();
        return null;
    }

    /**
     * Asks the push host for the state, whereas getDeviceList reads it from the dictionary table
     * or the event count.
     */
    @Override
    public HttpObserver getDevicePushState(final String cid, HttpRequestCallBack<GetLocalDevicePushStateResponseModel> requestCallBack) {

        return executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                // Reuses the set-state request model but fills only the camera id and app id; no
                // value or registration id is sent for a read.
                SetLocalDevicePushStateRequestModel requestModel1 = new SetLocalDevicePushStateRequestModel(cid);
                //开放平台的请求参数
                String timestamp = "" + System.currentTimeMillis() / 1000;
                String appId = AppUtils.getPackageName();
                appId = Environment.getDeviceID();

                requestModel1.setAppId(appId);

                // Built with getGetRequestBody, while the enable and disable calls use
                // getPostRequestBody.
                return httpApi.getLocalCameraEventPush(getGetRequestBody(requestModel1));
            }

            @Override
            public String getHost() {
                return EndPointConst.host(EndPointConst.REQUEST_URL_LOCAL_CAMERA_PUSH_HOST);
            }

            @Override
            public boolean needParseResponse() {
                return false;
            }
        }, requestCallBack);
    }

    @Override
    public HttpObserver getDeviceShareFrom(final String cid, HttpRequestCallBack<GetCameraShareFromResponseModel> requestCallBack) {

        //本地摄像机不能分享，分享来源为空

        GetCameraShareFromResponseModel responseModel = new GetCameraShareFromResponseModel(cid);
        responseModel.setShareFrom("");

        // Answered synchronously with no database or network access, and the method returns null.
        requestCallBack.onStart();
        requestCallBack.onSuccess(responseModel);
        requestCallBack.onFinish();

        return null;
    }

    @Override
    public HttpObserver changeDevicePassword(ChangeCameraPasswordRequestModel requestModel, HttpRequestCallBack<Void> requestCallBack) {
        // The camera id is read with getUid here, while the other local calls read getCid from
        // their request models.
        List<DeviceEntity> deviceEntityList = DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryByQueryBuilder(DeviceEntityDao.Properties.Owner.isNull(), DeviceEntityDao.Properties.Uid.eq(requestModel.getUid()));
        requestCallBack.onStart();
        if (deviceEntityList.size() != 0) {
            boolean result = true;
            for (DeviceEntity entity : deviceEntityList) {
                // Both stored passwords take the new value, so the view password stays equal to
                // the device password as addDevice set it.
                entity.setPassword(requestModel.getPassword());
                entity.setViewPwd(requestModel.getPassword());
                // Once one update fails, the && skips the later updates; those rows hold the new
                // passwords only in memory, and the call reports 9999.
                result = result && DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().update(entity);
            }

            if (result) {
                requestCallBack.onSuccess(null);
            } else {
                requestCallBack.onFailed(9999, "save db failed");
            }

        } else {
            requestCallBack.onFailed(104, "This camera does not exist");
        }
        requestCallBack.onFinish();
        return null;
    }
}
