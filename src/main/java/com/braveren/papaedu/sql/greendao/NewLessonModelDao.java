/*
 * Maps DownloadCourse objects to rows of the six-column NEW_LESSON_MODEL table keyed by a nullable
 * Long id. createTable and dropTable manage the table; bindValues writes an entity into a
 * statement at bind indices 1 to 6 and readEntity rebuilds it from cursor offsets 0 to 5. After
 * insert, updateKeyAfterInsert puts the new row id into the entity. The Properties ordinals, the
 * CREATE TABLE column order, the bind indices and the cursor offsets must all stay in step.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.DownloadCourse;

/** 
 * DAO for table "NEW_LESSON_MODEL".
*/
public class NewLessonModelDao extends AbstractDao<DownloadCourse, Long> {

    public static final String TABLENAME = "NEW_LESSON_MODEL";

    /**
     * Properties of entity DownloadCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind index; TotalSize,
         * for example, is ordinal 5, read at offset + 5 and bound at index 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property LessonId = new Property(2, String.class, "lessonId", false, "LESSON_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property ClassId = new Property(4, String.class, "classId", false, "CLASS_ID");
        public final static Property TotalSize = new Property(5, long.class, "totalSize", false, "TOTAL_SIZE");
    }


    /**
     * Builds a DAO from a config alone, without a DaoSession to reach back to.
     */
    public NewLessonModelDao(DaoConfig config) {
        super(config);
    }
    
    public NewLessonModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested so calling this on a database that already has the
        // table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TOTAL_SIZE is NOT NULL, matching the primitive long field; the four string columns
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_LESSON_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"LESSON_ID\" TEXT," + // 2: lessonId
                "\"TITLE\" TEXT," + // 3: title
                "\"CLASS_ID\" TEXT," + // 4: classId
                "\"TOTAL_SIZE\" INTEGER NOT NULL );"); // 5: totalSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_LESSON_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadCourse entity) {
        // Reset all slots to NULL first, because each string is bound only when non-null and the
        // statement may still hold the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(3, lessonId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(5, classId);
        }
        // totalSize is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(6, entity.getTotalSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadCourse entity) {
        // Same binding as the DatabaseStatement overload for a raw Android SQLiteStatement; both
        // must keep the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(3, lessonId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(5, classId);
        }
        stmt.bindLong(6, entity.getTotalSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadCourse readEntity(Cursor cursor, int offset) {
        // Creates a new entity from six columns starting at offset, mapping NULL id and string
        // columns to null; totalSize is read directly because its column is NOT NULL.
        DownloadCourse entity = new DownloadCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classId
            cursor.getLong(offset + 5) // totalSize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadCourse entity, int offset) {
        // Overwrites an existing entity's fields from the row through its setters, using the same
        // offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLessonId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotalSize(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadCourse entity, long rowId) {
        // Stores the row id SQLite assigned into the entity so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadCourse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadCourse entity) {
        // Expects a non-null entity, unlike getKey; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
