/*
 * Groups the ten DAO classes of one SQLite schema at version 16. The static create and drop
 * methods run each DAO's DDL in turn. The constructor registers every DAO class, which builds the
 * per-DAO configs that newSession hands to each DaoSession. DaoOpenHelper ties the schema version
 * to the platform's open helper and creates every table when the database file is new.
 */
package com.braveren.papaedu.sql.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 16): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; a stored version lower than this makes the platform call
     * onUpgrade on an existing database.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO left out here gets no table, even if it is registered in the constructor.
        AlbumModelDao.createTable(db, ifNotExists);
        AnswerModelDao.createTable(db, ifNotExists);
        NewClassModelDao.createTable(db, ifNotExists);
        NewCourseModelDao.createTable(db, ifNotExists);
        NewLessonModelDao.createTable(db, ifNotExists);
        OfflineCourseModelDao.createTable(db, ifNotExists);
        PartModelDao.createTable(db, ifNotExists);
        QuestionModelDao.createTable(db, ifNotExists);
        UserIdentityDao.createTable(db, ifNotExists);
        VideoPlayTimeModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Used with ifExists true; without it, dropping a table that is not there fails.
        AlbumModelDao.dropTable(db, ifExists);
        AnswerModelDao.dropTable(db, ifExists);
        NewClassModelDao.dropTable(db, ifExists);
        NewCourseModelDao.dropTable(db, ifExists);
        NewLessonModelDao.dropTable(db, ifExists);
        OfflineCourseModelDao.dropTable(db, ifExists);
        PartModelDao.dropTable(db, ifExists);
        QuestionModelDao.dropTable(db, ifExists);
        UserIdentityDao.dropTable(db, ifExists);
        VideoPlayTimeModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig for that DAO to daoConfigMap, which newSession passes
        // to DaoSession.
        registerDaoClass(AlbumModelDao.class);
        registerDaoClass(AnswerModelDao.class);
        registerDaoClass(NewClassModelDao.class);
        registerDaoClass(NewCourseModelDao.class);
        registerDaoClass(NewLessonModelDao.class);
        registerDaoClass(OfflineCourseModelDao.class);
        registerDaoClass(PartModelDao.class);
        registerDaoClass(QuestionModelDao.class);
        registerDaoClass(UserIdentityDao.class);
        registerDaoClass(VideoPlayTimeModelDao.class);
    }

    public DaoSession newSession() {
        // The Session scope caches entities by key, so loading the same row twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades
     * are left to the subclass.
     */
    public static abstract class DaoOpenHelper extends DatabaseOpenHelper {
        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The platform compares this version with the stored one to choose between onCreate,
            // onUpgrade or no call.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // False is enough here because onCreate runs only for a database without tables.
            createAllTables(db, false);
        }
    }

}
