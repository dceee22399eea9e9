/*
 * Builds a popup from a BaseViewBind's layout and ties it to the foreground activity's lifecycle
 * when that activity is a LifecycleOwner. The bind then sets up its views, and the popup is shown
 * either centred over the whole window or dropped below an anchor. Both public methods return null
 * without showing anything when no foreground activity is found or it is finishing, so callers
 * must check the result.
 */
package com.dalsalix.utils.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.dalsalix.manage.ActivityManager;
import com.dalsalix.view.bean.viewbind.BaseViewBind;
import com.dalsalix.widget.dialog.TwsPopupWindow;

/**
 * Shows a BaseViewBind in a TwsPopupWindow over the foreground activity.
 */
public class PopWindowUtils {

    /**
     * Centred on the screen, with a dimmed translucent background.
     */
    public static TwsPopupWindow popupViewAtCenter(BaseViewBind viewBind) {
        Activity activity = getForegroundActivity();
        // Showing a popup on a finishing activity's window can fail with a bad window token, so
        // null is returned instead.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        TwsPopupWindow popupWindow = create(activity, viewBind, ViewGroup.LayoutParams.MATCH_PARENT);
        // Half-transparent black, alpha 0x80, dims the activity behind the full-height popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // With clipping off, the popup may extend over the status bar area instead of being kept
        // within the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    /**
     * Below the anchor view, as wide as the screen.
     */
    public static TwsPopupWindow popupViewAsDropDown(BaseViewBind viewBind, View anchor) {
        Activity activity = getForegroundActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        TwsPopupWindow popupWindow = create(activity, viewBind, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is still set, so touches outside can dismiss the popup once
        // outside touch is enabled.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    private static Activity getForegroundActivity() {
        try {
            // An IndexOutOfBoundsException from the lookup is turned into null, which both callers
            // treat as no foreground activity.
            return ActivityManager.getInstance().getForgroundActivity();
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static TwsPopupWindow create(Activity activity, BaseViewBind viewBind, int height) {
        TwsPopupWindow popupWindow = new TwsPopupWindow(activity, viewBind.getLayoutId(), height);
        if (activity instanceof LifecycleOwner) {
            popupWindow.setLifecycleOwner((LifecycleOwner) activity);
        }
        // initView runs after the lifecycle owner is set, so the bind receives a popup already
        // tied to the activity.
        viewBind.initView(popupWindow.getmBinding(), popupWindow);
        return popupWindow;
    }
}
