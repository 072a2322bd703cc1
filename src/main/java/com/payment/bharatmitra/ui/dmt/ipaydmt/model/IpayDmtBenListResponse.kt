/*
 * Gson model of a remitter lookup reply. It holds the remitter's details, a list of beneficiary
 * entries and transaction limit figures, all read from JSON.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null. The
 * JSON key beneficiaries maps to beneListData, and both that list and its items may be null. Limit
 * amounts arrive as strings, so callers must parse them before doing arithmetic.
 */
data class IpayDmtBenListResponse(

	@SerializedName("txnStatus")
	val txnStatus: String? = null,

	@SerializedName("validity")
	val validity: String? = null,

	@SerializedName("wadh")
	val wadh: String? = null,

	@SerializedName("referenceKey")
	val referenceKey: String? = null,

	@SerializedName("mobile")
	val mobile: String? = null,

	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("beneficiaries")
	val beneListData:  List<BeneData?>? = null,

	@SerializedName("city")
	val city: String? = null,

	@SerializedName("pincode")
	val pincode: String? = null,

	@SerializedName("limitPerTransaction")
	val limitPerTransaction: String? = null,

	@SerializedName("limitTotal")
	val limitTotal: String? = null,

	@SerializedName("limitConsumed")
	val limitConsumed: String? = null,

	@SerializedName("limitAvailable")
	val limitAvailable: String? = null

)
