/*
 * Empty view model that inherits all its behaviour from BaseViewModel.
 */
package com.dalsalix.viewmodel.fragment;

import com.dalsalix.viewmodel.base.BaseViewModel;

public class UserProfileViewModel extends BaseViewModel {

}
