/*
 * Routes greenDAO schema upgrades through DbMigrationHelper, choosing from the old schema version
 * which tables keep their rows.
 */
package com.braveren.papaedu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.braveren.papaedu.sql.greendao.AlbumModelDao;
import com.braveren.papaedu.sql.greendao.DaoMaster;
import com.braveren.papaedu.sql.greendao.NewClassModelDao;
import com.braveren.papaedu.sql.greendao.NewCourseModelDao;
import com.braveren.papaedu.sql.greendao.NewLessonModelDao;
import com.braveren.papaedu.utils.AppLog;

import org.greenrobot.greendao.database.Database;

public class UpgradeOpenHelper extends DaoMaster.DaoOpenHelper {

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both versions are logged at error level; only oldVersion decides which branch runs.
        AppLog.error("DBHelper", "onUpgrade oldVersion: " + oldVersion);
        AppLog.error("DBHelper", "onUpgrade newVersion: " + newVersion);
        if (oldVersion < 8) {  // no DAO classes given: tables are recreated without copying data
            DbMigrationHelper.getInstance().migrate(db);
        } else if (oldVersion < 15) {
            DbMigrationHelper.getInstance().migrate(db, NewClassModelDao.class, NewLessonModelDao.class,
                    NewCourseModelDao.class);
        } else {
            // From version 15 on, album data is preserved as well.
            DbMigrationHelper.getInstance().migrate(db, NewClassModelDao.class, NewLessonModelDao.class,
                    NewCourseModelDao.class, AlbumModelDao.class);
        }
    }
}
