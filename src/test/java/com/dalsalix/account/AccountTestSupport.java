package com.dalsalix.account;

import static com.dalsalix.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;

import com.dalsalix.TestSupport;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.model.repository.remote.UserRepository;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.profile.SettingsActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the account and profile tests. */
final class AccountTestSupport {
    static final String PASSWORD = "Abc12345";

    private AccountTestSupport() {
    }

    private static final List<Activity> created = new ArrayList<>();

    /**
     * Singletons outlive a test: sign out locally, forget the server's accounts, clear the cached
     * preferences, and note the screens this test makes (closeScreens ends them, since the app's
     * ActivityManager keeps every screen that was never destroyed).
     */
    static CloudServer reset() throws Exception {
        created.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        SPUtils.getInstance().clear();
        CloudServer server = CloudServer.start(0);
        server.reset();
        server.checkCodeIntervalMs = 0;
        for (IP2PDevice device : P2PDeviceManager.getAllP2PDevice()) {
            device.stop();
        }
        DeviceManager.clear();
        CacheManager.getInstance();
        CacheManager.clearLogininfo();
        return server;
    }

    /** Destroys the screens the test made, top first, as Android would when the app goes away. */
    static void closeScreens() {
        for (int i = created.size() - 1; i >= 0; i--) {
            Activity activity = created.get(i);
            if (activity.isDestroyed() || !(activity instanceof LifecycleOwner)) continue;
            Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            try {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity);
                if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity);
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that cannot be torn down cleanly is left as it is
            }
        }
        created.clear();
        idle(100);
    }

    /** An account on the server, made through the app's own register call; the phone stays a guest. */
    static void account(CloudServer server, String email, String password, String nickName) {
        String validKey = "k" + System.nanoTime();
        final boolean[] done = new boolean[1];
        new UserRepository().getCheckCode(new GetCheckCodeRequestModel(email, 1, validKey), new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                fail("code " + code + " " + msg);
            }
        });
        await("check code sent", () -> done[0]);
        AccountRegisterRequestModel model = new AccountRegisterRequestModel();
        model.setEmail(email);
        model.setPassword(password);
        model.setFirstName(nickName);
        model.setRegion("US");
        model.setClientType("android");
        model.setCode(server.getLastCheckCode(email));
        model.setCodeValidKey(validKey);
        done[0] = false;
        new UserRepository().register(model, new HttpRequestCallBack<AccountRegisterResponseModel>() {
            @Override
            public void onSuccess(AccountRegisterResponseModel data) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                fail("register " + code + " " + msg);
            }
        });
        await("registered", () -> done[0]);
        CacheManager.clearLogininfo();
    }

    /** The account signed in on this phone through the app's own login call. */
    static void signedIn(CloudServer server, String email, String nickName) {
        account(server, email, PASSWORD, nickName);
        assertEquals(0, login(email, PASSWORD));
        assertTrue(CacheManager.isUserLogined());
    }

    /** The app's login call (UserRepository.login): 0 when it succeeds, else the server's code. */
    static int login(String email, String password) {
        UserLoginRequestModel model = new UserLoginRequestModel();
        model.setEmail(email);
        model.setPassword(password);
        model.setClientType("android");
        final Integer[] result = new Integer[1];
        new UserRepository().login(model, new HttpRequestCallBack<UserLoginResposneModel>() {
            @Override
            public void onSuccess(UserLoginResposneModel data) {
                result[0] = 0;
            }

            @Override
            public void onFailed(int code, String msg) {
                result[0] = code;
            }
        });
        await("login answered", () -> result[0] != null);
        return result[0];
    }

    /** The signed-in user's info as the server now holds it (UserRepository.getUserInfo). */
    static UserInfoResposneModel serverUserInfo() {
        final UserInfoResposneModel[] result = new UserInfoResposneModel[1];
        new UserRepository().getUserInfo(new HttpRequestCallBack<UserInfoResposneModel>() {
            @Override
            public void onSuccess(UserInfoResposneModel data) {
                result[0] = data;
            }

            @Override
            public void onFailed(int code, String msg) {
                fail("user info " + code + " " + msg);
            }
        });
        await("user info", () -> result[0] != null);
        return result[0];
    }

    /** HTTP status of GET Api/UserInfo/ on the server with this access token. */
    static int userInfoStatus(CloudServer server, String accessToken) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "/Api/UserInfo/").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + accessToken);
        int status = c.getResponseCode();
        c.disconnect();
        return status;
    }

    /** The settings screen, reached as a signed-in user does: "Me" tab, header row. */
    static SettingsActivity openSettings() {
        NavigatorBindActivity nav = startOnProfileTab();
        clickText(nav, nav.getString(R.string.app_name));
        SettingsActivity settings = next(nav, SettingsActivity.class);
        idle(500);
        return settings;
    }

    /** The app started as the launcher does, on its "Me" tab. */
    static NavigatorBindActivity startOnProfileTab() {
        NavigatorBindActivity nav = TestSupport.startApp();
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        bar.setSelectedItemId(bar.getMenu().getItem(3).getItemId());
        idle(500);
        return nav;
    }

    /** Idles the main looper until the condition holds, up to 15 s of real time (the HTTP calls run for real). */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            pause();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static void pause() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle(50);
    }

    /** The next screen the activity started, created as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(300);
        return activity;
    }

    static List<String> texts(Activity activity) {
        return TestSupport.texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows this text. */
    static void awaitText(Activity activity, String text) {
        long end = System.currentTimeMillis() + 15000;
        while (!texts(activity).contains(text) && System.currentTimeMillis() < end) {
            pause();
        }
        assertTrue(text + " not in " + texts(activity), texts(activity).contains(text));
    }

    /** Clicks the visible view that shows this text, or its nearest clickable parent (list rows ignore taps 300 ms apart). */
    static void clickText(View root, String text) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                assertTrue(text, target.performClick());
                idle(200);
                return;
            }
        }
        fail("no view shows " + text + " in " + TestSupport.texts(root));
    }

    /** Same, scrolling the screen's list down to the view first when it is below the fold. */
    static void clickText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        if (!TestSupport.texts(root).contains(text)) {
            for (RecyclerView list : views(root, RecyclerView.class)) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            idle(200);
        }
        clickText(root, text);
    }

    /** Types into the visible text fields of the screen, in layout order. */
    static void type(Activity activity, String... values) {
        List<EditText> fields = views(activity.getWindow().getDecorView(), EditText.class);
        assertTrue("fields " + fields.size(), fields.size() >= values.length);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        idle(200);
    }

    /** Keys a six-digit code into the check-code row, one digit at a time as a keyboard does. */
    static void typeCode(Activity activity, String code) {
        EditText field = activity.findViewById(R.id.edt_hide);
        assertNotNull("check-code field in " + texts(activity), field);
        activity.findViewById(R.id.txt1).performClick();
        for (char c : code.toCharArray()) {
            field.append(String.valueOf(c));
        }
        idle(200);
    }

    static RecyclerView list(Activity activity) {
        return views(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }
}
