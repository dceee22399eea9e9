/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps to one request, and
 * its RxJava Observable sends that request when subscribed and emits the parsed result. Most
 * methods wrap the body in Response<ResponseModel<T>>, so callers check the HTTP status on the
 * Response first and then read the typed payload from the envelope. Relative paths resolve against
 * the Retrofit instance's base URL, paths starting with "/" keep only its host, and @Url methods
 * use the caller's full URL instead. Request bodies are passed in as ready-built RequestBody
 * objects, so the caller chooses their encoding and content type.
 */
package com.dalsalix.model;

import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.model.response.GetAppRemoteConfigResponse;
import com.dalsalix.model.response.GetCameraCloudEventRecordListResponseModel;
import com.dalsalix.model.response.GetCameraCloudInfoResponseModel;
import com.dalsalix.model.response.GetCameraShareFromResponseModel;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareCustomVersionModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareSystemVersionModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareVendorVersionModel;
import com.dalsalix.model.response.GetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.GetRemoteNotifyResponse;
import com.dalsalix.model.response.GetShareCameraSecretResposneModel;
import com.dalsalix.model.response.SetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.model.response.base.ResponseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpApi {


  /**
   * The email goes out as the "email" query parameter, and the payload is typed Boolean rather
   * than a model.
   */
  @GET("Api/UserAccount/Exist")
  Observable<Response<ResponseModel<Boolean>>> checkAccountExists(@Query("email") String email);

  /**
   * Each map entry becomes one query parameter. Retrofit throws on a null key or value, so callers
   * must leave absent fields out of the map rather than put null.
   */
  @GET("Api/Code/")
  Observable<Response<ResponseModel<String>>> getCheckCode(@QueryMap Map<String, String> params);

  @GET("Api/Code/Check")
  Observable<Response<ResponseModel<String>>> verifyCheckCode(@QueryMap Map<String, String> params);

  @POST("Api/UserAccount/")
  Observable<Response<ResponseModel<AccountRegisterResponseModel>>> register(
      @Body RequestBody requestBody);

  /**
   * This is a GET, so every credential field from the map is sent in the request URL's query
   * string, not in a body.
   */
  @GET("Api/UserAccount/token")
  Observable<Response<ResponseModel<UserLoginResposneModel>>> userLogin(@QueryMap Map<String, String> params
      );

  /**
   * A Void payload type means no data is deserialized into a typed value, so success is judged
   * only from the Response status and the envelope.
   */
  @POST("Api/UserPassword/Change")
  Observable<Response<ResponseModel<Void>>> changeUserPassword(@Body RequestBody requestBody);

  @POST("Api/UserPassword/ForgetPwd")
  Observable<Response<ResponseModel<String>>> resetUserPassword(@Body RequestBody requestBody);

  @POST("Api/User/Logout")
  Observable<Response<ResponseModel<Void>>> userLogout(@Body RequestBody requestBody);

  @GET("Api/UserInfo/")
  Observable<Response<ResponseModel<UserInfoResposneModel>>> getUserInfo();

  @POST("Api/UserInfo/Edit")
  Observable<Response<ResponseModel<Void>>> editUserInfo(@Body RequestBody requestBody);

  @POST("Api/UserInfo/EditHead")
  Observable<Response<ResponseModel<String>>> editUserHead(@Body RequestBody requestBody);

  /**
   * The current token is passed as the "token" query parameter, and the payload is a bare String.
   */
  @GET("Api/UserInfo/RequestToken")
  Observable<Response<ResponseModel<String>>> refreshToken(@Query("token") String token);

  @POST("Api/User/PushToken")
  Observable<Response<ResponseModel<Void>>> updateUserPushToken(@Body RequestBody requestBody);

  @GET("Api/User/Cameras")
  Observable<Response<ResponseModel<GetDeviceListReponseModel>>> getDeviceList();

  @POST("Api/Camera/CloudInfo")
  Observable<Response<ResponseModel<Void>>> setCameraCloudInfo(@Body RequestBody requestBody);

  @GET("Api/Camera/GetCloudInfo")
  Observable<Response<ResponseModel<GetCameraCloudInfoResponseModel>>> getCameraCloudInfo(
      @Query("uid") String uid);

  /**
   * The date-list and message-list calls differ only in path: both take their filters as a query
   * map and parse into the same element type.
   */
  @GET("Api/CloudCameras/GetEventDateList")
  Observable<Response<ResponseModel<List<GetCameraCloudEventRecordListResponseModel>>>> getCameraCloudEventRecordDateList(
      @QueryMap Map<String, String> options);

  @GET("Api/CloudCameras/GetEventMsgList")
  Observable<Response<ResponseModel<List<GetCameraCloudEventRecordListResponseModel>>>> getCameraCloudEventRecordList(
      @QueryMap Map<String, String> options);

  @POST("Api/CloudCameras/DeleteRecords")
  Observable<Response<ResponseModel<List<Void>>>> deleteCameraCloudRecords(
      @Body RequestBody requestBody);

  @POST("Api/UserPassword/ResetPrivateKey")
  Observable<Response<ResponseModel<Void>>> resetCameraCloudInfo(
      @Body RequestBody requestBody);

  @POST("Api/Camera/")
  Observable<Response<ResponseModel<AddCameraResponseModel>>> addCamera(@Body RequestBody requestBody);

  @POST("Api/Camera/Edit")
  Observable<Response<ResponseModel<Void>>> editCamera(@Body RequestBody requestBody);

  @POST("Api/openapi/UpdateCameraInfo")
  Observable<Response<ResponseModel<Void>>> updateLocalCamera(@Body RequestBody requestBody);

  @GET("Api/Camera/GetCameraInfo")
  Observable<Response<ResponseModel<GetCameraShareFromResponseModel>>> getCameraShareFrom(
      @Query("cid") String cid);

  @POST("Api/Camera/PushOpen")
  Observable<Response<ResponseModel<SetLocalDevicePushStateResponseModel>>> openCameraEventPush(@Body RequestBody requestBody);

  @POST("Api/Camera/PushClose")
  Observable<Response<ResponseModel<SetLocalDevicePushStateResponseModel>>> closeCameraEventPush(@Body RequestBody requestBody);

  @GET("Api/Camera/GetPushState")
  Observable<Response<ResponseModel<GetLocalDevicePushStateResponseModel>>> getCameraPushState(@Query("cid") String cid);

  @POST("Api/Camera/Delete")
  Observable<Response<ResponseModel<Void>>> deleteCameraEventPush(@Body RequestBody requestBody);

  @GET("Api/CameraShare/Users")
  Observable<Response<ResponseModel<List<GetCameraShareUserListResponseModel>>>> getCameraShareUserList(
      @Query("cid") String cid);

  @POST("Api/CameraShare/EditShareName")
  Observable<Response<ResponseModel<Void>>> editShareCameraName(@Body RequestBody requestBody);

  @POST("Api/CameraShare/Delete")
  Observable<Response<ResponseModel<Void>>> deleteShareCamera(@Body RequestBody requestBody);

  @GET("Api/CameraShare/ShareSecret")
  Observable<Response<ResponseModel<GetShareCameraSecretResposneModel>>> getShareCameraSecret(@QueryMap Map<String, String> params);

  @POST("Api/CameraShare")
  Observable<Response<ResponseModel<AddShareCameraResponseModel>>> addShareCamera(@Body RequestBody requestBody);

  @POST("Api/openapi/PushToken")
  Observable<Response<ResponseModel<Void>>> updatePhonePushToken(@Body RequestBody requestBody);

  /**
   * These three calls get fixed "client" and "secret-key" headers, which Retrofit adds to every
   * request of the method. Their bodies are parsed straight into the model without the
   * ResponseModel envelope that the Api/ endpoints use.
   */
  @POST("setswitch")
  @Headers({
      "client: robin",
      "secret-key: SECRET_KEY_PLACEHOLDER"
  })
  Observable<Response<SetLocalDevicePushStateResponseModel>> openLocalCameraEventPush(@Body RequestBody requestBody);

  /**
   * This posts to the same "setswitch" path as the open call, so the two differ only in the body
   * the caller builds.
   */
  @POST("setswitch")
  @Headers({
      "client: robin",
      "secret-key: SECRET_KEY_PLACEHOLDER"
  })
  Observable<Response<SetLocalDevicePushStateResponseModel>> closeLocalCameraEventPush(@Body RequestBody requestBody);

  @GET("getswitch")
  @Headers({
      "client: robin",
      "secret-key: SECRET_KEY_PLACEHOLDER"
  })
  Observable<Response<GetLocalDevicePushStateResponseModel>> getLocalCameraEventPush(
      @QueryMap Map<String, String> params);

  /**
   * This reuses the switch-setting response model, parsed without an envelope, and sends the same
   * fixed headers as the switch calls.
   */
  @POST("set")
  @Headers({
      "client: robin",
      "secret-key: SECRET_KEY_PLACEHOLDER"
  })
  Observable<Response<SetLocalDevicePushStateResponseModel>> editCameraName(
      @Body RequestBody requestBody);

  /**
   * The leading "/" makes Retrofit resolve this against the base URL's host root, dropping any
   * path in the base URL, and the result is not wrapped in ResponseModel.
   */
  @GET("/app/SmartHome/config.json")
  Observable<Response<GetAppRemoteConfigResponse>> getAppRemoteConfig();

  /**
   * The body is a top-level array, parsed into GetRemoteNotifyResponse[] rather than a List.
   */
  @GET("/app/SmartHome/notify.json")
  Observable<Response<GetRemoteNotifyResponse[]>> getRemoteNotify();

  /**
   * The payload arrives as a plain String, which callers must parse themselves.
   */
  @GET("Api/openapi/ota")
  Observable<Response<ResponseModel<String>>> getOtaFirmInfo(@QueryMap Map<String, String> queryMap);

  @GET()
  Observable<ResponseBody> downloadFile(@Url String url);

  /**
   * The three version calls fetch from caller-supplied absolute URLs, bypassing the base URL, and
   * each parses its body straight into its own model with no envelope.
   */
  @GET()
  Observable<Response<GetFaceberNewFirmwareSystemVersionModel>> getFaceberNewFirmwareSystemVersionInfo(
      @Url String url);

  @GET()
  Observable<Response<GetFaceberNewFirmwareVendorVersionModel>> getFaceberNewFirmwareVendorVersionInfo(
      @Url String url);

  @GET()
  Observable<Response<GetFaceberNewFirmwareCustomVersionModel>> getFaceberNewFirmwareCustomVersionInfo(
      @Url String url);

}
