/*
 * Binds the barcode capture screen's layout to a click presenter and a capture view model. The two
 * setters store their object, set a dirty bit and ask for a rebind. Changes to the view model's
 * light-on live data come in through onFieldChange as bit 0x1. executeBindings takes and clears
 * the dirty bits under a lock, then recomputes only what depends on the changed bits: the three
 * click listeners from the presenter, and the flash icon from the light-on value. Each listener
 * wrapper is created on first use and reused on later rebinds.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ActivityBindCaptureBindingImpl extends ActivityBindCaptureBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but take no binding expressions, mapped to their slots in the bindings
     * array; views in slots 0 to 4 are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 must match the MyZXingView cast in the constructor.
        sViewsWithIds.put(R.id.zxing_view_finder, 5);
        // Slot 6 must match the TextView cast in the constructor.
        sViewsWithIds.put(R.id.txt_header, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl.OnClickListenerImpl mClickPresenterClickEnterUidManuallyAndroidViewViewOnClickListener;
    /**
     * Like the field above, a cached wrapper that executeBindings points at the current presenter.
     */
    private com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl.OnClickListenerImpl1 mClickPresenterClickBackAndroidViewViewOnClickListener;
    private com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl.OnClickListenerImpl2 mClickPresenterClickLightAndroidViewViewOnClickListener;

    public ActivityBindCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6, matching the highest mapped slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only field 0, the light-on live data, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dalsalix.widget.imageview.TwsTintImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalix.view.activity.addDevice.capture.MyZXingView) bindings[5]
            );
        // Clears the binding tags that were used to find these views, now that they are held in
        // fields.
        this.btnContinue.setTag(null);
        this.imageFlash.setTag(null);
        this.imgHeaderLeftIcon.setTag(null);
        this.llFlash.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, then forces a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is in both masks tested by executeBindings (0xa
                // and 0xd), so every block runs on the first or next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the derived ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.clickPresenter == variableId) {
            setClickPresenter((com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.addDevice.CaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickPresenter(@Nullable com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new presenter rebuilds the listeners and leaves
            // the flash icon alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.addDevice.CaptureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-registers the light-on observer and
            // recomputes the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, through updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLightOn((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLightOn(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelLightOn, int fieldId) {
        // Only a whole-value change marks bit 0x1. Any other field id returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together under the lock, so a change that arrives while
        // binding sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter clickPresenter = mClickPresenter;
        boolean viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue = false;
        com.dalsalix.viewmodel.activity.addDevice.CaptureViewModel viewModel = mViewModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelLightOn = null;
        android.graphics.drawable.Drawable drawableImageFlashImageFlashAndroidContentContextGetDrawableImageFlashAndroidDrawableScanFlashOpened = null;
        com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl.OnClickListenerImpl androidViewViewOnClickListenerClickPresenterClickEnterUidManuallyAndroidViewView = null;
        com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl.OnClickListenerImpl1 androidViewViewOnClickListenerClickPresenterClickBackAndroidViewView = null;
        java.lang.Boolean viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue1 = null;
        com.dalsalix.commonlib.databinding.ActivityBindCaptureBindingImpl.OnClickListenerImpl2 androidViewViewOnClickListenerClickPresenterClickLightAndroidViewView = null;

        // 0xa is 0x8 or 0x2: a full invalidate or a presenter change. With a null presenter the
        // three locals stay null, and the views below get their listeners cleared.
        if ((dirtyFlags & 0xaL) != 0) {
                if (clickPresenter != null) {
        // read clickPresenter != null ? clickPresenter::clickEnterUidManually : null
        androidViewViewOnClickListenerClickPresenterClickEnterUidManuallyAndroidViewView = (((mClickPresenterClickEnterUidManuallyAndroidViewViewOnClickListener == null) ? (mClickPresenterClickEnterUidManuallyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickPresenterClickEnterUidManuallyAndroidViewViewOnClickListener).setValue(clickPresenter));
        // read clickPresenter != null ? clickPresenter::clickBack : null
        androidViewViewOnClickListenerClickPresenterClickBackAndroidViewView = (((mClickPresenterClickBackAndroidViewViewOnClickListener == null) ? (mClickPresenterClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickPresenterClickBackAndroidViewViewOnClickListener).setValue(clickPresenter));
        // read clickPresenter != null ? clickPresenter::clickLight : null
        androidViewViewOnClickListenerClickPresenterClickLightAndroidViewView = (((mClickPresenterClickLightAndroidViewViewOnClickListener == null) ? (mClickPresenterClickLightAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickPresenterClickLightAndroidViewViewOnClickListener).setValue(clickPresenter));
                }
        }
        // 0xd is 0x8, 0x4 or 0x1: a full invalidate, a new view model, or a light-on change.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.lightOn
                    viewModelLightOn = viewModel.getLightOn();
                }

                // Runs even when viewModelLightOn is null, so slot 0 stops following a previous
                // view model's live data.
                updateLiveDataRegistration(0, viewModelLightOn);


                if (viewModelLightOn != null) {
                    // read viewModel.lightOn.getValue()
                    viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue1 = viewModelLightOn.getValue();
                }
                // read ViewModel.LightOn.getValue()
                viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue1);

            // Bits 0x10 and 0x20 record which drawable branch was taken. They go only into the
            // local copy and are not written back to mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewModel.LightOn.getValue() ? @drawable/scan_flash_opened : @drawable/scan_flash_closed
                drawableImageFlashImageFlashAndroidContentContextGetDrawableImageFlashAndroidDrawableScanFlashOpened = viewModelLightOnAndroidxDatabindingViewDataBindingSafeUnboxViewModelLightOnGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageFlash.getContext(), R.drawable.scan_flash_opened) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageFlash.getContext(), R.drawable.scan_flash_closed);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Passing null here removes click handling when no presenter is set.
            this.btnContinue.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickEnterUidManuallyAndroidViewView);
            this.imgHeaderLeftIcon.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickBackAndroidViewView);
            this.llFlash.setOnClickListener(androidViewViewOnClickListenerClickPresenterClickLightAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sets the drawable only when bits in 0xd were dirty, so a presenter-only change
            // leaves the icon untouched.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFlash, drawableImageFlashImageFlashAndroidContentContextGetDrawableImageFlashAndroidDrawableScanFlashOpened);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that this wrapper forwards to. It is replaced on each rebind in place of
         * making a new listener.
         */
        private com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter value;
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so a view is never given a listener that would
            // call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the clicked view to the presenter. It relies on value being non-null, which
            // setValue's null return ensures for attached listeners.
            this.value.clickEnterUidManually(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the header icon's click to the presenter's back handler.
            this.value.clickBack(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter value;
        public OnClickListenerImpl2 setValue(com.dalsalix.view.activity.addDevice.capture.CaptureActivity.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the flash row's click to the presenter's light toggle.
            this.value.clickLight(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lightOn
        flag 1 (0x2L): clickPresenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.lightOn == true ? @drawable/scan_flash_opened : @drawable/scan_flash_closed
        flag 5 (0x20L): viewModel.lightOn == true ? @drawable/scan_flash_opened : @drawable/scan_flash_closed
    flag mapping end*/
}
