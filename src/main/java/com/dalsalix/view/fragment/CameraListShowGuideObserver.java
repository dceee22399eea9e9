/*
 * Shows the add-camera guide, anchored to the fragment's btnAdd button, when the observer receives
 * ON_CREATE from the fragment's lifecycle. The fragment registers it in observeLiveData, and
 * onCreate is reached through CameraListShowGuideObserver_LifecycleAdapter.
 */
package com.dalsalix.view.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalsalix.commonlib.databinding.FragmentCameralistBinding;
import com.dalsalix.guide.GuideHelper;
import com.dalsalix.view.base.BaseActivity;

public class CameraListShowGuideObserver implements LifecycleObserver {
    private BaseActivity activity;
    private CameraListFragment fragment;
    private boolean hideAds;

    public CameraListShowGuideObserver(CameraListFragment fragment) {
        this.fragment = fragment;

        activity = (BaseActivity) fragment.getActivity();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        showGuide();

    }

    public void showGuide() {

        GuideHelper.showAddCameraGuideView(
                ((FragmentCameralistBinding) (fragment.getViewDataBinding())).btnAdd
                , null
        );
    }
}
