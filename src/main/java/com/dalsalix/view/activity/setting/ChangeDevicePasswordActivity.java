/*
 * Changes the device's P2P password through a form with old, new and confirm password fields, a
 * tip, an error row and a submit button. When the current password is "admin", the old field is
 * hidden and pre-filled with it. Once the adapter is bound, one observer re-checks all three
 * fields on every edit. It stores the first failing rule's message in errorMsg and enables submit
 * only when every rule passes. On submit, that stored message is either shown or the new password
 * is sent to changeDevicePassword, and the screen closes on Success.
 */
package com.dalsalix.view.activity.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.regex.PatternMatchUtils;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.ChangeDevicePasswordViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChangeDevicePasswordActivity extends BaseDeviceBindActivity<ChangeDevicePasswordViewModel> implements ListItem.OnClickListener {

    /**
     * Ids that mAdapter.getItemById uses to find rows after the list is bound.
     */
    public static final int LIST_ITEM_NAVIGATION = 1;
    public static final int LIST_ITEM_PASSWORD_OLD = 2;
    public static final int LIST_ITEM_PASSWORD_NEW = 3;
    public static final int LIST_ITEM_PASSWORD_CONFIRM = 4;
    public static final int LIST_ITEM_ERROR = 5;
    public static final int LIST_ITEM_SUBMIT = 6;

    /**
     * A null value means every validation rule passed; otherwise it holds the message that
     * checkData shows on submit.
     */
    private String errorMsg;

    @Override
    public void initView() {
        super.initView();
        errorMsg = getString(R.string.alert_all_field_can_not_empty);
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> data = new ArrayList<>();
        // True when the password is anything but "admin". In the "admin" case the old field is
        // hidden but given the current password, so the later old-password comparison passes
        // without input. For example, device password "admin" yields a hidden field holding
        // "admin".
        boolean flag = !mViewModel.getDevice().getP2PDevice().getPassword().equals("admin");
        if (flag) {
            data.add(ListItemFactory.createPasswordFieldItem()
                    .setPlaceHolderSource(R.string.hint_camera_oldpassword)
                    .setId(LIST_ITEM_PASSWORD_OLD)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
                    .setVisible(flag));
            // The spacer after the old field is added only when that field is visible.
            data.add(ListItemFactory.createSeperation(5));
        } else {
            data.add(ListItemFactory.createPasswordFieldItem()
                    .setPlaceHolderSource(R.string.hint_camera_oldpassword)
                    .setId(LIST_ITEM_PASSWORD_OLD)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
                    .setVisible(false)
                    .setValue(mViewModel.getDevice().getP2PDevice().getPassword()));
        }

        data.add(ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_newpassword)
                .setId(LIST_ITEM_PASSWORD_NEW)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));

        data.add(ListItemFactory.createSeperation(5));
        data.add(ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_confirmpassword)
                .setId(LIST_ITEM_PASSWORD_CONFIRM)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));

        data.add(ListItemFactory.createSeperation(5));
        data.add(ListItemFactory.createListItem(ListItemType.TextView)
                .setTitleTextSource(R.string.tips_modify_camera_pwd)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        data.add(ListItemFactory.createSeperation(15));
        data.add(ListItemFactory.createListItem(ListItemType.Error).setId(LIST_ITEM_ERROR));
        data.add(ListItemFactory.createSeperation(50));
        data.add(ListItemFactory.createListItem(ListItemType.Button)
                .setId(LIST_ITEM_SUBMIT)
                .setTitleTextSource(R.string.submit)
                .setListener(this));
        return data;
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
        // Validation is wired here because it looks items up in mAdapter, which only holds them
        // once the adapter is bound.
        observeEditText();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // Failed only removes the spinner and keeps the screen open, so the user can edit
                // and submit again.
                if (callbackState == Callback.CallbackState.Processing)
                    activityHelper.showLoadingProgress();
                else if (callbackState == Callback.CallbackState.Failed)
                    activityHelper.dismissLoadingProgress();
                else if (callbackState == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    finish();
                }
            }
        });
    }


    private void observeEditText() {
        // Until the observer first runs, submit reports an empty old password.
        errorMsg = getString(R.string.alert_old_password_can_not_empty);
        ListItem submit = mAdapter.getItemById(LIST_ITEM_SUBMIT);
        ListItem old = mAdapter.getItemById(LIST_ITEM_PASSWORD_OLD);
        ListItem next = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        ListItem confirm = mAdapter.getItemById(LIST_ITEM_PASSWORD_CONFIRM);
        mAdapter.getItemById(LIST_ITEM_ERROR);
        Observer<String> obs = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // All three values are read on every call, whichever field changed, so one
                // observer serves all fields.
                String oldPwd = old.getValue().getValue(), newPwd = next.getValue().getValue(), confirmPwd = confirm.getValue().getValue();
                boolean check = false;
                String deviceP2PPwd = mViewModel.getDevice().getP2PDevice().getPassword();
                // The rules run in order and the first failure decides the message. For example, a
                // correct old password with new "abc1" and confirm "abc2" passes the empty checks
                // and stops at the mismatch.
                if (TextUtils.isEmpty(oldPwd)) {
                    errorMsg = getString(R.string.alert_old_password_can_not_empty);
                } else if (!deviceP2PPwd.equals(oldPwd)) {  // 旧密码与设备的密码不匹配
                    errorMsg = getString(R.string.tips_current_pwd_incorrect);
                } else if (TextUtils.isEmpty(newPwd)) {
                    errorMsg = getString(R.string.alert_new_password_can_not_empty);
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    errorMsg = getString(R.string.alert_confirm_password_can_not_empty);
                } else if (!newPwd.equals(confirmPwd)) {
                    errorMsg = getString(R.string.alert_new_passwords_do_not_match);
                } else if (oldPwd.equals(newPwd)) {
                    errorMsg = getString(R.string.alert_old_new_password_same);
                } else if (!PatternMatchUtils.isUserPwdLegal(newPwd)) {
                    errorMsg = getString(R.string.alert_password_format_wrong);
                } else {
                    errorMsg = null;
                    check = true;
                }
                // Any visible error is hidden on each edit; messages appear only when submit is
                // clicked, through checkData.
                hideError();
                // The button is enabled only when the final else branch was reached.
                submit.setEnable(check);
            }
        };
        old.getValue().observe(this, obs);
        next.getValue().observe(this, obs);
        confirm.getValue().observe(this, obs);
    }

    @Override
    public boolean onClickListItem(View v, ListItem item) {
        // Only the submit button is handled; clicks on other rows return false.
        if (item.getId() == LIST_ITEM_SUBMIT) {
            clickSubmit();
            return true;
        }
        return false;
    }

    public void clickSubmit() {
        // Does not re-validate; it relies on the errorMsg last computed by the field observer.
        if (!checkData()) return;
        ListItem next = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        // Sends the new-password field's text; closing the screen is left to the Success branch of
        // the process-state observer.
        mViewModel.changeDevicePassword(next.getValue().getValue());
    }

    private boolean checkData() {
        if (errorMsg == null) {
            hideError();
            return true;
        } else {
            showError(errorMsg);
            return false;
        }

    }

    @Override
    public int getTitleSource() {
        return R.string.title_set_password;
    }
}
