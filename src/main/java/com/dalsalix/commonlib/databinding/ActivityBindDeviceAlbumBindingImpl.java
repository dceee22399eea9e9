/*
 * Concrete binding for the device album layout. It finds the views, tracks which inputs changed in
 * a bit set, and on each rebind copies values from the page and view model onto the views. Setters
 * and live data callbacks set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings takes and clears those bits, then runs only the update blocks whose mask
 * overlaps them. The page supplies three click handlers and the list background resource. The view
 * model's two live data values drive the bottom toolbar and which list is shown. The included
 * header gets the page and lifecycle owner and is rebound at the end of each pass.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ActivityBindDeviceAlbumBindingImpl extends ActivityBindDeviceAlbumBinding  {

    /**
     * Declares one included layout, at slot 9 under the root in slot 0, so mapBindings creates the
     * header binding there instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 matches the array size given to mapBindings: slot 0 is the root, 1 to 8 are views
        // found by binding tag, 9 is the header, and 10 to 16 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {9},
            new int[] {R.layout.include_navigation_header});
        // Views referenced only by id, each with the array slot it goes into; they get no bound
        // values, so they need no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select, 10);
        sViewsWithIds.put(R.id.spinner_type, 11);
        sViewsWithIds.put(R.id.marginSpacer, 12);
        sViewsWithIds.put(R.id.spacer, 13);
        sViewsWithIds.put(R.id.img_download, 14);
        sViewsWithIds.put(R.id.img_save, 15);
        sViewsWithIds.put(R.id.img_selectall, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mPageClickSaveAndroidViewViewOnClickListener;
    /**
     * Listener objects are cached in these fields and reused on every rebind; only their target
     * page is swapped through setValue.
     */
    private OnClickListenerImpl1 mPageClickDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageClickShareAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point when inflating or binding: mapBindings walks root and fills a 17-slot array with
     * views and the header binding before the private constructor casts them.
     */
    public ActivityBindDeviceAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and hands each slot to the base constructor in the order its
     * parameters expect.
     */
    private ActivityBindDeviceAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slot 0 is the header, slot 1 the select mode live data and slot 2 the
        // list type live data, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Space) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Space) bindings[13]
            , (com.dalsalix.widget.button.TabView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers the header as a child binding, so its change notifications reach onFieldChange
        // with slot 0.
        setContainedBinding(this.header);
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free for other use.
        this.llDownload.setTag(null);
        this.llSave.setTag(null);
        this.llSelectall.setTag(null);
        this.llToolbarBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvItemPic.setTag(null);
        this.rcvItemRecord.setTag(null);
        this.swipeLayoutPic.setTag(null);
        this.swipeLayoutRecord.setTag(null);
        // Stores this binding on the root so the same binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 5 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside all three masks used in executeBindings (0x28, 0x32, 0x34), so
                // one full invalidation refreshes the page, toolbar and list views together.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, including the header bit 0x1, or if the header
            // binding has pending work of its own.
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
        // Unknown ids return false so the caller can tell the variable was not taken; a value of
        // the wrong class for page or viewModel fails the cast with ClassCastException.
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.album.DeviceAlbumActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.album.DeviceAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.album.DeviceAlbumActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 is in mask 0x28, so the next pass rebuilds the three listeners, the list
            // background and the header's page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        // Only schedules a binding pass; the views change then, not inside this setter.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.album.DeviceAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x32 and 0x34, so a new view model rereads both live data
            // values and moves the observers onto its live data.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Live data observation needs an owner; passing the same owner to the header keeps its
        // live data bindings working as well.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to setContainedBinding or updateLiveDataRegistration; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectModeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectTypeListData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the header. No update block tests 0x1, so the
        // bit just keeps hasPendingBindings true until the next pass, which reruns the header
        // through executeBindingsOn.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelSelectModeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelSelectModeLiveData, int fieldId) {
        // A live data value change arrives as BR._all; bit 0x2 then triggers only the toolbar
        // visibility block.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelSelectTypeListData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelSelectTypeListData, int fieldId) {
        // Bit 0x4 triggers only the list visibility block.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during this pass
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0, which is what a view receives whenever its source
        // object is null.
        java.lang.Boolean viewModelSelectModeLiveDataValue = null;
        com.dalsalix.view.activity.album.DeviceAlbumActivity page = mPage;
        com.dalsalix.viewmodel.activity.album.DeviceAlbumViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataInt0View = 0;
        android.view.View.OnClickListener pageClickSaveAndroidViewViewOnClickListener = null;
        int viewModelSelectTypeListDataViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelSelectTypeListDataValue = null;
        int viewModelSelectTypeListDataViewVISIBLEViewGONE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataValue = false;
        android.view.View.OnClickListener pageClickDeleteAndroidViewViewOnClickListener = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSelectModeLiveData = null;
        int pageLayoutParametersListviewBackgroundColorSourceV = 0;
        com.dalsalix.view.bean.listItem.LayoutParameters pageLayoutParameters = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt1 = false;
        android.view.View.OnClickListener pageClickShareAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt0 = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelSelectTypeListData = null;

        // Runs when the page changed or after invalidateAll.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null page the three listeners stay null, which removes the click handlers
                // below, and the background resource unboxes to 0.
                if (page != null) {
                    // read page.clickSave(android.view.View)
                    pageClickSaveAndroidViewViewOnClickListener = ((mPageClickSaveAndroidViewViewOnClickListener == null) ? (mPageClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageClickSaveAndroidViewViewOnClickListener).setValue(page);
                    // read page.clickDelete(android.view.View)
                    pageClickDeleteAndroidViewViewOnClickListener = ((mPageClickDeleteAndroidViewViewOnClickListener == null) ? (mPageClickDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageClickDeleteAndroidViewViewOnClickListener).setValue(page);
                    // read page.getLayoutParameters()
                    pageLayoutParameters = page.getLayoutParameters();
                    // read page.clickShare(android.view.View)
                    pageClickShareAndroidViewViewOnClickListener = ((mPageClickShareAndroidViewViewOnClickListener == null) ? (mPageClickShareAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageClickShareAndroidViewViewOnClickListener).setValue(page);
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(com.dalsalix.view.bean.listItem.LayoutParameters.getListviewBackgroundColorSource())
                pageLayoutParametersListviewBackgroundColorSourceV = androidx.databinding.ViewDataBinding.safeUnbox((pageLayoutParameters != null) ? pageLayoutParameters.getListviewBackgroundColorSource() : null);
        }
        // The outer mask is the union of the toolbar mask 0x32 and the list mask 0x34.
        if ((dirtyFlags & 0x36L) != 0) {


                // Toolbar part: runs when the view model was replaced, its select mode changed, or
                // after invalidateAll.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectModeLiveData()
                            viewModelSelectModeLiveData = viewModel.getSelectModeLiveData();
                        }
                        // Moves the slot 1 observer to the current live data, or drops it when the
                        // value is null, so later value changes call onFieldChange with id 1.
                        updateLiveDataRegistration(1, viewModelSelectModeLiveData);


                        if (viewModelSelectModeLiveData != null) {
                            // read viewModel.getSelectModeLiveData().getValue()
                            viewModelSelectModeLiveDataValue = viewModelSelectModeLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectModeLiveData().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectModeLiveDataValue);
                    // A null select mode unboxes to false, so the toolbar is GONE until the value
                    // becomes true.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectModeLiveData().getValue()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataInt0View = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataValue) ? (View.VISIBLE) : (View.GONE));
                }


                // List part: runs when the view model was replaced, its list type changed, or
                // after invalidateAll.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectTypeListData()
                            viewModelSelectTypeListData = viewModel.getSelectTypeListData();
                        }
                        // The slot 2 observer follows the current list type live data the same
                        // way.
                        updateLiveDataRegistration(2, viewModelSelectTypeListData);


                        if (viewModelSelectTypeListData != null) {
                            // read viewModel.getSelectTypeListData().getValue()
                            viewModelSelectTypeListDataValue = viewModelSelectTypeListData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectTypeListData().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectTypeListDataValue);


                        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectTypeListData().getValue())) == (0)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataValue) == (0));
                        // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectTypeListData().getValue())) == (1)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataValue) == (1));
                    // Example: value 0 makes swipeLayoutPic VISIBLE and swipeLayoutRecord GONE, 1
                    // swaps them, 2 hides both, and null unboxes to 0 and shows the picture list.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read ((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectTypeListData().getValue())) == (0)) ? View.VISIBLE : View.GONE
                        viewModelSelectTypeListDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt0) ? (View.VISIBLE) : (View.GONE));
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read ((androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelectTypeListData().getValue())) == (1)) ? View.VISIBLE : View.GONE
                        viewModelSelectTypeListDataViewVISIBLEViewGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectTypeListDataInt1) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // Passes the page into the included header so its own bindings can use it.
            this.header.setPage(page);
            // A null listener removes any earlier click handler, which happens whenever the page
            // is null.
            this.llDownload.setOnClickListener(pageClickShareAndroidViewViewOnClickListener);
            this.llSave.setOnClickListener(pageClickSaveAndroidViewViewOnClickListener);
            this.llSelectall.setOnClickListener(pageClickDeleteAndroidViewViewOnClickListener);
            // Both lists share the page's background resource; resource 0 removes the background.
            this.rcvItemPic.setBackgroundResource(pageLayoutParametersListviewBackgroundColorSourceV);
            this.rcvItemRecord.setBackgroundResource(pageLayoutParametersListviewBackgroundColorSourceV);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // VISIBLE when select mode is true, GONE otherwise, null included.
            this.llToolbarBottom.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectModeLiveDataInt0View);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.swipeLayoutPic.setVisibility(viewModelSelectTypeListDataViewVISIBLEViewGONE);
            this.swipeLayoutRecord.setVisibility(viewModelSelectTypeListDataViewVISIBLEViewGONE1);
        }
        // Runs the header's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page that receives the click; it is swapped on each rebind while the listener object
         * is reused.
         */
        private com.dalsalix.view.activity.album.DeviceAlbumActivity value;
        /**
         * Returns null for a null page, so the view gets no listener rather than one that would
         * dereference null on click.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.album.DeviceAlbumActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the page's clickSave.
            this.value.clickSave(view); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but each click goes to the page's clickDelete.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.album.DeviceAlbumActivity value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.album.DeviceAlbumActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickDelete(view); 
        }
    }
    /**
     * Same shape again, but each click goes to the page's clickShare.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.album.DeviceAlbumActivity value;
        public OnClickListenerImpl2 setValue(com.dalsalix.view.activity.album.DeviceAlbumActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickShare(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.selectModeLiveData
        flag 2 (0x4L): viewModel.selectTypeListData
        flag 3 (0x8L): page
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.selectModeLiveData.getValue() is false
        flag 7 (0x80L): viewModel.selectModeLiveData.getValue() is true
        flag 8 (0x100L): viewModel.selectTypeListData.getValue() != 0
        flag 9 (0x200L): viewModel.selectTypeListData.getValue() == 0
        flag 10 (0x400L): viewModel.selectTypeListData.getValue() != 1
        flag 11 (0x800L): viewModel.selectTypeListData.getValue() == 1
    flag mapping end*/
}
