/*
 * Biller, fetched bill and payment reply shapes. BbpsProviderList uses paramName as the number
 * field's hint, shows the bill in its sheet and builds the receipt from the reply.
 */
package com.payment.bharatmitra.model

data class BBPSProviderModel(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val paramName: String? = null
)

data class BBPSFetchedBill(
    val customerName: String? = null,
    val billAmount: String? = null,
    val billNumber: String? = null,
    val dueDate: String? = null
)

data class BBPSTxnModel(
    val txnid: String? = null,
    val status: String? = null,
    val amount: String? = null,
    val number: String? = null,
    val provider: String? = null
)
