/*
 * Keeps listeners as weak references in a synchronized list, so they can still be garbage
 * collected. Each method locks the list for its whole body. Listeners are matched by identity.
 * Cleared references are pruned in registerListener's scan, in size and in get, and get also drops
 * destroyed listeners.
 */
package com.tutk.IOTC;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class DeviceListenerRegister<T extends DeviceListenerRegister.IRegisterCallback>{
	private List<WeakReference<T>> mWeakListeners;

	public DeviceListenerRegister() {
		super();
		mWeakListeners=Collections.synchronizedList(new Vector<WeakReference<T>>());
	}
	private List<WeakReference<T>> getListeners() {
		return mWeakListeners;
	}
	public boolean registerListener(T listener) {
		synchronized (mWeakListeners) {
			boolean registered=false;
			for (int i=0;i<mWeakListeners.size();i++) {
				WeakReference<T> info=mWeakListeners.get(i);
				if(info.get()==listener){
					registered=true;
					break;
				}else if(info.get()==null){
					mWeakListeners.remove(i);
					// Stepping back one stops the element that slid into index i from being
					// skipped. The scan stops at the first match, so entries after it are not
					// pruned.
					i=i-1;
				}
			}
			if (!registered) {
				L.i("NSCamera", "register IOTC listener");
				return mWeakListeners.add(new WeakReference<T>(listener));
			} else {
				return false;
			}
		}
	}
	public boolean unregisterListener(T listener) {
		synchronized (mWeakListeners) {
			int nIndex=-1;
			for (int i=0;i<mWeakListeners.size();i++) {
				WeakReference<T> info=mWeakListeners.get(i);
				if(info.get()==listener){
					nIndex=i;
					break;
				}
			}
			if (nIndex>=0) {
				L.i("NSCamera", "unregister IOTC listener");
				mWeakListeners.remove(nIndex);
			} 
			return nIndex>=0?true:false;
		}
	}
	
	public void unregisterListener() {
		synchronized (mWeakListeners) {
			if (mWeakListeners!=null) {
				mWeakListeners.clear();
			}
		}
	}
	public int size(){
		synchronized (mWeakListeners) {
			if(mWeakListeners.size()>0){
				for (int i=0;i<mWeakListeners.size();i++) {
					WeakReference<T> info=mWeakListeners.get(i);
					// The count then covers only live referents; isDestroyed is not checked here.
					if(info==null || info.get()==null){
						mWeakListeners.remove(i);
						i=i-1;
					}
				}	
			}
			return mWeakListeners.size();
		}
	}
	public T get(int position){
		synchronized (mWeakListeners) {
			if(mWeakListeners.size()>position){
				WeakReference<T> info=mWeakListeners.get(position);
				if(info!=null){
					T listener=info.get();
					if(listener==null || listener.isDestroyed()){
						// After a removal the later entries shift down by one and null is
						// returned, so the next listener now sits at this same position.
						mWeakListeners.remove(position);
					}else{
						return listener;
					}
				}else{
					mWeakListeners.remove(position);
				}
			}
			return null;
		}
	}
	/**
	 * Lets get drop a listener that is still reachable but reports itself finished.
	 */
	public interface IRegisterCallback{
		public boolean isDestroyed();
	}
}
