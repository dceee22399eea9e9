/*
 * Base fragment that inflates its layout, binds it with data binding, then runs subclass hooks in
 * the order onBindView, initView, initViewModel, getData, observeLiveData. When hosted by
 * NavigatorBindActivity, it keeps that activity's view model for subclasses. It also builds an
 * ActivityHelper for whatever activity hosts it.
 */
package com.dalsalix.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalsalix.utils.activity.ActivityHelper;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.viewmodel.root.NavigatorViewModel;

public abstract class BaseBindFragment<T extends ViewDataBinding> extends Fragment {
    public T getViewDataBinding() {
        return mDataBinding;
    }

    private T mDataBinding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container; the returned view is attached by the fragment manager.
        View view = LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), null);

        // The field stays null for any other host activity.
        if (getActivity() instanceof NavigatorBindActivity) {
            supperViewModel = ((NavigatorBindActivity) getActivity()).getViewModel();
        }
        activityHelper = new ActivityHelper(this.getActivity());
        mDataBinding = DataBindingUtil.bind(view);
        // The fragment itself is the lifecycle owner here, not its view lifecycle.
        mDataBinding.setLifecycleOwner(this);
        this.onBindView(view, container, savedInstanceState);

        this.initView();
        this.initViewModel();
        this.getData();
        this.observeLiveData();

        return view;
    }

    protected abstract void onBindView(View view, ViewGroup container, Bundle savedInstanceState);

    public abstract int getLayoutId();

    protected abstract void initViewModel();

    private NavigatorViewModel supperViewModel;
    public NavigatorViewModel getSupperViewModel() {
        return supperViewModel;
    }

    private ActivityHelper activityHelper;
    public ActivityHelper getActivityHelper() {
        return activityHelper;
    }

    protected abstract void initView();

    protected abstract void getData();

    protected abstract void observeLiveData();
}
