/*
 * Drives the signed-in user's cloud-event screens under Robolectric against a local CloudServer.
 * Each test seeds the server with encrypted events through CloudTestSupport, opens the event list
 * from a camera card's cloud button, and checks the rows, thumbnail decryption, the private-key
 * dialog, deletion, playback, saving, sharing and full screen. setUp resets the server and the
 * app's singletons before every test, and closeScreens closes the screens that next() opened, so
 * one test's sessions and activities don't carry into the next. Each screen is built by hand from
 * the intent the previous screen started, so every build must come after the click that started
 * it. Asynchronous outcomes are polled with await rather than checked after a fixed pause.
 */
package com.dalsalix.cloud;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.cloud.CloudTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.KeyManager;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.cloud.CloudEventListActivity;
import com.dalsalix.view.activity.cloud.CloudPlaybackActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.widget.dialog.EncryptionKeyDialogFragment;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cloud events of a signed-in user's camera, from the camera card's cloud button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudJobsTest {
    /**
     * The server that reset() returns for this test; the helpers use it to register the user, read
     * the check code and store events.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        // reset() starts the server, empties it, stops device sessions and signs the app out, so
        // each test begins with no user, camera or event.
        server = reset();
    }

    @org.junit.After
    public void closeScreens() {
        // Only controllers added to OPENED by next() are closed here; the ones built directly with
        // Robolectric.buildActivity in this class are not in that list.
        closeOpened();
    }

    @AfterClass
    public static void stopHosts() {
        // Runs once after all tests of the class; each test's reset calls CloudServer.start again.
        CloudServer.stop();
    }

    /** Opens the camera's cloud event list from the camera card, signed in with the key stored. */
    private CloudEventListActivity openCloudList() {
        // Starts the app afresh and opens the list of the first card, index 0.
        return openCloudList(TestSupport.startApp(), 0);
    }

    private static CloudEventListActivity openCloudList(NavigatorBindActivity nav, int card) {
        // The click starts CloudEventListActivity; idle lets that work run before next() reads the
        // started intent, asserts its class and builds the screen.
        cloudButton(nav, card).performClick();
        idle(200);
        return next(nav, CloudEventListActivity.class);
    }

    private static Drawable thumb(RecyclerView rows, int i) {
        // Child i is the i-th laid-out row, so i must be below the number of visible children. The
        // drawable stays null until a thumbnail is decrypted and set, which is why callers wait
        // for a BitmapDrawable.
        return ((ImageView) rows.getChildAt(i).findViewById(R.id.img_event_image)).getDrawable();
    }

    @Test
    public void listShowsTodaysEventsWithDecryptedThumbnails() {
        signInWithCamera(server, "Porch");
        // The key is saved before the list opens, so thumbnails decrypt without the key dialog.
        KeyManager.saveUserRootCloudKey(ROOT_KEY);
        // Stamped one second ago, so the event falls within today's list.
        uploadEvent(server, ROOT_KEY, System.currentTimeMillis() - 1000);

        CloudEventListActivity list = openCloudList();
        RecyclerView rows = eventRows(list);
        await("one event row", () -> rowCount(rows) == 1);
        assertTrue(texts(list), texts(list).contains("Porch"));
        await("thumbnail decrypted and shown", () -> thumb(rows, 0) instanceof BitmapDrawable);
        // 256 is the width h264Frame encodes, so the bitmap is the decoded thumbnail frame.
        assertEquals(256, ((BitmapDrawable) thumb(rows, 0)).getBitmap().getWidth());
    }

    /** Opened again, the list's thumbnails are there at once: no row beside one shows "Loading...", nor in select mode. */
    @Test
    public void listOpenedAgainShowsNoLoadingBesideItsThumbnails() {
        signInWithCamera(server, "Porch");
        KeyManager.saveUserRootCloudKey(ROOT_KEY);
        uploadEvent(server, ROOT_KEY, System.currentTimeMillis() - 1000);
        NavigatorBindActivity nav = TestSupport.startApp();
        cloudButton(nav, 0).performClick();
        // Built directly rather than through next(), so the test holds the controller and can run
        // pause, stop and destroy itself, as when the user leaves the screen.
        ActivityController<CloudEventListActivity> first = Robolectric.buildActivity(CloudEventListActivity.class, shadowOf(nav).getNextStartedActivity()).setup();
        await("thumbnail shown", () -> rowCount(eventRows(first.get())) == 1 && thumb(eventRows(first.get()), 0) instanceof BitmapDrawable);
        first.get().findViewById(R.id.img_header_left_icon).performClick();
        first.pause().stop().destroy();

        // The same nav activity opens the list a second time, so the thumbnails must come back
        // without a fresh load.
        CloudEventListActivity list = openCloudList(nav, 0);
        RecyclerView rows = eventRows(list);
        await("thumbnail shown again", () -> rowCount(rows) == 1 && thumb(rows, 0) instanceof BitmapDrawable);
        // txt_select1 enters select mode; the 600 ms idle lets the rows lay out again with their
        // select icons.
        list.findViewById(R.id.txt_select1).performClick();
        idle(600);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.img_select).getVisibility());
        // withText gives null when no view in the row shows the loading text; on failure the
        // message lists the row's texts.
        assertNull(TestSupport.texts(rows.getChildAt(0)).toString(), TestSupport.withText(rows.getChildAt(0), list.getString(R.string.loading)));
    }

    @Test
    public void privateKeyIsAskedForLockedEventsAndAWrongKeyIsRefused() {
        signInWithCamera(server, "Porch");
        // No key is saved here, so the uploaded event stays locked.
        uploadEvent(server, ROOT_KEY, System.currentTimeMillis() - 1000);

        CloudEventListActivity list = openCloudList();
        RecyclerView rows = eventRows(list);
        await("locked event row", () -> rowCount(rows) == 1);
        // A locked row shows no play icon and no thumbnail until the key is entered.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.img_play).getVisibility());
        assertNull(thumb(rows, 0));
        rows.getChildAt(0).performClick();
        idle(300);
        EncryptionKeyDialogFragment dialog = (EncryptionKeyDialogFragment) list.getSupportFragmentManager().findFragmentByTag("EncryptionKeyDialogFragment");
        assertNotNull("key dialog", dialog);
        View box = dialog.getView();

        ((EditText) box.findViewById(R.id.edt_key)).setText("0123456789abcdef");
        box.findViewById(R.id.ll_ok).performClick();
        idle(200);
        assertEquals(list.getString(R.string.title_incorrect_private_key), ((TextView) box.findViewById(R.id.txt_error_msg)).getText().toString());
        assertNull(KeyManager.getUserRootCloudKeyHex());

        ((EditText) box.findViewById(R.id.edt_key)).setText(" " + ROOT_KEY.toUpperCase() + " ");
        box.findViewById(R.id.ll_ok).performClick();
        idle(300);
        assertEquals(ROOT_KEY, KeyManager.getUserRootCloudKeyHex());
        assertFalse(dialog.isAdded());
        // The same RecyclerView is reused after the dialog closes; its row gets the thumbnail once
        // the key is known.
        await("thumbnail shown once the key is known", () -> thumb(rows, 0) instanceof BitmapDrawable);
    }

    @Test
    public void selectedClipIsDeletedFromTheCloud() throws Exception {
        signInWithCamera(server, "Porch");
        KeyManager.saveUserRootCloudKey(ROOT_KEY);
        long now = System.currentTimeMillis();
        uploadEvent(server, ROOT_KEY, now - 5000);
        uploadEvent(server, ROOT_KEY, now - 1000);

        CloudEventListActivity list = openCloudList();
        RecyclerView rows = eventRows(list);
        await("two event rows", () -> rowCount(rows) == 2);
        // The thumb URL of data item 0, read before deletion, for the 404 check below.
        String deletedThumb = list.getViewModel().getEventListLiveData().getValue().getDataList().get(0).getCloudEventItemModel().getEventData().thumb;
        list.findViewById(R.id.txt_select1).performClick();
        idle(600);
        // "All" selects both rows; clicking row 1 then deselects it, so only row 0 (data item 0)
        // stays selected for deletion.
        list.findViewById(R.id.txt_all1).performClick();
        idle(200);
        assertTrue(rows.getChildAt(1).findViewById(R.id.img_select).isSelected());
        rows.getChildAt(1).performClick();
        idle(200);
        assertFalse(rows.getChildAt(1).findViewById(R.id.img_select).isSelected());
        TestSupport.report("cloud-list-select", list, list.getWindow().getDecorView());
        // In select mode ll_download opens the confirmation whose delete message is checked below.
        list.findViewById(R.id.ll_download).performClick();
        idle(200);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestSupport.texts(confirm).toString(), TestSupport.texts(confirm).contains(list.getString(R.string.dialog_msg_delete_local_pic_confirm)));
        confirm.findViewById(R.id.ll_ok).performClick();
        await("one row left", () -> rowCount(rows) == 1);
        // 404 shows the server removed the deleted event's file, while the remaining event's thumb
        // still answers 200.
        assertEquals(404, httpStatus(deletedThumb));
        assertEquals(200, httpStatus(list.getViewModel().getEventListLiveData().getValue().getDataList().get(0).getCloudEventItemModel().getEventData().thumb));
    }

    @Test
    public void clipPlaysToItsEndAndIsSavedToTheAlbum() {
        CloudEventListActivity list = listWithOneClipTapped();
        // The tapped row started the playback screen; next() asserts its class and builds it.
        CloudPlaybackActivity play = next(list, CloudPlaybackActivity.class);
        await("clip played to its end", () -> list.getString(R.string.tips_play_record_end).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(play.getViewModel().isFrameOk());
        // The clip's last frame is at 1500 ms, and the play time reads 00:01.
        assertEquals("00:01", play.getViewModel().getPlayTimeTextLiveData().getValue());

        TestSupport.report("cloud-playback", play, play.getWindow().getDecorView());

        play.findViewById(R.id.ll_save).performClick();
        await("clip saved", () -> list.getString(R.string.tips_save_album_success).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is found by display name in MediaStore's external video collection;
        // exactly one row must match.
        String name = new java.io.File(play.getViewModel().getPackageFileFullName()).getName();
        try (Cursor saved = play.getContentResolver().query(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                null, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertEquals(1, saved.getCount());
        }

        play.findViewById(R.id.ll_share).performClick();
        idle(300);
        // Sharing starts a chooser whose wrapped intent carries an EXTRA_STREAM URI ending in the
        // saved file's name.
        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(stream), stream.toString().endsWith(name));
    }

    /** Full screen shows the clip in the landscape page, whose buttons play it again and turn back. */
    @Test
    public void fullScreenPlaysAgainAndTurnsBack() {
        CloudEventListActivity list = listWithOneClipTapped();
        // Built directly so the controller is kept for the configuration changes in rotated().
        ActivityController<CloudPlaybackActivity> screen = Robolectric.buildActivity(CloudPlaybackActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        CloudPlaybackActivity play = screen.get();
        await("clip played to its end", () -> list.getString(R.string.tips_play_record_end).equals(ShadowToast.getTextOfLatestToast()));

        // The exit button asks for full screen; rotated() then gives the screen the matching
        // orientation.
        play.findViewById(R.id.play_btn_playback_exit).performClick();
        rotated(screen);
        assertTrue(play.isFullScreen());
        assertEquals(View.GONE, play.findViewById(R.id.video_progress_bar).getVisibility());
        TestSupport.report("cloud-playback-landscape", play, play.getWindow().getDecorView());
        // The number of toasts shown so far, so the wait below accepts only a new end-of-play
        // toast, not the one already shown.
        int ends = ShadowToast.shownToastCount();
        play.findViewById(R.id.iv_pause_play).performClick();
        await("clip played again to its end", () -> ShadowToast.shownToastCount() > ends
                && list.getString(R.string.tips_play_record_end).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("00:01", ((TextView) play.findViewById(R.id.tv_start_time)).getText().toString());

        // pb_local_exit leaves full screen; after rotating back, the portrait page and its save
        // button are there again.
        play.findViewById(R.id.pb_local_exit).performClick();
        rotated(screen);
        assertFalse(play.isFullScreen());
        assertNotNull(play.findViewById(R.id.ll_save));
    }

    /** Clips of two cameras: after the row's thumbnail, each page shows its clip's own frames, decrypted. */
    @Test
    public void clipsOfTwoCamerasShowTheirOwnFrames() {
        // CAM is added as "Porch" and CAM2 as "Gate", and each gets one event, so each card leads
        // to its own clip.
        signInWithCamera(server, "Porch", "Gate");
        KeyManager.saveUserRootCloudKey(ROOT_KEY);
        uploadEvent(server, CAM, ROOT_KEY, System.currentTimeMillis() - 1000);
        uploadEvent(server, CAM2, ROOT_KEY, System.currentTimeMillis() - 1000);
        NavigatorBindActivity nav = TestSupport.startApp();
        for (int card = 0; card < 2; card++) {
            CloudEventListActivity list = openCloudList(nav, card);
            RecyclerView rows = eventRows(list);
            await("event row", () -> rowCount(rows) == 1);
            rows.getChildAt(0).performClick();
            idle(300);
            CloudPlaybackActivity play = next(list, CloudPlaybackActivity.class);
            TwsLiveViewGLMonitor view = play.getMonitor();
            // the thumbnail is one frame; the clip's follow from its second (its first goes to the fall-back
            // to the Java decoder), the view keeping the last one, shade 150 (the thumbnail's is 200)
            await("the clip's own frames on the view", () -> view.getFrameCount() >= 1 + 3
                    && view.getYuvData() != null && Math.abs((view.getYuvData()[0] & 0xff) - 150) < 4);
            // Going back from both the playback page and the list returns to the camera list, so
            // the next card's click starts from there.
            play.findViewById(R.id.ll_head_left).performClick();
            list.findViewById(R.id.img_header_left_icon).performClick();
            idle(300);
        }
    }

    /** The delete button of the playback page deletes the clip and closes the page. */
    @Test
    public void clipIsDeletedFromItsPlaybackPage() throws Exception {
        CloudEventListActivity list = listWithOneClipTapped();
        // Read before the playback page deletes the event, for the 404 check.
        String thumb = list.getViewModel().getEventListLiveData().getValue().getDataList().get(0).getCloudEventItemModel().getEventData().thumb;
        CloudPlaybackActivity play = next(list, CloudPlaybackActivity.class);
        play.findViewById(R.id.ll_delete).performClick();
        idle(200);
        // Confirms the delete dialog; the page then finishes itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok).performClick();
        await("page closed", play::isFinishing);
        assertEquals(404, httpStatus(thumb));
    }

    /** Signed in with the key, one clip uploaded, the cloud list open and its row tapped. */
    private CloudEventListActivity listWithOneClipTapped() {
        signInWithCamera(server, "Porch");
        KeyManager.saveUserRootCloudKey(ROOT_KEY);
        uploadEvent(server, ROOT_KEY, System.currentTimeMillis() - 1000);

        CloudEventListActivity list = openCloudList();
        RecyclerView rows = eventRows(list);
        // The wait ensures the click lands on a laid-out row, not on the list's empty view.
        await("event row", () -> rowCount(rows) == 1);
        rows.getChildAt(0).performClick();
        idle(300);
        return list;
    }

    /** The user turns the phone, as the full-screen buttons ask (the screen handles the change itself). */
    private static void rotated(ActivityController<CloudPlaybackActivity> screen) {
        // The qualifier is chosen from the screen's current full-screen state; configurationChange
        // delivers the new orientation to the same activity.
        RuntimeEnvironment.setQualifiers(screen.get().isFullScreen() ? "+port" : "+land");
        screen.configurationChange();
        idle(300);
    }
}


