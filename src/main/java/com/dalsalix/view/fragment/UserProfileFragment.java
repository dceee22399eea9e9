/*
 * Builds the profile tab as a list of a header, then feedback and about links, each followed by a
 * separator line. The list is built in getData and only after onResume has set afterResume. Clicks
 * are dispatched by item id to the settings screen, a login reminder, the about screen, or a web
 * page for feedback or customer service. The customer service page gets a URL made from the remote
 * config stored in the local database, extended with app, user and device details.
 */
package com.dalsalix.view.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.FragmentUserProfileBinding;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.gen.AppRemoteConfigEntityDao;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.view.activity.profile.AboutActivity;
import com.dalsalix.view.activity.profile.SettingsActivity;
import com.dalsalix.view.activity.web.WebBrowserActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseBindFragment;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.viewmodel.fragment.UserProfileViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment extends BaseBindFragment<FragmentUserProfileBinding> implements ListItem.OnClickListener {


    /**
     * Item ids that onClickListItem compares against getId to choose the action.
     */
    private static final int USER_PROFILE_LOGIN = 1;
    private static final int USER_PROFILE_CUSTOMERSERVICE = 2;
    private static final int USER_PROFILE_FEEDBACK = 3;
    private static final int USER_PROFILE_ABOUT = 4;
    private static final int USER_PROFILE_SETTINGS = 5;

    private ListViewAdapter mAdapter;

    private UserProfileViewModel mViewModel;
    /**
     * getData returns early until onResume sets this flag; from then on, each resume rebuilds the
     * list.
     */
    private boolean afterResume;

    @Override
    protected void onBindView(View rootView, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    protected void initView() {
        getViewDataBinding().rvCameraList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ListViewAdapter(new ArrayList<>(), this);
        getViewDataBinding().rvCameraList.setAdapter(mAdapter);
    }

    @Override
    protected void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(UserProfileViewModel.class);
    }

    @Override
    protected void getData() {
        if (!afterResume) {
            return;
        }

        List<ListItem> listItems = new ArrayList<>();

        String userProfileTitle = getString(R.string.app_name);
        // The header shows the app name and carries the login id, so tapping it goes through the
        // login branch of onClickListItem.
        listItems.add(ListItemFactory.createListItem(ListItemType.UserProfileHeaderItem).setValue(userProfileTitle).setId(USER_PROFILE_LOGIN).setListener(UserProfileFragment.this));


        AppRemoteConfigEntity appRemoteConfigEntity = DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().queryUniqueByQueryBuilder(AppRemoteConfigEntityDao.Properties.Id.ge(0));

        // Each link is built through chained setters that give it a background, title, icon,
        // padding, listener and the id checked on click.
        listItems.add(ListItemFactory.createListItem(ListItemType.Link).setBackgroundSource(R.drawable.list_item_select_bg).setTitleTextSource(R.string.title_feedback).setTitleIconSource(R.drawable.z9944).setLayoutParameters(new LayoutParameters().setPaddingTopBottom(5)).setListener(UserProfileFragment.this).setId(USER_PROFILE_FEEDBACK));
        listItems.add(ListItemFactory.createSeperation(1, R.color.black, 15, 15));

        listItems.add(ListItemFactory.createListItem(ListItemType.Link).setBackgroundSource(R.drawable.list_item_select_bg).setTitleTextSource(R.string.title_about).setTitleIconSource(R.drawable.z9942).setLayoutParameters(new LayoutParameters().setPaddingTopBottom(5)).setListener(UserProfileFragment.this).setId(USER_PROFILE_ABOUT));
        listItems.add(ListItemFactory.createSeperation(1, R.color.black, 15, 15));


        // Replaces the whole list, so repeated resumes do not add duplicate items.
        mAdapter.setNewInstance(listItems);
    }

    @Override
    public boolean checkListItemValue(String key, ListItem listItem) {
        return false;
    }

    @Override
    protected void observeLiveData() {
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // Like the home status button: a guest is asked to sign in, a signed-in user gets Settings.
        if (listItem.getId() == USER_PROFILE_LOGIN) {
            if (CacheManager.isUserLogined()) {
                getActivityHelper().go2Activity(SettingsActivity.class);
            } else {
                getActivityHelper().showLoginReminder();
            }
        } else if (listItem.getId() == USER_PROFILE_CUSTOMERSERVICE) {
            go2CustomerService();
        } else if (listItem.getId() == USER_PROFILE_FEEDBACK) {
            go2Feedback();
        } else if (listItem.getId() == USER_PROFILE_ABOUT) {
            getActivityHelper().go2Activity(AboutActivity.class);
        } else if (listItem.getId() == USER_PROFILE_SETTINGS) {
            getActivityHelper().go2Activity(SettingsActivity.class);
        }

        return false;
    }


    private void go2CustomerService() {
        // Proceeds only when a config row with id at least 0 exists and its customer-service URL
        // is non-empty; otherwise the tap does nothing.
        AppRemoteConfigEntity appRemoteConfigEntity = DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().queryUniqueByQueryBuilder(AppRemoteConfigEntityDao.Properties.Id.ge(0));
        if (appRemoteConfigEntity != null && !TextUtils.isEmpty(appRemoteConfigEntity.getCUSTOMSERVICE())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), WebBrowserActivity.class);

            String title = getActivity().getString(R.string.title_online_service);
            String replaceParams = "";
            PackageInfo packageInfo = null;

            PackageManager packageManager = getActivity().getPackageManager();
            try {
                // If the package lookup fails, version stays a single space and the page still
                // opens.
                packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String version = " ";
            if (packageInfo != null) {
                version = "v" + packageInfo.versionName;
            }

            String email = "";
            String userName = "";
            String userId  = "";
            // A guest sends empty email, name and id values.
            if(CacheManager.isUserLogined()) {
                email = CacheManager.getLoginInfo().getEmail();
                userName = CacheManager.getLoginInfo().getFirstName();
                userId = CacheManager.getLoginInfo().getId();
            }

            // Every value is URL-encoded; v is the current time in milliseconds, which makes each
            // request URL different.
            replaceParams = String.format("app=%s&v=%d&email=%s&id=%s&username=%s&appver=%s&os=android", Uri.encode(AppUtils.getAppName()), System.currentTimeMillis(), Uri.encode(email), Uri.encode(userId), Uri.encode(userName), Uri.encode(version));
            String url;
            if (appRemoteConfigEntity.getCUSTOMSERVICE().indexOf("?") > 0) {
                url = appRemoteConfigEntity.getCUSTOMSERVICE() + "&" + replaceParams;
            } else {
                url = appRemoteConfigEntity.getCUSTOMSERVICE() + "?" + replaceParams;
            }

            // Devices are appended as a URL-encoded JSON-style array, for example
            // cameras=[{"uid":"A","fmver":"","softver":"","vendor":""}]. Both versions stay empty
            // until the device's base info has loaded.
            List<Device> deviceList = DeviceManager.getAllDevice();
            // The cameras parameter is added only when at least one device exists, and the whole
            // array is encoded as one value.
            if(deviceList.size() > 0) {
                String cameraArrayStr = "";
                for (int i = 0; i < deviceList.size(); i++) {
                    if(!cameraArrayStr.isEmpty()) {
                        cameraArrayStr += ",";
                    }
                    String cameraInfo;
                    String firmwareVersion = "";
                    String softwareVersion = "";
                    if (deviceList.get(i).getP2PDevice().getDeviceAction().getCache().getDeviceBaseInfoLiveData().getValue() != null) {
                        // The base-info LiveData value is cast to DeviceResponseData, and its data
                        // to DeviceInfoModel, to read both versions.
                        DeviceInfoModel deviceInfoModel = (DeviceInfoModel) ((DeviceResponseData) deviceList.get(i).getP2PDevice().getDeviceAction().getCache().getDeviceBaseInfoLiveData().getValue()).getData();
                        if (deviceInfoModel != null) {
                            firmwareVersion = deviceInfoModel.getFirmwareVersion();
                            softwareVersion = deviceInfoModel.getSoftVersion();
                        }
                    }
                    cameraInfo = "{\"uid\":\"" + deviceList.get(i).getUid() + "\",\"fmver\":\"" + firmwareVersion + "\",\"softver\":\"" + softwareVersion + "\",\"vendor\":\"\"}";

                    cameraArrayStr += cameraInfo;
                }

                url += ("&cameras=" + Uri.encode("[" + cameraArrayStr + "]"));
            }

            intent.putExtra("title", title);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Opens the fixed feedback URL in the in-app web browser with the feedback title.
     */
    private void go2Feedback() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebBrowserActivity.class);

        String title = getActivity().getString(R.string.title_feedback);
        String url = "http://203.0.113.10:5000/advice";
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before calling getData, so the list is built on this and every later
        // resume.
        afterResume = true;
        getData();
    }
}
