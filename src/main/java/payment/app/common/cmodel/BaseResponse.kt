package payment.app.common.cmodel

import com.google.gson.annotations.SerializedName

/** The envelope of the module APIs: a status, a message and the payload under "data". */
data class BaseResponse<T>(
    @SerializedName(value = "data", alternate = ["response"])
    val response: T? = null,
    val message: String? = null,
    val status: String? = null,
) {
    val isSuccess: Boolean get() = status.equals("SUCCESS", true)
}
