/*
 * Binds a ListItem to a single TextView that shows either a string resource or the model's own
 * value, in a chosen text color, with side padding from the model. Setters and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * recomputes only the affected values and pushes them to the view. Input bits are 0x1
 * titleTextSource, 0x2 value, 0x4 descTextColor, 0x8 model replaced and 0x10 full invalidation.
 * Bits 0x20 to 0x100 are added only to the local copy during a pass, to choose which branch values
 * to load.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListTextviewBindingImpl extends ItemListTextviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll resets it to 0x10, and is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemListTextviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, the root TextView at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemListTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 3 is the number of LiveData slots used by updateLiveDataRegistration and
        // onFieldChange; it is separate from the single view.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone lies in every recompute mask (0x1b, 0x1c, 0x18), so a full bind reloads
            // everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x8 also lies in every recompute mask, so a new model refreshes text, color and
            // padding. A null model gives title 0, which means null value text, the gray_7a color
            // and zero padding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the title resource, 1 the
        // value and 2 the text color.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelDescTextColor((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<Integer> ModelTitleTextSource, int fieldId) {
        // LiveData changes arrive as BR._all, which marks the bit and asks for a rebind; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDescTextColor(com.dalsalix.data.TwsMutableLiveData<Integer> ModelDescTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so changes made during the pass set fresh bits
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTitleTextSourceValue = 0;
        java.lang.String modelValueValue = null;
        int paddingRightValue = 0;
        boolean modelTitleTextSourceInt0 = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> modelValue = null;
        java.lang.String appGetResourceStringModelTitleTextSourceValue = null;
        int modelDescTextColorInt0Gray7aModelDescTextColorValue = 0;
        int layoutParametersPaddingLeftValue = 0;
        int modelDescTextColorValue = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelDescTextColor = null;
        java.lang.Integer layoutParametersPaddingLeft = null;
        java.lang.String modelTitleTextSourceInt0ModelValueValueResourceString = null;
        java.lang.Integer layoutParametersPaddingRight = null;
        int appGetResourceColorGray7a = 0;
        boolean modelDescTextColorInt0 = false;
        com.dalsalix.view.bean.listItem.LayoutParameters layoutParameters = null;
        com.dalsalix.view.bean.listItem.ListItem model = mModel;


        if ((dirtyFlags & 0x1fL) != 0) {


            // Title work runs on 0x1b, which covers a title or value change, a model replacement
            // or full invalidation. A value change re-runs it because the title decides whether
            // the value is shown at all.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (model != null) {
                    // read model.titleTextSource
                    modelTitleTextSource = model.getTitleTextSource();
                }
                updateLiveDataRegistration(0, modelTitleTextSource);

                // read model.titleTextSource.value
                modelTitleTextSourceValue = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);

                // read (model.titleTextSource.value) == (0)
                modelTitleTextSourceInt0 = (modelTitleTextSourceValue) == (0);
                // Picks the text source. Title 0 sets 0x40 to read model.value, and any other
                // title sets 0x20 to look up that string resource, so only one of the two is
                // loaded per pass.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (modelTitleTextSourceInt0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.descTextColor
                    modelDescTextColor = model.getDescTextColor();
                }
                // Slot 2 follows the current descTextColor LiveData, or drops the observer when it
                // is null.
                updateLiveDataRegistration(2, modelDescTextColor);

                // read model.descTextColor.value
                modelDescTextColorValue = ViewDataBinding.safeUnbox(modelDescTextColor != null ? modelDescTextColor.getValue() : null);

                // read (model.descTextColor.value) == (0)
                modelDescTextColorInt0 = (modelDescTextColorValue) == (0);
                // Color 0, including a null value, sets 0x100 so gray_7a is loaded from resources.
                // Any other value is later applied unchanged as the color int.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (modelDescTextColorInt0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Padding depends only on the model object, not on LiveData, so it refreshes only on
            // model replacement or full invalidation. Null parameters give 0.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model.layoutParameters
                    layoutParameters = model.getLayoutParameters();
                }
                if (layoutParameters != null) {
                    // read model.layoutParameters.paddingLeft
                    layoutParametersPaddingLeft = layoutParameters.getPaddingLeft();
                    // read model.layoutParameters.paddingRight
                    layoutParametersPaddingRight = layoutParameters.getPaddingRight();
                }
                layoutParametersPaddingLeftValue = ViewDataBinding.safeUnbox(layoutParametersPaddingLeft);
                paddingRightValue = ViewDataBinding.safeUnbox(layoutParametersPaddingRight);
            }
        }
        // Resolved only when the title is nonzero, so App.getResourceString never receives 0.
        if ((dirtyFlags & 0x20L) != 0) {
            // read com.dalsalix.app.App.getResourceString(model.titleTextSource.value)
            appGetResourceStringModelTitleTextSourceValue = App.getResourceString(modelTitleTextSourceValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            appGetResourceColorGray7a = App.getResourceColor(R.color.gray_7a);
        }
        // model.value is read and its slot 1 registration is updated only when the title is 0.
        // With a nonzero title, slot 1 is not touched in that pass.
        if ((dirtyFlags & 0x40L) != 0) {
            if (model != null) {
                // read model.value
                modelValue = model.getValue();
            }
            updateLiveDataRegistration(1, modelValue);

            if (modelValue != null) {
                // read model.value.value
                modelValueValue = modelValue.getValue();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // For example, title 0 shows the model's value string, while a nonzero title shows the
            // text of that resource and ignores the value.
            modelTitleTextSourceInt0ModelValueValueResourceString = ((modelTitleTextSourceInt0) ? (modelValueValue) : (appGetResourceStringModelTitleTextSourceValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // For example, a color value of 0 yields gray_7a, and any nonzero value is used
            // directly.
            modelDescTextColorInt0Gray7aModelDescTextColorValue = ((modelDescTextColorInt0) ? (appGetResourceColorGray7a) : (modelDescTextColorValue));
        }

        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, layoutParametersPaddingLeftValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.mboundView0, paddingRightValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView0.setTextColor(modelDescTextColorInt0Gray7aModelDescTextColorValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelTitleTextSourceInt0ModelValueValueResourceString);
        }
    }
}
