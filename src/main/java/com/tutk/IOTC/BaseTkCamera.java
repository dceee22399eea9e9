/*
 * Base camera object that holds the connection-state constants, the uid, the password and secret
 * key, and several kinds of listener. The connection and stream methods have empty bodies here,
 * and connectState is only read in this class. IOTC listeners live in a synchronized list with a
 * duplicate check by equals. YUV listeners go to a DeviceListenerRegister that holds them weakly.
 * The play-state and RDT callbacks each fill a single slot that the next registration replaces.
 */
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseTkCamera {
	public static final int CONNECTION_STATE_NONE = 0;
	public static final int CONNECTION_STATE_CONNECTING = 1;
	public static final int CONNECTION_STATE_CONNECTED = 2;
	public static final int CONNECTION_STATE_DISCONNECTED = 3;
	public static final int CONNECTION_STATE_WRONG_PASSWORD = 5;
	public static final int CONNECTION_STATE_FIND_DEVICE = 6;
	public static final int CONNECTION_STATE_LOGIN_TIMEOUT = 7;
	/**
	 * Volatile, so a state written on one thread is seen by getConnectState on another.
	 */
	protected volatile int connectState;

	/**
	 * Collections.synchronizedList locks on the list itself, so the synchronized blocks below also
	 * shut out its own add and remove calls.
	 */
	protected List<IIOTCListener> mIOTCListeners = Collections
			.synchronizedList(new ArrayList<IIOTCListener>());
	protected List<ITkCameraYUVCallback> mCameraYUVListeners = Collections
			.synchronizedList(new ArrayList<ITkCameraYUVCallback>());
	/**
	 * Holds YUV listeners through weak references, so registering one does not keep it reachable.
	 */
	protected DeviceListenerRegister<ITkCameraYUVCallback> mDeviceYuvListeners=new DeviceListenerRegister<ITkCameraYUVCallback>();
	protected ITkCameraPlayStateCallback mCameraPlayStateCallback = null;
	protected ITkCameraRdtCallback mCameraRdtCallback = null;
	
	protected String uid;
	protected String password;
	protected String secretKey;
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getSecretKey() {
		return secretKey;
	}
	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}
	public void connect() {
	}
	public void disconnect() {
	}
	public int getConnectState() {
		return connectState;
	}
	public void startVideo(int avChannel) {
	}
	public void stopVideo(int avChannel) {
	}
	public void startListening(int avChannel) {
	}
	public void stopListening(int avChannel) {
	}
	public void startChannel(int avChannel) {
	}
	public void stopChannel(int avChannel) {
	}
	public void startTalk(int avChannel) {
	}
	public void stopTalk(int avChannel) {
	}
	public void ptz(int avChannel) {
	}
	public boolean registerIOTCListener(IIOTCListener listener) {
		// contains and add run under one lock, so two threads cannot both add the same listener.
		// Returns false for a listener that is already present.
		synchronized (mIOTCListeners) {
			if (!mIOTCListeners.contains(listener)) {
				L.i("NSCamera", "register IOTC listener");
				return mIOTCListeners.add(listener);
			} else {
				return false;
			}
		}
	}
	public boolean unregisterIOTCListener(IIOTCListener listener) {
		synchronized (mIOTCListeners) {
			if (mIOTCListeners.contains(listener)) {
				L.i("NSCamera", "unregister IOTC listener");
				return mIOTCListeners.remove(listener);
			} else {
				return false;
			}
		}
	}
	public boolean registerYUVDataListener(ITkCameraYUVCallback listener) {
		L.i("NSCamera", "registerYUVDataListener");
		return mDeviceYuvListeners.registerListener(listener);
	}
	public boolean unregisterYUVDataListener(ITkCameraYUVCallback listener) {
		L.i("NSCamera", "unregisterYUVDataListener");
		return mDeviceYuvListeners.unregisterListener(listener);
	}
	
	/**
	 * Drops every registered YUV listener at once.
	 */
	public void unregisterYUVDataListener() {
		mDeviceYuvListeners.unregisterListener();

	}
	// 播放状态
	public void registerPlayStateListener(ITkCameraPlayStateCallback listener) {

		// Replaces any earlier play-state listener; unregistering clears whichever one is set.
		mCameraPlayStateCallback = listener;
	}
	public void unregisterPlayStateListener() {
		mCameraPlayStateCallback = null;

	}
	/**
	 * A single RDT slot: the next registration replaces the current listener.
	 */
	public void registerRdtListener(ITkCameraRdtCallback listener) {

		mCameraRdtCallback = listener;
	}
	public void unregisterRdtListener() {
		mCameraRdtCallback = null;

	}
}
