/*
 * Binds the sign-up layout to a page and a view model. LiveData values from the view model fill
 * two edit texts, a checkbox, an error row and the register button's selected state. Inverse
 * listeners push typed text and the checkbox state back into the same LiveData. Setters and
 * observed changes OR bits into mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits, then refreshes only the views whose masks match. The included navigation
 * header is a child binding that receives the page, the lifecycle owner, full invalidation and
 * pending-binding checks.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;

public class ActivityBindSignUpBindingImpl extends ActivityBindSignUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all: the include_navigation_header layout is included under root
        // slot 0, and its binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {7},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        // Views that carry an id but no expressions still get slots, 8 and 9, so they can be
        // handed to the base constructor as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.btn_input_clear, 8);
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.txt_policy, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPageClickSignUpAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbxAgreeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into the view model's
        // agreement LiveData. With no view model, or a null LiveData, the change is dropped and
        // nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementLiveData.value
            boolean checked = cbxAgree.isChecked();
            // Reads the field once into a local, so the null check and the use see the same
            // object.
            com.dalsalix.viewmodel.activity.profile.SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelAgreementLiveData = viewModel.getAgreementLiveData();
                if (viewModelAgreementLiveData != null) {
                    viewModelAgreementLiveData.setValue(checked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the account field: its current text, read through the adapter, goes
        // into emailLiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailLiveData.value
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccount);
            com.dalsalix.viewmodel.activity.profile.SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelEmailLiveData = viewModel.getEmailLiveData();
                if (viewModelEmailLiveData != null) {
                    viewModelEmailLiveData.setValue(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the nickname field, feeding nickNameLiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickNameLiveData.value
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNickname);
            com.dalsalix.viewmodel.activity.profile.SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelNickNameLiveData = viewModel.getNickNameLiveData();
                if (viewModelNickNameLiveData != null) {
                    viewModelNickNameLiveData.setValue(text);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-element array using the include and id
        // tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of locally observed fields: slot 0 for the header and slots 1-5 for the
        // five LiveData objects, matching the cases of onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalix.widget.textview.AutoLinkStyleTextView) bindings[9]
            );
        // Clears the tags the layout left on bound views; setRootTag then attaches this binding to
        // the root view.
        this.btnRegiste.setTag(null);
        this.cbxAgree.setTag(null);
        this.edtAccount.setTag(null);
        this.edtNickname.setTag(null);
        // Registers the header binding as contained in this one.
        setContainedBinding(this.header);
        this.llErrorMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtErrorMsg.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100, so the first
        // executeBindings fills every view and installs the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so this one bit
        // already forces every block to run. It is also the only bit that reinstalls the view
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The header is invalidated too, so its views refresh in the same pass through
        // executeBindingsOn.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if the header still has work; the flags are read under
        // the same lock their writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than page or viewModel, telling the caller this layout
        // has no such variable; a wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.profile.SignUpActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.profile.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.profile.SignUpActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x40 matches only the click-listener and header-page blocks (mask 0x140).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.profile.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every LiveData mask, so a new view model rereads all five LiveData and
            // re-registers their observers while the click listener is left alone. For example,
            // 0x80 & 0x140 = 0, but 0x80 & 0x1be = 0x80.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData observation follows the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the header, or the slot (1-5) passed to
        // updateLiveDataRegistration; an unknown id is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNickNameLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSignEnableLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMsgLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAgreementLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks views dirty; any other fieldId returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickNameLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelNickNameLiveData, int fieldId) {
        // Same rule for each LiveData slot: bit 0x2 here, then 0x4, 0x8, 0x10 and 0x20 in the
        // following handlers, each bit matching one block in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignEnableLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelSignEnableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsgLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelErrorMsgLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelEmailLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelAgreementLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of mDirtyFlags: 0x1 header, 0x2 nickname, 0x4 sign-enable, 0x8 error message, 0x10
     * email, 0x20 agreement, 0x40 page, 0x80 view model, 0x100 full rebind. Each block tests its
     * own bit plus the bits of what it reads, so 0x182 = full rebind | view model | nickname.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Changes that arrive while views are being
        // written set fresh bits and cause a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.view.activity.profile.SignUpActivity Page = mPage;
        int viewModelErrorMsgLiveDataViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelErrorMsgLiveDataValue = null;
        java.lang.String viewModelNickNameLiveDataValue = null;
        java.lang.String viewModelEmailLiveDataValue = null;
        java.lang.Boolean viewModelSignEnableLiveDataValue = null;
        // Locals start at null or false. With a null view model every LiveData and value stays
        // null, so both fields are cleared, the checkbox is unchecked and the error row is hidden.
        com.dalsalix.viewmodel.activity.profile.SignUpViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAgreementLiveDataValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelNickNameLiveData = null;
        boolean viewModelSignEnableLiveDataNot = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelErrorMsgLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSignEnableLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelEmailLiveData = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelAgreementLiveData = null;
        boolean viewModelAgreementLiveDataBooleanUnboxView = false;
        OnClickListenerImpl pageClickSignUpAndroidViewViewOnClickListener = null;

        // With no page the local listener stays null, and the button's click listener is cleared
        // in the apply step; the single OnClickListenerImpl is reused and only repointed.
        if ((dirtyFlags & 0x140L) != 0) {
                if (Page != null) {
                    // read Page::clickSignUp
                    if (mPageClickSignUpAndroidViewViewOnClickListener == null) {
                        mPageClickSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    pageClickSignUpAndroidViewViewOnClickListener = mPageClickSignUpAndroidViewViewOnClickListener.setValue(Page);
                }
        }
        // 0x1be covers full rebind, view model and all five LiveData bits; the inner masks narrow
        // this to one LiveData each.
        if ((dirtyFlags & 0x1beL) != 0) {


                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickNameLiveData
                            viewModelNickNameLiveData = viewModel.getNickNameLiveData();
                        }
                        // Re-registering with the current LiveData, or with null, moves
                        // observation of slot 1 off any earlier object; slot 1 matches case 1 of
                        // onFieldChange.
                        updateLiveDataRegistration(1, viewModelNickNameLiveData);


                        if (viewModelNickNameLiveData != null) {
                            // read viewModel.nickNameLiveData.value
                            viewModelNickNameLiveDataValue = viewModelNickNameLiveData.getValue();
                        }
                }
                // A null sign-enable value unboxes to false, and the negation then gives true. A
                // value of true gives !true = false.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.signEnableLiveData
                            viewModelSignEnableLiveData = viewModel.getSignEnableLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelSignEnableLiveData);


                        if (viewModelSignEnableLiveData != null) {
                            // read viewModel.signEnableLiveData.value
                            viewModelSignEnableLiveDataValue = viewModelSignEnableLiveData.getValue();
                        }


                        // read !viewModel.signEnableLiveData.value
                        viewModelSignEnableLiveDataNot = ViewDataBinding.safeUnbox( !ViewDataBinding.safeUnbox( viewModelSignEnableLiveDataValue));
                }
                // Any non-null message, even an empty string, makes the error row VISIBLE; only
                // null gives INVISIBLE, which still keeps the row's space in the layout.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorMsgLiveData
                            viewModelErrorMsgLiveData = viewModel.getErrorMsgLiveData();
                        }
                        updateLiveDataRegistration(3, viewModelErrorMsgLiveData);


                        if (viewModelErrorMsgLiveData != null) {
                            // read viewModel.errorMsgLiveData.value
                            viewModelErrorMsgLiveDataValue = viewModelErrorMsgLiveData.getValue();
                        }


                        // read (viewModel.errorMsgLiveData.value) == (null)
                        boolean viewModelErrorMsgLiveDataViewModelErrorMsgLiveDataValueNull = (viewModelErrorMsgLiveDataValue) == (null);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelErrorMsgLiveDataViewModelErrorMsgLiveDataValueNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read (viewModel.errorMsgLiveData.value) == (null) ? View.INVISIBLE : View.VISIBLE
                        viewModelErrorMsgLiveDataViewINVISIBLEViewVISIBLE = ((viewModelErrorMsgLiveDataViewModelErrorMsgLiveDataValueNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailLiveData
                            viewModelEmailLiveData = viewModel.getEmailLiveData();
                        }
                        updateLiveDataRegistration(4, viewModelEmailLiveData);


                        if (viewModelEmailLiveData != null) {
                            // read viewModel.emailLiveData.value
                            viewModelEmailLiveDataValue = viewModelEmailLiveData.getValue();
                        }
                }
                // A null agreement value unboxes to false, leaving the checkbox unchecked.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.agreementLiveData
                            viewModelAgreementLiveData = viewModel.getAgreementLiveData();
                        }
                        updateLiveDataRegistration(5, viewModelAgreementLiveData);


                        if (viewModelAgreementLiveData != null) {
                            // read viewModel.agreementLiveData.value
                            viewModelAgreementLiveDataValue = viewModelAgreementLiveData.getValue();
                        }


                        // read viewModel.agreementLiveData.value != null ? viewModel.agreementLiveData.value : null
                        viewModelAgreementLiveDataBooleanUnboxView = ViewDataBinding.safeUnbox( viewModelAgreementLiveDataValue != null ? viewModelAgreementLiveDataValue : null);
                }
        }
        // Apply step: each view is written only when its own mask matches, using the values
        // computed above.
        if ((dirtyFlags & 0x140L) != 0) {

            this.btnRegiste.setOnClickListener(pageClickSignUpAndroidViewViewOnClickListener);
            // The header shares the page object; its own bindings run in executeBindingsOn at the
            // end.
            this.header.setPage(Page);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives true whenever the sign-enable value is false or null.
            com.dalsalix.view.activity.LayoutBinding.setSelected(this.btnRegiste, viewModelSignEnableLiveDataNot);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbxAgree, viewModelAgreementLiveDataBooleanUnboxView);
        }
        // Only invalidateAll sets 0x100, so the checked and text listeners that feed the LiveData
        // are installed on full rebinds, not on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbxAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbxAgreeandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNicknameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccount, viewModelEmailLiveDataValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNickname, viewModelNickNameLiveDataValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.llErrorMsg.setVisibility(viewModelErrorMsgLiveDataViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorMsg, viewModelErrorMsgLiveDataValue);
        }
        // Runs the header's pending bindings after this binding's, so the header sees the page set
        // above.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page whose clickSignUp receives clicks; one instance is reused across rebinds.
         */
        private com.dalsalix.view.activity.profile.SignUpActivity value;
        /**
         * Returns null for a null page, so no listener gets installed; otherwise returns this same
         * instance.
         */
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.profile.SignUpActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored page.
            this.value.clickSignUp(arg0); 
        }
    }
}
