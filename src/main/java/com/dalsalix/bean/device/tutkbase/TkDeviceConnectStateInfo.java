/*
 * Holds a device's last raw connect code, its process state and an upgrade progress value, and
 * answers state questions by comparing those values.
 */
package com.dalsalix.bean.device.tutkbase;

import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IP2PDevice;

public class TkDeviceConnectStateInfo implements IDeviceConnectStateInfo {

    private IP2PDevice mDevice;
    /**
     * Defaults to 0, which isNotConnect and isDisconnect treat as not connected until
     * setConnectState is called.
     */
    private int connectState;
    private ProcessState processState = ProcessState.None;
    private int mUpgradeProgress;

    public TkDeviceConnectStateInfo(IP2PDevice device) {
        this.mDevice = device;
    }

    @Override
    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    @Override
    public int getConnectState() {
        return connectState;
    }

    @Override
    public void setProcessState(ProcessState processState) {
        this.processState = processState;
    }

    @Override
    public int getUpradeProgress() {
        return mUpgradeProgress;
    }

    @Override
    public void setUpgradeProgress(int progress) {
        this.mUpgradeProgress = progress;
    }

    @Override
    public boolean isConnected() {
        return connectState == 2;
    }

    @Override
    public boolean isSessionConnected() {
        // Code 6 counts both here and in isConnecting, and code 5 also counts here, so these
        // checks overlap.
        return connectState == 6 || isConnected() || isPasswordWrong();
    }

    @Override
    public boolean isNotConnect() {
        return connectState == 0;
    }

    @Override
    public boolean isDisconnect() {
        // Codes 3 and 0 both count as disconnected.
        return connectState == 3 || isNotConnect();
    }

    @Override
    public boolean isPasswordWrong() {
        return connectState == 5;
    }

    @Override
    public boolean isConnecting() {
        return connectState == 1
                || connectState == 6;
    }

    @Override
    public boolean isRebooting() {
        // Each process check accepts both the pending Will state and the active state, so
        // WillRebooting already counts as rebooting.
        return processState == ProcessState.Rebooting
                || processState == ProcessState.WillRebooting;
    }

    @Override
    public boolean isReseting() {
        return processState == ProcessState.Reseting
                || processState == ProcessState.WillReseting;
    }

    @Override
    public boolean isUpgrading() {
        return processState == ProcessState.Upgrading
                || processState == ProcessState.WillUpgrading;
    }

    @Override
    public boolean isLoginTimeout() {
        return connectState == 7;
    }

    @Override
    public boolean isNoneProcessing() {
        return processState == ProcessState.None;
    }
}
