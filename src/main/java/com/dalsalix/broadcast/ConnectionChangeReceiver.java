/*
 * On every broadcast it receives, whatever the action or extras, asks the ConnectionState
 * singleton to recheck the connection state.
 */
package com.dalsalix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalsalix.network.ConnectionState;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionState.getInstance().CheckConnectState();
    }
}
