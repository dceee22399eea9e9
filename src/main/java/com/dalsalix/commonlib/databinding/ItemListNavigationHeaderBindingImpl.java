/*
 * Keeps the navigation header views in step with a NavigationHeaderListItem. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * those bits, pulls values from the model and writes them to the views. Bit 0x1 marks the title
 * LiveData, 0x2 the right-text LiveData, 0x4 a new model and 0x8 a full refresh. Each group of
 * views is rewritten only when a mask covering its inputs is hit. Clicks on the back icon and on
 * the right area reach the model's doClick through one reused listener.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.NavigationHeaderListItem;

public class ItemListNavigationHeaderBindingImpl extends ItemListNavigationHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the back icon and mboundView2 the title text; with mboundView0, the root,
     * they stay private, unlike the three public header views.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private ItemListNavigationHeaderBindingImpl.OnClickListenerImpl mModelClickListener;

    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows
     * it to 0x8; hasPendingBindings only tests for nonzero.
     */
    private long mDirtyFlags = -1;
    public ItemListNavigationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: index 0 is the root and 1 to 5 are the other views,
        // which the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListNavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots switched on in onFieldChange: slot 0 for the title
        // source and slot 1 for the right text source.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imgHeaderRightIcon.setTag(null);
        this.llHeadRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtHeaderRight.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings tests (0xd, 0xc, 0xe), so a full
                // refresh rewrites every view.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than BR.model, so the caller can tell the variable was not
     * taken; a value of the wrong type for BR.model fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalsalix.view.bean.listItem.NavigationHeaderListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalsalix.view.bean.listItem.NavigationHeaderListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xc and 0xe, because every bound value is read through the
            // model.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells this binding's observers that model changed; requestRebind
        // only schedules executeBindings and does not run it here.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these case numbers must match those calls; returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelRightTextSource((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelTitleTextSource, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts as a change of the LiveData's value; 0x1 lies only in mask 0xd,
            // so only the title is rebound.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelRightTextSource(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ModelRightTextSource, int fieldId) {
        switch (fieldId) {
            // 0x2 lies only in mask 0xe, so a new right text value re-evaluates the right text and
            // the right area's visibility without touching the background or the icons.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTitleTextSourceGetValue = 0;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableImgBackWhiteViewAndroidRDrawableWhiteLeftbackIconImgBackDrawableIconBack = null;
        int modelParametersBackgroundColorSource = 0;
        int modelRightTextSourceGetValueValue = 0;
        boolean intModelRightTextSourceGetValueValueInt0 = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelTitleTextSource = null;
        com.dalsalix.view.bean.listItem.NavigationHeaderListItem model = mModel;
        int modelRightIconSource = 0;
        boolean colorWhiteViewAndroidRColorWhite = false;
        boolean modelRightTextSourceGetValueValueInt0_1_modelRightIconSourceGetValueValueInt0 = false;
        boolean modelRightIconSourceInt0 = false;
        int mboundView2TextColor = 0;
        int llHeadRightVisibility = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> modelRightTextSource = null;
        LayoutParameters modelParameters = null;
        ItemListNavigationHeaderBindingImpl.OnClickListenerImpl modelClickListener = null;

        // Mask 0xd (title, model, full refresh) gates the title. With a null model the LiveData is
        // null, its slot 0 registration is dropped, and safeUnbox turns the missing value into 0.
        if ((dirtyFlags & 0xdL) != 0) {
            java.lang.Integer modelTitleTextSourceValue = null;
            if (model != null) {
                // read model.titleTextSource
                modelTitleTextSource = model.getTitleTextSource();
            }
            updateLiveDataRegistration(0, modelTitleTextSource);


            if (modelTitleTextSource != null) {
                // read model.titleTextSource.getValue()
                modelTitleTextSourceValue = modelTitleTextSource.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextSource.getValue())
            modelTitleTextSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextSourceValue);
        }
        // Mask 0xc (model or full refresh) covers values the model exposes through plain getters,
        // which are not observed, so they change only when a new model is set or everything is
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.Integer modelParametersBackgroundColorSourceValue = null;
            // mModelClickListener is created on first use and reused for later models; setValue
            // re-points it at the current model.
            if (model != null) {
                // read model.rightIconSource
                modelRightIconSource = model.getRightIconSource();
                // read model.parameters
                modelParameters = model.getLayoutParameters();
                // read (model::doClick)
                modelClickListener = (((mModelClickListener == null) ? (mModelClickListener = new ItemListNavigationHeaderBindingImpl.OnClickListenerImpl()) : mModelClickListener).setValue(model));
            }


            // A null parameters object unboxes to 0, which cannot equal the white colour resource
            // id, so the header falls back to white title text and the white back icon.
            if (modelParameters != null) {
                // read model.parameters.getBackgroundColorSource()
                modelParametersBackgroundColorSourceValue = modelParameters.getBackgroundColorSource();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.parameters.getBackgroundColorSource())
            modelParametersBackgroundColorSource = androidx.databinding.ViewDataBinding.safeUnbox(modelParametersBackgroundColorSourceValue);


            // read (modelParametersBackgroundColorSource) == (@color/white)
            colorWhiteViewAndroidRColorWhite = (modelParametersBackgroundColorSource) == (androidx.databinding.ViewDataBinding.safeUnbox(R.color.white));
            // Example: a background of R.color.white sets 0x20 and 0x200 and picks gray_21 text
            // with icon_back; any other value sets 0x10 and 0x100 and picks white text with
            // white_leftback_icon. These choice bits live only in the local copy.
            if((dirtyFlags & 0xcL) != 0) {
                if(colorWhiteViewAndroidRColorWhite) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // dark title and back icon on a white background, white ones otherwise
            mboundView2TextColor = colorWhiteViewAndroidRColorWhite ? getColorFromResource(this.mboundView2, R.color.gray_21) : getColorFromResource(this.mboundView2, R.color.white);
            // The chosen drawable is resolved with the back icon view's context.
            androidxAppcompatResourcesGetDrawableImgBackWhiteViewAndroidRDrawableWhiteLeftbackIconImgBackDrawableIconBack = AppCompatResources.getDrawable(this.mboundView1.getContext(), colorWhiteViewAndroidRColorWhite ? R.drawable.icon_back : R.drawable.white_leftback_icon);
        }
        // Mask 0xe (right text LiveData, model, full refresh) drives the right text and the right
        // area's visibility; this LiveData is registered in slot 1.
        if ((dirtyFlags & 0xeL) != 0) {
            java.lang.Integer modelRightTextSourceValue = null;
            if (model != null) {
                // read model.rightTextSource
                modelRightTextSource = model.getRightTextSource();
            }
            updateLiveDataRegistration(1, modelRightTextSource);


            if (modelRightTextSource != null) {
                // read model.rightTextSource.getValue()
                modelRightTextSourceValue = modelRightTextSource.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.rightTextSource.getValue())
            modelRightTextSourceGetValueValue = androidx.databinding.ViewDataBinding.safeUnbox(modelRightTextSourceValue);


            // read (modelRightTextSourceGetValueValue) > (0)
            intModelRightTextSourceGetValueValueInt0 = (modelRightTextSourceGetValueValue) > (0);
            // 0x80 records a positive right text id. 0x40 records a zero or negative one, which is
            // the only case where the right icon must also be checked below.
            if((dirtyFlags & 0xeL) != 0) {
                if(intModelRightTextSourceGetValueValueInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // batch finished

        if((dirtyFlags & 0x40L) != 0) {
            // The icon id is read again here because a pass set off by bit 0x2 alone skips the 0xc
            // block, which would leave modelRightIconSource at 0.
            if(model != null) {
                // read model.rightIconSource
                modelRightIconSource = model.getRightIconSource();
            }


            // read (model.rightIconSource) > (0)
            modelRightIconSourceInt0 = (modelRightIconSource) > (0);
        }
        // Example: a right text id of 0 and an icon id of 0 give GONE; a positive value in either
        // gives VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            // read (model.rightTextSource.getValue() > 0) || (model.rightIconSource > 0)
            modelRightTextSourceGetValueValueInt0_1_modelRightIconSourceGetValueValueInt0 = intModelRightTextSourceGetValueValueInt0 || modelRightIconSourceInt0;
            if((dirtyFlags & 0xeL) != 0) {
                if(modelRightTextSourceGetValueValueInt0_1_modelRightIconSourceGetValueValueInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            llHeadRightVisibility = modelRightTextSourceGetValueValueInt0_1_modelRightIconSourceGetValueValueInt0 ? View.VISIBLE : View.GONE;
        }
        // When there is no model, modelClickListener stays null, so these calls clear click
        // handling on the back icon and the right area.
        if ((dirtyFlags & 0xcL) != 0) {
                // api target 1

                com.dalsalix.view.activity.LayoutBinding.setSrc(this.imgHeaderRightIcon, modelRightIconSource);
                this.llHeadRight.setOnClickListener(modelClickListener);
                // The background value is used as a resource id; 0, from a null model or null
                // parameters, removes the background.
                this.mboundView0.setBackgroundResource(modelParametersBackgroundColorSource);
                this.mboundView1.setOnClickListener(modelClickListener);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxAppcompatResourcesGetDrawableImgBackWhiteViewAndroidRDrawableWhiteLeftbackIconImgBackDrawableIconBack);
                this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // api target 1

                com.dalsalix.view.activity.LayoutBinding.setText(this.mboundView2, modelTitleTextSourceGetValue);
        }
        // Visibility and the right text id both come from the 0xe block, so they are written
        // together; the text is set even when the area is GONE.
        if ((dirtyFlags & 0xeL) != 0) {
                // api target 1

                this.llHeadRight.setVisibility(llHeadRightVisibility);
                com.dalsalix.view.activity.LayoutBinding.setText(this.txtHeaderRight, modelRightTextSourceGetValueValue);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * Holds the model that clicks are forwarded to. setValue returns null for a null
             * model, and executeBindings calls it only with a non-null model, so views never
             * receive a listener whose value is null.
             */
            private NavigationHeaderListItem value;
            public OnClickListenerImpl setValue(NavigationHeaderListItem value) {
                this.value = value;
                return value == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                // value is non-null here because a view holds this listener only after setValue
                // returned it for a non-null model.
                this.value.doClick(arg0);
            }
        }
}
