/*
 * Tests, from the camera owner's side, the share list, the share QR, its intro, renaming a share
 * and revoking it. ownerSettings signs up the owner, adds the camera to that account and opens its
 * settings. shareQr then opens the QR from the empty list. To fill the list, friendTakes signs up
 * a second user, takes the QR's share code and signs the owner back in, so later server queries
 * run as the owner. Results are checked both on screen and through the repository's share list,
 * queried anew at each check.
 */
package com.dalsalix.setting;

import static com.dalsalix.setting.SettingJobsSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.model.request.AddShareCameraRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.AddShareCameraResponseModel;
import com.dalsalix.model.response.GetCameraShareUserListResponseModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.model.repository.remote.ShareDeviceRepository;
import com.dalsalix.model.repository.remote.UserRepository;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.setting.DeviceSettingActivity;
import com.dalsalix.view.activity.setting.ShareDeviceActivity;
import com.dalsalix.view.activity.setting.ShareDeviceIntroActivity;
import com.dalsalix.view.activity.setting.ShareListActivity;
import com.dalsalix.view.bean.listItem.ShareUserListItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Sharing, owner side: the share list, a share's name, revoking, the share QR and its intro. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobsTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        // One host for the class; data written by one test is cleared by freshStart's reset.
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @Before
    public void fresh() {
        // Each test starts with no accounts or shares left from the one before.
        freshStart();
    }

    @After
    public void closeScreens() {
        freshStart();
    }

    /** The owner's settings, then the share list as the missing row would start it (the settings' own Intent). */
    private static ShareListActivity shareList(DeviceSettingActivity settings) {
        // Copying the settings' Intent keeps its extras and only changes the target, and starting
        // it from settings lets next() find it there.
        settings.startActivity(new Intent(settings.getIntent()).setClass(settings, ShareListActivity.class));
        return next(settings, ShareListActivity.class);
    }

    private static DeviceSettingActivity ownerSettings() {
        NavigatorBindActivity nav = ownerStart("owner@example.com");
        return openFromList(nav, CAM, DeviceSettingActivity.class);
    }

    /** Another user takes the share code the QR carries, then the owner signs in again. */
    private static void friendTakes(String token) {
        // signUp leaves the friend logged in, so the share is taken as the friend. The owner's
        // login afterwards switches the session back.
        signUp("friend@example.com");
        SettingJobsSupport.<AddShareCameraResponseModel>await("take share", cb -> new ShareDeviceRepository().addShareCamera(new AddShareCameraRequestModel(token), cb));
        UserLoginRequestModel login = new UserLoginRequestModel();
        login.setEmail("owner@example.com");
        login.setPassword("Secret123");
        SettingJobsSupport.<UserLoginResposneModel>await("owner login", cb -> new UserRepository().login(login, cb));
    }

    /** The empty list's share button (no one shares the camera yet): the share QR screen. */
    private static ShareDeviceActivity shareQr(ShareListActivity list) {
        // The add button is looked for only once it exists, which per the method's doc is the
        // empty-list state.
        waitUntil("empty list", () -> list.findViewById(R.id.btn_add_share) != null);
        TestSupport.report("share-list-empty", list, list.getWindow().getDecorView());
        list.findViewById(R.id.btn_add_share).performClick();
        ShareDeviceActivity qr = next(list, ShareDeviceActivity.class);
        // The QR content is filled in asynchronously; the screen is returned only once it is set.
        waitUntil("QR", () -> qr.getViewModel().getQrCodeContentLiveData().getValue() != null);
        return qr;
    }

    /** The add button shows a QR with a share code; its description opens the intro. */
    @Test
    public void shareQrCodeCarriesAShareCode() {
        DeviceSettingActivity settings = ownerSettings();
        ShareListActivity list = shareList(settings);
        ShareDeviceActivity qr = shareQr(list);
        TestSupport.report("share-qr", qr, qr.getWindow().getDecorView());
        // The QR content is a JSON object, and both its "t" and "s" fields must be non-empty. An
        // image drawable shows the code was drawn.
        JsonObject content = JsonParser.parseString(qr.getViewModel().getQrCodeContentLiveData().getValue()).getAsJsonObject();
        assertFalse(content.get("t").getAsString().isEmpty());
        assertFalse(content.get("s").getAsString().isEmpty());
        assertNotNull(qr.getViewDataBinding().imgCode.getDrawable());

        qr.findViewById(R.id.txt_description).performClick();
        ShareDeviceIntroActivity intro = next(qr, ShareDeviceIntroActivity.class);
        TestSupport.report("share-intro", intro, intro.getWindow().getDecorView());
        // The intro's finish button must close it.
        intro.findViewById(R.id.btn_finish).performClick();
        assertTrue(intro.isFinishing());
    }

    /** The friend shows in the list, is renamed, then the share is revoked. */
    @Test
    public void shareListRenamesAndRevokes() {
        DeviceSettingActivity settings = ownerSettings();
        ShareListActivity list = shareList(settings);
        ShareDeviceActivity qr = shareQr(list);
        // The "t" value is the code the friend takes.
        String token = JsonParser.parseString(qr.getViewModel().getQrCodeContentLiveData().getValue()).getAsJsonObject().get("t").getAsString();
        friendTakes(token);
        // The QR's Intent is kept before closing it, so the list can be handed a cancelled result
        // for that request, as when the user backs out of the QR. The test then waits for the
        // friend to show.
        Intent started = qr.getIntent();
        close(qr);
        shadowOf(list).receiveResult(started, android.app.Activity.RESULT_CANCELED, null);

        waitUntil("friend listed", () -> TestSupport.texts(list.getWindow().getDecorView()).contains("friend"));
        assertTrue(TestSupport.texts(list.getWindow().getDecorView()).contains("Shared to"));
        // The list keys each share row by the hash code of the share's id as the server reports
        // it.
        ShareUserListItem row = (ShareUserListItem) list.getItemById(findUser(list).getId().hashCode());
        clickRowItem(list, row);
        // Tapping the row opens a rename popup, and its latest instance is the one edited.
        PopupWindow popup = shadowOf(list.getApplication()).getLatestPopupWindow();
        TestSupport.report("share-rename", list, popup.getContentView());
        ((EditText) popup.getContentView().findViewById(R.id.txt_share_name)).setText("Grandma");
        popup.getContentView().findViewById(R.id.btn_pop_ok).performClick();
        // The new name is checked on the server, polled until the first share reads "Grandma".
        waitUntil("renamed on the server", () -> "Grandma".equals(serverShares().get(0).getShareName()));

        TestSupport.report("share-list", list, list.getWindow().getDecorView());
        list.findViewById(R.id.ll_head_right).performClick();
        // The row is looked up again by the same id before the second tap.
        clickRowItem(list, (ShareUserListItem) list.getItemById(row.getId()));
        TestSupport.report("share-list-select", list, list.getWindow().getDecorView());
        list.findViewById(R.id.ll_btn_delete).performClick();
        // The deletion is confirmed in its dialog, and the test waits until the server lists no
        // shares.
        confirm();
        waitUntil("revoked", () -> serverShares().isEmpty());
    }

    private static GetCameraShareUserListResponseModel findUser(ShareListActivity list) {
        // The list argument is not used; with one share taken, the server's first share is the
        // friend's.
        return serverShares().get(0);
    }

    private static List<GetCameraShareUserListResponseModel> serverShares() {
        // Each call asks the server, waiting up to the default 15 s; a failed request fails the
        // test.
        return SettingJobsSupport.<List<GetCameraShareUserListResponseModel>>await("shares", cb -> new ShareDeviceRepository().getCameraShareToUserList(CAM, cb));
    }

    private static void clickRowItem(ShareListActivity list, ShareUserListItem row) {
        // clickRow scrolls the row into view, lays the list out and taps its first listening view.
        clickRow(list, row.getId());
    }
}
