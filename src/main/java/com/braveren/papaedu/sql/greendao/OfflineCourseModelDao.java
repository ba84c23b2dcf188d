/*
 * Maps OfflineCourseModel objects to rows of the OFFLINE_COURSE_MODEL SQLite table and back for
 * greenDAO's AbstractDao, keyed by a Long id. Properties gives each field an ordinal and a column.
 * createTable and dropTable manage the schema. The two bindValues overloads write fields into
 * statement parameter ordinal plus one, and the two readEntity overloads read cursor column offset
 * plus ordinal. A null id is left unbound so SQLite assigns _id on insert, after which
 * updateKeyAfterInsert copies the row id onto the entity. The column order in createTable, the
 * binds and the reads must stay in step.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.sql.entity.OfflineCourseModel;

/** 
 * DAO for table "OFFLINE_COURSE_MODEL".
*/
public class OfflineCourseModelDao extends AbstractDao<OfflineCourseModel, Long> {

    public static final String TABLENAME = "OFFLINE_COURSE_MODEL";

    /**
     * Properties of entity OfflineCourseModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; Id is
         * the one key, stored in _id, and its boxed Long type lets a not-yet-saved entity have no
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        /**
         * Primitive types such as long and int go with NOT NULL columns, and String fields go with
         * nullable TEXT ones.
         */
        public final static Property DownloadId = new Property(2, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property LessonId = new Property(3, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonType = new Property(4, int.class, "lessonType", false, "LESSON_TYPE");
        public final static Property ScheduleId = new Property(5, int.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property CourseName = new Property(6, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseLength = new Property(7, long.class, "courseLength", false, "COURSE_LENGTH");
        public final static Property CurrentLength = new Property(8, long.class, "currentLength", false, "CURRENT_LENGTH");
        public final static Property DownloadStatus = new Property(9, String.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property TeacherName = new Property(10, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property FilePath = new Property(11, String.class, "filePath", false, "FILE_PATH");
        /**
         * Ordinal 12 is both the cursor offset for url in readEntity and, plus one, its bind index
         * 13.
         */
        public final static Property Url = new Property(12, String.class, "url", false, "URL");
    }


    public OfflineCourseModelDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineCourseModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op on a database that already has the table; without
        // it SQLite reports an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Inserting NULL into the AUTOINCREMENT _id makes SQLite choose a fresh row id that it
        // won't reuse from deleted rows; the order of these columns is the ordinal order used
        // everywhere below.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_COURSE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 2: downloadId
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 3: lessonId
                "\"LESSON_TYPE\" INTEGER NOT NULL ," + // 4: lessonType
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 5: scheduleId
                "\"COURSE_NAME\" TEXT," + // 6: courseName
                "\"COURSE_LENGTH\" INTEGER NOT NULL ," + // 7: courseLength
                "\"CURRENT_LENGTH\" INTEGER NOT NULL ," + // 8: currentLength
                "\"DOWNLOAD_STATUS\" TEXT," + // 9: downloadStatus
                "\"TEACHER_NAME\" TEXT," + // 10: teacherName
                "\"FILE_PATH\" TEXT," + // 11: filePath
                "\"URL\" TEXT );"); // 12: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed quietly when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_COURSE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineCourseModel entity) {
        // Sets every parameter back to NULL first, because a reused statement keeps its old
        // bindings and a null field here would otherwise inherit the previous entity's value.
        stmt.clearBindings();
 
        // An unset id stays NULL in parameter 1, letting SQLite generate _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String is bound only when present; when it is absent, the NULL left by
        // clearBindings is written.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        // Primitive fields are always bound, with ints widened to long; the bind index is ordinal
        // plus one, so downloadId, ordinal 2, goes to parameter 3.
        stmt.bindLong(3, entity.getDownloadId());
        stmt.bindLong(4, entity.getLessonId());
        stmt.bindLong(5, entity.getLessonType());
        stmt.bindLong(6, entity.getScheduleId());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(7, courseName);
        }
        stmt.bindLong(8, entity.getCourseLength());
        stmt.bindLong(9, entity.getCurrentLength());
 
        String downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            stmt.bindString(10, downloadStatus);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(11, teacherName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            // 13 is the last parameter, so the number of bound indices must equal the 13 columns
            // created in createTable.
            stmt.bindString(13, url);
        }
    }

    /**
     * Writes the same values as the DatabaseStatement overload onto an Android SQLiteStatement;
     * the two must be edited together or the two write paths will store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineCourseModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        stmt.bindLong(3, entity.getDownloadId());
        stmt.bindLong(4, entity.getLessonId());
        stmt.bindLong(5, entity.getLessonType());
        stmt.bindLong(6, entity.getScheduleId());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(7, courseName);
        }
        stmt.bindLong(8, entity.getCourseLength());
        stmt.bindLong(9, entity.getCurrentLength());
 
        String downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            stmt.bindString(10, downloadStatus);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(11, teacherName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(13, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL _id comes back as
        // null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OfflineCourseModel readEntity(Cursor cursor, int offset) {
        // Creates a new entity through its all-field constructor, so argument order must match
        // column order; only the id and String columns are checked for NULL, since the primitive
        // columns are NOT NULL in the schema.
        OfflineCourseModel entity = new OfflineCourseModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.getLong(offset + 2), // downloadId
            cursor.getInt(offset + 3), // lessonId
            cursor.getInt(offset + 4), // lessonType
            cursor.getInt(offset + 5), // scheduleId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // courseName
            cursor.getLong(offset + 7), // courseLength
            cursor.getLong(offset + 8), // currentLength
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // downloadStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // teacherName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // filePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OfflineCourseModel entity, int offset) {
        // Refreshes an existing instance through its setters, using the same offsets and NULL
        // handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadId(cursor.getLong(offset + 2));
        entity.setLessonId(cursor.getInt(offset + 3));
        entity.setLessonType(cursor.getInt(offset + 4));
        entity.setScheduleId(cursor.getInt(offset + 5));
        entity.setCourseName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCourseLength(cursor.getLong(offset + 7));
        entity.setCurrentLength(cursor.getLong(offset + 8));
        entity.setDownloadStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTeacherName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OfflineCourseModel entity, long rowId) {
        // In a table with INTEGER PRIMARY KEY, _id is the SQLite rowid, so the row id returned by
        // the insert becomes the entity's id and key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfflineCourseModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineCourseModel entity) {
        // Requires a non-null entity and is true only once an id exists, for example after
        // updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity can be changed in place, which the setters
        // used by readEntity(cursor, entity, offset) and updateKeyAfterInsert need.
        return true;
    }
    
}
