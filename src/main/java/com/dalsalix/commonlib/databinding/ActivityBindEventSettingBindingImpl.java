/*
 * Binds the event-settings screen: a root list holding a navigation header and three groups of
 * included rows (five toggle rows, two toggle rows, three link rows), each held as a child
 * binding. Setting the page marks a dirty bit and schedules a rebind. executeBindings then reads
 * ten list items from the page by id, hands each to its row as the row's model, and passes the
 * page itself to the header. The dirty bits are shared state, guarded by synchronizing on this
 * binding. Invalidation, pending checks, lifecycle owner and execution are all forwarded to the
 * eleven child bindings.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

public class ActivityBindEventSettingBindingImpl extends ActivityBindEventSettingBinding  {

    /**
     * Describes which included layouts sit in which binding slots, 15 slots in all; a slot number
     * is a position in the array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 0 is the root LinearLayout, and its include lands in slot 4, which the constructor
        // casts to the header binding.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {4},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        // The LinearLayout in slot 1 holds five toggle rows in slots 5 to 9, which become
        // mboundView11 to mboundView15.
        sIncludes.setIncludes(1, 
            new String[] {"item_list_togglebox", "item_list_togglebox", "item_list_togglebox", "item_list_togglebox", "item_list_togglebox"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {com.dalsalix.commonlib.R.layout.item_list_togglebox, com.dalsalix.commonlib.R.layout.item_list_togglebox, com.dalsalix.commonlib.R.layout.item_list_togglebox, com.dalsalix.commonlib.R.layout.item_list_togglebox, com.dalsalix.commonlib.R.layout.item_list_togglebox});
        // The LinearLayout in slot 2 holds two toggle rows in slots 10 and 11, which become
        // mboundView21 and mboundView22.
        sIncludes.setIncludes(2, 
            new String[] {"item_list_togglebox", "item_list_togglebox"},
            new int[] {10, 11},
            new int[] {com.dalsalix.commonlib.R.layout.item_list_togglebox, com.dalsalix.commonlib.R.layout.item_list_togglebox});
        // The LinearLayout in slot 3 holds three link rows in slots 12 to 14, which become
        // mboundView31 to mboundView33.
        sIncludes.setIncludes(3, 
            new String[] {"item_list_link", "item_list_link", "item_list_link"},
            new int[] {12, 13, 14},
            new int[] {com.dalsalix.commonlib.R.layout.item_list_link, com.dalsalix.commonlib.R.layout.item_list_link, com.dalsalix.commonlib.R.layout.item_list_link});
        // No views are mapped by id: the root and the three containers fill slots 0 to 3, and the
        // includes above fill slots 4 to 14.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row fields are named by container and position, so mboundView11 is the first row in the
     * slot-1 container and mboundView21 the first row in the slot-2 container.
     */
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView11;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView12;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView13;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView14;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView21;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListToggleboxBinding mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListLinkBinding mboundView31;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListLinkBinding mboundView32;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListLinkBinding mboundView33;

    // state
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into 15 slots using the include table, then hands the resulting array
     * to the private constructor.
     */
    public ActivityBindEventSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBindEventSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field; onFieldChange treats field 0 as the header binding.
        super(bindingComponent, root, 1
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[4]
            );
        // Makes the header a contained child binding of this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from this container, once the view has been captured in
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[7];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[8];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[9];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.dalsalix.commonlib.databinding.ItemListToggleboxBinding) bindings[11];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.dalsalix.commonlib.databinding.ItemListLinkBinding) bindings[12];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.dalsalix.commonlib.databinding.ItemListLinkBinding) bindings[13];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.dalsalix.commonlib.databinding.ItemListLinkBinding) bindings[14];
        setContainedBinding(this.mboundView33);
        // Stores this binding on the root view's tag, where DataBindingUtil.getBinding can find
        // it.
        setRootTag(root);
        // Starts with a full-rebind request. The first pass therefore sets every row's model even
        // if no page was set, in which case each row gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x8 instead of OR-ing it in; executeBindings
                // treats 0x8 the same as a page change.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so its own views refresh in the same pass.
        header.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the children are then asked in order, and
        // the first pending one ends the search.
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
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the id. An id matching neither BR.page nor BR.viewModel changes nothing
        // and returns false.
        boolean variableSet = true;
        if (BR.page == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setPage((com.dalsalix.view.activity.setting.EventSettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.EventSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.setting.EventSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 marks a page change; together with 0x8 it forms the 0xa mask that
            // executeBindings tests before re-reading the items.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that page changed, then schedules a rebind instead of binding at
        // once.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.EventSettingViewModel ViewModel) {
        // Only stores the view model. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads it, so changing it refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each of the eleven child bindings.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a change of the whole header (BR._all) sets bit 0x1, and other field ids return
        // false. Bit 0x1 lies outside the 0xa mask, so it never causes the page items to be
        // re-read.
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
        // Copies and clears the flags under the lock. A setPage that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the page once, so every item below comes from the same page object.
        com.dalsalix.view.activity.setting.EventSettingActivity page = mPage;
        com.dalsalix.view.bean.listItem.ListItem pageItemById4 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById1 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById10 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById3 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById6 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById7 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById2 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById9 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById5 = null;
        com.dalsalix.view.bean.listItem.ListItem pageItemById8 = null;

        // 0x2L: page changed, 0x8L: full rebind requested
        if ((dirtyFlags & 0xaL) != 0) {



                // With no page every item stays null, and each row is then given a null model.
                if (page != null) {
                    // read Page.getItemById(4)
                    pageItemById4 = page.getItemById(4);
                    // read Page.getItemById(1)
                    pageItemById1 = page.getItemById(1);
                    // read Page.getItemById(9)
                    pageItemById9 = page.getItemById(9);
                    // read Page.getItemById(7)
                    pageItemById7 = page.getItemById(7);
                    // read Page.getItemById(8)
                    pageItemById8 = page.getItemById(8);
                    // read Page.getItemById(10)
                    pageItemById10 = page.getItemById(10);
                    // read Page.getItemById(6)
                    pageItemById6 = page.getItemById(6);
                    // read Page.getItemById(3)
                    pageItemById3 = page.getItemById(3);
                    // read Page.getItemById(2)
                    pageItemById2 = page.getItemById(2);
                    // read Page.getItemById(5)
                    pageItemById5 = page.getItemById(5);
                }
        }
        // Rows receive item ids as follows: mboundView11 gets 1, mboundView12 gets 3, mboundView13
        // gets 2, mboundView14 gets 4, mboundView15 gets 5, mboundView21 gets 6, mboundView22 gets
        // 7, mboundView31 gets 8, mboundView32 gets 9 and mboundView33 gets 10. Rows 12 and 13
        // take ids 3 and 2, in that order.
        if ((dirtyFlags & 0xaL) != 0) {

            // The header receives the page itself, not an item.
            this.header.setPage(page);
            this.mboundView11.setModel(pageItemById1);
            this.mboundView12.setModel(pageItemById3);
            this.mboundView13.setModel(pageItemById2);
            this.mboundView14.setModel(pageItemById4);
            this.mboundView15.setModel(pageItemById5);
            this.mboundView21.setModel(pageItemById6);
            this.mboundView22.setModel(pageItemById7);
            this.mboundView31.setModel(pageItemById8);
            this.mboundView32.setModel(pageItemById9);
            this.mboundView33.setModel(pageItemById10);
        }
        // Children are bound at once in every pass, even when only bit 0x1 was set and no model
        // changed.
        executeBindingsOn(header);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
    }
}
