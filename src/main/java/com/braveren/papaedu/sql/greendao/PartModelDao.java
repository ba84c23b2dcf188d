/*
 * Stores MaterialDetail objects in the PART_MODEL SQLite table through greenDAO's AbstractDao with
 * a Long key. The twenty columns are declared three times in the same order: as Property ordinals,
 * in the CREATE TABLE text, and in the bind and read code. In that code a field with ordinal n
 * goes to statement parameter n + 1 and is read from cursor column offset + n. bindValues turns
 * the boolean hasTip into 1 or 0 and readEntity turns it back, while null strings and a null id
 * are written as SQL NULL. After an insert, updateKeyAfterInsert puts the generated _id onto the
 * entity, and getKey and hasKey report it.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.MaterialDetail;

/** 
 * DAO for table "PART_MODEL".
*/
public class PartModelDao extends AbstractDao<MaterialDetail, Long> {

    /**
     * Name of the table this DAO reads and writes; the SQL strings below quote the same literal.
     */
    public static final String TABLENAME = "PART_MODEL";

    /**
     * Properties of entity MaterialDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; it lives in the _id column, and because
         * it is a boxed Long it can be null for an entity not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int and long properties match NOT NULL INTEGER columns, so they always have a value;
         * String properties match nullable TEXT columns.
         */
        public final static Property MaterialId = new Property(1, int.class, "materialId", false, "MATERIAL_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property PartType = new Property(4, int.class, "partType", false, "PART_TYPE");
        public final static Property PartId = new Property(5, int.class, "partId", false, "PART_ID");
        public final static Property Percent = new Property(6, int.class, "percent", false, "PERCENT");
        public final static Property LastId = new Property(7, int.class, "lastId", false, "LAST_ID");
        public final static Property LastTitle = new Property(8, String.class, "lastTitle", false, "LAST_TITLE");
        public final static Property TotalProblem = new Property(9, int.class, "totalProblem", false, "TOTAL_PROBLEM");
        public final static Property NewProblem = new Property(10, int.class, "newProblem", false, "NEW_PROBLEM");
        public final static Property ChooseProblem = new Property(11, int.class, "chooseProblem", false, "CHOOSE_PROBLEM");
        public final static Property Version = new Property(12, int.class, "version", false, "VERSION");
        /**
         * hasTip is a Java boolean kept in an INTEGER column, since SQLite has no boolean storage
         * class; the 1/0 mapping is in bindValues and readEntity.
         */
        public final static Property HasTip = new Property(13, boolean.class, "hasTip", false, "HAS_TIP");
        public final static Property ChangeNum = new Property(14, int.class, "changeNum", false, "CHANGE_NUM");
        public final static Property ReferTime = new Property(15, long.class, "referTime", false, "REFER_TIME");
        public final static Property UpdateTime = new Property(16, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property DescriptionImageUrl = new Property(17, String.class, "descriptionImageUrl", false, "DESCRIPTION_IMAGE_URL");
        public final static Property DescriptionContent = new Property(18, String.class, "descriptionContent", false, "DESCRIPTION_CONTENT");
        /**
         * Ordinal 19 is the last one: it is read at offset + 19 and bound at parameter 20.
         */
        public final static Property DescriptionTitle = new Property(19, String.class, "descriptionTitle", false, "DESCRIPTION_TITLE");
    }


    public PartModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also attaches a DaoSession, which is handed unchanged to the AbstractDao constructor.
     */
    public PartModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between a plain CREATE TABLE, which fails if the table exists, and CREATE TABLE
        // IF NOT EXISTS, which then does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id AUTOINCREMENT key gets a new value from SQLite whenever NULL is inserted; every
        // other column appears in ordinal order, with NOT NULL on each primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"PART_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 1: materialId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"TITLE\" TEXT," + // 3: title
                "\"PART_TYPE\" INTEGER NOT NULL ," + // 4: partType
                "\"PART_ID\" INTEGER NOT NULL ," + // 5: partId
                "\"PERCENT\" INTEGER NOT NULL ," + // 6: percent
                "\"LAST_ID\" INTEGER NOT NULL ," + // 7: lastId
                "\"LAST_TITLE\" TEXT," + // 8: lastTitle
                "\"TOTAL_PROBLEM\" INTEGER NOT NULL ," + // 9: totalProblem
                "\"NEW_PROBLEM\" INTEGER NOT NULL ," + // 10: newProblem
                "\"CHOOSE_PROBLEM\" INTEGER NOT NULL ," + // 11: chooseProblem
                "\"VERSION\" INTEGER NOT NULL ," + // 12: version
                "\"HAS_TIP\" INTEGER NOT NULL ," + // 13: hasTip
                "\"CHANGE_NUM\" INTEGER NOT NULL ," + // 14: changeNum
                "\"REFER_TIME\" INTEGER NOT NULL ," + // 15: referTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 16: updateTime
                "\"DESCRIPTION_IMAGE_URL\" TEXT," + // 17: descriptionImageUrl
                "\"DESCRIPTION_CONTENT\" TEXT," + // 18: descriptionContent
                "\"DESCRIPTION_TITLE\" TEXT );"); // 19: descriptionTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that isn't there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaterialDetail entity) {
        // Clearing first turns every parameter into NULL; otherwise a reused statement would keep
        // values bound for an earlier entity wherever this one has a null string.
        stmt.clearBindings();
 
        // Leaving a null id unbound inserts NULL into _id, which SQLite replaces with a generated
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // materialId is a primitive int, so it is bound on every call; ordinal 1 maps to parameter
        // 2.
        stmt.bindLong(2, entity.getMaterialId());
 
        // userId, title and the other Strings are bound only when non-null and otherwise stay
        // NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getPartType());
        stmt.bindLong(6, entity.getPartId());
        stmt.bindLong(7, entity.getPercent());
        stmt.bindLong(8, entity.getLastId());
 
        String lastTitle = entity.getLastTitle();
        if (lastTitle != null) {
            stmt.bindString(9, lastTitle);
        }
        stmt.bindLong(10, entity.getTotalProblem());
        stmt.bindLong(11, entity.getNewProblem());
        stmt.bindLong(12, entity.getChooseProblem());
        stmt.bindLong(13, entity.getVersion());
        // Booleans are stored as integers: true binds 1 and false binds 0 at parameter 14,
        // matching ordinal 13 of HasTip.
        stmt.bindLong(14, entity.isHasTip() ? 1L: 0L);
        stmt.bindLong(15, entity.getChangeNum());
        // referTime and updateTime are longs and are bound without change, so their full 64-bit
        // range is kept.
        stmt.bindLong(16, entity.getReferTime());
        stmt.bindLong(17, entity.getUpdateTime());
 
        String descriptionImageUrl = entity.getDescriptionImageUrl();
        if (descriptionImageUrl != null) {
            stmt.bindString(18, descriptionImageUrl);
        }
 
        String descriptionContent = entity.getDescriptionContent();
        if (descriptionContent != null) {
            stmt.bindString(19, descriptionContent);
        }
 
        String descriptionTitle = entity.getDescriptionTitle();
        if (descriptionTitle != null) {
            // Parameter 20 is the final one, matching the twenty columns of createTable; adding a
            // column means adding a bind here with the next index.
            stmt.bindString(20, descriptionTitle);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against Android's SQLiteStatement;
     * both overloads must bind the same indices or rows will differ depending on the write path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MaterialDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMaterialId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getPartType());
        stmt.bindLong(6, entity.getPartId());
        stmt.bindLong(7, entity.getPercent());
        stmt.bindLong(8, entity.getLastId());
 
        String lastTitle = entity.getLastTitle();
        if (lastTitle != null) {
            stmt.bindString(9, lastTitle);
        }
        stmt.bindLong(10, entity.getTotalProblem());
        stmt.bindLong(11, entity.getNewProblem());
        stmt.bindLong(12, entity.getChooseProblem());
        stmt.bindLong(13, entity.getVersion());
        // Same 1/0 encoding of hasTip as in the other overload.
        stmt.bindLong(14, entity.isHasTip() ? 1L: 0L);
        stmt.bindLong(15, entity.getChangeNum());
        stmt.bindLong(16, entity.getReferTime());
        stmt.bindLong(17, entity.getUpdateTime());
 
        String descriptionImageUrl = entity.getDescriptionImageUrl();
        if (descriptionImageUrl != null) {
            stmt.bindString(18, descriptionImageUrl);
        }
 
        String descriptionContent = entity.getDescriptionContent();
        if (descriptionContent != null) {
            stmt.bindString(19, descriptionContent);
        }
 
        String descriptionTitle = entity.getDescriptionTitle();
        if (descriptionTitle != null) {
            stmt.bindString(20, descriptionTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset, returning null when _id is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MaterialDetail readEntity(Cursor cursor, int offset) {
        // Constructs the entity with one argument per column in ordinal order. Strings and the id
        // are NULL-checked, and primitive columns are read directly because the schema forbids
        // NULL in them. hasTip is true for any non-zero stored value.
        MaterialDetail entity = new MaterialDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // materialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // partType
            cursor.getInt(offset + 5), // partId
            cursor.getInt(offset + 6), // percent
            cursor.getInt(offset + 7), // lastId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastTitle
            cursor.getInt(offset + 9), // totalProblem
            cursor.getInt(offset + 10), // newProblem
            cursor.getInt(offset + 11), // chooseProblem
            cursor.getInt(offset + 12), // version
            cursor.getShort(offset + 13) != 0, // hasTip
            cursor.getInt(offset + 14), // changeNum
            cursor.getLong(offset + 15), // referTime
            cursor.getLong(offset + 16), // updateTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // descriptionImageUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // descriptionContent
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // descriptionTitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaterialDetail entity, int offset) {
        // Overwrites the fields of an existing MaterialDetail from the row, mirroring the
        // constructor path column by column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterialId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPartType(cursor.getInt(offset + 4));
        entity.setPartId(cursor.getInt(offset + 5));
        entity.setPercent(cursor.getInt(offset + 6));
        entity.setLastId(cursor.getInt(offset + 7));
        entity.setLastTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTotalProblem(cursor.getInt(offset + 9));
        entity.setNewProblem(cursor.getInt(offset + 10));
        entity.setChooseProblem(cursor.getInt(offset + 11));
        entity.setVersion(cursor.getInt(offset + 12));
        // Any non-zero short counts as true, so a stored 1 reads back as true and a stored 0 as
        // false.
        entity.setHasTip(cursor.getShort(offset + 13) != 0);
        entity.setChangeNum(cursor.getInt(offset + 14));
        entity.setReferTime(cursor.getLong(offset + 15));
        entity.setUpdateTime(cursor.getLong(offset + 16));
        entity.setDescriptionImageUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDescriptionContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDescriptionTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MaterialDetail entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore the rowid, so the insert's row id is the key
        // stored on the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MaterialDetail entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialDetail entity) {
        // Assumes a non-null entity and reports whether it already carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True means AbstractDao may modify MaterialDetail instances in place, which the
        // setter-based readEntity and updateKeyAfterInsert depend on.
        return true;
    }
    
}
