/*
 * Keeps the select-record-type pop-up in step with a SelectRecordTypeViewBind: a 64-bit dirty mask
 * records what changed, requestRebind schedules executeBindings, and that method redraws only the
 * groups whose bits are set. Two LiveData values on the bound object are observed: select (slot 0)
 * decides which of img1, img2 and img3 is visible, and customValue (slot 1) fills
 * txtCustomSettingTime. Clicks on the three row layouts go through listener objects carrying ids 1
 * to 3 into _internalCallbackOnClick, which forwards that id to doClick on the current bound
 * object. Every access to mDirtyFlags is guarded by synchronized(this), so setters and LiveData
 * callbacks can mark changes while a binding pass runs.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;

public class PopWindowBindSelectRecordTypeBindingImpl extends PopWindowBindSelectRecordTypeBinding implements com.dalsalix.commonlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views that carry no expressions, mapped to slots 8 to 13 of the bindings array;
        // slots 0 to 7 hold the root and the views the expressions drive.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.none_title_textview, 8);
        sViewsWithIds.put(R.id.none_desc_textview, 9);
        sViewsWithIds.put(R.id.allday_title_textview, 10);
        sViewsWithIds.put(R.id.allday_desc_textview, 11);
        sViewsWithIds.put(R.id.custom_title_textview, 12);
        sViewsWithIds.put(R.id.custom_desc_textview, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;

    public PopWindowBindSelectRecordTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, one per view; the private constructor casts each slot into its
        // field, so the slot numbers here and in sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopWindowBindSelectRecordTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, slot 0 for select and slot 1 for customValue,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that located the bound views are cleared, and setRootTag then tags the root
        // with this binding so it can be found from its view.
        this.alldayRecordLl.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.manuallyRecordLl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noneRecordLl.setTag(null);
        this.txtCustomSettingTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: executeBindings
        // sets id 1 on noneRecordLl, 2 on alldayRecordLl and 3 on manuallyRecordLl.
        mCallback25 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.dalsalix.commonlib.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which attaches the listeners and reads any bound
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough: both the select mask 0xd and the customValue mask
                // 0xe include 0x8, so the next pass redoes every group and reattaches the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; this layout has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewbind variable belongs to this layout; any other id returns false so the
        // caller knows it was not taken, and a value of the wrong type fails at the cast.
        if (BR.viewbind == variableId) {
            setViewbind((com.dalsalix.view.bean.viewbind.SelectRecordTypeViewBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewbind(@Nullable com.dalsalix.view.bean.viewbind.SelectRecordTypeViewBind Viewbind) {
        this.mViewbind = Viewbind;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new bound object makes the next pass re-read
            // both LiveData and move both observations onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewbind);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; localFieldId is the slot given to
        // updateLiveDataRegistration, 0 for select and 1 for customValue.
        switch (localFieldId) {
            case 0 :
                return onChangeViewbindSelect((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewbindCustomValue((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewbindSelect(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewbindSelect, int fieldId) {
        // Only the catch-all property id marks the flag; any other id leaves bindings untouched
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewbindCustomValue(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewbindCustomValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewbindSelectGetValueJavaLangObjectNull = false;
        int viewbindSelectGetValue1 = 0;
        boolean viewbindSelectGetValue3 = false;
        boolean viewbindSelectGetValue2 = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewbindCustomValue = null;
        int viewbindSelectGetValueJavaLangObjectNullImg1ANDViewbindSelectGetValueJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        com.dalsalix.view.bean.viewbind.SelectRecordTypeViewBind viewbind = mViewbind;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewbindSelect = null;
        int viewbindSelectGetValue = 0;
        java.lang.String viewbindCustomValueGetValue = null;
        int viewbindSelectGetValueJavaLangObjectNullImg2ANDViewbindSelectGetValueJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers select, viewbind and the initial pass; a change to customValue alone
            // (0x2) skips this block and the image visibilities stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewbind != null) {
                        // read viewbind.select
                        viewbindSelect = viewbind.getSelect();
                    }
                    // Observation slot 0 is pointed at the current select LiveData each time this
                    // block runs, so after the bound object is replaced the old LiveData no longer
                    // drives this layout.
                    updateLiveDataRegistration(0, viewbindSelect);


                    // A null bound object, null LiveData or null value all leave the int at 0
                    // (safeUnbox turns null into 0), so no comparison matches and all three images
                    // are hidden.
                    if (viewbindSelect != null) {
                        // read viewbind.select.getValue()
                        viewbindSelectGetValue = ViewDataBinding.safeUnbox(viewbindSelect.getValue());
                    }


                    // read (viewbind.select.getValue()) == (1)
                    viewbindSelectGetValueJavaLangObjectNull = (viewbindSelectGetValue) == (1);
                    // read (viewbind.select.getValue()) == (3)
                    viewbindSelectGetValue3 = (viewbindSelectGetValue) == (3);
                    // read (viewbind.select.getValue()) == (2)
                    viewbindSelectGetValue2 = (viewbindSelectGetValue) == (2);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewbindSelectGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewbindSelectGetValue3) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewbindSelectGetValue2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewbind.select.getValue()) == (1) ? View.VISIBLE : View.INVISIBLE
                    viewbindSelectGetValueJavaLangObjectNullImg1ANDViewbindSelectGetValueJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((viewbindSelectGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read (viewbind.select.getValue()) == (2) ? View.VISIBLE : View.INVISIBLE
                    viewbindSelectGetValueJavaLangObjectNullImg2ANDViewbindSelectGetValueJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((viewbindSelectGetValue2) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read (viewbind.select.getValue()) == (3) ? View.VISIBLE : View.INVISIBLE
                    viewbindSelectGetValue1 = ((viewbindSelectGetValue3) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xe covers customValue, viewbind and the initial pass, so a change to select alone
            // skips reading the text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewbind != null) {
                        // read viewbind.customValue
                        viewbindCustomValue = viewbind.getCustomValue();
                    }
                    // Slot 1 tracks the current customValue LiveData the same way slot 0 tracks
                    // select.
                    updateLiveDataRegistration(1, viewbindCustomValue);


                    if (viewbindCustomValue != null) {
                        // read viewbind.customValue.getValue()
                        viewbindCustomValueGetValue = viewbindCustomValue.getValue();
                    }
            }
        }
        // Listeners are attached only on passes carrying 0x8, that is after invalidateAll; they
        // read mViewbind at click time, so a new bound object needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.alldayRecordLl.setOnClickListener(mCallback26);
            this.manuallyRecordLl.setOnClickListener(mCallback27);
            this.noneRecordLl.setOnClickListener(mCallback25);
        }
        // Example: if select holds 2, img1 and img3 get INVISIBLE and img2 gets VISIBLE; INVISIBLE
        // keeps each image's space, so the rows do not shift.
        if ((dirtyFlags & 0xdL) != 0) {

            this.img1.setVisibility(viewbindSelectGetValueJavaLangObjectNullImg1ANDViewbindSelectGetValueJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.img2.setVisibility(viewbindSelectGetValueJavaLangObjectNullImg2ANDViewbindSelectGetValueJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.img3.setVisibility(viewbindSelectGetValue1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the bound object or its customValue is missing, the text passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomSettingTime, viewbindCustomValueGetValue);
        }
    }

    /**
     * mViewbind is read once into a local, so the null check and the doClick call use the same
     * object even if setViewbind runs meanwhile; with no bound object the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewbindJavaLangObjectNull = false;
        com.dalsalix.view.bean.viewbind.SelectRecordTypeViewBind viewbind = mViewbind;



        switch(sourceId) {
            // The case number is the id given to the listener, so tapping manuallyRecordLl calls
            // doClick(3).
            case 3: {
                // viewbind.doClick(3)
                viewbindJavaLangObjectNull = (viewbind) != (null);
                if (viewbindJavaLangObjectNull) {
                    viewbind.doClick(3);
                }
                break;
            }
            case 1: {
                // viewbind.doClick(1)
                viewbindJavaLangObjectNull = (viewbind) != (null);
                if (viewbindJavaLangObjectNull) {
                    viewbind.doClick(1);
                }
                break;
            }
            case 2: {
                // viewbind.doClick(2)
                viewbindJavaLangObjectNull = (viewbind) != (null);
                if (viewbindJavaLangObjectNull) {
                    viewbind.doClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewbind.select
        0x2L: viewbind.customValue
        0x4L: viewbind
        0x8L: initial binding (click listeners)
        0x10L / 0x20L: viewbind.select.getValue() == 3 false / true
        0x40L / 0x80L: viewbind.select.getValue() == 2 false / true
        0x100L / 0x200L: viewbind.select.getValue() == 1 false / true
    flag mapping end*/
}
