/*
 * Gson shape of a transfer reply: status, message and transaction data, each null when absent.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

data class IpayDmtTransactionResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: IpayDmtTransactionModel? = null
)
