/*
 * A MutableLiveData whose setValue and postValue both dispatch according to the thread. On the
 * main thread the value is set synchronously, and on other threads it is posted. The newest
 * requested value is also recorded immediately in a volatile field.
 */
package com.dalsalix.data;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.zzc;

public class TwsMutableLiveData<T> extends MutableLiveData<T> {
    /**
     * Holds the most recent value given to either setter, even before a posted value has been
     * delivered. It is volatile so that readers on other threads see the latest write.
     */
    volatile T mPendingData;

    public TwsMutableLiveData(T value) {
        super(value);
    }

    public TwsMutableLiveData() {
        super();
    }


    @Override
    public void postValue(T value) {
        mPendingData = value;
        if (zzc.isMainThread()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    /**
     * Callers such as CacheManager can call this from any thread: off the main thread it posts
     * instead of setting directly.
     */
    @Override
    public void setValue(T value) {
        mPendingData = value;
        if (zzc.isMainThread()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    public T getPendingData(){
        return mPendingData;
    }
}
