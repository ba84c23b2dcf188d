/*
 * Upgrades the greenDAO schema while keeping rows of the given DAO tables: for each DAO, the
 * columns its old table shares with the entity are copied into a NAME_TEMP table, every table is
 * dropped and recreated from the current entities, then the temp data is copied back and the temp
 * table dropped. createTempTables must run before the drop and copyDataBack after the create,
 * because in between the temp tables hold the only copy of the data. Tables whose DAO is not
 * passed lose their rows.
 */
package com.braveren.papaedu.database;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.braveren.papaedu.sql.greendao.DaoMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级帮助类
 */

public class DbMigrationHelper {

    private static DbMigrationHelper instance;
    /**
     * Prefix of the exception message for property types getSqlType cannot map.
     */
    private final static String MISMATCH_MESSAGE = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

    public static DbMigrationHelper getInstance() {
        if (instance == null) {
            instance = new DbMigrationHelper();
        }
        return instance;
    }

    /**
     * Passing no DAO classes makes both copy loops do nothing, so every table is simply dropped
     * and recreated empty.
     */
    public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        createTempTables(db, daoClasses);
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        copyDataBack(db, daoClasses);
    }

    private void createTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            StringBuilder createTableQuery;
            createTableQuery = new StringBuilder();
            createTableQuery.append("CREATE TABLE ").append(tempTableName).append(" (");

            String comma = "";
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                // Only properties whose column already exists in the old table are copied; a
                // column new to the entity is left to copyDataBack. The column list is re-read for
                // every property.
                List<String> columns = getTableColumns(db, tableName);
                if (columns.contains(columnName)) {
                    properties.add(columnName);
                    String type = null;
                    try {
                        type = getSqlType(daoConfig.properties[j].type);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    createTableQuery.append(comma);
                    createTableQuery.append(columnName).append(" ").append(type);

                    if (daoConfig.properties[j].primaryKey) {
                        createTableQuery.append(" PRIMARY KEY");
                    }
                    // The separator is empty before the first column and a comma after, giving for
                    // example CREATE TABLE LESSON_TEMP (_id INTEGER PRIMARY KEY,NAME TEXT);
                    comma = ",";
                }
            }
            createTableQuery.append(");");

            // No shared columns, including when the old table is missing and getTableColumns
            // returned an empty list, means no temp table, which copyDataBack later detects and
            // skips.
            if (properties.isEmpty()) {
                continue;
            }

            db.execSQL(createTableQuery.toString());

            String insertTableStatement = "INSERT INTO " + tempTableName + " (";
            // The same ordered column list on both sides keeps each selected value aligned with
            // its target column.
            insertTableStatement += TextUtils.join(",", properties);
            insertTableStatement += ") SELECT ";
            insertTableStatement += TextUtils.join(",", properties);
            insertTableStatement += " FROM " + tableName + ";";
            db.execSQL(insertTableStatement);
        }
    }

    private static List<String> getTableColumns(Database db, String tableName) {
        Cursor cursor = null;
        List<String> columns = new ArrayList<>();
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            // A failed query, such as for a table that does not exist, is logged and yields an
            // empty list instead of an exception.
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return columns;
    }

    /**
     * The text begins with a space because it is appended straight after the column name, so an
     * int property COUNT becomes ADD COLUMN COUNT INTEGER DEFAULT 0.
     */
    private Object getColumnDefaultSql(Class<?> className) {
        if (className.equals(int.class)) {
            return " INTEGER DEFAULT 0";
        } else if (className.equals(long.class)) {
            return " Long DEFAULT 0";
        } else if (className.equals(String.class)) {
            return " TEXT ";
        } else if (className.equals(boolean.class)) {
            return " NUMERIC DEFAULT 0";
        } else {
            return " TEXT";
        }
    }

    private String getSqlType(Class<?> property) throws Exception {
        if (property.equals(String.class)) {
            return "TEXT";
        } else if (property.equals(Long.class) || property.equals(Integer.class) || property.equals(long.class)) {
            return "INTEGER";
        } else if (property.equals(Boolean.class)) {
            return "BOOLEAN";
        }

        Exception exception = new Exception(MISMATCH_MESSAGE.concat(" - Class: ").concat(property.toString()));
        exception.printStackTrace();
        throw exception;
    }

    private void copyDataBack(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();
            if (getTableColumns(db, tempTableName).isEmpty()) {
                continue;
            }
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;
                List<String> columns = getTableColumns(db, tempTableName);
                // Entity columns the temp table lacks are added so the copy below can list every
                // property; existing rows get 0 for int, long and boolean properties and NULL for
                // all others.
                if (!columns.contains(columnName)) {
                    String addColumnSql = "ALTER TABLE " + tempTableName + " ADD COLUMN " + columnName + getColumnDefaultSql(daoConfig.properties[j].type);
                    String addDefault = "";
                    db.execSQL(addDefault + addColumnSql);
                }
                properties.add(columnName);
            }

            String insertTableStatement = "INSERT INTO " + tableName + " (";
            insertTableStatement += TextUtils.join(",", properties);
            insertTableStatement += ") SELECT ";
            insertTableStatement += TextUtils.join(",", properties);
            insertTableStatement += " FROM " + tempTableName + ";";

            String dropTableStatement = "DROP TABLE " + tempTableName;

            // The temp table is dropped only after the copy succeeds; if the insert throws, the
            // drop is not reached.
            db.execSQL(insertTableStatement);
            db.execSQL(dropTableStatement);
        }
    }

}
