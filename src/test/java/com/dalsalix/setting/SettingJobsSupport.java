package com.dalsalix.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalsalix.TestSupport;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.fragment.CameraListFragment;
import com.dalsalix.viewmodel.bean.Device;
import com.tutk.IOTC.StandInCamera;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The way from the app's start to a camera's settings, and the waits the jobs of this area share. */
final class SettingJobsSupport {
    static final String CAM = "DLSXSTANDINCAM000001";
    private static final Object NONE = new Object();

    private SettingJobsSupport() {
    }

    /**
     * Before each test: cameras as from the factory, no session, no device left from the last test. The
     * cameras get a password of their own, since the list asks to change the factory "admin" first.
     */
    static void freshStart() {
        System.setProperty(StandInCamera.PROP_PASSWORD, "Porch2024");
        for (Activity screen : OPEN.keySet().toArray(new Activity[0])) {
            close(screen);
        }
        // the app's own activity stack outlives the test's application: its screens close as after Back
        for (int i = 0; i < 20; i++) {
            Activity top;
            try {
                top = ActivityManager.getInstance().getForgroundActivity();
            } catch (IndexOutOfBoundsException empty) {
                break;
            }
            top.finish();
            Instrumentation host = InstrumentationRegistry.getInstrumentation();
            if (top instanceof LifecycleOwner) {
                Lifecycle.State state = ((LifecycleOwner) top).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    host.callActivityOnPause(top);
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    host.callActivityOnStop(top);
                }
            }
            host.callActivityOnDestroy(top);
        }
        for (IP2PDevice device : P2PDeviceManager.getAllP2PDevice()) {
            DeviceCtrl.getInstance().stop(device.getUid());
        }
        waitUntil("sessions end", () -> false, 300, true);
        DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().deleteAll();
        CacheManager.getInstance();
        CacheManager.clearLogininfo();
        DeviceManager.clear();
        P2PDeviceManager.clear();
        StandInCamera.reload();
        CloudServer.get().reset();
    }

    /** Main looper and real threads side by side, until the condition holds (at most ms). */
    static void waitUntil(String what, BooleanSupplier done, long ms) {
        waitUntil(what, done, ms, false);
    }

    private static void waitUntil(String what, BooleanSupplier done, long ms, boolean pause) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                if (pause) {
                    break;
                }
                fail("timed out waiting for " + what + states());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(String what, BooleanSupplier done) {
        waitUntil(what, done, 15000);
    }

    private static String states() {
        StringBuilder text = new StringBuilder();
        for (Device device : DeviceManager.getAllDevice()) {
            text.append("; ").append(device.getUid()).append(" state ").append(device.getViewState().getValue());
        }
        return text.toString();
    }

    /** Runs one repository call and returns its data; a failure fails the test. */
    @SuppressWarnings("unchecked")
    static <T> T await(String what, Consumer<HttpRequestCallBack<T>> call) {
        AtomicReference<Object> box = new AtomicReference<>();
        call.accept(new HttpRequestCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                box.set(data == null ? NONE : data);
            }

            @Override
            public void onFailed(int statusCode, String errMsg) {
                box.set(new AssertionError(what + " failed: " + statusCode + " " + errMsg));
            }
        });
        waitUntil(what, () -> box.get() != null);
        if (box.get() instanceof AssertionError) {
            throw (AssertionError) box.get();
        }
        return box.get() == NONE ? null : (T) box.get();
    }

    /** A guest's camera: the local add-camera call, as the add flow ends. */
    static void addGuestCamera(String uid) {
        AddCameraRequestModel model = new AddCameraRequestModel(uid);
        model.setPassword(StandInCamera.find(uid).getPassword());
        model.setIpcName("Porch");
        SettingJobsSupport.<AddCameraResponseModel>await("local add", cb -> new com.dalsalix.model.repository.local.DeviceRepository().addDevice(model, cb));
    }

    /** Signs up through the app's account calls (code from the server's console) and stays logged in. */
    static void signUp(String email) {
        com.dalsalix.model.repository.remote.UserRepository users = new com.dalsalix.model.repository.remote.UserRepository();
        SettingJobsSupport.<String>await("check code", cb -> users.getCheckCode(new GetCheckCodeRequestModel(email, 1, "vk-" + email), cb));
        AccountRegisterRequestModel model = new AccountRegisterRequestModel();
        model.setEmail(email);
        model.setPassword("Secret123");
        model.setCode(CloudServer.get().getLastCheckCode(email));
        model.setCodeValidKey("vk-" + email);
        model.setRegion("US");
        model.setFirstName(email.substring(0, email.indexOf('@')));
        SettingJobsSupport.<AccountRegisterResponseModel>await("register", cb -> users.register(model, cb));
    }

    /** The logged-in user's camera: POST Api/Camera through the app's remote repository. */
    static void addCloudCamera(String uid) {
        AddCameraRequestModel model = new AddCameraRequestModel(uid);
        model.setPassword(StandInCamera.find(uid).getPassword());
        model.setIpcName("Porch");
        SettingJobsSupport.<AddCameraResponseModel>await("cloud add", cb -> new com.dalsalix.model.repository.remote.DeviceRepository().addDevice(model, cb));
    }

    /**
     * The owner's way in: the app started, an account signed up, the camera added to it, the list
     * refreshed. (Signing up before the app's first start in a process leaves the camera "connecting".)
     */
    static NavigatorBindActivity ownerStart(String email) {
        NavigatorBindActivity nav = TestSupport.startApp();
        signUp(email);
        addCloudCamera(CAM);
        com.dalsalix.utils.network.BroadcastUtils.refreshListStart();
        return nav;
    }

    /** App start, the camera online on the list, its gear tapped: the settings screen it opens. */
    static <A extends Activity> A openFromList(NavigatorBindActivity nav, String uid, Class<A> expected) {
        waitUntil("camera online (" + uid + ")", () -> {
            Device device = DeviceManager.getDeviceByUid(uid);
            return device != null && Integer.valueOf(2).equals(device.getViewState().getValue());
        }, 45000);
        CameraListFragment list = (CameraListFragment) nav.getFragment(CameraListFragment.class);
        RecyclerView cards = list.getView().findViewById(R.id.rv_camera_list);
        View gear = cards.getChildAt(0).findViewById(R.id.btn_cell_setting);
        gear.performClick();
        return next(nav, expected);
    }

    /** The screen the activity started last, built from the Intent it made (as Android does). */
    static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(expected, intent).setup();
        OPEN.put(controller.get(), controller);
        TestSupport.idle(300);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> OPEN = new HashMap<>();

    /** Back out of a screen: it finishes and is destroyed, as after the Back key. */
    static void close(Activity screen) {
        screen.finish();
        OPEN.remove(screen).pause().stop().destroy();
        TestSupport.idle(100);
    }

    /** Scrolls the list to the row and taps it where its layout takes the tap. */
    static void clickRow(BaseListBindActivity<?> screen, int rowId) {
        ListItem item = screen.getItemById(rowId);
        assertNotNull("row " + rowId, item);
        RecyclerView rows = screen.findViewById(R.id.rcv_item);
        int position = -1;
        com.dalsalix.view.adapter.ListViewAdapter adapter = (com.dalsalix.view.adapter.ListViewAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (item == adapter.getItem(i)) {
                position = i + adapter.getHeaderLayoutCount();
            }
        }
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        TestSupport.idle(50);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + rowId + " at " + position + " not laid out; children " + rows.getChildCount() + " lm " + rows.getLayoutManager() + " h " + rows.getHeight(), holder);
        View target = clickable(holder.itemView);
        assertNotNull("row " + rowId + " takes no tap", target);
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        target.performClick();
        TestSupport.idle(100);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps OK on the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.ll_ok).performClick();
        TestSupport.idle(100);
    }

    /** The texts of the dialogs showing now. */
    static String dialogText() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                text.append(String.join(" ", TestSupport.texts(dialog.getWindow().getDecorView()))).append(" | ");
            }
        }
        return text.toString();
    }
}
