/*
 * Concrete photo-show binding. Static tables tell mapBindings where each view lands in a ten-slot
 * array: slot 0 is the root LinearLayout, slot 1 the included navigation header binding, and slots
 * 2 to 9 the gallery, toolbar and action views. The page variable flows from setPage to dirty bit
 * 0x1 and a rebind request, and then to executeBindings, which hands the page to the header's
 * setPage and runs the header's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the header, keeping both bindings in step.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class ActivityBindPhotoShowBindingImpl extends ActivityBindPhotoShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten slots; entry 0 says the root holds an include_navigation_header whose
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {1},
            new int[] {R.layout.include_navigation_header});
        // These slot numbers must match the indices read in the private constructor; for example
        // img_delete maps to 9, which becomes imgDelete.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery, 2);
        sViewsWithIds.put(R.id.ll_toolbar_bottom, 3);
        sViewsWithIds.put(R.id.ll_share, 4);
        sViewsWithIds.put(R.id.img_share, 5);
        sViewsWithIds.put(R.id.ll_save, 6);
        sViewsWithIds.put(R.id.img_save, 7);
        sViewsWithIds.put(R.id.ll_delete, 8);
        sViewsWithIds.put(R.id.img_delete, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding mboundView0;

    public ActivityBindPhotoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the array size the include table was built for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhotoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalix.widget.gallery.MyGallery) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[1];
        // Registers the header binding as contained by this one, so the base class links it to
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which has no variable, yet executeBindings masks with 0x3, so
                // an invalidation still pushes the page to the header.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so a full refresh also redraws the included layout.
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
        // The binding counts as pending when the header still has work, even if its own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.page is accepted; any other id leaves state untouched and returns false.
        if (BR.page == variableId) {
            // A value that is not a PhotoShowActivity makes this cast throw ClassCastException.
            setPage((com.dalsalix.view.activity.album.PhotoShowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.dalsalix.view.activity.album.PhotoShowActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // ORing keeps any invalidation bit already set, so a pending full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the page property first, then schedules the rebind that delivers
        // it to the header.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is given the same lifecycle owner, so both bindings follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setPage that races this run sets a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dalsalix.view.activity.album.PhotoShowActivity page = mPage;
        // After setPage alone the flags are 0x1, after invalidateAll 0x2; either gives a nonzero
        // result here, so the header receives the page.
        long dirtyFlag = dirtyFlags & 0x3L;
        if (dirtyFlag != 0) {
            this.mboundView0.setPage(page);
        }
        // Runs the header's pending bindings in the same pass, after its page has been set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
