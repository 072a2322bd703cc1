/*
 * Holds one beneficiary record that Gson builds from JSON, with each property bound to the key
 * named in its SerializedName.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so a missing key leaves null instead of
 * failing.
 */
data class BeneData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("account") val account: String? = null,
    @SerializedName("ifsc") val ifsc: String? = null,
    @SerializedName("bank") val bank: String? = null,
    @SerializedName("beneficiaryMobileNumber") val beneficiaryMobileNumber: String? = null,
    @SerializedName("verificationDt") val verificationDt: String? = null,

    )
