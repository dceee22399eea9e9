/*
 * Binds a header layout to a single page variable of type BaseOrentationBindActivity. Setting the
 * page sets bit 0x2. executeBindings then reads the page's title, right icon resource and
 * right-item LiveData, and wires the left area to page.doClickBack and the right area to
 * page.doClick. The right-item text is observed: its LiveData is registered in local slot 0, and
 * when that LiveData changes, onFieldChange sets bit 0x1 so that the next pass refreshes only that
 * text. A page change or invalidateAll also re-registers the LiveData, so the header follows
 * whichever page is current.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds the header of the rotating pages: title from the page, left goes back, right calls page.doClick
 * and shows the page's right item text.
 */
public class IncludeNavigationHeaderOrentationBindingImpl extends IncludeNavigationHeaderOrentationBinding {

    /**
     * There are no nested include layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views with ids take slots 2 to 8. Slot 1, the title TextView, is located by
        // mapBindings without an entry in this map.
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.img_header_left_icon, 3);
        sViewsWithIds.put(R.id.img_header_right_icon, 4);
        sViewsWithIds.put(R.id.ll_head_left, 5);
        sViewsWithIds.put(R.id.ll_head_right, 6);
        sViewsWithIds.put(R.id.txt_header_left, 7);
        sViewsWithIds.put(R.id.txt_header_right, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeNavigationHeaderOrentationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the root, the title text, then the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeNavigationHeaderOrentationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the right-item LiveData watched in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title TextView is held privately because it is not among the id-mapped views handed
        // to the superclass.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is nonzero and falls inside mask 0x6, so the first pass runs both blocks of
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            // A value that is not a BaseOrentationBindActivity fails at this cast.
            setPage((com.dalsalix.view.base.BaseOrentationBindActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass rebind everything, including the LiveData registration for the
     * new page.
     */
    public void setPage(@Nullable com.dalsalix.view.base.BaseOrentationBindActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with BR._all is accepted. It sets 0x1, which reruns just the first block of
        // executeBindings.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.base.BaseOrentationBindActivity page = mPage;

        if (dirtyFlags != 0) {
            // A null page gives a null LiveData, which drops the slot 0 registration and sets a
            // null right text.
            com.dalsalix.data.TwsMutableLiveData<String> pageNavigationRightItemText = page == null ? null : page.getNavigationRightItemText();
            // The LiveData is observed only once a lifecycle owner has been set on this binding.
            updateLiveDataRegistration(0, pageNavigationRightItemText);
            // The value is read now; later values arrive through the registration and
            // onFieldChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeaderRight, pageNavigationRightItemText == null ? null : pageNavigationRightItemText.getValue());
        }
        // 0x6 covers the page bit and the catch-all bit. For a right-text-only change (0x1), 0x1 &
        // 0x6 = 0, so the title, icon and listeners are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, page == null ? null : page.getTitleText());
            // Resource 0 means no icon. The ImageView then keeps whatever image it already had,
            // because nothing is cleared.
            if (page != null && page.getNavigationRightIconSource() != 0) {
                this.imgHeaderRightIcon.setImageResource(page.getNavigationRightIconSource());
            }
            // The listener captures the local page read at the start of this pass; a null page
            // removes the listener.
            this.llHeadLeft.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClickBack(v);
                }
            });
            // Tapping the right area calls page.doClick with the tapped view.
            this.llHeadRight.setOnClickListener(page == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    page.doClick(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page.navigationRightItemText
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
