/*
 * Drives the storage settings page from a storage view model, a page and the included navigation
 * header. Seven LiveData values from the view model are observed in slots 0 to 6, and a change to
 * any of them, a new view model or a new page sets its own bit. executeBindings splits the work by
 * mask. Page or full-rebind bits set the header's page and the seven click listeners. LiveData,
 * view model or full-rebind bits rewrite the usage texts, progress bar, section visibility, mode
 * marks and time range. The header is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the storage page: the card's usage from the view model, the format and re-init controls, the
 * record mode rows with their marks and the timed-recording range, each tap to the page.
 */
public class ActivityBindStorageSettingBindingImpl extends ActivityBindStorageSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit directly under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The header layout takes slot 3 of the bindings array and reaches the base constructor as
        // a typed binding.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {3},
            new int[] {R.layout.include_navigation_header});
        // Views with ids take slots 1, 2 and 4 to 10. The views without ids take 11 to 22, found
        // through their layout tags, so 23 slots are mapped in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.edt_total_size, 2);
        sViewsWithIds.put(R.id.img_group_check, 4);
        sViewsWithIds.put(R.id.ll_nosd, 5);
        sViewsWithIds.put(R.id.ll_record, 6);
        sViewsWithIds.put(R.id.ll_sdinfo, 7);
        sViewsWithIds.put(R.id.ll_sdinit, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
        sViewsWithIds.put(R.id.txt_total_size, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView22;

    public ActivityBindStorageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityBindStorageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the header as a child binding so it rebinds along with this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 11 to 22 are found by tag, and each tag is cleared after lookup. Slots 12, 14, 17
        // and 21 only have their tags cleared and are kept in no field.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        ((android.view.View) bindings[12]).setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        ((android.view.View) bindings[14]).setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        ((android.view.View) bindings[17]).setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        ((android.view.View) bindings[21]).setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 passes both masks in executeBindings (0x200 & 0x300 and 0x200 & 0x2ff are
                // nonzero), so this one value schedules every view. The header keeps separate
                // flags, so it is invalidated on its own.
                mDirtyFlags = 0x200L;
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
        // The header's dirty flags are separate from these, so its pending work counts here too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel and page are accepted; any other id is ignored and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.StorageSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 7 lies only in mask 0x2ff, so a new view model rewrites the data views but
            // leaves the listeners as they are.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.activity.setting.StorageSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Flag 8 lies only in mask 0x300, so a new page sets the header's page and the
            // listeners while the data views stay as they are.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes its own LiveData, so it needs the same owner to receive updates.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own bit; a change always arrives as BR._all.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                // Slot 4 (recordState), for example, sets 0x10, which lies inside mask 0x2ff.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so a change during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel viewModel = mViewModel;
        com.dalsalix.view.activity.setting.StorageSettingActivity page = mPage;

        // Runs for the page bit (0x100) or a full rebind (0x200).
        if ((dirtyFlags & 0x300L) != 0) {
            this.header.setPage(page);
            // Each listener is removed when the page is null, since the handlers call into the
            // page.
            this.btnContinue.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickFormat(v);
                }
            });
            this.llSdinit.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickInit(v);
                }
            });
            this.mboundView13.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickEventRecord(v);
                }
            });
            this.mboundView16.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickTimingRecord(v);
                }
            });
            this.mboundView18.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickTimingRecordFromTime(v);
                }
            });
            this.mboundView19.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickTimingRecordToTime(v);
                }
            });
            this.mboundView20.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickCloseRecord(v);
                }
            });
        }
        // 0x2ff covers the seven LiveData bits, the view model bit and the full-rebind bit. The
        // page bit 0x100 is left out because nothing in this block reads the page.
        if ((dirtyFlags & 0x2ffL) != 0) {
            com.dalsalix.data.TwsMutableLiveData<String> sdInfo = viewModel == null ? null : viewModel.getSdInfoLiveData();
            com.dalsalix.data.TwsMutableLiveData<Integer> sdMax = viewModel == null ? null : viewModel.getSdMaxLiveData();
            com.dalsalix.data.TwsMutableLiveData<Integer> sdUse = viewModel == null ? null : viewModel.getSdUseLiveData();
            com.dalsalix.data.TwsMutableLiveData<Integer> recordMode = viewModel == null ? null : viewModel.getRecordModeLiveData();
            com.dalsalix.data.TwsMutableLiveData<Boolean> recordState = viewModel == null ? null : viewModel.getRecordStateLiveData();
            com.dalsalix.data.TwsMutableLiveData<String> fromTime = viewModel == null ? null : viewModel.getRecordFromTime();
            com.dalsalix.data.TwsMutableLiveData<String> toTime = viewModel == null ? null : viewModel.getRecordToTime();
            // Registers all seven slots on every pass, so a new view model moves each observer to
            // its instances, and a null view model drops them.
            updateLiveDataRegistration(0, sdInfo);
            updateLiveDataRegistration(1, sdMax);
            updateLiveDataRegistration(2, sdUse);
            updateLiveDataRegistration(3, recordMode);
            updateLiveDataRegistration(4, recordState);
            updateLiveDataRegistration(5, fromTime);
            updateLiveDataRegistration(6, toTime);
            String sdInfoValue = sdInfo == null ? null : sdInfo.getValue();
            Integer sdMaxValue = sdMax == null ? null : sdMax.getValue();
            Integer recordModeValue = recordMode == null ? null : recordMode.getValue();
            // a card of no size: the no-card tip and its re-init row instead of the usage and the record rows
            boolean noCard = sdMaxValue != null && sdMaxValue <= 0;
            android.content.res.Resources res = getRoot().getResources();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalSize, sdInfoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, sdInfoValue);
            // safeUnbox turns null into 0, so until the values arrive the bar has max 0 and
            // progress 0.
            this.progressbar.setMax(androidx.databinding.ViewDataBinding.safeUnbox(sdMaxValue));
            this.progressbar.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(sdUse == null ? null : sdUse.getValue()));
            // With an sdMax of 0 the usage and record rows go GONE and llNosd shows. A null sdMax
            // counts as having a card, so before a value arrives the usage rows stay visible.
            this.llSdinfo.setVisibility(noCard ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llRecord.setVisibility(noCard ? android.view.View.GONE : android.view.View.VISIBLE);
            this.llNosd.setVisibility(noCard ? android.view.View.VISIBLE : android.view.View.GONE);
            // A mark shows only for its mode, 1 for mboundView15 and 0 for imgGroupCheck, and only
            // while recordState is not FALSE; a null state counts as on. With mode 1 and a null
            // state, mboundView15 is VISIBLE and imgGroupCheck INVISIBLE. INVISIBLE keeps the
            // mark's space.
            this.mboundView15.setVisibility(Integer.valueOf(1).equals(recordModeValue) && !Boolean.FALSE.equals(recordState == null ? null : recordState.getValue()) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.imgGroupCheck.setVisibility(Integer.valueOf(0).equals(recordModeValue) && !Boolean.FALSE.equals(recordState == null ? null : recordState.getValue()) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            // The reverse of the two marks: visible only when recordState is exactly FALSE, which
            // is also when both mode marks are hidden.
            this.mboundView22.setVisibility(Boolean.FALSE.equals(recordState == null ? null : recordState.getValue()) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            String fromValue = fromTime == null ? null : fromTime.getValue();
            String toValue = toTime == null ? null : toTime.getValue();
            // The time follows the label after two spaces. With a fromTime of "08:00" the text is
            // the from label plus "  08:00"; with no value it is the label alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, res.getString(R.string.lab_searchevent_from) + (fromValue == null ? "" : "  " + fromValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, res.getString(R.string.lab_searchevent_to) + (toValue == null ? "" : "  " + toValue));
        }
        // Runs the header's pending bindings in this same pass, so the page set on it above takes
        // effect now.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sdInfoLiveData
        flag 1 (0x2L): viewModel.sdMaxLiveData
        flag 2 (0x4L): viewModel.sdUseLiveData
        flag 3 (0x8L): viewModel.recordModeLiveData
        flag 4 (0x10L): viewModel.recordStateLiveData
        flag 5 (0x20L): viewModel.recordFromTime
        flag 6 (0x40L): viewModel.recordToTime
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): page
        flag 9 (0x200L): null
    flag mapping end*/
}
