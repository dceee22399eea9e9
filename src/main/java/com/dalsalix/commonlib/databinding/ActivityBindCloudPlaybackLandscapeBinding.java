/*
 * Declares the view fields and two bindable variables (a playback view model and a playback
 * activity) for the activity_bind_cloud_playback_landscape layout, and leaves the setters abstract
 * for a subclass. The static inflate and bind methods create or attach an instance for that
 * layout, using the default binding component unless one is passed, and cast the result to this
 * type.
 */
package com.dalsalix.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.cloud.CloudPlaybackActivity;
import com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

/**
 * Instances come only from the static factories below or from a subclass, since the constructor is
 * protected.
 */
public abstract class ActivityBindCloudPlaybackLandscapeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPausePlay;
    @NonNull
    public final LinearLayout llPlaylocal;
    @NonNull
    public final TwsLiveViewGLMonitor monitor;
    @NonNull
    public final ImageView pbLocalExit;
    @NonNull
    public final RelativeLayout playbackLocal;
    @NonNull
    public final SeekBar sbPlaying;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final LinearLayout videoProgressBar;
    /**
     * The getters return these as stored, so each is null until it is assigned.
     */
    @Bindable
    protected CloudPlaybackViewModel mViewModel;
    @Bindable
    protected CloudPlaybackActivity mPage;

    protected ActivityBindCloudPlaybackLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPausePlay
        , LinearLayout llPlaylocal
        , TwsLiveViewGLMonitor monitor
        , ImageView pbLocalExit
        , RelativeLayout playbackLocal
        , SeekBar sbPlaying
        , TextView tvSpeed
        , TextView tvStartTime
        , TextView tvTotal
        , LinearLayout videoProgressBar
    ) {
        // _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPausePlay = ivPausePlay;
        this.llPlaylocal = llPlaylocal;
        this.monitor = monitor;
        this.pbLocalExit = pbLocalExit;
        this.playbackLocal = playbackLocal;
        this.sbPlaying = sbPlaying;
        this.tvSpeed = tvSpeed;
        this.tvStartTime = tvStartTime;
        this.tvTotal = tvTotal;
        this.videoProgressBar = videoProgressBar;
    }
    public abstract void setViewModel(@Nullable CloudPlaybackViewModel ViewModel);

    @Nullable
    public CloudPlaybackViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPage(@Nullable CloudPlaybackActivity Page);

    @Nullable
    public CloudPlaybackActivity getPage() {
        return mPage;
    }
    @NonNull
    public static ActivityBindCloudPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindCloudPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the fixed landscape layout resolves to this binding type.
        return (ActivityBindCloudPlaybackLandscapeBinding)inflateInternal(inflater, R.layout.activity_bind_cloud_playback_landscape, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindCloudPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindCloudPlaybackLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root is inflated unattached, so layout params that depend on a
        // parent are not applied to it.
        return (ActivityBindCloudPlaybackLandscapeBinding)inflateInternal(inflater, R.layout.activity_bind_cloud_playback_landscape, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBindCloudPlaybackLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ActivityBindCloudPlaybackLandscapeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ActivityBindCloudPlaybackLandscapeBinding)bind(bindingComponent, view, R.layout.activity_bind_cloud_playback_landscape);
    }
}
