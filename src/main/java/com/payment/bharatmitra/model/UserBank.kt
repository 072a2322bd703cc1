package com.payment.bharatmitra.model

/**
 * One of the user's banks. Every field may be null.
 */
data class UserBank(
    val accountId: String? = null,
    val buyerName: String? = null,
    val accountNumber: String? = null,
    val bankName: String? = null,
    val ifsc: String? = null
)

/** The bank a commission settlement goes to is one of the user's banks. */
typealias CommissionSettleMode = UserBank
