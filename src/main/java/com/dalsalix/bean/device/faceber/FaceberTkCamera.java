/*
 * Builds a TkBaseCamera for a Faceber device from its UID and password. It then gives it Faceber
 * feature support, Faceber device actions and the shared TkPlaybackAction.
 */
package com.dalsalix.bean.device.faceber;

import com.dalsalix.bean.action.faceber.FaceberDeviceAction;
import com.dalsalix.bean.device.tutkbase.TkBaseCamera;
import com.dalsalix.bean.device.tutkbase.TkPlaybackAction;

public class FaceberTkCamera extends TkBaseCamera {
    public FaceberTkCamera(String uid, String pwd) {
        super(uid, pwd);

        this.featureSupport = new FaceberFeatureSupport(this);
        this.deviceAction = new FaceberDeviceAction(this);
        this.playbackAction = new TkPlaybackAction(this);
    }
}
