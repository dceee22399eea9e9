/*
 * Concrete binding for the event list layout. It maps the inflated view tree into the fields of
 * ActivityBindEventListBinding, then keeps those views in step with the page, click presenter and
 * view model. Each setter and each change callback sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Three LiveData values from the view model (selected type, search
 * range text, select mode) are observed in local slots 0, 1 and 3, and slot 2 belongs to the
 * header. The included header binding gets the page and the lifecycle owner and is rebound at the
 * end of each pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

@SuppressWarnings("unchecked")
public class ActivityBindEventListBindingImpl extends ActivityBindEventListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 matches the size of the bindings array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The root (slot 0) includes include_navigation_header, whose binding lands in slot 10;
        // the constructor casts that slot to IncludeNavigationHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {10},
            new int[] {R.layout.include_navigation_header});
        // Views in slots 11 to 17 are found by resource id through this map; the views in slots 0
        // to 9 are found through their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_select, 11);
        sViewsWithIds.put(R.id.spinner_type, 12);
        sViewsWithIds.put(R.id.marginSpacer, 13);
        sViewsWithIds.put(R.id.txt_event_day_top, 14);
        sViewsWithIds.put(R.id.spacer, 15);
        sViewsWithIds.put(R.id.img_download, 16);
        sViewsWithIds.put(R.id.img_selectall, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickPresenterClickDownloadAndroidViewViewOnClickListener;
    /**
     * Listener stubs are kept across passes so a new presenter only replaces the target inside the
     * existing stub.
     */
    private OnClickListenerImpl1 mClickPresenterClickSelectAllAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickPresenterClickSearchTimeAndroidViewViewOnClickListener;

    public ActivityBindEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 18-element array indexed by slot, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBindEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Space) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[15]
            , (com.dalsalix.widget.button.TabView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Links the header binding to this one, so a rebind the header asks for is scheduled
        // through this binding.
        setContainedBinding(this.header);
        // These tags were needed only to find the views during mapping; clearing them frees each
        // view's tag.
        this.llDownload.setTag(null);
        this.llSearchEventTime.setTag(null);
        this.llSelectall.setTag(null);
        this.llToolbarBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvItemEvent.setTag(null);
        this.rcvItemTiming.setTag(null);
        this.swipeLayoutEvent.setTag(null);
        this.swipeLayoutTiming.setTag(null);
        this.txtSearchEventTime.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first pass to fill every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x90, 0xa0, 0xcb, 0xc1,
                // 0xc2, 0xc8), so this single bit makes the next pass update all views;
                // overwriting the earlier bits loses nothing.
                mDirtyFlags = 0x80L;
        }
        // The header's views are not covered by this binding's flags, so it is invalidated on its
        // own.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any bit of this binding is set, or when the header still has work of
            // its own.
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
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.event.EventListActivity) variable);
        }
        else if (BR.clickPresenter == variableId) {
            setClickPresenter((com.dalsalix.view.activity.event.EventListClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.event.EventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.event.EventListActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 combines with 0x80 into mask 0x90, which re-reads the layout parameters and
            // passes the page to the header.
            mDirtyFlags |= 0x10L;
        }
        // Informs observers of this binding that the page property changed; the views themselves
        // change only in executeBindings.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setClickPresenter(@Nullable com.dalsalix.view.activity.event.EventListClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            // Bit 0x20 drives mask 0xa0, which rewires the three click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickPresenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.event.EventListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in masks 0xc1, 0xc2 and 0xc8, so a new view model makes the pass
            // fetch and re-register all three of its LiveData objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner so that its LiveData observations follow the same
        // lifecycle as this binding's.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1 and 3) or the
        // header's slot 2. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectTypeListData((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAccSearchRange((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSelectModeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectTypeListData(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelSelectTypeListData, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccSearchRange(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelAccSearchRange, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that lands during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold one snapshot, so a setter running mid-pass cannot mix old and new variables
        // within one update.
        com.dalsalix.view.activity.event.EventListActivity page = mPage;
        com.dalsalix.view.activity.event.EventListClickPresenter clickPresenter = mClickPresenter;
        com.dalsalix.viewmodel.activity.event.EventListViewModel viewModel = mViewModel;
        com.dalsalix.view.bean.listItem.LayoutParameters pageLayoutParameters = null;
        int pageLayoutParametersListviewBackgroundColorSource = 0;
        OnClickListenerImpl clickPresenterClickDownload = null;
        OnClickListenerImpl1 clickPresenterClickSelectAll = null;
        OnClickListenerImpl2 clickPresenterClickSearchTime = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelSelectTypeListData = null;
        int viewModelSelectTypeListDataValue = 0;
        int swipeLayoutEventVisibility = 0;
        int swipeLayoutTimingVisibility = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelAccSearchRange = null;
        java.lang.String viewModelAccSearchRangeGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSelectModeLiveData = null;
        boolean viewModelSelectModeLiveDataGetValue = false;
        int llToolbarBottomVisibility = 0;

        if ((dirtyFlags & 0x90L) != 0) {
            if (page != null) {
                pageLayoutParameters = page.getLayoutParameters();
            }
            // safeUnbox turns a missing page or missing parameters into 0, and
            // setBackgroundResource(0) then removes the lists' background.
            pageLayoutParametersListviewBackgroundColorSource = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParameters != null
                    ? pageLayoutParameters.getListviewBackgroundColorSource() : null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // With a null presenter the listener locals stay null, so the click listeners are
            // removed below.
            if (clickPresenter != null) {
                // listener stubs are created once and reused with the current presenter
                if (mClickPresenterClickDownloadAndroidViewViewOnClickListener == null) {
                    mClickPresenterClickDownloadAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the stub itself because the presenter is non-null here.
                clickPresenterClickDownload = mClickPresenterClickDownloadAndroidViewViewOnClickListener.setValue(clickPresenter);
                if (mClickPresenterClickSelectAllAndroidViewViewOnClickListener == null) {
                    mClickPresenterClickSelectAllAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                clickPresenterClickSelectAll = mClickPresenterClickSelectAllAndroidViewViewOnClickListener.setValue(clickPresenter);
                if (mClickPresenterClickSearchTimeAndroidViewViewOnClickListener == null) {
                    mClickPresenterClickSearchTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                clickPresenterClickSearchTime = mClickPresenterClickSearchTimeAndroidViewViewOnClickListener.setValue(clickPresenter);
            }
        }
        // 0xcb is the union of the three inner masks 0xc1, 0xc2 and 0xc8, so this block is skipped
        // when none of them applies.
        if ((dirtyFlags & 0xcbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelSelectTypeListData = viewModel.getSelectTypeListData();
                }
                // Swaps what slot 0 observes to the current LiveData; passing null stops observing
                // the previous one.
                updateLiveDataRegistration(0, viewModelSelectTypeListData);
                // A null LiveData or a null value unboxes to 0, which is treated as the event
                // type.
                viewModelSelectTypeListDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectTypeListData != null
                        ? viewModelSelectTypeListData.getValue() : null);
                // Example: a value of 0 shows the event list and hides the timing list, 1 does the
                // reverse, and 2 hides both.
                boolean isEventType = viewModelSelectTypeListDataValue == 0;
                boolean isTimingType = viewModelSelectTypeListDataValue == 1;
                dirtyFlags |= isEventType ? 0x2000L : 0x1000L;
                dirtyFlags |= isTimingType ? 0x200L : 0x100L;
                swipeLayoutEventVisibility = isEventType ? View.VISIBLE : View.GONE;
                swipeLayoutTimingVisibility = isTimingType ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelAccSearchRange = viewModel.getAccSearchRange();
                }
                // Slot 1 follows the search range LiveData, so each new value reaches
                // onChangeViewModelAccSearchRange and sets bit 0x2.
                updateLiveDataRegistration(1, viewModelAccSearchRange);
                if (viewModelAccSearchRange != null) {
                    viewModelAccSearchRangeGetValue = viewModelAccSearchRange.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelSelectModeLiveData = viewModel.getSelectModeLiveData();
                }
                updateLiveDataRegistration(3, viewModelSelectModeLiveData);
                // A null LiveData or value counts as false, which hides the bottom toolbar.
                viewModelSelectModeLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectModeLiveData != null
                        ? viewModelSelectModeLiveData.getValue() : null);
                dirtyFlags |= viewModelSelectModeLiveDataGetValue ? 0x800L : 0x400L;
                llToolbarBottomVisibility = viewModelSelectModeLiveDataGetValue ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // The header gets the page in the same pass that sets the list backgrounds from that
            // page's parameters.
            this.header.setPage(page);
            this.rcvItemEvent.setBackgroundResource(pageLayoutParametersListviewBackgroundColorSource);
            this.rcvItemTiming.setBackgroundResource(pageLayoutParametersListviewBackgroundColorSource);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Null listeners here remove click handling from the three buttons.
            this.llDownload.setOnClickListener(clickPresenterClickDownload);
            this.llSearchEventTime.setOnClickListener(clickPresenterClickSearchTime);
            this.llSelectall.setOnClickListener(clickPresenterClickSelectAll);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.llToolbarBottom.setVisibility(llToolbarBottomVisibility);
        }
        // Visibility is touched only when the type value or the view model changed, or when
        // everything was invalidated.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.swipeLayoutEvent.setVisibility(swipeLayoutEventVisibility);
            this.swipeLayoutTiming.setVisibility(swipeLayoutTimingVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Null text is passed through when there is no search range LiveData; the adapter
            // compares the new text with the current text before setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearchEventTime, viewModelAccSearchRangeGetValue);
        }
        // Runs after header.setPage, so the header shows the new page within this same pass.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter is held per stub and replaced on each pass where 0xa0 applies; onClick
         * passes the clicked view on to clickDownload.
         */
        private com.dalsalix.view.activity.event.EventListClickPresenter value;
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.event.EventListClickPresenter value) {
            this.value = value;
            // Returning null for a null presenter means the view gets no listener at all, rather
            // than a stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickDownload(view); 
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, but onClick goes to clickSelectAll.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.event.EventListClickPresenter value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.event.EventListClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickSelectAll(view); 
        }
    }
    /**
     * Same scheme again; onClick goes to clickSearchTime, the handler wired to the search time
     * row.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.event.EventListClickPresenter value;
        public OnClickListenerImpl2 setValue(com.dalsalix.view.activity.event.EventListClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickSearchTime(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: viewModel.selectTypeListData
        0x2L: viewModel.accSearchRange
        0x4L: header
        0x8L: viewModel.selectModeLiveData
        0x10L: page
        0x20L: clickPresenter
        0x40L: viewModel
        0x80L: all bindings invalidated
        0x100L / 0x200L: selectTypeListData == 1 is false / true
        0x400L / 0x800L: selectModeLiveData is false / true
        0x1000L / 0x2000L: selectTypeListData == 0 is false / true
    */
}
