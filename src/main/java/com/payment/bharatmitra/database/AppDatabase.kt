/*
 * SQLite helper at schema version 1 that creates both cache tables on the first open of the file
 * and hands out DAOs over its writable database.
 */
package com.payment.bharatmitra.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.payment.bharatmitra.database.dao.BBPSProviderDao
import com.payment.bharatmitra.database.dao.BankListDao

/**
 * Local cache of the lists that rarely change (BBPS providers per type, payout banks).
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "bharatmitra.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // The tables have no key or unique constraint, so inserting the same rows twice stores
        // duplicates.
        db.execSQL("CREATE TABLE bbps_provider (id TEXT, name TEXT, type TEXT, param_name TEXT)")
        db.execSQL("CREATE TABLE bank_list (id TEXT, bank_name TEXT, ifsc TEXT)")
    }

    /**
     * Upgrades do nothing, so raising the version leaves the tables as they were first created.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Each call builds a new DAO, but all of them share the helper's one writable database.
     */
    fun bbpsProviderDao() = BBPSProviderDao(writableDatabase)

    fun bankListDao() = BankListDao(writableDatabase)
}
