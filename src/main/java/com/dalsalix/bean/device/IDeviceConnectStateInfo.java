/*
 * Connection, login and online state of a device, stored as an int set by setConnectState and read
 * through the is... checks, plus a ProcessState for reboot, reset or upgrade in progress and an
 * upgrade progress value.
 */
package com.dalsalix.bean.device;

/**
 * 设备的连接\登录\在线状态
 */
public interface IDeviceConnectStateInfo {

    //设备进行中状态
    public static enum ProcessState{
        None,//初始状态
        WillRebooting,//将要重启
        Rebooting, //重启中
        WillReseting,//将要重置
        Reseting,   //重置中
        WillUpgrading, //将要升级
        Upgrading //升级中
    }

    public void setConnectState(int iotState);

    public int getUpradeProgress();
    public void setUpgradeProgress(int progress);

    //连接状态
    public int getConnectState();

    public boolean isNoneProcessing();

    void setProcessState(ProcessState processState);

    boolean isNotConnect();

    boolean isDisconnect();

    //正在连接中
    public boolean isConnecting();

    public boolean isConnected();

    public boolean isPasswordWrong();

    public boolean isLoginTimeout();

    public boolean isSessionConnected();

    //进行中状态判断
    public boolean isRebooting();

    public boolean isReseting();

    public boolean isUpgrading();
}
