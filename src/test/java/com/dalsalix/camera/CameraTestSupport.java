package com.dalsalix.camera;

import static com.dalsalix.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.repository.local.DeviceRepository;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.viewmodel.bean.Device;
import com.tutk.IOTC.StandInCamera;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the camera-list and add-camera tests. */
final class CameraTestSupport {
    /** The two stand-in cameras of the running test: new UIDs per test, so no session or password of another test is met. */
    static String CAM1;
    static String CAM2;
    private static int cameraSet;

    private CameraTestSupport() {
    }

    /**
     * The app's singletons outlive a test: stop the sessions, empty the registries and the guest table, sign out,
     * and power up two new stand-in cameras with the given factory password.
     */
    static void reset(String cameraPassword) {
        for (IP2PDevice device : P2PDeviceManager.getAllP2PDevice()) {
            DeviceCtrl.getInstance().stop(device.getUid());
        }
        // the cameras of a new test have new UIDs, so a session that lingers meets nothing of it
        for (int i = 0; i < 30 && java.util.Arrays.stream(P2PDeviceManager.getAllP2PDevice())
                .anyMatch(d -> d.getConnectStateInfo().isConnected()); i++) {
            idle(100);
            pause(100);
        }
        DeviceManager.clear();
        DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().deleteAll();
        CacheManager.clearLogininfo();
        cameraSet++;
        // 20 characters, as a camera's UID and its AP name IPCAM-<uid> have
        CAM1 = String.format("DLSXTESTCAM%05d0001", cameraSet);
        CAM2 = String.format("DLSXTESTCAM%05d0002", cameraSet);
        System.setProperty(StandInCamera.PROP_UIDS, CAM1 + "," + CAM2);
        System.setProperty(StandInCamera.PROP_PASSWORD, cameraPassword);
        StandInCamera.reload();
    }

    /** After a class: sessions stopped, registries and guest table empty, the default stand-in cameras back. */
    static void restoreDefaults() {
        reset(StandInCamera.DEFAULT_PASSWORD);
        System.clearProperty(StandInCamera.PROP_UIDS);
        System.clearProperty(StandInCamera.PROP_PASSWORD);
        StandInCamera.reload();
    }

    /** A guest camera as the add step stores it (local DeviceRepository.addDevice). */
    static void storeGuestCamera(String uid, String name, String password) {
        AddCameraRequestModel model = new AddCameraRequestModel(uid);
        model.setPassword(password);
        model.setIpcName(name);
        final boolean[] ok = new boolean[1];
        new DeviceRepository().addDevice(model, new HttpRequestCallBack<AddCameraResponseModel>() {
            @Override
            public void onSuccess(AddCameraResponseModel data) {
                ok[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        assertTrue(ok[0]);
    }

    static DeviceEntity storedCamera(String uid) {
        return DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().getByUid(uid);
    }

    /** Idles the main looper until the condition holds, up to 15 s of real time. */
    static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            idle(100);
            pause(100);
        }
        assertTrue(what + " (view states " + viewState(CAM1) + ", " + viewState(CAM2) + ")", condition.getAsBoolean());
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static int viewState(String uid) {
        Device device = DeviceManager.getDeviceByUid(uid);
        Integer state = device == null ? null : device.getViewState().getValue();
        return state == null ? -1 : state;
    }

    /** The next screen the activity started, created as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle(300);
        return controller.get();
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    /** Back from a screen that next() opened: finished and destroyed as Android does. */
    static void close(Activity activity) {
        activity.finish();
        CONTROLLERS.remove(activity).pause().stop().destroy();
        idle(300);
    }

    /** The card of the camera list that shows this name. */
    static View card(Activity nav, String name) {
        androidx.recyclerview.widget.RecyclerView list = nav.findViewById(com.dalsalix.commonlib.R.id.rv_camera_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = child.findViewById(com.dalsalix.commonlib.R.id.tv_cell_nike_name);
            if (title != null && name.contentEquals(title.getText())) return child;
        }
        fail("no card " + name + " in " + com.dalsalix.TestSupport.texts(list));
        return null;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    static List<EditText> editTexts(View root) {
        List<EditText> found = new ArrayList<>();
        collect(root, EditText.class, found);
        return found;
    }

    static List<TextView> textViews(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        return found;
    }

    /** Lays every list under root out on a tall page, so rows below the screen exist as views too. */
    static void layoutTall(View root) {
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        collect(root, androidx.recyclerview.widget.RecyclerView.class, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            int width = Math.max(list.getWidth(), 480);
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 20000);
        }
    }

    /** The view showing this text, after laying the lists out tall. */
    static TextView textView(View root, String text) {
        layoutTall(root);
        for (TextView view : textViews(root)) {
            if (text.contentEquals(view.getText())) return view;
        }
        fail("no view shows " + text + " in " + com.dalsalix.TestSupport.texts(root));
        return null;
    }

    /** The toggle of the list row titled so. */
    static android.widget.ToggleButton toggle(View root, String title) {
        View row = (View) textView(root, title).getParent();
        List<android.widget.ToggleButton> found = new ArrayList<>();
        collect(row, android.widget.ToggleButton.class, found);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** Clicks the visible view that shows this text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        layoutTall(root);
        for (TextView view : textViews(root)) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                assertTrue(text, target.performClick());
                idle(200);
                return;
            }
        }
        fail("no view shows " + text);
    }

    static <T> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }
}
