/*
 * Binds a ListItem model to one list row: a title icon, a title text, a value text, a loading
 * hint, a description text and an arrow, all inside a clickable LinearLayout container. A new
 * model, a full invalidation or a change in one of five observed LiveData sources ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, recomputes only the values whose masks match, and pushes them to the views. Bits 0x1 to
 * 0x10 stand for the five LiveData sources in registration order, 0x20 for a new model and 0x40
 * for a full invalidation.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;

import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.bean.listItem.BindingAdapter;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;

public class ItemListLinkBindingImpl extends ItemListLinkBinding {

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
    private final android.widget.TextView txtValue;
    // variables
    @Nullable
    private OnClickListenerImpl mModelDoClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot view array from the root view, and the private
        // constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemListLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData local fields, matching ids 0 to 4 in onFieldChange and
        // updateLiveDataRegistration; slot 5 goes to the private txtValue field and the other
        // slots go to the base class.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imgArrow.setTag(null);
        this.imgTitle.setTag(null);
        this.llContainer.setTag(null);
        this.txtValue = (android.widget.TextView) bindings[5];
        this.txtValue.setTag(null);
        this.tvTitle.setTag(null);
        this.txtCameraWifiLoading.setTag(null);
        this.txtTipsNoSd1.setTag(null);
        setRootTag(root);
        // Starts with only the full-invalidation bit, so the first executeBindings computes and
        // applies every view value, including the max width that depends on that bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x40 alone selects every group mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here; any other id returns false and changes nothing.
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
            // 0x20 selects every group in executeBindings, so a new model recomputes all views
            // except the max width, which waits for 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so case 0 is title text, 1
        // description color, 2 value, 3 background and 4 description text; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelDescTextColor((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelValue((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBackgroundSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelDescSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // Only a whole-object change marks the title bit and triggers a rebind; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescTextColor(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelDescTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValue(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackgroundSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelBackgroundSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelDescSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItem model = mModel;
        boolean modelHasValue = false;
        int txtValueVisibility = 0;
        int backgroundSource = 0;
        int paddingBottom = 0;
        int modelTitleIconSource = 0;
        int paddingTop = 0;
        int txtTipsNoSd1Visibility = 0;
        int descTextColor = 0;
        int imgArrowVisibility = 0;
        int imgTitleVisibility = 0;
        int descSource = 0;
        int titleTextSource = 0;
        int paddingLeft = 0;
        int paddingRight = 0;
        java.lang.String modelValueValue = null;
        OnClickListenerImpl modelDoClickListener = null;

        // 0x7f covers the seven input bits; the derived bits set further down exist only in this
        // local copy.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    // read model.titleTextSource
                    TwsMutableLiveData<Integer> modelTitleTextSource = (model != null) ? model.getTitleTextSource() : null;
                    // Registers the current title LiveData under id 0, so its later changes come
                    // back through onFieldChange as case 0; with a null model, null is registered.
                    updateLiveDataRegistration(0, modelTitleTextSource);
                    // read safeUnbox(model.titleTextSource.getValue())
                    titleTextSource = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);
            }
            // Icon, padding and listener come from plain getters that are not observed, so they
            // refresh only on a new model or a full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {
                    LayoutParameters modelLayoutParameters = null;
                    ListItem.OnClickListener modelListener = null;
                    if (model != null) {
                        // read model.titleIconSource
                        modelTitleIconSource = model.getTitleIconSource();
                        // read model.layoutParameters
                        modelLayoutParameters = model.getLayoutParameters();
                        // The listener object is created once and reused, and setValue points it
                        // at the current model.
                        if (mModelDoClickAndroidViewViewOnClickListener == null) {
                            mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        modelDoClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(model);
                        // read model.listener
                        modelListener = model.getListener();
                    }
                    // An icon source of 0 counts as no icon; with a null model the icon stays 0
                    // and the listener stays null, so both the icon and the arrow are hidden.
                    boolean noTitleIcon = modelTitleIconSource == 0;
                    boolean noListener = modelListener == null;
                    dirtyFlags |= noTitleIcon ? 0x400L : 0x200L;
                    dirtyFlags |= noListener ? 0x40000L : 0x20000L;

                    java.lang.Integer linearlayoutAndroidPaddingBottom = null;
                    java.lang.Integer linearlayoutAndroidPaddingLeft = null;
                    java.lang.Integer linearlayoutAndroidPaddingRight = null;
                    java.lang.Integer linearlayoutAndroidPaddingTop = null;
                    if (modelLayoutParameters != null) {
                        linearlayoutAndroidPaddingBottom = modelLayoutParameters.getPaddingBottom();
                        linearlayoutAndroidPaddingLeft = modelLayoutParameters.getPaddingLeft();
                        linearlayoutAndroidPaddingRight = modelLayoutParameters.getPaddingRight();
                        linearlayoutAndroidPaddingTop = modelLayoutParameters.getPaddingTop();
                    }
                    // the title icon and the arrow are hidden when there is nothing to show or handle
                    imgTitleVisibility = noTitleIcon ? View.GONE : View.VISIBLE;
                    imgArrowVisibility = noListener ? View.GONE : View.VISIBLE;

                    // safeUnbox turns a missing value into 0, so a model without layout parameters
                    // gives the container zero padding on every side.
                    paddingBottom = ViewDataBinding.safeUnbox(linearlayoutAndroidPaddingBottom);
                    paddingLeft = ViewDataBinding.safeUnbox(linearlayoutAndroidPaddingLeft);
                    paddingRight = ViewDataBinding.safeUnbox(linearlayoutAndroidPaddingRight);
                    paddingTop = ViewDataBinding.safeUnbox(linearlayoutAndroidPaddingTop);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read model.descTextColor
                    TwsMutableLiveData<Integer> modelDescTextColor = (model != null) ? model.getDescTextColor() : null;
                    updateLiveDataRegistration(1, modelDescTextColor);
                    descTextColor = ViewDataBinding.safeUnbox(modelDescTextColor != null ? modelDescTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    MediatorLiveData<String> modelValue = null;
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                        // read model.hasValue
                        modelHasValue = model.isHasValue();
                    }
                    updateLiveDataRegistration(2, modelValue);
                    // 0x100 records that hasValue was true, and the loading-hint step after this
                    // block reads it.
                    if (modelHasValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    if ((dirtyFlags & 0x60L) != 0) {
                        dirtyFlags |= modelHasValue ? 0x4000L : 0x2000L;
                    }
                    // read model.value.getValue()
                    modelValueValue = (modelValue != null) ? modelValue.getValue() : null;
                    // The value text is hidden only when hasValue is false and a model or full
                    // update is pending. A change in the value LiveData alone yields VISIBLE here,
                    // but the visibility setter below runs only under 0x60, so txtValue keeps its
                    // last state.
                    txtValueVisibility = ((dirtyFlags & 0x60L) != 0 && !modelHasValue) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read model.backgroundSource
                    TwsMutableLiveData<Integer> modelBackgroundSource = (model != null) ? model.getBackgroundSource() : null;
                    updateLiveDataRegistration(3, modelBackgroundSource);
                    backgroundSource = ViewDataBinding.safeUnbox(modelBackgroundSource != null ? modelBackgroundSource.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read model.descSource
                    TwsMutableLiveData<Integer> modelDescSource = (model != null) ? model.getDescSource() : null;
                    updateLiveDataRegistration(4, modelDescSource);
                    descSource = ViewDataBinding.safeUnbox(modelDescSource != null ? modelDescSource.getValue() : null);
                    // A description id of 0, which is also what an empty LiveData unboxes to,
                    // hides the description text; any positive id shows it.
                    boolean hasDescSource = descSource > 0;
                    dirtyFlags |= hasDescSource ? 0x1000L : 0x800L;
                    txtTipsNoSd1Visibility = hasDescSource ? View.VISIBLE : View.GONE;
            }
        }

        // the loading hint is shown while the model expects a value that has not arrived yet
        boolean modelValueMissing = (dirtyFlags & 0x100L) != 0 && modelValueValue == null;
        int txtCameraWifiLoadingVisibility = 0;
        if ((dirtyFlags & 0x64L) != 0) {
            if (!modelHasValue) {
                modelValueMissing = false;
            }
            dirtyFlags |= modelValueMissing ? 0x10000L : 0x8000L;
            // For example, hasValue true with a null value shows the hint, hasValue true with "12"
            // hides it, and hasValue false hides it whatever the value.
            txtCameraWifiLoadingVisibility = modelValueMissing ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // Padding, click listener, icon and arrow are applied together under 0x60 because all
            // of them come only from plain model getters.
            this.imgArrow.setVisibility(imgArrowVisibility);
            com.dalsalix.view.activity.LayoutBinding.setSrc(this.imgTitle, modelTitleIconSource);
            this.imgTitle.setVisibility(imgTitleVisibility);
            this.llContainer.setOnClickListener(modelDoClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.llContainer, paddingLeft);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.llContainer, paddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.llContainer, paddingRight);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.llContainer, paddingBottom);
            this.txtValue.setVisibility(txtValueVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapter.setBackgroundSource(this.llContainer, backgroundSource);
        }
        // Runs only on full invalidation: a screen width of 1080 gives a max width of 540, so the
        // value text never takes more than half the screen.
        if ((dirtyFlags & 0x40L) != 0) {
            this.txtValue.setMaxWidth(com.dalsalix.utils.screen.ScreenUtils.getScreenWidth(com.dalsalix.app.App.getContext())/2);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The value text and the loading hint share the 0x64 mask, so both update in the same
            // pass when the value arrives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValue, modelValueValue);
            this.txtCameraWifiLoading.setVisibility(txtCameraWifiLoadingVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.dalsalix.view.activity.LayoutBinding.setText(this.tvTitle, titleTextSource);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.dalsalix.view.activity.LayoutBinding.setText(this.txtTipsNoSd1, descSource);
            this.txtTipsNoSd1.setVisibility(txtTipsNoSd1Visibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The color has its own group, so a color change alone does not reset the description
            // text.
            this.txtTipsNoSd1.setTextColor(descTextColor);
        }
    }

    /**
     * Forwards clicks on the container to the bound item's doClick with the clicked view; setValue
     * returns null for a null item, so the caller then sets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.bean.listItem.ListItem value;
        public OnClickListenerImpl setValue(com.dalsalix.view.bean.listItem.ListItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClick(arg0); 
        }
    }
}
