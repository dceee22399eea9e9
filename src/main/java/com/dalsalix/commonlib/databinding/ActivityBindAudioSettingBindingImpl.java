/*
 * Wires the audio settings screen to its two included layouts. setPage and setViewModel each store
 * a variable, raise a dirty bit and request a rebind. executeBindings later passes the page to the
 * navigation header and the view model's volume slider model to the slider row. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into both child bindings, so a full refresh,
 * a pending check or a lifecycle change covers the whole tree. Any single dirty bit refreshes both
 * children, because executeBindings only tests for a non-zero mask.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the audio page: the page goes to the header, the view model's volume slider to the included slider row.
 */
public class ActivityBindAudioSettingBindingImpl extends ActivityBindAudioSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit directly under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slots 1 and 2 of the array that mapBindings fills hold the header and slider bindings.
        // The array size of 4 covers the root at slot 0, these two and the progress text at slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header", "item_list_slider"},
            new int[] {1, 2},
            new int[] {R.layout.include_navigation_header, R.layout.item_list_slider});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress text is looked up by id. It gets slot 3 and is handed to the base
        // class, but no binding expression writes to it.
        sViewsWithIds.put(R.id.txt_progress, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindAudioSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 4-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindAudioSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[1]
            , (com.dalsalix.commonlib.databinding.ItemListSliderBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // A contained child forwards its own rebind requests to this binding, which then runs both
        // children at the end of executeBindings.
        setContainedBinding(this.header);
        setContainedBinding(this.slider);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag used while mapping. setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, replaces any pending bits with the single full-refresh
                // bit 0x4. That is enough, since executeBindings treats every non-zero mask the
                // same way.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        slider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children keep their own flags, so this returns true while either child still has work,
        // even when this binding's mask is zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (slider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, so the caller can tell the layout
        // does not declare them. A value of the wrong type for a known id fails the cast.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.AudioSettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.AudioSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.setting.AudioSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page. The lock matches the one executeBindings takes when it reads
            // and clears the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.AudioSettingViewModel ViewModel) {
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
        // The children need the same owner so that anything they observe follows this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        slider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock. A setter running during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.setting.AudioSettingActivity page = mPage;
        com.dalsalix.viewmodel.activity.setting.AudioSettingViewModel viewModel = mViewModel;

        if (dirtyFlags != 0) {
            this.header.setPage(page);
            // A null view model clears the slider's model instead of throwing.
            this.slider.setModel(viewModel == null ? null : viewModel.getVolumnSlider());
        }
        // The children run after their inputs are set, so they bind the new page and slider model
        // in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(slider);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
