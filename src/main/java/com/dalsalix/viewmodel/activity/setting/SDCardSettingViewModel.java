/*
 * Holds one lazily created SD card info action for the device. On a handler message it calls the
 * action's test while the device is connected, and clearing callbacks releases the action.
 */
package com.dalsalix.viewmodel.activity.setting;

import android.os.Message;

import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class SDCardSettingViewModel extends BaseDeviceViewModel {
    IBllAction<SdInfo> action;
    public IBllAction<SdInfo> getAction()
    {
        if(action==null)
        {
            action=BllActionFactory.createSDCardInfoSettingAction(getDevice().getP2PDevice());
        }

        return action;
    }

    @Override
    public void clearCallback() {
        super.clearCallback();
        if(action!=null)
        {
            action.release();
            action=null;
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This acts only when what is 1 and the P2P link reports connected; getAction rebuilds the
        // action if clearCallback had released it.
        if(msg.what==1&&getDevice().getP2PDevice().getConnectStateInfo().isConnected()) {
            getAction().test();
        }
    }
}
