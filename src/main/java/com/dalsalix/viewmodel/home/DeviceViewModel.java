/*
 * Plain class with no members, not an Android ViewModel.
 */
package com.dalsalix.viewmodel.home;

public class DeviceViewModel {

}
