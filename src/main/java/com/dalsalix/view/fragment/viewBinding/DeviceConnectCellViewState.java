/*
 * Holds a fixed table of device-cell view states keyed by connection state 0 to 8. Each entry
 * gives a status text and icon, an optional action text and image, whether the progress spinner is
 * hidden, and a foreground and background alpha. The binding methods fetch entries through
 * getDeviceConnectCellViewState, which also checks state 8 against the device password. Entries
 * are single shared instances, so calling a setter changes what every cell in that state shows.
 */
package com.dalsalix.view.fragment.viewBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.viewmodel.bean.Device;

import java.util.HashMap;

public class DeviceConnectCellViewState {

    private int connectStateText;
    private int connectStateIcon;

    private int connectStateProcessText;
    private int connectStateProcessImg;
    private boolean connectStateProgressHidden;

    private float backgroundAlpha;

    private float alpha;

    /**
     * States 1, 4, 5 and 6 show the spinner with no action; 0, 2, 3, 7 and 8 hide it and offer an
     * action text and image. Only state 2 uses alpha 1 and background 1; all the rest use 0.5 and
     * 0.3.
     */
    static final HashMap<Integer, DeviceConnectCellViewState> viewStateDic = new HashMap<Integer, DeviceConnectCellViewState>();
    static {
        viewStateDic.put(1, new DeviceConnectCellViewState(R.string.camera_state_connecting,
                R.drawable.connecting, 0, 0, false, 0.5f, 0.3f));
        viewStateDic.put(2, new DeviceConnectCellViewState(R.string.camera_state_connected,
                R.drawable.online, R.string.btn_camera_list_play, R.drawable.home_play, true, 1f, 1));
        viewStateDic.put(0, new DeviceConnectCellViewState(R.string.camera_state_disconnect,
                R.drawable.offline, R.string.btn_camera_list_reconnect, R.drawable.refresh, true, 0.5f, 0.3f));
        viewStateDic.put(3, new DeviceConnectCellViewState(R.string.camera_state_passwordWrong,
                R.drawable.password_error, R.string.btn_camera_list_reenter_password, R.drawable.home_password, true, 0.5f, 0.3f));
        viewStateDic.put(4, new DeviceConnectCellViewState(R.string.process_reseting,
                R.drawable.initial, 0, 0, false, 0.5f, 0.3f));
        viewStateDic.put(5, new DeviceConnectCellViewState(R.string.process_rebooting,
                R.drawable.reboot, 0, 0, false, 0.5f, 0.3f));
        viewStateDic.put(6, new DeviceConnectCellViewState(R.string.process_upgrading,
                R.drawable.upgrade, 0, 0, false, 0.5f, 0.3f));
        viewStateDic.put(7, new DeviceConnectCellViewState(R.string.camera_state_disconnect,
                R.drawable.offline, R.string.tip_pwd_err, R.drawable.refresh, true, 0.5f, 0.3f));
        viewStateDic.put(8, new DeviceConnectCellViewState(R.string.camera_state_connected,
                R.drawable.online, R.string.lab_setting_change_password, R.drawable.safe, true, 0.5f, 0.3f));
    }

    /**
     * The alpha comes before background_alpha here, the reverse of the field order above.
     */
    public DeviceConnectCellViewState(int connectStateText, int connectStateIcon, int connectStateProcessText,
                             int connectStateProcessImg, boolean connectStateProgressHidden, float alpha, float background_alpha) {
        this.connectStateText = connectStateText;
        this.connectStateIcon = connectStateIcon;
        this.connectStateProcessText = connectStateProcessText;
        this.connectStateProcessImg = connectStateProcessImg;
        this.connectStateProgressHidden = connectStateProgressHidden;
        this.alpha = alpha;
        this.backgroundAlpha = background_alpha;
    }

    /**
     * Returns the live map, so changing or replacing an entry affects every caller.
     */
    public static HashMap<Integer, DeviceConnectCellViewState> getViewStateDic() {
        return viewStateDic;
    }

    public static DeviceConnectCellViewState getDeviceConnectCellViewState(Device device, int connectState) {
        // State 8 with any password other than admin is treated as connected: it posts 2 to the
        // device's view state and returns the state 2 entry, so the cell shows play instead of the
        // change-password prompt. With admin, state 8 is kept.
        if (connectState == 8) {
            if (!device.getP2PDevice().getPassword().equals("admin")) {
                //修改设备状态数据
                device.getViewState().postValue(2);
                connectState = 2;
            }
        }

        // Keys outside 0 to 8 return null.
        return DeviceConnectCellViewState.getViewStateDic().get(connectState);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getConnectStateText() {
        return connectStateText;
    }

    public void setConnectStateText(int connectStateText) {
        this.connectStateText = connectStateText;
    }

    public int getConnectStateIcon() {
        return connectStateIcon;
    }

    public void setConnectStateIcon(int connectStateIcon) {
        this.connectStateIcon = connectStateIcon;
    }

    public int getConnectStateProcessText() {
        return connectStateProcessText;
    }

    public void setConnectStateProcessText(int connectStateProcessText) {
        this.connectStateProcessText = connectStateProcessText;
    }

    public int getConnectStateProcessImg() {
        return connectStateProcessImg;
    }

    public void setConnectStateProcessImg(int connectStateProcessImg) {
        this.connectStateProcessImg = connectStateProcessImg;
    }

    public boolean isConnectStateProgressHidden() {
        return connectStateProgressHidden;
    }

    public void setConnectStateProgressHidden(boolean connectStateProgressHidden) {
        this.connectStateProgressHidden = connectStateProgressHidden;
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(float background_alpha) {
        this.backgroundAlpha = background_alpha;
    }
}
