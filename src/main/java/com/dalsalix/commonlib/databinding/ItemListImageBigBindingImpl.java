/*
 * Binds a ListItem to the five views of the item_list_image_big layout. These are an outer
 * ConstraintLayout shown or hidden by the model's visible value, an inner ConstraintLayout that
 * takes padding, margins and a background, a clickable icon ImageView, a second ImageView shown
 * only when the model has a listener, and a title TextView. setModel and changes in three observed
 * LiveData values (title text, background and visible) each OR a bit into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and rewrites only the
 * views whose mask matches. Clicks on the icon go through a cached OnClickListenerImpl that
 * forwards them to the current model.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.BindingAdapter;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListImageBigBindingImpl extends ItemListImageBigBinding {

    /**
     * This layout has no included layouts and no id-only views, so both tables are null when they
     * are passed to mapBindings.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.dalsalix.commonlib.databinding.ItemListImageBigBindingImpl.OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a title text change, 0x2 a background change, 0x4 a visible change, 0x8 a new
     * model and 0x10 a full refresh. The starting value -1 has every bit set until invalidateAll
     * in the constructor overwrites it.
     */
    private long mDirtyFlags = -1L;

    public ItemListImageBigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views under root into an array indexed 0 to 4,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListImageBigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observed fields: the title text, background and visible LiveData,
        // registered under ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            );
        final ImageView mboundView3Final;
        final ImageView mboundView2Final;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag has done its job of locating the view during mapping, so it is cleared
        // once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        mboundView2Final = (android.widget.ImageView) bindings[2];
        this.mboundView2 = mboundView2Final;
        this.mboundView2.setTag(null);
        mboundView3Final = (android.widget.ImageView) bindings[3];
        this.mboundView3 = mboundView3Final;
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view, so later lookups on the root return this
        // instance.
        setRootTag(root);
        // Schedules the first pass, which writes every view because 0x10 matches every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone is enough because each mask tested in
                // executeBindings (0x19, 0x18, 0x1a, 0x1c) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is known here. Any other id leaves the binding untouched and returns
        // false. A value of the wrong type for model fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.ListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model, including null, refreshes all views and
            // re-registers all three LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the title text, 1 for
        // the background and 2 for visible. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelBackgroundSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Only the whole-value notification BR._all marks the field dirty. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 appears only in mask 0x19, so a title change rewrites only the title
                    // text and its visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelBackgroundSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0x1a, so only the inner layout's background is
                    // rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 appears only in mask 0x1c, so only the outer layout's visibility is
                    // rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block works from the same instance even if setModel
        // runs meanwhile.
        ListItem model = mModel;
        LayoutParameters modelLayoutParameters = null;
        TwsMutableLiveData<Integer> modelTitleTextSource = null;
        Integer modelTitleTextSourceGetValue = null;
        int modelTitleTextSourceInt0 = 0;
        boolean modelTitleTextSourceIsZero = false;
        int modelTitleVisibility = 0;
        Integer modelPaddingTop = null;
        int modelPaddingTopInt0 = 0;
        Integer modelPaddingRight = null;
        int modelPaddingRightInt0 = 0;
        OnClickListenerImpl modelDoClickAndroidViewViewOnClickListener = null;
        int modelTitleIconSource = 0;
        ListItem.OnClickListener modelListener = null;
        boolean modelListenerIsNull = false;
        int modelListenerVisibility = 0;
        TwsMutableLiveData<Integer> modelBackgroundSource = null;
        Integer modelBackgroundSourceGetValue = null;
        int modelBackgroundSourceInt0 = 0;
        Integer modelMarginTop = null;
        int modelMarginTopInt0 = 0;
        Integer modelMarginBottom = null;
        int modelMarginBottomInt0 = 0;
        Integer modelPaddingBottom = null;
        int modelPaddingBottomInt0 = 0;
        Integer modelMarginLeft = null;
        int modelMarginLeftInt0 = 0;
        Integer modelMarginRight = null;
        int modelMarginRightInt0 = 0;
        Integer modelPaddingLeft = null;
        int modelPaddingLeftInt0 = 0;
        Boolean modelVisibleGetValue = null;
        boolean modelVisibleGetValueBoolean0 = false;
        TwsMutableLiveData<Boolean> modelVisible = null;
        int modelVisibleVisibility = 0;

        // Mask 0x1f covers every dirty bit, so when nothing is dirty no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means a title change, a new model or a full refresh. For example, after
            // setModel only 0x8 is set, and 0x8 & 0x19 is 0x8, so the title is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    // This runs even when the LiveData is null, so an observer left on a previous
                    // model's LiveData is dropped. Id 0 is the id that onFieldChange maps back to
                    // the title.
                    updateLiveDataRegistration(0, modelTitleTextSource);


                    // A null model, a null LiveData and a null value all leave the boxed value
                    // null. safeUnbox then gives 0, and a title value of 0 hides the TextView with
                    // GONE.
                    if (modelTitleTextSource != null) {
                        // read model.titleTextSource.getValue()
                        modelTitleTextSourceGetValue = modelTitleTextSource.getValue();
                    }


                    // read safeUnbox(model.titleTextSource.getValue())
                    modelTitleTextSourceInt0 = ViewDataBinding.safeUnbox(modelTitleTextSourceGetValue);


                    // read safeUnbox(model.titleTextSource.getValue()) == 0
                    modelTitleTextSourceIsZero = (modelTitleTextSourceInt0) == (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelTitleTextSourceIsZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(model.titleTextSource.getValue()) == 0 ? View.GONE : View.VISIBLE
                    modelTitleVisibility = ((modelTitleTextSourceIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Mask 0x18 means only a new model or a full refresh. The icon, listener and layout
            // parameters are not observed, so changes to them inside the model appear only after
            // setModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {


                    // With a null model the icon source stays 0 and the click listener stays null,
                    // and the null listener check below hides the second ImageView.
                    if (model != null) {
                        // read model.titleIconSource
                        modelTitleIconSource = model.getTitleIconSource();
                        // read model.listener
                        modelListener = model.getListener();
                        // read model.layoutParameters
                        modelLayoutParameters = model.getLayoutParameters();
                        // reuse the cached click listener, bound to the current model
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the single cached listener at the current model instead
                        // of creating a new one on each pass. It returns null only for a null
                        // model, which this branch excludes.
                        modelDoClickAndroidViewViewOnClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                    }


                    // read model.listener == null
                    modelListenerIsNull = (modelListener) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelListenerIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // If the model has no layout parameters, all eight padding and margin values
                    // stay null and unbox to 0 below, so the inner layout gets zero padding and
                    // margins.
                    if (modelLayoutParameters != null) {
                        // read model.layoutParameters.paddingTop
                        modelPaddingTop = modelLayoutParameters.getPaddingTop();
                        // read model.layoutParameters.marginTop
                        modelMarginTop = modelLayoutParameters.getMarginTop();
                        // read model.layoutParameters.marginLeft
                        modelMarginLeft = modelLayoutParameters.getMarginLeft();
                        // read model.layoutParameters.marginRight
                        modelMarginRight = modelLayoutParameters.getMarginRight();
                        // read model.layoutParameters.paddingBottom
                        modelPaddingBottom = modelLayoutParameters.getPaddingBottom();
                        // read model.layoutParameters.paddingLeft
                        modelPaddingLeft = modelLayoutParameters.getPaddingLeft();
                        // read model.layoutParameters.marginBottom
                        modelMarginBottom = modelLayoutParameters.getMarginBottom();
                        // read model.layoutParameters.paddingRight
                        modelPaddingRight = modelLayoutParameters.getPaddingRight();
                    }


                    // read model.listener == null ? View.GONE : View.VISIBLE
                    modelListenerVisibility = ((modelListenerIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(model.layoutParameters.paddingTop)
                    modelPaddingTopInt0 = ViewDataBinding.safeUnbox(modelPaddingTop);
                    // read safeUnbox(model.layoutParameters.marginTop)
                    modelMarginTopInt0 = ViewDataBinding.safeUnbox(modelMarginTop);
                    // read safeUnbox(model.layoutParameters.marginLeft)
                    modelMarginLeftInt0 = ViewDataBinding.safeUnbox(modelMarginLeft);
                    // read safeUnbox(model.layoutParameters.marginRight)
                    modelMarginRightInt0 = ViewDataBinding.safeUnbox(modelMarginRight);
                    // read safeUnbox(model.layoutParameters.paddingBottom)
                    modelPaddingBottomInt0 = ViewDataBinding.safeUnbox(modelPaddingBottom);
                    // read safeUnbox(model.layoutParameters.paddingLeft)
                    modelPaddingLeftInt0 = ViewDataBinding.safeUnbox(modelPaddingLeft);
                    // read safeUnbox(model.layoutParameters.marginBottom)
                    modelMarginBottomInt0 = ViewDataBinding.safeUnbox(modelMarginBottom);
                    // read safeUnbox(model.layoutParameters.paddingRight)
                    modelPaddingRightInt0 = ViewDataBinding.safeUnbox(modelPaddingRight);
            }

            // Mask 0x1a means a background change, a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.backgroundSource
                        modelBackgroundSource = model.getBackgroundSource();
                    }
                    // Id 1 routes this LiveData's changes to onChangeModelBackgroundSource. A null
                    // value drops the old observer.
                    updateLiveDataRegistration(1, modelBackgroundSource);


                    if (modelBackgroundSource != null) {
                        // read model.backgroundSource.getValue()
                        modelBackgroundSourceGetValue = modelBackgroundSource.getValue();
                    }


                    // read safeUnbox(model.backgroundSource.getValue())
                    modelBackgroundSourceInt0 = ViewDataBinding.safeUnbox(modelBackgroundSourceGetValue);
            }

            // Mask 0x1c means a visible change, a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    // Id 2 routes this LiveData's changes to onChangeModelVisible.
                    updateLiveDataRegistration(2, modelVisible);


                    // A null visible value unboxes to false, so the outer layout stays GONE until
                    // the value is true.
                    if (modelVisible != null) {
                        // read model.visible.getValue()
                        modelVisibleGetValue = modelVisible.getValue();
                    }


                    // read safeUnbox(model.visible.getValue())
                    modelVisibleGetValueBoolean0 = ViewDataBinding.safeUnbox(modelVisibleGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelVisibleGetValueBoolean0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(model.visible.getValue()) ? View.VISIBLE : View.GONE
                    modelVisibleVisibility = ((modelVisibleGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each write block repeats the mask of its read block. A view is written only when the
        // values it uses were just computed, so the defaults declared above never overwrite it.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setVisibility(modelVisibleVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setPaddingLeft(this.mboundView1, modelPaddingLeftInt0);
            ViewBindingAdapter.setPaddingTop(this.mboundView1, modelPaddingTopInt0);
            ViewBindingAdapter.setPaddingRight(this.mboundView1, modelPaddingRightInt0);
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, modelPaddingBottomInt0);
            // Margins go through the listItem BindingAdapter, while padding uses the library's
            // ViewBindingAdapter.
            BindingAdapter.setLayoutMarginBottom(this.mboundView1, modelMarginBottomInt0);
            BindingAdapter.setLayoutMarginLeft(this.mboundView1, modelMarginLeftInt0);
            BindingAdapter.setLayoutMarginRight(this.mboundView1, modelMarginRightInt0);
            BindingAdapter.setLayoutMarginTop(this.mboundView1, modelMarginTopInt0);
            // A null listener here clears any earlier click handler on the icon.
            this.mboundView2.setOnClickListener(modelDoClickAndroidViewViewOnClickListener);
            LayoutBinding.setSrc(this.mboundView2, modelTitleIconSource);
            // The second ImageView is GONE when the model's listener is null and VISIBLE
            // otherwise.
            this.mboundView3.setVisibility(modelListenerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When there is no background value, 0 is passed to setBackgroundSource.
            BindingAdapter.setBackgroundSource(this.mboundView1, modelBackgroundSourceInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title is passed as an int. When that int is 0, the next line also hides the
            // TextView.
            LayoutBinding.setText(this.mboundView4, modelTitleTextSourceInt0);
            this.mboundView4.setVisibility(modelTitleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. setValue replaces it on each pass that has a
         * model.
         */
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the model last given to setValue.
            this.value.doClick(view); 
        }
    }
}
