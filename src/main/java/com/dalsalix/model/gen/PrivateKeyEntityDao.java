/*
 * Maps PrivateKeyEntity objects to rows of the private_key table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into statement
 * positions 1 to 3, and readKey and readEntity rebuild it from cursor columns starting at an
 * offset. After an insert, updateKeyAfterInsert stores the new row id in the entity, so later
 * updates and deletes by key find the row. Column order must agree across the Properties ordinals,
 * the CREATE TABLE list, the bind positions and the cursor offsets.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.PrivateKeyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "private_key".
*/
public class PrivateKeyEntityDao extends AbstractDao<PrivateKeyEntity, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, or queries and schema calls
     * point at different tables.
     */
    public static final String TABLENAME = "private_key";

    /**
     * Properties of entity PrivateKeyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column's position in a SELECT of this entity and one less than its bind
         * position; the true flag marks the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Owner = new Property(1, String.class, "owner", false, "OWNER");
        public final static Property Hex = new Property(2, String.class, "hex", false, "HEX");
    }


    public PrivateKeyEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the base class a DaoSession.
     */
    public PrivateKeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating over an existing table does nothing instead of failing,
        // so repeated calls are harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id above any id this table has used,
        // even after deletes; OWNER and HEX may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"private_key\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OWNER\" TEXT," + // 1: owner
                "\"HEX\" TEXT);"); // 2: hex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"private_key\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PrivateKeyEntity entity) {
        // Statements are reused between rows, so earlier values are cleared first; a null field
        // then stays unbound and is stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
 
        String hex = entity.getHex();
        if (hex != null) {
            stmt.bindString(3, hex);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PrivateKeyEntity entity) {
        // Binds the same way as the DatabaseStatement overload, but for an Android
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(2, owner);
        }
 
        String hex = entity.getHex();
        if (hex != null) {
            stmt.bindString(3, hex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row, so the entity can be read
        // even when other columns come first; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PrivateKeyEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset+1 and offset+2, turning SQL NULL into Java null.
        PrivateKeyEntity entity = new PrivateKeyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // owner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // hex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PrivateKeyEntity entity, int offset) {
        // Overwrites every field of an existing object from the row instead of allocating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOwner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PrivateKeyEntity entity, long rowId) {
        // Copies the id SQLite assigned into the entity, since update and delete look the row up
        // by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PrivateKeyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PrivateKeyEntity entity) {
        // Unlike getKey, this dereferences the entity, so null throws NullPointerException; an
        // entity not yet inserted reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
