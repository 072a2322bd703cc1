/*
 * Gson model of a bank; the activity matches bankName against typed text and sends iinno.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class BankItem(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("bankName")
    val bankName: String? = null,

    @SerializedName("iinno")
    val iinno: String? = null
)
