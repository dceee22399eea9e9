/*
 * Connects the web page screen's layout to its binding: the root LinearLayout, an included
 * navigation header and a WebView are found once at construction, and a single page variable is
 * pushed into the header. setPage stores the page, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and, if any were
 * set, hands the page to the header before running the header's own pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the header.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the web page screen: the page goes to the header.
 */
public class ActivityBindWebbrowserBindingImpl extends ActivityBindWebbrowserBinding {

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
        // The WebView has an ID but no binding expression, so it only gets slot 2, after the
        // header's slot 1.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindWebbrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-element array: 0 the root, 1 the
        // header binding, 2 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBindWebbrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Makes this binding the container of header, so the header's rebind requests are passed
        // up here instead of being scheduled on their own.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on the same view returns
        // this instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, which hands the
        // header a null page unless setPage runs first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable: it forces a pass without claiming the page changed,
                // and the header is invalidated too so it redoes its own views.
                mDirtyFlags = 0x2L;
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
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.base.BaseBindActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.base.BaseBindActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change now; the header only receives the page in
        // the scheduled pass.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner so that any LiveData it binds follows this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so no change callback can ever mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setPage that races with this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.base.BaseBindActivity page = mPage;

        // Example: invalidateAll then setPage before a frame leaves 0x2 | 0x1 = 0x3; any nonzero
        // value re-sends the page, null included.
        if (dirtyFlags != 0) {
            this.header.setPage(page);
        }
        // Runs after setPage so the header binds with the page just given, and runs even when
        // nothing here was dirty, since the header may have its own pending changes.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
