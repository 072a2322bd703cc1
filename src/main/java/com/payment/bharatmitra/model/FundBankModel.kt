/*
 * A fund bank's account, IFSC, branch and QR field, and a transfer mode carrying one name.
 */
package com.payment.bharatmitra.model

data class FundBankModel(
    val id: String? = null,
    val name: String? = null,
    val account: String? = null,
    val ifsc: String? = null,
    val branch: String? = null,
    val fund_qr: String? = null
)

data class TransferMode(
    val name: String? = null
)
