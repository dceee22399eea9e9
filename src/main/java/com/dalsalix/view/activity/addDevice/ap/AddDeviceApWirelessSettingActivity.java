/*
 * Guides the user to join the camera's own access point and spots when the phone has done so.
 * While the screen is resumed it listens for network changes, and it also checks whenever the
 * window regains focus. When the current SSID has the AP form, it extracts the camera UID. It
 * warns if an existing device already has that UID; otherwise it stores the UID in the shared
 * connecting view model and opens the connecting screen for a result. The list items shown on the
 * page are dispatched by their type in onClickListItem.
 */
package com.dalsalix.view.activity.addDevice.ap;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.dalsalix.commonlib.R;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.network.ConnectionState;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessResetNoteActivity;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceApWirelessSettingViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceApWirelessSettingActivity extends BaseAddDeviceBindActivity<AddDeviceApWirelessSettingViewModel> implements ConnectionState.INetworkChangeCallback {

    /**
     * Request codes 256 and 257. Only REQUEST_CODE_CONNECTING is acted on in onActivityResult.
     */
    public final static int REQUEST_CODE_RESET = 256;
    public final static int REQUEST_CODE_CONNECTING = REQUEST_CODE_RESET + 1;

    @Override
    protected void getData() {

    }

    /**
     * Set when the connecting screen returns, so the focus regain that follows does not
     * immediately reopen it. Cleared on the next pause.
     */
    private boolean backFromConnecting = false;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();
        // The subtitle is formatted with the AP name pattern and the app name. The same pattern is
        // shown in the APSwitch row.
        itemList.add(ListItemFactory.createSubTitleItem()
                .setTitleDesc(String.format(getString(R.string.tips_switch_connect_ap), getAPPre(), AppUtils.getAppName()))
                .setTitleTextSource(R.string.tip_connect_ap));
        itemList.add(ListItemFactory.createSeperation(10));
        itemList.add(ListItemFactory.createListItem(ListItemType.APSwitch)
                .setValue(getAPPre()).setListener(this));
        itemList.add(ListItemFactory.createSeperation(30));
        itemList.add(ListItemFactory.createListItem(ListItemType.Button)
                .setEnable(true)
                .setTitleTextSource(R.string.ap_connect)
                .setListener(this)
                .setBackgroundSource(R.drawable.selector_btn_2));
        itemList.add(ListItemFactory.createListItem(ListItemType.SimpleButton)
                .setEnable(true)
                .setTitleTextSource(R.string.tips_default_ap_connect)
                .setListener(this));
        return itemList;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_ap_connect;
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        // The base class gets first refusal. Each item type below is then routed to one action and
        // marked as handled.
        if(super.onClickListItem(view, item)){
            return true;
        }
        if (item.getListItemType() == ListItemType.APSwitch) {
            onClickCopy(view);
            return true;
        }
        else if (item.getListItemType() == ListItemType.Button) {
            go2ChangeWifi();
            return true;
        }
        else if(item.getListItemType() == ListItemType.SimpleButton){
            clickReset(view);
            return true;
        }
        return false;
    }

    public void onClickCopy(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String txtUID = "01234567";
        // Puts a fixed string on the clipboard and confirms with a long toast.
        clipboard.setText(txtUID);
        Toast.makeText(AddDeviceApWirelessSettingActivity.this, getString(R.string.title_add_camera_succ), Toast.LENGTH_LONG).show();
    }

    public void clickReset(View view) {
        String showTip = getString(R.string.tip_add_camera_ap_reset_detail);
        // As in the SSID dialog, the '%' position is found before formatting, so the span colours
        // exactly the inserted AP pattern, whose length sets the span's end.
        int startIndex = showTip.indexOf('%');
        String apPre = getAPPre();
        showTip = String.format(showTip, apPre);
        SpannableString ss = new SpannableString(showTip);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), startIndex,
                startIndex + apPre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityHelper.showYesNoDialogVertical(ss, null,
                getString(R.string.btn_how_reset),
                getString(R.string.gotit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button opens the reset note screen; the other button
                        // just closes the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            activityHelper.go2ActivityForResult(AddDeviceWirelessResetNoteActivity.class, REQUEST_CODE_RESET);
                        }
                    }
                });
    }

    private void go2ChangeWifi() {
        Intent settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(settingsIntent);
    }

    private void go2ConnectingPage() {
        activityHelper.go2ActivityForResult(AddDeviceConnectingActivity.class, REQUEST_CODE_CONNECTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONNECTING) {
            backFromConnecting = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration follows the resumed state, so network changes trigger checkWifiResult only
        // while this screen is in front.
        ConnectionState.getInstance().registerIOSessionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ConnectionState.getInstance().unregisterIOSessionListener(this);
        backFromConnecting = false;
    }

    @Override
    public void receiveNetworkType(int type) {
        // Unlike the focus path, this does not look at backFromConnecting.
        checkWifiResult();
    }

    private void checkWifiResult() {
        String wifiSsid = ConnectionState.getInstance().getSsid();
        String uid = getUidFromAp(wifiSsid);
        // A null UID means the phone is not on a camera AP, and nothing happens.
        if (uid != null) {
            boolean hasDevice = false;
            for (Device device : DeviceManager.getAllDevice()) {
                // Both sides compare their first 20 characters, ignoring case. A UID shorter than 20
                // is compared whole.
                String saveSsid = uid.substring(0, Math.min(20, uid.length()));
                // Example: UID "ABCDEFGHIJKLMNOPQRST" matches a saved device
                // "abcdefghijklmnopqrstXYZ", because only each side's first 20 characters are
                // compared.
                if (saveSsid.equalsIgnoreCase(device.getUid().substring(0, Math.min(20, device.getUid().length())))) {
                    hasDevice = true;
                    break;
                }
            }
            if (hasDevice) {
                Toast.makeText(AddDeviceApWirelessSettingActivity.this, getString(R.string.alert_camera_exist),
                        Toast.LENGTH_SHORT).show();
            }
            else {
                getCameraConnectingSharedViewModel().setDevice(uid);
                go2ConnectingPage();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !backFromConnecting)
            // re-check the current Wi-Fi when the screen regains focus
            checkWifiResult();
    }

    public String getUidFromAp(String wifiSsid) {
        // The "IPCAM-" prefix is 6 characters, so an accepted SSID of 26 characters yields a
        // 20-character UID. Any other length or prefix returns null.
        if (wifiSsid.length() == 26 && wifiSsid.startsWith("IPCAM-")) {
            return wifiSsid.substring(6);
        }
        return null;
    }

    private String getAPPre() {
        // Used only for display text; matching relies on the prefix check in getUidFromAp.
        return "IPCAM-XXXXXXXX";
    }

}
