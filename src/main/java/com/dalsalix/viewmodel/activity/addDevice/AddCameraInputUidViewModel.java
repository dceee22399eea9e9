package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

/**
 * 添加设备的ViewModel
 */
public class AddCameraInputUidViewModel extends BaseAddDeviceViewModel {
}
