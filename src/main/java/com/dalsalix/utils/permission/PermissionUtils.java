/*
 * Requests external storage read and write permissions through XXPermissions for an activity that
 * is still alive. A grant runs the caller's success listener with null. A permanent denial shows a
 * yes/no dialog from the activity's ActivityHelper, whose positive button opens the permission
 * settings.
 */
package com.dalsalix.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.tasks.OnSuccessListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.activity.ActivityHelper;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.view.base.BaseOrentationBindActivity;

import java.util.List;

public class PermissionUtils {
    public static void requestStoragePermission(final Activity activity, final OnSuccessListener onSuccessListener) {
        // A finishing or destroyed activity gets no request, and the listener is then never
        // called.
        if (!(activity.isFinishing() || activity.isDestroyed()))
            XXPermissions.with(activity)
                    .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // This also fires when all is false, that is, when only some of the
                            // requested permissions were granted.
                            if (onSuccessListener != null)
                                onSuccessListener.onSuccess(null);

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A denial that can still be asked again shows nothing and does not
                            // call the listener.
                            if (never) {
                                ActivityHelper activityHelper = null;
                                // The helper is taken from BaseOrentationBindActivity first,
                                // otherwise from BaseBindActivity.
                                if (activity instanceof BaseOrentationBindActivity)
                                    activityHelper = ((BaseOrentationBindActivity) activity).getActivityHelper();
                                else if (activity instanceof BaseBindActivity)
                                    activityHelper = ((BaseBindActivity) activity).getActivityHelper();
                                final ActivityHelper finalActivityHelper = activityHelper;
                                finalActivityHelper.showYesNoDialog(activity.getString(R.string.dialog_msg_no_storage_permission), "", activity.getString(R.string.title_go_settings), activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only the positive button opens settings; any other
                                        // button does nothing here.
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            finalActivityHelper.go2PermissionSetting();
                                        }
                                    }
                                });
                            }
                        }
                    });
    }
}
