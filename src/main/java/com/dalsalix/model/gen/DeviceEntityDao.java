/*
 * Maps DeviceEntity objects to rows of the SQLite table "device" and back for greenDAO. The
 * Properties ordinals fix the column order, and the same order appears in the schema built by
 * createTable, in the 1-based bind positions of both bindValues overloads, and in the 0-based
 * cursor positions read by readKey and both readEntity methods. The key is the nullable Long id
 * stored in "_id": an entity without an id is inserted with that column unbound, and
 * updateKeyAfterInsert copies the rowid SQLite assigns back into the entity. Any added, removed or
 * reordered column must be changed in all of these places together.
 */
package com.dalsalix.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "device".
*/
public class DeviceEntityDao extends AbstractDao<DeviceEntity, Long> {

    /**
     * Table name exposed for queries; createTable and dropTable use the same name as a literal, so
     * a rename must change all three.
     */
    public static final String TABLENAME = "device";

    /**
     * Properties of entity DeviceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is both the cursor offset and, plus one, the bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column names do not follow the property names (nickName lives in dev_nickname, username
         * in dev_name), so raw SQL must use the column name given here.
         */
        public final static Property NickName = new Property(1, String.class, "nickName", false, "dev_nickname");
        public final static Property Uid = new Property(2, String.class, "uid", false, "dev_uid");
        public final static Property Username = new Property(3, String.class, "username", false, "dev_name");
        public final static Property Password = new Property(4, String.class, "password", false, "dev_pwd");
        public final static Property ViewAcc = new Property(5, String.class, "viewAcc", false, "view_acc");
        public final static Property ViewPwd = new Property(6, String.class, "viewPwd", false, "view_pwd");
        /**
         * eventCount is stored in the column event_notification and channel in camera_channel,
         * both as INTEGER read back with getInt.
         */
        public final static Property EventCount = new Property(7, Integer.class, "eventCount", false, "event_notification");
        public final static Property Channel = new Property(8, Integer.class, "channel", false, "camera_channel");
        /**
         * From here on several columns use upper-case names while earlier ones use lower-case
         * prefixed names; the quoted names in createTable must match these exactly.
         */
        public final static Property Owner = new Property(9, String.class, "owner", false, "OWNER");
        public final static Property PushState = new Property(10, Integer.class, "pushState", false, "PUSH_STATE");
        public final static Property CreateTime = new Property(11, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(12, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Model = new Property(13, String.class, "model", false, "dev_model_name");
        public final static Property Supplier = new Property(14, String.class, "supplier", false, "SUPPLIER");
        public final static Property SoftwareVersion = new Property(15, String.class, "softwareVersion", false, "SOFTWARE_VERSION");
        public final static Property FirmwareVersion = new Property(16, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property HardwareVersion = new Property(17, String.class, "hardwareVersion", false, "HARDWARE_VERSION");
        public final static Property WifiMAC = new Property(18, String.class, "wifiMAC", false, "WIFI_MAC");
        public final static Property CableMAC = new Property(19, String.class, "cableMAC", false, "CABLE_MAC");
        public final static Property Vendor = new Property(20, String.class, "vendor", false, "VENDOR");
    }


    /**
     * Constructor without a session, for use where no DaoSession is involved.
     */
    public DeviceEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession; passing the session links this DAO to it so the session can
     * find it.
     */
    public DeviceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "device", so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"device\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"dev_nickname\" TEXT," + // 1: nickName
                "\"dev_uid\" TEXT," + // 2: uid
                "\"dev_name\" TEXT," + // 3: username
                "\"dev_pwd\" TEXT," + // 4: password
                "\"view_acc\" TEXT," + // 5: viewAcc
                "\"view_pwd\" TEXT," + // 6: viewPwd
                "\"event_notification\" INTEGER," + // 7: eventCount
                "\"camera_channel\" INTEGER," + // 8: channel
                "\"OWNER\" TEXT," + // 9: owner
                "\"PUSH_STATE\" INTEGER," + // 10: pushState
                "\"CREATE_TIME\" INTEGER," + // 11: createTime
                "\"MODIFY_TIME\" INTEGER," + // 12: modifyTime
                "\"dev_model_name\" TEXT," + // 13: model
                "\"SUPPLIER\" TEXT," + // 14: supplier
                "\"SOFTWARE_VERSION\" TEXT," + // 15: softwareVersion
                "\"FIRMWARE_VERSION\" TEXT," + // 16: firmwareVersion
                "\"HARDWARE_VERSION\" TEXT," + // 17: hardwareVersion
                "\"WIFI_MAC\" TEXT," + // 18: wifiMAC
                "\"CABLE_MAC\" TEXT," + // 19: cableMAC
                "\"VENDOR\" TEXT);"); // 20: vendor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true the
        // statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"device\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction; position n
     * holds the property with ordinal n-1, for example vendor (ordinal 20) goes to position 21.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceEntity entity) {
        // The statement object is reused between entities, so old values are cleared first; any
        // field skipped below for being null then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so the _id column gets NULL on insert and AUTOINCREMENT
        // assigns a new rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String viewAcc = entity.getViewAcc();
        if (viewAcc != null) {
            stmt.bindString(6, viewAcc);
        }
 
        String viewPwd = entity.getViewPwd();
        if (viewPwd != null) {
            stmt.bindString(7, viewPwd);
        }
 
        Integer eventCount = entity.getEventCount();
        if (eventCount != null) {
            // Integer values are bound through bindLong by widening to long; readEntity reads them
            // back with getInt.
            stmt.bindLong(8, eventCount);
        }
 
        Integer channel = entity.getChannel();
        if (channel != null) {
            stmt.bindLong(9, channel);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(10, owner);
        }
 
        Integer pushState = entity.getPushState();
        if (pushState != null) {
            stmt.bindLong(11, pushState);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(12, createTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(13, modifyTime);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(14, model);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(15, supplier);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(16, softwareVersion);
        }
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(17, firmwareVersion);
        }
 
        String hardwareVersion = entity.getHardwareVersion();
        if (hardwareVersion != null) {
            stmt.bindString(18, hardwareVersion);
        }
 
        String wifiMAC = entity.getWifiMAC();
        if (wifiMAC != null) {
            stmt.bindString(19, wifiMAC);
        }
 
        String cableMAC = entity.getCableMAC();
        if (cableMAC != null) {
            stmt.bindString(20, cableMAC);
        }
 
        String vendor = entity.getVendor();
        if (vendor != null) {
            // Position 21 is the last of the 21 columns in createTable; adding a column means
            // adding a bind at position 22 here and in the other overload.
            stmt.bindString(21, vendor);
        }
    }

    /**
     * Same binding as the Database overload but for a raw Android SQLiteStatement; the two must
     * keep the same positions and null handling or inserts will differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceEntity entity) {
        // Cleared for the same reason as in the other overload: unbound positions must read as
        // NULL, not as leftovers.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(5, password);
        }
 
        String viewAcc = entity.getViewAcc();
        if (viewAcc != null) {
            stmt.bindString(6, viewAcc);
        }
 
        String viewPwd = entity.getViewPwd();
        if (viewPwd != null) {
            stmt.bindString(7, viewPwd);
        }
 
        Integer eventCount = entity.getEventCount();
        if (eventCount != null) {
            stmt.bindLong(8, eventCount);
        }
 
        Integer channel = entity.getChannel();
        if (channel != null) {
            stmt.bindLong(9, channel);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(10, owner);
        }
 
        Integer pushState = entity.getPushState();
        if (pushState != null) {
            stmt.bindLong(11, pushState);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(12, createTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(13, modifyTime);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(14, model);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(15, supplier);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(16, softwareVersion);
        }
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(17, firmwareVersion);
        }
 
        String hardwareVersion = entity.getHardwareVersion();
        if (hardwareVersion != null) {
            stmt.bindString(18, hardwareVersion);
        }
 
        String wifiMAC = entity.getWifiMAC();
        if (wifiMAC != null) {
            stmt.bindString(19, wifiMAC);
        }
 
        String cableMAC = entity.getCableMAC();
        if (cableMAC != null) {
            stmt.bindString(20, cableMAC);
        }
 
        String vendor = entity.getVendor();
        if (vendor != null) {
            stmt.bindString(21, vendor);
        }
    }

    /**
     * Reads only the key column at offset + 0; offset lets this work when the device columns start
     * partway into a wider cursor row, such as a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, mapping each SQL NULL to a Java null rather
        // than to 0 or an empty string, so the nullable wrapper types keep the difference.
        DeviceEntity entity = new DeviceEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // password
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // viewAcc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // viewPwd
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // eventCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // channel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // owner
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // pushState
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // createTime
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // modifyTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // model
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // supplier
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // softwareVersion
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // firmwareVersion
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // hardwareVersion
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // wifiMAC
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cableMAC
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // vendor
        );
        // The caller gets a fresh instance; placing it into the identity scope is done outside
        // this method.
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place from the row; every field is overwritten, and a NULL
     * column sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceEntity entity, int offset) {
        // The id is also overwritten, so reading a row into an entity that had another id changes
        // which row it refers to.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViewAcc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setViewPwd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEventCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setChannel(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOwner(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPushState(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setModifyTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setModel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSupplier(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSoftwareVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFirmwareVersion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHardwareVersion(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWifiMAC(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCableMAC(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVendor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * rowId is the value SQLite returned for the insert; for example, inserting a device with a
     * null id that becomes row 7 sets its id to 7 and returns 7 as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(DeviceEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId directly, so entity must not be null.
     */
    @Override
    public boolean hasKey(DeviceEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update calls to write existing DeviceEntity rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
