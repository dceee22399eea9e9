/*
 * Builds one DAO wrapper for each stored entity type and hands them out through getters. The
 * constructor of this eager singleton binds DaoManager to the App instance and asks it for the
 * session. As a result every wrapper sits on the same cached DaoSession, and the database opens
 * when this class is first used. Plain entities get CommonDaoUtils with their entity class, while
 * devices and the key-value dictionary get subclasses that add lookups.
 */
package com.dalsalix.model.repository.local.greendao;

import com.dalsalix.app.App;
import com.dalsalix.model.download.DownloadInfo;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.model.repository.local.greendao.Entity.CloudDeviceSnapshotEntity;
import com.dalsalix.model.repository.local.greendao.Entity.LoginUserEntity;
import com.dalsalix.model.repository.local.greendao.Entity.PrivateKeyEntity;
import com.dalsalix.model.repository.local.greendao.Entity.RemoteNotifyEntity;
import com.dalsalix.model.repository.local.greendao.Entity.UserReadNotifyStatusEntity;

public class DaoUtilsStore {

    /**
     * Built when the class first loads, which opens the database at that moment; App.getInstance()
     * must already return the application by then.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();


    private CommonDaoUtils<PrivateKeyEntity> privateKeyDaoUtils;
    private DeviceEntityDaoUtils deviceEntityDaoUtils;
    private CommonDaoUtils<LoginUserEntity> loginUserEntityDaoUtils;
    private CommonDaoUtils<DownloadInfo> downloadInfoDaoUtils;
    private DictEntityDaoUtils dictEntityDaoUtils;
    private CommonDaoUtils<CloudDeviceSnapshotEntity> cloudDeviceSnapshotEntityDaoUtils;

    private CommonDaoUtils<AppRemoteConfigEntity> appRemoteConfigEntityDaoUtils;

    private CommonDaoUtils<RemoteNotifyEntity> remoteNotifyEntityDaoUtils;
    private CommonDaoUtils<UserReadNotifyStatusEntity> userReadNotifyStatusEntityDaoUtils;


    private DaoUtilsStore() {


        DaoManager manager = DaoManager.getInstance();
        // Must come before the getDaoSession calls below, because opening the database needs the
        // Application context.
        manager.init(App.getInstance());


        // getDaoSession returns the same cached session on each call, so all wrappers share one
        // session and its identity scope.
        privateKeyDaoUtils = new CommonDaoUtils<>(PrivateKeyEntity.class,manager.getDaoSession().getPrivateKeyEntityDao());

        // DeviceEntityDaoUtils passes DeviceEntity.class to its base class itself, so only the DAO
        // is given here.
        deviceEntityDaoUtils = new DeviceEntityDaoUtils(manager.getDaoSession().getDeviceEntityDao());

        loginUserEntityDaoUtils = new CommonDaoUtils<>(LoginUserEntity.class,manager.getDaoSession().getLoginUserEntityDao());

        downloadInfoDaoUtils = new CommonDaoUtils<>(DownloadInfo.class,manager.getDaoSession().getDownloadInfoDao());

        dictEntityDaoUtils = new DictEntityDaoUtils(manager.getDaoSession().getDictEntityDao());

        cloudDeviceSnapshotEntityDaoUtils = new CommonDaoUtils<>(CloudDeviceSnapshotEntity.class,manager.getDaoSession().getCloudDeviceSnapshotEntityDao());

        //远程配置
        appRemoteConfigEntityDaoUtils = new CommonDaoUtils<>(AppRemoteConfigEntity.class,manager.getDaoSession().getAppRemoteConfigEntityDao());
        //消息通知
        remoteNotifyEntityDaoUtils = new CommonDaoUtils<>(RemoteNotifyEntity.class,manager.getDaoSession().getRemoteNotifyEntityDao());
        //用户已读通知
        userReadNotifyStatusEntityDaoUtils = new CommonDaoUtils<>(UserReadNotifyStatusEntity.class,manager.getDaoSession().getUserReadNotifyStatusEntityDao());

    }


    /**
     * Returns the instance created at class load; the getters below return the wrappers built in
     * the constructor, and those wrappers are never replaced.
     */
    public static DaoUtilsStore getInstance() {
        return instance;
    }

	public CommonDaoUtils<PrivateKeyEntity> getPrivateKeyDaoUtils() {
		return privateKeyDaoUtils;
	}

	public DeviceEntityDaoUtils getDeviceEntityDaoUtils() {
		return deviceEntityDaoUtils;
	}

	public CommonDaoUtils<LoginUserEntity> getLoginUserEntityDaoUtils() {
		return loginUserEntityDaoUtils;
	}

	public CommonDaoUtils<DownloadInfo> getDownloadInfoDaoUtils() {
		return downloadInfoDaoUtils;
	}

	public DictEntityDaoUtils getDictEntityDaoUtils() {
		return dictEntityDaoUtils;
	}

	public CommonDaoUtils<CloudDeviceSnapshotEntity> getCloudDeviceSnapshotEntityDaoUtils() {
		return cloudDeviceSnapshotEntityDaoUtils;
	}

	public CommonDaoUtils<AppRemoteConfigEntity> getAppRemoteConfigEntityDaoUtils() {
		return appRemoteConfigEntityDaoUtils;
	}

	public CommonDaoUtils<RemoteNotifyEntity> getRemoteNotifyEntityDaoUtils() {
		return remoteNotifyEntityDaoUtils;
	}

	public CommonDaoUtils<UserReadNotifyStatusEntity> getUserReadNotifyStatusEntityDaoUtils() {
		return userReadNotifyStatusEntityDaoUtils;
	}
}
