/*
 * Declares no members of its own and uses only what the base device view model provides.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class ShareDeviceIntroViewModel extends BaseDeviceViewModel {
}
