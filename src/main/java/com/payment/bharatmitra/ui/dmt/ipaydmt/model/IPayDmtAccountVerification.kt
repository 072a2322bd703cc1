/*
 * Carries a verified account holder's name, matched by Gson to the JSON key name.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

data class IPayDmtAccountVerification(
    val name: String? = null
)
