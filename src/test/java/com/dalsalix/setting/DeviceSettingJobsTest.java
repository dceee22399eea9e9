/*
 * Robolectric tests drive the device-settings screens of the app against a local CloudServer and
 * StandInCamera devices, then check what reached the camera, the database or the server. Each test
 * takes the next uid from a pool of forty cameras added once per class, and the @Before step
 * empties the device list and the database so that only that test's camera can appear. The helpers
 * open the app and wait for the camera to connect, tap its gear, and build each following screen
 * from the Intent the previous one started. They tap list rows as a user would and read the
 * camera's state back with raw ioctl replies, decoded as little-endian ints and zero-ended
 * strings. Every screen opened through next is recorded in opened and closed after each test,
 * which also clears the login.
 */
package com.dalsalix.setting;

import static com.dalsalix.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.setting.ChangeDeviceNameActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.view.activity.setting.AudioSettingActivity;
import com.dalsalix.view.activity.setting.ChangeDevicePasswordActivity;
import com.dalsalix.view.activity.setting.LightSettingActivity;
import com.dalsalix.view.activity.setting.TimeSettingActivity;
import com.dalsalix.view.activity.setting.TimeZoneSettingActivity;
import com.dalsalix.view.base.BaseListBindActivity;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.utils.data.StringUtils;
import com.dalsalix.widget.progress.CustomSeekBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tutk.IOTC.AVIOCTRLDEFs;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.SeekBar;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.tutk.IOTC.StandInCamera;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.function.BooleanSupplier;

/** Device settings: camera list → the camera's gear → DeviceSettingActivity → each job. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSettingJobsTest {
    /** The camera of the running test: each test has a stand-in camera of its own, so no state of one reaches another. */
    static String UID;
    /**
     * Pool size: every test uses up one uid, so the class can run at most this many tests before
     * cameraUid points past the registered cameras.
     */
    static final int CAMERAS = 40;
    /**
     * Static counter advanced in forgetDevices; the first test gets uid 0, the next uid 1, and so
     * on.
     */
    static int nextCamera;

    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
        addCameras();
    }

    /** Adds this area's cameras to the stand-in's list (the others' sessions are dropped first, so they connect anew). */
    static void addCameras() {
        // A later call returns here once the first pool uid is known, so the list is not appended
        // twice and the other cameras are not taken offline again.
        if (StandInCamera.find(cameraUid(0)) != null) return;
        // Starts from the property's current value, or the default list, so cameras already
        // configured stay registered next to the pool.
        StringBuilder uids = new StringBuilder(System.getProperty(StandInCamera.PROP_UIDS, StandInCamera.DEFAULT_UIDS));
        // For example, i = 0 appends ",DLSXSETJOB0000000000"; the uids are comma-separated.
        for (int i = 0; i < CAMERAS; i++) uids.append(',').append(cameraUid(i));
        for (StandInCamera cam : StandInCamera.all()) cam.setOnline(false);
        System.setProperty(StandInCamera.PROP_UIDS, uids.toString());
        // reload reads the extended property, after which find(cameraUid(0)) succeeds and the
        // guard above holds.
        StandInCamera.reload();
    }

    static String cameraUid(int i) {
        // %010d zero-pads to ten digits, so i = 7 gives "DLSXSETJOB0000000007" and every pool uid
        // has the same length.
        return String.format("DLSXSETJOB%010d", i);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @Before
    public void forgetDevices() {
        // UID is static so the helpers below can read it without a parameter; the post-increment
        // hands out each uid once.
        UID = cameraUid(nextCamera++);
        // Clearing the in-memory devices and the saved entities keeps the previous test's camera
        // out of the list, since openSettings taps the first card it finds.
        DeviceManager.clear();
        DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().deleteAll();
    }

    // ---------------------------------------------------------------- shared helpers (also used by EventSettingJobsTest)

    /** Polls cond for up to ms, idling the main looper in between. */
    static void waitFor(String what, long ms, BooleanSupplier cond) {
        // The condition is checked before the deadline, so one that already holds returns at once,
        // even with ms set to 0.
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            // With ms = 10000, the check made after ten seconds fails with "timed out: " followed
            // by what.
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            idle(100);
            // The real sleep gives background threads time to deliver results between looper
            // idles.
            sleep(50);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Wrapping the checked exception lets the lambdas and helpers that call this declare
            // no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** A guest camera saved as the add flow saves it (local database). */
    static void saveGuestCamera(String name) {
        DeviceEntity entity = new DeviceEntity();
        // The entity carries the camera's current password as both password and view password, so
        // a password set on the camera beforehand is saved too.
        entity.setUid(UID);
        entity.setPassword(StandInCamera.find(UID).getPassword());
        entity.setViewPwd(StandInCamera.find(UID).getPassword());
        entity.setNickName(name);
        entity.setPushState(0);
        entity.setCreateTime(System.currentTimeMillis());
        // insert must report success; otherwise the test stops before any screen opens.
        assertTrue(DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().insert(entity));
    }

    /** App start, the card online, its gear tapped: the settings screen as the card's Intent opens it. */
    static DeviceSettingActivity openSettings() {
        NavigatorBindActivity nav = TestSupport.startApp();
        try {
            // 8: online with the factory password, the list asks to change it
            waitFor("camera online", 20000, () -> DeviceManager.getDeviceByUid(UID) != null
                    && DeviceManager.getDeviceByUid(UID).getP2PDevice().getConnectStateInfo().isConnected());
        } catch (AssertionError e) {
            // On timeout the message is extended with every known device as "uid=viewState ", so a
            // failure shows which cameras were listed and in what state.
            StringBuilder b = new StringBuilder();
            for (com.dalsalix.viewmodel.bean.Device d : DeviceManager.getAllDevice()) b.append(d.getUid()).append('=').append(d.getViewState().getValue()).append(' ');
            throw new AssertionError(e.getMessage() + ": " + b, e);
        }
        RecyclerView list = nav.findViewById(R.id.rv_camera_list);
        // Waits for both a laid-out row and its gear button, since the list can be bound before
        // the row's views exist.
        waitFor("card shown", 5000, () -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.btn_cell_setting) != null);
        // The first card is this test's camera as long as the list holds only it, which
        // forgetDevices arranges.
        list.getChildAt(0).findViewById(R.id.btn_cell_setting).performClick();
        return next(nav, DeviceSettingActivity.class);
    }

    /** The screen the activity started last, built from its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Idling first lets a start posted to the looper be recorded before it is read.
        idle(100);
        // getNextStartedActivity consumes the Intent, so a second call for the same start finds
        // nothing and fails the assertion below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so closeAll in the @After step also reaches a screen whose setup
        // throws.
        opened.add(controller);
        T activity = controller.setup().get();
        idle(300);
        return activity;
    }

    /** The row of the list item with this id, scrolled into view. */
    static View row(BaseListBindActivity<?> screen, ListItem item) {
        RecyclerView list = screen.findViewById(R.id.rcv_item);
        com.dalsalix.view.adapter.ListViewAdapter adapter = (com.dalsalix.view.adapter.ListViewAdapter) list.getAdapter();
        // indexOf matches the item itself in the adapter's data; -1 fails the assertion.
        int index = adapter.getData().indexOf(item);
        assertTrue("row not in the list", index >= 0);
        // Header rows come before the data, so the adapter position is the data index plus the
        // header count.
        int pos = index + adapter.getHeaderLayoutCount();
        // Scrolling and then idling lets the RecyclerView lay out and bind a holder for a row that
        // was off screen.
        list.scrollToPosition(pos);
        idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("row not laid out", holder);
        return holder.itemView;
    }

    /** Taps a list row as a user does: the clickable view in the row. */
    static void tap(BaseListBindActivity<?> screen, ListItem item) {
        // A pause in wall-clock time, not looper time, before the row is looked up.
        sleep(320);
        View clickable = clickable(row(screen, item));
        assertNotNull("row has no click target", clickable);
        clickable.performClick();
        idle(200);
    }

    static void tap(BaseListBindActivity<?> screen, int id) {
        // Rows are found by their list-item id; an unknown id fails with that id in the message.
        ListItem item = screen.getItemById(id);
        assertNotNull("no row " + id, item);
        tap(screen, item);
    }

    /**
     * Depth-first, pre-order: the row itself wins if it has a click listener, then its children in
     * order; null when no view in the subtree has one.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static ListItem itemOfType(BaseListBindActivity<?> screen, ListItemType type) {
        RecyclerView list = screen.findViewById(R.id.rcv_item);
        com.dalsalix.view.adapter.ListViewAdapter adapter = (com.dalsalix.view.adapter.ListViewAdapter) list.getAdapter();
        return adapter.getItemByType(type);
    }

    // ---------------------------------------------------------------- signed in

    /** JSON call to the cloud replacement; returns the reply object. */
    static JsonObject http(String method, String path, String token, String json) {
        try {
            // Paths are appended to the server's base URL, so they start with a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(CloudServer.get().getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Replies with status 400 or above come through the error stream, so the server's JSON
            // error body is still parsed instead of throwing.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks until read returns 0 or -1.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            // Any failure, including a reply that is not a JSON object, surfaces as a
            // RuntimeException.
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers an account on the server, adds the camera to it and signs the app in with its token. */
    static String signInWithCamera(String cameraName) {
        // nanoTime makes each address unique, so repeated registrations in one run do not collide.
        String email = "g" + System.nanoTime() + "@example.com";
        // A code of 0 is what these tests take as success in every server reply.
        assertEquals(0, http("GET", "/api/code?key=" + email + "&type=1&validKey=vk", null, null).get("code").getAsInt());
        JsonObject reg = new JsonObject();
        reg.addProperty("email", email);
        reg.addProperty("password", "Passw0rd!");
        // The check code is read straight from the server for this address, so no mail is needed.
        reg.addProperty("code", CloudServer.get().getLastCheckCode(email));
        reg.addProperty("codeValidKey", "vk");
        JsonObject data = http("POST", "/api/useraccount", null, reg.toString()).getAsJsonObject("data");
        // requestToken is the token later sent as "Bearer" by http; the login model below stores
        // both tokens.
        String token = data.get("requestToken").getAsString();
        JsonObject cam = new JsonObject();
        cam.addProperty("cid", UID);
        cam.addProperty("password", StandInCamera.find(UID).getPassword());
        cam.addProperty("ipcName", cameraName);
        // The camera is attached to the new account with its current password and the given name.
        assertEquals(0, http("POST", "/api/camera", token, cam.toString()).get("code").getAsInt());
        UserLoginResposneModel login = new UserLoginResposneModel();
        login.setId(data.get("id").getAsString());
        login.setAccount(email);
        login.setEmail(email);
        login.setRequestToken(token);
        login.setToken(data.get("token").getAsString());
        // getInstance is called before the static login call, as in signOutAndRestore.
        CacheManager.getInstance();
        CacheManager.saveLogininfo(login);
        return token;
    }

    /** The camera as the server's camera list holds it for this user. */
    static JsonObject cloudCamera(String token) {
        // Scans the user's "mine" array for this test's uid; null when the camera is not listed.
        for (com.google.gson.JsonElement e : http("GET", "/api/user/cameras", token, null).getAsJsonObject("data").getAsJsonArray("mine")) {
            if (UID.equals(e.getAsJsonObject().get("cid").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Drags a seek bar to progress and lets go, as a finger does. */
    static void drag(SeekBar bar, int progress) {
        try {
            // setProgress alone fires only the progress callback; invoking SeekBar's own
            // onStopTrackingTouch then reaches the listener's stop callback, as lifting a finger
            // does.
            bar.setProgress(progress);
            Method stop = SeekBar.class.getDeclaredMethod("onStopTrackingTouch");
            stop.setAccessible(true);
            stop.invoke(bar);
            idle(100);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static CustomSeekBar seekBar(View view) {
        // Returns the first CustomSeekBar in depth-first order, or null if the subtree has none.
        if (view instanceof CustomSeekBar) return (CustomSeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomSeekBar found = seekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View child(Activity screen, int index) {
        // Indexes the children of the first view under the content frame, so every child(screen,
        // n) below depends on the layout's order of views.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(index);
    }

    static byte[] camera(int type) {
        // Sends the given command type with an 8-byte request filled with zeros and returns the
        // camera's reply bytes.
        return StandInCamera.find(UID).ioctl(type, new byte[8]);
    }

    /** Waits for the screen's "setting succeeded" toast: the app has the camera's answer. */
    static void confirmed(Activity screen) {
        // Waits on the latest toast, so it needs the success text to be the most recent one.
        waitFor("set confirmed", 10000, () -> screen.getString(R.string.toast_setting_succ).equals(ShadowToast.getTextOfLatestToast()));
        // The reset makes the next confirmed call wait for a new toast instead of matching this
        // one again.
        ShadowToast.reset();
    }

    static int leInt(byte[] b, int off) {
        // Little-endian; masking with 0xFF stops sign extension, so bytes {0x10, 0x27, 0, 0} give
        // 10000 and {3, 0, 0, 0} give 3.
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    static String text(byte[] b, int off, int len) {
        // Stops at the first zero byte or after len bytes, so "Asia/Tokyo" padded with zeros in a
        // 64-byte field reads back as "Asia/Tokyo".
        int end = off;
        while (end < off + len && b[end] != 0) end++;
        return new String(b, off, end - off, StandardCharsets.UTF_8);
    }

    static void setCameraPassword(String password) {
        StandInCamera cam = StandInCamera.find(UID);
        // The camera's present password is sent as the old one; the reply's first int must be 0.
        assertEquals(0, leInt(cam.ioctl(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETPASSWORD_REQ,
                AVIOCTRLDEFs.SMsgAVIoctrlSetPasswdReq.parseContent(cam.getPassword(), password)), 0));
    }

    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @org.junit.After
    public void signOutAndRestore() {
        TestSupport.closeAll(opened);
        CacheManager.getInstance();
        CacheManager.clearLogininfo();
    }

    // ---------------------------------------------------------------- jobs

    /** Guest: a preset name tapped is saved in the database, sent to the LAN server and shown on the settings row. */
    @Test
    public void renameGuest() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        // The settings row shows the name saved in the database before any rename.
        assertEquals("Porch", settings.getItemById(DeviceSettingActivity.DEVICE_SETTING_ITEM_NICKNAME).getValue().getValue());
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_NICKNAME);
        ChangeDeviceNameActivity rename = next(settings, ChangeDeviceNameActivity.class);
        TestSupport.report("rename", rename, rename.findViewById(android.R.id.content));
        // The preset radio button fills the name item, checked below as "Garage".
        rename.findViewById(R.id.radio_btn_6).performClick();
        idle(100);
        assertEquals("Garage", itemOfType(rename, ListItemType.ChangeDeviceName).getValue().getValue());
        tap(rename, itemOfType(rename, ListItemType.Button));
        // The rename screen finishing is the sign that the save went through.
        waitFor("renamed", 10000, () -> rename.isFinishing());
        assertEquals("Garage", DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryAll().get(0).getNickName());
        // The name also has to reach the server's LAN record for this uid, which can arrive after
        // the screen closes.
        waitFor("LAN name", 5000, () -> "Garage".equals(CloudServer.get().getLanName(UID)));
        assertEquals("Garage", settings.getItemById(DeviceSettingActivity.DEVICE_SETTING_ITEM_NICKNAME).getValue().getValue());
    }

    /** Signed in: Api/Camera/Edit renames the camera on the server and on the settings row. */
    @Test
    public void renameSignedIn() {
        String token = signInWithCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_NICKNAME);
        ChangeDeviceNameActivity rename = next(settings, ChangeDeviceNameActivity.class);
        // The value is set on the list item directly instead of typing into the field.
        itemOfType(rename, ListItemType.ChangeDeviceName).setValue("Hall");
        idle(100);
        tap(rename, itemOfType(rename, ListItemType.Button));
        waitFor("renamed", 10000, () -> rename.isFinishing());
        // The server's camera list for this account must carry the new name.
        assertEquals("Hall", cloudCamera(token).get("ipcName").getAsString());
        assertEquals("Hall", settings.getItemById(DeviceSettingActivity.DEVICE_SETTING_ITEM_NICKNAME).getValue().getValue());
    }

    /** Mistake: an emptied name leaves Save disabled and the name as it was. */
    @Test
    public void emptyNameIsNotSaved() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_NICKNAME);
        ChangeDeviceNameActivity rename = next(settings, ChangeDeviceNameActivity.class);
        itemOfType(rename, ListItemType.ChangeDeviceName).setValue("");
        idle(100);
        tap(rename, itemOfType(rename, ListItemType.Button));
        // Right after the tap, the screen is still open because nothing was saved.
        assertFalse(rename.isFinishing());
        assertEquals("Porch", DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryAll().get(0).getNickName());
    }

    static ChangeDevicePasswordActivity openPasswordScreen(DeviceSettingActivity settings) {
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_PASSWORD);
        return next(settings, ChangeDevicePasswordActivity.class);
    }

    /** Guest: the factory password is replaced on the camera (818) and in the database. */
    @Test
    public void changePasswordGuest() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        ChangeDevicePasswordActivity screen = openPasswordScreen(settings);
        // The old-password field is left empty; the camera still has the password it started with.
        screen.getItemById(ChangeDevicePasswordActivity.LIST_ITEM_PASSWORD_NEW).setValue("Door2024");
        screen.getItemById(ChangeDevicePasswordActivity.LIST_ITEM_PASSWORD_CONFIRM).setValue("Door2024");
        idle(100);
        tap(screen, ChangeDevicePasswordActivity.LIST_ITEM_SUBMIT);
        waitFor("password changed", 10000, () -> screen.isFinishing());
        assertEquals("Door2024", StandInCamera.find(UID).getPassword());
        assertEquals("Door2024", DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryAll().get(0).getPassword());
    }

    /** Mistake: a wrong current password is refused on screen and the camera keeps its own. */
    @Test
    public void wrongOldPasswordIsRefused() {
        // Set on the camera before the entity is saved, so the database also holds "Start123" and
        // only the typed old password is wrong.
        setCameraPassword("Start123");
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        ChangeDevicePasswordActivity screen = openPasswordScreen(settings);
        screen.getItemById(ChangeDevicePasswordActivity.LIST_ITEM_PASSWORD_OLD).setValue("Wrong123");
        screen.getItemById(ChangeDevicePasswordActivity.LIST_ITEM_PASSWORD_NEW).setValue("Door2024");
        screen.getItemById(ChangeDevicePasswordActivity.LIST_ITEM_PASSWORD_CONFIRM).setValue("Door2024");
        idle(100);
        tap(screen, ChangeDevicePasswordActivity.LIST_ITEM_SUBMIT);
        // A refusal leaves no state to wait on, so the test idles a fixed time before checking.
        idle(500);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.tips_current_pwd_incorrect), screen.getItemById(ChangeDevicePasswordActivity.LIST_ITEM_ERROR).getValue().getValue());
        assertEquals("Start123", StandInCamera.find(UID).getPassword());
    }

    /** The share row puts a code on the clipboard that the add-shared-camera decoder reads back. */
    @Test
    public void copyShareCode() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_SHARE);
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The clipboard text decodes back into the uid and the camera's password, in that order.
        assertArrayEquals(new String[]{UID, StandInCamera.find(UID).getPassword()}, StringUtils.decodeQrCodeContents(code));
    }

    /** The mirror and flip toggles set the camera's video mode bits and show them. */
    @Test
    public void mirrorAndFlip() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        int mirror = 13, flip = 14;
        // Waits until the camera's mode has been read into the rows, so the taps act on a known
        // state.
        waitFor("mode read", 10000, () -> settings.getItemById(flip).getEnable().getValue() != null);
        // Byte 4 of the reply holds the mode bits; the starting value is kept so each check works
        // whether a bit began on or off.
        int before = camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ)[4];
        tap(settings, mirror);
        // The value-2 bit is the one the mirror row controls, and the value-1 bit the flip row.
        waitFor("mirror set", 10000, () -> (camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ)[4] & 2) != (before & 2));
        tap(settings, flip);
        waitFor("flip set", 10000, () -> (camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ)[4] & 1) != (before & 1));
        int mode = camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ)[4];
        // Each row's enable state must match its bit in the camera's final mode.
        assertEquals((mode & 2) != 0, settings.getItemById(mirror).getEnable().getValue());
        assertEquals((mode & 1) != 0, settings.getItemById(flip).getEnable().getValue());
    }

    /** Colour mode, then grey mode (each row marked when chosen), and the close sensitivity reach the camera's light config. */
    @Test
    public void lightModes() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_LIGHT);
        LightSettingActivity light = next(settings, LightSettingActivity.class);
        waitFor("light read", 10000, () -> light.getViewModel().getLightMode().getValue() != null);
        View colourMark = light.findViewById(R.id.img_group_check);
        ((View) colourMark.getParent()).performClick();
        // lightMode 1 is what the test takes as colour and 0 as grey.
        waitFor("colour mode", 10000, () -> light(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ).getLightMode() == 1);
        // Also clears the toast, so the grey step waits for a fresh confirmation.
        confirmed(light);
        assertTrue("colour row marked", colourMark.isSelected());
        TestSupport.report("light", light, light.findViewById(android.R.id.content));
        // Child 3 of the layout is the grey row; its first child carries the mark checked below.
        child(light, 3).performClick();
        waitFor("grey mode", 10000, () -> light(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ).getLightMode() == 0);
        confirmed(light);
        assertFalse(colourMark.isSelected());
        assertTrue("grey row marked", ((ViewGroup) child(light, 3)).getChildAt(0).isSelected());
        // Child 5 is the sensitivity slider, dragged to 3.
        drag((SeekBar) child(light, 5), 3);
        // Either of the two sensitivity fields holding 3 passes.
        waitFor("sensitivity", 10000, () -> light(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ).getTurnOffSensitivity() == 3
                || light(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ).getTurnOnSensitivity() == 3);
    }

    static AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq light(int type) {
        return new AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq(camera(type));
    }

    /** The speaker volume slider sets the camera's volume (the mic volume has no command: left). */
    @Test
    public void speakerVolume() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_AUDIO);
        AudioSettingActivity audio = next(settings, AudioSettingActivity.class);
        CustomSeekBar bar = seekBar(audio.findViewById(android.R.id.content));
        // Progress 2 must turn up as volume 3 on the camera, and progress 4 as 5, so the camera
        // level is the progress plus one.
        drag(bar, 2);
        waitFor("volume 3", 10000, () -> leInt(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_SPK_VOL_REQ), 0) == 3);
        confirmed(audio);
        drag(bar, 4);
        waitFor("volume 5", 10000, () -> leInt(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_SPK_VOL_REQ), 0) == 5);
    }

    /** A camera clock three hours off is set right by "sync" (NTP), and the screen shows the new time. */
    @Test
    public void syncTime() {
        // Three hours behind UTC now, written to the camera with a day-of-week field of 0.
        LocalDateTime wrong = LocalDateTime.now(ZoneOffset.UTC).minusHours(3);
        StandInCamera.find(UID).ioctl(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_TIME_REQ, AVIOCTRLDEFs.SMsgAVIoctrlTime.parseContent(
                AVIOCTRLDEFs.STimeDay.parseContent(wrong.getYear(), wrong.getMonthValue(), wrong.getDayOfMonth(), 0,
                        wrong.getHour(), wrong.getMinute(), wrong.getSecond()), 0, "", 0));
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_TIME);
        TimeSettingActivity time = next(settings, TimeSettingActivity.class);
        // Child 2 is the sync row.
        child(time, 2).performClick();
        // Within 60 seconds of the current time in the camera's own offset counts as right.
        waitFor("camera clock right", 10000, () -> Math.abs(ChronoUnit.SECONDS.between(cameraClock(), cameraNow())) < 60);
        // The clock's ISO text, with 'T' turned into a space, is cut to 13 characters (the date, a
        // space and the hour), so a change of minute during the wait does not break the match.
        String shown = cameraClock().toString().replace('T', ' ').substring(0, 13);
        waitFor("time shown", 10000, () -> String.join(" ", TestSupport.texts(child(time, 2))).contains(shown));
        TestSupport.report("time", time, time.findViewById(android.R.id.content));
    }

    static LocalDateTime cameraClock() {
        AVIOCTRLDEFs.SMsgAVIoctrlTime t = new AVIOCTRLDEFs.SMsgAVIoctrlTime(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIME_REQ));
        return LocalDateTime.of(t.timeInfo.year, t.timeInfo.month, t.timeInfo.day, t.timeInfo.hour, t.timeInfo.minute, t.timeInfo.second);
    }

    /** The right local time in the camera's zone. */
    static LocalDateTime cameraNow() {
        AVIOCTRLDEFs.SMsgAVIoctrlTime t = new AVIOCTRLDEFs.SMsgAVIoctrlTime(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIME_REQ));
        // gmtOffset is in minutes; times 60 it gives seconds, so 540 becomes +09:00.
        return LocalDateTime.now(ZoneOffset.ofTotalSeconds(t.gmtOffset * 60));
    }

    /**
     * London's daylight saving shows on and its switch turns it off and on again; the zone list marks the camera's
     * zone; choosing Tokyo sets Asia/Tokyo on the camera, and the switch hides (Tokyo has no daylight saving).
     */
    @Test
    public void timeZone() {
        saveGuestCamera("Porch");
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_TIME);
        TimeSettingActivity time = next(settings, TimeSettingActivity.class);
        // Child 1 is the time-zone row.
        waitFor("zone shown", 10000, () -> String.join(" ", TestSupport.texts(child(time, 1))).contains("London"));
        // Child 3 is the daylight-saving switch.
        android.widget.CompoundButton dst = (android.widget.CompoundButton) child(time, 3);
        waitFor("daylight saving read, shown on", 10000, () -> com.dalsalix.bean.action.Callback.CallbackState.Success == time.getViewModel().getTimeZoneDstAction().getGetProcessStateMutableLiveData().getValue()
                && dst.isShown() && dst.isChecked());
        // The switch must be at least 40 pixels tall.
        assertTrue("switch tappable", dst.getHeight() >= 40);
        dst.performClick();
        // The int at byte 64 of the time-zone reply is the daylight-saving flag; the zone name
        // fills the first 64 bytes, as read below.
        waitFor("daylight saving off", 10000, () -> leInt(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ), 64) == 0);
        confirmed(time);
        dst.performClick();
        waitFor("daylight saving on", 10000, () -> leInt(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ), 64) == 1);
        child(time, 1).performClick();
        TimeZoneSettingActivity zones = next(time, TimeZoneSettingActivity.class);
        String[] names = zones.getResources().getStringArray(R.array.device_timezone_new);
        // Zone rows use the hashCode of their name in the string array as the list-item id.
        ListItem london = zones.getItemById(names[13].hashCode());
        waitFor("camera zone marked", 10000, () -> Boolean.TRUE.equals(london.getEnable().getValue()));
        idle(100);
        // The chosen zone's row shows its check mark.
        assertEquals(View.VISIBLE, row(zones, london).findViewById(R.id.imageview_setted).getVisibility());
        TestSupport.report("timezone", zones, zones.findViewById(android.R.id.content));
        // Taps the row whose id is that name's hashCode.
        tap(zones, names[29].hashCode());
        waitFor("zone set", 10000, () -> text(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ), 0, 64).equals("Asia/Tokyo"));
        // The switch is hidden once the camera has the new zone.
        waitFor("switch hidden", 10000, () -> !dst.isShown());
    }
}
