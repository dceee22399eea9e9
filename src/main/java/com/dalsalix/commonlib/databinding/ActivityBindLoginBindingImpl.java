/*
 * Keeps the login layout's views in step with a LoginViewModel and sends clicks to a
 * LoginActivity. It tracks pending work in one bit mask, mDirtyFlags. setPage, setViewModel,
 * invalidateAll and the live data change callbacks each set a bit and ask for a rebind.
 * executeBindings then takes the mask, clears it, reads only the values whose bits are set,
 * re-registers observers on the view model's live data fields, and writes the views. The account
 * and password fields are two-way: text watchers attached on the first pass copy user edits back
 * into the matching live data.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.view.activity.profile.LoginActivity;

/**
 * The 13-slot view array built in the constructor holds the bound views at indices 0–9 and the
 * id-only views at 10–12.
 */
public class ActivityBindLoginBindingImpl extends ActivityBindLoginBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array, so mapBindings can still find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 10);
        sViewsWithIds.put(R.id.ll_login, 11);
        sViewsWithIds.put(R.id.btn_input_clear, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mPageClickSignUpAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageClickForgetPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageDoClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageClickTogglePasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the account field's text changes. It copies the current text into
        // viewModel.accountLiveData. That live data is observed at local field 2, so the write
        // sets bit 0x4 and leads to a rebind of edtAccount.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountLiveData.getValue()
            //         is viewModel.accountLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccount);
            // localize variables for thread safety
            // viewModel.accountLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelAccountLiveData = null;
            // viewModel
            com.dalsalix.viewmodel.activity.profile.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.accountLiveData != null
            boolean viewModelAccountLiveDataJavaLangObjectNull = false;



            // Edits made while no view model is set, or while its account live data is null, are
            // dropped, not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAccountLiveData = viewModel.getAccountLiveData();

                viewModelAccountLiveDataJavaLangObjectNull = (viewModelAccountLiveData) != (null);
                if (viewModelAccountLiveDataJavaLangObjectNull) {




                    viewModelAccountLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Password twin of the account listener: copies edtPwd's text into
        // viewModel.passwordLiveData, which is observed at local field 0 (bit 0x1).
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordLiveData.getValue()
            //         is viewModel.passwordLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPwd);
            // localize variables for thread safety
            // viewModel.passwordLiveData != null
            boolean viewModelPasswordLiveDataJavaLangObjectNull = false;
            // viewModel
            com.dalsalix.viewmodel.activity.profile.LoginViewModel viewModel = mViewModel;
            // viewModel.passwordLiveData
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelPasswordLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // As with the account field, edits are discarded until a view model with a non-null
            // password live data is present.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordLiveData = viewModel.getPasswordLiveData();

                viewModelPasswordLiveDataJavaLangObjectNull = (viewModelPasswordLiveData) != (null);
                if (viewModelPasswordLiveDataJavaLangObjectNull) {




                    viewModelPasswordLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills a 13-slot array, which the private
     * constructor below unpacks into typed view fields.
     */
    public ActivityBindLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable local fields. These are slots 0–4, used by
     * updateLiveDataRegistration and dispatched in onFieldChange.
     */
    private ActivityBindLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to locate bound views during mapping, so those tags are
        // free for other use.
        this.btnLogin.setTag(null);
        this.btnPwdIsshow.setTag(null);
        this.btnResetpwd.setTag(null);
        this.btnTipsSignup.setTag(null);
        this.edtAccount.setTag(null);
        this.edtPwd.setTag(null);
        this.imgHeaderLeftIcon.setTag(null);
        this.llErrorMsg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtErrorMsg.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass binds every view and attaches
        // the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x80 instead of OR-ing it in. This is enough because every mask
     * tested in executeBindings includes 0x80, so a full pass still runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own mask is checked, since the layout has no child bindings.
     */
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
     * Routes a generic variable id to the typed setter. A value of the wrong type throws
     * ClassCastException from the cast. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.profile.LoginActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.profile.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is tested only by the 0xa0 masks, so a new page rebuilds the click listeners and
     * leaves the view model values untouched.
     */
    @Override
    public void setPage(@Nullable com.dalsalix.view.activity.profile.LoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every live data mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A new view model
     * therefore re-reads and re-registers all five live data fields, but leaves the click
     * listeners alone.
     */
    @Override
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.profile.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 password, 1 login
     * button enable, 2 account, 3 password show, 4 error message. Returning true asks for a
     * rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginBtnEnableLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordShowLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMsgLiveData((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Live data changes arrive with BR._all, so only that id marks bit 0x1. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeViewModelPasswordLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelPasswordLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for slot 1, marking bit 0x2.
     */
    private boolean onChangeViewModelLoginBtnEnableLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelLoginBtnEnableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, marking bit 0x4.
     */
    private boolean onChangeViewModelAccountLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelAccountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 3, marking bit 0x8.
     */
    private boolean onChangeViewModelPasswordShowLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelPasswordShowLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 4, marking bit 0x10.
     */
    private boolean onChangeViewModelErrorMsgLiveData(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelErrorMsgLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * First reads all values whose bits are set, then applies them to views in a second series of
     * blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. Bits set by changes that arrive during the
        // pass therefore stay in mDirtyFlags for the next rebind instead of being wiped at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.passwordLiveData.getValue()
        java.lang.String viewModelPasswordLiveDataGetValue = null;
        // viewModel.loginBtnEnableLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelLoginBtnEnableLiveData = null;
        // viewModel.loginBtnEnableLiveData.getValue()
        java.lang.Boolean viewModelLoginBtnEnableLiveDataGetValue1 = null;
        // viewModel.loginBtnEnableLiveData.getValue()
        boolean viewModelLoginBtnEnableLiveDataGetValue = false;
        // viewModel.passwordShowLiveData.getValue()
        boolean viewModelPasswordShowLiveDataGetValue = false;
        // viewModel.passwordShowLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelPasswordShowLiveData = null;
        // !viewModel.loginBtnEnableLiveData.getValue()
        boolean viewModelLoginBtnEnableLiveDataGetValueNotViewModelLoginBtnEnableLiveDataGetValue = false;
        // Page
        com.dalsalix.view.activity.profile.LoginActivity page = mPage;
        // Page != null
        boolean pageJavaLangObjectNull = false;
        // viewModel.passwordShowLiveData.getValue()
        java.lang.Boolean viewModelPasswordShowLiveDataGetValue1 = null;
        // viewModel.errorMsgLiveData.getValue()
        java.lang.String viewModelErrorMsgLiveDataGetValue = null;
        // viewModel.accountLiveData.getValue()
        java.lang.String viewModelAccountLiveDataGetValue = null;
        // viewModel
        com.dalsalix.viewmodel.activity.profile.LoginViewModel viewModel = mViewModel;
        // viewModel.accountLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelAccountLiveData = null;
        // viewModel.errorMsgLiveData.getValue() == null
        boolean viewModelErrorMsgLiveDataGetValueJavaLangObjectNull = false;
        // visibility of the error message row
        int viewModelErrorMsgLiveDataGetValueJavaLangObjectNull1 = 0;
        // viewModel.errorMsgLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelErrorMsgLiveData = null;
        // Holds the raw value read from the live data before it is copied into the value used for
        // the view write.
        java.lang.String viewModelAccountLiveDataGetValue1 = null;
        // viewModel.passwordLiveData
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelPasswordLiveData = null;
        java.lang.String viewModelPasswordLiveDataGetValue1 = null;
        // input type of the password field
        int passwordInputType = 0;

        // 0xc1 is the initial pass, a view model change or a password change. Example: a password
        // edit alone sets 0x1; 0x1 & 0xc1 is nonzero, so this block runs, while 0x1 & 0xc2 is
        // zero, so the login button block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.passwordLiveData.getValue()
                if (viewModel != null) {
                    // read viewModel.passwordLiveData
                    viewModelPasswordLiveData = viewModel.getPasswordLiveData();
                }
            // Re-registering here moves the observer onto the current view model's live data. When
            // there is no view model the null argument drops the previous observer.
            updateLiveDataRegistration(0, viewModelPasswordLiveData);


                if (viewModelPasswordLiveData != null) {
                    // read viewModel.passwordLiveData.getValue()
                    viewModelPasswordLiveDataGetValue1 = viewModelPasswordLiveData.getValue();
                }


                // read viewModel.passwordLiveData.getValue()
                viewModelPasswordLiveDataGetValue = viewModelPasswordLiveDataGetValue1;
        }
        // A null live data or a null value is unboxed by safeUnbox to false. That negates to true
        // in the selected state passed to btnLogin.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.loginBtnEnableLiveData.getValue()
                if (viewModel != null) {
                    // read viewModel.loginBtnEnableLiveData
                    viewModelLoginBtnEnableLiveData = viewModel.getLoginBtnEnableLiveData();
                }
            updateLiveDataRegistration(1, viewModelLoginBtnEnableLiveData);


                if (viewModelLoginBtnEnableLiveData != null) {
                    // read viewModel.loginBtnEnableLiveData.getValue()
                    viewModelLoginBtnEnableLiveDataGetValue1 = viewModelLoginBtnEnableLiveData.getValue();
                }


                // read viewModel.loginBtnEnableLiveData.getValue()
                viewModelLoginBtnEnableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginBtnEnableLiveDataGetValue1);


                // read !viewModel.loginBtnEnableLiveData.getValue()
                viewModelLoginBtnEnableLiveDataGetValueNotViewModelLoginBtnEnableLiveDataGetValue = !viewModelLoginBtnEnableLiveDataGetValue;
        }
        // A missing view model or live data leaves the account text null, and that null is what
        // gets written to edtAccount.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.accountLiveData.getValue()
                if (viewModel != null) {
                    // read viewModel.accountLiveData
                    viewModelAccountLiveData = viewModel.getAccountLiveData();
                }
            updateLiveDataRegistration(2, viewModelAccountLiveData);


                if (viewModelAccountLiveData != null) {
                    // read viewModel.accountLiveData.getValue()
                    viewModelAccountLiveDataGetValue1 = viewModelAccountLiveData.getValue();
                }


                // read viewModel.accountLiveData.getValue()
                viewModelAccountLiveDataGetValue = viewModelAccountLiveDataGetValue1;
        }
        // A null value unboxes to false, which picks the hidden password input type and leaves
        // btnPwdIsshow unselected.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.passwordShowLiveData.getValue()
                if (viewModel != null) {
                    // read viewModel.passwordShowLiveData
                    viewModelPasswordShowLiveData = viewModel.getPasswordShowLiveData();
                }
            updateLiveDataRegistration(3, viewModelPasswordShowLiveData);


                if (viewModelPasswordShowLiveData != null) {
                    // read viewModel.passwordShowLiveData.getValue()
                    viewModelPasswordShowLiveDataGetValue1 = viewModelPasswordShowLiveData.getValue();
                }


                // read viewModel.passwordShowLiveData.getValue()
                viewModelPasswordShowLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordShowLiveDataGetValue1);
                dirtyFlags |= viewModelPasswordShowLiveDataGetValue ? 0x200L : 0x100L;


                // read viewModel.passwordShowLiveData.getValue() ? visible password : hidden password
                passwordInputType = viewModelPasswordShowLiveDataGetValue
                        ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Only a null message hides the row, and it uses INVISIBLE, so the row keeps its space.
        // Any non-null message, even an empty one, makes it VISIBLE.
        if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.errorMsgLiveData.getValue()
                if (viewModel != null) {
                    // read viewModel.errorMsgLiveData
                    viewModelErrorMsgLiveData = viewModel.getErrorMsgLiveData();
                }
            updateLiveDataRegistration(4, viewModelErrorMsgLiveData);


                if (viewModelErrorMsgLiveData != null) {
                    // read viewModel.errorMsgLiveData.getValue()
                    viewModelErrorMsgLiveDataGetValue = viewModelErrorMsgLiveData.getValue();
                }


                // read viewModel.errorMsgLiveData.getValue() == null
                viewModelErrorMsgLiveDataGetValueJavaLangObjectNull = (viewModelErrorMsgLiveDataGetValue) == (null);
                dirtyFlags |= viewModelErrorMsgLiveDataGetValueJavaLangObjectNull ? 0x800L : 0x400L;


                // read viewModel.errorMsgLiveData.getValue() == null ? View.INVISIBLE : View.VISIBLE
                viewModelErrorMsgLiveDataGetValueJavaLangObjectNull1 = ((viewModelErrorMsgLiveDataGetValueJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The five listener objects are created once and then reused. Each new page only replaces
        // the LoginActivity they forward to.
        if ((dirtyFlags & 0xa0L) != 0) {

                // Page != null
                pageJavaLangObjectNull = (page) != (null);


                // With a null page the existing listeners are not updated. They are instead
                // detached from the views further down.
                if (pageJavaLangObjectNull) {




                    if (mPageClickSignUpAndroidViewViewOnClickListener == null) {
                        mPageClickSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The return value of setValue is not used. Whether a listener is installed is
                    // decided by pageJavaLangObjectNull in the next block.
                    mPageClickSignUpAndroidViewViewOnClickListener.setValue(page);


                    if (mPageClickLoginAndroidViewViewOnClickListener == null) {
                        mPageClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    mPageClickLoginAndroidViewViewOnClickListener.setValue(page);


                    if (mPageClickForgetPasswordAndroidViewViewOnClickListener == null) {
                        mPageClickForgetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    mPageClickForgetPasswordAndroidViewViewOnClickListener.setValue(page);


                    if (mPageDoClickBackAndroidViewViewOnClickListener == null) {
                        mPageDoClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    mPageDoClickBackAndroidViewViewOnClickListener.setValue(page);


                    if (mPageClickTogglePasswordAndroidViewViewOnClickListener == null) {
                        mPageClickTogglePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    mPageClickTogglePasswordAndroidViewViewOnClickListener.setValue(page);
                }
        }
        // A null page sets every click listener to null, so the buttons and back icon stop
        // forwarding clicks.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnLogin.setOnClickListener(pageJavaLangObjectNull ? mPageClickLoginAndroidViewViewOnClickListener : null);
            this.btnPwdIsshow.setOnClickListener(pageJavaLangObjectNull ? mPageClickTogglePasswordAndroidViewViewOnClickListener : null);
            this.btnResetpwd.setOnClickListener(pageJavaLangObjectNull ? mPageClickForgetPasswordAndroidViewViewOnClickListener : null);
            this.btnTipsSignup.setOnClickListener(pageJavaLangObjectNull ? mPageClickSignUpAndroidViewViewOnClickListener : null);
            this.imgHeaderLeftIcon.setOnClickListener(pageJavaLangObjectNull ? mPageDoClickBackAndroidViewViewOnClickListener : null);
        }
        // Example: a loginBtnEnableLiveData value of true gives false here, and null or false
        // gives true.
        if ((dirtyFlags & 0xc2L) != 0) {

            LayoutBinding.setSelected(this.btnLogin, viewModelLoginBtnEnableLiveDataGetValueNotViewModelLoginBtnEnableLiveDataGetValue);
        }
        // The selected state of btnPwdIsshow follows passwordShowLiveData. The input type switches
        // edtPwd between visible-password and password text.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnPwdIsshow.setSelected(viewModelPasswordShowLiveDataGetValue);
            // setInputType is applied only when getBuildSdkInt() is at least 3.
            if(getBuildSdkInt() >= 3) {
                this.edtPwd.setInputType(passwordInputType);
            }
        }
        // Runs on the initial pass, on a view model change or on account bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccount, viewModelAccountLiveDataGetValue);
        }
        // Runs only when 0x80 is set, which is after invalidateAll. The watchers read mViewModel
        // at edit time, so they do not need re-attaching when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPwdandroidTextAttrChanged);
        }
        // Writes the password text read in the 0xc1 block above.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPwd, viewModelPasswordLiveDataGetValue);
        }
        // The visibility and the text come from the same errorMsgLiveData read, so the row and its
        // message change together.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.llErrorMsg.setVisibility(viewModelErrorMsgLiveDataGetValueJavaLangObjectNull1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorMsg, viewModelErrorMsgLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity to forward to; set by setValue on each page change.
         */
        private LoginActivity value;
        /**
         * Stores the page, then returns null when it is null and this listener otherwise.
         */
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to clickSignUp; wired to btnTipsSignup.
         */
        @Override
        public void onClick(View arg0) {
            this.value.clickSignUp(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickLogin for btnLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl1 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickLogin(arg0);
        }
    }
    /**
     * Same pattern, forwarding to clickForgetPassword for btnResetpwd.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl2 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickForgetPassword(arg0);
        }
    }
    /**
     * Same pattern, forwarding to doClickBack for imgHeaderLeftIcon.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl3 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doClickBack(arg0);
        }
    }
    /**
     * Same pattern, forwarding to clickTogglePassword for btnPwdIsshow.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LoginActivity value;
        public OnClickListenerImpl4 setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickTogglePassword(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordLiveData
        flag 1 (0x2L): viewModel.loginBtnEnableLiveData
        flag 2 (0x4L): viewModel.accountLiveData
        flag 3 (0x8L): viewModel.passwordShowLiveData
        flag 4 (0x10L): viewModel.errorMsgLiveData
        flag 5 (0x20L): Page
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): viewModel.passwordShowLiveData.getValue() is false
        flag 9 (0x200L): viewModel.passwordShowLiveData.getValue() is true
        flag 10 (0x400L): viewModel.errorMsgLiveData.getValue() != null
        flag 11 (0x800L): viewModel.errorMsgLiveData.getValue() == null
    flag mapping end*/
}
