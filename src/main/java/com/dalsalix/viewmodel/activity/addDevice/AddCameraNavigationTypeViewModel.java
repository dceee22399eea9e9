/*
 * Works out which ways of setting up a camera the chosen camera model supports, and keeps one of
 * them selected. setCameraModel publishes the model, then initConfigType rebuilds the list of
 * options from the model's capability checks and picks a selection. Some of those checks take the
 * inherited UID, so the result depends on the UID set at that moment. The selection lives in a
 * lazily created LiveData, and the option list lives in a plain field read through
 * getConfigTypeSource. Both LiveData values are written with setValue, so setCameraModel belongs
 * on the main thread too.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddCameraNavigationTypeViewModel extends BaseAddDeviceViewModel {
    /**
     * Supported options in the fixed order AP, QR code, wireless, wired; null until setCameraModel
     * has run once.
     */
    private List<AddCameraConfigType> configTypeSource;

    TwsMutableLiveData<AddCameraConfigType> addCameraConfigType;

    public synchronized TwsMutableLiveData<AddCameraConfigType> getAddCameraConfigType() {
        if (this.addCameraConfigType == null) {
            this.addCameraConfigType = new TwsMutableLiveData<>();
        }
        return this.addCameraConfigType;
    }

    public void setAddCameraConfigType(AddCameraConfigType addCameraConfigType) {
        //LiveData.setValue 需要在主线程调用，LiveData.postValue 可以在子线程中调用
        getAddCameraConfigType().setValue(addCameraConfigType);
    }

    public List<AddCameraConfigType> getConfigTypeSource() {
        return configTypeSource;
    }

    TwsMutableLiveData<CameraModel> cameraModel;
    public synchronized TwsMutableLiveData<CameraModel> getCameraModel() {
        if (this.cameraModel == null) {
            this.cameraModel = new TwsMutableLiveData<>();
        }
        return this.cameraModel;
    }

    public void setCameraModel(CameraModel cameraModel) {
        getCameraModel().setValue(cameraModel);
        this.initConfigType(cameraModel);
    }

    private void initConfigType(CameraModel cameraModel) {
        // Entries are appended in check order, so index 0 is the first supported of AP, QR code,
        // wireless and wired; a model supporting only QR code and wired yields [SCAN_QRCODE,
        // WIRED].
        List<AddCameraConfigType> sourceData = new ArrayList<>();

        if (cameraModel.isSupportAPConfigWiFi()) {
            AddCameraConfigType configTypeAP= new AddCameraConfigType(App.getContext().getString(R.string.title_config_ap), AddCameraConfigType.ConfigType.AP);
            sourceData.add(configTypeAP);
        }

        if (cameraModel.isSupportQrCode(getUid())) {
            AddCameraConfigType configTypeQRCode = new AddCameraConfigType(App.getContext().getString(R.string.title_config_qrcode), AddCameraConfigType.ConfigType.SCAN_QRCODE);
            sourceData.add(configTypeQRCode);
        }

        // Audio and smart-link configuration share one WIRELESS entry, so a model supporting both
        // still adds a single option.
        if (cameraModel.isSupportAudioConfigWiFi(getUid()) || cameraModel.isSupportSmartlinkConfigWiFi(getUid())) {
            AddCameraConfigType configTypeWiFi = new AddCameraConfigType(App.getContext().getString(R.string.title_config_wireless), AddCameraConfigType.ConfigType.WIRELESS);
            sourceData.add(configTypeWiFi);
        }

        if (cameraModel.isSupportWired()) {
            AddCameraConfigType configTypeWired = new AddCameraConfigType(App.getContext().getString(R.string.title_config_wired), AddCameraConfigType.ConfigType.WIRED);
            sourceData.add(configTypeWired);
        }

        // The previous choice is matched by its value field, and the stored object is replaced by
        // the matching instance from the new list; a previous AP choice against [SCAN_QRCODE,
        // WIRED] finds nothing and falls back to SCAN_QRCODE.
        if (getAddCameraConfigType().getValue() != null) {
            // keep the previously selected config type if the model still supports it
            boolean isFond = false;
            for (AddCameraConfigType type : sourceData) {
                if (type.value == getAddCameraConfigType().getValue().value) {
                    isFond = true;
                    this.setAddCameraConfigType(type);
                    break;
                }
            }
            if (!isFond) {
                // The model must support at least one type: on an empty list get(0) throws
                // IndexOutOfBoundsException before configTypeSource is updated.
                this.setAddCameraConfigType(sourceData.get(0));
            }
        } else {
            this.setAddCameraConfigType(sourceData.get(0));
        }

        this.configTypeSource = sourceData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        L.d("addCameraRootActivity","onCleared");
    }
}
