/*
 * Holds a payout beneficiary's bank details, with Gson's SerializedName mapping snake_case JSON
 * keys such as account_number onto camelCase properties.
 */
package com.payment.bharatmitra.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so keys absent from the JSON stay null.
 */
data class PayoutBenBankModel(
    @SerializedName("account_number")
	val accountNumber: String? = null,

    @SerializedName("updated_at")
	val updatedAt: String? = null,

    @SerializedName("user_id")
	val userId: String? = null,

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("bank_name")
	val bankName: String? = null,

    @SerializedName("created_at")
	val createdAt: String? = null,

    @SerializedName("id")
	val id: String? = null,

    @SerializedName("ifsc")
	val ifsc: String? = null,

    @SerializedName("status")
	val status: String? = null
)
