package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the portrait live view page: the page goes to the orientation header.
 */
public class ActivityBindLiveViewPortraitBindingImpl extends ActivityBindLiveViewPortraitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit directly under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header_orentation"},
            new int[] {2},
            new int[] {R.layout.include_navigation_header_orentation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_target, 1);
        sViewsWithIds.put(R.id.img_arrow_center, 3);
        sViewsWithIds.put(R.id.img_arrow_down, 4);
        sViewsWithIds.put(R.id.img_arrow_left, 5);
        sViewsWithIds.put(R.id.img_arrow_right, 6);
        sViewsWithIds.put(R.id.img_arrow_up, 7);
        sViewsWithIds.put(R.id.img_target, 8);
        sViewsWithIds.put(R.id.ll_recording_tip, 9);
        sViewsWithIds.put(R.id.monitor, 10);
        sViewsWithIds.put(R.id.monitor2, 11);
        sViewsWithIds.put(R.id.rl_video_wrapper, 12);
        sViewsWithIds.put(R.id.rl_video_wrapper2, 13);
        sViewsWithIds.put(R.id.timeruler, 14);
        sViewsWithIds.put(R.id.toolLinearLayout, 15);
        sViewsWithIds.put(R.id.txt_recording_tip_time, 16);
        sViewsWithIds.put(R.id.video_progress_bar, 17);
        sViewsWithIds.put(R.id.video_progress_bar2, 18);
        sViewsWithIds.put(R.id.view_bottom, 19);
        sViewsWithIds.put(R.id.view_left, 20);
        sViewsWithIds.put(R.id.view_right, 21);
        sViewsWithIds.put(R.id.view_top, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindLiveViewPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBindLiveViewPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderOrentationBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[10]
            , (com.dalsalix.widget.monitor.TwsLiveViewGLMonitor) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dalsalix.widget.timeview.MyTimeRuleView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.play.LiveViewViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.play.LiveViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.play.LiveViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.play.LiveViewActivity Page) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.activity.play.LiveViewViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.play.LiveViewActivity page = mPage;

        if (dirtyFlags != 0) {
            this.header.setPage(page);
        }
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
