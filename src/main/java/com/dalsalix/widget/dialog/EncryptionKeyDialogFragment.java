/*
 * Dialog fragment where the user types an encryption key, with a show/hide toggle, an error line
 * and a link to reset the key. The OK row only passes the typed text to a click listener set from
 * outside. That listener decides what happens and whether to dismiss, and can use showErrorMsg and
 * hideErrorMsg to report a bad key. Cancelling, the cancel row, or a return from the reset screen
 * end the dialog and report to the ActivityHelper callback. It receives false in the first two
 * cases and true after the reset screen.
 */
package com.dalsalix.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalsalix.commonlib.R;
import com.dalsalix.data.KeyManager;
import com.dalsalix.utils.activity.ActivityHelper;
import com.dalsalix.view.activity.cloud.ResetAccountKeyIntroActivity;

/**
 * 设置用户密钥的对话框
 */

public class EncryptionKeyDialogFragment extends DialogFragment {
    /**
     * When true, and KeyManager already holds a root cloud key, the message asks for the latest
     * key instead of the plain prompt.
     */
    private boolean isOpenFunction = false;//是否是开启功能

    public EncryptionKeyDialogFragment() {
    }

    /**
     * The no-argument constructor leaves the callback null and this flag false; only this one sets
     * them.
     */
    public EncryptionKeyDialogFragment(ActivityHelper.EncryptInputKeyCallBack whoCallBack, boolean isOpenFunction) {
        this.callBack = whoCallBack;
        this.isOpenFunction = isOpenFunction;
    }

    private ActivityHelper.EncryptInputKeyCallBack callBack;
    /**
     * Read once in onCreateView, so it must be set before the dialog is shown; later changes do
     * not update the visible title.
     */
    public String title;
    private View.OnClickListener clickListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Read once in onCreateView: if no listener is set before then, the OK row gets no click
     * handler.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    TextView txt_error_msg;//错误消息
    LinearLayout ll_error_msg;//错误消息区域

    /**
     * Runs when the dialog is cancelled rather than dismissed, and reports false to the callback.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (callBack != null)
            callBack.callback(false);
        super.onCancel(dialog);
    }

    /**
     * Toggle state for the key field, flipped by the eye button; the key starts masked.
     */
    private boolean isShowPwd = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pop_set_encryption_key_view, container);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_pop_title);
        LinearLayout ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
        LinearLayout ll_cancle = (LinearLayout) view.findViewById(R.id.ll_cancle);
        ImageView btn_pwd_isshow = (ImageView) view.findViewById(R.id.btn_pwd_isshow);
        final EditText edt_key = (EditText) view.findViewById(R.id.edt_key);
        txt_error_msg = (TextView) view.findViewById(R.id.txt_error_msg);
        ll_error_msg = (LinearLayout) view.findViewById(R.id.ll_error_msg);

        TextView txt_forgot_key = (TextView) view.findViewById(R.id.txt_forgot_key);
        txt_forgot_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toRestKey = new Intent();
                toRestKey.setClass(getContext(), ResetAccountKeyIntroActivity.class);
                // Request code 1 is the one onActivityResult matches to close this dialog.
                startActivityForResult(toRestKey, 1);
            }
        });

        TextView dialog_message = (TextView) view.findViewById(R.id.dialog_message);
        String keytext = getString(R.string.title_input_private_key);
        if (isOpenFunction) {
            if (!TextUtils.isEmpty(KeyManager.getUserRootCloudKeyHex())) {
                keytext = getString(R.string.tips_only_user_latest_key);
            }
        }
        dialog_message.setText(keytext);


        txtTitle.setText(this.title);
        if (clickListener != null) {
            ll_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed text travels as the clicked view's tag, as the EditText's Editable
                    // rather than a String, so the listener reads it with getTag().
                    v.setTag(edt_key.getText());
                    clickListener.onClick(v);

                }
            });
        }
        btn_pwd_isshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView btn_pwd_isshow = (ImageView) v;
                // Switching between the visible-password and password variations shows or masks
                // the characters, and TYPE_CLASS_TEXT is kept in both.
                if (!isShowPwd) {
                    isShowPwd = true;
                    btn_pwd_isshow.setImageResource(R.drawable.login_visible);
                    edt_key.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    isShowPwd = false;
                    btn_pwd_isshow.setImageResource(R.drawable.icon_input_pwd_hide);
                    edt_key.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        ll_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not trigger onCancel, so the callback receives false once, from
                // here.
                dismiss();
                if (callBack != null)
                    callBack.callback(false);
            }
        });
        // A fully transparent window background means no default dialog background is drawn behind
        // the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.measure(0, 0);
        return view;
    }

    /**
     * 显示错误消息
     */
    public void showErrorMsg(String msg) {
        // Uses views found in onCreateView, so it only works once the view has been created; the
        // same holds for hideErrorMsg.
        txt_error_msg.setText(msg);
        ll_error_msg.setVisibility(View.VISIBLE);
    }

    public void hideErrorMsg() {
        ll_error_msg.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any return with request code 1 closes the dialog and
        // reports true.
        switch (requestCode) {
            case 1: {
                dismiss();
                if (callBack != null)
                    callBack.callback(true);
            }
            break;
        }
    }
}
