/*
 * Fills the list-page layout from its page variable: each rebind reads the page's layout
 * parameters and applies them as a background resource on the RecyclerView and as left, right and
 * bottom margins on the SwipeRefreshLayout, then passes the page to an included navigation header
 * binding. Setters set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * those bits under a lock and updates views only when the page bit or the invalidate bit is set.
 * The header binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed along with this one.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ActivityListLinearBindingPageBindingImpl extends ActivityListLinearBindingPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 container, 1 swipeLayout, 2 rcvItem, and 3 the
        // include_navigation_header binding placed inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {3},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding mboundView0;

    public ActivityListLinearBindingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed by sIncludes: bindings[2] is the RecyclerView and bindings[1] the
     * SwipeRefreshLayout.
     */
    private ActivityListLinearBindingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView0 = (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[3];
        // Registering the header as contained ties its binding to this one.
        setContainedBinding(this.mboundView0);
        this.rcvItem.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings applies page values even before
        // setPage is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate everything; it replaces any earlier bits rather than
                // adding to them.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.base.BaseBindActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.base.BaseListViewModel) variable);
        }
        else {
            // Returns false for IDs other than page and viewModel so callers can tell the variable
            // was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.base.BaseBindActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page as changed; notifyPropertyChanged then informs listeners of
            // BR.page before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.base.BaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock lets a setter called mid-bind set fresh bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageListviewbg = 0;
        com.dalsalix.view.bean.listItem.LayoutParameters pageLayoutParameters = null;
        com.dalsalix.view.base.BaseBindActivity Page = mPage;
        int pageLayoutParametersMarginBottomPageLayoutParametersListviewBackgroundColorPageLayoutParametersMarginLeftPageLayoutParametersMarginRight = 0;
        java.lang.Integer pageLayoutParametersMarginBottom = null;
        java.lang.Integer pageLayoutParametersListviewBackgroundColor = null;
        java.lang.Integer pageLayoutParametersMarginLeft = null;
        int pageLayoutParametersMarginLeft1 = 0;
        java.lang.Integer pageLayoutParametersMarginRight = null;
        int pageLayoutParametersMarginRight1 = 0;

        // Mask 0x5 is the page bit plus the invalidate bit; after construction the flags are 0x4,
        // and 0x4 & 0x5 is nonzero, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Page != null) {
                    // read Page.layoutParameters
                    pageLayoutParameters = Page.getLayoutParameters();
                }


                // If the page or its parameters are null these Integers stay null, and the
                // safeUnbox calls below turn null into 0, giving zero margins and background
                // resource 0.
                if (pageLayoutParameters != null) {
                    // read Page.layoutParameters.marginBottom
                    pageLayoutParametersMarginBottom = pageLayoutParameters.getMarginBottom();
                    // read Page.layoutParameters.listviewBackgroundColorSource
                    pageLayoutParametersListviewBackgroundColor = pageLayoutParameters.getListviewBackgroundColorSource();
                    // read Page.layoutParameters.marginLeft
                    pageLayoutParametersMarginLeft = pageLayoutParameters.getMarginLeft();
                    // read Page.layoutParameters.marginRight
                    pageLayoutParametersMarginRight = pageLayoutParameters.getMarginRight();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Page.layoutParameters.marginBottom)
                pageLayoutParametersMarginBottomPageLayoutParametersListviewBackgroundColorPageLayoutParametersMarginLeftPageLayoutParametersMarginRight = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParametersMarginBottom);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Page.layoutParameters.listviewBackgroundColorSource)
                pageListviewbg = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParametersListviewBackgroundColor);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Page.layoutParameters.marginLeft)
                pageLayoutParametersMarginLeft1 = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParametersMarginLeft);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Page.layoutParameters.marginRight)
                pageLayoutParametersMarginRight1 = androidx.databinding.ViewDataBinding.safeUnbox(pageLayoutParametersMarginRight);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setPage(Page);
            // A resource ID of 0 makes setBackgroundResource clear the background.
            this.rcvItem.setBackgroundResource(pageListviewbg);
            // Margins go on the SwipeRefreshLayout, not the RecyclerView, through the adapter
            // methods.
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginLeft(this.swipeLayout, pageLayoutParametersMarginLeft1);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginRight(this.swipeLayout, pageLayoutParametersMarginRight1);
            com.dalsalix.view.bean.listItem.BindingAdapter.setLayoutMarginBottom(this.swipeLayout, pageLayoutParametersMarginBottomPageLayoutParametersListviewBackgroundColorPageLayoutParametersMarginLeftPageLayoutParametersMarginRight);
        }
        // Runs after the page is handed over so the header binds with the current page.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
