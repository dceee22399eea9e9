/*
 * Persists LoginUserEntity rows in login_user, keyed by a locally assigned Long localId in the _id
 * column; the entity's String id is a separate ordinary column named user_id. Each row holds
 * account, email, names, phone, region, gender and userType as nullable Integers, request and
 * refresh token strings, a related id, a NOT NULL createTime and a head picture string. Writes
 * bind the fifteen fields by position in Properties order, and reads rebuild them from cursor
 * offsets in the same order. After an insert the row id is copied into localId, which getKey and
 * hasKey use, so loading by key takes localId and finding a user by id needs a query on the Id
 * property.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.LoginUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "login_user".
*/
public class LoginUserEntityDao extends AbstractDao<LoginUserEntity, Long> {

    public static final String TABLENAME = "login_user";

    /**
     * Properties of entity LoginUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes localId, not id, the primary key; its ordinal 0 is cursor offset 0
         * and bind index 1.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        /**
         * A plain String column named user_id; queries on Properties.Id compare against that
         * column, and with no UNIQUE constraint several rows may share a user_id.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "user_id");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property FirstName = new Property(4, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(5, String.class, "lastName", false, "LAST_NAME");
        /**
         * Integer rather than int, so gender may be null: the column allows NULL, binding skips
         * null and reading checks isNull.
         */
        public final static Property Gender = new Property(6, Integer.class, "gender", false, "GENDER");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Region = new Property(8, String.class, "region", false, "REGION");
        public final static Property RequestToken = new Property(9, String.class, "requestToken", false, "REQUEST_TOKEN");
        public final static Property RefreshToken = new Property(10, String.class, "refreshToken", false, "REFRESH_TOKEN");
        public final static Property RelatedId = new Property(11, String.class, "relatedId", false, "RELATED_ID");
        /**
         * Nullable for the same reasons as gender.
         */
        public final static Property UserType = new Property(12, Integer.class, "userType", false, "USER_TYPE");
        /**
         * A primitive long, so the column is NOT NULL, it is always bound and it is read with no
         * null check; a value never set is stored as 0.
         */
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property HeadPic = new Property(14, String.class, "headPic", false, "HEAD_PIC");
    }


    public LoginUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LoginUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is unique, so the table can hold any number of user rows; nothing here decides
        // which one is current.
        db.execSQL("CREATE TABLE " + constraint + "\"login_user\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"user_id\" TEXT," + // 1: id
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"EMAIL\" TEXT," + // 3: email
                "\"FIRST_NAME\" TEXT," + // 4: firstName
                "\"LAST_NAME\" TEXT," + // 5: lastName
                "\"GENDER\" INTEGER," + // 6: gender
                "\"PHONE\" TEXT," + // 7: phone
                "\"REGION\" TEXT," + // 8: region
                "\"REQUEST_TOKEN\" TEXT," + // 9: requestToken
                "\"REFRESH_TOKEN\" TEXT," + // 10: refreshToken
                "\"RELATED_ID\" TEXT," + // 11: relatedId
                "\"USER_TYPE\" INTEGER," + // 12: userType
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 13: createTime
                "\"HEAD_PIC\" TEXT);"); // 14: headPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"login_user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginUserEntity entity) {
        // Cleared first because the statement is reused; any null field below then goes in as NULL
        // instead of the last entity's value.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            // A null localId leaves position 1 unbound, so SQLite assigns the next AUTOINCREMENT
            // row id, which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, localId);
        }
 
        String id = entity.getId();
        if (id != null) {
            // The String id goes to position 2, one past its ordinal 1, into user_id.
            stmt.bindString(2, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(5, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(6, lastName);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // The null check must come before binding because unboxing a null Integer would throw;
            // a gender of 1 is stored as INTEGER 1.
            stmt.bindLong(7, gender);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(9, region);
        }
 
        String requestToken = entity.getRequestToken();
        if (requestToken != null) {
            // Both tokens are stored as text only when present; a null token leaves its column
            // NULL.
            stmt.bindString(10, requestToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(11, refreshToken);
        }
 
        String relatedId = entity.getRelatedId();
        if (relatedId != null) {
            stmt.bindString(12, relatedId);
        }
 
        Integer userType = entity.getUserType();
        if (userType != null) {
            // Same null-then-unbox rule as gender, at position 13 for ordinal 12.
            stmt.bindLong(13, userType);
        }
 
        // Position 14 is ordinal 13 plus one; always bound because createTime cannot be null.
        stmt.bindLong(14, entity.getCreateTime());
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            // Position 15 is the last of the fifteen columns; the bound positions must match the
            // column order of the insert statement built from Properties.
            stmt.bindString(15, headPic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginUserEntity entity) {
        // Mirrors the DatabaseStatement overload position for position, for a raw Android
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(5, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(6, lastName);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(7, gender);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(9, region);
        }
 
        String requestToken = entity.getRequestToken();
        if (requestToken != null) {
            stmt.bindString(10, requestToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(11, refreshToken);
        }
 
        String relatedId = entity.getRelatedId();
        if (relatedId != null) {
            stmt.bindString(12, relatedId);
        }
 
        Integer userType = entity.getUserType();
        if (userType != null) {
            stmt.bindLong(13, userType);
        }
 
        stmt.bindLong(14, entity.getCreateTime());
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(15, headPic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads localId from _id at the cursor position where this table's columns start.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginUserEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 14. gender and userType are null-checked before getInt,
        // so a NULL column becomes null rather than 0, while createTime is read directly.
        LoginUserEntity entity = new LoginUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // account
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // region
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // requestToken
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // refreshToken
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // relatedId
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // userType
            cursor.getLong(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // headPic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginUserEntity entity, int offset) {
        // Overwrites every field of an entity already in memory, including the String id, from the
        // row at the given offset.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRegion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRequestToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRefreshToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRelatedId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        entity.setHeadPic(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginUserEntity entity, long rowId) {
        // The assigned row id goes into localId; the String id keeps whatever value the entity
        // already had.
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginUserEntity entity) {
        // Returns localId, not id, so identity-scope lookups and deletes work on the local row id;
        // a null entity gives null.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginUserEntity entity) {
        // A user that has a String id but no localId is still treated as not yet inserted, so
        // saving it inserts a new row.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh held entities through the three-argument
        // readEntity.
        return true;
    }
    
}
