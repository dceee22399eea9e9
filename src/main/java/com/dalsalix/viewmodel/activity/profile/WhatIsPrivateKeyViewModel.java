/*
 * Adds no members to BaseViewModel, giving its screen a distinct view model type.
 */
package com.dalsalix.viewmodel.activity.profile;

import com.dalsalix.viewmodel.base.BaseViewModel;

public class WhatIsPrivateKeyViewModel extends BaseViewModel {
}
