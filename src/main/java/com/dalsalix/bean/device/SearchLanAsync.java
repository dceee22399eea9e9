/*
 * Runs a LAN device search on a background thread and reports each new UID to a listener on the
 * handler's thread. The worker loops on Camera.SearchLAN while the shared state stays Searching
 * and it is still the current searchThread, posting each hit as a message. The handler drops
 * repeats and reports begin, found and end codes. A delayed message stops the search after
 * maxWaitTime unless stopSearch or stopSearch2 comes first.
 */
package com.dalsalix.bean.device;

import android.os.Handler;
import android.os.Message;

import com.tutk.IOTC.Camera;
import com.tutk.IOTC.CountDownThread;
import com.tutk.IOTC.L;
import com.tutk.IOTC.st_LanSearchInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchLanAsync {
    static final private String TAG = "SearchLanAsync";
	/**
	 * Raised once per pass of the worker loop and used to vary the wait passed to SearchLAN.
	 */
	volatile int searchCount;
	volatile long maxWaitTime;

	private List<st_LanSearchInfo> deviceList = Collections.synchronizedList(new ArrayList<st_LanSearchInfo>());

	public static enum SearchState {
		Searching,
		Stopping,
		Stopped
	}
	volatile SearchState state;
	
	final private static int HANDLE_MESSAGE_SCAN_RESULT = 0xaa01;
	final private static int HANDLE_MESSAGE_SCAN_RESULT_BEGIN = 0xaa02;
	final private static int HANDLE_MESSAGE_SCAN_RESULT_END = 0xaa03;
	final private static int HANDLE_MESSAGE_SCAN_AUTO_STOP = 0xaa04; 
	
	ISearchResultListener _listener;
	
	public interface ISearchResultListener {
		/**
		 * 
		 * @param info			搜索到的IPC，
		 * @param scanReson		1 Found IPC; 0 Search ended; 2 Search begin;
		 */
		public void onReceiveSearchResult(st_LanSearchInfo info, int scanReson);
	}
	
	/**
	 * A Handler built without a Looper binds to the creating thread's looper, so this object must
	 * be created on a thread that has one; listener calls below run there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
		    switch (msg.what) {
		    case HANDLE_MESSAGE_SCAN_RESULT:{
				// Hits arriving after the state leaves Searching are dropped. A UID whose first 20
				// bytes match an earlier entry returns from handleMessage without being reported.
				if (_listener != null && state == SearchState.Searching) {
					
					Object obj = msg.obj;
					if (obj instanceof st_LanSearchInfo) {
						st_LanSearchInfo info = (st_LanSearchInfo) obj;
						if (info != null) {
							for (st_LanSearchInfo existInfo : deviceList) {
								if (btsCmp(existInfo.UID, info.UID, 20))
									return;
							}
							
							deviceList.add(info);
							_listener.onReceiveSearchResult(info, 1);	// found IPC
						}
					}
				}
    		}
    		break;
		case HANDLE_MESSAGE_SCAN_RESULT_BEGIN:{
			// Search has started
			if (_listener != null) {
				_listener.onReceiveSearchResult(null, 2);
			}
			break;
		}
		case HANDLE_MESSAGE_SCAN_RESULT_END:{
			// Acts only once the worker has set Stopped. It then reports end code 0 and clears the
			// thread reference so beginSearch starts a new worker.
			if(state == SearchState.Stopped){
				if (_listener != null)_listener.onReceiveSearchResult(null, 0);
				L.d(TAG, "HANDLE_MESSAGE_SCAN_RESULT_END");
				searchThread = null;
			}
			break;
		}
		case HANDLE_MESSAGE_SCAN_AUTO_STOP:{
			L.d(TAG, "HANDLE_MESSAGE_SCAN_AUTO_STOP");
			stopSearch();
			break;
		}
		default:
			break;
		}
		}
	};	
	
	public SearchLanAsync(ISearchResultListener listener){
		_listener = listener;
		searchCount = 0;
		maxWaitTime = 5000;
		state = SearchState.Stopped;
	}
	
	
	/**
	 * Compares bytes up to the shortest of both arrays and nSize, so {1,2} against {1,2,3} with
	 * nSize 20 gives true. Two nulls are equal; a single null is not.
	 */
	public static boolean btsCmp(byte[] uid00, byte []uid01, int nSize) {
		if (uid00==null && uid01==null)
			return true;
		else if (uid00==null || uid01==null)
			return false;

		if (uid00==uid01)
			return true;
		
		boolean ret = true;
		for( int i = 0; i < uid00.length && i < uid01.length && i < nSize; i++) {
			if (uid00[i] != uid01[i]) {
				ret = false;
				break;
			}
		}
		return ret;
	}	

	ThreadSearch searchThread;
	/**
	 * A second call while a search is running does not start another thread. It clears the found list
	 * so devices are reported again, and it restarts the auto-stop timer.
	 */
	public synchronized void beginSearch(){
		if(searchThread == null || state != SearchState.Searching){
			state = SearchState.Searching;
			searchCount = 1;
			deviceList.clear();
			
			searchThread = new ThreadSearch();
			searchThread.startThread();
			
			handler.sendMessageDelayed(handler.obtainMessage(HANDLE_MESSAGE_SCAN_AUTO_STOP), maxWaitTime);
			L.d(TAG, "beginSearch");
		}else{
			deviceList.clear();
			handler.removeMessages(HANDLE_MESSAGE_SCAN_AUTO_STOP);
			handler.sendMessageDelayed(handler.obtainMessage(HANDLE_MESSAGE_SCAN_AUTO_STOP), maxWaitTime);
			L.d(TAG, "continue");
		}
	}
	
	/**
	 * Only flags Stopping and cancels the auto stop. The worker notices at its next loop check,
	 * after its current SearchLAN call returns.
	 */
	public synchronized void stopSearch(){
		handler.removeMessages(HANDLE_MESSAGE_SCAN_AUTO_STOP);
		state = SearchState.Stopping;
	}
	
	/**
	 * Stops the worker at once and reports end code 0 directly, then detaches the listener. The
	 * worker's later end message therefore reaches no listener, and nothing restores it.
	 */
	public synchronized void stopSearch2(){
		if(searchThread!=null && searchThread.isRunning()){
			searchThread.stopThread();
			searchThread = null;
			if(null != _listener){
				_listener.onReceiveSearchResult(null, 0);
				_listener = null;
			}
		}
		if (state == SearchState.Searching) {
			state = SearchState.Stopping;
		}
	}
	
	public SearchState getState(){return state;}
	
	private class ThreadSearch extends CountDownThread{
		@Override
		public void run() {
			
			Message msg = handler.obtainMessage();
			msg.what = HANDLE_MESSAGE_SCAN_RESULT_BEGIN;
			handler.sendMessage(msg);
			
			while(isRunning && state == SearchState.Searching && searchThread == this){
				searchCount++;
				// searchCount starts at 1 and is raised before use, so the argument cycles 450,
				// 600, 750, 150, 300 and repeats.
				st_LanSearchInfo[] searchResult = Camera.SearchLAN((searchCount%5 + 1) * 150);
				if (searchResult != null){
					for (int i = 0; i < searchResult.length; ++i) {
						msg = handler.obtainMessage();
						msg.what = HANDLE_MESSAGE_SCAN_RESULT;
						msg.obj = searchResult[i];
						handler.sendMessage(msg);
					}
				}
			}
			
			synchronized (SearchLanAsync.this) {
				// A thread replaced by a newer search leaves the state and thread reference to it.
				if (searchThread != null && searchThread != this) return;
				state = SearchState.Stopped;
			}
			
			msg = handler.obtainMessage();
			msg.what = HANDLE_MESSAGE_SCAN_RESULT_END;
			handler.sendMessage(msg);
		}
	}
}
