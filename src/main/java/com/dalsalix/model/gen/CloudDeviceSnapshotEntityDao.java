/*
 * Maps CloudDeviceSnapshotEntity objects to rows of the cloud_device_snapshot SQLite table through
 * the greenDAO AbstractDao base class, keyed by a nullable Long row id. The Properties ordinals,
 * the column order in createTable, the 1-based bind indexes and the cursor offsets all follow one
 * sequence, so adding or moving a column means changing all four together. Writes go through
 * bindValues and reads through readEntity. After an insert, updateKeyAfterInsert copies the new
 * row id back into the entity so that later updates and deletes can find the row.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.CloudDeviceSnapshotEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "cloud_device_snapshot".
*/
public class CloudDeviceSnapshotEntityDao extends AbstractDao<CloudDeviceSnapshotEntity, Long> {

    /**
     * Matches the literal table name quoted in createTable and dropTable; those strings do not
     * read this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "cloud_device_snapshot";

    /**
     * Properties of entity CloudDeviceSnapshotEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset that readKey and readEntity use and, plus one, the
         * bind index; the true flag marks this as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property OwnerId = new Property(3, String.class, "ownerId", false, "OWNER_ID");
        public final static Property Password = new Property(4, String.class, "password", false, "PASSWORD");
        public final static Property Model = new Property(5, String.class, "model", false, "MODEL");
        /**
         * shareState is a primitive int with no null state, so its column is NOT NULL, bindValues
         * always binds it and readEntity reads it without an isNull check.
         */
        public final static Property ShareState = new Property(6, int.class, "shareState", false, "SHARE_STATE");
        public final static Property ShareFrom = new Property(7, String.class, "shareFrom", false, "SHARE_FROM");
    }


    public CloudDeviceSnapshotEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CloudDeviceSnapshotEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE statement fails when the table already exists; true
        // makes it a no-op in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"cloud_device_snapshot\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"OWNER_ID\" TEXT," + // 3: ownerId
                "\"PASSWORD\" TEXT," + // 4: password
                "\"MODEL\" TEXT," + // 5: model
                "\"SHARE_STATE\" INTEGER NOT NULL," + // 6: shareState
                "\"SHARE_FROM\" TEXT);"); // 7: shareFrom
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cloud_device_snapshot\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudDeviceSnapshotEntity entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of going in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL, so SQLite assigns the next row id to the AUTOINCREMENT
        // key; after rows 1 and 2, an insert with a null id gets id 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(4, ownerId);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
 
        // The int is widened to long for binding, so a shareState of 2 is stored as INTEGER 2.
        stmt.bindLong(7, entity.getShareState());
 
        String shareFrom = entity.getShareFrom();
        if (shareFrom != null) {
            stmt.bindString(8, shareFrom);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudDeviceSnapshotEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay in step or rows would differ by statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(4, ownerId);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
 
        stmt.bindLong(7, entity.getShareState());
 
        String shareFrom = entity.getShareFrom();
        if (shareFrom != null) {
            stmt.bindString(8, shareFrom);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so the key can also be
        // read from a wider joined row; with offset 0 it reads column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CloudDeviceSnapshotEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first, so SQL NULL becomes Java null rather
        // than whatever default the cursor getter returns; the arguments follow ordinal order.
        CloudDeviceSnapshotEntity entity = new CloudDeviceSnapshotEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ownerId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // password
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // model
            cursor.getInt(offset + 6), // shareState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // shareFrom
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CloudDeviceSnapshotEntity entity, int offset) {
        // Overwrites every field of an entity already in memory from the row, which is how a held
        // object is refreshed without allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShareState(cursor.getInt(offset + 6));
        entity.setShareFrom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CloudDeviceSnapshotEntity entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes hasKey return true for this
        // entity from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CloudDeviceSnapshotEntity entity) {
        // A null entity yields a null key instead of an exception, unlike hasKey, which
        // dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CloudDeviceSnapshotEntity entity) {
        // An entity without an id counts as never inserted, which is what greenDAO's save uses to
        // choose between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing entity objects through the
        // three-argument readEntity.
        return true;
    }
    
}
