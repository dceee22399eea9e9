/*
 * Opens the stored video string in whatever app handles video, by starting an ACTION_VIEW intent
 * from the application context. On API 24 (N) and later, a string without "http" is wrapped as a
 * FileProvider content URI with read permission granted. Older releases parse the string as it is.
 * Runtime failures, such as no app handling the intent, are caught and dropped, so callers get no
 * signal that playback failed.
 */
package com.dalsalix.component;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dalsalix.app.App;

import java.io.File;

public class VideoPlayer {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoPlayer() {
    }

    public VideoPlayer(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void playVideoBySystemPlayer() {
        // With no URL set, the call returns without doing anything.
        if (videoUrl == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                playVideoInAndroid7();
            } else {
                playVideo();
            }
        } catch (RuntimeException localRuntimeException) {
        }
    }

    private void playVideoInAndroid7() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // setFlags replaces all earlier flags, so the task flags after it must go through addFlags
        // or the read grant would be lost.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is required because an application context, not an Activity, starts the player;
        // CLEAR_TASK also empties the task it launches into.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (videoUrl.indexOf("http") != -1) uri = Uri.parse(videoUrl);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the authority has no matching
            // provider or the file lies outside its configured paths; the caller's catch absorbs
            // it.
            uri = FileProvider.getUriForFile(App.getContext(),
                    "com.dalsalix.smarthome.fileProvider",
                    new File(videoUrl));
        } else uri = Uri.parse(videoUrl);
        intent.setDataAndType(uri, "video/*");
        App.getContext().startActivity(intent);
    }

    private void playVideo() {
        Intent localIntent;
        (localIntent = new Intent("android.intent.action.VIEW")).addFlags(268435456);
        localIntent.setDataAndType(Uri.parse(videoUrl), "video/*");
        App.getContext().startActivity(localIntent);
    }

    // -----------------------------------------------------  云视频播放器  -------------------------------------------------------------
    public void playCloudVideo() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                playCloudVideoInAndroid7();
            } else {
                playCloudVideoRecording();
            }
        } catch (Exception ex) {
        }
    }

    private void playCloudVideoInAndroid7() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Unlike playVideoInAndroid7, no CLEAR_TASK is added, so launching the cloud player does
        // not wipe the target task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (videoUrl.indexOf("http") != -1) uri = Uri.parse(videoUrl);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(App.getContext(),
                    "com.dalsalix.smarthome.fileProvider",
                    new File(videoUrl));
        } else uri = Uri.parse(videoUrl);
        intent.setDataAndType(uri, "video/*");
        App.getContext().startActivity(intent);
    }

    private void playCloudVideoRecording() {
        Intent localIntent;
        (localIntent = new Intent("android.intent.action.VIEW")).addFlags(268435456);
        localIntent.setDataAndType(Uri.parse(videoUrl), "video/*");
        App.getContext().startActivity(localIntent);
    }
}
