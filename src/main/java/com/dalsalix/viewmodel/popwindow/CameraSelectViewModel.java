/*
 * Drives a popup that lists cameras and reports which one the user picks. The constructor creates
 * the adapter and fills it through refreshList; initView later attaches that adapter to the bound
 * RecyclerView and binds this object to the layout. A tap on a row calls onClickListItem, and
 * selectItemIndex picks an item by adapter position; both pass the camera name and uid to the
 * ClickListener. Cancel and row taps dismiss the popup that BaseViewBind supplies.
 */
package com.dalsalix.viewmodel.popwindow;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.PopWindowBindSelectCameraBinding;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.viewbind.BaseViewBind;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CameraSelectViewModel extends BaseViewBind<PopWindowBindSelectCameraBinding> implements ListItem.OnClickListener {
    private List<Device> cameraList;
    private ClickListener clickListener;
    private ListViewAdapter mCameraAdapter;
    /**
     * Stays null until a row is tapped or selectItemIndex is called.
     */
    private ListItem selectedItem;

    public ListItem getSelectedItem() {
        return selectedItem;
    }

    public ListViewAdapter getAdapter() {
        return mCameraAdapter;
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (clickListener != null) {
            // The listener runs before selectedItem is updated, so calling getSelectedItem inside
            // doSelectCamera still returns the previous choice; the value is the String name that
            // refreshList stored.
            clickListener.doSelectCamera(this, mPopupWindow, (String) item.getValue().getValue(), item.getId());
        }
        mPopupWindow.dismiss();
        selectedItem = item;
        // Returns false for every tap.
        return false;
    }

    /**
     * Index is an adapter position with separators counted: device i sits at 2*i, and odd
     * positions are separator rows.
     */
    public void selectItemIndex(int index) {
        selectedItem = mCameraAdapter.getItem(index);
        if (clickListener != null) {
            clickListener.doSelectCamera(this, mPopupWindow, (String) selectedItem.getValue().getValue(), selectedItem.getId());
        }
    }

    /**
     * devUids must be at least as long as devNames, since each name is paired with the uid at the
     * same index. Only rows whose uid equals selectUid are enabled; with uids {5, 7} and selectUid
     * 7, only the second camera row is enabled.
     */
    public void refreshList(String[] devNames, int[] devUids, int selectUid) {
        List<ListItem> itemList = new ArrayList<>();
        for (int i = 0; i < devNames.length; i++) {
            itemList.add(ListItemFactory.createListItem(ListItemType.ListSelectIconLeft)
                            .setValue(devNames[i])
                            .setId(devUids[i])
                            .setListener(this)
                            .setEnable(devUids[i] == selectUid)
            );
            // A separator follows every camera row, including the last, so the list holds twice as
            // many items as there are names.
            itemList.add(ListItemFactory.createSeperation(1, R.color.black));
        }
        // Replaces all adapter contents, so calling refreshList again drops the earlier rows
        // rather than adding to them.
        mCameraAdapter.setNewInstance(itemList);

    }

    public CameraSelectViewModel(LifecycleOwner lifecycleOwner, String[] devNames, int[] devUids, int selectUid) {
        // The adapter must exist before refreshList, which writes into it.
        mCameraAdapter = new ListViewAdapter(new ArrayList<>(), lifecycleOwner);
        refreshList(devNames, devUids, selectUid);
    }

    public void clickCancel(View view) {
        if (clickListener != null) {
            clickListener.doClickCancel(this, mPopupWindow);
        }
        // The listener is told about the cancel before the popup is dismissed.
        mPopupWindow.dismiss();
    }

    @Override
    public boolean checkListItemValue(String tag, ListItem item) {
        return false;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_bind_select_camera;
    }

    @Override
    public void initView(PopWindowBindSelectCameraBinding dataBind, TwsPopupWindow popupWindow) {
        super.initView(dataBind, popupWindow);
        dataBind.rvCameraList.setLayoutManager(new LinearLayoutManager(dataBind.getRoot().getContext(), LinearLayoutManager.VERTICAL, false));
        dataBind.setViewModel(this);
        dataBind.rvCameraList.setAdapter(mCameraAdapter);
    }

    /**
     * Implemented by the popup's owner to receive cancel and camera-pick events; both methods get
     * this view model and the popup window.
     */
    public interface ClickListener {
        void doClickCancel(CameraSelectViewModel cameraSelectViewModel, TwsPopupWindow popupWindow);

        void doSelectCamera(CameraSelectViewModel cameraSelectViewModel, TwsPopupWindow popupWindow, String cameraName, int cameraUid);
    }


}
