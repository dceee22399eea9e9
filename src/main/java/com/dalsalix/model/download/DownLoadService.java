/*
 * Streams a file from a caller-given absolute URL without buffering it in memory. start is sent
 * verbatim as the RANGE header, so "bytes=1024-" resumes from byte 1024.
 */
package com.dalsalix.model.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {

  @Streaming
  @GET
  Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);

}
