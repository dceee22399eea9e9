package com.dalsalix.live;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.live.LiveViewTest.UID;
import static com.dalsalix.live.LiveViewTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewPortraitBinding;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.event.EventListActivity;
import com.dalsalix.view.activity.event.PlaybackActivity;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;
import com.dalsalix.view.fragment.EventListFragment;
import com.dalsalix.widget.timeview.MyTimeRuleView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** SD-card events and playback (JOBS D), over the stand-in camera's card (records of the last three days). */
@RunWith(RobolectricTestRunner.class)
public class SdPlaybackTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @After
    public void leave() {
        LiveViewTest.leaveScreens();
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(expected, next).setup();
        if (expected == LiveViewActivity.class) {
            LiveViewTest.liveScreen = (ActivityController<LiveViewActivity>) (ActivityController<?>) screen;
        } else {
            LiveViewTest.screens.add(screen);
        }
        idle(300);
        return screen.get();
    }

    /** Home → Events tab, with the day's records of the camera listed (yesterday's before 03:00, none yet today). */
    static EventListFragment eventsTab() {
        NavigatorBindActivity nav = LiveViewTest.startWithCamera();
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        idle(500);
        EventListFragment events = (EventListFragment) nav.getFragment(EventListFragment.class);
        assertNotNull(events);
        if (java.time.LocalTime.now().getHour() < 3) {
            events.getSelectDateViewModel().clickPreDate(null);
        }
        // the tab searched while the camera was still connecting: the user pulls the list to refresh
        pullToRefresh(events.getViewDataBinding().swipeLayoutRecord);
        waitFor("events listed", 10000, () -> events.mVideoAdapter.getData().size() > 1);
        idle(500);
        return events;
    }

    /** What a finished pull-down of the list does: the layout's refresh listener runs. */
    static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle(300);
    }

    /** The hours of the shown day that have passed. */
    static long hoursShown(EventListFragment events) {
        return Math.min(24, (System.currentTimeMillis() - events.getSelectDateViewModel().getCalendar().getTimeInMillis()) / 3600_000L);
    }

    /** D1 */
    @Test
    public void eventsTabListsTheCardsRecords() {
        EventListFragment events = eventsTab();
        RecyclerView rows = events.getViewDataBinding().rcvItemRecord;
        idle(300);
        assertTrue(rows.getChildCount() > 1);
        // one motion event every third hour of the day, under a date header
        assertTrue(events.mVideoAdapter.getData().size() >= hoursShown(events) / 3);
    }

    /** D1: with the camera off, the search is refused with a message and nothing is listed. */
    @Test
    public void eventsOfAnOfflineCameraAreNotSearched() {
        NavigatorBindActivity nav = LiveViewTest.startWithCamera();
        com.tutk.IOTC.StandInCamera.find(UID).setOnline(false);
        waitFor("camera lost", 15000, () -> !com.dalsalix.manage.DeviceManager.getDeviceByUid(UID).getP2PDevice().getConnectStateInfo().isConnected());
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        idle(500);
        EventListFragment events = (EventListFragment) nav.getFragment(EventListFragment.class);
        pullToRefresh(events.getViewDataBinding().swipeLayoutRecord);
        assertEquals(nav.getString(R.string.camera_not_connectted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, events.mVideoAdapter.getData().size());
    }

    /** D2: a listed event opens the live view in playback, and its video reaches the monitor. */
    @Test
    public void anEventPlaysBack() {
        EventListFragment events = eventsTab();
        RecyclerView rows = events.getViewDataBinding().rcvItemRecord;
        idle(300);
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            if (events.mVideoAdapter.getData().get(rows.getChildAdapterPosition(rows.getChildAt(i))) instanceof RecordListItemVertical) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull("an event row", row);
        row.performClick();
        LiveViewActivity live = open(events.getActivity(), LiveViewActivity.class);
        assertTrue(live.getIntent().getLongExtra("camera_play_time", 0) > 0);
        waitFor("playback video", 10000, () -> live.getViewModel().isPlayback() && live.getMonitor().getFrameCount() > 2);
    }

    /** D3: the live view's timeline shows the day's records, plays them, and a drag seeks. */
    @Test
    public void timelinePlaysAndSeeks() {
        LiveViewActivity live = LiveViewTest.openLiveView();
        live.getClickPresenter().clickPlayback(null);
        if (java.time.LocalTime.now().getHour() < 3) {
            live.getSelectDateViewModel().clickPreDate(null);
        }
        MyTimeRuleView ruler = ((ActivityBindLiveViewPortraitBinding) live.getViewDataBinding()).timeruler;
        waitFor("records on the timeline", 10000, () -> ruler.getTimePartList().size() > 1);
        long frames = live.getMonitor().getFrameCount();
        waitFor("playback video", 10000, () -> live.getMonitor().getFrameCount() > frames + 2);

        MyTimeRuleView.TimePart first = ruler.getTimePartList().get(0);
        ruler.setCurrentTime((first.startTime + first.endTime) / 2);
        drag(ruler, -2);
        int[] expected = live.findStartTime(ruler.getCurrentTime(), ruler.getTimePartList());
        waitFor("seek applied (" + ruler.getCurrentTime() + " -> " + expected[0] + ")", 5000,
                () -> Integer.valueOf(expected[0]).equals(live.getViewModel().getRecordPlayTimeLiveData().getValue()));
        long after = live.getMonitor().getFrameCount();
        waitFor("video after the seek", 10000, () -> live.getMonitor().getFrameCount() > after + 2);
    }

    /** A drag of the ruler to the left by dx pixels (later times). */
    static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
        idle(300);
    }

    /** D4: the live view's event list shows the camera's events. */
    @Test
    public void cameraEventListShowsTheEvents() {
        LiveViewActivity live = LiveViewTest.openLiveView();
        live.getClickPresenter().clickEventRecord(null);
        EventListActivity list = open(live, EventListActivity.class);
        waitFor("events listed", 10000, () -> list.getCurrentAdapter().getData().size() > 1);
    }

    /** D5: a record of the event list plays full screen in the playback screen. */
    @Test
    public void aRecordPlaysInThePlaybackScreen() {
        LiveViewActivity live = LiveViewTest.openLiveView();
        live.getClickPresenter().clickEventRecord(null);
        EventListActivity list = open(live, EventListActivity.class);
        waitFor("events listed", 10000, () -> list.getCurrentAdapter().getData().size() > 1);
        RecyclerView rows = list.getViewDataBinding().rcvItemEvent;
        idle(300);
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            Object item = list.getCurrentAdapter().getData().get(rows.getChildAdapterPosition(rows.getChildAt(i)));
            if (item instanceof RecordListItemVertical) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull("a record row in " + list.getCurrentAdapter().getData(), row);
        row.performClick();
        PlaybackActivity playback = open(list, PlaybackActivity.class);
        waitFor("playback video", 15000, () -> playback.getMonitor().getFrameCount() > 2);
    }
}
