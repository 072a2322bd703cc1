/*
 * Gson model of a beneficiary verify reply. Its name fields read the snake_case keys first_name
 * and last_name.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * Any absent key leaves its property null.
 */
data class IpayDmtBeneVerifyResponse(

	@SerializedName("first_name")
	val firstName: String? = null,

	@SerializedName("last_name")
	val lastName: String? = null,

	@SerializedName("beneficiaryId")
	val beneficiaryId: String? = null

)
