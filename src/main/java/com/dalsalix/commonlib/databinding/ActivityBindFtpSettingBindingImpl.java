/*
 * Keeps a settings form and its view model in step in both directions. executeBindings reads the
 * server, port, username, password, path and passiveMode holders from the view model's
 * settingModel and pushes their values into five edit fields and a toggle. Six inverse listeners
 * write each user edit back into the matching holder. Bits in mDirtyFlags record which inputs
 * changed: setters, holder callbacks through onFieldChange, and invalidateAll set them under the
 * object lock, and executeBindings takes and clears them so only the affected views are touched.
 * The page variable supplies the save button's click target and is passed on to the included
 * navigation header.
 */
package com.dalsalix.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;

/**
 * Extends the abstract binding that declares the view fields, mViewModel and mPage; this class
 * adds the setters, change tracking and binding logic.
 */
public class ActivityBindFtpSettingBindingImpl extends ActivityBindFtpSettingBinding  {

    /**
     * Layout map for mapBindings: slot 0, the root, includes include_navigation_header, and that
     * binding lands in slot 8 of the 10-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {8},
            new int[] {R.layout.include_navigation_header});
        // Views found by id rather than by binding tag; ll_setmail lands in slot 9 and is handed
        // to the parent as a plain LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_setmail, 9);
    }
    /**
     * One click listener reused across rebinds; it is created the first time a page is present and
     * afterwards only repointed through setValue.
     */
    private OnClickListenerImpl mPageDoClickSaveAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener ftpSettingModeTgbtnandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settingModel.passiveMode.get()
            //         is viewModel.settingModel.passiveMode.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ftpSettingModeTgbtn.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settingModel.passiveMode
            TwsMutableLiveData<Boolean> viewModelSettingModelPassiveMode = null;
            // viewModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel viewModel = mViewModel;
            // viewModel.settingModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
            // viewModel.settingModel != null
            boolean viewModelSettingModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettingModel = viewModel.getSettingModel();

                viewModelSettingModelJavaLangObjectNull = (viewModelSettingModel) != (null);
                if (viewModelSettingModelJavaLangObjectNull) {


                    viewModelSettingModelPassiveMode = viewModelSettingModel.getPassiveMode();

                    viewModelSettingModelJavaLangObjectNull = (viewModelSettingModelPassiveMode) != (null);
                    if (viewModelSettingModelJavaLangObjectNull) {




                        // Writing the holder notifies its observers when a lifecycle owner is set,
                        // which reaches onFieldChange case 6 and sets bit 0x40. The rebind then
                        // calls setChecked with the same state, which the library adapter skips
                        // because it only sets a differing value, so no loop arises.
                        viewModelSettingModelPassiveMode.setValue(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the path field: getTextString reads the field's current text as a String,
     * and that text is stored in the path holder.
     */
    private InverseBindingListener ftpSettingPathEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settingModel.path.get()
            //         is viewModel.settingModel.path.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ftpSettingPathEdt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settingModel.path
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelPath = null;
            // viewModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel viewModel = mViewModel;
            // viewModel.settingModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
            // viewModel.settingModel != null
            boolean viewModelSettingModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettingModel = viewModel.getSettingModel();

                viewModelSettingModelJavaLangObjectNull = (viewModelSettingModel) != (null);
                if (viewModelSettingModelJavaLangObjectNull) {


                    viewModelSettingModelPath = viewModelSettingModel.getPath();

                    viewModelSettingModelJavaLangObjectNull = (viewModelSettingModelPath) != (null);
                    if (viewModelSettingModelJavaLangObjectNull) {




                        // The echo back through bit 0x20 reaches TextViewBindingAdapter.setText,
                        // which leaves the field alone when the text is unchanged, so the cursor
                        // is not reset and the watcher does not fire again.
                        viewModelSettingModelPath.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * The port is kept as text: whatever the user types, including an empty or non-numeric string,
     * is stored unchanged, and no parsing happens here.
     */
    private InverseBindingListener ftpSettingPortEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settingModel.port.get()
            //         is viewModel.settingModel.port.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ftpSettingPortEdt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settingModel.port
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelPort = null;
            // viewModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel viewModel = mViewModel;
            // viewModel.settingModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
            // viewModel.settingModel != null
            boolean viewModelSettingModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettingModel = viewModel.getSettingModel();

                viewModelSettingModelJavaLangObjectNull = (viewModelSettingModel) != (null);
                if (viewModelSettingModelJavaLangObjectNull) {


                    viewModelSettingModelPort = viewModelSettingModel.getPort();

                    viewModelSettingModelJavaLangObjectNull = (viewModelSettingModelPort) != (null);
                    if (viewModelSettingModelJavaLangObjectNull) {




                        viewModelSettingModelPort.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies the password field's text into its holder. An edit made while viewModel or
     * settingModel is null is lost, because the next rebind with a view model overwrites the field
     * from the holder.
     */
    private InverseBindingListener ftpSettingPswEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settingModel.password.get()
            //         is viewModel.settingModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ftpSettingPswEdt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settingModel.password
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelPassword = null;
            // viewModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel viewModel = mViewModel;
            // viewModel.settingModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
            // viewModel.settingModel != null
            boolean viewModelSettingModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettingModel = viewModel.getSettingModel();

                viewModelSettingModelJavaLangObjectNull = (viewModelSettingModel) != (null);
                if (viewModelSettingModelJavaLangObjectNull) {


                    viewModelSettingModelPassword = viewModelSettingModel.getPassword();

                    viewModelSettingModelJavaLangObjectNull = (viewModelSettingModelPassword) != (null);
                    if (viewModelSettingModelJavaLangObjectNull) {




                        viewModelSettingModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies the server field's text into the server holder; this write starts the round trip
     * traced at executeBindings for bit 0x1.
     */
    private InverseBindingListener ftpSettingServerEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settingModel.server.get()
            //         is viewModel.settingModel.server.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ftpSettingServerEdt);
            // viewModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel viewModel = mViewModel;
            // viewModel.settingModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
            // viewModel.settingModel != null
            boolean viewModelSettingModelJavaLangObjectNull = false;
            // viewModel.settingModel.server
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelServer = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettingModel = viewModel.getSettingModel();

                viewModelSettingModelJavaLangObjectNull = (viewModelSettingModel) != (null);
                if (viewModelSettingModelJavaLangObjectNull) {


                    viewModelSettingModelServer = viewModelSettingModel.getServer();

                    viewModelSettingModelJavaLangObjectNull = (viewModelSettingModelServer) != (null);
                    if (viewModelSettingModelJavaLangObjectNull) {




                        viewModelSettingModelServer.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies the username field's text into the username holder, under the same three null checks
     * as the other listeners.
     */
    private InverseBindingListener ftpSettingUsernameEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.settingModel.username.get()
            //         is viewModel.settingModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(ftpSettingUsernameEdt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel viewModel = mViewModel;
            // viewModel.settingModel
            com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
            // viewModel.settingModel != null
            boolean viewModelSettingModelJavaLangObjectNull = false;
            // viewModel.settingModel.username
            com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelUsername = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettingModel = viewModel.getSettingModel();

                viewModelSettingModelJavaLangObjectNull = (viewModelSettingModel) != (null);
                if (viewModelSettingModelJavaLangObjectNull) {


                    viewModelSettingModelUsername = viewModelSettingModel.getUsername();

                    viewModelSettingModelJavaLangObjectNull = (viewModelSettingModelUsername) != (null);
                    if (viewModelSettingModelJavaLangObjectNull) {




                        viewModelSettingModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits, one per input as listed in the flag mapping at the end of the class. It
     * starts with every bit set, and the constructor's invalidateAll replaces that with 0x200; it
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    /**
     * Root LinearLayout from slot 0; it is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 10-slot array: slots 0 to 7 are tagged views, 8 is
     * the included header and 9 is ll_setmail. The private constructor then unpacks that array.
     */
    public ActivityBindFtpSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindFtpSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 handled in onFieldChange
        // and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[7]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.btnContinue.setTag(null);
        this.ftpSettingModeTgbtn.setTag(null);
        this.ftpSettingPathEdt.setTag(null);
        this.ftpSettingPortEdt.setTag(null);
        this.ftpSettingPswEdt.setTag(null);
        this.ftpSettingServerEdt.setTag(null);
        this.ftpSettingUsernameEdt.setTag(null);
        // Links the header binding to this one as its container, so the header's rebind requests
        // go through this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in. That bit is part of every mask tested in
     * executeBindings, so it alone forces every value to be reread, every view to be set and the
     * text and checked watchers to be installed. The header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included header still has bits waiting.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare. A
     * wrongly typed object fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.FtpSettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80 and schedules a rebind, in which executeBindings rebinds the save click and
     * the header's page; notifyPropertyChanged tells observers of this binding about the change.
     */
    public void setPage(@Nullable com.dalsalix.view.activity.setting.FtpSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every value mask (0x301, 0x304, 0x308, 0x310, 0x320, 0x340). A new view
     * model therefore rereads all six holders and moves the live-data observers onto the new
     * model's holders.
     */
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passed on to the header so its own live data is observed with the same owner; without an
     * owner, holder changes do not reach onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed field changes. localFieldId is the id given to
     * updateLiveDataRegistration (0 server, 2 port, 3 username, 4 password, 5 path, 6 passiveMode)
     * or 1 for the header. Returning true asks for a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettingModelServer((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSettingModelPort((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSettingModelUsername((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSettingModelPassword((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSettingModelPath((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSettingModelPassiveMode((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what a live-data update reports, sets the
     * server bit 0x1; any other field id is ignored.
     */
    private boolean onChangeViewModelSettingModelServer(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSettingModelServer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the header reports a whole change; the header's own views are refreshed by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingModelPort(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSettingModelPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingModelUsername(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSettingModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingModelPassword(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSettingModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettingModelPath(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelSettingModelPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for passiveMode with bit 0x40, which decides whether the toggle's setChecked runs.
     */
    private boolean onChangeViewModelSettingModelPassiveMode(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelSettingModelPassiveMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock first, so a change arriving mid-bind sets fresh
     * bits and triggers another pass instead of being lost. Each block then runs only when its
     * mask meets a bit in the snapshot. Example: typing in the server field sets only 0x1. Both
     * 0x1 & 0x37d and 0x1 & 0x301 are nonzero, so only the server holder is reread and only the
     * server field's setText runs, while 0x280, 0x304 and the other masks test zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSettingModelServerGet = null;
        com.dalsalix.view.activity.setting.FtpSettingActivity Page = mPage;
        java.lang.String viewModelSettingModelPortGet = null;
        java.lang.String viewModelSettingModelUsernameGet = null;
        com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel ViewModel = mViewModel;
        com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel.FtpSettingModel viewModelSettingModel = null;
        java.lang.String viewModelSettingModelPasswordGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelPort = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelUsername = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelServer = null;
        boolean viewModelSettingModelPassiveModeGet = false;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelSettingModelPassiveMode = null;
        java.lang.String viewModelSettingModelPathGet = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelPassword = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelSettingModelPath = null;
        OnClickListenerImpl pageDoClickSaveAndroidViewView = null;

        // 0x280 means page (0x80) or full refresh (0x200). When the page is null the listener
        // stays null, and the save button ends up with no click listener.
        if ((dirtyFlags & 0x280L) != 0) {



                if (Page != null) {
                    // read page::doClickSave(android.view.View)
                    pageDoClickSaveAndroidViewView = (((mPageDoClickSaveAndroidViewViewOnClickListener == null) ? (mPageDoClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageDoClickSaveAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        // 0x37d covers the six holders, viewModel and full refresh, but not page or header, so a
        // page change alone skips reading the settings model.
        if ((dirtyFlags & 0x37dL) != 0) {


                if (ViewModel != null) {
                    // read viewModel.settingModel
                    viewModelSettingModel = ViewModel.getSettingModel();
                }


                // 0x301 means the server bit, the viewModel bit or a full refresh.
                if ((dirtyFlags & 0x301L) != 0) {


                        if (viewModelSettingModel != null) {
                            // read viewModel.settingModel.server
                            viewModelSettingModelServer = viewModelSettingModel.getServer();
                        }
                        // Points observer slot 0 at the current holder, or drops it when the
                        // holder is null, so a replaced view model stops feeding this field.
                        updateLiveDataRegistration(0, viewModelSettingModelServer);


                        if (viewModelSettingModelServer != null) {
                            // read viewModel.settingModel.server.get()
                            viewModelSettingModelServerGet = viewModelSettingModelServer.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {


                        if (viewModelSettingModel != null) {
                            // read viewModel.settingModel.port
                            viewModelSettingModelPort = viewModelSettingModel.getPort();
                        }
                        updateLiveDataRegistration(2, viewModelSettingModelPort);


                        if (viewModelSettingModelPort != null) {
                            // read viewModel.settingModel.port.get()
                            viewModelSettingModelPortGet = viewModelSettingModelPort.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {


                        if (viewModelSettingModel != null) {
                            // read viewModel.settingModel.username
                            viewModelSettingModelUsername = viewModelSettingModel.getUsername();
                        }
                        updateLiveDataRegistration(3, viewModelSettingModelUsername);


                        if (viewModelSettingModelUsername != null) {
                            // read viewModel.settingModel.username.get()
                            viewModelSettingModelUsernameGet = viewModelSettingModelUsername.getValue();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {


                        if (viewModelSettingModel != null) {
                            // read viewModel.settingModel.password
                            viewModelSettingModelPassword = viewModelSettingModel.getPassword();
                        }
                        updateLiveDataRegistration(4, viewModelSettingModelPassword);


                        if (viewModelSettingModelPassword != null) {
                            // read viewModel.settingModel.password.get()
                            viewModelSettingModelPasswordGet = viewModelSettingModelPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {


                        if (viewModelSettingModel != null) {
                            // read viewModel.settingModel.path
                            viewModelSettingModelPath = viewModelSettingModel.getPath();
                        }
                        updateLiveDataRegistration(5, viewModelSettingModelPath);


                        if (viewModelSettingModelPath != null) {
                            // read viewModel.settingModel.path.get()
                            viewModelSettingModelPathGet = viewModelSettingModelPath.getValue();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {


                        if (viewModelSettingModel != null) {
                            // read viewModel.settingModel.passiveMode
                            viewModelSettingModelPassiveMode = viewModelSettingModel.getPassiveMode();
                        }
                        updateLiveDataRegistration(6, viewModelSettingModelPassiveMode);


                        // safeUnbox turns a null Boolean into false, so an unset passiveMode shows
                        // the toggle unchecked.
                        if (viewModelSettingModelPassiveMode != null) {
                            // read viewModel.settingModel.passiveMode.get()
                            viewModelSettingModelPassiveModeGet = ViewDataBinding.safeUnbox(viewModelSettingModelPassiveMode.getValue());
                        }
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.btnContinue.setOnClickListener(pageDoClickSaveAndroidViewView);
            this.header.setPage(Page);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ftpSettingModeTgbtn, viewModelSettingModelPassiveModeGet);
        }
        // Listeners are installed only when 0x200 is set, and only invalidateAll sets that bit;
        // the same listener objects stay attached afterwards. The three nulls leave the before, on
        // and after text-change hooks empty, so only the inverse listener is wired.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ftpSettingModeTgbtn, (null), ftpSettingModeTgbtnandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ftpSettingPathEdt, (null), (null), (null), ftpSettingPathEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ftpSettingPortEdt, (null), (null), (null), ftpSettingPortEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ftpSettingPswEdt, (null), (null), (null), ftpSettingPswEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ftpSettingServerEdt, (null), (null), (null), ftpSettingServerEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ftpSettingUsernameEdt, (null), (null), (null), ftpSettingUsernameEdtandroidTextAttrChanged);
        }
        // Each setText runs when its holder bit, the viewModel bit or a full refresh is set; a
        // null value leaves the field empty.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftpSettingPathEdt, viewModelSettingModelPathGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftpSettingPortEdt, viewModelSettingModelPortGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftpSettingPswEdt, viewModelSettingModelPasswordGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftpSettingServerEdt, viewModelSettingModelServerGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftpSettingUsernameEdt, viewModelSettingModelUsernameGet);
        }
        // Rebinds the included header after this layout's own views, so a page set above is
        // applied in the same pass.
        executeBindingsOn(header);
    }
    /**
     * Click adapter that forwards to the page's doClickSave. setValue returns null for a null
     * page, so the caller installs no listener when there is no page.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalix.view.activity.setting.FtpSettingActivity value;
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.setting.FtpSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doClickSave(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.settingModel.server
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.settingModel.port
        flag 3 (0x8L): viewModel.settingModel.username
        flag 4 (0x10L): viewModel.settingModel.password
        flag 5 (0x20L): viewModel.settingModel.path
        flag 6 (0x40L): viewModel.settingModel.passiveMode
        flag 7 (0x80L): page
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
