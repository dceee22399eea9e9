/*
 * Fills one add-device entry from five variables: description, icon, title, a tag string and a
 * click presenter. Each setter stores its value, sets its own dirty bit, notifies listeners and
 * schedules a rebind. executeBindings takes and clears the bits under the lock and, if any are
 * set, writes all five values: the tag and presenter onto the root LinearLayout, the icon onto the
 * image, and the two strings onto the texts.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

/**
 * Binds one add-device way: the root carries the tag ("ap", "wired", "share") and sends clicks to the presenter.
 */
public class IncludeAddDeviceNavigationTypeItemBindingImpl extends IncludeAddDeviceNavigationTypeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.txt_desc, 2);
        // The three ID views take slots 1 to 3; the root is slot 0 and is found by its layout tag.
        sViewsWithIds.put(R.id.txt_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeAddDeviceNavigationTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the icon, 2 the description, 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeAddDeviceNavigationTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag, so the root's tag holds only the value bound in executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five variable bits, so it forces a pass without marking any
                // variable changed; that first pass writes null for anything not yet set.
                mDirtyFlags = 0x20L;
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
        // Dispatches by BR id over the five variables; an unknown id returns false, and a value of
        // the wrong class throws ClassCastException.
        if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.tag == variableId) {
            setTag((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    public void setTag(@Nullable java.lang.String Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Only the binding's field changes here; the root view's tag is rewritten in the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: setTitle then setPresenter before a pass leaves 0x8 | 0x10 = 0x18, and one
            // pass then rewrites all five views, desc and icon included.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared inside the lock, so a setter racing with this pass
            // sets a new bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String desc = mDesc;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String tag = mTag;
        java.lang.String title = mTitle;
        com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity presenter = mPresenter;

        // There are no per-bit checks: any nonzero value reapplies every view, so setting one
        // variable also rewrites the rest from their current fields.
        if (dirtyFlags != 0) {
            // This is View.setTag on the root, not the binding's own setTag; because the listener
            // sits on the root, the view a click handler receives carries this string.
            this.mboundView0.setTag(tag);
            // The presenter itself is the listener, so it has to be a View.OnClickListener; a null
            // presenter removes the listener.
            this.mboundView0.setOnClickListener(presenter);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgIcon, icon);
            // The text adapter leaves the view alone when the new text matches the current one, so
            // unchanged strings are not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, desc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desc
        flag 1 (0x2L): icon
        flag 2 (0x4L): tag
        flag 3 (0x8L): title
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
