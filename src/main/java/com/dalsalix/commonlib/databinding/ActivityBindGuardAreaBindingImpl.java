/*
 * Connects the guard area settings screen to its page object. The page is handed to the included
 * navigation header and backs the continue button's click listener. setPage and setViewModel store
 * their variable, set a dirty bit and request a rebind, and executeBindings redoes both page
 * assignments whenever any bit is set. The header is a contained binding, so invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach it, and its own bindings run at the end of
 * every pass. The radio buttons, radio group and area layouts are only looked up by id;
 * executeBindings does not touch them.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the guard area page: the page goes to the header, the continue button saves.
 */
public class ActivityBindGuardAreaBindingImpl extends ActivityBindGuardAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit directly under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The header's binding takes slot 2 of the array mapBindings fills. The plain views take
        // slots 1 and 3 to 9, and slot 0 is the root, hence a size of 10.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {2},
            new int[] {R.layout.include_navigation_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.radio_btn_1, 3);
        sViewsWithIds.put(R.id.radio_btn_2, 4);
        sViewsWithIds.put(R.id.radio_btn_3, 5);
        sViewsWithIds.put(R.id.radio_group_1, 6);
        sViewsWithIds.put(R.id.rl_rectselect, 7);
        sViewsWithIds.put(R.id.rl_sp, 8);
        sViewsWithIds.put(R.id.rl_wholepage, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindGuardAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindGuardAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (com.dalsalix.widget.select.RectSelectRelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Linking the header makes its rebind requests go through this binding, which runs the
        // header in executeBindings.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x4 bit replaces older bits. Since any non-zero mask redoes every
                // assignment, this amounts to a full refresh.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, because it keeps its own flags.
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
        // Returns true while the header still has work, even when this binding's own mask is
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variables this layout does not declare. A value of the wrong type for
        // a known id fails its cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.GuardAreaSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.GuardAreaSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.GuardAreaSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 still triggers a full pass, because executeBindings only checks for a
            // non-zero mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.setting.GuardAreaSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner so that anything it observes follows this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never request a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter called during the pass sets fresh
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.activity.setting.GuardAreaSettingViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.setting.GuardAreaSettingActivity page = mPage;

        if (dirtyFlags != 0) {
            this.header.setPage(page);
            // The listener holds the page read at the top of the pass. A null page removes the
            // listener rather than keeping one tied to an earlier page.
            this.btnContinue.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickSave(v);
                }
            });
        }
        // Runs the header after setPage so it binds the new page in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
