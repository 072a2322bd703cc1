/*
 * A bank entry with id, name and IFSC, each nullable text.
 */
package com.payment.bharatmitra.model

data class BankModel(
    val id: String? = null,
    val bankName: String? = null,
    val ifsc: String? = null
)
