/*
 * Drives the account screens against the CloudServer. Each test gets a server from reset(), clicks
 * and types its way through the screens, picks up each started screen with next, and waits on
 * asynchronous results with await and awaitText. Checks then read CacheManager, KeyManager or the
 * phone's database, or ask the server directly through login, serverUserInfo and userInfoStatus.
 * Screens are closed after every test and the server is stopped once after all of them. Every test
 * runs on a 360dp by 1200dp screen.
 */
package com.dalsalix.account;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.account.AccountTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.dalsalix.TestSupport;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.data.KeyManager;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.view.activity.cloud.PrivateKeyActivity;
import com.dalsalix.view.activity.cloud.ResetAccountKeyActivity;
import com.dalsalix.view.activity.cloud.ResetAccountKeyIntroActivity;
import com.dalsalix.view.activity.cloud.WhatIsPrivateKeyActivity;
import com.dalsalix.view.activity.profile.ChangeUserPasswordActivity;
import com.dalsalix.view.activity.profile.EditNickNameActivity;
import com.dalsalix.view.activity.profile.ForgetPasswordActivity;
import com.dalsalix.view.activity.profile.ForgetPasswordSetPasswordActivity;
import com.dalsalix.view.activity.profile.SettingsActivity;
import com.dalsalix.viewmodel.activity.profile.PrivateKeyViewModel;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.profile.CheckCodeVerifyActivity;
import com.dalsalix.view.activity.profile.LoginActivity;
import com.dalsalix.view.activity.profile.SignUpActivity;
import com.dalsalix.view.activity.profile.SignUpSetPasswordActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** Against the cloud replacement: sign-up, sign-in, settings, password, key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class AccountJobsTest {
    /**
     * The server for the current test: it seeds accounts, hands out the last e-mailed code and can
     * expire or forget sessions.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the server that reset() returns.
        server = reset();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including one that failed, so its screens are closed
        // either way.
        closeScreens();
    }

    @AfterClass
    public static void stopHosts() {
        // Runs once after the last test in the class.
        CloudServer.stop();
    }

    /** From the "Me" tab header: sign in screen, sign up, e-mail code (a wrong one first), password. */
    @Test
    public void signUpWithCheckCode() {
        NavigatorBindActivity nav = startOnProfileTab();
        // While signed out, the app name in the profile header opens the sign-in screen, which the
        // next line expects.
        clickText(nav, nav.getString(R.string.app_name));
        LoginActivity login = next(nav, LoginActivity.class);
        TestSupport.report("login", login, login.getWindow().getDecorView());
        login.findViewById(R.id.btn_tips_signup).performClick();
        SignUpActivity signUp = next(login, SignUpActivity.class);
        // The latest popup is the agreement; its ll_ok button accepts it, and the check box is
        // then expected to be ticked.
        PopupWindow agreement = shadowOf(signUp.getApplication()).getLatestPopupWindow();
        agreement.getContentView().findViewById(R.id.ll_ok).performClick();
        idle(200);
        TestSupport.report("sign-up", signUp, signUp.getWindow().getDecorView());
        assertTrue(((android.widget.CheckBox) signUp.findViewById(R.id.cbx_agree)).isChecked());
        type(signUp, "new@mail.example", "Anna");
        signUp.findViewById(R.id.btn_registe).performClick();

        // Registration is asynchronous, so the next screen is only picked up once one has been
        // started.
        await("sign-up moves on", () -> shadowOf(signUp).peekNextStartedActivity() != null);
        CheckCodeVerifyActivity check = next(signUp, CheckCodeVerifyActivity.class);
        await("code e-mailed", () -> server.getLastCheckCode("new@mail.example") != null);
        // The wrong code is chosen to differ from the real one: "111111" if the server sent
        // "000000", otherwise "000000".
        typeCode(check, "000000".equals(server.getLastCheckCode("new@mail.example")) ? "111111" : "000000");
        // The refusal must show before the real code is typed, so the two attempts do not overlap.
        awaitText(check, check.getString(R.string.tip_invalid_code));
        typeCode(check, server.getLastCheckCode("new@mail.example"));

        await("code accepted", () -> shadowOf(check).peekNextStartedActivity() != null);
        SignUpSetPasswordActivity password = next(check, SignUpSetPasswordActivity.class);
        type(password, PASSWORD, PASSWORD);
        clickText(password, password.getString(R.string.txt_register));
        // Only after registration and sign-in complete does the phone report a signed-in user.
        await("registered", CacheManager::isUserLogined);
        assertEquals("Anna", CacheManager.getLoginInfo().getFirstName());
        assertEquals("new@mail.example", CacheManager.getLoginInfo().getEmail());
    }

    /** An e-mail already registered: the question shows whole with both its buttons; Log in goes back to sign-in with the e-mail filled in. */
    @Test
    public void signUpWithRegisteredEmailOffersLogin() {
        // The account exists on the server before the app starts.
        account(server, "kim@mail.example", PASSWORD, "Kim");
        NavigatorBindActivity nav = startOnProfileTab();
        clickText(nav, nav.getString(R.string.app_name));
        LoginActivity login = next(nav, LoginActivity.class);
        login.findViewById(R.id.btn_tips_signup).performClick();
        SignUpActivity signUp = next(login, SignUpActivity.class);
        shadowOf(signUp.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_ok).performClick();
        idle(200);
        type(signUp, "kim@mail.example", "Kim");
        signUp.findViewById(R.id.btn_registe).performClick();
        // Waits until the latest dialog is a CustomAlertDialog that is showing, not just created.
        await("question shown", () -> ShadowDialog.getLatestDialog() instanceof com.dalsalix.widget.dialog.CustomAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View window = dialog.getWindow().getDecorView();
        TestSupport.report("sign-up-registered", signUp, window);
        for (int text : new int[] {R.string.tip_email_account_registed_now_login, R.string.cancel, R.string.txt_login}) {
            android.widget.TextView view = (android.widget.TextView) TestSupport.withText(window, signUp.getString(text));
            assertNotNull(signUp.getString(text), view);
            android.graphics.Rect shown = new android.graphics.Rect();
            // The full height a text needs is its layout height plus top and bottom padding: a
            // 40px layout with 10px padding on each side needs 60px. A clipped or hidden view
            // fails the check.
            int needed = view.getLayout().getHeight() + view.getTotalPaddingTop() + view.getTotalPaddingBottom();
            assertTrue(signUp.getString(text) + " shows whole", view.getGlobalVisibleRect(shown) && shown.height() >= needed);
        }
        // Clicks inside the dialog's window rather than the activity's, because the button lives
        // there.
        clickText(window, signUp.getString(R.string.txt_login));
        // Log in must finish the sign-up screen and return to the sign-in screen already under it.
        await("back to sign-in", signUp::isFinishing);
        assertFalse(login.isFinishing());
        assertEquals("kim@mail.example", ((android.widget.EditText) login.findViewById(R.id.edt_account)).getText().toString());
    }

    /**
     * From the camera list's user button: a wrong password is refused with the screen's message; the
     * right one signs this account in.
     */
    @Test
    public void signInWithEmailAndPassword() {
        // Two accounts exist, so the name and account checked at the end show which one was signed
        // in.
        account(server, "ann@mail.example", PASSWORD, "Ann");
        account(server, "bob@mail.example", PASSWORD, "Bob");
        NavigatorBindActivity nav = TestSupport.startApp();
        java.util.ArrayList<android.view.View> user = new java.util.ArrayList<>();
        // The user button is found by a content description equal to the tab_me text within
        // relativeLayout1.
        nav.findViewById(R.id.relativeLayout1).findViewsWithText(user, nav.getString(R.string.tab_me), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, user.size());
        // performClick returns true only when a click listener ran.
        assertTrue(user.get(0).performClick());
        idle(200);
        LoginActivity login = next(nav, LoginActivity.class);
        type(login, "bob@mail.example", "Wrong999");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password must show the screen's message and leave the phone signed out.
        awaitText(login, login.getString(R.string.tip_account_pwd_err));
        assertFalse(CacheManager.isUserLogined());

        type(login, "bob@mail.example", PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        await("signed in", CacheManager::isUserLogined);
        assertEquals("Bob", CacheManager.getLoginInfo().getFirstName());
        // The stored account is the e-mail that was typed.
        assertEquals("bob@mail.example", CacheManager.getLoginInfo().getAccount());
    }

    /** The "Me" header of a signed-in user opens Settings with the account's name and e-mail. */
    @Test
    public void settingsShowAccountInfo() {
        // Creates the account and signs the phone in before any screen opens.
        signedIn(server, "cat@mail.example", "Cat");
        SettingsActivity settings = openSettings();
        awaitText(settings, "Cat");
        // The list of texts is the failure message, so a failing run shows what the screen held.
        assertTrue(texts(settings).toString(), texts(settings).contains("cat@mail.example"));
    }

    /** An empty name is refused; a new one is kept on the server and in the phone's database. */
    @Test
    public void nicknameChangeIsStored() {
        signedIn(server, "dan@mail.example", "Dan");
        SettingsActivity settings = openSettings();
        clickText(settings, settings.getString(R.string.tip_reg_nickname));
        EditNickNameActivity edit = next(settings, EditNickNameActivity.class);
        // An empty name must be refused with the screen's prompt, not sent.
        type(edit, "");
        clickText(edit, edit.getString(R.string.confirm));
        awaitText(edit, edit.getString(R.string.tips_enter_nick_name));

        type(edit, "Daniel");
        clickText(edit, edit.getString(R.string.confirm));
        await("name saved", edit::isFinishing);
        assertEquals("Daniel", CacheManager.getLoginInfo().getFirstName());
        // The new name must reach both the phone's cache and the server.
        assertEquals("Daniel", serverUserInfo().getFirstName());
        // Settings gets the edit screen's result by hand with RESULT_OK; only then is the new name
        // expected on it.
        shadowOf(settings).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        awaitText(settings, "Daniel");
    }

    /** A wrong old password is refused; the right one changes it and signs in again with the new one. */
    @Test
    public void passwordChangeSignsInAgain() {
        signedIn(server, "eve@mail.example", "Eve");
        SettingsActivity settings = openSettings();
        clickText(settings, settings.getString(R.string.title_change_password));
        ChangeUserPasswordActivity change = next(settings, ChangeUserPasswordActivity.class);
        // A wrong old password with two matching new ones must be refused with the password-wrong
        // message.
        type(change, "Wrong999", "New12345", "New12345");
        clickText(change, change.getString(R.string.submit));
        awaitText(change, change.getString(R.string.camera_state_passwordWrong));

        type(change, PASSWORD, "New12345", "New12345");
        clickText(change, change.getString(R.string.submit));
        await("signed in again", change::isFinishing);
        assertTrue(CacheManager.isUserLogined());
        // Afterwards, the old password gets 201 from login and the new one 0.
        assertEquals(201, login("eve@mail.example", PASSWORD));
        assertEquals(0, login("eve@mail.example", "New12345"));
    }

    /** The Log out row ends the session on the server and on the phone. */
    @Test
    public void signOut() throws Exception {
        signedIn(server, "fay@mail.example", "Fay");
        // The token is kept before signing out, so the server can be asked about it afterwards.
        String token = CacheManager.getRequestToken();
        SettingsActivity settings = openSettings();
        clickText(settings, settings.getString(R.string.txt_logout));
        await("signed out", () -> !CacheManager.isUserLogined());
        // The old token must now be refused by the server with 401.
        assertEquals(401, userInfoStatus(server, token));
    }

    /** An expired access token is refreshed with the refresh token and the call goes through. */
    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        signedIn(server, "gus@mail.example", "Gus");
        NavigatorBindActivity nav = startOnProfileTab();
        String old = CacheManager.getRequestToken();
        // Expires the tokens after the phone has signed in, so the next call Settings makes meets
        // an expired token.
        server.expireAccessTokens();
        clickText(nav, nav.getString(R.string.app_name));
        SettingsActivity settings = next(nav, SettingsActivity.class);
        // Success here means the user info call went through after the refresh.
        await("user info loaded", () -> settings.getViewModel().getProcessStateMutableLiveData().getValue() == Callback.CallbackState.Success);
        // A new access token must have replaced the old one, and the server must accept it with
        // 200.
        assertNotEquals(old, CacheManager.getRequestToken());
        assertEquals(200, userInfoStatus(server, CacheManager.getRequestToken()));
    }

    /** When the server no longer knows the session, the refresh fails and the phone signs out. */
    @Test
    public void failedRefreshSignsOut() {
        signedIn(server, "hal@mail.example", "Hal");
        NavigatorBindActivity nav = startOnProfileTab();
        // After this reset the phone's session is expected to be unknown to the server, so the
        // refresh that Settings triggers fails.
        server.reset();
        clickText(nav, nav.getString(R.string.app_name));
        SettingsActivity settings = next(nav, SettingsActivity.class);
        // The phone must end up signed out rather than stay on an unusable session.
        await("signed out", () -> !CacheManager.isUserLogined());
    }

    /** An unknown e-mail is refused; a known one gets a code and a new password. */
    @Test
    public void forgottenPasswordIsReset() {
        account(server, "ivy@mail.example", PASSWORD, "Ivy");
        NavigatorBindActivity nav = startOnProfileTab();
        clickText(nav, nav.getString(R.string.app_name));
        LoginActivity login = next(nav, LoginActivity.class);
        login.findViewById(R.id.btn_resetpwd).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        // An e-mail with no account must be refused with the does-not-exist message.
        type(forget, "nobody@mail.example");
        clickText(forget, forget.getString(R.string.confirm));
        awaitText(forget, forget.getString(R.string.tip_account_does_not_exit));

        type(forget, "ivy@mail.example");
        clickText(forget, forget.getString(R.string.confirm));
        await("code screen", () -> shadowOf(forget).peekNextStartedActivity() != null);
        CheckCodeVerifyActivity check = next(forget, CheckCodeVerifyActivity.class);
        await("code e-mailed", () -> server.getLastCheckCode("ivy@mail.example") != null);
        typeCode(check, server.getLastCheckCode("ivy@mail.example"));
        await("code accepted", () -> shadowOf(check).peekNextStartedActivity() != null);
        ForgetPasswordSetPasswordActivity set = next(check, ForgetPasswordSetPasswordActivity.class);
        type(set, "Fresh123", "Fresh123");
        clickText(set, set.getString(R.string.submit));
        // Success means the server took the new password.
        await("reset", () -> set.getViewModel().getProcessStateMutableLiveData().getValue() == Callback.CallbackState.Success);
        // The old password now gets 201 and the new one 0.
        assertEquals(201, login("ivy@mail.example", PASSWORD));
        assertEquals(0, login("ivy@mail.example", "Fresh123"));
    }

    /**
     * Settings → Private key shows no key yet; the reset (its intro, an e-mail code, a wrong one
     * first) makes one that the server's copy matches; a phone that lost it is offered the reset.
     */
    @Test
    public void privateKeyResetAndCheck() {
        signedIn(server, "joe@mail.example", "Joe");
        SettingsActivity settings = openSettings();
        clickText(settings, settings.getString(R.string.title_private_key));
        PrivateKeyActivity key = next(settings, PrivateKeyActivity.class);
        // The status is null until the key check finishes.
        await("checked", () -> key.getViewModel().getPrivateKeyStatusLiveData().getValue() != null);
        assertEquals(PrivateKeyViewModel.PRIVATE_KEY_STATUS_OK, (int) key.getViewModel().getPrivateKeyStatusLiveData().getValue());
        // Before any reset the status is OK and the phone holds no key.
        assertNull(KeyManager.getUserRootCloudKeyHex());
        key.findViewById(R.id.tv_description_links).performClick();
        WhatIsPrivateKeyActivity whatIs = next(key, WhatIsPrivateKeyActivity.class);
        TestSupport.report("what-is-private-key", whatIs, whatIs.getWindow().getDecorView());
        assertTrue(texts(whatIs).contains(whatIs.getString(R.string.tips_what_is_private_key)));
        whatIs.findViewById(R.id.btn_ok).performClick();
        // OK finishes the explanation screen.
        assertTrue(whatIs.isFinishing());

        // the intro as the key screens start it
        ResetAccountKeyIntroActivity intro = Robolectric.buildActivity(ResetAccountKeyIntroActivity.class,
                new Intent(key, ResetAccountKeyIntroActivity.class)).setup().get();
        // Built directly with an Intent from the key screen, as that screen starts it.
        idle(300);
        TestSupport.report("reset-key-intro", intro, intro.getWindow().getDecorView());
        intro.findViewById(R.id.btn_continue).performClick();
        CheckCodeVerifyActivity check = next(intro, CheckCodeVerifyActivity.class);
        await("code e-mailed", () -> server.getLastCheckCode("joe@mail.example") != null);
        String code = server.getLastCheckCode("joe@mail.example");
        // Same choice of wrong code as in signUpWithCheckCode: never equal to the real one.
        typeCode(check, "000000".equals(code) ? "111111" : "000000");
        awaitText(check, check.getString(R.string.tip_invalid_code));
        typeCode(check, code);
        await("code accepted", () -> shadowOf(check).peekNextStartedActivity() != null);
        ResetAccountKeyActivity reset = next(check, ResetAccountKeyActivity.class);
        await("key reset", () -> reset.getViewModel().getProcessStateMutableLiveData().getValue() == Callback.CallbackState.Success);
        String hex = KeyManager.getUserRootCloudKeyHex();
        // The key is 64 hex characters, that is 32 bytes.
        assertEquals(64, hex.length());

        // The controller is kept so this screen can be destroyed before the lost-key case.
        ActivityController<PrivateKeyActivity> again = Robolectric.buildActivity(PrivateKeyActivity.class, new Intent(settings, PrivateKeyActivity.class)).setup();
        PrivateKeyActivity shown = again.get();
        await("checked", () -> shown.getViewModel().getPrivateKeyStatusLiveData().getValue() != null);
        assertEquals(PrivateKeyViewModel.PRIVATE_KEY_STATUS_OK, (int) shown.getViewModel().getPrivateKeyStatusLiveData().getValue());
        assertTrue(texts(shown).toString(), texts(shown).contains(hex));
        TestSupport.report("private-key", shown, shown.getWindow().getDecorView());
        shown.findViewById(R.id.copy_private_key).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) shown.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the shown key on the clipboard.
        assertEquals(hex, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // another phone of the same account: the server's key id is there, the key is not
        again.pause().stop().destroy();
        // Deleting every stored private key on the phone leaves only the server's record, as on a
        // second phone.
        DaoUtilsStore.getInstance().getPrivateKeyDaoUtils().deleteAll();
        PrivateKeyActivity lost = Robolectric.buildActivity(PrivateKeyActivity.class, new Intent(settings, PrivateKeyActivity.class)).setup().get();
        await("checked", () -> lost.getViewModel().getPrivateKeyStatusLiveData().getValue() != null);
        // With no local key the check reports LOCAL_LOSE instead of OK.
        assertEquals(PrivateKeyViewModel.PRIVATE_KEY_STATUS_LOCAL_LOSE, (int) lost.getViewModel().getPrivateKeyStatusLiveData().getValue());
        idle(300);
        // After the check, the latest dialog is the offer to reset the key.
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        TestSupport.report("private-key-lost", lost, offer.getWindow().getDecorView());
        assertTrue(TestSupport.texts(offer.getWindow().getDecorView()).contains(lost.getString(R.string.title_check_private_key_invalid)));
        // Accepting the offer opens the reset intro, and Cancel there finishes it.
        offer.findViewById(R.id.ll_ok).performClick();
        ResetAccountKeyIntroActivity offered = next(lost, ResetAccountKeyIntroActivity.class);
        offered.findViewById(R.id.btnCancel).performClick();
        assertTrue(offered.isFinishing());
    }
}
