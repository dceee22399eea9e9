/*
 * Adapts the getter/setter action to the FTP upload settings. get() fetches an FtpInfo, while
 * set() and test(param) unpack server, port, user, password, path and login mode from it and ask
 * the device action to store or to check them. test() alone asks the device to check without
 * passing fields, and both test forms report through the base test callback.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class FtpInfoSettingAction extends DeviceGetterSetterAction<FtpInfo> {
    public FtpInfoSettingAction(IP2PDevice device) {
        super(device);

        mDeviceAction = new DeviceAction<FtpInfo>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getFtpSetting(callback);
            }

            @Override
            void set(FtpInfo param, Callback callback) {

                // A null param throws here, before any device call.
                String strServer = param.getStrSvr();
                int port = param.getU32Port();
                String ftpUserName = param.getStrUsernm();
                String password = param.getStrPasswd();
                String path = param.getStrFilePath();
                // Only mode 1 counts as using an account; for example, mode 0 or 2 gives false.
                boolean isUseAccount = param.getU32Mode() == 1;
                device.getDeviceAction().setFtpAlarmParam(strServer, port, ftpUserName, password,
                        path, isUseAccount, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<FtpInfo>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceFtpInfoLiveData();
            }

            @Override
            void test(Callback callback) {
                // The base test is a no-op; the device call that follows does the work.
                super.test(callback);

                device.getDeviceAction().checkFtpParam(callback);
            }

            @Override
            void test(FtpInfo param, Callback callback) {

                super.test(param, callback);

                String strServer = param.getStrSvr();
                int port = param.getU32Port();
                String ftpUserName = param.getStrUsernm();
                String password = param.getStrPasswd();
                String path = param.getStrFilePath();
                boolean isUseAccount = param.getU32Mode() == 1;
                device.getDeviceAction().checkFtpAlarmParam(strServer, port, ftpUserName, password,
                        path, isUseAccount, callback);

            }
        };
    }
}
