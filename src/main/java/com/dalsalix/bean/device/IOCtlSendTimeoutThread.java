/*
 * Runs its own looper thread that serializes IO control sends to a device and times out commands
 * that await a reply. The sendIOCtrl overloads post an IOCTL_SEND message that calls
 * device.sendIOCtrl on this thread. enqueue(arg1, uid, type, timeout) records "uid|type" in
 * waitList and posts a delayed IOCTL_RECEIVE message, which reports notifySendIOTCTimeout unless
 * removeTimeout(type) drops it first. The handler only exists after run has prepared the looper,
 * so posting methods spin until it does, and clear, also run by stopThread, quits the looper and
 * reports every entry still waiting.
 */
package com.dalsalix.bean.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tutk.IOTC.CountDownThread;
import com.tutk.IOTC.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录等待发送的命令线程
 */
public class IOCtlSendTimeoutThread extends CountDownThread {
    public static final String TAG="IOCtlSendTimeoutThread";
    /**
     * Held weakly so the thread does not keep the device alive; the handler skips work once the
     * device has been collected.
     */
    private WeakReference<IP2PDevice> ref;
    private SendIOCtlHandler handler;
    /**
     * Entries are "uid|type" strings without duplicates, for example "7|12".
     */
    private List<String> waitList=new ArrayList<>();
    private static final int IOCTL_RECEIVE=0;//接收指令超时
    private static final int IOCTL_SEND=1;//发送指令

    public void sendIOCtrl(final int avChannel ,
                                 final int type,
                                          final byte[] data,
                                          final int respType,
                                          final int timesOutMs){
        enqueue(IOCTL_SEND,avChannel,type,data,respType,timesOutMs);
    }

    public void sendIOCtrl(final int avChannel ,
                           final int type,
                           final byte[] data,
                           final int respType){
        enqueue(IOCTL_SEND,avChannel,type,data,respType,10000);
    }


    public void enqueue(final int sendType,final int avChannel ,
                        final int type,
                        final byte[] data,
                        final int respType,
                        final int timesOutMs){
        // Spins in 3 ms sleeps while the thread is running but run has not yet created the
        // handler; an interrupt is only logged and the wait continues.
        while (! (!isRunning||handler!=null)){
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The handler reads these keys back, falling back to 10000 and 0. The message's what field
        // carries the command type, arg1 the channel and arg2 the branch.
        Bundle bundle=new Bundle();
        bundle.putInt("timeout",timesOutMs);
        bundle.putInt("respType",respType);
        bundle.putByteArray("data",data);
        Message m=Message.obtain();
        m.what=type;
        m.arg1=avChannel;
        m.arg2=sendType;
        m.setData(bundle);
        handler.sendMessage(m);
    }

    public void clear(){
        L.d(TAG,"clear");
        if (handler!=null){
            // quitSafely still delivers messages already due but discards delayed ones, so pending
            // timeouts never fire; callWaitList reports them instead.
            handler.getLooper().quitSafely();
            L.d(TAG,"quitSafely");
        }
        callWaitList();
    }

    public void removeTimeout(int type){
        L.d(TAG,"removeTimeout %d",type);
        if (handler!=null){
            // removeMessages matches on what, which holds the type for both send and timeout
            // messages, so a queued send of the same type is dropped too.
            handler.removeMessages(type);
        }
        removeWaitList(type,0);
    }

    /**
     * arg1 comes back as the first argument of notifySendIOTCTimeout, and uid travels boxed in
     * m.obj. When the thread is not running, the timeout is reported at once and nothing is
     * recorded.
     */
    public void enqueue(int arg1,final int uid, final int type,int timesOutMs) {
        //通过handler处理callback 延时队列
        if (isRunning){
            //如果handler未初始化 稍等一会儿
            while (!(!isRunning||handler!=null)){
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            L.d(TAG,"enqueue %d",uid);
            addWaitList(uid,type,arg1);
            Message m = Message.obtain();
            m.what = type;
            m.arg1 = arg1;
            m.arg2 = IOCTL_RECEIVE;
            m.obj = uid;
            // With timesOutMs 5000, the timeout branch runs about 5 s later unless removeTimeout
            // or clear removed it. Enqueueing the same uid and type twice posts two messages but
            // keeps one list entry.
            handler.sendMessageDelayed(m, timesOutMs);
            L.d(TAG,"sendMessageDelayed %d",uid);
        }else {
            L.d(TAG,"enqueue timeout %d",uid);
            ref.get().notifySendIOTCTimeout(arg1,uid,type);
        }
    }

    @Override
    public void stopThread(){
        super.stopThread();
        clear();
    }

    @Override
    public void startThread() {
        super.startThread();
    }

    /**
     * Looper.prepare binds a looper to this thread, the handler is created once on it, and loop
     * blocks until clear quits it; finish runs after the loop ends.
     */
    @Override
    public void run() {
        while (isRunning){
            Looper.prepare();
            if (handler==null) {
                L.d(TAG,"new SendIOCtlHandler ");
                handler = new SendIOCtlHandler(Looper.myLooper());
            }
            Looper.loop();
        }
        finish();
    }

    public class SendIOCtlHandler extends Handler{

        public SendIOCtlHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages handled after the thread stops running are dropped without any report.
            if (!isRunning){
                L.d(TAG,"handler not running %d",msg.what);
                return;
            }
            switch (msg.arg2){
                case IOCTL_RECEIVE:
                    int type = msg.what;
                    int uid = (Integer) msg.obj;
                    int general = msg.arg1;
                    //处理超时跳过等待列表移除
                    removeWaitList(type,general);
                    IP2PDevice device=ref.get();
                    if (device!=null){
                        device.notifySendIOTCTimeout(general,uid,type);
                        L.d(TAG,"notifySendIOTCTimeout %d",type);
                    }
                    break;
                case IOCTL_SEND:
                    // Sends run here one at a time in posting order, with arg1 passed as the first
                    // argument of device.sendIOCtrl.
                    IP2PDevice device1=ref.get();
                    if (device1!=null){
                        int type1 = msg.what;
                        int uid1 = msg.arg1;
                        Bundle bundle=msg.getData();
                        int timesOutMs=bundle.getInt("timeout",10000);
                        int respType=bundle.getInt("respType",0);
                        byte[] data=bundle.getByteArray("data");
                        device1.sendIOCtrl(uid1,type1,data,respType,timesOutMs);
                        L.d(TAG,"sendIOCtrl %d",type1);
                    }
                    break;
            }

        }
    }

    /**
     * Matching is on the whole type after the separator, so type 1 does not match "3|12". Only the first match is
     * removed, and arg is ignored.
     */
    private synchronized void removeWaitList(int type,int arg) {
        for (int i=0; i < waitList.size(); i++){
            String s = waitList.get(i);
            if (s.endsWith("|"+type)){
                waitList.remove(i);
                L.d(TAG,"removeWaitList %d",type);
                break;
            }
        }
    }

    private synchronized void addWaitList(int uid,int type,int arg) {
        String j=uid+"|"+type;
        if (!waitList.contains(j)){
            waitList.add(j);
            L.d(TAG,"addWaitList %d",uid);
        }
    }

    /**
     * The pipe is escaped because split takes a regex. Each entry is reported with 0 as the first
     * argument, and the list is emptied even when the device is gone.
     */
    private synchronized void callWaitList(){
        IP2PDevice device=ref.get();
        if (device!=null) {
            for (int i = 0; i < waitList.size(); i++) {
                String s = waitList.get(i);
                String[] split = s.split("\\|");
                int uid = Integer.parseInt(split[0]);
                int type = Integer.parseInt(split[1]);
                L.d(TAG,"callWaitList %d",uid);
                device.notifySendIOTCTimeout(0,uid,type);
            }
        }
        waitList.clear();
    }

    public IOCtlSendTimeoutThread(IP2PDevice device){
        ref=new WeakReference<IP2PDevice>(device);
    }
}
