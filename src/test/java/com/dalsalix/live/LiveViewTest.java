package com.dalsalix.live;

import static com.dalsalix.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.TestSupport;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewLandscapeBinding;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewPortraitBinding;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.album.DeviceAlbumActivity;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.tutk.IOTC.StandInCamera;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** Live view: camera list → tap the stand-in camera → LiveViewActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    static final String UID = "DLSXSTANDINCAM000001";
    static final String UID2 = "DLSXSTANDINCAM000002";

    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    static ActivityController<LiveViewActivity> liveScreen;
    /** Other screens a test opened, closed after it like the live view. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void phoneHasStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The user leaves the screen, and the sessions end before the next test's app starts. */
    @After
    public void leave() {
        leaveScreens();
    }

    static void leaveScreens() {
        if (liveScreen != null) {
            screens.add(0, liveScreen);
            liveScreen = null;
        }
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        reset();
    }

    /** Polls cond for up to ms (wall time), idling the main looper in between. */
    static void waitFor(String what, long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The app's singletons outlive a test: stop the sessions, empty the registries and the guest table, and
     * power the stand-in cameras up again with a password of the user's (a camera still on its default
     * password asks for a new one first).
     */
    static void reset() {
        // through the device command queue, after what the screens queued (thumbnails, stops)
        for (IP2PDevice device : P2PDeviceManager.getAllP2PDevice()) {
            com.dalsalix.bean.device.DeviceCtrl.getInstance().stop(device.getUid());
            waitFor("session closed", 10000, () -> device.getConnectStateInfo().isDisconnect());
        }
        P2PDeviceManager.clear();
        DeviceManager.clear();
        DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().deleteAll();
        CacheManager.getInstance();
        CacheManager.clearLogininfo();
        System.setProperty(StandInCamera.PROP_PASSWORD, "Porch2024");
        StandInCamera.reload();
    }

    /** Guest cameras ("Porch", then the others as "Garden") saved as the add flow saves them, then the app started and their cards online. */
    static NavigatorBindActivity startWithCamera(String... others) {
        reset();
        List<String> uids = new ArrayList<>();
        uids.add(UID);
        uids.addAll(java.util.Arrays.asList(others));
        for (String uid : uids) {
            DeviceEntity entity = new DeviceEntity();
            entity.setUid(uid);
            entity.setPassword(StandInCamera.find(uid).getPassword());
            entity.setViewPwd(StandInCamera.find(uid).getPassword());
            entity.setNickName(uid.equals(UID) ? "Porch" : "Garden");
            entity.setPushState(0);
            entity.setCreateTime(System.currentTimeMillis());
            assertTrue(DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().insert(entity));
        }

        NavigatorBindActivity nav = TestSupport.startApp();
        waitFor("cameras online", 15000, () -> uids.stream().allMatch(uid -> DeviceManager.getDeviceByUid(uid) != null
                && Integer.valueOf(2).equals(DeviceManager.getDeviceByUid(uid).getViewState().getValue())));
        return nav;
    }

    /** Home → tap the online card → LiveViewActivity, built from the Intent the card starts; waits for video. */
    static LiveViewActivity openLiveView() {
        return openLiveView(startWithCamera(), 0);
    }

    /** The user scrolls to the card at that place in the list (the list ends with its footer) and taps it. */
    static LiveViewActivity openLiveView(NavigatorBindActivity nav, int card) {
        RecyclerView list = nav.findViewById(R.id.rv_camera_list);
        waitFor("cards listed", 5000, () -> list.getChildCount() > 1);
        list.scrollToPosition(card);
        waitFor("card shown", 5000, () -> list.findViewHolderForAdapterPosition(card) != null);
        list.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.ll_tip_play).performClick();
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(LiveViewActivity.class.getName(), next.getComponent().getClassName());
        liveScreen = Robolectric.buildActivity(LiveViewActivity.class, next).setup();
        LiveViewActivity live = liveScreen.get();
        waitFor("frames on the monitor", 10000, () -> live.getMonitor().getFrameCount() > 2);
        return live;
    }

    /** The user turns the phone, as the full-screen buttons ask (the screen handles the change itself), and in full screen taps the video for its tools. */
    static void rotated(LiveViewActivity live) {
        RuntimeEnvironment.setQualifiers(live.isFullScreen() ? "+port" : "+land");
        liveScreen.configurationChange();
        idle(300);
        if (live.isFullScreen()) {
            long t = SystemClock.uptimeMillis();
            live.getMonitor().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            live.getMonitor().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            idle(300);
        }
    }

    /** The button of the screen's tool row titled with the string res. */
    static View button(LiveViewActivity live, int res) {
        View title = TestSupport.withText(live.getWindow().getDecorView(), live.getString(res));
        assertNotNull("no button " + live.getString(res), title);
        return (View) title.getParent();
    }

    /** The user taps that button. */
    static void tap(LiveViewActivity live, int res) {
        button(live, res).performClick();
        idle(200);
    }

    static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static List<File> files(File dir, String suffix) {
        List<File> found = new ArrayList<>();
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                if (f.isDirectory()) found.addAll(files(f, suffix));
                else if (f.getName().endsWith(suffix) && f.length() > 0) found.add(f);
            }
        }
        return found;
    }

    @Test
    public void liveVideoFromTheCameraReachesTheMonitor() {
        LiveViewActivity live = openLiveView();
        assertEquals(320, live.getMonitor().getLastFrameWidth());
        assertEquals(240, live.getMonitor().getLastFrameHeight());
        waitFor("frame state shown", 3000, () -> Boolean.TRUE.equals(live.getFrameOKLiveData().getValue()));
        TestSupport.report("live-view", live, live.getWindow().getDecorView());
    }

    @Test
    public void listeningPlaysTheCameraAudio() {
        AtomicLong played = new AtomicLong();
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            LiveViewActivity live = openLiveView();
            tap(live, R.string.sound);
            waitFor("camera audio played", 10000, () -> played.get() > 3200);
            assertTrue(live.getViewModel().getDevice().getP2PDevice().getPlayState().isListeningV());
            tap(live, R.string.sound);
            idle(500);
            assertFalse(live.getViewModel().getDevice().getP2PDevice().getPlayState().isListeningV());
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    @Test
    public void pushToTalkSendsTheMicrophoneToTheCamera() {
        LiveViewActivity live = openLiveView();
        shadowOf(live.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View talk = button(live, R.string.talk);
        long before = StandInCamera.find(UID).getTalkBytes();
        touch(talk, MotionEvent.ACTION_DOWN);
        waitFor("talk audio at the camera", 10000, () -> StandInCamera.find(UID).getTalkBytes() > before + 1000);
        touch(talk, MotionEvent.ACTION_UP);
    }

    /**
     * HD → SD → HD by the header's stream item. The header says "loading" until a frame of the new stream
     * comes, then names it by its height: both of the stand-in's streams are under 720 lines, which the app
     * names 标清.
     */
    @Test
    public void switchingQualityChangesTheStream() {
        LiveViewActivity live = openLiveView();
        ActivityBindLiveViewPortraitBinding port = (ActivityBindLiveViewPortraitBinding) live.getViewDataBinding();
        String named = "标清";
        waitFor("stream named", 5000, () -> named.contentEquals(port.header.txtHeaderRight.getText()));
        port.header.llHeadRight.performClick();
        assertEquals(live.getString(R.string.loading), live.getViewModel().getStreamTypeLiveData().getValue());
        waitFor("SD stream", 10000, () -> live.getMonitor().getLastFrameWidth() == 160
                && named.contentEquals(port.header.txtHeaderRight.getText()));
        port.header.llHeadRight.performClick();
        assertEquals(live.getString(R.string.loading), live.getViewModel().getStreamTypeLiveData().getValue());
        waitFor("HD stream", 10000, () -> live.getMonitor().getLastFrameWidth() == 320
                && named.contentEquals(port.header.txtHeaderRight.getText()));
    }

    /**
     * On each of two pan/tilt cameras, the up and left arrows over the video, held and let go as a finger
     * does, send their direction and then the stop, in portrait and in full screen; each arrow shows at its
     * picture's size first.
     */
    @Test
    public void ptzArrowsTurnTheCamera() {
        NavigatorBindActivity nav = startWithCamera(UID2);
        List<String> turned = new ArrayList<>();
        for (int card = 0; card < 2; card++) {
            LiveViewActivity live = openLiveView(nav, card);
            StandInCamera camera = StandInCamera.find(live.getViewModel().getDevice().getP2PDevice().getUid());
            ActivityBindLiveViewPortraitBinding port = (ActivityBindLiveViewPortraitBinding) live.getViewDataBinding();
            holdArrow(camera, port.imgArrowUp, 1);
            holdArrow(camera, port.imgArrowLeft, 3);
            tap(live, R.string.full_screen);
            rotated(live);
            ActivityBindLiveViewLandscapeBinding land = (ActivityBindLiveViewLandscapeBinding) live.getViewDataBindingLandscape();
            holdArrow(camera, land.imgArrowUp, 1);
            holdArrow(camera, land.imgArrowLeft, 3);
            assertEquals(java.util.Arrays.asList(1, 0, 3, 0, 1, 0, 3, 0), camera.getPtzCommands());
            turned.add(camera.getUid());
            rotated(live);
            liveScreen.pause().stop().destroy();   // the user goes back to the list
            liveScreen = null;
        }
        assertEquals(java.util.Arrays.asList(UID, UID2), turned);
    }

    /** The arrow shows at its picture's size; a finger holds it for 700 ms and lets go, and the camera gets that direction, then the stop. */
    static void holdArrow(StandInCamera camera, View arrow, int direction) {
        assertTrue("arrow shown", arrow.isShown());
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) arrow).getDrawable();
        assertTrue(picture.getIntrinsicWidth() > 0);
        assertEquals(picture.getIntrinsicWidth(), arrow.getWidth());
        assertEquals(picture.getIntrinsicHeight(), arrow.getHeight());
        int sent = camera.getPtzCommands().size();
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        float x = at[0] + arrow.getWidth() / 2f;
        float y = at[1] + arrow.getHeight() / 2f;
        View window = arrow.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        waitFor("direction " + direction + " at the camera", 5000, () -> camera.getPtzCommands().size() > sent);
        idle(700);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitFor("stop at the camera", 5000, () -> camera.getPtzCommands().size() > sent + 1);
        assertEquals(java.util.Arrays.asList(direction, 0), camera.getPtzCommands().subList(sent, sent + 2));
    }

    /** Two presets saved, one called, one deleted; the popup marks the saved ones. */
    @Test
    public void presetsAreSavedCalledAndDeleted() {
        LiveViewActivity live = openLiveView();
        StandInCamera camera = StandInCamera.find(UID);
        tap(live, R.string.preset);
        View pop = latestPopup(live);
        pop.findViewById(R.id.btn_preset_set).performClick();            // preset 1 at (500,500)
        live.getViewModel().getDevice().getP2PDevice().getDeviceAction().ptz(0, 6, null);
        waitFor("camera turned", 5000, () -> camera.getPtzPosition()[0] == 550);
        pop.findViewById(R.id.radio_quality_1).performClick();
        pop.findViewById(R.id.btn_preset_set).performClick();            // preset 2 at (550,500)
        pop.findViewById(R.id.radio_quality_0).performClick();
        pop.findViewById(R.id.btn_preset_call).performClick();
        waitFor("preset 1 reached", 5000, () -> camera.getPtzPosition()[0] == 500);
        pop.findViewById(R.id.btn_preset_clear).performClick();
        waitFor("preset list", 5000, () -> presets(live).equals("[2]"));

        tap(live, R.string.preset);
        View again = latestPopup(live);
        assertNotEquals(android.graphics.Color.GREEN, ((RadioButton) again.findViewById(R.id.radio_quality_0)).getCurrentTextColor());
        assertEquals(android.graphics.Color.GREEN, ((RadioButton) again.findViewById(R.id.radio_quality_1)).getCurrentTextColor());
    }

    static View latestPopup(LiveViewActivity live) {
        PopupWindow popup = shadowOf(live.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    static String presets(LiveViewActivity live) {
        com.dalsalix.bean.action.DeviceResponseData<com.dalsalix.bean.action.actionResponseModel.PresetSettingModel> data =
                live.getViewModel().getCache().getDevicePresetSettingLiveData().getValue();
        return data == null || data.getData() == null ? "none" : java.util.Arrays.toString(data.getData().getPresetList());
    }

    /** The guard position is set after the yes/no question, and read back from the camera. */
    @Test
    public void guardPositionIsSetAndCleared() {
        LiveViewActivity live = openLiveView();
        waitFor("guard state read", 5000, () -> live.getViewModel().getPresetStateLiveData().getValue() != null);
        assertEquals(Boolean.FALSE, live.getViewModel().getPresetStateLiveData().getValue());
        answerYes(() -> tap(live, R.string.guard_position));
        waitFor("guard set", 5000, () -> Boolean.TRUE.equals(live.getViewModel().getPresetStateLiveData().getValue()));
        answerYes(() -> tap(live, R.string.guard_position));
        waitFor("guard cleared", 5000, () -> Boolean.FALSE.equals(live.getViewModel().getPresetStateLiveData().getValue()));
    }

    static void answerYes(Runnable opens) {
        opens.run();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.ll_ok).performClick();
        idle(200);
    }

    /** Human tracking and auto zoom are switched on the camera and read back from it. */
    @Test
    public void humanTrackingAndAutoZoomToggle() {
        LiveViewActivity live = openLiveView();
        com.dalsalix.bean.action.IDeviceActionCache cache = live.getViewModel().getCache();
        waitFor("tracking state read", 5000, () -> cache.getDeviceHumTrackingStateLiveData().getValue() != null
                && cache.getDeviceAutoZoomStateLiveData().getValue() != null);
        assertEquals(Boolean.FALSE, cache.getDeviceHumTrackingStateLiveData().getValue().getData());
        tap(live, R.string.lab_hum_tracking);
        waitFor("tracking set", 5000, () -> isFinished(live.getViewModel().getHumanTrackingAction().getSetProcessStateMutableLiveData().getValue()));
        tap(live, R.string.lab_auto_zoom);
        waitFor("zoom set", 5000, () -> isFinished(live.getViewModel().getAutoZoomAction().getSetProcessStateMutableLiveData().getValue()));
        cache.getDeviceHumTrackingStateLiveData().setValue(null);
        cache.getDeviceAutoZoomStateLiveData().setValue(null);
        live.getViewModel().getHumanTrackingAction().get();
        waitFor("camera tracks and zooms", 5000, () -> cache.getDeviceHumTrackingStateLiveData().getValue() != null
                && cache.getDeviceAutoZoomStateLiveData().getValue() != null
                && Boolean.TRUE.equals(cache.getDeviceHumTrackingStateLiveData().getValue().getData())
                && Boolean.TRUE.equals(cache.getDeviceAutoZoomStateLiveData().getValue().getData()));
    }

    static boolean isFinished(com.dalsalix.bean.action.Callback.CallbackState state) {
        return state != null && state.isFinish();
    }

    /** Two snapshots in full screen land as two pictures of each stream on the phone (names end _0 main, _1 sub-stream). */
    @Test
    public void snapshotsLandAsFiles() {
        LiveViewActivity live = openLiveView();
        File dir = new File(LocalFileManager.getFilePath(UID, 2));
        int before = files(dir, "_0.jpg").size();
        int beforeSub = files(dir, "_1.jpg").size();
        tap(live, R.string.full_screen);
        rotated(live);
        tap(live, R.string.snapshot);
        waitFor("first picture", 5000, () -> files(dir, "_0.jpg").size() == before + 1);
        tap(live, R.string.snapshot);
        waitFor("second picture", 5000, () -> files(dir, "_0.jpg").size() == before + 2
                && files(dir, "_1.jpg").size() == beforeSub + 2);
        // the camera's album shows them
        ((ActivityBindLiveViewLandscapeBinding) live.getViewDataBindingLandscape()).btnExit.performClick();
        rotated(live);
        tap(live, R.string.tab_album);
        DeviceAlbumActivity album = SdPlaybackTest.open(live, DeviceAlbumActivity.class);
        waitFor("pictures in the camera's album", 5000, () -> album.getCurrentAdapter().getData().size() > 0);
    }

    /** Without phone storage the snapshot is refused with a message and no file. */
    @Test
    public void snapshotWithoutStorageIsRefused() {
        LiveViewActivity live = openLiveView();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tap(live, R.string.full_screen);
        rotated(live);
        tap(live, R.string.snapshot);
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains(live.getString(R.string.alert_snapshot_no_sdcard)));
    }

    /** A recording started and stopped lands as an MP4 of each stream on the phone, each at its stream's size. */
    @Test
    public void recordingLandsAsMp4() {
        LiveViewActivity live = openLiveView();
        File dir = new File(LocalFileManager.getFilePath(UID, 3));
        int before = files(dir, "_0.mp4").size();
        waitFor("sub-stream shown", 10000, () -> live.getMonitor2().getFrameCount() > 2);
        tap(live, R.string.record);
        waitFor("recording", 5000, () -> live.getViewModel().getDevice().getP2PDevice().getPlayState().isRecordingV());
        try {
            Thread.sleep(2500);
        } catch (InterruptedException ignored) {
        }
        idle(100);
        tap(live, R.string.record);
        waitFor("recording stopped", 5000, () -> !live.getViewModel().getDevice().getP2PDevice().getPlayState().isRecordingV());
        waitFor("video files", 5000, () -> files(dir, "_0.mp4").size() > before);
        File main = java.util.Collections.max(files(dir, "_0.mp4"), java.util.Comparator.comparingLong(File::lastModified));
        File sub = new File(main.getPath().replace("_0.mp4", "_1.mp4"));
        waitFor("files finished", 5000, () -> !videoSize(main).equals("none") && !videoSize(sub).equals("none"));
        assertEquals("320x240", videoSize(main));
        assertEquals("160x120", videoSize(sub));
    }

    /** The picture size in an MP4's video track header ("tkhd" with a width), as "WxH", or "none" before the file is finished. */
    static String videoSize(File mp4) {
        try {
            byte[] data = mp4.exists() ? java.nio.file.Files.readAllBytes(mp4.toPath()) : new byte[8];
            java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(data);
            for (int i = 0; i + 88 < data.length; i++) {
                if (data[i] == 't' && data[i + 1] == 'k' && data[i + 2] == 'h' && data[i + 3] == 'd' && buf.getInt(i + 80) != 0) {
                    return (buf.getInt(i + 80) >> 16) + "x" + (buf.getInt(i + 84) >> 16);
                }
            }
            return "none";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Picture-in-picture shows the camera's sub-stream on the second monitor, and hides it. */
    @Test
    public void pictureInPictureTogglesTheSecondMonitor() {
        LiveViewActivity live = openLiveView();
        tap(live, R.string.full_screen);
        rotated(live);
        waitFor("sub-stream on the second monitor", 10000, () -> live.getMonitor2().getFrameCount() > 2);
        assertEquals(160, live.getMonitor2().getLastFrameWidth());
        assertEquals(View.VISIBLE, live.getMonitor2().getVisibility());
        tap(live, R.string.pic_in_pic);
        idle(300);
        assertNotEquals(View.VISIBLE, live.getMonitor2().getVisibility());
    }

    /** A tap on the small view turns the camera to that point (per mille of the view). */
    @Test
    public void tapOnTheSmallViewCentersTheCamera() {
        LiveViewActivity live = openLiveView();
        View small = live.getMonitor2();
        waitFor("sub-stream on the small view", 10000, () -> live.getMonitor2().getFrameCount() > 2
                && Boolean.TRUE.equals(live.getFrameOKLiveData().getValue()));
        long t = SystemClock.uptimeMillis();
        float x = small.getWidth() / 4f, y = small.getHeight() * 3 / 4f;
        small.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        small.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // per mille of the view, to the pixel
        waitFor("camera turned to the point", 5000, () -> Math.abs(StandInCamera.find(UID).getPtzPosition()[0] - 250) <= 10
                && Math.abs(StandInCamera.find(UID).getPtzPosition()[1] - 750) <= 10);
    }

    /** Full screen shows the video in the landscape layout, and back. */
    @Test
    public void fullscreenKeepsTheVideo() {
        LiveViewActivity live = openLiveView();
        tap(live, R.string.full_screen);
        rotated(live);
        assertTrue(live.isFullScreen());
        waitFor("frames in full screen", 10000, () -> live.getMonitor().getFrameCount() > 2);
        TestSupport.report("live-view-full-screen", live, live.getWindow().getDecorView());
        ((ActivityBindLiveViewLandscapeBinding) live.getViewDataBindingLandscape()).btnExit.performClick();
        rotated(live);
        assertFalse(live.isFullScreen());
        waitFor("frames back in portrait", 10000, () -> live.getMonitor().getFrameCount() > 2);
    }

    /** The zoom buttons of the zoom popup move the camera's lens. */
    @Test
    public void zoomButtonsZoomTheCamera() {
        LiveViewActivity live = openLiveView();
        tap(live, R.string.zoom);
        View pop = latestPopup(live);
        View in = pop.findViewById(R.id.btn_zoomin);
        touch(in, MotionEvent.ACTION_DOWN);
        touch(in, MotionEvent.ACTION_UP);
        touch(in, MotionEvent.ACTION_DOWN);
        touch(in, MotionEvent.ACTION_UP);
        waitFor("zoomed in twice", 5000, () -> StandInCamera.find(UID).getZoom() == 2);
        View out = pop.findViewById(R.id.btn_zoomout);
        touch(out, MotionEvent.ACTION_DOWN);
        touch(out, MotionEvent.ACTION_UP);
        waitFor("zoomed out", 5000, () -> StandInCamera.find(UID).getZoom() == 1);
    }
}
