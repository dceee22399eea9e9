/*
 * Sends the user's push token to the server through executeWithUserToken, passing the caller's
 * callback through unchanged; UserRepository.updatePushToken makes the same api call.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IPhoneRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.UpdatePushTokenRequestModel;

import io.reactivex.Observable;

public class PhoneRepository extends RemoteRepository  implements IPhoneRepository {
    @Override
    public HttpObserver updatePushToken(final UpdatePushTokenRequestModel requestModel, HttpRequestCallBack<Void> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.updateUserPushToken(getPostRequestBody(requestModel));
            }
        }, back);
    }
}
