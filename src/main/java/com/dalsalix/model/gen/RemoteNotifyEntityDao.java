/*
 * Maps RemoteNotifyEntity objects to the fourteen-column remote_notify table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity into
 * statement positions 1 to 14, and readKey and both readEntity overloads rebuild it from cursor
 * columns offset to offset+13. Only the key and the four text columns URL, AUDIENCE, REGION and OS
 * can be null. Every other field is a Java primitive over a column declared NOT NULL.
 * updateKeyAfterInsert stores the generated row id back into the entity.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.RemoteNotifyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "remote_notify".
*/
public class RemoteNotifyEntityDao extends AbstractDao<RemoteNotifyEntity, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "remote_notify";

    /**
     * Properties of entity RemoteNotifyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the SELECT position, and bind position is ordinal plus one; true marks this
         * as the primary key in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive property types here match the NOT NULL columns; only Id and the String
         * properties can carry null.
         */
        public final static Property NotifyId = new Property(1, int.class, "notifyId", false, "NOTIFY_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * FROM_TIME and TO_TIME hold Java longs; SQLite INTEGER columns store up to 64 bits, so no
         * range is lost.
         */
        public final static Property FromTime = new Property(3, long.class, "fromTime", false, "FROM_TIME");
        public final static Property ToTime = new Property(4, long.class, "toTime", false, "TO_TIME");
        public final static Property Cancelable = new Property(5, int.class, "cancelable", false, "CANCELABLE");
        public final static Property AppendUserInfo = new Property(6, int.class, "appendUserInfo", false, "APPEND_USER_INFO");
        public final static Property RepeatInterval = new Property(7, int.class, "repeatInterval", false, "REPEAT_INTERVAL");
        public final static Property Audience = new Property(8, String.class, "audience", false, "AUDIENCE");
        public final static Property MaxRepeatTimes = new Property(9, int.class, "maxRepeatTimes", false, "MAX_REPEAT_TIMES");
        public final static Property State = new Property(10, int.class, "state", false, "STATE");
        public final static Property Region = new Property(11, String.class, "region", false, "REGION");
        public final static Property Os = new Property(12, String.class, "os", false, "OS");
        /**
         * Last ordinal; a new property would take ordinal 14, a new column at the end of CREATE
         * TABLE, bind position 15 and cursor offset+14.
         */
        public final static Property FirstSplash = new Property(13, int.class, "firstSplash", false, "FIRST_SPLASH");
    }


    public RemoteNotifyEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes a DaoSession to the base class, unlike the one-argument constructor.
     */
    public RemoteNotifyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns creating over an existing table into a no-op instead of an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the SELECT order that the readEntity offsets assume; NOT NULL
        // columns reject a row whose value is missing.
        db.execSQL("CREATE TABLE " + constraint + "\"remote_notify\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTIFY_ID\" INTEGER NOT NULL," + // 1: notifyId
                "\"URL\" TEXT," + // 2: url
                "\"FROM_TIME\" INTEGER NOT NULL," + // 3: fromTime
                "\"TO_TIME\" INTEGER NOT NULL," + // 4: toTime
                "\"CANCELABLE\" INTEGER NOT NULL," + // 5: cancelable
                "\"APPEND_USER_INFO\" INTEGER NOT NULL," + // 6: appendUserInfo
                "\"REPEAT_INTERVAL\" INTEGER NOT NULL," + // 7: repeatInterval
                "\"AUDIENCE\" TEXT," + // 8: audience
                "\"MAX_REPEAT_TIMES\" INTEGER NOT NULL," + // 9: maxRepeatTimes
                "\"STATE\" INTEGER NOT NULL," + // 10: state
                "\"REGION\" TEXT," + // 11: region
                "\"OS\" TEXT," + // 12: os
                "\"FIRST_SPLASH\" INTEGER NOT NULL);"); // 13: firstSplash
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"remote_notify\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteNotifyEntity entity) {
        // Clearing first matters because statements are reused: a null text field left unbound
        // then becomes SQL NULL rather than the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so AUTOINCREMENT picks a key above every id this table has
            // used.
            stmt.bindLong(1, id);
        }
 
        // Primitive fields are bound with no null check; the int values widen to long, the only
        // integer binder the statement offers.
        stmt.bindLong(2, entity.getNotifyId());
 
        String url = entity.getUrl();
        if (url != null) {
            // Bind position is ordinal plus one, so Url, ordinal 2, binds at 3.
            stmt.bindString(3, url);
        }
 
        stmt.bindLong(4, entity.getFromTime());
 
        stmt.bindLong(5, entity.getToTime());
 
        stmt.bindLong(6, entity.getCancelable());
 
        stmt.bindLong(7, entity.getAppendUserInfo());
 
        stmt.bindLong(8, entity.getRepeatInterval());
 
        String audience = entity.getAudience();
        if (audience != null) {
            // Audience, ordinal 8, binds at 9; null leaves it unbound and stored as NULL.
            stmt.bindString(9, audience);
        }
 
        stmt.bindLong(10, entity.getMaxRepeatTimes());
 
        stmt.bindLong(11, entity.getState());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(12, region);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(13, os);
        }
 
        // FirstSplash, ordinal 13, takes the last position, 14.
        stmt.bindLong(14, entity.getFirstSplash());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteNotifyEntity entity) {
        // Binds the same way as the DatabaseStatement overload, but for an Android
        // SQLiteStatement; keep both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getNotifyId());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        stmt.bindLong(4, entity.getFromTime());
 
        stmt.bindLong(5, entity.getToTime());
 
        stmt.bindLong(6, entity.getCancelable());
 
        stmt.bindLong(7, entity.getAppendUserInfo());
 
        stmt.bindLong(8, entity.getRepeatInterval());
 
        String audience = entity.getAudience();
        if (audience != null) {
            stmt.bindString(9, audience);
        }
 
        stmt.bindLong(10, entity.getMaxRepeatTimes());
 
        stmt.bindLong(11, entity.getState());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(12, region);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(13, os);
        }
 
        stmt.bindLong(14, entity.getFirstSplash());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset, so this entity's columns may start after others
        // in the row; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RemoteNotifyEntity readEntity(Cursor cursor, int offset) {
        // Text columns pass through isNull so NULL becomes Java null, while NOT NULL columns are
        // read directly into primitives; with offset 0, url comes from column 2 and firstSplash
        // from column 13.
        RemoteNotifyEntity entity = new RemoteNotifyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // notifyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getLong(offset + 3), // fromTime
            cursor.getLong(offset + 4), // toTime
            cursor.getInt(offset + 5), // cancelable
            cursor.getInt(offset + 6), // appendUserInfo
            cursor.getInt(offset + 7), // repeatInterval
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audience
            cursor.getInt(offset + 9), // maxRepeatTimes
            cursor.getInt(offset + 10), // state
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // region
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // os
            cursor.getInt(offset + 13) // firstSplash
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RemoteNotifyEntity entity, int offset) {
        // Refills an existing object from the row, column for column, instead of creating a new
        // entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotifyId(cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromTime(cursor.getLong(offset + 3));
        entity.setToTime(cursor.getLong(offset + 4));
        entity.setCancelable(cursor.getInt(offset + 5));
        entity.setAppendUserInfo(cursor.getInt(offset + 6));
        entity.setRepeatInterval(cursor.getInt(offset + 7));
        entity.setAudience(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMaxRepeatTimes(cursor.getInt(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
        entity.setRegion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOs(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFirstSplash(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RemoteNotifyEntity entity, long rowId) {
        // Stores SQLite's assigned row id in the entity, so later update and delete calls, which
        // match by id, find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemoteNotifyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemoteNotifyEntity entity) {
        // Throws NullPointerException on a null entity, unlike getKey; an entity not yet inserted
        // reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
