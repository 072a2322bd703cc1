/*
 * Holds four nullable strings that Gson serializes under the same JSON keys, each defaulting to
 * null.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class AepsInitiateModel (
    @SerializedName("clientRefId")
    val clientRefId: String? = null,

    @SerializedName("appId")
    val appId: String? = null,

    @SerializedName("appSecret")
    val appSecret: String? = null,

    @SerializedName("mobileNo")
    val mobileNo: String? = null
)
