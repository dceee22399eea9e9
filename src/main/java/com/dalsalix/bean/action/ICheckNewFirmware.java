/*
 * Contract for checking for new camera firmware and upgrading it. Each step is reported by posting
 * one of the int codes below to the LiveData passed in.
 */
package com.dalsalix.bean.action;

import com.dalsalix.data.TwsMutableLiveData;

public interface ICheckNewFirmware {
    public static final int CHECK_BEGIN=0;
    public static final int CHECK_HAS_NEW_FIRMWARE=1;
    public static final int CHECK_NO_NEW_FIRMWARE=2;
    public static final int CHECK_FAILED_GET_CAMERA_INFO=3;
    public static final int CHECK_FAILED_GET_NEW_FIRMWARE_INFO=4;

    /**
     * Upgrade codes reuse the values 0 to 3, so a value has meaning only once you know whether
     * check or upgrade posted it.
     */
    public static final int UPGRADE_BEGIN=0;
    public static final int UPGRADE_FAILED=1;
    public static final int UPGRADE_SUCCEED=2;
    public static final int UPGRADE_FINISH=3;

    void check(final TwsMutableLiveData<Integer> result);
    void upgrade(final TwsMutableLiveData<Integer> result);
}
