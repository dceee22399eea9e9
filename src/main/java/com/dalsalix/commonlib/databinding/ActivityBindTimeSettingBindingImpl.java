/*
 * Drives the time settings page from a time view model, a page and the included navigation header.
 * Four LiveData values are observed: the device zone and time texts in slots 0 and 1, and the
 * result LiveData of two view model actions in slots 2 and 3. A change to any of them, a new view
 * model or a full rebind rewrites the two labelled texts and the daylight-saving switch. A new
 * page or a full rebind sets the header's page and the two row listeners. The header shares this
 * binding's lifecycle owner, pending state and execution pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the time page: the page goes to the header; the two rows change the zone and sync the time, and show
 * the camera's zone and time that the view model holds; the daylight-saving switch shows and sets the camera's
 * state, for a zone that has daylight saving.
 */
public class ActivityBindTimeSettingBindingImpl extends ActivityBindTimeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit directly under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The header takes slot 3 and img_arrow slot 4. The five views without ids are found by
        // tag in slots 1, 2, 5, 6 and 7, which makes 8 slots.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {3},
            new int[] {R.layout.include_navigation_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView7;

    public ActivityBindTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Makes the header a child binding that rebinds along with this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 lies in both masks (0x40 & 0x5f and 0x40 & 0x60 are nonzero), so one
                // value rebinds everything. The header keeps separate flags and is invalidated on
                // its own.
                mDirtyFlags = 0x40L;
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
        // The header's own dirty flags count as pending work here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.TimeSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 lies only in mask 0x5f, so a new view model refreshes the texts and the
            // switch but not the row listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.setting.TimeSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Flag 5 lies only in mask 0x60, so the view-model views stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner so that its LiveData updates arrive.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; a change always arrives as BR._all.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 3, the has-daylight-saving result, sets 0x8, which lies inside mask 0x5f.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock, so a change during the pass
            // starts another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.setting.TimeSettingActivity page = mPage;

        // 0x5f covers the four LiveData bits, the view model bit and the full-rebind bit. The page
        // bit 0x20 is left out because this block does not read the page.
        if ((dirtyFlags & 0x5fL) != 0) {
            com.dalsalix.data.TwsMutableLiveData<String> zone = viewModel == null ? null : viewModel.getDeviceTimeZoneLiveData();
            com.dalsalix.data.TwsMutableLiveData<String> time = viewModel == null ? null : viewModel.getDeviceTimeLiveData();
            // Registers both slots on each pass, so a new view model moves the observers and a
            // null one drops them.
            updateLiveDataRegistration(0, zone);
            updateLiveDataRegistration(1, time);
            String zoneValue = zone == null ? null : zone.getValue();
            String timeValue = time == null ? null : time.getValue();
            android.content.res.Resources res = getRoot().getResources();
            // The value goes on a second line under the label; with a null zone only the label is
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, res.getString(R.string.title_camera_setting_timezone) + (zoneValue == null ? "" : "\n" + zoneValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, res.getString(R.string.lab_sync_time) + (timeValue == null ? "" : "\n" + timeValue));
            // Both actions are reached only when a view model is present, and the data inside each
            // result decides the switch.
            com.dalsalix.data.TwsMutableLiveData<com.dalsalix.bean.action.DeviceResponseData<Boolean>> dst = viewModel == null ? null : viewModel.getTimeZoneDstAction().getResultLiveData();
            com.dalsalix.data.TwsMutableLiveData<com.dalsalix.bean.action.DeviceResponseData<Boolean>> hasDst = viewModel == null ? null : viewModel.getTimeZoneHasDstAction().getResultLiveData();
            updateLiveDataRegistration(2, dst);
            updateLiveDataRegistration(3, hasDst);
            // Checked only when a result exists and its data is TRUE; no result, null data or
            // FALSE all leave it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, dst != null && dst.getValue() != null && Boolean.TRUE.equals(dst.getValue().getData()));
            // Shown only when the has-daylight-saving result is TRUE; otherwise GONE, so a zone
            // without it, or one with no answer yet, hides the switch.
            this.mboundView7.setVisibility(hasDst != null && hasDst.getValue() != null && Boolean.TRUE.equals(hasDst.getValue().getData()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView7.setOnClickListener(viewModel == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // A CompoundButton toggles its checked state before click listeners run, so
                    // isChecked here is the state just chosen, and that state is sent to the
                    // action.
                    viewModel.getTimeZoneDstAction().set(mboundView7.isChecked());
                }
            });
        }
        // Runs for the page bit (0x20) or a full rebind (0x40).
        if ((dirtyFlags & 0x60L) != 0) {
            this.header.setPage(page);
            this.mboundView1.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickChangeTimeZone(v);
                }
            });
            this.mboundView2.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickSyncTime(v);
                }
            });
        }
        // Runs the header's pending bindings in this pass, so the page set on it above takes
        // effect at once.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceTimeZoneLiveData
        flag 1 (0x2L): viewModel.deviceTimeLiveData
        flag 2 (0x4L): viewModel.timeZoneDstAction.resultLiveData
        flag 3 (0x8L): viewModel.timeZoneHasDstAction.resultLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): page
        flag 6 (0x40L): null
    flag mapping end*/
}
