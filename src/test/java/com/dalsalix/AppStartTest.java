/*
 * Runs the app's real start once per test with TestSupport.startApp, then selects each item of the
 * bottom bar and checks that the matching fragment is shown. The CloudServer is started before the
 * first test and stopped after the last, so the start's calls reach it.
 */
package com.dalsalix;

import static com.dalsalix.TestSupport.idle;
import static com.dalsalix.TestSupport.report;
import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import com.dalsalix.commonlib.R;
import com.dalsalix.server.CloudServer;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as Android does it: App, the launcher LaunchBindActivity, the policy popup answered,
 * then the navigator with its four tabs. Run alone (README) it prints the screens and texts it reaches
 * and saves target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        // Started once for the whole class with argument 0; stopHosts is its counterpart.
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        CloudServer.stop();
    }

    @Test
    public void startsAndOpensTheFourTabs() {
        NavigatorBindActivity nav = TestSupport.startApp();
        BottomNavigationView bar = nav.findViewById(R.id.nav_view);
        // The bar must have exactly four items, since tabs lists four fragment classes.
        assertEquals(4, bar.getMenu().size());
        Class<?>[] tabs = {CameraListFragment.class, EventListFragment.class, LocalAlbumFragment.class, UserProfileFragment.class};
        // Menu item i must open tabs[i], so the bar's order and this array must match.
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(bar.getMenu().getItem(i).getItemId());
            // Idling the main looper for 500 ms lets the tab switch's fragment work run before the
            // check.
            idle(500);
            Fragment shown = nav.getFragment(tabs[i]);
            assertNotNull(tabs[i].getSimpleName(), shown);
            report("tab" + i + "-" + tabs[i].getSimpleName(), nav, nav.getWindow().getDecorView());
        }
    }
}
