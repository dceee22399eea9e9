/*
 * Main screen with bottom navigation: initView links the navigation bar to the nav host's
 * controller, and observeLiveData wires the view model's exit counter, two lifecycle observers for
 * camera broadcasts and remote notices, and per-device observers that are reattached whenever the
 * device list changes. Key presses go first to the local album fragment when its tab is selected,
 * then to the view model's OnKeyDown, then to default handling. getFragment searches the nav
 * host's child fragments so that this key routing can reach the album screen.
 */
package com.dalsalix.view.activity.root;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tutk.IOTC.L;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindNavigatorBinding;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.view.fragment.DeviceConnectStateObserve;
import com.dalsalix.view.fragment.LocalAlbumFragment;
import com.dalsalix.view.fragment.observe.DeviceBaseInfoObserve;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.viewmodel.root.NavigatorViewModel;

import java.util.List;

public class NavigatorBindActivity extends BaseBindActivity<ActivityBindNavigatorBinding, NavigatorViewModel> {

    private final static String TAG = "NavigatorBindActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_navigator;
    }

    /**
     * Set in initView and read in onKeyDown to check the selected tab, so onKeyDown relies on
     * initView having run.
     */
    BottomNavigationView bottomNavigationView;

    @Override
    public int getTitleSource() {
        return 0;
    }

    /**
     * Left empty; this screen passes no data to its view model.
     */
    @Override
    protected void initViewModel(NavigatorViewModel viewModel) {
    }

    @Override
    protected void initView() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(getViewDataBinding().navView, navController);
        bottomNavigationView = findViewById(R.id.nav_view);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void observeLiveData() {
        // The view model counts back presses: 0 finishes the activity, 1 shows the press-again
        // toast, and any other value does nothing.
        mViewModel.getPressExitNumLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                if (i == 0) {
                    NavigatorBindActivity.this.finish();
                } else if (i == 1) {
                    Toast.makeText(NavigatorBindActivity.this, R.string.tips_press_again_to_exit, Toast.LENGTH_LONG).show();
                }
            }
        });
        // A lifecycle observer added here is brought up to the activity's current state, so it
        // still receives ON_CREATE, and ON_START too if the activity has already started.
        getLifecycle().addObserver(new BroadcastObserve(this));
        getLifecycle().addObserver(new RemoteNotifyObserve(this));

        getViewModel().getDeviceListLiveData().observe(this, new Observer<List<Device>>() {
            @Override
            public void onChanged(List<Device> devices) {
                // Every new list reattaches the observers; removeObservers first drops this
                // activity's earlier observers on the same LiveData, so a device that appears in
                // consecutive lists does not collect duplicates.
                for (Device device : devices) {
                    device.getViewState().removeObservers(NavigatorBindActivity.this);
                    device.getViewState().observe(NavigatorBindActivity.this, new DeviceConnectStateObserve(NavigatorBindActivity.this, device));
                    // Devices without a cache get only the connect-state observer.
                    if (device.getCache() == null) {
                        continue;
                    }
                    // A failed firmware upgrade check resets the device's upgrade state
                    device.getCache().getCheckUpgradeFMResultLiveData().removeObservers(NavigatorBindActivity.this);
                    device.getCache().getCheckUpgradeFMResultLiveData().observe(NavigatorBindActivity.this, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer networkErrorCode) {
                            // 0 leaves the state untouched; refreshViewState runs after both
                            // setters so observers see progress 0 and state None together.
                            if (networkErrorCode != 0) {
                                device.getP2PDevice().getConnectStateInfo().setUpgradeProgress(0);
                                device.getP2PDevice().getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.None);
                                device.refreshViewState();
                            }
                        }
                    });

                    // Base-info updates go to DeviceBaseInfoObserve for the device's P2P device,
                    // again replacing any earlier observer from this activity.
                    device.getCache().getDeviceBaseInfoLiveData().removeObservers(NavigatorBindActivity.this);
                    device.getCache().getDeviceBaseInfoLiveData().observe(NavigatorBindActivity.this, new DeviceBaseInfoObserve(device.getP2PDevice()));
                }
            }
        });
    }

    /**
     * Takes the first fragment in the support manager as the NavHostFragment and scans its child
     * fragments in order, returning the first whose class passes isAssignableFrom against clazz,
     * or null when either list is null or empty or nothing matches.
     */
    public Fragment getFragment(Class<?> clazz) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() <= 0) {
            return null;
        }
        NavHostFragment navHostFragment = (NavHostFragment) fragments.get(0);
        List<Fragment> navHashFrags = navHostFragment.getChildFragmentManager().getFragments();
        if (navHashFrags == null || navHashFrags.size() <= 0) {
            return null;
        }

        for (int i = 0; i < navHashFrags.size(); i++) {
            Fragment fragment = navHashFrags.get(i);
            if (fragment.getClass().isAssignableFrom(clazz)) {
                L.d("NavigatorBindActivity", "getFragment1: " + fragment);
                return fragment;
            }
        }
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the folder tab selected and the album fragment found, the key goes only to that
        // fragment and is reported as handled, whatever its onKeyDown returns.
        if (bottomNavigationView.getSelectedItemId() == R.id.navigation_folder) {
            LocalAlbumFragment albumFragment = (LocalAlbumFragment) getFragment(LocalAlbumFragment.class);
            if (albumFragment != null) {
                albumFragment.onKeyDown(keyCode, event);
                return true;
            }
        }
        // Otherwise the view model may consume the key; keys it does not handle fall through to
        // the default handling.
        if (mViewModel.OnKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * setSystemUiVisibility replaces all the flags, so true leaves only the light-status-bar flag,
     * which gives dark icons, and false sets only LAYOUT_STABLE, clearing the light flag.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * No binding variables are set for this layout.
     */
    @Override
    protected void bindViewModel(ActivityBindNavigatorBinding viewDataBinding, NavigatorViewModel model) {
    }
}
