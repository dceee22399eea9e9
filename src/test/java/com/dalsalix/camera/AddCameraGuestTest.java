/*
 * Runs the guest add-by-share flow on the app's real screens. The first test connects a stored
 * camera, copies its share code from the settings screen to the clipboard, and deletes the camera.
 * It then pastes the code on the add-by-share screen, which must reach the naming screen and store
 * the camera again with its password. The second test types text that is not a share code and
 * expects an error toast, no next screen and no devices. Each test begins with reset, which gives
 * new camera UIDs and a factory password.
 */
package com.dalsalix.camera;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.camera.CameraTestSupport.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.dalsalix.TestSupport;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.local.DeviceRepository;
import com.dalsalix.model.request.DeleteCameraRequestModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.view.activity.addDevice.AddDeviceSetNameActivity;
import com.dalsalix.view.activity.addDevice.AddDeviceShareActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** As a guest: adding cameras from the list's add button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCameraGuestTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        // Runs once before the first test of the class, so both tests start the app while the
        // server is up.
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        // restoreDefaults comes before the server stops, so this class's sessions end and later
        // classes meet the default camera set.
        restoreDefaults();
        CloudServer.stop();
    }

    /** The share code copied on one camera's settings adds that camera (uid and password) on the add-by-share screen. */
    @Test
    public void copiedShareCodeAddsTheCamera() {
        // reset sets the factory password to share2024; the camera stored next uses the same
        // password, so it can connect.
        reset("share2024");
        storeGuestCamera(CAM1, "Kitchen", "share2024");
        NavigatorBindActivity nav = TestSupport.startApp();
        // Waits for view state 2 (online); the extra idle lets the list lay out its cards before
        // card() searches them.
        await("online", () -> viewState(CAM1) == 2);
        idle(300);
        card(nav, "Kitchen").findViewById(R.id.btn_cell_setting).performClick();
        DeviceSettingActivity settings = next(nav, DeviceSettingActivity.class);
        // Tapping the share row puts the share code on the clipboard, where it is read back below.
        clickText(settings.getWindow().getDecorView(), settings.getString(R.string.camera_share));
        ClipboardManager clipboard = (ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The code must not hold the plain UID; only the add flow below shows that it still leads
        // back to CAM1.
        assertFalse(code.contains(CAM1));
        close(settings);
        // the camera leaves this phone (the guest delete step), so the code can add it again
        new DeviceRepository().deleteDevice(new DeleteCameraRequestModel(CAM1), new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Removes the camera from the in-memory registry as well as the database, so the
                // app no longer holds it.
                DeviceManager.removeDevice(CAM1);
            }

            @Override
            public void onFailed(int code, String msg) {
                fail(msg);
            }
        });
        assertNull(storedCamera(CAM1));

        AddDeviceShareActivity share = openAddByShare(nav);
        // The first visible EditText on the add-by-share screen is taken as the code field.
        editTexts(share.getWindow().getDecorView()).get(0).setText(code);
        idle(200);
        TestSupport.report("add-share", share, share.getWindow().getDecorView());
        share.findViewById(R.id.btn_continue).performClick();
        idle(300);
        next(share, AddDeviceSetNameActivity.class);
        // The password share2024 can only come from the decoded code, because the stored camera
        // was deleted above.
        assertEquals("share2024", storedCamera(CAM1).getPassword());
    }

    /** Mistake: a code that does not decode adds nothing and says so. */
    @Test
    public void invalidShareCodeIsRefused() {
        // reset empties the registries and the guest table, so the empty check at the end covers
        // only what this test adds.
        reset("share2024");
        NavigatorBindActivity nav = TestSupport.startApp();
        TestSupport.report("add-guide", nav, nav.getWindow().getDecorView());
        AddDeviceShareActivity share = openAddByShare(nav);
        EditText field = editTexts(share.getWindow().getDecorView()).get(0);
        field.setText("not-a-share-code");
        idle(200);
        share.findViewById(R.id.btn_continue).performClick();
        idle(300);
        assertEquals(share.getString(R.string.sharecode_error), ShadowToast.getTextOfLatestToast());
        // Null means the continue click started no screen.
        assertNull(org.robolectric.Shadows.shadowOf(share).getNextStartedActivity());
        assertTrue(DeviceManager.getAllDevice().isEmpty());
    }

    /** Home "+" (guest) → choose the method → "share". */
    private static AddDeviceShareActivity openAddByShare(NavigatorBindActivity nav) {
        // Each click is followed by an idle, so the started screen is recorded before next() reads
        // it and builds it.
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        AddCameraNavigationTypeActivity type = next(nav, AddCameraNavigationTypeActivity.class);
        type.findViewById(R.id.add_device_share).performClick();
        idle(200);
        return next(type, AddDeviceShareActivity.class);
    }
}
