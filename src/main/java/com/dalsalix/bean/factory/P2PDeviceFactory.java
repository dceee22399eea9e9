/*
 * Creates or reuses camera objects keyed by uid. createDevice looks them up in and registers them
 * with the main device manager, and createTempDevice does the same with the temporary one. Each
 * create first returns any device already registered for the uid, otherwise it builds a new
 * FaceberTkCamera and inserts it. Both create methods are synchronized on the shared instance, so
 * two calls on it for the same uid cannot both build and insert a camera.
 */
package com.dalsalix.bean.factory;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.faceber.FaceberTkCamera;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.manage.P2PTempDeviceManager;

/**
 * 使用工厂方法模式
 */

public class P2PDeviceFactory {
    public static P2PDeviceFactory instance;

    public static synchronized P2PDeviceFactory shareInstance() {
        if (instance == null) {
            instance = new P2PDeviceFactory();
        }
        return instance;

    }

    /**
     * Every uid maps to TutkP2P.
     */
    public static IP2PDevice.CameraP2PType getP2PTypeByUid(String uid) {
        return IP2PDevice.CameraP2PType.TutkP2P;
    }

    public synchronized IP2PDevice createDevice(String uid, String password) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            // A changed password is written onto the existing object, so everyone holding that
            // device sees the new value.
            if (!device.getPassword().equals(password))
                device.setPassword(password);
            return device;
        }
        FaceberTkCamera camera = new FaceberTkCamera(uid, password);
        P2PDeviceManager.insertDevice(camera);
        return camera;
    }

    public synchronized IP2PDevice createTempDevice(String uid, String password) {
        IP2PDevice device = P2PTempDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            if (!device.getPassword().equals(password))
                device.setPassword(password);
            return device;
        }
        FaceberTkCamera camera = new FaceberTkCamera(uid, password);
        P2PTempDeviceManager.insertDevice(camera);
        return camera;
    }


}
