/*
 * Maps a device's share state to the text and icon of its share label. State 0 hides the label and
 * has no resources, 1 uses the share-from title, and 2 uses the shared title; 1 and 2 use the same
 * shared icon. The entries are built once in the static block and shared by every cell.
 */
package com.dalsalix.view.fragment.viewBinding;

import com.dalsalix.commonlib.R;

import java.util.HashMap;

public class DeviceShareCellViewState {
    private int shareStateText;
    private int shareStateIcon;
    private boolean hidden;

    static final HashMap<Integer, DeviceShareCellViewState> viewStateDic = new HashMap<Integer, DeviceShareCellViewState>();
    static {
        viewStateDic.put(0, new DeviceShareCellViewState(0, 0, true));
        viewStateDic.put(1, new DeviceShareCellViewState(R.string.title_share_from, R.drawable.shared, false));
        viewStateDic.put(2, new DeviceShareCellViewState(R.string.title_shared, R.drawable.shared, false));
    }

    public DeviceShareCellViewState(int shareStateText, int shareStateIcon, boolean hidden) {
        this.shareStateText = shareStateText;
        this.shareStateIcon = shareStateIcon;
        this.hidden = hidden;
    }

    public int getShareStateText() {
        return shareStateText;
    }

    public int getShareStateIcon() {
        return shareStateIcon;
    }

    public boolean isHidden() {
        return hidden;
    }

    public static HashMap<Integer, DeviceShareCellViewState> getViewStateDic() {
        return viewStateDic;
    }
}
