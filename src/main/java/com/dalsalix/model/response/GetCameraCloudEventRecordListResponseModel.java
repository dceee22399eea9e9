/*
 * Describes one cloud event record through public fields: times, sizes, state, a thumbnail URL,
 * video segment URLs and snapshot URLs. Two helpers turn these URLs into local file names by way
 * of getFileName. The thumbnail name is cached on the first non-null result. Video names are
 * worked out again on each call.
 */
package com.dalsalix.model.response;

import android.net.Uri;

public class GetCameraCloudEventRecordListResponseModel {
    public String msgIndex;
    public long beginTime;
    public long endTime;
    public String eventIndex;
    public int type;
    public int state;
    public int width;
    public int height;
    public int ptsDuration;
    public long duration;
    public long eventTime;
    public String thumb;
    public String[] videoSegmentUrls;
    public String[] snapshortUrl;
    public String keyHashHex;

    private String thumbSaveLocalpath;
    /**
     * The result is cached only when it is non-null, so a null thumb or a name that yields null is
     * retried on the next call. Once cached, later changes to thumb are not reflected.
     */
    public String getThumbSaveLocalPath() {
        if (thumbSaveLocalpath == null) {
            if (thumb != null) {
                thumbSaveLocalpath = getFileName(thumb);
            }
        }
        return thumbSaveLocalpath;
    }
    private String videoSaveLocalpath;
    /**
     * The path is worked out for the given index on each call. An
     * out-of-range index returns null.
     */
    public String getVideoSaveLocalPath(int index) {
        String path = null;
        if (videoSegmentUrls != null && videoSegmentUrls.length>index) {
            path = getFileName(videoSegmentUrls[index]);
        }
        return path;
    }
    /**
     * Two URL forms are handled. If text contains "endpoint=" and "%2F", it is decoded first. It
     * is then split on "/", and the last segment is cut at the first "&". For example,
     * "h/x?endpoint=e%2Fclip.ts&sig=1" gives "clip.ts". Otherwise the text after the last "/" is
     * returned, such as "b.jpg" from "h/a/b.jpg", or "" for a trailing slash. Null is returned
     * only when there is no slash.
     */
    private String getFileName(String text) {
        String temp = "";
        if (text.contains("endpoint=")) {
            if (text.contains("%2F")) {
                text = Uri.decode(text);
            }
            String[] split = text.split("\\/");

            String[] videoInfo = split[split.length - 1].split("&");
            temp = videoInfo[0];
        } else {

            int pos = text.lastIndexOf("/");
            if (pos != -1) {
                temp = text.substring(pos + 1, text.length());
            } else {
                return null;
            }
        }
        return temp;
    }
}
