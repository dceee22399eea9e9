/*
 * Lazily builds two boolean device-setting actions on the current device's P2P connection, one for
 * video mirroring and one for video flipping. When callbacks are cleared it releases both actions,
 * so later getter calls build fresh ones.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class OtherSettingViewModel extends BaseDeviceViewModel {
    private IBllAction<Boolean> mirroStateAction;
    private IBllAction<Boolean> flipStateAction;
    /**
     * The action is created on the first call and then reused until clearCallback drops it.
     */
    public IBllAction<Boolean> getMirroStateAction()
    {
        if(mirroStateAction==null)
        {
            mirroStateAction= BllActionFactory.createVideoModeMirrorSettingAction(getDevice().getP2PDevice());
        }
        return mirroStateAction;
    }

    public IBllAction<Boolean> getFlipStateAction()
    {
        if(flipStateAction==null)
        {
            flipStateAction= BllActionFactory.createVideoModeFlipSettingAction(getDevice().getP2PDevice());
        }
        return flipStateAction;
    }

    @Override
    public void clearCallback() {
        if(mirroStateAction!=null)
        {
            mirroStateAction.release();
            mirroStateAction=null;
        }

        if(flipStateAction!=null)
        {
            flipStateAction.release();
            flipStateAction=null;
        }
    }

}
