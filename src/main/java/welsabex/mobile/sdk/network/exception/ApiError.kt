/*
 * Gson model of an error body, holding only its optional message.
 */
package welsabex.mobile.sdk.network.exception

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("message")
    val message: String? = null
)
