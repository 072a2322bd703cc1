/*
 * A mobile number's transfer status and its list of payout beneficiaries.
 */
package com.payment.bharatmitra.model

data class BenListModel(
    val mobile: String? = null,
    val txnStatus: String? = null,
    val beneficiaries: List<PayoutBenBankModel>? = null
)
