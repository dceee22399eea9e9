/*
 * Collects the Wi-Fi name and password for wireless camera setup and sends the user to the next
 * configuration screen. The SSID field is refilled from the current connection when the network
 * changes or the window regains focus, unless the user has typed a different name, which the
 * observer in observeLiveData tracks in mChangeWiFiManually. The next button is tied to the SSID
 * field, with checkListItemValue rejecting empty names and names isAp matches. On tap, go2Setting
 * stores the entered values in the shared view model, then either helps fill a usable SSID or,
 * after a 2.4 GHz check, routes by connect type to the connecting, AP or QR code screen.
 */
package com.dalsalix.view.activity.addDevice.wireless;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.commonlib.R;
import com.dalsalix.network.ConnectionState;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.SaveCameraActivity;
import com.dalsalix.view.activity.addDevice.ap.AddDeviceWirelessApConnectionNoteActivity;
import com.dalsalix.view.activity.addDevice.qrcode.AddDeviceQRCodeActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Add wireless devices
 */
public class AddDeviceWirelessActivity extends BaseAddDeviceBindActivity<AddDeviceWirelessViewModel> implements ConnectionState.INetworkChangeCallback {
    /**
     * True when the SSID field holds a non-empty name that differs from the connected one; while
     * it is set, network changes and focus gains leave the field alone.
     */
    private boolean mChangeWiFiManually = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for network change callbacks through receiveNetworkType; onDestroy removes
        // this registration.
        ConnectionState.getInstance().registerIOSessionListener(this);
        // Runs the Wi-Fi permission and connection check with no callback; the returned SSID is
        // not used here, and the field is filled by refreshSSid.
        activityHelper.getWifiPermissionCheck().checkWifiConnection(null);
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();
        items.add(ListItemFactory.createSubTitleItem().setTitleDescSource(R.string.tips_wireless_install1).setTitleTextSource(R.string.title_config_wifi));
        items.add(ListItemFactory.createSeperation(20));
        items.add(ListItemFactory.createListItem(ListItemType.TextView).setTitleTextSource(R.string.tips_wireless_install));
        items.add(ListItemFactory.createSeperation(10));
        // Pre-fills the name from the shared view model, so a previously entered SSID shows until
        // a refresh replaces it.
        ListItem wifiSsid = ListItemFactory.createNormalFieldLeftItem().setPlaceHolderSource(R.string.hint_wifi_name).setTitleIconSource(R.drawable.add_wifi).setValue(getCameraConnectingSharedViewModel().getWifiSsid());
        items.add(wifiSsid);
        items.add(ListItemFactory.createSeperation(10));
        ListItem pwd = ListItemFactory.createPasswordFieldItem().setPlaceHolderSource(R.string.hint_wifi_password).setTitleIconSource(R.drawable.add_password).setLayoutParameters(new LayoutParameters().setPaddingLeft(25).setPaddingRight(25));
        items.add(pwd);
        items.add(ListItemFactory.createSeperation(50));
        ListItem next = ListItemFactory.createListItem(ListItemType.Button);
        // The button's enabled state is bound to the SSID field's value, with this activity passed
        // as the checker whose checkListItemValue decides it.
        items.add(next.setTitleTextSource(R.string.next).setListener(this)
                .setBackgroundSource(R.drawable.selector_btn_2)
                .addEnableSource(wifiSsid.getValue(), this));
        return items;
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter mAdapter) {

    }


    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Compares each edit against the connected SSID, where a name isAp matches counts as no
        // connection. For example, typing HomeNet while connected to Office sets the flag, and
        // retyping Office or clearing the field resets it.
        mAdapter.getItemByType(ListItemType.FieldNormalLeft).getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String currSSid = getConnectedWifi();
                if (!TextUtils.isEmpty(s)) {
                    mChangeWiFiManually = !s.equals(currSSid);
                } else {
                    mChangeWiFiManually = false;
                }
            }
        });

    }

    @Override
    protected void getData() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getTitleSource() {
        return R.string.title_power_on;
    }

    @Override
    public boolean onClickListItem(View v, ListItem listItem) {
        if (super.onClickListItem(v, listItem))
            return true;
        if (listItem.getListItemType() == ListItemType.Button) {
            go2Setting(listItem);
        } else if (listItem.getListItemType() == ListItemType.SimpleButton) {
            go2SavePage();
        }
        // Always reports the click as handled, whichever item was tapped.
        return true;
    }

    private void go2Setting(ListItem listItem) {
        // Both values are read and stored in the shared view model before any check, so they are
        // kept even when the tap goes no further.
        String wifiSSid = (String) mAdapter.getItemByType(ListItemType.FieldNormalLeft).getValue().getValue();
        String wifiPwd = (String) mAdapter.getItemByType(ListItemType.FieldPassword).getValue().getValue();
        getCameraConnectingSharedViewModel().setWifiSsid(wifiSSid);
        getCameraConnectingSharedViewModel().setWifiPwd(wifiPwd);
        // A disabled button still gets here; this branch tries to help the user reach a usable
        // SSID and then returns without navigating.
        if (!listItem.getEnable().getValue()) {
            if (!TextUtils.isEmpty(wifiSSid)) {
                // A name isAp matches gets a dialog whose positive button opens the system Wi-Fi
                // settings; a non-empty name it does not match gets no action in this branch.
                if (isAp(wifiSSid)) {
                    activityHelper.showYesNoDialog(getString(R.string.alert_connect_to_wifi_first), getString(R.string.warning), getString(R.string.btn_config_wifi), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    });
                }
            } else {
                // With an empty name the permission check runs again. Once permission is granted,
                // the callback repeats this tap using the button item, and the SSID returned now
                // is written into the field, blanked if isAp matches it.
                String checkSsid = activityHelper.getWifiPermissionCheck().checkWifiConnection(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        go2Setting(mAdapter.getItemByType(ListItemType.Button));
                    }
                });
                if (isAp(checkSsid)) {
                    checkSsid = "";
                }
                mAdapter.getItemByType(ListItemType.FieldNormalLeft).setValue(checkSsid);
            }
            return;
        }
        // When ConnectionState reports that the current Wi-Fi is not 2.4 GHz, the positive button
        // continues anyway and the other button opens the Wi-Fi settings.
        if (!ConnectionState.getInstance().is24GWifi()) {
            activityHelper.showYesNoDialogVertical(getString(R.string.tips_wifi_onlysupport_24g), getString(R.string.warning), getString(R.string.btn_config_continue), getString(R.string.btn_config_switchwifi), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        go2NextPage();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
        } else {
            go2NextPage();
        }
    }

    private void go2SavePage() {
        // Marks the setup as wired before opening the save screen; go2NextPage clears this mark by
        // setting null.
        getCameraConnectingSharedViewModel().setNewAddCameraConfigType(new AddCameraConfigType("wired", AddCameraConfigType.ConfigType.WIRED));
        activityHelper.go2Activity(SaveCameraActivity.class);
    }

    private void go2ConnectingPage() {
        activityHelper.go2Activity(AddDeviceConnectingActivity.class);
    }

    private void go2ApPage() {
        activityHelper.go2Activity(AddDeviceWirelessApConnectionNoteActivity.class);
    }

    private void go2QRCodePage() {
        // The uid is put on this activity's own intent under camera_uid before navigating.
        getIntent().putExtra("camera_uid", getDevice().getUid());
        activityHelper.go2Activity(AddDeviceQRCodeActivity.class);
    }

    private void go2NextPage() {
        // Clears any wired mark left by go2SavePage; if no connect type matches, no screen opens.
        getCameraConnectingSharedViewModel().setNewAddCameraConfigType(null);
        if (getConnectType().isWirelessConfig()) {
            go2ConnectingPage();
        } else if (getConnectType().isAPConfig()) {
            go2ApPage();
        } else if (getConnectType().isQRCodeConfig()) {
            go2QRCodePage();
        }
    }


    @Override
    public void receiveNetworkType(int networkType) {
        // Refreshes only while the user has not typed a different name, so a typed SSID survives
        // network changes.
        if (!mChangeWiFiManually) {
            refreshSSid();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectionState.getInstance().unregisterIOSessionListener(this);
    }

    /**
     * Returns the connected SSID, or an empty string when isAp matches it.
     */
    private String getConnectedWifi() {
        String checkSsid = ConnectionState.getInstance().getSsid();
        if (isAp(checkSsid)) {
            checkSsid = "";
        }
        return checkSsid;
    }

    private void refreshSSid() {
        // Returns early when no adapter is set yet, since the field lives in it.
        if (mAdapter == null) return;
        String checkSsid = getConnectedWifi();
        // A real connection dismisses any open alert, such as the Wi-Fi dialogs from go2Setting,
        // while an empty or isAp name still clears the field below.
        if (!TextUtils.isEmpty(checkSsid)) {
            activityHelper.dismissAlertDialog();
        }
        mAdapter.getItemByType(ListItemType.FieldNormalLeft).setValue(checkSsid);
    }

    @Override
    public boolean checkListItemValue(String key, ListItem listItem) {
        // Ignores both arguments and always validates the current SSID field.
        String ssid = (String) mAdapter.getItemByType(ListItemType.FieldNormalLeft).getValue().getValue();
        return checkSsid(ssid);
    }

    private boolean checkSsid(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }
        return !isAp(ssid);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshing on focus gain picks up a network chosen in the system Wi-Fi settings that
        // this screen's dialogs open.
        if (hasFocus && !mChangeWiFiManually) {
            refreshSSid();
        }
    }

    public boolean isAp(String ssid) {
        if (ssid == null) return false;
        int size = ssid.length();
        // Strips one pair of surrounding double quotes, and only when something lies between them;
        // a bare pair of quotes is left as it is.
        if (ssid.startsWith("\"") && ssid.endsWith("\"") && size > 2) {
            ssid = ssid.substring(1, size - 1);
        }

        // Example: a quoted IPC-123456 is 12 characters, becomes IPC-123456 with length 10 after
        // stripping, and matches here.
        if ((ssid.startsWith("IPC-") || ssid.startsWith("IPC_")) && (ssid.length() == 16 || ssid.length() == 10 || ssid.length() == 24)) {
            return true;
        }

        // The IPCAM- prefix accepts lengths 12, 18 or 23; any other prefix or length returns
        // false.
        if (ssid.startsWith("IPCAM-") && (ssid.length() == 18 || ssid.length() == 12 || ssid.length() == 23)) {
            return true;
        }
        return false;
    }
}
