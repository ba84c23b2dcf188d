/*
 * Opens the writable SQLite database through UpgradeOpenHelper and builds a greenDAO session on
 * it. init must run before db or daoSession is read, or lateinit throws.
 */
package com.braveren.papaedu.database

import android.database.sqlite.SQLiteDatabase
import com.braveren.papaedu.application.MyApplication
import com.braveren.papaedu.sql.greendao.DaoMaster
import com.braveren.papaedu.sql.greendao.DaoSession

object DatabaseHolder {
    lateinit var daoSession: DaoSession

    lateinit var db: SQLiteDatabase

    fun init() {
        db = UpgradeOpenHelper(MyApplication.context2, "braveren-db", null).writableDatabase

        daoSession = DaoMaster(db).newSession()
    }
}
