/*
 * Keeps the private-key screen's views in step with a page and a view model by tracking a bit set
 * of dirty flags. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind, and executeBindings later snapshots and clears those bits under the same lock. It then
 * updates only the views whose inputs changed: the page drives two click listeners and the
 * header's page, while the view model's private-key LiveData drives walletPrivateKey's text. The
 * included header binding is invalidated with this binding, shares its lifecycle owner and is
 * rebound in the same pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ActivityBindPrivateKeyBindingImpl extends ActivityBindPrivateKeyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root LinearLayout at index 0 hosts the include_navigation_header
        // layout, and that layout's binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {4},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // copy_content has no binding expression, so mapBindings finds it by id and places it in
        // slot 5.
        sViewsWithIds.put(R.id.copy_content, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener objects are cached across rebinds; each one is created once and afterwards only
     * re-pointed at the current page.
     */
    private OnClickListenerImpl mPageClickWhatIsPrivateKeyAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageClickCopyPrivateKeyAndroidViewViewOnClickListener;

    public ActivityBindPrivateKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-slot array, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindPrivateKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the ids in onFieldChange: 0 for the header and 1 for the
        // private-key LiveData. Slot order here is 5 copyContent, 2 copyPrivateKey, 4 header, 3
        // tvDescriptionLinks and 1 walletPrivateKey.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing these tags removes the markers that mapBindings used to locate the views.
        this.copyPrivateKey.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescriptionLinks.setTag(null);
        this.walletPrivateKey.setTag(null);
        setRootTag(root);
        // Starts with only the invalidateAll bit set, so the first executeBindings fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the invalidateAll bit alone matches every mask
                // in executeBindings: 0x10 & 0x14 and 0x10 & 0x1a are both non-zero.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the nested header still has
        // work to do.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry point keyed by BR id. It returns false for ids this layout does not
        // declare, and a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.PrivateKeyActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.profile.PrivateKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.cloud.PrivateKeyActivity Page) {
        this.mPage = Page;
        // The lock matches the one in executeBindings, so a bit set while a rebind is running
        // survives the clear and is handled in the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.profile.PrivateKeyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner; without an owner, LiveData used in its own expressions
        // would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler tells ViewDataBinding to request a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPrivateKeyLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the header bit; a change to a single property
        // returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivateKeyLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelPrivateKeyLiveData, int fieldId) {
        // LiveData changes arrive as BR._all and set bit 0x2. That bit is part of mask 0x1a, so
        // the next pass rereads the key and refreshes walletPrivateKey.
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
            // Takes a snapshot and clears the flags together, so the rest of the method works from
            // a stable copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.cloud.PrivateKeyActivity page = mPage;
        java.lang.String viewModelPrivateKeyGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelPrivateKeyLiveData = null;
        com.dalsalix.viewmodel.activity.profile.PrivateKeyViewModel viewModel = mViewModel;
        OnClickListenerImpl pageClickWhatIsPrivateKeyListener = null;
        OnClickListenerImpl1 pageClickCopyPrivateKeyListener = null;

        // 0x14 is page (0x4) or invalidateAll (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null page, both listener variables stay null and setOnClickListener(null)
                // below removes the listeners, so onClick never runs against a null page.
                if (page != null) {
                    // reuse the cached listeners, bound to the current page
                    if (mPageClickWhatIsPrivateKeyAndroidViewViewOnClickListener == null) {
                        mPageClickWhatIsPrivateKeyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    pageClickWhatIsPrivateKeyListener = mPageClickWhatIsPrivateKeyAndroidViewViewOnClickListener.setValue(page);
                    if (mPageClickCopyPrivateKeyAndroidViewViewOnClickListener == null) {
                        mPageClickCopyPrivateKeyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pageClickCopyPrivateKeyListener = mPageClickCopyPrivateKeyAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // 0x1a covers the LiveData (0x2), the view model (0x8) and invalidateAll (0x10). For
        // example, setViewModel sets 0x8, and since 0x8 & 0x1a = 0x8 this block runs.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.PrivateKeyLiveData
                    viewModelPrivateKeyLiveData = viewModel.getPrivateKeyLiveData();
                }
                // Runs even when the LiveData is null, so that switching view models moves the
                // observer from the old LiveData to the new one, or drops it.
                updateLiveDataRegistration(1, viewModelPrivateKeyLiveData);


                if (viewModelPrivateKeyLiveData != null) {
                    // read viewModel.PrivateKeyLiveData.getValue()
                    viewModelPrivateKeyGet = viewModelPrivateKeyLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The copy text, the header's page and the description link change together, because
            // all three depend only on the page.
            this.copyPrivateKey.setOnClickListener(pageClickCopyPrivateKeyListener);
            this.header.setPage(page);
            this.tvDescriptionLinks.setOnClickListener(pageClickWhatIsPrivateKeyListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or a LiveData with no value leaves this null, which TextView shows
            // as empty text.
            this.walletPrivateKey.setText(viewModelPrivateKeyGet);
        }
        // Runs the header's pending bindings now, so it updates in the same pass, including the
        // page just set on it.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.PrivateKeyActivity value;
        /**
         * Returns this only for a non-null page; the null result lets executeBindings clear the
         * listener instead of installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.cloud.PrivateKeyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the page; it is only reached after setValue stored a non-null
            // page.
            value.clickWhatIsPrivateKey(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.PrivateKeyActivity value;
        /**
         * Same null rule as OnClickListenerImpl, but for the copy action.
         */
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.cloud.PrivateKeyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the page's copy handler.
            value.clickCopyPrivateKey(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.PrivateKeyLiveData
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
