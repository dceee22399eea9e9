/*
 * Splash screen that keeps the display on and waits for the privacy terms to be accepted before
 * routing on. If the agreePolicy flag is already set, push is initialised and routing follows
 * after a 1000 delay. Otherwise a full-screen prompt is posted: accepting stores the flag,
 * initialises push and routes; declining finishes the activity. Routing opens
 * NavigatorBindActivity when the guide has been seen or the view model asks for the remote web
 * splash, and FirstGuideBindActivity otherwise. The back key is swallowed while this screen is in
 * front.
 */
package com.dalsalix.view.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLaunch2Binding;
import com.dalsalix.data.TokenManager;
import com.dalsalix.data.prefs.SharedPrefsManager;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.activity.web.WebBrowserActivity;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.launch.LaunchViewModel;
import com.dalsalix.widget.textview.AutoLinkStyleTextView;

public class LaunchBindActivity extends BaseBindActivity<ActivityBindLaunch2Binding, LaunchViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_launch2;
    }

    @Override
    protected void bindViewModel(ActivityBindLaunch2Binding binding, LaunchViewModel viewModel) {

    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
        // Push is initialised only once the user has agreed, both here and in the accept handler
        // below.
        if(SharedPrefsManager.getBoolean("agreePolicy", false)){
            initJgPush();
            delay();
        }else{
            // A PopupWindow needs the activity window to be attached, so the prompt is posted with
            // a 50 delay instead of being shown during initView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertMaxHeightContent(LaunchBindActivity.this.getString(R.string.user_agree_privace), LaunchBindActivity.this.getString(R.string.tips_content_registe_agreement), getString(R.string.title_agree), getString(R.string.title_no_agree), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flag is stored before routing, so the prompt is not
                                    // shown again on the next launch.
                                    SharedPrefsManager.putBoolean("agreePolicy", true);
                                    initJgPush();
                                    delay();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                }
            }, 50);
        }
    }

    /**
     * Turns push debug output off, starts the push library, then hands its registration id to
     * TokenManager.
     */
    public void initJgPush(){
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        TokenManager.setJgRegisterId(JPushInterface.getRegistrationID(this));
    }

    @Override
    protected void initViewModel(LaunchViewModel viewModel) {

    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected void getData() {
        // Both requests are issued from getData, independent of whether the terms have been
        // accepted.
        mViewModel.getCloudConfig();
        mViewModel.getRemoteNotify();
    }

    private void delay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                go2Login();
            }
        }, 1000);

    }

    private void go2Login() {
        // IS_SHOW_GUIDE is written by FirstGuideBindActivity.doClick; either it or the view
        // model's remote web splash flag skips the guide.
        Intent intent = new Intent(LaunchBindActivity.this, SPUtils.getInstance().getBoolean("IS_SHOW_GUIDE") || mViewModel.isShowRemoteWebviewSplash() ? NavigatorBindActivity.class : FirstGuideBindActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and never finishes the splash.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 左右button的text和click事件
     */
    public void alertMaxHeightContent(String headline, String content, String okText, String cancelText, final View.OnClickListener okClickListener,final View.OnClickListener cancelClickListener){
        // Builds a full-screen popup over the content root; clipping is disabled so the popup may
        // extend past the screen edges.
        final View rootView = findViewById(android.R.id.content);
        final View dialogMain = LayoutInflater.from(this).inflate(R.layout.pop_prompt, null);
        final PopupWindow alert = new PopupWindow(dialogMain, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        alert.setClippingEnabled(false);
        // The title view keeps its layout text when headline is empty.
        if(!TextUtils.isEmpty(headline)){
            TextView txtHead = (TextView)dialogMain.findViewById(R.id.txt_title);
            txtHead.setText(headline);
        }
        AutoLinkStyleTextView txtContent = (AutoLinkStyleTextView)dialogMain.findViewById(R.id.txt_contents);
        LinearLayout llContainer = (LinearLayout)dialogMain.findViewById(R.id.ll_container);
        LinearLayout.LayoutParams llContainerLayoutParams = new LinearLayout.LayoutParams(llContainer.getLayoutParams());
        llContainerLayoutParams.setMargins(ScreenUtils.dip2px(this, 20),ScreenUtils.dip2px(this, 20),ScreenUtils.dip2px(this, 20),ScreenUtils.dip2px(this, 20));
        llContainer.setLayoutParams(llContainerLayoutParams);
        txtContent.setText(content);
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // content is a format string whose two placeholders take the policy and agreement titles;
        // those same titles, joined by a comma, become the clickable words, drawn in the primary
        // colour.
        txtContent.refresh(String.format(content, getResources().getString(R.string.title_privacy_policy), getResources().getString(R.string.title_reg_service_agreement)), getResources().getString(R.string.title_privacy_policy) + "," + getResources().getString(R.string.title_reg_service_agreement), getResources().getColor(R.color.colorPrimary));

        txtContent.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int index) {
                // The callback index follows the comma-joined word order: 0 is the privacy policy
                // and 1 is the service agreement.
                if (index == 1) {
                    //跳转到服务协议
                    Intent intent = new Intent();
                    intent.setClass(LaunchBindActivity.this, WebBrowserActivity.class);
                    intent.putExtra("title", getString(R.string.title_reg_service_agreement));
                    intent.putExtra("url", "http://203.0.113.10:5000/agreement");
                    startActivity(intent);
                } else if (index == 0) {
                    //跳转隐私服务站
                    Intent intent = new Intent();
                    intent.setClass(LaunchBindActivity.this, WebBrowserActivity.class);
                    intent.putExtra("title", getString(R.string.title_privacy_policy));
                    intent.putExtra("url", "http://203.0.113.10:5000/policy");
                    startActivity(intent);
                }
            }
        });
        txtContent.setGravity(Gravity.LEFT);
        txtContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        TextView txtOk = (TextView)dialogMain.findViewById(R.id.txt_ok);
        txtOk.setText(okText);
        // An empty cancelText hides the cancel row, leaving a single OK button.
        if(!TextUtils.isEmpty(cancelText)) {
            dialogMain.findViewById(R.id.ll_cancle).setVisibility(View.VISIBLE);
            TextView txtCancle = (TextView) dialogMain.findViewById(R.id.txt_cancle);
            txtCancle.setText(cancelText);
        }else{
            dialogMain.findViewById(R.id.ll_cancle).setVisibility(View.GONE);
        }
        dialogMain.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the dismiss listener after a non-null OK listener keeps dismiss from
                // also running the cancel listener, which in this activity finishes it.
                if(okClickListener != null) {
                    okClickListener.onClick(v);
                    alert.setOnDismissListener(null);
                }
                alert.dismiss();
            }
        });
        // Cancel runs its listener, clears the dismiss listener so it does not run twice, then dismisses the popup.
        dialogMain.findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                    alert.setOnDismissListener(null);
                }
                alert.dismiss();
            }
        });
        // Any dismissal not preceded by a button with a listener runs cancel; in a single-button
        // prompt without a cancel listener, it runs OK instead.
        alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(cancelClickListener != null) {
                    cancelClickListener.onClick(null);
                }
                if(TextUtils.isEmpty(cancelText) && cancelClickListener == null){
                    if(okClickListener != null) {
                        okClickListener.onClick(null);
                    }
                }
            }
        });
        // Anchored at the top-left of the content root with no offset, matching its full-screen
        // size.
        alert.showAtLocation(rootView, Gravity.TOP|Gravity.LEFT, 0, 0);
    }

}
