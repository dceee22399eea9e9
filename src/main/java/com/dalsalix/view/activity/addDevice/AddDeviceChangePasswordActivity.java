/*
 * Lets the user set a new password for the device being added, using two password fields, a hint,
 * an error row and a submit button. Once the adapter is bound, one observer re-validates both
 * fields on each edit, caches the first failing message in errorMsg and enables submit only when
 * all checks pass. Submit shows the cached message or asks the view model to change the device
 * password. The view model's process state then drives the loading spinner and, on success, saves
 * the password and returns to the root page.
 */
package com.dalsalix.view.activity.addDevice;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.regex.PatternMatchUtils;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceChangePasswordViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceChangePasswordActivity extends BaseAddDeviceBindActivity<AddDeviceChangePasswordViewModel> {

    /**
     * Ids used to find the fields, error row and button through mAdapter.getItemById; they must
     * match the ids set in buildItemList.
     */
    public static final int LIST_ITEM_PASSWORD_NEW = 3;
    public static final int LIST_ITEM_PASSWORD_CONFIRM = 4;
    public static final int LIST_ITEM_ERROR = 5;
    public static final int LIST_ITEM_SUBMIT = 6;
    /**
     * Last validation result: null means both fields are valid, otherwise the message shown when
     * submit is tapped.
     */
    private String errorMsg;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> result = new ArrayList<>();
        ListItem itemNewPassword = ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_newpassword)
                .setId(LIST_ITEM_PASSWORD_NEW);
        itemNewPassword.setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30));
        result.add(itemNewPassword);
        result.add(ListItemFactory.createSeperation(5));

        ListItem itemConfirmPassword = ListItemFactory.createPasswordFieldItem()
                .setPlaceHolderSource(R.string.hint_camera_confirmpassword)
                .setId(LIST_ITEM_PASSWORD_CONFIRM)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30));
        result.add(itemConfirmPassword);
        result.add(ListItemFactory.createSeperation(5));

        result.add(
                ListItemFactory.createListItem(ListItemType.TextView)
                        .setTitleTextSource(R.string.tips_modify_camera_pwd)
                        .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30))
        );

        result.add(ListItemFactory.createSeperation(15));

        result.add(ListItemFactory.createListItem(ListItemType.Error)
                .setId(LIST_ITEM_ERROR));

        result.add(ListItemFactory.createSeperation(50));

        result.add(
                ListItemFactory.createListItem(ListItemType.Button)
                        .setId(LIST_ITEM_SUBMIT)
                        .setTitleTextSource(R.string.submit)
                        .setListener(this)
        );

        return result;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_set_password;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Processing shows the loading spinner; Failed and Timeout only hide it, leaving the user
        // on the page to retry; Success also saves the new password and leaves the whole flow via
        // back2Root. Other states are ignored.
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (state == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();;
                } else if (state == Callback.CallbackState.Timeout) {
                    activityHelper.dismissLoadingProgress();;
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();;
                    mViewModel.saveNewPassword();
                    activityHelper.back2Root();
                }
            }
        });
    }

    private void observeEditText() {
        // Preset so a submit before any field changes reports the empty new password.
        errorMsg = getString(R.string.alert_new_password_can_not_empty);
        ListItem submitItem = mAdapter.getItemById(LIST_ITEM_SUBMIT);
        final ListItem newPasswordItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        final ListItem confirmPasswordItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_CONFIRM);
        mAdapter.getItemById(LIST_ITEM_ERROR);

        Observer onTextChanged = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Reads both fields on each change, whichever one fired, so the checks always
                // compare current values.
                String newPassword = (String) newPasswordItem.getValue().getValue();
                String confirmPassword = (String) confirmPasswordItem.getValue().getValue();
                Boolean isPass = false;

                // Checks run in order and the first failure wins: new "abc" with an empty confirm
                // gives the confirm-empty message even though the two differ; the format rule is
                // checked only once both match.
                if (TextUtils.isEmpty(newPassword)) {
                    errorMsg = getString(R.string.alert_new_password_can_not_empty);
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    errorMsg = getString(R.string.alert_confirm_password_can_not_empty);
                } else if (!newPassword.equals(confirmPassword)) {
                    errorMsg = getString(R.string.alert_new_passwords_do_not_match);
                } else if (!PatternMatchUtils.isUserPwdLegal(newPassword)) {
                    errorMsg = getString(R.string.alert_password_format_wrong);
                } else {
                    errorMsg = null;
                    isPass = true;
                }
                // The error row is hidden while typing; the message only appears through checkData
                // when submit is tapped.
                hideError();
                submitItem.setEnable(isPass);
            }
        };

        // The same observer watches both fields, so editing either one re-runs the checks.
        newPasswordItem.getValue().observe(this, onTextChanged);
        confirmPasswordItem.getValue().observe(this, onTextChanged);
    }


    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // Only submit is handled here; other clicks return false so they are not consumed.
        if (listItem.getId() == LIST_ITEM_SUBMIT) {
            clickSubmit();
            return true;
        }
        return false;
    }

    public void clickSubmit() {
        if (!checkData()) {
            return;
        }

        ListItem newPasswordItem = mAdapter.getItemById(LIST_ITEM_PASSWORD_NEW);
        // The outcome arrives through the process state observed in observeLiveData, not as a
        // return value.
        mViewModel.changeDevicePassword((String) newPasswordItem.getValue().getValue());
    }

    private boolean checkData() {
        boolean isPass = true;
        // Uses the message cached by the text observer rather than re-checking the fields.
        if (errorMsg == null) {
            // 验证通过
            hideError();
        } else {
            // 有错误，显示错误消息
            showError(errorMsg);
            isPass = false;
        }
        return isPass;
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
        // Runs here because getItemById needs the bound adapter to find the field items.
        observeEditText();
    }

    @Override
    protected void initViewModel(AddDeviceChangePasswordViewModel viewModel) {
        super.initViewModel(viewModel);
        // Calls getDevice() without a null check, so a device must be set when the view model is
        // initialised.
        viewModel.setUid(getDevice().getUid());
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDevice() != null) {
            // Lets the view model receive the device's IOTC events while the page is active;
            // onDestroy removes it again.
            getDevice().getIotcListenerRegister().registerListener(mViewModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getDevice() != null) {
            getDevice().getIotcListenerRegister().unregisterListener(mViewModel);
        }
    }
}
