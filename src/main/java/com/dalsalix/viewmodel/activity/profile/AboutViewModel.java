/*
 * Adds nothing to BaseListViewModel; every member comes from the base class.
 */
package com.dalsalix.viewmodel.activity.profile;

import com.dalsalix.viewmodel.base.BaseListViewModel;

public class  AboutViewModel extends BaseListViewModel {
}
