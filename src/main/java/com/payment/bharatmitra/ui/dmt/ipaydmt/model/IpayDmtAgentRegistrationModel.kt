/*
 * Holds the aadhaar, otpReference and hash strings of an agent registration, each nullable and
 * mapped by its JSON key.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

data class IpayDmtAgentRegistrationModel(
    @SerializedName("aadhaar") val aadhaar: String? = null,
    @SerializedName("otpReference") val otpReference: String? = null,
    @SerializedName("hash") val hash: String? = null
)
