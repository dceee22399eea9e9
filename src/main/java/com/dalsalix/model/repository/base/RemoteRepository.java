/*
 * Turns a request description into an RxJava call over Retrofit and OkHttp. A subclass supplies an
 * ObservableCallback giving the host, whether the response is parsed, and the observable built
 * from HttpApi. The execute helpers build a client for that host, optionally attach the cached
 * bearer token, pick HttpObserver or HttpObserverWithParseResponse, and subscribe on the io
 * scheduler. Downloads take the same path with getDownloadObservable and an
 * HttpObserverDownloadFile bound to a local file.
 */
package com.dalsalix.model.repository.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tutk.IOTC.L;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.config.EndPointConst;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.HttpApi;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.repository.observer.HttpObserverDownloadFile;
import com.dalsalix.model.repository.observer.HttpObserverWithParseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RemoteRepository {
    /**
     * Builds a new Gson, OkHttpClient and Retrofit on every call, so nothing is shared between
     * requests; a null or empty token means no Authorization header.
     */
    private static Retrofit getRetrofit(String baseUrl, final String token) {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Dates are read as UTC: a string containing Z uses the pattern with a literal 'Z',
        // otherwise the one without, so the zone always comes from setTimeZone. A string whose
        // start matches neither pattern is logged and becomes a null Date rather than failing the
        // whole parse.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                try {
                    String dateStr = json.getAsString();
                    String pattern;
                    if (dateStr.indexOf("Z") != -1) {
                        pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
                    } else {
                        pattern = "yyyy-MM-dd'T'HH:mm:ss";
                    }
                    // A new formatter per value rather than a shared one, since SimpleDateFormat
                    // is not thread-safe and parsing runs on io threads.
                    SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat(pattern);
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    inputSimpleDateFormat.setTimeZone(timeZone);
                    return inputSimpleDateFormat.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        Gson gson = gsonBuilder.create();

        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(30, TimeUnit.SECONDS).
                writeTimeout(30, TimeUnit.SECONDS).
                readTimeout(30, TimeUnit.SECONDS).
                addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        // TextUtils.isEmpty treats null as empty, so open-api calls, which pass a
                        // null token, go out without the header.
                        if (!TextUtils.isEmpty(token))
                            requestBuilder.addHeader("Authorization", String.format("Bearer %s", token));
                        Request request = requestBuilder.build();
                        // Request and response lines are logged only when L.isDebug is set.
                        if (L.isDebug) {
                            L.d("httpIntercept", "request: %s", request.toString());
                        }
                        Response response = chain.proceed(request);
                        if (L.isDebug) {
                            L.d("httpIntercept", "response: %s", response.toString());
                        }
                        return response;
                    }
                }).build();
        // Responses are converted with the date-aware Gson, and calls are adapted to RxJava 2
        // Observables for execute to subscribe.
        return new Retrofit.Builder().
                baseUrl(baseUrl).
                client(client).
                addConverterFactory(GsonConverterFactory.create(gson)).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                build();
    }

    /**
     * Serializes data with a plain Gson, which lacks the Date adapter, into a body typed as UTF-8
     * JSON.
     */
    public RequestBody getPostRequestBody(Object data) {
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    /**
     * Round-trips data through fastjson into a Map of its fields for use as query parameters; null
     * fields are omitted by fastjson's default.
     */
    public Map getGetRequestBody(Object data) {
        return JSONObject.parseObject(JSONObject.toJSONString(data), Map.class);
    }

    /**
     * Supplies the host, the token and the observable for a request.
     */
    public static abstract class ObservableCallback<T> {
        public abstract String getHost();

        /**
         * Picks both the observer class and whether getRequestObservable is read as emitting
         * retrofit2.Response<T> or plain T.
         */
        public abstract boolean needParseResponse();

        public abstract Observable<retrofit2.Response<T>> getRequestObservable(HttpApi httpApi);

        /**
         * Defaults to the token cached by CacheManager; read only when a request is sent with the
         * user token.
         */
        public String getRequestToken() {
            return CacheManager.getRequestToken();
        }

        /**
         * Returns null by default, and executeDownload then subscribes nothing, so a download
         * callback must override it.
         */
        public Observable<ResponseBody> getDownloadObservable(HttpApi httpApi) {
            return null;
        }
    }

    /**
     * Root class for user api
     */
    public abstract class ObservableUserApiCallback<T> extends ObservableCallback<T> {
        @Override
        public String getHost() {
            return EndPointConst.host(EndPointConst.REQUEST_URL_USER_API_HOST);
        }

        @Override
        public boolean needParseResponse() {
            return true;
        }
    }

    /**
     * Same as the user api callback but resolves the cloud api host; as a non-static inner class
     * each instance needs an enclosing RemoteRepository.
     */
    public abstract class ObservableCloudApiCallback<T> extends ObservableCallback<T> {
        @Override
        public String getHost() {
            return EndPointConst.host(EndPointConst.REQUEST_URL_CLOUD_API_HOST);
        }

        @Override
        public boolean needParseResponse() {
            return true;
        }
    }

    protected <T> HttpObserver executeOpenApi(ObservableCallback observableCallback, HttpRequestCallBack<T> resultCallBack) {
        HttpObserver httpObserver = null;
        if (observableCallback.needParseResponse()) {
            httpObserver = new HttpObserverWithParseResponse<>(observableCallback, resultCallBack);
        } else {
            httpObserver = new HttpObserver<>(observableCallback, resultCallBack);
        }
        execute(false, observableCallback, httpObserver);
        return httpObserver;
    }

    /**
     * Differs from executeOpenApi only in attaching the cached token and turning on the observer's
     * automatic token refresh.
     */
    protected <T> HttpObserver executeWithUserToken(ObservableCallback observableCallback, HttpRequestCallBack<T> resultCallBack) {
        HttpObserver httpObserver = null;
        if (observableCallback.needParseResponse()) {
            httpObserver = new HttpObserverWithParseResponse<>(observableCallback, resultCallBack);
        } else {
            httpObserver = new HttpObserver<>(observableCallback, resultCallBack);
        }
        execute(true, observableCallback, httpObserver);
        return httpObserver;
    }

    /**
     * Both branches subscribe the same way; they differ only in the generic type the observable is
     * read as, unchecked because observableCallback is raw.
     */
    public static <T> void execute(boolean withUserToken, ObservableCallback observableCallback, HttpObserver httpObserver) {
        HttpApi httpApi = getRetrofit(observableCallback.getHost(),
                withUserToken ? observableCallback.getRequestToken() : null).
                create(HttpApi.class);
        if (observableCallback.needParseResponse()) {
            Observable<retrofit2.Response<T>> requestObservable = observableCallback.getRequestObservable(httpApi);
            // A null observable means no request is made and nothing is subscribed to this
            // observer here.
            if (requestObservable != null) {
                requestObservable.
                        subscribeOn(Schedulers.io()).
                        observeOn(Schedulers.io()).
                        subscribe(httpObserver.setAutoRefreshToken(withUserToken));
            }
        } else {
            Observable<T> requestObservable = observableCallback.getRequestObservable(httpApi);
            if (requestObservable != null) {
                requestObservable.
                        subscribeOn(Schedulers.io()).
                        observeOn(Schedulers.io()).
                        subscribe(httpObserver.setAutoRefreshToken(withUserToken));
            }
        }
    }

    /**
     * Same client setup as execute, but the observer gets no auto-refresh flag and the stream is
     * the raw ResponseBody.
     */
    private static <T> HttpObserverDownloadFile executeDownload(boolean withUserToken, ObservableCallback observableCallback, HttpObserverDownloadFile httpObserver) {
        HttpApi httpApi = getRetrofit(observableCallback.getHost(),
                withUserToken ? observableCallback.getRequestToken() : null).
                create(HttpApi.class);
        Observable<ResponseBody> downloadObservable = observableCallback.getDownloadObservable(httpApi);
        if (downloadObservable != null) {
            downloadObservable.
                    subscribeOn(Schedulers.io()).
                    observeOn(Schedulers.io()).
                    subscribe(httpObserver);
        }
        return httpObserver;
    }

    /**
     * The local file path goes to HttpObserverDownloadFile, which receives the body; no token is
     * sent.
     */
    protected <T> HttpObserverDownloadFile executeDownloadOpenApi(String localFile, ObservableCallback observableCallback, HttpRequestCallBack<T> resultCallBack) {
        HttpObserverDownloadFile httpObserver = new HttpObserverDownloadFile(localFile, observableCallback, resultCallBack);
        executeDownload(false, observableCallback, httpObserver);
        return httpObserver;
    }

    /**
     * Same as executeDownloadOpenApi but with the cached user token in the Authorization header.
     */
    protected <T> HttpObserverDownloadFile executeDownloadWithUserToken(String localFile, ObservableCallback observableCallback, HttpRequestCallBack<T> resultCallBack) {
        HttpObserverDownloadFile httpObserver = new HttpObserverDownloadFile(localFile, observableCallback, resultCallBack);
        executeDownload(true, observableCallback, httpObserver);
        return httpObserver;
    }

}
