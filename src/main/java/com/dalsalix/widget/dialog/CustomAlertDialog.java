/*
 * Dialog with an optional icon, title, message and two buttons, assembled by the nested Builder.
 * The Builder inflates the layout and keeps its views. Its setters show a part and fill it in.
 * create() wires the two button rows and returns the single dialog the Builder made in its
 * constructor. isSameDialog compares a dialog's visible texts with a candidate title and message.
 */
package com.dalsalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalix.commonlib.R;

/**
 * 自定义对话框
 */

public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Compares only the visible parts: a hidden title or message is ignored, and with both hidden
     * the result is true. With title "A" and message "M" both visible, ("A","M") gives true and
     * ("A","X") gives false.
     */
    public boolean isSameDialog(String title,String message){
        TextView dialog_title = (TextView) findViewById(R.id.dialog_title);
        TextView dialog_message = (TextView)findViewById(R.id.dialog_message);
        boolean flat = true;
        if(dialog_title.getVisibility() == View.VISIBLE){
            if(!dialog_title.getText().toString().equals(title)){
                flat = false;
            }
        }
        if(dialog_message.getVisibility() == View.VISIBLE){
            // flat is already false if the title differed, so this branch can only keep it false
            // or clear it when the message differs.
            if(!(flat && dialog_message.getText().toString().equals(message))){
                flat = false;
            }
        }
        return flat;
    }

    public static class Builder {
        private View mLayout;
        private CustomAlertDialog mDialog;
        private TextView mTitle;
        private TextView mMessage;
        private ImageView mIcon;
        private DialogInterface.OnClickListener mOkButtonClickListener;
        private DialogInterface.OnClickListener mCancleButtonClickListener;
        private LinearLayout ll_ok;
        private LinearLayout ll_cancle;
        private TextView txt_ok;
        private TextView txt_cancle;
        /**
         * Both constructors set this to true, so the buttons close the dialog by default;
         * setAutoDismiss(false) leaves closing to the listeners.
         */
        private boolean autoDismiss = false;

        public View getmLayout() {
            return mLayout;
        }

        /**
         * The dialog and its layout are made here, so every setter works on live views, and
         * create() returns this same dialog each time it is called.
         */
        public Builder(Context context) {
            mDialog = new CustomAlertDialog(context, R.style.Custom_Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.view_alertdialog_custom, null, false);
            //设置布局
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mIcon = (ImageView) mLayout.findViewById(R.id.dialog_icon);
            mTitle = (TextView) mLayout.findViewById(R.id.dialog_title);
            mMessage = (TextView) mLayout.findViewById(R.id.dialog_message);
            ll_ok = (LinearLayout) mLayout.findViewById(R.id.ll_ok);
            ll_cancle = (LinearLayout) mLayout.findViewById(R.id.ll_cancle);
            txt_ok = (TextView)mLayout.findViewById(R.id.txt_ok);
            txt_cancle = (TextView)mLayout.findViewById(R.id.txt_cancle);

            autoDismiss = true;
        }

        /**
         * Works like the default constructor but inflates viewId. The setters and create() use the
         * looked-up views without null checks, so this layout must contain the ids that they
         * touch.
         */
        public Builder(Context context,int viewId) {
            mDialog = new CustomAlertDialog(context, R.style.Custom_Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(viewId, null, false);
            //设置布局
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mIcon = (ImageView) mLayout.findViewById(R.id.dialog_icon);
            mTitle = (TextView) mLayout.findViewById(R.id.dialog_title);
            mMessage = (TextView) mLayout.findViewById(R.id.dialog_message);
            ll_ok = (LinearLayout) mLayout.findViewById(R.id.ll_ok);
            ll_cancle = (LinearLayout) mLayout.findViewById(R.id.ll_cancle);
            txt_ok = (TextView)mLayout.findViewById(R.id.txt_ok);
            txt_cancle = (TextView)mLayout.findViewById(R.id.txt_cancle);
            autoDismiss = true;
        }

        /**
         * Each part starts with the visibility the layout gives it, and each setter makes its own
         * part visible.
         */
        public Builder setIcon(int iconId) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageResource(iconId);
            return this;
        }

        public Builder setIcon(Bitmap iconBitmap) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageBitmap(iconBitmap);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(text);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            ll_ok.setVisibility(View.VISIBLE);
            txt_ok.setText(text);
            // The listener is read when the row is clicked, so it may be set before or after
            // create().
            this.mOkButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            ll_cancle.setVisibility(View.VISIBLE);
            txt_cancle.setText(text);
            this.mCancleButtonClickListener = listener;
            return this;
        }

        public boolean isAutoDismiss() {
            return autoDismiss;
        }

        public void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        public CustomAlertDialog create() {
            ll_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal runs before the listener, so the listener receives a dialog that
                    // is already closing. The which argument is BUTTON_POSITIVE here and
                    // BUTTON_NEGATIVE for the cancel row.
                    if (autoDismiss) {
                        mDialog.dismiss();
                    }
                    if (mOkButtonClickListener != null) {
                        mOkButtonClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            ll_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (autoDismiss) {
                        mDialog.dismiss();
                    }
                    if (mCancleButtonClickListener != null) {
                        mCancleButtonClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            mDialog.setContentView(mLayout);
            // The back key cancels the dialog, but a touch outside it does not.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }

    }
}
