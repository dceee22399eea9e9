/*
 * Checks that every file in the app's layout folder inflates under the app theme, and reports all
 * the layouts that fail in one assertion. Each file name is turned into a layout id through the
 * activity's resources. Layouts whose XML marks them as data-binding go through DataBindingUtil,
 * and the rest go through the plain LayoutInflater.
 */
package com.dalsalix.commonlib;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates, and each data-binding layout through its Binding (DataBinderMapperImpl). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before any inflation, so that theme attributes used by the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory the test runs in.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // A layout counts as data-binding when its text holds the quoted tag
                // layout/<name>_0. For example, item_card would need "layout/item_card_0".
                if (new String(Files.readAllBytes(file.toPath())).contains("\"layout/" + name + "_0\"")) {
                    // With attachToParent false, the FrameLayout only supplies layout params and
                    // keeps no children between iterations.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                    if (binding == null) failed.add(name + ": no binding");
                } else {
                    View view = inflater.inflate(id, parent, false);
                    if (view == null) failed.add(name);
                }
            } catch (RuntimeException e) {
                // The exception is caught for each layout so the loop goes on, and its text is
                // kept for the final message.
                failed.add(name + ": " + e);
            }
        }
        // This guards against a wrong or nearly empty folder letting the test pass with nothing
        // checked.
        assertTrue(files.length > 150);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
