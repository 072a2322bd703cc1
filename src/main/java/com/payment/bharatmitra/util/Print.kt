/*
 * Writes debug logs under one tag; a null message is logged as "null".
 */
package com.payment.bharatmitra.util

import android.util.Log

object Print {
    @JvmStatic
    fun P(msg: String?) {
        Log.d("BharatMitra", "" + msg)
    }
}
