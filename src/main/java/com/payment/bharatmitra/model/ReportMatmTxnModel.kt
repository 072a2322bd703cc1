/*
 * One transaction report row of nullable strings. Gson's SerializedName reads createdAt from the
 * JSON key created_at, and every other field by its own name.
 */
package com.payment.bharatmitra.model

import com.google.gson.annotations.SerializedName

data class ReportMatmTxnModel(
    val mobile: String? = null,
    val mytxnid: String? = null,
    val payid: String? = null,
    val matmtype: String? = null,
    val balance: String? = null,
    val amount: String? = null,
    val status: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    val remark: String? = null,
    val bank: String? = null,
    val authcode: String? = null
)
