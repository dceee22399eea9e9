/*
 * Robolectric tests of the app's launch and profile screens, run against a local CloudServer that
 * reset() prepares before each test. Each test starts a screen with Robolectric or the
 * AccountTestSupport helpers, drives it by clicks, and checks the next started intent, the latest
 * popup or dialog, or the URL a WebView last loaded. Some tests also fetch that URL over HTTP to
 * prove the server serves the page. closeScreens() tears down every screen after each test, and
 * the server is stopped once after the whole class.
 */
package com.dalsalix.account;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.account.AccountTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalsalix.TestSupport;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.launch.FirstGuideBindActivity;
import com.dalsalix.view.activity.launch.LaunchBindActivity;
import com.dalsalix.view.activity.profile.AboutActivity;
import com.dalsalix.view.activity.profile.SettingsActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.web.WebBrowserActivity;
import com.dalsalix.widget.dialog.WebviewDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/** Launch, guide, remote config and notices, web pages, cache, about. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class ProfileJobsTest {
    /**
     * Fresh for each test; its base URL is the prefix every expected page URL is built from.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        // Clears preferences, server accounts and the login, so policy and guide flags from an
        // earlier test cannot change which screen a launch shows.
        server = reset();
    }

    @After
    public void tearDown() {
        // Without this, screens left alive by one test would stay in the app's activity list and
        // leak into the next test.
        closeScreens();
    }

    @AfterClass
    public static void stopHosts() {
        // Static, so the server stops only after the last test of the class.
        CloudServer.stop();
    }

    private static PopupWindow policyPopup(Activity launch) {
        // Gives the launch screen time to post its popup before the application's latest popup is
        // read.
        idle(200);
        // The latest popup of the whole application, not just this activity, so an older popup can
        // be returned if this screen showed none.
        PopupWindow popup = shadowOf(launch.getApplication()).getLatestPopupWindow();
        assertNotNull("policy popup", popup);
        return popup;
    }

    /** The web page a WebBrowserActivity started from this screen loads, as the url it asked for. */
    private static String openedPage(Activity from) {
        // Asserts the next intent targets WebBrowserActivity and creates it through setup, which
        // triggers its page load.
        WebBrowserActivity web = next(from, WebBrowserActivity.class);
        WebView view = web.getViewDataBinding().webView;
        return shadowOf(view).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Fails with the URL as message unless the status is 200.
        assertEquals(url, 200, c.getResponseCode());
        try (java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter matches only the start of input, so the whole body comes back as
            // one token; an empty body makes next() throw.
            return s.useDelimiter("\\A").next();
        }
    }

    /** Declining the policy ends the app; once agreed, the next start asks no more. */
    @Test
    public void policyAgreementIsAskedUntilAccepted() {
        Activity first = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        // The cancel button declines the policy, after which the launch screen must be finishing.
        policyPopup(first).getContentView().findViewById(R.id.ll_cancle).performClick();
        assertTrue(first.isFinishing());

        TestSupport.startApp();
        // Remembered so the check below can tell whether the second launch opened a new popup at
        // all.
        PopupWindow before = shadowOf(first.getApplication()).getLatestPopupWindow();
        Activity again = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        // Waits out the launch screen's delay before it starts the next screen.
        idle(1500);
        // Same object means no popup was shown by the second launch.
        assertSame("no second policy popup", before, shadowOf(again.getApplication()).getLatestPopupWindow());
        assertEquals(NavigatorBindActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The popup's policy link opens the in-app browser on the policy page of the configured server. */
    @Test
    public void policyPageOpensFromTheLaunchPopup() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        TextView contents = policyPopup(launch).getContentView().findViewById(R.id.txt_contents);
        ClickableSpan[] links = ((Spanned) contents.getText()).getSpans(0, contents.getText().length(), ClickableSpan.class);
        // The text carries exactly two links; the first is the one expected to open the policy
        // page.
        assertEquals(2, links.length);
        links[0].onClick(contents);
        String url = openedPage(launch);
        assertEquals(server.getBaseUrl() + "/policy", url);
        assertTrue(fetch(url).contains("Privacy policy"));
    }

    /** The app config (customer-service url, rewards) is fetched at start and kept in the database. */
    @Test
    public void remoteConfigIsStored() {
        // Values the server returns in its app config; the test then expects them stored
        // unchanged.
        server.setEnableRewards(1);
        server.setCustomServiceUrl("http://203.0.113.10:5000/customservice");
        TestSupport.startApp();
        // The config arrives over a real HTTP call, so the database is polled until it holds a
        // row.
        await("config stored", () -> !DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().queryAll().isEmpty());
        AppRemoteConfigEntity config = DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().queryAll().get(0);
        assertEquals(1, (int) config.getEnableRewards());
        assertEquals("http://203.0.113.10:5000/customservice", config.getCUSTOMSERVICE());
    }

    /** A notice published on the server shows in a web dialog when the navigator opens. */
    @Test
    public void remoteNoticeShowsInWebDialog() {
        long now = System.currentTimeMillis();
        JsonObject notice = new JsonObject();
        notice.addProperty("notifyId", 7);
        notice.addProperty("url", "http://203.0.113.10:5000/agreement");
        // Active window from one hour before now to one hour after (3600000 ms each way), so the
        // notice is current when the app checks it.
        notice.addProperty("fromTime", now - 3600000);
        notice.addProperty("toTime", now + 3600000);
        notice.addProperty("cancelable", 1);
        notice.addProperty("appendUserInfo", 0);
        notice.addProperty("repeatInterval", 0);
        notice.addProperty("audience", "all");
        notice.addProperty("maxRepeatTimes", 2);
        notice.addProperty("state", 0);
        notice.addProperty("os", "android");
        notice.addProperty("firstSplash", 0);
        server.addNotify(notice);

        Activity launch = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        // Notices are fetched by the launch screen itself; they must be stored before the policy
        // is accepted and the next screen opens.
        await("notices fetched", () -> !DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().queryAll().isEmpty());
        policyPopup(launch).getContentView().findViewById(R.id.ll_ok).performClick();
        idle(1500);
        Intent next = shadowOf(launch).getNextStartedActivity();
        // The first start may go to the guide; then the guide flag is set and a navigator intent
        // built by hand, so the test holds for either route.
        if (FirstGuideBindActivity.class.getName().equals(next.getComponent().getClassName())) {
            SPUtils.getInstance().put("IS_SHOW_GUIDE", true);
            next = new Intent(launch, NavigatorBindActivity.class);
        }
        Robolectric.buildActivity(NavigatorBindActivity.class, next).setup();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof WebviewDialog && dialog.isShowing());
        // The notice named another host, yet the dialog is expected to load /agreement on the test
        // server.
        assertEquals(server.getBaseUrl() + "/agreement", shadowOf(((WebviewDialog) dialog).getWebView()).getLastLoadedUrl());
    }

    /** The guide pages come on the first start only. */
    @Test
    public void guideShowsOnFirstStartOnly() {
        Activity first = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        policyPopup(first).getContentView().findViewById(R.id.ll_ok).performClick();
        idle(1500);
        FirstGuideBindActivity guide = next(first, FirstGuideBindActivity.class);
        ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(FirstGuideBindActivity.PAGE_MAX - 1);
        idle(200);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_skip).getVisibility());
        guide.findViewById(R.id.tv_skip).performClick();
        idle(200);
        assertEquals(NavigatorBindActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // No popup click here: the policy was accepted above, so this launch is expected to go
        // straight to the navigator.
        Activity second = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        idle(1500);
        assertEquals(NavigatorBindActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    /** Settings → Cloud service opens the purchase page on the server with the user's token. */
    @Test
    public void cloudServicePageGetsTheToken() {
        signedIn(server, "kim@mail.example", "Kim");
        SettingsActivity settings = openSettings();
        clickText(settings, settings.getString(R.string.title_cloud_service));
        WebBrowserActivity web = next(settings, WebBrowserActivity.class);
        WebView view = web.getViewDataBinding().webView;
        // Only the prefix is checked, since the cameras value after it varies.
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith(server.getBaseUrl() + "/html/cloudservice.html?cameras="));
        // The token goes as an extra request header, read back under the lowercase key
        // "authorization".
        assertEquals("Bearer " + CacheManager.getRequestToken(), shadowOf(view).getLastAdditionalHttpHeaders().get("authorization"));
    }

    /** Settings → Clear cache, confirmed, deletes the cached cloud recordings and shows 0 B. */
    @Test
    public void cloudRecordCacheIsCleared() throws Exception {
        signedIn(server, "lee@mail.example", "Lee");
        // Folder layout under the per-user directory that the settings screen is expected to size.
        File dir = new File(settingsUserDir(), LocalFileManager.CLOUD_DATA_DIR + "/" + LocalFileManager.CLOUD_EVENT_RECORDING_DIR + "/CAM1");
        assertTrue(dir.mkdirs());
        File cached = new File(dir, "event.mp4");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes of zeros; 4096 / 1024 = 4, shown as "4.00 KB".
            out.write(new byte[4096]);
        }
        SettingsActivity settings = openSettings();
        awaitText(settings, "4.00 KB");
        clickText(settings, settings.getString(R.string.clear_cache));
        // The confirm button of the clear-cache dialog; performClick returns true only if a click
        // listener ran.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_ok).performClick());
        idle(300);
        assertFalse(cached.exists());
        awaitText(settings, "0 B");
    }

    private static File settingsUserDir() {
        // Masking the int hash with 0xFFFFFFFFL gives its unsigned value, e.g. a hash of -1
        // becomes "4294967295", so the folder name is never negative.
        String userId = "" + (CacheManager.getUserId().hashCode() & 0xFFFFFFFFL);
        return new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), userId);
    }

    /** The "Me" tab's Feedback row opens the feedback page of the configured server. */
    @Test
    public void feedbackPageOpens() throws Exception {
        NavigatorBindActivity nav = startOnProfileTab();
        clickText(nav, nav.getString(R.string.title_feedback));
        String url = openedPage(nav);
        assertEquals(server.getBaseUrl() + "/advice", url);
        // Only the 200 status matters here; the body is not inspected.
        fetch(url);
    }

    /** The About screen shows the app version and opens the agreement page. */
    @Test
    public void aboutShowsVersionAndAgreement() {
        NavigatorBindActivity nav = startOnProfileTab();
        clickText(nav, nav.getString(R.string.title_about));
        AboutActivity about = next(nav, AboutActivity.class);
        TestSupport.report("about", about, about.getWindow().getDecorView());
        List<String> texts = texts(about);
        // The version string the About screen is expected to show.
        assertTrue(texts.toString(), texts.contains("v1.0"));
        clickText(about, about.getString(R.string.title_reg_service_agreement));
        assertEquals(server.getBaseUrl() + "/agreement", openedPage(about));
    }
}
