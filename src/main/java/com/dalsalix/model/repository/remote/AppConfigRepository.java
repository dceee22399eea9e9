/*
 * Builds the two app-config requests as anonymous ObservableCallbacks and hands each one, with the
 * caller's callback, to a RemoteRepository execute method; the returned HttpObserver lets the
 * caller cancel. Both name the same host constant and return false from needParseResponse. They
 * differ in the HttpApi call, and in that the remote config goes through executeOpenApi while the
 * notify list goes through executeWithUserToken.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.config.EndPointConst;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.IAppConfigRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.response.GetAppRemoteConfigResponse;
import com.dalsalix.model.response.GetRemoteNotifyResponse;

import io.reactivex.Observable;

public class AppConfigRepository extends RemoteRepository implements IAppConfigRepository {
    @Override
    public HttpObserver getAppRemoteConfig(HttpRequestCallBack<GetAppRemoteConfigResponse> callback) {
        return executeOpenApi(new ObservableCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.getAppRemoteConfig();
            }

            @Override
            public boolean needParseResponse() {
                return false;
            }

            @Override
            public String getHost() {
                return EndPointConst.host(EndPointConst.REQUEST_URL_GET_APP_CONFIG_HOST);
            }
        }, callback);
    }

    @Override
    public HttpObserver getRemoteNotify(HttpRequestCallBack<GetRemoteNotifyResponse[]> callback) {
        // Unlike getAppRemoteConfig, this request goes through executeWithUserToken, and its
        // callback is typed for an array of GetRemoteNotifyResponse.
        return executeWithUserToken(new ObservableCallback() {
            @Override
            public Observable getRequestObservable(HttpApi httpApi) {
                return httpApi.getRemoteNotify();
            }

            @Override
            public boolean needParseResponse() {
                return false;
            }

            @Override
            public String getHost() {
                return EndPointConst.host(EndPointConst.REQUEST_URL_GET_APP_CONFIG_HOST);
            }
        }, callback);
    }
}
