package com.dalsalix.view.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalix.utils.activity.ActivityHelper;

/**
 * Root of every screen. ActivityManager sees each instance through the application's lifecycle
 * callbacks; this class holds the per-screen ActivityHelper and the time of the last page jump.
 */
public class BaseActivity extends AppCompatActivity {

    private static long beginJumpPageTime;

    protected ActivityHelper activityHelper = new ActivityHelper(this);

    public ActivityHelper getActivityHelper() {
        return activityHelper;
    }

    public static void setBeginJumpPageTime(long time) {
        beginJumpPageTime = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        setBeginJumpPageTime(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        try {
            activityHelper.dismissLoadingProgress();
        } catch (RuntimeException e) {
            // the window may already be gone
        }
        super.onDestroy();
    }
}
