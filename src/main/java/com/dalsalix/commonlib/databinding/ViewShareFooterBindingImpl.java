/*
 * Binds the share-list footer to a ShareListActivity page: the add and delete rows send clicks to
 * the page's doClickAdd and doClickDelete, their visibility follows the page's edit-mode LiveData,
 * and the whole footer's visibility follows its no-data LiveData. Changes are tracked as bits in
 * mDirtyFlags: 0x1 for the edit-mode LiveData, 0x2 for the no-data LiveData, 0x4 for a new page
 * and 0x8 for a full invalidate. setPage and the LiveData callbacks through onFieldChange set bits
 * and ask for a rebind; executeBindings later takes and clears the bits and refreshes only the
 * views whose masks match.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

public class ViewShareFooterBindingImpl extends ViewShareFooterBinding {

    /**
     * Both null: the layout has no included layouts and no views found only by id, so mapBindings
     * finds the three views through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPageDoClickAddAndroidViewViewOnClickListener;
    /**
     * Kept across rebinds so a page change reuses one listener object per row instead of
     * allocating new ones.
     */
    private OnClickListenerImpl1 mPageDoClickDeleteAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewShareFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root, 1 the add row, 2 the delete
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewShareFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are the two LiveData slots: 0 for edit mode, 1 for no data.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Tags used by mapBindings to locate the views are cleared once the views are held in
        // fields.
        this.llBtnAdd.setTag(null);
        this.llBtnDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        // Marks everything dirty so the first pass sets listeners and visibilities even before a
        // page is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x8 alone lies in each of the masks 0xd, 0xc and 0xe,
            // so the next pass refreshes every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // page is the only variable this layout declares; any other id leaves the binding
        // untouched and returns false.
        if (BR.page == variableId) {
            // The cast throws ClassCastException if the value is not a ShareListActivity.
            setPage((com.dalsalix.view.activity.setting.ShareListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.setting.ShareListActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new page rebinds listeners, row visibility and
            // footer visibility.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of the binding's page property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for edit mode, 1 for no
        // data; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePageEditModeLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePageNoDataLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageEditModeLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> PageEditModeLiveData, int fieldId) {
        // Only BR._all counts as a change here; returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageNoDataLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> PageNoDataLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so a no-data change refreshes the footer root
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while this
            // pass runs sets bits again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // page is read once, so every section in this pass works on the same page even if setPage
        // runs meanwhile.
        com.dalsalix.view.activity.setting.ShareListActivity page = mPage;
        boolean pageEditModeLiveDataGetValue = false;
        boolean pageEditModeLiveDataGetValue1 = false;
        java.lang.Boolean pageEditModeLiveDataValue = null;
        int PageEditModeGetValueViewGONEViewVISIBLE = 0;
        int PageEditModeGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPageNoDataLiveDataGetValue = false;
        java.lang.Boolean pageNoDataLiveDataValue = null;
        int PageNoDataLiveDataValueViewVISIBLEViewGONE = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> pageEditModeLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> pageNoDataLiveData = null;
        OnClickListenerImpl pageDoClickAddAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 pageDoClickDeleteAndroidViewViewOnClickListener = null;

        // 0xf covers all four change bits; if none is set, the computations are skipped and the
        // blocks below with their own masks do nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is edit mode (0x1), new page (0x4) or invalidate (0x8); a no-data change alone
            // skips this section.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null page pageEditModeLiveData stays null, the value unboxes to
                    // false, and the rows fall back to add visible, delete gone.
                    if (page != null) {
                        // read page.editModeLiveData
                        pageEditModeLiveData = page.getEditModeLiveData();
                    }
                    // Moves the observer for slot 0 to the current page's LiveData; passing null
                    // drops the observation of the previous page's LiveData.
                    updateLiveDataRegistration(0, pageEditModeLiveData);


                    // safeUnbox turns a null value into false, so an unset edit mode counts as
                    // off.
                    if (pageEditModeLiveData != null) {
                        // read page.editModeLiveData.getValue()
                        pageEditModeLiveDataValue = pageEditModeLiveData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(page.editModeLiveData.getValue())
                    pageEditModeLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(pageEditModeLiveDataValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(pageEditModeLiveDataGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(page.editModeLiveData.getValue())
                    pageEditModeLiveDataGetValue1 = !pageEditModeLiveDataGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(page.editModeLiveData.getValue()) ? View.VISIBLE : View.GONE
                    PageEditModeGetValueViewVISIBLEViewGONE = pageEditModeLiveDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0xdL) != 0) {
                    if(pageEditModeLiveDataGetValue1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(page.editModeLiveData.getValue()) ? View.VISIBLE : View.GONE
                    PageEditModeGetValueViewGONEViewVISIBLE = pageEditModeLiveDataGetValue1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Listeners depend only on the page, so 0xc (new page or invalidate) is enough;
            // LiveData changes never rebuild them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null page both locals stay null, and the click listeners on the rows
                    // are cleared below.
                    if (page != null) {
                        // read page::doClickAdd
                        pageDoClickAddAndroidViewViewOnClickListener = (((mPageDoClickAddAndroidViewViewOnClickListener == null) ? (mPageDoClickAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageDoClickAddAndroidViewViewOnClickListener).setValue(page));
                        // read page::doClickDelete
                        pageDoClickDeleteAndroidViewViewOnClickListener = (((mPageDoClickDeleteAndroidViewViewOnClickListener == null) ? (mPageDoClickDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageDoClickDeleteAndroidViewViewOnClickListener).setValue(page));
                    }
            }
            // 0xe is no data (0x2), new page or invalidate; an edit-mode change alone leaves the
            // footer root as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (page != null) {
                        // read page.noDataLiveData
                        pageNoDataLiveData = page.getNoDataLiveData();
                    }
                    // Registers slot 1 on the current page's no-data LiveData, replacing any
                    // earlier one.
                    updateLiveDataRegistration(1, pageNoDataLiveData);


                    // A null LiveData or null value unboxes to false, so the footer stays visible
                    // unless no data is explicitly true.
                    if (pageNoDataLiveData != null) {
                        // read page.noDataLiveData.getValue()
                        pageNoDataLiveDataValue = pageNoDataLiveData.getValue();
                    }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(page.noDataLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPageNoDataLiveDataGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(pageNoDataLiveDataValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPageNoDataLiveDataGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(page.noDataLiveData.getValue()) ? View.VISIBLE : View.GONE
                    PageNoDataLiveDataValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPageNoDataLiveDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // setValue returned null when the page was null, so these calls then remove any
                // listener set before.
                this.llBtnAdd.setOnClickListener(pageDoClickAddAndroidViewViewOnClickListener);
                this.llBtnDelete.setOnClickListener(pageDoClickDeleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Edit mode true gives add row GONE and delete row VISIBLE; false or null gives
                // add VISIBLE and delete GONE.
                this.llBtnAdd.setVisibility(PageEditModeGetValueViewGONEViewVISIBLE);
                this.llBtnDelete.setVisibility(PageEditModeGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // no data true hides the whole footer with GONE; false or null shows it.
                this.mboundView0.setVisibility(PageNoDataLiveDataValueViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page the click goes to; replaced on every rebind that carries a new page.
         */
        private com.dalsalix.view.activity.setting.ShareListActivity value;
        /**
         * Returns null for a null page so the row ends up with no listener instead of one that
         * would call into null.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.setting.ShareListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's add handler.
            this.value.doClickAdd(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but for the delete row.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.setting.ShareListActivity value;
        public OnClickListenerImpl1 setValue(com.dalsalix.view.activity.setting.ShareListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's delete handler.
            this.value.doClickDelete(arg0); 
        }
    }
}
