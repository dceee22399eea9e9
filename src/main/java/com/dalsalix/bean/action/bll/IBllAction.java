/*
 * Declares what a settings screen can call on one device setting: fetch, store or test a value,
 * and observe the result, the Boolean test outcome and the progress of each operation through live
 * data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.data.TwsMutableLiveData;

/**
 * Bll层操作接口
 */
public interface IBllAction<T> {
    void get();
    void test();
    void set(T params);
    void test(T params);
    T getSettingParam();
    TwsMutableLiveData<DeviceResponseData<T>> getResultLiveData();

    TwsMutableLiveData<Callback.CallbackState> getGetProcessStateMutableLiveData();
    TwsMutableLiveData<Callback.CallbackState> getSetProcessStateMutableLiveData();
    TwsMutableLiveData<Callback.CallbackState> getTestProcessStateMutableLiveData();
    TwsMutableLiveData<Boolean> getTestResult();

    void release();
}
