/*
 * Binds a light-setting screen to a LightSettingActivity, which receives the clicks, and a
 * LightSettingViewModel, whose LiveData holds the state, and also drives an included navigation
 * header binding. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits and clears them, reads only the
 * view-model values whose bits are set, re-registers observation on each LiveData it reads, and
 * then pushes the results into the views. The two seek bars also write their stop progress back
 * into the view model through inverse listeners. Bit 0x1000 is part of every mask that
 * executeBindings tests, so invalidateAll makes every section run.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.activity.setting.LightSettingActivity;
import com.dalsalix.view.bean.listItem.SliderListItem;
import com.dalsalix.viewmodel.activity.setting.LightSettingViewModel;
import com.dalsalix.widget.progress.CustomSeekBar;

/**
 * The unchecked casts in onFieldChange turn an Object into TwsMutableLiveData<Boolean> or
 * TwsMutableLiveData<Integer>. Each cast is only correct because every local field id is
 * registered with a LiveData of that same element type.
 */
@SuppressWarnings("unchecked")
public class ActivityBindLightSettingBindingImpl extends ActivityBindLightSettingBinding  {

    /**
     * Sets up twelve binding slots (0 to 11). The root view in slot 0 includes the navigation
     * header layout, and its binding lands in slot 11, which is why the constructor casts
     * bindings[11] to IncludeNavigationHeaderBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {11},
            new int[] {R.layout.include_navigation_header});
        // No view is found by id alone, so every bound view in this class is reached through the
        // binding tag that mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This seek bar is bound to viewModel.openLightSens. Max, progress and stop progress flow into
     * it, and stop progress flows back out through mboundView1stopProgressAttrChanged.
     */
    @NonNull
    private final CustomSeekBar mboundView1;
    /**
     * Infrared toggle. Its checked state comes from viewModel.infraredLight, it is enabled only
     * while that LiveData holds a non-null value, and its clicks go to page.doClickInfraredLight.
     */
    @NonNull
    private final ToggleButton mboundView10;
    /**
     * This seek bar is bound to viewModel.closeLightSens in the same way as mboundView1, using its
     * own inverse listener and its own flags 0x8, 0x10 and 0x200.
     */
    @NonNull
    private final CustomSeekBar mboundView2;
    /**
     * Clickable row whose only binding is the listener that calls page.doClickSmartMode.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Selected only when lightMode unboxes to 2.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Clickable row whose only binding is the listener that calls page.doClickColorMode.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Clickable row whose only binding is the listener that calls page.doClickGrayMode.
     */
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Selected when lightMode unboxes to 0. This includes a null lightMode value, because
     * safeUnbox turns null into 0.
     */
    @NonNull
    private final ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mPageDoClickColorModeAndroidViewViewOnClickListener;
    /**
     * Each click-listener field starts null and is created the first time executeBindings sees a
     * non-null page. Later rebinds reuse the same object and only swap the page it points to.
     */
    private OnClickListenerImpl1 mPageDoClickWhiteLightAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageDoClickGrayModeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageDoClickSmartModeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageDoClickInfraredLightAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1stopProgressAttrChanged = new InverseBindingListener() {
        // Runs when the seek bar reports a new stop progress. It reads the value with
        // LayoutBinding.getStopProcess and stores it in viewModel.openLightSens.stopProgress.
        @Override
        public void onChange() {
            // Inverse of viewModel.openLightSens.stopProgress
            //         is viewModel.openLightSens.getStopProgress().setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = LayoutBinding.getStopProcess(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.openLightSens != null
            boolean viewModelOpenLightSensJavaLangObjectNull = false;
            // viewModel.openLightSens.stopProgress != null
            boolean viewModelOpenLightSensStopProgressJavaLangObjectNull = false;
            // viewModel
            LightSettingViewModel viewModel = mViewModel;
            // viewModel.openLightSens.stopProgress
            TwsMutableLiveData<Integer> viewModelOpenLightSensStopProgress = null;
            // viewModel.openLightSens
            SliderListItem viewModelOpenLightSens = null;
            // viewModel.openLightSens.getStopProgress().setValue((java.lang.Integer) callbackArg_0)
            Integer viewModelOpenLightSensStopProgressGetValueCallbackArg_0 = null;



            // Each level is null-checked before the next getter is called. If viewModel,
            // openLightSens or stopProgress is missing, the drag value is dropped without an
            // exception.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOpenLightSens = viewModel.getOpenLightSens();

                viewModelOpenLightSensJavaLangObjectNull = (viewModelOpenLightSens) != (null);
                if (viewModelOpenLightSensJavaLangObjectNull) {




                    viewModelOpenLightSensStopProgress = viewModelOpenLightSens.getStopProgress();

                    viewModelOpenLightSensStopProgressJavaLangObjectNull = (viewModelOpenLightSensStopProgress) != (null);
                    if (viewModelOpenLightSensStopProgressJavaLangObjectNull) {


                        // The int is boxed before the write; a stop progress of 35, for example,
                        // is stored as Integer 35. While that LiveData is observed under local id
                        // 5, this write sets flag 0x20, and the next pass sends 35 back to the
                        // seek bar through setStopProgress.
                        viewModelOpenLightSensStopProgressGetValueCallbackArg_0 = ((Integer)(callbackArg_0));

                        viewModelOpenLightSensStopProgress.setValue(viewModelOpenLightSensStopProgressGetValueCallbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener mboundView2stopProgressAttrChanged = new InverseBindingListener() {
        // Mirror of the listener above, but for mboundView2. It writes into
        // viewModel.closeLightSens.stopProgress, which is observed under local id 3 and maps to
        // flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.closeLightSens.stopProgress
            //         is viewModel.closeLightSens.getStopProgress().setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = LayoutBinding.getStopProcess(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.closeLightSens != null
            boolean viewModelCloseLightSensJavaLangObjectNull = false;
            // viewModel.closeLightSens.stopProgress != null
            boolean viewModelCloseLightSensStopProgressJavaLangObjectNull = false;
            // viewModel.closeLightSens.stopProgress
            TwsMutableLiveData<Integer> viewModelCloseLightSensStopProgress = null;
            // viewModel.closeLightSens.getStopProgress().setValue((java.lang.Integer) callbackArg_0)
            Integer viewModelCloseLightSensStopProgressGetValueCallbackArg_0 = null;
            // viewModel
            LightSettingViewModel viewModel = mViewModel;
            // viewModel.closeLightSens
            SliderListItem viewModelCloseLightSens = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // closeLightSens is fetched fresh on each change rather than cached, so a view
                // model that replaces its slider item is written to correctly.
                viewModelCloseLightSens = viewModel.getCloseLightSens();

                viewModelCloseLightSensJavaLangObjectNull = (viewModelCloseLightSens) != (null);
                if (viewModelCloseLightSensJavaLangObjectNull) {




                    viewModelCloseLightSensStopProgress = viewModelCloseLightSens.getStopProgress();

                    viewModelCloseLightSensStopProgressJavaLangObjectNull = (viewModelCloseLightSensStopProgress) != (null);
                    if (viewModelCloseLightSensStopProgressJavaLangObjectNull) {


                        viewModelCloseLightSensStopProgressGetValueCallbackArg_0 = ((Integer)(callbackArg_0));

                        viewModelCloseLightSensStopProgress.setValue(viewModelCloseLightSensStopProgressGetValueCallbackArg_0);
                    }
                }
            }
        }
    };

    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-slot array from the views' binding tags and
     * the included header. The private constructor then takes that array.
     */
    public ActivityBindLightSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBindLightSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local field ids (0 to 9) shared by
        // updateLiveDataRegistration and onFieldChange. Slot 6 becomes the base-class field
        // imgGroupCheck and slot 7 becomes tbValue.
        super(bindingComponent, root, 10
            , (IncludeNavigationHeaderBinding) bindings[11]
            , (ImageView) bindings[6]
            , (ToggleButton) bindings[7]
            );
        // Makes this binding the container of the header binding, so the header's rebind requests
        // go through this binding's cycle.
        setContainedBinding(this.header);
        // Clearing each tag removes the markers mapBindings relied on, which leaves the views'
        // tags free for other uses.
        this.imgGroupCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomSeekBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ToggleButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (CustomSeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tbValue.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L with every bit set. invalidateAll replaces that with the
        // single bit 0x1000 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Nothing is lost by dropping the other pending bits,
        // because 0x1000 is in every mask that executeBindings tests, so every section still runs.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The header keeps its own dirty state, so it has to be invalidated on its own.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the header bit 0x40. If no bit is set, the
            // header's own pending state decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic setter keyed by BR ids. It returns true for page and viewModel and false for any
        // other id, which tells the caller this layout has no such variable. A non-null value of
        // the wrong type throws ClassCastException, while null is accepted and clears the
        // variable.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((LightSettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LightSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable LightSettingActivity Page) {
        // Flag 0x400 is covered by mask 0x1400, so the next pass rebuilds the click listeners and
        // hands the page to the header.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LightSettingViewModel ViewModel) {
        // Every view-model section's mask includes 0x800 (for example 0x1801 for whiteLight and
        // 0x1a18 for closeLightSens), so a new view model makes every LiveData be read again and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the header keeps its LiveData observation on the same
        // lifecycle. Registered LiveData only report changes while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration, and each id maps to
        // the flag bit with the same index. For example, id 4 (closeLightSens.progress) maps to
        // 0x10. An unknown id returns false, and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWhiteLight((TwsMutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLightMode((TwsMutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelInfraredLight((TwsMutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCloseLightSensStopProgress((TwsMutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCloseLightSensProgress((TwsMutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelOpenLightSensStopProgress((TwsMutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeHeader((IncludeNavigationHeaderBinding) object, fieldId);
            case 7 :
                return onChangeViewModelOpenLightSensMaxValue((TwsMutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelOpenLightSensProgress((TwsMutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCloseLightSensMaxValue((TwsMutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWhiteLight(TwsMutableLiveData<Boolean> ViewModelWhiteLight, int fieldId) {
        // A LiveData change arrives as BR._all. Only that case sets bit 0x1 and returns true,
        // which makes the base class schedule a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the three selected states that come from lightMode.
     */
    private boolean onChangeViewModelLightMode(TwsMutableLiveData<Integer> ViewModelLightMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the checked state and the enabled state of mboundView10.
     */
    private boolean onChangeViewModelInfraredLight(TwsMutableLiveData<Boolean> ViewModelInfraredLight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass send closeLightSens.stopProgress to mboundView2.
     */
    private boolean onChangeViewModelCloseLightSensStopProgress(TwsMutableLiveData<Integer> ViewModelCloseLightSensStopProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass hand the closeLightSens.progress LiveData to
     * LayoutBinding.setProgress2.
     */
    private boolean onChangeViewModelCloseLightSensProgress(TwsMutableLiveData<Integer> ViewModelCloseLightSensProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also gets set by this binding's own writes from mboundView1stopProgressAttrChanged.
     */
    private boolean onChangeViewModelOpenLightSensStopProgress(TwsMutableLiveData<Integer> ViewModelOpenLightSensStopProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The header bit 0x40 is not in any mask that executeBindings tests. The header's views are
     * refreshed by executeBindingsOn(header) at the end of each pass.
     */
    private boolean onChangeHeader(IncludeNavigationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass call setMax on mboundView1.
     */
    private boolean onChangeViewModelOpenLightSensMaxValue(TwsMutableLiveData<Integer> ViewModelOpenLightSensMaxValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass re-register and rebind the progress LiveData of openLightSens.
     */
    private boolean onChangeViewModelOpenLightSensProgress(TwsMutableLiveData<Integer> ViewModelOpenLightSensProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 makes the next pass call setMax on mboundView2.
     */
    private boolean onChangeViewModelCloseLightSensMaxValue(TwsMutableLiveData<Integer> ViewModelCloseLightSensMaxValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // page
        LightSettingActivity page = mPage;
        // viewModel
        LightSettingViewModel viewModel = mViewModel;
        // page::doClickColorMode
        OnClickListenerImpl pageDoClickColorModeAndroidViewViewOnClickListener = null;
        // page::doClickWhiteLight
        OnClickListenerImpl1 pageDoClickWhiteLightAndroidViewViewOnClickListener = null;
        // page::doClickSmartMode
        OnClickListenerImpl2 pageDoClickSmartModeAndroidViewViewOnClickListener = null;
        // page::doClickInfraredLight
        OnClickListenerImpl3 pageDoClickInfraredLightAndroidViewViewOnClickListener = null;
        // page::doClickGrayMode
        OnClickListenerImpl4 pageDoClickGrayModeAndroidViewViewOnClickListener = null;
        // viewModel.whiteLight
        TwsMutableLiveData<Boolean> viewModelWhiteLight = null;
        // viewModel.whiteLight.getValue()
        Boolean viewModelWhiteLightGetValue = null;
        // viewModel.whiteLight.getValue() != null
        boolean viewModelWhiteLightJavaLangObjectNull = false;
        // safeUnbox(viewModel.whiteLight.getValue())
        boolean viewModelWhiteLightGetValueUnboxed = false;
        // viewModel.lightMode
        TwsMutableLiveData<Integer> viewModelLightMode = null;
        // viewModel.lightMode.getValue()
        Integer viewModelLightModeGetValue = null;
        // safeUnbox(viewModel.lightMode.getValue())
        int lightModeSafeUnboxViewModelLightModeGetValue = 0;
        // viewModel.lightMode == 2
        boolean viewModelLightModeInt2 = false;
        // viewModel.lightMode == 1
        boolean viewModelLightModeInt1 = false;
        // viewModel.lightMode == 0
        boolean viewModelLightModeInt0 = false;
        // viewModel.infraredLight
        TwsMutableLiveData<Boolean> viewModelInfraredLight = null;
        // viewModel.infraredLight.getValue()
        Boolean viewModelInfraredLightGetValue = null;
        // viewModel.infraredLight.getValue() != null
        boolean viewModelInfraredLightJavaLangObjectNull = false;
        // safeUnbox(viewModel.infraredLight.getValue())
        boolean viewModelInfraredLightGetValueUnboxed = false;
        // viewModel.openLightSens
        SliderListItem viewModelOpenLightSens = null;
        // viewModel.openLightSens.stopProgress
        TwsMutableLiveData<Integer> viewModelOpenLightSensStopProgress = null;
        // safeUnbox(viewModel.openLightSens.stopProgress.getValue())
        int viewModelOpenLightSensStopProgressGetValue = 0;
        // viewModel.openLightSens.maxValue
        TwsMutableLiveData<Integer> viewModelOpenLightSensMaxValue = null;
        // safeUnbox(viewModel.openLightSens.maxValue.getValue())
        int viewModelOpenLightSensMaxValueGetValue = 0;
        // viewModel.openLightSens.progress
        TwsMutableLiveData<Integer> viewModelOpenLightSensProgress = null;
        // viewModel.openLightSens.progress.getValue()
        Integer viewModelOpenLightSensProgressGetValue = null;
        // viewModel.closeLightSens
        SliderListItem viewModelCloseLightSens = null;
        // viewModel.closeLightSens.stopProgress
        TwsMutableLiveData<Integer> viewModelCloseLightSensStopProgress = null;
        // safeUnbox(viewModel.closeLightSens.stopProgress.getValue())
        int viewModelCloseLightSensStopProgressGetValue = 0;
        // viewModel.closeLightSens.progress
        TwsMutableLiveData<Integer> viewModelCloseLightSensProgress = null;
        // viewModel.closeLightSens.progress.getValue()
        Integer viewModelCloseLightSensProgressGetValue = null;
        // viewModel.closeLightSens.maxValue
        TwsMutableLiveData<Integer> viewModelCloseLightSensMaxValue = null;
        // safeUnbox(viewModel.closeLightSens.maxValue.getValue())
        int viewModelCloseLightSensMaxValueGetValue = 0;

        // Mask 0x1400 means the page (0x400) changed or a full refresh (0x1000) is pending.
        if ((dirtyFlags & 0x1400L) != 0) {

                // With a null page every listener local stays null, so the apply phase below
                // removes the click listeners from the views.
                if (page != null) {
                    // read page::doClickColorMode
                    pageDoClickColorModeAndroidViewViewOnClickListener = ((this.mPageDoClickColorModeAndroidViewViewOnClickListener == null) ? (this.mPageDoClickColorModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mPageDoClickColorModeAndroidViewViewOnClickListener).setValue(page);
                    // read page::doClickWhiteLight
                    pageDoClickWhiteLightAndroidViewViewOnClickListener = ((this.mPageDoClickWhiteLightAndroidViewViewOnClickListener == null) ? (this.mPageDoClickWhiteLightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mPageDoClickWhiteLightAndroidViewViewOnClickListener).setValue(page);
                    // read page::doClickSmartMode
                    pageDoClickSmartModeAndroidViewViewOnClickListener = ((this.mPageDoClickSmartModeAndroidViewViewOnClickListener == null) ? (this.mPageDoClickSmartModeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mPageDoClickSmartModeAndroidViewViewOnClickListener).setValue(page);
                    // read page::doClickInfraredLight
                    pageDoClickInfraredLightAndroidViewViewOnClickListener = ((this.mPageDoClickInfraredLightAndroidViewViewOnClickListener == null) ? (this.mPageDoClickInfraredLightAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mPageDoClickInfraredLightAndroidViewViewOnClickListener).setValue(page);
                    // read page::doClickGrayMode
                    pageDoClickGrayModeAndroidViewViewOnClickListener = ((this.mPageDoClickGrayModeAndroidViewViewOnClickListener == null) ? (this.mPageDoClickGrayModeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : this.mPageDoClickGrayModeAndroidViewViewOnClickListener).setValue(page);
                }
        }
        // Mask 0x1bbf covers bits 0 to 5 and 7 to 9, plus viewModel (0x800) and full refresh. The
        // only bits it leaves out are header (0x40) and page (0x400).
        if ((dirtyFlags & 0x1bbfL) != 0) {


            // Mask 0x1801 means whiteLight changed, a new view model was set, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whiteLight
                        viewModelWhiteLight = viewModel.getWhiteLight();
                    }
                    // Re-registers local id 0 on whichever LiveData is current and drops any older
                    // one. With a null view model this passes null, which stops the observation.
                    updateLiveDataRegistration(0, viewModelWhiteLight);


                    if (viewModelWhiteLight != null) {
                        // read viewModel.whiteLight.getValue()
                        viewModelWhiteLightGetValue = viewModelWhiteLight.getValue();
                    }

                    // For example, a null value leaves tbValue unchecked and disabled,
                    // Boolean.FALSE leaves it unchecked and enabled, and Boolean.TRUE makes it
                    // checked and enabled.
                    viewModelWhiteLightJavaLangObjectNull = (viewModelWhiteLightGetValue) != (null);
                    viewModelWhiteLightGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelWhiteLightGetValue);
                }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lightMode
                        viewModelLightMode = viewModel.getLightMode();
                    }
                    updateLiveDataRegistration(1, viewModelLightMode);


                    if (viewModelLightMode != null) {
                        // read viewModel.lightMode.getValue()
                        viewModelLightModeGetValue = viewModelLightMode.getValue();
                    }


                    // read lightModeSafeUnboxViewModelLightModeGetValue
                    lightModeSafeUnboxViewModelLightModeGetValue = ViewDataBinding.safeUnbox(viewModelLightModeGetValue);

                    // For example, lightMode 1 selects only imgGroupCheck, 2 selects only
                    // mboundView4, and 0 or null selects only mboundView9. A value such as 5
                    // selects none of them.
                    viewModelLightModeInt2 = (lightModeSafeUnboxViewModelLightModeGetValue) == (2);
                    viewModelLightModeInt1 = (lightModeSafeUnboxViewModelLightModeGetValue) == (1);
                    viewModelLightModeInt0 = (lightModeSafeUnboxViewModelLightModeGetValue) == (0);
                }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infraredLight
                        viewModelInfraredLight = viewModel.getInfraredLight();
                    }
                    // Registers local id 2, which onFieldChange maps to bit 0x4.
                    updateLiveDataRegistration(2, viewModelInfraredLight);


                    if (viewModelInfraredLight != null) {
                        // read viewModel.infraredLight.getValue()
                        viewModelInfraredLightGetValue = viewModelInfraredLight.getValue();
                    }

                    // The same rule as whiteLight applies: a null value disables mboundView10 and
                    // a non-null value enables it.
                    viewModelInfraredLightJavaLangObjectNull = (viewModelInfraredLightGetValue) != (null);
                    viewModelInfraredLightGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelInfraredLightGetValue);
                }
            // Mask 0x19a0 covers openLightSens stopProgress (0x20), maxValue (0x80) and progress
            // (0x100), plus viewModel and full refresh. openLightSens is read once here and shared
            // by the three inner checks.
            if ((dirtyFlags & 0x19a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.openLightSens
                        viewModelOpenLightSens = viewModel.getOpenLightSens();
                    }


                    // A missing LiveData or a null value unboxes to 0, so the seek bar then gets a
                    // stop progress of 0.
                    if ((dirtyFlags & 0x1820L) != 0) {

                        if (viewModelOpenLightSens != null) {
                            // read viewModel.openLightSens.stopProgress
                            viewModelOpenLightSensStopProgress = viewModelOpenLightSens.getStopProgress();
                        }
                        updateLiveDataRegistration(5, viewModelOpenLightSensStopProgress);


                        // read viewModel.openLightSens.stopProgress.getValue()
                        viewModelOpenLightSensStopProgressGetValue = ViewDataBinding.safeUnbox(viewModelOpenLightSensStopProgress != null ? viewModelOpenLightSensStopProgress.getValue() : null);
                    }
                    // A null maxValue likewise gives a max of 0.
                    if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModelOpenLightSens != null) {
                            // read viewModel.openLightSens.maxValue
                            viewModelOpenLightSensMaxValue = viewModelOpenLightSens.getMaxValue();
                        }
                        updateLiveDataRegistration(7, viewModelOpenLightSensMaxValue);


                        // read viewModel.openLightSens.maxValue.getValue()
                        viewModelOpenLightSensMaxValueGetValue = ViewDataBinding.safeUnbox(viewModelOpenLightSensMaxValue != null ? viewModelOpenLightSensMaxValue.getValue() : null);
                    }
                    // The progress LiveData object itself is what gets passed to
                    // LayoutBinding.setProgress2 further down.
                    if ((dirtyFlags & 0x1900L) != 0) {

                        if (viewModelOpenLightSens != null) {
                            // read viewModel.openLightSens.progress
                            viewModelOpenLightSensProgress = viewModelOpenLightSens.getProgress();
                        }
                        updateLiveDataRegistration(8, viewModelOpenLightSensProgress);


                        if (viewModelOpenLightSensProgress != null) {
                            // read viewModel.openLightSens.progress.getValue()
                            viewModelOpenLightSensProgressGetValue = viewModelOpenLightSensProgress.getValue();
                        }
                    }
            }
            // Mask 0x1a18 covers closeLightSens stopProgress (0x8), progress (0x10) and maxValue
            // (0x200), plus viewModel and full refresh.
            if ((dirtyFlags & 0x1a18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.closeLightSens
                        viewModelCloseLightSens = viewModel.getCloseLightSens();
                    }


                    // Registers local id 3, which is the same LiveData that
                    // mboundView2stopProgressAttrChanged writes to.
                    if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewModelCloseLightSens != null) {
                            // read viewModel.closeLightSens.stopProgress
                            viewModelCloseLightSensStopProgress = viewModelCloseLightSens.getStopProgress();
                        }
                        updateLiveDataRegistration(3, viewModelCloseLightSensStopProgress);


                        // read viewModel.closeLightSens.stopProgress.getValue()
                        viewModelCloseLightSensStopProgressGetValue = ViewDataBinding.safeUnbox(viewModelCloseLightSensStopProgress != null ? viewModelCloseLightSensStopProgress.getValue() : null);
                    }
                    // Registers local id 4, which maps to bit 0x10.
                    if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModelCloseLightSens != null) {
                            // read viewModel.closeLightSens.progress
                            viewModelCloseLightSensProgress = viewModelCloseLightSens.getProgress();
                        }
                        updateLiveDataRegistration(4, viewModelCloseLightSensProgress);


                        if (viewModelCloseLightSensProgress != null) {
                            // read viewModel.closeLightSens.progress.getValue()
                            viewModelCloseLightSensProgressGetValue = viewModelCloseLightSensProgress.getValue();
                        }
                    }
                    // Registers local id 9, which maps to bit 0x200. As with openLightSens, a null
                    // maxValue gives a max of 0.
                    if ((dirtyFlags & 0x1a00L) != 0) {

                        if (viewModelCloseLightSens != null) {
                            // read viewModel.closeLightSens.maxValue
                            viewModelCloseLightSensMaxValue = viewModelCloseLightSens.getMaxValue();
                        }
                        updateLiveDataRegistration(9, viewModelCloseLightSensMaxValue);


                        // read viewModel.closeLightSens.maxValue.getValue()
                        viewModelCloseLightSensMaxValueGetValue = ViewDataBinding.safeUnbox(viewModelCloseLightSensMaxValue != null ? viewModelCloseLightSensMaxValue.getValue() : null);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1400L) != 0) {

            // The header receives the same page as this layout whenever the page changes or a full
            // refresh runs.
            this.header.setPage(page);
            this.mboundView10.setOnClickListener(pageDoClickInfraredLightAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(pageDoClickSmartModeAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(pageDoClickColorModeAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(pageDoClickGrayModeAndroidViewViewOnClickListener);
            this.tbValue.setOnClickListener(pageDoClickWhiteLightAndroidViewViewOnClickListener);
        }
        // For lightMode values 0, 1 and 2, exactly one of these three views ends up selected.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.imgGroupCheck.setSelected(viewModelLightModeInt1);
            this.mboundView4.setSelected(viewModelLightModeInt2);
            this.mboundView9.setSelected(viewModelLightModeInt0);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // In a pass where several openLightSens values are dirty, max is applied before
            // progress and stop progress.
            this.mboundView1.setMax(viewModelOpenLightSensMaxValueGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The LiveData itself is passed here, not its unboxed value.
            LayoutBinding.setProgress2(this.mboundView1, viewModelOpenLightSensProgress);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            LayoutBinding.setStopProgress(this.mboundView1, viewModelOpenLightSensStopProgressGetValue);
        }
        // The inverse listeners are attached only on a full refresh, which means after
        // construction or after invalidateAll. Setting page or viewModel does not re-attach them.
        if ((dirtyFlags & 0x1000L) != 0) {

            LayoutBinding.setStopProgressAttrChanged(this.mboundView1, mboundView1stopProgressAttrChanged);
            LayoutBinding.setStopProgressAttrChanged(this.mboundView2, mboundView2stopProgressAttrChanged);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the toggle already has
            // that state, so an unchanged value does not trigger the toggle's change listeners.
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelInfraredLightGetValueUnboxed);
            this.mboundView10.setEnabled(viewModelInfraredLightJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView2.setMax(viewModelCloseLightSensMaxValueGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            LayoutBinding.setProgress2(this.mboundView2, viewModelCloseLightSensProgress);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            LayoutBinding.setStopProgress(this.mboundView2, viewModelCloseLightSensStopProgressGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.tbValue, viewModelWhiteLightGetValueUnboxed);
            // tbValue stays disabled while whiteLight holds null, even though it is shown as
            // unchecked.
            this.tbValue.setEnabled(viewModelWhiteLightJavaLangObjectNull);
        }
        // Runs the header binding's pending pass after the page has been handed to it above.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the page for mboundView5's clicks. setValue returns null for a null page, so
         * executeBindings never attaches a stub whose onClick would dereference a null value.
         */
        private LightSettingActivity value;
        public OnClickListenerImpl setValue(LightSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to page.doClickColorMode.
            this.value.doClickColorMode(arg0); 
        }
    }
    /**
     * Same stub pattern, used for tbValue and forwarding its clicks to page.doClickWhiteLight.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private LightSettingActivity value;
        public OnClickListenerImpl1 setValue(LightSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doClickWhiteLight(arg0); 
        }
    }
    /**
     * Same stub pattern, used for mboundView3 and forwarding its clicks to page.doClickSmartMode.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LightSettingActivity value;
        public OnClickListenerImpl2 setValue(LightSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doClickSmartMode(arg0); 
        }
    }
    /**
     * Same stub pattern, used for mboundView10 and forwarding its clicks to
     * page.doClickInfraredLight.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private LightSettingActivity value;
        public OnClickListenerImpl3 setValue(LightSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doClickInfraredLight(arg0); 
        }
    }
    /**
     * Same stub pattern, used for mboundView8 and forwarding its clicks to page.doClickGrayMode.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private LightSettingActivity value;
        public OnClickListenerImpl4 setValue(LightSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doClickGrayMode(arg0); 
        }
    }
    /*flag mapping
        flag 0 (0x1L): viewModel.whiteLight
        flag 1 (0x2L): viewModel.lightMode
        flag 2 (0x4L): viewModel.infraredLight
        flag 3 (0x8L): viewModel.closeLightSens.stopProgress
        flag 4 (0x10L): viewModel.closeLightSens.progress
        flag 5 (0x20L): viewModel.openLightSens.stopProgress
        flag 6 (0x40L): header
        flag 7 (0x80L): viewModel.openLightSens.maxValue
        flag 8 (0x100L): viewModel.openLightSens.progress
        flag 9 (0x200L): viewModel.closeLightSens.maxValue
        flag 10 (0x400L): page
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
