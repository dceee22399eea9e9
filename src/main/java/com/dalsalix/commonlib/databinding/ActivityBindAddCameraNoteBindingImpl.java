/*
 * Concrete binding for the camera-note layout: a root LinearLayout holds the navigation header and
 * an inner LinearLayout holds six included list-item layouts. Changes are kept as bits in
 * mDirtyFlags under the object's lock. setPage, header changes and invalidateAll set bits and
 * request a rebind. executeBindings later clears the bits, reads up to six list items from the
 * page by id and hands each to its included binding before running that child's own bindings. The
 * page itself is passed to the header.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.addDevice.AddCameraNoteActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.SubTitleListItem;

public class ActivityBindAddCameraNoteBindingImpl extends ActivityBindAddCameraNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. Slot 0, the root, includes the header into slot 2. Slot 1, the inner
        // layout, includes six item layouts into slots 3 to 8, two of which are the same big-image
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {2},
            new int[] {R.layout.include_navigation_header});
        sIncludes.setIncludes(1, 
            new String[] {"item_list_image_big", "item_list_sub_title", "item_list_image_big", "item_list_checkbox_left", "item_list_btn", "item_list_btn_simple"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.item_list_image_big, R.layout.item_list_sub_title, R.layout.item_list_image_big, R.layout.item_list_checkbox_left, R.layout.item_list_btn, R.layout.item_list_btn_simple});
        // No view outside the includes is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListImageBigBinding mboundView11;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListSubTitleBinding mboundView12;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListImageBigBinding mboundView13;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListCheckboxLeftBinding mboundView14;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListBtnBinding mboundView15;
    @Nullable
    private final com.dalsalix.commonlib.databinding.ItemListBtnSimpleBinding mboundView16;

    /**
     * Bit 0x1 marks a header change, 0x2 a new page and 0x8 a full invalidation; the all-ones
     * start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindAddCameraNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a nine-entry array at the slot indices
        // declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindAddCameraNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header, whose changes arrive in onFieldChange with local
        // id 0.
        super(bindingComponent, root, 1
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[2]
            );
        // Each included binding is registered as contained in this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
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
        this.mboundView16 = (com.dalsalix.commonlib.databinding.ItemListBtnSimpleBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so earlier bits give way to the full-invalidate
                // bit; every child is invalidated as well before the single rebind request.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any included binding still has dirty state; the children
            // are checked outside the lock.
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
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only the page and viewModel ids and returns false for any other id, leaving
            // state untouched. A variable of the wrong type fails the cast.
            if (BR.page == variableId) {
                setPage((com.dalsalix.view.activity.addDevice.AddCameraNoteActivity) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.dalsalix.viewmodel.activity.addDevice.AddCameraNoteViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.addDevice.AddCameraNoteActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Sets the page bit so that the next executeBindings rereads the items, then notifies
            // observers of BR.page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.addDevice.AddCameraNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the header and to all six item bindings.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a change of the whole header (BR._all) marks it dirty; a change to a single
        // property returns false and sets nothing.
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
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCameraNoteActivity page = mPage;
        AddCameraNoteActivity pagePage1 = null;
        ListItem model11 = null;
        ListItem pageItem2 = null;
        SubTitleListItem model12 = null;
        ListItem model13 = null;
        ListItem model14 = null;
        ListItem model15 = null;
        ListItem model16 = null;

        // Mask 0xa is the page bit plus the invalidate bit. After setPage, flags 0x2 pass the
        // mask. A lone header change, flags 0x1, skips both blocks and only runs the children.
        if ((dirtyFlags & 0xaL) != 0) {
            // read page
            pagePage1 = page;

            if (page != null) {
                // Item ids do not follow slot order: id 4 goes to the button slot mboundView15 and
                // id 5 to the checkbox slot mboundView14. With a null page every model stays null
                // and the header's page is cleared.
                model16 = page.getItemById(6);
                model11 = page.getItemById(1);
                model13 = page.getItemById(3);
                model15 = page.getItemById(4);
                pageItem2 = page.getItemById(2);
                model14 = page.getItemById(5);
            }

            // Item 2 must be a SubTitleListItem or null, since it is cast for the sub-title
            // layout.
            model12 = pageItem2 != null ? (SubTitleListItem) pageItem2 : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setPage(pagePage1);
            this.mboundView11.setModel(model11);
            this.mboundView12.setModel(model12);
            this.mboundView13.setModel(model13);
            this.mboundView14.setModel(model14);
            this.mboundView15.setModel(model15);
            this.mboundView16.setModel(model16);
        }
        // Children run on every pass, even when no bit matched the mask, so their own pending
        // changes still get applied.
        executeBindingsOn(header);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }
}
