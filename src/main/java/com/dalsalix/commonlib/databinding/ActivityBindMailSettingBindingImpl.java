/*
 * Binds a mail-settings screen to a MailSettingViewModel and its page object in both directions.
 * Values in the view model's mail model live data fill seven text fields and a spinner, and drive
 * a toggle and the visibility of a detail section; edits in those widgets flow back through the
 * inverse listeners below. Setters and live-data callbacks only set bits in the shared mDirtyFlags
 * mask under this object's lock and then request a rebind. executeBindings later takes and clears
 * that mask and refreshes just the views whose bits are set. The included navigation header
 * receives the same page and lifecycle owner, and its bindings run in the same pass.
 */
package com.dalsalix.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.commonlib.BR;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.view.activity.LayoutBinding;
import com.dalsalix.viewmodel.activity.setting.MailSettingViewModel;

public class ActivityBindMailSettingBindingImpl extends ActivityBindMailSettingBinding  {

    /**
     * Describes the one included layout: slot 0, the root, holds the navigation header include,
     * and its binding lands in bindings slot 12 of the 14-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to array slots so mapBindings still finds
     * them; here only the ll_setmail layout, stored in slot 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the slot count passed to mapBindings in the public constructor; the
        // two must agree or a slot index would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_header"},
            new int[] {12},
            new int[] {com.dalsalix.commonlib.R.layout.include_navigation_header});
        // Slot 13 is the one entry here because that view has an id but no tag-based binding; the
        // other slots come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsalix.commonlib.R.id.ll_setmail, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mPageDoClickSaveAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mailboxSettingMessageEdtandroidTextAttrChanged = new InverseBindingListener() {
        // Each inverse listener reads mViewModel at the moment of the edit, not at bind time, so
        // edits always go to whichever view model is currently set.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.message
            String text = TextViewBindingAdapter.getTextString(mailboxSettingMessageEdt);
            MailSettingViewModel viewModel = mViewModel;
            // Every link in the chain is null-checked; with no view model, no mail model or no
            // message live data, the typed text stays only in the widget and nothing is stored.
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelMessage = viewModelMailSettingModel.getMessage();
                    if (viewModelMailSettingModelMessage != null) {
                        viewModelMailSettingModelMessage.setValue(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener mailboxSettingPortEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.port
            String text = TextViewBindingAdapter.getTextString(mailboxSettingPortEdt);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelPort = viewModelMailSettingModel.getPort();
                    if (viewModelMailSettingModelPort != null) {
                        viewModelMailSettingModelPort.setValue(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener mailboxSettingPswEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.password
            String text = TextViewBindingAdapter.getTextString(mailboxSettingPswEdt);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelPassword = viewModelMailSettingModel.getPassword();
                    if (viewModelMailSettingModelPassword != null) {
                        viewModelMailSettingModelPassword.setValue(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener mailboxSettingReceiveEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.receiver
            String text = TextViewBindingAdapter.getTextString(mailboxSettingReceiveEdt);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelReceiver = viewModelMailSettingModel.getReceiver();
                    if (viewModelMailSettingModelReceiver != null) {
                        viewModelMailSettingModelReceiver.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * Unlike the text listeners, this one stores an int position read through
     * LayoutBinding.getSelect, so encType holds the spinner's selected index rather than its
     * label.
     */
    private InverseBindingListener mailboxSettingSafetySpnselectAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the selected position back to viewModel.mailSettingModel.encType
            int select = LayoutBinding.getSelect(mailboxSettingSafetySpn);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<Integer> viewModelMailSettingModelEncType = viewModelMailSettingModel.getEncType();
                    if (viewModelMailSettingModelEncType != null) {
                        viewModelMailSettingModelEncType.setValue(select);
                    }
                }
            }
        }
    };
    private InverseBindingListener mailboxSettingServerEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.smtp
            String text = TextViewBindingAdapter.getTextString(mailboxSettingServerEdt);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelSmtp = viewModelMailSettingModel.getSmtp();
                    if (viewModelMailSettingModelSmtp != null) {
                        viewModelMailSettingModelSmtp.setValue(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener mailboxSettingThemeEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.subject
            String text = TextViewBindingAdapter.getTextString(mailboxSettingThemeEdt);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelSubject = viewModelMailSettingModel.getSubject();
                    if (viewModelMailSettingModelSubject != null) {
                        viewModelMailSettingModelSubject.setValue(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener mailboxSettingUsernameEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.mailSettingModel.sender
            String text = TextViewBindingAdapter.getTextString(mailboxSettingUsernameEdt);
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<String> viewModelMailSettingModelSender = viewModelMailSettingModel.getSender();
                    if (viewModelMailSettingModelSender != null) {
                        viewModelMailSettingModelSender.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * The toggle's checked state is written back as a Boolean; because executeBindings derives the
     * detail layout's visibility from the same live data, flipping the toggle shows or hides that
     * layout on the next pass.
     */
    private InverseBindingListener togbtnAdvanceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back to viewModel.mailSettingModel.advancedEnable
            boolean checked = togbtnAdvance.isChecked();
            MailSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MailSettingViewModel.MailSettingModel viewModelMailSettingModel = viewModel.getMailSettingModel();
                if (viewModelMailSettingModel != null) {
                    TwsMutableLiveData<Boolean> viewModelMailSettingModelAdvancedEnable = viewModelMailSettingModel.getAdvancedEnable();
                    if (viewModelMailSettingModelAdvancedEnable != null) {
                        viewModelMailSettingModelAdvancedEnable.setValue(checked);
                    }
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 14-slot array using
     * sIncludes and sViewsWithIds, then the private constructor unpacks it.
     */
    public ActivityBindMailSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The array indices used below come from the layout's binding numbering: 0 is the root, 1 to
     * 11 are the bound widgets and button, 12 is the header binding and 13 is ll_setmail.
     */
    private ActivityBindMailSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observed local fields, ids 0 to 9, which onFieldChange
        // switches over and executeBindings registers through updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[11]
            , (com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ToggleButton) bindings[3]
            );
        // Clearing each view's tag removes the binding marker mapBindings used to locate it, so
        // the tag is free for other use once the views are cached in fields.
        this.btnContinue.setTag(null);
        // Registers the header as a child binding so its pending state and lifecycle are tied to
        // this one, as hasPendingBindings and setLifecycleOwner below rely on.
        setContainedBinding(this.header);
        this.mailboxSettingDetailLayout.setTag(null);
        this.mailboxSettingMessageEdt.setTag(null);
        this.mailboxSettingPortEdt.setTag(null);
        this.mailboxSettingPswEdt.setTag(null);
        this.mailboxSettingReceiveEdt.setTag(null);
        this.mailboxSettingSafetySpn.setTag(null);
        this.mailboxSettingServerEdt.setTag(null);
        this.mailboxSettingThemeEdt.setTag(null);
        this.mailboxSettingUsernameEdt.setTag(null);
        // The root LinearLayout has no field in the parent class, so it is cached here; it carries
        // no expression and is kept only to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.togbtnAdvance.setTag(null);
        // Marks the root view so the binding can later be found again from the view.
        setRootTag(root);
        // Sets the 0x1000 bit and schedules the first pass; nothing is shown from the view model
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Resets the mask to exactly 0x1000 rather than OR-ing, which replaces the all-ones starting
     * value of mDirtyFlags; every mask in executeBindings includes 0x1000, so the next pass
     * refreshes every view and also installs the listeners that only that bit enables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The header keeps its own dirty mask, so it must be invalidated separately or its views
        // would stay stale.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including only the header bit 0x40, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock; the header guards its own mask.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.dalsalix.view.activity.setting.MailSettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalsalix.viewmodel.activity.setting.MailSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 marks the page dirty; in executeBindings it selects the click-listener and
     * header.setPage work, via mask 0x1400.
     */
    public void setPage(@Nullable com.dalsalix.view.activity.setting.MailSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that the page property changed, then schedules a pass
        // instead of binding at once, so several setter calls in a row are folded into one
        // executeBindings run.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is part of every mask that reads from the view model, so a new view model makes
     * the next pass re-read all nine live-data fields and move the live-data registrations to the
     * new model's objects.
     */
    public void setViewModel(@Nullable com.dalsalix.viewmodel.activity.setting.MailSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passing the owner on to the header lets the header's own live-data observations follow the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings; for example,
     * a change to the port live data, registered as 3, comes in here as case 3.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMailSettingModelSubject((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMailSettingModelReceiver((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMailSettingModelPassword((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMailSettingModelPort((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMailSettingModelEncType((com.dalsalix.data.TwsMutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelMailSettingModelSmtp((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            // Id 6 is the header; its handler sets bit 0x40, which hasPendingBindings sees through
            // the non-zero mask.
            case 6 :
                return onChangeHeader((com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding) object, fieldId);
            case 7 :
                return onChangeViewModelMailSettingModelMessage((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMailSettingModelSender((com.dalsalix.data.TwsMutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMailSettingModelAdvancedEnable((com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only a whole-object change, fieldId BR._all, marks
     * its bit and returns true so a rebind is requested; any other fieldId returns false and
     * leaves the mask unchanged.
     */
    private boolean onChangeViewModelMailSettingModelSubject(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelSubject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters and a pass must be scheduled.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelReceiver(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelReceiver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelPassword(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelPort(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelPort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelEncType(com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> ViewModelMailSettingModelEncType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelSmtp(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelSmtp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.dalsalix.commonlib.databinding.IncludeNavigationHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelMessage(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMailSettingModelSender(com.dalsalix.data.TwsMutableLiveData<java.lang.String> ViewModelMailSettingModelSender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the 0x1a00 mask, which updates both the toggle and the detail layout's
     * visibility together.
     */
    private boolean onChangeViewModelMailSettingModelAdvancedEnable(com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> ViewModelMailSettingModelAdvancedEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at null, false or 0, so a branch skipped for a null view model or model
        // leaves its view set to that empty value.
        java.lang.String viewModelMailSettingModelSubjectGetValue = null;
        com.dalsalix.view.activity.setting.MailSettingActivity page = mPage;
        java.lang.String viewModelMailSettingModelSenderGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Boolean> viewModelMailSettingModelAdvancedEnable = null;
        boolean viewModelMailSettingModelAdvancedEnableGetValue = false;
        java.lang.String viewModelMailSettingModelReceiverGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelSubject = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelSender = null;
        int mailboxSettingSafetySpnAndroidSelectedPosition = 0;
        com.dalsalix.viewmodel.activity.setting.MailSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelMailSettingModelMessageGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelPort = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelReceiver = null;
        java.lang.String viewModelMailSettingModelPasswordGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelMessage = null;
        java.lang.String viewModelMailSettingModelPortGetValue = null;
        java.lang.String viewModelMailSettingModelSmtpGetValue = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.Integer> viewModelMailSettingModelEncType = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelPassword = null;
        android.view.View .OnClickListener pageDoClickSaveAndroidViewViewOnClickListenerValue = null;
        int viewModelMailSettingModelAdvancedEnableViewVISIBLEViewGONE = 0;
        int safetyConnectionSource = 0;
        com.dalsalix.viewmodel.activity.setting.MailSettingViewModel.MailSettingModel viewModelMailSettingModel = null;
        com.dalsalix.data.TwsMutableLiveData<java.lang.String> viewModelMailSettingModelSmtp = null;

        // 0x1400 is page (0x400) plus the full-refresh bit 0x1000.
        if ((dirtyFlags & 0x1400L) != 0) {



                // The OnClickListenerImpl is made once and reused on later passes; its setValue
                // returns null for a null page, so the button then gets no listener.
                if (page != null) {
                    // read page::doClickSave
                    pageDoClickSaveAndroidViewViewOnClickListenerValue = (((mPageDoClickSaveAndroidViewViewOnClickListener == null) ? (mPageDoClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageDoClickSaveAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // The spinner's entries come from a fixed array resource, so they are loaded only on a
        // full refresh, bit 0x1000.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read R.array.safety_connection
                safetyConnectionSource = R.array.safety_connection;
        }
        // 0x1bbf joins every bit that depends on the view model: fields 0 to 5 and 7 to 9, the
        // view model bit 0x800 and 0x1000; it leaves out header (0x40) and page (0x400), which
        // need no model read.
        if ((dirtyFlags & 0x1bbfL) != 0) {


                // The mail model is fetched once here and shared by every field block below.
                if (viewModel != null) {
                    // read viewModel.mailSettingModel
                    viewModelMailSettingModel = viewModel.getMailSettingModel();
                }

            // Each block below follows the same pattern with its own field bit plus 0x1800, so
            // only fields that changed are re-read. Example: when only port changes, the mask is
            // 0x8, and only the 0x1808 block matches, so port is refreshed and the rest keep their
            // text.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.subject
                        viewModelMailSettingModelSubject = viewModelMailSettingModel.getSubject();
                    }
                    // Registration comes before reading the value; passing null, when the model or
                    // field is missing, drops any earlier observation held under id 0.
                    updateLiveDataRegistration(0, viewModelMailSettingModelSubject);


                    // A null live data leaves the value null, which later clears the subject
                    // field's text.
                    if (viewModelMailSettingModelSubject != null) {
                        // read viewModel.mailSettingModel.subject.getValue()
                        viewModelMailSettingModelSubjectGetValue = viewModelMailSettingModelSubject.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.receiver
                        viewModelMailSettingModelReceiver = viewModelMailSettingModel.getReceiver();
                    }
                    updateLiveDataRegistration(1, viewModelMailSettingModelReceiver);


                    if (viewModelMailSettingModelReceiver != null) {
                        // read viewModel.mailSettingModel.receiver.getValue()
                        viewModelMailSettingModelReceiverGetValue = viewModelMailSettingModelReceiver.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.password
                        viewModelMailSettingModelPassword = viewModelMailSettingModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelMailSettingModelPassword);


                    if (viewModelMailSettingModelPassword != null) {
                        // read viewModel.mailSettingModel.password.getValue()
                        viewModelMailSettingModelPasswordGetValue = viewModelMailSettingModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.port
                        viewModelMailSettingModelPort = viewModelMailSettingModel.getPort();
                    }
                    updateLiveDataRegistration(3, viewModelMailSettingModelPort);


                    if (viewModelMailSettingModelPort != null) {
                        // read viewModel.mailSettingModel.port.getValue()
                        viewModelMailSettingModelPortGetValue = viewModelMailSettingModelPort.getValue();
                    }
            }
            // encType becomes the spinner's selected position.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.encType
                        viewModelMailSettingModelEncType = viewModelMailSettingModel.getEncType();
                    }
                    updateLiveDataRegistration(4, viewModelMailSettingModelEncType);


                    // safeUnbox turns a null Integer into 0, so an unset encType selects the first
                    // entry.
                    if (viewModelMailSettingModelEncType != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mailSettingModel.encType.getValue())
                        mailboxSettingSafetySpnAndroidSelectedPosition = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMailSettingModelEncType.getValue());
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.smtp
                        viewModelMailSettingModelSmtp = viewModelMailSettingModel.getSmtp();
                    }
                    updateLiveDataRegistration(5, viewModelMailSettingModelSmtp);


                    if (viewModelMailSettingModelSmtp != null) {
                        // read viewModel.mailSettingModel.smtp.getValue()
                        viewModelMailSettingModelSmtpGetValue = viewModelMailSettingModelSmtp.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.message
                        viewModelMailSettingModelMessage = viewModelMailSettingModel.getMessage();
                    }
                    updateLiveDataRegistration(7, viewModelMailSettingModelMessage);


                    if (viewModelMailSettingModelMessage != null) {
                        // read viewModel.mailSettingModel.message.getValue()
                        viewModelMailSettingModelMessageGetValue = viewModelMailSettingModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.sender
                        viewModelMailSettingModelSender = viewModelMailSettingModel.getSender();
                    }
                    updateLiveDataRegistration(8, viewModelMailSettingModelSender);


                    if (viewModelMailSettingModelSender != null) {
                        // read viewModel.mailSettingModel.sender.getValue()
                        viewModelMailSettingModelSenderGetValue = viewModelMailSettingModelSender.getValue();
                    }
            }
            // The 0x1a00 mask covers advancedEnable plus the view model and full-refresh bits.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModelMailSettingModel != null) {
                        // read viewModel.mailSettingModel.advancedEnable
                        viewModelMailSettingModelAdvancedEnable = viewModelMailSettingModel.getAdvancedEnable();
                    }
                    updateLiveDataRegistration(9, viewModelMailSettingModelAdvancedEnable);


                    // safeUnbox turns a null Boolean into false, which hides the detail layout and
                    // unchecks the toggle.
                    if (viewModelMailSettingModelAdvancedEnable != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mailSettingModel.advancedEnable.getValue())
                        viewModelMailSettingModelAdvancedEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMailSettingModelAdvancedEnable.getValue());
                    }
                // Bits 0x4000 and 0x2000 record, in this local copy only, which branch of the
                // visibility choice applies; they never reach mDirtyFlags.
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelMailSettingModelAdvancedEnableGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.mailSettingModel.advancedEnable.getValue() ? View.VISIBLE : View.GONE
                    viewModelMailSettingModelAdvancedEnableViewVISIBLEViewGONE = ((viewModelMailSettingModelAdvancedEnableGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // View updates happen only after all values have been read, so each view is set once per
        // pass from a consistent set of values.
        if ((dirtyFlags & 0x1400L) != 0) {

            // A null value here, from a null page, removes any earlier click handler from the
            // button.
            this.btnContinue.setOnClickListener(pageDoClickSaveAndroidViewViewOnClickListenerValue);
            // The header gets the same page object as this binding and binds it when
            // executeBindingsOn runs at the end.
            this.header.setPage(page);
        }
        // Example: advancedEnable true gives View.VISIBLE and a checked toggle; false or null
        // gives View.GONE and an unchecked toggle.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mailboxSettingDetailLayout.setVisibility(viewModelMailSettingModelAdvancedEnableViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.togbtnAdvance, viewModelMailSettingModelAdvancedEnableGetValue);
        }
        // Setting text from the model fires the text watcher, which writes the same text back; the
        // library's setText adapter skips text that has not changed, so this round trip does not
        // loop.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingMessageEdt, viewModelMailSettingModelMessageGetValue);
        }
        // The watchers and listeners are installed only under the full-refresh bit, so they are
        // attached once after invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Only the after-change callback is given, the inverse listener; the three null
            // callbacks mean no other watcher hooks are called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingMessageEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingMessageEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingPortEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingPortEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingPswEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingPswEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingReceiveEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingReceiveEdtandroidTextAttrChanged);
            // The select-change listener for the spinner is installed before its entries are
            // loaded on the next line.
            com.dalsalix.view.activity.LayoutBinding.setSelectAttrChanged(this.mailboxSettingSafetySpn, mailboxSettingSafetySpnselectAttrChanged);
            // Entries are loaded here, earlier in the pass than the setSelect call below, so on a
            // full refresh the position is applied to a spinner that already holds its entries.
            com.dalsalix.view.activity.LayoutBinding.setSource(this.mailboxSettingSafetySpn, safetyConnectionSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingServerEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingServerEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingThemeEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingThemeEdtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailboxSettingUsernameEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailboxSettingUsernameEdtandroidTextAttrChanged);
            // No user change listener is given, only the inverse listener that writes the checked
            // state back to advancedEnable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.togbtnAdvance, (android.widget.CompoundButton.OnCheckedChangeListener)null, togbtnAdvanceandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingPortEdt, viewModelMailSettingModelPortGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingPswEdt, viewModelMailSettingModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingReceiveEdt, viewModelMailSettingModelReceiverGetValue);
        }
        // setSelect runs after setSource in the same pass, as the 0x1810 and 0x1000 masks both
        // match on a full refresh.
        if ((dirtyFlags & 0x1810L) != 0) {

            com.dalsalix.view.activity.LayoutBinding.setSelect(this.mailboxSettingSafetySpn, mailboxSettingSafetySpnAndroidSelectedPosition);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingServerEdt, viewModelMailSettingModelSmtpGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingThemeEdt, viewModelMailSettingModelSubjectGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailboxSettingUsernameEdt, viewModelMailSettingModelSenderGetValue);
        }
        // Runs the header's own pending bindings in this pass, so the page given to it above shows
        // at the same time.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page that receives clicks; onClick forwards to it, so the listener object can
         * stay the same while the page changes.
         */
        private com.dalsalix.view.activity.setting.MailSettingActivity value;
        public OnClickListenerImpl setValue(com.dalsalix.view.activity.setting.MailSettingActivity value) {
            this.value = value;
            // Returning null for a null page lets the caller pass the result straight to
            // setOnClickListener and so clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because a null value makes setValue return null and this
            // listener is then never attached.
            this.value.doClickSave(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mailSettingModel.subject
        flag 1 (0x2L): viewModel.mailSettingModel.receiver
        flag 2 (0x4L): viewModel.mailSettingModel.password
        flag 3 (0x8L): viewModel.mailSettingModel.port
        flag 4 (0x10L): viewModel.mailSettingModel.encType
        flag 5 (0x20L): viewModel.mailSettingModel.smtp
        flag 6 (0x40L): header
        flag 7 (0x80L): viewModel.mailSettingModel.message
        flag 8 (0x100L): viewModel.mailSettingModel.sender
        flag 9 (0x200L): viewModel.mailSettingModel.advancedEnable
        flag 10 (0x400L): page
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.mailSettingModel.advancedEnable.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.mailSettingModel.advancedEnable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
