package com.dalsalix.utils.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * The activity a view belongs to, unwrapping ContextWrappers; null when it has none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (T) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
