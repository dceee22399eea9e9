/*
 * Implements the reset-account-key binding with three dirty bits: header (0x1), page (0x2) and
 * invalidateAll (0x4). Changes to the page and full invalidation pass the page on to the included
 * header, while header changes only mark their own bit. Invalidation and the lifecycle owner are
 * both propagated to the header, and executeBindings ends by running the header's bindings in the
 * same pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;

public class ActivityBindResetAccountKeyBindingImpl extends ActivityBindResetAccountKeyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root LinearLayout at 0 and the included header's binding at 1. No view is
        // looked up by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {1},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindResetAccountKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBindResetAccountKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the header, which is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[1]
            );
        // Registers the header as a contained binding so it follows this binding's rebinds.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches mask 0x6 in executeBindings, so the first pass always sets the
                // header's page.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or the header has its own work left.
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
        // Page is the only variable this layout declares; any other id returns false.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.ResetAccountKeyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.cloud.ResetAccountKeyActivity Page) {
        this.mPage = Page;
        // Uses the same lock as executeBindings, so a page set during a rebind keeps its bit for
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData in the header's expressions is observed as well.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1; a change to one property returns
        // false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.cloud.ResetAccountKeyActivity page = mPage;

        // 0x6 = page (0x2) | invalidateAll (0x4). A header-only change does not reach this block,
        // since 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setPage(page);
        }
        // The header's own bindings run here, whether or not its page changed.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): page
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
