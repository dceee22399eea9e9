/*
 * Subclass whose getUid returns the uid last stored by setUid.
 */
package com.dalsalix.viewmodel.base;

public class BaseAddDeviceViewModel extends BaseDeviceViewModel {
    @Override
    public String getUid(){
        return uid;
    }
}
