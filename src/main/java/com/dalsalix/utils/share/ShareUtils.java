/*
 * Builds a share intent for the given paths and opens it in a system chooser. Paths whose file
 * does not exist are skipped. One file goes out as a single stream, several as a list. Each file
 * becomes a content URI from the FileProvider, or a file URI before Android 7. The MIME type
 * narrows to images or videos only when every file is one.
 */
package com.dalsalix.utils.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.dalsalix.bean.local.FileUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Opens the system share sheet for local files, through the app's FileProvider.
 */
public class ShareUtils {
    /**
     * Must match a provider authority declared in the manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.dalsalix.smarthome.fileProvider";

    public static void shareFiles(Context context, String[] paths) {
        if (context == null || paths == null || paths.length == 0) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        boolean allImages = true;
        boolean allVideos = true;
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            uris.add(getUri(context, file));
            allImages &= FileUtils.isImageFile(path);
            allVideos &= isVideoFile(path);
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(allImages ? "image/*" : allVideos ? "video/*" : "*/*");
        // Lets the receiving app read the content URIs it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static boolean isVideoFile(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/");
    }

    private static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
