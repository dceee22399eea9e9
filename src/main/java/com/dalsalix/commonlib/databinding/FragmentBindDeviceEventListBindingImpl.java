/*
 * Binds the event list fragment layout to its page and view model, using a bit mask of dirty flags
 * to limit work. mapBindings fills a 15-slot array from the view tree, and the included date-line
 * layout is wired as a child binding. Setters and LiveData callbacks only set bits and request a
 * rebind. executeBindings later snapshots the mask, reads only the values whose bits are set, and
 * writes listeners, texts and visibilities. Three LiveData sources are registered under local ids
 * 0 to 2 so onFieldChange can route each change to its own bit.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

public class FragmentBindDeviceEventListBindingImpl extends FragmentBindDeviceEventListBinding  {

    /**
     * Records that the view in slot 1 contains an include whose binding is stored in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expression to fixed slots 9 to 14, so the constructor can
     * pull them out of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 matches the slot count given to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"include_select_date_line_btn"},
            new int[] {8},
            new int[] {com.dalsalix.commonlib.R.layout.include_select_date_line_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.ll_select, 9);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.spinner_type, 10);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.marginSpacer, 11);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.rcv_item_pic, 12);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.rcv_item_record, 13);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.spacer, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Despite its name, this field holds the included binding from slot 8, not a view.
     */
    @Nullable
    private final com.dalsalix.commonlib.databinding.IncludeSelectDateLineBtnBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mPageDoClickSelectEventTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageDoClickSelectCameraAndroidViewViewOnClickListener;

    public FragmentBindDeviceEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBindDeviceEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData registrations used by onFieldChange. The two swipe layouts
        // come from slots 6 and 7, the other fields from slots 9 to 14.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Space) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Space) bindings[14]
            , (com.dalsalix.widget.button.TabView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view is taken from the array and its tag cleared before the first bind is
        // scheduled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dalsalix.commonlib.databinding.IncludeSelectDateLineBtnBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeLayoutPic.setTag(null);
        this.swipeLayoutRecord.setTag(null);
        // Stores this binding on the root view so later binding lookups for the same view find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask tested in executeBindings (0x3a, 0x28, 0x31,
                // 0x34) contains it, so a full invalidate runs every branch.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its views also refresh on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than page and viewModel changes nothing and returns false.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.fragment.EventListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.fragment.EventListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.fragment.EventListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 feeds masks 0x28 (listeners and date view model) and 0x3a (event type text).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.fragment.EventListFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x3a, 0x31 and 0x34, so a new view model re-reads and
            // re-registers all three LiveData sources.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateLiveDataRegistration: 0 for selectTypeListData,
        // 1 for selectEventTypeLiveData and 2 for selectCameraNickNameLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTypeListData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectEventTypeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectCameraNickNameLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectTypeListData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelSelectTypeListData, int fieldId) {
        // Only whole-object change events mark the binding dirty; returning true tells
        // ViewDataBinding to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x31, so this change recomputes just the two list
                    // visibilities.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectEventTypeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelSelectEventTypeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x3a, so this change recomputes the event type text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectCameraNickNameLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSelectCameraNickNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0x34, so this change recomputes the camera nickname text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.subview.SelectDateViewModel pageSelectDateViewModel = null;
        OnClickListenerImpl pageDoClickSelectEventTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pageDoClickSelectCameraAndroidViewViewOnClickListener = null;
        java.lang.String[] pageEventTypes = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelSelectTypeListData = null;
        int viewModelSelectTypeListDataValue = 0;
        boolean viewModelSelectTypeListDataInt0 = false;
        boolean viewModelSelectTypeListDataInt1 = false;
        int viewModelSelectTypeListDataInt0ViewVISIBLEViewGONE = 0;
        int viewModelSelectTypeListDataInt1ViewVISIBLEViewGONE = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelSelectEventTypeLiveData = null;
        int viewModelSelectEventTypeLiveDataInt2 = 0;
        java.lang.String pageEventTypesViewModelSelectEventTypeLiveData2 = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSelectCameraNickNameLiveData = null;
        java.lang.String viewModelSelectCameraNickNameLiveDataGetValue = null;
        com.dalsalix.view.fragment.EventListFragment page = mPage;
        com.dalsalix.viewmodel.fragment.EventListFragmentViewModel viewModel = mViewModel;

        // The event type text depends on the page, the view model and the event type LiveData,
        // hence mask 0x3a.
        if ((dirtyFlags & 0x3aL) != 0) {

            // Listeners and the date view model depend only on the page, so they are rebuilt only
            // for bit 0x8 or a full invalidate.
            if ((dirtyFlags & 0x28L) != 0) {

                // With a null page, both listeners stay null and the click handlers on slots 2 and
                // 4 are removed below.
                if (page != null) {
                    // read page.selectDateViewModel
                    pageSelectDateViewModel = page.getSelectDateViewModel();
                    // read page::doClickSelectEventType
                    if (mPageDoClickSelectEventTypeAndroidViewViewOnClickListener == null) {
                        mPageDoClickSelectEventTypeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null page, otherwise the same reused listener
                    // now pointing at the new page.
                    pageDoClickSelectEventTypeAndroidViewViewOnClickListener = mPageDoClickSelectEventTypeAndroidViewViewOnClickListener.setValue(page);
                    // read page::doClickSelectCamera
                    if (mPageDoClickSelectCameraAndroidViewViewOnClickListener == null) {
                        mPageDoClickSelectCameraAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    pageDoClickSelectCameraAndroidViewViewOnClickListener = mPageDoClickSelectCameraAndroidViewViewOnClickListener.setValue(page);
                }
            }

                // eventTypes is read whenever the text block runs, because the lookup below needs
                // it even when only the LiveData changed.
                if (page != null) {
                    // read page.eventTypes
                    pageEventTypes = page.eventTypes;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.selectTypeListData
                    viewModelSelectTypeListData = viewModel.getSelectTypeListData();
                }
                // Observes the current LiveData under id 0, replacing any earlier registration; a
                // null argument leaves nothing observed.
                updateLiveDataRegistration(0, viewModelSelectTypeListData);


                // read safeUnbox(ViewModel.selectTypeListData.getValue())
                viewModelSelectTypeListDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectTypeListData != null ? viewModelSelectTypeListData.getValue() : null);


                // read safeUnbox(ViewModel.selectTypeListData.getValue()) == 0
                viewModelSelectTypeListDataInt0 = (viewModelSelectTypeListDataValue) == (0);
                // read safeUnbox(ViewModel.selectTypeListData.getValue()) == 1
                viewModelSelectTypeListDataInt1 = (viewModelSelectTypeListDataValue) == (1);
            if((dirtyFlags & 0x31L) != 0) {
                // A value of 0 shows the record list and hides the picture list, and 1 does the
                // reverse. safeUnbox turns null into 0, so a missing value shows the record list.
                // Any other value, such as 2, hides both lists.
                if(viewModelSelectTypeListDataInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelSelectTypeListDataInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(ViewModel.selectTypeListData.getValue()) == 0 ? View.VISIBLE : View.GONE
                viewModelSelectTypeListDataInt0ViewVISIBLEViewGONE = ((viewModelSelectTypeListDataInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(ViewModel.selectTypeListData.getValue()) == 1 ? View.VISIBLE : View.GONE
                viewModelSelectTypeListDataInt1ViewVISIBLEViewGONE = ((viewModelSelectTypeListDataInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3aL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.selectEventTypeLiveData
                    viewModelSelectEventTypeLiveData = viewModel.getSelectEventTypeLiveData();
                }
                // Observing under id 1 makes a change to the selected event type set bit 0x2.
                updateLiveDataRegistration(1, viewModelSelectEventTypeLiveData);


            // read safeUnbox(ViewModel.selectEventTypeLiveData.getValue()) - (int)2
            viewModelSelectEventTypeLiveDataInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectEventTypeLiveData != null ? viewModelSelectEventTypeLiveData.getValue() : null) - (int)2;

                // The index is the value minus 2, so 2 selects eventTypes[0] and 3 selects
                // eventTypes[1]. A null value unboxes to 0, giving -2, and getFromArray returns
                // null for any out-of-range index, which leaves the text empty.
                if (pageEventTypes != null) {
                    // read page.eventTypes[safeUnbox(ViewModel.selectEventTypeLiveData.getValue()) - (int)2]
                    pageEventTypesViewModelSelectEventTypeLiveData2 = getFromArray(pageEventTypes, viewModelSelectEventTypeLiveDataInt2);
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.selectCameraNickNameLiveData
                    viewModelSelectCameraNickNameLiveData = viewModel.getSelectCameraNickNameLiveData();
                }
                // Observing under id 2 makes a nickname change set bit 0x4.
                updateLiveDataRegistration(2, viewModelSelectCameraNickNameLiveData);


                // With no view model or LiveData, the nickname stays null and mboundView5 is
                // cleared.
                if (viewModelSelectCameraNickNameLiveData != null) {
                    // read ViewModel.selectCameraNickNameLiveData.getValue()
                    viewModelSelectCameraNickNameLiveDataGetValue = viewModelSelectCameraNickNameLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Hands the page's date view model to the included binding, which then schedules its
            // own rebind.
            this.mboundView11.setViewModel(pageSelectDateViewModel);
            this.mboundView2.setOnClickListener(pageDoClickSelectEventTypeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(pageDoClickSelectCameraAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pageEventTypesViewModelSelectEventTypeLiveData2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectCameraNickNameLiveDataGetValue);
        }
        // swipeLayoutPic follows the value == 1 test and swipeLayoutRecord follows the value == 0
        // test.
        if ((dirtyFlags & 0x31L) != 0) {

            this.swipeLayoutPic.setVisibility(viewModelSelectTypeListDataInt1ViewVISIBLEViewGONE);
            this.swipeLayoutRecord.setVisibility(viewModelSelectTypeListDataInt0ViewVISIBLEViewGONE);
        }
        // Runs any pending bindings of the included layout in the same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this field, so the listener is attached only when setValue returned
         * it for a non-null page.
         */
        private com.dalsalix.view.fragment.EventListFragment value;
        public OnClickListenerImpl setValue(com.dalsalix.view.fragment.EventListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClickSelectEventType(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.fragment.EventListFragment value;
        /**
         * As in OnClickListenerImpl, a null page makes setValue return null so no listener is
         * attached; clicks are forwarded to doClickSelectCamera.
         */
        public OnClickListenerImpl1 setValue(com.dalsalix.view.fragment.EventListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClickSelectCamera(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectTypeListData
        flag 1 (0x2L): viewModel.selectEventTypeLiveData
        flag 2 (0x4L): viewModel.selectCameraNickNameLiveData
        flag 3 (0x8L): page
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.selectTypeListData) == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(viewModel.selectTypeListData) == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.selectTypeListData) == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(viewModel.selectTypeListData) == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
