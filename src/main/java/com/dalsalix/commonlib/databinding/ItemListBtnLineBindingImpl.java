/*
 * Binds a ListItem model to a row made of a LinearLayout root, a Button and an ImageView, built on
 * the AndroidX ViewDataBinding base. setModel and the LiveData change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the model values whose bits are set, and writes them to the views.
 * Bits 0x1, 0x2 and 0x4 mark the enable, titleTextSource and backgroundSource LiveData, 0x8 marks
 * a new model, and 0x10 marks a full refresh. Clicks on either view reach the model's doClick
 * through one cached OnClickListenerImpl.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ItemListBtnLineBindingImpl extends ItemListBtnLineBinding {

    /**
     * Both stay null, so mapBindings finds the views only through their binding tags, with no
     * included layouts or id lookups.
     */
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
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    /**
     * Three views are mapped from root into an array in the order the private constructor relies
     * on: 0 for the row, 1 for the button and 2 for the icon.
     */
    public ItemListBtnLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListBtnLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is captured, so the view no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 sits in every branch mask of
                // executeBindings (0x19, 0x1a, 0x18, 0x1c), so any earlier bits are already
                // covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false and leaves the binding untouched, and
     * a value of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in all four branch masks, so a new model re-reads the click listener,
            // enable state, title, background and icon.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's model property hear of the change before the views are
        // refreshed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration: 0 for enable, 1 for
        // titleTextSource and 2 for backgroundSource; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelBackgroundSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true, which reruns the
        // enable branch; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the title branch, whose mask 0x1a also holds the model
                    // and full-refresh bits.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelBackgroundSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reruns only the background branch, mask 0x1c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: enable unboxes to false,
        // title and background to 0, and an icon of 0 hides the ImageView.
        boolean jbooleanboxgetValue = false;
        int androidxdatabindingViewDataBindingSafeUnboxModelBackgroundSourceGetValue = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource = null;
        java.lang.Integer ModelTitleTextSourceGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelEnable = null;
        com.dalsalix.view.bean.listItem.ListItem Model = mModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelBackgroundSource = null;
        java.lang.Integer ModelBackgroundSourceGetValue = null;
        int androidxdatabindingViewDataBindingSafeUnboxModelTitleTextSourceGetValue = 0;
        boolean androidxdatabindingViewDataBindingSafeUnboxModelEnableGetValue1 = false;
        int ModelTitleIconSourceGetValue = 0;
        com.dalsalix.commonlib.databinding.ItemListBtnLineBindingImpl.OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener Model8 = null;
        android.view.View.OnClickListener Model9 = null;
        boolean ModelTitleIconSourceGetValueViewGONEViewVISIBLE = false;
        int ModelTitleIconSourceGetValueViewGONEViewVISIBLE1 = 0;

        // 0x1f covers all five input bits; when none is set the pass writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: a titleTextSource change alone gives flags 0x2, which misses 0x19, 0x18
                // and 0x1c but hits 0x1a, so only the button text is re-read and rewritten.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (Model != null) {
                            // read model.doClick(view)
                            modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener;
                            // The listener is created once and kept; each pass only repoints it at
                            // the current model, so a new model does not allocate a new listener.
                            if (modelDoClickAndroidViewViewOnClickListener == null) {
                                modelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                mModelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener;
                            }
                            // setValue returns null only for a null model, which cannot reach this
                            // point.
                            modelDoClickAndroidViewViewOnClickListener = modelDoClickAndroidViewViewOnClickListener.setValue(Model);


                            // read model.enable
                            ModelEnable = Model.getEnable();

                            // read model.doClick(view)
                            Model8 = ((modelDoClickAndroidViewViewOnClickListener) == (null)) ? (null) : (modelDoClickAndroidViewViewOnClickListener);
                            // read model.doClick(view)
                            Model9 = ((modelDoClickAndroidViewViewOnClickListener) == (null)) ? (null) : (modelDoClickAndroidViewViewOnClickListener);
                        }
                        // Called outside the null check so slot 0 is repointed on every pass
                        // through this branch, with null when there is no model.
                        updateLiveDataRegistration(0, ModelEnable);


                        // read model.enable.getValue()
                        androidxdatabindingViewDataBindingSafeUnboxModelEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelEnable != null ? ModelEnable.getValue() : null);
                        // read !model.enable.getValue()
                        jbooleanboxgetValue = !androidxdatabindingViewDataBindingSafeUnboxModelEnableGetValue1;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (Model != null) {
                            // read model.titleTextSource
                            ModelTitleTextSource = Model.getTitleTextSource();
                        }
                        // Slot 1 follows the current model's titleTextSource, or null when there
                        // is no model.
                        updateLiveDataRegistration(1, ModelTitleTextSource);
                        if (ModelTitleTextSource != null) {
                            // read model.titleTextSource.getValue()
                            ModelTitleTextSourceGetValue = ModelTitleTextSource.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
                        androidxdatabindingViewDataBindingSafeUnboxModelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelTitleTextSourceGetValue);
                }
                // titleIconSource is a plain int getter, not LiveData, so it is re-read only for a
                // new model or a full refresh (0x18), and changes inside the model are not
                // observed; an icon of 0 gives View.GONE and any other value View.VISIBLE.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (Model != null) {
                            // read model.titleIconSource
                            ModelTitleIconSourceGetValue = Model.getTitleIconSource();
                        }


                        // read model.titleIconSource == 0
                        ModelTitleIconSourceGetValueViewGONEViewVISIBLE = (ModelTitleIconSourceGetValue) == (0);
                    // These extra bits record the chosen visibility case in the local copy only;
                    // mDirtyFlags is not touched.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(ModelTitleIconSourceGetValueViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                        // read model.titleIconSource == 0 ? View.GONE : View.VISIBLE
                        ModelTitleIconSourceGetValueViewGONEViewVISIBLE1 = (ModelTitleIconSourceGetValueViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (Model != null) {
                            // read model.backgroundSource
                            ModelBackgroundSource = Model.getBackgroundSource();
                        }
                        // Slot 2 follows the backgroundSource LiveData in the same way as slot 1,
                        // and a missing value again unboxes to 0.
                        updateLiveDataRegistration(2, ModelBackgroundSource);
                        if (ModelBackgroundSource != null) {
                            // read model.backgroundSource.getValue()
                            ModelBackgroundSourceGetValue = ModelBackgroundSource.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.backgroundSource.getValue())
                        androidxdatabindingViewDataBindingSafeUnboxModelBackgroundSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelBackgroundSourceGetValue);
                }
        }
        // Each write block uses the same mask as the read block that filled its locals, so a view
        // is only written with freshly read values.
        if ((dirtyFlags & 0x19L) != 0) {

            // Both views get the same listener with opposite clickable flags. With enable true,
            // the button is enabled and clickable and the row is not. With enable false, the
            // button is disabled and the row is clickable, and both forward to doClick. With a
            // null model both listeners are null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, Model9,  jbooleanboxgetValue);
            this.mboundView1.setEnabled(androidxdatabindingViewDataBindingSafeUnboxModelEnableGetValue1);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, Model8,  androidxdatabindingViewDataBindingSafeUnboxModelEnableGetValue1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The unboxed title resource id goes to LayoutBinding.setText; for a null model or
            // value this is 0.
            com.dalsalix.view.activity.LayoutBinding.setText(this.mboundView1, androidxdatabindingViewDataBindingSafeUnboxModelTitleTextSourceGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dalsalix.view.bean.listItem.BindingAdapter.setBackgroundSource(this.mboundView1, androidxdatabindingViewDataBindingSafeUnboxModelBackgroundSourceGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setSrc(this.mboundView2, ModelTitleIconSourceGetValue);
            // Source and visibility are written together, so the icon is hidden exactly when its
            // source is 0.
            this.mboundView2.setVisibility(ModelTitleIconSourceGetValueViewGONEViewVISIBLE1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick forwards to; every rebind that reads the click listener
         * replaces it.
         */
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returning null for a null model lets the caller leave the views without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view itself to the model's doClick.
            this.value.doClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
