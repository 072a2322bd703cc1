/*
 * Gson model of a beneficiary verification reply, holding the beneficiary id, validity and
 * reference key.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * Only beneficiaryId is a var, so it can be reassigned after parsing.
 */
data class IpayDmtBeneVerificationResponse(

	@SerializedName("beneficiaryId")
	var beneficiaryId: String? = null,

	@SerializedName("validity")
	val validity: String? = null,

	@SerializedName("referenceKey")
	val referenceKey: String? = null

)
