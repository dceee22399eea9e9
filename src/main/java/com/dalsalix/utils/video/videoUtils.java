/*
 * Grabs a frame from the video at the given path or URI as a Bitmap, returning null if the source
 * cannot be set or read, and always releasing the retriever afterwards.
 */
package com.dalsalix.utils.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * 用于获取视频的缩略图
 */
public class videoUtils {
    public static Bitmap thumb(String uri){

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try
        {
            media.setDataSource(uri);
            Bitmap  bitmap = media.getFrameAtTime();

            return bitmap;
        }
        catch (Exception e) {
            return null;
        }
        finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }

    }

}
