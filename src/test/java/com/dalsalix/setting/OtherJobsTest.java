/*
 * Tests, on the device settings screen, the screens that no visible row opens, the first-start
 * add-camera guide and the double-Back exit. Each test adds a guest camera locally and opens its
 * settings from the camera list, or simply starts the app. The hidden screens are reached by
 * calling the settings' own row handler with a made-up row id. Every test begins and ends with
 * freshStart, so screens, sessions and stored cameras from one test do not carry into the next.
 * The cloud host is started once for the whole class.
 */
package com.dalsalix.setting;

import static com.dalsalix.setting.SettingJobsSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.view.activity.setting.TimingRecordActivity;
import com.dalsalix.view.activity.setting.TimingRecordDurationSettingActivity;
import com.dalsalix.view.activity.setting.WiFiListActivity;
import com.dalsalix.view.activity.setting.WiFiSetActivity;
import com.dalsalix.view.bean.listItem.ListItemFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The network and timing-record pages (rows left out of the settings list, run through the settings' own row handler), the add-camera guide and leaving the app by Back. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        // One host serves every test in the class; per-test reset is left to freshStart.
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @Before
    public void fresh() {
        // freshStart closes the screens the tests opened, unwinds the app's activity stack, stops
        // device sessions and clears stored cameras and login.
        freshStart();
    }

    @After
    public void closeScreens() {
        // Running it again after the test also closes the screens the test left open and ends its
        // sessions before the class's host stops.
        freshStart();
    }

    private static DeviceSettingActivity guestSettings() {
        // The camera is added without signing in, and openFromList waits up to 45 s for it to show
        // online before tapping its gear.
        addGuestCamera(CAM);
        NavigatorBindActivity nav = TestSupport.startApp();
        return openFromList(nav, CAM, DeviceSettingActivity.class);
    }

    /** The settings' own handler for a row the list leaves out. */
    private static void missingRow(DeviceSettingActivity settings, int id) {
        // A link item carrying only the id, plus a null view, is enough for the handler to pick
        // and start the screen for that id. The idle lets the start be posted so next() can find
        // its Intent.
        settings.onClickListItem(null, ListItemFactory.createLinkListItem().setId(id));
        TestSupport.idle(100);
    }

    /** Taps the row (or its nearest clickable parent) that shows the text. */
    private static void tapText(Activity screen, String text) {
        View view = TestSupport.withText(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs from the text view to the first ancestor with a click listener. The instanceof
        // check stops at the decor view, whose parent is not a View; if no ancestor has a
        // listener, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestSupport.idle(100);
    }

    private static EditText firstEditText(View root) {
        // Depth-first in child order, so the first enabled field in layout order wins; disabled
        // fields are skipped and null means none was found.
        if (root instanceof EditText && root.isEnabled()) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The camera's Wi-Fi list, a wrong password refused, the right one joins. */
    @Test
    public void wifiListAndSwitch() {
        DeviceSettingActivity settings = guestSettings();
        // The network row id, sent through the handler, must start WiFiListActivity, or next()
        // fails.
        missingRow(settings, DeviceSettingActivity.DEVICE_SETTING_ITEM_NETWORK);
        WiFiListActivity list = next(settings, WiFiListActivity.class);
        // Waits up to the default 15 s for the camera's scan to list this network name.
        waitUntil("networks", () -> TestSupport.texts(list.getWindow().getDecorView()).contains("Office-2G"));
        tapText(list, "Office-2G");
        WiFiSetActivity set = next(list, WiFiSetActivity.class);
        EditText password = firstEditText(set.getWindow().getDecorView());
        // The same field is reused: first a wrong password, which should bring up the refusal
        // dialog, then, after OK is tapped, the right one.
        password.setText("wrong-one");
        tapText(set, set.getString(R.string.title_switch));
        waitUntil("refused", () -> dialogText().contains(set.getString(R.string.title_incorrect_wifi_pwd)));
        confirm();
        password.setText("office2024");
        tapText(set, set.getString(R.string.title_switch));
        // A "success" toast signals the join; the Wi-Fi page must then be finishing.
        waitUntil("joined", () -> "success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing());
    }

    /** The timing-record page the missing row opens shows the camera's clip length; another length is chosen. */
    @Test
    public void timingRecordClipLength() {
        DeviceSettingActivity settings = guestSettings();
        // Id 6, sent through the handler, is expected to start the timing-record page.
        missingRow(settings, 6);
        TimingRecordActivity page = next(settings, TimingRecordActivity.class);
        // The page shows the length as "10 min", while the options page words it as "5 minutes".
        // After a choice the page must show "5 min", the chosen option in the short form.
        waitUntil("clip length", () -> TestSupport.texts(page.getWindow().getDecorView()).contains("10 min"));
        tapText(page, page.getString(R.string.lab_record_timing_duration));
        TimingRecordDurationSettingActivity lengths = next(page, TimingRecordDurationSettingActivity.class);
        waitUntil("options", () -> TestSupport.texts(lengths.getWindow().getDecorView()).contains("5 minutes"));
        tapText(lengths, "5 minutes");
        waitUntil("set", lengths::isFinishing);
        waitUntil("shown", () -> TestSupport.texts(page.getWindow().getDecorView()).contains("5 min"));
    }

    /** On the first start the camera list shows the add-camera guide over its add button, whole on the screen; a tap closes it. */
    @Test
    public void firstStartShowsTheAddCameraGuide() {
        NavigatorBindActivity nav = TestSupport.startApp();
        TestSupport.idle(100);
        // Matched by exact class name, so a subclass of the guide's mask view would not be found.
        View mask = find(nav.getWindow().getDecorView(), "com.blog.www.guideview.MaskView");
        assertNotNull("guide overlay", mask);
        // the hint "Tap here to add a camera" shows whole on the screen, its pointer over the add button
        View hint = ((ViewGroup) mask).getChildAt(0);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(hint.getGlobalVisibleRect(shown));
        // getGlobalVisibleRect gives only the unclipped part. Equal sizes, say 300x120 against
        // 300x120, mean no edge is off screen, and the string form puts both sizes in a failure
        // message.
        assertEquals(hint.getWidth() + "x" + hint.getHeight(), shown.width() + "x" + shown.height());
        int[] add = new int[2], pointer = new int[2];
        nav.findViewById(R.id.btn_add).getLocationInWindow(add);
        hint.findViewById(R.id.home_gd).getLocationInWindow(pointer);
        // Only the x positions are compared, within 12 px: for example, an add button at x=980
        // passes with a pointer anywhere from 968 to 992.
        assertEquals(add[0], pointer[0], 12);
        // One click on the first listening view inside the mask must remove the whole overlay.
        clickFirst(mask);
        assertNull(find(nav.getWindow().getDecorView(), "com.blog.www.guideview.MaskView"));
    }

    /** Back once warns, Back again within 3 s leaves the app. */
    @Test
    public void doubleBackExits() {
        NavigatorBindActivity nav = TestSupport.startApp();
        // Two Back presses about 100 ms apart, well inside the 3 s window. The first press must
        // only show the toast, and the second must finish the screen.
        nav.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle(100);
        assertEquals(nav.getString(R.string.tips_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(nav.isFinishing());
        nav.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.idle(100);
        assertTrue(nav.isFinishing());
        // the process would end here; the next test's process starts the SDK again
        com.tutk.IOTC.Camera.init();
    }

    /**
     * Depth-first search in child order; returns the first view whose class name equals type, or
     * null.
     */
    private static View find(View root, String type) {
        if (root.getClass().getName().equals(type)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A view with a listener is clicked and the search stops. Otherwise only the first child that
     * listens or is a group is followed, so a click deeper in a later sibling is never reached.
     */
    private static void clickFirst(View root) {
        if (root.hasOnClickListeners()) {
            root.performClick();
            TestSupport.idle(100);
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (child.hasOnClickListeners() || child instanceof ViewGroup) {
                    clickFirst(child);
                    return;
                }
            }
        }
    }
}
