/*
 * Writes a downloaded ResponseBody to destPath and coordinates observers that target the same path
 * through a static map from path to callback. onSubscribe reports success at once when the file
 * already exists. Otherwise it registers its callback, and it disposes its own subscription if the
 * path is already being fetched. onNext writes the bytes, then removes the path's entry and
 * reports to whichever callback is registered there at that moment, so a later subscriber for the
 * same path replaces the earlier one and receives the result. onError, onComplete and cancel also
 * remove the entry.
 */
package com.dalsalix.model.repository.observer;

import com.tutk.IOTC.L;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.base.RemoteRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HttpObserverDownloadFile implements Observer<ResponseBody> {
    private static final String TAG = "HttpObserverDownloadFile";

    private String destPath;

    /**
     * Static and shared by every instance: keyed by destination path, with the callback to notify
     * when that path finishes as the value.
     */
    private static volatile ConcurrentHashMap<String, HttpRequestCallBack> downloadingSets = new ConcurrentHashMap<>();

    protected HttpRequestCallBack mHttpCallBack;
    RemoteRepository.ObservableCallback observableCallback;
    Disposable mDisposable;

    public HttpObserverDownloadFile(String destPath, RemoteRepository.ObservableCallback observableCallback, HttpRequestCallBack callback) {
        this.mHttpCallBack = callback;
        this.observableCallback = observableCallback;
        this.destPath = destPath;
    }

    @Override
    public void onSubscribe(Disposable d) {
        L.d(TAG, "onSubscribe");
        mDisposable = d;
        mHttpCallBack.onStart();


        // An existing file counts as a finished download: the request is disposed before any bytes
        // are fetched, and onSuccess gets the path.
        if(new File(destPath).exists()){
            d.dispose();
            mHttpCallBack.onSuccess(destPath);
            return;
        }

        // The class lock makes this check-and-put one step relative to the lookup-and-remove in
        // onNext. The put runs even for a duplicate, so the newest callback for the path replaces
        // the one in the map.
        synchronized (HttpObserverDownloadFile.class) {
            if (downloadingSets.containsKey(destPath))
                d.dispose();
            downloadingSets.put(destPath, mHttpCallBack);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        L.d(TAG, "onNext");

        IOException error = null;
        // A do-while(false) block: break skips the write when another download already created the
        // file, and that case is then reported as success.
        do {
            File file = new File(destPath);
            if (file.exists()) {
               break;
            }
            // The parent directory is everything before the last '/', so /a/b/c.jpg gives /a/b. A
            // path with no '/' makes lastIndexOf return -1 and substring throw.
            String path = destPath.substring(0, destPath.lastIndexOf('/'));
            File pathfile = new File(path);
            if (!pathfile.exists()) {
                pathfile.mkdirs();
            }

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                try {
                    // The whole body is held in memory before writing. On a write error the
                    // partial file is deleted and the callback gets the error.
                    byte[] bytes = body.bytes();
                    out.write(bytes, 0, bytes.length);
                } catch (IOException e) {
                    e.printStackTrace();
                    error = e;
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (error != null) {
                    file.delete();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                error = e;
            }
        }while(false);

        HttpRequestCallBack callback;
        // Taken and removed under the same lock as onSubscribe, so the callback reported to is the
        // one last registered for this path, which may belong to another observer.
        synchronized (HttpObserverDownloadFile.class) {
            callback = downloadingSets.get(destPath);
            downloadingSets.remove(destPath);
        }

        if (error != null) {
            callback.onError(error);
        } else {
            callback.onSuccess(destPath);
        }
    }

    @Override
    public void onError(Throwable e) {
        L.d(TAG, "onError");
        if(e instanceof HttpException){
            HttpException exp = (HttpException) e;
        }

        downloadingSets.remove(destPath);
        mHttpCallBack.onError(e);
    }

    @Override
    public void onComplete() {
        L.d(TAG, "onComplete");
        mDisposable = null;
        mHttpCallBack.onFinish();
        downloadingSets.remove(destPath);
    }

    /**
     * The entry is removed only while the subscription is still live; after onComplete or an
     * earlier cancel nothing changes.
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            downloadingSets.remove(destPath);
            mDisposable.dispose();
        }
    }

    private HttpRequestCallBack getHttpCallBack(){
        if(downloadingSets.containsKey(destPath))
            return downloadingSets.get(destPath);
        return null;
    }

    private void removeHttpCallBack(){
        if(downloadingSets.containsKey(destPath))
            downloadingSets.remove(destPath);
    }

    private void setHttpCallBack(HttpRequestCallBack httpRequestCallBack){
        downloadingSets.put(destPath, httpRequestCallBack);
    }

}
