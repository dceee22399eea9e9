/*
 * Empty view model that relies only on inherited BaseViewModel behaviour.
 */
package com.dalsalix.viewmodel.launch;

import com.dalsalix.viewmodel.base.BaseViewModel;

public class FirstGuideViewModel extends BaseViewModel {

}
