/*
 * Sends the phone's push token through executeOpenApi even when no user is logged in. It hands the
 * request model over unchanged as a POST body, uses the base class's default host, and returns the
 * resulting observer to the caller.
 */
package com.dalsalix.model.repository.local;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IPhoneRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.UpdatePushTokenRequestModel;

import io.reactivex.Observable;

public class PhoneRepository extends RemoteRepository implements IPhoneRepository {
    @Override
    public HttpObserver updatePushToken(final UpdatePushTokenRequestModel requestModel, HttpRequestCallBack<Void> requestCallBack) {

        return executeOpenApi(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.updatePhonePushToken(getPostRequestBody(requestModel));
            }
        }, requestCallBack);
    }
}
