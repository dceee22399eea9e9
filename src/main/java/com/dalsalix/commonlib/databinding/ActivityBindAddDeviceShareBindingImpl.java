/*
 * Binds the share layout. An EditText and a TextView mirror the view model's share-code and uid
 * LiveData in both directions, the continue button calls the page's clickAdd, and the page is
 * passed to the header. Setters and LiveData change callbacks set bits in mDirtyFlags.
 * executeBindings snapshots those bits, re-reads only the affected LiveData, re-registers their
 * observers and writes to the views. Two inverse listeners run the other way, copying text from a
 * view into the matching LiveData when the view model and that LiveData are both non-null.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Local field ids 0, 1 and 2 are the header, the share-code LiveData and the uid LiveData; bits
 * 0x8, 0x10 and 0x20 are page, view model and full invalidate.
 */
public class ActivityBindAddDeviceShareBindingImpl extends ActivityBindAddDeviceShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are root 0, EditText 1, TextView 2, button 3 and header 4, and the header
        // include sits under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {4},
            new int[] {R.layout.include_navigation_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The listener is created on first need and then reused, with only its page swapped on later
     * passes.
     */
    private OnClickListenerImpl mPageClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the EditText's text changes, through the watcher attached in the 0x20
        // block of executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.shareCodeLiveData.value
            //         is viewModel.shareCodeLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel viewModel = mViewModel;
            // viewModel.shareCodeLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelShareCodeLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the view model or its share-code LiveData is null, the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelShareCodeLiveData = viewModel.getShareCodeLiveData();

                boolean viewModelShareCodeLiveDataJavaLangObjectNull = false;

                viewModelShareCodeLiveDataJavaLangObjectNull = (viewModelShareCodeLiveData) != (null);
                if (viewModelShareCodeLiveDataJavaLangObjectNull) {




                    // setValue notifies the observer registered as local field 1, which sets bit
                    // 0x2 and schedules a pass that writes the same text back into the EditText.
                    viewModelShareCodeLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the share-code listener for the TextView and uid LiveData, including the same
        // null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.uidLiveData.value
            //         is viewModel.uidLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel viewModel = mViewModel;
            // viewModel.uidLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelUidLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelUidLiveData = viewModel.getUidLiveData();

                boolean viewModelUidLiveDataJavaLangObjectNull = false;

                viewModelUidLiveDataJavaLangObjectNull = (viewModelUidLiveData) != (null);
                if (viewModelUidLiveDataJavaLangObjectNull) {




                    viewModelUidLiveData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityBindAddDeviceShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots that match the indices listed in sIncludes and used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindAddDeviceShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are observed: the header binding and the two LiveData objects read in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[4]
            );
        // Clearing the tags removes the markers that mapBindings used to find each view.
        this.btnContinue.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings tests a mask containing 0x20 (0x28, 0x32, 0x34
                // and 0x20), so this single bit makes the next pass apply everything.
                mDirtyFlags = 0x20L;
        }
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
        // Own bits are checked first, and then the header's pending work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.addDevice.AddDeviceShareActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.addDevice.AddDeviceShareActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 drives the 0x28 blocks, so a new page changes the button listener and the
            // header's page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both 0x32 and 0x34, because a new view model can supply new
            // share-code and uid LiveData objects.
            mDirtyFlags |= 0x10L;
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
        // These ids match the first argument of the updateLiveDataRegistration calls, so each
        // LiveData change sets its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShareCodeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUidLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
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
    private boolean onChangeViewModelShareCodeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelShareCodeLiveData, int fieldId) {
        // A LiveData change arrives as BR._all, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUidLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelUidLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes made during this pass trigger
            // a later pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.addDevice.AddDeviceShareActivity page = mPage;
        com.dalsalix.viewmodel.activity.addDevice.AddDeviceShareViewModel viewModel = mViewModel;
        java.lang.String viewModelUidLiveDataGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelShareCodeLiveData = null;
        java.lang.String javaLangStringViewModelShareCodeLiveDataValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelUidLiveData = null;
        OnClickListenerImpl pageJavaLangObjectNullViewOnClick = null;
        boolean pageJavaLangObjectNull = false;

        // 0x28 is page 0x8 or invalidate 0x20. When the page is null, the local listener stays
        // null and the button's click listener is cleared.
        if ((dirtyFlags & 0x28L) != 0) {
            pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {


                if (mPageClickListener == null) {
                    mPageClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself because page is non-null here; for a null
                // page it would return null.
                pageJavaLangObjectNullViewOnClick = mPageClickListener.setValue(page);
            }
        }

        // 0x32 is share-code 0x2, view model 0x10 or invalidate 0x20. For example, a new
        // share-code value sets 0x2, which runs this block and its view block, while 0x2 & 0x34 is
        // 0, so uid is left untouched.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shareCodeLiveData
                    viewModelShareCodeLiveData = viewModel.getShareCodeLiveData();
                }
                // Registering with a null LiveData drops any earlier observer at id 1, so a view
                // model swap stops updates from the old LiveData.
                updateLiveDataRegistration(1, viewModelShareCodeLiveData);


                if (viewModelShareCodeLiveData != null) {
                    // read viewModel.shareCodeLiveData.value
                    javaLangStringViewModelShareCodeLiveDataValue = viewModelShareCodeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uidLiveData
                    viewModelUidLiveData = viewModel.getUidLiveData();
                }
                // Same as id 1, but for the uid LiveData at id 2.
                updateLiveDataRegistration(2, viewModelUidLiveData);


                if (viewModelUidLiveData != null) {
                    // read viewModel.uidLiveData.value
                    viewModelUidLiveDataGetValue = viewModelUidLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.btnContinue.setOnClickListener(pageJavaLangObjectNullViewOnClick);
                this.header.setPage(page);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringViewModelShareCodeLiveDataValue);
        }
        // Text watchers are attached only on the invalidate bit 0x20, since the listener objects
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // A null value from a missing view model or LiveData is passed to setText as is.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUidLiveDataGetValue);
        }
        // The header runs last, after its page has been set in the 0x28 block.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.addDevice.AddDeviceShareActivity value;
        /**
         * Returning null for a null page lets the caller pass null to setOnClickListener and clear
         * the click handler.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.addDevice.AddDeviceShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's clickAdd.
            this.value.clickAdd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.shareCodeLiveData
        flag 2 (0x4L): viewModel.uidLiveData
        flag 3 (0x8L): page
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
