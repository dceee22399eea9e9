/*
 * Tracks the app's live activities in creation order and counts the started ones, using lifecycle
 * callbacks that init registers; init must run once with the Application before any query means
 * anything. When the started count goes from 0 to 1, devices from DeviceManager are reconnected.
 * When it falls back to 0, each connected device gets a 15-second delayed stop. The list also lets
 * callers finish every activity above a given class.
 */
package com.dalsalix.manage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tutk.IOTC.L;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    private static final String TAG = "ActivityManager";
    /**
     * Number of activities between onActivityStarted and onActivityStopped; above zero means at
     * least one is visible.
     */
    private int startedActivityCount = 0;
    private  static  ActivityManager  instance;
    /**
     * Creation order, not start order: activities are added on create and removed on destroy, so
     * the last element is the most recently created activity still alive.
     */
    private List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public boolean isForeground() {
        return startedActivityCount > 0;
    }

    public boolean isForeground(Class clazz) {
        // Exact class match on the most recently created live activity; a subclass does not match.
        return startedActivityCount > 0 && (activities.get(activities.size() - 1).getClass().equals(clazz));
    }

    public boolean isSecondForeground(Class clazz) {
        // Same test on the second-to-last element, the activity created just before the newest
        // one.
        return startedActivityCount > 1 && (activities.get(activities.size() - 2).getClass().equals(clazz));
    }

    public  static  synchronized ActivityManager  getInstance(){
        if(instance ==  null){
            instance =    new ActivityManager();
        }
        return instance;
    }

    public void  init(Application application){
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
                L.d(TAG, "%s onActivityCreated, listsize:%d", activity.getLocalClassName(), activities.size());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                L.d(TAG, "%s onActivityStarted, listsize:%d", activity.getLocalClassName(), activities.size());
                // Checked before the increment, so restartDevice runs only on the 0-to-1
                // transition and not on every activity start.
                if (startedActivityCount == 0) {
                    L.d(TAG, "%s 回到前台, listsize:%d", activity.getLocalClassName(), activities.size());
                    restartDevice();
                }
                startedActivityCount++;

            }

            @Override
            public void onActivityResumed(Activity activity) {
                L.d(TAG, "%s onActivityResumed, listsize:%d", activity.getLocalClassName(), activities.size());

            }

            @Override
            public void onActivityPaused(Activity activity) {
                L.d(TAG, "%s onActivityPaused, listsize:%d", activity.getLocalClassName(), activities.size());

            }

            @Override
            public void onActivityStopped(Activity activity) {
                L.d(TAG, "%s onActivityStopped, listsize:%d", activity.getLocalClassName(), activities.size());

                // Decremented first, so the stop is scheduled only when the last started activity
                // stops.
                startedActivityCount--;

                if (startedActivityCount == 0) {
                    L.d(TAG, "%s 切到后台, listsize:%d", activity.getLocalClassName(), activities.size());
                    stopDeviceDelay();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                L.d(TAG, "%s onActivitySaveInstanceState, listsize:%d:", activity.getLocalClassName(), activities.size());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                L.d(TAG, "%s onActivityDestroyed, listsize:%d", activity.getLocalClassName(), activities.size());

            }
        });
    }

    public void stopDeviceDelay() {
        List<Device> allDevice = DeviceManager.getAllDevice();
        L.d(TAG, "切到后台, stopDeviceDelay:%d", allDevice.size());
        for (int i = 0; i < allDevice.size(); i++) {
            Device device = allDevice.get(i);
            // Devices with source type 3 are skipped here and in restartDevice alike.
            if (device.getSourceType() == 3) {
                continue;
            }
            if (!device.getP2PDevice().getConnectStateInfo().isDisconnect()) {

                // Only devices not reported as disconnected are scheduled; if the app comes back,
                // restartDevice calls cancelStop for the same uid.
                DeviceCtrl.getInstance().stopDelay(device.getUid(), 15000);
            }
        }
    }

    public void restartDevice() {
        List<Device> allDevice = DeviceManager.getAllDevice();
        L.d(TAG, " 回到前台, restartDevice: %d", allDevice.size());
        for (int i = 0; i < allDevice.size(); i++) {
            Device device = allDevice.get(i);
            if (device.getSourceType() == 3) {
                continue;
            }
            // cancelStop runs for every eligible device, then start runs only for those whose
            // state reports disconnected, so connected devices are kept rather than restarted.
            DeviceCtrl.getInstance().cancelStop(device.getUid());

            if (device.getP2PDevice().getConnectStateInfo().isDisconnect()) {

                DeviceCtrl.getInstance().start(device.getUid());
            }
        }
    }

    public void back2Activity(Class<?> clazz) {
        // Walks from the newest activity downward, finishing each one until an activity of class
        // clazz is met. Index 0 is never examined or finished, so with no match every activity but
        // the oldest is finished.
        for (int i = activities.size() - 1; i > 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(clazz)) {
                break;
            } else {
                activity.finish();
            }
        }
    }

    public void back2Root() {
        back2Activity(NavigatorBindActivity.class);
    }

    public Activity getForgroundActivity(){
        // Last element of the creation-ordered list; throws when the list is empty.
        return activities.get(activities.size() -1);
    }
}
