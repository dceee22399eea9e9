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

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.launch.FirstGuideBindActivity;
import com.dalsalix.view.activity.launch.LaunchBindActivity;
import com.dalsalix.view.activity.root.NavigatorBindActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part for the tests: the app's start as Android does it, the main looper, and what a screen shows. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Launcher, policy popup answered, first-start guide paged through and skipped: returns the navigator it opens. */
    public static NavigatorBindActivity startApp() {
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
            androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.viewPager);
            String[] titles = guide.getResources().getStringArray(R.array.guide_titles);
            for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                pages.setCurrentItem(i);
                idle(200);
                report("guide" + i, guide, guide.getWindow().getDecorView());
                List<String> shown = texts(guide.getWindow().getDecorView());
                assertTrue(shown.toString(), shown.contains(titles[i]));
            }
            guide.findViewById(R.id.tv_skip).performClick();
            idle(200);
            next = shadowOf(guide).getNextStartedActivity();
        }
        assertEquals(NavigatorBindActivity.class.getName(), next.getComponent().getClassName());
        NavigatorBindActivity nav = Robolectric.buildActivity(NavigatorBindActivity.class, next).setup().get();
        idle(500);
        return nav;
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Closes the screens a test opened, the last first, as Back would, so none outlives its test. */
    public static void closeAll(java.util.List<org.robolectric.android.controller.ActivityController<?>> opened) {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        opened.clear();
        idle(200);
    }

    /** Prints the screen's name and texts, and saves target/start-NAME.png where Robolectric's graphics draw. */
    public static void report(String name, Activity activity, View root) {
        System.out.println("[start] " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
        try {
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File out = new File("target/start-" + name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        } catch (Throwable ignored) {
            // a screenshot is only a help for a person; legacy graphics draw nothing
        }
    }

    /** The view under root that shows text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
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
