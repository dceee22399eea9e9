/*
 * Lifecycle observer for the navigator activity that registers a broadcast receiver for five
 * camera action strings on start and unregisters it on destroy. Of those actions, the receiver
 * acts only on camera_init_start, asking the activity's NavigatorViewModel to reload the device
 * list.
 */
package com.dalsalix.view.activity.root;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalsalix.viewmodel.root.NavigatorViewModel;

public class BroadcastObserve implements LifecycleObserver {

    private NavigatorBindActivity activity;
    private CameraBroadcastReceiver receiver;

    public BroadcastObserve(NavigatorBindActivity navigatorBindActivity) {
        this.activity = navigatorBindActivity;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        // The null check stops repeated ON_START events, such as those after each stop, from
        // registering a second receiver.
        if (receiver == null) {
            receiver = new CameraBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("camera_init_start");
            filter.addAction("camera_init_end");
            filter.addAction("camera_refresh");
            filter.addAction("camera_alarm_event_one_item");
            filter.addAction("camera_refresh_one_item");
            activity.registerReceiver(receiver, filter);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        // Unregisters only when onStart has created a receiver.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    private class CameraBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The other registered actions arrive here but are ignored.
            if (intent.getAction().equals("camera_init_start")) {
                ((NavigatorViewModel) activity.getViewModel()).getDeviceList();
            }
        }
    }
}
