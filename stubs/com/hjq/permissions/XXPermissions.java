// Stand-in for the XXPermissions library (com.hjq.permissions): a small working replacement written
// from the app's calls. It checks each permission with ContextCompat.checkSelfPermission; the ones
// missing are asked of Android through a headless fragment on the Activity, and the answer goes to
// the OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every permission, special ones such as SYSTEM_ALERT_WINDOW included, is checked here with
 * checkSelfPermission and asked through the plain runtime request of a headless fragment, unlike
 * the XXPermissions library, which checks special permissions through their own system calls and
 * opens their settings pages to ask for them.
 */
public final class XXPermissions {

    private static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    private static boolean sScopedStorage = false;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /**
     * Declares that the app uses scoped storage: from Android 10 on, writing to shared storage
     * needs no permission, and from Android 13 on reading needs none either (the two storage
     * permissions are then treated as granted, as the system no longer grants them).
     */
    public static void setScopedStorage(boolean scopedStorage) {
        sScopedStorage = scopedStorage;
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !mPermissions.contains(permission)) {
                    mPermissions.add(permission);
                }
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions == null ? null : permissions.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!grantedOne(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean grantedOne(Context context, String permission) {
        if (sScopedStorage) {
            if (WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return true;
            }
            if (READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports at once when everything is granted; otherwise asks Android for the missing
     * permissions and reports when the user has answered. Without an Activity nothing can be
     * asked, so the missing permissions are reported denied.
     */
    public void request(OnPermissionCallback callback) {
        if (mPermissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!grantedOne(mContext, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(mPermissions), true);
            }
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            deliver(null, callback);
            return;
        }
        if (activity instanceof FragmentActivity) {
            SupportPermissionFragment.launch((FragmentActivity) activity, new ArrayList<>(mPermissions), callback);
        } else {
            PermissionFragment.launch(activity, new ArrayList<>(mPermissions), callback);
        }
    }

    private void deliver(Activity activity, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            (grantedOne(mContext, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, activity != null && isNeverAsk(activity, denied));
        }
    }

    static boolean isNeverAsk(Activity activity, List<String> denied) {
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    static void dispatchResult(Activity activity, List<String> asked, String[] permissions, int[] grantResults,
            OnPermissionCallback callback) {
        List<String> answered = permissions == null ? Collections.<String>emptyList() : Arrays.asList(permissions);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            int index = answered.indexOf(permission);
            boolean ok = index >= 0 && grantResults != null && index < grantResults.length
                    && grantResults[index] == PackageManager.PERMISSION_GRANTED;
            (ok || grantedOne(activity, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, isNeverAsk(activity, denied));
        }
    }

    /**
     * Headless support fragment for AppCompat activities: one permission request, removed after
     * the answer.
     */
    public static final class SupportPermissionFragment extends androidx.fragment.app.Fragment {

        private static final String KEY_PERMISSIONS = "permissions";
        private static int sNextRequestCode = 1;

        private OnPermissionCallback mCallback;
        private boolean mRequested = false;
        private int mRequestCode;

        static void launch(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
            SupportPermissionFragment fragment = new SupportPermissionFragment();
            Bundle args = new Bundle();
            args.putStringArrayList(KEY_PERMISSIONS, permissions);
            fragment.setArguments(args);
            fragment.mCallback = callback;
            fragment.mRequestCode = (sNextRequestCode++ & 0xFF) + 1;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, fragment.toString())
                    .commitAllowingStateLoss();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mRequested) {
                return;
            }
            mRequested = true;
            ArrayList<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
            requestPermissions(permissions.toArray(new String[0]), mRequestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != mRequestCode) {
                return;
            }
            Activity activity = getActivity();
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().remove(this)
                        .commitAllowingStateLoss();
            }
            if (callback == null || activity == null) {
                return;
            }
            dispatchResult(activity, getArguments().getStringArrayList(KEY_PERMISSIONS), permissions,
                    grantResults, callback);
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that makes one permission request and removes itself after the answer.
     */
    public static final class PermissionFragment extends Fragment {

        private static final String KEY_PERMISSIONS = "permissions";
        private static final String KEY_REQUEST_CODE = "request_code";
        private static int sNextRequestCode = 1;

        private OnPermissionCallback mCallback;
        private boolean mRequested = false;

        static void launch(Activity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
            PermissionFragment fragment = new PermissionFragment();
            Bundle args = new Bundle();
            args.putStringArrayList(KEY_PERMISSIONS, permissions);
            args.putInt(KEY_REQUEST_CODE, (sNextRequestCode++ & 0xFF) + 1);
            fragment.setArguments(args);
            fragment.setRetainInstance(true);
            fragment.mCallback = callback;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mRequested) {
                return;
            }
            mRequested = true;
            ArrayList<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
            requestPermissions(permissions.toArray(new String[0]), getArguments().getInt(KEY_REQUEST_CODE));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != getArguments().getInt(KEY_REQUEST_CODE)) {
                return;
            }
            Activity activity = getActivity();
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            if (activity != null) {
                activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback == null || activity == null) {
                return;
            }
            dispatchResult(activity, getArguments().getStringArrayList(KEY_PERMISSIONS), permissions,
                    grantResults, callback);
        }
    }
}
