package welsabex.mobile.sdk.network.exception

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("message")
    val message: String? = null
)
