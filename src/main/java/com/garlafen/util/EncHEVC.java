/*
 * Wraps an Android MediaCodec HEVC encoder that takes YUV420 planar frames and hands back encoded
 * buffers. At construction it scans the platform codec list for an HEVC encoder and picks a color
 * format that encoder accepts; setSize then fixes the plane offsets the converters use. After
 * start configures and starts the codec, each encode call rewrites the frame into the chosen
 * layout when that layout is not planar, then queues it. getOutputBuffer dequeues one result and
 * records its index, which releaseOutputBuffer returns to the codec; stop releases any held buffer
 * and the codec.
 */
package com.garlafen.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import com.tutk.IOTC.L;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class EncHEVC implements IEncoder {
	private static final String TAG = "EncAVC";


	MediaCodec mMediaCodec;
	MediaFormat mMediaformat;

	int mFrameRate = 15;
	/**
	 * 3 * 307200 gives 921600, which start passes to the codec as KEY_BIT_RATE.
	 */
	int mBitRate = 3 * 307200; // 每秒码率
	/**
	 * Zero means no HEVC encoder or acceptable format was found, and isSupport then reports false.
	 */
	int mColorFormat = 0;
	int mIFrameInterval = 2;

	int mWidth;
	int mHeight;

	boolean mSupport = false;
	boolean mIsStarted = false;

	/**
	 * Timeout in microseconds for both input and output dequeues, so each call waits at most 1 ms.
	 */
	final int TIMEOUT_USEC = 1000;


	/**
	 * Created on the first encode and reused by getOutputBuffer to receive offset, size and flags,
	 * so encode must run before getOutputBuffer.
	 */
	MediaCodec.BufferInfo mBufferInfo = null;

	/**
	 * Index of the output buffer last dequeued, or negative when none is held; releaseOutputBuffer
	 * returns it to the codec.
	 */
	int mOutputBufferIndex = -1;

	/**
	 * Layout of the callers' frames; any other chosen codec format makes encode convert each
	 * frame.
	 */
	int mDataSourceColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;


	public EncHEVC() {
			mColorFormat = getSupportColorFormat();
	}

	/**
	 * YUV420 格式 w * h * 3/2
	 */
	public void setSize(int w,int h) {
		mWidth = w;
		mHeight = h;
		// Offsets assume a Y plane followed by two quarter-size chroma planes; for 640x480, yLen
		// is 307200, y125 is 384000 and y025 is 76800.
		yLen =  w * h;
		y125 = yLen *5/4;
		y025 = w * h/4;
		width05 = w/2;
		width025 = w/4;
		height05 = h/2;
		
	}

	/**
	 * Calls the default constructor first so the color format probe runs before the rates are
	 * overridden.
	 */
	public EncHEVC(int bitRate, int frameRate, int iFrameInterval) {
		  this();
		  mBitRate = bitRate;
		  mFrameRate = frameRate;
		  mIFrameInterval = iFrameInterval;
		
	}

	@Override
	public boolean start() throws IOException {

		// Returns false without creating a codec when no format was found or setSize has not given
		// a width.
		if (!isSupport()) {
			return false;
		}
		if (mWidth == 0) {
			return false;
		}

		// A repeated start tears down the running codec so a new size and new rates take effect.
		if (mIsStarted) {
			stop();
		}

		mMediaformat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidth, mHeight);
		mMediaformat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
		mMediaformat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
		mMediaformat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);
	
		mMediaformat.setInteger(MediaFormat.KEY_COLOR_FORMAT,mColorFormat);

		// createEncoderByType can throw IOException, which propagates to the caller.
		mMediaCodec= MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
		try {
			mMediaCodec.configure(mMediaformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);


			mMediaCodec.start();
		} catch (RuntimeException e) {
			// On configure or start failure the codec is released and the exception rethrown,
			// leaving mIsStarted false.
			mMediaCodec.release();
			mMediaCodec = null;
			throw e;
		}
		mIsStarted = true;
		return true;

	}

	@Override
	public void stop() {
		// Any held output buffer belongs to this codec, so it is released before the codec is
		// stopped.
		releaseOutputBuffer();
		if(mMediaCodec != null) {
			mMediaCodec.stop();
			mMediaCodec.release();
			mMediaCodec = null;
		}
		mIsStarted = false; 
	}



	@Override
	public void encode(byte[] input, int length, int pts) {
		if (!mIsStarted) {
			return;
		}

		byte[] data = input;

		// The converted array is the shared scratch buffer, valid until the next conversion.
		if (mColorFormat != mDataSourceColorFormat) {
			data = transferColorFormat(data, length);
		}


		if (mBufferInfo == null) {
			mBufferInfo = new MediaCodec.BufferInfo();
		}


		// If no input buffer frees up within TIMEOUT_USEC, the frame is dropped without notice.
		int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
		if (inputBufferIndex >= 0) {
			ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
			inputBuffer.put(data, 0, length);
			mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length, pts, 0);
		}
	}
 
	@Override
	public ByteBuffer getOutputBuffer(int[] outputBufferIndex) {

		    // -999 marks that the codec was not queried, distinct from MediaCodec's own negative
		    // status codes.
		    outputBufferIndex[0] = -999;
		
			if (!mIsStarted) {
				return null ;
			}
			int decoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);

			// Stored even for negative statuses, which releaseOutputBuffer ignores.
			mOutputBufferIndex = decoderStatus;
			outputBufferIndex[0] = decoderStatus;

			if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
				return null ; 
			} else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				return null ;
			} else if (decoderStatus < 0) {
				return null ;
			
			} else { // decoderStatus >= 0
				ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(decoderStatus);

				// Codec config data is not returned, but its index stays recorded so the caller's
				// releaseOutputBuffer still hands it back.
				if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {

					L.d(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
					mBufferInfo.size = 0;

					return null;
				}

				// Empty buffers yield null while their index stays held; otherwise position and
				// limit frame exactly the encoded bytes.
				if (mBufferInfo.size <= 0) {
					return null;
				}
				((Buffer) outputBuffer).position(mBufferInfo.offset);
				((Buffer) outputBuffer).limit(mBufferInfo.offset + mBufferInfo.size);
				return outputBuffer;
			}

	}
	


	public void releaseOutputBuffer() {
		if (mOutputBufferIndex >= 0) {
			 // false returns the buffer for reuse without rendering it to a surface.
			 mMediaCodec.releaseOutputBuffer(mOutputBufferIndex, false);
			 mOutputBufferIndex = -1;
		}
	}


	/**
	 * 硬件编码,获取可用的颜色格式
	 */
	private int getSupportColorFormat() {
		int numCodecs;
		int colorFormat = 0;
		// Before Lollipop the scan is skipped and 0 is returned.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
		{
			MediaCodecList mediaCodecList = new MediaCodecList(0);
			MediaCodecInfo mediaCodecInfo = null;
			numCodecs = mediaCodecList.getCodecInfos().length;
			// Stops at the first encoder that lists HEVC; later encoders are not considered.
			for (int i = 0; i < numCodecs && mediaCodecInfo == null; i++) {
				MediaCodecInfo info = mediaCodecList.getCodecInfos()[i];
				if (info.isEncoder()) {
					boolean isFound = false;
					for (String type : info.getSupportedTypes()) {
						if (type.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
							isFound = true;
							break;
						}
					}
					if (!isFound) continue;
					mediaCodecInfo = info;
				}
			}
			if (mediaCodecInfo == null) {
				return colorFormat;
			}
			// Find a color profile that the codec supports
			MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo
					.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC);

			// Tiers are tried in order: planar, which needs no conversion, then semi-planar and
			// packed variants, then 411, then flexible; within a tier the codec's own order
			// decides.
			for (int i = 0; i < capabilities.colorFormats.length; i++) {
				if(capabilities.colorFormats[i] == (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar)){
					L.e("AvcEncoder", "supported color format::%d",
							capabilities.colorFormats[i]);
					return capabilities.colorFormats[i];
				}
			}

			for (int i = 0; i < capabilities.colorFormats.length; i++) {
				if(capabilities.colorFormats[i] == (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
						|| capabilities.colorFormats[i] == (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar)
						|| capabilities.colorFormats[i] == (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar))
				{
					L.e("AvcEncoder", "supported color format::%d",
							capabilities.colorFormats[i]);
					return capabilities.colorFormats[i];
				}
			}

			for (int i = 0; i < capabilities.colorFormats.length; i++) {
				if(capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar
						|| capabilities.colorFormats[i] == (MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar))
				{
					L.e("AvcEncoder", "supported color format::%d",
							capabilities.colorFormats[i]);
					return capabilities.colorFormats[i];
				}
			}

			for (int i = 0; i < capabilities.colorFormats.length;i++) {
				if(capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
				{
					L.e("AvcEncoder", "supported color format::%d",
							capabilities.colorFormats[i]);
					return capabilities.colorFormats[i];
				}
			}
		}
		return colorFormat;
	}


	@Override
	public boolean isSupport() {
         return mColorFormat > 0 ? true : false;

	}


	//to 420sp
	byte[] yuv420data;
	int yLen;
	int y125;
	int y025;
	int width05;
	int width025;
	int height05;
	/**
	 * Keeps Y and interleaves the two chroma planes, first plane first; for w=4, h=2 the bytes
	 * after Y are input[8], input[10], input[9], input[11].
	 */
	private byte[] yuv420pTo420sp(byte[] input) {
		if (input == null) {
			return null;
		}

		byte[] result = yuv420data;
		
		System.arraycopy(input,0, result,0,yLen);
		
		for (int i = 0; i < y025; ++i) {
			result[yLen + i * 2] = input[i + yLen];
			result[yLen + i * 2 + 1] = input[y125 + i];
		}
		return result;
	}


	/**
	 * Same interleave as yuv420pTo420sp, but the second chroma plane leads each pair.
	 */
	private byte[] yuv420pToYUV420PackedSemiPlanar(byte[] input) {
		if (input == null) {
			return null;
		}

		byte[] result = yuv420data;
		
		System.arraycopy(input,0, result,0,yLen);
		
		for (int i = 0; i < y025; ++i) {
			result[yLen + i * 2] = input[y125 + i];
			result[yLen + i * 2 + 1] = input[yLen + i];
		}
		return result;
	}



	/**
	 * Swaps the two chroma planes: the first moves to y125, the second to yLen.
	 */
	private byte[] yuv420pToYUV420PackedPlanar(byte[] input) {
		if (input == null) {
			return null;
		}
		
		byte[] result = yuv420data;
		
		System.arraycopy(input, 0, result, 0, yLen);
		System.arraycopy(input, yLen, result, y125, y025);
		System.arraycopy(input, y125, result, yLen, y025);
		return result;

	}


	/**
	 * Runs height05 rows of width025 steps; each step reads input[yhIndex] and input[yhIndex + 1]
	 * from the first chroma plane and the same offsets plus y025 from the second, writing each
	 * pair width025 apart.
	 */
	private byte[] yuv420pToYuv411(byte[] input) {
		if (input == null) {
			return null;
		}
	
		byte[] result = yuv420data;

		System.arraycopy(input, 0, result, 0, yLen);

		
		for(int yhIndex = yLen,i =0,j=0;j<height05;j++){
			for(int k=0;k<width05;k+=2){
				result[yLen + i] = input[yhIndex];
				result[yLen + i + width025] = input[yhIndex + 1];
				result[y125 + i] = input[y025 + yhIndex];
				result[y125 + i + width025] = input[y025 + yhIndex + 1];
				++yhIndex;
				++i;
			}
		}
		return result;
	}

	/**
	 * Same loop as yuv420pToYuv411 with the two chroma planes swapped in the output.
	 */
	private byte[] yuv420pToYuv411Packed(byte[] input) {
		if (input == null) {
			return null;
		}
		
		byte[] result = yuv420data;

		System.arraycopy(input, 0, result, 0, yLen);
		
		for(int yhIndex = yLen,i =0,j=0;j<height05;j++){
			for(int k=0;k<width05;k+=2){
				result[yLen + i] = input[y025 + yhIndex];
				result[yLen + i + width025 ] =  input[y025 + yhIndex+1];
				result[y125 + i] =  input[yhIndex];
				++yhIndex;
				result[y125 + i + width025] = input[yhIndex];
				++i;
			}
		}
		return result;
	}

	
	
	private byte[] transferColorFormat(byte[] input,int length) {

		// Reallocated only when the frame length changes; the converters write up to yLen * 3/2
		// bytes, so length must be at least that.
		if(yuv420data == null || yuv420data.length != length){
			yuv420data = new byte[length];
		}

		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
		{
			// Formats without a case, such as flexible, pass the frame through unchanged.
			switch (mColorFormat) {
			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
				input = yuv420pTo420sp(input);
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
				input = yuv420pToYUV420PackedPlanar(input);
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar:
				input = yuv420pToYuv411(input);
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar:
				input = yuv420pToYuv411Packed(input);
				break;

			case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
				input = yuv420pToYUV420PackedSemiPlanar(input);
				break;

			default:
				break;
			}
		}

		return input;
	}



	public int getmFrameRate() {
		return mFrameRate;
	}


	public void setmFrameRate(int mFrameRate) {
		this.mFrameRate = mFrameRate;
	}


	public int getmBitRate() {
		return mBitRate;
	}


	public void setmBitRate(int mBitRate) {
		this.mBitRate = mBitRate;
	}


	public int getmIFrameInterval() {
		return mIFrameInterval;
	}


	public void setmIFrameInterval(int mIFrameInterval) {
		this.mIFrameInterval = mIFrameInterval;
	}


	public int getWidth() {
		return mWidth;
	}


	public int getHeight() {
		return mHeight;
	}




	@Override
	public MediaFormat getOutputFormat() {
		// Null before start or after stop.
		if(mMediaCodec != null) {
			return mMediaCodec.getOutputFormat();
		}
		return null;
	}


	@Override
	public MediaCodec.BufferInfo getBufferInfo() {
		// Null until the first encode; afterwards it describes the buffer last dequeued.
		return mBufferInfo;
	}

}
