package com.dalsalix.viewmodel.activity.cloud;

import com.dalsalix.viewmodel.base.BaseViewModel;

/**
 * The intro screen before the private-key reset only explains the step; it holds no state.
 */
public class ResetAccountKeyIntroViewModel extends BaseViewModel {
}
