/*
 * Maps DownloadLesson objects to rows of the NEW_CLASS_MODEL table and back, with a nullable Long
 * id as primary key. createTable and dropTable manage the table; bindValues writes an entity's
 * fields into an insert or update statement, and readEntity or readKey rebuild an entity or its
 * key from a cursor row. After an insert the database-assigned row id is written back into the
 * entity through updateKeyAfterInsert. Column order is fixed: the Properties ordinals, the CREATE
 * TABLE column order, the 1-based bind indices and the cursor offsets must all agree, or fields
 * land in the wrong columns.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.DownloadLesson;

/** 
 * DAO for table "NEW_CLASS_MODEL".
*/
public class NewClassModelDao extends AbstractDao<DownloadLesson, Long> {

    /**
     * Table name that also appears quoted inside the CREATE and DROP statements below; changing
     * one without the others splits the DAO from its table.
     */
    public static final String TABLENAME = "NEW_CLASS_MODEL";

    /**
     * Properties of entity DownloadLesson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals its cursor offset and is one
         * less than its bind index; for example Title has ordinal 3, is read at offset + 3 and
         * bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property CategoryId = new Property(4, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property TotalSize = new Property(6, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property ExpireTime = new Property(7, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property CourseSubject = new Property(8, String.class, "courseSubject", false, "COURSE_SUBJECT");
        /**
         * Kept as a boolean in Java but stored in an INTEGER column as 1 or 0.
         */
        public final static Property Personal = new Property(9, boolean.class, "personal", false, "PERSONAL");
    }


    /**
     * Builds a DAO from a config alone, without a DaoSession to reach back to.
     */
    public NewClassModelDao(DaoConfig config) {
        super(config);
    }
    
    public NewClassModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating an already existing table is skipped instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object fields become nullable TEXT columns while primitive fields (categoryId,
        // totalSize, expireTime, personal) become INTEGER NOT NULL, which is why readEntity reads
        // those four without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_CLASS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_ID\" TEXT," + // 1: classId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"TITLE\" TEXT," + // 3: title
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 4: categoryId
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 6: totalSize
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 7: expireTime
                "\"COURSE_SUBJECT\" TEXT," + // 8: courseSubject
                "\"PERSONAL\" INTEGER NOT NULL );"); // 9: personal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_CLASS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadLesson entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind, and
        // without the clear the slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so it is inserted as NULL and the AUTOINCREMENT
            // primary key picks the row id.
            stmt.bindLong(1, id);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getCategoryId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
        stmt.bindLong(7, entity.getTotalSize());
        stmt.bindLong(8, entity.getExpireTime());
 
        String courseSubject = entity.getCourseSubject();
        if (courseSubject != null) {
            stmt.bindString(9, courseSubject);
        }
        // True is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(10, entity.isPersonal() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; both
     * must bind the same fields at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadLesson entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getCategoryId());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
        stmt.bindLong(7, entity.getTotalSize());
        stmt.bindLong(8, entity.getExpireTime());
 
        String courseSubject = entity.getCourseSubject();
        if (courseSubject != null) {
            stmt.bindString(9, courseSubject);
        }
        stmt.bindLong(10, entity.isPersonal() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is read from
        // the first column of this entity's block of columns; a NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadLesson readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset, turning NULL text
        // or id columns into null and reading the NOT NULL columns directly.
        DownloadLesson entity = new DownloadLesson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // categoryId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.getLong(offset + 6), // totalSize
            cursor.getLong(offset + 7), // expireTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // courseSubject
            cursor.getShort(offset + 9) != 0 // personal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadLesson entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one, using the same column order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryId(cursor.getInt(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalSize(cursor.getLong(offset + 6));
        entity.setExpireTime(cursor.getLong(offset + 7));
        entity.setCourseSubject(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPersonal(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadLesson entity, long rowId) {
        // Copies the row id assigned on insert into the entity so later updates and deletes find
        // the row; for example, an entity inserted with a null id into an empty table gets id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadLesson entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadLesson entity) {
        // Unlike getKey, this expects a non-null entity, since it calls getId on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
