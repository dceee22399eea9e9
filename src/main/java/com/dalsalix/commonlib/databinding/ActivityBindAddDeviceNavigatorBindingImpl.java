/*
 * Binds a layout whose root LinearLayout holds a navigation header and three copies of one entry
 * layout. It gives the entries fixed texts, icons and tags, and hands the page object to all four
 * included bindings. The static include table places those layouts at binding slots 1 to 4, and
 * the constructor registers each one as a contained binding. Setters and child-change callbacks OR
 * bits into mDirtyFlags under the object lock. executeBindings takes and clears those bits,
 * applies only the blocks whose bits are set, and then runs each included binding's pending work.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Each included entry gets its title, description, icon and tag from this class, so one entry
 * layout serves all three choices.
 */
public class ActivityBindAddDeviceNavigatorBindingImpl extends ActivityBindAddDeviceNavigatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots cover the root at 0 and the four includes at 1 to 4, and mapBindings fills an
        // array of the same size.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes sit under view 0, the root, and the names, slots and layout ids line up by
        // position, so the second entry of each array is slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header", "include_add_device_navigation_type_item", "include_add_device_navigation_type_item", "include_add_device_navigation_type_item"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.include_navigation_header,
                R.layout.include_add_device_navigation_type_item,
                R.layout.include_add_device_navigation_type_item,
                R.layout.include_add_device_navigation_type_item});
        // No view is found by id alone; every bound view comes from a tag or from the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindAddDeviceNavigatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the five-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindAddDeviceNavigatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local fields, the four included bindings that onFieldChange tells
        // apart as ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding) bindings[2]
            , (com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding) bindings[4]
            , (com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding) bindings[3]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[1]
            );
        // A contained binding is run from this binding's executeBindings pass rather than
        // scheduling a pass of its own.
        setContainedBinding(this.addDeviceAp);
        setContainedBinding(this.addDeviceShare);
        setContainedBinding(this.addDeviceWired);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings apply every block, including the fixed
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x40 alone, which still reaches both
                // blocks in executeBindings: 0x40 & 0x40 and 0x40 & 0x50 are both non-zero.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated too, so its own bindings re-run with the values pushed into
        // it.
        header.invalidateAll();
        addDeviceAp.invalidateAll();
        addDeviceWired.invalidateAll();
        addDeviceShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each child in turn, and the first pending one ends the
        // search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (addDeviceAp.hasPendingBindings()) {
            return true;
        }
        if (addDeviceWired.hasPendingBindings()) {
            return true;
        }
        if (addDeviceShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable did not belong to this
        // layout.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.addDevice.AddCameraNavigationTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 is the page bit, which the 0x50 block in executeBindings tests.
            mDirtyFlags |= 0x10L;
        }
        // Observers of the page property are told of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.addDevice.AddCameraNavigationTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every child so their LiveData observation follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        addDeviceAp.setLifecycleOwner(lifecycleOwner);
        addDeviceWired.setLifecycleOwner(lifecycleOwner);
        addDeviceShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 map to header, wired, share and ap, and each sets the matching bit from 0x1
        // to 0x8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 1 :
                return onChangeAddDeviceWired((com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding) object, fieldId);
            case 2 :
                return onChangeAddDeviceShare((com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding) object, fieldId);
            case 3 :
                return onChangeAddDeviceAp((com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the child; other field ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddDeviceWired(com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding AddDeviceWired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddDeviceShare(com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding AddDeviceShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddDeviceAp(com.dalsalix.commonlib.databinding.IncludeAddDeviceNavigationTypeItemBinding AddDeviceAp, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass lands in a fresh mask and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity page = mPage;
        // fixed texts, icons and tags of the three entries
        if ((dirtyFlags & 0x40L) != 0) {
                this.addDeviceAp.setDesc(getRoot().getResources().getString(R.string.add_device_ap_desc));
                this.addDeviceAp.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ap));
                this.addDeviceAp.setTag("ap");
                this.addDeviceAp.setTitle(getRoot().getResources().getString(R.string.add_device_ap));
                this.addDeviceShare.setDesc(getRoot().getResources().getString(R.string.add_device_share_desc));
                this.addDeviceShare.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_share));
                this.addDeviceShare.setTag("share");
                this.addDeviceShare.setTitle(getRoot().getResources().getString(R.string.add_device_share));
                this.addDeviceWired.setDesc(getRoot().getResources().getString(R.string.add_device_wired_desc));
                this.addDeviceWired.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.wired));
                this.addDeviceWired.setTag("wired");
                this.addDeviceWired.setTitle(getRoot().getResources().getString(R.string.add_device_wired));
        }

        // 0x50 is page 0x10 or invalidate 0x40, so a new page, or a full invalidate, pushes the
        // page to all three entries and the header; a null page is passed through as is.
        if ((dirtyFlags & 0x50L) != 0) {
                this.addDeviceAp.setPresenter(page);
                this.addDeviceShare.setPresenter(page);
                this.addDeviceWired.setPresenter(page);
                this.header.setPage(page);
        }
        // The children run after their values are set, so they bind the fresh page and texts in
        // the same pass.
        executeBindingsOn(header);
        executeBindingsOn(addDeviceAp);
        executeBindingsOn(addDeviceWired);
        executeBindingsOn(addDeviceShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): addDeviceWired
        flag 2 (0x4L): addDeviceShare
        flag 3 (0x8L): addDeviceAp
        flag 4 (0x10L): page
        flag 6 (0x40L): null
    flag mapping end*/
}
