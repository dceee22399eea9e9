/*
 * Shared fixtures for the cloud tests, used in order: reset() empties the server and the app's
 * singletons, signInWithCamera registers, signs in and adds cameras through the app's own
 * repositories, and uploadEvent stores an encrypted event built from jcodec-encoded frames. await
 * polls a condition while idling the main looper, and next() builds the activity a click started
 * and records its controller in OPENED for closeOpened. The row, text and HTTP helpers read what
 * the screens and the server show.
 */
package com.dalsalix.cloud;

import static com.dalsalix.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.TestSupport;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.KeyManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.repository.remote.DeviceRepository;
import com.dalsalix.model.repository.remote.UserRepository;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.server.CloudServer.CloudFrame;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.robolectric.Robolectric;

import java.nio.ByteBuffer;
import java.util.function.BooleanSupplier;

/** Shared steps of the cloud tests: a signed-in user with a cloud camera, and its events on the server. */
final class CloudTestSupport {
    /**
     * Camera UIDs; signInWithCamera adds CAM for the first name and CAM2 for every later one.
     */
    static final String CAM = "DLSXSTANDINCAM000001";
    static final String CAM2 = "DLSXSTANDINCAM000002";
    /**
     * Every test registers this same account, which works because reset() empties the server
     * first.
     */
    static final String EMAIL = "cloud@user.example";
    static final String PASSWORD = "Abc12345";
    /** The user's root cloud key (32 bytes, hex) the app keeps. */
    static final String ROOT_KEY = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff";

    private CloudTestSupport() {
    }

    /** Singletons outlive a test: stop sessions, sign out, and empty the server. */
    static CloudServer reset() throws Exception {
        CloudServer server = CloudServer.start(0);
        // Per the comment above, reset() empties the server; each test then asks a new check code
        // for the same EMAIL, and the interval is set to zero.
        server.reset();
        server.checkCodeIntervalMs = 0;
        // Every P2P session is stopped before DeviceManager is cleared.
        for (IP2PDevice device : P2PDeviceManager.getAllP2PDevice()) {
            device.stop();
        }
        DeviceManager.clear();
        CacheManager.getInstance();
        CacheManager.clearLogininfo();
        return server;
    }

    /** Registers and signs in through the app's own account calls, then adds the cameras (CAM, then CAM2) to the account. */
    static void signInWithCamera(CloudServer server, String... cameraNames) {
        // A fresh key per call, from nanoTime; the same key goes with the check-code request and
        // the registration.
        String validKey = "k" + System.nanoTime();
        // A one-element array lets the callbacks set a flag; it is reset to false before each
        // request, so each wait covers only its own call.
        boolean[] done = new boolean[1];
        new UserRepository().getCheckCode(new GetCheckCodeRequestModel(EMAIL, 1, validKey), callback(done));
        await("check code", () -> done[0]);
        AccountRegisterRequestModel reg = new AccountRegisterRequestModel();
        reg.setEmail(EMAIL);
        reg.setPassword(PASSWORD);
        reg.setFirstName("Ann");
        reg.setRegion("US");
        reg.setClientType("android");
        // The code the server last issued for EMAIL, read from the server instead of an inbox.
        reg.setCode(server.getLastCheckCode(EMAIL));
        reg.setCodeValidKey(validKey);
        done[0] = false;
        new UserRepository().register(reg, CloudTestSupport.<AccountRegisterResponseModel>callback(done));
        await("registered", () -> done[0]);
        UserLoginRequestModel login = new UserLoginRequestModel();
        login.setEmail(EMAIL);
        login.setPassword(PASSWORD);
        done[0] = false;
        new UserRepository().login(login, CloudTestSupport.<UserLoginResposneModel>callback(done));
        // Also waits for CacheManager to report the login, since the user id is read right after.
        await("signed in", () -> done[0] && CacheManager.isUserLogined());
        for (int i = 0; i < cameraNames.length; i++) {
            AddCameraRequestModel add = new AddCameraRequestModel(i == 0 ? CAM : CAM2);
            // The camera password comes from the signed-in user's id, the same key the tests pass
            // to KeyManager.
            add.setPassword(KeyManager.getDeviceSecretKey(CacheManager.getUserId()));
            add.setIpcName(cameraNames[i]);
            done[0] = false;
            new DeviceRepository().addDevice(add, CloudTestSupport.<AddCameraResponseModel>callback(done));
            await("camera added", () -> done[0]);
        }
    }

    static <T> HttpRequestCallBack<T> callback(boolean[] done) {
        return new HttpRequestCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                // Any failure answer fails the test with its code and message.
                fail("code " + code + " " + msg);
            }
        };
    }

    /** A 256x144 H.264 IDR frame (Annex B with SPS/PPS), grey level shade. */
    static byte[] h264Frame(int shade) {
        Picture picture = Picture.create(256, 144, ColorSpace.YUV420J);
        // jcodec keeps samples offset by 128, so shade 200 is written as 72; only the luma plane
        // is filled.
        java.util.Arrays.fill(picture.getPlaneData(0), (byte) (shade - 128));
        // The buffer holds 256*144*3 bytes, twice a raw 4:2:0 frame, leaving room for the encoded
        // IDR frame with its SPS and PPS.
        ByteBuffer out = H264Encoder.createH264Encoder().encodeIDRFrame(picture, ByteBuffer.allocate(256 * 144 * 3));
        // Only the encoded bytes, out.remaining(), are copied out.
        byte[] frame = new byte[out.remaining()];
        out.get(frame);
        return frame;
    }

    /** A cloud event of the camera as its uploader stores it: a thumb and two segments of video frames. */
    static String uploadEvent(CloudServer server, String keyHex, long time) {
        return uploadEvent(server, CAM, keyHex, time);
    }

    static String uploadEvent(CloudServer server, String cam, String keyHex, long time) {
        // Thumb at shade 200; clip frames shade 60 and 90 at 0 and 500 ms, then 120 and 150 at
        // 1000 and 1500 ms, so the last frame seen is 150.
        CloudFrame thumb = new CloudFrame(78, 0, 0, h264Frame(200));
        CloudFrame[] first = {new CloudFrame(78, 0, 0, h264Frame(60)), new CloudFrame(78, 0, 500, h264Frame(90))};
        CloudFrame[] second = {new CloudFrame(78, 0, 1000, h264Frame(120)), new CloudFrame(78, 0, 1500, h264Frame(150))};
        return server.addEncryptedCloudEvent(cam, keyHex, time, 1, 1500, thumb, first, second);
    }

    /** Idles the main looper until the condition holds, up to 15 s of real time. */
    static void await(String what, BooleanSupplier condition) {
        // Polls about every 120 ms (100 ms idle plus a 20 ms sleep); the condition is checked once
        // more after the deadline, so a late success still passes.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the last click started no screen, or a screen of another class.
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume; the controller goes into
        // OPENED so closeOpened can close it.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        OPENED.add(controller);
        idle(300);
        return controller.get();
    }

    /** Screens opened by next(); each test ends by closing them. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    static void closeOpened() {
        TestSupport.closeAll(OPENED);
    }

    /** A camera card's cloud button on the camera list. */
    static View cloudButton(Activity nav, int card) {
        RecyclerView list = nav.findViewById(R.id.rv_camera_list);
        // Waits for the card, since the camera list fills asynchronously.
        await("camera card", () -> list.getChildCount() > card);
        View button = list.getChildAt(card).findViewById(R.id.btn_item_cloud);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    static RecyclerView eventRows(Activity list) {
        return list.findViewById(R.id.rcv_item_event);
    }

    /** How many event rows the list holds, once the first is laid out (its empty view is no row). */
    static int rowCount(RecyclerView rows) {
        // An empty view has no img_event_image, so the count stays 0 until a real row is laid out;
        // after that it is the adapter's data size, which can exceed the visible children.
        boolean shown = rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.img_event_image) != null;
        return shown ? ((com.dalsalix.view.adapter.ListViewAdapter) rows.getAdapter()).getData().size() : 0;
    }

    static String texts(Activity activity) {
        return TestSupport.texts(activity.getWindow().getDecorView()).toString();
    }

    /** Clicks the visible view that shows this text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text + " in " + TestSupport.texts(root), found);
        // Climbs to the nearest clickable parent; performClick must return true.
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        assertTrue(text, found.performClick());
        idle(200);
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped; contentEquals compares the string with the view's
        // CharSequence text.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The HTTP status the server answers for a url (a cloud file the app lists). */
    static int httpStatus(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            // Only the status code is read, no body; the tests expect 404 for a deleted file and
            // 200 for one still stored.
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
