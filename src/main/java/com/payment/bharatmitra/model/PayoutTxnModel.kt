/*
 * Carries one payout transaction record as nullable strings that default to null, so any subset
 * may be filled.
 */
package com.payment.bharatmitra.model

/**
 * txnId and txnid, and status and txnStatus, are separate properties that hold independent values.
 */
data class PayoutTxnModel(
    val txnId: String?= null,
    val rrn: String? = null,
    val mobileNo: String? = null,
    val refId: String? = null,
    val txnDateTime: String? = null,
    val status: String? = null,
    val remark: String? = null,
    val amount: String? = null,
    val txnType: String? = null,
    val txnStatus: String?= null,
    val created_at: String?= null,
    val option2: String?= null,
    val number: String?= null,
    val option3: String?= null,
    val option4: String?= null,
    val txnid: String?= null,
    val refno: String?= null,
    val payid: String?= null,
    val product: String?= null
)
