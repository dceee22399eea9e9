/*
 * Keeps listeners only through weak references, so registering does not keep them alive and owners
 * must hold them strongly elsewhere. All changes synchronize on the internal list, and
 * getListeners returns that list itself rather than a copy.
 */
package com.dalsalix.bean.device;

import com.tutk.IOTC.L;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ListenerRegister<T> {
	private List<WeakReference<T>> mWeakListeners = Collections.synchronizedList(new Vector<WeakReference<T>>());
	public List<WeakReference<T>> getListeners() {
		return mWeakListeners;
	}

	public void registerListener(T listener) {
		synchronized (mWeakListeners) {
			boolean isHave=false;
			for (int i = 0; i < mWeakListeners.size(); i++) {
				WeakReference<T> weakListener = mWeakListeners.get(i);
				if (weakListener.get() == listener) {
					isHave=true;
					break;
				}
				// Cleared references are pruned only before a match is found, because the loop
				// stops there; i-- revisits the element shifted into the removed slot.
				if (weakListener.get()==null){
					mWeakListeners.remove(i);
					i--;
				}
			}
			if (!isHave) {
				L.i("NSCamera", "register IOTC listener");
				mWeakListeners.add(new WeakReference<T>(listener));
			}
		}
	}

	/**
	 * Removes only the first identity match and prunes no cleared references.
	 */
	public void unregisterListener(T listener) {
		synchronized (mWeakListeners) {
			int position = -1;
			// Find the weak reference holding this listener.
			for (int i = 0; i < mWeakListeners.size(); i++) {
				WeakReference<T> weakListener = mWeakListeners.get(i);
				if (weakListener.get() == listener) {
					position = i;
					break;
				}
			}
			if (position >= 0) {
				L.i("NSCamera", "unregister IOTC listener");
				mWeakListeners.remove(position);
			}
		}
	}

	/***
	 * 移除全部监听
	 */
	public void unregisterListener() {
		synchronized (mWeakListeners) {
			if (mWeakListeners!=null){
				mWeakListeners.clear();
			}
		}
	}
}
