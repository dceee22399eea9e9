/*
 * Declares one call that exchanges an access token and a refresh token for a String result.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;

public interface ITokenRepository {
    HttpObserver refreshToken(String accessToken, String refreshToken, HttpRequestCallBack<String> resultCallBack);
}
