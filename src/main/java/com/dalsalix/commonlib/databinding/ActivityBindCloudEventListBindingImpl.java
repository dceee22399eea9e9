/*
 * Binds the cloud event list screen's views to three variables (a page activity, a click presenter
 * and a view model) and keeps them in step with four LiveData values from the view model plus an
 * included navigation header. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, recomputes
 * just the values whose bits are set, and pushes them onto the views. The header binding is a
 * contained child: invalidation, pending-work checks, the lifecycle owner and execution are all
 * forwarded to it. Clicks on txtSelect1 come back through _internalCallbackOnClick, while two
 * other click targets get reusable listener objects that call into the presenter.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

/**
 * Implements the callback Listener so the single OnClickListener built in the constructor can
 * route txtSelect1 clicks back into _internalCallbackOnClick.
 */
public class ActivityBindCloudEventListBindingImpl extends ActivityBindCloudEventListBinding implements com.dalsalix.commonlib.generated.callback.OnClickListener.Listener {

    /**
     * Seventeen view slots in all. Slot 0, the root, includes the include_navigation_header layout
     * in slot 8, so mapBindings builds a child binding there instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are mapped here to slots 9 to 16. The
     * constructor casts these same slot numbers, so a slot changed here must change there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {8},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.marginSpacer, 9);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.ll_full_date, 10);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.datePicker, 11);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.swipeLayout_event, 12);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.ll_select, 13);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.txt_evet_title, 14);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.spacer, 15);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.img_download, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once with source id 1 and never replaced, so one listener instance serves txtSelect1
     * for the binding's whole life.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // listeners
    private OnClickListenerImpl mClickPresenterClickSelectAllAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on first need in executeBindings, and are then
     * reused with the current presenter on each later rebind.
     */
    private OnClickListenerImpl1 mClickPresenterClickDeleteAndroidViewViewOnClickListener;
    // dirty flags: 0x1 searchDate, 0x2 selectAll, 0x4 header, 0x8 selectMode,
    // 0x10 selectAllMarginRight, 0x20 page, 0x40 clickPresenter, 0x80 viewModel, 0x100 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated root into the 17-slot array using the include and id tables above, then
     * hands that array to the private constructor.
     */
    public ActivityBindCloudEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBindCloudEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange. The
        // casts fix which array slot backs each view field of the parent class.
        super(bindingComponent, root, 5
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[11]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Space) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Space) bindings[15]
            , (com.dalsalix.widget.cptr.PtrClassicFrameLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the header as a child binding so its changes and rebinds are tied to this one.
        setContainedBinding(this.header);
        // Clears the binding tags that the mapping step read from each bound view, so they do not
        // remain as view tags.
        this.llDownload.setTag(null);
        this.llRecordTitle.setTag(null);
        this.llToolbarBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvItemEvent.setTag(null);
        this.tvDate.setTag(null);
        this.txtAll1.setTag(null);
        this.txtSelect1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones, so the binding reports pending work until this call
        // narrows it to 0x100. Every mask tested in executeBindings includes 0x100, so the first
        // pass computes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x100 alone already makes every block
                // in executeBindings run and any other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters and change handlers write under. The
        // header is asked only when no local bit is set.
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
        // Only page, clickPresenter and viewModel are accepted. Any other id returns false so the
        // caller can tell the variable does not belong to this layout, while a value of the wrong
        // type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.cloud.CloudEventListActivity) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.dalsalix.view.activity.cloud.CloudEventListPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its own bit (page 0x20, clickPresenter 0x40, viewModel
     * 0x80), notifies observers of this binding and asks for a rebind. The bit is set before
     * requestRebind so the scheduled pass sees it.
     */
    public void setPage(@Nullable com.dalsalix.view.activity.cloud.CloudEventListActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setClickPresenter(@Nullable com.dalsalix.view.activity.cloud.CloudEventListPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the header so its LiveData observations follow the same lifecycle
        // as this binding's.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: 0, 1, 3 and 4 are the view model LiveData
        // registered in executeBindings, and 2 is the header. True means a dirty bit was marked
        // and a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchDateLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectAllLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSelectModeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectAllMarginRightLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchDateLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSearchDateLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks searchDate dirty; a notification for any
        // single property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelSelectAllLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectModeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelSelectModeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllMarginRightLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelSelectAllMarginRightLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits in one locked step, so a change that lands while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchDateLiveDataGetValue = null;
        int viewModelGetDeviceShareStateInt1ViewINVISIBLEViewVISIBLE = 0;
        // Fields are copied to locals once, so the whole pass works on one consistent set of
        // variables even if a setter runs meanwhile.
        com.dalsalix.view.activity.cloud.CloudEventListActivity Page = mPage;
        int viewModelSelectModeLiveDataGetValueViewVISIBLEViewGONE = 0;
        com.dalsalix.view.activity.cloud.CloudEventListPresenter ClickPresenter = mClickPresenter;
        int viewModelSelectAllMarginRightLiveDataGetValueUnbox = 0;
        java.lang.String viewModelSelectModeLiveDataGetValueBooleanTrueTxtSelect1GetResourcesGetStringR_string_cancelTxtSelect1GetResourcesGetStringR_string_select = null;
        com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelSelectModeLiveDataGetValue = null;
        boolean viewModelSelectModeLiveDataGetValueBooleanTrue = false;
        android.view.View.OnClickListener ClickPresenterClickSelectAllAndroidViewViewOnClickListener = null;
        int pageGetLayoutParametersListviewBackgroundColorSourceInt0 = 0;
        java.lang.Integer pageLayoutParametersListviewBackgroundColorSource = null;
        java.lang.Boolean viewModelSelectAllLiveDataGetValue = null;
        com.dalsalix.viewmodel.bean.Device viewModelGetDevice = null;
        android.view.View.OnClickListener ClickPresenterClickDeleteAndroidViewViewOnClickListener = null;
        java.lang.Integer viewModelSelectAllMarginRightLiveDataGetValue = null;
        int viewModelSelectAllLiveDataGetValueBooleanTrueTxtAll1SelectorTintColor = 0;
        int viewModelGetDeviceShareStateInt0 = 0;
        boolean viewModelGetDeviceShareStateInt0Int1 = false;
        boolean viewModelSelectAllLiveDataGetValueBooleanTrue = false;
        com.dalsalix.view.bean.listItem.LayoutParameters pageLayoutParameters = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelSelectAllMarginRightLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSearchDateLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSelectModeLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSelectAllLiveData = null;

        // Mask 0x120 means the page changed or everything was invalidated. With no page or no
        // layout parameters the Integer stays null.
        if ((dirtyFlags & 0x120L) != 0) {



                if (Page != null) {
                    // read Page.layoutParameters
                    pageLayoutParameters = Page.getLayoutParameters();
                }


                if (pageLayoutParameters != null) {
                    // read Page.layoutParameters.listviewBackgroundColorSource
                    pageLayoutParametersListviewBackgroundColorSource = pageLayoutParameters.getListviewBackgroundColorSource();
                }
                // Example: a null colour source unboxes to 0, and setBackgroundResource(0) later
                // removes the list's background.
                pageGetLayoutParametersListviewBackgroundColorSourceInt0 = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParametersListviewBackgroundColorSource);
        }
        // Mask 0x140 means the presenter changed or everything was invalidated. With a null
        // presenter both listeners stay null, so the later setOnClickListener calls clear the
        // click handlers.
        if ((dirtyFlags & 0x140L) != 0) {



                // The cached listener objects are rebound to the current presenter through
                // setValue, which returns the listener itself for a non-null presenter.
                if (ClickPresenter != null) {
                    // read (ClickPresenter::clickDelete)::null
                    ClickPresenterClickDeleteAndroidViewViewOnClickListener = (((mClickPresenterClickDeleteAndroidViewViewOnClickListener == null) ? (mClickPresenterClickDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickPresenterClickDeleteAndroidViewViewOnClickListener).setValue(ClickPresenter));
                    // read (ClickPresenter::clickSelectAll)::null
                    ClickPresenterClickSelectAllAndroidViewViewOnClickListener = (((mClickPresenterClickSelectAllAndroidViewViewOnClickListener == null) ? (mClickPresenterClickSelectAllAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickPresenterClickSelectAllAndroidViewViewOnClickListener).setValue(ClickPresenter));
                }
        }
        // 0x19b joins 0x100 with every bit fed from the view model (0x1, 0x2, 0x8, 0x10, 0x80), so
        // this work is skipped when only the page, presenter or header changed.
        if ((dirtyFlags & 0x19bL) != 0) {


            // Runs when the search date LiveData fired, the view model changed, or on
            // invalidate-all.
            if ((dirtyFlags & 0x181L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.searchDateLiveData
                            viewModelSearchDateLiveData = ViewModel.getSearchDateLiveData();
                        }
                        // Moves observation slot 0 to the current LiveData and drops the old one.
                        // With a null view model nothing is observed and tvDate later gets null
                        // text.
                        updateLiveDataRegistration(0, viewModelSearchDateLiveData);


                        if (viewModelSearchDateLiveData != null) {
                            // read viewModel.searchDateLiveData.value
                            viewModelSearchDateLiveDataGetValue = viewModelSearchDateLiveData.getValue();
                        }
            }
            // The device is not observed, so it is refreshed only when the view model itself
            // changes or on invalidate-all.
            if ((dirtyFlags & 0x180L) != 0) {


                        if (ViewModel != null) {
                            // read viewModel.device
                            viewModelGetDevice = ViewModel.getDevice();
                        }


                        // A missing device leaves shareState at 0. Example: shareState 1 hides
                        // llRecordTitle as INVISIBLE, which keeps its space, while 0 or any other
                        // value shows it.
                        if (viewModelGetDevice != null) {
                            // read viewModel.device.shareState
                            viewModelGetDeviceShareStateInt0 = viewModelGetDevice.getShareState();
                        }


                        // read viewModel.device.shareState == 1
                        viewModelGetDeviceShareStateInt0Int1 = (viewModelGetDeviceShareStateInt0) == (1);
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelGetDeviceShareStateInt0Int1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read viewModel.device.shareState == 1 ? View.INVISIBLE : View.VISIBLE
                        viewModelGetDeviceShareStateInt1ViewINVISIBLEViewVISIBLE = ((viewModelGetDeviceShareStateInt0Int1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // A null selectAll value unboxes to false. True picks selector_tint_gray9c for txtAll1
            // and false picks selector_tint_primary, each resolved through txtAll1's context.
            if ((dirtyFlags & 0x182L) != 0) {


                        if (ViewModel != null) {
                            // read viewModel.selectAllLiveData
                            viewModelSelectAllLiveData = ViewModel.getSelectAllLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelSelectAllLiveData);


                        if (viewModelSelectAllLiveData != null) {
                            // read viewModel.selectAllLiveData.value
                            viewModelSelectAllLiveDataGetValue = viewModelSelectAllLiveData.getValue();
                        }


                        // read (viewModel.selectAllLiveData.value) == (true)
                        viewModelSelectAllLiveDataGetValueBooleanTrue = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAllLiveDataGetValue)) == (true);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelSelectAllLiveDataGetValueBooleanTrue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read (viewModel.selectAllLiveData.value) == (true) ? @color/selector_tint_gray9c : @color/selector_tint_primary
                        viewModelSelectAllLiveDataGetValueBooleanTrueTxtAll1SelectorTintColor = ((viewModelSelectAllLiveDataGetValueBooleanTrue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(txtAll1, com.dalsalix.commonlib.R.color.selector_tint_gray9c)) : (androidx.databinding.ViewDataBinding.getColorFromResource(txtAll1, com.dalsalix.commonlib.R.color.selector_tint_primary)));
            }
            // selectMode drives two views. True shows llToolbarBottom and labels txtSelect1 with
            // the cancel string; false or null hides the toolbar as GONE and shows the select
            // string.
            if ((dirtyFlags & 0x188L) != 0) {


                        if (ViewModel != null) {
                            // read viewModel.selectModeLiveData
                            viewModelSelectModeLiveData = ViewModel.getSelectModeLiveData();
                        }
                        // Slot 3, because slot 2 belongs to the header, so the LiveData slot ids
                        // are not contiguous.
                        updateLiveDataRegistration(3, viewModelSelectModeLiveData);


                        if (viewModelSelectModeLiveData != null) {
                            // read viewModel.selectModeLiveData.value
                            viewModelSelectModeLiveDataGetValue = viewModelSelectModeLiveData.getValue();
                        }


                        // read (viewModel.selectModeLiveData.value) == (true)
                        viewModelSelectModeLiveDataGetValueBooleanTrue = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectModeLiveDataGetValue)) == (true);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSelectModeLiveDataGetValueBooleanTrue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                        // read (viewModel.selectModeLiveData.value) == (true) ? @string/cancel : @string/select
                        viewModelSelectModeLiveDataGetValueBooleanTrueTxtSelect1GetResourcesGetStringR_string_cancelTxtSelect1GetResourcesGetStringR_string_select = ((viewModelSelectModeLiveDataGetValueBooleanTrue) ? (txtSelect1.getResources().getString(com.dalsalix.commonlib.R.string.cancel)) : (txtSelect1.getResources().getString(com.dalsalix.commonlib.R.string.select)));


                        // read (viewModel.selectModeLiveData.value) == (true) ? View.VISIBLE : View.GONE
                        viewModelSelectModeLiveDataGetValueViewVISIBLEViewGONE = ((viewModelSelectModeLiveDataGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null LiveData or a null value gives a right margin of 0 through safeUnbox.
            if ((dirtyFlags & 0x190L) != 0) {


                        if (ViewModel != null) {
                            // read viewModel.selectAllMarginRightLiveData
                            viewModelSelectAllMarginRightLiveData = ViewModel.getSelectAllMarginRightLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelSelectAllMarginRightLiveData);


                        if (viewModelSelectAllMarginRightLiveData != null) {
                            // read viewModel.selectAllMarginRightLiveData.value
                            viewModelSelectAllMarginRightLiveDataGetValue = viewModelSelectAllMarginRightLiveData.getValue();
                        }
                        viewModelSelectAllMarginRightLiveDataGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAllMarginRightLiveDataGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x120L) != 0) {

            // Views are touched only when their own mask matches, so an unrelated change leaves
            // the list background alone. The header receives the same page object.
            this.header.setPage(Page);
            this.rcvItemEvent.setBackgroundResource(pageGetLayoutParametersListviewBackgroundColorSourceInt0);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.llDownload.setOnClickListener(ClickPresenterClickDeleteAndroidViewViewOnClickListener);
            this.txtAll1.setOnClickListener(ClickPresenterClickSelectAllAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.llRecordTitle.setVisibility(viewModelGetDeviceShareStateInt1ViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.llToolbarBottom.setVisibility(viewModelSelectModeLiveDataGetValueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelect1, viewModelSelectModeLiveDataGetValueBooleanTrueTxtSelect1GetResourcesGetStringR_string_cancelTxtSelect1GetResourcesGetStringR_string_select);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelSearchDateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.txtAll1.setTextColor(viewModelSelectAllLiveDataGetValueBooleanTrueTxtAll1SelectorTintColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginRight(this.txtAll1, viewModelSelectAllMarginRightLiveDataGetValueUnbox);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The callback object never changes, so it is attached only on full invalidation.
            this.txtSelect1.setOnClickListener(mCallback35);
        }
        // Runs the header's pending bindings last, after this binding has passed it the page.
        executeBindingsOn(header);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // ClickPresenter
        com.dalsalix.view.activity.cloud.CloudEventListPresenter ClickPresenter = mClickPresenter;
        // Page
        com.dalsalix.view.activity.cloud.CloudEventListActivity Page = mPage;
        // viewModel
        com.dalsalix.viewmodel.activity.cloud.CloudEventListViewModel ViewModel = mViewModel;
        // viewModel.selectModeLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSelectModeLiveData = null;
        // ClickPresenter != null
        boolean ClickPresenterJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Page != null
        boolean PageJavaLangObjectNull = false;
        // Page.viewDataBinding
        com.dalsalix.commonlib.databinding.ActivityBindCloudEventListBinding pageViewDataBinding = null;
        // Page.viewDataBinding != null
        boolean pageViewDataBindingJavaLangObjectNull = false;


        // sourceId is not checked because txtSelect1's callback is the only one. clickSelect runs
        // only when the presenter, the view model, the page and the page's own binding are all
        // non-null; otherwise the click does nothing.
        ClickPresenterJavaLangObjectNull = (ClickPresenter) != (null);
        viewModelJavaLangObjectNull = (ViewModel) != (null);



        PageJavaLangObjectNull = (Page) != (null);
        if (ClickPresenterJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {





                // read viewModel.selectModeLiveData
                viewModelSelectModeLiveData = ViewModel.getSelectModeLiveData();
                // It passes the selectMode LiveData object itself, not its value, together with
                // txtAll1 taken from the page's binding rather than from this one.
                if (PageJavaLangObjectNull) {




                    // read Page.viewDataBinding
                    pageViewDataBinding = Page.getViewDataBinding();


                    pageViewDataBindingJavaLangObjectNull = (pageViewDataBinding) != (null);
                    if (pageViewDataBindingJavaLangObjectNull) {

                        // read Page.viewDataBinding.txtAll1
                        ClickPresenter.clickSelect(viewModelSelectModeLiveData, pageViewDataBinding.txtAll1);
                    }
                }
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudEventListPresenter value;
        /**
         * Returning null for a null presenter means the view gets no listener at all, rather than
         * one whose onClick would have no presenter to call.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.cloud.CloudEventListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings hands this listener to a view only after setValue received a
            // non-null presenter.
            this.value.clickSelectAll(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to clickDelete; executeBindings attaches it
     * to llDownload.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.cloud.CloudEventListPresenter value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.cloud.CloudEventListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDelete(arg0); 
        }
    }
}
