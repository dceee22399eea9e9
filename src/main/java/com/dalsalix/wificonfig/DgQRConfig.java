/*
 * Listens on UDP port 47513 for JSON replies from a device and hands each reply's token, sender
 * address and trimmed "Uid" to the inherited listener. runConfig starts the receiver thread only
 * when stopped. The thread stores its socket in the shared ds field, so stopConfig can close it
 * and mark the config stopped.
 */
package com.dalsalix.wificonfig;

import com.tutk.IOTC.CountDownThread;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class DgQRConfig extends BaseConfig {


    private udpReceiveAndtcpSend udpReceiver;
    private DatagramSocket ds = null;
    private DatagramPacket dp;
    private boolean isInited;
    /**
     * Volatile so the double-checked locking in singleInstance never publishes a half-built
     * instance to another thread.
     */
    private static volatile DgQRConfig instance;

    public static DgQRConfig singleInstance() {
        if (instance == null) {
            synchronized (DgQRConfig.class) {
                // The second check inside the lock stops two racing callers from each creating an
                // instance.
                if (instance == null) {
                    instance = new DgQRConfig();
                    instance.isInited = false;
                    instance.isStopped = true;
                }
            }
        }
        return instance;
    }

    @Override
    public void runConfig() {
        // Repeated calls while running do nothing, so at most one receiver is started per stop.
        if (isStopped) {
            this.isStopped = false;
            if (udpReceiver == null) {
                udpReceiver = new udpReceiveAndtcpSend();
            }
            udpReceiver.startThread();
        }
    }

    /**
     * 停止发送和接收数据线程
     */
    @Override
    public void stopConfig() {
        this.isStopped = true;
        // Closing the socket makes a receive call blocked in the thread throw, so the thread is
        // not left waiting for a packet.
        if (ds != null) {
            if (ds.isConnected()) {
                ds.disconnect();
            }
            ds.close();
            ds = null;
        }
        if (udpReceiver != null) {
            udpReceiver.stopThread();
            udpReceiver = null;
        }

    }

    /**
     * 接收设备端返回的数据
     */
    private class udpReceiveAndtcpSend extends CountDownThread {

        @Override
        public void run() {
            byte[] data = new byte[1024];
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket(47513); // 接收端口
                ds = socket;
            } catch (Exception e) {
                e.printStackTrace();
            }

            while (isRunning) { //现有的thread status，True of False,是否正在运行
                try {
                    // A new packet each pass means a failed receive leaves a null address, which
                    // the check below skips.
                    dp = new DatagramPacket(data, data.length);
                    if (socket != null) {
                        socket.receive(dp);
                    }
                }//end try
                catch (Exception e) {
                    e.printStackTrace();
                }
                if (dp.getAddress() != null) {
                    // address of the sender of the packet
                    String ipString = dp.getAddress().toString();
                    // The buffer is reused, so only getLength bytes of it belong to this packet.
                    String data_News = new String(data, 0, dp.getLength());
                    if (listener != null) {
                        try {
                            // Malformed text or a missing "Uid" or "token" key throws, and the
                            // listener then gets empty strings with the sender address.
                            JSONObject jsonObject = new JSONObject(data_News);
                            String uid = jsonObject.getString("Uid");
                            String token = jsonObject.getString("token");
                            if (uid != null) {
                                uid = uid.trim();
                            }
                            listener.OnReceived(token, ipString, uid);
                        } catch (JSONException e) {
                            listener.OnReceived("", ipString, "");
                            e.printStackTrace();
                        }
                    }
                }


            }//end while
            if (socket != null) {
                socket.close();
                if (socket.isConnected()) {
                    socket.disconnect();
                }
            }

        }//end run()
    }


}
