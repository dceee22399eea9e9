/*
 * Serves the audio settings screen. It lazily builds a volume slider, sized from the device's
 * maximum output volume, and actions for input and output volume bound to the device's P2P
 * connection. clearCallback releases both actions and clears them, so the next getter call builds
 * new ones.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.view.bean.listItem.SliderListItem;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class AudioSettingViewModel extends BaseDeviceViewModel {
    /**
     * Built once and reused; unlike the actions, clearCallback does not reset it.
     */
    SliderListItem volumnSlider;
    private IBllAction<Integer> inputVolumeAction;
    private IBllAction<Integer> outputVolumeAction;

    public SliderListItem getVolumnSlider() {
        if (volumnSlider == null) {
            volumnSlider = new SliderListItem();
            Integer maxOutputVolume = getDevice().getP2PDevice().getFeatureSupport().supportMaxOutputVolume();
            // The slider uses zero-based steps, so a maximum volume of 10 gives steps 0 to 9.
            int maxIndex = maxOutputVolume - 1;
            volumnSlider.setMaxValue(maxIndex);
        }
        return volumnSlider;
    }

    public IBllAction<Integer> getInputVolumeAction() {
        if (inputVolumeAction == null) {
            inputVolumeAction = BllActionFactory.createInputVolumeAction(getDevice().getP2PDevice());
        }
        return inputVolumeAction;
    }

    public IBllAction<Integer> getOutputVolumeAction() {
        if (outputVolumeAction == null) {
            outputVolumeAction = BllActionFactory.createOutputVolumeAction(getDevice().getP2PDevice());
        }
        return outputVolumeAction;
    }

    @Override
    public void clearCallback() {
        // The base cleanup runs before this class releases its own actions.
        super.clearCallback();
        if (inputVolumeAction != null) {
            inputVolumeAction.release();
            inputVolumeAction = null;
        }
        if (outputVolumeAction != null) {
            outputVolumeAction.release();
            outputVolumeAction = null;
        }
    }
}
