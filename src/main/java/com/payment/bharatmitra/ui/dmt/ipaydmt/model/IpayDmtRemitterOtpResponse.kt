package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * Holds only referenceKey; any other key in the response is ignored by Gson.
 */
data class IpayDmtRemitterOtpResponse(

	@SerializedName("referenceKey")
	val referenceKey: String? = null

)

/** The transfer OTP answers with the same referenceKey. */
typealias IpayDmtTransactionOtpModel = IpayDmtRemitterOtpResponse
