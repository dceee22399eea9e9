/*
 * Binds the landscape live-view screen to two variables, a LiveViewActivity page and a
 * LiveViewViewModel. Their values and LiveData drive two video monitors, the toolbar rows, the PTZ
 * arrows, a recording tip and five included image-and-title buttons. Setting either variable, or
 * any observed LiveData changing, ORs a bit into a shared dirty mask and requests a rebind.
 * executeBindings later takes and clears that mask under the object lock, re-registers observers
 * on the LiveData it reads, and updates only the views whose bits are set. Clicks on the included
 * buttons go through numbered callback stubs into _internalCallbackOnClick, which forwards them to
 * the page's click presenter. Lifecycle owner, invalidation and pending checks are forwarded to
 * the included bindings, which are executed after this binding's own view updates.
 */
package com.dalsalix.commonlib.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalix.bean.device.IFeatureSupport;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.PlayState;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.view.activity.play.LiveViewClickPresenter;
import com.dalsalix.viewmodel.activity.play.LiveViewViewModel;
import com.dalsalix.viewmodel.bean.Device;

/**
 * Besides binding, this class is the listener for the generated click stubs. Each stub carries a
 * source id from 1 to 5, and that id picks which presenter method a click reaches.
 */
public class ActivityBindLiveViewLandscapeBindingImpl extends ActivityBindLiveViewLandscapeBinding implements com.dalsalix.commonlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 matches the slot count passed to mapBindings, so slot indices run from 0 to 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Slot 15 is the LinearLayout that hosts the five includes. Their bindings are mapped into
        // slots 16 to 20 and stored, in that order, as mboundView10 to mboundView14.
        sIncludes.setIncludes(15,
            new String[] {"include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name", "include_btn_image_name"},
            new int[] {16, 17, 18, 19, 20},
            new int[] {R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name, R.layout.include_btn_image_name});
        // rl_arrows has no binding expression, so it is found by id and placed in the last slot,
        // 21, which the constructor hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_arrows, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootContainer;
    /**
     * Container for the five included buttons; it is held only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Included button bindings, going by the titles and callbacks set in executeBindings: 10 is
     * talk, 11 sound, 12 record, 13 snapshot and 14 picture-in-picture.
     */
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView10;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView11;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView12;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView13;
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding mboundView14;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each stub gets a source id in the constructor: 14 gets 1, 15 gets 2, 16 gets 3, 17 gets 4
     * and 18 gets 5. Each is attached once to its included button during the full-invalidation
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Cached across rebinds, so the exit button keeps the same listener object while only the
     * presenter inside it changes. It stays null until a non-null presenter is first bound.
     */
    private OnClickListenerImpl mPageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array using the include and id
     * tables above; the private constructor then unpacks that array.
     */
    public ActivityBindLiveViewLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBindLiveViewLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, ids 0 to 11, matching the cases in
        // onFieldChange. The other arguments hand typed views from the slot array to the base
        // class fields.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[2]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Bound views have their tags cleared once mapped, except the four arrows and the two
        // monitors, which get fixed strings instead.
        this.btnExit.setTag(null);
        // The four arrows keep direction strings as tags. executeBindings gives all four the same
        // PTZ touch listener, so the tag is the value on each view that names its direction.
        this.imgArrowDown.setTag("down");
        this.imgArrowLeft.setTag("left");
        this.imgArrowRight.setTag("right");
        this.imgArrowUp.setTag("up");
        this.layLiveToolsBottom.setTag(null);
        this.layLiveToolsTop.setTag(null);
        this.llRecordingTip.setTag(null);
        // The root RelativeLayout sits in slot 0 and is held by this class rather than by the
        // base.
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        // setContainedBinding links each included binding to this one as a child. mboundView10 to
        // 14 take slots 16 to 20.
        this.mboundView10 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[16];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[17];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[18];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[19];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.dalsalix.commonlib.databinding.IncludeBtnImageNameBinding) bindings[20];
        setContainedBinding(this.mboundView14);
        // The monitors keep tags "0" and "1". These match the index 0 and index 1 entries of the
        // width and height arrays that size each monitor in executeBindings.
        this.monitor.setTag("0");
        this.monitor2.setTag("1");
        this.rlVideoWrapper.setTag(null);
        this.txtRecordingTipTime.setTag(null);
        this.videoProgressBar.setTag(null);
        this.viewArrow.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 5);
        // Schedules the first full pass. The callbacks must exist by this point because that pass
        // attaches them to the included buttons.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, forwards invalidation to each included binding, then
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4000 alone reaches every update mask in
                // executeBindings. Bit map: 0x1 toolbar, 0x2 recording text, 0x4
                // has-second-stream, 0x8 talking, 0x10 frame OK, 0x20 width[0], 0x40 recording,
                // 0x80 listening, 0x100 height[1], 0x200 height[0], 0x400 show-second-stream,
                // 0x800 width[1], 0x1000 page, 0x2000 viewModel, 0x4000 full pass.
                mDirtyFlags = 0x4000L;
        }
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the five included bindings
     * does. The checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. It returns false for any other id, so a caller
     * can see that the variable is not part of this layout. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.play.LiveViewActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.play.LiveViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the page and sets bit 0x1000, which reaches every page-derived view and, through mask
     * 0x7004, monitor2's device. It then notifies observers of this binding and schedules a rebind
     * rather than updating views now.
     */
    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.play.LiveViewActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2000. That bit covers the device play state, both second-stream
     * flags and the PT arrow visibility.
     */
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.play.LiveViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Included bindings get the same owner, so their LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when a LiveData registered under localFieldId changes. The ids are
     * the first arguments given to updateLiveDataRegistration in executeBindings. Returning true
     * makes the base schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageShowToolbarLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceP2PDevicePlayStateRecordingText((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasSecondStreamLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceP2PDevicePlayStateIsTalking((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePageFrameOKLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePageVideoContainerLandscapeWidthLiveData0((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceP2PDevicePlayStateIsRecording((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDeviceP2PDevicePlayStateIsListening((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePageVideoContainerLandscapeHeightLiveData1((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangePageVideoContainerLandscapeHeightLiveData0((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelShowSecondStreamLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangePageVideoContainerLandscapeWidthLiveData1((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one dirty bit, and only for BR._all, the id LiveData changes are
     * reported with; any other field id returns false. Here field 0 sets 0x1, which drives both
     * toolbar rows.
     */
    private boolean onChangePageShowToolbarLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> PageShowToolbarLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 sets 0x2, which drives the recording tip text.
     */
    private boolean onChangeViewModelDeviceP2PDevicePlayStateRecordingText(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelDeviceP2PDevicePlayStateRecordingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 sets 0x4. Because monitor2's device call is masked 0x7004, a change reruns that call
     * with the new has-second-stream value.
     */
    private boolean onChangeViewModelHasSecondStreamLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelHasSecondStreamLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 sets 0x8, which is part of mask 0x6088. A talking change therefore reruns the
     * listening block and then the audio icon choice.
     */
    private boolean onChangeViewModelDeviceP2PDevicePlayStateIsTalking(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelDeviceP2PDevicePlayStateIsTalking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 sets 0x10, which drives the progress bar's visibility.
     */
    private boolean onChangePageFrameOKLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> PageFrameOKLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 sets 0x20, which applies width entry 0 to monitor and rlVideoWrapper.
     */
    private boolean onChangePageVideoContainerLandscapeWidthLiveData0(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageVideoContainerLandscapeWidthLiveData0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 sets 0x40, which drives the record tint and the recording tip's visibility.
     */
    private boolean onChangeViewModelDeviceP2PDevicePlayStateIsRecording(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelDeviceP2PDevicePlayStateIsRecording, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 sets 0x80, which drives the sound button's icon and tint.
     */
    private boolean onChangeViewModelDeviceP2PDevicePlayStateIsListening(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelDeviceP2PDevicePlayStateIsListening, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 sets 0x100, which applies height entry 1 to monitor2.
     */
    private boolean onChangePageVideoContainerLandscapeHeightLiveData1(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageVideoContainerLandscapeHeightLiveData1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 sets 0x200, which applies height entry 0 to monitor and rlVideoWrapper.
     */
    private boolean onChangePageVideoContainerLandscapeHeightLiveData0(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageVideoContainerLandscapeHeightLiveData0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 sets 0x400, which drives monitor2's visibility and the picture-in-picture tint.
     */
    private boolean onChangeViewModelShowSecondStreamLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelShowSecondStreamLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 sets 0x800, which applies width entry 1 to monitor2.
     */
    private boolean onChangePageVideoContainerLandscapeWidthLiveData1(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> PageVideoContainerLandscapeWidthLiveData1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first computes values and refreshes LiveData registrations for each
     * group whose mask matches, then writes to views under the same masks, and finally executes
     * the included bindings. Bits above 0x4000 are set only in the local copy, to record which
     * branch a value took; 0x10000 is the one read back later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock. A change that arrives mid-pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals. When page is null, every page-derived value
        // keeps its default of 0, null or false.
        LiveViewActivity page = mPage;
        LiveViewViewModel viewModel = mViewModel;
        int pageShowToolbarLiveDataViewVISIBLEViewINVISIBLE = 0;
        int pageFrameOKLiveDataViewGONEViewVISIBLE = 0;
        int pageVideoContainerLandscapeWidthLiveData0 = 0;
        int pageVideoContainerLandscapeWidthLiveData1 = 0;
        int pageVideoContainerLandscapeHeightLiveData0 = 0;
        int pageVideoContainerLandscapeHeightLiveData1 = 0;
        IP2PDevice pageP2PDevice = null;
        OnClickListenerImpl pageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener = null;
        View.OnTouchListener pageClickPresenterOnPtzTouchListener = null;
        View.OnTouchListener pageClickPresenterOnTalkTouchListener = null;

        // 0x7b35 is the union of every page-derived group: toolbar, frame OK, widths, heights,
        // presenter and page device. It also includes has-second-stream, because monitor2's device
        // update needs the page device too.
        if ((dirtyFlags & 0x7b35L) != 0) {
            // A null page or a null LiveData value unboxes to false, so both tool rows become
            // INVISIBLE and still take up space.
            if ((dirtyFlags & 0x5001L) != 0) {
                TwsMutableLiveData<Boolean> pageShowToolbarLiveData = null;
                if (page != null) {
                    // read page.showToolbarLiveData
                    pageShowToolbarLiveData = page.getShowToolbarLiveData();
                }
                // Replaces any earlier registration for slot 0 with whatever LiveData the page
                // returns now; a null argument removes it.
                updateLiveDataRegistration(0, pageShowToolbarLiveData);
                boolean pageShowToolbarLiveDataValue = ViewDataBinding.safeUnbox(pageShowToolbarLiveData != null ? pageShowToolbarLiveData.getValue() : null);
                dirtyFlags |= pageShowToolbarLiveDataValue ? 0x100000000L : 0x80000000L;
                pageShowToolbarLiveDataViewVISIBLEViewINVISIBLE = pageShowToolbarLiveDataValue ? View.VISIBLE : View.INVISIBLE;
            }
            // The page device is needed by monitor (mask 0x5000) and by monitor2 (mask 0x7004), so
            // it is read under the wider mask.
            if ((dirtyFlags & 0x7004L) != 0) {
                if (page != null) {
                    // read page.P2PDevice
                    pageP2PDevice = page.getP2PDevice();
                }
            }
            // Frame OK true hides the progress bar with GONE, so it takes no space. False or
            // absent shows it.
            if ((dirtyFlags & 0x5010L) != 0) {
                TwsMutableLiveData<Boolean> pageFrameOKLiveData = null;
                if (page != null) {
                    // read page.frameOKLiveData
                    pageFrameOKLiveData = page.getFrameOKLiveData();
                }
                updateLiveDataRegistration(4, pageFrameOKLiveData);
                boolean pageFrameOKLiveDataValue = ViewDataBinding.safeUnbox(pageFrameOKLiveData != null ? pageFrameOKLiveData.getValue() : null);
                dirtyFlags |= pageFrameOKLiveDataValue ? 0x40000L : 0x20000L;
                pageFrameOKLiveDataViewGONEViewVISIBLE = pageFrameOKLiveDataValue ? View.GONE : View.VISIBLE;
            }
            // Widths come as an array of LiveData: entry 0 sizes monitor and rlVideoWrapper, and
            // entry 1 sizes monitor2. Each entry has its own slot and bit, so a change to one does
            // not recompute the other.
            if ((dirtyFlags & 0x5820L) != 0) {
                TwsMutableLiveData[] pageVideoContainerLandscapeWidthLiveData = null;
                if (page != null) {
                    // read page.videoContainerLandscapeWidthLiveData
                    pageVideoContainerLandscapeWidthLiveData = page.getVideoContainerLandscapeWidthLiveData();
                }
                if ((dirtyFlags & 0x5020L) != 0) {
                    TwsMutableLiveData pageVideoContainerLandscapeWidthLiveDataInt0 = null;
                    // getFromArray yields null for an index past the end. With an array shorter
                    // than two entries, that slot registers nothing and the width unboxes to 0.
                    if (pageVideoContainerLandscapeWidthLiveData != null) {
                        // read page.videoContainerLandscapeWidthLiveData[0]
                        pageVideoContainerLandscapeWidthLiveDataInt0 = getFromArray(pageVideoContainerLandscapeWidthLiveData, 0);
                    }
                    updateLiveDataRegistration(5, pageVideoContainerLandscapeWidthLiveDataInt0);
                    pageVideoContainerLandscapeWidthLiveData0 = ViewDataBinding.safeUnbox(pageVideoContainerLandscapeWidthLiveDataInt0 != null ? (Integer) pageVideoContainerLandscapeWidthLiveDataInt0.getValue() : null);
                }
                if ((dirtyFlags & 0x5800L) != 0) {
                    TwsMutableLiveData pageVideoContainerLandscapeWidthLiveDataInt1 = null;
                    if (pageVideoContainerLandscapeWidthLiveData != null) {
                        // read page.videoContainerLandscapeWidthLiveData[1]
                        pageVideoContainerLandscapeWidthLiveDataInt1 = getFromArray(pageVideoContainerLandscapeWidthLiveData, 1);
                    }
                    updateLiveDataRegistration(11, pageVideoContainerLandscapeWidthLiveDataInt1);
                    pageVideoContainerLandscapeWidthLiveData1 = ViewDataBinding.safeUnbox(pageVideoContainerLandscapeWidthLiveDataInt1 != null ? (Integer) pageVideoContainerLandscapeWidthLiveDataInt1.getValue() : null);
                }
            }
            // The presenter-derived listeners depend only on page, so they refresh on a page
            // change or a full pass. If the page or presenter is null, all three stay null and the
            // views lose their listeners.
            if ((dirtyFlags & 0x5000L) != 0) {
                LiveViewClickPresenter pageClickPresenter = null;
                if (page != null) {
                    // read page.clickPresenter
                    pageClickPresenter = page.getClickPresenter();
                }
                // setValue reuses the cached OnClickListenerImpl, points it at the current
                // presenter and returns it. It returns null only for a null presenter, which this
                // check excludes.
                if (pageClickPresenter != null) {
                    // read page.clickPresenter.onPtzTouchListener
                    pageClickPresenterOnPtzTouchListener = pageClickPresenter.getOnPtzTouchListener();
                    // read page.clickPresenter.onTalkTouchListener
                    pageClickPresenterOnTalkTouchListener = pageClickPresenter.getOnTalkTouchListener();
                    // read page.clickPresenter::clickExitFullScreen
                    pageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener = ((mPageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener == null) ? (mPageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener).setValue(pageClickPresenter);
                }
            }
            // Heights mirror widths: entry 1 goes to monitor2 through slot 8, and entry 0 goes to
            // monitor and rlVideoWrapper through slot 9.
            if ((dirtyFlags & 0x5300L) != 0) {
                TwsMutableLiveData[] pageVideoContainerLandscapeHeightLiveData = null;
                if (page != null) {
                    // read page.videoContainerLandscapeHeightLiveData
                    pageVideoContainerLandscapeHeightLiveData = page.getVideoContainerLandscapeHeightLiveData();
                }
                if ((dirtyFlags & 0x5100L) != 0) {
                    TwsMutableLiveData pageVideoContainerLandscapeHeightLiveDataInt1 = null;
                    if (pageVideoContainerLandscapeHeightLiveData != null) {
                        // read page.videoContainerLandscapeHeightLiveData[1]
                        pageVideoContainerLandscapeHeightLiveDataInt1 = getFromArray(pageVideoContainerLandscapeHeightLiveData, 1);
                    }
                    updateLiveDataRegistration(8, pageVideoContainerLandscapeHeightLiveDataInt1);
                    pageVideoContainerLandscapeHeightLiveData1 = ViewDataBinding.safeUnbox(pageVideoContainerLandscapeHeightLiveDataInt1 != null ? (Integer) pageVideoContainerLandscapeHeightLiveDataInt1.getValue() : null);
                }
                if ((dirtyFlags & 0x5200L) != 0) {
                    TwsMutableLiveData pageVideoContainerLandscapeHeightLiveDataInt0 = null;
                    if (pageVideoContainerLandscapeHeightLiveData != null) {
                        // read page.videoContainerLandscapeHeightLiveData[0]
                        pageVideoContainerLandscapeHeightLiveDataInt0 = getFromArray(pageVideoContainerLandscapeHeightLiveData, 0);
                    }
                    updateLiveDataRegistration(9, pageVideoContainerLandscapeHeightLiveDataInt0);
                    pageVideoContainerLandscapeHeightLiveData0 = ViewDataBinding.safeUnbox(pageVideoContainerLandscapeHeightLiveDataInt0 != null ? (Integer) pageVideoContainerLandscapeHeightLiveDataInt0.getValue() : null);
                }
            }
        }

        // Locals for the view-model phase keep their defaults when a group is skipped. Each is
        // applied to views only under the same mask that computed it.
        String viewModelDeviceP2PDevicePlayStateRecordingTextValue = null;
        PlayState viewModelDeviceP2PDevicePlayState = null;
        boolean viewModelDeviceP2PDevicePlayStateIsListeningValue = false;
        int viewModelDeviceFeatureSupportIsSupportPTViewVISIBLEViewGONE = 0;
        int viewModelDeviceP2PDevicePlayStateIsRecordingViewVISIBLEViewINVISIBLE = 0;
        int viewModelShowSecondStreamLiveDataViewVISIBLEViewINVISIBLE = 0;
        ColorStateList cltRecordBtnImgTintList = null;
        ColorStateList cltBtnSoundImgTintList = null;
        ColorStateList cltPicInPicBtnImgTintList = null;
        Boolean viewModelHasSecondStreamLiveDataValue = null;

        // 0x74ce covers everything derived from the view model: the play-state bits 0x2, 0x8, 0x40
        // and 0x80, has-second-stream 0x4, show-second-stream 0x400, plus 0x2000 and 0x4000.
        if ((dirtyFlags & 0x74ceL) != 0) {
            // The chain viewModel.device.P2PDevice.playState is walked step by step, with a null
            // check at each step. None of these links is observed, so a replaced device or play
            // state is picked up only when a later pass walks the chain again.
            if ((dirtyFlags & 0x60caL) != 0) {
                Device viewModelDevice = null;
                if (viewModel != null) {
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }
                IP2PDevice viewModelDeviceP2PDevice = null;
                if (viewModelDevice != null) {
                    // read viewModel.device.P2PDevice
                    viewModelDeviceP2PDevice = viewModelDevice.getP2PDevice();
                }
                // Feature support is read only on a view model change or a full pass. With no
                // device or feature object it unboxes to false, and the arrow container becomes
                // GONE.
                if ((dirtyFlags & 0x6000L) != 0) {
                    IFeatureSupport viewModelDeviceP2PDeviceFeatureSupport = null;
                    if (viewModelDeviceP2PDevice != null) {
                        // read viewModel.device.P2PDevice.featureSupport
                        viewModelDeviceP2PDeviceFeatureSupport = viewModelDeviceP2PDevice.getFeatureSupport();
                    }
                    boolean viewModelDeviceFeatureSupportIsSupportPT = ViewDataBinding.safeUnbox(viewModelDeviceP2PDeviceFeatureSupport != null ? viewModelDeviceP2PDeviceFeatureSupport.isSupportPT() : null);
                    dirtyFlags |= viewModelDeviceFeatureSupportIsSupportPT ? 0x400000000L : 0x200000000L;
                    viewModelDeviceFeatureSupportIsSupportPTViewVISIBLEViewGONE = viewModelDeviceFeatureSupportIsSupportPT ? View.VISIBLE : View.GONE;
                }
                if (viewModelDeviceP2PDevice != null) {
                    // read viewModel.device.P2PDevice.playState
                    viewModelDeviceP2PDevicePlayState = viewModelDeviceP2PDevice.getPlayState();
                }
                // The recording text stays null when the play state or its LiveData is missing,
                // and is passed on as-is.
                if ((dirtyFlags & 0x6002L) != 0) {
                    TwsMutableLiveData<String> viewModelDeviceP2PDevicePlayStateRecordingText = null;
                    if (viewModelDeviceP2PDevicePlayState != null) {
                        // read viewModel.device.P2PDevice.playState.recordingText
                        viewModelDeviceP2PDevicePlayStateRecordingText = viewModelDeviceP2PDevicePlayState.getRecordingText();
                    }
                    updateLiveDataRegistration(1, viewModelDeviceP2PDevicePlayStateRecordingText);
                    if (viewModelDeviceP2PDevicePlayStateRecordingText != null) {
                        // read viewModel.device.P2PDevice.playState.recordingText.value
                        viewModelDeviceP2PDevicePlayStateRecordingTextValue = viewModelDeviceP2PDevicePlayStateRecordingText.getValue();
                    }
                }
                // Recording true gives the record button a red tint and shows the tip. False or
                // absent gives a white tint and makes the tip INVISIBLE.
                if ((dirtyFlags & 0x6040L) != 0) {
                    TwsMutableLiveData<Boolean> viewModelDeviceP2PDevicePlayStateIsRecording = null;
                    if (viewModelDeviceP2PDevicePlayState != null) {
                        // read viewModel.device.P2PDevice.playState.isRecording
                        viewModelDeviceP2PDevicePlayStateIsRecording = viewModelDeviceP2PDevicePlayState.isRecording();
                    }
                    updateLiveDataRegistration(6, viewModelDeviceP2PDevicePlayStateIsRecording);
                    boolean viewModelDeviceP2PDevicePlayStateIsRecordingValue = ViewDataBinding.safeUnbox(viewModelDeviceP2PDevicePlayStateIsRecording != null ? viewModelDeviceP2PDevicePlayStateIsRecording.getValue() : null);
                    if (viewModelDeviceP2PDevicePlayStateIsRecordingValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    cltRecordBtnImgTintList = AppCompatResources.getColorStateList(getRoot().getContext(), viewModelDeviceP2PDevicePlayStateIsRecordingValue ? R.color.selector_tint_red : R.color.selector_tint_white);
                    viewModelDeviceP2PDevicePlayStateIsRecordingViewVISIBLEViewINVISIBLE = viewModelDeviceP2PDevicePlayStateIsRecordingValue ? View.VISIBLE : View.INVISIBLE;
                }
                // 0x6088 includes the talking bit 0x8, so a talking change re-reads listening as
                // well. This recomputed listening value is what the audio icon below combines with
                // talking.
                if ((dirtyFlags & 0x6088L) != 0) {
                    TwsMutableLiveData<Boolean> viewModelDeviceP2PDevicePlayStateIsListening = null;
                    if (viewModelDeviceP2PDevicePlayState != null) {
                        // read viewModel.device.P2PDevice.playState.isListening
                        viewModelDeviceP2PDevicePlayStateIsListening = viewModelDeviceP2PDevicePlayState.isListening();
                    }
                    updateLiveDataRegistration(7, viewModelDeviceP2PDevicePlayStateIsListening);
                    viewModelDeviceP2PDevicePlayStateIsListeningValue = ViewDataBinding.safeUnbox(viewModelDeviceP2PDevicePlayStateIsListening != null ? viewModelDeviceP2PDevicePlayStateIsListening.getValue() : null);
                    // the talking state is only read while listening
                    dirtyFlags |= viewModelDeviceP2PDevicePlayStateIsListeningValue ? 0x10000L : 0x8000L;
                    // The tint needs only the listening bit, so mask 0x6080 leaves out 0x8, and a
                    // talking change alone keeps the previous tint. Listening true gives the
                    // primary tint; false gives white.
                    if ((dirtyFlags & 0x6080L) != 0) {
                        dirtyFlags |= viewModelDeviceP2PDevicePlayStateIsListeningValue ? 0x1000000L : 0x800000L;
                    }
                    if ((dirtyFlags & 0x6080L) != 0) {
                        cltBtnSoundImgTintList = AppCompatResources.getColorStateList(getRoot().getContext(), viewModelDeviceP2PDevicePlayStateIsListeningValue ? R.color.selector_tint_primary : R.color.selector_tint_white);
                    }
                }
            }
            // hasSecondStream is kept as a boxed Boolean and handed unchanged, possibly as null,
            // to monitor2's device binding.
            if ((dirtyFlags & 0x7004L) != 0) {
                TwsMutableLiveData<Boolean> viewModelHasSecondStreamLiveData = null;
                if (viewModel != null) {
                    // read viewModel.hasSecondStreamLiveData
                    viewModelHasSecondStreamLiveData = viewModel.getHasSecondStreamLiveData();
                }
                updateLiveDataRegistration(2, viewModelHasSecondStreamLiveData);
                if (viewModelHasSecondStreamLiveData != null) {
                    // read viewModel.hasSecondStreamLiveData.value
                    viewModelHasSecondStreamLiveDataValue = viewModelHasSecondStreamLiveData.getValue();
                }
            }
            // Show-second-stream true gives an orange picture-in-picture tint and makes monitor2
            // VISIBLE. False or absent gives a white tint and makes monitor2 INVISIBLE.
            if ((dirtyFlags & 0x6400L) != 0) {
                TwsMutableLiveData<Boolean> viewModelShowSecondStreamLiveData = null;
                if (viewModel != null) {
                    // read viewModel.showSecondStreamLiveData
                    viewModelShowSecondStreamLiveData = viewModel.getShowSecondStreamLiveData();
                }
                updateLiveDataRegistration(10, viewModelShowSecondStreamLiveData);
                boolean viewModelShowSecondStreamLiveDataValue = ViewDataBinding.safeUnbox(viewModelShowSecondStreamLiveData != null ? viewModelShowSecondStreamLiveData.getValue() : null);
                if (viewModelShowSecondStreamLiveDataValue) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                cltPicInPicBtnImgTintList = AppCompatResources.getColorStateList(getRoot().getContext(), viewModelShowSecondStreamLiveDataValue ? R.color.selector_tint_orange : R.color.selector_tint_white);
                viewModelShowSecondStreamLiveDataViewVISIBLEViewINVISIBLE = viewModelShowSecondStreamLiveDataValue ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Defaults to false, so when listening is false or the group is skipped, audioOpen below
        // is false without reading talking at all.
        boolean viewModelDeviceP2PDevicePlayStateIsNotTalking = false;
        // 0x10000 is set above only when the listening block ran and listening was true. Only then
        // is slot 3 re-registered on the isTalking LiveData.
        if ((dirtyFlags & 0x10000L) != 0) {
            TwsMutableLiveData<Boolean> viewModelDeviceP2PDevicePlayStateIsTalking = null;
            if (viewModelDeviceP2PDevicePlayState != null) {
                // read viewModel.device.P2PDevice.playState.isTalking
                viewModelDeviceP2PDevicePlayStateIsTalking = viewModelDeviceP2PDevicePlayState.isTalking();
            }
            updateLiveDataRegistration(3, viewModelDeviceP2PDevicePlayStateIsTalking);
            viewModelDeviceP2PDevicePlayStateIsNotTalking = !ViewDataBinding.safeUnbox(viewModelDeviceP2PDevicePlayStateIsTalking != null ? viewModelDeviceP2PDevicePlayStateIsTalking.getValue() : null);
        }
        Drawable audioIconDrawableRoomAudioOpenAudioIconDrawableRoomAudioClose = null;
        if ((dirtyFlags & 0x6088L) != 0) {
            // the audio icon is open only while listening and not talking
            boolean audioOpen = viewModelDeviceP2PDevicePlayStateIsListeningValue && viewModelDeviceP2PDevicePlayStateIsNotTalking;
            dirtyFlags |= audioOpen ? 0x40000000L : 0x20000000L;
            // Listening true with talking false gives room_audio_open. Listening true with talking
            // true gives room_audio_close. Listening false gives room_audio_close whatever talking
            // is.
            audioIconDrawableRoomAudioOpenAudioIconDrawableRoomAudioClose = AppCompatResources.getDrawable(getRoot().getContext(), audioOpen ? R.drawable.room_audio_open : R.drawable.room_audio_close);
        }
        // batch finished
        if ((dirtyFlags & 0x5000L) != 0) {
            // Writes the presenter-derived listeners: the exit click, one PTZ touch listener
            // shared by all four arrows, and the talk touch listener on the talk button.
            btnExit.setOnClickListener(pageClickPresenterClickExitFullScreenAndroidViewViewOnClickListener);
            LayoutBinding.setOnTouchListener(imgArrowDown, pageClickPresenterOnPtzTouchListener);
            LayoutBinding.setOnTouchListener(imgArrowLeft, pageClickPresenterOnPtzTouchListener);
            LayoutBinding.setOnTouchListener(imgArrowRight, pageClickPresenterOnPtzTouchListener);
            LayoutBinding.setOnTouchListener(imgArrowUp, pageClickPresenterOnPtzTouchListener);
            mboundView10.setOnTouchListener(pageClickPresenterOnTalkTouchListener);
            // monitor gets the page's device with a fixed true. This depends on page only, so it
            // sits in the 0x5000 group, unlike monitor2's call further down.
            LayoutBinding.setMonitorDevice(monitor, pageP2PDevice, true, page);
        }
        // Fixed resources with no variable behind them, applied only on a full pass: gray arrow
        // tints, plus icon, title, tint and click callback for the included buttons. The sound
        // button's icon and tint, and the record and picture-in-picture tints, are left out here
        // because later blocks set them from state.
        if ((dirtyFlags & 0x4000L) != 0) {
            LayoutBinding.setImageTintList(imgArrowDown, AppCompatResources.getColorStateList(imgArrowDown.getContext(), R.color.selector_tint_gray8c));
            LayoutBinding.setImageTintList(imgArrowLeft, AppCompatResources.getColorStateList(imgArrowLeft.getContext(), R.color.selector_tint_gray8c));
            LayoutBinding.setImageTintList(imgArrowRight, AppCompatResources.getColorStateList(imgArrowRight.getContext(), R.color.selector_tint_gray8c));
            LayoutBinding.setImageTintList(imgArrowUp, AppCompatResources.getColorStateList(imgArrowUp.getContext(), R.color.selector_tint_gray8c));
            mboundView10.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.room_voice));
            // The talk button carries the click stub for source id 1 here and, from the 0x5000
            // block, a touch listener as well.
            mboundView10.setOnClickListener(mCallback14);
            mboundView10.setTintColor(AppCompatResources.getColorStateList(getRoot().getContext(), R.color.selector_tint_white_green));
            mboundView10.setTitle(getRoot().getResources().getString(R.string.talk));
            mboundView11.setOnClickListener(mCallback15);
            mboundView11.setTitle(getRoot().getResources().getString(R.string.sound));
            mboundView12.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.room_video_pre));
            mboundView12.setOnClickListener(mCallback16);
            mboundView12.setTitle(getRoot().getResources().getString(R.string.record));
            mboundView13.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.room_photo));
            mboundView13.setOnClickListener(mCallback17);
            mboundView13.setTintColor(AppCompatResources.getColorStateList(getRoot().getContext(), R.color.selector_tint_white));
            mboundView13.setTitle(getRoot().getResources().getString(R.string.snapshot));
            mboundView14.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.pic_in_pic));
            mboundView14.setOnClickListener(mCallback18);
            mboundView14.setTitle(getRoot().getResources().getString(R.string.pic_in_pic));
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            layLiveToolsBottom.setVisibility(pageShowToolbarLiveDataViewVISIBLEViewINVISIBLE);
            layLiveToolsTop.setVisibility(pageShowToolbarLiveDataViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // INVISIBLE rather than GONE keeps the tip's space while not recording.
            llRecordingTip.setVisibility(viewModelDeviceP2PDevicePlayStateIsRecordingViewVISIBLEViewINVISIBLE);
            mboundView12.setTintColor(cltRecordBtnImgTintList);
        }
        if ((dirtyFlags & 0x6088L) != 0) {
            // The icon and the tint use different masks: the icon follows listening and talking
            // (0x6088), the tint follows listening only (0x6080).
            mboundView11.setIcon(audioIconDrawableRoomAudioOpenAudioIconDrawableRoomAudioClose);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            mboundView11.setTintColor(cltBtnSoundImgTintList);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            mboundView14.setTintColor(cltPicInPicBtnImgTintList);
            monitor2.setVisibility(viewModelShowSecondStreamLiveDataViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // Index 0 sizes both the main monitor's screen and its wrapper to the same width, or 0
            // if the LiveData or the entry is missing.
            LayoutBinding.setMonitorScreenWidth(monitor, pageVideoContainerLandscapeWidthLiveData0);
            LayoutBinding.setLayoutWidth(rlVideoWrapper, pageVideoContainerLandscapeWidthLiveData0);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            LayoutBinding.setMonitorScreenHeight(monitor, pageVideoContainerLandscapeHeightLiveData0);
            LayoutBinding.setLayoutHeight(rlVideoWrapper, pageVideoContainerLandscapeHeightLiveData0);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // monitor2 has no wrapper, so its own layout size and its monitor screen size both
            // come from index 1.
            LayoutBinding.setLayoutWidth(monitor2, pageVideoContainerLandscapeWidthLiveData1);
            LayoutBinding.setMonitorScreenWidth(monitor2, pageVideoContainerLandscapeWidthLiveData1);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            LayoutBinding.setLayoutHeight(monitor2, pageVideoContainerLandscapeHeightLiveData1);
            LayoutBinding.setMonitorScreenHeight(monitor2, pageVideoContainerLandscapeHeightLiveData1);
        }
        if ((dirtyFlags & 0x7004L) != 0) {
            // Runs when the page, the view model, has-second-stream or a full pass changes. It
            // passes the page's device, not the view model's.
            LayoutBinding.setMonitorDevice(monitor2, pageP2PDevice, viewModelHasSecondStreamLiveDataValue, page);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(txtRecordingTipTime, viewModelDeviceP2PDevicePlayStateRecordingTextValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            videoProgressBar.setVisibility(pageFrameOKLiveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // viewArrow becomes GONE, not INVISIBLE, when the device lacks PT support.
            viewArrow.setVisibility(viewModelDeviceFeatureSupportIsSupportPTViewVISIBLEViewGONE);
        }
        // Included bindings are executed last, after this pass has set their icons, titles, tints
        // and listeners.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mPage at click time, not at bind time, so a click follows the current
        // page; a null page or presenter turns it into a no-op. Ids map as: 1 talk to clickEmpty,
        // 2 sound to clickListen, 3 record to clickRecord, 4 snapshot to clickSnapshot, 5
        // picture-in-picture to clickPicInPic.
        boolean pageJavaLangObjectNull;
        com.dalsalix.view.activity.play.LiveViewClickPresenter pageClickPresenter;
        com.dalsalix.view.activity.play.LiveViewActivity page;
        switch(sourceId) {
            // A click on the talk button reaches clickEmpty; that button's other input is the talk
            // touch listener set in executeBindings.
            case 1: {
                // localize variables for thread safety
                page = mPage;
                pageClickPresenter = null;
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    pageClickPresenter = page.getClickPresenter();
                }


                if (pageJavaLangObjectNull) {

                    if (pageClickPresenter != null) {
                        // page.clickPresenter::clickEmpty
                        pageClickPresenter.clickEmpty(callbackArg_0);
                    }
                }
                break;
            }
            // Click on the sound button.
            case 2: {
                // localize variables for thread safety
                page = mPage;
                pageClickPresenter = null;
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    pageClickPresenter = page.getClickPresenter();
                }


                if (pageJavaLangObjectNull) {

                    if (pageClickPresenter != null) {
                        // page.clickPresenter::clickListen
                        pageClickPresenter.clickListen(callbackArg_0);
                    }
                }
                break;
            }
            // Click on the record button.
            case 3: {
                // localize variables for thread safety
                page = mPage;
                pageClickPresenter = null;
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    pageClickPresenter = page.getClickPresenter();
                }


                if (pageJavaLangObjectNull) {

                    if (pageClickPresenter != null) {
                        // page.clickPresenter::clickRecord
                        pageClickPresenter.clickRecord(callbackArg_0);
                    }
                }
                break;
            }
            // Click on the snapshot button.
            case 4: {
                // localize variables for thread safety
                page = mPage;
                pageClickPresenter = null;
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    pageClickPresenter = page.getClickPresenter();
                }


                if (pageJavaLangObjectNull) {

                    if (pageClickPresenter != null) {
                        // page.clickPresenter::clickSnapshot
                        pageClickPresenter.clickSnapshot(callbackArg_0);
                    }
                }
                break;
            }
            // Click on the picture-in-picture button.
            case 5: {
                // localize variables for thread safety
                page = mPage;
                pageClickPresenter = null;
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    pageClickPresenter = page.getClickPresenter();
                }


                if (pageJavaLangObjectNull) {

                    if (pageClickPresenter != null) {
                        // page.clickPresenter::clickPicInPic
                        pageClickPresenter.clickPicInPic(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The presenter the exit click forwards to; setValue replaces it on each rebind.
         */
        private com.dalsalix.view.activity.play.LiveViewClickPresenter value;
        /**
         * Returns this for a non-null presenter and null otherwise, so the caller attaches no
         * listener when there is no presenter.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.play.LiveViewClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having received a non-null presenter, which executeBindings
            // checks before attaching this listener.
            this.value.clickExitFullScreen(arg0); 
        }
    }
}
