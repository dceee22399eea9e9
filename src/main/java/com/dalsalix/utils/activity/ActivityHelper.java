/*
 * Wraps one Activity and gives it shared UI and navigation helpers: starting other screens,
 * progress and alert dialogs, bottom and drop-down popup windows, a web dialog, and system
 * settings or customer-service web pages. Most display methods first check isLiving, then build,
 * show and record a dialog, catching RuntimeException so a failed show is dropped. The
 * alertDialog, progressDialog and mWebviewDialog fields hold the current instance of their kind,
 * so later calls can skip duplicates, update text or dismiss them, and dismiss listeners clear the
 * fields. Navigation methods either reuse the owner's current Intent or build a new one.
 */
package com.dalsalix.utils.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.gen.AppRemoteConfigEntityDao;
import com.dalsalix.model.repository.local.greendao.CommonDaoUtils;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.utils.permission.WifiPermissionCheck;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.view.activity.profile.CheckCodeVerifyActivity;
import com.dalsalix.view.activity.profile.LoginActivity;
import com.dalsalix.view.activity.web.WebBrowserActivity;
import com.dalsalix.view.adapter.SingleSelectItemListAdapter;
import com.dalsalix.view.bean.viewbind.BaseViewBind;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.widget.dialog.CustomAlertDialog;
import com.dalsalix.widget.dialog.CustomProgressDialog;
import com.dalsalix.widget.dialog.EncryptionKeyDialogFragment;
import com.dalsalix.widget.dialog.TwsPopupWindow;
import com.dalsalix.widget.dialog.TwsProgressDialog;
import com.dalsalix.widget.dialog.WebviewDialog;
import com.dalsalix.widget.textview.AutoLinkStyleTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;

/**
 * Holds per-activity UI state, so one instance belongs to one Activity; its dialog and popup
 * methods must run on that activity's main thread, as Android requires for windows.
 */
public class ActivityHelper {

    /**
     * Yes/No dialog currently shown by the showYesNoDialog family; new requests are compared
     * against it to skip repeats, dismissAlertDialog closes it, and it is reset to null by its own
     * dismiss listener or when showing fails.
     */
    CustomAlertDialog alertDialog;
    /**
     * Set only after showWebDialog shows a dialog and reset to null on its dismissal, so
     * isShowingDialog can report it.
     */
    WebviewDialog mWebviewDialog = null;

    /**
     * Reused across the showLoadingProgress variants: a new dialog is made only when none is
     * showing; otherwise the existing one is kept or its message is changed.
     */
    protected CustomProgressDialog progressDialog;

    //获取自身当前的Activity
    private Activity owner;

    /**
     * Created in the constructor with this helper and handed out unchanged by
     * getWifiPermissionCheck.
     */
    private WifiPermissionCheck wifiPermissionCheck;

    /**
     * The activity given here is used for every later intent, resource lookup and dialog, and is
     * held for this helper's whole lifetime.
     */
    public ActivityHelper(Activity activity){
        owner = activity;
        wifiPermissionCheck = new WifiPermissionCheck(this);
    }

    public Activity getOwner() {
        return owner;
    }

    public WifiPermissionCheck getWifiPermissionCheck(){
        return this.wifiPermissionCheck;
    }

    /**
     * 跳转到指定Activity
     *
     * @param cls
     */
    public void go2Activity(Class cls) {
        // Reuses the owner's current Intent instead of a new one, so extras and flags it already
        // carries travel to the target activity, and the owner's own Intent object is changed by
        // setClass.
        Intent intent = owner.getIntent();
        intent.setClass(owner, cls);
        owner.startActivity(intent);
    }

    /**
     * Also reuses the owner's Intent, adding the code type and email under the keys
     * CHECK_CODE_TYPE and CHECK_CODE_EMAIL before starting CheckCodeVerifyActivity; earlier extras
     * with those keys are overwritten.
     */
    public void go2VerifyCheckCode(String email, int type) {
        Intent intent = owner.getIntent();
        intent.putExtra("CHECK_CODE_TYPE", type);
        intent.putExtra("CHECK_CODE_EMAIL", email);
        intent.setClass(owner, CheckCodeVerifyActivity.class);
        owner.startActivity(intent);
    }

    /**
     * 跳转到指定Activity, 且明确指定期望获取回调
     *
     * @param cls
     * @param requestCode
     */
    public void go2ActivityForResult(Class cls, int requestCode) {
        // The result comes back through the owner's onActivityResult with the same requestCode;
        // the Intent is again the owner's own, so its extras go along.
        Intent intent = owner.getIntent();
        intent.setClass(owner, cls);
        owner.startActivityForResult(intent, requestCode);
    }

    /**
     * 返回到指定Activity
     */
    public void back2Activity(Class<?> activityClass) {
        // ActivityManager decides which activities close; this helper only plays the
        // in_from_left/out_to_right animation pair on the owner afterward.
        ActivityManager.getInstance().back2Activity(activityClass);
        owner.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    public void back2Root() {
        // Same animation handling as back2Activity, with ActivityManager returning to its root
        // activity.
        ActivityManager.getInstance().back2Root();
        owner.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    /**
     * 展示简单进度框
     */
    public void showLoadingProgress() {
        // Defaults to a dialog that the back key can cancel.
        showLoadingProgress(true);
    }

    public void dismissLoadingProgress() {
        // Leaves the field set after dismissing; later show calls still make a new dialog because
        // a dismissed dialog no longer reports isShowing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showLoadingProgress(boolean canReturn) {

        // Nothing is shown once the owner is finishing.
        if (!isLiving()) {
            return;
        }

        // An already showing dialog is kept as is, so canReturn from this call is ignored in that
        // case.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        progressDialog = new CustomProgressDialog(owner, 0, 0);
        progressDialog.setCancelable(canReturn);

        // Touching outside never closes it; only the back key can, and only when canReturn is
        // true.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 展示进入框，自定义内容
     *
     * @param content
     */
    public void showLoadingProgress(String content) {
        // Like the no-text form, cancelable by the back key by default.
        showLoadingProgress(content, true);
    }

    public void showLoadingProgress(String content, boolean canReturn) {

        if (!isLiving()) {
            return;
        }

        // A showing dialog gets the new text instead of a second dialog being opened, so repeated
        // calls during a long task just change the message; canReturn is ignored then.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(content);
            return;
        }

        progressDialog = new CustomProgressDialog(owner, 0, 0);
        progressDialog.setMessage(content);
        progressDialog.setCancelable(canReturn);

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void updateLoadingProgress(String content) {

        // Unlike showLoadingProgress, does nothing when no dialog is showing, so it never opens
        // one.
        if (!isLiving()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(content);
        }
    }

    /**
     * 展示Alert框
     *
     * @param message
     */
    public void showYesNoDialog(String message, String title, String positiveText,
            String negativeText, DialogInterface.OnClickListener listener) {
        // Any RuntimeException while building or showing is caught, leaving alertDialog null and
        // nothing tracked.
        try {

            if (!isLiving()) {
                return;
            }

            // Skips the request only when the showing dialog matches title and message by
            // isSameDialog; a different request opens a new dialog, which then replaces the
            // tracked one.
            if (alertDialog != null && alertDialog.isShowing()) {
                if (alertDialog.isSameDialog(title, message)) {
                    return;
                }
            }

            // Example: message Delete?, empty title, null positiveText and negativeText No give a
            // dialog with the caveat icon, no title, an OK button from R.string.ok and a No
            // button; both buttons report to the same listener, which tells them apart by its
            // which argument.
            CustomAlertDialog.Builder builder =
                    new CustomAlertDialog.Builder(owner).setIcon(R.drawable.box_caveat);

            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, listener);
            } else {
                builder.setPositiveButton(owner.getString(R.string.ok), listener);
            }

            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, listener);
            }

            final CustomAlertDialog dialog = builder.create();
            // Clears the field only if it still points to this dialog, so dismissing an older
            // dialog does not forget a newer one that replaced it.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (alertDialog == dialog) {
                        alertDialog = null;
                    }
                }
            });
            dialog.show();
            // Recorded only after show returns, so a failed show leaves no stale reference.
            alertDialog = dialog;
        } catch (RuntimeException e) {
            alertDialog = null;
        }
    }

    /**
     * 主动销毁AlertDialog
     */
    public void dismissAlertDialog() {
        // Dismissal triggers the dismiss listener, which resets alertDialog to null.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * 提示宽泛的Alert框，可通过cancelable控制仅作为提示还是有确认于取消效果
     *
     * @param message
     * @param cancelable
     * @param listener
     */
    public void showYesNoDialog(CharSequence message, boolean cancelable,
            DialogInterface.OnClickListener listener) {

        try {

            if (!isLiving()) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                // Passes an empty title to the duplicate check since this form has no title; the
                // message is turned into a String for the comparison.
                if (alertDialog.isSameDialog("", message.toString())) {
                    return;
                }
            }

            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(owner).setMessage(
                            message).setIcon(R.drawable.box_caveat)
                    .setPositiveButton(owner.getResources().getString(R.string.ok), listener);

            // With cancelable false only the OK button exists and the back key and outside touches
            // do nothing, making it a plain notice; with true a Cancel button is added and both
            // dismiss routes work.
            if (cancelable) {
                builder.setNegativeButton(owner.getResources().getString(R.string.cancel), listener);
            }

            CustomAlertDialog dialog = builder.create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (alertDialog == dialog) {
                        alertDialog = null;
                    }
                }
            });
            dialog.show();
            alertDialog = dialog;
        } catch (RuntimeException e) {
            alertDialog = null;
        }
    }

    public void alert(String message, boolean cancelable,
            DialogInterface.OnClickListener listener) {
        // The cast picks the CharSequence overload of showYesNoDialog rather than another form.
        showYesNoDialog((CharSequence) message, cancelable, listener);
    }

    public void alert(String message) {
        // Plain notice: OK button only, not cancelable, and no listener to notify.
        showYesNoDialog((CharSequence) message, false, null);
    }

    protected boolean isLiving() {
        // Only isFinishing is checked; the display methods use this to skip work while the owner
        // is finishing.
        return !owner.isFinishing();
    }

    /**
     * Callback type handed to EncryptionKeyDialogFragment by createPopInputEncryptionKey; its
     * isDismiss argument is supplied by that fragment.
     */
    public interface EncryptInputKeyCallBack {
        void callback(boolean isDismiss);
    }

    /**
     * drawable is the icon resource and alignment a View text-alignment constant, such as
     * View.TEXT_ALIGNMENT_CENTER, applied to the message view of the vertical alert layout.
     */
    public void showYesNoDialogVertical(int drawable, int alignment, CharSequence message,
            String title, String positiveText, String negativeText,
            DialogInterface.OnClickListener listener) {
        try {

            if (!isLiving()) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                if (alertDialog.isSameDialog(title, message.toString())) {
                    return;
                }
            }

            CustomAlertDialog.Builder builder =
                    new CustomAlertDialog.Builder(owner, R.layout.view_alertdialog_vertical).setIcon(
                            drawable);

            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, listener);
            } else {
                builder.setPositiveButton(owner.getString(R.string.ok), listener);
            }

            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, listener);
            }

            final CustomAlertDialog dialog = builder.create();
            // Supplying negativeText makes the dialog closable by the back key and outside
            // touches; without it these stay at CustomAlertDialog's defaults.
            if (!TextUtils.isEmpty(negativeText)) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
            }

            // The message view is taken from the dialog built with the vertical layout, so its
            // alignment is set before the dialog appears.
            View messageTextView = dialog.findViewById(R.id.dialog_message);
            messageTextView.setTextAlignment(alignment);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (alertDialog == dialog) {
                        alertDialog = null;
                    }
                }
            });
            dialog.show();
            alertDialog = dialog;
        } catch (RuntimeException e) {
            alertDialog = null;
        }
    }

    /**
     * Same as the form above but with the fixed caveat icon and the layout's own message
     * alignment.
     */
    public void showYesNoDialogVertical(CharSequence message, String title, String positiveText,
            String negativeText, DialogInterface.OnClickListener listener) {
        try {

            if (!isLiving()) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                if (alertDialog.isSameDialog(title, message.toString())) {
                    return;
                }
            }

            CustomAlertDialog.Builder builder =
                    new CustomAlertDialog.Builder(owner, R.layout.view_alertdialog_vertical).setIcon(
                            R.drawable.box_caveat);

            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, listener);
            } else {
                builder.setPositiveButton(owner.getString(R.string.ok), listener);
            }

            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, listener);
            }

            final CustomAlertDialog dialog = builder.create();
            if (!TextUtils.isEmpty(negativeText)) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (alertDialog == dialog) {
                        alertDialog = null;
                    }
                }
            });
            dialog.show();
            alertDialog = dialog;
        } catch (RuntimeException e) {
            alertDialog = null;
        }
    }

    /**
     * 弹出全屏弹框，默认可点击
     * @param layoutResID
     * @param listener
     * @return
     */
    public TwsPopupWindow popupViewFromBottom(int layoutResID, TwsPopupWindow.PopupListener listener) {
        // Defaults canClick to true, so a tap outside the inner panel closes the popup.
        return popupViewFromBottom(layoutResID, listener, true);
    }

    /**
     * 弹出全屏弹框，可不可以点出
     * @param layoutResID
     * @param listener
     * @param canClick
     * @return
     */
    public TwsPopupWindow popupViewFromBottom(int layoutResID, TwsPopupWindow.PopupListener listener, boolean canClick) {
        // Returns null when the owner is finishing or any RuntimeException occurs while building
        // or showing, so callers must check the result.
        try {

            if (!isLiving()) {
                return null;
            }

            TwsPopupWindow popupWindow =
                    new TwsPopupWindow(owner, layoutResID, LayoutParams.MATCH_PARENT);

            // Turning clipping off lets the window extend beyond the screen bounds instead of
            // being fitted inside them.
            popupWindow.setClippingEnabled(false);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            popupWindow.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.bg));

            popupWindow.setPopupListener(listener);

            // Shown against the owner's android.R.id.content view at the bottom with zero offsets.
            popupWindow.showAtLocation((View) owner.findViewById(android.R.id.content), Gravity.BOTTOM, 0,
                    0);

            // With canClick, the first child is made clickable so it consumes its own taps, while
            // a tap on the content view around it dismisses; this expects the content view to be a
            // ViewGroup with at least one child.
            if(canClick){

                final TwsPopupWindow popupRef = popupWindow;
                //防止点到内部时关闭弹框
                ViewGroup contentView = (ViewGroup) popupWindow.getContentView();
                contentView.getChildAt(0).setClickable(true);
                popupRef.getContentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupRef.dismiss();
                    }
                });
            }


            return popupWindow;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 弹出全屏弹框，可不可以点出
     * @param baseView
     * @param listener
     * @param canClick
     * @return
     */
    public TwsPopupWindow popupViewFromBottom(BaseViewBind baseView, TwsPopupWindow.PopupListener listener, boolean canClick) {
        try {

            if (!isLiving()) {
                return null;
            }

            TwsPopupWindow popupWindow =
                    new TwsPopupWindow(owner, baseView.getLayoutId(), LayoutParams.MATCH_PARENT);

            popupWindow.setClippingEnabled(false);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            popupWindow.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.bg));

            popupWindow.setPopupListener(listener);
            // baseView supplies the layout id and, through initView, binds its views to the
            // popup's binding before the popup appears.
            baseView.initView(popupWindow.getmBinding());
            popupWindow.showAtLocation((View) owner.findViewById(android.R.id.content), Gravity.BOTTOM, 0,
                    0);

            if(canClick){

                final TwsPopupWindow popupRef = popupWindow;
                //防止点到内部时关闭弹框
                ViewGroup contentView = (ViewGroup) popupWindow.getContentView();
                contentView.getChildAt(0).setClickable(true);
                popupRef.getContentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupRef.dismiss();
                    }
                });
            }


            return popupWindow;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Shows a caller-built popup at the bottom without the isLiving check; any RuntimeException is
     * swallowed, so a failed show is silent.
     */
    public void popupViewFromBottom(PopupWindow popupWindow) {
        try {
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation((View) owner.findViewById(android.R.id.content), Gravity.BOTTOM, 0,
                    0);
        } catch (RuntimeException e) {
        }
    }

    /**
     * Drop-down list under anchorView, one row per string in contents; taps go to listener with
     * the row position.
     */
    public PopupWindow popupListWindow(View anchorView, String[] contents,
            AdapterView.OnItemClickListener listener, boolean focusable) {

        try {

            if (!isLiving()) {
                return null;
            }

            View vPopupWindow =
                    LayoutInflater.from(owner).inflate(R.layout.pop_window_fullwidth, null);

            ListView listviewItemList = (ListView) vPopupWindow.findViewById(R.id.listview_itemlist);
            SingleSelectItemListAdapter adapter =
                    new SingleSelectItemListAdapter(owner, contents);
            // The row layout is set before the adapter is attached, so the first drawing already
            // uses the full-width row.
            adapter.setLayout(R.layout.pop_list_item_result_fullwidth);
            listviewItemList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            listviewItemList.setOnItemClickListener(listener);

            // Created focusable, so it takes key and touch focus while open.
            PopupWindow popupWindow =
                    new PopupWindow(vPopupWindow, LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            // Returning false means the interceptor consumes nothing and touches reach the popup
            // as usual.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // An empty background together with setOutsideTouchable lets a tap outside close the
            // list.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // Window posistion
            popupWindow.showAsDropDown(anchorView);
            // Set after showAsDropDown; the popup is returned so callers can dismiss it.
            popupWindow.setClippingEnabled(false);

            return popupWindow;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 弹出加密密钥输入框
     */
    public EncryptionKeyDialogFragment createPopInputEncryptionKey(String address, boolean isAdd,
            View.OnClickListener clickListener, EncryptInputKeyCallBack callBack) {

        if (!isLiving()) {
            return null;
        }

        // address becomes the fragment title, while isAdd and callBack go to its constructor.
        EncryptionKeyDialogFragment dialogFragment =
                new EncryptionKeyDialogFragment(callBack, isAdd);
        dialogFragment.setTitle(address);
        dialogFragment.setClickListener(clickListener);
        if (isLiving()) {
            // Requires the owner to be an AppCompatActivity, since the cast is neither checked nor
            // inside a try; the fragment is added under the tag EncryptionKeyDialogFragment.
            dialogFragment.show(((AppCompatActivity) owner).getSupportFragmentManager(),
                    "EncryptionKeyDialogFragment");
            return dialogFragment;
        }
        return null;
    }

    /**
     * One-shot failure notice with the caveat icon and an OK button; it is not stored in
     * alertDialog, so it is neither deduplicated nor closed by dismissAlertDialog.
     */
    public void showFailedDialog(String message, DialogInterface.OnClickListener listener) {
        try {

            if (!isLiving()) {
                return;
            }

            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(owner).setMessage(
                            message).setIcon(R.drawable.box_caveat)
                    .setPositiveButton(owner.getResources().getString(R.string.ok), listener);

            CustomAlertDialog dialog = builder.create();
            // Any dismissal, including the back key or an outside touch, is reported to listener
            // as BUTTON_POSITIVE, so callers react the same way however it closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });

            dialog.show();
        } catch (RuntimeException e) {
        }
    }

    /**
     * Same as showFailedDialog but with the success icon; its dismiss listener likewise reports
     * BUTTON_POSITIVE.
     */
    public void showSuccessDialog(String message, DialogInterface.OnClickListener listener) {
        try {

            if (!isLiving()) {
                return;
            }

            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(owner).setMessage(
                            message).setIcon(R.drawable.box_success)
                    .setPositiveButton(owner.getResources().getString(R.string.ok), listener);

            CustomAlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });

            dialog.show();
        } catch (RuntimeException e) {
        }
    }

    /**
     * Icon chosen by the caller; unlike the other Yes/No forms it has no duplicate check and is
     * not tracked in alertDialog.
     */
    public void showYesNoDialog(int Drawable, String message, String title, String positiveText,
            String negativeText, DialogInterface.OnClickListener listener) {
        try {

            if (!isLiving()) {
                return;
            }

            CustomAlertDialog.Builder builder =
                    new CustomAlertDialog.Builder(owner).setIcon(Drawable);

            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, listener);
            } else {
                // The default OK label comes through App.getResourceString rather than from the
                // owner.
                builder.setPositiveButton(App.getResourceString(R.string.ok), listener);
            }

            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, listener);
            }

            builder.create().show();
        } catch (RuntimeException e) {
        }
    }

    public void showLoginReminder() {

        // Warns only when no user is logged in and at least one device is stored locally; with
        // zero devices or a logged-in user the login screen opens directly.
        if (!CacheManager.isUserLogined() && DeviceManager.getAllDevice().size() > 0) {
            showYesNoDialog(R.drawable.box_caveat,
                    App.getResourceString(R.string.title_reminder_login_will_clear_local_data),
                    App.getResourceString(R.string.reminder),
                    App.getResourceString(R.string.confirm),
                    App.getResourceString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the confirm button leads to LoginActivity; cancel just closes
                            // the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // A fresh Intent is used, so none of the owner's extras reach
                                // LoginActivity.
                                Intent intent = new Intent();
                                intent.setClass(owner, LoginActivity.class);
                                owner.startActivity(intent);
                            }
                        }
                    });
        } else {
            Intent intent = new Intent();
            intent.setClass(owner, LoginActivity.class);
            owner.startActivity(intent);
        }
    }

    public void go2Web(String title, String url){
        go2Web(title, url, null);
    }

    /**
     * Opens WebBrowserActivity with extras title and url, plus header holding the map when headers
     * is non-null; a null map adds no header extra.
     */
    public void go2Web(String title, String url, HashMap<String,String> headers){
        Intent webIntent = new Intent();
        webIntent.setClass(owner, WebBrowserActivity.class);
        webIntent.putExtra("title", title);
        webIntent.putExtra("url", url);
        if(headers != null) {
            webIntent.putExtra("header", headers);
        }
        owner.startActivity(webIntent);
    }

    /**
     * Shows the success view as a non-cancelable TwsProgressDialog, so the back key and outside
     * taps cannot close it; closing and the listener call are left to TwsProgressDialog.
     */
    public void showSuccessToast(TwsProgressDialog.OnTimeOutListener listener){

        if (!isLiving()) {
            return;
        }

        TwsProgressDialog myDialog = TwsProgressDialog.createProgressDialog(
                owner,
                R.layout.pop_success_view,
                R.id.tv_message,
                2000L,
                listener);
        myDialog.setCancelable(false);

        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    /**
     * 打开 手机 Gps 设置 界面
     */
    public void go2LocationSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK starts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Devices without a location settings screen fall back to the general settings page; a
            // failure there is ignored.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                owner.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 打开应用权限管理界面
     */
    public void go2PermissionSetting(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the screen at this app's own details page; a failure to start it
        // is only printed.
        intent.setData(Uri.fromParts("package", owner.getPackageName(), null));
        try {
            owner.startActivity(intent);
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    public void go2CustomerService(){
        CommonDaoUtils<AppRemoteConfigEntity> daoUtils = DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils();
        Property idProperty = AppRemoteConfigEntityDao.Properties.Id;
        // Takes the single remote config row matched by id >= 0; without a row or a CUSTOMSERVICE
        // value the method returns and nothing opens.
        AppRemoteConfigEntity appConfig = daoUtils.queryUniqueByQueryBuilder(idProperty.ge(0));
        if(appConfig == null || TextUtils.isEmpty(appConfig.getCUSTOMSERVICE())){
            return;
        }

        Intent webIntent = new Intent();
        webIntent.setClass(owner, WebBrowserActivity.class);
        String title = owner.getString(R.string.title_online_service);

        String versionName = "";
        PackageManager packageManager = owner.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(owner.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: versionName 2.1.0 gives v2.1.0; if package info could not be read, a single
        // space is used instead.
        versionName = packageInfo != null ? "v"+packageInfo.versionName : " ";

        String email = "";
        String nickname = "";
        String userId = "";

        // A guest leaves email, nickname and userId empty; a logged-in user's details come from
        // CacheManager's login info.
        if(CacheManager.isUserLogined()){
            email = CacheManager.getLoginInfo().getEmail();
            nickname = CacheManager.getLoginInfo().getFirstName();
            userId = CacheManager.getLoginInfo().getId();
        }

        // v is the current time in milliseconds. Email, id and username stay empty for a guest.
        // Values are URL-encoded before insertion.
        String androidParam = String.format("app=%s&v=%d&email=%s&id=%s&username=%s&appver=%s&os=android",
                Uri.encode(AppUtils.getAppName()),System.currentTimeMillis(),Uri.encode(email),
                Uri.encode(userId),Uri.encode(nickname),Uri.encode(versionName));

        String url = "";
        String customServiceConfigUrl = appConfig.getCUSTOMSERVICE();
        if(customServiceConfigUrl.indexOf("?") > 0){
            url = customServiceConfigUrl + "&"+androidParam;
        }else{
            url = customServiceConfigUrl + "?"+androidParam;
        }

        List<Device> devices = DeviceManager.getAllDevice();

        if(devices.size() >0){
            String cameraParam = "";
            for (int i=0;i<devices.size();i++){
                if(!cameraParam.isEmpty()){
                    cameraParam = cameraParam +",";
                }
                String deviceFirwareVersion = "";
                String deviceSoftwareVersion = "";
                // Firmware and software versions stay empty strings when the device's base info
                // LiveData has no value or its data is null.
                if(devices.get(i).getP2PDevice().getDeviceAction().getCache().getDeviceBaseInfoLiveData().getValue() != null){
                    DeviceInfoModel deviceInfoModel = ((DeviceResponseData<DeviceInfoModel>)(devices.get(i).getP2PDevice().getDeviceAction().getCache().getDeviceBaseInfoLiveData().getValue())).getData();
                    if(deviceInfoModel !=null){
                        deviceFirwareVersion = deviceInfoModel.getFirmwareVersion();

                        deviceSoftwareVersion = deviceInfoModel.getSoftVersion();
                    }

                }
                // Builds one JSON-style object per device, comma separated; e.g. two devices give
                // [{"uid":"A","fmver":"1.0","softver":"2.0","vendor":""},{"uid":"B","fmver":"","softver":"","vendor":""}]
                // before encoding.
                cameraParam = cameraParam +"{\"uid\":\""+devices.get(i).getUid()
                        +"\",\"fmver\":\""+deviceFirwareVersion
                        +"\",\"softver\":\""+deviceSoftwareVersion+"\",\"vendor\":\"\"}";
            }
            // The whole array is URI-encoded once and added as the cameras parameter; with no
            // devices the parameter is left out.
            url = url +"&cameras="+Uri.encode("["+cameraParam+"]");

        }

        webIntent.putExtra("title", title);
        webIntent.putExtra("url", url);
        owner.startActivity(webIntent);

    }

    public void showTextLinkDialog(String title, String contents, String linkTeext,
                                   AutoLinkStyleTextView.ClickCallBack clickCallBack,
                                   String okBtnText, View.OnClickListener okClickListener,
                                   String cancleBtnText, View.OnClickListener cancleClickListener,
                                   PopupWindow.OnDismissListener onDismissListener){
        // Full-screen prompt popup with link-styled text; unlike most display methods it has no
        // isLiving check and no try block.
        View contentViewBase = owner.findViewById(android.R.id.content);

        View vPopupWindow = LayoutInflater.from(owner).inflate(R.layout.pop_prompt, null);
        PopupWindow popupWindow = new PopupWindow(vPopupWindow, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);

        // With an empty title the layout's own title text is left unchanged.
        if(!TextUtils.isEmpty(title)) {
            TextView promptTitle= (TextView) vPopupWindow.findViewById(R.id.txt_title);
            promptTitle.setText(title);
        }

        AutoLinkStyleTextView txtContents = (AutoLinkStyleTextView) vPopupWindow.findViewById(R.id.txt_contents);
        LinearLayout linePrompt=(LinearLayout) vPopupWindow.findViewById(R.id.ll_container);
        LinearLayout.LayoutParams pramsLinePrompt=new LinearLayout.LayoutParams(linePrompt.getLayoutParams());
        // 20 dp is converted to pixels and set as every margin of the container, insetting it
        // inside the full-screen popup.
        int margin= ScreenUtils.dip2px(owner,20);
        pramsLinePrompt.setMargins(margin,margin,margin,margin);
        linePrompt.setLayoutParams(pramsLinePrompt);
        txtContents.setText(contents);
        // ScrollingMovementMethod lets long contents scroll inside the text view.
        txtContents.setMovementMethod(ScrollingMovementMethod.getInstance());

        int color = owner.getResources().getColor(R.color.colorPrimary) ;
        // refresh styles linkTeext within contents using colorPrimary, and taps on that link go to
        // clickCallBack.
        txtContents.refresh(contents, linkTeext, color);
        txtContents.setOnClickCallBack(clickCallBack);

        txtContents.setGravity(Gravity.LEFT);
        int layAlignment = View.TEXT_ALIGNMENT_TEXT_START;
        txtContents.setTextAlignment(layAlignment);

        // An empty okBtnText or cancleBtnText hides that button's container; otherwise the label
        // is set and the container shown.
        if(TextUtils.isEmpty(okBtnText)){
            vPopupWindow.findViewById(R.id.ll_ok).setVisibility(View.GONE);
        }else{
            TextView txtOkTittle= (TextView) vPopupWindow.findViewById(R.id.txt_ok);
            txtOkTittle.setText(okBtnText);
            vPopupWindow.findViewById(R.id.ll_ok).setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(cancleBtnText)){
            vPopupWindow.findViewById(R.id.ll_cancle).setVisibility(View.GONE);
        }else{
            TextView txtCancleTittle= (TextView) vPopupWindow.findViewById(R.id.txt_cancle);
            txtCancleTittle.setText(cancleBtnText);
            vPopupWindow.findViewById(R.id.ll_cancle).setVisibility(View.VISIBLE);
        }

        // Both buttons run their listener first, if one is given, then dismiss the popup, which in
        // turn fires onDismissListener.
        vPopupWindow.findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancleClickListener != null) {
                    cancleClickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });

        vPopupWindow.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(okClickListener != null) {
                    okClickListener.onClick(v);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(onDismissListener);
        // Window posistion
        popupWindow.showAtLocation(contentViewBase, Gravity.LEFT|Gravity.TOP, 0, 0);
    }

    /**
     * load url, optionally with Authorization header
     * @param url
     * @param cancelable
     * @param withAuthorization
     */
    public void showWebDialog(String url, boolean cancelable, boolean withAuthorization) {
        try {

            if (!isLiving()) {
                return;
            }

            WebviewDialog.Builder builder =
                    new WebviewDialog.Builder(owner);

            // With withAuthorization, an Authorization header of the form Bearer followed by
            // CacheManager.getRequestToken is sent with the page; otherwise the URL loads with no
            // extra headers.
            if(withAuthorization) {
                Map<String,String> additionalHeaders = new HashMap<>();
                additionalHeaders.put("Authorization", String.format("Bearer %s", CacheManager.getRequestToken()));
                builder.setUrl(url, additionalHeaders);
            } else {
                builder.setUrl(url);
            }

            WebviewDialog dialog = builder.create();
            // Clears mWebviewDialog on every dismissal without comparing it to the current
            // instance, so a second web dialog's reference is lost when an earlier one closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mWebviewDialog = null;
                }
            });
            dialog.setCancelable(cancelable);
            dialog.show();
            // Recorded only after show returns; a RuntimeException leaves the field null.
            mWebviewDialog = dialog;
        } catch (RuntimeException e) {
            mWebviewDialog = null;
        }
    }

    /**
     * 是否正在展示网页对话框
     * @return
     */
    public boolean isShowingDialog(){
        // Reflects only the web dialog; alert and progress dialogs are not considered.
        return mWebviewDialog != null && mWebviewDialog.isShowing();
    }
}
