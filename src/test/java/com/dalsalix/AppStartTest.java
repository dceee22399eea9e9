package com.dalsalix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalsalix.commonlib.R;
import com.dalsalix.server.CloudServer;
import com.dalsalix.view.activity.launch.FirstGuideBindActivity;
import com.dalsalix.view.activity.launch.LaunchBindActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.fragment.CameraListFragment;
import com.dalsalix.view.fragment.EventListFragment;
import com.dalsalix.view.fragment.LocalAlbumFragment;
import com.dalsalix.view.fragment.UserProfileFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as Android does it: App, the launcher LaunchBindActivity, the policy popup answered,
 * then the navigator with its four tabs. Run alone (README) it prints the screens and texts it reaches
 * and saves target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @Test
    public void startsAndOpensTheFourTabs() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchBindActivity.class).setup().get();
        idle(200);
        PopupWindow policy = shadowOf(launch.getApplication()).getLatestPopupWindow();
        assertNotNull("policy popup", policy);
        report("launch", launch, policy.getContentView());
        policy.getContentView().findViewById(R.id.ll_ok).performClick();
        idle(1500);

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull(next);
        if (FirstGuideBindActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity guide = Robolectric.buildActivity(FirstGuideBindActivity.class, next).setup().get();
            idle(200);
            report("guide", guide, guide.getWindow().getDecorView());
            androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.viewPager);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            idle(200);
            guide.findViewById(R.id.tv_skip).performClick();
            idle(200);
            next = shadowOf(guide).getNextStartedActivity();
        }
        assertEquals(NavigatorBindActivity.class.getName(), next.getComponent().getClassName());

        NavigatorBindActivity nav = Robolectric.buildActivity(NavigatorBindActivity.class, next).setup().get();
        idle(500);
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        assertEquals(4, bar.getMenu().size());
        Class<?>[] tabs = {CameraListFragment.class, EventListFragment.class, LocalAlbumFragment.class, UserProfileFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(bar.getMenu().getItem(i).getItemId());
            idle(500);
            Fragment shown = nav.getFragment(tabs[i]);
            assertNotNull(tabs[i].getSimpleName(), shown);
            report("tab" + i + "-" + tabs[i].getSimpleName(), nav, nav.getWindow().getDecorView());
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Prints the screen's name and texts, and saves a screenshot where Robolectric's graphics draw. */
    static void report(String name, Activity activity, View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[start] " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
        try {
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File out = new File("target/start-" + name + ".png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        } catch (Throwable ignored) {
            // a screenshot is only a help for a person; legacy graphics draw nothing
        }
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
