package com.dalsalix.wificonfig;

/**
 * One way of handing the home Wi-Fi to a camera that is not yet online. runConfig starts it,
 * stopConfig ends it; a camera that answers is reported to the listener.
 */
public abstract class BaseConfig {

    protected volatile boolean isStopped = true;
    protected OnReceivedListener listener;

    public abstract void runConfig();

    public abstract void stopConfig();

    public interface OnReceivedListener {
        /**
         * @param token the token the camera echoes (empty if none)
         * @param ip    the camera's address
         * @param uid   the camera's UID (empty if none)
         */
        void OnReceived(String token, String ip, String uid);
    }
}
