/*
 * Each static method here calls one backend API by hand. It fills a request model with fixed
 * values and asks RepositoryFactory for the matching repository: user, device, cloud, share
 * device, device firmware or phone. It then calls one endpoint and reports the outcome, usually in
 * a toast, from an anonymous HttpRequestCallBack. Most device, cloud, share and OTA methods name
 * their camera through the static cid. Login state is shared through CacheManager: useLogin stores
 * it on success, logout clears it on success, and the two cloud record queries read the stored
 * user id, so those queries expect a successful login first. Every method returns void, so results
 * appear only in the callbacks.
 */
package com.dalsalix.model.repository.test;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.Environment;
import com.dalsalix.data.TokenManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.AddShareCameraRequestModel;
import com.dalsalix.model.request.CameraEventPushRequestModel;
import com.dalsalix.model.request.ChangeUserPasswordRequestModel;
import com.dalsalix.model.request.DeleteCameraRequestModel;
import com.dalsalix.model.request.DeleteDeviceCloudEventRecordRequestModel;
import com.dalsalix.model.request.DeleteShareCameraRequestModel;
import com.dalsalix.model.request.EditCameraRequsetModel;
import com.dalsalix.model.request.EditShareCameraNameRequestModel;
import com.dalsalix.model.request.EditUserBasicInfoRequestModel;
import com.dalsalix.model.request.GetCameraCloudEventRecordListRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.GetOtaFirmInfoRequestModel;
import com.dalsalix.model.request.GetShareCameraSecretRequestModel;
import com.dalsalix.model.request.ResetDeviceCloudInfoRequestModel;
import com.dalsalix.model.request.ResetPasswordRequestModel;
import com.dalsalix.model.request.SetCameraCloudInfoRequestModel;
import com.dalsalix.model.request.UpdateLocalCameraRequsetModel;
import com.dalsalix.model.request.UpdatePushTokenRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.request.UserLogoutRequestModel;
import com.dalsalix.model.request.VerifyCheckCodeRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.model.response.GetCameraCloudEventRecordListResponseModel;
import com.dalsalix.model.response.GetCameraCloudInfoResponseModel;
import com.dalsalix.model.response.GetCameraShareFromResponseModel;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.model.response.GetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.GetShareCameraSecretResposneModel;
import com.dalsalix.model.response.SetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.utils.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so callers use the methods directly on the class without creating an
 * instance.
 */
public class ApiTest {
    /**
     * Camera id read at call time by most device, cloud, share and OTA methods. It is neither
     * final nor private, so code in the same package can assign it first to point later calls at
     * another camera.
     */
    static String cid="312345679012345679";
    /**********用户相关*********/
    public static void useLogin() {
        // Builds the login request from fixed credentials plus live device facts: the current push
        // token, device identity, phone model, OS release and app version travel with the email
        // and password.
        UserLoginRequestModel userLoginRequestModel = new UserLoginRequestModel();
        userLoginRequestModel.setEmail("tester@mail.example");
        userLoginRequestModel.setPassword("PASSWORD_PLACEHOLDER");
        // The FCM token is read at call time, so the request carries whatever TokenManager holds
        // at that moment.
        userLoginRequestModel.setPushToken(TokenManager.getFcmToken() );
        userLoginRequestModel.setDevIdentity(Environment.getDeviceID());
        // Build.MODEL is the platform's device model string and Build.VERSION.RELEASE its
        // user-visible Android version, for example "13"; neither comes from user input.
        userLoginRequestModel.setPhoneModel(Build.MODEL);
        userLoginRequestModel.setOs(Build.VERSION.RELEASE);
        userLoginRequestModel.setAppVersion(AppUtils.getAppVersion());
        // Client type is the literal "android", the same value accountRegister and both push token
        // methods send.
        userLoginRequestModel.setClientType("android");
        // On success the response is logged and cached. On failure nothing happens, so a failed
        // login leaves any earlier cached login info in place.
        RepositoryFactory.getRepositoryFactory().getUserRepository().login(userLoginRequestModel, new HttpRequestCallBack<UserLoginResposneModel>() {
            @Override
            public void onSuccess(UserLoginResposneModel o) {
                L.d("login", o.getAccount());
                // Saving here makes the user id available to getDeviceCloudEventRecordList and
                // getDeviceCloudEventRecordDateList, which both read
                // CacheManager.getLoginInfo().getId().
                CacheManager.saveLogininfo(o);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Sends a logout request with no fields set. The local login cache is cleared only when the
     * call reports success.
     */
    public static void logout() {
        UserLogoutRequestModel userLogoutRequestModel = new UserLogoutRequestModel();
        RepositoryFactory.getRepositoryFactory().getUserRepository().logout(userLogoutRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                // Clearing happens only in onSuccess, so after a failed logout the cached login
                // info survives and the cloud record queries can still read a user id from it.
                CacheManager.clearLogininfo();
                ToastUtil.showToast(App.getContext(), "logout succeed");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "logout failed");
            }
        });
    }

    /**
     * Asks whether an account exists for the given email and shows the answer. The anonymous
     * callback can capture the email parameter because it is never reassigned (effectively final).
     */
    public static void checkAccountExists(String email) {
        RepositoryFactory.getRepositoryFactory().getUserRepository().checkExists(email, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                // The conditional unboxes o, so a null Boolean would throw NullPointerException
                // here. For email x and o true the toast reads "account: x exists"; for false it
                // reads "account: x not exists".
                ToastUtil.showToast(App.getContext(), "account: " + email + " " + (o ? "" : "not ") + "exists");
            }

            // Failures are ignored here: no toast, log or retry.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Fetches user info without a request model. The callback serialises the whole response with
     * fastjson, so every serialisable field appears in the toast.
     */
    public static void getUserInfo() {
        RepositoryFactory.getRepositoryFactory().getUserRepository().getUserInfo(new HttpRequestCallBack<UserInfoResposneModel>() {
            @Override
            public void onSuccess(UserInfoResposneModel o) {
                ToastUtil.showToast(App.getContext(), "get user info: " + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Requests a check code with three literal constructor arguments. The success toast does not
     * use the returned string o.
     */
    public static void getCheckCode() {
        GetCheckCodeRequestModel getCheckCodeRequestModel = new GetCheckCodeRequestModel("tester@mail.example", 2, "123456");
        RepositoryFactory.getRepositoryFactory().getUserRepository().getCheckCode(getCheckCodeRequestModel, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                ToastUtil.showToast(App.getContext(), "get user info: ");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Builds a verification request, then sets its code to "1234" before sending. Both outcomes
     * show a toast, and the failure one includes the code and message passed to onFailed.
     */
    public static void verifyCheckCode() {
        VerifyCheckCodeRequestModel verifyCheckCodeRequestModel = new VerifyCheckCodeRequestModel("tester@mail.example", 2, "123456");
        verifyCheckCodeRequestModel.setCode("1234");
        RepositoryFactory.getRepositoryFactory().getUserRepository().verifyCheckCode(verifyCheckCodeRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "verify check code success");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "verify check code failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Registers an account with the same device facts the login request sends, plus a code, a code
     * validation key and the region "CN". On failure, a code of 400 with message "bad" would show
     * as "account register failed: 400 bad".
     */
    public static void accountRegister() {
        AccountRegisterRequestModel accountRegisterRequestModel = new AccountRegisterRequestModel();
        accountRegisterRequestModel.setEmail("tester@mail.example");
        accountRegisterRequestModel.setPassword("PASSWORD_PLACEHOLDER");
        accountRegisterRequestModel.setCode("123456");
        accountRegisterRequestModel.setDevIdentity(Environment.getDeviceID());
        accountRegisterRequestModel.setPhoneModel(Build.MODEL);
        accountRegisterRequestModel.setOs(Build.VERSION.RELEASE);
        accountRegisterRequestModel.setAppVersion(AppUtils.getAppVersion());
        accountRegisterRequestModel.setClientType("android");
        accountRegisterRequestModel.setCodeValidKey("test");
        accountRegisterRequestModel.setRegion("CN");
        RepositoryFactory.getRepositoryFactory().getUserRepository().register(accountRegisterRequestModel, new HttpRequestCallBack<AccountRegisterResponseModel>() {
            @Override
            public void onSuccess(AccountRegisterResponseModel o) {
                // The response is rendered as JSON, so the toast shows every field fastjson can
                // serialise.
                ToastUtil.showToast(App.getContext(), "account register success :" + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "account register failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Requests a password reset for the fixed email with a new password, a code and a code
     * validation key, and reports the outcome in a toast.
     */
    public static void resetPassword() {
        ResetPasswordRequestModel resetPasswordRequestModel = new ResetPasswordRequestModel();
        resetPasswordRequestModel.setEmail("tester@mail.example");
        resetPasswordRequestModel.setPwd("PASSWORD_PLACEHOLDER");
        resetPasswordRequestModel.setCode("123456");
        resetPasswordRequestModel.setCodeValidKey("test");
        resetPasswordRequestModel.setCodeValidKey("123454");
        RepositoryFactory.getRepositoryFactory().getUserRepository().resetPassword(resetPasswordRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "reset password success");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "reset password failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Sends first name, last name and phone; gender is set explicitly to null.
     */
    public static void editUserBasicInfo() {
        EditUserBasicInfoRequestModel editUserBasicInfoRequestModel = new EditUserBasicInfoRequestModel();
        editUserBasicInfoRequestModel.setFirstName("firstname");
        editUserBasicInfoRequestModel.setLastName("lastname");
        editUserBasicInfoRequestModel.setPhone("123456");
        editUserBasicInfoRequestModel.setGender(null);
        RepositoryFactory.getRepositoryFactory().getUserRepository().editUserBasicInfo(editUserBasicInfoRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "edit user basic info success");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "edit user basic info failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Sends the old and new password. A failure toast carries the numeric code and message from
     * onFailed.
     */
    public static void changeUserPassword() {
        ChangeUserPasswordRequestModel changeUserPasswordRequestModel = new ChangeUserPasswordRequestModel();
        changeUserPasswordRequestModel.setOldPwd("PASSWORD_PLACEHOLDER");
        changeUserPasswordRequestModel.setNewPwd("PASSWORD_PLACEHOLDER");
        RepositoryFactory.getRepositoryFactory().getUserRepository().changeUserPassword(changeUserPasswordRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "change user password success");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "change user password failed: " + code + " " + msg);
            }
        });
    }

    /**********设备相关**********/
    public static void addDevice() {
        // Creates the add request for the camera in cid. It fills model, firmware and software
        // versions, display name, camera password, vendor and an integer version of 1.
        AddCameraRequestModel addCameraRequestModel = new AddCameraRequestModel(cid);
        addCameraRequestModel.setCameraModel("Test");
        addCameraRequestModel.setFirmwareVersion("1.0.0");
        addCameraRequestModel.setIpcName("test ipc name");
        addCameraRequestModel.setPassword("admin");
        addCameraRequestModel.setSoftwareVersion("1.0.0");
        addCameraRequestModel.setVendor("TEST VENDOR");
        addCameraRequestModel.setVersion(1);
        // Device calls go through getDeviceRepository(). The success toast shows the returned
        // AddCameraResponseModel as JSON.
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().addDevice(addCameraRequestModel, new HttpRequestCallBack<AddCameraResponseModel>() {
            @Override
            public void onSuccess(AddCameraResponseModel o) {
                ToastUtil.showToast(App.getContext(), "add device success " + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "add device failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Edits the camera in cid with the same descriptive fields as addDevice, leaving out password,
     * vendor and version.
     */
    public static void editDevice() {
        EditCameraRequsetModel editCameraRequsetModel = new EditCameraRequsetModel(cid);
        editCameraRequsetModel.setCameraModel("Test");
        editCameraRequsetModel.setFirmwareVersion("1.0.0");
        editCameraRequsetModel.setIpcName("test ipc name");
        editCameraRequsetModel.setSoftwareVersion("1.0.0");
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().editDevice(editCameraRequsetModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "edit device success ");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "edit device failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Sends the same four fields as editDevice but through updateLocalDevice, so the two methods
     * differ only in the repository call and the toast wording.
     */
    public static void updateLocalDevice() {
        UpdateLocalCameraRequsetModel updateLocalCameraRequsetModel = new UpdateLocalCameraRequsetModel(cid);
        updateLocalCameraRequsetModel.setCameraModel("Test");
        updateLocalCameraRequsetModel.setFirmwareVersion("1.0.0");
        updateLocalCameraRequsetModel.setIpcName("test ipc name");
        updateLocalCameraRequsetModel.setSoftwareVersion("1.0.0");
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().updateLocalDevice(updateLocalCameraRequsetModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "update local device success ");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "update local device device failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Turns event push on for cid. It differs from closeDeviceEventPush only in the value passed
     * to setEnable and in how onSuccess is handled.
     */
    public static void openDeviceEventPush() {
        CameraEventPushRequestModel openCameraEventPushRequestModel = new CameraEventPushRequestModel(cid);
        openCameraEventPushRequestModel.setEnable(true);
        // Both push toggles call setEventPushState. This one reports success as soon as onSuccess
        // runs, without reading the response.
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().setEventPushState(openCameraEventPushRequestModel, new HttpRequestCallBack<SetLocalDevicePushStateResponseModel>() {
            @Override
            public void onSuccess(SetLocalDevicePushStateResponseModel o) {
                ToastUtil.showToast(App.getContext(), "open push success ");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "open push failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Turns event push off for cid. Unlike openDeviceEventPush, it inspects the returned model
     * before reporting success.
     */
    public static void closeDeviceEventPush() {
        CameraEventPushRequestModel closeCameraEventPushRequestModel = new CameraEventPushRequestModel(cid);
        closeCameraEventPushRequestModel.setEnable(false);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().setEventPushState(closeCameraEventPushRequestModel, new HttpRequestCallBack<SetLocalDevicePushStateResponseModel>() {
            @Override
            public void onSuccess(SetLocalDevicePushStateResponseModel o) {
                // Reaching onSuccess is not enough here: only errcode 0 counts. A response with
                // errcode 5, for instance, shows "close push failed" with no code, while failures
                // delivered to onFailed include both code and message.
                if (o.getErrcode() == 0) {
                    ToastUtil.showToast(App.getContext(), "close push success ");
                } else {
                    ToastUtil.showToast(App.getContext(), "close push failed");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "close push failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Deletes the camera named by cid; the request is built from cid alone.
     */
    public static void deleteDevice() {
        DeleteCameraRequestModel deleteCameraRequestModel = new DeleteCameraRequestModel(cid);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().deleteDevice(deleteCameraRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "delete device success ");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "delete device failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Lists devices without a request model and shows the whole response as JSON. Failures are
     * ignored.
     */
    public static void getDeviceList() {
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().getDeviceList(new HttpRequestCallBack<GetDeviceListReponseModel>() {
            @Override
            public void onSuccess(GetDeviceListReponseModel o) {
                ToastUtil.showToast(App.getContext(), "get devicelist: " + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Queries the event push state for cid. The success toast concatenates o directly, so its text
     * comes from the model's toString rather than from JSON serialisation.
     */
    public static void getDevicePushState() {
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().getDevicePushState(cid, new HttpRequestCallBack<GetLocalDevicePushStateResponseModel>() {
            @Override
            public void onSuccess(GetLocalDevicePushStateResponseModel o) {
                ToastUtil.showToast(App.getContext(), "getDevicePushState onSuccess: " +o );
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "getDevicePushState failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Fetches the share-origin info for cid and shows the response as JSON.
     */
    public static void getDeviceShareFrom() {
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().getDeviceShareFrom(cid, new HttpRequestCallBack<GetCameraShareFromResponseModel>() {
            @Override
            public void onSuccess(GetCameraShareFromResponseModel o) {
                ToastUtil.showToast(App.getContext(), "getDeviceShareFrom onSuccess: " + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "getDeviceShareFrom failed: " + code + " " + msg);
            }
        });
    }

    /********云存相关***********/
    public static void setDeviceCloudInfo() {
        // Cloud calls go through getCloudRepository(). The request carries cid, a camera password,
        // an event recording flag set to true and three key fields.
        SetCameraCloudInfoRequestModel setCameraCloudInfoRequestModel = new SetCameraCloudInfoRequestModel(cid);
        setCameraCloudInfoRequestModel.setCameraPassword("admin1");
        setCameraCloudInfoRequestModel.setEnableEventRecord(true);
        setCameraCloudInfoRequestModel.setEncryptedPrivateKey("123123");
        setCameraCloudInfoRequestModel.setPrivateKeyHashHex("123123");
        setCameraCloudInfoRequestModel.setPublicKey("123123");

        RepositoryFactory.getRepositoryFactory().getCloudRepository().setDeviceCloudInfo(setCameraCloudInfoRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                // Void has no instances, so o is always null and this toast always ends with
                // "null".
                ToastUtil.showToast(App.getContext(), "setDeviceCloudInfo onSuccess: " + o);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "setDeviceCloudInfo failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Reads the cloud info for cid and shows it as JSON.
     */
    public static void getDeviceCloudInfo() {
        RepositoryFactory.getRepositoryFactory().getCloudRepository().getDeviceCloudInfo(cid, new HttpRequestCallBack<GetCameraCloudInfoResponseModel>() {
            @Override
            public void onSuccess(GetCameraCloudInfoResponseModel o) {
                ToastUtil.showToast(App.getContext(), "getDeviceCloudInfo onSuccess: " + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "getDeviceCloudInfo failed: " + code + " " + msg);
            }
        });
    }

    /**
     * Unlike the other cloud requests, this model takes its camera ids as a list, which here holds
     * the single cid.
     */
    public static void resetDeviceCloudInfo() {
        ResetDeviceCloudInfoRequestModel resetDeviceCloudInfoRequestModel = new ResetDeviceCloudInfoRequestModel();
        List<String> cidList = new ArrayList<>();
        cidList.add(cid);
        resetDeviceCloudInfoRequestModel.setCid(cidList);
        resetDeviceCloudInfoRequestModel.setCode("1234");
        resetDeviceCloudInfoRequestModel.setCodeValidKey("1234");
        resetDeviceCloudInfoRequestModel.setEmail("tester@mail.example");
        resetDeviceCloudInfoRequestModel.setEncryptedPrivateKey(cidList);
        resetDeviceCloudInfoRequestModel.setPrivateKeyHashHex("123");
        resetDeviceCloudInfoRequestModel.setPublicKey(cidList);
        // Sends the reset and reports both outcomes. The o in onSuccess is a Void and so always
        // null.
        RepositoryFactory.getRepositoryFactory().getCloudRepository().resetDeviceCloudInfo(resetDeviceCloudInfoRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(), "getDeviceShareFrom onSuccess: " + JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(), "getDeviceShareFrom failed: " + code + " " + msg);
            }
        });
    }


    /********设备共享*************/
    public static void getCameraShareToUserList(){
        // Share calls go through getShareDeviceRepository(). This one takes cid directly and
        // returns a list, shown as a JSON array.
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().getCameraShareToUserList(cid, new HttpRequestCallBack<List<GetCameraShareUserListResponseModel>>() {
            @Override
            public void onSuccess(List<GetCameraShareUserListResponseModel> o) {
                ToastUtil.showToast(App.getContext(),"getCameraShareToUserList succeed: "+JSON.toJSONString(o));

            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"getCameraShareToUserList failed: "+code+" "+msg);
            }
        });
    }

    public static void addShareCamera(){
        // Unlike the other share methods, this request is built from the literal "1111" rather
        // than from cid.
        AddShareCameraRequestModel addShareCameraRequestModel=new AddShareCameraRequestModel("1111");
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().addShareCamera(addShareCameraRequestModel, new HttpRequestCallBack<AddShareCameraResponseModel>() {
            @Override
            public void onSuccess(AddShareCameraResponseModel o) {
                ToastUtil.showToast(App.getContext(),"addShareCamera succeed: "+JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"addShareCamera failed: "+code+" "+msg);
            }
        });
    }

    public static void deleteShareCamera(){
        // Builds a delete request for cid with an empty id list, so it names no share entries.
        DeleteShareCameraRequestModel deleteShareCameraRequestModel=new DeleteShareCameraRequestModel(cid);
        deleteShareCameraRequestModel.setIds(new ArrayList<String>());
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().deleteShareCamera(deleteShareCameraRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(),"addShareCamera onSuccess");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"addShareCamera failed: "+code+" "+msg);
            }
        });
    }

    public static void editShareCameraName(){
        // Builds the rename request from cid and the literal "111".
        EditShareCameraNameRequestModel editShareCameraNameRequestModel=new EditShareCameraNameRequestModel(cid,"111");
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().editShareCameraName(editShareCameraNameRequestModel, new HttpRequestCallBack<AddShareCameraResponseModel>() {
            @Override
            public void onSuccess(AddShareCameraResponseModel o) {
                ToastUtil.showToast(App.getContext(),"editShareCameraName succeed: "+JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"editShareCameraName failed: "+code+" "+msg);
            }
        });
    }

    public static void getShareCameraSecret(){
        // Requests the share secret for cid. The JSON toast shows the whole response, secret
        // included.
        GetShareCameraSecretRequestModel getShareCameraSecretRequestModel=new GetShareCameraSecretRequestModel(cid);
        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().getShareCameraSecret(getShareCameraSecretRequestModel, new HttpRequestCallBack<GetShareCameraSecretResposneModel>() {
            @Override
            public void onSuccess(GetShareCameraSecretResposneModel o) {
                ToastUtil.showToast(App.getContext(),"getShareCameraSecret succeed: "+JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"getShareCameraSecret failed: "+code+" "+msg);
            }
        });
    }
    /*****OTA**********/
    public static void getOtaFirmInfo(){
        // OTA query for cid with swver, hwver, kelver and tutkver all set to "1.0.0". The response
        // arrives as a plain string and is shown unchanged.
        GetOtaFirmInfoRequestModel getOtaFirmInfoRequestModel=new GetOtaFirmInfoRequestModel(cid);
        getOtaFirmInfoRequestModel.setSwver("1.0.0");
        getOtaFirmInfoRequestModel.setHwver("1.0.0");
        getOtaFirmInfoRequestModel.setKelver("1.0.0");
        getOtaFirmInfoRequestModel.setTutkver("1.0.0");
        RepositoryFactory.getRepositoryFactory().getDeviceFirmwareRepository().getOtaFirmInfo(getOtaFirmInfoRequestModel, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                ToastUtil.showToast(App.getContext(),"getOtaFirmInfo onSuccess: "+o);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"getOtaFirmInfo failed: "+code+" "+msg);
            }
        });
    }

    /*******消息推送*********/
    public static void updateUserPushToken(){
        // Updates the push token through the user repository. updatePhonePushToken sends an
        // identical request through getPhoneRepository() instead.
        UpdatePushTokenRequestModel updatePushTokenRequestModel=new UpdatePushTokenRequestModel();
        updatePushTokenRequestModel.setClientType("android");
        updatePushTokenRequestModel.setDevIdentity("test");
        updatePushTokenRequestModel.setPushToken("test");
        RepositoryFactory.getRepositoryFactory().getUserRepository().updatePushToken(updatePushTokenRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(),"updateUserPushToken onSuccess: ");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"updateUserPushToken failed: "+code+" "+msg);

            }
        });
    }


    public static void updatePhonePushToken(){
        // Same client type, device identity and token as updateUserPushToken; only the repository
        // differs.
        UpdatePushTokenRequestModel updatePushTokenRequestModel=new UpdatePushTokenRequestModel();
        updatePushTokenRequestModel.setClientType("android");
        updatePushTokenRequestModel.setDevIdentity("test");
        updatePushTokenRequestModel.setPushToken("test");
        RepositoryFactory.getRepositoryFactory().getPhoneRepository().updatePushToken(updatePushTokenRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                ToastUtil.showToast(App.getContext(),"updatePhonePushToken onSuccess: ");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"updatePhonePushToken failed: "+code+" "+msg);
            }
        });
    }


    /******云录**********/
    public static void getDeviceCloudEventRecordList(){
        // Queries cloud event records for cid with end 0 and region "CN". The user id comes from
        // the cached login info, so useLogin must have succeeded first.
        GetCameraCloudEventRecordListRequestModel getCameraCloudEventRecordListRequestModel=new GetCameraCloudEventRecordListRequestModel(cid);
        // The cast makes the literal a long, which Java can box to Long; the int literal 0 alone
        // cannot box to Long.
        getCameraCloudEventRecordListRequestModel.setEnd((long) 0);
        getCameraCloudEventRecordListRequestModel.setRegion("CN");
        // getLoginInfo() is dereferenced directly, so if it returns null this line throws
        // NullPointerException before any request is sent.
        getCameraCloudEventRecordListRequestModel.setUserUuid(CacheManager.getLoginInfo().getId());
        RepositoryFactory.getRepositoryFactory().getCloudRepository().getDeviceCloudEventRecordList(getCameraCloudEventRecordListRequestModel, new HttpRequestCallBack<List<GetCameraCloudEventRecordListResponseModel>>() {
            @Override
            public void onSuccess(List<GetCameraCloudEventRecordListResponseModel> o) {
                ToastUtil.showToast(App.getContext(),"getDeviceCloudEventRecordList onSuccess: "+JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"getDeviceCloudEventRecordList failed: "+code+" "+msg);
            }
        });
    }

    /**
     * Builds the same request as getDeviceCloudEventRecordList but calls the date-list endpoint.
     * That endpoint answers with a list of integers, shown as a JSON array.
     */
    public static void getDeviceCloudEventRecordDateList(){
        GetCameraCloudEventRecordListRequestModel getCameraCloudEventRecordListRequestModel=new GetCameraCloudEventRecordListRequestModel(cid);
        getCameraCloudEventRecordListRequestModel.setEnd((long) 0);
        getCameraCloudEventRecordListRequestModel.setRegion("CN");
        // Like the record list query, this reads the cached login info directly and depends on a
        // prior successful useLogin.
        getCameraCloudEventRecordListRequestModel.setUserUuid(CacheManager.getLoginInfo().getId());
        RepositoryFactory.getRepositoryFactory().getCloudRepository().getDeviceCloudEventRecordDateList(getCameraCloudEventRecordListRequestModel, new HttpRequestCallBack<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> o) {
                ToastUtil.showToast(App.getContext(),"getDeviceCloudEventRecordDateList onSuccess: "+JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"getDeviceCloudEventRecordDateList failed: "+code+" "+msg);
            }
        });
    }

    public static void deleteDeviceCloudEventRecords(){
        // Deletes cloud event records by key in region "AA"; the request names no camera.
        DeleteDeviceCloudEventRecordRequestModel deleteDeviceCloudEventRecordRequestModel=new DeleteDeviceCloudEventRecordRequestModel();
        deleteDeviceCloudEventRecordRequestModel.setRegion("AA");
        // setKeys runs first so that getKeys() has a list to add the key "ssss" to.
        deleteDeviceCloudEventRecordRequestModel.setKeys(new ArrayList<String>());
        deleteDeviceCloudEventRecordRequestModel.getKeys().add("ssss");
        RepositoryFactory.getRepositoryFactory().getCloudRepository().deleteDeviceCloudEventRecords(deleteDeviceCloudEventRecordRequestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void o) {
                // The o here is a Void and so always null.
                ToastUtil.showToast(App.getContext(),"deleteDeviceCloudEventRecords onSuccess: "+JSON.toJSONString(o));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(App.getContext(),"deleteDeviceCloudEventRecords failed: "+code+" "+msg);
            }
        });
    }
}
