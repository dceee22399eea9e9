/*
 * Declares two app-configuration calls, remote notifications as an array and a remote config
 * object, each reporting through a typed callback and returning an HttpObserver.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.response.GetAppRemoteConfigResponse;
import com.dalsalix.model.response.GetRemoteNotifyResponse;

public interface IAppConfigRepository {
    HttpObserver getRemoteNotify(HttpRequestCallBack<GetRemoteNotifyResponse[]> resultCallBack);
    HttpObserver getAppRemoteConfig(HttpRequestCallBack<GetAppRemoteConfigResponse> resultCallBack);
}
