/*
 * Gson maps a customer's response onto this immutable class: the customer's details, the limit
 * figures, and a nested list of beneficiaries.
 */
package com.payment.bharatmitra.ui.upi.console.model

import com.google.gson.annotations.SerializedName

/**
 * The capitalised JSON key "Data" holds the array that becomes BeneData entries, and totalLimit
 * arrives as a String while usedLimit is an Int.
 */
data class ConsoleUpiBenListResponse(

    @SerializedName("address")
    val address : String,

    @SerializedName("custfirstname")
    val custfirstname : String,

    @SerializedName("custlastname")
    val custlastname : String,

    @SerializedName("custmobile")
    val custmobile : String,

    @SerializedName("Data")
    val beneData: List<BeneData>,

    @SerializedName("dob")
    val dob : String,

    @SerializedName("isairtellive")
    val isairtellive : String,

    @SerializedName("pincode")
    val pincode : String,

    @SerializedName("statecode")
    val statecode : String,

    @SerializedName("total_limit")
    val totalLimit: String,

    @SerializedName("used_limit")
    val usedLimit: Int

)
