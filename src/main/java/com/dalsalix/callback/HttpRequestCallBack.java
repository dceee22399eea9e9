/*
 * Abstract HTTP request callback: subclasses must supply onSuccess and onFailed, while onStart and
 * onFinish default to doing nothing.
 */
package com.dalsalix.callback;

import com.dalsalix.config.HttpResponseCodeConst;

import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求回调，需要转换模型的具体子类实现
 **/
public abstract class HttpRequestCallBack<T> {
    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onFailed(int statusCode, String errMsg);

    /**
     * Maps a throwable to a status code and its text from HttpResponseCodeConst, then calls
     * onFailed: any retrofit HttpException becomes 500, an UnknownHostException becomes -101, and
     * anything else becomes 9999.
     */
    public void onError(Throwable e) {
        String msg = "";
        if (e instanceof HttpException) {        //HTTP错误
            HttpException exception = (HttpException) e;
            exception.code();
            exception.response().raw().request();
            msg = HttpResponseCodeConst.getStatusCodeString(500);
            onFailed(500, msg);
        } else if (e instanceof UnknownHostException) {    //Unknown Host错误
            msg = HttpResponseCodeConst.getStatusCodeString(-101);
            onFailed(-101, msg);
        } else {
            msg = HttpResponseCodeConst.getStatusCodeString(9999);
            onFailed(9999, msg);
        }
    }

    public abstract void onSuccess(T data);
}
