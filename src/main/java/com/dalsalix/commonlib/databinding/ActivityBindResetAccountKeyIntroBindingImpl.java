/*
 * Concrete binding for the reset-account-key intro screen. It wires the cancel and continue
 * buttons to click handlers on the page object and passes the page down to the included navigation
 * header. Pending work is tracked in mDirtyFlags, a bit set guarded by synchronized(this); setPage
 * and whole-header changes set bits and request a rebind. executeBindings takes and clears the
 * bits, applies only the view updates whose mask matches, then runs the header's own pending
 * bindings. Listener objects are created once and reused, with only their target page replaced on
 * later rebinds.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.view.activity.cloud.ResetAccountKeyIntroActivity;

public class ActivityBindResetAccountKeyIntroBindingImpl extends ActivityBindResetAccountKeyIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root LinearLayout, 1 the continue button, 2 the cancel
        // button and 3 the header binding included under the root (slot 0) from
        // include_navigation_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {3},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl.OnClickListenerImpl mPageDoClickBackAndroidViewViewOnClickListener;
    @Nullable
    private com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl.OnClickListenerImpl1 mPageClickResetAndroidViewViewOnClickListener;

    public ActivityBindResetAccountKeyIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the root view, and the private constructor
        // unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindResetAccountKeyIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the header, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[3]
            );
        this.btnCancel.setTag(null);
        this.btnContinue.setTag(null);
        // Links the header binding to this one as its containing binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for no particular variable; because executeBindings tests 0x6 and
                // 0x4 & 0x6 is nonzero, it forces the listener and header-page updates even if
                // setPage was never called.
                mDirtyFlags = 0x4L;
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
        // page is the only variable this binding knows; any other id returns false so the caller
        // can tell nothing was set.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.ResetAccountKeyIntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0x6 mask, so the next executeBindings reassigns both click
     * listeners and the header's page.
     */
    public void setPage(@Nullable ResetAccountKeyIntroActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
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
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; a single-property change returns false.
     * Bit 0x1 lies outside the 0x6 mask, so it triggers a pass without reassigning listeners.
     */
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during this pass for the next
            // one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dalsalix.view.activity.cloud.ResetAccountKeyIntroActivity page = mPage;
        com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl.OnClickListenerImpl pageDoClickBackAndroidViewViewOnClickListener = null;
        com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl.OnClickListenerImpl1 pageClickResetAndroidViewViewOnClickListener = null;

        // With a null page both listener locals stay null, so the buttons are given null listeners
        // and clicks reach no page method.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each cached listener is created on first use and afterwards only its target is
                // swapped; setValue returns the listener itself here because page is non-null.
                if (page != null) {
                    // read page::doClickBack
                    pageDoClickBackAndroidViewViewOnClickListener = ((mPageDoClickBackAndroidViewViewOnClickListener == null) ? (mPageDoClickBackAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl.OnClickListenerImpl()) : mPageDoClickBackAndroidViewViewOnClickListener).setValue(page);
                    // read page::clickReset
                    pageClickResetAndroidViewViewOnClickListener = ((mPageClickResetAndroidViewViewOnClickListener == null) ? (mPageClickResetAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBindingImpl.OnClickListenerImpl1()) : mPageClickResetAndroidViewViewOnClickListener).setValue(page);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCancel.setOnClickListener(pageDoClickBackAndroidViewViewOnClickListener);
            this.btnContinue.setOnClickListener(pageClickResetAndroidViewViewOnClickListener);
            this.header.setPage(page);
        }
        // Runs the header's pending bindings after its page was set above, so the header picks up
        // the new page in the same pass.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target page for cancel clicks, which go to doClickBack.
         */
        private ResetAccountKeyIntroActivity value;
        /**
         * Yields null for a null page, so no listener is installed without a target;
         * OnClickListenerImpl1 follows the same pattern for clickReset.
         */
        public OnClickListenerImpl setValue(ResetAccountKeyIntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ResetAccountKeyIntroActivity value;
        public OnClickListenerImpl1 setValue(ResetAccountKeyIntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickReset(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
