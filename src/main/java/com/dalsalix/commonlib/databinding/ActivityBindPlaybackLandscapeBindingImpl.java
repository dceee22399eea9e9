/*
 * Keeps the landscape playback views in step with a playback view model and a playback page.
 * Setting either variable, or a change in one of three observed LiveData values, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears the bits under the
 * lock. On any nonzero value it rewrites both time texts, the pause icon and both click listeners.
 * The pause listener keeps the paused state read in that pass, so each state change installs a
 * fresh listener.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the landscape playback page: the exit button switches the orientation back through the page,
 * the pause button pauses or resumes through the page's playback presenter and shows the play state,
 * and the times follow the view model.
 */
public class ActivityBindPlaybackLandscapeBindingImpl extends ActivityBindPlaybackLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ten
        // views with ids take slots 1 to 10, which is why the constructor asks mapBindings for 11
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pause_play, 1);
        sViewsWithIds.put(R.id.ll_playlocal, 2);
        sViewsWithIds.put(R.id.monitor, 3);
        sViewsWithIds.put(R.id.pb_local_exit, 4);
        sViewsWithIds.put(R.id.playback_local, 5);
        sViewsWithIds.put(R.id.prs_loading, 6);
        sViewsWithIds.put(R.id.sb_playing, 7);
        sViewsWithIds.put(R.id.tv_speed, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBindPlaybackLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindPlaybackLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: the play time text (0), the total time text (1), the play state (2).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root has no id and is not passed to the base constructor, so it is kept here.
        // Clearing its tag removes the marker that mapBindings used to find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass writes every view, even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 5 rather than ORing it in. Any nonzero value makes executeBindings
                // rewrite everything, so the bits it overwrites lose nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains; executeBindings clears them all at
        // once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel and page are accepted; any other id leaves everything unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.event.PlaybackViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.event.PlaybackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.event.PlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3. The rebind that follows calls both time getters on the new view model and
            // moves the slot 0 and 1 registrations to what they return.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.event.PlaybackActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the three LiveData slots count. Slot 1, for example, sets bit 0x2, and returning
        // true lets the base class schedule a rebind.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock. A change that arrives while the
        // views are being written sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.activity.event.PlaybackViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.event.PlaybackActivity page = mPage;

        if (dirtyFlags != 0) {
            com.dalsalix.data.TwsMutableLiveData<String> playTimeText = viewModel == null ? null : viewModel.getPlayTimeTextLiveData();
            // Registering slot 0 moves the observer to this instance, or drops it when the
            // instance is null; with no view model the text becomes null.
            updateLiveDataRegistration(0, playTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, playTimeText == null ? null : playTimeText.getValue());
            com.dalsalix.data.TwsMutableLiveData<String> totalTimeText = viewModel == null ? null : viewModel.getTotalTimeTextLiveData();
            updateLiveDataRegistration(1, totalTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, totalTimeText == null ? null : totalTimeText.getValue());
            // playback state: 1 = playing, 2 = paused
            com.dalsalix.data.TwsMutableLiveData<Integer> playbackState = page == null || page.getP2PDevice() == null ? null : page.getP2PDevice().getPlayState().getPlaybackState();
            // A null page or a null device gives a null state, so slot 2 observes nothing.
            updateLiveDataRegistration(2, playbackState);
            // Only the value 2 counts as paused. With a null state or any other value the pause
            // icon shows and a tap calls clickPausePlay; with 2 the start icon shows and a tap
            // calls resumePlay.
            boolean paused = playbackState != null && Integer.valueOf(2).equals(playbackState.getValue());
            this.ivPausePlay.setImageResource(paused ? R.drawable.btn_play_start : R.drawable.btn_play_pause);
            // Without a page the listener is removed, since the click body calls into the page.
            this.ivPausePlay.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // paused is the value read in this pass; a later state change rebinds and
                    // replaces this listener.
                    if (paused) {
                        page.getPlaybackPresenter().resumePlay(v);
                    } else {
                        page.getPlaybackPresenter().clickPausePlay(v);
                    }
                }
            });
            this.pbLocalExit.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.change(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playTimeTextLiveData
        flag 1 (0x2L): viewModel.totalTimeTextLiveData
        flag 2 (0x4L): page.P2PDevice.playState.playbackState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): page
        flag 5 (0x20L): null
    flag mapping end*/
}
