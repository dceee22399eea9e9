// Stand-in for greenDAO's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper, not served by a
// registry): a small working replacement written from the app's one caller (MyDaoDevOpenHelper). It keeps
// the rows of the given tables across a schema upgrade: each given table is copied to a temporary table,
// all tables are dropped and re-created (through the listener, or each DAO's dropTable/createTable), and
// the rows are copied back for the columns that the old and the new table have in common.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(db, null, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        db.beginTransaction();
        try {
            for (String table : tables) {
                if (tableExists(db, table)) {
                    String temp = table + TEMP_SUFFIX;
                    db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                    db.execSQL("CREATE TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
                    saved.add(table);
                }
            }
            if (listener != null) {
                listener.onDropAllTables(db, true);
                listener.onCreateAllTables(db, false);
            } else {
                for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
                    invokeTableMethod(daoClass, "dropTable", db, true);
                    invokeTableMethod(daoClass, "createTable", db, false);
                }
            }
            for (String table : saved) {
                String temp = table + TEMP_SUFFIX;
                List<String> newColumns = columns(db, table);
                List<String> common = new ArrayList<>();
                for (String column : columns(db, temp)) {
                    if (newColumns.contains(column)) {
                        common.add(quote(column));
                    }
                }
                if (!common.isEmpty()) {
                    String list = TextUtils.join(",", common);
                    db.execSQL("INSERT INTO " + quote(table) + " (" + list + ") SELECT " + list + " FROM " + quote(temp));
                }
                db.execSQL("DROP TABLE " + quote(temp));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        Log.d(TAG, "migrated " + saved.size() + " of " + tables.size() + " tables");
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                result.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void invokeTableMethod(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            throw new IllegalStateException(name + " failed for " + daoClass.getName(), e);
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }
}
