/*
 * Maps DownloadMedia objects to rows of the NEW_COURSE_MODEL table, seventeen columns keyed by a
 * nullable Long id. createTable and dropTable manage the table. bindValues copies an entity into a
 * statement at bind indices 1 to 17, and readEntity reverses this from a cursor at offsets 0 to
 * 16. updateKeyAfterInsert stores the database-assigned id back into the entity, and getKey and
 * hasKey read it. Every column except mode and size is nullable, so most steps here carry a null
 * check on the way in and an isNull check on the way out. The Properties ordinals, table column
 * order, bind indices and cursor offsets must stay in the same order.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.DownloadMedia;

/** 
 * DAO for table "NEW_COURSE_MODEL".
*/
public class NewCourseModelDao extends AbstractDao<DownloadMedia, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since all three refer to the
     * same table.
     */
    public static final String TABLENAME = "NEW_COURSE_MODEL";

    /**
     * Properties of entity DownloadMedia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal passed first to each Property is both its cursor offset and its bind index
         * minus one; for example LessonId is ordinal 4, read at offset + 4 and bound at index 5,
         * and RtsLocalUrl is ordinal 16, read at offset + 16 and bound at index 17.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, String.class, "courseId", false, "COURSE_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property LessonId = new Property(4, String.class, "lessonId", false, "LESSON_ID");
        public final static Property ClassId = new Property(5, String.class, "classId", false, "CLASS_ID");
        /**
         * mode and size are primitive ints, so unlike the other fields they can never be null and
         * map to NOT NULL columns.
         */
        public final static Property Mode = new Property(6, int.class, "mode", false, "MODE");
        public final static Property ModeValue = new Property(7, String.class, "modeValue", false, "MODE_VALUE");
        public final static Property Size = new Property(8, int.class, "size", false, "SIZE");
        public final static Property MessageUrl = new Property(9, String.class, "messageUrl", false, "MESSAGE_URL");
        public final static Property VideoUrl = new Property(10, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoStartedAt = new Property(11, String.class, "videoStartedAt", false, "VIDEO_STARTED_AT");
        public final static Property VideoLocalUrl = new Property(12, String.class, "videoLocalUrl", false, "VIDEO_LOCAL_URL");
        public final static Property AudioUrl = new Property(13, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property AudioLocalUrl = new Property(14, String.class, "audioLocalUrl", false, "AUDIO_LOCAL_URL");
        public final static Property RtsUrl = new Property(15, String.class, "rtsUrl", false, "RTS_URL");
        public final static Property RtsLocalUrl = new Property(16, String.class, "rtsLocalUrl", false, "RTS_LOCAL_URL");
    }


    /**
     * Builds a DAO from a config alone, without a DaoSession to reach back to.
     */
    public NewCourseModelDao(DaoConfig config) {
        super(config);
    }
    
    public NewCourseModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between a plain CREATE TABLE, which fails if the table exists, and CREATE TABLE
        // IF NOT EXISTS, which leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns but _id, MODE and SIZE are nullable TEXT; MODE and SIZE are INTEGER NOT
        // NULL, matching the int fields, and _id autoincrements when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_COURSE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" TEXT," + // 1: courseId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"TITLE\" TEXT," + // 3: title
                "\"LESSON_ID\" TEXT," + // 4: lessonId
                "\"CLASS_ID\" TEXT," + // 5: classId
                "\"MODE\" INTEGER NOT NULL ," + // 6: mode
                "\"MODE_VALUE\" TEXT," + // 7: modeValue
                "\"SIZE\" INTEGER NOT NULL ," + // 8: size
                "\"MESSAGE_URL\" TEXT," + // 9: messageUrl
                "\"VIDEO_URL\" TEXT," + // 10: videoUrl
                "\"VIDEO_STARTED_AT\" TEXT," + // 11: videoStartedAt
                "\"VIDEO_LOCAL_URL\" TEXT," + // 12: videoLocalUrl
                "\"AUDIO_URL\" TEXT," + // 13: audioUrl
                "\"AUDIO_LOCAL_URL\" TEXT," + // 14: audioLocalUrl
                "\"RTS_URL\" TEXT," + // 15: rtsUrl
                "\"RTS_LOCAL_URL\" TEXT );"); // 16: rtsLocalUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_COURSE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadMedia entity) {
        // The statement may be reused across entities, and every string field here is bound only
        // when non-null; clearing resets all seventeen slots to NULL so a skipped field does not
        // inherit the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound and is stored as NULL, letting the autoincrement key assign
            // the row id.
            stmt.bindLong(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(5, lessonId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(6, classId);
        }
        // mode is bound without a null check because it is a primitive int and the column is NOT
        // NULL.
        stmt.bindLong(7, entity.getMode());
 
        // Example: an entity with modeValue null and size 2048 leaves slot 8 NULL and binds 2048
        // into slot 9.
        String modeValue = entity.getModeValue();
        if (modeValue != null) {
            stmt.bindString(8, modeValue);
        }
        // size is an int widened to long for binding, so its value fits unchanged.
        stmt.bindLong(9, entity.getSize());
 
        String messageUrl = entity.getMessageUrl();
        if (messageUrl != null) {
            stmt.bindString(10, messageUrl);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }
 
        String videoStartedAt = entity.getVideoStartedAt();
        if (videoStartedAt != null) {
            stmt.bindString(12, videoStartedAt);
        }
 
        String videoLocalUrl = entity.getVideoLocalUrl();
        if (videoLocalUrl != null) {
            stmt.bindString(13, videoLocalUrl);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(14, audioUrl);
        }
 
        String audioLocalUrl = entity.getAudioLocalUrl();
        if (audioLocalUrl != null) {
            stmt.bindString(15, audioLocalUrl);
        }
 
        String rtsUrl = entity.getRtsUrl();
        if (rtsUrl != null) {
            stmt.bindString(16, rtsUrl);
        }
 
        String rtsLocalUrl = entity.getRtsLocalUrl();
        if (rtsLocalUrl != null) {
            // Slot 17 is the last column; adding a field means adding a slot here, in the
            // SQLiteStatement overload, in createTable and in both readEntity methods.
            stmt.bindString(17, rtsLocalUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadMedia entity) {
        // Twin of the DatabaseStatement overload for a raw Android SQLiteStatement, with identical
        // null checks and indices; a change to one must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(2, courseId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(5, lessonId);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(6, classId);
        }
        stmt.bindLong(7, entity.getMode());
 
        String modeValue = entity.getModeValue();
        if (modeValue != null) {
            stmt.bindString(8, modeValue);
        }
        stmt.bindLong(9, entity.getSize());
 
        String messageUrl = entity.getMessageUrl();
        if (messageUrl != null) {
            stmt.bindString(10, messageUrl);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }
 
        String videoStartedAt = entity.getVideoStartedAt();
        if (videoStartedAt != null) {
            stmt.bindString(12, videoStartedAt);
        }
 
        String videoLocalUrl = entity.getVideoLocalUrl();
        if (videoLocalUrl != null) {
            stmt.bindString(13, videoLocalUrl);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(14, audioUrl);
        }
 
        String audioLocalUrl = entity.getAudioLocalUrl();
        if (audioLocalUrl != null) {
            stmt.bindString(15, audioLocalUrl);
        }
 
        String rtsUrl = entity.getRtsUrl();
        if (rtsUrl != null) {
            stmt.bindString(16, rtsUrl);
        }
 
        String rtsLocalUrl = entity.getRtsLocalUrl();
        if (rtsLocalUrl != null) {
            stmt.bindString(17, rtsLocalUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset; offset is where this entity's columns begin in the
        // cursor, so it can sit after another entity's columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadMedia readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seventeen columns starting at offset, in constructor argument
        // order; each nullable column is checked with isNull so SQL NULL becomes Java null rather
        // than an empty or zero value.
        DownloadMedia entity = new DownloadMedia( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lessonId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // classId
            cursor.getInt(offset + 6), // mode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // modeValue
            cursor.getInt(offset + 8), // size
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // messageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // videoStartedAt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // videoLocalUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // audioUrl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // audioLocalUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // rtsUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // rtsLocalUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadMedia entity, int offset) {
        // Refills an existing entity through its setters with the same offsets as the constructor
        // call, without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLessonId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMode(cursor.getInt(offset + 6));
        entity.setModeValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSize(cursor.getInt(offset + 8));
        entity.setMessageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideoStartedAt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideoLocalUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAudioUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAudioLocalUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRtsUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRtsLocalUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadMedia entity, long rowId) {
        // Writes the row id chosen by SQLite back into the entity, so an entity inserted with a
        // null id afterwards carries its real key, such as 5 for the fifth insert into a fresh
        // table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadMedia entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadMedia entity) {
        // Requires a non-null entity; returns false for an entity not yet inserted with a null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
