/*
 * Implements the tinted button binding. Each setter stores its value, sets its own bit in a dirty
 * mask, notifies observers of that property and schedules a rebind. executeBindings then takes and
 * clears the mask under the lock and, if any bit was set, pushes all five values onto the views
 * together: both listeners go on the root LinearLayout, the icon and the tint go to the ImageView,
 * and the title and the tint go to the TextView. No observable fields are watched, so
 * onFieldChange turns down every change.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds an icon button with a name: icon, title, tint of both, and the click/touch listeners on the root.
 */
public class IncludeBtnImageNameBindingImpl extends IncludeBtnImageNameBinding {

    /**
     * There are no nested include layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that carry ids to their slots in the bindings array; slot 0 is always
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeBtnImageNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: root at 0, icon at 1 and title at 2. The private constructor then
        // unpacks the array in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeBtnImageNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a catch-all bit above the five variable bits. Any nonzero mask makes
                // executeBindings rebind everything, so this single bit is enough. The mask is
                // replaced here, not OR-ed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onTouchListener == variableId) {
            setOnTouchListener((android.view.View.OnTouchListener) variable);
        }
        else if (BR.tintColor == variableId) {
            setTintColor((android.content.res.ColorStateList) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter sets only its own bit. For example, setIcon followed by setTitle leaves 0x1 |
     * 0x10 = 0x11 until the next rebind.
     */
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so an update is never lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    public void setOnTouchListener(@Nullable android.view.View.OnTouchListener OnTouchListener) {
        this.mOnTouchListener = OnTouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTouchListener);
        super.requestRebind();
    }

    public void setTintColor(@Nullable android.content.res.ColorStateList TintColor) {
        this.mTintColor = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tintColor);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step. A setter running at the same time
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass sees the same set of
        // values.
        android.graphics.drawable.Drawable icon = mIcon;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        android.view.View.OnTouchListener onTouchListener = mOnTouchListener;
        android.content.res.ColorStateList tintColor = mTintColor;
        java.lang.String title = mTitle;

        // Bits are not checked one by one: any change rewrites both listeners, the icon, the tint
        // and the text. A null listener replaces whichever listener was set before.
        if (dirtyFlags != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
            this.mboundView0.setOnTouchListener(onTouchListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, icon);
            // The tint list for the icon goes through LayoutBinding.setImageTintList rather than a
            // library adapter.
            com.dalsalix.view.activity.LayoutBinding.setImageTintList(this.imgIcon, tintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
            // The text colour changes only for a non-null tint. Setting the tint back to null
            // leaves the TextView with its last colour.
            if (tintColor != null) {
                this.txtTitle.setTextColor(tintColor);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): onTouchListener
        flag 3 (0x8L): tintColor
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
