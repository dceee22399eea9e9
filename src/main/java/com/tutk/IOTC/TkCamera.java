/*
 * Manages one peer-to-peer session to a camera and, for each channel, worker threads that log in,
 * exchange control messages, receive, decode and play video and audio, send microphone audio,
 * record MP4 files, replay or package cloud files and read RDT data. connect() starts the notify,
 * connect and status threads. The connect thread sets mSid and wakes the others, and
 * ThreadStartDev's login sets a channel's AV index, which wakes that channel's receive threads.
 * Receive threads fill per-channel frame queues that decode threads drain into listeners,
 * callbacks and the record queue. Call init() first, then connect() and startChannel() before the
 * media start methods.
 */
package com.tutk.IOTC;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cloud.CloudFile;
import com.syrevio.util.DecADPCM;
import com.syrevio.util.DecEncG711;
import com.syrevio.util.DecG726;
import com.syrevio.util.DecMp3;
import com.syrevio.util.DecSpeex;
import com.syrevio.util.VideoPlayer;
import com.garlafen.util.EncADPCM;
import com.garlafen.util.EncG726;
import com.garlafen.util.EncSpeex;
import com.misc.RefInteger;
import com.milelia.util.Mp4Muxer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Channel lifecycle methods (connect, disconnect, startChannel, stopChannel, and the cloud and RDT
 * start and stop methods) lock this instance, while the talk, snapshot and recording methods lock
 * mAVChannels instead.
 */
public class TkCamera extends BaseTkCamera {
	private static final String   TAG                      = "IOTCamera";

	public static final int       DEFAULT_AV_CHANNEL       = 0;

	/**
	 * Passed to avInitialize by init() as its limit and read nowhere else, so it matters only
	 * before the SDK is first initialised or after uninit().
	 */
	private static int            sDefaultMaxCameraLimit   = 64;
	/**
	 * Guards the process-wide SDK setup: init() does nothing once it is true and uninit() does
	 * nothing while it is false. Both methods are static synchronized, so they cannot interleave.
	 */
	private static boolean        sSdkInited               = false;

	// connect
	private TkCamera.ThreadConnectDev mThreadConnectDev         = null;
	/**
	 * Session-level threads, created by connect() only when null and cleared by disconnect(). A
	 * finished thread object stays referenced, so connect() will not restart it until disconnect()
	 * has run.
	 */
	private TkCamera.ThreadCheckDevStatus        mThreadChkDevStatus        = null;

	/**
	 * Talk thread shared by all channels of this camera: startTalk creates it only when null, and
	 * stop() for any channel ends it.
	 */
	private TkCamera.ThreadSendAudio mThreadSendAudio = null;
	/**
	 * Posts connection-state changes to listeners on its own Looper thread. connect() creates it
	 * first because ThreadConnectDev waits until it is ready.
	 */
	private TkCamera.ThreadIOTCNotify mThreadIOTCNotify = null;
	/**
	 * Static, so counts from every camera's decode threads add together. The first is zeroed by a
	 * receive thread whenever its channel's flowInfoInterval elapses; the second is only
	 * incremented in this class.
	 */
	public static int   nFlow_total_FPS_count = 0;
	public static int nFlow_total_FPS_count_noClear = 0;
	/**
	 * Payload of the start and stop stream control messages, sent as four little-endian bytes. It
	 * is private and no method here assigns it, so it stays 0.
	 */
	private int                  mCamIndex                = 0;
	/**
	 * Shared by all decode-audio threads of this camera: only the thread whose audioDev_init
	 * succeeds owns the AudioTrack and releases it through audioDev_stop.
	 */
	private boolean              mInitAudio               = false;
	private AudioTrack           mAudioTrack              = null;
	/**
	 * Filled by IOTC_Session_Check_Ex in ThreadCheckDevStatus, which replaces the instance when it
	 * starts, so a reference taken from getStSInfo before then stops receiving updates.
	 */
	St_SInfoEx stSInfo = new St_SInfoEx();

	/**
	 * When non-null, ThreadSendAudio also hands each encoded ADPCM talk frame to it.
	 */
	AVIGeneratorH mAVIRecorder = null;


	/**
	 * IOTC session id, -1 while no session is open. Every worker thread reads it and waits while
	 * it is negative; only ThreadConnectDev sets it, and only disconnect() closes it and puts it
	 * back to -1.
	 */
	private int                  mSid                     = -1;
	/**
	 * Frame counters bumped by the decode and receive threads and zeroed together by
	 * ThreadDecodeVideo once more than 60000 ms have passed since its last reset.
	 */
	private volatile int nDispFrmPreSec;
	private volatile int nRecvFrmPreSec;

	/**
	 * Channels of this camera, including pseudo channel 999 used for cloud files. The synchronized
	 * wrapper makes single calls atomic; loops that need a stable view hold
	 * synchronized(mAVChannels).
	 */
	protected List<AVChannel> mAVChannels =  Collections.synchronizedList(new Vector<AVChannel>());

	/**
	 * Seconds ThreadConnectDev keeps retrying before it reports state 3; the default 30 puts the
	 * deadline 30000 ms after the thread starts.
	 */
	private int connectTimeout = 30;

	/**
	 * Only stores the uid and password; no SDK call happens until connect().
	 */
	public TkCamera(String uid, String pwd) {
		L.d(TAG, "Create Camera %s", uid);

		this.uid = uid;
		this.password = pwd;
	}

	public St_SInfoEx getStSInfo() {
		return stSInfo;
	}

	/**
	 * Also pushes the new password into every existing channel, so its next avClientStartEx login
	 * in ThreadStartDev uses it; channels created later take it from this.password in
	 * startChannel.
	 */
	@Override
	public void setPassword(String password) {
		super.setPassword(password);
		for (int i = 0; i < mAVChannels.size(); i++)
			mAVChannels.get(i).mViewPwd = password;
	}

	/**
	 * Channel 0 carries the session state: it is cached in connectState and posted only when it
	 * changes, so calling (0, 1) twice posts once. Other channels post on every call. Without a
	 * notify thread, as before connect() or after disconnect(), channel 0 still updates
	 * connectState but no listener hears of it.
	 */
	public void setConnectState(int channel, int conn_state)
	{
		if( 0 == channel)
		{
			if (conn_state != connectState){
				connectState = conn_state;
				//传递到回调
				if(null != mThreadIOTCNotify)
					mThreadIOTCNotify.notifyState(channel, conn_state);
			}
		}
		else
		{
			if(null != mThreadIOTCNotify)
				mThreadIOTCNotify.notifyState(channel, conn_state);
		}
	}

	/**
	 * Runs on the calling ThreadRecvIOCtrl, so a slow listener holds back reception of later
	 * control messages for that channel.
	 */
	public void onReceiveIOTCData(int channel, int channelID,byte[] data) {
		synchronized (mIOTCListeners) {
			for (int i = 0; i < mIOTCListeners.size(); i++) {
				mIOTCListeners.get(i).receiveIOCtrlData(this, channel, channelID, data);
			}
		}
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	/**
	 * Read by ThreadConnectDev only when it starts, so a change takes effect on the next
	 * connect().
	 */
	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	/**
	 * The UDP port comes from the clock: milliseconds mod 10000 plus 10000, so it lies in
	 * 10000..19999; a clock ending in 4567 gives 14567. The first negative IOTC or AV result is
	 * returned and leaves sSdkInited false, so a later call retries. The RDT result is only
	 * logged.
	 */
	public static synchronized int init() {
		int ret = 0;
		if( !sSdkInited ) {
			int UDPport = (int) (System.currentTimeMillis() % 10000 + 10000);
			IOTCAPIs.IOTC_Setup_Session_Alive_Timeout(30);
			ret = IOTCAPIs.IOTC_Initialize2(UDPport);
			L.i(TAG, "IOTC_Initialize2() returns %d", ret);
			if (ret < 0) return ret;
			ret = AVAPIs.avInitialize(sDefaultMaxCameraLimit);
			L.i(TAG, "avInitialize() = %d", ret);
			L.i(TAG, "RDT_Initialize() = %d", RDTAPIs.RDT_Initialize());
			if( ret < 0 )
				return ret;
			sSdkInited = true;
		}
		return ret;
	}

	/**
	 * Tears down AV, then IOTC, then RDT, and returns the RDT result; a second call without a new
	 * init() returns 0.
	 */
	public static synchronized int uninit() {
		int ret = 0;
		if( sSdkInited ) {
			ret = AVAPIs.avDeInitialize();
			L.i(TAG, "avDeInitialize() returns %d", ret);

			IOTCAPIs.IOTC_DeInitialize();
			ret = RDTAPIs.RDT_DeInitialize();
			L.i(TAG, "IOTC_DeInitialize() returns %d", ret);

			sSdkInited = false;
		}
		return ret;
	}


	/**
	 * Each thread is created only if its field is null, so a repeated connect() does not duplicate
	 * them. The notify thread starts first because ThreadConnectDev waits until its Handler
	 * exists.
	 */
	@Override
	public void connect() {
		L.i(TAG, "%s  wait locker connect", this.uid);
		synchronized (this) {
			super.connect();
			//start thread notify
			if( null == mThreadIOTCNotify) {
				mThreadIOTCNotify = new ThreadIOTCNotify();
				mThreadIOTCNotify.startThread();
			}

			// thread_ConnectDev
			if( null == mThreadConnectDev) {
				mThreadConnectDev = new ThreadConnectDev();
				mThreadConnectDev.startThread();
			}

			// thread_ChkDevStatus
			if( null == mThreadChkDevStatus) {
				mThreadChkDevStatus = new ThreadCheckDevStatus();
				mThreadChkDevStatus.startThread();
			}
		}
		L.i(TAG, "%s  release locker connect", this.uid);
	}

	/**
	 * Order matters: the state 0 post goes out while the notify thread still runs, channels are
	 * stopped (blocking until their threads exit) before the session threads, and the session is
	 * closed last so no thread still uses mSid.
	 */
	@Override
	public void disconnect() {
		L.i(TAG, "%s wait locker disconnect 关闭此连接，清除相关通道，关闭会话", this.uid);
		synchronized (this) {
			super.disconnect();
			setConnectState(0, 0);
			// stop() blocks until that channel's threads finish and releases its AV index.
			for (AVChannel avChannel : mAVChannels)
				stop(avChannel);
			mAVChannels.clear();

			//关闭所有的线程
			if (this.mThreadChkDevStatus != null) this.mThreadChkDevStatus.stopThread();


			// Stopping ThreadConnectDev also cancels an in-progress connect through
			// IOTC_Connect_Stop_BySID.
			if (this.mThreadConnectDev != null) this.mThreadConnectDev.stopThread();
			if (mThreadIOTCNotify != null) mThreadIOTCNotify.stopThread();

			//等待所有线程结束
			if (this.mThreadChkDevStatus != null) this.mThreadChkDevStatus.waitFinish();
			// The notify thread is not waited for: stopThread quits its Looper and the field is
			// simply dropped below.
			if (this.mThreadConnectDev != null) this.mThreadConnectDev.waitFinish();

			//置为空
			this.mThreadIOTCNotify = null;
			this.mThreadChkDevStatus = null;

			this.mThreadConnectDev = null;

			// mSid is closed only after the threads that read it have finished, then set to -1 so
			// a later connect() starts with no session.
			if (this.mSid >= 0) {
				IOTCAPIs.IOTC_Session_Close(this.mSid);
				L.i(TAG, "%s IOTC_Session_Close(nSID = %s)", this.uid, this.mSid);
				this.mSid = -1;
			}
		}
		L.i(TAG, "%s release locker disconnect 关闭此连接，清除相关通道，关闭会话", this.uid);
	}

	/**
	 * A new channel logs in with account admin and the current password. For an existing channel
	 * only the control threads whose fields are null are recreated, so calling it twice starts
	 * nothing twice.
	 */
	@Override
	 public void startChannel(int channel) {
		 L.i(TAG, "%s wait locker startChannel", this.uid);
		 synchronized( this ) {
			 super.startChannel(channel);
			 AVChannel av = getChannelById(channel);
			 if( av == null) {
				 L.i(TAG, "%s startChannel 摄像机启动", this.uid);
				 av = new AVChannel(channel, "admin", this.password);
				 this.mAVChannels.add(av);

				 // ThreadStartDev waits for the session. When its login succeeds, setAVIndex wakes
				 // the two IO control threads created just below.
				 av.threadStartDev = new TkCamera.ThreadStartDev(av);
				 av.threadStartDev.startThread();

				 av.threadRecvIOCtrl = new TkCamera.ThreadRecvIOCtrl(av);
				 av.threadRecvIOCtrl.startThread();

				 av.threadSendIOCtrl = new TkCamera.ThreadSendIOCtrl(av);
				 av.threadSendIOCtrl.startThread();

			 } else {
				 if( av.threadStartDev == null ) {
					 av.threadStartDev = new TkCamera.ThreadStartDev(av);
					 av.threadStartDev.startThread();
				 }

				 if( av.threadRecvIOCtrl == null ) {
					 av.threadRecvIOCtrl = new TkCamera.ThreadRecvIOCtrl(av);
					 av.threadRecvIOCtrl.startThread();
				 }

				 if( av.threadSendIOCtrl == null ) {
					 av.threadSendIOCtrl = new TkCamera.ThreadSendIOCtrl(av);
					 av.threadSendIOCtrl.startThread();
				 }
			 }
		 }
		 L.i(TAG, "%s release locker startChannel", this.uid);
	 }

	/**
	 * Finds the first matching channel, stops it and waits for its threads, then removes it; an
	 * unknown channel is ignored.
	 */
	@Override
	public void stopChannel(int channel) {
		L.i(TAG, "%s wait locker stopChannel", this.uid);
		synchronized (this) {
			super.stopChannel(channel);
			L.i(TAG, "%s get locker stopChannel", this.uid);
			L.i(TAG, "%s stop 关闭该通道", this.uid);
			int position = -1;
			for (int i = 0; i < mAVChannels.size(); i++) {
				AVChannel av = mAVChannels.get(i);
				if (av.getChannel() == channel) {
					position = i;
					stop(av);
					break;
				}
			}
			if (position >= 0) {
				mAVChannels.remove(position);
			}
		}
		L.i(TAG, "%s release locker stopChannel", this.uid);
	}

	 /**
	  * Signals the talk thread and every channel thread first, so they wind down in parallel, then
	  * waits for them. Queues are cleared and thread fields nulled only after the waits, and
	  * avClientStop runs last so no thread still reads the AV index it frees. Because the talk
	  * thread is shared, stopping any channel ends talk.
	  */
	 private void stop(AVChannel av) {
		 if( null != mThreadSendAudio) {
			 mThreadSendAudio.stopThread();
		 }
		 // av.stop() runs each thread's stopThread, which for the login and send threads also
		 // calls avClientExit and avSendIOCtrlExit.
		 av.stop();
		 if (av.getAVIndex() >= 0){
			 AVAPIs.avClientCleanLocalBuf(av.getAVIndex());
			 L.i(TAG, "avClientCleanLocalBuf(avIndex = %d)", av.getAVIndex());
		 }
		 //等待结束
		 if( null != mThreadSendAudio) {
			 mThreadSendAudio.waitFinish();
		 }
		 av.waitStopped();
		 av.RecordFrameQueue.removeAll();
		 av.AudioFrameQueue.removeAll();
		 av.VideoFrameQueue.removeAll();
		 av.IOCtrlQueue.removeAll();

		 av.threadStartDev = null;
		 av.threadSendIOCtrl = null;
		 av.threadRecvIOCtrl = null;
		 av.threadRecvVideo = null;
		 av.threadRecvAudio = null;
		 av.threadDecVideo = null;
		 av.threadDecAudio = null;
		 av.threadRecording = null;
		 av.threadReceiveRdtData = null;
		 mThreadSendAudio = null;
		 // setAVIndex(-1) wakes no thread, since waking only happens for a non-negative index.
		 if (av.getAVIndex() >= 0) {
			 AVAPIs.avClientStop(av.getAVIndex());
			 L.i(TAG, "avClientStop(avIndex = %d)", av.getAVIndex());
			 av.setAVIndex(-1);
		 }
	 }

	 /**
	  * Linear search; returns null when no channel has that number.
	  */
	 private AVChannel getChannelById(int channel) {
		 AVChannel av = null;

		 for (int i = 0; i < mAVChannels.size(); i++) {
			 av = mAVChannels.get(i);
			 if (av.getChannel() == channel) {
				 break;
			 } else {
				 av = null;
			 }
		 }
		 return av;
	 }

	 /**
	  * Only queues the message. ThreadSendIOCtrl sends it once the session and AV index are valid,
	  * so messages queued before login go out after it. An unknown channel drops the message
	  * silently.
	  */
	 public void sendIOCtrl(int channel, int ioCtrlType, byte[] ioCtrlBuf) {
		 AVChannel av = getChannelById(channel);
		 if (av != null)
		 {
			 av.IOCtrlQueue.Enqueue(ioCtrlType, ioCtrlBuf);
			 // Wakes the sender only if it is idle in sleep(); a busy sender finds the message on
			 // its next loop.
			 if (av.threadSendIOCtrl != null && av.threadSendIOCtrl.isSleeping())
				 av.threadSendIOCtrl.wakeUp();
		 }
	 }

	 /**
	  * Aborts the send in progress only when it is of the given type and has run more than 3000
	  * ms. A waitTime of 3500 calls avSendIOCtrlExit, 2000 does nothing, and an idle sender
	  * reports 0.
	  */
	 public void cancelSendIOCtl(int channel, int ioType)
	 {
		 AVChannel av = getChannelById(channel);
		 if (av != null)
		 {
			 if( null != av.threadSendIOCtrl){
				 if( av.mAVIndex >= 0 && av.threadSendIOCtrl.getSendIOCtlType() == ioType  && av.threadSendIOCtrl.waitTime() > 3000 )
				 {
					 AVAPIs.avSendIOCtrlExit(av.mAVIndex);
				 }
			 }
		 }
	 }

	 /**
	  * build 1 selects stereo and databit 1 selects 16-bit; anything else gives mono and 8-bit.
	  * Returns false if the AudioTrack is already set up, if the minimum buffer size is an error,
	  * or if the AudioTrack constructor rejects the arguments; true means this caller now owns the
	  * track.
	  */
	 private boolean audioDev_init(int sr, int build, int databit, int codec_id) {

		 L.i(TAG, "%s audioDev_init 初始化音频解码器", this.uid);

		 if (false == this.mInitAudio) {
			 int channelConfig = (build == 1)? AudioFormat.CHANNEL_CONFIGURATION_STEREO
											 : AudioFormat.CHANNEL_CONFIGURATION_MONO;
			 int audioFormat = (databit == 1)? AudioFormat.ENCODING_PCM_16BIT 
											 : AudioFormat.ENCODING_PCM_8BIT;

			 int minBufferSize = AudioTrack.getMinBufferSize(sr, channelConfig, audioFormat);
			 // getMinBufferSize returns an error code instead of a size for unsupported
			 // combinations, and a track built with it would fail.
			 if( minBufferSize == AudioTrack.ERROR_BAD_VALUE || minBufferSize == AudioTrack.ERROR  ) {
				 return false;
			 }

			 try {
				 this.mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
												   sr,
												   channelConfig,
												   audioFormat,
												   minBufferSize,
												   AudioTrack.MODE_STREAM);

				 L.i(TAG, "init AudioTrack with SampleRate: %d %dbit %s",
					 sr, (databit == 1)? 16 : 8, (build == 1)? "Stereo" : "Mono");

			 } catch (IllegalArgumentException e) {
				 e.printStackTrace();
				 return false;
			 }

			 // Codec ids follow the inline names. ADPCM and PCM both reset the ADPCM decoder, and
			 // G711 (138) needs no decoder setup here.
			 if( codec_id == 141 ) { /* SPEEX */
				 DecSpeex.InitDecoder(sr);
			 } else if (codec_id == 142) { /* MP3 */
				 DecMp3.InitDecoder(sr, (databit == 1)? 16 : 8);
			 } else if (codec_id == 139 ||
					 codec_id == 140) { /* ADPCM / PCM */
				 DecADPCM.ResetDecoder();
			 } else if( codec_id == 143){ /* G726 */
				 DecG726.stateCreate((byte)0, (byte)2);
			 }

			 this.mAudioTrack.setStereoVolume(1.0f, 1.0f);
			 this.mAudioTrack.play();

			 // Set last, so a failed attempt leaves mInitAudio false and another thread can try
			 // again.
			 this.mInitAudio = true;
			 return true;
		 }
		 return false;
	 }

	 /**
	  * Only codecs with allocated decoder state are released here; ADPCM, PCM and G711 need no
	  * uninit.
	  */
	 private void audioDev_stop(int nCodecId) {

		 L.i(TAG, "%s audioDev_stop 释放相关音频解码器", this.uid);

		 if (true == this.mInitAudio) {
			 if (null != this.mAudioTrack) {
				 this.mAudioTrack.stop();
				 this.mAudioTrack.release();
				 this.mAudioTrack = null;
			 }

			 if( nCodecId == 141 ) { /* SPEEX */
				 DecSpeex.UninitDecoder();
			 } else if (nCodecId == 142) { /* MP3 */
				 DecMp3.UninitDecoder();
			 } else if( nCodecId == 143){ /* G726 */
				 DecG726.stateDestroy();
			 }
			 this.mInitAudio = false;
		 }
	 }

	 /**
	  * Starts receive and decode threads for the channel if they are not running. The queue is
	  * cleared only when a new receive thread is created, so stale frames are not decoded. An
	  * unknown channel is ignored.
	  */
	 @Override
	 public void startVideo(int channel) {
		 super.startVideo(channel);

		 for(int i= 0; i < mAVChannels.size(); i++) {
			 AVChannel av = mAVChannels.get(i);

			 if( channel != av.getChannel() ) {
				 continue;
			 }

			 if( av.threadRecvVideo == null ) {
				 av.VideoFrameQueue.removeAll();
				 av.threadRecvVideo = new ThreadRecvVideo(av);
				 av.threadRecvVideo.startThread();
			 }

			 if( av.threadDecVideo == null ) {
				 av.threadDecVideo = new ThreadDecodeVideo(av);
				 av.threadDecVideo.startThread();
			 }
			 break;
		 }
	 }

	 /**
	  * All three threads are signalled before any is waited for, so they stop in parallel;
	  * ThreadRecvVideo.stopThread also sends the stop stream message. Queues are emptied between
	  * signalling and waiting so no stale frame reaches a later start.
	  */
	 @Override
	public void stopVideo(int channel) {
		super.stopVideo(channel);
		L.i(TAG, "%s stopShow 结束视频数据接收线程", this.uid);
		for( int i = 0; i < mAVChannels.size(); i++ ) {
			AVChannel av = mAVChannels.get(i);

			if( channel != av.getChannel() ) {
				continue;
			}

			if (av.threadRecording != null) {
				av.threadRecording.stopThread();
			}
			L.i(TAG, "%s stopShow 结束threadRecording", this.uid);

			if( av.threadRecvVideo != null ) {
				av.threadRecvVideo.stopThread();
			}
			L.i(TAG, "%s stopShow 结束threadRecvVideo", this.uid);
			if( av.threadDecVideo != null ) {
				av.threadDecVideo.stopThread();
			}
			L.i(TAG, "%s stopShow 结束threadDecVideo", this.uid);

			av.VideoFrameQueue.removeAll();
			av.RecordFrameQueue.removeAll();

			if( av.threadRecvVideo != null ) {
				L.i(TAG, "%s stopShow 结束threadRecvVideo waitFinish", this.uid);
				av.threadRecvVideo.waitFinish();
				L.i(TAG, "%s stopShow 结束threadRecvVideo waitFinish2", this.uid);
			}
			if( av.threadDecVideo != null ) {
				L.i(TAG, "%s stopShow 结束threadDecVideo waitFinish", this.uid);
				av.threadDecVideo.waitFinish();
				L.i(TAG, "%s stopShow 结束threadDecVideo waitFinish2", this.uid);
			}
			if( av.threadRecording != null ){
				L.i(TAG, "%s stopShow 结束threadRecording waitFinish", this.uid);
				av.threadRecording.waitFinish();
				L.i(TAG, "%s stopShow 结束threadRecording waitFinish2", this.uid);
			}

			av.threadRecvVideo = null;
			av.threadDecVideo = null;
			 av.threadRecording= null;
			 break;
		 }
	 }

	 /**
	  * Unlike startVideo, the audio queue is emptied on every call, even when the threads already
	  * run.
	  */
	 @Override
	 public void startListening(int channel) {
		 super.startListening(channel);

		 for(int i= 0; i < mAVChannels.size(); i++) {
			 AVChannel av = mAVChannels.get(i);

			 if( channel != av.getChannel() ) {
				 continue;
			 }
			 av.AudioFrameQueue.removeAll();
			 if (av.threadRecvAudio == null) {
				 av.threadRecvAudio = new ThreadRecvAudio(av);
				 av.threadRecvAudio.startThread();
			 }

			 if (av.threadDecAudio == null) {
				 av.threadDecAudio = new ThreadDecodeAudio(av);
				 av.threadDecAudio.startThread();
			}
			break;
		}
	 }

	 /**
	  * Signals both threads, waits for both, then empties the queue. ThreadRecvAudio sends the
	  * stop audio stream message as it exits.
	  */
	 @Override
	 public void stopListening(int channel) {
		 super.stopListening(channel);

		 L.i(TAG, "%s stopListening 停止监听，停止解码音频，清空队列中的音频数据，将相关线程置空", this.uid);

		 for(int i= 0; i < mAVChannels.size(); i++) {
			 AVChannel av = mAVChannels.get(i);

			 if( channel != av.getChannel() ) {
				 continue;
			 }

			if (av.threadRecvAudio != null) {
				av.threadRecvAudio.stopThread();
			 }

			if (av.threadDecAudio != null) {
				av.threadDecAudio.stopThread();
			 }

			if (av.threadRecvAudio != null) {
				av.threadRecvAudio.waitFinish();
			 }

			if (av.threadDecAudio != null) {
				av.threadDecAudio.waitFinish();
			}

			av.threadDecAudio = null;
			av.threadRecvAudio = null;

			av.AudioFrameQueue.removeAll();
			 break;
		 }
	 }

	 /**
	  * Same teardown as stopListening(int), applied to every channel.
	  */
	 public void stopListening() {
		 L.i(TAG, "%s stopListening 停止监听，停止解码音频，清空队列中的音频数据，将相关线程置空", this.uid);
		 for(int i= 0; i < mAVChannels.size(); i++) {
			AVChannel av = mAVChannels.get(i);

			if (av.threadRecvAudio != null) {
				av.threadRecvAudio.stopThread();
			 }

			if (av.threadDecAudio != null) {
				av.threadDecAudio.stopThread();
			 }

			if (av.threadRecvAudio != null) {
				av.threadRecvAudio.waitFinish();
			 }

			if (av.threadDecAudio != null) {
				av.threadDecAudio.waitFinish();
			}

			av.threadDecAudio = null;
			av.threadRecvAudio = null;

			av.AudioFrameQueue.removeAll();
		 }
	 }

	 /**
	  * Holds mAVChannels so the channel cannot be removed between lookup and thread start. A talk
	  * thread already running, for this or another channel, is left alone and no second one
	  * starts.
	  */
	 @Override
	 public void startTalk(int channel) {
		 super.startTalk(channel);

		 synchronized( mAVChannels) {
			 for(int i= 0; i < mAVChannels.size(); i++) {
				 AVChannel av = mAVChannels.get(i);

				 if( channel != av.getChannel() ) {
					 continue;
				 }
				 av.AudioFrameQueue.removeAll();
				 if (null == this.mThreadSendAudio) {
					 this.mThreadSendAudio = new ThreadSendAudio(av);
					 this.mThreadSendAudio.startThread();
				 }
				 break;
			 }
		 }
	 }

	 /**
	  * The channel argument only reaches the base class: the one shared talk thread is stopped and
	  * waited for, and its stopThread also tells the camera to stop talk.
	  */
	 @Override
	 public void stopTalk(int channel) {
		 super.stopTalk(channel);
		L.i(TAG, "%s stopSpeaking 停止通话，将线程置空", this.uid);

		 if(null != this.mThreadSendAudio ) {
			 this.mThreadSendAudio.stopThread();
			 this.mThreadSendAudio.waitFinish();
			 this.mThreadSendAudio = null;
		 }
	 }

	 /**
	  * Formats the first four bytes as eight upper-case hex digits: {0x01, 0xAB, 0x00, 0xFF} gives
	  * 01AB00FF. Null or fewer than four bytes gives null, and extra bytes are ignored.
	  */
	 public static String bytes2Hex(byte[] bts) {
		 if(bts == null || bts.length < 4) {
			 return null;
		 }else {
			 String s = String.format("%02X%02X%02X%02X", bts[0], bts[1], bts[2], bts[3])
					 .replace(" ", "0").toUpperCase();
			 return s;
		 }
	 }

	/**
	 * Hex of the first size bytes, two digits each. A size larger than data.length throws
	 * ArrayIndexOutOfBoundsException, and size 0 gives an empty string.
	 */
	public static String bytes2Hex2(byte[] data, int size) {
		if(data == null) {
			return null;
		} else {
			StringBuffer buf = new StringBuffer("");
			for(int i = 0; i < size; i++) {
				String s = String.format("%02X", data[i])
						.replace(" ", "0").toUpperCase();
				buf.append(s);
			}
			return buf.toString();
		}
	}

	 /**
	  * 获取指定通道的实时图片
	  */
	 public Bitmap[] snapshot(int channel) {
		 // Element 0 is the main video index and element 1 the sub-stream. Each stays null until
		 // that stream's VideoPlayer exists and the decoder has produced a frame, and both are
		 // null for an unknown or stopped channel.
		 Bitmap[] bmp = new Bitmap[2];
		 synchronized (mAVChannels) {
			 for( int i= 0; i < mAVChannels.size(); i++) {
				 AVChannel av = mAVChannels.get(i);

				 if( channel != av.getChannel() ) {
					 continue;
				 }

				 if( av.threadDecVideo != null && av.threadDecVideo.videoPlayers[0] != null)
					 if(av.threadDecVideo.isDecodeBuffer)
						 bmp[0] = av.threadDecVideo.videoPlayers[0].snapShot();
				 if( av.threadDecVideo != null && av.threadDecVideo.videoPlayers[1] != null)
					 if(av.threadDecVideo.isDecodeBuffer)
						 bmp[1] = av.threadDecVideo.videoPlayers[1].snapShot();

				 break;
			 }
		 }
		 return bmp;
	 }

     /**
      * Returns the images of the first channel, in list order, that yields either one.
      */
     public Bitmap[] snapshot() {
		 Bitmap[] bmp = new Bitmap[2];
		 synchronized( mAVChannels) {
			 for( int i= 0; i < this.mAVChannels.size(); i++) {
				 AVChannel av = this.mAVChannels.get(i);

				if( av.threadDecVideo != null && av.threadDecVideo.videoPlayers[0] != null)
					 if(av.threadDecVideo.isDecodeBuffer){
						 bmp[0] = av.threadDecVideo.videoPlayers[0].snapShot();
					 }
				 if( av.threadDecVideo != null && av.threadDecVideo.videoPlayers[1] != null)
					 if(av.threadDecVideo.isDecodeBuffer)
					 {
						 bmp[1] = av.threadDecVideo.videoPlayers[1].snapShot();
					 }
				 if(bmp[0] != null||bmp[1] != null){
					 return bmp;
				 }
			}
		}
		return bmp;
	 }

	/**
	 * 获取指定通道的实时YUV图片
	 */
	public byte[][] snapshotYuv(int channel) {
		// Same lookup as snapshot(int), but returns the last YUV buffers from each VideoPlayer
		// instead of bitmaps.
		byte[][] yuv = new byte[2][];
		synchronized (mAVChannels) {
			for( int i= 0; i < mAVChannels.size(); i++) {
				AVChannel av = mAVChannels.get(i);

				if( channel != av.getChannel() ) {
					continue;
				}

				if( av.threadDecVideo != null && av.threadDecVideo.videoPlayers[0] != null)
					if(av.threadDecVideo.isDecodeBuffer)
						yuv[0] = av.threadDecVideo.videoPlayers[0].getYuvData();
				if( av.threadDecVideo != null && av.threadDecVideo.videoPlayers[1] != null)
					if(av.threadDecVideo.isDecodeBuffer)
						yuv[1] = av.threadDecVideo.videoPlayers[1].getYuvData();

				break;
			}
		}
		return yuv;
	}
	
	 public Bitmap snapshotLive(int channel) {
		AVChannel avChannel = null;
		synchronized (mAVChannels) {
			for (int i = 0; i < mAVChannels.size(); i++) {
				AVChannel av = mAVChannels.get(i);
				if (channel == av.getChannel()) {
					avChannel = av;
					break;
				}
			}
		}
		if (null != avChannel && (null != avChannel.threadDecVideo || null != avChannel.threadRecvVideo)
				&& mSid >= 0 && avChannel.getAVIndex() >= 0) {
			AVAPIs.avClientCleanLocalVideoBuf(avChannel.getAVIndex());
			System.out.println("IOTYPE_USER_IPCAM_START");

			// The decode queue is emptied as well, so frames queued before this call are not
			// decoded.
			avChannel.VideoFrameQueue.removeAll();
			// start video stream
			sendIOCtrl(avChannel.getChannel(), 511, Packet.intToByteArray_Little(mCamIndex));

			// Holds 1920 * 1080 = 2073600 bytes, a third of ThreadRecvVideo's buffer.
			byte[] videoBuffer = new byte[1920*1080];
			int[] outBufSize = new int[1];
			int[] outFrmSize = new int[1];
			int[] outFrmInfoSize = new int[1];
			byte[] frameInfo = new byte[24];
			int[] outFrmNo = new int[1];

			int res = -20012; // AV_ER_DATA_NOREADY
			long requsetSnapTime = System.currentTimeMillis();
			// Loops only while the result is AV_ER_DATA_NOREADY and less than 3000 ms have passed;
			// any frame or other error ends it at once.
			while (res == -20012) {
				if( (System.currentTimeMillis() - requsetSnapTime) > 3000){
					break;
				}
				res = AVAPIs.avRecvFrameData2(avChannel.getAVIndex(), videoBuffer,
					videoBuffer.length, outBufSize, outFrmSize, frameInfo,
					frameInfo.length, outFrmInfoSize, outFrmNo);
			}
			// stop video stream, unless live video is still being received
			if (null == avChannel.threadRecvVideo) {
				// The stream is left running when ThreadRecvVideo exists, since live viewing still
				// needs it.
				sendIOCtrl(avChannel.getChannel(), 767, Packet.intToByteArray_Little(mCamIndex));
			}

			if (avChannel.getAVIndex()  >= 0) {
				AVAPIs.avClientCleanLocalVideoBuf(avChannel.getAVIndex());
			}
			// frameInfo bytes 0-1 give the codec id for a one-shot VideoPlayer, which is released
			// right after decoding.
			if (res > 0 && frameInfo[2] == 1) { // I frame
				VideoPlayer player = new VideoPlayer(Packet.byteArrayToShort_Little(frameInfo, 0));
				int[] size = new int[4];
				Bitmap bitmap = player.decode(videoBuffer, res, size);
				player.realese();
				return bitmap;
			}
		}
		return null;
	}

	 /**
	  * At most one recording thread per channel; a second start while one runs is ignored.
	  */
	 private void startRecordingThread(AVChannel av) {
		 if( null == av.threadRecording){
			 av.threadRecording = new ThreadRecording2(av);
			 av.threadRecording.startThread();
		 }
	 }

	 /**
	  * Signals the thread without waiting; it releases its muxers and makes its final callback on
	  * its own.
	  */
	 private void stopRecordingThread(AVChannel av){
		if (av.threadRecording != null) {
			av.threadRecording.stopThread();
		 }
		av.threadRecording = null;
	}

	 /**
	  * recordingPath must be set before startRecordingThread, because ThreadRecording2 reads it
	  * once when it starts. Nothing happens for an unknown channel.
	  */
	 public void startRecording(String recordingPath, int channel) {

		 synchronized( mAVChannels) {
			 for( int i= 0; i < mAVChannels.size(); i++) {
				 AVChannel av = mAVChannels.get(i);

				 if( channel != av.getChannel() ) {
					 continue;
				 }
				 if(av.mVideoPlayProperty != null) {
					 av.mVideoPlayProperty.recordingPath = recordingPath;
					 av.mVideoPlayProperty.isRecording = true;
					 av.mVideoPlayProperty.hasRecordOriginalIFrame[0] = false;
					 av.mVideoPlayProperty.hasRecordOriginalIFrame[1] = false;
					 this.startRecordingThread(av);
				 }
				 break;
			 }
		 }
	 }

	 /**
	  * Records only the first channel whose decode thread is running, since that thread fills
	  * RecordFrameQueue with video.
	  */
	 public void startRecording(String recordingPath) {

		 synchronized( mAVChannels) {
		 for (int i = 0; i < mAVChannels.size(); i++) {
			 AVChannel av = mAVChannels.get(i);
			 if( av.threadDecVideo != null && av.threadDecVideo.isRunning() && av.mVideoPlayProperty != null)
			 {
				 av.mVideoPlayProperty.recordingPath = recordingPath;
				 av.mVideoPlayProperty.isRecording = true;
				 av.mVideoPlayProperty.hasRecordOriginalIFrame[0] = false;
				 av.mVideoPlayProperty.hasRecordOriginalIFrame[1] = false;
				 startRecordingThread(av);
				 break;
			 }
		 }
	 }
	 }

	 /**
	  * Emptying RecordFrameQueue before signalling leaves the thread nothing more to write. It
	  * then releases the muxers, deletes files whose last timestamp is under 2000, and reports
	  * state 4 asynchronously.
	  */
	 public void stopRecording(int channel) {
		 synchronized( mAVChannels) {
			 for (int i = 0; i < mAVChannels.size(); i++) {
				 AVChannel av = mAVChannels.get(i);

				 if( channel != av.getChannel() ) {
					 continue;
				 }
				 av.mVideoPlayProperty.recordingPath = null;
				 av.mVideoPlayProperty.isRecording = false;
				 av.mVideoPlayProperty.hasRecordOriginalIFrame[0] = false;
				 av.mVideoPlayProperty.hasRecordOriginalIFrame[1] = false;
				 av.RecordFrameQueue.removeAll();
				 stopRecordingThread(av);
				 break;
			 }
		 }
	 }

	 /**
	  * Stops recording on every channel; the AVChannel constructor sets mVideoPlayProperty, so it
	  * is non-null here unless replaced.
	  */
	 public void stopRecording() {
		 synchronized( mAVChannels) {
			 for (int i = 0; i < mAVChannels.size(); i++) {
				 AVChannel av = mAVChannels.get(i);
				 av.mVideoPlayProperty.recordingPath = null;
				 av.mVideoPlayProperty.isRecording = false;
				 av.mVideoPlayProperty.hasRecordOriginalIFrame[0] = false;
				 av.mVideoPlayProperty.hasRecordOriginalIFrame[1] = false;
				 av.RecordFrameQueue.removeAll();
				 stopRecordingThread(av);
			 }
		 }
	 }

	 // cloud playback, channel 999
	 public void startShowCloud(CloudFile cloudFile) {
		 // Cloud playback uses pseudo channel 999 with no login or receive threads:
		 // ThreadPayCloudVideo fills the frame queues and the normal decode threads consume them.
		 // While a playback thread exists a new cloudFile is ignored, so call stopShowCloud first.
		 synchronized (this) {
			 AVChannel av = getChannelById(999);
			 if (av == null) {
				 L.i(TAG, "%s start Cloud Channel", this.uid);
				 av = new AVChannel(999, "", "");
				 this.mAVChannels.add(av);
			 }
			 if (av.threadPayCloudVideo == null) {
				 av.VideoFrameQueue.removeAll();
				 av.AudioFrameQueue.removeAll();
				 av.threadPayCloudVideo = new ThreadPayCloudVideo(av, cloudFile);
				 av.threadPayCloudVideo.startThread();
			 }
			 if (av.threadDecVideo == null) {
				 av.threadDecVideo = new ThreadDecodeVideo(av);
				 av.threadDecVideo.startThread();
			 }
			 if (av.threadDecAudio == null) {
				 av.threadDecAudio = new ThreadDecodeAudio(av);
				 av.threadDecAudio.startThread();
			 }
		 }
	 }

	 /**
	  * Threads are signalled but not waited for, and their fields are nulled first, so stop(av)
	  * neither signals nor waits for them again. The channel is removed only when neither a
	  * download nor a recording thread still uses it.
	  */
	 public void stopShowCloud(){
		 synchronized (this) {
			 AVChannel av = getChannelById(999);
			 if( av != null )
			 {
				 if(av.threadPayCloudVideo != null){
					 av.threadPayCloudVideo.stopThread();
					 av.VideoFrameQueue.removeAll();
					 av.AudioFrameQueue.removeAll();
				 }
				 if(av.threadDecVideo != null) {
					 av.threadDecVideo.stopThread();
				 }
				 if(av.threadDecAudio != null)
				 {
					 av.threadDecAudio.stopThread();
				 }
				 av.threadPayCloudVideo = null;
				 av.threadDecVideo = null;
				 av.threadDecAudio = null;
				 if(av.threadDownloadCloudVideo == null && av.threadRecording == null) {
					 stop(av);
					 this.mAVChannels.remove(av);
				 }
			 }
		 }
	 }

	 /**
	  * seektime is measured from the file's first pts, in the same units as frame pts; the
	  * playback thread applies it at the top of its next loop.
	  */
	 public void seekShowCloudTime( long seektime )
	 {
		 AVChannel av = getChannelById(999);
		 if( av != null )
		 {
			 if(av.threadPayCloudVideo != null){
				 av.threadPayCloudVideo.setSeekTime(seektime);
			 }
		 }
	 }

	 //支持暂停
	 public void pauseShowCloud()
	 {
		 // Pausing only stops the playback thread from producing frames; frames already queued are
		 // still decoded.
		 AVChannel av = getChannelById(999);
		 if( av != null )
		 {
			 if(av.threadPayCloudVideo != null){
				 av.threadPayCloudVideo.setPausePlay(true);
			 }
		 }
	 }

	 /**
	  * Resuming wakes the playback thread from its pause sleep through setPausePlay(false).
	  */
	 public void resumeShowCloud()
	 {
		 AVChannel av = getChannelById(999);
		 if( av != null )
		 {
			 if(av.threadPayCloudVideo != null){
				 av.threadPayCloudVideo.setPausePlay(false);
			 }
		 }
	 }

	 //打包mp4
	 public void startPackageCloudFile2Mp4( CloudFile cloudFile, String savePath){
		 // Packaging shares pseudo channel 999 with playback but runs on its own thread, so both
		 // can run at once. A second call while packaging runs is ignored.
		 synchronized (this) {
			 AVChannel av = getChannelById(999);
			 if (av == null) {
				 L.i(TAG, "%s start Cloud Channel", this.uid);
				 av = new AVChannel(999, "", "");
				 this.mAVChannels.add(av);
			 }
			 if(av.threadDownloadCloudVideo == null) {
				 av.threadDownloadCloudVideo = new ThreadDownloadCloudVideo(av, cloudFile, savePath);
				 av.threadDownloadCloudVideo.startThread();
			 }
		 }
	 }

	 /**
	  * Signals the packaging thread, which deletes the partial file and reports state 25 when it
	  * stops before the last frame. The channel is removed only when no playback or decode thread
	  * remains.
	  */
	 public void stopPackageCloudFile2Mp4() {
		 synchronized (this) {
			 AVChannel av = getChannelById(999);
			 if(av != null) {
				 if(av.threadDownloadCloudVideo != null)
					 av.threadDownloadCloudVideo.stopThread();
				 av.threadDownloadCloudVideo = null;
				 if(av.threadPayCloudVideo == null && av.threadDecVideo == null
						 && av.threadDecAudio == null) {
					 stop(av);
					 this.mAVChannels.remove(av);
				 }
			 }
		 }
	 }



	 //region 开启接收RDT通道的数据
	 //开启接收RDT通道的数据
	 public void startRdt(int channel) {
		 // Creates the channel with empty credentials if needed but starts no login or media
		 // thread; the RDT thread waits for the session on its own.
		 synchronized (this) {
			 AVChannel av = getChannelById(channel);
			 if (av == null) {
				 L.i(TAG, "%s start Cloud Channel", this.uid);
				 av = new AVChannel(channel, "", "");
				 this.mAVChannels.add(av);
			 }
			 if (av.threadReceiveRdtData == null) {
				 av.threadReceiveRdtData = new ThreadReceiveRdtData(av);
				 av.threadReceiveRdtData.startThread();
			 }
		 }
	 }
	 //停止接收RDT通道的数据
	 public void stopRdt(int channel){
		 // Does not wait: the thread may sit in RDT_Read for up to 30000 ms before it sees the
		 // stop. The channel itself stays in the list.
		 synchronized (this) {
			 AVChannel av = getChannelById(channel);
			 if( av != null )
			 {
				 if(av.threadReceiveRdtData != null){
					 av.threadReceiveRdtData.stopThread();
				 }
				 av.threadReceiveRdtData = null;
			 }
		 }
	 }
	 //endregion


	//region Channel
	private class AVChannel {

        public LinkedBlockingQueue<File> filesQueue = null;
		/**
		 * Size of the last successful decode on any video index, written by ThreadDecodeVideo and
		 * reported in its stop callback and at the end of cloud playback.
		 */
		public volatile int heigth;
		public volatile int width;
		/** The last decoded size of each video index (0 main stream, 1 sub-stream): {width, height}. */
		public final int[][] videoSize = new int[2][2];
		/**
		 * Per-channel state shared by all worker threads of that channel. A null thread field
		 * means that thread is not running, and the start methods test exactly that before
		 * creating one. mAVIndex is -1 until a login succeeds.
		 */
		private volatile int mChannel          = -1;
		private volatile int mAVIndex          = -1;
		/**
		 * Set to -1 by the constructor and by ThreadStartDev, which passes -1 on every successful
		 * login.
		 */
		private long mServiceType;		
		/**
		 * When true, ThreadDecodeAudio leaves frames queued and sleeps.
		 */
		private boolean isAudioPausePlay;

		public void setAudioPausePlay(boolean isAudioPausePlay) {
			this.isAudioPausePlay = isAudioPausePlay;
		}

		public boolean isAudioPausePlay() {
			return isAudioPausePlay;
		}

		/**
		 * Recording switches read by both decode threads; the constructor always creates one.
		 */
		public volatile VideoPlayProperty mVideoPlayProperty   = null;

		// connect device
		private String               mViewAcc;
		private String 				 mViewPwd;
		// is Pause play
		private volatile boolean     pausePlay                = false;
		/**
		 * Codec the talk thread encodes with. A camera message handled in ThreadRecvIOCtrl changes
		 * it, and each login resets it to 140.
		 */
		private int mAudioCodec;

		/**
		 * RecordFrameQueue is constructed with 100, unlike the other queues.
		 */
		public AVChannel(int channel, String viewacc, String viewpwd) {
			this.mChannel = channel;
			this.mViewAcc = viewacc;
			this.mViewPwd = viewpwd;
			this.mServiceType = -1;
			this.flowInfoInterval = 0;
			AudioBPS = 0;
			VideoBPS = 0;
			VideoFPS = 0;
			IOCtrlQueue = new IOCtrlQueue();
			VideoFrameQueue = new AVFrameQueue();
			AudioFrameQueue = new AVFrameQueue();
			RecordFrameQueue = new AVFrameQueue(100);
			mVideoPlayProperty = new VideoPlayProperty();
		}

		public boolean isPausePlay() {
			return pausePlay;
		}

		public void setPausePlay(boolean pausePlay) {
			this.pausePlay = pausePlay;
		}

		public int getChannel() {
			return this.mChannel;
		}

		synchronized public int getAVIndex() {
			return this.mAVIndex;
		}

		/**
		 * Wakes the waiting threads only when the index changes to a non-negative value: -1 to 0
		 * wakes them, 0 to 0 or 0 to -1 does not. Both IO control threads must exist by then; the
		 * receive threads are optional.
		 */
		synchronized public void setAVIndex(int avIndex) {
			boolean bRefresh = (avIndex != this.mAVIndex)? true : false;

			this.mAVIndex = avIndex;

			if (avIndex >= 0 && bRefresh) {
				this.threadRecvIOCtrl.wakeUp();
				this.threadSendIOCtrl.wakeUp();

				if( this.threadRecvVideo != null ) {
					this.threadRecvVideo.wakeUp();
				}
				if( this.threadRecvAudio != null ) {
					this.threadRecvAudio.wakeUp();
				}
			}
		}

		synchronized public long getServiceType() {
			return this.mServiceType;
		}

		synchronized public int getAudioCodec() {
			return this.mAudioCodec;
		}

		synchronized public void setAudioCodec(int codec) {
			this.mAudioCodec = codec;
		}

		/**
		 * Logging in resets the talk codec to 140 until the camera reports another one.
		 */
		synchronized public void setServiceType(long serviceType) {
			this.mServiceType = serviceType;
			this.mAudioCodec = 140;
		}

		public String getViewAcc() {
			return mViewAcc;
		}

		public String getViewPwd() {
			return mViewPwd;
		}

		/**
		 * Seconds between resets of the static nFlow_total_FPS_count, taken from the camera's flow
		 * info request; 0 turns the reset off.
		 */
		public int flowInfoInterval;
		//流量统计
		public int AudioBPS;
		public int VideoBPS;
		public int VideoFPS;

		public TkCamera.IOCtrlQueue IOCtrlQueue;
		public AVFrameQueue VideoFrameQueue;
		public AVFrameQueue AudioFrameQueue;
		public AVFrameQueue RecordFrameQueue;	//视频录制帧队列

		public TkCamera.ThreadStartDev threadStartDev= null;
		public TkCamera.ThreadRecvIOCtrl threadRecvIOCtrl= null;
		public TkCamera.ThreadSendIOCtrl threadSendIOCtrl= null;
		public TkCamera.ThreadRecvVideo threadRecvVideo= null;
		public TkCamera.ThreadRecvAudio threadRecvAudio= null;
		public TkCamera.ThreadDecodeVideo threadDecVideo= null;
		public TkCamera.ThreadDecodeAudio threadDecAudio= null;
		public TkCamera.ThreadRecording2 threadRecording = null;
		public TkCamera.ThreadPayCloudVideo threadPayCloudVideo = null;
		public TkCamera.ThreadDownloadCloudVideo threadDownloadCloudVideo = null;
		public TkCamera.ThreadReceiveRdtData threadReceiveRdtData = null;

		/**
		 * Only signals; callers pair it with waitStopped(). Consumers (RDT, recording, decoders)
		 * are signalled before the receive threads, and the login thread last.
		 */
		public void stop() {
			if (this.threadReceiveRdtData != null)
				this.threadReceiveRdtData.stopThread();
			
			if (null != this.threadRecording) {
				this.threadRecording.stopThread();
			}
			if( null != this.threadDecAudio ) {
				this.threadDecAudio.stopThread();
			}
			if( null != this.threadDecVideo ) {
				this.threadDecVideo.stopThread();
			}
			if( null != this.threadRecvAudio ) {
				this.threadRecvAudio.stopThread();
			}
			if( null != this.threadRecvVideo ) {
				this.threadRecvVideo.stopThread();
			}
			if( null != this.threadRecvIOCtrl ) {
				this.threadRecvIOCtrl.stopThread();
			}
			if( null != this.threadSendIOCtrl ) {
				this.threadSendIOCtrl.stopThread();
			}
			if( null != this.threadStartDev ) {
				this.threadStartDev.stopThread();
			}
		}

		/**
		 * Waits in the same order stop() signals, so it returns only after every non-null thread
		 * has finished.
		 */
		public void waitStopped() {
			L.i(TAG, "%s waitStopped begin", uid);
			if (null != this.threadReceiveRdtData)
				this.threadReceiveRdtData.waitFinish();
			if (null != this.threadRecording) {
				this.threadRecording.waitFinish();
			}
			if( null != this.threadDecAudio ) {
				this.threadDecAudio.waitFinish();
			}
			if( null != this.threadDecVideo ) {
				this.threadDecVideo.waitFinish();
			}
			if( null != this.threadRecvAudio ) {
				this.threadRecvAudio.waitFinish();
			}
			if( null != this.threadRecvVideo ) {
				this.threadRecvVideo.waitFinish();
			}
			if( null != this.threadRecvIOCtrl ) {
				this.threadRecvIOCtrl.waitFinish();
			}
			if( null != this.threadSendIOCtrl ) {
				this.threadSendIOCtrl.waitFinish();
			}
			if( null != this.threadStartDev ) {
				this.threadStartDev.waitFinish();
			}
			L.i(TAG, "%s threadStartDev finished", uid);

			L.i(TAG, "%s waitStopped complete", uid);
		}
	}

    /**
     * FIFO of control messages for one channel; every method is synchronized on the queue, so
     * producers on other threads and the single sending thread do not interleave inside a call.
     */
    private class IOCtrlQueue {

        public class IOCtrlSet {
            public int IOCtrlType;
            public byte[] IOCtrlBuf;

            /**
             * The channel argument is ignored.
             */
            public IOCtrlSet(int channel, int type, byte[] buf) {
                this.IOCtrlType = type;
                this.IOCtrlBuf = buf;
            }

            public IOCtrlSet(int type, byte[] buf) {
                this.IOCtrlType = type;
                this.IOCtrlBuf = buf;
            }
        }

        LinkedList<IOCtrlSet> listData = new LinkedList<>();

        public synchronized boolean isEmpty() {
            return listData.isEmpty();
        }

        public synchronized void Enqueue(int type, byte[] buf) {
            listData.addLast(new IOCtrlSet(type, buf));
        }

        public synchronized void Enqueue(int channel, int type, byte[] buf) {
            listData.addLast(new IOCtrlSet(channel, type, buf));
        }

        /**
         * Returns null on empty instead of throwing, which the sender checks.
         */
        public synchronized IOCtrlSet Dequeue() {
            return this.listData.isEmpty()? null : listData.removeFirst();
        }

        public synchronized void removeAll() {
            if (!listData.isEmpty())
                listData.clear();
        }
    }

	/**
	 * Sends queued control messages for one channel. sendIOCtlType and beginSendTime describe the
	 * send in progress so cancelSendIOCtl can judge it; both are 0 when idle.
	 */
	private class ThreadSendIOCtrl extends CountDownThread {
		private AVChannel mAVChannel = null;
		int sendIOCtlType = 0;
		long beginSendTime = 0 ;
		public ThreadSendIOCtrl(AVChannel av) {
			this.mAVChannel = av;
		}

		public int getSendIOCtlType() {
			return sendIOCtlType;
		}
		/**
		 * Milliseconds since the current send began, 0 when no send is in progress.
		 */
		public int waitTime()
		{
			if( beginSendTime == 0 )
			{
				return 0;
			}
			return (int)(System.currentTimeMillis() - beginSendTime);
		}

		/**
		 * Besides clearing the running flag, calls avSendIOCtrlExit on a valid index, the same
		 * call cancelSendIOCtl uses to abort a pending send.
		 */
		@Override
		public void stopThread() {
			super.stopThread();
			if( this.mAVChannel.getAVIndex() >= 0 ) {
				L.i(TAG, "%s avSendIOCtrlExit(%d) wait",
					uid, this.mAVChannel.getAVIndex());

				AVAPIs.avSendIOCtrlExit(this.mAVChannel.getAVIndex());

				L.i(TAG, "%s avSendIOCtrlExit(%d) ",
					uid, this.mAVChannel.getAVIndex());
			}
		}

		@Override
		public void run() {
			int ret = -1;

			L.i(TAG, "%s ThreadSendIOCtrl 开启IO指令发送", uid);

			// A single wait, not a loop: if woken without a valid session and index, the initial
			// message below is skipped and the main loop takes over.
			if( isRunning && (mSid < 0 || this.mAVChannel.getAVIndex() < 0)) {
				sleep();
			}

			// Once per thread start, type 255 with a four-byte zero payload is sent before the
			// queue is served.
			if( isRunning && (mSid >= 0 && this.mAVChannel.getAVIndex() >= 0)) {
				AVAPIs.avSendIOCtrl(this.mAVChannel.getAVIndex(),
						255, Packet.intToByteArray_Little(0), 4);
			}

			while( isRunning ) {
				if( isRunning && (mSid < 0 || this.mAVChannel.getAVIndex() < 0)) {
					sleep();
					continue;
				}

				if( this.mAVChannel.IOCtrlQueue.isEmpty() ) {
					sleep();
					continue;
				}

				// Only this thread dequeues, so a null here can only follow a removeAll from
				// stop(); it is skipped.
				IOCtrlQueue.IOCtrlSet ioCtrlSet = this.mAVChannel.IOCtrlQueue.Dequeue();	// get ioCtrlType/ioCtrlBuf from queue

				if( isRunning && ioCtrlSet != null) {
					// Type and start time are set around the blocking call and reset to 0 after
					// it, so waitTime reads 0 between sends.
					sendIOCtlType = ioCtrlSet.IOCtrlType;
					beginSendTime = System.currentTimeMillis();
					ret = AVAPIs.avSendIOCtrl(this.mAVChannel.getAVIndex(), ioCtrlSet.IOCtrlType, ioCtrlSet.IOCtrlBuf, ioCtrlSet.IOCtrlBuf.length);
					beginSendTime = 0;
					sendIOCtlType = 0;

					L.i("avIOCtrl", "ret:" + ret + " " + getUid() + " avIndex:" + this.mAVChannel.getAVIndex() + " type:" +
							Integer.toHexString(ioCtrlSet.IOCtrlType) + " byf:" + Camera.getHex(ioCtrlSet.IOCtrlBuf, ioCtrlSet.IOCtrlBuf.length));
					if (ret < 0) {
						L.i(TAG, "%s avSendIOCtrl failed : %d", uid, ret);
					}
				}
			}
			L.i(TAG, "%s ===ThreadSendIOCtrl exit===", uid);
			this.finish();
		}
	}

	/**
	 * Delivers connection-state changes to listeners on its own Looper thread, in posting order.
	 * Delayed messages carry what 9 and a shared key object so they can be cancelled or queried by
	 * channel and state.
	 */
	public class ThreadIOTCNotify extends CountDownThread {

		public static final String TAG = "IOTCamera";
		private static final int DELAY_MSG_WHAT = 9;
		private final HashMap<Integer, Integer> delayKeys = new HashMap<>();

		/**
		 * Autoboxing caches only -128..127, so without this map a key such as 200 (channel 2,
		 * state 0) would box to a new Integer on each call and removeMessages would not match it.
		 */
		private Integer delayKey(int channel, int conn_state) {
			Integer key = (channel*100) + conn_state;
			synchronized (delayKeys) {
				Integer shared = delayKeys.get(key);
				if (null == shared) {
					delayKeys.put(key, key);
					shared = key;
				}
				return shared;
			}
		}
		private SendEventHandler handler;
		private boolean isReady = false;
		public boolean IsReady()
		{
			return isReady;
		}

		/**
		 * quitSafely lets messages already due be handled, then Looper.loop() in run() returns.
		 */
		public void clear()
		{
			if(null != handler)
			{
				handler.getLooper().quitSafely();
				L.d(TAG, "locker quitSafely");
			}
		}
		/**
		 * arg1 is the state and arg2 the channel. what stays 0, so removeDelayMsg, which only
		 * targets what 9, never removes these immediate posts.
		 */
		public void notifyState(int channel, int conn_state)
		{
			if (null != handler) {
				Message msg = Message.obtain();
				msg.arg1 = conn_state;
				msg.arg2 = channel;
				handler.sendMessage(msg);
			}
		}

		public void notifyStateDelay(int channel, int conn_state, int delayMillis)
		{
			L.d(TAG,"%s changesessionstate33:%d", uid, conn_state);
			if(null != handler) {
				L.d(TAG, "%s notifyStateDelay:%d", uid, conn_state);
				Message msg = Message.obtain();
				msg.what = DELAY_MSG_WHAT;
				// The delayed-message key is channel*100 + state, so channel 1 with state 3 gives
				// 103. delayKey gives one shared instance per key, also used by removeDelayMsg and hasMsg.
				msg.obj = delayKey(channel, conn_state);
				msg.arg1 = conn_state;
				msg.arg2 = channel;
				handler.sendMessageDelayed(msg, delayMillis);
				L.d(TAG, "%s locker sendMessage %d", uid, conn_state);
			}
		}

		public void removeDelayMsg(int channel, int conn_state) {
			if(null != handler) {
				L.d(TAG, "%s remove notifyStateDelay:%d", uid, conn_state);
				// Handler matches the object by reference, so the shared instance from delayKey is
				// passed.
				handler.removeMessages(DELAY_MSG_WHAT, delayKey(channel, conn_state));
			}
		}

		public boolean hasMsg(int channel, int conn_state) {
			if(null != handler) {
				return handler.hasMessages(DELAY_MSG_WHAT, delayKey(channel, conn_state));
			}
			return false;
		}

		/**
		 * -1 until run() has created the handler; after that, the last channel 0 state the handler
		 * delivered.
		 */
		public int getHandedState(){
			int res = -1;
			if(null != handler) {
				res = handler.getState();
			}

			return res;
		}

		@Override
		public void stopThread() {
			super.stopThread();
			clear();

		}

		@Override
		public void startThread() {
			super.startThread();

		}

		/**
		 * Creates the Handler on this thread's Looper, marks itself ready and wakes
		 * ThreadConnectDev, which waits for this before posting its first state, then blocks in
		 * Looper.loop() until clear() quits it.
		 */
		@Override
		public void run() {
			while (isRunning) {
				Looper.prepare();
				if( null == handler )
					handler = new SendEventHandler(Looper.myLooper());
				isReady = true;
				if(null != mThreadConnectDev)
				{
					mThreadConnectDev.wakeUp();
				}
				Looper.loop();

			}
			this.finish();
		}

		//循环处理
		public class SendEventHandler extends Handler {
			/**
			 * Channel 0 state last delivered, starting at 0. It filters repeats on its own, apart
			 * from connectState, so a state 0 posted first is not delivered.
			 */
			int state = 0;
			public SendEventHandler(Looper looper) {
				super(looper);
			}
			public int getState(){
				return state;
			}
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				int conn_state = msg.arg1;
				int channel = msg.arg2;
				if (channel == 0) {
					// session state is only reported when it changes
					if (conn_state != state) {

						L.d(TAG,"%s changesessionstate5:%d", uid, connectState);
						state = conn_state;
						synchronized (mIOTCListeners) {
							for (int i = 0; i < mIOTCListeners.size(); i++)
								mIOTCListeners.get(i).receiveSessionInfo(TkCamera.this, channel, conn_state);
						}
					}
				}else{
					synchronized (mIOTCListeners) {
						for (int i = 0; i < mIOTCListeners.size(); i++)
							mIOTCListeners.get(i).receiveSessionInfo(TkCamera.this, channel, conn_state);
					}
				}
				L.d(TAG, "%s locker end SendEventHandler %d", uid, msg.arg1);
			}
		}
	}

	/**
	 * Logs one channel in over the session. stopThread calls avClientExit so a pending
	 * avClientStartEx can end. The loop retries other failures every 3000 ms until success, a
	 * credential error or a timeout, each of which reports a state and ends the thread.
	 */
	private class ThreadStartDev extends CountDownThread {
		private AVChannel mAVChannel = null;

		public ThreadStartDev(AVChannel av) {
			this.mAVChannel = av;
		}

		@Override
		public void stopThread() {
			super.stopThread();
			if( mSid >= 0 ) {
				L.i(TAG, "%s avClientExit(%d, %d)",
					uid, mSid, this.mAVChannel.getChannel());
				AVAPIs.avClientExit(mSid, this.mAVChannel.getChannel());
			}
		}

		@Override
		public void run() {
			int[] resend = new int[1];

			L.i(TAG, "%s ThreadStartDev 开启登录摄像机", uid);

			while( isRunning ) {
				int avIndex;

				if( mSid < 0 ) {
					L.i(TAG, "%s ThreadStartDev 登录摄像机 等待连接", uid);
					sleep();
					L.i(TAG, "%s ThreadStartDev 登录摄像机 准备登录", uid);
					continue;
				}

				int[] servType = {-1};

				L.i(TAG, "%s ThreadStartDev 登录摄像机", uid);
				// Login settings: security mode 1, 15-second timeout, resend on, auth type 0, and
				// the channel's account and password; iotc_channel_id is the channel number
				// itself.
				St_AVClientStartInConfig info = new St_AVClientStartInConfig();
				info.security_mode = 1;
				info.timeout_sec = 15;
				info.iotc_channel_id = this.mAVChannel.getChannel();
				info.iotc_session_id = mSid;
				info.resend = 1;
				info.password_or_token = this.mAVChannel.getViewPwd();
				info.account_or_identity = this.mAVChannel.getViewAcc();
				info.auth_type = 0;
				info.sync_recv_data = 0;

				St_AVClientStartOutConfig config = new St_AVClientStartOutConfig();
				avIndex = AVAPIs.avClientStartEx( info, config );

				L.i(TAG, "%s avClientStart(%d, %s, ***) in Session(%d) returns %d bResend = %d", uid,
						this.mAVChannel.getChannel(), this.mAVChannel.getViewAcc(),
						mSid, avIndex, resend[0]);

				// Success stores the index, which wakes the IO and receive threads through
				// setAVIndex, and reports state 2 for this channel; the wrong-credential result
				// reports 5 and the timeouts report 7.
				if( (avIndex >= 0) ) {
					this.mAVChannel.setAVIndex(avIndex);
					this.mAVChannel.setServiceType(servType[0]);
					setConnectState(this.mAVChannel.getChannel(), 2);
					break;
				} else if (avIndex == -20009) {  // wrong account or password
					setConnectState(this.mAVChannel.getChannel(), 5);
					break;
				} else if (avIndex == -20011 || avIndex == -20016) {  // timeout
					setConnectState(this.mAVChannel.getChannel(), 7);
					break;
				}
				sleep(3000);
			}

			L.i(TAG, "%s ===ThreadStartDev exit===", uid);

			this.finish();
		}
	}

	/**
	 * Checks the open session every 5000 ms and reports state 3 on channel 0 when the check fails.
	 * It does not close mSid or reconnect, and because setConnectState skips unchanged states,
	 * listeners hear state 3 once.
	 */
	private class ThreadCheckDevStatus extends CountDownThread {
		
		@Override
		public void run() {
			super.run();
            L.i(TAG,  "%s ThreadCheckDevStatus 开启验证摄像机状态", uid);
            stSInfo = new St_SInfoEx();

            while( isRunning ) {
                if( mSid < 0 ) {
                    sleep();
                    continue;
                }

                int ret = IOTCAPIs.IOTC_Session_Check_Ex(mSid, stSInfo);

				if(ret < 0){
            	L.i(TAG,  "%s IOTC_Session_Check(%d) %d %s",
						uid, 
						mSid, ret, stSInfo.toString());
            	setConnectState(0, 3);
				}
				sleep(5000);//5s
			}
            L.i(TAG,  "%s ===ThreadCheckDevStatus exit===", uid);
		
			this.finish();
		}
	}

	/**
	 * Opens the session once, retrying every 3000 ms until the connectTimeout deadline.
	 */
	private class  ThreadConnectDev extends CountDownThread {
		/**
		 * The session id being connected, kept so stopThread can cancel the attempt with
		 * IOTC_Connect_Stop_BySID; reset to -1 once the connect call returns.
		 */
		private int mGetSid                   = -1;

		@Override
		public void startThread() {
			super.startThread();

		}

		@Override
		public void stopThread() {
			super.stopThread();
			if (mGetSid != -1)
				IOTCAPIs.IOTC_Connect_Stop_BySID(mGetSid);
		}

		@Override
		public void run() {
			L.i(TAG, "%s ThreadConnectDev 开启连接摄像机", uid);
			// Despite its name this is the deadline: with the default 30 s it lies 30000 ms ahead.
			// It is fixed before waiting for the notify thread, so that wait counts against it.
			long startTime = (System.currentTimeMillis() + (getConnectTimeout() * 1000));
			// wait for the notify thread, otherwise the state changes below would not reach the listeners
			if(null != mThreadIOTCNotify && !mThreadIOTCNotify.IsReady()){
				sleep();
			}

			// State 1 is reported once, before the first attempt.
			setConnectState(0, 1);

			while ( isRunning && mSid < 0 ) {
				mGetSid = IOTCAPIs.IOTC_Get_SessionID();
				L.i(TAG, "%s IOTC_Get_SessionID SID = %d", uid, mGetSid);

				if ( mGetSid >= 0 ) {
					St_IOTCConnectInput input = new St_IOTCConnectInput();
					input.timeout = 15; //Login server timeout
					input.authKey = "AUTH_KEY";
					input.authenticationType = 0;

					// input.timeout 15 bounds the login-server step of each attempt; the overall
					// deadline is checked only after the call returns.
					mSid = IOTCAPIs.IOTC_Connect_ByUIDEx(uid, mGetSid, input);

					if (mSid == -69) {
						// re-generate sid and connect again
						mGetSid = IOTCAPIs.IOTC_Get_SessionID();
						if (mGetSid >= 0)
							mSid = IOTCAPIs.IOTC_Connect_ByUID_Parallel(uid, mGetSid);
					}
					L.i(TAG, "%s IOTC_Connect_ByUID_Parallel mSID = %d", uid, mSid);

					mGetSid = -1;
				}

				// On success only the first channel's login thread is woken, and state 6 is
				// reported after the wake-ups.
				if ( mSid >= 0 ) {
					if( null != mThreadChkDevStatus ) {
						L.i(TAG, "%s wakeup check status thread = %d", uid, mSid);
						mThreadChkDevStatus.wakeUp();
					}

					if( mAVChannels.size() > 0 ) {
						AVChannel av = mAVChannels.get(0);
						if( null != av.threadStartDev ) {
							L.i(TAG, "%s wakeup 连接摄像机 %d", uid, mSid);
							av.threadStartDev.wakeUp();
						}
					}

					setConnectState(0, 6);
					break;
				}

				// When the deadline passes, state 3 is reported and the thread ends. connect()
				// will not start another while this field still refers to it, so a retry needs
				// disconnect() first.
				if (System.currentTimeMillis() >= startTime) {
					setConnectState(0, 3);
					break;
				}

				sleep(3000);
			}
			L.i(TAG, "%s ===ThreadConnectDev exit===", uid);

			this.finish();
		}
	};

	/**
	 * Receives control messages for one channel by polling avRecvIOCtrl with timeout 0. It sleeps
	 * 100 ms when nothing is ready and 3000 ms on other errors.
	 */
	private class ThreadRecvIOCtrl extends CountDownThread {
		private final int TIME_OUT = 0;

		private AVChannel mAVChannel = null;
		public ThreadRecvIOCtrl(AVChannel av) {
			this.mAVChannel = av;
		}

		@Override
		public void run() {
			int ret = -1;
			L.i(TAG, "%s ThreadRecvIOCtrl 开启IO指令接受", uid);

			while( isRunning ) {
				if(mSid < 0 ||this.mAVChannel.getAVIndex() < 0 ) {
					sleep();
					continue;
				}

				int[] ioType = new int[1];
				byte[] ioBuf = new byte[1024];
				ret = AVAPIs.avRecvIOCtrl(this.mAVChannel.getAVIndex(), ioType, ioBuf, ioBuf.length, TIME_OUT);

				//收到
				if( ret >= 0 ) {
					L.i("avIOCtrlRec", "%s avRecvIOCtrl(%d, 0x%s, %s)",
							uid, this.mAVChannel.getAVIndex(),
							Integer.toHexString(ioType[0]),
							Camera.getHex(ioBuf, ret));

					// Each message is copied into an array of exactly ret bytes, so handlers may
					// keep it while ioBuf is reallocated on the next pass.
					byte[] msgBuf = new byte[ret];
					System.arraycopy(ioBuf, 0, msgBuf, 0, ret);

					// Type 811 carries the channel in bytes 0-3 and the talk codec in bytes 4-7,
					// little-endian, and updates that channel's codec; it is not forwarded to
					// listeners.
					if( ioType[0] == 811 ) {
						int channel = Packet.byteArrayToInt_Little(msgBuf, 0);
                        int codec = Packet.byteArrayToInt_Little(msgBuf, 4);
						for (AVChannel av : mAVChannels) {
							if (av.getChannel() == channel) {
								av.setAudioCodec(codec);
								break;
							}
						}
					} else if (ioType[0] == 912) {
						L.i("AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_FLOWINFO_REQ", "AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_FLOWINFO_REQ ++");
						// Type 912 carries channel and interval in seconds the same way. The
						// interval is stored and acknowledged with type 913 on this thread's
						// channel, and the message is not passed to listeners.
						int channel = Packet.byteArrayToInt_Little(msgBuf, 0);
						int interval = Packet.byteArrayToInt_Little(msgBuf, 4);
						for (AVChannel av : mAVChannels) {
							if (av.getChannel() == channel) {
								av.flowInfoInterval = interval;
								sendIOCtrl(mAVChannel.mChannel, 913,
										AVIOCTRLDEFs.SMsgAVIoctrlGetFlowInfoResp.parseContent(channel, av.flowInfoInterval));
								break;
							}
						}
					}
					else onReceiveIOTCData(mAVChannel.getChannel(), ioType[0], msgBuf);

				} else if (ret == AVAPIs.AV_ER_DATA_NOREADY) {
					sleep(100);
				} else {		// if( ret < 0 )
					sleep(3000);
				}
			}

			L.i(TAG, "%s ===ThreadRecvIOCtrl exit===", uid);

			this.finish();
		}
	};

	/**
	 * Runs two-way talk. It takes a free IOTC channel, announces it to the camera with control
	 * message 848 and serves an AV server there. It then records the microphone at 8000 Hz mono
	 * 16-bit and sends each encoded block with a 16-byte frame header. Teardown stops the
	 * recorder, the AV server and the channel.
	 */
	private class ThreadSendAudio extends CountDownThread {
		/**
		 * Both are -1 when no talk channel is held; run() resets them at exit.
		 */
		private int avIndexForSendAudio               = -1;
		private int chIndexForSendAudio               = -1;

		private final static int SAMPLE_RATE_IN_HZ    = 8000;

		int talk_seq;
		int talk_tick;
		private long local_start_tick,op_r_t,op_w_t,op_t,camera_start_tick;
		RefInteger adpcm_decode_sample = new RefInteger(0);
        RefInteger adpcm_decode_index = new RefInteger(0);
        RefInteger adpcm_encode_sample = new RefInteger(0);
        RefInteger adpcm_encode_index = new RefInteger(0);
		private AVChannel mAVChannel = null;

		public ThreadSendAudio(AVChannel av) {
			L.i("ThreadSendAudio-->nCodecId ==","%s ThreadSendAudio(AVChannel ch)",uid);
			this.mAVChannel = av;
		}
		@Override
		public void stopThread() {
			super.stopThread();
            // avServExit is what unblocks the avServStartEx retry loop in run(). The stop request
            // goes to the channel that started talk.
            if (mSid >= 0 && chIndexForSendAudio >= 0) {
                AVAPIs.avServExit(mSid, chIndexForSendAudio);
                sendIOCtrl(this.mAVChannel.getChannel(), 849, AVIOCTRLDEFs.SMsgAVIoctrlAVStream.parseContent(chIndexForSendAudio));
            }
		}

		@Override
		public void run() {
			byte frameInfo[];
			super.run();
			L.i(TAG,  "%s ThreadSendAudio 开启通话", uid);

			// Without a session, or without a free channel below, the thread returns at once.
			if (mSid < 0) {
				L.i(TAG, "%s === ThreadSendAudio exit because SID < 0 ===", uid);
				return;
			}

			chIndexForSendAudio = IOTCAPIs.IOTC_Session_Get_Free_Channel(mSid);
			if (chIndexForSendAudio < 0) {
				L.i(TAG, "=== ThreadSendAudio exit becuase no more channel for connection ===");
				return;
			}

			sendIOCtrl(this.mAVChannel.mChannel, 848,
					AVIOCTRLDEFs.SMsgAVIoctrlAVStream.parseContent( chIndexForSendAudio ));

			L.i(TAG, "%s start avServerStart(%d, %d)", uid, mSid, chIndexForSendAudio);

			St_AVServStartInConfig avServStartInConfig = new St_AVServStartInConfig();
			avServStartInConfig.iotc_session_id = mSid;
			avServStartInConfig.iotc_channel_id = chIndexForSendAudio;

			// Apart from password_auth, these callbacks accept or ignore every request.
			avServStartInConfig.ability_request = new AVAPIs.avAbilityRequestFn() {
				@Override
				public void ability_request(int av_index, String[] ability) {

				}
			};

			avServStartInConfig.identity_array_request = new AVAPIs.avIdentityArrayRequestFn() {
				@Override
				public void identity_array_request(int av_index, ArrayList<St_AvIdentity> arrayidentity, int[] count_out) {

				}
			};

			avServStartInConfig.change_password_request = new AVAPIs.avChangePasswordRequestFn() {
				@Override
				public int change_password_request(int av_index, String oldPassword, String newPassword, String additional_data, String output) {
					return 0;
				}
			};

			// Accepts only the channel's view account, admin for a channel from startChannel, and
			// supplies this camera's password for the check.
			avServStartInConfig.password_auth = new AVAPIs.avPasswordAuthFn() {
				@Override
				public int password_auth(String device_account, String[] stored_password) {
					stored_password[0] = password;
					if (!(device_account != null && device_account.equals(mAVChannel.getViewAcc())))
						return -20000;
					return 0;
				}
			};

			avServStartInConfig.token_auth = new AVAPIs.avTokenAuthFn() {
				@Override
				public int token_auth(String token, String[] account_out) {
					return 0;
				}
			};

			avServStartInConfig.token_request = new AVAPIs.avTokenRequestFn() {
				@Override
				public int token_request(int av_index, String additional_data, String input, String[] output) {
					return 0;
				}
			};

			avServStartInConfig.token_delete = new AVAPIs.avTokenDeleteFn() {
				@Override
				public int token_delete(int av_index, String account_or_identity) {
					return 0;
				}
			};

			avServStartInConfig.json_request = new AVAPIs.avJsonCtrlRequestFn() {
				@Override
				public int json_request(int av_index, String cmd, String additional_data, String[] output) {
					return 0;
				}
			};

			// server_type 16, no resend, security mode 0 and a 20-second timeout.
			avServStartInConfig.server_type = 16;
			avServStartInConfig.resend = 0;
			avServStartInConfig.security_mode = 0;
			avServStartInConfig.timeout_sec = 20;

			St_AVServStartOutConfig avServStartOutConfig = new St_AVServStartOutConfig();
			avServStartOutConfig.resend = 1;

			// Each failed attempt is logged and retried immediately, with no delay between tries.
			while( isRunning && (this.avIndexForSendAudio = AVAPIs.avServStartEx(avServStartInConfig, avServStartOutConfig)) < 0 ) {
				L.i("Camera-ThreadSendAudio--", "%s avServerStart(%d, %d) : %d", uid,
						mSid, chIndexForSendAudio, this.avIndexForSendAudio);
			}
			L.i("Camera-ThreadSendAudio--", "%s avServerStart(%d, %d) : %d", uid,
					mSid, chIndexForSendAudio, this.avIndexForSendAudio);

			boolean speexEnabled = false;
			boolean adpcmEnabled = false;
			boolean g726Enabled = false;
			boolean pcmEnabled = false;
			boolean g711Enabled = false;

			int minBufSize = 0;
			AudioRecord recorder  = null;

			// One encoder is set up, chosen by the codec when talk starts; each branch also sizes
			// the AudioRecord buffer for 8000 Hz mono 16-bit.
			if( isRunning &&  mAVChannel.getAudioCodec() == 141) { /* SPEEX */
				EncSpeex.InitEncoder(8);

				minBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
						  AudioFormat.CHANNEL_IN_MONO,
						  AudioFormat.ENCODING_PCM_16BIT);
				speexEnabled = true;
				L.i("Camera-ThreadSendAudio--","Speex encoder init");
			}
			
			if( isRunning && mAVChannel.getAudioCodec() == 139 ){ /* ADPCM */
				EncADPCM.ResetEncoder();
				adpcmEnabled = true;

				minBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, 
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				L.i("Camera-ThreadSendAudio--","ADPCM encoder init");
			}
			if( isRunning && mAVChannel.getAudioCodec() == 143){ /* G726 */
				EncG726.stateCreate((byte)0, (byte)2);
				g726Enabled = true;
				minBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				L.i("Camera-ThreadSendAudio--","G726 encoder init");
			}
			if( isRunning && mAVChannel.getAudioCodec() == 138){ /* G711 */
				g711Enabled = true;
				minBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				L.i("==IOTCamera==","G711 encoder init");
			}
			if( isRunning && mAVChannel.getAudioCodec() == 140){ /* PCM */
				pcmEnabled = true;
				L.i("Camera-ThreadSendAudio--","AVFrame.MEDIA_CODEC_AUDIO_PCM encoder init");
				minBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
						AudioFormat.CHANNEL_IN_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
			}

			// With no supported codec the recorder is not created.
			if( isRunning && ( adpcmEnabled || g726Enabled || speexEnabled || pcmEnabled || g711Enabled)){
				L.i("Camera-ThreadSendAudio--","init mic of phone  recorder = new AudioRecord(Me");

				recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
										   SAMPLE_RATE_IN_HZ,
										   AudioFormat.CHANNEL_IN_MONO,
										   AudioFormat.ENCODING_PCM_16BIT, 
										   minBufSize);
				L.i("Camera-ThreadSendAudio--","recorder = new AudioRecord");

				// startRecording is skipped if the AudioRecord failed to initialise.
				if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
					recorder.startRecording();
				L.i("Camera-ThreadSendAudio--","recorder.startRecording();");
			}

			//Speex buffer
			short[] lin = new short[160];
            // Speex takes 160 samples, 20 ms at 8000 Hz, into an output of up to 38 bytes.
            int nLen = 0;
			byte[] proto_speex = new byte[38];

			//ADPCM buffer
			int dataLenADPCM = 640;
			// ADPCM reads 640 bytes, 320 samples or 40 ms, and encodes them 4:1 into 160 bytes.
			byte[] inADPCMBuf = new byte[dataLenADPCM];
			byte[] outADPCMBuf = new byte[160];

			//G726 buffer
            int dataLenG726 = 160 * Short.SIZE / Byte.SIZE;
            // 160 * Short.SIZE / Byte.SIZE = 160 * 16 / 8 = 320 bytes, 160 samples or 20 ms; the
            // same sizing gives 640 bytes for PCM and 320 for G711.
            byte[] inG726Pcm = new byte[dataLenG726];
            byte[] outG726Data = new byte[2*1024];
            long[] outG726Len = new long[1];

			//PCM buffer
			int dataLenPCM = 320 * Short.SIZE / Byte.SIZE;
			byte[] inPCMBuf = new byte[dataLenPCM];

            //G711 buffer
			int dataLenG711 = 160 * Short.SIZE / Byte.SIZE;
			byte[] inG711Buf = new byte[dataLenG711];
			byte[] outG711Buf = new byte[2*1024];
			long[] outG711Len = new long[1];

			// The codec is read again on every pass, but only the encoder chosen at start was set
			// up.
			while( isRunning ) {
                if( mAVChannel.getAudioCodec() == 141) {
                    L.i("Camera-ThreadSendAudio--","AVFrame.MEDIA_CODEC_AUDIO_SPEEX");
                    // AudioRecord.read blocks until samples arrive; only positive counts are
                    // encoded and sent.
                    int bufferRead = recorder.read(lin, 0, 160);
                    if (bufferRead > 0) { /* speex encoding */
                        nLen = EncSpeex.Encode(lin, bufferRead, proto_speex);

                        frameInfo = AVIOCTRLDEFs.SFrameInfo.parseContent(
                                (short) 141,
                                (byte) 2,
                                (byte) 0,
                                (byte) 0,
                                (int)System.currentTimeMillis());

                        AVAPIs.avSendAudioData(this.avIndexForSendAudio, proto_speex, nLen,
                                          frameInfo, 16);
                    }
                } else if(mAVChannel.getAudioCodec() == 139 ){
                    L.i("Camera-ThreadSendAudio--","AVFrame.MEDIA_CODEC_AUDIO_ADPCM");
                    int bufferRead = recorder.read(inADPCMBuf, 0, dataLenADPCM);

                    if(bufferRead > 0){/* adpcm encoding */
                        EncADPCM.Encode(inADPCMBuf, bufferRead, outADPCMBuf);

                        frameInfo = AVIOCTRLDEFs.SFrameInfo.parseContent(
                                (short) 139,
                                (byte) 2,
                                (byte) 0,
                                (byte) 0,
                                (int)System.currentTimeMillis());

                        // bufferRead / 4 is the ADPCM size: a full 640-byte read sends 160 bytes.
                        AVAPIs.avSendAudioData(this.avIndexForSendAudio, outADPCMBuf, bufferRead / 4,
                                         frameInfo, 16);

                        //talk back录像
						if(null!=mAVIRecorder){
							try {
								Log.i("send audio==addtalk","outADPCMBuf--"+bufferRead);
								// The talk recorder always receives 160 bytes, one full encoded
								// block.
								mAVIRecorder.addTalk(outADPCMBuf, 0, 160);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
                    }
                } else if(mAVChannel.getAudioCodec() == 143){//G726
                    L.i("Camera-ThreadSendAudio--","AVFrame.MEDIA_CODEC_AUDIO_G726");
                    int bufferRead = recorder.read(inG726Pcm, 0, dataLenG726);

                    if (bufferRead > 0) {
                        EncG726.encode(inG726Pcm, bufferRead, outG726Data, outG726Len);
                        frameInfo = AVIOCTRLDEFs.SFrameInfo.parseContent((short)143,
                                (byte)2, (byte)0,
                                (byte)0,
                                (int) System.currentTimeMillis());
                        AVAPIs.avSendAudioData(this.avIndexForSendAudio, outG726Data, (int)(outG726Len[0]), frameInfo, 16);
                    }
                } else if(mAVChannel.getAudioCodec() == 140){//PCM
                    L.i("Camera-ThreadSendAudio--","AVFrame.MEDIA_CODEC_AUDIO_PCM");
                    int bufferRead = recorder.read(inPCMBuf, 0, dataLenPCM);

                    if(bufferRead > 0){
                        frameInfo = AVIOCTRLDEFs.SFrameInfo.parseContent((short)140,
                                (byte)2, (byte)0,
                                (byte)0,
                                (int) System.currentTimeMillis());
                        // PCM is sent as read, with no encoding.
                        AVAPIs.avSendAudioData(this.avIndexForSendAudio, inPCMBuf, bufferRead, frameInfo, 16);
                    }
                }
                else if(mAVChannel.getAudioCodec() == 138){//G711
					L.i("==IOTCamera==","AVFrame.MEDIA_CODEC_AUDIO_G711");
					int inG711Len = recorder.read(inG711Buf, 0, dataLenG711);

					if (inG711Len > 0) {
						// DecEncG711.Encode returns the encoded length, which is passed on to
						// avSendAudioData.
						outG711Len[0] = DecEncG711.Encode(inG711Buf, inG711Len, outG711Buf);
						frameInfo = AVIOCTRLDEFs.SFrameInfo.parseContent((short)138,
								(byte)2, (byte)0,
								(byte)0,
								(int) System.currentTimeMillis());
						AVAPIs.avSendAudioData(this.avIndexForSendAudio, outG711Buf, (int)outG711Len[0],
								frameInfo, 16);
					}
				}
			}
			
			// Only Speex and G726 hold encoder state that needs freeing.
			if( speexEnabled )
				EncSpeex.UninitEncoder();
			
			if( g726Enabled )//g726
				EncG726.stateDestroy();

			// AudioRecord.stop() throws IllegalStateException when the recorder never initialised,
			// so it is caught before release().
			if (null != recorder){
				try {
					recorder.stop();
				}catch (IllegalStateException e){
					e.printStackTrace();
				}
				recorder.release();
			}
			
            // The AV server is stopped before its IOTC channel is switched off, and both ids are
            // reset so stopThread on a finished thread sends nothing.
            if(avIndexForSendAudio >= 0){
	            AVAPIs.avServStop(avIndexForSendAudio);
            }
            if(chIndexForSendAudio >= 0){
	            IOTCAPIs.IOTC_Session_Channel_OFF(mSid, chIndexForSendAudio);
            }
            avIndexForSendAudio = -1;
            chIndexForSendAudio = -1;

			L.i(TAG, "%s ===ThreadSendAudio exit===", uid);

			this.finish();
		}
	}

	/**
	 * Receives audio frames for one channel into AudioFrameQueue after asking the camera to start
	 * audio with message 768, and asks it to stop with 769 on exit.
	 */
	private class ThreadRecvAudio extends CountDownThread {
		private final int MAX_BUF_SIZE = 1280;
		private int nReadSize = 0;
		private AVChannel mAVChannel = null;

		public ThreadRecvAudio(AVChannel av) {
			this.mAVChannel = av;
		}

		@Override
		public void run() {
			int ret = 0;
			byte[] buf;

			L.i(TAG, "%s ThreadRecvAudio 开启接受音频", uid);

			// Unlike the video thread this is a loop, so it keeps waiting until both the session
			// and the AV index are valid or the thread is stopped.
			while( isRunning && (mSid < 0 || this.mAVChannel.getAVIndex() < 0) ) {
				sleep();
			}

			this.mAVChannel.AudioBPS = 0;

			buf = new byte[MAX_BUF_SIZE];
			final byte[] frameInfo = new byte[24];
			int[] outFrmNo = new int[1];

			if( (mSid >= 0) && (this.mAVChannel.getAVIndex() >= 0) ) {
				AVAPIs.avClientCleanAudioBuf(this.mAVChannel.getAVIndex());
			}
			this.mAVChannel.AudioFrameQueue.removeAll();

			// start audio stream
			sendIOCtrl(this.mAVChannel.getChannel(),
					768,
					Packet.intToByteArray_Little(mCamIndex));

			while( isRunning ) {
				if( mSid >= 0 && this.mAVChannel.getAVIndex() >= 0 ) {
					ret = AVAPIs.avRecvAudioData(this.mAVChannel.getAVIndex(), buf,
												 MAX_BUF_SIZE, frameInfo, 24, outFrmNo);

					nReadSize = ret;

					if( ret < 0 && ret != AVAPIs.AV_ER_DATA_NOREADY)
					{
						L.i("====Camera===", "avRecvAudioData < 0");
					}

					if( nReadSize > 0 ) {
						this.mAVChannel.AudioBPS += this.nReadSize;

						// buf is reused for every receive, so each frame gets its own exact-length
						// copy before it is queued.
						final	byte[] tmpBuf = new byte[nReadSize];
						System.arraycopy(buf, 0, tmpBuf, 0, nReadSize);

						final AVFrame avFrame = new AVFrame(outFrmNo[0], (byte)0, frameInfo, tmpBuf, nReadSize);
						avFrame.getCodecId();
						this.mAVChannel.AudioFrameQueue.addLast(avFrame);

					} else if( nReadSize == AVAPIs.AV_ER_DATA_NOREADY ) {
						// A 33 ms pause when no data is ready; lost frames are only logged and the
						// next read follows at once.
						sleep(33);
					} else if( nReadSize == AVAPIs.AV_ER_LOSED_THIS_FRAME ) {
						L.i("---->>>Camera", "avRecvAudioData returns AV_ER_LOSED_THIS_FRAME");
					} else { // if( nReadSize < 0 )
						sleep(33);
						L.i("--->>>Camera", "avRecvAudioData returns %d", nReadSize);
					}
				}
			}

			// stop audio stream
			sendIOCtrl(this.mAVChannel.getChannel(), 769,
					Packet.intToByteArray_Little(mCamIndex));

			L.i(TAG, "%s ===ThreadRecvAudio exit===", uid);

			this.finish();
		}
	}



	/**
	 * Drains VideoFrameQueue and decodes each frame to YUV with one VideoPlayer per video index (0
	 * main, 1 sub-stream). On success it updates sizes, feeds the record queue and YUV listeners,
	 * and reports resolution and play time. On channel 0 it drops P frames while decoding lags
	 * playback time.
	 */
	private class ThreadDecodeVideo extends CountDownThread {
		private static final String         TAG                      = "ThreadDecodeVideo";

		private AVChannel mAVChannel = null;
		/**
		 * Created lazily with the codec of the first frame seen on each index and released when
		 * the thread ends; snapshot methods read them from other threads.
		 */
		public VideoPlayer[] videoPlayers	= new VideoPlayer[2];		//解码
		private byte[]  yuvBuffer		    = null;
		/**
		 * True after the first frame is decoded and shown, false again at exit; snapshot methods
		 * return images only while it is true.
		 */
		private boolean isDecodeBuffer 		= false;			//是否解码buffer


		public ThreadDecodeVideo(AVChannel av) {
			this.mAVChannel = av;
		}

		@Override
		public void stopThread() {
			super.stopThread();
		}

		@Override
		public void run() {
			L.i(TkCamera.TAG, "%s ===ThreadDecodeVideo start===", uid);

			Boolean isSetResolution = false;
			int[] width = new int[1];
			int[] height = new int[1];
			int[] nYUVData = new int[1];

			nDispFrmPreSec = 0;
			mAVChannel.VideoFPS = 0;

			int[] result = new int[1];

			//当收到ResolutionChange之后，再去回调Vga
			int[] video_width = new int[]{ 0, 0 };
			// Last size reported per video index, so the resolution callback fires only on a
			// change.
			int[] video_height = new int[]{ 0, 0 };
			boolean isSkipDecodeFrame = false;
			// skipDuration is how many ms decoding runs behind playback time. iFrameTime holds the
			// timestamp of the last handled frame, whatever its type. firstFrameTime and
			// firstFrameLocalTime pair a stream timestamp with the local clock.
			long skipDuration = 0;
			long iFrameTime = 0;
			long firstFrameTime = 0;
			long firstFrameLocalTime = 0;


			long resetFPSTickCount = 0;

			while( isRunning ) {
				if( this.mAVChannel.VideoFrameQueue.getCount() > 0 && this.mAVChannel.isPausePlay() == false) {
					AVFrame avFrame =  this.mAVChannel.VideoFrameQueue.removeHead();
					if (avFrame == null) {
						continue;
					}
					int frmSize = avFrame.getFrmSize();

					if( this.mAVChannel.getChannel() == 0 )	{
						// decoding is behind playback time, drop P frames until the next I frame
						if (!avFrame.isIFrame() && skipDuration > 2000) {
                            long curSkipDuration = avFrame.getTimeStamp() - iFrameTime;
                            L.i(TkCamera.TAG, "%s case 1. low decode performance, drop %s frame, skip time: %d, total skip: %d",
                                    uid, avFrame.isIFrame() ? "I" : "P", (avFrame.getTimeStamp() - iFrameTime), curSkipDuration);
                            iFrameTime = avFrame.getTimeStamp();
                            skipDuration -= curSkipDuration;
                            isSkipDecodeFrame = true;
                            continue;
                        }
                        if (!avFrame.isIFrame() && isSkipDecodeFrame) {
                            long curSkipDuration = avFrame.getTimeStamp() - iFrameTime;
                            L.i(TkCamera.TAG, "%s case 2. low decode performance, drop %s frame, skip time: %d, total skip: %d",
                                    uid, avFrame.isIFrame() ? "I" : "P", (avFrame.getTimeStamp() - iFrameTime), curSkipDuration);
                            iFrameTime = avFrame.getTimeStamp();
							skipDuration -= curSkipDuration;
							continue;
						}
			        }
                    // Empty frames are neither decoded nor counted.
                    if (frmSize <= 0) {
                        sleep(3);
                    } else {
						nYUVData[0] = 0;
						width[0] = 0;
						height[0] = 0;

						// Frames whose video index is outside 0..1 are counted but not decoded.
						if (avFrame.getFrmSize() > 0 && avFrame.getVideoChannel() >= 0 && avFrame.getVideoChannel() < videoPlayers.length) {
							VideoPlayer videoPlayer = videoPlayers[avFrame.getVideoChannel()];
							if (videoPlayer == null) {
								videoPlayer = new VideoPlayer(avFrame.getCodecId());
								videoPlayers[avFrame.getVideoChannel()] = videoPlayer;
							}

							int[] tmpWH = new int[4];
							byte[] inbuf = avFrame.frmData;
							// Only cloud frames are EncryptedAVFrame; they are decrypted first
							// with the file's AES key and the frame nonce.
							if (avFrame.isEncrypted() && avFrame instanceof EncryptedAVFrame) {
								inbuf = videoPlayer.decryptData(avFrame.frmData, 0, avFrame.getFrmSize(), ((EncryptedAVFrame) avFrame).getAesKey(), 0, ((EncryptedAVFrame) avFrame).getAesCloudNonce(), 0);
							}
							yuvBuffer = videoPlayer.decode2Yuv(inbuf, avFrame.getFrmSize(), tmpWH, result);
							L.d("videoDecode", "result:%d mAVChannel.VideoFrameQueue Size:%d avFrame.getVideoChannel:%d frameNo:%d",
									result[0], this.mAVChannel.VideoFrameQueue.getCount(), avFrame.getVideoChannel(), avFrame.frmNo);

							// Skip-show frames from a cloud seek are decoded to build decoder
							// state but produce no output or callbacks.
							if (result[0] > 0 && !avFrame.isSkipShow()) {
								L.d("avRecvFrameData2Dec2", "frameNo:%d type:%d videoChannel:%d", avFrame.getFrmNo(), avFrame.isIFrame() ? 1 : 0, avFrame.getVideoChannel());
								width[0] = tmpWH[2];
								height[0] = tmpWH[3];
								nYUVData[0] = width[0] * height[0] * 2;
								if (nYUVData[0] > 0 && width[0] > 0 && height[0] > 0) {
									this.mAVChannel.width = tmpWH[2];
									this.mAVChannel.heigth = tmpWH[3];
									this.mAVChannel.videoSize[avFrame.getVideoChannel()] = new int[] {tmpWH[2], tmpWH[3]};
									isDecodeBuffer = true;
									//录像
									if (this.mAVChannel.mVideoPlayProperty.isRecording) {
										// The YUV data is copied into a new array for the
										// recording thread; the record frame keeps the original
										// header and is marked as YUV.
										byte[] yuvData = new byte[yuvBuffer.length];
										System.arraycopy(yuvBuffer, 0, yuvData, 0, yuvBuffer.length);
										AVFrame recAvFrame = new AVFrame(avFrame.getFrmNo(), (byte) 0, avFrame.frmHead, yuvData, yuvData.length);
										recAvFrame.setYuvFrame(true);
										this.mAVChannel.RecordFrameQueue.addLast(recAvFrame);
									}

									synchronized (mDeviceYuvListeners) {
										// Each YUV listener receives only frames of the video
										// index it names.
										int nSize = mDeviceYuvListeners.size();
										for (int i = 0; i < nSize; i++) {
											ITkCameraYUVCallback yuvCallback = mDeviceYuvListeners.get(i);
											if (yuvCallback != null) {
												if (yuvCallback.videoChannel() == avFrame.getVideoChannel()) {
													L.d("ThreadDecodeVideo", "callbackYUVData videoChannel:%d frmsize:%d no:%d", avFrame.getVideoChannel(), avFrame.getFrmSize(), avFrame.getFrmNo());
													yuvCallback.callbackYUVData(TkCamera.this, mAVChannel.getChannel(), yuvBuffer, yuvBuffer.length, tmpWH[2], tmpWH[3]);
												}
											}
										}
									}
									// Fires on the first decoded frame and whenever an index
									// changes size. isSetResolution is set only inside the
									// callback check, so a callback registered later still gets
									// the current size.
									if (!isSetResolution || tmpWH[2] != video_width[avFrame.getVideoChannel()] || tmpWH[3] != video_height[avFrame.getVideoChannel()]) {
										if (mCameraPlayStateCallback != null) {
											isSetResolution = true;
											video_width[avFrame.getVideoChannel()] = tmpWH[2];
											video_height[avFrame.getVideoChannel()] = tmpWH[3];
											mCameraPlayStateCallback.callbackState(TkCamera.this, this.mAVChannel.getChannel(), 0, tmpWH[2], tmpWH[3], avFrame.getVideoChannel());
										}
									}
									if (mCameraPlayStateCallback != null) {
										int pts = avFrame.getTimeStamp();
										mCameraPlayStateCallback.callbackPlayUTC(TkCamera.this, pts, this.mAVChannel.getChannel(), avFrame.getVideoChannel());
									}
								}
							}
						}

						// realDiffMis above 0 means the frame is early, below 0 late. When it is
						// early and more than 1000 ms after the previous frame's timestamp, the
						// base pair moves to this frame, so a gap in the stream is not counted as
						// lag.
						if (firstFrameTime != 0 && firstFrameLocalTime != 0) {
                            long curTime = System.currentTimeMillis();
                            long realDiffMis = firstFrameLocalTime + (avFrame.getTimeStamp() - firstFrameTime) - curTime;
							skipDuration = realDiffMis * -1;
                            if (realDiffMis >= 0) {
                                if (avFrame.getTimeStamp() - iFrameTime > 1000) {
                                    firstFrameTime = avFrame.getTimeStamp();
                                    L.i(TkCamera.TAG, "RESET base timestamp");
									if (realDiffMis > 1000) {
										realDiffMis = 33;
									}

                                    firstFrameLocalTime = curTime;
                                }
                            }
							iFrameTime = avFrame.getTimeStamp();
                        }
                        // The first handled frame sets the base pair; a zero in either stored
                        // value means no base exists yet.
                        if (firstFrameTime == 0 || firstFrameLocalTime == 0) {//第一帧
                            iFrameTime = avFrame.getTimeStamp();
                            firstFrameLocalTime = System.currentTimeMillis();
                            firstFrameTime = iFrameTime;
                        }

						mAVChannel.VideoFPS++;
						nFlow_total_FPS_count++;
						nFlow_total_FPS_count_noClear++;

						nDispFrmPreSec++;

						long curResetFPSTickCount = System.currentTimeMillis();

						// More than 60000 ms since the last reset zeroes both counters.
						// resetFPSTickCount starts at 0, so the first counted frame resets them.
						if( curResetFPSTickCount - resetFPSTickCount > 60000 ) {
							nDispFrmPreSec = 0;
							nRecvFrmPreSec = 0;
							resetFPSTickCount = curResetFPSTickCount;
						}

						isSkipDecodeFrame = false;
                    }
                    // Drops the reference to the frame data once it has been handled.
                    avFrame.frmData = null;
                } else {
					sleep(3);
				}
			}
			// At exit snapshots stop returning images, state 1 is reported with the last size on
			// video index 0, and each decoder is released.
			isDecodeBuffer = false;
			if (mCameraPlayStateCallback != null)
				mCameraPlayStateCallback.callbackState(TkCamera.this, mAVChannel.getChannel(), 1, mAVChannel.width, mAVChannel.heigth, 0);
			//释放所有解码器
			for (VideoPlayer videoPlayer : videoPlayers) {
				if (videoPlayer != null) {
					videoPlayer.realese();
				}
			}
			L.i(TkCamera.TAG, "%s ===ThreadDecodeVideo exit===", uid);

			this.finish();
		}
	}

	private class ThreadRecvVideo extends CountDownThread {
		// receive buffer for one frame: 1920x1080, 3 bytes per pixel
		private static final int     MAX_BUF_SIZE           = (1920 * 1080) * 3;

		private AVChannel mAVChannel = null;
		private int []channelPreFrameNo = {268435455, 268435455};

		public ThreadRecvVideo(AVChannel av) {
			this.mAVChannel = av;
		}

		/**
		 * Asks the camera to stop the stream with 767 and empties the local buffer before clearing
		 * the running flag, while the AV index is still valid.
		 */
		@Override
		public void stopThread() {
			
			if( (mSid >= 0) && (this.mAVChannel.getAVIndex() >= 0) ) {
				System.out.println("IOTYPE_USER_IPCAM_START stop");

				// stop video stream
				sendIOCtrl(this.mAVChannel.getChannel(), 767,
						Packet.intToByteArray_Little(mCamIndex));
				AVAPIs.avClientCleanLocalBuf(this.mAVChannel.getAVIndex());
			}

			super.stopThread();
		}


		@Override
		public void run() {
			int ret = 0;
			byte[] buf = null;
			
			L.i(TAG, "%s ThreadRecvVideo2 开启接受视频帧2", uid);
			System.out.println("ThreadRecvVideo2 start");
			System.gc();

			this.mAVChannel.width = 0;
			this.mAVChannel.heigth = 0;

			// A single wait; the main loop below re-checks the session and index on each pass.
			if( isRunning && (mSid < 0 || this.mAVChannel.getAVIndex() < 0) ) {
				sleep();
			}

			this.mAVChannel.VideoBPS = 0;

			// 1920 * 1080 * 3 = 6220800 bytes. There is one retry after a garbage collection, and
			// a second OutOfMemoryError propagates.
			try{
				buf = new byte[MAX_BUF_SIZE];
			}  catch ( OutOfMemoryError e) {
				System.gc();
				buf = new byte[MAX_BUF_SIZE];
				Log.e(this.getClass().getSimpleName(), "OutOfMemoryError");
			}

			byte[] frameInfo = new byte[24];

			int[] outFrmNo = new int[1];
			long lastDropStillTime = System.currentTimeMillis();
			long lastFlowInfoTime = System.currentTimeMillis();

	        nRecvFrmPreSec = 0;

			int[] outBufSize = new int[1];
			int[] outFrmSize = new int[1];
			int[] outFrmInfoBufSize = new int[1];

			if( (mSid >= 0) && (this.mAVChannel.getAVIndex() >= 0) ) {
				AVAPIs.avClientCleanLocalVideoBuf(this.mAVChannel.getAVIndex());
			}

			this.mAVChannel.VideoFrameQueue.removeAll();	// clear the frame queue

			// Start stream message 511 is sent once here, and only if the session and index are
			// valid at this point.
			if( (isRunning) && (mSid >= 0) && (this.mAVChannel.getAVIndex() >= 0) ) {
				System.out.println("IOTYPE_USER_IPCAM_START");

				// start video stream
				sendIOCtrl(this.mAVChannel.getChannel(), 511,
						Packet.intToByteArray_Little(mCamIndex));
			}

			while( isRunning ) {
				if( mSid >= 0 && this.mAVChannel.getAVIndex() >= 0 ) {
					// reset flow counters every second
					if ((System.currentTimeMillis() - lastDropStillTime) > 1000) {
						lastDropStillTime = System.currentTimeMillis();
						this.mAVChannel.AudioBPS = 0;
						this.mAVChannel.VideoBPS = 0;
						this.mAVChannel.VideoFPS = 0;
					}

					// With flowInfoInterval 5, the static counter is zeroed every 5000 ms; 0 turns
					// this off.
					if( this.mAVChannel.flowInfoInterval > 0 && (System.currentTimeMillis() - lastFlowInfoTime) > (this.mAVChannel.flowInfoInterval * 1000)) {
						nFlow_total_FPS_count = 0;
						lastFlowInfoTime = System.currentTimeMillis();
					}

				    ret = AVAPIs.avRecvFrameData2(this.mAVChannel.getAVIndex(), buf,
												  buf.length,
				    		                      outBufSize,
				    		                      outFrmSize,
				    			                  frameInfo,
				    		                      24,
						                          outFrmInfoBufSize,
						                          outFrmNo
				                                 );

				    // frameInfo byte 6 is the video index; it is read before ret is checked, and
				    // only the branches that queue a frame use it.
				    int index = frameInfo[6];

					if( ret >= 0 ) {
						L.d("avRecvFrameData22 %d %d %d frameNo:%d frameType:%d videoChannel:%d", ret, this.mAVChannel.getAVIndex(), outBufSize[0], outFrmNo[0], frameInfo[2], frameInfo[6]);
						this.mAVChannel.VideoBPS += outBufSize[0];
						final byte[] tmpBuf = new byte[ret];
						System.arraycopy(buf, 0, tmpBuf, 0, ret);
						AVFrame tmpAvFrame = new AVFrame(outFrmNo[0], (byte)0, frameInfo, tmpBuf, ret);

						short code_id = tmpAvFrame.getCodecId();
						tmpAvFrame.getOnlineNum();
						if ((code_id == 78 /* H264 */ || code_id == 80 /* HEVC */) && index >= 0 && index < channelPreFrameNo.length) {
							if( tmpAvFrame.isIFrame() || tmpAvFrame.getFrmNo() == channelPreFrameNo[index] + 1 ) {
								channelPreFrameNo[index] = tmpAvFrame.getFrmNo();
								nRecvFrmPreSec++;
		                        this.mAVChannel.VideoFrameQueue.addLast(tmpAvFrame);
		                        if(uid.endsWith("6GY1XJ")){
									tmpAvFrame.setCodec_id((short)80);
								}
							} else {	// drop this frame
								L.i(TAG, "Incorrect frame no(%d), prev:%d -> drop frame", outFrmNo[0], channelPreFrameNo[index]);
							}
						}
					}  else if( ret == AVAPIs.AV_ER_SESSION_CLOSE_BY_REMOTE ) {
						L.i(TAG, "AV_ER_SESSION_CLOSE_BY_REMOTE");
					}  else if( ret == AVAPIs.AV_ER_REMOTE_TIMEOUT_DISCONNECT ) {
						L.i(TAG, "AV_ER_REMOTE_TIMEOUT_DISCONNECT");
					}  else if( ret == AVAPIs.AV_ER_DATA_NOREADY ) {
						sleep(3);
					}  else if( ret == AVAPIs.AV_ER_MEM_INSUFF ) {
						L.i(TAG, "AV_ER_MEM_INSUFF");
					}  else if( ret == AVAPIs.AV_ER_LOSED_THIS_FRAME ) {
						L.i(TAG, "AV_ER_LOSED_THIS_FRAME");
					}   else if( ret == AVAPIs.AV_ER_INCOMPLETE_FRAME ) {
						this.mAVChannel.VideoBPS += outBufSize[0];
						// An incomplete frame is only kept when it carries frame info, at least
						// 90% of it arrived and frameInfo[2] is non-zero. It then has to pass the
						// same codec, index and continuity checks as a whole frame.
						if( (outFrmInfoBufSize[0] != 0) && (((double)outFrmSize[0] * 0.9) <= outBufSize[0]) ) {
							if ( frameInfo[2] != 0 ) {
								// The 90% rule in numbers: an outFrmSize of 10000 needs an
								// outBufSize of at least 9000, so 9200 passes and 8900 does not.
								final byte[] tmpBuf = new byte[outFrmSize[0]];
		                        System.arraycopy(buf, 0, tmpBuf, 0, tmpBuf.length);

								final short codecId = Packet.byteArrayToShort_Little(frameInfo, 0);
								if ((codecId == 78 || codecId == 80) && index >= 0 && index < channelPreFrameNo.length) {
									final AVFrame tmpAvFrame = new AVFrame(outFrmNo[0], (byte) 0, frameInfo, tmpBuf, tmpBuf.length);

									if (tmpAvFrame.isIFrame() || tmpAvFrame.getFrmNo() == channelPreFrameNo[index] + 1) {
										channelPreFrameNo[index] = tmpAvFrame.getFrmNo();
										nRecvFrmPreSec++;
										this.mAVChannel.VideoFrameQueue.addLast(tmpAvFrame);
										L.i(TAG, "AV_ER_INCOMPLETE_FRAME - H264 or MPEG4");
									} else {
										L.i(TAG, "AV_ER_INCOMPLETE_FRAME - H264 or MPEG4 - LOST");
									}
								}
							}
						}
					}
				}
			}

			L.i(TAG, "%s ===ThreadRecvVideo exit wait===", uid);

			// On exit the queue and the SDK's local video buffer are emptied, so a restart does
			// not see old frames.
			this.mAVChannel.VideoFrameQueue.removeAll();

			if( (mSid >= 0) && (this.mAVChannel.getAVIndex() >= 0) ) {
				AVAPIs.avClientCleanLocalVideoBuf(this.mAVChannel.getAVIndex());
			}

			L.i(TAG, "%s ===ThreadRecvVideo exit===", uid);

			this.finish();
		}
	}

	/**
	 * Drains AudioFrameQueue and plays each frame through the shared AudioTrack, setting it up
	 * from the first frame's flags. While recording, PCM, G726 and G711 output is also copied to
	 * the record queue.
	 */
	private class ThreadDecodeAudio extends CountDownThread {

		private AVChannel mAVChannel = null;

		public ThreadDecodeAudio(AVChannel av){
			this.mAVChannel = av;
		}

		@Override
		public void run() {
			L.i(TAG, "%s ThreadDecodeAudio 开启解码音频", uid);

			byte[] mp3_output = new byte[65535];
			short[] speexOutBuf = new short[160];
			byte[] outADPCMBuf = new byte[640];
			byte[] g726Data = new byte[2048];
			long[] g726Len = new long[1];
			byte[] g711Data = new byte[1280];
			long[] g711Len = new long[1];

			int nSample = -1;
			boolean isFirstFrame = true;
			boolean isInitedAudio = false;
			int bits = -1;//audio databits
			int nChannels = -1;
			short nCodecId = -1;

			while( isRunning ) {

				// Sleeps 100 ms while the queue is empty or either pause flag is set; paused
				// frames stay queued.
				if( this.mAVChannel.AudioFrameQueue.getCount() <= 0 || this.mAVChannel.isPausePlay() || this.mAVChannel.isAudioPausePlay()) {
					sleep(100);
					continue;
				}

				final AVFrame avFrame = this.mAVChannel.AudioFrameQueue.removeHead();

				if( avFrame == null || avFrame.isSkipShow() ) {
					continue;
				} else {
					nCodecId = avFrame.getCodecId();

					// Set up only when no thread owns the AudioTrack. Flags 0x02 give bits 1
					// (16-bit) and nChannels 0 (mono), and 0x03 gives 16-bit stereo; the sample
					// rate comes from AVFrame.getSamplerate. If another thread owns the track,
					// this one writes into it without owning it, and isInitedAudio stays false so
					// it does not release it.
					if(isFirstFrame
							&& false == mInitAudio
							&& (nCodecId == 142 /* MP3 */
								|| nCodecId == 141 /* SPEEX */
								|| nCodecId == 139 /* ADPCM */
								|| nCodecId == 140 /* PCM */
								|| nCodecId == 143 /* G726 */
								|| nCodecId == 138 /* G711 */
							)
					) {
						nSample = AVFrame.getSamplerate(avFrame.getFlags());
						bits = ((avFrame.getFlags()&0x02) == 0x02)?1:0;
						nChannels = (avFrame.getFlags()&0x01);
						int audioBufSize = 0;

						if( nCodecId == 141 ) {
							audioBufSize = (nChannels==0? 1 : 2) * nSample * (bits==0? 8 : 16) / 8 / 160;
						} else if( nCodecId == 139 ) {
							audioBufSize = (nChannels==0? 1 : 2) * nSample * (bits==0? 8 : 16) / 8 / 640;
						} else if( nCodecId == 140){
							audioBufSize = (nChannels==0? 1 : 2) * nSample * (bits==0? 8 : 16) / 8 / avFrame.getFrmSize();
						}
						isInitedAudio = audioDev_init(nSample, nChannels, bits, nCodecId);
						// A failed setup ends the loop, so this thread plays nothing more.
						if( false == isInitedAudio ) {
							break;
						}
						isFirstFrame = false;
					}

					if( nCodecId == 141 ) {
						DecSpeex.Decode(avFrame.frmData, avFrame.getFrmSize(), speexOutBuf);
						// Speex and ADPCM write a full block each time: 160 samples and 640 bytes.
						mAudioTrack.write(speexOutBuf, 0, 160);
					} else if( nCodecId == 142 ) {
						int decodeLen = DecMp3.Decode(avFrame.frmData, avFrame.getFrmSize(),
													  mp3_output);
						mAudioTrack.write(mp3_output, 0, decodeLen);
						int audioBufSize = decodeLen > 0 ? (nChannels==0? 1 : 2) * nSample * (bits==0? 8 : 16) / 8 / decodeLen : 0;
					} else if (nCodecId == 139) {
						DecADPCM.Decode(avFrame.frmData, avFrame.getFrmSize(), outADPCMBuf);
						mAudioTrack.write(outADPCMBuf, 0, 640);
					} else if( nCodecId == 140 ) {
						// PCM is played as received.
						mAudioTrack.write(avFrame.frmData, 0, avFrame.getFrmSize());

						//录像
						if (this.mAVChannel.mVideoPlayProperty.isRecording) {
							// The recorded PCM frame shares the received frame's data array.
							AVFrame recAvFrame = new AVFrame(avFrame.getFrmNo(), (byte)0, avFrame.frmHead, avFrame.frmData, avFrame.getFrmSize());
							this.mAVChannel.RecordFrameQueue.addLast(recAvFrame);
						}
					} else if(nCodecId == 143){//g.726
						DecG726.decode(avFrame.frmData,avFrame.getFrmSize(), g726Data, g726Len);
						mAudioTrack.write(g726Data,0, (int)g726Len[0]);
						//录像
						if (this.mAVChannel.mVideoPlayProperty.isRecording) {
							// G726 and G711 are recorded as decoded PCM with the original frame
							// header.
							AVFrame recAvFrame = new AVFrame(avFrame.getFrmNo(), (byte)0, avFrame.frmHead, g726Data, (int)g726Len[0]);
							this.mAVChannel.RecordFrameQueue.addLast(recAvFrame);
						}

						int audioBufSize = (int)(g726Len[0]) > 0 ? (nChannels==0? 1 : 2) * nSample * (bits==0? 8 : 16) / 8 / (int)(g726Len[0]) : 0;
					} else if(nCodecId == 138){//g.711
						// Encrypted G711 from cloud files is decrypted and decoded in one call
						// with the file's key and the frame nonce.
						if (avFrame.isEncrypted() && avFrame instanceof EncryptedAVFrame) {
							EncryptedAVFrame encryptedAVFrame = (EncryptedAVFrame) avFrame;
							g711Len[0] = DecEncG711.decodewithencrypted(avFrame.frmData, avFrame.getFrmSize(), g711Data, encryptedAVFrame.getAesKey(), 0, encryptedAVFrame.getAesCloudNonce(), 0);
						} else {
							g711Len[0] = DecEncG711.Decode(avFrame.frmData, avFrame.getFrmSize(), g711Data);
						}

						//录像
						if (this.mAVChannel.mVideoPlayProperty.isRecording) {
							AVFrame recAvFrame = new AVFrame(avFrame.getFrmNo(), (byte)0, avFrame.frmHead, g711Data, (int)g711Len[0]);
							this.mAVChannel.RecordFrameQueue.addLast(recAvFrame);
						}

						mAudioTrack.write(g711Data,0, (int)g711Len[0]);
					}
				}
			}
			// Released with the codec of the last frame handled, and only by the thread that set
			// the track up.
			if( true == isInitedAudio ) {
				audioDev_stop(nCodecId);
			}
			L.i(TAG, "%s ===ThreadDecodeAudio exit===", uid);

			this.finish();
		}
	}

	/**
	 * Writes RecordFrameQueue to MP4: video index 0 into one muxer, index 1 into a second, and
	 * audio into both. Reports state 23 at start, 3 on the first written frame, 24 with the
	 * muxer's timestamp after each video frame and 4 at the end.
	 */
	private class ThreadRecording2 extends CountDownThread {
		private AVChannel mAVChannel = null;
		private Mp4Muxer recorder;
		private Mp4Muxer recorder2;
		private boolean beginRecord;//开始录制

		public ThreadRecording2(AVChannel av) {
			this.mAVChannel = av;
		}
		private int audioOffset = 0;
		private int lastVideoTimeStamp = 0;
		private int offset = 80000000;
		private long firstFrameType = 0;
		private int preVideoTime = 0;
		private int preAudioTime = 0;

		@Override
		public void run() {
			int AAC_OR_H264_OR_NO_START = 0;// 0 until the first video frame arrives
			L.i(TAG, "%s ThreadRecording 开启录像", uid);
			beginRecord = false;
			// Read once at start, so the path must be set before the thread is created.
			final String filePath = this.mAVChannel.mVideoPlayProperty.recordingPath;

			if (mCameraPlayStateCallback != null)
				mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 23, 0, filePath, 0);

			// Waits here, with no time limit, for the first frame or a stop.
			while (isRunning) {
				if (this.mAVChannel.RecordFrameQueue.getCount() == 0) {
					sleep(33);
				} else
					break;
			}

			int timeStamp = 0;
			while (isRunning) {

				if( this.mAVChannel.RecordFrameQueue.getCount() == 0) {
					sleep(33);
					continue;
				}

				AVFrame frame = this.mAVChannel.RecordFrameQueue.removeHead();
				if(null != frame){

                    int frameType;
                    if( frame.isAudioFrame()){
                        frameType = 3;
                    }else{
                        frameType = frame.isYuvFrame() ? 2 : frame.isIFrame() ? 0 : 1;
						// Audio that arrives before the first video frame is discarded, so each
						// file starts with video.
						if (0 == AAC_OR_H264_OR_NO_START) {
                                AAC_OR_H264_OR_NO_START = 1;
                            }
					}

					if (0 == AAC_OR_H264_OR_NO_START) {
						continue;
                    }

					if (!beginRecord) {
						beginRecord = true;
						if (mCameraPlayStateCallback != null)
							mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 3, 0, filePath, frame.getVideoChannel());
					}

					//写入
                    if (null == recorder) {
                        // The muxer takes the main stream's size when the first frame is written. A
                        // later resolution change is not applied to it.
                        recorder = new Mp4Muxer(this.mAVChannel.mVideoPlayProperty.recordingPath, this.mAVChannel.videoSize[0][0], this.mAVChannel.videoSize[0][1], frame.getCodecId());
                    }

					if (frame.isVideoFrame() && frame.getVideoChannel() == 1) {
                        if (null == recorder2) {
                            recorder2 = new Mp4Muxer(this.mAVChannel.mVideoPlayProperty.recordingPath.replace("_0.mp4", "_1.mp4"), this.mAVChannel.videoSize[1][0], this.mAVChannel.videoSize[1][1], frame.getCodecId());
						}
					}

					// Audio goes to both muxers, but the second exists only after the first
					// sub-stream frame, so earlier audio reaches only the main file.
					if (frame.isAudioFrame() || frame.getVideoChannel() == 1) {
						if (null != recorder2) {
							timeStamp = recorder2.writeSample(frame.frmData, frame.getFrmSize(), frameType, frame.getTimeStamp());
						}
					}
					if (frame.isAudioFrame() || frame.getVideoChannel() == 0) {
                        if (null != recorder) {
                            timeStamp = recorder.writeSample(frame.frmData, frame.getFrmSize(), frameType, frame.getTimeStamp());
                        }
                    }
					if( mCameraPlayStateCallback != null && frame.isVideoFrame() )
						mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 24, timeStamp, filePath, frame.getVideoChannel());
				}
			}

			// Muxers are released before the length check below, which uses the last value
			// writeSample returned.
			if (null != recorder) {
                recorder.release();
            }

			if (null != recorder2) {
				recorder2.release();
			}

			// too short recordings are discarded
			if (timeStamp < 2000){
				if (null != recorder){
					String path = recorder.getmOutPath();
					new File(path).delete();
				}
				if (null != recorder2){
					String path = recorder2.getmOutPath();
					new File(path).delete();
				}
			}
			if (mCameraPlayStateCallback != null)
				mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 4, timeStamp, filePath, 0);

			this.finish();
		}
	}


	/**
	 * Replays a downloaded cloud file into the channel's queues at its own pace. For each frame it
	 * builds the 24-byte header the decode threads read: codec id in bytes 0-1, type in byte 2 (1
	 * I, 0 P, 2 audio), encrypt id in byte 5, and pts relative to the first frame in bytes 12-15,
	 * little-endian.
	 */
	private class ThreadPayCloudVideo extends CountDownThread {
		private AVChannel mAVChannel = null;
		private CloudFile cloudFile = null;

		private volatile boolean pausePlay = false;//暂停

		public boolean isPausePlay() {
			return pausePlay;
		}

		public void setPausePlay(boolean pausePlay) {
			this.pausePlay = pausePlay;
			if (!this.pausePlay)
				wakeUp();
		}

		/**
		 * -1 means no pending seek; run() resets it after applying one.
		 */
		private volatile long seekTime = -1;

		public long getSeekTime() {
			return seekTime;
		}

		public void setSeekTime(long seekTime) {
			this.seekTime = seekTime;
		}

		public ThreadPayCloudVideo(AVChannel av, CloudFile cfile) {
			this.mAVChannel = av;
			this.cloudFile = cfile;
		}

		@Override
		public void run() {
			byte[] frameInfo = new byte[24];
			// The first frame's pts is the zero point for seeking and for the header timestamps,
			// so the frame list must not be empty.
			int totalFrameCount = cloudFile.getFrameList().size();
			int firstTimestamp = this.cloudFile.getFrameList().get(0).getFrameHeader().getPts();
			int index = 0;
			int videoFrameNo = 0;
			int audioFrameNo = 0;
			long lastTime = 0;//上一帧视频的时间
			int seekIndex = -1;// frames before the seek target are decoded but not shown

			while (isRunning && index < totalFrameCount) {

				if (this.seekTime >= 0) {
					L.d(TAG, "begin seektime");
					seekIndex = 0;
					long curTime = 0;
					for (; curTime < this.seekTime && seekIndex < totalFrameCount - 1; seekIndex++) {
						CloudFile.Frame curItemFrame = this.cloudFile.getFrameList().get(seekIndex);
						int pts = curItemFrame.getFrameHeader().getPts();
						if (curItemFrame.getFrameHeader().getFrameType() != 3) {
							curTime = pts - firstTimestamp;
						}
					}
					// decoding has to start at the I frame at or before the seek target
					CloudFile.Frame frame = this.cloudFile.getFrameList().get(seekIndex);
					index = seekIndex;
					while (!frame.getFrameHeader().isIFrame() && index > 0) {
						index--;
						frame = this.cloudFile.getFrameList().get(index);
					}
					L.d(TAG, "end seektime");
					this.seekTime = -1;
				}

				// Pausing sleeps until setPausePlay(false) wakes the thread.
				if (this.isPausePlay()) {
					sleep();
					continue;
				}

				CloudFile.Frame frame = this.cloudFile.getFrameList().get(index);
				int pts = frame.getFrameHeader().getPts();
				frameInfo[5] = frame.getFrameHeader().getEncryptID();
				index++;

				System.arraycopy(Packet.shortToByteArray_Little((short) frame.getFrameHeader().getCodecId()), 0, frameInfo, 0, 2);
				System.arraycopy(Packet.intToByteArray_Little(pts - firstTimestamp), 0, frameInfo, 12, 4);

				int frameNo;
				if (frame.getFrameHeader().isVideoFrame()) {
					frameInfo[2] = frame.getFrameHeader().isIFrame() ? (byte) 1 : (byte) 0;
					// Video and audio frames are numbered separately, each from 1.
					++videoFrameNo;
					frameNo = videoFrameNo;
				} else if (frame.getFrameHeader().isAudioFrame()) {
					frameInfo[2] = 2;
					++audioFrameNo;
					frameNo = audioFrameNo;
				} else {
					frameNo = 0;
				}

				AVFrame avFrame;
				if (frame.getFrameHeader().isEncrypted()) {
					avFrame = new EncryptedAVFrame(frameNo, (byte) 0, frameInfo, frame.getFrameData(), frame.getFrameData().length, this.cloudFile.getAesKey(), frame.getFrameHeader().getNonce());
				} else {
					avFrame = new AVFrame(frameNo, (byte) 0, frameInfo, frame.getFrameData(), frame.getFrameData().length);
				}

				if (seekIndex > index) {
					avFrame.setSkipShow(true);
				} else {
					seekIndex = -1;
				}

				long startTestTime = System.currentTimeMillis();

				if (frame.getFrameHeader().isVideoFrame()) {
					// pace video frames by their timestamps, at most 200ms per frame
					if (!avFrame.isSkipShow() && lastTime > 0) {
						// startTestTime was taken just above, so pauseTime is in effect the pts
						// gap: 66 sleeps 66 ms, 1000 is capped at 200, and 5 or less does not
						// sleep.
						int pauseTime = (int) (pts - lastTime - (System.currentTimeMillis() - startTestTime));
						if (pauseTime > 200) pauseTime = 200;
						if (pauseTime > 5) {
							sleep(pauseTime);
						}
					}
					// Skip-show video frames are still queued for decoding, and lastTime follows
					// them, so pacing resumes from the seek point.
					lastTime = pts;
					this.mAVChannel.VideoFrameQueue.addLast(avFrame);
				} else if (frame.getFrameHeader().isAudioFrame() && !avFrame.isSkipShow()) {
					this.mAVChannel.AudioFrameQueue.addLast(avFrame);
				}
			}

			// State 24 is reported 200 ms after the loop ends, whether it reached the last frame
			// or was stopped.
			sleep(200);
			if (mCameraPlayStateCallback != null)
				mCameraPlayStateCallback.callbackState(TkCamera.this, this.mAVChannel.getChannel(), 24, this.mAVChannel.width, this.mAVChannel.heigth, 0);
			this.finish();
		}
	}

	/**
	 * Packages a cloud file into an MP4 at savePath without pacing. Reports state 3 at start, 24
	 * with the relative pts for each video frame, 4 when every frame was written, and 25 after a
	 * stop, when the partial file is deleted.
	 */
	private class ThreadDownloadCloudVideo extends CountDownThread {
		private AVChannel mAVChannel = null;
		private CloudFile cloudFile = null;
		private VideoPlayer videoPlayer = null;
		private Mp4Muxer recorder;

		private String savePath = null;


		private byte[] G711OutBuf;
		private byte[] G711AGCOutBuf;
		private int[] G711OutBufLen;
		private int[] framePara;
		private int[] result;
		int videoWidth = 0;
		int videoHeight = 0;

		int idx = 0, firstTimestamp;

		private static final String TAG = "ThreadDownloadCloudVideo";

		public ThreadDownloadCloudVideo(AVChannel av, CloudFile cfile, String path) {
			this.mAVChannel = av;
			this.cloudFile = cfile;
			// This VideoPlayer is used only to decrypt video data.
			this.videoPlayer = new VideoPlayer(true);
			this.savePath = path;

			this.G711OutBuf = new byte[2048];
			this.G711AGCOutBuf = new byte[2048];
			this.G711OutBufLen = new int[1];
			this.framePara = new int[4];
			this.result = new int[1];
		}

		private void writeAudioFrame(CloudFile.Frame frame) {
			// G711 audio is written as PCM, sample type 3
			if (frame.getFrameHeader().isEncrypted()) {
				G711OutBufLen[0] = DecEncG711.decodewithencrypted(frame.getFrameData(), frame.getFrameData().length, this.G711OutBuf, this.cloudFile.getAesKey(), 0, frame.getFrameHeader().getNonce(), 0);
			} else {
				G711OutBufLen[0] = DecEncG711.Decode(frame.getFrameData(), frame.getFrameData().length, this.G711OutBuf);
			}

			// Audio before the first video frame is dropped, because writeVideoFrame creates the
			// muxer.
			if (null != this.recorder) {
				this.recorder.writeSample(this.G711OutBuf, G711OutBufLen[0], 3, frame.getFrameHeader().getPts());
			}
		}

		private void writeVideoFrame(CloudFile.Frame frame) {
			byte[] VideoOutBuf;

			if (frame.getFrameHeader().isEncrypted()) {
				VideoOutBuf = this.videoPlayer.decryptData(frame.getFrameData(), 0, frame.getFrameData().length, this.cloudFile.getAesKey(), 0, frame.getFrameHeader().getNonce(), 0);
			} else {
				VideoOutBuf = frame.getFrameData();
			}
			if (null == this.recorder) {
				// Created with zero size and codec 0 on the first video frame.
				this.recorder = new Mp4Muxer(savePath, 0, 0, 0);
			}

			if (null != this.recorder) {
				// The frame header's type goes straight to the muxer as the sample type.
				this.recorder.writeSample(VideoOutBuf, VideoOutBuf.length, frame.getFrameHeader().getFrameType(), frame.getFrameHeader().getPts());
			}
		}

		@Override
		public void run() {
			int totalFrameCount = cloudFile.getFrameList().size();
			// Requires a non-empty frame list; idx starts at 0.
			CloudFile.Frame frame = this.cloudFile.getFrameList().get(idx);
			firstTimestamp = frame.getFrameHeader().getPts();
			if (mCameraPlayStateCallback != null)
				mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 3, 0, savePath, 0);

			while (isRunning && idx < totalFrameCount) {
				frame = this.cloudFile.getFrameList().get(idx);
				idx++;
				if (frame.getFrameHeader().isVideoFrame()) {
					if (mCameraPlayStateCallback != null)
						mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 24, frame.getFrameHeader().getPts() - firstTimestamp, savePath, 0);
				}
				if (frame.getFrameHeader().isVideoFrame()) {
					this.writeVideoFrame(frame);
				} else {
					this.writeAudioFrame(frame);
				}
			}

			if (null != this.recorder) {
				this.recorder.release();
			}
			this.recorder = null;
			//删除未下载完的视频
			if (idx < totalFrameCount) {
				// idx below the frame count means the loop was stopped before the last frame.
				File file = new File(savePath);
				if (file.exists()) {
					file.delete();
				}
				if (mCameraPlayStateCallback != null)
					mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 25, 0, savePath, 0);
			} else {
				//全部下载完
				if (mCameraPlayStateCallback != null)
					mCameraPlayStateCallback.callbackRecordingState(TkCamera.this, 4, 0, savePath, 0);
			}

			this.finish();
		}


	}

	//endregion

	//region 接收RDT通道数据的Thread
	private class ThreadReceiveRdtData extends CountDownThread{

		/**
		 * Reads a data stream over RDT and hands each chunk to mCameraRdtCallback. It reports
		 * state 0 before creating the RDT channel, 1 with the error if creation fails, 2 with the
		 * index on success, 4 for each chunk and 3 at the end.
		 */
		AVChannel mAVChannel = null;
		/**
		 * IOTC channel the RDT stream is created on; nothing here changes it from 0.
		 */
		int rdtChannel = 0;
		public ThreadReceiveRdtData(AVChannel av){
			this.mAVChannel = av;
		}

		int nRDTIndex = -1;
		/**
		 * 30000 ms is both the RDT_Create wait and each RDT_Read timeout; reads take up to 1024 *
		 * 100 = 102400 bytes at a time.
		 */
		final int RDT_WAIT_TIME_MS = 30000;
		final int RDT_BUF_SIZE = 1024*100;
		byte[] buf;
		@Override
		public void run() {
			// Polls the session every 100 ms.
			while (isRunning && mSid < 0) {
				sleep(100);
			}
			if (null != mCameraRdtCallback)
				mCameraRdtCallback.callbackRdtState(TkCamera.this, 0, 0, null, 0);

			//create RDT Channel
			if (isRunning && rdtChannel >= 0) {
				nRDTIndex = RDTAPIs.RDT_Create(mSid, RDT_WAIT_TIME_MS, rdtChannel);
			}
			//failed
			if  (nRDTIndex < 0 ) {
				if (null != mCameraRdtCallback)
					mCameraRdtCallback.callbackRdtState(TkCamera.this, 1, nRDTIndex, null, 0);
			}else if(nRDTIndex >= 0)
				{
				//Success
				if (null != mCameraRdtCallback)
					mCameraRdtCallback.callbackRdtState(TkCamera.this, 2, nRDTIndex, null, 0);
				//开始接收RDT数据
				buf = new byte[RDT_BUF_SIZE];
				while(isRunning){
					// A result of 0 or less ends the reading loop.
					int readLen = RDTAPIs.RDT_Read(nRDTIndex, buf, buf.length, RDT_WAIT_TIME_MS);
					if(readLen <= 0)
						break;
					// The same buf array is passed every time, so a callback that keeps data must
					// copy the first readLen bytes before returning.
					if (null != mCameraRdtCallback)
						mCameraRdtCallback.callbackRdtState(TkCamera.this, 4, nRDTIndex, buf, readLen);
				}

			}
			// The final state 3 carries -1 once the channel is destroyed, or the creation error if
			// it never existed.
			if(nRDTIndex >= 0) {
				//销毁RDT
				RDTAPIs.RDT_Destroy(nRDTIndex);
				nRDTIndex = -1;
			}
			if (null != mCameraRdtCallback)
				mCameraRdtCallback.callbackRdtState(TkCamera.this, 3, nRDTIndex, null, 0);

			this.finish();
		}

	}
	//endregion
}
