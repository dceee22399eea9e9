/*
 * Declares no members; everything comes from BaseAddDeviceViewModel.
 */
package com.dalsalix.viewmodel.activity.addDevice;

import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public class AddDeviceWirelessSettingFailViewModel extends BaseAddDeviceViewModel {
}
