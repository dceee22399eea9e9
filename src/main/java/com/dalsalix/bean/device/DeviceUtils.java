/*
 * Sets a camera's password back to the one held by its regular device entry, using a separate
 * temporary P2P session created with "admin". revertToCloudPassword snapshots that password,
 * registers a RevertToCloudPasswordListener on the temporary device and starts it. If the session
 * connects with "admin" and the share-from request succeeds, the listener asks the camera to
 * change its password. Every other outcome, and the end of that change, goes through reconnect,
 * which tears down the temporary session and restarts the regular connection.
 */
package com.dalsalix.bean.device;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.factory.P2PDeviceFactory;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.manage.P2PTempDeviceManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.response.GetCameraShareFromResponseModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {
    private static  final String TAG = "DeviceUtils";

    String cloudPassword = "";
    List<RevertToCloudPasswordListener> listenerList = new ArrayList<>();

    public synchronized void revertToCloudPassword(String uid){
        L.d(TAG,"%s begin revertToCloudPassword",uid);
        // A temporary device already present for this uid is taken as a revert in progress. It is
        // only removed in reconnect, so a second call returns until then.
        if(P2PTempDeviceManager.getDeviceByUid(uid) != null){
            L.d(TAG,"%s is doing revertToCloudPassword",uid);
            return;
        }
        Device device = DeviceManager.getDeviceByUid(uid);
        if(device == null){
            L.d(TAG,"%s revertToCloudPassword camera is not exist",uid);
            return;
        }
        // Read here, before connecting; the listener made below keeps this uid's value, and its
        // onSuccess later writes it to the camera.
        cloudPassword = device.getP2PDevice().getPassword();
        device.getViewState().setValue(1);
        IP2PDevice p2PDevice = P2PDeviceFactory.shareInstance().createTempDevice(uid,"admin");
        RevertToCloudPasswordListener listener = new RevertToCloudPasswordListener(uid);
        // ListenerRegister keeps only weak references, so this list is what holds the listener
        // strongly until reconnect removes it.
        listenerList.add(listener);
        p2PDevice.getIotcListenerRegister().registerListener(listener);
        p2PDevice.start();
    }

    public class RevertToCloudPasswordListener extends Callback implements IP2PIOTCListener{
        private String uid;
        /**
         * Field initializers run inside the constructor, which revertToCloudPassword calls while
         * holding its lock, so the copy is taken for this uid before any later call can overwrite
         * the outer field.
         */
        private String cloudPassword = DeviceUtils.this.cloudPassword;

        RevertToCloudPasswordListener(String uid){
            this.uid = uid;
        }

        /**
         * Checks run in a fixed order: wrong password, then connected, then disconnected or login
         * timeout. Any other state, such as still connecting, does nothing and waits for the next
         * callback.
         */
        @Override
        public void receiveSessionInfo(final IP2PDevice camera, int errno, int resultCode) {
            L.d(TAG,"%s receiveSessionInfo:%d",uid,resultCode);
            if(camera.getConnectStateInfo().isPasswordWrong()){
                reconnect(camera.getUid());
            } else if(camera.getConnectStateInfo().isConnected()){
                if(camera.getPassword().equals("admin")){
                    //验证当前用户是否是设备拥有者
                    L.d(TAG,"%s is default password, check is camera owner",uid);
                    // Only the success callback leads to the password change; the response content
                    // is not read, and a failed request reconnects instead.
                    RepositoryFactory.getRepositoryFactory().getDeviceRepository().getDeviceShareFrom(camera.getUid(), new HttpRequestCallBack<GetCameraShareFromResponseModel>() {
                        @Override
                        public void onSuccess(GetCameraShareFromResponseModel response) {
                            L.d(TAG,"%s is camera owner, reset password to cloudpassword",uid);
                            // This listener is passed as the Callback, so the action's completion
                            // arrives in receiveDataFinish, which ends the temporary session.
                            camera.getDeviceAction().changeDevicePassword(cloudPassword,RevertToCloudPasswordListener.this);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            L.d(TAG,"%s check camera owner failed, code:%d msg:%s",uid,code,msg);
                            reconnect(camera.getUid());
                        }
                    });
                } else {
                    L.d(TAG,"%s is not default password, reconnect",uid);
                    reconnect(camera.getUid());
                }
            } else if(camera.getConnectStateInfo().isDisconnect() || camera.getConnectStateInfo().isLoginTimeout()){
                L.d(TAG,"%s is disconnect, reconnect",uid);
                reconnect(camera.getUid());
            }
        }

        @Override
        public void receiveIOCtrlData(IP2PDevice camera, int avChannel, int sessionChannel, byte[] data) {

        }

        /**
         * Removes the first list entry with this uid, unregisters and stops the temporary device,
         * and drops it from the temporary manager, which lets a later revert for the uid proceed.
         * The regular connection is restarted only if a regular P2P device exists. The parameter
         * shadows the uid field.
         */
        public void reconnect(String uid){
            L.d(TAG,"%s reconnect",uid);
            for(int i=0;i<listenerList.size();i++){
                if(listenerList.get(i).uid.equals(uid)){
                    listenerList.remove(i);
                    break;
                }
            }
            IP2PDevice p2PDevice = P2PTempDeviceManager.getDeviceByUid(uid);
            p2PDevice.getIotcListenerRegister().unregisterListener(this);
            p2PDevice.stop();
            P2PTempDeviceManager.removeDevice(uid);

            if(P2PDeviceManager.getDeviceByUid(uid) != null){
                DeviceCtrl.getInstance().stop(uid);
                DeviceCtrl.getInstance().start(uid);
            }
        }

        @Override
        public void receiveDataFinish(byte[] bytes) {
            // Reconnects whatever bytes arrived, so success and failure of the password change end
            // the same way.
            super.receiveDataFinish(bytes);
            reconnect(uid);
        }
    }

}
