/*
 * Robolectric tests that write one JPEG snapshot and one mp4 recording into the camera's folders,
 * then drive the Folder tab, the per-camera album and the photo viewer through their views. They
 * check the intents each screen starts, its toasts and dialogs, the files on disk and the
 * MediaStore rows. Static helpers do the shared work: layoutTall forces the nested date-group
 * lists to bind every row, findRow and row find a file's tile by matching adapter data, albumFiles
 * reads the adapters directly, and await polls while the main looper runs. The cloud server lives
 * for the whole class, and setUp resets devices, login and static caches so that no test sees
 * another's state.
 */
package com.dalsalix.album;

import static com.dalsalix.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.TestSupport;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.model.repository.local.DeviceRepository;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.request.AddCameraRequestModel;
import com.dalsalix.model.response.AddCameraResponseModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.album.DeviceAlbumActivity;
import com.dalsalix.view.activity.album.PhotoShowActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.DeviceAlbumGroupListItem;
import com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The phone's album of snapshots and recordings (Folder tab, per-camera album, photo viewer). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumJobsTest {
    /**
     * Camera UID used both as the folder key for LocalFileManager and as the prefix of every file
     * name; the camera album test registers this same UID.
     */
    private static final String CAM = "DLSXSTANDINCAM000001";
    /**
     * Recreated before each test, since several tests delete or copy it.
     */
    private File photo;
    private File video;

    /**
     * One server serves all tests of the class; per-test state is reset in setUp instead.
     */
    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    /** A snapshot and a recording as the live view saves them: "<uid>_<time>_<index>" in the user's folders. */
    @Before
    public void setUp() throws Exception {
        // Each test starts with no devices in memory or in the greenDAO table and with no
        // signed-in user.
        DeviceManager.clear();
        DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().deleteAll();
        CacheManager.getInstance();
        CacheManager.clearLogininfo();
        // FileProvider keeps its roots in a static cache, which outlives the per-test storage folders
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // the storage worker's looper ends with the test that started it: a new test gets a new worker
        java.lang.reflect.Field io = com.dalsalix.bean.local.LocalStorageIOCtrl.class.getDeclaredField("ioCtrl");
        io.setAccessible(true);
        io.set(null, null);
        // The time field 20260105101500000 is the day 2026/01/05 at 10:15:00.000, which is the
        // date group folderTabListsPhotosAndVideosByDate expects.
        photo = new File(LocalFileManager.getFilePath(CAM, LocalFileManager.PATH_SNAPSHOT_MANUALLY), CAM + "_20260105101500000_0.jpg");
        video = new File(LocalFileManager.getFilePath(CAM, LocalFileManager.PATH_RECORD_MANUALLY), CAM + "_20260105102000000_0.mp4");
        // A real 64×36 JPEG, so that code decoding the photo gets a valid bitmap.
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The recording is only 2048 zero bytes: these tests need a file with the .mp4 name, not
        // playable video.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
    }

    private static NavigatorBindActivity openFolderTab() {
        NavigatorBindActivity nav = TestSupport.startApp();
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_folder);
        // Lets the tab switch and the album's first load run before the test looks at the list.
        idle(500);
        return nav;
    }

    /** The album row that shows this file, once it is laid out. */
    private static View row(Activity activity, int listId, File file) {
        // Lays out on every poll, because rows are bound only after layout and the album may fill
        // in later than the first pass.
        await("row of " + file.getName(), () -> {
            layoutTall(activity.findViewById(listId));
            return findRow(activity, listId, file) != null;
        });
        return findRow(activity, listId, file);
    }

    /** Lays the list and its date groups' lists out tall, so every row of the album has a view. */
    private static void layoutTall(RecyclerView list) {
        // Before attachment the width can be 0, so at least 480 px is used; the 20000 px exact
        // height leaves room for every row, so the RecyclerView binds them all instead of only the
        // visible few.
        int width = Math.max(list.getWidth(), 480);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each group row holds its own RecyclerView of tiles, which is laid out tall in turn
            // by recursion.
            RecyclerView sub = list.getChildAt(i).findViewById(R.id.rcy_sub_item_list);
            if (sub != null) layoutTall(sub);
        }
    }

    private static View findRow(Activity activity, int listId, File file) {
        RecyclerView groups = activity.findViewById(listId);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView sub = groups.getChildAt(i).findViewById(R.id.rcy_sub_item_list);
            for (int j = 0; sub != null && j < sub.getChildCount(); j++) {
                // Children that are leaving or not yet bound report a negative position and are
                // skipped, so that get(at) is never called with -1.
                int at = sub.getChildAdapterPosition(sub.getChildAt(j));
                if (at < 0) continue;
                ListItem item = ((ListViewAdapter) sub.getAdapter()).getData().get(at);
                // A tile is matched by its item's full path, not by its text, so two files with
                // the same displayed name can't be confused.
                if (file.getAbsolutePath().equals(((DeviceAlbumItemListItem) item).getFileFullName())) {
                    return sub.getChildAt(j);
                }
            }
        }
        // Null only while no bound tile shows the file; row() retries until one does.
        return null;
    }

    /** The files the album list holds, over all its date groups. */
    private static List<String> albumFiles(Activity activity, int listId) {
        // Reads adapter data rather than views, so it counts files whose tiles are not laid out;
        // only base names are returned, in adapter order.
        List<String> files = new ArrayList<>();
        RecyclerView groups = activity.findViewById(listId);
        for (ListItem group : ((ListViewAdapter) groups.getAdapter()).getData()) {
            ListViewAdapter sub = ((DeviceAlbumGroupListItem) group).getSubAdapter();
            // A group whose sub adapter is not yet created adds nothing.
            for (int j = 0; sub != null && j < sub.getData().size(); j++) {
                files.add(new File(((DeviceAlbumItemListItem) sub.getData().get(j)).getFileFullName()).getName());
            }
        }
        return files;
    }

    private static void await(String what, BooleanSupplier condition) {
        // Wall-clock limit of 15 s. Each round runs the main looper for 100 ms, then sleeps 20 ms
        // so that background workers can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so a condition that turns true at the deadline still
        // passes.
        assertTrue(what, condition.getAsBoolean());
    }

    private static Intent nextIntent(Activity from) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** Long-press picks the photo (select mode), then the bottom-bar button runs. */
    private void selectPhotoAnd(NavigatorBindActivity nav, int buttonId) {
        // Two rows, the photo and the recording, must be present before a tile can be pressed.
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        row(nav, R.id.rcv_item, photo).performLongClick();
        idle(200);
        nav.findViewById(buttonId).performClick();
        idle(300);
    }

    @Test
    public void folderTabListsPhotosAndVideosByDate() {
        NavigatorBindActivity nav = openFolderTab();
        // The date text 2026/01/05 comes from the time field in the file names written in setUp.
        await("photo and video rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        assertTrue(TestSupport.texts(nav.findViewById(R.id.rcv_item)).toString(),
                TestSupport.texts(nav.findViewById(R.id.rcv_item)).contains("2026/01/05"));
    }

    /** A date group bound to a second view (the list lays a changed row out anew) shows its files there too. */
    @Test
    public void dateGroupKeepsItsFilesInANewView() {
        NavigatorBindActivity nav = openFolderTab();
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        RecyclerView list = nav.findViewById(R.id.rcv_item);
        // Both files share one day, so index 0 is the only date group.
        DeviceAlbumGroupListItem group = (DeviceAlbumGroupListItem) ((ListViewAdapter) list.getAdapter()).getData().get(0);
        RecyclerView other = new RecyclerView(nav);
        // Binding the group to a fresh RecyclerView must hand that view the group's existing sub
        // adapter rather than leave it empty.
        DeviceAlbumGroupListItem.setSource(other, group);
        assertNotNull(group.getSubAdapter());
        assertSame(group.getSubAdapter(), other.getAdapter());
    }

    /** The camera's album lists its photos and, on the other tab, its recordings; a photo picked in select mode is shared. */
    @Test
    public void cameraAlbumShowsItsPhotosAndRecordings() throws Exception {
        AddCameraRequestModel model = new AddCameraRequestModel(CAM);
        model.setPassword("admin");
        model.setIpcName("Porch");
        // Registers the camera locally so its album can open; success needs no action, and any
        // failure fails the test.
        new DeviceRepository().addDevice(model, new HttpRequestCallBack<AddCameraResponseModel>() {
            @Override
            public void onSuccess(AddCameraResponseModel data) {
            }

            @Override
            public void onFailed(int code, String msg) {
                fail(msg);
            }
        });
        // photos taken at noon and in the evening keep their day and sort by their 24-hour time
        File noon = new File(photo.getParentFile(), CAM + "_20260105120500000_0.jpg");
        // 20:30:45.500 on the same day; together with noon and 10:15 this gives three photos whose
        // expected order is newest first.
        File evening = new File(photo.getParentFile(), CAM + "_20260105203045500_0.jpg");
        java.nio.file.Files.copy(photo.toPath(), noon.toPath());
        java.nio.file.Files.copy(photo.toPath(), evening.toPath());
        NavigatorBindActivity nav = TestSupport.startApp();
        Intent intent = new Intent(nav, DeviceAlbumActivity.class).putExtra("camera_uid", CAM);
        DeviceAlbumActivity album = Robolectric.buildActivity(DeviceAlbumActivity.class, intent).setup().get();
        await("camera photos", () -> albumFiles(album, R.id.rcv_item_pic).size() == 3);
        // Expected order: evening (20:30), noon (12:05), then the setUp photo (10:15).
        assertEquals(java.util.Arrays.asList(evening.getName(), noon.getName(), photo.getName()), albumFiles(album, R.id.rcv_item_pic));
        // The 20:30 photo must stay on 2026/01/05 and not open a group for the next day.
        assertFalse(TestSupport.texts(album.findViewById(R.id.rcv_item_pic)).contains("2026/01/06"));
        // This header button turns on select mode, which shows the bottom toolbar.
        album.findViewById(R.id.ll_head_right).performClick();
        idle(200);
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_toolbar_bottom).getVisibility());
        // the tile's select box, over its top right corner
        ((ViewGroup) row(album, R.id.rcv_item_pic, photo)).getChildAt(3).performClick();
        idle(200);
        TestSupport.report("device-album", album, album.getWindow().getDecorView());
        album.findViewById(R.id.ll_download).performClick();
        // The share button starts a chooser whose EXTRA_INTENT carries the ACTION_SEND; its stream
        // URI must end with the picked photo's name.
        Intent send = nextIntent(album).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(photo.getName()));
        ((ViewGroup) album.findViewById(R.id.spinner_type)).getChildAt(1).performClick();
        await("camera recording", () -> albumFiles(album, R.id.rcv_item_record).contains(video.getName()));
    }

    @Test
    public void photoOpensInTheViewer() {
        NavigatorBindActivity nav = openFolderTab();
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        row(nav, R.id.rcv_item, photo).performClick();
        Intent intent = nextIntent(nav);
        assertEquals(PhotoShowActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the viewer is built from the intent
        // the album recorded.
        PhotoShowActivity show = Robolectric.buildActivity(PhotoShowActivity.class, intent).setup().get();
        idle(300);
        TestSupport.report("photo-show", show, show.getWindow().getDecorView());
        // "1 / 1": the folder holds only the one photo, so the viewer pages through exactly one.
        assertTrue(TestSupport.texts(show.getWindow().getDecorView()).toString(), TestSupport.texts(show.getWindow().getDecorView()).contains("1 / 1"));
        assertEquals(photo.getAbsolutePath(), show.getIntent().getStringExtra("fileName"));
    }

    /** The photo page's buttons share, save and delete the photo it shows. */
    @Test
    public void photoPageSharesSavesAndDeletesThePhoto() {
        NavigatorBindActivity nav = openFolderTab();
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        row(nav, R.id.rcv_item, photo).performClick();
        // the album goes to the background under the photo page
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(nav);
        // Built from the intent the row tap recorded.
        PhotoShowActivity show = Robolectric.buildActivity(PhotoShowActivity.class, nextIntent(nav)).setup().get();
        idle(300);

        show.findViewById(R.id.ll_share).performClick();
        Intent send = nextIntent(show).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(send), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(photo.getName()));

        show.findViewById(R.id.ll_save).performClick();
        // Saving runs off the main thread, so the success toast is polled for.
        await("saved", () -> show.getString(R.string.tips_save_album_success).equals(ShadowToast.getTextOfLatestToast()));

        show.findViewById(R.id.ll_delete).performClick();
        idle(200);
        // Delete asks first; pressing the dialog's OK removes the file and closes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok).performClick();
        idle(200);
        assertFalse(photo.exists());
        assertTrue(show.isFinishing());
    }

    @Test
    public void videoOpensInTheSystemPlayer() {
        NavigatorBindActivity nav = openFolderTab();
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        row(nav, R.id.rcv_item, video).performClick();
        Intent intent = nextIntent(nav);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Any video/ MIME type passes, since the player is chosen by the system from the
        // ACTION_VIEW intent.
        assertTrue(intent.getType(), intent.getType().startsWith("video/"));
    }

    /** The date's check picks all its files (select mode), then the bottom bar's delete button runs. */
    @Test
    public void filesOfADateAreDeleted() {
        NavigatorBindActivity nav = openFolderTab();
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        View bar = nav.findViewById(R.id.ll_toolbar_bottom);
        // The bottom bar stays hidden until something is selected.
        assertEquals(View.GONE, bar.getVisibility());
        RecyclerView groups = nav.findViewById(R.id.rcv_item);
        // The first group's check box selects every file of that day and enters select mode.
        groups.getChildAt(0).findViewById(R.id.img_group_check).performClick();
        idle(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(groups.getChildAt(0).findViewById(R.id.img_group_check).isSelected());
        TestSupport.report("album-select", nav, nav.getWindow().getDecorView());
        // With the whole day selected, this bottom-bar button brings up the confirm dialog
        // answered below.
        nav.findViewById(R.id.ll_selectall).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok).performClick();
        // Both files belonged to the one date, so the list must end with no files at all.
        await("album empty", () -> albumFiles(nav, R.id.rcv_item).isEmpty());
        assertFalse(photo.exists());
        assertFalse(video.exists());
    }

    @Test
    public void selectedFileIsShared() {
        NavigatorBindActivity nav = openFolderTab();
        selectPhotoAnd(nav, R.id.ll_download);
        Intent chooser = nextIntent(nav);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(stream), stream.toString().endsWith(photo.getName()));
    }

    /** A photo and a recording picked together are shared as files of any type and saved each to its own gallery. */
    @Test
    public void photoAndRecordingAreSharedAndSavedTogether() {
        NavigatorBindActivity nav = openFolderTab();
        await("album rows", () -> albumFiles(nav, R.id.rcv_item).size() == 2);
        row(nav, R.id.rcv_item, photo).performLongClick();
        idle(200);
        // the tile's select box, over its top right corner
        ((ViewGroup) row(nav, R.id.rcv_item, video)).getChildAt(3).performClick();
        idle(200);
        nav.findViewById(R.id.ll_download).performClick();
        idle(300);
        assertEquals("*/*", nextIntent(nav).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        nav.findViewById(R.id.ll_save).performClick();
        await("saved", () -> nav.getString(R.string.tips_save_album_success).equals(ShadowToast.getTextOfLatestToast()));
        // Each file must land in the table of its own kind: the photo under Images, the recording
        // under Video.
        await("both saved", () -> count(nav, MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), photo) == 1
                && count(nav, MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), video) == 1);
    }

    private static int count(Activity activity, Uri table, File file) {
        // Matches rows by display name only, so a file saved twice counts 2 and fails the callers'
        // == 1 checks.
        try (Cursor saved = activity.getContentResolver().query(table, null, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{file.getName()}, null)) {
            return saved.getCount();
        }
    }

    @Test
    public void selectedPhotoIsSavedToTheGallery() {
        NavigatorBindActivity nav = openFolderTab();
        selectPhotoAnd(nav, R.id.ll_save);
        await("saved", () -> nav.getString(R.string.tips_save_album_success).equals(ShadowToast.getTextOfLatestToast()));
        // One Images row with the photo's name shows the save reached the gallery.
        try (Cursor saved = nav.getContentResolver().query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                null, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{photo.getName()}, null)) {
            assertEquals(1, saved.getCount());
        }
    }
}


