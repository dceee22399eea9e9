/*
 * Binds a SubTitleListItem model to a three-view row: a LinearLayout root, a title TextView and an
 * AutoSplitTextView for the description. The title text, the root background and the root
 * visibility come from three TwsMutableLiveData values that are observed, so each change sets its
 * own dirty bit and triggers a rebind. Alignment, padding and the description are read once and
 * refresh only when a new model is set or everything is invalidated. Callers set the model,
 * changes set bits in mDirtyFlags under the object lock, and executeBindings later clears those
 * bits and writes only the views whose bits were set.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.BR;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.SubTitleListItem;

public class ItemListSubTitleBindingImpl extends ItemListSubTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 titleTextSource, 0x2 descTextColor and 0x4 visible each mark a LiveData
     * change, 0x8 marks a new model and 0x10 marks a full refresh. Bits from 0x20 upward are only
     * set inside executeBindings to record which branch was taken. The value starts at -1 so every
     * bit is set before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.dalsalix.widget.textview.AutoSplitTextView mboundView2;

    public ItemListSubTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three views of the layout and returns them as an array in index
        // order, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListSubTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange and
        // the registration indexes used in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a view reference is held, its lookup tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalsalix.widget.textview.AutoSplitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass must write every view, so all bits are forced before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because a full refresh replaces any partial state;
                // 0x10 is inside every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; the views are not written here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including branch bits left from a pass, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is handled; any other id returns false so the caller knows it
        // was not applied.
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.SubTitleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalsalix.view.bean.listItem.SubTitleListItem Model) {
        // The field is set before the flag so that the next pass reads the new model; 0x8 is in
        // every mask, so a new model re-reads every value and re-registers all three LiveData
        // slots.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id equals the slot index passed to updateLiveDataRegistration, so slot
        // 0 means titleTextSource, slot 1 descTextColor and slot 2 visible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelDescTextColor((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelVisible((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        // LiveData updates are reported as BR._all; any other field id is ignored and returns
        // false, which requests no rebind.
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
    private boolean onChangeModelVisible(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubTitleListItem model = mModel;
        int modelTitleTextSourceGetValue = 0;
        int modelTitleTextSourceViewVISIBLEViewGONE = 0;
        int modelIsAlignmentCenterGravityCENTERGravityLEFT = 0;
        int modelTitleDescSourceValue = 0;
        boolean modelTitleDescSourceInt0 = false;
        int modelLayoutParametersPaddingTop = 0;
        int modelLayoutParametersPaddingBottom = 0;
        int modelLayoutParametersPaddingLeft = 0;
        int modelLayoutParametersPaddingRight = 0;
        int modelDescTextColorGetValue = 0;
        int modelVisibleGetViewVISIBLEViewGONE = 0;
        java.lang.String modelTitleDesc = null;
        boolean modelTitleDescNotNull = false;
        java.lang.String modelTitleDescSourceString = null;
        int titleDescVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = titleTextSource change (0x1) | new model (0x8) | full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
                    if (model != null) {
                        // read model.titleTextSource
                        modelTitleTextSource = model.getTitleTextSource();
                    }
                    // Binds slot 0 to the current model's LiveData, so a later value change comes
                    // back through onFieldChange case 0 as bit 0x1; a null source leaves the slot
                    // unobserved.
                    updateLiveDataRegistration(0, modelTitleTextSource);
                    // read model.titleTextSource.get()
                    modelTitleTextSourceGetValue = ViewDataBinding.safeUnbox(modelTitleTextSource != null ? modelTitleTextSource.getValue() : null);
                    // The title is shown only for a positive value: 0, a negative value or a null
                    // value (which safeUnbox turns into 0) gives GONE.
                    boolean modelTitleTextSourceGetValueInt0 = (modelTitleTextSourceGetValue) > (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelTitleTextSourceGetValueInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read model.titleTextSource.get() > 0 ? View.VISIBLE : View.GONE
                    modelTitleTextSourceViewVISIBLEViewGONE = modelTitleTextSourceGetValueInt0 ? android.view.View.VISIBLE : android.view.View.GONE;

            }
            // Alignment, layout parameters and the description source are not observed, so they
            // are read only under 0x18 (new model or full refresh).
            if ((dirtyFlags & 0x18L) != 0) {
                    boolean modelIsAlignmentCenter = false;
                    LayoutParameters modelLayoutParameters = null;
                    java.lang.Integer modelTitleDescSource = null;
                if (model != null) {
                    // read model.isAlignmentCenter()
                    modelIsAlignmentCenter = model.isAlignmentCenter();
                    // read model.layoutParameters
                    modelLayoutParameters = model.getLayoutParameters();
                    // read model.titleDescSource
                    modelTitleDescSource = model.getTitleDescSource();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(modelIsAlignmentCenter) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (model.isAlignmentCenter())?(Gravity.CENTER):(Gravity.LEFT)
                    modelIsAlignmentCenterGravityCENTERGravityLEFT = modelIsAlignmentCenter ? android.view.Gravity.CENTER : android.view.Gravity.LEFT;
                    // A null description source unboxes to 0, which counts as "no resource" in the
                    // > 0 test below.
                    modelTitleDescSourceValue = ViewDataBinding.safeUnbox(modelTitleDescSource);
                    java.lang.Integer modelLayoutParametersPaddingTopGet = null;
                    java.lang.Integer modelLayoutParametersPaddingBottomGet = null;
                    java.lang.Integer modelLayoutParametersPaddingLeftGet = null;
                    java.lang.Integer modelLayoutParametersPaddingRightGet = null;
                if (modelLayoutParameters != null) {
                    // read model.layoutParameters.paddingTop
                    modelLayoutParametersPaddingTopGet = modelLayoutParameters.getPaddingTop();
                    // read model.layoutParameters.paddingBottom
                    modelLayoutParametersPaddingBottomGet = modelLayoutParameters.getPaddingBottom();
                    // read model.layoutParameters.paddingLeft
                    modelLayoutParametersPaddingLeftGet = modelLayoutParameters.getPaddingLeft();
                    // read model.layoutParameters.paddingRight
                    modelLayoutParametersPaddingRightGet = modelLayoutParameters.getPaddingRight();
                }
                    // read model.titleDescSource > 0
                    modelTitleDescSourceInt0 = (modelTitleDescSourceValue) > (0);
                    // Without LayoutParameters each padding getter result stays null and unboxes
                    // to 0, so all four sides get zero padding.
                    modelLayoutParametersPaddingTop = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingTopGet);
                    modelLayoutParametersPaddingBottom = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingBottomGet);
                    modelLayoutParametersPaddingLeft = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingLeftGet);
                    modelLayoutParametersPaddingRight = ViewDataBinding.safeUnbox(modelLayoutParametersPaddingRightGet);
                if((dirtyFlags & 0x18L) != 0) {
                    // The branch bits decide which reads follow: a positive source such as 7 sets
                    // 0x100 and 0x400, so the string for 7 is looked up, while 0 or null sets 0x80
                    // and 0x200, so titleDesc is read instead.
                    if(modelTitleDescSourceInt0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

            }
            // 0x1a = descTextColor change (0x2) | new model | full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                    TwsMutableLiveData<java.lang.Integer> modelDescTextColor = null;
                    if (model != null) {
                        // read model.descTextColor
                        modelDescTextColor = model.getDescTextColor();
                    }
                    updateLiveDataRegistration(1, modelDescTextColor);
                    // read model.descTextColor.get()
                    modelDescTextColorGetValue = ViewDataBinding.safeUnbox(modelDescTextColor != null ? modelDescTextColor.getValue() : null);

            }
            // 0x1c = visible change (0x4) | new model | full refresh; a null LiveData or a null
            // value unboxes to false, which hides the whole row.
            if ((dirtyFlags & 0x1cL) != 0) {
                    TwsMutableLiveData<java.lang.Boolean> modelVisible = null;
                    if (model != null) {
                        // read model.visible
                        modelVisible = model.getVisible();
                    }
                    updateLiveDataRegistration(2, modelVisible);
                    // read model.visible.get()
                    boolean modelVisibleGetBooleanTrue = ViewDataBinding.safeUnbox(modelVisible != null ? modelVisible.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelVisibleGetBooleanTrue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read (model.visible.get())?(View.VISIBLE):(View.GONE)
                    modelVisibleGetViewVISIBLEViewGONE = modelVisibleGetBooleanTrue ? android.view.View.VISIBLE : android.view.View.GONE;

            }
        }
        // The mask 0x280 is only set on the no-resource branch, and the 0x200 test keeps
        // modelTitleDescNotNull false on the resource branch.
        if ((dirtyFlags & 0x280L) != 0) {
                if (model != null) {
                    // read model.titleDesc
                    modelTitleDesc = model.getTitleDesc();
                }
                modelTitleDescNotNull = (dirtyFlags & 0x200L) != 0 && modelTitleDesc != null;
        }
        // Reached only when the description source is positive, so the lookup never receives 0
        // from this path.
        if ((dirtyFlags & 0x100L) != 0) {
                // read App.getResourceString(model.titleDescSource)
                modelTitleDescSourceString = App.getResourceString(modelTitleDescSourceValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // a string resource takes precedence over the plain description
                java.lang.String titleDescText = modelTitleDescSourceInt0 ? modelTitleDescSourceString : modelTitleDesc;
                // For example, source 0 with a null titleDesc hides the description, while source
                // 0 with non-null titleDesc shows the plain text.
                boolean titleDescShown = modelTitleDescSourceInt0 || modelTitleDescNotNull;
            if((dirtyFlags & 0x18L) != 0) {
                if(titleDescShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // modelTitleDesc is reused to hold whichever text was chosen, and the view writes
                // below read that text from it.
                modelTitleDesc = titleDescText;
                titleDescVisibility = titleDescShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
                // These defaults are never written to a view, because the writes that use them
                // check the same 0x18 mask.
                modelTitleDesc = null;
                titleDescVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
                // The unboxed descTextColor value is applied as the root's background resource; a
                // null value arrives as 0.
                this.mboundView0.setBackgroundResource(modelDescTextColorGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                this.mboundView0.setVisibility(modelVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // All four paddings and the description's gravity, text and visibility are written
                // together under 0x18, because they come from the same read block.
                ViewBindingAdapter.setPaddingTop(this.mboundView0, modelLayoutParametersPaddingTop);
                ViewBindingAdapter.setPaddingBottom(this.mboundView0, modelLayoutParametersPaddingBottom);
                ViewBindingAdapter.setPaddingLeft(this.mboundView0, modelLayoutParametersPaddingLeft);
                ViewBindingAdapter.setPaddingRight(this.mboundView0, modelLayoutParametersPaddingRight);
                LayoutBinding.setLayoutGravity(this.mboundView2, modelIsAlignmentCenterGravityCENTERGravityLEFT);
                TextViewBindingAdapter.setText(this.mboundView2, modelTitleDesc);
                this.mboundView2.setVisibility(titleDescVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The title's int value is passed to LayoutBinding.setText, and its visibility
                // follows the > 0 test above.
                LayoutBinding.setText(this.mboundView1, modelTitleTextSourceGetValue);
                this.mboundView1.setVisibility(modelTitleTextSourceViewVISIBLEViewGONE);
        }
    }
}
