/*
 * Root view model holding a process state live data, created on first request, and the code and
 * message of the last failure, which subclasses write through the protected fields.
 */
package com.dalsalix.viewmodel.base;

import androidx.lifecycle.ViewModel;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.data.TwsMutableLiveData;

public class BaseViewModel extends ViewModel {

    private TwsMutableLiveData<Callback.CallbackState> processStateMutableLiveData;
    protected int lastFaliedCode;
    protected String lastFailedMsg;

    /**
     * Synchronized so that concurrent first calls all receive one shared instance.
     */
    public synchronized TwsMutableLiveData<Callback.CallbackState> getProcessStateMutableLiveData() {
        if (processStateMutableLiveData == null) {
            processStateMutableLiveData = new TwsMutableLiveData<>();
        }
        return processStateMutableLiveData;
    }


    public int getLastFaliedCode() {
        return lastFaliedCode;
    }

    public String getLastFailedMsg() {
        return lastFailedMsg;
    }
}
