/*
 * Maps rows of app_remote_config to and from AppRemoteConfigEntity for greenDAO. createTable and
 * dropTable manage the table, the bindValues overloads write an entity into an insert or update
 * statement, and the readEntity methods rebuild one from a cursor. All of them share one column
 * order: id, enable_rewards, customservice. That order is property ordinals 0 to 2, statement
 * indexes 1 to 3, and cursor positions offset+0 to offset+2.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "app_remote_config".
*/
public class AppRemoteConfigEntityDao extends AbstractDao<AppRemoteConfigEntity, Long> {

    public static final String TABLENAME = "app_remote_config";

    /**
     * Properties of entity AppRemoteConfigEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order used in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EnableRewards = new Property(1, int.class, "enableRewards", false, "enable_rewards");
        public final static Property CUSTOMSERVICE = new Property(2, String.class, "CUSTOMSERVICE", false, "customservice");
    }


    public AppRemoteConfigEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AppRemoteConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"app_remote_config\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"enable_rewards\" INTEGER NOT NULL," + // 1: enableRewards
                "\"customservice\" TEXT);"); // 2: CUSTOMSERVICE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_remote_config\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppRemoteConfigEntity entity) {
        // clearBindings leaves every index NULL, so a skipped null id or customservice is written
        // as NULL. A null id lets the INTEGER PRIMARY KEY column take the next rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getEnableRewards());
 
        String CUSTOMSERVICE = entity.getCUSTOMSERVICE();
        if (CUSTOMSERVICE != null) {
            stmt.bindString(3, CUSTOMSERVICE);
        }
    }

    /**
     * Same binding as the Database overload, but for a raw SQLiteStatement; the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppRemoteConfigEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getEnableRewards());
 
        String CUSTOMSERVICE = entity.getCUSTOMSERVICE();
        if (CUSTOMSERVICE != null) {
            stmt.bindString(3, CUSTOMSERVICE);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows with other columns
        // ahead of them can still be read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppRemoteConfigEntity readEntity(Cursor cursor, int offset) {
        AppRemoteConfigEntity entity = new AppRemoteConfigEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // enableRewards
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // CUSTOMSERVICE
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppRemoteConfigEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // enable_rewards is NOT NULL, so it is read without a null check.
        entity.setEnableRewards(cursor.getInt(offset + 1));
        entity.setCUSTOMSERVICE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppRemoteConfigEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so an entity inserted with a null id
        // has its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppRemoteConfigEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppRemoteConfigEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update stored rows in place through this DAO.
        return true;
    }
    
}
