/*
 * Wraps a GetAgData payload found under the JSON key data and inherits the members of BaseModel.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName
import com.payment.bharatmitra.model.BaseModel

data class IpayDmtGetAgentResponse(

	@SerializedName("data")
	val data: GetAgData? = null

): BaseModel()
