/*
 * Asks the server for a new token through executeWithUserToken. Its callback overrides
 * getRequestToken so that this one request is authenticated with the cached refresh token and not
 * the regular one.
 */
package com.dalsalix.model.repository.remote;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.IRepository.ITokenRepository;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.observer.HttpObserver;

import io.reactivex.Observable;

public class TokenRepository extends RemoteRepository  implements ITokenRepository{

    @Override
    public HttpObserver refreshToken(final String extra1, final String extra2, HttpRequestCallBack<String> back) {
        return this.executeWithUserToken(new ObservableUserApiCallback() {
            @Override
            public Observable getRequestObservable(HttpApi api) {
                return api.refreshToken(extra1);
            }

            @Override
            public String getRequestToken() {
                // Reads the refresh token from CacheManager's login info, so login info must
                // already be cached before this request runs.
                return CacheManager.getLoginInfo().getRefreshToken();
            }
        }, back);
    }
}
