/*
 * Reads, counts and bulk-inserts bbps_provider rows, filtering by type, over a database handle
 * supplied by AppDatabase.
 */
package com.payment.bharatmitra.database.dao

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.payment.bharatmitra.model.BBPSProviderModel

class BBPSProviderDao(private val db: SQLiteDatabase) {

    fun doesRecordExistForType(type: String): Boolean =
        DatabaseUtils.queryNumEntries(db, "bbps_provider", "type = ?", arrayOf(type)) > 0

    fun getAllItem(type: String): List<BBPSProviderModel> =
        db.rawQuery("SELECT id, name, type, param_name FROM bbps_provider WHERE type = ?", arrayOf(type)).use { c ->
            generateSequence { if (c.moveToNext()) BBPSProviderModel(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) else null }.toList()
        }

    fun insertAll(list: List<BBPSProviderModel>) {
        // If anything inside throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back the whole batch.
        db.beginTransaction()
        try {
            list.forEach {
                db.insert("bbps_provider", null, ContentValues().apply {
                    put("id", it.id); put("name", it.name); put("type", it.type); put("param_name", it.paramName)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
