/*
 * Receives download progress for an IP2PDevice and is registered through
 * getDownloadCallbackListenerRegister; the constants name start, downloading, end and two error
 * states.
 */
package com.dalsalix.bean.device;

public interface IDownloadCallback {
    public static final int DOWNLOAD_STATE_START = 0;
    public static final int DOWNLOAD_STATE_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATE_END = 2;
    public static final int DOWNLOAD_STATE_ERROR_PATH = 3;
    public static final int DOWNLOAD_STATE_ERROR_DATA = 4;
    void callbackDownloadState(IP2PDevice camera, int type, int progress,int duration,String path);
}
