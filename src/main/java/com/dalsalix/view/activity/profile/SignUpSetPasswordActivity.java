/*
 * Runs the password step of sign-up: the email, code, valid key and first name from the launching
 * intent are copied into the view model, and a list with two password fields, a format hint, an
 * error row and a register button is shown. One observer on both fields recomputes errorMsg and
 * the button's enabled state on each edit. The button or the Enter key submits only when errorMsg
 * is null, passing the new password to signUp. The view model's process state then drives the
 * loading spinner, the failure messages and a success dialog that returns to the root screen.
 */
package com.dalsalix.view.activity.profile;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.dalsalix.viewmodel.activity.profile.SignUpSetPasswordViewModel;

import java.util.ArrayList;
import java.util.List;

public class SignUpSetPasswordActivity
        extends BaseListBindActivity<SignUpSetPasswordViewModel> {

    /**
     * Ids used both to look items up through mAdapter.getItemById and to recognise the submit
     * click in onClickListItem, so each must stay unique within the list that buildItemList
     * returns.
     */
    public final static int LIST_ITEM_PASSWORD_NEW = 3;
    public final static int LIST_ITEM_PASSWORD_CONFIRM = 4;
    public final static int LIST_ITEM_ERROR = 5;
    public final static int LIST_ITEM_SUBMIT = 6;

    /**
     * Latest validation result written by the field observer; null means both passwords are
     * filled, match and pass isUserPwdLegal, and checkData treats null as permission to submit.
     */
    private String errorMsg;

    @Override
    public int getTitleSource() {
        return R.string.title_set_pwd;
    }

    /**
     * Registration data read from the intent extras and forwarded unchanged to the view model; a
     * missing extra stays null.
     */
    private String email;
    private String code;
    private String validKey;
    private String firstName;

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        Intent intent = getIntent();
        email = intent.getStringExtra("CHECK_CODE_EMAIL");
        code = intent.getStringExtra("CHECK_CODE_CODE");
        validKey = intent.getStringExtra("CHECK_CODE_VALIDKEY");
        firstName = intent.getStringExtra("REGISTER_FIRSTNAME");
    }

    @Override
    protected void getData() {

    }

    /**
     * Reads the fields that collectIntentData filled, so it depends on that having run first, or
     * the view model receives nulls.
     */
    @Override
    protected void initViewModel(SignUpSetPasswordViewModel viewModel) {
        super.initViewModel(viewModel);
        viewModel.setEmail(email);
        viewModel.setCode(code);
        viewModel.setValidKey(validKey);
        viewModel.setFirstName(firstName);
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Processing shows the spinner, while Failed and Success both dismiss it before anything
        // else so it does not stay up after the request ends.
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (state == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                    // Code 400 shows the email format tip, 600 and 601 both show the invalid-code
                    // tip, and any other code, for example 500, shows the message the view model
                    // stored with getLastFailedMsg().
                    int failedCode = mViewModel.getLastFaliedCode();
                    if (failedCode == 400) {
                        showError(getString(R.string.tip_email_account_format_err));
                    } else if (failedCode == 600) {
                        showError(getString(R.string.tip_invalid_code));
                    } else if (failedCode == 601) {
                        showError(getString(R.string.tip_invalid_code));
                    } else {
                        showError(mViewModel.getLastFailedMsg());
                    }
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    // Tapping the success dialog's button calls back2Root, which leaves the
                    // sign-up flow entirely.
                    activityHelper.showSuccessDialog(getString(R.string.tips_reg_success), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activityHelper.back2Root();
                        }
                    });
                }
            }
        });
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();
        ListItem item = ListItemFactory.createPasswordFieldItem().setPlaceHolderSource(R.string.lab_camera_password)
                .setId(LIST_ITEM_PASSWORD_NEW);

        itemList.add(item.setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        itemList.add(ListItemFactory.createSeperation(5));

        item = ListItemFactory.createPasswordFieldItem().setPlaceHolderSource(R.string.hint_confirm_your_password).
                setId(LIST_ITEM_PASSWORD_CONFIRM).setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30));
        itemList.add(item);
        itemList.add(ListItemFactory.createSeperation(5));

        item = ListItemFactory.createListItem(ListItemType.TextView).setTitleTextSource(R.string.tips_password_format).setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30));
        itemList.add(item);

        ListItem separation = ListItemFactory.createSeperation(15);
        itemList.add(separation);

        item = ListItemFactory.createListItem(ListItemType.Error).setId(LIST_ITEM_ERROR);
        itemList.add(item);

        ListItem separation2 = ListItemFactory.createSeperation(50);
        itemList.add(separation2);

        ListItem submitItem = ListItemFactory.createListItem(ListItemType.Button)
                .setId(LIST_ITEM_SUBMIT).setTitleTextSource(R.string.txt_register);

        submitItem.setListener(this);
        itemList.add(submitItem);

        return itemList;
    }

    /**
     * Looks items up through mAdapter, so it works only after the adapter is bound, which is why
     * afterBindAdatper calls it.
     */
    private void observeEditText() {
        final ListItem submitItem = mAdapter.getItemById(LIST_ITEM_SUBMIT);
        final ListItem newPwdItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        final ListItem confirmPwdItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_CONFIRM);
        ListItem erroItem = mAdapter.getItemById(LIST_ITEM_ERROR);

        // Re-validates both password fields whenever either one changes
        Observer<String> valueObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Both values are read again from the items on every change, whichever field
                // fired, so the argument s is not used.
                String pwd1 = (String) newPwdItem.getValue().getValue();
                String pwd2 = (String) confirmPwdItem.getValue().getValue();
                boolean enable = false;
                // The first failing check wins, in the order empty new password, empty confirm,
                // mismatch, format; for example "abc" against "abd" reports the mismatch even if
                // "abc" would also fail the format check.
                if (TextUtils.isEmpty(pwd1)) {
                    errorMsg = getString(R.string.alert_new_password_can_not_empty);
                } else if (TextUtils.isEmpty(pwd2)) {
                    errorMsg = getString(R.string.alert_confirm_password_can_not_empty);
                } else if (!pwd1.equals(pwd2)) {
                    errorMsg = getString(R.string.alert_new_passwords_do_not_match);
                } else if (!PatternMatchUtils.isUserPwdLegal(pwd1)) {
                    errorMsg = getString(R.string.alert_password_format_wrong);
                } else {
                    enable = true;
                    errorMsg = null;
                }
                // The error row is hidden while the user types; the stored message appears only
                // when checkData runs on submit.
                hideError();
                submitItem.setEnable(enable);
            }
        };

        // The same observer is attached to both fields, so editing either one re-validates the
        // pair.
        newPwdItem.getValue().observe(this, valueObserver);
        confirmPwdItem.getValue().observe(this, valueObserver);
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (item.getId() == LIST_ITEM_SUBMIT) {
            clickSubmit();
            return true;
        }
        return false;
    }

    /**
     * Shared by the button and the Enter key; when validation fails it returns without sending a
     * request.
     */
    public void clickSubmit() {
        if (!checkData()) {
            return;
        }
        ListItem newPwdItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        // The password is read from the item again; checkData passing means it was valid at the
        // last edit.
        mViewModel.signUp((String) newPwdItem.getValue().getValue());
    }

    /**
     * Only shows or hides the message stored in errorMsg; it does not re-run the field checks.
     */
    private boolean checkData() {
        boolean success = true;
        if (errorMsg == null) {
            hideError();
        } else {
            success = false;
            showError(errorMsg);
        }
        return success;
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
        observeEditText();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of an Enter press submits, so key repeats and ACTION_UP do
        // not send duplicate sign-up requests; the event still goes on to the base dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                clickSubmit();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
