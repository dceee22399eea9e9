/*
 * Runs the e-mail sign-up screen. Shortly after opening, it shows a full-screen agreement popup,
 * and any way of closing it other than the agree button finishes the activity. Observers combine
 * the e-mail text and the agreement flag into the sign-enable flag that clickSignUp checks before
 * calling checkAccount. The account-exists result then either offers a jump to login with the
 * e-mail filled in, or stores the nickname in this activity's intent and moves on to code
 * verification. Policy links in the page and in the popup open web pages with their titles.
 */
package com.dalsalix.view.activity.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindSignUpBinding;
import com.dalsalix.utils.regex.PatternMatchUtils;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.view.activity.web.WebBrowserActivity;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.activity.profile.LoginViewModel;
import com.dalsalix.viewmodel.activity.profile.SignUpViewModel;
import com.dalsalix.widget.textview.AutoLinkStyleTextView;

public class SignUpActivity extends BaseBindActivity<ActivityBindSignUpBinding, SignUpViewModel> {
    @Override
    protected void initViewModel(SignUpViewModel viewModel) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_sign_up;
    }

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    protected void bindViewModel(ActivityBindSignUpBinding binding, SignUpViewModel viewModel) {
        // Binds both the activity and the view model, so the layout can call page methods such as
        // clickSignUp and read the view model's LiveData.
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {

        // Posts the popup 50 ms later instead of showing it straight away in getData. The agree
        // listener does nothing, so agreeing only closes the popup. The disagree listener finishes
        // the activity and also runs from the popup's dismiss listener when it is closed by back
        // or an outside touch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                alertMaxHeightContent(getString(R.string.user_agree_privace), getString(R.string.tips_content_registe_agreement), getString(R.string.title_agree), getString(R.string.title_no_agree), new  View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                } ,  new  View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        },50);
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getEmailLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This observer and the agreement observer below compute the same rule, agreement
                // set and e-mail valid, so a change to either input refreshes the sign-enable
                // flag.
                mViewModel.getSignEnableLiveData().setValue(mViewModel.getAgreementLiveData().getValue() && PatternMatchUtils.isEmail(s));
            }
        });

        mViewModel.getAgreementLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                mViewModel.getSignEnableLiveData().setValue(b && PatternMatchUtils.isEmail(mViewModel.getEmailLiveData().getValue()));
            }
        });

        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                // Processing shows a "checking" progress. When the state reports finished, the
                // progress is hidden and the last failure message is copied into the error text
                // shown on the page.
                if(state == Callback.CallbackState.Processing)
                {
                    activityHelper.showLoadingProgress(getString(R.string.checking));
                }
                else if(state == Callback.CallbackState.Failed)
                {
                    activityHelper.dismissLoadingProgress();
                }

                if(state.isFinish())
                {
                    activityHelper.dismissLoadingProgress();
                    mViewModel.getErrorMsgLiveData().setValue(mViewModel.getLastFailedMsg());
                }

            }
        });

        mViewModel.getAccountExistLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {

                // true means the e-mail is already registered. The positive button stores it as
                // the login page's default e-mail and goes back to LoginActivity. false puts the
                // nickname on this activity's intent as REGISTER_FIRSTNAME, then starts code
                // verification for the e-mail with mode 1.
                if(b)
                {
                    activityHelper.showYesNoDialog(getString(R.string.tip_email_account_registed_now_login), null, getString(R.string.txt_login), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if(which == DialogInterface.BUTTON_POSITIVE)
                            {
                                LoginViewModel.setDefaultEmail(mViewModel.getEmailLiveData().getValue());
                                activityHelper.back2Activity(LoginActivity.class);
                            }
                        }
                    });
                }
                else
                {
                    getIntent().putExtra("REGISTER_FIRSTNAME", mViewModel.getNickNameLiveData().getValue());
                    activityHelper.go2VerifyCheckCode(mViewModel.getEmailLiveData().getValue(), 1);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The agreement line fills in the privacy-policy and service-agreement names. The
        // comma-separated list passed to refresh names the three phrases drawn in the primary
        // color.
        String tipString = String.format(getString(R.string.title_reg_agreement), getString(R.string.title_privacy_policy),   getString(R.string.title_reg_service_agreement));
        getViewDataBinding().txtPolicy.refresh(tipString, getString(R.string.title_reg_agreement_read) +"," + getString(R.string.title_privacy_policy) + "," + getString(R.string.title_reg_service_agreement), getResources().getColor(R.color.colorPrimary));

        getViewDataBinding().txtPolicy.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack() {
            @Override
            public void onClick(int index) {
                // Index 2 opens the service agreement, index 1 the privacy policy, and index 0
                // toggles the agreement flag, which the agreement observer then turns into a new
                // sign-enable value.
                if(index == 2)
                {
                    String title = getString(R.string.title_reg_service_agreement);
                    activityHelper.go2Web(title, "http://203.0.113.10:5000/agreement");
                }
                else if(index == 1)
                {
                    String title = getString(R.string.title_privacy_policy);
                    activityHelper.go2Web(title, "http://203.0.113.10:5000/policy");
                }
                else if(index == 0)
                {
                    mViewModel.getAgreementLiveData().setValue(!mViewModel.getAgreementLiveData().getValue());
                }
            }
        });

    }

    public void alertMaxHeightContent(String title, String content, String yesButton, String noButton,
                                      final View.OnClickListener clickListener, final View.OnClickListener cancleClickListener)
    {
        View rootview = findViewById(android.R.id.content);
        final PopupWindow alert = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.pop_prompt, null), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        alert.setClippingEnabled(false);
        // With an empty title, the title view keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(title))
        {
            ((TextView)alert.getContentView().findViewById(R.id.txt_title)).setText(title);
        }

        AutoLinkStyleTextView contextView = (AutoLinkStyleTextView) alert.getContentView().findViewById(R.id.txt_contents);
        LinearLayout layout = (LinearLayout) alert.getContentView().findViewById(R.id.ll_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layout.getLayoutParams());
        // Sets a 20 dp margin on every side of the container, converted to pixels for this screen.
        layoutParams.setMargins(ScreenUtils.dip2px(this, 20), ScreenUtils.dip2px(this, 20), ScreenUtils.dip2px(this, 20), ScreenUtils.dip2px(this, 20));
        layout.setLayoutParams(layoutParams);

        contextView.setText( content);
        contextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contextView.refresh(String.format(content, getResources().getString(R.string.title_privacy_policy),   getResources().getString(R.string.title_reg_service_agreement)), getResources().getString(R.string.title_privacy_policy) + "," + getResources().getString(R.string.title_reg_service_agreement), getResources().getColor(R.color.colorPrimary));

        contextView.setOnClickCallBack(new AutoLinkStyleTextView.ClickCallBack()
        {
            @Override
            public void onClick(int flag)
            {
                if(flag == 1)
                {
                    Intent intent = new Intent();
                    intent.setClass(SignUpActivity.this, WebBrowserActivity.class);
                    intent.putExtra("title", getString(R.string.title_reg_service_agreement));
                    intent.putExtra("url", "http://203.0.113.10:5000/agreement");
                    startActivity(intent);

                }
                else if(flag == 0)
                {
                    Intent intent = new Intent();
                    intent.setClass(SignUpActivity.this, WebBrowserActivity.class);
                    intent.putExtra("title", getString(R.string.title_privacy_policy));
                    intent.putExtra("url", "http://203.0.113.10:5000/policy");
                    startActivity(intent);
                }
            }
        });
        contextView.setGravity(Gravity.LEFT);
        contextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        ((TextView)alert.getContentView().findViewById(R.id.txt_ok)).setText(yesButton);

        if(!TextUtils.isEmpty(noButton))
        {
            alert.getContentView().findViewById(R.id.ll_cancle).setVisibility(View.VISIBLE);
            ((TextView)alert.getContentView().findViewById(R.id.txt_cancle)).setText(noButton);
        }else
        {
            alert.getContentView().findViewById(R.id.ll_cancle).setVisibility(View.GONE);
        }

        // When an agree listener is set, the dismiss listener is removed before dismissing, so
        // agreeing never runs the cancel path. Without an agree listener, dismiss still runs the
        // dismiss listener.
        alert.getContentView().findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    clickListener.onClick(v);
                    alert.setOnDismissListener(null);
                }
                alert.dismiss();
            }
        });
        alert.getContentView().findViewById(R.id.ll_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button dismisses the popup without running the dismiss listener,
                // then calls the cancel listener, which here finishes the activity.
                alert.setOnDismissListener(null);
                alert.dismiss();
                if(cancleClickListener != null)
                    cancleClickListener.onClick(v);
            }
        });
        // Runs for back or outside-touch dismissal, and for the OK button when there is no agree
        // listener. The cancel listener is called with a null view. The agree listener is called
        // instead only when there is no cancel button and no cancel listener, so a single-button
        // popup treats any dismissal as agreement.
        alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(cancleClickListener != null)
                    cancleClickListener.onClick(null);
                if(TextUtils.isEmpty(noButton) && cancleClickListener == null && clickListener != null)
                    clickListener.onClick(null);
            }
        });

        // Anchored to the content root at offset 0,0 from the top-left, so together with
        // MATCH_PARENT it covers the whole window.
        alert.showAtLocation(rootview, Gravity.TOP|Gravity.LEFT, 0,0);

    }

    /**
     * view is never read, which lets dispatchKeyEvent call this with null. When sign-up is
     * disabled, a missing agreement is reported before a bad e-mail format, so only one message
     * shows at a time.
     */
    public void clickSignUp(View view)
    {
        if(!mViewModel.getSignEnableLiveData().getValue())
        {
            if(!mViewModel.getAgreementLiveData().getValue())
                mViewModel.getErrorMsgLiveData().setValue(getString(R.string.tip_agree_policy_service));
            else
                mViewModel.getErrorMsgLiveData().setValue(getString(R.string.tip_email_account_format_err));
            return;
        }

        submit();
    }

    /**
     * Only starts the account check; the result comes back through the process-state and
     * account-exists observers.
     */
    private void submit()
    {
        mViewModel.checkAccount();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter only reacts to the first key-down, ignoring repeats. It goes through clickSignUp
        // and its checks, and the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            clickSignUp(null);
        }
        return super.dispatchKeyEvent(event);
    }
}
