/*
 * Merchant code, mobile number, app id and secret, and client reference id.
 */
package com.payment.bharatmitra.model

data class MatmInitModel(
    val merchantCode: String? = null,
    val mobileNo: String? = null,
    val appId: String? = null,
    val appSecret: String? = null,
    val clientRefId: String? = null
)
