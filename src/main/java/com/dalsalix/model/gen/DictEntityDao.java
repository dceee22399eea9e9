/*
 * Stores DictEntity key/value records in the dict table, each row holding an auto-assigned Long id
 * plus nullable uid, key and value text columns. The Properties ordinals, the DDL column order,
 * the bind indexes (ordinal plus one) and the cursor offsets must stay aligned. bindValues writes
 * an entity into an insert or update statement, and readEntity builds a new entity from a cursor
 * row or refreshes an existing one. After an insert, the assigned row id is written back into the
 * entity, and getKey and hasKey read that id for later updates and deletes.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.DictEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "dict".
*/
public class DictEntityDao extends AbstractDao<DictEntity, Long> {

    /**
     * Repeated as a literal inside the createTable and dropTable SQL, so a rename must change
     * those strings too.
     */
    public static final String TABLENAME = "dict";

    /**
     * Properties of entity DictEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * The field is named key but is an ordinary column; the primary key is Id.
         */
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }


    public DictEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DictEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY and VALUE have no UNIQUE or NOT NULL constraint, so two rows with the same uid and
        // key are both kept as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"dict\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"KEY\" TEXT," + // 2: key
                "\"VALUE\" TEXT);"); // 3: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictEntity entity) {
        // Clears the previous entity's values so that fields skipped below are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound, letting SQLite pick the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        // A null key or value is simply not bound and is stored as NULL; readEntity later turns
        // that NULL back into null, so null round-trips.
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictEntity entity) {
        // Mirrors the DatabaseStatement overload position for position; the two must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(3, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the position where this table's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DictEntity readEntity(Cursor cursor, int offset) {
        // Argument order follows the ordinals 0 to 3; each column is null-checked first so that
        // SQL NULL becomes Java null.
        DictEntity entity = new DictEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DictEntity entity, int offset) {
        // Refreshes an entity already in memory with the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DictEntity entity, long rowId) {
        // Copies SQLite's new row id into the entity, so the next save on it updates instead of
        // inserting.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DictEntity entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DictEntity entity) {
        // No id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
