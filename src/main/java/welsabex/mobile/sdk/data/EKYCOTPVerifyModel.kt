/*
 * Gson model of the eKYC OTP reply; both ids are sent back on verify.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class EKYCOTPVerifyModel(
    @SerializedName("primaryKeyId")
    val primaryKeyId: String? = null,

    @SerializedName("encodeFPTxnId")
    val encodeFPTxnId: String? = null
)
