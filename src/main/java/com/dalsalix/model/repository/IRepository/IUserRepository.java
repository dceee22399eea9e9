/*
 * Declares the account operations: login and logout, registration, password reset and change, an
 * account existence check, reading and editing basic user info, push token update, and requesting
 * and verifying a check code. Each takes a request model or plain value plus a callback typed to
 * its result.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.ChangeUserPasswordRequestModel;
import com.dalsalix.model.request.EditUserBasicInfoRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.ResetPasswordRequestModel;
import com.dalsalix.model.request.UpdatePushTokenRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.request.UserLogoutRequestModel;
import com.dalsalix.model.request.VerifyCheckCodeRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.model.response.UserLoginResposneModel;

public interface IUserRepository {
    HttpObserver login(UserLoginRequestModel requestModel, HttpRequestCallBack<UserLoginResposneModel> resultCallBack);
    HttpObserver logout(UserLogoutRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver register(AccountRegisterRequestModel requestModel, HttpRequestCallBack<AccountRegisterResponseModel> resultCallBack);
    HttpObserver resetPassword(ResetPasswordRequestModel model, HttpRequestCallBack<Void> resultCallBack);
    HttpObserver changeUserPassword(ChangeUserPasswordRequestModel model, HttpRequestCallBack<Void> resultCallBack);
    /**
     * Takes the bare account string and yields a Boolean through the callback.
     */
    HttpObserver checkExists(String account, HttpRequestCallBack<Boolean> resultCallBack);
    /**
     * Takes no request model; only the callback is passed.
     */
    HttpObserver getUserInfo(HttpRequestCallBack<UserInfoResposneModel> resultCallBack);
    HttpObserver editUserBasicInfo(EditUserBasicInfoRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    /**
     * Uses the same push token request model as IPhoneRepository.updatePushToken.
     */
    HttpObserver updatePushToken(UpdatePushTokenRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
    /**
     * Requesting a check code yields a String, while verifying it yields only success through a
     * Void callback.
     */
    HttpObserver getCheckCode(GetCheckCodeRequestModel requestModel, HttpRequestCallBack<String> resultCallBack);
    HttpObserver verifyCheckCode(VerifyCheckCodeRequestModel requestModel, HttpRequestCallBack<Void> resultCallBack);
}
