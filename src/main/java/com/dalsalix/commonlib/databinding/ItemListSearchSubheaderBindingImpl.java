/*
 * Binds a ListItem to the subheader row by showing, in txtTitle, the integer held in the model's
 * title text source live data. Setters, live data callbacks and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes the current value to the view. Local field slot 0 tracks the live data,
 * so a change in its value triggers a rebind without a new model.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListSearchSubheaderBindingImpl extends ItemListSearchSubheaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // progressBar is found by its id rather than by a binding tag, and it takes index 2 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
    }


    public ItemListSearchSubheaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-slot array: index 0 is the root
        // LinearLayout, 1 is txtTitle and 2 is progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListSearchSubheaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, which leaves their tags free once
        // binding is set up. progressBar was found by id, so it has no such tag to clear.
        this.llTitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the initial state even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, bit 0x2 a new model, and bit 0x1 a change in the
                // title text source live data.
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
        // An unknown variable id leaves state untouched and returns false, telling the caller that
        // the layout has no such variable.
        if (BR.model == variableId) {
            setModel((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that model changed. The views are not touched here;
        // executeBindings is scheduled to update them.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Only a whole-object change sets 0x1. Returning true makes the base class schedule a
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets new bits and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.dalsalix.view.bean.listItem.ListItem model = mModel;
        int modelTitleTextInt0 = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;

        // Any of the three bits rereads the source. For example, a new model sets 0x2, and 0x2 &
        // 0x7 is nonzero. A null model or a null value unboxes to 0, and 0 is then passed to
        // setText.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.titleTextSource
                    modelTitleTextSource = model.getTitleTextSource();
                }
                // Re-points slot 0 at the current live data, which drops the observer on a
                // previous model's source. With a null model this only unregisters.
                updateLiveDataRegistration(0, modelTitleTextSource);


                // read model.titleTextSource.getValue()
                modelTitleTextInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // CUSTOM setText
            com.dalsalix.view.activity.LayoutBinding.setText(this.txtTitle, modelTitleTextInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
