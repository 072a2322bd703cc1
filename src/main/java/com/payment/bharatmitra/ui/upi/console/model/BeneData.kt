/*
 * Gson maps one beneficiary JSON object onto this immutable record, binding each property to the
 * key named in its @SerializedName annotation.
 */
package com.payment.bharatmitra.ui.upi.console.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String except id, which is an Int.
 */
data class BeneData(

    @SerializedName("beneaccno")
    val beneaccno: String,

    @SerializedName("benemobile")
    val benemobile: String,

    @SerializedName("benename")
    val benename: String,

    @SerializedName("benestatus")
    val benestatus: String,

    @SerializedName("contect_id")
    val contectId: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("status")
    val status: String
)
