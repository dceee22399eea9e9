package com.dalsalix.model.download;

import java.io.File;

/**
 * wait(String) only shares its name with Object.wait; it uses no monitor. Calling wait() with no
 * argument reaches Object.wait instead and needs the lock.
 */
public interface DownloadListener {

    /**
     * 开始下载
     */
    void start(String url);

    /**
     * 等待下载 请求
     */
    void wait(String url);

    /**
     * 正在下载 下载进度回调
     *
     * @param totalBytes       文件总字节长度
     * @param downloadProgress 下载进度-字节
     * @param done             是否完成下载
     * @param url              文件下载url
     * @param speed            文件下载速度
     */
    void progress(long totalBytes, long downloadProgress, boolean done, String url, long speed);

    /**
     * 下载完成
     *
     * @param file 下载保存到本地的File
     */
    void complete(String url, File file);

    /**
     * 删除下载
     */
    void delete(String url);

    /**
     * 取消下载
     */
    void cancel(String url);

    /**
     * 暂停下载
     */
    void pause(String url);

    /**
     * 下载失败
     *
     * @param url          下载失败的url
     * @param errorMessage 错误信息
     */
    void error(String url, String errorMessage);
}
