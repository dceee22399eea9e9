/*
 * Application subclass that sets up app-wide state when the process starts. onCreate sets log
 * flags, opens the shared preferences store, installs the crash handler, enables scoped-storage
 * mode, hands a main-thread Handler to DeviceCtrl and starts ActivityManager. It then fills
 * DeviceManager from locally cached device snapshots and starts the camera SDK on the IO executor.
 * The static getters return the instance and context saved in onCreate, so they are null until
 * onCreate has run.
 */
package com.dalsalix.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.multidex.MultiDex;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.jpush.android.api.JPushInterface;

import com.hjq.permissions.XXPermissions;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.L;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.prefs.SharedPrefsManager;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.gen.CloudDeviceSnapshotEntityDao;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.CloudDeviceSnapshotEntity;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.widget.cptr.utils.PtrCLog;

import java.util.List;

public class App extends Application {
    private static final String TAG = Application.class.getSimpleName();
    private static App instance;
    private static Context mContext;
    /**
     * Set to true by initSDK before Camera.init, so the IO-thread task in onCreate skips initSDK
     * once it has run.
     */
    private static boolean initedSdk = false;

	public static App getInstance(){
		return instance;
	}
	
	public static App GetApp(){
		return instance;
	}

	private static void initSDK() {
		initedSdk = true;
		Camera.init();
		initPushSDK();
	}

	public  void initJgPush(){
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
	}

	public static void init(){
		initData();
	}

	/**
	 * Loads devices only when DeviceManager is empty, so a repeated call adds no duplicates. It
	 * does nothing when no user id is cached. Each snapshot row whose OwnerId equals the current
	 * user id becomes one Device in DeviceManager.
	 */
	public static void initData() {
		/*设备初始化*/
		if (DeviceManager.getAllDevice().size() == 0) {
			String currentUserId = CacheManager.getUserId();
			if (!TextUtils.isEmpty(currentUserId)) {
				List<CloudDeviceSnapshotEntity> cloudDeviceResultEntities = DaoUtilsStore.getInstance().getCloudDeviceSnapshotEntityDaoUtils()
						.queryByQueryBuilder(CloudDeviceSnapshotEntityDao.Properties.OwnerId.eq(currentUserId));
				for (CloudDeviceSnapshotEntity cloudDeviceEntity : cloudDeviceResultEntities) {
					Device device = new Device(cloudDeviceEntity);
					DeviceManager.insertDevice(device);
				}
			}
		}
	}

    public static void initPushSDK() {
    }


	@Override
	public void onCreate()
	{
		super.onCreate();
		L.i("==App==", "App onCreate");
		// These static fields back getContext, getInstance and the resource helpers. Those helpers
		// throw NullPointerException if called before this point.
		this.mContext = this;
		this.instance = this;
        L.isDebug = false;

		PtrCLog.setLogLevel(5);
		BGAQRCodeUtil.setDebug(false);
	    /*第二个参数是SharePreference的名字*/
		SharedPrefsManager.initialize(this, "smarthome_share_prefs");

		CustomCrashHandler.getInstance().setCustomCrashHanler(this.getApplicationContext());

		/*安卓平台 10.0 版本适配*/
		XXPermissions.setScopedStorage(true);

		// onCreate runs on the main thread, so this Handler is bound to the main looper.
		DeviceCtrl.getInstance().setMainThreadHandler(new Handler());
		ActivityManager.getInstance().init(this);
		init();

		// Camera SDK setup runs on a background IO thread, so onCreate returns without waiting for
		// Camera.init.
		ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
			@Override
			public void run() {
				if (!initedSdk) {
					initSDK();
				}
			}
		});
	}

	@Override
 	protected void attachBaseContext(Context base) {
		 super.attachBaseContext(base);
		 // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
		 // loaded by the time onCreate runs.
		 MultiDex.install(this);
	 }

	public static Context getContext(){
		return mContext;
    }

	public static String getResourceString(int rId)
    {
       return getContext().getResources().getString(rId);
    }

    public static int getResourceColor(int  rId)
	{
		return getContext().getResources().getColor(rId);
	}

    public static String[] getResourceStringArray(int rId)
    {
        return  getContext().getResources().getStringArray(rId);
    }
}
