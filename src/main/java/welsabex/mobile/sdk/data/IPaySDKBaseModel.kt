/*
 * Parcelable response wrapper whose message and data can hold any value, and which turns itself
 * into an org.json JSONObject by a Gson round trip.
 */
package welsabex.mobile.sdk.data

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import org.json.JSONObject

@Parcelize
data class IPaySDKBaseModel(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("code")
    var code: String? = "",

    @SerializedName("message")
    val message: @RawValue Any? = null,

    @SerializedName("isPreviousPage")
    val isPreviousPage: Boolean? = false,

    @SerializedName("data")
    val data: @RawValue Any? = null,

    ) : Parcelable {
    /**
     * Gson writes this object to a string, and JSONObject parses that string back. With Gson's
     * default settings, fields that are null are left out, so missing keys mean null.
     */
    fun toJson(): JSONObject {
        val gson = Gson()
        val jsonString = gson.toJson(this)
        return JSONObject(jsonString)
    }
}
