/*
 * Persists QuestionItem objects in the QUESTION_MODEL SQLite table via greenDAO's AbstractDao,
 * keyed by a Long _id. Writes go through bindValues, which fills parameters 1 to 21 from the
 * entity in column order. Loads go through readEntity, which reads cursor columns offset + 0 to
 * offset + 20 into a new or existing QuestionItem. The boolean free is kept as an INTEGER 1 or 0,
 * strings and the id may be NULL, and every int or long field is a NOT NULL column. On insert the
 * id may be absent; updateKeyAfterInsert then records the generated row id on the entity.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.QuestionItem;

/** 
 * DAO for table "QUESTION_MODEL".
*/
public class QuestionModelDao extends AbstractDao<QuestionItem, Long> {

    /**
     * Table name shared with the quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_MODEL";

    /**
     * Properties of entity QuestionItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, type, field name, primary-key flag and column name; Id
         * alone is the key, mapped to _id and nullable until the row exists.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * questionId is a separate int column and not the table key; primitive ints like it map to
         * NOT NULL columns.
         */
        public final static Property QuestionId = new Property(2, int.class, "questionId", false, "QUESTION_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Part = new Property(4, int.class, "part", false, "PART");
        public final static Property MaterialId = new Property(5, int.class, "materialId", false, "MATERIAL_ID");
        public final static Property CheckTime = new Property(6, long.class, "checkTime", false, "CHECK_TIME");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property TagId = new Property(8, int.class, "tagId", false, "TAG_ID");
        public final static Property TagTitle = new Property(9, String.class, "tagTitle", false, "TAG_TITLE");
        /**
         * newFlag is an int column, not a boolean, so it is bound and read as a whole number.
         */
        public final static Property NewFlag = new Property(10, int.class, "newFlag", false, "NEW_FLAG");
        public final static Property TimestampUpdatedAt = new Property(11, long.class, "timestampUpdatedAt", false, "TIMESTAMP_UPDATED_AT");
        public final static Property Subtitle = new Property(12, String.class, "subtitle", false, "SUBTITLE");
        public final static Property ExerciseNum = new Property(13, int.class, "exerciseNum", false, "EXERCISE_NUM");
        public final static Property AnswerNum = new Property(14, int.class, "answerNum", false, "ANSWER_NUM");
        public final static Property ChooseId = new Property(15, int.class, "chooseId", false, "CHOOSE_ID");
        public final static Property RelationId = new Property(16, int.class, "relationId", false, "RELATION_ID");
        /**
         * free is a boolean stored in an INTEGER column as 1 or 0.
         */
        public final static Property Free = new Property(17, boolean.class, "free", false, "FREE");
        public final static Property ReferTime = new Property(18, long.class, "referTime", false, "REFER_TIME");
        public final static Property Answer = new Property(19, String.class, "answer", false, "ANSWER");
        /**
         * Ordinal 20 is the last: it is read at cursor offset + 20 and bound at parameter 21.
         */
        public final static Property ContentImageUrl = new Property(20, String.class, "contentImageUrl", false, "CONTENT_IMAGE_URL");
    }


    public QuestionModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that also passes a DaoSession to AbstractDao.
     */
    public QuestionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so the call succeeds on a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Property ordinals 0 to 20; _id AUTOINCREMENT lets SQLite assign a
        // never-reused key when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 2: questionId
                "\"TITLE\" TEXT," + // 3: title
                "\"PART\" INTEGER NOT NULL ," + // 4: part
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 5: materialId
                "\"CHECK_TIME\" INTEGER NOT NULL ," + // 6: checkTime
                "\"CONTENT\" TEXT," + // 7: content
                "\"TAG_ID\" INTEGER NOT NULL ," + // 8: tagId
                "\"TAG_TITLE\" TEXT," + // 9: tagTitle
                "\"NEW_FLAG\" INTEGER NOT NULL ," + // 10: newFlag
                "\"TIMESTAMP_UPDATED_AT\" INTEGER NOT NULL ," + // 11: timestampUpdatedAt
                "\"SUBTITLE\" TEXT," + // 12: subtitle
                "\"EXERCISE_NUM\" INTEGER NOT NULL ," + // 13: exerciseNum
                "\"ANSWER_NUM\" INTEGER NOT NULL ," + // 14: answerNum
                "\"CHOOSE_ID\" INTEGER NOT NULL ," + // 15: chooseId
                "\"RELATION_ID\" INTEGER NOT NULL ," + // 16: relationId
                "\"FREE\" INTEGER NOT NULL ," + // 17: free
                "\"REFER_TIME\" INTEGER NOT NULL ," + // 18: referTime
                "\"ANSWER\" TEXT," + // 19: answer
                "\"CONTENT_IMAGE_URL\" TEXT );"); // 20: contentImageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionItem entity) {
        // Starts from all-NULL parameters so that any string skipped below stores NULL, even when
        // the statement object held another entity's values.
        stmt.clearBindings();
 
        // Parameter 1 is bound only for an existing id; when it is left NULL, SQLite generates _id
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // questionId is always bound at parameter 3, its ordinal 2 plus one.
        stmt.bindLong(3, entity.getQuestionId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getPart());
        stmt.bindLong(6, entity.getMaterialId());
        // checkTime is a long and is bound as is; the int fields around it widen to long for
        // bindLong.
        stmt.bindLong(7, entity.getCheckTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getTagId());
 
        String tagTitle = entity.getTagTitle();
        if (tagTitle != null) {
            stmt.bindString(10, tagTitle);
        }
        stmt.bindLong(11, entity.getNewFlag());
        // timestampUpdatedAt, ordinal 11, is a long bound at parameter 12.
        stmt.bindLong(12, entity.getTimestampUpdatedAt());
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(13, subtitle);
        }
        stmt.bindLong(14, entity.getExerciseNum());
        stmt.bindLong(15, entity.getAnswerNum());
        stmt.bindLong(16, entity.getChooseId());
        stmt.bindLong(17, entity.getRelationId());
        // free is written as 1 for true and 0 for false into parameter 18, the column with ordinal
        // 17.
        stmt.bindLong(18, entity.isFree() ? 1L: 0L);
        stmt.bindLong(19, entity.getReferTime());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(20, answer);
        }
 
        // contentImageUrl is the last column; its parameter 21 equals the column count in
        // createTable, and new columns need the next index here.
        String contentImageUrl = entity.getContentImageUrl();
        if (contentImageUrl != null) {
            stmt.bindString(21, contentImageUrl);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the indices
     * identical in both so either write path produces the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getQuestionId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getPart());
        stmt.bindLong(6, entity.getMaterialId());
        stmt.bindLong(7, entity.getCheckTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getTagId());
 
        String tagTitle = entity.getTagTitle();
        if (tagTitle != null) {
            stmt.bindString(10, tagTitle);
        }
        stmt.bindLong(11, entity.getNewFlag());
        stmt.bindLong(12, entity.getTimestampUpdatedAt());
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(13, subtitle);
        }
        stmt.bindLong(14, entity.getExerciseNum());
        stmt.bindLong(15, entity.getAnswerNum());
        stmt.bindLong(16, entity.getChooseId());
        stmt.bindLong(17, entity.getRelationId());
        // Same 1/0 mapping of free as in the first overload.
        stmt.bindLong(18, entity.isFree() ? 1L: 0L);
        stmt.bindLong(19, entity.getReferTime());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(20, answer);
        }
 
        String contentImageUrl = entity.getContentImageUrl();
        if (contentImageUrl != null) {
            stmt.bindString(21, contentImageUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionItem readEntity(Cursor cursor, int offset) {
        // Builds a new QuestionItem with arguments in ordinal order. The id and String columns are
        // NULL-checked, and the primitive columns are read directly because they are NOT NULL.
        // free becomes true for any non-zero value.
        QuestionItem entity = new QuestionItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // questionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // part
            cursor.getInt(offset + 5), // materialId
            cursor.getLong(offset + 6), // checkTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.getInt(offset + 8), // tagId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tagTitle
            cursor.getInt(offset + 10), // newFlag
            cursor.getLong(offset + 11), // timestampUpdatedAt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subtitle
            cursor.getInt(offset + 13), // exerciseNum
            cursor.getInt(offset + 14), // answerNum
            cursor.getInt(offset + 15), // chooseId
            cursor.getInt(offset + 16), // relationId
            cursor.getShort(offset + 17) != 0, // free
            cursor.getLong(offset + 18), // referTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // answer
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // contentImageUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionItem entity, int offset) {
        // Writes the row into an existing instance through setters, with the same offsets and NULL
        // checks as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionId(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPart(cursor.getInt(offset + 4));
        entity.setMaterialId(cursor.getInt(offset + 5));
        entity.setCheckTime(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTagId(cursor.getInt(offset + 8));
        entity.setTagTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNewFlag(cursor.getInt(offset + 10));
        entity.setTimestampUpdatedAt(cursor.getLong(offset + 11));
        entity.setSubtitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExerciseNum(cursor.getInt(offset + 13));
        entity.setAnswerNum(cursor.getInt(offset + 14));
        entity.setChooseId(cursor.getInt(offset + 15));
        entity.setRelationId(cursor.getInt(offset + 16));
        // getShort(...) != 0 turns a stored 1 back into true and a stored 0 into false.
        entity.setFree(cursor.getShort(offset + 17) != 0);
        entity.setReferTime(cursor.getLong(offset + 18));
        entity.setAnswer(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setContentImageUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionItem entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid returned by the insert is the key; it
        // is stored on the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionItem entity) {
        // A null entity has no key, so null is returned without touching it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionItem entity) {
        // Needs a non-null entity and is true only when an id is present, such as after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao change QuestionItem instances in place, as the
        // setter-based read and key update do.
        return true;
    }
    
}
