/*
 * Decodes video chunks to YUV through an IMediaCodecDecoder and keeps the latest frame with its
 * size. Only the no-arg constructor sets avcDecoder, creating an H.265 decoder, and decode2Yuv and
 * realese both need it. decode2Yuv stores each new frame in yuvData, and getYuvData hands out a
 * copy of it. The Bitmap, snapshot and encrypted-data methods return null.
 */
package com.syrevio.util;

import android.graphics.Bitmap;

import java.io.File;

public class VideoPlayer2 {
    private static final String TAG = "VideoPlayer";
    IMediaCodecDecoder avcDecoder;

    public VideoPlayer2(boolean nvh264) {

    }

    public VideoPlayer2() {
        avcDecoder = new MediaCodecHevcDecoder();
    }


    /**
     * Formats up to size bytes from offset as uppercase hex pairs, each followed by a space; bytes
     * 0x1F, 0xA0 with size 2 give "1F A0 ". Null input gives null, and a size of 0 still yields
     * one byte when offset is in range.
     */
    static String getHex(byte[] raw, int offset, int size) {
        final String HEXES = "0123456789ABCDEF";
        if (raw == null) {
            return null;
        }
        final StringBuilder hex = new StringBuilder(2 * raw.length);


        int counter = 0;
        for (int i = offset; i < raw.length; i++) {
            byte b = raw[i];


            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F))).append(" ");
            counter++;
            if (counter >= size) {
                break;
            }
        }

        return hex.toString();
    }

    /**
     * outputData[0] is cleared first, so a call with no new frame reads 0. A new frame is copied
     * into yuvData, which is reallocated only when the length changes, and its size is taken from
     * outOffset[2] and outOffset[3]. With no new frame, the previous frame comes back, or null
     * before the first one.
     */
    public byte[] decode2Yuv(byte[] data, int startOffset, int[] outOffset, int[] outputData) {

        outputData[0] = 0;

        byte[] decodeYuv = avcDecoder.decode(data, outOffset, outputData);


        if (outputData[0] > 0 && decodeYuv != null) {

            if (yuvData == null || yuvData.length != decodeYuv.length) {
                yuvData = new byte[decodeYuv.length];
            }
            width = outOffset[2];
            height = outOffset[3];
            System.arraycopy(decodeYuv, 0, yuvData, 0, decodeYuv.length);
        }
        return yuvData;
    }


    public byte[] decode2YuvWithEncrypted(byte[] data, int startOffset, int[] outOffset, int[] outputData, byte[] mdk, byte[] iv, int subpacketSize) {
        return null;
    }

    public byte[] decryptData(byte[] data, int startOffset, int length, byte[] mdk, int mdkLength, byte[] iv, int subpacketSize) {
        return null;
    }


    public Bitmap decode(byte[] flvVideoData, int startOffset, int[] outputData) {
        return null;
    }

    public Bitmap decode(byte[] flvVideoData, int[] outputData) {
        return null;
    }


    public Bitmap decode2Bitmap(byte[] data, int startOffset, int[] outOffset, int[] outputData) {
        return null;
    }

    byte[] yuvData;

    public void recordVideo(File targetFile, boolean bDrop, boolean isHevc) {
        targetFile.getAbsolutePath();

    }

    /**
     * The decoder's released flag makes repeated calls do nothing.
     */
    public void realese() {
        avcDecoder.release();
    }

    /**
     * Prints the first len bytes as lowercase hex to standard output.
     */
    void printHex(byte[] data, int len) {
        for (int i = 0; i < len; i++) {
            System.out.printf("%02x ", data[i]);
        }
        System.out.println(" ");
    }

    /**
     * Returns a copy, so the caller's array is not changed when later decode2Yuv calls overwrite
     * yuvData.
     */
    public byte[] getYuvData() {
        if (yuvData != null) {
            byte[] yuvNew = new byte[yuvData.length];
            System.arraycopy(yuvData, 0, yuvNew, 0, yuvData.length);
            return yuvNew;
        }
        return null;
    }

    //返回宽度
    int width;
    //返回高度
    int height;
    public Bitmap snapShot(){
        return null;
    }
}
