/*
 * Delivers a Retrofit Response to an HttpRequestCallBack. onSubscribe signals onStart, onNext
 * routes the response to onSuccess or onFailed, onError forwards failures, and onComplete signals
 * onFinish. A 401 or 403 is sent to checkAndRefreshToken, whether it arrives as a response or
 * inside an HttpException. That method either reports a login failure, or, when autoRefreshToken
 * was enabled through the chained setter, refreshes the token on the IO executor and re-runs the
 * stored observableCallback with this same observer. The kept Disposable lets cancel stop the
 * request until onComplete clears it.
 */
package com.dalsalix.model.repository.observer;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.repository.base.RemoteRepository;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.utils.network.BroadcastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executor;

import retrofit2.HttpException;
import retrofit2.Response;

public class HttpObserver<T> implements Observer<Response<T>> {

    protected HttpRequestCallBack mHttpCallBack;
    /**
     * Kept so that a token refresh can run the original request again through
     * RemoteRepository.execute.
     */
    RemoteRepository.ObservableCallback observableCallback;
    Disposable mDisposable;
    /**
     * Off by default, so a 401 or 403 is reported as a login failure unless
     * setAutoRefreshToken(true) is called before the request runs.
     */
    boolean autoRefreshToken = false;

    public HttpObserver(RemoteRepository.ObservableCallback observableCallback, HttpRequestCallBack callback) {
        this.mHttpCallBack = callback;
        this.observableCallback = observableCallback;
    }
    public HttpObserver<T> setAutoRefreshToken(boolean autoRefreshToken){
        this.autoRefreshToken = autoRefreshToken;
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        mHttpCallBack.onStart();
    }

    @Override
    public void onNext(Response<T> tResponse) {
        if(checkAndRefreshToken(tResponse))
            return;

        // Any other non-2xx response goes to onFailed with its status code; a 2xx response goes
        // to onSuccess with body().
        if (!tResponse.isSuccessful()) {
            mHttpCallBack.onFailed(tResponse.code(), tResponse.message());
            return;
        }
        mHttpCallBack.onSuccess(tResponse.body());
    }

    @Override
    public void onError(Throwable e) {
        // An HttpException carries its Response, so a 401 or 403 raised as an error takes the same
        // token path as one seen in onNext. Under the Observer contract onComplete does not follow
        // onError, so onFinish is not called on any error path.
        if (e instanceof HttpException) {
            if(checkAndRefreshToken(((HttpException)e).response()))
                return;
        }
        mHttpCallBack.onError(e);
    }

    @Override
    public void onComplete() {
        mDisposable = null;
        mHttpCallBack.onFinish();
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }



    protected void refreshToken() {
        RepositoryFactory.getRepositoryFactory().getTokenRepository().refreshToken(CacheManager.getRequestToken(), CacheManager.getRefreshToken(), new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String newToken) {
                CacheManager.saveRefreshToken(newToken);
                // Runs the same request again with this observer, so the original callback
                // receives the retried result.
                RemoteRepository.execute(true, observableCallback, HttpObserver.this);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // When the server rejects the refresh, the stored login is dropped,
                // refreshListStart is broadcast, and the refresh's failure code goes to the
                // original callback.
                CacheManager.clearLogininfo();
                BroadcastUtils.refreshListStart();
                mHttpCallBack.onFailed(code, errMsg);
            }

            @Override
            public void onError(Throwable e) {
                mHttpCallBack.onError(e);
            }
        });
    }

    protected boolean checkAndRefreshToken(Response<?> response) {
        // Both branches return true so callers stop handling the response. For example, a 403 from
        // /Api/UserInfo/RequestToken itself never starts another refresh and yields onFailed(-504,
        // ...).
        if (response.code() == 401 || response.code() == 403) {
            String uri = response.raw().networkResponse().request().url().encodedPath();
            if(autoRefreshToken && !uri.equals("/Api/UserInfo/RequestToken")) {
                Executor pool = ArchTaskExecutor.getIOThreadExecutor();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        refreshToken();
                    }
                });
            }else{
                mHttpCallBack.onFailed(-504, "please login firstly");
            }
            return true;
        }
        return false;
    }
}
