/*
 * Gson model holding an id and a url, both nullable.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class DIGIOModel(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("url")
    val url: String? = null
)
