/*
 * Binds the portrait cloud playback screen's views to two variables, a CloudPlaybackActivity page
 * and a CloudPlaybackViewModel, and to the LiveData reachable from them. Setters and LiveData
 * observers only set bits in a shared dirty mask under a lock and ask for a rebind.
 * executeBindings then takes and clears that mask, reads only the values whose bits are set, and
 * pushes them into the views. Click handlers on the page's playback presenter are wrapped in
 * reusable listener objects. The included navigation header is a child binding that gets the page,
 * the lifecycle owner, invalidation and execution passed down to it.
 */
package com.dalsalix.commonlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.PlayState;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.activity.cloud.CloudPlaybackActivity;
import com.dalsalix.view.activity.cloud.CloudPlaybackPresenter;
import com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel;
import com.dalsalix.viewmodel.bean.Device;

/**
 * Dirty bits used by this class: 0x1 to 0x100 match LiveData slots 0 to 8 in onFieldChange, 0x200
 * is the page, 0x400 is the view model and 0x800 means rebind everything. Every mask tested in
 * executeBindings contains 0x800.
 */
public class ActivityBindCloudPlaybackPortraitBindingImpl extends ActivityBindCloudPlaybackPortraitBinding {

    /**
     * Describes where the header layout is included, so mapBindings can create its child binding
     * in the right slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to their slots in the bindings array
     * so they can still be passed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 21 slots of the bindings array, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The layout included in the root view, slot 0, is stored in slot 11, which the
        // constructor casts to the header binding.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header_orentation"},
            new int[] {11},
            new int[] {R.layout.include_navigation_header_orentation});
        // Slots 12 to 20 sit after the 12 slots (0 to 11) that belong to views with bindings and
        // to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monitor, 12);
        sViewsWithIds.put(R.id.ll_cureent_progress, 13);
        sViewsWithIds.put(R.id.tv_current_pro, 14);
        sViewsWithIds.put(R.id.tv_precent, 15);
        sViewsWithIds.put(R.id.img_shade, 16);
        sViewsWithIds.put(R.id.rl_play, 17);
        sViewsWithIds.put(R.id.ll_btn_delete, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
        sViewsWithIds.put(R.id.iv_save, 20);
    }
    // variables
    private OnClickListenerImpl mPagePlaybackPresenterClickDeleteAndroidViewViewOnClickListener;
    /**
     * One cached listener per presenter method; executeBindings creates each on first use and only
     * retargets it on later passes.
     */
    private OnClickListenerImpl1 mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPagePlaybackPresenterClickSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPagePlaybackPresenterClickShareAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so nothing is treated as clean before the constructor's
     * invalidateAll sets the mask to its real starting value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 21-slot array with views
     * and the included binding, and the private constructor reads that array.
     */
    public ActivityBindCloudPlaybackPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observable slots (LiveData ids 0 to 8 plus the
     * header) that this binding tracks.
     */
    private ActivityBindCloudPlaybackPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Registers the header as a child so its changes and lifecycle are tied to this binding.
        setContainedBinding(this.header);
        // Clears the tags that mapBindings used to find each bound view, so the tags do not linger
        // on the live views.
        this.llDelete.setTag(null);
        this.llSave.setTag(null);
        this.llShare.setTag(null);
        this.playBtnPlaybackExit.setTag(null);
        this.playBtnPlaybackOnline.setTag(null);
        this.playbackViewScreen.setTag(null);
        this.rlVideoWrapper.setTag(null);
        this.sbPlaying.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.videoProgressBar.setTag(null);
        // Links the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // Schedules the first full bind, since nothing has been pushed into the views yet.
        invalidateAll();
    }

    /**
     * Marks everything stale through the single 0x800 bit, which every mask in executeBindings
     * tests, so one bit forces every value to be re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the header still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by variable id: a value of the wrong type throws ClassCastException at
     * the cast, and an unknown id returns false so the caller can tell that this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.CloudPlaybackActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the page marks 0x200, which makes executeBindings re-read the presenter, device
     * state and the page's view model data.
     */
    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.cloud.CloudPlaybackActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding itself that the page variable changed, before the
        // rebind runs.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Marks 0x400, which re-reads the frame flag, the share state and the portrait container size
     * from this view model. The times and progress come through page.getViewModel() instead, so
     * setting only this variable does not refresh them.
     */
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.cloud.CloudPlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to the header so LiveData bound inside it follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, or 4 for the header. Each
     * handler returns true only for BR._all, the id used when a whole observable such as a
     * LiveData reports a change, and that true leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFrameOKLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePageViewModelGetBufferProgress((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePageViewModelTotalTimeTextLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePageP2PDevicePlayStatePlaybackState((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding) object, fieldId);
            case 5 :
                return onChangePageViewModelPlayTime((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePageViewModelPlayTimeTextLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVideoContainerPortraitHeightLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelVideoContainerPortraitWidthLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An id that is not one of the nine slots is ignored and triggers no rebind.
        return false;
    }
    /**
     * For example, a new value in frameOKLiveData arrives here and sets bit 0x1, so the next pass
     * recomputes only the progress bar visibility (mask 0xc01).
     */
    private boolean onChangeViewModelFrameOKLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelFrameOKLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelGetBufferProgress(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageViewModelGetBufferProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelTotalTimeTextLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageViewModelTotalTimeTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageP2PDevicePlayStatePlaybackState(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageP2PDevicePlayStatePlaybackState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, but none of the masks in executeBindings contains it. The header's own
     * bindings are run through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelPlayTime(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageViewModelPlayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelPlayTimeTextLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageViewModelPlayTimeTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoContainerPortraitHeightLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelVideoContainerPortraitHeightLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoContainerPortraitWidthLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelVideoContainerPortraitWidthLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the dirty bits into view updates in two phases: it first reads values only for groups
     * whose masks match, then writes to the views using the same masks. That way a change to one
     * LiveData touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so a concurrent setter cannot swap them partway through
        // the pass.
        CloudPlaybackActivity Page = mPage;
        CloudPlaybackViewModel ViewModel = mViewModel;
        CloudPlaybackActivity headerPage = null;
        Drawable playBtnPlaybackOnlineBackground = null;
        OnClickListenerImpl pagePlaybackPresenterClickDelete = null;
        OnClickListenerImpl1 pagePlaybackPresenterClickTogglePauseResumePlay = null;
        OnClickListenerImpl2 pagePlaybackPresenterClickFullscreen = null;
        OnClickListenerImpl3 pagePlaybackPresenterClickSave = null;
        OnClickListenerImpl4 pagePlaybackPresenterClickShare = null;
        int pageP2PDevicePlayStatePlaybackStateGetValue = 0;
        boolean pageP2PDevicePlayStatePlaybackStateIsTwo = false;
        int pageViewModelGetDuration = 0;
        int pageViewModelGetBufferProgressGetValue = 0;
        String pageViewModelTotalTimeTextLiveDataGetValue = null;
        int pageViewModelPlayTimeGetValue = 0;
        String pageViewModelPlayTimeTextLiveDataGetValue = null;
        int viewModelFrameOKLiveDataGetValueViewGONEViewVISIBLE = 0;
        int viewModelDeviceShareStateViewVISIBLEViewGONE = 0;
        int viewModelVideoContainerPortraitHeightLiveDataGetValue = 0;
        int viewModelVideoContainerPortraitWidthLiveDataGetValue = 0;

        // 0xa6e groups everything read through the page: the page bit, invalidate-all and the
        // LiveData slots 1, 2, 3, 5 and 6.
        if ((dirtyFlags & 0xa6eL) != 0) {

            // The presenter and listeners depend only on the page, so only a page change or
            // invalidate-all rebuilds them.
            if ((dirtyFlags & 0xa00L) != 0) {
                CloudPlaybackPresenter pagePlaybackPresenter = null;
                if (Page != null) {
                    // read Page.playbackPresenter
                    pagePlaybackPresenter = Page.getPlaybackPresenter();
                    headerPage = Page;
                }

                // With no page or no presenter, all five listener locals stay null and the click
                // handlers are later removed from the views.
                if (pagePlaybackPresenter != null) {
                    if (this.mPagePlaybackPresenterClickDeleteAndroidViewViewOnClickListener == null) {
                        this.mPagePlaybackPresenterClickDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached listener pointed at the current presenter,
                    // reusing one object across passes instead of allocating a new one.
                    pagePlaybackPresenterClickDelete = this.mPagePlaybackPresenterClickDeleteAndroidViewViewOnClickListener.setValue(pagePlaybackPresenter);
                    if (this.mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener == null) {
                        this.mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pagePlaybackPresenterClickTogglePauseResumePlay = this.mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener.setValue(pagePlaybackPresenter);
                    if (this.mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener == null) {
                        this.mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    pagePlaybackPresenterClickFullscreen = this.mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener.setValue(pagePlaybackPresenter);
                    if (this.mPagePlaybackPresenterClickSaveAndroidViewViewOnClickListener == null) {
                        this.mPagePlaybackPresenterClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    pagePlaybackPresenterClickSave = this.mPagePlaybackPresenterClickSaveAndroidViewViewOnClickListener.setValue(pagePlaybackPresenter);
                    if (this.mPagePlaybackPresenterClickShareAndroidViewViewOnClickListener == null) {
                        this.mPagePlaybackPresenterClickShareAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    pagePlaybackPresenterClickShare = this.mPagePlaybackPresenterClickShareAndroidViewViewOnClickListener.setValue(pagePlaybackPresenter);
                }
            }

            // Mask 0xa08 is invalidate-all, a page change, or a change in playback state LiveData
            // (slot 3).
            if ((dirtyFlags & 0xa08L) != 0) {
                IP2PDevice pageP2PDevice = null;
                PlayState pageP2PDevicePlayState = null;
                TwsMutableLiveData<Integer> pageP2PDevicePlayStatePlaybackState = null;

                if (Page != null) {
                    // read Page.p2PDevice
                    pageP2PDevice = Page.getP2PDevice();
                }
                if (pageP2PDevice != null) {
                    // read Page.p2PDevice.playState
                    pageP2PDevicePlayState = pageP2PDevice.getPlayState();
                }
                if (pageP2PDevicePlayState != null) {
                    // read Page.p2PDevice.playState.playbackState
                    pageP2PDevicePlayStatePlaybackState = pageP2PDevicePlayState.getPlaybackState();
                }
                // Moves the slot 3 observer to the LiveData found now. Passing null when any link
                // in the chain is missing stops observation of the old one.
                updateLiveDataRegistration(3, pageP2PDevicePlayStatePlaybackState);

                // safeUnbox turns a missing LiveData or a null value into 0, which then counts as
                // a start-icon state.
                pageP2PDevicePlayStatePlaybackStateGetValue = ViewDataBinding.safeUnbox(pageP2PDevicePlayStatePlaybackState != null ? pageP2PDevicePlayStatePlaybackState.getValue() : null);
                // The result is kept for the icon choice below; bit 0x8000 or 0x4000 records which
                // branch was taken, and 0x4000 (state not 2) is read again there.
                pageP2PDevicePlayStatePlaybackStateIsTwo = pageP2PDevicePlayStatePlaybackStateGetValue == 2;
                if (pageP2PDevicePlayStatePlaybackStateIsTwo) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // Mask 0xa66 covers the page and invalidate-all bits plus slots 1, 2, 5 and 6, all
            // read through page.getViewModel().
            if ((dirtyFlags & 0xa66L) != 0) {
                CloudPlaybackViewModel pageViewModel = null;
                if (Page != null) {
                    // read Page.viewModel
                    pageViewModel = Page.getViewModel();
                }

                // Duration is a plain getter, not LiveData, so it is re-read only when the page
                // changes or everything is invalidated, never when playback data changes.
                if ((dirtyFlags & 0xa00L) != 0 && pageViewModel != null) {
                    // read Page.viewModel.duration
                    pageViewModelGetDuration = pageViewModel.getDuration();
                }

                // Buffer progress, slot 1, later feeds the seek bar's secondary progress.
                if ((dirtyFlags & 0xa02L) != 0) {
                    TwsMutableLiveData<Integer> pageViewModelGetBufferProgress = null;
                    if (pageViewModel != null) {
                        // read Page.viewModel.bufferProgress
                        pageViewModelGetBufferProgress = pageViewModel.getBufferProgress();
                    }
                    // Re-registers on each pass, so a view model that returns a different LiveData
                    // instance is picked up.
                    updateLiveDataRegistration(1, pageViewModelGetBufferProgress);
                    // A missing LiveData or null value becomes 0, which leaves the secondary
                    // progress empty.
                    pageViewModelGetBufferProgressGetValue = ViewDataBinding.safeUnbox(pageViewModelGetBufferProgress != null ? pageViewModelGetBufferProgress.getValue() : null);
                }

                if ((dirtyFlags & 0xa04L) != 0) {
                    TwsMutableLiveData<String> pageViewModelTotalTimeTextLiveData = null;
                    if (pageViewModel != null) {
                        // read Page.viewModel.totalTimeTextLiveData
                        pageViewModelTotalTimeTextLiveData = pageViewModel.getTotalTimeTextLiveData();
                    }
                    updateLiveDataRegistration(2, pageViewModelTotalTimeTextLiveData);
                    // Strings are not unboxed, so a missing LiveData leaves null, and the end time
                    // TextView is then set to null.
                    if (pageViewModelTotalTimeTextLiveData != null) {
                        pageViewModelTotalTimeTextLiveDataGetValue = pageViewModelTotalTimeTextLiveData.getValue();
                    }
                }

                if ((dirtyFlags & 0xa20L) != 0) {
                    TwsMutableLiveData<Integer> pageViewModelPlayTime = null;
                    if (pageViewModel != null) {
                        // read Page.viewModel.playTime
                        pageViewModelPlayTime = pageViewModel.getPlayTime();
                    }
                    updateLiveDataRegistration(5, pageViewModelPlayTime);
                    pageViewModelPlayTimeGetValue = ViewDataBinding.safeUnbox(pageViewModelPlayTime != null ? pageViewModelPlayTime.getValue() : null);
                }

                if ((dirtyFlags & 0xa40L) != 0) {
                    TwsMutableLiveData<String> pageViewModelPlayTimeTextLiveData = null;
                    if (pageViewModel != null) {
                        // read Page.viewModel.playTimeTextLiveData
                        pageViewModelPlayTimeTextLiveData = pageViewModel.getPlayTimeTextLiveData();
                    }
                    updateLiveDataRegistration(6, pageViewModelPlayTimeTextLiveData);
                    if (pageViewModelPlayTimeTextLiveData != null) {
                        pageViewModelPlayTimeTextLiveDataGetValue = pageViewModelPlayTimeTextLiveData.getValue();
                    }
                }
            }
        }

        // 0xd81 covers everything read from the bound view model variable: its own bit 0x400,
        // invalidate-all and slots 0, 7 and 8.
        if ((dirtyFlags & 0xd81L) != 0) {

            // The frame flag, slot 0, decides whether the loading progress bar is shown.
            if ((dirtyFlags & 0xc01L) != 0) {
                TwsMutableLiveData<Boolean> viewModelFrameOKLiveData = null;
                if (ViewModel != null) {
                    // read viewModel.frameOKLiveData
                    viewModelFrameOKLiveData = ViewModel.getFrameOKLiveData();
                }
                // Observes frameOKLiveData so a later frame signal clears the spinner without a
                // full rebind.
                updateLiveDataRegistration(0, viewModelFrameOKLiveData);

                // Null or missing counts as false, so the progress bar shows (VISIBLE) until the
                // flag becomes true, and then it is GONE.
                boolean viewModelFrameOKLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelFrameOKLiveData != null ? viewModelFrameOKLiveData.getValue() : null);
                if (viewModelFrameOKLiveDataGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read viewModel.frameOKLiveData.getValue() ? View.GONE : View.VISIBLE
                viewModelFrameOKLiveDataGetValueViewGONEViewVISIBLE = viewModelFrameOKLiveDataGetValue ? View.GONE : View.VISIBLE;
            }

            // Share state is read through plain getters with no LiveData, so it refreshes only
            // when the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {
                Device viewModelDevice = null;
                int viewModelDeviceShareState = 0;
                if (ViewModel != null) {
                    // read viewModel.device
                    viewModelDevice = ViewModel.getDevice();
                }
                if (viewModelDevice != null) {
                    // read viewModel.device.shareState
                    viewModelDeviceShareState = viewModelDevice.getShareState();
                }

                // A missing device gives share state 0, so the delete button stays visible. Only a
                // share state of exactly 1 hides it; 0 or 2, for example, shows it.
                boolean viewModelDeviceShareStateNotOne = viewModelDeviceShareState != 1;
                if (viewModelDeviceShareStateNotOne) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read viewModel.device.shareState != 1 ? View.VISIBLE : View.GONE
                viewModelDeviceShareStateViewVISIBLEViewGONE = viewModelDeviceShareStateNotOne ? View.VISIBLE : View.GONE;
            }

            // Portrait height, slot 7, later sizes the video wrapper; a missing value becomes 0.
            if ((dirtyFlags & 0xc80L) != 0) {
                TwsMutableLiveData<Integer> viewModelVideoContainerPortraitHeightLiveData = null;
                if (ViewModel != null) {
                    // read viewModel.videoContainerPortraitHeightLiveData
                    viewModelVideoContainerPortraitHeightLiveData = ViewModel.getVideoContainerPortraitHeightLiveData();
                }
                updateLiveDataRegistration(7, viewModelVideoContainerPortraitHeightLiveData);
                viewModelVideoContainerPortraitHeightLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelVideoContainerPortraitHeightLiveData != null ? viewModelVideoContainerPortraitHeightLiveData.getValue() : null);
            }

            // Portrait width, slot 8, uses mask 0xd00, so width and height update on their own
            // when only one of them changes.
            if ((dirtyFlags & 0xd00L) != 0) {
                TwsMutableLiveData<Integer> viewModelVideoContainerPortraitWidthLiveData = null;
                if (ViewModel != null) {
                    // read viewModel.videoContainerPortraitWidthLiveData
                    viewModelVideoContainerPortraitWidthLiveData = ViewModel.getVideoContainerPortraitWidthLiveData();
                }
                updateLiveDataRegistration(8, viewModelVideoContainerPortraitWidthLiveData);
                viewModelVideoContainerPortraitWidthLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelVideoContainerPortraitWidthLiveData != null ? viewModelVideoContainerPortraitWidthLiveData.getValue() : null);
            }
        }

        // playback state 0 or 2 shows the start icon, any other state the pause icon
        boolean pageP2PDevicePlayStatePlaybackStateShowStart = (dirtyFlags & 0x4000L) != 0 && pageP2PDevicePlayStatePlaybackStateGetValue == 0;
        // Computed only when the playback state group is dirty; otherwise the background is left
        // untouched. For example, state 2 sets the flag to true here even though bit 0x4000 is
        // clear, and state 1 leaves it false, which gives the pause icon.
        if ((dirtyFlags & 0xa08L) != 0) {
            if (pageP2PDevicePlayStatePlaybackStateIsTwo) {
                pageP2PDevicePlayStatePlaybackStateShowStart = true;
            }
            if (pageP2PDevicePlayStatePlaybackStateShowStart) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            // Loads the drawable through AppCompatResources using the button's own context, so the
            // resource is resolved against that view's theme.
            playBtnPlaybackOnlineBackground = AppCompatResources.getDrawable(this.playBtnPlaybackOnline.getContext(),
                    pageP2PDevicePlayStatePlaybackStateShowStart ? R.drawable.btn_play_start : R.drawable.btn_play_pause);
        }

        // Each write block reuses the mask of the read block it depends on, so views are touched
        // only when their inputs were re-read in this pass.
        if ((dirtyFlags & 0xa00L) != 0) {
            // The header receives the same page, or null when there is none.
            this.header.setPage(headerPage);
            this.llDelete.setOnClickListener(pagePlaybackPresenterClickDelete);
            this.llSave.setOnClickListener(pagePlaybackPresenterClickSave);
            this.llShare.setOnClickListener(pagePlaybackPresenterClickShare);
            this.playBtnPlaybackExit.setOnClickListener(pagePlaybackPresenterClickFullscreen);
            this.playBtnPlaybackOnline.setOnClickListener(pagePlaybackPresenterClickTogglePauseResumePlay);
            // Sets the seek bar's range to the duration read above. Progress set later in this
            // pass is measured against this maximum.
            this.sbPlaying.setMax(pageViewModelGetDuration);
        }
        // Delete button visibility follows the share state rule computed above.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.llDelete.setVisibility(viewModelDeviceShareStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            ViewBindingAdapter.setBackground(this.playBtnPlaybackOnline, playBtnPlaybackOnlineBackground);
        }
        // Width and height go through separate LayoutBinding calls, each driven by its own
        // LiveData slot.
        if ((dirtyFlags & 0xd00L) != 0) {
            LayoutBinding.setLayoutWidth(this.rlVideoWrapper, viewModelVideoContainerPortraitWidthLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            LayoutBinding.setLayoutHeight(this.rlVideoWrapper, viewModelVideoContainerPortraitHeightLiveDataGetValue);
        }
        // Playback position, slot 5, moves the seek bar's main progress; SeekBarBindingAdapter is
        // used for this.
        if ((dirtyFlags & 0xa20L) != 0) {
            SeekBarBindingAdapter.setProgress(this.sbPlaying, pageViewModelPlayTimeGetValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // Buffered amount, slot 1, is shown as secondary progress on the same bar.
            this.sbPlaying.setSecondaryProgress(pageViewModelGetBufferProgressGetValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndTime, pageViewModelTotalTimeTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartTime, pageViewModelPlayTimeTextLiveDataGetValue);
        }
        // Shows or hides the loading progress bar according to the frame flag computed above.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.videoProgressBar.setVisibility(viewModelFrameOKLiveDataGetValueViewGONEViewVISIBLE);
        }
        // Runs the header's pending bindings as the last step of this pass, after setPage above
        // has given it the current page.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value;
        /**
         * Retargets the listener and returns it, or returns null when no presenter is given, so
         * setOnClickListener then removes the handler instead of leaving one that points at null.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the presenter's delete handler.
            value.clickDelete(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Play and pause share this one button; the presenter decides which action applies.
            value.clickTogglePauseResumePlay(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value;
        public OnClickListenerImpl2 setValue(com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the exit button (playBtnPlaybackExit), but it calls the presenter's
            // fullscreen handler.
            value.clickFullscreen(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value;
        public OnClickListenerImpl3 setValue(com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the save row to the presenter.
            value.clickSave(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value;
        public OnClickListenerImpl4 setValue(com.dalsalix.view.activity.cloud.CloudPlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the share row to the presenter.
            value.clickShare(arg0);
        }
    }
}
