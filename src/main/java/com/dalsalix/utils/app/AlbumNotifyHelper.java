/*
 * Registers a finished image or video file with the system media store. Each public method fills a
 * ContentValues row from the file's name, path, size and capture time. It then hands the row to
 * insert, which writes it and also broadcasts a media-scan request for the file. A null context or
 * a file that does not exist makes both methods return without doing anything.
 */
package com.dalsalix.utils.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes a saved snapshot or recording visible in the system gallery.
 */
public class AlbumNotifyHelper {

    public static void insertImageToMediaStore(Context context, String filePath, long createTime) {
        File file = new File(filePath);
        if (context == null || !file.exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, filePath);
        // DATE_MODIFIED is in seconds while createTime is in milliseconds, hence the division; for
        // example 1700000000123 ms becomes 1700000000 s.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, createTime / 1000);
        // DATE_TAKEN is in milliseconds, so createTime goes in unchanged.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, createTime);
        // The path is lowercased first, so photo.PNG is tagged image/png; any other ending is
        // tagged image/jpeg.
        values.put(MediaStore.MediaColumns.MIME_TYPE, filePath.toLowerCase().endsWith("png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, file);
    }

    public static void insertVideoToMediaStore(Context context, String filePath, long createTime, long duration) {
        File file = new File(filePath);
        if (context == null || !file.exists()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, createTime / 1000);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, createTime);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // A zero or negative duration is left out, so the column stays unset rather than recording
        // a bogus length.
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, file);
    }

    private static void insert(Context context, Uri table, ContentValues values, File file) {
        ContentResolver resolver = context.getContentResolver();
        try {
            resolver.insert(table, values);
        } catch (Exception e) {
            // some providers refuse the DATA column; a media scan still picks the file up
            e.printStackTrace();
        }
        // Reached after every insert attempt, whether or not it threw, with a file URI built from
        // the File object.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
