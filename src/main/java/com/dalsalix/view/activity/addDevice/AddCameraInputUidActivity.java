/*
 * Lets the user type a camera UID, checks it and hands it to the next add-camera step.
 * buildItemList lays out the input field, an error row and a Next button. A button click goes
 * through onClickListItem to confirmUID, which normalises the UID and uses showError to reject
 * empty, invalid or already added UIDs. It takes a model name from the 23-character form, stores
 * the UID in the connecting shared view model and opens AddCameraNoteActivity.
 */
package com.dalsalix.view.activity.addDevice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalsalix.bean.CameraModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.config.DeviceConst;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.utils.data.StringUtils;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddCameraInputUidViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************************************************
 *      功能：输入摄像机UID
 */
public class AddCameraInputUidActivity extends BaseAddDeviceBindActivity<AddCameraInputUidViewModel> {
    private static final String TAG = AddCameraInputUidActivity.class.getSimpleName();

    @Override
    protected void getData() {

    }

    @Override
    protected boolean hasDeviceSharedViewModel() {
        return false;
    }

    /**
     * 指定ListView 的元素
     *
     * @return 指定ListView的元素
     */
    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> listItems = new ArrayList<>();
        // The UID field must stay at index 0, because the button below reads listItems.get(0) as
        // its enable source. Input is upper-cased, limited to UID_DIGITS and capped at 20
        // characters.
        listItems.add(
                ListItemFactory.createNormalFieldRightItem()
                        .setAutoUppercase(true)
                        .setPlaceHolderSource(R.string.hint_input_camera_uid)
                        .setDigits(DeviceConst.UID_DIGITS)
                        .setMaxLength(20)
                        .setTitleTextSource(R.string.lab_camera_uid)
        );
        listItems.add(
                ListItemFactory.createSeperation(15)
        );
        listItems.add(
                ListItemFactory.createListItem(ListItemType.Error)
        );
        listItems.add(
                ListItemFactory.createSeperation(100)
        );
        // The button gets the field's value and this activity as its enable sources, and this
        // activity as its click listener.
        listItems.add(
                ListItemFactory.createListItem(ListItemType.Button)
                        .setTitleTextSource(R.string.next)
                        .addEnableSource(listItems.get(0).getValue(), this)
                        .setListener(this)
        );
        return listItems;
    }

    @Override
    public boolean onClickListItem(View sender, ListItem listItem) {
        // super runs first; only Button clicks are handled here, and true is returned for every
        // item type.
        super.onClickListItem(sender, listItem);
        switch (listItem.getListItemType()) {
            case Button:
                confirmUID(mAdapter.getItemByType(ListItemType.FieldNormalRight));
                break;
        }
        return true;
    }

    /**
     * 确认UID，并检查是否正确
     */
    private void confirmUID(ListItem curListItem) {
        // The cast assumes the field's value holds a String.
        String inputCameraUID = (String) curListItem.getValue().getValue();

        if (TextUtils.isEmpty(inputCameraUID)) {
            showError(getString(R.string.alert_input_camera_uid));
        } else {

            // takeInnerUid returns null for input it cannot accept, and that case is reported as
            // an invalid UID.
            inputCameraUID = StringUtils.takeInnerUid(inputCameraUID);
            if (null == inputCameraUID) {
                showError(getString(R.string.alert_invalid_camera_uid));
            } else {

                if (inputCameraUID != null) {
                    List<Device> curDeviceList = DeviceManager.getAllDevice();
                    boolean bFind = false;
                    for (Device curDevice : curDeviceList) {
                        String strDeviceUID = curDevice.getUid();

                        //对比UID
                        if (inputCameraUID.substring(0, Math.min(20, inputCameraUID.length())).equalsIgnoreCase(strDeviceUID.substring(0, Math.min(20, strDeviceUID.length())))) {
                            bFind = true;
                            break;
                        }
                    }

                    if (bFind) {
                        showError(getString(R.string.alert_camera_exist));
                        return;
                    }

                }


                String strCameraModeType = "";
                // Only 23-character UIDs carry a model. Character 20 must be 'T' and characters
                // 21-22 are a hex model index: the suffix "T0A" gives 10 and picks the model whose
                // index is 10. UIDs of any other length leave the model name empty.
                if (inputCameraUID.length() == 23) {
                    try {

                        for (int i = 0; i < CameraModel.getCameraModelList().size(); i++) {
                            if (inputCameraUID.substring(20, 21).toUpperCase().equals("T")) {
                                int iIndex = Integer.valueOf(inputCameraUID.substring(21, 23), 16);
                                if (CameraModel.getCameraModelList().get(i).getModelIndex() == iIndex) {
                                    strCameraModeType = CameraModel.getCameraModelList().get(i).getModelName();
                                }
                            }
                        }

                        // If no model matched, or character 20 was not 'T', the first model's name
                        // is used.
                        if (TextUtils.isEmpty(strCameraModeType)) {
                            strCameraModeType = CameraModel.getCameraModelList().get(0).getModelName();
                        }
                    }
                    catch (NumberFormatException e) {
                        e.printStackTrace();
                        // A non-hex index such as "TZZ" throws NumberFormatException and ends here
                        // as an invalid UID.
                        showError(getString(R.string.alert_invalid_camera_uid));
                        return;
                    }
                }

                Intent curJumpIntent = new Intent();
                // The next page receives the UID and the model name as extras; the UID is also
                // stored in the shared view model.
                curJumpIntent.putExtra("camera_uid", inputCameraUID);
                curJumpIntent.putExtra("camera_model", strCameraModeType);
                this.getCameraConnectingSharedViewModel().setDevice(inputCameraUID);
                curJumpIntent.setClass(this, AddCameraNoteActivity.class);
                startActivity(curJumpIntent);
            }
        }
    }

    /**
     * 检查ListItem的Value是否有效
     */
    @Override
    public boolean checkListItemValue(String strValue, ListItem curListItem) {
        // Clears any shown error each time a value is checked, then accepts only non-null values
        // of exactly 20 characters.
        this.hideError();
        if (strValue == null || strValue.length() != 20) {
            return false;
        } else {
            return  true;
        }
    }

    /**
     * 获取当前Activity的标题
     *
     * @return 当前Activtiy标题的SourceID
     */
    @Override
    public int getTitleSource() {
        return R.string.title_add_camera_uid_input;
    }

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {

    }
}
