/*
 * UPI reply with status code, status and message, plus virtual address, account number,
 * virtualifsc, merchent and qrcode.
 */
package com.payment.bharatmitra.model

data class UpiDataModel(
    val statusCode: String? = null,
    val status: String? = null,
    val message: String? = null,
    val virtualPaymentAddress: String? = null,
    val virtualAccountNumber: String? = null,
    val virtualifsc: String? = null,
    val merchent: String? = null,
    val qrcode: String? = null
)
