/*
 * Declares one call that sends an updated push token, reporting success only through a Void
 * callback.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.UpdatePushTokenRequestModel;

public interface IPhoneRepository {
    HttpObserver updatePushToken(UpdatePushTokenRequestModel model, HttpRequestCallBack<Void> resultCallBack);
}
