/*
 * Maps UserReadNotifyStatusEntity objects to the user_read_notify_status table for greenDAO.
 * createTable and dropTable manage the schema. The bindValues pair writes an entity into statement
 * positions 1 to 5, and readKey and both readEntity overloads read it back from cursor columns
 * offset to offset+4. notifyId, lastPresentTime and curRepeatTimes are primitives over NOT NULL
 * columns, while id and userId may be null. Column names mix camel case and snake case, so raw SQL
 * must use the names exactly as Properties lists them.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.UserReadNotifyStatusEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "user_read_notify_status".
*/
public class UserReadNotifyStatusEntityDao extends AbstractDao<UserReadNotifyStatusEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "user_read_notify_status";

    /**
     * Properties of entity UserReadNotifyStatusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, stored in _id; bind positions run one above each ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column names are kept as written: notifyId and userId stay camel case, while the two
         * time and count columns use underscores.
         */
        public final static Property NotifyId = new Property(1, int.class, "notifyId", false, "notifyId");
        public final static Property LastPresentTime = new Property(2, long.class, "lastPresentTime", false, "last_present_time");
        /**
         * curRepeatTimes is a long, bound with bindLong and read with getLong, so counts beyond
         * int range survive.
         */
        public final static Property CurRepeatTimes = new Property(3, long.class, "curRepeatTimes", false, "cur_repeat_times");
        public final static Property UserId = new Property(4, String.class, "userId", false, "userId");
    }


    public UserReadNotifyStatusEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes a DaoSession to the base class, unlike the one-argument constructor.
     */
    public UserReadNotifyStatusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns creating over an existing table into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"user_read_notify_status\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"notifyId\" INTEGER NOT NULL," + // 1: notifyId
                "\"last_present_time\" INTEGER NOT NULL," + // 2: lastPresentTime
                "\"cur_repeat_times\" INTEGER NOT NULL," + // 3: curRepeatTimes
                "\"userId\" TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_read_notify_status\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserReadNotifyStatusEntity entity) {
        // Clearing first keeps a null userId from inheriting the previous row's binding; unbound
        // parameters store NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so SQLite chooses the key.
            stmt.bindLong(1, id);
        }
 
        // The three primitive fields are bound without null checks, as positions 2 to 4, matching
        // their NOT NULL columns.
        stmt.bindLong(2, entity.getNotifyId());
 
        stmt.bindLong(3, entity.getLastPresentTime());
 
        stmt.bindLong(4, entity.getCurRepeatTimes());
 
        String userId = entity.getUserId();
        if (userId != null) {
            // userId, ordinal 4, binds at 5; null leaves it unbound and stored as NULL.
            stmt.bindString(5, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserReadNotifyStatusEntity entity) {
        // Binds the same way as the DatabaseStatement overload, for an Android SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getNotifyId());
 
        stmt.bindLong(3, entity.getLastPresentTime());
 
        stmt.bindLong(4, entity.getCurRepeatTimes());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start mid-row; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserReadNotifyStatusEntity readEntity(Cursor cursor, int offset) {
        // userId and id go through isNull so NULL becomes null; the NOT NULL columns are read
        // directly, so with offset 0, lastPresentTime comes from column 2.
        UserReadNotifyStatusEntity entity = new UserReadNotifyStatusEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // notifyId
            cursor.getLong(offset + 2), // lastPresentTime
            cursor.getLong(offset + 3), // curRepeatTimes
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserReadNotifyStatusEntity entity, int offset) {
        // Refills an existing object instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotifyId(cursor.getInt(offset + 1));
        entity.setLastPresentTime(cursor.getLong(offset + 2));
        entity.setCurRepeatTimes(cursor.getLong(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserReadNotifyStatusEntity entity, long rowId) {
        // Stores the assigned row id in the entity, so later key-based update and delete calls
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserReadNotifyStatusEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserReadNotifyStatusEntity entity) {
        // Throws NullPointerException on a null entity, unlike getKey; an entity not yet inserted
        // reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
