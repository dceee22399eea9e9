package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.widget.timeview.MyTimeRuleView;

import java.util.List;

/**
 * Binds the portrait live view page: the page goes to the orientation header, the page's device
 * gets both monitors (the second one while a second stream exists), and the timeline shows the
 * view model's record parts and reports drags to the page's click presenter.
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
        // Two observed fields: the record time parts (0) and the second stream flag (1).
        super(bindingComponent, root, 2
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
                mDirtyFlags = 0x10L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.play.LiveViewActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        if (localFieldId != 0 && localFieldId != 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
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

        IP2PDevice pageP2PDevice = null;
        List<MyTimeRuleView.TimePart> viewModelRecordTimePartListValue = null;
        Boolean viewModelHasSecondStreamValue = null;

        if ((dirtyFlags & 0x1eL) != 0 && page != null) {
            // read page.P2PDevice
            pageP2PDevice = page.getP2PDevice();
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TwsMutableLiveData<List<MyTimeRuleView.TimePart>> viewModelRecordTimePartList = null;
            if (viewModel != null) {
                // read viewModel.recordTimePartListLiveData
                viewModelRecordTimePartList = viewModel.getRecordTimePartListLiveData();
            }
            updateLiveDataRegistration(0, viewModelRecordTimePartList);
            if (viewModelRecordTimePartList != null) {
                viewModelRecordTimePartListValue = viewModelRecordTimePartList.getValue();
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TwsMutableLiveData<Boolean> viewModelHasSecondStream = null;
            if (viewModel != null) {
                // read viewModel.hasSecondStreamLiveData
                viewModelHasSecondStream = viewModel.getHasSecondStreamLiveData();
            }
            updateLiveDataRegistration(1, viewModelHasSecondStream);
            if (viewModelHasSecondStream != null) {
                viewModelHasSecondStreamValue = viewModelHasSecondStream.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setPage(page);
            // The first monitor is always bound, with the page as its delegate.
            LayoutBinding.setMonitorDevice(monitor, pageP2PDevice, true, page);
            timeruler.setOnTimeChangedListener(page != null ? page.getClickPresenter() : null);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            LayoutBinding.setMonitorDevice(monitor2, pageP2PDevice, viewModelHasSecondStreamValue, page);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            timeruler.setTimePartList(viewModelRecordTimePartListValue);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recordTimePartListLiveData
        flag 1 (0x2L): viewModel.hasSecondStreamLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
}
