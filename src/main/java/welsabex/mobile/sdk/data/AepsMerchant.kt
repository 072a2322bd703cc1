/*
 * Gson model of the merchant lookup. The three flags default to false, so a field missing from the
 * reply counts as a step still pending.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class AepsMerchant(
    @SerializedName("merchantCode")
    val merchantCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("mobile")
    val mobile: String? = null,

    @SerializedName("isKycDone")
    val isKycDone: Boolean = false,

    @SerializedName("isEkycDone")
    val isEkycDone: Boolean = false,

    @SerializedName("is2FADone")
    val is2FADone: Boolean = false
)
