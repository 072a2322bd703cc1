/*
 * Gson reply of a UPI beneficiary check, giving the holder's first and last name.
 */
package com.payment.bharatmitra.ui.upi.console.model

import com.google.gson.annotations.SerializedName

data class ConsoleUpiBeneVerifyResponse(

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String
)
