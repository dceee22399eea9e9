/*
 * Robolectric tests that drive the app's device-settings screens against CloudServer and the
 * StandInCamera found by CAM, checking each setting on screen and on the camera or server it
 * should reach. Each test starts either as a guest (guestSettings) or as a logged-in owner
 * (ownerStart), opens a page from the device list and clicks rows by constant or by index. Results
 * are awaited with waitUntil on LiveData, toasts, dialog text, camera state or server records,
 * because the requests complete after the click. Camera variants (no SD card, new firmware) come
 * from a system property that is set before StandInCamera.reload and cleared in a finally block.
 */
package com.dalsalix.setting;

import static com.dalsalix.setting.SettingJobsSupport.*;
import static org.junit.Assert.*;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.Environment;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.setting.DeviceInfoActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.view.activity.setting.OtherSettingActivity;
import com.dalsalix.view.activity.setting.SDCardSettingActivity;
import com.dalsalix.view.activity.setting.StorageSettingActivity;
import com.dalsalix.view.activity.setting.SystemSettingActivity;
import com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel;
import com.google.gson.JsonObject;
import com.tutk.IOTC.StandInCamera;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Device settings: storage, info, firmware, reset, reboot, delete, system and other pages, report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageSystemJobsTest {

    /**
     * The server is started once for the whole class and shared by every test; between tests only
     * freshStart runs.
     */
    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @Before
    public void fresh() {
        freshStart();
    }

    @After
    public void closeScreens() {
        freshStart();
    }

    /**
     * The camera is added before startApp, and the settings page is then reached from the device
     * list, the route a user takes; owner tests use ownerStart instead.
     */
    private static DeviceSettingActivity guestSettings() {
        addGuestCamera(CAM);
        NavigatorBindActivity nav = TestSupport.startApp();
        return openFromList(nav, CAM, DeviceSettingActivity.class);
    }

    /** Storage page: event recording chosen, the camera holds it. */
    private static void chooseEventRecording(DeviceSettingActivity settings) {
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_STORAGE);
        StorageSettingActivity storage = next(settings, StorageSettingActivity.class);
        // The row is clicked only after the page holds the camera's current mode, as the storage
        // test also does.
        waitUntil("record mode", () -> storage.getViewModel().getRecordModeLiveData().getValue() != null);
        recordRow(storage, 0).performClick();
        // Row 0 sets record mode 1 on the camera, so tests that call this start from a mode that
        // differs from the reset value 0.
        waitUntil("event recording", () -> StandInCamera.find(CAM).getRecordMode() == 1);
        close(storage);
    }

    /** A row of the storage page's record section: event, timed, from, to, off. */
    private static View recordRow(StorageSettingActivity storage, int index) {
        // Rows are found by position, so reordering ll_record's children changes which setting
        // each index in these tests clicks.
        return ((ViewGroup) storage.findViewById(R.id.ll_record)).getChildAt(index);
    }

    /** Record mode (marked), timed-recording start, continuous recording off (only Off marked), SD usage shown, SD card formatted. */
    @Test
    public void storageSetsRecordingAndFormatsTheCard() {
        DeviceSettingActivity settings = guestSettings();
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_STORAGE);
        StorageSettingActivity storage = next(settings, StorageSettingActivity.class);
        StorageSettingViewModel vm = storage.getViewModel();
        waitUntil("record mode", () -> vm.getRecordModeLiveData().getValue() != null);
        // Mode 0 is the camera's starting mode, and also the mode that factory reset and owner
        // delete bring it back to.
        assertEquals(0, (int) vm.getRecordModeLiveData().getValue());
        waitUntil("SD usage", () -> vm.getSdInfoLiveData().getValue() != null);
        // The value itself is the failure message, so a wrong unit shows what the page produced.
        assertTrue(vm.getSdInfoLiveData().getValue(), vm.getSdInfoLiveData().getValue().endsWith("GB"));
        TextView usage = storage.findViewById(R.id.txt_total_size);
        waitUntil("usage shown", () -> usage.getText().toString().endsWith("GB"));
        // img_group_check is visible while mode 0 is selected; it turns invisible once row 0
        // chooses event recording.
        assertEquals(View.VISIBLE, storage.findViewById(R.id.img_group_check).getVisibility());
        TestSupport.report("storage", storage, storage.findViewById(android.R.id.content));

        recordRow(storage, 0).performClick();
        // The success toast shows the camera accepted the change; ShadowToast.reset afterwards
        // keeps the next wait from matching this same toast.
        waitUntil("mode set", () -> storage.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, storage.findViewById(R.id.img_group_check).getVisibility());
        ShadowToast.reset();
        recordRow(storage, 2).performClick();
        // The from row opens a TimePickerDialog, taken as the latest dialog, so no other dialog
        // may open between the click and this line.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The row should show 8:00 back as 08:00, with the hour zero-padded.
        picker.updateTime(8, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("start set", () -> storage.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("start shown", () -> TestSupport.texts(recordRow(storage, 2)).toString().contains("08:00"));
        ShadowToast.reset();
        recordRow(storage, 4).performClick();
        waitUntil("recording off", () -> storage.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        // Child 1 of each row is its check mark: after Off, row 0 loses it and row 4 shows it.
        assertEquals("only Off marked", View.INVISIBLE, ((ViewGroup) recordRow(storage, 0)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) recordRow(storage, 4)).getChildAt(1).getVisibility());

        StandInCamera camera = StandInCamera.find(CAM);
        // The camera must hold recordings first, or a count of 0 after formatting would prove
        // nothing.
        assertTrue(camera.getRecordCount() > 0);
        // The button only asks; the format request goes out after confirm() answers the question.
        storage.findViewById(R.id.btn_continue).performClick();
        confirm();
        waitUntil("card formatted", () -> camera.getRecordCount() == 0);
        waitUntil("format result", () -> dialogText().contains(storage.getString(R.string.sd_format_success)));

        // the camera keeps the mode and the recording switch: read back on a new visit
        close(storage);
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_STORAGE);
        StorageSettingActivity again = next(settings, StorageSettingActivity.class);
        // Mode 1 is the event recording chosen at row 0: the Off row cleared the recording switch
        // (false) but left the mode.
        waitUntil("mode read back", () -> Integer.valueOf(1).equals(again.getViewModel().getRecordModeLiveData().getValue()));
        waitUntil("switch read back", () -> Boolean.FALSE.equals(again.getViewModel().getRecordStateLiveData().getValue()));
    }

    /** Without a card: the page says so, and its re-init row asks and sends the format request. */
    @Test
    public void storageWithoutCardOffersInit() {
        // The property must be set before reload so the camera is rebuilt without a card; the
        // finally block clears it for later reloads even when an assertion fails.
        System.setProperty("dalsalix.camera.nosd", "true");
        try {
            StandInCamera.reload();
            DeviceSettingActivity settings = guestSettings();
            clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_STORAGE);
            StorageSettingActivity storage = next(settings, StorageSettingActivity.class);
            View init = storage.findViewById(R.id.ll_sdinit);
            // isShown is true only when the row and all its ancestors are visible, so this waits
            // until the page has switched to its no-card rows.
            waitUntil("no card shown", () -> init.isShown());
            assertTrue(TestSupport.texts(storage.findViewById(R.id.ll_nosd)).contains(storage.getString(R.string.tips_no_sd_card)));
            TestSupport.report("storage-nocard", storage, storage.findViewById(android.R.id.content));
            init.performClick();
            // The click first shows a question; the format request is sent only after confirm().
            assertTrue(dialogText().contains(storage.getString(R.string.dialog_msg_sd_card_init)));
            confirm();
            // the progress of the request shows (a later read of the card may close it again)
            waitUntil("format sent", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                    TestSupport.texts(d.getWindow().getDecorView()).contains(storage.getString(R.string.process_formating))));
        } finally {
            System.clearProperty("dalsalix.camera.nosd");
        }
    }

    /** Model, UID and firmware version of the camera. */
    @Test
    public void infoShowsModelUidAndVersion() {
        DeviceSettingActivity settings = guestSettings();
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_INFO);
        DeviceInfoActivity info = next(settings, DeviceInfoActivity.class);
        // The whole window's text is polled until all three values the camera reports are on
        // screen together.
        waitUntil("info", () -> {
            List<String> texts = TestSupport.texts(info.getWindow().getDecorView());
            return texts.contains("SIM-IPC100") && texts.contains(CAM) && texts.contains("1.0.0.120");
        });
    }

    /** A camera with new firmware offers it; the install runs and the camera restarts on the new version. */
    @Test
    public void firmwareCheckAndInstall() {
        // With new firmware on the camera, the check offers an update instead of saying the
        // firmware is the latest.
        System.setProperty("dalsalix.camera.newfirmware", "true");
        try {
            StandInCamera.reload();
            DeviceSettingActivity settings = guestSettings();
            clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_FIRMWARE);
            waitUntil("offer", () -> dialogText().contains(settings.getString(R.string.title_new_fw_available)));
            confirm();
            waitUntil("install started", () -> dialogText().contains(settings.getString(R.string.dialog_msg_new_firmware_update)));
            StandInCamera camera = StandInCamera.find(CAM);
            // The test ends at the restart and does not wait for the camera to come back online.
            waitUntil("camera restarts", () -> !camera.isOnline());
        } finally {
            System.clearProperty("dalsalix.camera.newfirmware");
        }
    }

    /** The firmware check's other answer: the camera runs the latest firmware. */
    @Test
    public void firmwareCheckSaysLatest() {
        DeviceSettingActivity settings = guestSettings();
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_FIRMWARE);
        // Without the newfirmware property, the camera answers that it runs the latest firmware.
        waitUntil("latest", () -> dialogText().contains(settings.getString(R.string.title_latest_fw_version)));
    }

    /** Factory reset sends 8205; the camera forgets its settings. */
    @Test
    public void factoryResetRestoresTheCamera() {
        DeviceSettingActivity settings = guestSettings();
        // Event recording (mode 1) is chosen first, so a mode of 0 afterwards can only come from
        // the reset.
        chooseEventRecording(settings);
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_RESET);
        confirm();
        StandInCamera camera = StandInCamera.find(CAM);
        waitUntil("reset", () -> camera.getRecordMode() == 0);
    }

    /** Reboot sends 8203; the camera restarts and keeps its settings. */
    @Test
    public void rebootRestartsTheCamera() {
        DeviceSettingActivity settings = guestSettings();
        chooseEventRecording(settings);
        clickRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_REBOOT);
        confirm();
        StandInCamera camera = StandInCamera.find(CAM);
        // Waiting for offline and then online proves a restart happened, not merely that the
        // camera stayed up.
        waitUntil("offline", () -> !camera.isOnline());
        waitUntil("back", camera::isOnline);
        // Keeping mode 1 across the restart is what tells a reboot apart from a factory reset.
        assertEquals(1, camera.getRecordMode());
    }

    /** Guest: the camera leaves the list and the database; its LAN push is switched off. */
    @Test
    public void guestDeletesTheCamera() {
        DeviceSettingActivity settings = guestSettings();
        // Row 9 is the delete row, clicked by index because no constant is used for it, so a
        // change in row order breaks this.
        clickRow(settings, 9);
        confirm();
        waitUntil("removed", () -> DeviceManager.getDeviceByUid(CAM) == null);
        // The LAN switch is read for this app's device ID; 0 means the push for CAM is off.
        waitUntil("push off", () -> Integer.valueOf(0).equals(CloudServer.get().getLanSwitch(CAM, Environment.getDeviceID())));
        // The whole device table must be empty, which holds because guestSettings added only CAM.
        assertTrue(com.dalsalix.model.repository.local.greendao.DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryAll().isEmpty());
    }

    /** Logged in: the server forgets the camera and the owner's camera is factory-reset. */
    @Test
    public void ownerDeletesTheCamera() {
        NavigatorBindActivity nav = ownerStart("owner@example.com");
        DeviceSettingActivity settings = openFromList(nav, CAM, DeviceSettingActivity.class);
        chooseEventRecording(settings);
        clickRow(settings, 9);
        confirm();
        StandInCamera camera = StandInCamera.find(CAM);
        // For an owner, delete also factory-resets the camera, so mode 1 from chooseEventRecording
        // drops back to 0.
        waitUntil("reset", () -> camera.getRecordMode() == 0);
        // The device list is fetched from the server through DeviceRepository; no camera may
        // remain under mine, and null counts as empty.
        GetDeviceListReponseModel list = SettingJobsSupport.<GetDeviceListReponseModel>await("list",
                cb -> new com.dalsalix.model.repository.remote.DeviceRepository().getDeviceList(cb));
        assertTrue(list.getMine() == null || list.getMine().isEmpty());
    }

    /** The system page (started as the missing row would) checks firmware and reboots. */
    @Test
    public void systemPageChecksFirmwareAndReboots() {
        DeviceSettingActivity settings = guestSettings();
        // The page opens with a copy of the settings page's intent, so its extras come along and
        // only the target class changes.
        settings.startActivity(new Intent(settings.getIntent()).setClass(settings, SystemSettingActivity.class));
        SystemSettingActivity system = next(settings, SystemSettingActivity.class);
        // On this page row 3 checks firmware and row 2 reboots after confirmation.
        clickRow(system, 3);
        waitUntil("latest", () -> dialogText().contains(system.getString(R.string.title_latest_fw_version)));
        clickRow(system, 2);
        confirm();
        StandInCamera camera = StandInCamera.find(CAM);
        waitUntil("offline", () -> !camera.isOnline());
    }

    /** The other page leads to the SD card page, which shows the card and formats it. */
    @Test
    public void otherPageFormatsTheSdCard() {
        DeviceSettingActivity settings = guestSettings();
        settings.startActivity(new Intent(settings.getIntent()).setClass(settings, OtherSettingActivity.class));
        OtherSettingActivity other = next(settings, OtherSettingActivity.class);
        // Row 5 of the other page opens the SD card page, and row 2 there formats the card after
        // confirmation.
        clickRow(other, 5);
        SDCardSettingActivity sd = next(other, SDCardSettingActivity.class);
        // This page is checked for GB preceded by a space, while the storage page is only checked
        // for text ending in GB.
        waitUntil("card size", () -> String.valueOf(TestSupport.texts(sd.getWindow().getDecorView())).contains(" GB"));
        clickRow(sd, 2);
        confirm();
        StandInCamera camera = StandInCamera.find(CAM);
        waitUntil("card formatted", () -> camera.getRecordCount() == 0);
    }

    /** After connecting, the camera's model and versions reach the server (guest: open API; owner: Camera/Edit). */
    @Test
    public void cameraInfoIsReportedAfterConnect() {
        addGuestCamera(CAM);
        TestSupport.startApp();
        // A guest camera's report is kept by the server as a local camera record, which must
        // include the model.
        waitUntil("guest report", () -> CloudServer.get().getLocalCamera(CAM) != null);
        JsonObject local = CloudServer.get().getLocalCamera(CAM);
        assertTrue(local.toString(), local.toString().contains("SIM-IPC100"));
    }

    @Test
    public void ownerCameraInfoIsReportedAfterConnect() {
        ownerStart("owner@example.com");
        // Each poll fetches the list again, so the wait ends once the owner's first camera has
        // both its model and a firmware version on the server.
        waitUntil("owner report", () -> {
            GetDeviceListReponseModel list = SettingJobsSupport.<GetDeviceListReponseModel>await("list",
                    cb -> new com.dalsalix.model.repository.remote.DeviceRepository().getDeviceList(cb));
            DeviceItemResponseModel camera = list.getMine().get(0);
            return "SIM-IPC100".equals(camera.getCameraModel()) && camera.getFirmwareVersion() != null;
        });
    }
}
