package com.dalsalix.live;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.live.LiveViewTest.UID;
import static com.dalsalix.live.LiveViewTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.bean.device.DeviceConnectionCmdThread;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.ListenerRegister;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewPortraitBinding;
import com.dalsalix.manage.LocalFileManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;


/** SD-card events and playback, over the stand-in camera's card (records of the last three days). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // the screen left behind pauses, as on a phone
        if (LiveViewTest.liveScreen != null && LiveViewTest.liveScreen.get() == from) {
            LiveViewTest.liveScreen.pause();
        }
        ActivityController<T> screen = Robolectric.buildActivity(expected, next).setup();
        if (expected == LiveViewActivity.class) {
            LiveViewTest.liveScreen = (ActivityController<LiveViewActivity>) (ActivityController<?>) screen;
        } else {
            LiveViewTest.screens.add(screen);
        }
        idle(300);
        return screen.get();
    }

    /** Home → Events tab, with the day's records of the camera listed (yesterday's, picked on the date, before 03:00: none yet today). */
    static EventListFragment eventsTab(String... others) {
        NavigatorBindActivity nav = LiveViewTest.startWithCamera(others);
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        idle(500);
        EventListFragment events = (EventListFragment) nav.getFragment(EventListFragment.class);
        assertNotNull(events);
        if (java.time.LocalTime.now().getHour() < 3) {
            TestSupport.withText(events.getView(), events.getSelectDateViewModel().getCurrentDateLiveData().getValue()).performClick();
            idle(200);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DATE));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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

    @Test
    public void eventsTabListsTheCardsRecords() {
        EventListFragment events = eventsTab();
        RecyclerView rows = events.getViewDataBinding().rcvItemRecord;
        idle(300);
        assertTrue(rows.getChildCount() > 0);
        // one motion event every third hour of the day, under a date header
        assertTrue(events.mVideoAdapter.getData().size() >= hoursShown(events) / 3);
    }

    /** The camera selector picks the second camera, whose records are listed then. */
    @Test
    public void eventsOfAnotherCameraAreListed() {
        EventListFragment events = eventsTab(LiveViewTest.UID2);
        ((View) TestSupport.withText(events.getView(), "Porch").getParent()).performClick();
        idle(300);
        View pop = shadowOf(events.getActivity().getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cameras = pop.findViewById(R.id.rv_camera_list);
        cameras.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        cameras.layout(0, 0, 400, cameras.getMeasuredHeight());
        View garden = TestSupport.withText(cameras, "Garden");
        while (garden.getParent() != cameras) {
            garden = (View) garden.getParent();
        }
        garden.performClick();
        idle(300);
        waitFor("second camera's records", 10000, () -> LiveViewTest.UID2.equals(events.getViewModel().getSelectCameraUidLiveData().getValue())
                && events.mVideoAdapter.getData().size() > 1);
        assertNotNull(TestSupport.withText(events.getView(), "Garden"));
    }

    /** With the camera off, the search is refused with a message and nothing is listed. */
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

    /** A listed event opens the live view in playback, and its video reaches the monitor. */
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
        long at = live.getIntent().getLongExtra("camera_play_time", 0);
        assertTrue(at > 0);
        waitFor("playback video", 10000, () -> live.getViewModel().isPlayback() && live.getMonitor().getFrameCount() > 2);
        // the ruler follows the video at the event's time of day
        MyTimeRuleView ruler = ((ActivityBindLiveViewPortraitBinding) live.getViewDataBinding()).timeruler;
        long second = (at - live.getSelectDateViewModel().getCalendar().getTimeInMillis()) / 1000;
        waitFor("ruler at the event", 5000, () -> Math.abs(ruler.getCurrentTime() - second) < 10);
        int shown = ruler.getCurrentTime();
        waitFor("ruler moving with the record", 5000, () -> ruler.getCurrentTime() > shown + 1);
    }

    /**
     * The live view's timeline shows the records of the day picked (yesterday, then the day before), plays
     * them at their time of day, refuses a quality switch, seeks into another record, and goes back to live.
     */
    @Test
    public void timelinePlaysAndSeeks() {
        LiveViewActivity live = LiveViewTest.openLiveView();
        ActivityBindLiveViewPortraitBinding port = (ActivityBindLiveViewPortraitBinding) live.getViewDataBinding();
        MyTimeRuleView ruler = port.timeruler;
        LiveViewTest.tap(live, R.string.playback);
        live.findViewById(R.id.img_pre_date).performClick();
        waitFor("yesterday's records on the timeline", 10000, () -> ruler.getTimePartList().size() > 1);
        java.util.List<MyTimeRuleView.TimePart> yesterday = ruler.getTimePartList();
        live.findViewById(R.id.img_pre_date).performClick();
        waitFor("the day before's records", 10000, () -> ruler.getTimePartList() != yesterday && ruler.getTimePartList().size() > 1);
        long frames = live.getMonitor().getFrameCount();
        waitFor("playback video at a record's time", 10000, () -> live.getMonitor().getFrameCount() > frames + 2
                && inRecord(ruler, live.getViewModel().getRecordPlayTimeLiveData().getValue()));

        port.header.llHeadRight.performClick();
        assertEquals(live.getString(R.string.tip_not_switch_quality_play_record), ShadowToast.getTextOfLatestToast());

        MyTimeRuleView.TimePart first = ruler.getTimePartList().get(0);
        ruler.setCurrentTime((first.startTime + first.endTime) / 2);
        drag(ruler, 0, -2);
        int[] expected = live.findStartTime(ruler.getCurrentTime(), ruler.getTimePartList());
        waitFor("seek applied (" + ruler.getCurrentTime() + " -> " + expected[0] + ")", 5000,
                () -> Integer.valueOf(expected[0]).equals(live.getViewModel().getRecordPlayTimeLiveData().getValue()));
        waitFor("video from the time sought, on the ruler", 10000, () -> ruler.getCurrentTime() > expected[0] + 2 && inRecord(ruler, ruler.getCurrentTime()));

        LiveViewTest.tap(live, R.string.live);
        long played = live.getMonitor().getFrameCount();
        waitFor("live again", 10000, () -> !live.getViewModel().isPlayback() && live.getMonitor().getFrameCount() > played + 2);
    }

    static boolean inRecord(MyTimeRuleView ruler, int second) {
        return ruler.getTimePartList().stream().anyMatch(part -> second >= part.startTime && second <= part.endTime);
    }

    /**
     * A drag by dx pixels (on the ruler, to the left for later times), holding the finger down for ms first. It
     * ends at the finger's lift: the view shows the time dragged to until the looper runs.
     */
    static void drag(View view, long ms, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        idle(ms);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /** The live view's event list shows the camera's events. */
    @Test
    public void cameraEventListShowsTheEvents() {
        LiveViewActivity live = LiveViewTest.openLiveView();
        LiveViewTest.tap(live, R.string.title_event_list);
        EventListActivity list = open(live, EventListActivity.class);
        waitFor("events listed", 10000, () -> list.getCurrentAdapter().getData().size() > 1);
        // closed, the list no longer takes the album thread's results
        LiveViewTest.screens.remove(LiveViewTest.screens.size() - 1).pause().stop().destroy();
        assertFalse(listens(LocalStorageIOCtrl.getInstance(), list.getClickPresenter()));
    }

    /** Thumbnails of records twelve hours apart, at the same minute and second, are kept apart. */
    @Test
    public void morningAndAfternoonRecordsKeepTheirOwnThumbnails() {
        long morning = 1_700_000_000_000L / 86_400_000L * 86_400_000L + 3 * 3600_000L + 17 * 60_000L;
        assertNotEquals(LocalFileManager.getFileNameWithTime(UID, 1, morning, 2), LocalFileManager.getFileNameWithTime(UID, 1, morning + 12 * 3600_000L, 2));
    }

    /** Whether the singleton's command thread still calls listener back. */
    static boolean listens(Object ctrl, Object listener) {
        try {
            java.lang.reflect.Field field = ctrl.getClass().getDeclaredField(ctrl instanceof DeviceCtrl ? "connectionCmdThread" : "cmdThread");
            field.setAccessible(true);
            Object thread = field.get(ctrl);
            ListenerRegister<?> register = thread instanceof LocalStorageIOCmdThread ? ((LocalStorageIOCmdThread) thread).getCallbackListenerRegister()
                    : ((DeviceConnectionCmdThread) thread).getDevcieCmdCallbackListenerRegister();
            for (java.lang.ref.WeakReference<?> held : register.getListeners()) {
                if (held.get() == listener) {
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A record of the event list plays in the playback screen, and pauses and resumes in full screen. */
    @Test
    public void aRecordPlaysInThePlaybackScreen() {
        LiveViewActivity live = LiveViewTest.openLiveView();
        LiveViewTest.tap(live, R.string.title_event_list);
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
        // the progress follows the frames' time of day from the record's start
        waitFor("position inside the record", 10000, () -> playback.getViewModel().getPlayTime().getValue() != null
                && playback.getViewModel().getPlayTime().getValue() > 0
                && playback.getViewModel().getPlayTime().getValue() < playback.getViewModel().getDurationLiveData().getValue());
        TestSupport.report("sd-playback", playback, playback.getWindow().getDecorView());
        // the bar dragged to two points: the record plays on from each, with the bar and the time there
        android.widget.SeekBar bar = playback.getViewDataBinding().sbPlaying;
        android.widget.TextView time = playback.getViewDataBinding().tvStartTime;
        for (int percent : new int[] {60, 20}) {
            long frames = playback.getMonitor().getFrameCount();
            drag(bar, 400, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f - 100);
            int sought = bar.getMax() * percent / 100;
            waitFor("playing on from " + sought + " ms", 10000, () -> playback.getMonitor().getFrameCount() > frames + 2
                    && bar.getProgress() > sought && bar.getProgress() < sought + 5000
                    && time.getText().toString().equals(String.format("%02d:%02d", bar.getProgress() / 60000, bar.getProgress() / 1000 % 60)));
        }

        // full screen, where the pause button pauses and resumes the record
        playback.getViewDataBinding().playBtnPlaybackExit.performClick();
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        LiveViewTest.screens.get(LiveViewTest.screens.size() - 1).configurationChange();
        idle(300);
        View pause = playback.getViewDataBindingLandscape().ivPausePlay;
        pause.performClick();
        // the button shows the paused state before the user taps it again
        waitFor("paused", 5000, () -> Integer.valueOf(2).equals(playback.getP2PDevice().getPlayState().getPlaybackState().getValue())
                && !playback.getViewDataBindingLandscape().hasPendingBindings());
        pause.performClick();
        waitFor("playing again", 5000, () -> playback.getP2PDevice().getPlayState().getPlaybackStateV() == 1);
        // closed, the screen no longer takes the camera's or the album thread's results
        LiveViewTest.screens.remove(LiveViewTest.screens.size() - 1).pause().stop().destroy();
        assertFalse(listens(DeviceCtrl.getInstance(), playback.getPlaybackPresenter()));
        assertFalse(listens(LocalStorageIOCtrl.getInstance(), playback.getPlaybackPresenter()));
    }
}
