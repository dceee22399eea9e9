/*
 * Abstract activity base that shows a screen through one of two data-binding layouts, portrait or
 * landscape, sharing one ViewModel. onCreate runs setup in a fixed order: close a duplicate
 * foreground copy, register a BaseObserver, make the status bar transparent, start orientation
 * tracking, read the camera uid and device from the intent, build the ViewModel, then call the
 * subclass hooks initView, initViewModel, bind the portrait layout, observeLiveData and getData.
 * On a configuration change the layout is re-inflated for the orientation ScreenSwitchUtils
 * reports. Starting or finishing another screen plays matching slide animations.
 */
package com.dalsalix.view.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.utils.activity.ActivityHelper;
import com.dalsalix.utils.app.ScreenSwitchUtils;
import com.dalsalix.view.activity.observer.BaseObserver;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.viewmodel.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 绑定
 */

public abstract class BaseOrentationBindActivity<T extends ViewDataBinding, T1 extends ViewDataBinding, T2 extends BaseViewModel> extends AppCompatActivity {

    /**
     * Navigation texts, list layout parameters and navigation layout parameters are created on
     * first use by their synchronized getters, and setters can swap in shared instances.
     */
    private TwsMutableLiveData<String> navigationRightItemText;
    private TwsMutableLiveData<String> navigationLeftItemText;
    protected T2 mViewModel;
    private T dataBindingPortrait;
    private T1 dataBindingLandscape;
    private LayoutParameters layoutParameters;
    private LayoutParameters layoutNavigationParameters;
    private int navigationRightIconSource;

    private String uid;
    private IP2PDevice ip2PDevice;
    private int titleTextSource;
    private String titleText;

    /**
     * Orientation helper created in onCreate; onStart and onStop start and stop it, and
     * isFullScreen and onConfigurationChanged read its portrait state.
     */
    private ScreenSwitchUtils instance;


    /**
     * Default title resource 0 means no title; initView stores this value, so subclasses override
     * it to show a title.
     */
    public int getTitleSource() {
        return 0;
    }

    public T getViewDataBinding() {
        return dataBindingPortrait;
    }

    public T1 getViewDataBindingLandscape() {
        return dataBindingLandscape;
    }

    /**
     * Landscape counts as full screen because setupLandscapeLayout hides the status bar.
     */
    public boolean isFullScreen() {
        return !instance.isPortrait();
    }


    protected ActivityHelper activityHelper;

    protected abstract int getPortraitLayoutId();

    protected abstract int getLandscapeLayoutId();


    protected abstract void initViewModel(T2 viewModel);

    public ActivityHelper getActivityHelper() {
        return activityHelper;
    }

    /**
     * Registered as a lifecycle observer in onCreate; the static getLastInstance and
     * getLastViewModelInstance look activities and view models up through BaseObserver.
     */
    BaseObserver<BaseOrentationBindActivity<T, T1, T2>> observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked before anything else so a duplicate instance finishes without building views or
        // a ViewModel.
        if (ActivityManager.getInstance().isSecondForeground(getClass())) {
            finish();
            return;
        }
        observer = new BaseObserver<>(this);
        getLifecycle().addObserver(observer);


        // From API 21 the app draws a transparent status bar itself, with content laid out beneath
        // it and dark status icons; older releases fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(0x00000000);//设置透明
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        instance = ScreenSwitchUtils.init(this);


        activityHelper = new ActivityHelper(this);
        // collectIntentData may call finish when a required device is missing, so setup stops here
        // instead of binding a screen with no device.
        collectIntentData();
        if (isFinishing())
            return;
        // The ViewModel must exist before initViewModel and the binding call that receives it, and
        // observers are attached only after the portrait binding exists; the screen always starts
        // with the portrait layout.
        buildViewModel();
        initView();
        initViewModel(mViewModel);
        setupPortraitLayout();
        observeLiveData();
        getData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        instance.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance.stop();
    }

    public String getUid() {
        return uid;
    }

    /**
     * Reads the "camera_uid" extra and resolves the device through P2PDeviceManager. When
     * needDevice() is true the activity finishes if the uid is absent or matches no device; for
     * example an unknown uid with needDevice() false continues with a null device.
     */
    protected void collectIntentData() {
        uid = getIntent().getStringExtra("camera_uid");
        if (uid != null) {
            ip2PDevice = P2PDeviceManager.getDeviceByUid(uid);

            if (ip2PDevice == null) {
                if (needDevice()) {
                    finish();
                }
            }


        } else {
            if (needDevice()) {
                finish();
            }

        }


    }

    /**
     * Subclasses that work without a camera override this to return false.
     */
    protected boolean needDevice() {
        return true;
    }

    public IP2PDevice getP2PDevice() {
        return ip2PDevice;
    }


    protected abstract void observeLiveData();

    protected abstract void getData();

    /**
     * Keeps the screen on and shows the status bar, inflates a fresh portrait binding, gives it
     * this activity as lifecycle owner so LiveData bound in the layout updates, then hands it to
     * the subclass with the ViewModel.
     */
    protected void setupPortraitLayout() {
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 显示状态栏
        dataBindingPortrait = DataBindingUtil.setContentView(this, getPortraitLayoutId());
        dataBindingPortrait.setLifecycleOwner(this);
        setContentView(dataBindingPortrait.getRoot());
        bindPortraitViewModel(dataBindingPortrait, mViewModel);
    }

    /**
     * Hides the status bar for full screen and inflates a fresh landscape binding; the portrait
     * binding field still holds the binding from the last portrait inflation.
     */
    protected void setupLandscapeLayout() {
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 全屏幕 状态栏不显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        dataBindingLandscape = DataBindingUtil.setContentView(this, getLandscapeLayoutId());
        dataBindingLandscape.setLifecycleOwner(this);
        setContentView(dataBindingLandscape.getRoot());
        bindLandscapeViewModel(dataBindingLandscape, mViewModel);
    }

    protected abstract void bindPortraitViewModel(T viewDataBinding, T2 mViewModel);

    protected abstract void bindLandscapeViewModel(T1 viewDataBinding, T2 mViewModel);


    protected void initView() {

        this.setTitleTextSource(getTitleSource());
    }


    /**
     * Takes the last generic argument of the runtime class's direct superclass as the ViewModel
     * class, so a subclass declared as extends BaseOrentationBindActivity<P, L, MyViewModel> gets
     * MyViewModel. If the direct superclass is not parameterized, the cast to ParameterizedType
     * throws. The provider is scoped to this activity, so the same instance survives configuration
     * changes.
     */
    private void buildViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        Type type = getClass().getGenericSuperclass();
        // 最后一个泛型参数是 ViewModel 类型
        Class<T2> viewModel = (Class<T2>) ((ParameterizedType) type).getActualTypeArguments()[((ParameterizedType) type).getActualTypeArguments().length - 1];
        mViewModel = provider.get(viewModel);

    }

    public T2 getViewModel() {
        return mViewModel;
    }

    /**
     * Default navigation layout: white background with a bottom margin of 30.
     */
    public synchronized LayoutParameters getLayoutNavigationParameters() {
        if (layoutNavigationParameters == null) {
            layoutNavigationParameters = new LayoutParameters()
                    .setBackgroundColorSource(R.color.white)
                    .setMarginBottom(30);

        }
        return layoutNavigationParameters;
    }

    public void setLayoutNavigationParameters(LayoutParameters layoutNavigationParameters) {
        this.layoutNavigationParameters = layoutNavigationParameters;
    }


    public int getNavigationRightIconSource() {
        return navigationRightIconSource;
    }

    public void setNavigationRightIconSource(int navigationRightIconSource) {
        this.navigationRightIconSource = navigationRightIconSource;
    }

    public synchronized TwsMutableLiveData<String> getNavigationRightItemText() {
        if (navigationRightItemText == null) {
            navigationRightItemText = new TwsMutableLiveData<>();

        }
        return navigationRightItemText;
    }

    public void setNavigationRightItemText(TwsMutableLiveData<String> navigationRightItemText) {
        this.navigationRightItemText = navigationRightItemText;
    }

    public synchronized TwsMutableLiveData<String> getNavigationLeftItemText() {
        if (navigationLeftItemText == null) {
            navigationLeftItemText = new TwsMutableLiveData<>();

        }
        return navigationLeftItemText;
    }

    public void setNavigationLeftItemText(TwsMutableLiveData<String> navigationLeftItemText) {
        this.navigationLeftItemText = navigationLeftItemText;
    }

    /**
     * Creates the right-item text LiveData on first use, then sets its value.
     */
    public void setRightTextSource(String text) {
        getNavigationRightItemText().setValue(text);
    }


    /**
     * Closes the screen with the slide-back animation from finish().
     */
    public void doClickBack(View view) {
        finish();
    }

    public void doClick(View view) {


    }

    /**
     * Resolves the title only for a positive resource id; with the default 0 it returns an empty
     * string.
     */
    public String getTitleText() {
        if (titleTextSource > 0) {
            return getString(titleTextSource);

        }
        return "";
    }

    public int getTitleTextSource() {
        return titleTextSource;
    }

    public void setTitleTextSource(int titleTextSource) {
        this.titleTextSource = titleTextSource;
    }

    /**
     * Default list layout: white list background.
     */
    public synchronized LayoutParameters getLayoutParameters() {
        if (layoutParameters == null) {
            layoutParameters = new LayoutParameters()
                    .setListViewBackgroundColorSource(R.color.white);

        }
        return layoutParameters;
    }

    public void setLayoutParameters(LayoutParameters layoutParameters) {
        this.layoutParameters = layoutParameters;
    }

    /**
     * Every finish, including the early ones in onCreate, plays the slide-in-from-left animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    /**
     * Records the jump time in BaseActivity's shared timer before playing the forward slide
     * animation; startActivity does the same.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        BaseActivity.setBeginJumpPageTime(System.currentTimeMillis());
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the forward slide transition before the default back-key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        BaseActivity.setBeginJumpPageTime(System.currentTimeMillis());
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Rotates through ScreenSwitchUtils; the resulting configuration change is handled by
     * onConfigurationChanged.
     */
    public void toggleScreenOrentation() {
        instance.toggleScreen();

    }

    /**
     * Re-inflates and rebinds the whole layout on each configuration change, using
     * ScreenSwitchUtils rather than newConfig to pick portrait or landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (instance.isPortrait()) {
            setupPortraitLayout();
        } else {
            setupLandscapeLayout();
        }


    }

    /**
     * Returns whatever BaseObserver holds for the given activity class, cast unchecked to the
     * caller's expected type.
     */
    public static <TActivity extends AppCompatActivity> TActivity getLastInstance(Class tActivityClass) {

        return (TActivity) BaseObserver.getInstance(tActivityClass);
    }

    public static <TViewModel extends ViewModel> TViewModel getLastViewModelInstance(Class activityClass, Class viewModelClass) {

        return (TViewModel) BaseObserver.getViewModel(activityClass,viewModelClass);
    }


}
