/*
 * Sends a broadcast with no extras through the application context, with action
 * "camera_init_start" or "camera_init_end"; receivers match on these exact strings.
 */
package com.dalsalix.utils.network;

import android.content.Intent;

import com.dalsalix.app.App;

public class BroadcastUtils {

    public static void refreshListStart(){
        Intent intent = new Intent();
        //设置intent的事件
        intent.setAction("camera_init_start");
        //发送广播
        App.getContext().sendBroadcast(intent);
    }

    public static void refreshListEnd(){
        Intent intent = new Intent();
        //设置intent的事件
        intent.setAction("camera_init_end");
        //发送广播
        App.getContext().sendBroadcast(intent);
    }
}
