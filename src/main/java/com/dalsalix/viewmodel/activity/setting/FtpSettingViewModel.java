/*
 * Keeps one form model and one FtpInfo action for a device. The three commands and the three state
 * getters all go through getFtpSettingAction, so getDevice() must already return a device when any
 * of them is first called. clearCallback releases the action, and the next getter or command
 * builds a fresh one. The page then has to fetch the state live data again, because the earlier
 * objects belonged to the released action.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

/**
 * FTP upload settings of a device: getSetting reads them into the device cache (the page fills
 * settingModel from there), checkSetting asks the device to test the values on screen, setSetting
 * writes them. Each step reports through its own process state.
 */
public class FtpSettingViewModel extends BaseDeviceViewModel {

    /**
     * There is one form per view model. clearCallback does not reset it, so its values survive a
     * release of the action.
     */
    private final FtpSettingModel settingModel = new FtpSettingModel();
    /**
     * Null until first use and again after clearCallback.
     */
    private IBllAction<FtpInfo> ftpSettingAction;

    public FtpSettingModel getSettingModel() {
        return settingModel;
    }

    /**
     * Built from the device set by setUid on first use; lasts until clearCallback.
     */
    public IBllAction<FtpInfo> getFtpSettingAction() {
        if (ftpSettingAction == null) {
            // Only the first call creates the action. Later calls reuse it, so every state getter
            // returns the same live data object until the action is released.
            ftpSettingAction = BllActionFactory.createFtpInfoSettingAction(getDevice().getP2PDevice());
        }
        return ftpSettingAction;
    }

    public TwsMutableLiveData<Callback.CallbackState> getProcessGettingStateMutableLiveData() {
        return getFtpSettingAction().getGetProcessStateMutableLiveData();
    }

    public TwsMutableLiveData<Callback.CallbackState> getProcessCheckingStateMutableLiveData() {
        return getFtpSettingAction().getTestProcessStateMutableLiveData();
    }

    public TwsMutableLiveData<Callback.CallbackState> getProcessSettingStateMutableLiveData() {
        return getFtpSettingAction().getSetProcessStateMutableLiveData();
    }

    public void getSetting() {
        getFtpSettingAction().get();
    }

    public void checkSetting() {
        // Sends a snapshot taken at the moment of the call, since toFtpInfo builds a new FtpInfo
        // each time. Edits made afterwards are not part of this test.
        getFtpSettingAction().test(settingModel.toFtpInfo());
    }

    public void setSetting() {
        // Like checkSetting, this sends a fresh snapshot of the form's current values.
        getFtpSettingAction().set(settingModel.toFtpInfo());
    }

    @Override
    public void clearCallback() {
        super.clearCallback();
        // The action is nulled after release so that the next getter builds a new one instead of
        // returning a released action.
        if (ftpSettingAction != null) {
            ftpSettingAction.release();
            ftpSettingAction = null;
        }
    }

    /**
     * The fields of the form, two-way bound to the page.
     */
    public static class FtpSettingModel {
        private final TwsMutableLiveData<String> server = new TwsMutableLiveData<>("");
        /**
         * Held as text so it can bind to an input field; toFtpInfo turns it into a number.
         */
        private final TwsMutableLiveData<String> port = new TwsMutableLiveData<>("21");
        private final TwsMutableLiveData<String> username = new TwsMutableLiveData<>("");
        private final TwsMutableLiveData<String> password = new TwsMutableLiveData<>("");
        private final TwsMutableLiveData<String> path = new TwsMutableLiveData<>("");
        private final TwsMutableLiveData<Boolean> passiveMode = new TwsMutableLiveData<>(false);

        public TwsMutableLiveData<String> getServer() {
            return server;
        }

        public TwsMutableLiveData<String> getPort() {
            return port;
        }

        public TwsMutableLiveData<String> getUsername() {
            return username;
        }

        public TwsMutableLiveData<String> getPassword() {
            return password;
        }

        public TwsMutableLiveData<String> getPath() {
            return path;
        }

        public TwsMutableLiveData<Boolean> getPassiveMode() {
            return passiveMode;
        }

        /**
         * A port that is not a number is sent as 0; passive mode is mode 1.
         */
        FtpInfo toFtpInfo() {
            FtpInfo info = new FtpInfo(null);
            info.setStrSvr(text(server));
            // Stays 0 when parsing fails. For example, " 21 " is trimmed and gives 21, while "",
            // "abc" or "99999999999" (too large for an int) throw NumberFormatException and leave
            // 0.
            int portValue = 0;
            try {
                portValue = Integer.parseInt(text(port).trim());
            } catch (NumberFormatException ignored) {
            }
            info.setU32Port(portValue);
            info.setStrUsernm(text(username));
            info.setStrPasswd(text(password));
            info.setStrFilePath(text(path));
            // A null value counts as off, so the mode is 0.
            info.setU32Mode(Boolean.TRUE.equals(passiveMode.getValue()) ? 1 : 0);
            info.setCheck(false);
            return info;
        }

        private static String text(TwsMutableLiveData<String> liveData) {
            // A null value is read as an empty string, so the FtpInfo setters never receive null
            // from the form.
            return liveData.getValue() == null ? "" : liveData.getValue();
        }
    }
}
