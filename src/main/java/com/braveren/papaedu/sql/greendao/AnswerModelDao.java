/*
 * Maps ExamPart objects to rows of the ANSWER_MODEL table for greenDAO. Properties, CREATE TABLE,
 * both bindValues overloads and both readEntity overloads all rely on one column order: _id at
 * index 0, four NOT NULL integer ids at 1 to 4, then six nullable TEXT columns ending with
 * contentAudioUrl at index 10. Statement parameters are the column index plus one. The nullable
 * _id is the key and is taken from the SQLite row id after insert.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.ExamPart;

/** 
 * DAO for table "ANSWER_MODEL".
*/
public class AnswerModelDao extends AbstractDao<ExamPart, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ANSWER_MODEL";

    /**
     * Properties of entity ExamPart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property; "_id" is the real column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties 1 to 4 are Java int and map to INTEGER NOT NULL columns.
         */
        public final static Property AnswerId = new Property(1, int.class, "answerId", false, "ANSWER_ID");
        public final static Property MaterialQuestionId = new Property(2, int.class, "materialQuestionId", false, "MATERIAL_QUESTION_ID");
        public final static Property Part = new Property(3, int.class, "part", false, "PART");
        public final static Property MaterialId = new Property(4, int.class, "materialId", false, "MATERIAL_ID");
        /**
         * Properties 5 to 10 are Strings and map to nullable TEXT columns.
         */
        public final static Property ScoreRange = new Property(5, String.class, "scoreRange", false, "SCORE_RANGE");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(7, String.class, "summary", false, "SUMMARY");
        public final static Property TitleAudioUrl = new Property(8, String.class, "titleAudioUrl", false, "TITLE_AUDIO_URL");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property ContentAudioUrl = new Property(10, String.class, "contentAudioUrl", false, "CONTENT_AUDIO_URL");
    }


    public AnswerModelDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE TABLE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the row id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANSWER_ID\" INTEGER NOT NULL ," + // 1: answerId
                "\"MATERIAL_QUESTION_ID\" INTEGER NOT NULL ," + // 2: materialQuestionId
                "\"PART\" INTEGER NOT NULL ," + // 3: part
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 4: materialId
                "\"SCORE_RANGE\" TEXT," + // 5: scoreRange
                "\"TITLE\" TEXT," + // 6: title
                "\"SUMMARY\" TEXT," + // 7: summary
                "\"TITLE_AUDIO_URL\" TEXT," + // 8: titleAudioUrl
                "\"CONTENT\" TEXT," + // 9: content
                "\"CONTENT_AUDIO_URL\" TEXT );"); // 10: contentAudioUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamPart entity) {
        // A statement may be reused across entities, so clearing first makes each null String bind
        // NULL instead of a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are widened to long for bindLong and always bound, since they cannot be
        // null.
        stmt.bindLong(2, entity.getAnswerId());
        stmt.bindLong(3, entity.getMaterialQuestionId());
        stmt.bindLong(4, entity.getPart());
        stmt.bindLong(5, entity.getMaterialId());
 
        // Each nullable String is bound only when set; a null one leaves its parameter NULL after
        // clearBindings.
        String scoreRange = entity.getScoreRange();
        if (scoreRange != null) {
            stmt.bindString(6, scoreRange);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
 
        String titleAudioUrl = entity.getTitleAudioUrl();
        if (titleAudioUrl != null) {
            stmt.bindString(9, titleAudioUrl);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String contentAudioUrl = entity.getContentAudioUrl();
        if (contentAudioUrl != null) {
            // Parameter 11 is column index 10 plus one, the last column.
            stmt.bindString(11, contentAudioUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamPart entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnswerId());
        stmt.bindLong(3, entity.getMaterialQuestionId());
        stmt.bindLong(4, entity.getPart());
        stmt.bindLong(5, entity.getMaterialId());
 
        String scoreRange = entity.getScoreRange();
        if (scoreRange != null) {
            stmt.bindString(6, scoreRange);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(8, summary);
        }
 
        String titleAudioUrl = entity.getTitleAudioUrl();
        if (titleAudioUrl != null) {
            stmt.bindString(9, titleAudioUrl);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String contentAudioUrl = entity.getContentAudioUrl();
        if (contentAudioUrl != null) {
            stmt.bindString(11, contentAudioUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row; with offset 2, the key is
        // read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamPart readEntity(Cursor cursor, int offset) {
        // Arguments follow the ExamPart constructor's parameter order, which must match the column
        // indices read.
        ExamPart entity = new ExamPart( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // answerId
            cursor.getInt(offset + 2), // materialQuestionId
            cursor.getInt(offset + 3), // part
            cursor.getInt(offset + 4), // materialId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // scoreRange
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // summary
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // titleAudioUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // contentAudioUrl
        );
        // A new instance each call; the overload below fills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamPart entity, int offset) {
        // Reads the same indices as the constructor path, so both stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // These four columns are NOT NULL, so getInt needs no isNull check.
        entity.setAnswerId(cursor.getInt(offset + 1));
        entity.setMaterialQuestionId(cursor.getInt(offset + 2));
        entity.setPart(cursor.getInt(offset + 3));
        entity.setMaterialId(cursor.getInt(offset + 4));
        // Nullable TEXT columns come back as Java null rather than an empty string.
        entity.setScoreRange(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitleAudioUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContentAudioUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamPart entity, long rowId) {
        // Storing the SQLite row id back on the entity lets later updates and deletes find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamPart entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamPart entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update calls on this entity type.
        return true;
    }
    
}
