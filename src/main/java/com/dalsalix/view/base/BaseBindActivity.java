/*
 * Base activity that sets up a data-binding layout and a view model, then runs a fixed start-up
 * order. It skips a duplicate foreground instance, inflates the binding, reads the intent, builds
 * and binds the view model, and calls initView and initViewModel. It then observes live data and
 * loads data. Finish checks sit between the stages, so a subclass that finishes in
 * collectIntentData or initViewModel stops the rest. The view model class is read by reflection
 * from the last generic argument of the direct superclass. Title, navigation items and layout
 * parameters are lazily created holders reached through getters.
 */
package com.dalsalix.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.manage.P2PDeviceManager;
import com.dalsalix.view.activity.observer.BaseObserver;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseBindActivity<T extends ViewDataBinding,T2 extends BaseViewModel> extends BaseActivity implements ListItem.OnClickListener {

    /**
     * Holds what buildItemList returns in initViewModel. It stays null when a subclass keeps the
     * default buildItemList, and getItemById then finds nothing.
     */
    List<ListItem> list = null;
    /**
     * Registered on the lifecycle in onCreate; getLastInstance uses BaseObserver's static lookup.
     */
    BaseObserver<BaseBindActivity<T,T2>> observer;

    /**
     * String resource id for the title; 0 or less gives an empty title. It is read once, when
     * getTitleText first builds its live data.
     */
    private int titleTextSource;
    private MutableLiveData<String> titleText;
    private LayoutParameters layoutNavigationParameters;
    public T getViewDataBinding() {
        return mDataBinding;
    }
    private T mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When ActivityManager reports this class as second in the foreground, the screen closes
        // before any binding or view model is created.
        if (ActivityManager.getInstance().isSecondForeground(this.getClass())) {
            this.finish();
            return;
        }
        observer = new BaseObserver<>(this);
        this.getLifecycle().addObserver(this.observer);

        mDataBinding = DataBindingUtil.setContentView(this, this.getLayoutId());
        // Lets LiveData used in the binding update views while this activity is active.
        mDataBinding.setLifecycleOwner(this);
        setContentView(mDataBinding.getRoot());

        // Checked after the content view is set, so subclasses that raise mAutoFinish before
        // super.onCreate close without building a view model.
        if (mAutoFinish) {
            finish();
            return;
        }

        collectIntentData();
        if (isFinishing()) {
            return;
        }

        // buildViewModel must come first because bindViewModel, initView and initViewModel all
        // read mViewModel.
        buildViewModel();
        bindViewModel(mDataBinding, mViewModel);
        this.initView();
        this.initViewModel(mViewModel);

        // initViewModel may finish the screen; observers and data loads are then skipped.
        if (isFinishing()) {
            return;
        }

        observeLiveData();
        getData();
        getDeviceData();
    }

    private String uid;
    public String getUid() {
        return uid;
    }

    protected void collectIntentData() {
        // Reads the camera_uid extra; when it is present, the device is looked up by uid and kept
        // for getP2PDevice.
        uid = this.getIntent().getStringExtra("camera_uid");
        if (uid != null) {
            ip2PDevice = P2PDeviceManager.getDeviceByUid(uid);
            // Screens that need a device close on an unknown uid or a missing extra. finish only
            // marks the screen, and the isFinishing check in onCreate stops the remaining steps.
            if (this.needDevice() && ip2PDevice == null) {
                this.finish();
            }
        } else if (this.needDevice()) {
            this.finish();
        }
    }

    protected boolean needDevice() {
        return false;
    }

    private IP2PDevice ip2PDevice;
    public IP2PDevice getP2PDevice(){
        return ip2PDevice;
    }


    protected void initView() {
        // Must run before anything reads getTitleText, because that getter fixes the text on its
        // first call.
        this.setTitleTextSource(getTitleSource());
    }
    public abstract int getTitleSource();


    /**
     * 抽象方法
     */
    protected abstract void bindViewModel(T viewDataBinding, T2 viewModel);

    /**
     * 抽象方法
     */
    protected abstract int getLayoutId();

    protected T2 mViewModel;

    protected void initViewModel(T2 viewModel) {
        // Keeps the items for getItemById.
        list = buildItemList();
    }

    private void buildViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // Only the direct superclass is read, so each concrete screen must extend a generic base
        // with its view model type filled in. For X extends BaseListBindActivity<FooViewModel> the
        // arguments are [FooViewModel]. For BaseBindActivity<Binding, FooViewModel> they are
        // [Binding, FooViewModel]. In both cases the last one is taken.
        Type type = getClass().getGenericSuperclass();
        //  获取到泛型T2的真实数据类型
        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        Class<T2> tClass = (Class<T2>) actualTypeArguments[actualTypeArguments.length - 1];
        // The provider is scoped to this activity, so the view model outlives configuration
        // changes of this screen.
        mViewModel = viewModelProvider.get(tClass);
    }

    protected abstract void observeLiveData();

    /**
     * 抽象方法
     */
    protected abstract void getData();

    protected void getDeviceData() {

    }

    public T2 getViewModel() {
        return this.mViewModel;
    }

    /**
     * Built on first access with a white background and a bottom margin of 30, unless a setter
     * supplied one earlier.
     */
    public synchronized LayoutParameters getLayoutNavigationParameters() {
        if (this.layoutNavigationParameters == null) {
            this.layoutNavigationParameters = new LayoutParameters()
                    .setBackgroundColorSource(R.color.white)
                    .setMarginBottom(30);
        }

        return layoutNavigationParameters;
    }

    public void setLayoutNavigationParameters(LayoutParameters layoutNavigationParameters) {
        this.layoutNavigationParameters = layoutNavigationParameters;
    }

    private int navigationRightIconSource;
    public int getNavigationRightIconSource() {
        return navigationRightIconSource;
    }
    public void setNavigationRightIconSource(int source){
        this.navigationRightIconSource = source;
    }

    private TwsMutableLiveData<String> navigationRightItemText;
    /**
     * Created on first access; setRightTextSource goes through this getter, so it works before any
     * live data was supplied.
     */
    public synchronized TwsMutableLiveData<String> getNavigationRightItemText() {
        if (this.navigationRightItemText == null) {
            this.navigationRightItemText = new TwsMutableLiveData<>();
        }
        return navigationRightItemText;
    }

    public void setNavigationRightItemText(TwsMutableLiveData<String> navigationRightItemText) {
        this.navigationRightItemText = navigationRightItemText;
    }

    private TwsMutableLiveData<String> navigationLeftItemText;
    public synchronized TwsMutableLiveData<String> getNavigationLeftItemText() {
        if (this.navigationLeftItemText == null) {
            this.navigationLeftItemText = new TwsMutableLiveData<>();
        }
        return navigationLeftItemText;
    }

    public void setNavigationLeftItemText(TwsMutableLiveData<String> navigationLeftItemText) {
        this.navigationLeftItemText = navigationLeftItemText;
    }

    public void setRightTextSource(String text) {
        this.getNavigationRightItemText().setValue(text);
    }

    public void doClickBack(View view) {
        this.finish();
    }

    public void doClick(View view) {
    }

    public synchronized MutableLiveData<String> getTitleText() {
        if (this.titleText == null) {
            // Example: with titleTextSource set to a string resource, the first call wraps that
            // string; with 0 it starts empty. Later changes to titleTextSource do not reach it, so
            // use setTitleText instead.
            this.titleText = new MutableLiveData<>(this.titleTextSource > 0 ? this.getString(titleTextSource) : "");
        }
        return titleText;
    }

    public void setTitleText(String text) {
        this.getTitleText().setValue(text);
    }

    public int getTitleTextSource() {
        return titleTextSource;
    }

    public void setTitleTextSource(int titleTextSource) {
        this.titleTextSource = titleTextSource;
    }

    private LayoutParameters layoutParameters;
    /**
     * Built on first access with a white list background. Subclasses change this shared object, as
     * the add-device bases do with the bottom margin.
     */
    public synchronized LayoutParameters getLayoutParameters() {
        if (this.layoutParameters == null) {
            this.layoutParameters = new LayoutParameters()
                    .setListViewBackgroundColorSource(R.color.white);
        }

        return layoutParameters;
    }

    public void setLayoutParameters(LayoutParameters layoutParameters) {
        this.layoutParameters = layoutParameters;
    }

    /**
     * The return type is inferred at the call site, so the unchecked cast fails only where the
     * caller assigns the result.
     */
    public static <TActivity extends AppCompatActivity> TActivity getLastInstance(Class activityClass) {
        return BaseObserver.getInstance(activityClass);
    }

    /**
     * Set by subclasses before super.onCreate to close the screen right after the content view is
     * set.
     */
    protected boolean mAutoFinish;

    public List<ListItem> buildItemList() {
        return null;
    }

    public ListItem getItemById(int id) {
        // Null until initViewModel runs, or when buildItemList returns null.
        if (list == null) {
            return null;
        }
        // With duplicate ids the first item in list order wins.
        for (ListItem listItem : list) {
            if (listItem.getId() == id) {
                return listItem;
            }
        }
        return null;
    }

    @Override
    public boolean onClickListItem(View v, ListItem listItem) {
        // A tap on the navigation header closes the screen and reports the click as handled; other
        // items return false.
        if (listItem.getListItemType() == ListItemType.NavigationHeader) {
            this.finish();
            return true;
        }
        return false;
    }

    /**
     * Accepts every value unless a subclass overrides it.
     */
    @Override
    public boolean checkListItemValue(String value, ListItem listItem) {
        return true;
    }
}
