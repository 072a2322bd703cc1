/*
 * Reads, checks and bulk-inserts the whole bank_list table over a database handle supplied by
 * AppDatabase; unlike the provider table, it is not filtered.
 */
package com.payment.bharatmitra.database.dao

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.payment.bharatmitra.model.BankModel

class BankListDao(private val db: SQLiteDatabase) {

    /**
     * True when the table holds at least one row, whatever that row contains.
     */
    fun doesRecordExistForType(): Boolean = DatabaseUtils.queryNumEntries(db, "bank_list") > 0

    fun getAllItem(): List<BankModel> =
        db.rawQuery("SELECT id, bank_name, ifsc FROM bank_list", null).use { c ->
            generateSequence { if (c.moveToNext()) BankModel(c.getString(0), c.getString(1), c.getString(2)) else null }.toList()
        }

    fun insertAll(list: List<BankModel>) {
        // A thrown exception skips setTransactionSuccessful, so endTransaction rolls back every
        // row of the batch.
        db.beginTransaction()
        try {
            list.forEach {
                db.insert("bank_list", null, ContentValues().apply { put("id", it.id); put("bank_name", it.bankName); put("ifsc", it.ifsc) })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
