/*
 * Binds a time-range popup to a TimeRangeSelectViewModel in both directions: four number pickers
 * show the view model's from/to hour and minute live data, and a picker the user turns writes its
 * value back into the matching live data. Changes are tracked as bits in mDirtyFlags: bits 0–3 are
 * the four live data, bit 4 (0x10) is the view model and bit 5 (0x20) is a full invalidate.
 * setViewModel, the live-data change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits, then refreshes only the pickers and button
 * listeners whose masks match. The cancel and OK buttons use cached listener objects that are
 * pointed at the current view model.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalix.commonlib.BR;

public class PopTimerangeSelectBindingImpl extends PopTimerangeSelectBinding  {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no extra id-only
     * views; all seven views are found through their binding tags.
     */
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Button at binding index 5; executeBindings gives it the listener that calls clickCancel.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Button at binding index 6; executeBindings gives it the listener that calls clickOK.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl.OnClickListenerImpl mViewModelClickCancelAndroidViewViewOnClickListener;
    /**
     * Same reuse scheme as the cancel listener, but forwarding to clickOK.
     */
    @Nullable
    private com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl.OnClickListenerImpl1 mViewModelClickOKAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener npHourFromandroidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the picker value to viewModel.getFromHour()
            int callbackArg_0 = npHourFrom.getValue();
            // localize variables for thread safety
            // viewModel.getFromHour()
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelGetFormHour = null;
            // viewModel.getFromHour() != null
            boolean viewModelFormHourJavaLangObjectNull = false;
            // viewModel.getFromHour() != null
            boolean viewModelFormHourJavaLangObjectNull1 = false;
            // viewModel
            com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or null live data silently drops the edit: the picker keeps
            // showing the new number but nothing is stored.
            if (viewModelJavaLangObjectNull) {



                viewModelGetFormHour = viewModel.getFromHour();

                viewModelFormHourJavaLangObjectNull = (viewModelGetFormHour) != (null);
                viewModelFormHourJavaLangObjectNull1 = viewModelFormHourJavaLangObjectNull;
                if (viewModelFormHourJavaLangObjectNull1) {




                    // The int is autoboxed; storing it lets the live data mark bit 0x2 through
                    // onFieldChange if this binding is registered on it.
                    viewModelGetFormHour.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Counterpart of the fromHour listener for npHourTo: it stores the picker value into toHour
     * under the same null guards.
     */
    private androidx.databinding.InverseBindingListener npHourToandroidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the picker value to viewModel.getToHour()
            int callbackArg_0 = npHourTo.getValue();
            // localize variables for thread safety
            // viewModel.getToHour()
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelGetToHour = null;
            // viewModel.getToHour() != null
            boolean viewModelToHourJavaLangObjectNull = false;
            // viewModel.getToHour() != null
            boolean viewModelToHourJavaLangObjectNull1 = false;
            // viewModel
            com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelGetToHour = viewModel.getToHour();

                viewModelToHourJavaLangObjectNull = (viewModelGetToHour) != (null);
                viewModelToHourJavaLangObjectNull1 = viewModelToHourJavaLangObjectNull;
                if (viewModelToHourJavaLangObjectNull1) {




                    viewModelGetToHour.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Counterpart for npMinFrom: it stores the picker value into fromMin.
     */
    private androidx.databinding.InverseBindingListener npMinFromandroidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the picker value to viewModel.getFromMin()
            int callbackArg_0 = npMinFrom.getValue();
            // localize variables for thread safety
            // viewModel.getFromMin()
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelGetFormMin = null;
            // viewModel.getFromMin() != null
            boolean viewModelFormMinJavaLangObjectNull = false;
            // viewModel.getFromMin() != null
            boolean viewModelFormMinJavaLangObjectNull1 = false;
            // viewModel
            com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelGetFormMin = viewModel.getFromMin();

                viewModelFormMinJavaLangObjectNull = (viewModelGetFormMin) != (null);
                viewModelFormMinJavaLangObjectNull1 = viewModelFormMinJavaLangObjectNull;
                if (viewModelFormMinJavaLangObjectNull1) {




                    viewModelGetFormMin.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Counterpart for npMinTo: it stores the picker value into toMin. It differs from the others
     * only in the order its locals are declared.
     */
    private androidx.databinding.InverseBindingListener npMinToandroidValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the picker value to viewModel.getToMin()
            int callbackArg_0 = npMinTo.getValue();
            // localize variables for thread safety
            // viewModel.getToMin()
            com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelGetToMin = null;
            // viewModel
            com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel viewModel = mViewModel;
            // viewModel.getToMin() != null
            boolean viewModelToMinJavaLangObjectNull = false;
            // viewModel.getToMin() != null
            boolean viewModelToMinJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelGetToMin = viewModel.getToMin();

                viewModelToMinJavaLangObjectNull = (viewModelGetToMin) != (null);
                viewModelToMinJavaLangObjectNull1 = viewModelToMinJavaLangObjectNull;
                if (viewModelToMinJavaLangObjectNull1) {




                    viewModelGetToMin.setValue((callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks root and collects 7 views into an array by tag index (0 is the root
     * layout, 1–4 the pickers, 5–6 the buttons), then hands it to the private constructor.
     */
    public PopTimerangeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopTimerangeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable slots, one per live data. These are the localFieldIds 0–3
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.dalsalix.widget.datetime.TwsNumberPicker) bindings[1]
            , (com.dalsalix.widget.datetime.TwsNumberPicker) bindings[3]
            , (com.dalsalix.widget.datetime.TwsNumberPicker) bindings[2]
            , (com.dalsalix.widget.datetime.TwsNumberPicker) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags mapBindings used to find each view, so app code sees untagged
        // views.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.npHourFrom.setTag(null);
        this.npHourTo.setTag(null);
        this.npMinFrom.setTag(null);
        this.npMinTo.setTag(null);
        // Tags the root so the binding can later be recovered from the view.
        setRootTag(root);
        // Forces a first full bind, which also attaches the picker listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set, but every mask in executeBindings includes 0x20, so one
                // rebind refreshes all pickers and both buttons. Bit 5 is also the only trigger
                // for attaching the picker listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since there are no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false so the caller knows it was not
     * applied. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads
            // all four live data and rebuilds both button listeners. It does not reattach the
            // picker listeners.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the binding itself that its viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 toHour, 1 fromHour, 2
        // toMin, 3 fromMin. Returning true tells the base class the change needs a rebind. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToHour((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFromHour((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelToMin((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFromMin((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToHour(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelToHour, int fieldId) {
        // Live data changes arrive as whole-object changes (BR._all); any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeViewModelToHour, with bit 0x2 for fromHour.
     */
    private boolean onChangeViewModelFromHour(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelFromHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x4 for toMin.
     */
    private boolean onChangeViewModelToMin(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelToMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with bit 0x8 for fromMin.
     */
    private boolean onChangeViewModelFromMin(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelFromMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving while bindings run
        // sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelToHourGet = null;
        java.lang.Integer viewModelFromHourGet = null;
        java.lang.Integer viewModelToMinGet = null;
        java.lang.Integer viewModelFromMinGet = null;
        com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel viewModel = mViewModel;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelFromHour = null;
        int viewModelFromMinGetUnboxed = 0;
        int viewModelFromHourGetUnboxed = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelFromMin = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelToMin = null;
        int viewModelToHourGetUnboxed = 0;
        int viewModelToMinGetUnboxed1 = 0;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelToHour = null;
        com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl.OnClickListenerImpl viewModelClickCancelAndroidViewViewOnClickListener = null;
        com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl.OnClickListenerImpl1 viewModelClickOKAndroidViewViewOnClickListener = null;


        // 0x3f covers all six bits; with no bit set, nothing needs to be read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners are rebuilt only when the view model changes or on a full invalidate. A
            // null view model leaves both locals null, so the buttons end up with no click
            // listener.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::clickCancel
                        viewModelClickCancelAndroidViewViewOnClickListener = (((mViewModelClickCancelAndroidViewViewOnClickListener == null) ? (mViewModelClickCancelAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl.OnClickListenerImpl()) : mViewModelClickCancelAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::clickOK
                        viewModelClickOKAndroidViewViewOnClickListener = (((mViewModelClickOKAndroidViewViewOnClickListener == null) ? (mViewModelClickOKAndroidViewViewOnClickListener = new com.dalsalix.commonlib.databinding.PopTimerangeSelectBindingImpl.OnClickListenerImpl1()) : mViewModelClickOKAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x31 is the toHour bit plus the view model and full-invalidate bits. For example,
            // dirtyFlags 0x4 (toMin only) skips this block, and toHour keeps its old picker value.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toHour
                            viewModelToHour = viewModel.getToHour();
                        }
                        // Moves observation in slot 0 to the current toHour live data, replacing
                        // any earlier one; with null, the slot is left without a source.
                        updateLiveDataRegistration(0, viewModelToHour);


                        if (viewModelToHour != null) {
                            // read viewModel.toHour.getValue()
                            viewModelToHourGet = viewModelToHour.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toHour.getValue())
                        viewModelToHourGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToHourGet);
            }
            // 0x32 is the fromHour bit plus the view model and invalidate bits; the steps mirror
            // the toHour block using slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fromHour
                            viewModelFromHour = viewModel.getFromHour();
                        }
                        updateLiveDataRegistration(1, viewModelFromHour);


                        if (viewModelFromHour != null) {
                            // read viewModel.fromHour.getValue()
                            viewModelFromHourGet = viewModelFromHour.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fromHour.getValue())
                        viewModelFromHourGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFromHourGet);
            }
            // 0x34 is the toMin bit plus the shared bits; it uses slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toMin
                            viewModelToMin = viewModel.getToMin();
                        }
                        updateLiveDataRegistration(2, viewModelToMin);


                        if (viewModelToMin != null) {
                            // read viewModel.toMin.getValue()
                            viewModelToMinGet = viewModelToMin.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.toMin.getValue())
                        viewModelToMinGetUnboxed1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToMinGet);
            }
            // 0x38 is the fromMin bit plus the shared bits; it uses slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fromMin
                            viewModelFromMin = viewModel.getFromMin();
                        }
                        updateLiveDataRegistration(3, viewModelFromMin);


                        if (viewModelFromMin != null) {
                            // read viewModel.fromMin.getValue()
                            viewModelFromMinGet = viewModelFromMin.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fromMin.getValue())
                        viewModelFromMinGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFromMinGet);
            }
        }
        // The apply phase writes to views only under the same masks the read phase used, so every
        // value set here was computed above.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView5.setOnClickListener(viewModelClickCancelAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelClickOKAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.npHourFrom, viewModelFromHourGetUnboxed);
        }
        // Attached only on a full invalidate, normally once from the constructor. The null
        // OnValueChangeListener means the only callback is the inverse listener that writes back
        // to the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.npHourFrom, (android.widget.NumberPicker.OnValueChangeListener)null, npHourFromandroidValueAttrChanged);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.npHourTo, (android.widget.NumberPicker.OnValueChangeListener)null, npHourToandroidValueAttrChanged);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.npMinFrom, (android.widget.NumberPicker.OnValueChangeListener)null, npMinFromandroidValueAttrChanged);
            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.npMinTo, (android.widget.NumberPicker.OnValueChangeListener)null, npMinToandroidValueAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.npHourTo, viewModelToHourGetUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.npMinFrom, viewModelFromMinGetUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.npMinTo, viewModelToMinGetUnboxed1);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model for clickCancel. setValue returns null for a null view model, which
         * is how executeBindings ends up with a null button listener.
         */
        private com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel value;
        public OnClickListenerImpl setValue(com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener that setValue returned non-null, so value is set
            // here.
            this.value.clickCancel(arg0);
        }
    }
    /**
     * Same scheme as OnClickListenerImpl, but forwarding clicks to clickOK.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel value;
        public OnClickListenerImpl1 setValue(com.dalsalix.viewmodel.popwindow.TimeRangeSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickOK(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toHour
        flag 1 (0x2L): viewModel.fromHour
        flag 2 (0x4L): viewModel.toMin
        flag 3 (0x8L): viewModel.fromMin
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
