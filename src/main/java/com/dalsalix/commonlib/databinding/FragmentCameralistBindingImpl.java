/*
 * Connects the camera list tab layout to a click presenter: the constructor finds six views, and
 * the presenter given to setClickPresenter is wired to two of them. setClickPresenter stores the
 * presenter, sets bit 0x1 and asks for a rebind. executeBindings clears the bits under the lock
 * and, if any were set, gives the add button and the image in slot 5 fresh click listeners that
 * call addCamera and clickUserStatus. The relative layout, list and swipe layout are only exposed
 * through the base class; nothing here sets values on them.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the camera list tab: the add button and the user button (binding_5, left of the title) call
 * the presenter.
 */
public class FragmentCameralistBindingImpl extends FragmentCameralistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_add, 1);
        sViewsWithIds.put(R.id.relativeLayout1, 2);
        sViewsWithIds.put(R.id.rv_camera_list, 3);
        // Views with IDs take slots 1 to 4; the image in slot 5 has no entry here, so mapBindings
        // finds it by its layout tag.
        sViewsWithIds.put(R.id.swipeLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public FragmentCameralistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 to 4 the ID views, 5 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameralistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalix.widget.imageview.TwsTintImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        // Clears the layout tag used to find the image, leaving its tag free.
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a pass without marking the presenter changed; with no presenter
                // yet, that first pass leaves both views without listeners.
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
        // Only BR.clickPresenter is accepted; any other id returns false and stores nothing.
        if (BR.clickPresenter == variableId) {
            setClickPresenter((com.dalsalix.view.fragment.CameraListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickPresenter(@Nullable com.dalsalix.view.fragment.CameraListPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setClickPresenter during the pass set a
            // new bit for the next one.
            mDirtyFlags = 0;
        }
        com.dalsalix.view.fragment.CameraListPresenter clickPresenter = mClickPresenter;

        // Any set bit rewires both views, and a null presenter clears both listeners.
        if (dirtyFlags != 0) {
            // Each listener captures the presenter read in this pass, so a later setClickPresenter
            // reaches clicks only after the next pass; the clicked view is handed on to the
            // presenter.
            this.btnAdd.setOnClickListener(clickPresenter == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    clickPresenter.addCamera(v);
                }
            });
            this.mboundView5.setOnClickListener(clickPresenter == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    clickPresenter.clickUserStatus(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
