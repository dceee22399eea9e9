package com.dalsalix.camera;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.camera.CameraTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.view.activity.addDevice.capture.CaptureActivity;
import com.dalsalix.view.activity.addDevice.capture.MyZXingView;
import com.dalsalix.view.activity.addDevice.qrcode.AddDeviceQRCodeActivity;
import org.robolectric.shadows.ShadowToast;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.dalsalix.TestSupport;
import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.view.activity.addDevice.AddCameraNoteActivity;
import com.dalsalix.view.activity.addDevice.AddDeviceChangePasswordActivity;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.AddDeviceSetNameActivity;
import com.dalsalix.view.activity.addDevice.ap.AddDeviceApWirelessSettingActivity;
import com.dalsalix.view.activity.addDevice.ap.AddDeviceWirelessApConnectionNoteActivity;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.tutk.IOTC.StandInCamera;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.KeyManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.remote.UserRepository;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.DeviceItemResponseModel;
import com.dalsalix.model.response.GetDeviceListReponseModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.view.activity.addDevice.SaveCameraActivity;
import com.dalsalix.view.activity.addDevice.SearchCameraActivity;
import com.dalsalix.view.activity.addDevice.SharingCaptureActivity;
import com.dalsalix.view.activity.setting.ChangeDeviceNameActivity;
import com.dalsalix.viewmodel.activity.setting.ShareDeviceViewModel;
import org.robolectric.shadows.ShadowDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Adding a camera by its access point, by LAN search, by sound or a shown QR code, by its label and by a share QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCameraFlowsTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        restoreDefaults();
        CloudServer.stop();
    }

    /** The phone joins this Wi-Fi (2.4 GHz). */
    static void joinWifi(String ssid) {
        Context app = App.getContext();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The Wi-Fi the camera is on, as it answers GETWIFI (836). */
    static String cameraWifi(String uid) {
        byte[] reply = StandInCamera.find(uid).ioctl(836, new byte[4]);
        return new String(reply, 4, 32, StandardCharsets.US_ASCII).trim();
    }

    /** The user scrolls to the row showing this text, then taps it. */
    static void tap(android.app.Activity screen, String text) {
        layoutTall(screen.getWindow().getDecorView());
        idle(200);
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Note page: each picture and word shows on the screen; the user ticks "I heard..." and taps Next, each at a finger's size. */
    static void passNote(android.app.Activity note, String name) {
        TestSupport.report(name, note, note.getWindow().getDecorView());
        List<View> shown = new java.util.ArrayList<>();
        collect(note.findViewById(android.R.id.content), View.class, shown);
        for (View view : shown) {
            if (view instanceof android.widget.ImageView ? ((android.widget.ImageView) view).getDrawable() != null
                    : view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
                assertTrue(view + " shows", onScreen(view).height() > 0);
            }
        }
        View next = textView(note.getWindow().getDecorView(), note.getString(R.string.next));
        assertEquals("Next greyed before the tick", 0xFFBDBDBD, shade(next));
        for (int text : new int[] {R.string.hear_started, R.string.next}) {
            View target = textView(note.getWindow().getDecorView(), note.getString(text));
            while (!target.isClickable()) target = (View) target.getParent();
            android.graphics.Rect rect = onScreen(target);
            assertTrue(note.getString(text) + " " + rect, rect.height() >= 40 && rect.width() >= 40);
            if (text == R.string.next) assertEquals("Next active after the tick", 0xFF1E88E5, shade(next));
            assertTrue(target.performClick());
            idle(200);
        }
    }

    /** The colour the button's background shows in its present state. */
    static int shade(View button) {
        return ((android.graphics.drawable.GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** The user scrolls the view into sight: the part of it on the screen. */
    static android.graphics.Rect onScreen(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(100);
        android.graphics.Rect rect = new android.graphics.Rect();
        return view.getGlobalVisibleRect(rect) ? rect : new android.graphics.Rect();
    }

    /** On the access-point screen of the AP flow, tapping the access-point row copies its fixed text. */
    @Test
    public void apRowCopiesToTheClipboard() {
        reset("admin");
        joinWifi("HomeNet");
        AddDeviceApWirelessSettingActivity apSetting = openApScreen(TestSupport.startApp());
        layoutTall(apSetting.getWindow().getDecorView());
        idle(200);
        apSetting.findViewById(R.id.txt_title3).performClick();
        idle(200);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) apSetting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01234567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** From the list's + through the AP notes and the home Wi-Fi form to the access-point screen. */
    static AddDeviceApWirelessSettingActivity openApScreen(NavigatorBindActivity nav) {
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        AddCameraNavigationTypeActivity type = next(nav, AddCameraNavigationTypeActivity.class);
        type.findViewById(R.id.add_device_ap).performClick();
        idle(200);
        AddDeviceWirelessActivity wireless = homeWifi(next(type, AddCameraNoteActivity.class));
        tap(wireless, wireless.getString(R.string.next));
        AddDeviceWirelessApConnectionNoteActivity apNote = next(wireless, AddDeviceWirelessApConnectionNoteActivity.class);
        passNote(apNote, "add-ap-note");
        return next(apNote, AddDeviceApWirelessSettingActivity.class);
    }

    /** As a guest: the camera's AP is joined, it is sent to the home Wi-Fi, saved, named and given a password. */
    @Test
    public void apModeAddsCameraOnHomeWifi() {
        reset("admin");
        joinWifi("HomeNet");
        AddDeviceApWirelessSettingActivity apSetting = openApScreen(TestSupport.startApp());
        // the user joins the camera's access point in the system settings and comes back
        joinWifi("IPCAM-" + CAM1);
        apSetting.onWindowFocusChanged(true);
        idle(200);
        AddDeviceConnectingActivity connecting = next(apSetting, AddDeviceConnectingActivity.class);
        TestSupport.report("add-connecting", connecting, connecting.getWindow().getDecorView());
        await("camera on the home Wi-Fi", () -> "Office-2G".equals(cameraWifi(CAM1)));
        await("saved", () -> storedCamera(CAM1) != null);
        await("name screen", () -> shadowOf(connecting).peekNextStartedActivity() != null);
        AddDeviceSetNameActivity name = next(connecting, AddDeviceSetNameActivity.class);
        editTexts(name.getWindow().getDecorView()).get(0).setText("Nursery");
        idle(200);
        tap(name, name.getString(R.string.title_save));
        await("named", () -> "Nursery".equals(storedCamera(CAM1).getNickName()));
        AddDeviceChangePasswordActivity password = next(name, AddDeviceChangePasswordActivity.class);
        List<EditText> fields = editTexts(password.getWindow().getDecorView());
        fields.get(0).setText("nurse2024");
        fields.get(1).setText("nurse2024");
        idle(200);
        tap(password, password.getString(R.string.submit));
        await("camera holds the new password", () -> "nurse2024".equals(StandInCamera.find(CAM1).getPassword()));
        await("stored", () -> "nurse2024".equals(storedCamera(CAM1).getPassword()));
    }

    /** Signed in, with the name step's empty-name mistake: the found camera is saved to the account and given the PBKDF2 password. */
    @Test
    public void wiredCameraFoundOnLanJoinsTheAccount() {
        reset("admin");
        signIn("lan@example.test");
        NavigatorBindActivity nav = TestSupport.startApp();
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        android.widget.PopupWindow menu = shadowOf(nav.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.menu_add_camera).performClick();
        idle(200);
        AddCameraNavigationTypeActivity type = next(nav, AddCameraNavigationTypeActivity.class);
        type.findViewById(R.id.add_device_wired).performClick();
        idle(200);
        SearchCameraActivity search = next(type, SearchCameraActivity.class);
        await("found", () -> { layoutTall(search.getWindow().getDecorView()); return TestSupport.texts(search.getWindow().getDecorView()).contains(CAM1); });
        TestSupport.report("add-lan-search", search, search.getWindow().getDecorView());
        tap(search, CAM1);
        AddDeviceConnectingActivity connecting = next(search, AddDeviceConnectingActivity.class);
        await("name screen", () -> shadowOf(connecting).peekNextStartedActivity() != null);
        String secretKey = cloudCamera(CAM1).getcPassword();
        assertEquals(KeyManager.getCameraPwd(secretKey, CAM1), StandInCamera.find(CAM1).getPassword());

        AddDeviceSetNameActivity name = next(connecting, AddDeviceSetNameActivity.class);
        EditText field = editTexts(name.getWindow().getDecorView()).get(0);
        field.setText("");
        idle(200);
        tap(name, name.getString(R.string.title_save));
        assertTrue(TestSupport.texts(name.getWindow().getDecorView()).contains(name.getString(R.string.alert_input_camera_name)));
        assertNull(shadowOf(name).peekNextStartedActivity());
        field.setText("Workshop");
        idle(200);
        pause(400); // a second tap within 300 ms is dropped as a double tap (ListItem.doClick)
        tap(name, name.getString(R.string.title_save));
        await("named on the server", () -> "Workshop".equals(cloudCamera(CAM1).getIpcName()));
    }

    /** Mistake (guest): a wrong camera password is refused on connecting, and nothing is stored. */
    @Test
    public void wiredCameraWithWrongPasswordIsNotAdded() {
        reset("cellar55");
        NavigatorBindActivity nav = TestSupport.startApp();
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        AddCameraNavigationTypeActivity type = next(nav, AddCameraNavigationTypeActivity.class);
        type.findViewById(R.id.add_device_wired).performClick();
        idle(200);
        SearchCameraActivity search = next(type, SearchCameraActivity.class);
        await("found", () -> { layoutTall(search.getWindow().getDecorView()); return TestSupport.texts(search.getWindow().getDecorView()).contains(CAM1); });
        tap(search, CAM1);
        SaveCameraActivity save = next(search, SaveCameraActivity.class);
        editTexts(save.getWindow().getDecorView()).get(1).setText("cellar99");
        idle(200);
        tap(save, save.getString(R.string.next));
        AddDeviceConnectingActivity connecting = next(save, AddDeviceConnectingActivity.class);
        String ask = connecting.getString(R.string.tips_add_camera_check_camera_password);
        await("asked to check the password", () -> ShadowDialog.getLatestDialog() != null
                && TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ask));
        assertNull(storedCamera(CAM1));
    }

    /** A friend scans the owner's share QR; the shared camera is added to the friend's account and named. */
    @Test
    public void scannedShareQrAddsTheSharedCamera() {
        reset("porch2024");
        signIn("owner@example.test");
        AddCameraRequestModel add = new AddCameraRequestModel(CAM1);
        add.setPassword("porch2024");
        add.setIpcName("Porch");
        AddCameraFlowsTest.<com.dalsalix.model.response.AddCameraResponseModel>call(cb -> new com.dalsalix.model.repository.remote.DeviceRepository().addDevice(add, cb));
        ShareDeviceViewModel owner = new ShareDeviceViewModel();
        owner.setUid(CAM1);
        owner.getShareSecret();
        await("share QR", () -> owner.getQrCodeContentLiveData().getValue() != null);
        String qr = owner.getQrCodeContentLiveData().getValue();

        CacheManager.clearLogininfo();
        signIn("friend@example.test");
        NavigatorBindActivity nav = TestSupport.startApp();
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        shadowOf(nav.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_scan_share).performClick();
        idle(200);
        SharingCaptureActivity scanner = next(nav, SharingCaptureActivity.class);
        TestSupport.report("scan-share", scanner, scanner.getWindow().getDecorView());
        scanner.onScanQRCodeSuccess(qr);
        await("renaming the shared camera", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        android.content.Intent rename = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ChangeDeviceNameActivity.class.getName(), rename.getComponent().getClassName());
        assertEquals(CAM1, rename.getStringExtra("camera_uid"));
        assertEquals("owner@example.test", DeviceManager.getDeviceByUid(CAM1).getShareFrom());
        await("online", () -> viewState(CAM1) == 2);
    }

    /** Mistake: a QR that is no share code adds nothing and says the scan failed. */
    @Test
    public void foreignQrIsRefused() {
        reset("porch2024");
        signIn("friend2@example.test");
        NavigatorBindActivity nav = TestSupport.startApp();
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        shadowOf(nav.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_scan_share).performClick();
        idle(200);
        SharingCaptureActivity scanner = next(nav, SharingCaptureActivity.class);
        scanner.onScanQRCodeSuccess("{\"t\":\"no-such-token\",\"s\":\"x\"}");
        await("refused", () -> TestSupport.texts(scanner.getWindow().getDecorView()).contains(scanner.getString(R.string.tips_connect_failed)));
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        assertTrue(DeviceManager.getAllDevice().isEmpty());
        scanner.findViewById(R.id.img_header_left_icon).performClick();
        assertTrue(scanner.isFinishing());
    }

    /**
     * By sound (chosen as the type popup would, which nothing opens): the connecting page plays the home Wi-Fi
     * as tones until the camera joins it, then adds it.
     */
    @Test
    public void soundWaveSetupAddsTheCameraOnceItJoins() {
        reset("admin");
        joinWifi("HomeNet");
        StandInCamera.find(CAM1).setOnline(false); // not on any Wi-Fi yet
        AddDeviceWirelessActivity wireless = chooseSetup(CAM1, R.string.title_config_wireless, AddCameraConfigType.ConfigType.WIRELESS);
        tap(wireless, wireless.getString(R.string.next));
        AddDeviceConnectingActivity connecting = next(wireless, AddDeviceConnectingActivity.class);
        await("tones playing", () -> threadRunning("SoundWaveConfig"));
        assertTrue(TestSupport.texts(connecting.getWindow().getDecorView()).contains(connecting.getString(R.string.tips_wireless_install_setting)));
        StandInCamera.find(CAM1).setOnline(true); // it heard them and joined Office-2G
        await("saved", () -> storedCamera(CAM1) != null);
        await("name screen", () -> shadowOf(connecting).peekNextStartedActivity() != null);
        assertEquals(AddDeviceSetNameActivity.class.getName(), shadowOf(connecting).getNextStartedActivity().getComponent().getClassName());
        await("tones stopped", () -> !threadRunning("SoundWaveConfig"));
    }

    /**
     * By QR code (a label UID with its model suffix): the page shows the home Wi-Fi as a QR code; the camera
     * reads it, answers with its UID by UDP, joins the Wi-Fi and is added.
     */
    @Test
    public void qrCodeSetupShowsTheWifiToTheCamera() throws Exception {
        reset("admin");
        joinWifi("HomeNet");
        StandInCamera.find(CAM1).setOnline(false);
        String label = CAM1 + "T01";
        AddDeviceWirelessActivity wireless = chooseSetup(label, R.string.title_config_qrcode, AddCameraConfigType.ConfigType.SCAN_QRCODE);
        tap(wireless, wireless.getString(R.string.next));
        AddDeviceQRCodeActivity qr = next(wireless, AddDeviceQRCodeActivity.class);
        String[] code = new String[1];
        await("QR code on the screen", () -> (code[0] = readQrCode(qr.getWindow().getDecorView())) != null);
        org.json.JSONObject shown = new org.json.JSONObject(code[0]);
        assertEquals("Office-2G", shown.getString("s"));
        assertEquals("office2024", shown.getString("p"));

        StandInCamera.find(CAM1).setOnline(true);
        byte[] answer = new org.json.JSONObject().put("Uid", CAM1).put("token", shown.getString("t")).toString().getBytes(StandardCharsets.UTF_8);
        try (java.net.DatagramSocket socket = new java.net.DatagramSocket()) {
            // sent again until the page moves on: the page's receiver binds its port on a thread of its own
            await("connecting page", () -> {
                try {
                    socket.send(new java.net.DatagramPacket(answer, answer.length, java.net.InetAddress.getLoopbackAddress(), 47513));
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                return shadowOf(qr).peekNextStartedActivity() != null;
            });
        }
        AddDeviceConnectingActivity connecting = next(qr, AddDeviceConnectingActivity.class);
        await("saved", () -> storedCamera(label) != null);
        await("name screen", () -> shadowOf(connecting).peekNextStartedActivity() != null);
    }

    /** The label scanner refuses a QR that holds no camera UID, then takes a label's UID to the power-on note; its button opens the UID input. */
    @Test
    public void scannedLabelLeadsToThePowerOnNote() {
        reset("admin");
        NavigatorBindActivity nav = TestSupport.startApp();
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        AddCameraNavigationTypeActivity type = next(nav, AddCameraNavigationTypeActivity.class);
        // as a method button does before it opens the next page
        type.getCameraConnectingSharedViewModel().setAddCameraConfigType(new AddCameraConfigType(type.getString(R.string.title_config_wired), AddCameraConfigType.ConfigType.WIRED));
        shadowOf(type.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        type.startActivity(new Intent(type, CaptureActivity.class));
        CaptureActivity scanner = next(type, CaptureActivity.class);
        TestSupport.report("scan-label", scanner, scanner.getWindow().getDecorView());
        MyZXingView finder = scanner.findViewById(R.id.zxing_view_finder);
        showToCamera(finder, "https://example.test/menu");
        await("refused", () -> scanner.getString(R.string.alert_invalid_uid_qrcode).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        idle(5100); // scanning resumes 5 s after a refusal
        showToCamera(finder, CAM2);
        await("power-on note", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent note = shadowOf(scanner).getNextStartedActivity();
        assertEquals(AddCameraNoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(CAM2, note.getStringExtra("camera_uid"));
        assertEquals(CAM2, type.getCameraConnectingSharedViewModel().getDevice().getUid());
        // or the UID typed in: the button under the finder
        scanner.findViewById(R.id.btn_continue).performClick();
        next(scanner, com.dalsalix.view.activity.addDevice.AddCameraInputUidActivity.class);
    }

    /**
     * From the list's + to the method page; the setup type is handed on as the page's method buttons hand theirs on
     * (with the UID a label gives and the first model); then the notes and the home Wi-Fi form, filled in.
     */
    static AddDeviceWirelessActivity chooseSetup(String uid, int typeName, AddCameraConfigType.ConfigType setup) {
        NavigatorBindActivity nav = TestSupport.startApp();
        nav.findViewById(R.id.btn_add).performClick();
        idle(200);
        AddCameraNavigationTypeActivity type = next(nav, AddCameraNavigationTypeActivity.class);
        type.getCameraConnectingSharedViewModel().setDevice(uid);
        type.getCameraConnectingSharedViewModel().setAddCameraConfigType(new AddCameraConfigType(type.getString(typeName), setup));
        type.getCameraConnectingSharedViewModel().setCameraModel(CameraModel.getCameraModelList().get(0));
        type.startActivity(new Intent(type, AddCameraNoteActivity.class));
        return homeWifi(next(type, AddCameraNoteActivity.class));
    }

    /** Past the power-on note to the home Wi-Fi form, filled in. */
    static AddDeviceWirelessActivity homeWifi(AddCameraNoteActivity note) {
        passNote(note, "add-note");
        AddDeviceWirelessActivity wireless = next(note, AddDeviceWirelessActivity.class);
        List<EditText> fields = editTexts(wireless.getWindow().getDecorView());
        fields.get(0).setText("Office-2G");
        fields.get(1).setText("office2024");
        idle(200);
        return wireless;
    }

    static boolean threadRunning(String name) {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> name.equals(t.getName()) && t.isAlive());
    }

    /** The text of the QR code an image on the screen shows (lists laid out tall first), or null. */
    static String readQrCode(View root) {
        layoutTall(root);
        idle(100);
        List<android.widget.ImageView> images = new java.util.ArrayList<>();
        CameraTestSupport.collect(root, android.widget.ImageView.class, images);
        for (android.widget.ImageView image : images) {
            if (image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
                android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                try {
                    return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                            new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                            // the picture is the code alone: read as such, also where the finder patterns are not found
                            java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
                } catch (com.google.zxing.ReaderException notThisOne) {
                    // another picture
                }
            }
        }
        return null;
    }

    /** One preview frame (NV21) of the scanner's camera showing a QR code of the text in its scan box. */
    static void showToCamera(MyZXingView finder, String text) {
        int width = 640, height = 480;
        android.graphics.Rect box = finder.getScanBoxView().getScanBoxAreaRect(height);
        if (box == null) box = new android.graphics.Rect(0, 0, width, height);
        int size = Math.min(box.width(), box.height()) * 9 / 10;
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (code.get(x, y)) frame[(box.centerY() - size / 2 + y) * width + box.centerX() - size / 2 + x] = 0;
                }
            }
        } catch (com.google.zxing.WriterException e) {
            throw new AssertionError(e);
        }
        finder.onPreviewFrame(frame, width, height);
    }

    /** Registers through the app's account calls (code from the server) and signs in. */
    static void signIn(String email) {
        UserRepository users = new UserRepository();
        CloudServer.get().checkCodeIntervalMs = 0;
        AddCameraFlowsTest.<String>call(cb -> users.getCheckCode(new GetCheckCodeRequestModel(email, 1, "vk-" + email), cb));
        AccountRegisterRequestModel account = new AccountRegisterRequestModel();
        account.setEmail(email);
        account.setPassword("Secret123");
        account.setCode(CloudServer.get().getLastCheckCode(email));
        account.setCodeValidKey("vk-" + email);
        account.setRegion("US");
        account.setFirstName("Ann");
        AddCameraFlowsTest.<AccountRegisterResponseModel>call(cb -> users.register(account, cb));
        UserLoginRequestModel login = new UserLoginRequestModel();
        login.setEmail(email);
        login.setPassword("Secret123");
        AddCameraFlowsTest.<UserLoginResposneModel>call(cb -> users.login(login, cb));
        assertTrue(CacheManager.isUserLogined());
    }

    /** The signed-in user's own camera as the server lists it. */
    static DeviceItemResponseModel cloudCamera(String uid) {
        GetDeviceListReponseModel list = AddCameraFlowsTest.<GetDeviceListReponseModel>call(cb -> new com.dalsalix.model.repository.remote.DeviceRepository().getDeviceList(cb));
        for (DeviceItemResponseModel camera : list.getMine()) {
            if (uid.equals(camera.getCid())) return camera;
        }
        fail("not on the account: " + uid);
        return null;
    }

    /** Runs one repository call and returns its data; a failure fails the test. */
    @SuppressWarnings("unchecked")
    static <T> T call(java.util.function.Consumer<HttpRequestCallBack<T>> request) {
        java.util.concurrent.atomic.AtomicReference<Object> box = new java.util.concurrent.atomic.AtomicReference<>();
        request.accept(new HttpRequestCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                box.set(data == null ? "" : data);
            }

            @Override
            public void onFailed(int code, String msg) {
                box.set(new AssertionError(code + " " + msg));
            }
        });
        await("answer", () -> box.get() != null);
        if (box.get() instanceof AssertionError) throw (AssertionError) box.get();
        return "".equals(box.get()) ? null : (T) box.get();
    }
}
