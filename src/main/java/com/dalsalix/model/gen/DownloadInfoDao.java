/*
 * Persists DownloadInfo records in download_info, one row per URL, tracking a local path, total
 * and downloaded byte counts, a completion flag and a creation time. Only id, url and localPath
 * may be NULL. The four primitive fields have NOT NULL columns, are always bound and are read back
 * without null checks. The boolean isComplete is stored as INTEGER 1 or 0 and turned back into a
 * boolean on read. As in the other DAOs of this schema, the row id SQLite assigns is copied into
 * the entity after insert and serves as its key.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.download.DownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "download_info".
*/
public class DownloadInfoDao extends AbstractDao<DownloadInfo, Long> {

    public static final String TABLENAME = "download_info";

    /**
     * Properties of entity DownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in column _id; each later ordinal is also the cursor
         * offset, and the bind index is one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property LocalPath = new Property(2, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property TotalLength = new Property(3, long.class, "totalLength", false, "TOTAL_LENGTH");
        public final static Property DownloadLength = new Property(4, long.class, "downloadLength", false, "DOWNLOAD_LENGTH");
        /**
         * Declared boolean but kept in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property IsComplete = new Property(5, boolean.class, "isComplete", false, "IS_COMPLETE");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
    }


    public DownloadInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // URL is UNIQUE, so inserting a second row with an existing url fails with a constraint
        // error rather than adding a row; SQLite treats NULLs as distinct, so several rows may
        // have no url.
        db.execSQL("CREATE TABLE " + constraint + "\"download_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT UNIQUE," + // 1: url
                "\"LOCAL_PATH\" TEXT," + // 2: localPath
                "\"TOTAL_LENGTH\" INTEGER NOT NULL," + // 3: totalLength
                "\"DOWNLOAD_LENGTH\" INTEGER NOT NULL," + // 4: downloadLength
                "\"IS_COMPLETE\" INTEGER NOT NULL," + // 5: isComplete
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadInfo entity) {
        // Cleared first so that a null url or localPath is written as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound and SQLite assigns the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
 
        // Both lengths are bound as given; nothing here checks that downloadLength stays at or
        // below totalLength.
        stmt.bindLong(4, entity.getTotalLength());
 
        stmt.bindLong(5, entity.getDownloadLength());
 
        // true is written as 1 and false as 0.
        stmt.bindLong(6, entity.getIsComplete() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        // Mirrors the DatabaseStatement overload exactly; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(3, localPath);
        }
 
        stmt.bindLong(4, entity.getTotalLength());
 
        stmt.bindLong(5, entity.getDownloadLength());
 
        stmt.bindLong(6, entity.getIsComplete() ? 1L: 0L);
 
        stmt.bindLong(7, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read where this table's columns start inside a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are null-checked; the NOT NULL columns are read directly. The flag is
        // read with getShort and tested against zero, so any nonzero stored value reads as true: 1
        // gives true and 0 gives false.
        DownloadInfo entity = new DownloadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localPath
            cursor.getLong(offset + 3), // totalLength
            cursor.getLong(offset + 4), // downloadLength
            cursor.getShort(offset + 5) != 0, // isComplete
            cursor.getLong(offset + 6) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Refreshes an entity already in memory in place, using the same column conversions as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalLength(cursor.getLong(offset + 3));
        entity.setDownloadLength(cursor.getLong(offset + 4));
        entity.setIsComplete(cursor.getShort(offset + 5) != 0);
        entity.setCreateTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // Stores SQLite's assigned row id so later saves update this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadInfo entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadInfo entity) {
        // An entity with no id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
