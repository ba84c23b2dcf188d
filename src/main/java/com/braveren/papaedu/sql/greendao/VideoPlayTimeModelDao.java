/*
 * Maps VideoPlayRecord to a table of play times per video, keyed by an auto-incremented SQLite row
 * id, through greenDAO's AbstractDao. bindValues writes id, videoId, videoUrl and playTime into
 * statement parameters 1 to 4, while readKey and readEntity read the same columns at cursor
 * offsets 0 to 3. On insert, a null id leaves the key for SQLite to assign, and
 * updateKeyAfterInsert then copies the new rowid back into the entity. The ordinals in Properties,
 * the column order in createTable and the parameter and cursor positions must all change together.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.VideoPlayRecord;

/** 
 * DAO for table "VIDEO_PLAY_TIME_MODEL".
*/
public class VideoPlayTimeModelDao extends AbstractDao<VideoPlayRecord, Long> {

    public static final String TABLENAME = "VIDEO_PLAY_TIME_MODEL";

    /**
     * Properties of entity VideoPlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. Cursor reads use it as offset +
         * ordinal and statement binds use ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoUrl = new Property(2, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property PlayTime = new Property(3, int.class, "playTime", false, "PLAY_TIME");
    }


    public VideoPlayTimeModelDao(DaoConfig config) {
        super(config);
    }
    
    public VideoPlayTimeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the rowid, and SQLite does not hand out ids
        // again after their rows are deleted. PLAY_TIME is NOT NULL and matches the primitive int
        // in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_TIME_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: videoId
                "\"VIDEO_URL\" TEXT," + // 2: videoUrl
                "\"PLAY_TIME\" INTEGER NOT NULL );"); // 3: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_TIME_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoPlayRecord entity) {
        // Clears the values left from the previous entity when the statement is reused, so each
        // null field below stays NULL and is not stale.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL on insert and SQLite assigns the next rowid,
            // which updateKeyAfterInsert then reports.
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(3, videoUrl);
        }
        // playTime is a primitive int and cannot be null, so it is always bound, with no null
        // check to match the NOT NULL column.
        stmt.bindLong(4, entity.getPlayTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoPlayRecord entity) {
        // This overload must bind exactly as the DatabaseStatement one above, because greenDAO may
        // use either.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(3, videoUrl);
        }
        stmt.bindLong(4, entity.getPlayTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoPlayRecord readEntity(Cursor cursor, int offset) {
        VideoPlayRecord entity = new VideoPlayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoUrl
            cursor.getInt(offset + 3) // playTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoPlayRecord entity, int offset) {
        // Fills an existing entity in place, in the same column order as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlayTime(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoPlayRecord entity, long rowId) {
        // rowId is the value SQLite assigned to _id. For example, a record inserted with a null id
        // that receives rowid 7 gets setId(7), and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoPlayRecord entity) {
        // Null-safe: a null entity gives a null key and does not throw.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoPlayRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements on existing rows of this table.
        return true;
    }
    
}
