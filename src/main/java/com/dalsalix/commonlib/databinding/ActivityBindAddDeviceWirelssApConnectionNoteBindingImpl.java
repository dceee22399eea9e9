/*
 * Binds a screen whose root LinearLayout holds an included navigation header and an inner
 * LinearLayout holding five included list rows, and feeds each row a model looked up from the page
 * object. Setters and header changes set bits in one dirty-flag word under the object's lock, then
 * request a rebind. executeBindings takes and clears that word and re-fetches the rows only when
 * the page bit or the all bit is set; it runs every child binding on each pass. The constructor
 * wires every child binding before it calls invalidateAll, because invalidateAll reaches into each
 * of them.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

public class ActivityBindAddDeviceWirelssApConnectionNoteBindingImpl extends ActivityBindAddDeviceWirelssApConnectionNoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan for mapBindings, with eight slots in all: the view in slot 0 includes the
        // header into slot 2, and the view in slot 1 includes the five row layouts into slots 3 to
        // 7, in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {2},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        sIncludes.setIncludes(1, 
            new String[] {"item_list_image_big", "item_list_sub_title", "item_list_image_big", "item_list_checkbox_left", "item_list_btn"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.dalsalix.commonlib.R.layout.item_list_image_big, com.dalsalix.commonlib.R.layout.item_list_sub_title, com.dalsalix.commonlib.R.layout.item_list_image_big,
                com.dalsalix.commonlib.R.layout.item_list_checkbox_left, com.dalsalix.commonlib.R.layout.item_list_btn});
        // Null, so apart from the two LinearLayouts in slots 0 and 1, every slot is filled from
        // the include plan above.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The five row bindings, in slot order 3 to 7; two share the image row type and are told apart
     * only by field.
     */
    @NonNull
    private final com.dalsalix.commonlib.databinding.ItemListImageBigBinding mboundView11;
    @NonNull
    private final com.dalsalix.commonlib.databinding.ItemListSubTitleBinding mboundView12;
    @NonNull
    private final com.dalsalix.commonlib.databinding.ItemListImageBigBinding mboundView13;
    @NonNull
    private final com.dalsalix.commonlib.databinding.ItemListCheckboxLeftBinding mboundView14;
    @NonNull
    private final com.dalsalix.commonlib.databinding.ItemListBtnBinding mboundView15;

    public ActivityBindAddDeviceWirelssApConnectionNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the eight-slot array that the private
        // constructor unpacks by index, so each cast there depends on the slot plan above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindAddDeviceWirelssApConnectionNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the header, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[2]
            );
        // Registers each included binding as a child of this one; every row below gets the same
        // call.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this container.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dalsalix.commonlib.databinding.ItemListImageBigBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dalsalix.commonlib.databinding.ItemListSubTitleBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.dalsalix.commonlib.databinding.ItemListImageBigBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.dalsalix.commonlib.databinding.ItemListCheckboxLeftBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.dalsalix.commonlib.databinding.ItemListBtnBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        // invalidateAll comes last so that the first pass sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the all bit 0x8 rather than OR-ing it in;
                // executeBindings' mask 0xa accepts that bit. Each child is then invalidated too,
                // so the whole tree redraws on the next pass.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then the children are asked one by one; false means
        // this binding and all six children have nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than page or viewModel. A value of the wrong class for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.addDevice.ap.AddDeviceWirelessApConnectionNoteActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessApConnectionNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so the next pass re-reads all five rows and the header page (0x2 & 0xa = 0x2,
     * nonzero). It notifies BR.page listeners before it schedules the rebind.
     */
    public void setPage(@Nullable com.dalsalix.view.activity.addDevice.ap.AddDeviceWirelessApConnectionNoteActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * executeBindings never reads the view model, so it is only stored: no bit is set and no
     * rebind is requested.
     */
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessApConnectionNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header and to each row binding.
        header.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a whole-object change on the header sets bit 0x1. That bit is outside mask 0xa, so
        // it leads only to the children running again, not to the row models being reset.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding leaves
        // fresh bits for the next pass. The field starts as all ones, but the constructor's
        // invalidateAll overwrites it with 0x8.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.addDevice.ap.AddDeviceWirelessApConnectionNoteActivity page = mPage;
        com.dalsalix.view.bean.listItem.SubTitleListItem pageGetItemByIdCastItem5 = null;
        int page1;
        com.dalsalix.view.bean.listItem.ListItem pageGetItemById4 = null;
        com.dalsalix.view.bean.listItem.ListItem pageGetItemById2 = null;
        com.dalsalix.view.bean.listItem.ListItem pageGetItemById5 = null;
        int castPage3 = 0;
        int castPage5 = 0;
        int castPage2 = 0;
        com.dalsalix.view.bean.listItem.ListItem pageGetItemById1 = null;
        com.dalsalix.view.bean.listItem.ListItem pageGetItemById3 = null;
        int castPage4 = 0;

        // Mask 0xa means page (0x2) or all (0x8). With a null page every lookup is skipped, so the
        // header and all five rows receive null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (page != null) {
                    // the page exposes its list rows by the fixed ids 1 to 5
                    page1 = 1;
                    pageGetItemById5 = page.getItemById(page1);

                    castPage3 = 3;
                    pageGetItemById2 = page.getItemById(castPage3);
                    castPage5 = 5;
                    pageGetItemById4 = page.getItemById(castPage5);
                    castPage2 = 2;
                    pageGetItemById1 = page.getItemById(castPage2);
                    castPage4 = 4;
                    pageGetItemById3 = page.getItemById(castPage4);
                }

                // The item with id 2 feeds the sub-title row and must be a SubTitleListItem, or
                // the cast throws ClassCastException; null stays null.
                if (pageGetItemById1 != null) {
                    pageGetItemByIdCastItem5 = (com.dalsalix.view.bean.listItem.SubTitleListItem) (pageGetItemById1);
                }
        }
        // Ids go to rows in layout order: 1 to the first image row, 2 to the sub-title row, 3 to
        // the second image row, 4 to the checkbox row and 5 to the button row.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setPage(page);
            this.mboundView11.setModel(pageGetItemById5);
            this.mboundView12.setModel(pageGetItemByIdCastItem5);
            this.mboundView13.setModel(pageGetItemById2);
            this.mboundView14.setModel(pageGetItemById3);
            this.mboundView15.setModel(pageGetItemById4);
        }
        // Children run on every pass, even when only the header bit 0x1 was set.
        executeBindingsOn(header);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): page
        flag 3 (0x8L): all
    flag mapping end*/
}
