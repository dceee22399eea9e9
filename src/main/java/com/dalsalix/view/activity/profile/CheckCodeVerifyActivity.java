/*
 * Drives an email check-code step whose behaviour is chosen by an integer type read from the
 * intent, defaulting to 1. The type selects the screen title, the tip shown with the email, and
 * the activity opened after a correct code. Failure codes are mapped to local message resources,
 * falling back to the view model's message. When data loading starts, the resend item's click is
 * triggered in code. Each entered code is sent to verify. On success, the email, code, valid key
 * and type are written into this activity's intent before activityHelper.go2Activity opens the
 * next screen.
 */
package com.dalsalix.view.activity.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.cloud.ResetAccountKeyActivity;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.CheckCodeListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.listItem.ReSendCheckCodeListItem;
import com.dalsalix.viewmodel.activity.profile.CheckCodeVerifyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckCodeVerifyActivity extends BaseListBindActivity<CheckCodeVerifyViewModel> {
    /**
     * Set in collectIntentData; initViewModel, buildItemList and getTitleSource all read them
     * afterwards.
     */
    private String email;
    private int type;
    /**
     * Lookup tables keyed by type or failure code, each built on first access by the synchronized
     * getters below.
     */
    private HashMap<Integer, Integer> tipsDic;
    private HashMap<Integer, Integer> errorMsgDic;
    private HashMap<Integer, Integer> titleDic;
    private HashMap<Integer, Class> nextActivityDic;

    /**
     * Only keys 1 to 3 exist. For any other type, get returns null, and unboxing it for getString
     * in buildItemList throws, so type must be 1, 2 or 3.
     */
    public synchronized HashMap<Integer, Integer> getTipsDic() {
        if (tipsDic == null) {
            tipsDic = new HashMap<>(6);
            tipsDic.put(1, R.string.tips_reset_key_send_eamil);
            tipsDic.put(2, R.string.tips_reset_key_send_eamil);
            tipsDic.put(3, R.string.tips_reset_key_send_eamil);
        }
        return tipsDic;
    }

    /**
     * Maps failure codes to message resources, and 600 and 601 share one message. Codes not listed
     * fall back to the view model's own failure message in both observers.
     */
    public synchronized HashMap<Integer, Integer> getErrorMsgDic() {
        if (errorMsgDic == null) {
            errorMsgDic = new HashMap<>(6);
            errorMsgDic.put(400, R.string.tip_email_account_format_err);
            errorMsgDic.put(207, R.string.tips_email_too_ofen);
            errorMsgDic.put(202, R.string.tip_email_account_registed_now_login);
            errorMsgDic.put(600, R.string.tip_invalid_code);
            errorMsgDic.put(601, R.string.tip_invalid_code);
        }
        return errorMsgDic;
    }

    public synchronized HashMap<Integer, Integer> getTitleDic() {
        if (titleDic == null) {
            titleDic = new HashMap<>(6);
            titleDic.put(1, R.string.title_validation_code);
            titleDic.put(2, R.string.title_validation_code);
            titleDic.put(3, R.string.title_validation_code);
        }
        return titleDic;
    }

    /**
     * Types 1, 2 and 3 open SignUpSetPasswordActivity, ForgetPasswordSetPasswordActivity and
     * ResetAccountKeyActivity respectively.
     */
    public synchronized HashMap<Integer, Class> getNextActivityDic() {
        if (nextActivityDic == null) {
            nextActivityDic = new HashMap<>(6);
            nextActivityDic = new HashMap<>(6);
            nextActivityDic.put(1, SignUpSetPasswordActivity.class);
            nextActivityDic.put(2, ForgetPasswordSetPasswordActivity.class);
            nextActivityDic.put(3, ResetAccountKeyActivity.class);
        }
        return nextActivityDic;
    }

    private Class getNextActivity(){
        return getNextActivityDic().get(type);
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // A missing type extra defaults to 1.
        type = getIntent().getIntExtra("CHECK_CODE_TYPE", 1);
        email = getIntent().getStringExtra("CHECK_CODE_EMAIL");
    }

    @Override
    protected void initViewModel(CheckCodeVerifyViewModel model) {
        // Passes the type and the email, as the key, to the view model before any resend or verify
        // call can be made.
        super.initViewModel(model);
        model.setType(type);
        model.setKey(email);
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list = new ArrayList<>();

        list.add(ListItemFactory.createListItem(ListItemType.TextView)
                .setValue(String.format(getString(getTipsDic().get(type)), email)));

        list.add(ListItemFactory.createSeperation(15, R.color.transparent, 15, 15));

        list.add(ListItemFactory.createCheckCodeListItem());

        list.add(ListItemFactory.createSeperation(15, R.color.transparent, 15, 15));

        list.add(ListItemFactory.createListItem(ListItemType.Error));

        list.add(ListItemFactory.createSeperation(15, R.color.transparent, 15, 15));

        // A resend item with a 60-second wait; its clicks come back through onClickListItem
        // because of setListener(this).
        list.add(ListItemFactory.createResendCheckCodeListItem()
                .setMaxWaitSeconds(60)
                .setEnable(true)
                .setListener(this));

        return list;
    }

    @Override
    protected void getData() {
        // Triggers the resend item's click handler in code, passing no view, when data loading
        // starts.
        getResendItem().doClick(null);
    }

    @Override
    public int getTitleSource() {
        return getTitleDic().get(type);
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Every new value of the check-code item is passed straight to verify.
        getCheckCodeItem().getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((CheckCodeVerifyViewModel) mViewModel).verify(s);
            }
        });
        mViewModel.getResendStateLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                }else if(state== Callback.CallbackState.Failed){
                    activityHelper.dismissLoadingProgress();
                    int errorCode=mViewModel.getLastFaliedCode();
                    // Known codes show their mapped local string; any other code shows the view
                    // model's last failure message.
                    if (getErrorMsgDic().containsKey(errorCode)) {
                        int id = getErrorMsgDic().get(errorCode);
                        showError(getString(id));
                    } else {
                        showError(mViewModel.getLastFailedMsg());
                    }
                }else if(state== Callback.CallbackState.Success){
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
        mViewModel.getVerifyStateLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    getCheckCodeItem().setStyle(true);

                    // Stores the results as extras on this activity's own intent, reusing the
                    // email and type keys read in collectIntentData and adding the code and valid
                    // key.
                    getIntent().putExtra("CHECK_CODE_EMAIL", email);
                    getIntent().putExtra("CHECK_CODE_CODE", mViewModel.getCode());
                    getIntent().putExtra("CHECK_CODE_VALIDKEY", mViewModel.getValidKey());
                    getIntent().putExtra("CHECK_CODE_TYPE",type);
                    activityHelper.go2Activity(getNextActivity());

                } else if (state == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                    getCheckCodeItem().setStyle(false);
                    int errorCode = mViewModel.getLastFaliedCode();
                    if (getErrorMsgDic().containsKey(errorCode)) {
                        int id = getErrorMsgDic().get(errorCode);
                        showError(getString(id));
                    } else {
                        showError(mViewModel.getLastFailedMsg());
                    }
                }
            }
        });
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (item.getListItemType() == ListItemType.ReSendCheckCode) {
            mViewModel.resend();
        }
        // Consumes every click, but only the resend item starts a new request.
        return true;
    }

    @Override
    protected void onPause() {
        // Pausing and resuming the resend countdown ties its timer to whether the screen is in the
        // foreground.
        super.onPause();
        getResendItem().pauseTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getResendItem().resumeTimer();
    }

    /**
     * Each lookup finds the item of that type and casts it to the concrete class that
     * ListItemFactory created for it in buildItemList.
     */
    private ReSendCheckCodeListItem getResendItem() {
        return (ReSendCheckCodeListItem) mAdapter.getItemByType(ListItemType.ReSendCheckCode);
    }

    private CheckCodeListItem getCheckCodeItem() {
        return (CheckCodeListItem) mAdapter.getItemByType(ListItemType.CheckCode);
    }


}
