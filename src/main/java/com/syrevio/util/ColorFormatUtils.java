/*
 * Converts a decoder's YUV 4:2:0 output buffer into planar layout in a caller's array: the full
 * luma plane, then a quarter-size U plane, then a quarter-size V plane. convertColorForamt picks a
 * converter by the MediaCodec color constant and otherwise copies the bytes unchanged. The target
 * array must hold at least width*height*3/2 bytes.
 */
package com.syrevio.util;

import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;

public class ColorFormatUtils {
    private static final String TAG = "ColorFormatUtils";

    /**
     * Luma is read with a relative get that moves the position past it; the chroma loop then reads
     * by absolute index from that position. Example for 4x2: frameSize 8, chroma bytes U0 V0 U1 V1
     * give data[8..9] = U0, U1 and data[10..11] = V0, V1.
     */
    public static void YUV420SemiPlanar_YUV420Planar(ByteBuffer buf, int width,int height, byte[] data){
        int frameSize = width * height;
        int qFrameSize = frameSize/4;
        int qFrame2Size = frameSize/2;
        int j=0, k=0;

        buf.get(data,0,frameSize);

        // de-interleave the chroma plane into two separate planes
        for(j=0;j<qFrame2Size;j+=2,k++){
            data[frameSize + k] = buf.get(buf.position() + j);
            data[frameSize + qFrameSize+k] = buf.get( buf.position() + j + 1);
        }
    }

    /**
     * Same walk as the semi-planar case, but the odd byte of each pair goes to the first plane and
     * the even byte to the second.
     */
    public static void YUV420PackedSemiPlanar_YUV420Planar(ByteBuffer buf, int width,int height, byte[] data){
        int frameSize = width * height;
        int qFrameSize = frameSize/4;
        int qFrame2Size = frameSize/2;
        int j=0, k=0;

        buf.get(data,0,frameSize);

        // de-interleave the chroma plane with the two components swapped
        for(j=0;j<qFrame2Size;j+=2,k++){
            data[frameSize + k] = buf.get(buf.position() + j + 1);
            data[frameSize + qFrameSize+k] = buf.get( buf.position() + j );
        }
    }

    /**
     * Chroma already sits in two planes, so each quarter plane is read into a temporary array and
     * copied to its slot; the relative gets move the position past the whole 3/2 frame.
     */
    public static void YUV420PackedPlanar_YUV420Planar(ByteBuffer buf, int width,int height, byte[] data){
        int frameSize = width * height;
        int qFrameSize = frameSize/4;

        buf.get(data,0,frameSize);

        byte[] tempu = new byte[qFrameSize];
        byte[] tempv = new byte[qFrameSize];

        buf.get(tempu,0,qFrameSize);
        System.arraycopy(tempu,0,data,frameSize,qFrameSize);

        buf.get(tempv,0,qFrameSize);
        System.arraycopy(tempv,0,data,frameSize+qFrameSize,qFrameSize);

    }


    /**
     * Every branch reads from the buffer's current position and fills decode_outbuf starting at
     * index 0.
     */
    public static void  convertColorForamt(int format, ByteBuffer buffer,int w,int h,byte[] decode_outbuf){


        if (format== MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
        {
            ColorFormatUtils.YUV420SemiPlanar_YUV420Planar(buffer,
                    w,h,decode_outbuf);
        }
        else if (format==MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar)
        {
            ColorFormatUtils.YUV420PackedSemiPlanar_YUV420Planar(buffer,
                    w,h,decode_outbuf);
        }
        else if (format==MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar)
        {
            ColorFormatUtils.YUV420PackedPlanar_YUV420Planar(buffer,
                    w,h,decode_outbuf);
        }
        else
        {
            // Any other format is copied as is, w*h*3/2 bytes.
            buffer.get(decode_outbuf,0,w * h * 3 / 2);
        }

    }


}
