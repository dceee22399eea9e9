/*
 * Holds a device's light settings for a settings screen: two sensitivity sliders capped at 100, a
 * light-mode number, and on/off states for white, infrared and smart light. Reading and writing go
 * through IBllAction objects that BllActionFactory makes from the current device's P2P connection.
 * Each action is built on first request and then cached. clearCallback releases every action that
 * was built and drops it, so the next getter creates a fresh one.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.SliderListItem;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class LightSettingViewModel extends BaseDeviceViewModel {


    /**
     * Slider models for the two sensitivity thresholds; the constructor fixes their range.
     */
    SliderListItem openLightSens;
    SliderListItem closeLightSens;
    TwsMutableLiveData<Integer> lightMode;
    TwsMutableLiveData<Boolean> whiteLight;
    TwsMutableLiveData<Boolean> infraredLight;
    /**
     * No action is kept for this state; it is only held as live data.
     */
    TwsMutableLiveData<Boolean> smartLight;

    private IBllAction<Integer> openLightSensAction;
    private IBllAction<Integer> closeLightSensAction;
    private IBllAction<Integer> lightModeAction;

    private IBllAction<Boolean> whiteLightStateAction;
    private IBllAction<Boolean> infraLightStateAction;

    /**
     * Everything here is created without a device; only the action getters below need getDevice()
     * to be set.
     */
    public LightSettingViewModel() {
        super();
        openLightSens = new SliderListItem();
        openLightSens.setMaxValue(100);
        closeLightSens = new SliderListItem();
        closeLightSens.setMaxValue(100);
        lightMode = new TwsMutableLiveData<>();
        whiteLight = new TwsMutableLiveData<>();
        infraredLight = new TwsMutableLiveData<>();
        smartLight = new TwsMutableLiveData<>();
    }

    public SliderListItem getOpenLightSens() {
        return openLightSens;
    }

    public SliderListItem getCloseLightSens() {
        return closeLightSens;
    }

    public TwsMutableLiveData<Integer> getLightMode() {
        return lightMode;
    }

    public TwsMutableLiveData<Boolean> getSmartLight() {
        return smartLight;
    }

    public TwsMutableLiveData<Boolean> getWhiteLight() {
        return whiteLight;
    }

    public TwsMutableLiveData<Boolean> getInfraredLight() {
        return infraredLight;
    }

    public IBllAction<Integer> getOpenLightSensAction() {
        // Each action is tied to the P2P device of the moment it is built, and a later device
        // change keeps that binding until clearCallback runs.
        if(openLightSensAction == null)
            openLightSensAction = BllActionFactory.createOpenLightSensAction(getDevice().getP2PDevice());
        return openLightSensAction;
    }

    public IBllAction<Integer> getCloseLightSensAction() {
        if(closeLightSensAction == null)
            closeLightSensAction = BllActionFactory.createCloseLightSensAction(getDevice().getP2PDevice());
        return closeLightSensAction;
    }

    public IBllAction<Integer> getLightModeAction() {
        if(lightModeAction == null)
            lightModeAction = BllActionFactory.createLightModeAction(getDevice().getP2PDevice());
        return lightModeAction;
    }

    public IBllAction<Boolean> getInfraLightStateAction() {
        if(infraLightStateAction == null)
            infraLightStateAction = BllActionFactory.createInfraLightStateAction(getDevice().getP2PDevice());
        return infraLightStateAction;
    }

    public IBllAction<Boolean> getWhiteLightStateAction() {
        if(whiteLightStateAction == null)
            whiteLightStateAction = BllActionFactory.createWhiteLightStateAction(getDevice().getP2PDevice());
        return whiteLightStateAction;
    }

    @Override
    public void clearCallback() {
        // Base cleanup runs first.
        super.clearCallback();
        // Each action is released before its field is nulled, and the null checks skip actions
        // that were never requested.
        if(openLightSensAction != null) {
            openLightSensAction.release();
            openLightSensAction = null;
        }

        if(closeLightSensAction != null) {
            closeLightSensAction.release();
            closeLightSensAction = null;
        }

        if (lightModeAction != null) {
            lightModeAction.release();
            lightModeAction = null;
        }

        if (infraLightStateAction != null) {
            infraLightStateAction.release();
            infraLightStateAction = null;
        }

        if (whiteLightStateAction != null) {
            whiteLightStateAction.release();
            whiteLightStateAction = null;
        }
    }
}
