/*
 * Drives the landscape cloud playback screen from two variables and six observed LiveData values.
 * setViewModel and setPage store a variable, set a dirty bit and request a rebind. A change in any
 * LiveData registered by executeBindings arrives in onFieldChange, sets bit 0x8 and also rebinds.
 * executeBindings rebuilds the exit and pause click listeners only when the page bit or the
 * full-refresh bit is set. On every pass, though, it re-registers the LiveData and copies their
 * current values into the icon, seek bar, time labels and visibilities. The playback state is read
 * through the page's device, the rest through the view model.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the landscape cloud playback page: the exit button switches the orientation back through the page,
 * the pause button and the seek bar follow the playback as on the portrait page, and the bottom bar shows
 * while the view model's toolbar flag is set (a tap on the video flips it).
 */
public class ActivityBindCloudPlaybackLandscapeBindingImpl extends ActivityBindCloudPlaybackLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten views are looked up by id into slots 1 to 10. Slot 0 is the root layout, so
        // mapBindings needs 11 slots.
        sViewsWithIds.put(R.id.iv_pause_play, 1);
        sViewsWithIds.put(R.id.ll_playlocal, 2);
        sViewsWithIds.put(R.id.monitor, 3);
        sViewsWithIds.put(R.id.pb_local_exit, 4);
        sViewsWithIds.put(R.id.playback_local, 5);
        sViewsWithIds.put(R.id.sb_playing, 6);
        sViewsWithIds.put(R.id.tv_speed, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.video_progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBindCloudPlaybackLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindCloudPlaybackLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // five observed fields: playback state, play time, play time text, total time text, frame shown,
        // and the toolbar flag (0 to 5, as in onFieldChange)
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root is kept here because it is not one of the base class's view fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to the single 0x4 bit drops older bits. 0x4 lies inside the 0x6 mask,
                // so a full refresh also rebuilds the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings to ask, so only this mask counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.CloudPlaybackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not rebuild the listeners, but the pass it schedules still
            // rereads every view model value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.cloud.CloudPlaybackActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask, so a new page gets fresh click listeners bound to
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any observed field rebinds the page
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            // Returning true makes the base class schedule a rebind. LiveData changes are reported
            // with the all-fields id, so each of the six observed sources lands here.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock lets a change arriving during the pass
            // set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.cloud.CloudPlaybackActivity page = mPage;

        if ((dirtyFlags & 0x6L) != 0) {
            // Each listener captures the page read at the top of the pass, and a null page removes
            // both listeners.
            this.pbLocalExit.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.change(v);
                }
            });
            this.ivPausePlay.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.getPlaybackPresenter().clickTogglePauseResumePlay(v);
                }
            });
        }
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> playbackState = null;
        // Each link from page to device to play state is null-checked; if any link is missing, the
        // state stays null.
        if (page != null && page.getP2PDevice() != null && page.getP2PDevice().getPlayState() != null) {
            playbackState = page.getP2PDevice().getPlayState().getPlaybackState();
        }
        // Passing null drops the observer on the previous state LiveData. A non-null value is
        // observed, so a state change calls onFieldChange and this pass runs again.
        updateLiveDataRegistration(0, playbackState);
        // playback state 0 (stopped) or 2 (paused) shows the start icon, as on the portrait page
        int state = safeUnbox(playbackState == null ? null : playbackState.getValue());
        // A missing state unboxes to 0, so the start icon shows until a state arrives; state 1,
        // for example, gives the pause icon.
        this.ivPausePlay.setImageResource(state == 0 || state == 2 ? R.drawable.btn_play_start : R.drawable.btn_play_pause);
        if (viewModel == null) {
            // Without a view model, the seek bar, time labels and visibilities keep whatever the
            // last pass set.
            return;
        }
        // Slots 1 to 5 are registered before they are read, so any later change to these values
        // schedules another pass.
        updateLiveDataRegistration(1, viewModel.getPlayTime());
        updateLiveDataRegistration(2, viewModel.getPlayTimeTextLiveData());
        updateLiveDataRegistration(3, viewModel.getTotalTimeTextLiveData());
        updateLiveDataRegistration(4, viewModel.getFrameOKLiveData());
        updateLiveDataRegistration(5, viewModel.getShowToolbarLiveData());
        // The maximum is set before the progress so a position beyond the old maximum is not
        // clamped. With max 100, a new duration of 300 and a play time of 250, only this order
        // leaves the bar at 250.
        this.sbPlaying.setMax(viewModel.getDuration());
        // A null play time unboxes to 0. The adapter leaves the bar alone when the value equals
        // its current progress.
        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbPlaying, safeUnbox(viewModel.getPlayTime().getValue()));
        // The adapter skips the update when the text is unchanged, so frequent rebinds do not
        // reset the label.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModel.getPlayTimeTextLiveData().getValue());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModel.getTotalTimeTextLiveData().getValue());
        // While the frame flag is false or null the loading bar stays visible; true hides it.
        this.videoProgressBar.setVisibility(safeUnbox(viewModel.getFrameOKLiveData().getValue()) ? android.view.View.GONE : android.view.View.VISIBLE);
        // A null toolbar flag unboxes to false and hides the bottom bar.
        this.playbackLocal.setVisibility(safeUnbox(viewModel.getShowToolbarLiveData().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): page
        flag 2 (0x4L): null
        flag 3 (0x8L): an observed field
    flag mapping end*/
}
