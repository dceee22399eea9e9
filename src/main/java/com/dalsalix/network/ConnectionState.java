package com.dalsalix.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dalsalix.app.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the phone's network (none, mobile or Wi-Fi and its SSID) and tells the registered
 * listeners when it changes. CheckConnectState is called by the connectivity broadcast and by the
 * default-network callback registered here, both on the main thread, where listeners hear of it.
 */
public class ConnectionState {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = ConnectivityManager.TYPE_MOBILE;
    public static final int NETWORK_WIFI = ConnectivityManager.TYPE_WIFI;

    private static ConnectionState instance;

    private final List<INetworkChangeCallback> listeners = new CopyOnWriteArrayList<>();
    private int networkType = NETWORK_NONE;
    private String ssid;
    private boolean checked;

    public interface INetworkChangeCallback {
        void receiveNetworkType(int type);
    }

    public static synchronized ConnectionState getInstance() {
        if (instance == null) {
            instance = new ConnectionState();
        }
        return instance;
    }

    private ConnectionState() {
        Context context = App.getContext();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    CheckConnectState();
                }

                @Override
                public void onLost(Network network) {
                    CheckConnectState();
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerIOSessionListener(INetworkChangeCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterIOSessionListener(INetworkChangeCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Reads the current network; listeners hear of it only when the type or the SSID changed.
     */
    public synchronized void CheckConnectState() {
        int type = readNetworkType();
        String curSsid = type == NETWORK_WIFI ? readSsid() : null;
        boolean changed = !checked || type != networkType
                || (curSsid == null ? ssid != null : !curSsid.equals(ssid));
        checked = true;
        networkType = type;
        ssid = curSsid;
        if (changed) {
            for (INetworkChangeCallback listener : listeners) {
                listener.receiveNetworkType(type);
            }
        }
    }

    /**
     * The SSID of the Wi-Fi the phone is on, without quotes, or null when there is none or the
     * system hides it (no location permission).
     */
    public String getSsid() {
        if (readNetworkType() != NETWORK_WIFI) {
            return null;
        }
        return readSsid();
    }

    /**
     * True when the phone is on a 2.4 GHz Wi-Fi (what the cameras can join), or when the band is
     * not known.
     */
    public boolean is24GWifi() {
        WifiInfo info = getWifiInfo();
        if (info == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        int frequency = info.getFrequency();
        return frequency <= 0 || (frequency > 2400 && frequency < 2500);
    }

    private int readNetworkType() {
        Context context = App.getContext();
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    private WifiInfo getWifiInfo() {
        Context context = App.getContext();
        if (context == null) {
            return null;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    private String readSsid() {
        WifiInfo info = getWifiInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String name = info.getSSID();
        if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
            name = name.substring(1, name.length() - 1);
        }
        if (name.isEmpty() || "<unknown ssid>".equals(name) || "0x".equals(name)) {
            return null;
        }
        return name;
    }
}
