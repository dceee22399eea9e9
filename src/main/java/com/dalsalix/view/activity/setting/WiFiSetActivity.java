/*
 * Asks for the password of the chosen network and tells the device to switch to it. The SSID,
 * encryption type and mode are read from intent extras in collectIntentData and then handed to the
 * view model in initViewModel. An encType of 1 builds no password row; otherwise the switch button
 * is linked to the password value and an empty password shows an error instead of sending. The
 * view model's process state drives a progress dialog. Success asks the device to re-read its
 * Wi-Fi info and closes the screen, while failure or timeout shows a dialog or toast.
 */
package com.dalsalix.view.activity.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.WiFiSetViewModel;

import java.util.ArrayList;
import java.util.List;

public class WiFiSetActivity extends BaseDeviceBindActivity<WiFiSetViewModel> {
    private String ssid;
    private byte encType;
    private byte mode;

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        ssid = getIntent().getStringExtra("ssid");
        // Missing extras fall back to 0 for both encType and mode.
        encType = getIntent().getByteExtra("encType", (byte) 0);
        mode = getIntent().getByteExtra("mode", (byte) 0);
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> result = new ArrayList<>();
        result.add(ListItemFactory.createSeperation(10));
        result.add(ListItemFactory.createNormalFieldLeftItem().setPlaceHolderSource(R.string.hint_wifi_name)
                .setTitleIconSource(R.drawable.add_wifi)
                .setEnable(false)
                .setValue(ssid));
        result.add(ListItemFactory.createSeperation(15));
        ListItem passwordItem = null;
        // Only an encType other than 1 gets the password row.
        if (encType != 1) {
            result.add(ListItemFactory.createSeperation(10));

            passwordItem = ListItemFactory.createPasswordFieldItem().setPlaceHolderSource(R.string.hint_wifi_password)
                    .setTitleIconSource(R.drawable.add_password)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeft(25).setPaddingRight(25));
            result.add(passwordItem);
        }

        result.add(ListItemFactory.createListItem(ListItemType.Error).setLayoutParameters(new LayoutParameters().setPaddingLeftRight(25)));

        result.add(ListItemFactory.createSeperation(50));
        // The button is linked to the password value only when that row exists.
        if (passwordItem != null) {
            result.add(ListItemFactory.createListItem(ListItemType.Button)
                    .setTitleTextSource(R.string.title_switch)
                    .setListener(this)
                    .addEnableSource(passwordItem.getValue()));
        } else {
            result.add(ListItemFactory.createListItem(ListItemType.Button)
                    .setTitleTextSource(R.string.title_switch)
                    .setListener(this));
        }
        return result;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_switch_wifi;
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else {
                    activityHelper.dismissLoadingProgress();

                    // Asks the device to re-read its Wi-Fi info before leaving, with a null
                    // callback.
                    if (state == Callback.CallbackState.Success) {
                        ToastUtil.showToast(WiFiSetActivity.this, "success");
                        getP2PDevice().getDeviceAction().getWiFiInfo(null);
                        finish();
                    } else if (state == Callback.CallbackState.Failed) {
                        // Any other failure code gets the generic connection-failed dialog. In
                        // both cases the screen stays open for a retry.
                        if (mViewModel.getLastFaliedCode() == 2) { //wrong password
                            activityHelper.showYesNoDialog(getString(R.string.title_incorrect_wifi_pwd), false, null);
                        } else {
                            activityHelper.showYesNoDialog(getString(R.string.alert_wifi_connect_fail), false, null);
                        }
                    } else if (state == Callback.CallbackState.Timeout) {
                        ToastUtil.showToast(WiFiSetActivity.this, getString(R.string.toast_connect_timeout));
                    }
                }
            }
        });
    }

    @Override
    protected void initViewModel(WiFiSetViewModel viewModel) {
        super.initViewModel(viewModel);
        viewModel.setSsid(ssid);
        viewModel.setEncType(encType);
        viewModel.setMode(mode);
    }

    /**
     * Left empty because everything this screen needs comes from the intent extras.
     */
    @Override
    protected void getData() {

    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (super.onClickListItem(view, item)) {
            return true;
        }
        if (item.getListItemType() == ListItemType.Button) {
            setWifi();
        }
        // Returns false for every click not consumed by the base class, including the button that
        // sent the request.
        return false;
    }

    private void setWifi() {
        // With no password row, as for encType 1, the empty string is sent as the password.
        ListItem pwd = mAdapter.getItemByType(ListItemType.FieldPassword);
        String password = "";
        if (pwd != null) {
            password = (String) pwd.getValue().getValue();
            if (TextUtils.isEmpty(password)) {
                showError(getString(R.string.alert_input_wifi_password));
                return;
            }
        }
        // Clears any earlier error before the request is sent.
        hideError();
        mViewModel.setWifi(password);
    }
}
