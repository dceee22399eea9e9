/*
 * Unwraps a ResponseModel envelope before anything reaches the callback. After the shared 401/403
 * token check, a body with code 0 yields its data, and any other code goes to onFailed with the
 * server's code and message. A missing body becomes onFailed(500, "System error").
 */
package com.dalsalix.model.repository.observer;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.response.base.ResponseModel;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class HttpObserverWithParseResponse<T> extends HttpObserver<ResponseModel<T>> {

    public HttpObserverWithParseResponse(RemoteRepository.ObservableCallback observableCallback, HttpRequestCallBack<T> callback) {
        super(observableCallback, callback);
    }

    @Override
    public void onNext(Response<ResponseModel<T>> responseModelResponse) {
        if(checkAndRefreshToken(responseModelResponse))
            return;

        ResponseModel<T> responseModel = responseModelResponse.body();
        if(responseModel != null) {
            if(responseModel.getCode() == 0) {
                if(responseModel.getData()!= null && responseModel.getData().getClass() == Void.class)
                    mHttpCallBack.onSuccess(null);
                else
                    mHttpCallBack.onSuccess(responseModel.getData());
            }else{
                mHttpCallBack.onFailed(responseModel.getCode(), responseModel.getMessage());
            }
        }
        else {
            // Retrofit gives a null body for non-2xx responses, so every HTTP error other than 401
            // or 403 ends here.
            mHttpCallBack.onFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, "System error");
        }
    }
}
