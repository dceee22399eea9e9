/*
 * A device view model with no members of its own; everything comes from BaseDeviceViewModel.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class TimingRecordAdvanceViewModel extends BaseDeviceViewModel {
}
