/*
 * Gson model that parses only otpReference from a remitter registration reply.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * If the key is absent, otpReference stays null.
 */
data class IpayDmtRemitterRegResponse(

	@SerializedName("otpReference")
	val otpReference: String? = null

)
