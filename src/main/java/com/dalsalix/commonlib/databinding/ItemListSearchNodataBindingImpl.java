/*
 * Binds the no-data search row, which shows only static content: the model is stored but no view
 * reads it, and nothing is observed. Construction resolves the two views and clears the root's
 * binding tag. invalidateAll schedules one rebind, but executeBindings writes no views and only
 * clears mDirtyFlags.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListSearchNodataBindingImpl extends ItemListSearchNodataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_fail_lan_search carries no expression, so it is found by its id at index 1 instead
        // of by a tag.
        sViewsWithIds.put(R.id.txt_fail_lan_search, 1);
    }

    public ItemListSearchNodataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, and 1 is the message TextView found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListSearchNodataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observer slots, and onFieldChange is never
        // given a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layFailLanSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is in use; it keeps hasPendingBindings true until the scheduled
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setModel in the other bindings, this stores the reference without setting a dirty bit
     * or requesting a rebind, so a new model does not change any view.
     */
    @Override
    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false and never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout depends on the model, so executing only resets the flags, which
        // makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
