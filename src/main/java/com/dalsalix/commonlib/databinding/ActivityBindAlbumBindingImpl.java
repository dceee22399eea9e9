/*
 * Connects the local album layout to its LocalAlbumViewModel and LocalAlbumFragment through dirty
 * flags. The two setters and any change in the view model's select-mode LiveData each set a bit
 * and request a rebind. executeBindings takes and clears the bits under the lock, then updates
 * only what they concern: the bottom toolbar's visibility follows the select-mode value, and the
 * three click listeners follow the page.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the local album page: the save, share and delete buttons of the bottom bar call the page, and
 * the bar shows in select mode only, as on the camera's album page.
 */
public class ActivityBindAlbumBindingImpl extends ActivityBindAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills; slot 0 is the root
        // LinearLayout, 13 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_download, 1);
        sViewsWithIds.put(R.id.img_save, 2);
        sViewsWithIds.put(R.id.img_selectall, 3);
        sViewsWithIds.put(R.id.ll_download, 4);
        sViewsWithIds.put(R.id.ll_save, 5);
        sViewsWithIds.put(R.id.ll_selectall, 6);
        sViewsWithIds.put(R.id.ll_toolbar_bottom, 7);
        sViewsWithIds.put(R.id.marginSpacer, 8);
        sViewsWithIds.put(R.id.rcv_item, 9);
        sViewsWithIds.put(R.id.relativeLayout1, 10);
        sViewsWithIds.put(R.id.spacer, 11);
        sViewsWithIds.put(R.id.swipeLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBindAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // one observed field: the view model's select mode
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Space) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Space) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets visibility and listeners even
        // before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with the single
                // full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, as it holds no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.fragment.LocalAlbumViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.dalsalix.view.fragment.LocalAlbumFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.fragment.LocalAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setPage(@Nullable com.dalsalix.view.fragment.LocalAlbumFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the select-mode LiveData registered in executeBindings; returning true
        // makes the framework schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a change arriving during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.viewmodel.fragment.LocalAlbumViewModel viewModel = mViewModel;
        com.dalsalix.view.fragment.LocalAlbumFragment page = mPage;

        // Mask 0xd matches a new view model, a full refresh or a new select-mode value.
        if ((dirtyFlags & 0xdL) != 0) {
            com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> selectMode = viewModel == null ? null : viewModel.getSelectModeLiveData();
            // Observes the current LiveData in slot 0; with no view model, null is passed and the
            // old observation is dropped.
            updateLiveDataRegistration(0, selectMode);
            // safeUnbox turns a missing value into false, so the bar stays hidden without a view
            // model or before select mode has a value.
            boolean selecting = safeUnbox(selectMode == null ? null : selectMode.getValue());
            this.llToolbarBottom.setVisibility(selecting ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Mask 0x6 matches a new page or a full refresh; with no page the listeners are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            this.llSave.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.clickSave(v);
                }
            });
            this.llDownload.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.clickShare(v);
                }
            });
            this.llSelectall.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.clickDelete(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): page
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectModeLiveData
    flag mapping end*/
}
