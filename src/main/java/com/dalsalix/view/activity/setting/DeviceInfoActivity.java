/*
 * Shows a read-only list of facts about a bound camera and the app: model, UID, a software or
 * firmware version, the app's version name and, on devices reporting detail-info support, network
 * type and addresses. Model and UID are filled at build time from the view model's cache and
 * device. getData triggers a base-info request and, with detail support, a net-info request, and
 * their observers fill rows located by id. The base-info observer may also insert a firmware row
 * at runtime, so the adapter's list can grow after it was built.
 */
package com.dalsalix.view.activity.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.NetInfoModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.activity.setting.DeviceInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends BaseDeviceBindActivity<DeviceInfoViewModel> {


    /**
     * These ids are used only to find rows in the adapter. The model, UID and app-version rows
     * carry none, so the observers never update them.
     */
    private static final int DEV_INFO_SOFTVERSION = 1;
    private static final int DEV_INFO_FMVERSION = 2;
    private static final int DEV_INFO_NETWORK = 3;
    private static final int DEV_INFO_IP = 4;
    private static final int DEV_INFO_SUBMASK = 5;
    private static final int DEV_INFO_GATEWAY = 6;
    private static final int DEV_INFO_DNS = 7;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();
        String versionCode = getAppVersion();
        // The model is read once from the cached base info. If nothing is cached yet it stays
        // empty, and later base-info results do not refresh this row.
        DeviceResponseData<DeviceInfoModel> deviceInfo = mViewModel.getCache().getDeviceBaseInfoLiveData().getValue();
        String model = "";
        if (deviceInfo != null && deviceInfo.getData() != null) {
            model = deviceInfo.getData().getModel();
        }
        items.add(ListItemFactory.createNormalFieldRightItem()
                .setTitleTextSource(R.string.model)
                .setValue(model)
                .setEnable(false)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        items.add(ListItemFactory.createNormalFieldRightItem()
                .setTitleTextSource(R.string.lab_camera_uid)
                .setValue(mViewModel.getDevice().getUid())
                .setEnable(false)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        // Detail-capable devices get a software-version row at index 2, others a firmware-version
        // row there. The base-info observer relies on this when deciding whether to insert a
        // firmware row.
        if (supportDetailInfo()) {
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_softversion)
                    .setId(DEV_INFO_SOFTVERSION)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        } else {
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_fmversion)
                    .setId(DEV_INFO_FMVERSION)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        }
        items.add(ListItemFactory.createNormalFieldRightItem()
                .setTitleTextSource(R.string.lab_camera_setting_other_info_appversion)
                .setEnable(false)
                .setValue(versionCode)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        // Network rows exist only with detail support, matching the net-info request made in
        // getData.
        if (supportDetailInfo()) {
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_network)
                    .setId(DEV_INFO_NETWORK)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_ip)
                    .setId(DEV_INFO_IP)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_submask)
                    .setId(DEV_INFO_SUBMASK)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_gateway)
                    .setId(DEV_INFO_GATEWAY)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
            items.add(ListItemFactory.createNormalFieldRightItem()
                    .setTitleTextSource(R.string.lab_camera_setting_other_info_dns)
                    .setId(DEV_INFO_DNS)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30)));
        }
        return items;

    }

    /**
     * Reads the versionName of this app's own package with no extra flags. If the lookup throws, a
     * single space is returned so the row always gets a non-null value.
     */
    private String getAppVersion() {
        PackageManager pm = DeviceInfoActivity.this.getPackageManager();
        PackageInfo packinfo = null;
        try {
            packinfo = pm.getPackageInfo(getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionCode = packinfo != null ? packinfo.versionName : " ";
        return versionCode;
    }

    private boolean supportDetailInfo() {
        // Single source for the detail check used by buildItemList and getData. That check also
        // decides which rows the observers later find by id.
        return mViewModel.getDevice().getP2PDevice().getFeatureSupport().isSupportDeviceDetailInfo();
    }

    @Override
    protected void getData() {
        if (supportDetailInfo()) {
            // Net info is requested only when its rows exist. Base info is always requested
            // because every device shows a version row.
            mViewModel.getDeviceNetInfoAction().get();
        }
        mViewModel.getDeviceBaseInfoAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_info;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getDeviceBaseInfoAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceInfoModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceInfoModel> data) {
                ListItem softVersionItem = mAdapter.getItemById(DEV_INFO_SOFTVERSION);
                ListItem fmversionItem = mAdapter.getItemById(DEV_INFO_FMVERSION);
                ListItem netTypeItem = mAdapter.getItemById(DEV_INFO_NETWORK);
                if (softVersionItem != null) {
                    // Present only on detail-capable devices. Elsewhere the lookup returns null
                    // and the software version is not shown.
                    softVersionItem.setValue(data.getData().getSoftVersion());
                }
                // The major number is read from characters 1 and 2 of the firmware string, so
                // "x17.05" gives "17" and major 17. Strings shorter than 3, or with non-digits at
                // those places, leave major at 0.
                int major = 0;
                String fmVersion = data.getData().getFirmwareVersion();
                String subFmstr = "";
                if (fmVersion.length() >= 3) {
                    subFmstr = fmVersion.substring(1, 3);
                }
                try {
                    major = Integer.parseInt(subFmstr);
                } catch (Exception e) {
                    // unparsable version leaves major at 0
                }
                // When major exceeds 16 and no firmware row exists (which happens only on
                // detail-capable devices), a firmware row is inserted at index 2, just after model
                // and UID, pushing the software row down to 3. The null check stops repeated
                // results from adding it twice.
                if (major > 16 && fmversionItem == null) {
                    fmversionItem = ListItemFactory.createNormalFieldRightItem()
                            .setTitleTextSource(R.string.lab_camera_setting_other_info_fmversion)
                            .setId(DEV_INFO_FMVERSION)
                            .setEnable(false)
                            .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(30));
                    mAdapter.getData().add(2, fmversionItem);
                    mAdapter.notifyDataSetChanged();
                }
                // Fills either the row built up front or the one just inserted.
                if (fmversionItem != null) {
                    fmversionItem.setValue(data.getData().getFirmwareVersion());
                }
                if (netTypeItem != null) {
                    // The network type indexes the localized network-style array directly, so it
                    // must be within the array's bounds.
                    netTypeItem.setValue(getResources().getStringArray(R.array.net_work_style)[data.getData().getNetType()]);
                }
            }
        });
        mViewModel.getDeviceNetInfoAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<NetInfoModel>>() {
            @Override
            public void onChanged(DeviceResponseData<NetInfoModel> netInfoModelDeviceResponseData) {
                // Each address row is looked up and filled independently, and only the first DNS
                // server is shown.
                ListItem ipItem = mAdapter.getItemById(DEV_INFO_IP);
                ListItem submaskItem = mAdapter.getItemById(DEV_INFO_SUBMASK);
                ListItem gatewayItem = mAdapter.getItemById(DEV_INFO_GATEWAY);
                ListItem dnsItem = mAdapter.getItemById(DEV_INFO_DNS);
                if (ipItem != null) {
                    ipItem.setValue(netInfoModelDeviceResponseData.getData().getIp());
                }
                if (submaskItem != null) {
                    submaskItem.setValue(netInfoModelDeviceResponseData.getData().getNetMask());
                }
                if (gatewayItem != null) {
                    gatewayItem.setValue(netInfoModelDeviceResponseData.getData().getGateWay());
                }
                if (dnsItem != null) {
                    dnsItem.setValue(netInfoModelDeviceResponseData.getData().getDns1());
                }
            }
        });
    }

}
