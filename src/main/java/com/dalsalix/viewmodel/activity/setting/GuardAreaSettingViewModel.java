/*
 * Backs the screen that edits a device's guard area, given as a rectangle (x, xLen, y, yLen) plus
 * an area type number. getSetting asks the device action for the current area through a reusable
 * read callback, and that callback fills the rectangle live data and the selected type. setSetting
 * sends new values through a separate setting callback whose progress goes to its own state live
 * data. clearCallback nulls both callbacks so they report destroyed, and setUid seeds the selected
 * type from the cached guard-area response.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;
import com.dalsalix.viewmodel.bean.Device;

/**
 * 设备防护区域设置
 */

public class GuardAreaSettingViewModel extends BaseDeviceViewModel {
    /**
     * Created on first access by its synchronized getter, then written only by the read callback.
     */
    private TwsMutableLiveData<GuardAreaModel> guardAreaModelMutableLiveData;
    /**
     * Progress of writes, kept apart from the base class's process state, which the read callback
     * uses.
     */
    private TwsMutableLiveData<Callback.CallbackState> processSetMutableLiveData;
    // 区域类型
    private TwsMutableLiveData<Integer> selectType = new TwsMutableLiveData<>();
    //获取与设置回调
    private Callback callback, settingCallback;

    public synchronized TwsMutableLiveData<Callback.CallbackState> getProcessSetMutableLiveData() {
        if (processSetMutableLiveData == null) {
            processSetMutableLiveData = new TwsMutableLiveData<>();
        }
        return processSetMutableLiveData;
    }

    public TwsMutableLiveData<Integer> getSelectType() {
        return selectType;
    }

    public synchronized TwsMutableLiveData<GuardAreaModel> getGuardAreaModelMutableLiveData() {
        if (guardAreaModelMutableLiveData == null) {
            guardAreaModelMutableLiveData = new TwsMutableLiveData<>();
        }

        return guardAreaModelMutableLiveData;
    }

    /**
     * Built once and reused for every read, so later calls return the same instance until
     * clearCallback clears it.
     */
    public synchronized Callback getCallback() {
        if (callback == null) {
            (callback = new Callback() {
                @Override
                public void receiveGuardArea(int areaType, int x, int xLen, int y, int yLen) {
                    super.receiveGuardArea(areaType, x, xLen, y, yLen);

                    // Arguments follow the constructor order x, xLen, y, yLen, not the field
                    // order.
                    getGuardAreaModelMutableLiveData().postValue(new GuardAreaModel(x, xLen, y, yLen));
                    getSelectType().setValue(areaType);
                }

                @Override
                public boolean isDestroyed() {
                    // Turns true as soon as clearCallback nulls the field, even for an instance
                    // already handed to the device action.
                    return super.isDestroyed() || callback == null;
                }
            }).setProcessStateMutableLiveData(getProcessStateMutableLiveData());
        }
        return callback;
    }

    /**
     * Builds a new callback on every call and overwrites the field. Because isDestroyed only tests
     * for null, a replaced instance still counts as live until clearCallback runs.
     */
    public synchronized Callback getSettingCallback() {
        (settingCallback = new Callback() {

            @Override
            public boolean isDestroyed() {
                return super.isDestroyed() || settingCallback == null;
            }

        }).setProcessStateMutableLiveData(getProcessSetMutableLiveData());
        return settingCallback;
    }

    public void getSetting(){
        // Needs getDevice() to be non-null, so setUid has to come first.
        getDevice().getP2PDevice().getDeviceAction().getGuardAreaSetting(getCallback());
    }

    public void setSetting(int areaType,  int x, int xLen, int y, int yLen){
        getDevice().getP2PDevice().getDeviceAction().setGuardAreaSetting(areaType,x, xLen, y, yLen,getSettingCallback());
    }

    @Override
    public void clearCallback() {
        callback = null;
        settingCallback = null;
    }

    @Override
    public Device setUid(String uid) {
        Device device = super.setUid(uid);
        // The cache is read only after the base call. When the cached response or its data is
        // null, the selected type keeps its previous value.
        if (getCache().getDeviceGuardAreaLiveData().getValue() != null && getCache().getDeviceGuardAreaLiveData().getValue().getData() != null)
            getSelectType().setValue(getCache().getDeviceGuardAreaLiveData().getValue().getData().areaType);
        return device;
    }

    public class GuardAreaModel {
        private Integer x, y, xLen, yLen;

        public GuardAreaModel(Integer x, Integer xLen, Integer y, Integer yLen) {
            this.x = x;
            this.y = y;
            this.xLen = xLen;
            this.yLen = yLen;
        }

        public Integer getX() {
            return x;
        }

        public Integer getY() {
            return y;
        }

        public Integer getxLen() {
            return xLen;
        }

        public Integer getyLen() {
            return yLen;
        }
    }
}
