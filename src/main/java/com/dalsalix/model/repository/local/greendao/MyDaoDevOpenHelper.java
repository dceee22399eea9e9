/*
 * Opens the greenDAO database and, when the schema version changes, migrates the listed tables
 * instead of only dropping and recreating them. onCreate keeps the generated behaviour of creating
 * all tables. onUpgrade gives MigrationHelper the DaoMaster drop and create routines along with
 * the DAO classes whose tables are to be carried across.
 */
package com.dalsalix.model.repository.local.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.dalsalix.model.gen.AppRemoteConfigEntityDao;
import com.dalsalix.model.gen.CloudDeviceSnapshotEntityDao;
import com.dalsalix.model.gen.DaoMaster;
import com.dalsalix.model.gen.DeviceEntityDao;
import com.dalsalix.model.gen.DictEntityDao;
import com.dalsalix.model.gen.DownloadInfoDao;
import com.dalsalix.model.gen.LoginUserEntityDao;
import com.dalsalix.model.gen.PrivateKeyEntityDao;
import com.dalsalix.model.gen.RemoteNotifyEntityDao;
import com.dalsalix.model.gen.UserReadNotifyStatusEntityDao;

import org.greenrobot.greendao.database.Database;

public class MyDaoDevOpenHelper extends DaoMaster.DevOpenHelper {

    /**
     * DaoManager uses this constructor with a null cursor factory, which selects the default
     * cursor.
     */
    public MyDaoDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    public MyDaoDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper.migrate saves the rows of the listed tables aside, drops and recreates
        // the schema through this listener, and then copies the saved rows back into the new
        // tables. Only the DAO classes listed below go through this; a newly added entity must be
        // added to the list for its rows to survive an upgrade.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener(){
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DeviceEntityDao.class,LoginUserEntityDao.class,PrivateKeyEntityDao.class,DownloadInfoDao.class,DictEntityDao.class,
		        CloudDeviceSnapshotEntityDao.class,
		        AppRemoteConfigEntityDao.class,
		        RemoteNotifyEntityDao.class,
		        UserReadNotifyStatusEntityDao.class

        );
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }
}
