/*
 * Holds one process-wide greenDAO setup. getDaoMaster opens the database lazily through
 * MyDaoDevOpenHelper, and getDaoSession lazily creates a session from that master. The close
 * methods release both, so the next get call opens them again. init must run before the first
 * getDaoMaster call, because the helper is built from the stored Application.
 */
package com.dalsalix.model.repository.local.greendao;

import android.app.Application;

import com.dalsalix.model.gen.DaoMaster;
import com.dalsalix.model.gen.DaoSession;

public class DaoManager {
    private static final String TAG = DaoManager.class.getSimpleName();
    private static final String DB_NAME = "IOTCamViewer.db";
    private static final String DB_PASSWORD = "SmartHome";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static volatile DaoManager manager = new DaoManager();
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private Application mApplication;

    public static DaoManager getInstance() {
        return manager;
    }

    private DaoManager() {
        setDebug();
    }

    public void init(Application context) {
        mApplication = context;
    }

    //获取DaoMaster
    public DaoMaster getDaoMaster() {
        // Opened once and reused until closeHelper; later calls return the same DaoMaster.
        if (mDaoMaster == null) {
            //包含升级数据库和保留数据库升级过程中数据
            MyDaoDevOpenHelper helper = new MyDaoDevOpenHelper(mApplication, DB_NAME, null);
            mHelper = helper;
            mDaoMaster = new DaoMaster(helper.getWritableDb());
        }
        return mDaoMaster;
    }

    //获取DaoSession
    private DaoSession mDaoSession;
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            // Opens the master first when a session is requested before any master exists.
            if(mDaoMaster==null)getDaoMaster();
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    //建议关闭流程：关闭session和关闭helper
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }
    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
            // Clearing the master along with the helper makes the next getDaoMaster open a fresh
            // helper instead of reusing a closed database.
            mDaoMaster = null;
        }
    }
    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    public void setDebug() {
    }
}
