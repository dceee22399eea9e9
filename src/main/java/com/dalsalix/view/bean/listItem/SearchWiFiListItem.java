/*
 * A scanned Wi-Fi network row that turns its status, encryption byte and signal value into a hint
 * string resource, a title color and a signal icon. Status takes precedence over encryption for
 * the hint and the color, and the signal only chooses the icon.
 */
package com.dalsalix.view.bean.listItem;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;

public class SearchWiFiListItem extends ListItem {
    public SearchWiFiListItem() {
        super();
    }

    @Override
    public ListItemType getListItemType() {
        return ListItemType.SearchWifi;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public SearchWiFiListItem setStatus(int status) {
        this.status = status;
        return this;
    }

    private byte enctype;

    public byte getEnctype() {
        return enctype;
    }

    public SearchWiFiListItem setEnctype(byte enctype) {
        this.enctype = enctype;
        return this;
    }

    @StringRes
    public int getEncTypeTextSource() {
        // Status 1 and 3 read as connected, 2 as wrong password and 4 as saved; any other status
        // falls back to the encryption hint, where enctype 1 means open and every other value
        // means encrypted.
        if (status == 1 || status == 3) return R.string.tips_wifi_connected;
        if (status == 2) return R.string.tips_wifi_wrong_password;
        if (status == 4) return R.string.tips_wifi_saved;
        return enctype == 1 ? R.string.tips_wifi_open : R.string.tips_wifi_encrypted;
    }

    @ColorInt
    public int getSsidTextColorSource() {
        // Saved networks (status 4) share the connected color; wrong password is dark red and
        // everything else is black.
        if (status == 1 || status == 3) return ContextCompat.getColor(App.getContext(), R.color.colorPrimaryDarkest);
        if (status == 2) return ContextCompat.getColor(App.getContext(), R.color.darkred);
        if (status == 4) return ContextCompat.getColor(App.getContext(), R.color.colorPrimaryDarkest);
        return ContextCompat.getColor(App.getContext(), R.color.black);
    }

    @DrawableRes
    @Override
    public int getTitleIconSource() {
        // The bands use strict greater-than: 95 gives four bars, exactly 90 gives three, 31 gives
        // two, and 30 or below, negatives included, gives one; enctype 1 picks the icon without a
        // lock.
        if (signal > 90) {
            return enctype == 1 ? R.drawable.ic_signal_wifi_4_bar_black_24dp : R.drawable.ic_signal_wifi_4_bar_lock_black_24dp;
        } else if (signal > 60) {
            return enctype == 1 ? R.drawable.ic_signal_wifi_3_bar_black_24dp : R.drawable.ic_signal_wifi_3_bar_lock_black_24dp;
        } else if (signal > 30) {
            return enctype == 1 ? R.drawable.ic_signal_wifi_2_bar_black_24dp : R.drawable.ic_signal_wifi_2_bar_lock_black_24dp;
        } else {
            return enctype == 1 ? R.drawable.ic_signal_wifi_1_bar_black_24dp : R.drawable.ic_signal_wifi_1_bar_lock_black_24dp;
        }
    }

    private int signal;

    public int getSignal() {
        return signal;
    }

    public SearchWiFiListItem setSignal(int signal) {
        this.signal = signal;
        return this;
    }

    private byte mode;

    public byte getMode() {
        return mode;
    }

    public SearchWiFiListItem setMode(byte mode) {
        this.mode = mode;
        return this;
    }
}
