/*
 * Drives the main navigation screen and owns app exit. On creation it shows the devices already
 * known to DeviceManager, starts a fresh load and registers for network changes. A successful load
 * replaces the list, starts control of each device by uid and subscribes this object to each
 * device's session and IO-control events, which refresh the matching device's view state.
 * loadDeviceStateLiveData tracks each load as Processing, then Success or Failed. A network change
 * can retry a failed load, and onCleared removes the listeners.
 */
package com.dalsalix.viewmodel.root;

import android.view.KeyEvent;

import com.tutk.IOTC.Camera;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.network.ConnectionState;
import com.dalsalix.viewmodel.base.BaseViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.List;

public class NavigatorViewModel extends BaseViewModel implements IP2PIOTCListener, ConnectionState.INetworkChangeCallback {
    /**
     * Back-press state for the screen: 2 before any press, 1 after a first press, and 0 when
     * exiting.
     */
    private TwsMutableLiveData<Integer> pressExitNumLiveData = new TwsMutableLiveData<>();

    private TwsMutableLiveData<List<Device>> deviceListLiveData;

    private TwsMutableLiveData<Callback.CallbackState> loadDeviceStateLiveData;

    private long lastPressBackTime;
    public NavigatorViewModel() {
        super();
        pressExitNumLiveData.setValue(2);
        // Seeded with the devices DeviceManager already holds, so the list can show before the
        // load started below finishes.
        deviceListLiveData = new TwsMutableLiveData<>(DeviceManager.getAllDevice());
        loadDeviceStateLiveData = new TwsMutableLiveData<>();
        getDeviceList();
        ConnectionState.getInstance().registerIOSessionListener(this);
    }

    public TwsMutableLiveData<List<Device>> getDeviceListLiveData() {
        return deviceListLiveData;
    }

    public TwsMutableLiveData<Integer> getPressExitNumLiveData() {
        return pressExitNumLiveData;
    }

    public TwsMutableLiveData<Callback.CallbackState> getLoadDeviceStateLiveData() {
        return loadDeviceStateLiveData;
    }

    public void getDeviceList() {
        getLoadDeviceStateLiveData().setValue(Callback.CallbackState.Processing);
        DeviceManager.loadDevice(new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void param) {
                // A zero code clears any earlier failure, which stops receiveNetworkType from
                // retrying.
                lastFaliedCode = 0;
                List<Device> deviceList = DeviceManager.getAllDevice();
                deviceListLiveData.setValue(deviceList);
                for(Device device :deviceList){
                    DeviceCtrl.getInstance().start(device.getUid());
                    // Every device in the loaded list gets this object as its IOTC listener, which
                    // is how the two receive callbacks below are reached.
                    device.getP2PDevice().getIotcListenerRegister().registerListener(NavigatorViewModel.this);
                }
                getLoadDeviceStateLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // The code and message are kept in inherited fields; receiveNetworkType checks the
                // code to decide on a retry.
                lastFaliedCode = errorCode;
                lastFailedMsg = msg;
                getLoadDeviceStateLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }

    private void clean(){
        // Stops every P2P device and releases the camera library before the process is killed, so
        // nothing runs after this method.
        IP2PDevice[] p2PDevices = P2PDeviceManager.getAllP2PDevice();
        for(IP2PDevice device:p2PDevices) {
            device.stop();
        }
        Camera.uninit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    // A second back press within 3 seconds exits the app
    public boolean OnKeyDown(int keyCode, KeyEvent event){
        // lastPressBackTime starts at 0, so the first press always takes the else branch. A second
        // press 2500 ms later exits, while one 3500 ms later only restarts the window. Returning
        // true consumes every back press.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(System.currentTimeMillis() - lastPressBackTime < 3000){
                pressExitNumLiveData.setValue(0);
                clean();
            }else {
                pressExitNumLiveData.setValue(1);
                lastPressBackTime = System.currentTimeMillis();
            }
            return true;
        }
        return false;
    }

    public Device getDeviceByP2pDevice(IP2PDevice dev) {
        if(getDeviceListLiveData().getValue() != null ){
            for(int i=0;i<getDeviceListLiveData().getValue().size();i++){
                Device device = getDeviceListLiveData().getValue().get(i);
                // Matches by reference, not by equality, and returns null if no listed device
                // wraps this P2P device.
                if(device.getP2PDevice() == dev){
                    return device;
                }
            }

            for(Device device :getDeviceListLiveData().getValue()){
                if(device.getP2PDevice() == dev){
                    return device;
                }
            }
        }

        return null;
    }

    @Override
    public void receiveSessionInfo(IP2PDevice dev, int resultCode, int channel) {
        Device device = getDeviceByP2pDevice(dev);
        if(device != null){
            device.refreshViewState();
        }
    }

    @Override
    public void receiveIOCtrlData(IP2PDevice dev, int sessionChannel, int avIOCtrlMsgType, byte[] data) {
        switch (avIOCtrlMsgType) {
            // Only these two message types trigger a refresh; any other type is ignored.
            case 8225:
            case 24600:
                Device device = getDeviceByP2pDevice(dev);
                if(device != null){
                    device.refreshViewState();
                }

                break;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if(deviceListLiveData.getValue() != null) {
            for (Device device : deviceListLiveData.getValue()) {
                // Devices without a P2P device are skipped. Only devices in the current list are
                // unregistered.
                if(device.getP2PDevice() != null) {
                    device.getP2PDevice().getIotcListenerRegister().unregisterListener(this);
                }
            }
        }
        ConnectionState.getInstance().unregisterIOSessionListener(this);
    }


    @Override
    public void receiveNetworkType(int type) {
        // Retry loading once the network returns after a no-network failure
        if(lastFaliedCode == -101){
            // The constructor has already set a state, so the value is non-null. A retry starts
            // only after the previous load has finished, so loads do not overlap.
            if(loadDeviceStateLiveData.getValue().isFinish()){
                getDeviceList();
            }
        }
    }
}
