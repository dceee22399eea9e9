/*
 * Keeps the portrait live view screen in step with two variables, the view model and the page, and
 * with six observed live data fields. Each change is recorded as a bit in mDirtyFlags, and
 * executeBindings applies only the views that depend on the set bits. Setters and onFieldChange
 * set bits and ask for a rebind; executeBindings then takes and clears the bits under the lock,
 * reads the values each mask needs, updates its own views and finally runs the passes of the
 * included bindings. The thirteen tool-row buttons share one callback array indexed by source id,
 * and _internalCallbackOnClick looks up the page's click presenter again on every click.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.PlayState;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.activity.play.LiveViewClickPresenter;
import com.dalsalix.widget.timeview.MyTimeRuleView;

import java.util.List;

/**
 * Binds the portrait live view page: the page goes to the orientation header, the page's device
 * gets both monitors (the second one while a second stream exists), and the timeline shows the
 * view model's record parts and reports drags to the page's click presenter. The thirteen included
 * buttons of the tool row route their clicks to the page's click presenter (the talk button also
 * its touches, the arrows theirs to the pan/tilt listener), the recording tip follows the device's
 * play state and the date selector above the timeline is the page's playback date. The timeline
 * also follows the view model's play time, except while the user drags it.
 */
public class ActivityBindLiveViewPortraitBindingImpl extends ActivityBindLiveViewPortraitBinding implements com.dalsalix.commonlib.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts to inflate as nested bindings and which of the 37 binding
     * slots each one fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id the code needs to its slot in the bindings array; these slot numbers must
     * match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header and the date selector sit directly under the root (slot 0); the tool row
        // (slot 15) holds thirteen copies of include_btn_image_name in slots 23 to 35.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The three arrays are parallel: the n-th tag, slot and layout id describe the same
        // include.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header_orentation", "include_select_date"},
            new int[] {2, 36},
            new int[] {R.layout.include_navigation_header_orentation, R.layout.include_select_date});
        // Changing the order of these slots changes which mboundView field, and so which click
        // callback, each button of the row receives.
        sIncludes.setIncludes(15,
            new String[] {"include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name"},
            new int[] {23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35},
            new int[] {R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_target, 1);
        sViewsWithIds.put(R.id.img_arrow_center, 3);
        sViewsWithIds.put(R.id.img_arrow_down, 4);
        sViewsWithIds.put(R.id.img_arrow_left, 5);
        sViewsWithIds.put(R.id.img_arrow_right, 6);
        sViewsWithIds.put(R.id.img_arrow_up, 7);
        sViewsWithIds.put(R.id.img_target, 8);
        // monitor2 in slot 11 is the view that executeBindings binds together with the second
        // stream flag.
        sViewsWithIds.put(R.id.monitor, 10);
        sViewsWithIds.put(R.id.monitor2, 11);
        sViewsWithIds.put(R.id.rl_video_wrapper, 12);
        sViewsWithIds.put(R.id.rl_video_wrapper2, 13);
        sViewsWithIds.put(R.id.timeruler, 14);
        sViewsWithIds.put(R.id.video_progress_bar, 17);
        sViewsWithIds.put(R.id.video_progress_bar2, 18);
        sViewsWithIds.put(R.id.view_bottom, 19);
        sViewsWithIds.put(R.id.view_left, 20);
        sViewsWithIds.put(R.id.view_right, 21);
        sViewsWithIds.put(R.id.view_top, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nullable because each slot is filled from the inflated layout, yet the code below calls
     * these without null checks, so it relies on the layout providing each of the thirteen
     * includes.
     */
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView23;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView24;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView25;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView26;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView27;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView28;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView29;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView30;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView31;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView32;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView33;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView34;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView35;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeSelectDateBinding mboundView36;
    // listeners: sourceIds 1 to 13 are the tool row's buttons in order
    @NonNull
    private final android.view.View.OnClickListener[] mCallbacks = new android.view.View.OnClickListener[14];

    /**
     * mapBindings walks the inflated view tree and fills a 37-slot array from sIncludes and
     * sViewsWithIds; the private constructor then casts the slots to their view types.
     */
    public ActivityBindLiveViewPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes in the casts below must match those assigned in the static block; a slot
     * holding a different view type fails the cast with a ClassCastException during inflation.
     */
    private ActivityBindLiveViewPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields: the record time parts (0), the second stream flag (1), the
        // device's recording (2), recording text (3) and listening (4) states, and the play time (5).
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[10]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dalsalix.widget.timeview.MyTimeRuleView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Registers the header as a child of this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tag now that the view is held in a field.
        this.mboundView0.setTag(null);
        // Unlike the other views, the four direction arrows keep a tag, a direction word, and all
        // four receive the same touch listener in executeBindings; the center arrow gets no tag.
        this.imgArrowDown.setTag("down");
        this.imgArrowLeft.setTag("left");
        this.imgArrowRight.setTag("right");
        this.imgArrowUp.setTag("up");
        this.llRecordingTip.setTag(null);
        this.toolLinearLayout.setTag(null);
        this.txtRecordingTipTime.setTag(null);
        // Each included button is stored and registered as a child in the same way as the header.
        this.mboundView23 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[24];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[26];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[27];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[28];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        this.mboundView30 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[30];
        setContainedBinding(this.mboundView30);
        this.mboundView31 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[31];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[32];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[33];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[34];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[35];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (com.dalsalix.commonlib.databinding.IncludeSelectDateBinding) bindings[36];
        setContainedBinding(this.mboundView36);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Index 0 stays null, so callback ids run from 1 to 13; each listener hands its index back
        // as sourceId to _internalCallbackOnClick.
        for (int i = 1; i < mCallbacks.length; i++) {
            mCallbacks[i] = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, i);
        }
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 7, and replaces any pending bits, because every mask tested in executeBindings
     * contains 0x80; that one bit reruns every block, including the set-once tool-row block. The
     * children keep their own flags, so each one is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        for (IncludeBtnImageNameBinding button : buttons()) {
            button.invalidateAll();
        }
        mboundView36.invalidateAll();
        requestRebind();
    }

    /**
     * The own flags are read under the lock because setters and field changes write them; any
     * single pending child, header, date selector or button, makes the whole binding pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings() || mboundView36.hasPendingBindings()) {
            return true;
        }
        for (IncludeBtnImageNameBinding button : buttons()) {
            if (button.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry by BR id; returns false for an id this layout does not declare, and the cast
     * throws ClassCastException for a value of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.play.LiveViewViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.play.LiveViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 5 is part of every mask that reads the view model, so a new view model rereads all six
     * live data fields and moves each observer registration to the new instances.
     */
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.play.LiveViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 6 reruns only the page-dependent blocks (masks 0xe2 and 0xc0): touch and time listeners,
     * the date selector model, the header and both monitors.
     */
    public void setPage(@Nullable com.dalsalix.view.activity.play.LiveViewActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    /**
     * Passes the owner down so that live data used inside the included layouts is observed with
     * the same lifecycle as this binding; without an owner, LiveData changes are not observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        for (IncludeBtnImageNameBinding button : buttons()) {
            button.setLifecycleOwner(lifecycleOwner);
        }
        mboundView36.setLifecycleOwner(lifecycleOwner);
    }

    /** The tool row's buttons in slot order (sourceId - 1). */
    private IncludeBtnImageNameBinding[] buttons() {
        return new IncludeBtnImageNameBinding[] {mboundView23, mboundView24, mboundView25, mboundView26, mboundView27, mboundView28, mboundView29, mboundView30, mboundView31, mboundView32, mboundView33, mboundView34, mboundView35};
    }

    /**
     * Ids 0 to 4 map to bits 0 to 4, but id 5 maps to bit 8, because bits 5 to 7 belong to the two
     * variables and to invalidateAll. For example, a new play time sets 0x100, which only the
     * 0x1a0 block tests. Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 5 ? 0x100L : 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals once, so the whole pass works with one page and one
        // view model even if a setter runs meanwhile.
        com.dalsalix.viewmodel.activity.play.LiveViewViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.play.LiveViewActivity page = mPage;

        IP2PDevice pageP2PDevice = null;
        List<MyTimeRuleView.TimePart> viewModelRecordTimePartListValue = null;
        Boolean viewModelHasSecondStreamValue = null;

        // Mask 0xe2 covers bits 1, 5, 6 and 7; 0xc0 is a subset of it, so pageP2PDevice is loaded
        // whenever either monitor block below runs.
        if ((dirtyFlags & 0xe2L) != 0 && page != null) {
            // read page.P2PDevice
            pageP2PDevice = page.getP2PDevice();
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TwsMutableLiveData<List<MyTimeRuleView.TimePart>> viewModelRecordTimePartList = null;
            if (viewModel != null) {
                // read viewModel.recordTimePartListLiveData
                viewModelRecordTimePartList = viewModel.getRecordTimePartListLiveData();
            }
            // Registering slot 0 with the current live data replaces any observer on an older
            // instance; null only unregisters, so with no view model the slot stays unobserved.
            updateLiveDataRegistration(0, viewModelRecordTimePartList);
            if (viewModelRecordTimePartList != null) {
                viewModelRecordTimePartListValue = viewModelRecordTimePartList.getValue();
            }
        }
        // Read under the same mask as the page's device, because both feed monitor2.
        if ((dirtyFlags & 0xe2L) != 0) {
            TwsMutableLiveData<Boolean> viewModelHasSecondStream = null;
            if (viewModel != null) {
                // read viewModel.hasSecondStreamLiveData
                viewModelHasSecondStream = viewModel.getHasSecondStreamLiveData();
            }
            updateLiveDataRegistration(1, viewModelHasSecondStream);
            if (viewModelHasSecondStream != null) {
                viewModelHasSecondStreamValue = viewModelHasSecondStream.getValue();
            }
        }
        PlayState viewModelDeviceP2PDevicePlayState = null;
        // 0xbc is the union of the three play-state masks below (0xa4, 0xa8 and 0xb0), so the play
        // state is loaded whenever any of them runs; any null link in the chain leaves it null.
        if ((dirtyFlags & 0xbcL) != 0 && viewModel != null && viewModel.getDevice() != null
                && viewModel.getDevice().getP2PDevice() != null) {
            // read viewModel.device.P2PDevice.playState
            viewModelDeviceP2PDevicePlayState = viewModel.getDevice().getP2PDevice().getPlayState();
        }
        boolean viewModelDeviceP2PDevicePlayStateIsRecordingValue = false;
        if ((dirtyFlags & 0xa4L) != 0) {
            // A null play state unregisters slot 2 and unboxes to false; e.g. with no device the
            // tip is invisible and the record button is tinted gray.
            TwsMutableLiveData<Boolean> isRecording = viewModelDeviceP2PDevicePlayState == null ? null : viewModelDeviceP2PDevicePlayState.isRecording();
            updateLiveDataRegistration(2, isRecording);
            viewModelDeviceP2PDevicePlayStateIsRecordingValue = ViewDataBinding.safeUnbox(isRecording != null ? isRecording.getValue() : null);
        }
        String viewModelDeviceP2PDevicePlayStateRecordingTextValue = null;
        if ((dirtyFlags & 0xa8L) != 0) {
            // With no play state or no value the text is null, which empties the tip time.
            TwsMutableLiveData<String> recordingText = viewModelDeviceP2PDevicePlayState == null ? null : viewModelDeviceP2PDevicePlayState.getRecordingText();
            updateLiveDataRegistration(3, recordingText);
            viewModelDeviceP2PDevicePlayStateRecordingTextValue = recordingText != null ? recordingText.getValue() : null;
        }
        boolean viewModelDeviceP2PDevicePlayStateIsListeningValue = false;
        if ((dirtyFlags & 0xb0L) != 0) {
            // As with recording, a missing play state yields false, which gives the closed audio
            // icon and the gray tint.
            TwsMutableLiveData<Boolean> isListening = viewModelDeviceP2PDevicePlayState == null ? null : viewModelDeviceP2PDevicePlayState.isListening();
            updateLiveDataRegistration(4, isListening);
            viewModelDeviceP2PDevicePlayStateIsListeningValue = ViewDataBinding.safeUnbox(isListening != null ? isListening.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {
            // The arrows show only for a camera that pans and tilts (not observed, as in landscape).
            com.dalsalix.bean.device.IFeatureSupport featureSupport = viewModel == null || viewModel.getDevice() == null || viewModel.getDevice().getP2PDevice() == null
                    ? null : viewModel.getDevice().getP2PDevice().getFeatureSupport();
            // A null isSupportPT, or any null link before it, unboxes to false, so the arrows are
            // GONE; e.g. a device without feature support hides all five.
            int arrowsVisibility = ViewDataBinding.safeUnbox(featureSupport != null ? featureSupport.isSupportPT() : null) ? View.VISIBLE : View.GONE;
            imgArrowCenter.setVisibility(arrowsVisibility);
            imgArrowDown.setVisibility(arrowsVisibility);
            imgArrowLeft.setVisibility(arrowsVisibility);
            imgArrowRight.setVisibility(arrowsVisibility);
            imgArrowUp.setVisibility(arrowsVisibility);
        }
        // Mask 0xc0 (page or full invalidation): everything in this block comes from the page, so
        // a change of view model alone leaves these listeners as they are.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The presenter is looked up once and shared by the arrows, the talk button and the
            // timeline; a null page or presenter clears all of their listeners.
            LiveViewClickPresenter pageClickPresenter = page != null ? page.getClickPresenter() : null;
            View.OnTouchListener pageClickPresenterOnPtzTouchListener = pageClickPresenter != null ? pageClickPresenter.getOnPtzTouchListener() : null;
            LayoutBinding.setOnTouchListener(imgArrowDown, pageClickPresenterOnPtzTouchListener);
            LayoutBinding.setOnTouchListener(imgArrowLeft, pageClickPresenterOnPtzTouchListener);
            LayoutBinding.setOnTouchListener(imgArrowRight, pageClickPresenterOnPtzTouchListener);
            LayoutBinding.setOnTouchListener(imgArrowUp, pageClickPresenterOnPtzTouchListener);
            // Slot 24 is the talk button (callback 2); it receives the talk touch listener in
            // addition to its click callback.
            mboundView24.setOnTouchListener(pageClickPresenter != null ? pageClickPresenter.getOnTalkTouchListener() : null);
            mboundView36.setViewModel(page != null ? page.getSelectDateViewModel() : null);
            // The header only receives the page here; it applies it in its own pass through
            // executeBindingsOn at the end of this method.
            this.header.setPage(page);
            // The first monitor is always bound, with the page as its delegate.
            LayoutBinding.setMonitorDevice(monitor, pageP2PDevice, true, page);
            // The click presenter also receives the ruler's time changes.
            timeruler.setOnTimeChangedListener(page != null ? page.getClickPresenter() : null);
        }
        // Icons, titles and click callbacks of the tool row are set once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            // The sound button (slot 23) gets no icon here, since its icon depends on the
            // listening state and is set in the 0xb0 block.
            mboundView23.setOnClickListener(mCallbacks[1]);
            // Titles and icons are resolved from the root view's resources and context during the
            // pass.
            mboundView23.setTitle(getRoot().getResources().getString(R.string.sound));
            mboundView24.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.room_voice));
            mboundView24.setOnClickListener(mCallbacks[2]);
            mboundView24.setTitle(getRoot().getResources().getString(R.string.talk));
            mboundView25.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.room_video_pre));
            mboundView25.setOnClickListener(mCallbacks[3]);
            mboundView25.setTitle(getRoot().getResources().getString(R.string.record));
            mboundView26.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.videoclip));
            mboundView26.setOnClickListener(mCallbacks[4]);
            mboundView26.setTitle(getRoot().getResources().getString(R.string.playback));
            mboundView27.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.home_play));
            mboundView27.setOnClickListener(mCallbacks[5]);
            mboundView27.setTitle(getRoot().getResources().getString(R.string.live));
            mboundView28.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_tab_event));
            mboundView28.setOnClickListener(mCallbacks[6]);
            mboundView28.setTitle(getRoot().getResources().getString(R.string.title_event_list));
            mboundView29.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_tab_album));
            mboundView29.setOnClickListener(mCallbacks[7]);
            mboundView29.setTitle(getRoot().getResources().getString(R.string.tab_album));
            mboundView30.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_preset));
            mboundView30.setOnClickListener(mCallbacks[8]);
            mboundView30.setTitle(getRoot().getResources().getString(R.string.preset));
            mboundView31.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.safe));
            mboundView31.setOnClickListener(mCallbacks[9]);
            mboundView31.setTitle(getRoot().getResources().getString(R.string.guard_position));
            mboundView32.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_human));
            mboundView32.setOnClickListener(mCallbacks[10]);
            mboundView32.setTitle(getRoot().getResources().getString(R.string.lab_hum_tracking));
            mboundView33.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_auto_zoom));
            mboundView33.setOnClickListener(mCallbacks[11]);
            mboundView33.setTitle(getRoot().getResources().getString(R.string.lab_auto_zoom));
            mboundView34.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_zoom));
            mboundView34.setOnClickListener(mCallbacks[12]);
            mboundView34.setTitle(getRoot().getResources().getString(R.string.zoom));
            mboundView35.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.tool_fullscreen));
            mboundView35.setOnClickListener(mCallbacks[13]);
            mboundView35.setTitle(getRoot().getResources().getString(R.string.full_screen));
        }
        // The record button is red and the tip shows while recording; the sound button is open and
        // blue while listening. Off, both are gray.
        if ((dirtyFlags & 0xa4L) != 0) {
            // INVISIBLE keeps the tip's space in the layout, so the layout does not shift when
            // recording starts or stops.
            llRecordingTip.setVisibility(viewModelDeviceP2PDevicePlayStateIsRecordingValue ? View.VISIBLE : View.INVISIBLE);
            mboundView25.setTintColor(AppCompatResources.getColorStateList(getRoot().getContext(), viewModelDeviceP2PDevicePlayStateIsRecordingValue ? R.color.selector_tint_red : R.color.selector_tint_gray8c));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The binding adapter skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(txtRecordingTipTime, viewModelDeviceP2PDevicePlayStateRecordingTextValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            mboundView23.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), viewModelDeviceP2PDevicePlayStateIsListeningValue ? R.drawable.room_audio_open : R.drawable.room_audio_close));
            mboundView23.setTintColor(AppCompatResources.getColorStateList(getRoot().getContext(), viewModelDeviceP2PDevicePlayStateIsListeningValue ? R.color.selector_tint_primary : R.color.selector_tint_gray8c));
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            // monitor2 receives the second stream flag as a Boolean that is null when there is no
            // view model or no value.
            LayoutBinding.setMonitorDevice(monitor2, pageP2PDevice, viewModelHasSecondStreamValue, page);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // A null list, from no view model or no value, is passed to the ruler as is.
            timeruler.setTimePartList(viewModelRecordTimePartListValue);
        }
        // Mask 0x1a0 covers bits 5, 7 and 8; a play time change alone sets only bit 8 and so
        // reaches this block and leaves every other view untouched.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel.recordPlayTimeLiveData; the ruler keeps the user's time while dragged
            TwsMutableLiveData<Integer> viewModelRecordPlayTime = viewModel != null ? viewModel.getRecordPlayTimeLiveData() : null;
            updateLiveDataRegistration(5, viewModelRecordPlayTime);
            // A null play time unboxes to 0.
            timeruler.setCurrentTime(ViewDataBinding.safeUnbox(viewModelRecordPlayTime != null ? viewModelRecordPlayTime.getValue() : null));
        }
        // Child passes run after this binding's setters, so the values just handed to the header,
        // the buttons and the date selector are applied within this same pass.
        executeBindingsOn(header);
        for (IncludeBtnImageNameBinding button : buttons()) {
            executeBindingsOn(button);
        }
        executeBindingsOn(mboundView36);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalsalix.view.activity.play.LiveViewActivity page = mPage;
        // The presenter is looked up per click rather than taken from the last pass, so a click
        // goes to the page set at that moment; with no page or presenter the click is dropped.
        LiveViewClickPresenter pageClickPresenter = page != null ? page.getClickPresenter() : null;
        if (pageClickPresenter == null) {
            return;
        }
        // sourceId is the index assigned in the constructor loop; e.g. a tap on the third button
        // (slot 25, callback 3) calls clickRecord. An id outside 1 to 13 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1:
                // page.clickPresenter::clickListen
                pageClickPresenter.clickListen(callbackArg_0);
                break;
            // The talk button's click goes to clickEmpty; its touch listener is set separately in
            // executeBindings.
            case 2:
                // page.clickPresenter::clickEmpty
                pageClickPresenter.clickEmpty(callbackArg_0);
                break;
            case 3:
                // page.clickPresenter::clickRecord
                pageClickPresenter.clickRecord(callbackArg_0);
                break;
            case 4:
                // page.clickPresenter::clickPlayback
                pageClickPresenter.clickPlayback(callbackArg_0);
                break;
            case 5:
                // page.clickPresenter::clickLiveView
                pageClickPresenter.clickLiveView(callbackArg_0);
                break;
            case 6:
                // page.clickPresenter::clickEventRecord
                pageClickPresenter.clickEventRecord(callbackArg_0);
                break;
            case 7:
                // page.clickPresenter::clickFolder
                pageClickPresenter.clickFolder(callbackArg_0);
                break;
            case 8:
                // page.clickPresenter::clickPreset
                pageClickPresenter.clickPreset(callbackArg_0);
                break;
            // Callback 9 belongs to slot 31, the button titled with the guard_position string.
            case 9:
                // page.clickPresenter::clickPreset2
                pageClickPresenter.clickPreset2(callbackArg_0);
                break;
            case 10:
                // page.clickPresenter::clickHumanDetect
                pageClickPresenter.clickHumanDetect(callbackArg_0);
                break;
            case 11:
                // page.clickPresenter::clickAutoZoom
                pageClickPresenter.clickAutoZoom(callbackArg_0);
                break;
            case 12:
                // page.clickPresenter::clickZoom
                pageClickPresenter.clickZoom(callbackArg_0);
                break;
            case 13:
                // page.clickPresenter::clickFullscreen
                pageClickPresenter.clickFullscreen(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recordTimePartListLiveData
        flag 1 (0x2L): viewModel.hasSecondStreamLiveData
        flag 2 (0x4L): viewModel.device.P2PDevice.playState.isRecording
        flag 3 (0x8L): viewModel.device.P2PDevice.playState.recordingText
        flag 4 (0x10L): viewModel.device.P2PDevice.playState.isListening
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): page
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.recordPlayTimeLiveData
    flag mapping end*/
}
