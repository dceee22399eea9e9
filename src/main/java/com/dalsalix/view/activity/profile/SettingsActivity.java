/*
 * Builds the account settings screen as a list of rows from the cached login info and routes each
 * row tap by its id. On load, getData asks the view model for user info; a successful result, or a
 * return from any started activity, rebuilds the whole list from the cache so edited values show.
 * The cloud-cache row shows the current cache size and can be cleared in place after a confirm
 * dialog. The cloud-service row opens a web page that is given the device list and the request
 * token. Logout state drives a progress dialog, then either a return to the root screen or a toast
 * with the failure message.
 */
package com.dalsalix.view.activity.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.cloud.PrivateKeyActivity;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.profile.SettingsViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName SettingsActivity
 * @Description 设置页
 */
public class SettingsActivity extends BaseListBindActivity<SettingsViewModel> {

    /**
     * Row ids link each row to its branch in onClickListItem and let refreshCloudCacheSize find
     * the cache row in the adapter. The region and account rows get no id and no listener, so
     * tapping them does nothing.
     */
    private final static  int SETTINGS_NICKNAME = 1;
    private final static  int SETTINGS_PRIVATE_KEY = 2;
    private final static  int SETTINGS_CLOUD_SERVICE = 3;
    private final static  int SETTINGS_CHANGE_PASSWORD = 4;
    private final static  int SETTINGS_LOG_OUT = 5;
    private final static  int SETTINGS_CLOUD_CACHE = 6;

    @Override
    public int getTitleSource() {
        return R.string.title_settting;
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();

        UserLoginResposneModel loginInfo = CacheManager.getLoginInfo();

        String nickName = loginInfo.getFirstName();
        String region = mViewModel.getRegionName(loginInfo.getRegion());
        String account = loginInfo.getEmail();
        Integer userType = loginInfo.getUserType();

        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.tip_reg_nickname)
                .setValue(nickName)
                .setHasValue(true)
                .setListener(this)
                .setId(SETTINGS_NICKNAME)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15,15));

        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_region)
                .setValue(region)
                .setHasValue(true)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        itemList.add(ListItemFactory.createSeperation(1,R.color.lightestgray, 15,15));

        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.lab_camera_setting_account)
                .setValue(account)
                .setHasValue(true)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        itemList.add(ListItemFactory.createSeperation(1,R.color.lightestgray, 15,15));

        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_private_key)
                .setListener(this)
                .setId(SETTINGS_PRIVATE_KEY)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        itemList.add(ListItemFactory.createSeperation(1,R.color.lightestgray, 15,15));

        // The value is the cache size worked out when the list is built; after clearing,
        // refreshCloudCacheSize replaces it without rebuilding the list.
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.clear_cache)
                .setListener(this)
                .setId(SETTINGS_CLOUD_CACHE)
                .setHasValue(true)
                .setValue(getCloudCacheSizeDesc())
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        itemList.add(ListItemFactory.createSeperation(1,R.color.lightestgray, 15,15));

        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_cloud_service)
                .setListener(this)
                .setId(SETTINGS_CLOUD_SERVICE)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        itemList.add(ListItemFactory.createSeperation(1,R.color.lightestgray, 15,15));

        // The change-password row and its separator are added only when userType is null or 0. Any
        // other user type gets neither, so the logout spacer follows the cloud-service separator
        // directly.
        if((userType == null || userType == 0))
        {
            itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                    .setTitleTextSource(R.string.title_change_password)
                    .setListener(this)
                    .setId(SETTINGS_CHANGE_PASSWORD)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

            itemList.add(ListItemFactory.createSeperation(1,R.color.lightestgray, 15,15));
        }

        // Taller spacer that sets the logout button apart from the link rows above it.
        itemList.add(ListItemFactory.createSeperation(50));
        itemList.add(ListItemFactory.createListItem(ListItemType.LineButton)
                .setId(SETTINGS_LOG_OUT)
                .setTitleTextSource(R.string.txt_logout)
                .setEnable(true)
                .setListener(this));

        return itemList;
    }

    @Override
    protected void getData() {
        mViewModel.getUserInfo();
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if(item.getId() == SETTINGS_NICKNAME)
        {
            // Request code 1. onActivityResult rebuilds the list whatever the request or result
            // code, which is how the new nickname appears.
            activityHelper.go2ActivityForResult(EditNickNameActivity.class, 1);
        }
        else if(item.getId() == SETTINGS_PRIVATE_KEY)
        {
            activityHelper.go2Activity(PrivateKeyActivity.class);
        }
        else if(item.getId() == SETTINGS_CLOUD_SERVICE)
        {
            go2CloudService();
        }
        else if(item.getId() == SETTINGS_CHANGE_PASSWORD)
        {
            activityHelper.go2Activity(ChangeUserPasswordActivity.class);
        }
        else if(item.getId() == SETTINGS_LOG_OUT)
        {
            mViewModel.logout();
        }
        else if(item.getId() == SETTINGS_CLOUD_CACHE)
        {
            // Only the positive button clears the cache. Other buttons, or cancelling, leave both
            // the cache and the shown size unchanged.
            activityHelper.showYesNoDialog(getString(R.string.confirm_clear_cache), true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(which == DialogInterface.BUTTON_POSITIVE)
                    {
                        LocalFileManager.clearCloudRecordCache();
                        refreshCloudCacheSize();
                    }
                }
            });

        }

        return false;
    }

    private void refreshCloudCacheSize()
    {
        // Updates the value on the existing cache row, so the rest of the list and its scroll
        // position are left as they are.
        mAdapter.getItemById(SETTINGS_CLOUD_CACHE).setValue(getCloudCacheSizeDesc());
    }

    private String getCloudCacheSizeDesc()
    {
        long size = LocalFileManager.getCloudRecordCacheSize();
        String cacheSize = "";
        if(size > 1024 * 1024 * 1024)
        {
            cacheSize = String.format("%.2f GB", (float)size / (float)(1024 * 1024 * 1024));
        }
        else if(size > 1024 * 1024)
        {
            cacheSize = String.format("%.2f MB", (float)size / (float)(1024 * 1024));
        }
        else if(size > 1024)
        {
            cacheSize = String.format("%.2f KB", (float)size / 1024f);
        }
        else
        {
            cacheSize = String.format("%d B", size);
        }

        return cacheSize;
    }

    private void go2CloudService()
    {
        String title = getString(R.string.title_cloud_service);
        // The device list is turned into a JSON array and URI-encoded, so its brackets, quotes and
        // commas can travel inside one query parameter.
        String url = "https://www.camvendor.example/html/cloudservice.html?cameras=" + Uri.encode(cameraList2JsonArray(DeviceManager.getAllDevice()).toString());
        HashMap<String,String> header= new HashMap<>();
        // The request token goes to the web page as a bearer authorization header instead of in
        // the URL.
        header.put("authorization", "Bearer " + CacheManager.getRequestToken());

        activityHelper.go2Web(title, url, header);
    }

    /**
     * Maps each device to an object with its uid as "id" and its nickname value as "name". An
     * empty list gives "[]". If a JSONException is thrown, the loop stops and the objects added so
     * far are returned.
     */
    public static JSONArray cameraList2JsonArray(List<Device> deviceList) {
        JSONArray cameraListJsonObj = new JSONArray();
        try {
            for (Device dev : deviceList) {
                JSONObject jsObj = new JSONObject();
                jsObj.put("id", dev.getUid());
                jsObj.put("name", dev.getNickName().getValue());
                cameraListJsonObj.put(jsObj);
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return cameraListJsonObj;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAdapter.setNewInstance(buildItemList());
    }


    @Override
    protected void observeLiveData() {
        // Tracks the getUserInfo request started in getData. On failure the progress is hidden and
        // the list keeps its earlier values; on success the list is rebuilt from the refreshed
        // cache.
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if(state == Callback.CallbackState.Processing)
                {
                    activityHelper.showLoadingProgress();
                }else if(state == Callback.CallbackState.Failed)
                {
                    activityHelper.dismissLoadingProgress();
                }else if(state == Callback.CallbackState.Success)
                {
                    activityHelper.dismissLoadingProgress();
                    mAdapter.setNewInstance(buildItemList());
                }
            }
        });

        // Tracks logout. Success closes the progress and returns to the root activity; failure
        // shows the view model's last failure message and leaves the user on this screen.
        mViewModel.getLogoutProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if(state == Callback.CallbackState.Processing)
                {
                    activityHelper.showLoadingProgress(getString(R.string.txt_logout));
                }else if(state == Callback.CallbackState.Success)
                {
                    activityHelper.dismissLoadingProgress();
                    activityHelper.back2Root();
                }else if(state == Callback.CallbackState.Failed)
                {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(SettingsActivity.this, mViewModel.getLastFailedMsg());
                }
            }
        });


    }
}
