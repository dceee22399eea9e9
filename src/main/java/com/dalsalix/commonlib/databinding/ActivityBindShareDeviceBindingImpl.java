/*
 * Concrete binding for the share-device screen. It forwards clicks on the download button, finish
 * button, retry panel and description text to methods of the page, and passes the page to the
 * included header. It shows either the loading bar or the retry panel, depending on the view
 * model's process state. mDirtyFlags records which inputs changed, guarded by synchronized(this);
 * setters, whole-header changes and LiveData changes set bits and request a rebind.
 * executeBindings takes and clears the bits, recomputes only the values whose masks match, applies
 * them, then runs the header's bindings. It re-registers the observed LiveData on each matching
 * pass, so a replaced view model is followed.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.setting.ShareDeviceActivity;
import com.dalsalix.viewmodel.activity.setting.ShareDeviceViewModel;

public class ActivityBindShareDeviceBindingImpl extends ActivityBindShareDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 description text, 2 retry panel, 3 progress bar, 4 download
        // button, 5 finish button, 6 the header included under the root, 7 the code image.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {6},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sViewsWithIds = new SparseIntArray();
        // The code image carries no bound values and is located by its id; unlike the other views
        // its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.img_code, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl mPageGo2IntroAndroidViewViewOnClickListener;
    @Nullable
    private com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl1 mPageRefreshAndroidViewViewOnClickListener;
    @Nullable
    private com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl2 mPageSaveImageAndroidViewViewOnClickListener;
    @Nullable
    private com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl3 mPageDoClickBackAndroidViewViewOnClickListener;

    public ActivityBindShareDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array from the root view, which the private
        // constructor unpacks by the slot indexes above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindShareDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the header and 1 for the view model's process-state
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnDownSqImg.setTag(null);
        this.btnFinish.setTag(null);
        // Links the header binding to this one as its containing binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pbLoading.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass applies listeners, header page and
        // both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the catch-all; it lies inside both masks, 0x14 and 0x1a, so the next
                // pass recomputes everything. For example, 0x10 & 0x14 = 0x10 and 0x10 & 0x1a =
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, because its bindings run separately through
        // executeBindingsOn.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // page and viewModel are the only known variables; any other id returns false so the
        // caller can tell nothing was set.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.ShareDeviceActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.ShareDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in mask 0x14 but not in 0x1a, so a new page reassigns every click listener and
     * the header's page but leaves the visibilities untouched.
     */
    public void setPage(@Nullable ShareDeviceActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x1a but not in 0x14, so a new view model re-reads and re-observes its
     * LiveData and recomputes both visibilities without touching listeners.
     */
    public void setViewModel(@Nullable ShareDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 1 :
                // Local field 1 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration(1, ...); its change notifications arrive here.
                return onChangeViewModelProcessStateMutableLiveData((com.dalsalix.data.TwsMutableLiveData<Callback.CallbackState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any whole-value change sets bit 0x2, which is part of mask 0x1a, so the next pass recomputes
     * both visibilities from the LiveData's current value.
     */
    private boolean onChangeViewModelProcessStateMutableLiveData(com.dalsalix.data.TwsMutableLiveData<Callback.CallbackState> ViewModelProcessStateMutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during this pass for the next
            // one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dalsalix.view.activity.setting.ShareDeviceActivity page = mPage;
        // These locals keep their defaults when their mask does not match; they are only applied
        // to views inside the same mask checks, so stale defaults never reach a view.
        com.dalsalix.bean.action.Callback.CallbackState viewModelProcessStateMutableLiveDataGetValue = null;
        int viewModelProcessStateMutableLiveDataPbLoadingAndroidViewViewGONEViewVISIBLE = 0;
        com.dalsalix.data.TwsMutableLiveData<Callback.CallbackState> viewModelProcessStateMutableLiveData = null;
        com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl pageGo2IntroAndroidViewViewOnClickListener = null;
        com.dalsalix.viewmodel.activity.setting.ShareDeviceViewModel viewModel = mViewModel;
        com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl1 pageRefreshAndroidViewViewOnClickListener = null;
        com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl2 pageSaveImageAndroidViewViewOnClickListener = null;
        int viewModelIsProcessFailedViewModelIsProcessNotFailedMboundView2AndroidViewViewVISIBLEViewGONE = 0;
        com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl3 pageDoClickBackAndroidViewViewOnClickListener = null;
        boolean viewModelIsProcessNotFailed = false;
        boolean viewModelIsProcessFailed = false;

        // Listeners are rebuilt when the page bit or the catch-all bit is set. A null page leaves
        // all four locals null, which removes the listeners from the views below.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each cached listener is created on first use and afterwards only its target is
                // swapped; setValue returns the listener itself because page is non-null here.
                if (page != null) {
                    // read page::go2Intro
                    pageGo2IntroAndroidViewViewOnClickListener = ((mPageGo2IntroAndroidViewViewOnClickListener == null) ? (mPageGo2IntroAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl()) : mPageGo2IntroAndroidViewViewOnClickListener).setValue(page);
                    // read page::refresh
                    pageRefreshAndroidViewViewOnClickListener = ((mPageRefreshAndroidViewViewOnClickListener == null) ? (mPageRefreshAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl1()) : mPageRefreshAndroidViewViewOnClickListener).setValue(page);
                    // read page::saveImage
                    pageSaveImageAndroidViewViewOnClickListener = ((mPageSaveImageAndroidViewViewOnClickListener == null) ? (mPageSaveImageAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl2()) : mPageSaveImageAndroidViewViewOnClickListener).setValue(page);
                    // read page::doClickBack
                    pageDoClickBackAndroidViewViewOnClickListener = ((mPageDoClickBackAndroidViewViewOnClickListener == null) ? (mPageDoClickBackAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBindingImpl.OnClickListenerImpl3()) : mPageDoClickBackAndroidViewViewOnClickListener).setValue(page);
                }
        }
        // Mask 0x1a covers the view model, its LiveData and the catch-all bit.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.processStateMutableLiveData
                    viewModelProcessStateMutableLiveData = viewModel.getProcessStateMutableLiveData();
                }
            // Called even with a null LiveData, so an earlier registration is dropped when the
            // view model or its LiveData is gone.
            updateLiveDataRegistration(1, viewModelProcessStateMutableLiveData);


                // A null view model or LiveData leaves the value null. Null is not Failed, so the
                // loading bar becomes visible and the retry panel is hidden.
                if (viewModelProcessStateMutableLiveData != null) {
                    // read viewModel.processStateMutableLiveData.getValue()
                    viewModelProcessStateMutableLiveDataGetValue = viewModelProcessStateMutableLiveData.getValue();
                }


                // read viewModel.processStateMutableLiveData.getValue() == Callback.CallbackState.Failed
                viewModelIsProcessFailed = (viewModelProcessStateMutableLiveDataGetValue) == (com.dalsalix.bean.action.Callback.CallbackState.Failed);
                // read viewModel.processStateMutableLiveData.getValue() != Callback.CallbackState.Failed
                viewModelIsProcessNotFailed = (viewModelProcessStateMutableLiveDataGetValue) != (com.dalsalix.bean.action.Callback.CallbackState.Failed);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsProcessFailed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsProcessNotFailed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.processStateMutableLiveData.getValue() == Callback.CallbackState.Failed ? View.VISIBLE : View.GONE
                viewModelIsProcessFailedViewModelIsProcessNotFailedMboundView2AndroidViewViewVISIBLEViewGONE = ((viewModelIsProcessFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.processStateMutableLiveData.getValue() != Callback.CallbackState.Failed ? View.VISIBLE : View.GONE
                viewModelProcessStateMutableLiveDataPbLoadingAndroidViewViewGONEViewVISIBLE = ((viewModelIsProcessNotFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Exactly one of the two views is visible. For Failed, the retry panel shows and the bar
        // is GONE; for any other state, including null, the bar shows and the panel is GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelIsProcessFailedViewModelIsProcessNotFailedMboundView2AndroidViewViewVISIBLEViewGONE);
            this.pbLoading.setVisibility(viewModelProcessStateMutableLiveDataPbLoadingAndroidViewViewGONEViewVISIBLE);
        }
        // The retry panel (mboundView2) is wired to the page's refresh, and the description text
        // to go2Intro.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnDownSqImg.setOnClickListener(pageSaveImageAndroidViewViewOnClickListener);
            this.btnFinish.setOnClickListener(pageDoClickBackAndroidViewViewOnClickListener);
            this.header.setPage(page);
            this.mboundView2.setOnClickListener(pageRefreshAndroidViewViewOnClickListener);
            this.txtDescription.setOnClickListener(pageGo2IntroAndroidViewViewOnClickListener);
        }
        // Runs the header's pending bindings after its page was set above, so the header sees the
        // new page in the same pass.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target page for description-text clicks, which go to go2Intro.
         */
        private ShareDeviceActivity value;
        /**
         * Yields null for a null page, so no listener is installed without a target. The three
         * listener classes below follow the same pattern for refresh, saveImage and doClickBack.
         */
        public OnClickListenerImpl setValue(ShareDeviceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.go2Intro(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShareDeviceActivity value;
        public OnClickListenerImpl1 setValue(ShareDeviceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.refresh(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ShareDeviceActivity value;
        public OnClickListenerImpl2 setValue(ShareDeviceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveImage(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ShareDeviceActivity value;
        public OnClickListenerImpl3 setValue(ShareDeviceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.processStateMutableLiveData
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.processStateMutableLiveData.getValue() == Callback.CallbackState.Failed ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.processStateMutableLiveData.getValue() == Callback.CallbackState.Failed ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.processStateMutableLiveData.getValue() != Callback.CallbackState.Failed ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.processStateMutableLiveData.getValue() != Callback.CallbackState.Failed ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
