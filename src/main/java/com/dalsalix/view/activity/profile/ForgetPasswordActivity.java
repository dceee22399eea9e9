/*
 * Lets a user start a password reset by entering an email address. It builds a list with a
 * centered hint, an email field, an error slot and a confirm button whose enabled state follows
 * the email field. A click on the enabled button asks the view model whether the account exists.
 * The observed answer either shows an error or opens the check-code screen with the entered
 * address, while the process state shows and dismisses the loading dialog.
 */
package com.dalsalix.view.activity.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.regex.PatternMatchUtils;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.profile.ForgetPasswordViewModel;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseListBindActivity<ForgetPasswordViewModel> {

    /**
     * Id used to find the email field again in the adapter, both on click and when the account
     * check result arrives.
     */
    private static final int FORGET_PASSWORD_EMAIL = 1;

    @Override
    protected void getData() {

    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();

        items.add(ListItemFactory.createSubTitleItem().setTitleDescSource(R.string.tips_enter_username).setAlignmentCenter(true));
        items.add(ListItemFactory.createSeperation(30));
        items.add(ListItemFactory.createNormalFieldLeftItem().setPlaceHolderSource(R.string.title_email_address).setMaxLength(50).setId(FORGET_PASSWORD_EMAIL));
        items.add(ListItemFactory.createSeperation(15));
        items.add(ListItemFactory.createListItem(ListItemType.Error));
        items.add(ListItemFactory.createSeperation(60));
        // items.get(2) is the email field added above, so reordering the first items would tie the
        // button's enabled state to a different item's value.
        items.add(ListItemFactory.createListItem(ListItemType.Button).setTitleTextSource(R.string.confirm)
                .addEnableSource(items.get(2).getValue(),this).setListener(this));

        return items;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_forgot_pwd;
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.checking));
                } else if (callbackState == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                } else if (callbackState == Callback.CallbackState.Failed){
                    activityHelper.dismissLoadingProgress();
                    showError(mViewModel.getLastFailedMsg());
                }
            }
        });
        mViewModel.getAccountExistLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean exist) {
                // A missing account keeps the user here with an error; otherwise the address still
                // in the field goes on to the verification screen.
                if (!exist) {
                    showError(getString(R.string.tip_account_does_not_exit));
                } else {
                    String account = (String) mAdapter.getItemById(FORGET_PASSWORD_EMAIL).getValue().getValue();
                    activityHelper.go2VerifyCheckCode(account, 2);
                }
            }
        });
    }

    @Override
    public boolean onClickListItem(View v, ListItem item) {
        // The click is handled even when the button's enable value is false, so the handler
        // reports the missing address itself and skips the view model.
        if(!(boolean)item.getEnable().getValue()) {
            showError(getString(R.string.title_enter_email_address));
            return false;
        }
        hideError();
        String account = (String) mAdapter.getItemById(FORGET_PASSWORD_EMAIL).getValue().getValue();
        mViewModel.checkAccount(account);
        return false;
    }

    @Override
    public boolean checkListItemValue(String value, ListItem item) {
        return PatternMatchUtils.isEmail(value);
    }
}
