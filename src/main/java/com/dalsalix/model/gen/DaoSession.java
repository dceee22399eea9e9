/*
 * Builds one greenDAO session over a database by taking a prepared DaoConfig for each of nine DAO
 * classes, giving the session its own copy with an identity scope of the requested type, and then
 * constructing and registering a DAO for each entity class. Callers reach the DAOs through the
 * getters, or through the session's generic entity operations, which find the DAO by entity class.
 * clear() empties every identity scope at once so that entities cached in this session are
 * reloaded from the database on the next read.
 */
package com.dalsalix.model.gen;

import com.dalsalix.model.download.DownloadInfo;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.model.repository.local.greendao.Entity.CloudDeviceSnapshotEntity;
import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;
import com.dalsalix.model.repository.local.greendao.Entity.DictEntity;
import com.dalsalix.model.repository.local.greendao.Entity.LoginUserEntity;
import com.dalsalix.model.repository.local.greendao.Entity.PrivateKeyEntity;
import com.dalsalix.model.repository.local.greendao.Entity.RemoteNotifyEntity;
import com.dalsalix.model.repository.local.greendao.Entity.UserReadNotifyStatusEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; each holds the identity scope that its DAO caches
     * entities in, which is why clear() works on these fields and not on the DAOs.
     */
    private final DaoConfig downloadInfoDaoConfig;
    private final DaoConfig appRemoteConfigEntityDaoConfig;
    private final DaoConfig cloudDeviceSnapshotEntityDaoConfig;
    private final DaoConfig deviceEntityDaoConfig;
    private final DaoConfig dictEntityDaoConfig;
    private final DaoConfig loginUserEntityDaoConfig;
    private final DaoConfig privateKeyEntityDaoConfig;
    private final DaoConfig remoteNotifyEntityDaoConfig;
    private final DaoConfig userReadNotifyStatusEntityDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor and returned unchanged by the
     * getters below.
     */
    private final DownloadInfoDao downloadInfoDao;
    private final AppRemoteConfigEntityDao appRemoteConfigEntityDao;
    private final CloudDeviceSnapshotEntityDao cloudDeviceSnapshotEntityDao;
    private final DeviceEntityDao deviceEntityDao;
    private final DictEntityDao dictEntityDao;
    private final LoginUserEntityDao loginUserEntityDao;
    private final PrivateKeyEntityDao privateKeyEntityDao;
    private final RemoteNotifyEntityDao remoteNotifyEntityDao;
    private final UserReadNotifyStatusEntityDao userReadNotifyStatusEntityDao;

    /**
     * daoConfigMap must contain an entry for all nine DAO classes used below; a missing key makes
     * get return null and the following clone() throw a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the shared map's config untouched, so two sessions built from the same map
        // get separate identity scopes and do not see each other's cached entities.
        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        appRemoteConfigEntityDaoConfig = daoConfigMap.get(AppRemoteConfigEntityDao.class).clone();
        appRemoteConfigEntityDaoConfig.initIdentityScope(type);

        cloudDeviceSnapshotEntityDaoConfig = daoConfigMap.get(CloudDeviceSnapshotEntityDao.class).clone();
        cloudDeviceSnapshotEntityDaoConfig.initIdentityScope(type);

        deviceEntityDaoConfig = daoConfigMap.get(DeviceEntityDao.class).clone();
        deviceEntityDaoConfig.initIdentityScope(type);

        dictEntityDaoConfig = daoConfigMap.get(DictEntityDao.class).clone();
        dictEntityDaoConfig.initIdentityScope(type);

        loginUserEntityDaoConfig = daoConfigMap.get(LoginUserEntityDao.class).clone();
        loginUserEntityDaoConfig.initIdentityScope(type);

        privateKeyEntityDaoConfig = daoConfigMap.get(PrivateKeyEntityDao.class).clone();
        privateKeyEntityDaoConfig.initIdentityScope(type);

        remoteNotifyEntityDaoConfig = daoConfigMap.get(RemoteNotifyEntityDao.class).clone();
        remoteNotifyEntityDaoConfig.initIdentityScope(type);

        userReadNotifyStatusEntityDaoConfig = daoConfigMap.get(UserReadNotifyStatusEntityDao.class).clone();
        userReadNotifyStatusEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its config at construction and uses that config's scope for caching.
        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
        appRemoteConfigEntityDao = new AppRemoteConfigEntityDao(appRemoteConfigEntityDaoConfig, this);
        cloudDeviceSnapshotEntityDao = new CloudDeviceSnapshotEntityDao(cloudDeviceSnapshotEntityDaoConfig, this);
        deviceEntityDao = new DeviceEntityDao(deviceEntityDaoConfig, this);
        dictEntityDao = new DictEntityDao(dictEntityDaoConfig, this);
        loginUserEntityDao = new LoginUserEntityDao(loginUserEntityDaoConfig, this);
        privateKeyEntityDao = new PrivateKeyEntityDao(privateKeyEntityDaoConfig, this);
        remoteNotifyEntityDao = new RemoteNotifyEntityDao(remoteNotifyEntityDaoConfig, this);
        userReadNotifyStatusEntityDao = new UserReadNotifyStatusEntityDao(userReadNotifyStatusEntityDaoConfig, this);

        // Registration keys each DAO by its entity class, which lets the inherited generic insert,
        // update, delete and load calls on the session route an entity instance to the matching
        // DAO.
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(AppRemoteConfigEntity.class, appRemoteConfigEntityDao);
        registerDao(CloudDeviceSnapshotEntity.class, cloudDeviceSnapshotEntityDao);
        registerDao(DeviceEntity.class, deviceEntityDao);
        registerDao(DictEntity.class, dictEntityDao);
        registerDao(LoginUserEntity.class, loginUserEntityDao);
        registerDao(PrivateKeyEntity.class, privateKeyEntityDao);
        registerDao(RemoteNotifyEntity.class, remoteNotifyEntityDao);
        registerDao(UserReadNotifyStatusEntity.class, userReadNotifyStatusEntityDao);
    }
    
    /**
     * Clears only the in-memory identity scopes and leaves the database rows untouched; afterwards
     * loads build fresh entity objects instead of returning the previously cached instances.
     */
    public void clear() {
        downloadInfoDaoConfig.clearIdentityScope();
        appRemoteConfigEntityDaoConfig.clearIdentityScope();
        cloudDeviceSnapshotEntityDaoConfig.clearIdentityScope();
        deviceEntityDaoConfig.clearIdentityScope();
        dictEntityDaoConfig.clearIdentityScope();
        loginUserEntityDaoConfig.clearIdentityScope();
        privateKeyEntityDaoConfig.clearIdentityScope();
        remoteNotifyEntityDaoConfig.clearIdentityScope();
        userReadNotifyStatusEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the life of this session.
     */
    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public AppRemoteConfigEntityDao getAppRemoteConfigEntityDao() {
        return appRemoteConfigEntityDao;
    }

    public CloudDeviceSnapshotEntityDao getCloudDeviceSnapshotEntityDao() {
        return cloudDeviceSnapshotEntityDao;
    }

    public DeviceEntityDao getDeviceEntityDao() {
        return deviceEntityDao;
    }

    public DictEntityDao getDictEntityDao() {
        return dictEntityDao;
    }

    public LoginUserEntityDao getLoginUserEntityDao() {
        return loginUserEntityDao;
    }

    public PrivateKeyEntityDao getPrivateKeyEntityDao() {
        return privateKeyEntityDao;
    }

    public RemoteNotifyEntityDao getRemoteNotifyEntityDao() {
        return remoteNotifyEntityDao;
    }

    public UserReadNotifyStatusEntityDao getUserReadNotifyStatusEntityDao() {
        return userReadNotifyStatusEntityDao;
    }

}
