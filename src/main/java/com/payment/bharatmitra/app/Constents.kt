/*
 * Holds one process-wide list of SubInfoModel that any caller can read or change directly.
 */
package com.payment.bharatmitra.app

import com.payment.bharatmitra.model.getbalance.SubInfoModel

object Constents {
    @JvmField
    val subInfoList = ArrayList<SubInfoModel>()
}
