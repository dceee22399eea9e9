/*
 * Robolectric tests that drive the event settings from the camera list into the event hub and the
 * sensitivity, guard area, schedule and push screens, then check the result in the camera's
 * alarm-in configuration or on the cloud server. Hosts, saved devices and sign-in come from
 * DeviceSettingJobsTest: the class hooks start and stop its hosts, and each test first forgets
 * devices and afterwards signs out through one instance of it. Helpers open the hub, find a row by
 * the model bound to it, and tap it. alarm() reads the configuration afresh, so each waitFor polls
 * until a tap has reached the camera.
 */
package com.dalsalix.setting;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.setting.DeviceSettingJobsTest.UID;
import static com.dalsalix.setting.DeviceSettingJobsTest.camera;
import static com.dalsalix.setting.DeviceSettingJobsTest.next;
import static com.dalsalix.setting.DeviceSettingJobsTest.openSettings;
import static com.dalsalix.setting.DeviceSettingJobsTest.saveGuestCamera;
import static com.dalsalix.setting.DeviceSettingJobsTest.tap;
import static com.dalsalix.setting.DeviceSettingJobsTest.waitFor;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.commonlib.R;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.view.activity.setting.EventSettingActivity;
import com.dalsalix.view.activity.setting.GuardAreaSettingActivity;
import com.dalsalix.view.activity.setting.SensitivitySettingActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.tutk.IOTC.AVIOCTRLDEFs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Event settings: camera list → gear → "event" → EventSettingActivity and the screens behind it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventSettingJobsTest {
    /**
     * Used only to reach the per-test hooks, which are instance methods there.
     */
    private final DeviceSettingJobsTest base = new DeviceSettingJobsTest();

    @BeforeClass
    public static void startHosts() throws Exception {
        // Delegates, so both test classes run against the same hosts.
        DeviceSettingJobsTest.startHosts();
    }

    @AfterClass
    public static void stopHosts() {
        DeviceSettingJobsTest.stopHosts();
    }

    @Before
    public void forgetDevices() {
        // Each test starts with no saved devices.
        base.forgetDevices();
    }

    @After
    public void signOut() {
        // JUnit runs this even after a failed test, so the next test does not inherit a signed-in
        // session.
        base.signOutAndRestore();
    }

    /**
     * Each test saves or signs in a camera before calling this. It taps the event item in device
     * settings and returns the EventSettingActivity that settings started.
     */
    static EventSettingActivity openEvents() {
        DeviceSettingActivity settings = openSettings();
        tap(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_EVENT);
        return next(settings, EventSettingActivity.class);
    }

    /** Scrolls to the included row that shows item, as a user does, and taps it once it shows whole. */
    static void tapRow(EventSettingActivity screen, ListItem item) {
        // A fixed wait before the search. The search sees only the views present in the tree at
        // that moment.
        DeviceSettingJobsTest.sleep(320);
        View row = rowOf(screen.getWindow().getDecorView(), item);
        assertNotNull("no row shows the item", row);
        // The bound row view may carry no listener itself, so the first descendant that has one is
        // tapped.
        View target = clickTarget(row);
        // With immediate set to true, scrolling parents bring the whole target into view at once.
        target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
        idle(100);
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when no part shows. Equal heights reject a clipped
        // row, so a row 120 tall with only 80 showing fails. The 40 minimum rejects a collapsed
        // row.
        assertTrue("row shows whole", target.getGlobalVisibleRect(shown) && shown.height() == target.getHeight() && shown.height() >= 40);
        // performClick calls the listener directly, without a touch sequence.
        target.performClick();
        idle(200);
    }

    /**
     * Depth-first search for the view whose data binding's model is this very instance. The
     * comparison is by identity, not equals.
     */
    private static View rowOf(View view, ListItem item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            try {
                // Reflection is used because each layout has its own generated binding class. A
                // binding with no getModel throws, is caught, and the search goes on into the
                // children.
                if (binding.getClass().getMethod("getModel").invoke(binding) == item) return view;
            } catch (ReflectiveOperationException ignored) {
                // a binding without a row model
            }
        }
        // A parent is checked before its children, so the outermost matching view wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), item);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the view itself if it has a click listener, otherwise the first such descendant in
     * child order, or null if there is none.
     */
    private static View clickTarget(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickTarget(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg alarm() {
        // Parsed anew from a get-alarm-in request on each call, so repeated waits see the latest
        // state.
        return new AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg(camera(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_ALARMIN_CFG_REQ));
    }

    static void toggle(EventSettingActivity hub, int id) {
        ListItem item = hub.getItemById(id);
        // Waits until the hub has read the row's state. The tap then flips a known value, not a
        // null one.
        waitFor("row " + id + " read", 10000, () -> item.getEnable().getValue() != null);
        tapRow(hub, item);
    }

    /** The hub shows the camera's alarm settings; motion detection off, siren, alarm light and human tracking on reach the camera. */
    @Test
    public void eventHub() {
        saveGuestCamera("Porch");
        EventSettingActivity hub = openEvents();
        // Motion detection must read on first, so the toggle below turns it off.
        waitFor("motion shown on", 10000, () -> Boolean.TRUE.equals(hub.getItemById(EventSettingActivity.EVENTSETTING_MOTIONALERTS).getEnable().getValue()));
        toggle(hub, EventSettingActivity.EVENTSETTING_MOTIONALERTS);
        waitFor("motion off", 10000, () -> alarm().MoveCell.MdEnable == 0);
        // Siren, alarm light, tracking, auto zoom and face capture are each expected to go from 0
        // to 1 on one tap.
        toggle(hub, EventSettingActivity.EVENTSETTING_SIREN);
        waitFor("siren on", 10000, () -> alarm().PolicyInfo.AudioInfo.AudioLinkEn == 1);
        toggle(hub, EventSettingActivity.EVENTSETTING_ALARM_LIGHT);
        waitFor("alarm light on", 10000, () -> alarm().PolicyInfo.LampInfo.LampLinkEn == 1);
        toggle(hub, EventSettingActivity.EVENTSETTING_HUM_TRACKING);
        waitFor("tracking on", 10000, () -> alarm().HumTracking.getHumTrackingEnable() == 1);
        toggle(hub, EventSettingActivity.EVENTSETTING_AUTO_ZOOM);
        waitFor("auto zoom on", 10000, () -> alarm().HumTracking.getAutoZoomEnable() == 1);
        toggle(hub, EventSettingActivity.EVENTSETTING_FACE_CAPTURE);
        waitFor("face capture on", 10000, () -> alarm().HumTracking.getFaceCaptureEnable() == 1);
        // After the later writes of the configuration, motion detection has stayed off.
        assertEquals(0, alarm().MoveCell.MdEnable);
    }

    /** The sensitivity screen marks the camera's level; choosing "high" sets Sensitive 1 and the hub row shows it. */
    @Test
    public void sensitivity() {
        saveGuestCamera("Porch");
        EventSettingActivity hub = openEvents();
        tapRow(hub, hub.getItemById(EventSettingActivity.EVENTSETTING_ALARM_SENS));
        SensitivitySettingActivity sens = next(hub, SensitivitySettingActivity.class);
        String[] levels = sens.getResources().getStringArray(R.array.motion_detection_sensitivity);
        // The screen lists levels in the reverse of the camera's value, and item ids start at 1.
        // Sensitive 2 gives shown 2, so item id 3 is the marked row.
        int shown = 4 - alarm().MoveCell.Sensitive;
        waitFor("camera level marked", 10000, () -> Boolean.TRUE.equals(sens.getItemById(shown + 1).getEnable().getValue()));
        idle(100);
        // The check mark of that row is visible, not just its model flag.
        assertEquals(View.VISIBLE, DeviceSettingJobsTest.row(sens, sens.getItemById(shown + 1)).findViewById(R.id.imageview_setted).getVisibility());
        com.dalsalix.TestSupport.report("sensitivity", sens, sens.findViewById(android.R.id.content));
        // The last label is the highest level. With four labels, high is 3: item id 4 is tapped
        // and Sensitive 1 is expected.
        int high = levels.length - 1;
        tap(sens, high + 1);
        waitFor("level set", 10000, () -> alarm().MoveCell.Sensitive == 4 - high);
        // Choosing a level closes the screen without a further tap.
        waitFor("screen closed", 10000, sens::isFinishing);
        // The hub row's value becomes the label of the chosen level.
        waitFor("hub shows it", 10000, () -> levels[high].equals(hub.getItemById(EventSettingActivity.EVENTSETTING_ALARM_SENS).getValue().getValue()));
        // closed and opened again, the screen marks the chosen level, the last row
        DeviceSettingJobsTest.opened.remove(DeviceSettingJobsTest.opened.size() - 1).pause().stop().destroy();
        // Opening the screen again must start from the saved value, not the old one.
        tapRow(hub, hub.getItemById(EventSettingActivity.EVENTSETTING_ALARM_SENS));
        SensitivitySettingActivity again = next(hub, SensitivitySettingActivity.class);
        waitFor("chosen level marked", 10000, () -> Boolean.TRUE.equals(again.getItemById(high + 1).getEnable().getValue()));
    }

    /** The guard area screen saves the middle area into the camera's first detection rectangle. */
    @Test
    public void guardArea() {
        saveGuestCamera("Porch");
        EventSettingActivity hub = openEvents();
        tapRow(hub, hub.getItemById(EventSettingActivity.EVENTSETTING_ALARM_AREA));
        GuardAreaSettingActivity area = next(hub, GuardAreaSettingActivity.class);
        // Gives the area screen time to load before a choice is made.
        idle(500);
        area.findViewById(R.id.radio_btn_2).performClick();
        idle(100);
        com.dalsalix.TestSupport.report("guardarea", area, area.findViewById(android.R.id.content));
        area.findViewById(R.id.btn_continue).performClick();
        // The screen finishes once the save has gone through, so the configuration can be read
        // after this.
        waitFor("saved", 10000, area::isFinishing);
        AVIOCTRLDEFs.SMsgAVIoctrlRectInfo rect = alarm().MoveCell.RectArea[0];
        assertEquals(1, rect.flag);
        // The saved rectangle lies strictly inside a 704 by 576 frame, so it is not the full
        // frame.
        assertTrue("smaller than the full frame", rect.StartPoint.x > 0 && rect.EndPoint.x < 704);
        assertTrue(rect.StartPoint.y > 0 && rect.EndPoint.y < 576);
    }

    /** The schedule popup sets a 08:00–18:00 guard time (end made inclusive) and the row shows it; Custom sets 01:00–02:00. */
    @Test
    public void guardSchedule() {
        saveGuestCamera("Porch");
        EventSettingActivity hub = openEvents();
        ListItem row = hub.getItemById(EventSettingActivity.EVENTSETTING_ALARM_SCHEDULE);
        // Waits for the schedule to be read, so the popup opens on a known state.
        waitFor("schedule read", 10000, () -> row.getValue().getValue() != null);
        tapRow(hub, row);
        // Robolectric's shadow application keeps the popup window most recently shown.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertNotNull("schedule popup", popup);
        com.dalsalix.TestSupport.report("schedulepopup", hub, popup.getContentView());
        // the first choice of the popup: day time, 08:00–18:00
        clickTarget(popup.getContentView()).performClick();
        // The daytime choice 08:00–18:00 is stored with its end made inclusive, so the end reads
        // 17:59.
        idle(200);
        waitFor("schedule set", 10000, () -> alarm().Week[0].TimePeriod[0].Start.hour == 8 && alarm().Week[0].TimePeriod[0].End.hour == 17
                && alarm().Week[0].TimePeriod[0].End.minute == 59);
        waitFor("row shows it", 10000, () -> String.valueOf(row.getValue().getValue()).contains("08:00"));
        // Custom: From and To named, From hour and To hour turned on in the time-range popup, then OK
        tapRow(hub, row);
        ((ViewGroup) org.robolectric.Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(3).performClick();
        // Gives the second popup, the time-range one, time to open. It then becomes the latest
        // popup.
        idle(200);
        View range = org.robolectric.Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow().getContentView();
        com.dalsalix.TestSupport.report("timerange", hub, range);
        assertTrue(com.dalsalix.TestSupport.texts(range).containsAll(java.util.Arrays.asList("From", "To", "Hour", "Minute")));
        // One step on the From hour and two on the To hour give 01:00–02:00. The wait below
        // expects that as 01:00–01:59.
        spin(range.findViewById(R.id.np_hour_from));
        spin(range.findViewById(R.id.np_hour_to));
        spin(range.findViewById(R.id.np_hour_to));
        View ok = com.dalsalix.TestSupport.withText(range, hub.getString(R.string.ok));
        // Both buttons are at least 40 tall, and their bottom edge falls within the popup's
        // height, so neither is cut off.
        for (View button : new View[]{ok, com.dalsalix.TestSupport.withText(range, hub.getString(R.string.cancel))}) {
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue("button tappable", button.getHeight() >= 40 && at[1] + button.getHeight() <= range.getHeight());
        }
        ok.performClick();
        // The custom range has been stored in the first period of the first day.
        waitFor("custom range set", 10000, () -> alarm().Week[0].TimePeriod[0].Start.hour == 1 && alarm().Week[0].TimePeriod[0].End.hour == 1
                && alarm().Week[0].TimePeriod[0].End.minute == 59);
    }

    /** A finger's tap below a number picker's middle row, and the frames the screen draws while the next number turns in. */
    private static void spin(View picker) {
        // Both events share one down time, as one gesture needs.
        long t = android.os.SystemClock.uptimeMillis();
        // Four pixels above the bottom edge falls below the middle row, which the picker treats as
        // a step to the next number.
        float x = picker.getWidth() / 2f, y = picker.getHeight() - 4;
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Drawing the parent row 30 times, 16 ms apart (about 480 ms), runs the frames of the
        // picker's scroll animation.
        View row = (View) picker.getParent();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(row.getWidth(), row.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            idle(16);
            row.draw(frame);
        }
    }

    /** Guest: the push toggle turns the LAN push switch of this phone on and off (setswitch/getswitch). */
    @Test
    public void pushGuest() {
        saveGuestCamera("Porch");
        EventSettingActivity hub = openEvents();
        ListItem push = hub.getItemById(EventSettingActivity.EVENTSETTING_NOTIFICATION_APP);
        // The push row must read off before the first toggle turns it on.
        waitFor("push read off", 10000, () -> Boolean.FALSE.equals(push.getEnable().getValue()));
        toggle(hub, EventSettingActivity.EVENTSETTING_NOTIFICATION_APP);
        // The server keys the LAN switch by camera UID and this phone's device ID.
        String appId = com.dalsalix.data.Environment.getDeviceID();
        // Comparing from Integer.valueOf(1) also copes with a null switch that has not been set
        // yet.
        waitFor("switch on", 10000, () -> Integer.valueOf(1).equals(CloudServer.get().getLanSwitch(UID, appId)));
        waitFor("success shown", 10000, () -> hub.getString(R.string.success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(Boolean.TRUE, push.getEnable().getValue());
        toggle(hub, EventSettingActivity.EVENTSETTING_NOTIFICATION_APP);
        waitFor("switch off", 10000, () -> Integer.valueOf(0).equals(CloudServer.get().getLanSwitch(UID, appId)));
    }

    /** Signed in: PushOpen/PushClose reach the server, and the hub reads the state back (GetPushState). */
    @Test
    public void pushSignedIn() {
        String token = DeviceSettingJobsTest.signInWithCamera("Porch");
        EventSettingActivity hub = openEvents();
        ListItem push = hub.getItemById(EventSettingActivity.EVENTSETTING_NOTIFICATION_APP);
        waitFor("push read off", 10000, () -> Boolean.FALSE.equals(push.getEnable().getValue()));
        toggle(hub, EventSettingActivity.EVENTSETTING_NOTIFICATION_APP);
        // The server's JSON record for the signed-in camera holds pushState as 1 or 0.
        waitFor("server on", 10000, () -> DeviceSettingJobsTest.cloudCamera(token).get("pushState").getAsInt() == 1);
        waitFor("success shown", 10000, () -> hub.getString(R.string.success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Clearing toasts keeps the second success wait from matching the first toast.
        org.robolectric.shadows.ShadowToast.reset();
        toggle(hub, EventSettingActivity.EVENTSETTING_NOTIFICATION_APP);
        waitFor("server off", 10000, () -> DeviceSettingJobsTest.cloudCamera(token).get("pushState").getAsInt() == 0);
        waitFor("success shown", 10000, () -> hub.getString(R.string.success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The hub row reads the off state back from the server.
        assertEquals(Boolean.FALSE, push.getEnable().getValue());
    }
}
