/*
 * Lazily builds one integer action for motion alert sensitivity on the device's P2P connection and
 * reuses it across calls. Clearing callbacks releases the action and drops it.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class SensitivitySettingViewModel extends BaseDeviceViewModel {
    IBllAction<Integer> action;
    public IBllAction<Integer> getAction() {

        if(action==null)
        {
            action= BllActionFactory.createMotionAlertSensitivityAction(getDevice().getP2PDevice());
        }

        return action;
    }

    @Override
    public void clearCallback() {
       if(action!=null)
       {
           action.release();
           action=null;
       }
    }
}
