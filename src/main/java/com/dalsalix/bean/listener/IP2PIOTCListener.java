/*
 * Callback contract for a camera's session status reports and for incoming IO-control messages
 * with their channel, message type and payload.
 */
package com.dalsalix.bean.listener;

import com.dalsalix.bean.device.IP2PDevice;

public interface IP2PIOTCListener {

    public void receiveSessionInfo(IP2PDevice camera, int cameraSessionId, int reason);

    /**
     * 当IOCTrl接收到数据.
     */
    public void receiveIOCtrlData(IP2PDevice camera, int avChannel, int avIOCtrlMsgType, byte[] data);

}
