/*
 * Holds mobile number, app id, app secret and client reference id, all nullable.
 */
package com.payment.bharatmitra.model

data class AepsInitiate(
    val mobileNo: String? = null,
    val appId: String? = null,
    val appSecret: String? = null,
    val clientRefId: String? = null
)
