/*
 * Lets the user choose a new password after the email check-code step. The email, code and key
 * from the intent are forwarded to the view model. Two password fields are watched so that every
 * edit recomputes a pending error message and the submit button's enabled state. Submitting, by
 * button or Enter key, shows that pending error if there is one and otherwise sends the new
 * password through the view model. The observed process state drives the loading dialog, maps
 * failure codes to messages, and on success shows a toast, then sets the login default email and
 * returns to the login screen.
 */
package com.dalsalix.view.activity.profile;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.regex.PatternMatchUtils;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.profile.ForgetPasswordSetPasswordViewModel;
import com.dalsalix.viewmodel.activity.profile.LoginViewModel;
import com.dalsalix.widget.dialog.TwsProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordSetPasswordActivity extends BaseListBindActivity<ForgetPasswordSetPasswordViewModel> {

    /**
     * Ids that let the adapter look up the fields, the error slot and the submit button after the
     * list is built.
     */
    public static final int LIST_ITEM_PASSWORD_NEW = 3;
    public static final int LIST_ITEM_PASSWORD_CONFIRM= 4;
    public static final int LIST_ITEM_ERROR= 5;
    public static final int LIST_ITEM_SUBMIT= 6;

    private String email;
    private String code;
    private String validKey;
    /**
     * Message for the first problem found in the current password input, or null when both fields
     * pass; the text observer sets it and checkData is the only place that reads it.
     */
    private String errorMsg;

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // Extras from the intent that opened this screen; any extra that is absent comes back as
        // null.
        email = getIntent().getStringExtra("CHECK_CODE_EMAIL");
        code = getIntent().getStringExtra("CHECK_CODE_CODE");
        validKey = getIntent().getStringExtra("CHECK_CODE_VALIDKEY");
    }

    @Override
    protected void initViewModel(ForgetPasswordSetPasswordViewModel viewModel) {
        super.initViewModel(viewModel);
        // Hands the values read from the intent to the view model, so the later reset call only
        // has to supply the new password.
        viewModel.setEmail(email);
        viewModel.setCode(code);
        viewModel.setValidKey(validKey);
    }

    @Override
    protected void getData() {

    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();
        items.add(ListItemFactory.createPasswordFieldItem().setPlaceHolderSource(R.string.hint_camera_newpassword).setId(LIST_ITEM_PASSWORD_NEW)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createPasswordFieldItem().setPlaceHolderSource(R.string.title_confirm_password).setId(LIST_ITEM_PASSWORD_CONFIRM)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createListItem(ListItemType.TextView).setTitleTextSource(R.string.tips_password_format).setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        items.add(ListItemFactory.createSeperation(15));
        items.add(ListItemFactory.createListItem(ListItemType.Error).setId(LIST_ITEM_ERROR));
        items.add(ListItemFactory.createSeperation(50));
        items.add(ListItemFactory.createListItem(ListItemType.Button).setId(LIST_ITEM_SUBMIT).setTitleTextSource(R.string.submit).setListener(this));
        return items;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_create_new_pwd;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (callbackState == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                    int code = mViewModel.getLastFaliedCode();
                    // 400 maps to the email-format message, and 600 and 601 both get the
                    // invalid-code message; any other code falls back to the view model's last
                    // failure text.
                    if (code == 400) {
                        showError(getString(R.string.tip_email_account_format_err));
                    } else if (code == 600) {
                        showError(getString(R.string.tip_invalid_code));
                    } else if (code == 601) {
                        showError(getString(R.string.tip_invalid_code));
                    } else {
                        showError(mViewModel.getLastFailedMsg());
                    }
                } else if (callbackState == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    activityHelper.showSuccessToast(new TwsProgressDialog.OnTimeOutListener() {
                        @Override
                        public void onTimeOut(TwsProgressDialog dialog) {
                            LoginViewModel.setDefaultEmail(email);
                            activityHelper.back2Activity(LoginActivity.class);
                        }
                    });
                }
            }
        });
    }

    /**
     * Needs the items to already be in the adapter, which is why afterBindAdatper calls it rather
     * than buildItemList.
     */
    private void observeEditText() {
        ListItem submitItem = mAdapter.getItemById(LIST_ITEM_SUBMIT);

        ListItem passwordNewItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        ListItem passwordConfirmItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_CONFIRM);
        mAdapter.getItemById(LIST_ITEM_ERROR);


        // One observer serves both fields, so typing in either one rechecks the pair. The checks
        // run in order and only the first failure is kept. For example, new "abc123" with confirm
        // "abc124" passes both empty checks and stops at the mismatch message, leaving submit
        // disabled.
        Observer textObserver =  new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String passwordNew = (String) passwordNewItem.getValue().getValue();
                String passwordConfirm = (String) passwordConfirmItem.getValue().getValue();
                boolean enable = false;

                if (TextUtils.isEmpty(passwordNew)) {
                    errorMsg = getString(R.string.alert_new_password_can_not_empty);
                } else if (TextUtils.isEmpty(passwordConfirm)) {
                    errorMsg = getString(R.string.alert_confirm_password_can_not_empty);
                } else if (!passwordNew.equals(passwordConfirm)) {
                    errorMsg = getString(R.string.alert_new_passwords_do_not_match);
                } else if (!PatternMatchUtils.isUserPwdLegal(passwordNew)) {
                    errorMsg = getString(R.string.alert_password_format_wrong);
                } else {
                    errorMsg = null;
                    enable = true;
                }
                // The error slot is cleared while typing rather than filled; the stored message is
                // displayed only when the user submits.
                hideError();
                submitItem.setEnable(enable);
            }
        };

        passwordNewItem.getValue().observe(this, textObserver);
        passwordConfirmItem.getValue().observe(this, textObserver);
    }

    @Override
    public boolean onClickListItem(View v, ListItem item) {
        switch (item.getId()) {
            case LIST_ITEM_SUBMIT: clickSubmit(); return true;
        }
        return false;
    }

    public void clickSubmit() {
        // Enter can reach this even when the button is disabled, so the pending error is checked
        // here before any request is sent.
        if(!checkData()) return ;
        ListItem itemNewpwd = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        String newPassword = (String) itemNewpwd.getValue().getValue();
        mViewModel.resetPassword(newPassword);
    }

    private boolean checkData() {
        if (errorMsg != null) {
            showError(errorMsg);
            return false;
        } else {
            hideError();
            return true;
        }
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
        observeEditText();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a press submits, so holding Enter sends one request; the
        // event is still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            clickSubmit();
        }
        return super.dispatchKeyEvent(event);
    }
}
