package com.dalsalix.camera;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.camera.AddCameraFlowsTest.call;
import static com.dalsalix.camera.AddCameraFlowsTest.signIn;
import static com.dalsalix.camera.CameraTestSupport.*;
import static org.junit.Assert.*;

import com.dalsalix.TestSupport;
import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.KeyManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.remote.DeviceRepository;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.tutk.IOTC.StandInCamera;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Signed in: the camera list from the cloud and its offline snapshot, each camera's cloud password after a reset. */
@RunWith(RobolectricTestRunner.class)
public class CloudCameraListTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        restoreDefaults();
        CloudServer.stop();
    }

    private static void addToAccount(String uid, String name, String password) {
        AddCameraRequestModel add = new AddCameraRequestModel(uid);
        add.setPassword(password);
        add.setIpcName(name);
        AddCameraFlowsTest.<com.dalsalix.model.response.AddCameraResponseModel>call(cb -> new DeviceRepository().addDevice(add, cb));
    }

    /** The account's cameras are listed online; at the next start without the server, the snapshot still lists them. */
    @Test
    public void accountCamerasShowOnlineAndStayListedOffline() throws Exception {
        reset("attic2024");
        signIn("list@example.test");
        addToAccount(CAM1, "Attic", "attic2024");
        addToAccount(CAM2, "Barn", "attic2024");
        NavigatorBindActivity nav = TestSupport.startApp();
        await("both online", () -> viewState(CAM1) == 2 && viewState(CAM2) == 2);
        idle(300);
        List<String> texts = TestSupport.texts(nav.findViewById(R.id.rv_camera_list));
        assertTrue(texts.toString(), texts.containsAll(List.of("Attic", "Barn")));

        // next start: a new process holds no device yet (App.onCreate reads the snapshot), and the server is out of reach
        CloudServer.stop();
        try {
            DeviceManager.clear();
            App.init();
            NavigatorBindActivity offline = TestSupport.startApp();
            idle(1000);
            List<String> shown = TestSupport.texts(offline.findViewById(R.id.rv_camera_list));
            assertTrue(shown.toString(), shown.containsAll(List.of("Attic", "Barn")));
        } finally {
            CloudServer.start(0);
        }
    }

    /** Two cameras reset to "admin" come back together; each gets its own cloud password back and comes online. */
    @Test
    public void resetCamerasGetTheirOwnCloudPasswordsBack() {
        reset("admin");
        signIn("reset@example.test");
        String secretKey = KeyManager.getDeviceSecretKey(CacheManager.getUserId());
        addToAccount(CAM1, "Loft", secretKey);
        addToAccount(CAM2, "Shed", secretKey);
        // the cameras were reset while away, and come back while the list waits for them
        StandInCamera.find(CAM1).setOnline(false);
        StandInCamera.find(CAM2).setOnline(false);
        NavigatorBindActivity nav = TestSupport.startApp();
        await("listed", () -> TestSupport.texts(nav.findViewById(R.id.rv_camera_list)).containsAll(List.of("Loft", "Shed")));
        StandInCamera.find(CAM1).setOnline(true);
        StandInCamera.find(CAM2).setOnline(true);
        String password1 = KeyManager.getCameraPwd(secretKey, CAM1), password2 = KeyManager.getCameraPwd(secretKey, CAM2);
        assertNotEquals(password1, password2);
        running("cloud passwords restored", () -> password1.equals(StandInCamera.find(CAM1).getPassword())
                && password2.equals(StandInCamera.find(CAM2).getPassword()));
        running("online", () -> viewState(CAM1) == 2 && viewState(CAM2) == 2);
    }

    /** At a process start while signed in: the snapshot cards are replaced by the cloud list, and the camera comes online. */
    @Test
    public void startWithSnapshotShowsCameraOnline() {
        reset("den2024");
        signIn("snap@example.test");
        addToAccount(CAM1, "Den", "den2024");
        AddCameraFlowsTest.cloudCamera(CAM1); // a former run left the snapshot
        DeviceManager.clear();
        App.init();
        TestSupport.startApp();
        await("online", () -> viewState(CAM1) == 2);
    }

    /** Like await, but the main looper runs about as often as a phone's does (the camera answers within milliseconds here). */
    private static void running(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(10);
            pause(2);
        }
        assertTrue(what + " (view states " + viewState(CAM1) + ", " + viewState(CAM2) + ")", condition.getAsBoolean());
    }
}
