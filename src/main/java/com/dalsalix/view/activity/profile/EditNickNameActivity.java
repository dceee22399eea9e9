/*
 * Lets the user edit their first name in one text field pre-filled from the cached login info. A
 * confirm button's enabled state is tied to that field's value. Tapping the button shows a prompt
 * while it is disabled, or sends the field value to the view model. The request state then drives
 * a spinner: success shows a toast and closes the screen, and failure shows the view model's
 * message.
 */
package com.dalsalix.view.activity.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.profile.EditNickNameViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditNickNameActivity extends BaseListBindActivity<EditNickNameViewModel> {
    private static final int EDITNAME_TEXT = 1;

    @Override
    protected void getData() {
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list = new ArrayList<>();
        // Pre-fills the field with the cached first name, so login info must be in the cache when
        // this screen is built.
        String firstName = CacheManager.getLoginInfo().getFirstName();
        // Limited to 50 characters; the id lets onClickListItem read the value back through
        // mAdapter.
        list.add(ListItemFactory.createNormalFieldRightItem()
                .setPlaceHolderSource(R.string.tip_reg_nickname)
                .setMaxLength(50)
                .setValue(firstName)
                .setId(EDITNAME_TEXT));

        list.add(ListItemFactory.createSeperation(15));

        list.add(ListItemFactory.createListItem(ListItemType.Error));

        list.add(ListItemFactory.createSeperation(60));

        // addEnableSource ties the button's enabled state to the name field's value. list.get(0)
        // is that field because it is the first item added.
        list.add(ListItemFactory.createListItem(ListItemType.Button)
                .setTitleTextSource(R.string.confirm)
                .addEnableSource(list.get(0).getValue())
                .setListener(this));

        return list;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_edit_name;
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        // Only the button has a listener, so item is the button. A disabled button's click still
        // arrives here and shows a prompt instead of submitting.
        if (!(Boolean) item.getEnable().getValue()) {
            showError(getString(R.string.tips_enter_nick_name));
        } else {
            String strEditName = (String) mAdapter.getItemById(EDITNAME_TEXT).getValue().getValue();
            mViewModel.ChangeNickName(strEditName);
        }
        // Returns false whether or not a request was sent.
        return false;
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(EditNickNameActivity.this, getString(R.string.success));
                    finish();
                } else if (state == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                    showError(mViewModel.getLastFailedMsg());
                }
            }
        });
    }
}
