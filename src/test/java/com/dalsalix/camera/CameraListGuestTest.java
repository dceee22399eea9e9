/*
 * Checks the guest camera list, which the app builds from cameras written to the local database
 * before it starts. Each test calls reset, stores cameras with storeGuestCamera, starts the app,
 * and polls view states with await until the cameras settle. The tests cover cards showing online
 * cameras, the forced change from the "admin" password, re-entering a wrong password from a card,
 * mirror and flip kept on the camera, and a motion event raising a notification.
 * StandInCamera.find(uid) reads the camera's own side, such as its current password.
 */
package com.dalsalix.camera;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.camera.CameraTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalsalix.TestSupport;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.commonlib.R;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.setting.ChangeDevicePasswordActivity;
import com.tutk.IOTC.StandInCamera;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.viewmodel.activity.setting.DeviceSettingViewModel;

import java.util.List;

/** As a guest: the camera list read from the local database, and the password jobs on its cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraListGuestTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        // Runs once before the first test of the class, so every test starts the app while the
        // server is up.
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        // restoreDefaults comes before the server stops, so this class's sessions end and the
        // default camera set is back.
        restoreDefaults();
        CloudServer.stop();
    }

    /** The stored cameras are listed by name and connect; each card shows them online (view state 2). */
    @Test
    public void listShowsStoredCamerasOnline() {
        // Both cameras get the factory password garden42, and both are stored with it, so both
        // should reach state 2.
        reset("garden42");
        storeGuestCamera(CAM1, "Garden", "garden42");
        storeGuestCamera(CAM2, "Garage", "garden42");
        NavigatorBindActivity nav = TestSupport.startApp();
        await("both online", () -> viewState(CAM1) == 2 && viewState(CAM2) == 2);
        idle(300);
        TestSupport.report("camera-list", nav, nav.getWindow().getDecorView());
        List<String> texts = TestSupport.texts(nav.findViewById(R.id.rv_camera_list));
        assertTrue(texts.toString(), texts.containsAll(List.of("Garden", "Garage")));
        // The failure message lists every text in the list. A count of exactly 2 connected labels
        // means each of the two cards shows it.
        assertEquals(texts.toString(), 2, texts.stream().filter(nav.getString(R.string.camera_state_connected)::equals).count());
    }

    /** A camera still on "admin" is forced to a new password, which the camera and the database then hold. */
    @Test
    public void defaultPasswordIsChangedOnCameraAndStored() {
        // Both cameras still use "admin", so either one may raise the change dialog first; the
        // await only ensures that CAM1 has reached state 8.
        reset("admin");
        storeGuestCamera(CAM1, "Hall", "admin");
        storeGuestCamera(CAM2, "Yard", "admin");
        NavigatorBindActivity nav = TestSupport.startApp();
        await("must change password", () -> viewState(CAM1) == 8);
        Dialog ask = latestDialog();
        TestSupport.report("default-password-dialog", nav, ask.getWindow().getDecorView());
        String message = ((android.widget.TextView) ask.findViewById(R.id.dialog_message)).getText().toString();
        // The dialog's message names the camera, so the test reads it to choose the UID: a message
        // with "Hall" means CAM1, and any other message means CAM2.
        String uid = message.contains("Hall") ? CAM1 : CAM2;
        ask.findViewById(R.id.ll_ok).performClick();
        idle(200);
        ChangeDevicePasswordActivity change = next(nav, ChangeDevicePasswordActivity.class);
        List<EditText> fields = editTexts(change.getWindow().getDecorView());
        // Exactly two fields are expected, the new password and its repeat; on failure, the
        // message lists the screen's texts.
        assertEquals(TestSupport.texts(change.getWindow().getDecorView()).toString(), 2, fields.size());
        fields.get(0).setText("hall2024");
        fields.get(1).setText("hall2024");
        idle(100);
        clickText(change.getWindow().getDecorView(), change.getString(R.string.submit));
        // The camera must take the new password first. Then the database must hold it, and the
        // change screen must finish.
        await("camera holds the new password", () -> "hall2024".equals(StandInCamera.find(uid).getPassword()));
        await("stored", () -> "hall2024".equals(storedCamera(uid).getPassword()));
        await("screen closes", change::isFinishing);
    }

    /** A card in state 3 (wrong stored password) takes the right one, shown by the eye, connects and stores it. */
    @Test
    public void wrongPasswordIsReenteredFromTheCard() {
        // CAM1 is stored with wrong999 while both cameras use porch777, so CAM1 ends in state 3.
        // CAM2 is stored correctly and must reach state 2 as a control.
        reset("porch777");
        storeGuestCamera(CAM1, "Porch", "wrong999");
        storeGuestCamera(CAM2, "Shed", "porch777");
        NavigatorBindActivity nav = TestSupport.startApp();
        await("wrong password", () -> viewState(CAM1) == 3 && viewState(CAM2) == 2);
        idle(300);
        card(nav, "Porch").findViewById(R.id.ll_tip_play).performClick();
        idle(200);
        // The tip on a card in state 3 opens a popup window, not a new screen, so the popup is
        // read from the application.
        PopupWindow popup = shadowOf(nav.getApplication()).getLatestPopupWindow();
        EditText password = popup.getContentView().findViewById(R.id.cameraPasswordEditText);
        password.setText("porch777");
        // the eye beside the field shows the typed password
        View eye = popup.getContentView().findViewById(R.id.btn_pwd_isshow);
        // The eye must be at least 24 by 24 pixels; the failure message gives its size.
        assertTrue(eye.getWidth() + "x" + eye.getHeight(), eye.getWidth() >= 24 && eye.getHeight() >= 24);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        eye.performClick();
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // After the eye is tapped, the masking is gone and the input class is plain text.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, password.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        popup.getContentView().findViewById(R.id.ll_ok).performClick();
        await("online", () -> viewState(CAM1) == 2);
        // Going online with the typed password must also replace wrong999 in the database.
        assertEquals("porch777", storedCamera(CAM1).getPassword());
    }

    /** From the list: mirror and flip set on the settings screen are read back from the camera (IO 882/880). */
    @Test
    public void mirrorAndFlipSetFromSettingsAreReadBackFromCamera() {
        reset("yard2024");
        storeGuestCamera(CAM1, "Yard", "yard2024");
        NavigatorBindActivity nav = TestSupport.startApp();
        await("online", () -> viewState(CAM1) == 2);
        idle(300);
        // Rows are found by their shown titles, so the labels come from the same string resources
        // the settings screen uses.
        String mirror = nav.getString(R.string.lab_camera_setting_debug), flip = nav.getString(R.string.lab_camera_setting__other_flip);
        card(nav, "Yard").findViewById(R.id.btn_cell_setting).performClick();
        DeviceSettingActivity settings = next(nav, DeviceSettingActivity.class);
        View page = settings.getWindow().getDecorView();
        DeviceSettingViewModel model = settings.getViewModel();
        // the camera answers each step before the next tap, as the switch shows it
        await("state read", () -> reads(model.getMirroStateAction(), false) && reads(model.getFlipStateAction(), false));
        assertFalse(toggle(page, mirror).isChecked());
        toggle(page, mirror).performClick();
        await("mirror set", () -> reads(model.getMirroStateAction(), true));
        toggle(page, flip).performClick();
        await("flip set", () -> reads(model.getFlipStateAction(), true));
        close(settings);

        card(nav, "Yard").findViewById(R.id.btn_cell_setting).performClick();
        DeviceSettingActivity again = next(nav, DeviceSettingActivity.class);
        View page2 = again.getWindow().getDecorView();
        // A new settings screen reads the states from the camera again, so checked toggles show
        // that the camera kept them.
        await("read back", () -> toggle(page2, mirror).isChecked() && toggle(page2, flip).isChecked());
    }

    /**
     * True only when the LiveData holds a response whose data equals value. A missing response or
     * null data gives false.
     */
    private static boolean reads(IBllAction<Boolean> action, boolean value) {
        DeviceResponseData<Boolean> data = action.getResultLiveData().getValue();
        return data != null && Boolean.valueOf(value).equals(data.getData());
    }

    /** A motion event reported by a connected camera (IO 8191) raises a local notification; the push id is stored. */
    @Test
    public void cameraEventRaisesNotification() {
        reset("door2024");
        storeGuestCamera(CAM1, "Door", "door2024");
        NavigatorBindActivity nav = TestSupport.startApp();
        await("online", () -> viewState(CAM1) == 2);
        // The push registration id in the dictionary table must be set once the app has started.
        assertFalse(TextUtils.isEmpty(DaoUtilsStore.getInstance().getDictEntityDaoUtils().getJgRegisterId()));
        NotificationManager manager = (NotificationManager) nav.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts the notifications before the motion event; a count above this number shows that a
        // new notification appeared.
        int before = shadowOf(manager).size();
        StandInCamera.find(CAM1).triggerMotion();
        await("notified", () -> shadowOf(manager).size() > before);
    }
}
