/*
 * Empty ViewModel that adds no state or behaviour of its own.
 */
package com.dalsalix.viewmodel.fragment;

import androidx.lifecycle.ViewModel;

public class CameraListViewModel extends ViewModel {

}
