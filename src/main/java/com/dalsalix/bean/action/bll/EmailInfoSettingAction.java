/*
 * Adapts the getter/setter action to the email alarm settings. get() fetches an EmailInfo, while
 * set() and test(param) unpack the same fields from it, keeping only the first recipient, and hand
 * them to the device action to store or to check. test() without a parameter asks the device to
 * check without sending any fields. Results go to the email-info live data, and test results go
 * through the base test callback.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class EmailInfoSettingAction extends DeviceGetterSetterAction<EmailInfo> {
    public EmailInfoSettingAction(IP2PDevice device) {
        super(device);

        mDeviceAction = new DeviceAction<EmailInfo>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getEmailSetting(callback);
            }

            @Override
            void set(EmailInfo param, Callback callback) {

                String strFrom = param.getStrFrom();
                String strPasswd = param.getStrPasswd();
                // Only index 0 of the recipient array is sent; a null param, a null array or an
                // empty array throws before the device is called.
                String strTo = param.getStrTo()[0];
                String strSvr = param.getStrSvr();
                int iPort = param.getU32Port();
                int iAuth = param.getU32Auth();
                String strTitle = param.getStrSubject();
                String strText = param.getStrText();

                device.getDeviceAction().setEmailAlarmParam(strFrom, strPasswd, strTo,
                        strSvr, iPort, iAuth, strTitle, strText, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<EmailInfo>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceEmailInfoLiveData();
            }

            @Override
            void test(Callback callback) {
                // The base test methods do nothing, so these super calls have no effect on the
                // result.
                super.test(callback);

                device.getDeviceAction().checkEmailAlarmParam(callback);
            }

            @Override
            void test(EmailInfo param, Callback callback) {

                super.test(param, callback);

                String strFrom = param.getStrFrom();
                String strPasswd = param.getStrPasswd();
                String strTo = param.getStrTo()[0];
                String strSvr = param.getStrSvr();
                int iPort = param.getU32Port();
                int iAuth = param.getU32Auth();
                String strTitle = param.getStrSubject();
                String strText = param.getStrText();

                device.getDeviceAction().checkEmailAlarmParam(strFrom, strPasswd, strTo,
                        strSvr, iPort, iAuth, strTitle, strText, callback);
            }
        };
    }
}
