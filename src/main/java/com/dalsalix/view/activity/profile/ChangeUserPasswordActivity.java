/*
 * Presents a change-password form with three password fields, a format tip, an error slot and a
 * submit button. Once the adapter is bound, one shared observer re-validates all three fields
 * whenever any of them changes. It stores the message of the first failed rule in errorMsg and
 * enables the submit button only when every rule passes. Submit reads errorMsg to decide between
 * showing that message and asking the view model to change the password. Two LiveData streams then
 * drive a loading indicator: a successful change starts a re-login, and a successful re-login
 * shows a toast and closes the screen.
 */
package com.dalsalix.view.activity.profile;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.regex.PatternMatchUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.profile.ChangeUserPasswordViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChangeUserPasswordActivity extends BaseListBindActivity<ChangeUserPasswordViewModel> {
    /**
     * Ids passed to setId in buildItemList and later found again with mAdapter.getItemById, so
     * each id used there must match exactly one item.
     */
    public static final int LIST_ITEM_NAVIGATION = 1;
    public static final int LIST_ITEM_PASSWORD_OLD = 2;
    public static final int LIST_ITEM_PASSWORD_NEW = 3;
    public static final int LIST_ITEM_PASSWORD_CONFIRM = 4;
    public static final int LIST_ITEM_ERROR = 5;
    public static final int LIST_ITEM_SUBMIT = 6;
    /**
     * Holds the message of the first validation rule that currently fails, or null when the form
     * is valid; checkData treats null as ready to submit.
     */
    private String errorMsg;

    @Override
    protected void getData() {
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();

        itemList.add(ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_oldpassword)
                .setId(LIST_ITEM_PASSWORD_OLD)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
        );
        itemList.add(ListItemFactory.createSeperation(5));
        itemList.add(ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_newpassword)
                .setId(LIST_ITEM_PASSWORD_NEW)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
        );
        itemList.add(ListItemFactory.createSeperation(5));
        itemList.add(ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_confirmpassword)
                .setId(LIST_ITEM_PASSWORD_CONFIRM)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
        );
        itemList.add(ListItemFactory.createSeperation(5));
        itemList.add(ListItemFactory.createListItem(ListItemType.TextView)
                .setTitleTextSource(R.string.tips_password_format)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
        );
        itemList.add(ListItemFactory.createSeperation(15));
        itemList.add(ListItemFactory.createListItem(ListItemType.Error)
                .setId(LIST_ITEM_ERROR));

        itemList.add(ListItemFactory.createSeperation(50));

        // The button's enabled state is not set here; the field observer in observeEditText sets
        // it after every edit.
        itemList.add(ListItemFactory.createListItem(ListItemType.Button)
                .setId(LIST_ITEM_SUBMIT)
                .setTitleTextSource(R.string.submit)
                .setListener(this));

        return itemList;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_change_password;
    }

    @Override
    protected void initView() {
        super.initView();
        // Seeds errorMsg with the all-fields-empty message, so checkData rejects the form until
        // the field observer has run and replaced it.
        errorMsg = getString(R.string.alert_all_field_can_not_empty);
    }

    /**
     * Looks items up through mAdapter, so it only works once the adapter is bound;
     * afterBindAdatper calls it at that point.
     */
    private void observeEditText() {
        ListItem submitItem = mAdapter.getItemById(LIST_ITEM_SUBMIT);

        ListItem oldPasswordItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_OLD);
        ListItem newPasswordItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        ListItem confirmPasswordItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_CONFIRM);

        mAdapter.getItemById(LIST_ITEM_ERROR);

        // A single observer instance is attached to all three field values. It ignores its
        // argument and re-reads every field each time any one of them changes.
        Observer observer = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String strOldPassword = (String) oldPasswordItem.getValue().getValue();
                String strNewPassword = (String) newPasswordItem.getValue().getValue();
                String strConfirmPassword = (String) confirmPasswordItem.getValue().getValue();
                Boolean enable = false;

                // Rules are checked in this order and only the first failure is kept. For example,
                // old "a", new "b", confirm "c" gives the mismatch message. Old "x1", new "x1",
                // confirm "x1" gives the old-equals-new message before the format check is
                // reached.
                if (TextUtils.isEmpty(strOldPassword)) {
                    errorMsg = getString(R.string.alert_old_password_can_not_empty);
                } else if (TextUtils.isEmpty(strNewPassword)) {
                    errorMsg = getString(R.string.alert_new_password_can_not_empty);
                } else if (TextUtils.isEmpty(strConfirmPassword)) {
                    errorMsg = getString(R.string.alert_confirm_password_can_not_empty);
                } else if (!strNewPassword.equals(strConfirmPassword)) {
                    errorMsg = getString(R.string.alert_new_passwords_do_not_match);
                } else if (strOldPassword.equals(strNewPassword)) {
                    errorMsg = getString(R.string.alert_old_new_password_same);
                } else if (!PatternMatchUtils.checkLoginPassword(strNewPassword)) {
                    errorMsg = getString(R.string.alert_password_format_wrong);
                } else {
                    errorMsg = null;
                    enable = true;
                }
                // Every edit clears any shown error; the new message is only displayed when submit
                // is pressed and checkData runs.
                hideError();
                submitItem.setEnable(enable);
            }
        };
        oldPasswordItem.getValue().observe(this, observer);
        newPasswordItem.getValue().observe(this, observer);
        confirmPasswordItem.getValue().observe(this, observer);
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        // Returns true only for the submit button; every other item returns false.
        if (item.getId() == LIST_ITEM_SUBMIT) {
            clickSubmit();
            return true;
        }
        return false;
    }

    public void clickSubmit() {
        // The field observer has already done the validation; this step only acts on its stored
        // result.
        if (!checkData()) {
            return;
        }
        // The values are read fresh from the list items' LiveData, so they match the last edit the
        // observer validated.
        String oldPassword = (String) mAdapter.getItemById(LIST_ITEM_PASSWORD_OLD).getValue().getValue();
        String newPassword = (String) mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW).getValue().getValue();
        mViewModel.changeLoginPassword(oldPassword, newPassword);
    }

    /**
     * Returns true and clears the error slot when errorMsg is null; otherwise it shows the stored
     * message and returns false.
     */
    private boolean checkData() {
        if (errorMsg == null) {
            hideError();
            return true;
        }
        showError(errorMsg);
        return false;

    }

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
        observeEditText();
    }

    @Override
    protected void observeLiveData() {
        // Tracks the password-change request. Processing shows a spinner and Failed shows an
        // error. Success hides the spinner and starts a re-login, whose state arrives on the
        // second stream below.
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (state == Callback.CallbackState.Failed) {
                    int errorCode = mViewModel.getLastFaliedCode();
                    // Failure code 203 shows the camera_state_passwordWrong string; any other code
                    // shows the view model's last failure message.
                    if (errorCode == 203) {
                        showError(getString(R.string.camera_state_passwordWrong));
                    } else {
                        showError(mViewModel.getLastFailedMsg());
                    }
                    activityHelper.dismissLoadingProgress();
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    mViewModel.reLogin();
                }
            }
        });
        // The screen finishes, with a success toast, only after the re-login succeeds. A failed
        // re-login just hides the spinner and leaves the screen open.
        mViewModel.getLoginProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.tip_login_loading));
                } else if (state == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(ChangeUserPasswordActivity.this,getString(R.string.success));
                    finish();
                }
            }
        });
    }
}
