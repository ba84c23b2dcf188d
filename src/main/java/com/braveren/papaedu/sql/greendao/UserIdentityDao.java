/*
 * Maps the UserIdentity entity to a table holding nothing but a text user id, which is also its
 * primary key, through greenDAO's AbstractDao. greenDAO calls bindValues to fill the prepared
 * insert and update statements, and calls readKey and readEntity to rebuild keys and entities from
 * query cursors. Because the key is the entity's own id and not a SQLite rowid, inserting never
 * changes the entity. Column index 0 in Properties, in the create SQL and in the cursor reads must
 * stay in step.
 */
package com.braveren.papaedu.sql.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.braveren.papaedu.database.model.UserIdentity;

/** 
 * DAO for table "USER_IDENTITY".
*/
public class UserIdentityDao extends AbstractDao<UserIdentity, String> {

    public static final String TABLENAME = "USER_IDENTITY";

    /**
     * Properties of entity UserIdentity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
    }


    public UserIdentityDao(DaoConfig config) {
        super(config);
    }
    
    public UserIdentityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_IDENTITY\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_IDENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserIdentity entity) {
        // Clearing the bindings first matters when the statement is reused, because otherwise a
        // null id would leave the previous entity's value bound. A null id leaves parameter 1 as
        // NULL, which the NOT NULL primary key refuses.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // SQLite statement parameters count from 1, so column 0 (userId) binds at index 1.
            stmt.bindString(1, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserIdentity entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, so column i is read at
        // offset + i.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserIdentity readEntity(Cursor cursor, int offset) {
        UserIdentity entity = new UserIdentity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserIdentity entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserIdentity entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the text id the caller already set,
        // so the entity needs no update.
        return entity.getUserId();
    }
    
    @Override
    public String getKey(UserIdentity entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserIdentity entity) {
        // Returns false only for a null id.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
