/*
 * Binds a portrait playback screen's views to two sources: a page object that supplies a
 * presenter, layout helpers, a device playback state, an event-list model and its own view model,
 * and a separately set view model that drives the video-container size, toolbar row and loading
 * indicator. Setters and LiveData change handlers only set bits in a shared dirty-flag word under
 * a lock and request a rebind. executeBindings later snapshots and clears that word, rereads only
 * the sources whose bits are set, re-registers observers on the LiveData it reads, and writes the
 * computed values into the views. An included navigation header binding receives the same page,
 * lifecycle owner and invalidation, and its own pending bindings run at the end of each pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Dirty-flag bit layout: 0x1 to 0x1000 each mark one observed slot (0x8 is the header), 0x2000 the
 * page variable, 0x4000 the view-model variable, and 0x8000 a full invalidation. During a pass,
 * bits from 0x10000 up are written only to the local copy inside executeBindings, to record which
 * way a comparison went.
 */
public class ActivityBindPlaybackPortraitBindingImpl extends ActivityBindPlaybackPortraitBinding {

    /**
     * Describes the single included layout: which slot of the mapped view array its binding
     * occupies and which layout it comes from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from view id to array slot, used by mapBindings for views that are found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 equals the slot count passed to mapBindings, so slots 0 to 30 exist; slot 16 goes to
        // the header below and slots 17 to 30 to the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The header include sits under the view in slot 0, and its binding lands in slot 16 of
        // the array that the private constructor unpacks.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header_orentation"},
            new int[] {16},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header_orentation});
        // Each entry maps a view id to a fixed slot; the private constructor reads these slots by
        // number, so an entry's slot and its cast there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_video_info, 17);
        sViewsWithIds.put(R.id.monitor, 18);
        sViewsWithIds.put(R.id.ll_cureent_progress, 19);
        sViewsWithIds.put(R.id.tv_current_pro, 20);
        sViewsWithIds.put(R.id.tv_precent, 21);
        sViewsWithIds.put(R.id.img_shade, 22);
        sViewsWithIds.put(R.id.ll_select, 23);
        sViewsWithIds.put(R.id.spinner_type, 24);
        sViewsWithIds.put(R.id.marginSpacer, 25);
        sViewsWithIds.put(R.id.ll_calendar, 26);
        sViewsWithIds.put(R.id.datePicker, 27);
        sViewsWithIds.put(R.id.ll_top_date, 28);
        sViewsWithIds.put(R.id.txt_event_day_top, 29);
        sViewsWithIds.put(R.id.spacer, 30);
    }
    // listeners
    private OnClickListenerImpl mPagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener;
    /**
     * One cached listener object per presenter action. It is reused across passes and re-pointed
     * with setValue, so rebinding does not allocate new listeners each time.
     */
    private OnClickListenerImpl1 mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and fills a 31-slot array from the include table
     * and the id table; the private constructor then unpacks that array.
     */
    public ActivityBindPlaybackPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them to the superclass in its parameter order;
     * slot 16 holds the included header's binding, not a plain view.
     */
    private ActivityBindPlaybackPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots. It matches localFieldId cases 0 to 12 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 13
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[27]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Space) bindings[25]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Space) bindings[30]
            , (com.dalsalix.widget.button.TabView) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the header binding as contained in this one, so the two are linked.
        setContainedBinding(this.header);
        // Clears the binding tags that the layout placed on the views this class updates;
        // mapBindings has already used those tags to find the views.
        this.imgCalendar.setTag(null);
        this.playBtnPlaybackExit.setTag(null);
        this.playBtnPlaybackOnline.setTag(null);
        this.playbackViewScreen.setTag(null);
        this.prsLoading.setTag(null);
        this.rcvItemEventRecord.setTag(null);
        this.rcvItemTimingRecord.setTag(null);
        this.rlPlay.setTag(null);
        this.rlVideoWrapper.setTag(null);
        this.sbPlaying.setTag(null);
        this.swipeLayoutEventRecord.setTag(null);
        this.swipeLayoutTimingRecord.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.txtEventTime.setTag(null);
        this.txtEventType.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidate bit, and asks for the first
        // pass that computes every binding.
        invalidateAll();
    }

    /**
     * Setting only 0x8000 is enough for a full refresh because that bit is part of every
     * view-update mask in executeBindings. Assigning rather than OR-ing drops any partial bits,
     * which 0x8000 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The header keeps its own flags, so it must be invalidated separately for its views to
        // refresh as well.
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's flags are nonzero or the header still has pending
     * bindings. The flag read uses the same lock as the setters and the change handlers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked after the lock is released; a header change noted through
        // onChangeHeader also shows up here as bit 0x8.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its BR id. The result is false for any id other than page or viewModel,
     * which tells the caller that this layout does not declare that variable. A value of the wrong
     * type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.event.PlaybackActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.event.PlaybackViewModel) variable);
        }
        else {
            // An unknown id changes no state and requests no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2000, which is part of every page-derived mask (those whose top digit is a or b), so
     * each page-sourced view is recomputed on the next pass. Passing null leaves those views with
     * null listeners and texts and with unboxed defaults of 0 or false.
     */
    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.event.PlaybackActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // The flag is set under the lock so that it cannot be lost to a snapshot-and-clear
            // running at the same time in executeBindings.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that the page property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    /**
     * Marks 0x4000, which appears only in the masks whose top digit is c (0xca21 and its parts).
     * Setting the view model therefore recomputes only the loading indicator, the toolbar row and
     * the video-container size, not the page-derived views.
     */
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.event.PlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the header, which holds its own owner; without this, the
     * header's LiveData-based bindings would not follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in a slot changes. localFieldId is the slot number given at
     * registration, for example 2 for the playback state or 10 for the selected list type. A
     * handler returns true when it marks a bit, which tells the base class to schedule a rebind;
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFrameOKLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePageViewModelTotalTimeTextLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePageP2PDevicePlayStatePlaybackState((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding) object, fieldId);
            case 4 :
                return onChangePageViewModelPlayTime((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelShowToolbarLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePageViewModelPlayingRecordDesc((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePageViewModelPlayingRecordType((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePageViewModelPlayTimeTextLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelVideoContainerPortraitHeightLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangePageEventListViewModelSelectTypeListData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelVideoContainerPortraitWidthLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangePageViewModelDurationLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the frame-ready LiveData of the view-model variable. Only a BR._all change counts,
     * which is how a LiveData value change is reported, and it sets 0x1 so the next pass
     * recomputes the loading indicator's visibility.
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
    /**
     * Slot 1 is the total time text from the page's view model; bit 0x2 updates the end-time text
     * through mask 0xa002.
     */
    private boolean onChangePageViewModelTotalTimeTextLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageViewModelTotalTimeTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the device playback state; bit 0x4 reaches the online play button's background
     * through mask 0xa004.
     */
    private boolean onChangePageP2PDevicePlayStatePlaybackState(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageP2PDevicePlayStatePlaybackState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the header. Bit 0x8 is reported by hasPendingBindings but appears in none of
     * executeBindings' masks, because the header's own views are refreshed by executeBindingsOn.
     */
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the play position; bit 0x10 updates the seek bar progress through mask 0xa010.
     */
    private boolean onChangePageViewModelPlayTime(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageViewModelPlayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 comes from the view-model variable; bit 0x20 toggles the toolbar row through mask
     * 0xc020.
     */
    private boolean onChangeViewModelShowToolbarLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelShowToolbarLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 feeds the event time text through mask 0xa040, and slot 7 below feeds the event type
     * text through 0xa080.
     */
    private boolean onChangePageViewModelPlayingRecordDesc(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageViewModelPlayingRecordDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelPlayingRecordType(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageViewModelPlayingRecordType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the play time text; bit 0x100 updates the start-time text through mask 0xa100.
     */
    private boolean onChangePageViewModelPlayTimeTextLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> PageViewModelPlayTimeTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slots 9 and 11 carry the portrait container height and width from the view-model variable;
     * each has its own bit, so one dimension can change without the other being rewritten.
     */
    private boolean onChangeViewModelVideoContainerPortraitHeightLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelVideoContainerPortraitHeightLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the event-list selection; bit 0x400 drives the visibility of the two swipe
     * layouts through mask 0xa400.
     */
    private boolean onChangePageEventListViewModelSelectTypeListData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageEventListViewModelSelectTypeListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoContainerPortraitWidthLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelVideoContainerPortraitWidthLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the duration; bit 0x1000 sets the seek bar maximum through mask 0xb000.
     */
    private boolean onChangePageViewModelDurationLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageViewModelDurationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it computes values for the dirty groups, re-registers the LiveData it
     * read, and then writes each group to its views under the same mask it was computed under.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A change that arrives while
        // the pass runs therefore sets fresh bits and causes another pass, rather than being wiped
        // by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local. A setter that runs after the snapshot has
        // already marked its own bit, so its value is picked up on the next pass.
        com.dalsalix.view.activity.event.PlaybackActivity page = mPage;
        com.dalsalix.viewmodel.activity.event.PlaybackViewModel viewModel = mViewModel;
        // Locals start at null, 0 or false. A value whose bits are clear is never computed, and it
        // is also never written, because each write block below uses the same mask as its compute
        // block.
        com.dalsalix.view.layoutmanager.MyGridLayoutManager pageGridLayoutManagerTiming = null;
        com.dalsalix.view.layoutmanager.MyGridLayoutManager pageGridLayoutManagerEvent = null;
        com.dalsalix.view.bean.listItem.LayoutParameters pageLayoutParameters = null;
        com.dalsalix.view.activity.event.PlaybackPresenter pagePlaybackPresenter = null;
        java.lang.Integer pageLayoutParametersListviewBackgroundColorSource = null;
        int pageLayoutParametersListviewBackgroundColorSourceInt = 0;
        OnClickListenerImpl pagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 pagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener = null;
        com.dalsalix.bean.device.IP2PDevice pageP2PDevice = null;
        com.dalsalix.bean.device.PlayState pageP2PDevicePlayState = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> pageP2PDevicePlayStatePlaybackState = null;
        java.lang.Integer pageP2PDevicePlayStatePlaybackStateGetValue = null;
        int pageP2PDevicePlayStatePlaybackStateGetValueInt = 0;
        boolean pageP2PDevicePlayStatePlaybackStateInt2 = false;
        boolean pageP2PDevicePlayStatePlaybackStateInt0 = false;
        boolean pageP2PDevicePlayStatePlaybackStateInt2BooleanTruePageP2PDevicePlayStatePlaybackStateInt0 = false;
        android.graphics.drawable.Drawable playBtnPlaybackOnlineDrawable = null;
        com.dalsalix.viewmodel.activity.event.EventListViewModel pageEventListViewModel = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> pageEventListViewModelSelectTypeListData = null;
        java.lang.Integer pageEventListViewModelSelectTypeListDataGetValue = null;
        int pageEventListViewModelSelectTypeListDataGetValueInt = 0;
        boolean pageEventListViewModelSelectTypeListDataInt1 = false;
        boolean pageEventListViewModelSelectTypeListDataInt0 = false;
        int pageEventListViewModelSelectTypeListDataInt1ViewVISIBLEViewGONE = 0;
        int pageEventListViewModelSelectTypeListDataInt0ViewVISIBLEViewGONE = 0;
        com.dalsalix.viewmodel.activity.event.PlaybackViewModel pageViewModel = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> pageViewModelTotalTimeTextLiveData = null;
        java.lang.String pageViewModelTotalTimeTextLiveDataGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> pageViewModelPlayTime = null;
        java.lang.Integer pageViewModelPlayTimeGetValue = null;
        int pageViewModelPlayTimeGetValueInt = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> pageViewModelPlayingRecordDesc = null;
        java.lang.String pageViewModelPlayingRecordDescGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> pageViewModelPlayingRecordType = null;
        java.lang.String pageViewModelPlayingRecordTypeGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> pageViewModelPlayTimeTextLiveData = null;
        java.lang.String pageViewModelPlayTimeTextLiveDataGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> pageViewModelDurationLiveData = null;
        java.lang.Integer pageViewModelDurationLiveDataGetValue = null;
        int pageViewModelDurationLiveDataGetValueInt = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelFrameOKLiveData = null;
        java.lang.Boolean viewModelFrameOKLiveDataGetValue = null;
        boolean viewModelFrameOKLiveDataGetValueBoolean = false;
        int viewModelFrameOKLiveDataViewGONEViewVISIBLE = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelShowToolbarLiveData = null;
        java.lang.Boolean viewModelShowToolbarLiveDataGetValue = null;
        boolean viewModelShowToolbarLiveDataGetValueBoolean = false;
        int viewModelShowToolbarLiveDataViewVISIBLEViewGONE = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelVideoContainerPortraitHeightLiveData = null;
        java.lang.Integer viewModelVideoContainerPortraitHeightLiveDataGetValue = null;
        int viewModelVideoContainerPortraitHeightLiveDataGetValueInt = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelVideoContainerPortraitWidthLiveData = null;
        java.lang.Integer viewModelVideoContainerPortraitWidthLiveDataGetValue = null;
        int viewModelVideoContainerPortraitWidthLiveDataGetValueInt = 0;

        // 0xb5d6 is the union of the page bit, the full-invalidate bit and every page-derived
        // LiveData bit (0x2, 0x4, 0x10, 0x40, 0x80, 0x100, 0x400, 0x1000). If none of them is set,
        // the whole page section is skipped.
        if ((dirtyFlags & 0xb5d6L) != 0) {


            // The presenter, the layout parameters and both grid layout managers come from plain
            // getters, not LiveData, so they are reread only when the page changes or on full
            // invalidation.
            if ((dirtyFlags & 0xa000L) != 0) {

                    if (page != null) {
                        // read page.gridLayoutManagerTiming
                        pageGridLayoutManagerTiming = page.getGridLayoutManagerTiming();
                        // read page.layoutParameters
                        pageLayoutParameters = page.getLayoutParameters();
                        // read page.playbackPresenter
                        pagePlaybackPresenter = page.getPlaybackPresenter();
                        // read page.gridLayoutManagerEvent
                        pageGridLayoutManagerEvent = page.getGridLayoutManagerEvent();
                    }


                    // A null layoutParameters or a null colour leaves the boxed value null, and
                    // safeUnbox below turns that into 0. Both lists then get
                    // setBackgroundResource(0), which removes their background.
                    if (pageLayoutParameters != null) {
                        // read page.layoutParameters.listviewBackgroundColorSource
                        pageLayoutParametersListviewBackgroundColorSource = pageLayoutParameters.getListviewBackgroundColorSource();
                    }
                    // Each cached listener is created on first use and pointed at the current
                    // presenter. If the presenter is null this block is skipped and the locals
                    // stay null, so all three views get null click listeners.
                    if (pagePlaybackPresenter != null) {
                        // read page.playbackPresenter::clickToggleCalendar
                        pagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener = (((mPagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener == null) ? (mPagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener).setValue(pagePlaybackPresenter));
                        // read page.playbackPresenter::clickTogglePauseResumePlay
                        pagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener = (((mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener == null) ? (mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener).setValue(pagePlaybackPresenter));
                        // read page.playbackPresenter::clickFullscreen
                        pagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener = (((mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener == null) ? (mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener).setValue(pagePlaybackPresenter));
                    }


                    // read safeUnbox(page.layoutParameters.listviewBackgroundColorSource)
                    pageLayoutParametersListviewBackgroundColorSourceInt = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParametersListviewBackgroundColorSource);
            }

                // The chain from page to device to play state to LiveData is walked with a null
                // check at each step; any null link leaves the LiveData reference null.
                if ((dirtyFlags & 0xa004L) != 0) {

                        if (page != null) {
                            // read page.p2PDevice
                            pageP2PDevice = page.getP2PDevice();
                        }
                        if (pageP2PDevice != null) {
                            // read page.p2PDevice.playState
                            pageP2PDevicePlayState = pageP2PDevice.getPlayState();
                        }
                        if (pageP2PDevicePlayState != null) {
                            // read page.p2PDevice.playState.playbackState
                            pageP2PDevicePlayStatePlaybackState = pageP2PDevicePlayState.getPlaybackState();
                        }
                        // Re-registers slot 2 on whichever LiveData was found, replacing the
                        // previous one. Passing null removes the registration, so a replaced
                        // device stops marking bit 0x4.
                        updateLiveDataRegistration(2, pageP2PDevicePlayStatePlaybackState);


                        if (pageP2PDevicePlayStatePlaybackState != null) {
                            // read page.p2PDevice.playState.playbackState.getValue()
                            pageP2PDevicePlayStatePlaybackStateGetValue = pageP2PDevicePlayStatePlaybackState.getValue();
                        }


                        // read safeUnbox(page.p2PDevice.playState.playbackState.getValue())
                        pageP2PDevicePlayStatePlaybackStateGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(pageP2PDevicePlayStatePlaybackStateGetValue);
                        // read safeUnbox(page.p2PDevice.playState.playbackState.getValue()) == 2
                        pageP2PDevicePlayStatePlaybackStateInt2 = (pageP2PDevicePlayStatePlaybackStateGetValueInt) == (2);

                        // Records in the local flags whether the state equalled 2 (0x80000) or not
                        // (0x40000). The 0x40000 bit is tested later to decide whether the
                        // equals-0 test runs.
                        if((dirtyFlags & 0xa004L) != 0) {
                            if(pageP2PDevicePlayStatePlaybackStateInt2) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                }

                // Selected list type: 1 shows the timing list and 0 shows the event list. A null
                // LiveData or a null value unboxes to 0, so in that case the event list is shown.
                if ((dirtyFlags & 0xa400L) != 0) {

                        if (page != null) {
                            // read page.eventListViewModel
                            pageEventListViewModel = page.getEventListViewModel();
                        }
                        if (pageEventListViewModel != null) {
                            // read page.eventListViewModel.selectTypeListData
                            pageEventListViewModelSelectTypeListData = pageEventListViewModel.getSelectTypeListData();
                        }
                        // Slot 10 follows the current event-list model's LiveData, so swapping the
                        // model moves the observer as well.
                        updateLiveDataRegistration(10, pageEventListViewModelSelectTypeListData);


                        if (pageEventListViewModelSelectTypeListData != null) {
                            // read page.eventListViewModel.selectTypeListData.getValue()
                            pageEventListViewModelSelectTypeListDataGetValue = pageEventListViewModelSelectTypeListData.getValue();
                        }


                        // read safeUnbox(page.eventListViewModel.selectTypeListData.getValue())
                        pageEventListViewModelSelectTypeListDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(pageEventListViewModelSelectTypeListDataGetValue);
                        // read safeUnbox(page.eventListViewModel.selectTypeListData.getValue()) == 1
                        pageEventListViewModelSelectTypeListDataInt1 = (pageEventListViewModelSelectTypeListDataGetValueInt) == (1);
                        // read safeUnbox(page.eventListViewModel.selectTypeListData.getValue()) == 0
                        pageEventListViewModelSelectTypeListDataInt0 = (pageEventListViewModelSelectTypeListDataGetValueInt) == (0);

                        if((dirtyFlags & 0xa400L) != 0) {
                            if(pageEventListViewModelSelectTypeListDataInt1) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // For a value of 1, the timing swipe layout gets 0 (VISIBLE) and the event
                        // one gets 8 (GONE); for 0 it is the reverse; any other value, such as 2,
                        // hides both.
                        if((dirtyFlags & 0xa400L) != 0) {
                            if(pageEventListViewModelSelectTypeListDataInt0) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }


                        // read safeUnbox(page.eventListViewModel.selectTypeListData.getValue()) == 1 ? VISIBLE : GONE
                        pageEventListViewModelSelectTypeListDataInt1ViewVISIBLEViewGONE = (pageEventListViewModelSelectTypeListDataInt1) ? (0) : (8);
                        // read safeUnbox(page.eventListViewModel.selectTypeListData.getValue()) == 0 ? VISIBLE : GONE
                        pageEventListViewModelSelectTypeListDataInt0ViewVISIBLEViewGONE = (pageEventListViewModelSelectTypeListDataInt0) ? (0) : (8);
                }

                // 0xb1d2 covers the page bit, full invalidation and the six LiveData bits read
                // from page.viewModel. That view model is reached through the page, so it is a
                // separate reference from the viewModel variable.
                if ((dirtyFlags & 0xb1d2L) != 0) {

                        if (page != null) {
                            // read page.viewModel
                            pageViewModel = page.getViewModel();
                        }


                        // Each sub-block below rereads one LiveData only when its own bit, the
                        // page bit or 0x8000 is set. It then re-registers that LiveData in its
                        // slot so that later value changes mark the bit again.
                        if ((dirtyFlags & 0xa002L) != 0) {

                                if (pageViewModel != null) {
                                    // read page.viewModel.totalTimeTextLiveData
                                    pageViewModelTotalTimeTextLiveData = pageViewModel.getTotalTimeTextLiveData();
                                }
                                updateLiveDataRegistration(1, pageViewModelTotalTimeTextLiveData);


                                if (pageViewModelTotalTimeTextLiveData != null) {
                                    // read page.viewModel.totalTimeTextLiveData.getValue()
                                    pageViewModelTotalTimeTextLiveDataGetValue = pageViewModelTotalTimeTextLiveData.getValue();
                                }
                        }


                        // A null play time, or a missing view model, unboxes to 0, which sets the
                        // seek bar progress to the start.
                        if ((dirtyFlags & 0xa010L) != 0) {

                                if (pageViewModel != null) {
                                    // read page.viewModel.playTime
                                    pageViewModelPlayTime = pageViewModel.getPlayTime();
                                }
                                updateLiveDataRegistration(4, pageViewModelPlayTime);


                                if (pageViewModelPlayTime != null) {
                                    // read page.viewModel.playTime.getValue()
                                    pageViewModelPlayTimeGetValue = pageViewModelPlayTime.getValue();
                                }


                                // read safeUnbox(page.viewModel.playTime.getValue())
                                pageViewModelPlayTimeGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(pageViewModelPlayTimeGetValue);
                        }


                        // Text values are passed on unchanged; a null LiveData or a null value
                        // leaves the text null.
                        if ((dirtyFlags & 0xa040L) != 0) {

                                if (pageViewModel != null) {
                                    // read page.viewModel.playingRecordDesc
                                    pageViewModelPlayingRecordDesc = pageViewModel.getPlayingRecordDesc();
                                }
                                updateLiveDataRegistration(6, pageViewModelPlayingRecordDesc);


                                if (pageViewModelPlayingRecordDesc != null) {
                                    // read page.viewModel.playingRecordDesc.getValue()
                                    pageViewModelPlayingRecordDescGetValue = pageViewModelPlayingRecordDesc.getValue();
                                }
                        }


                        if ((dirtyFlags & 0xa080L) != 0) {

                                if (pageViewModel != null) {
                                    // read page.viewModel.playingRecordType
                                    pageViewModelPlayingRecordType = pageViewModel.getPlayingRecordType();
                                }
                                updateLiveDataRegistration(7, pageViewModelPlayingRecordType);


                                if (pageViewModelPlayingRecordType != null) {
                                    // read page.viewModel.playingRecordType.getValue()
                                    pageViewModelPlayingRecordTypeGetValue = pageViewModelPlayingRecordType.getValue();
                                }
                        }


                        // The play time text and the play time are separate LiveData in separate
                        // slots, so the start-time text and the seek bar progress can update
                        // independently.
                        if ((dirtyFlags & 0xa100L) != 0) {

                                if (pageViewModel != null) {
                                    // read page.viewModel.playTimeTextLiveData
                                    pageViewModelPlayTimeTextLiveData = pageViewModel.getPlayTimeTextLiveData();
                                }
                                updateLiveDataRegistration(8, pageViewModelPlayTimeTextLiveData);


                                if (pageViewModelPlayTimeTextLiveData != null) {
                                    // read page.viewModel.playTimeTextLiveData.getValue()
                                    pageViewModelPlayTimeTextLiveDataGetValue = pageViewModelPlayTimeTextLiveData.getValue();
                                }
                        }


                        // 0xb000 is the page bit, full invalidation and the duration bit. A null
                        // duration unboxes to 0, which makes the seek bar maximum 0.
                        if ((dirtyFlags & 0xb000L) != 0) {

                                if (pageViewModel != null) {
                                    // read page.viewModel.durationLiveData
                                    pageViewModelDurationLiveData = pageViewModel.getDurationLiveData();
                                }
                                updateLiveDataRegistration(12, pageViewModelDurationLiveData);


                                if (pageViewModelDurationLiveData != null) {
                                    // read page.viewModel.durationLiveData.getValue()
                                    pageViewModelDurationLiveDataGetValue = pageViewModelDurationLiveData.getValue();
                                }


                                // read safeUnbox(page.viewModel.durationLiveData.getValue())
                                pageViewModelDurationLiveDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(pageViewModelDurationLiveDataGetValue);
                        }
                }
        }
        // 0xca21 is the union of the view-model bit 0x4000, 0x8000, and bits 0x1, 0x20, 0x200 and
        // 0x800 of the LiveData read from the viewModel variable.
        if ((dirtyFlags & 0xca21L) != 0) {


            // Frame-ready true gives 8 (GONE) for the loading indicator, while false or null gives
            // 0 (VISIBLE). The indicator therefore shows until that value becomes true.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frameOKLiveData
                        viewModelFrameOKLiveData = viewModel.getFrameOKLiveData();
                    }
                    // Slot 0 follows the current view-model variable's LiveData; setting a new
                    // view model moves the observer on the next pass.
                    updateLiveDataRegistration(0, viewModelFrameOKLiveData);


                    if (viewModelFrameOKLiveData != null) {
                        // read viewModel.frameOKLiveData.getValue()
                        viewModelFrameOKLiveDataGetValue = viewModelFrameOKLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.frameOKLiveData.getValue())
                    viewModelFrameOKLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFrameOKLiveDataGetValue);

                // Records the branch taken in the local flags: 0x2000000 for true and 0x1000000
                // for false.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelFrameOKLiveDataGetValueBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read safeUnbox(viewModel.frameOKLiveData.getValue()) ? GONE : VISIBLE
                    viewModelFrameOKLiveDataViewGONEViewVISIBLE = (viewModelFrameOKLiveDataGetValueBoolean) ? (8) : (0);
            }


            // The toolbar row uses the opposite mapping: true gives 0 (VISIBLE), and false or null
            // gives 8 (GONE), so the row stays hidden until a true value arrives.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showToolbarLiveData
                        viewModelShowToolbarLiveData = viewModel.getShowToolbarLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelShowToolbarLiveData);


                    if (viewModelShowToolbarLiveData != null) {
                        // read viewModel.showToolbarLiveData.getValue()
                        viewModelShowToolbarLiveDataGetValue = viewModelShowToolbarLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.showToolbarLiveData.getValue())
                    viewModelShowToolbarLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowToolbarLiveDataGetValue);

                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelShowToolbarLiveDataGetValueBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read safeUnbox(viewModel.showToolbarLiveData.getValue()) ? VISIBLE : GONE
                    viewModelShowToolbarLiveDataViewVISIBLEViewGONE = (viewModelShowToolbarLiveDataGetValueBoolean) ? (0) : (8);
            }


            // Height and width are unboxed separately, each under its own bit, and a null value
            // becomes 0.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoContainerPortraitHeightLiveData
                        viewModelVideoContainerPortraitHeightLiveData = viewModel.getVideoContainerPortraitHeightLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelVideoContainerPortraitHeightLiveData);


                    if (viewModelVideoContainerPortraitHeightLiveData != null) {
                        // read viewModel.videoContainerPortraitHeightLiveData.getValue()
                        viewModelVideoContainerPortraitHeightLiveDataGetValue = viewModelVideoContainerPortraitHeightLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.videoContainerPortraitHeightLiveData.getValue())
                    viewModelVideoContainerPortraitHeightLiveDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoContainerPortraitHeightLiveDataGetValue);
            }


            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoContainerPortraitWidthLiveData
                        viewModelVideoContainerPortraitWidthLiveData = viewModel.getVideoContainerPortraitWidthLiveData();
                    }
                    updateLiveDataRegistration(11, viewModelVideoContainerPortraitWidthLiveData);


                    if (viewModelVideoContainerPortraitWidthLiveData != null) {
                        // read viewModel.videoContainerPortraitWidthLiveData.getValue()
                        viewModelVideoContainerPortraitWidthLiveDataGetValue = viewModelVideoContainerPortraitWidthLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.videoContainerPortraitWidthLiveData.getValue())
                    viewModelVideoContainerPortraitWidthLiveDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoContainerPortraitWidthLiveDataGetValue);
            }
        }
        // flag 0x40000L is only set when the playback state is not 2
        if ((dirtyFlags & 0x40000L) != 0) {

                // read safeUnbox(page.p2PDevice.playState.playbackState.getValue()) == 0
                pageP2PDevicePlayStatePlaybackStateInt0 = (pageP2PDevicePlayStatePlaybackStateGetValueInt) == (0);
        }

        // State 2 or 0 selects btn_play_start and any other state selects btn_play_pause. Trace: 2
        // passes the first test; 0 fails it, which sets 0x40000, and then passes the equals-0
        // test; 1 fails both and gets the pause drawable. A null state unboxes to 0 and gets the
        // start drawable. The drawable is loaded through AppCompatResources using the button's own
        // context.
        if ((dirtyFlags & 0xa004L) != 0) {

                // read safeUnbox(page.p2PDevice.playState.playbackState.getValue()) == 2 ? true : safeUnbox(page.p2PDevice.playState.playbackState.getValue()) == 0
                pageP2PDevicePlayStatePlaybackStateInt2BooleanTruePageP2PDevicePlayStatePlaybackStateInt0 = ((pageP2PDevicePlayStatePlaybackStateInt2) ? (true) : (pageP2PDevicePlayStatePlaybackStateInt0));

            // Records the outcome in the local flags: 0x200000 for the start drawable and 0x100000
            // for the pause drawable.
            if((dirtyFlags & 0xa004L) != 0) {
                if(pageP2PDevicePlayStatePlaybackStateInt2BooleanTruePageP2PDevicePlayStatePlaybackStateInt0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read (... == 2 || ... == 0) ? @drawable/btn_play_start : @drawable/btn_play_pause
                playBtnPlaybackOnlineDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playBtnPlaybackOnline.getContext(), (pageP2PDevicePlayStatePlaybackStateInt2BooleanTruePageP2PDevicePlayStatePlaybackStateInt0) ? (R.drawable.btn_play_start) : (R.drawable.btn_play_pause));
        }
        // batch finished
        if ((dirtyFlags & 0xa000L) != 0) {
            // api target 1

            this.header.setPage(page);
            // The calendar image calls the presenter's clickToggleCalendar, the exit button calls
            // clickFullscreen, and the online play button calls clickTogglePauseResumePlay. Each
            // listener is null when no presenter was available.
            this.imgCalendar.setOnClickListener(pagePlaybackPresenterClickToggleCalendarAndroidViewViewOnClickListener);
            this.playBtnPlaybackExit.setOnClickListener(pagePlaybackPresenterClickFullscreenAndroidViewViewOnClickListener);
            this.playBtnPlaybackOnline.setOnClickListener(pagePlaybackPresenterClickTogglePauseResumePlayAndroidViewViewOnClickListener);
            // Both record lists share one background resource, and each gets its own grid layout
            // manager from the page.
            this.rcvItemEventRecord.setBackgroundResource(pageLayoutParametersListviewBackgroundColorSourceInt);
            this.rcvItemEventRecord.setLayoutManager(pageGridLayoutManagerEvent);
            this.rcvItemTimingRecord.setBackgroundResource(pageLayoutParametersListviewBackgroundColorSourceInt);
            this.rcvItemTimingRecord.setLayoutManager(pageGridLayoutManagerTiming);
        }
        // The play button's background switches between the start and pause drawables whenever the
        // playback state, the page or full invalidation is dirty.
        if ((dirtyFlags & 0xa004L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playBtnPlaybackOnline, playBtnPlaybackOnlineDrawable);
        }
        // The loading indicator follows the inverted frame-ready value computed above.
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

            this.prsLoading.setVisibility(viewModelFrameOKLiveDataViewGONEViewVISIBLE);
        }
        // The toolbar row is shown only when the view model's show-toolbar value is true.
        if ((dirtyFlags & 0xc020L) != 0) {
            // api target 1

            this.rlPlay.setVisibility(viewModelShowToolbarLiveDataViewVISIBLEViewGONE);
        }
        // Width and height go to the video wrapper through separate static helpers, each in its
        // own block keyed to its own bit.
        if ((dirtyFlags & 0xc800L) != 0) {
            // api target 1

            com.dalsalix.view.activity.LayoutBinding.setLayoutWidth(this.rlVideoWrapper, viewModelVideoContainerPortraitWidthLiveDataGetValueInt);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // api target 1

            com.dalsalix.view.activity.LayoutBinding.setLayoutHeight(this.rlVideoWrapper, viewModelVideoContainerPortraitHeightLiveDataGetValueInt);
        }
        // When both blocks run, the maximum is written before the progress, which matters because
        // a SeekBar clamps progress to its maximum. With an old maximum of 0, a new duration of
        // 120 and a play time of 30, writing the progress first would clamp it to 0.
        if ((dirtyFlags & 0xb000L) != 0) {
            // api target 1

            this.sbPlaying.setMax(pageViewModelDurationLiveDataGetValueInt);
        }
        // Progress goes through the binding adapter rather than a direct setProgress call.
        if ((dirtyFlags & 0xa010L) != 0) {
            // api target 1

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbPlaying, pageViewModelPlayTimeGetValueInt);
        }
        // The event and timing swipe layouts receive visibilities computed from the same selected
        // type, using the equals-0 and equals-1 tests.
        if ((dirtyFlags & 0xa400L) != 0) {
            // api target 1

            this.swipeLayoutEventRecord.setVisibility(pageEventListViewModelSelectTypeListDataInt0ViewVISIBLEViewGONE);
            this.swipeLayoutTimingRecord.setVisibility(pageEventListViewModelSelectTypeListDataInt1ViewVISIBLEViewGONE);
        }
        // The end-time text comes from the total time text, and the start-time text below comes
        // from the play time text.
        if ((dirtyFlags & 0xa002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, pageViewModelTotalTimeTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, pageViewModelPlayTimeTextLiveDataGetValue);
        }
        // The event time and event type texts show the description and type of the record
        // currently playing, as held by the page's view model.
        if ((dirtyFlags & 0xa040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventTime, pageViewModelPlayingRecordDescGetValue);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventType, pageViewModelPlayingRecordTypeGetValue);
        }
        // Runs the header's pending bindings at the end of this pass, after its page was set
        // above, so the header refreshes in the same pass.
        executeBindingsOn(header);
    }
    
    /**
     * Adapts the presenter's clickToggleCalendar method to a View.OnClickListener. One instance is
     * cached per binding and re-pointed on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.event.PlaybackPresenter value;
        /**
         * Returns null for a null presenter, so the caller sets no listener rather than one with
         * no presenter to call.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.event.PlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the presenter.
            this.value.clickToggleCalendar(arg0); 
        }
    }
    /**
     * Same pattern for clickTogglePauseResumePlay; it is attached to the online play button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.event.PlaybackPresenter value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.event.PlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTogglePauseResumePlay(arg0); 
        }
    }
    /**
     * Same pattern for clickFullscreen; it is attached to the playback exit button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.event.PlaybackPresenter value;
        public OnClickListenerImpl2 setValue(com.dalsalix.view.activity.event.PlaybackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickFullscreen(arg0); 
        }
    }
    
}
