/*
 * Connects the private key help layout to its binding: the root, the included navigation header
 * and the OK button are found once, and two variables, page and view model, can be set. Each
 * setter stores its value, sets its own dirty bit and asks for a rebind. executeBindings clears
 * the bits under the lock and, if any were set, gives the page to the header and wires the OK
 * button to the page's clickOK. Invalidation, pending checks and the lifecycle owner are forwarded
 * to the header, whose bindings run at the end of each pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the private key help page: the page goes to the header, the OK button closes it.
 */
public class ActivityBindWhatIsPrivateKeyBindingImpl extends ActivityBindWhatIsPrivateKeyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit directly under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {1},
            new int[] {R.layout.include_navigation_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button gets slot 2, after the header's slot 1.
        sViewsWithIds.put(R.id.btn_ok, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindWhatIsPrivateKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the header binding, 2 the OK button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBindWhatIsPrivateKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Makes this binding the header's container, so the header's rebind requests are passed up
        // here rather than scheduled separately.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4 and schedules the first pass; with page still null, that pass leaves
        // the button without a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two variable bits 0x1 and 0x2, so it forces a pass without
                // marking either variable changed, and the header is invalidated along with it.
                mDirtyFlags = 0x4L;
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id: page and viewModel are accepted, any other id returns false, and a
        // value of the wrong class throws ClassCastException.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.WhatIsPrivateKeyActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.profile.WhatIsPrivateKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.cloud.WhatIsPrivateKeyActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Example: setPage then setViewModel before a frame gives 0x1 | 0x2 = 0x3 (0x7 if the
            // first pass is still pending); one pass handles them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.profile.WhatIsPrivateKeyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared inside the lock, so a setter racing with this pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.cloud.WhatIsPrivateKeyActivity page = mPage;
        com.dalsalix.viewmodel.activity.profile.WhatIsPrivateKeyViewModel viewModel = mViewModel;

        // Any set bit, whichever variable it belongs to, reapplies both the header page and the
        // button listener.
        if (dirtyFlags != 0) {
            this.header.setPage(page);
            // A null page removes the listener; otherwise a new listener captures this pass's
            // page, so a later setPage reaches the button only after the next pass.
            this.btnOk.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.clickOK(v);
                }
            });
        }
        // Header bindings run last so they see the page set just above, and they run even when
        // this binding had no bits set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
