/*
 * Saves Bitmaps as JPEG files at quality 70, loads them back downscaled toward a 640-pixel width,
 * and converts a Bitmap's pixels into a planar YUV byte array. The three-argument save either
 * skips all checks when forced, or also rejects images whose top-left, centre and bottom-right
 * pixels are all black. The loader decodes twice: first the bounds only, then the pixels.
 */
package com.dalsalix.utils.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/***********************************************************************************************************
 *
 *      图片工具类
 *      1.存储图片到文件
 *      2.从文件读取图片
 */
public class BitmapUtils {

    /**
     * 将Bitmap压缩成JPEG编码，然后存储到文件
     */
    public static boolean saveBitmap(Bitmap curBitmap, String strFileName) {
        // Null or recycled bitmaps and empty paths return false before any file is created or
        // truncated.
        if (curBitmap == null || strFileName.isEmpty() || curBitmap.isRecycled()) {
            return false;
        }

        File fileImage = new File(strFileName);
        FileOutputStream out = null;
        boolean bRet = false;
        try {

            out = new FileOutputStream(fileImage);
            if (curBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
                out.flush();
            }
            out.close();
            // bRet becomes true once the stream closes, whether or not compress reported success;
            // only a FileNotFoundException or IOException leaves it false.
            bRet = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes again in case an exception skipped the close above; closing an already closed
            // FileOutputStream has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bRet;
    }

    /**
     * With force true the bitmap is written with no null, recycled or content checks; with false
     * the same checks as the two-argument form apply, plus a black-image test.
     */
    public static boolean saveBitmap(Bitmap curBitmap, String strFileName, boolean force) {
        if (force) {
            // 强制保存时不做任何检查
            File fileImage = new File(strFileName);
            FileOutputStream out = null;
            boolean bRet = false;
            try {

                out = new FileOutputStream(fileImage);
                if (curBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
                    out.flush();
                }
                out.close();
                bRet = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return bRet;
        } else {

            if (curBitmap == null || strFileName.isEmpty() || curBitmap.isRecycled()) {
                return false;
            }
            // 左上角、中心和右下角都是黑色时视为全黑图片，不保存
            if (curBitmap.getPixel(0, 0) == Color.BLACK
                    && curBitmap.getPixel(0, 0) == curBitmap.getPixel(curBitmap.getWidth() / 2, curBitmap.getHeight() / 2)
                    && curBitmap.getPixel(0, 0) == curBitmap.getPixel(curBitmap.getWidth() - 1, curBitmap.getHeight() - 1)) {
                // Example: for a 100x80 bitmap the samples are (0,0), (50,40) and (99,79); if all
                // three equal Color.BLACK, false is returned without touching the file.
                return false;
            }

            File fileImage = new File(strFileName);
            FileOutputStream out = null;
            boolean bRet = false;
            try {

                out = new FileOutputStream(fileImage);
                if (curBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
                    out.flush();
                }
                out.close();
                bRet = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return bRet;
        }
    }

    /**
     * 从文件中读取Bitmap，存储空间不够时可能会蹦溃
     */
    public static Bitmap getBitmapFromFile(String strFileName) {
        BitmapFactory.Options opts = new BitmapFactory.Options();

        // The first pass only fills outWidth and outHeight, so the full-size image is never
        // decoded.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(strFileName, opts);

        // The sample size is the width divided by 640, raised to at least 1 and lowered by one
        // when odd: 1920 gives 3 then 2, 2560 gives 4, and 500 gives 0 then 1.
        opts.inSampleSize = opts.outWidth / 640;

        if (opts.inSampleSize < 1) {
            opts.inSampleSize = 1;
        } else if (opts.inSampleSize % 2 == 1) {
            opts.inSampleSize--;
        }

        opts.inJustDecodeBounds = false;

        // The second pass decodes the pixels at that sample size; it returns null if the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(strFileName, opts);
    }

    /**
     * 将图片数据转换成YUV数据，Y平面之后依次为U平面和V平面
     * <p/>
     * Y = 0.299R + 0.587G + 0.114B
     * U = -0.1684R - 0.3316G + 0.5B + 128
     * V = 0.5R - 0.4187G - 0.083B + 128
     */
    public static byte[] convert2YuvData(Bitmap curBitmap) {
        int iWidth = curBitmap.getWidth();
        int iHeight = curBitmap.getHeight();
        // The buffer holds a full-size Y plane followed by U and V regions, each a quarter of that
        // size: a 4x2 bitmap gives 12 bytes, with Y at indexes 0-7.
        byte[] yuv = new byte[iWidth * iHeight * 3 / 2];
        int y, u, v;
        int red, green, blue;

        int iPos = 0;
        int iUIndex = 0, iVIndex = 0;
        for (int j = 0; j < iHeight; j++) {
            for (int i = 0; i < iWidth; i++) {

                int pixel = curBitmap.getPixel(i, j);

                // Casting to byte and then masking with 0xFF leaves each channel in the range
                // 0-255.
                red = (byte) (pixel >> 16) & 0xFF;
                green = (byte) (pixel >> 8) & 0xFF;
                blue = (byte) pixel & 0xff;

                y = (byte) (0.299 * red + 0.587 * green + 0.114 * blue);

                yuv[iPos + j * iWidth + i] = (byte) y;

                // Chroma is taken only on even rows; even columns feed U and odd columns feed V.
                // In the 4x2 example, U goes to bytes 8 and 9 from columns 0 and 2, and V goes to
                // bytes 10 and 11 from columns 1 and 3.
                if (j % 2 == 0) {
                    if (i % 2 == 0) {
                        u = (byte) (-0.1684 * red - 0.3316 * green + 0.5 * blue + 128);
                        yuv[iWidth * iHeight + iPos + iUIndex] = (byte) u;
                        iUIndex++;
                    } else {
                        v = (byte) (0.5 * red - 0.4187 * green - 0.083 * blue + 128);
                        yuv[iWidth * iHeight + iWidth * iHeight / 4 + iPos + iVIndex] = (byte) v;
                        iVIndex++;
                    }
                }
            }
        }
        return yuv;
    }
}
