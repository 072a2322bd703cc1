/*
 * Holds one agent record decoded from JSON with Gson, where each property is bound to its JSON key
 * through @SerializedName rather than its Kotlin name, so "emailid" fills emailId and "shopname"
 * fills shopName. Nullable types mark keys the payload may omit or send as null.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy compare or copy every constructor
 * property, including the large imageBase64 string. Gson builds this class without calling its
 * constructor, so the default of null on ipayOutletId is not applied by that path, and a non-null
 * String property can still hold null at runtime when its key is missing.
 */
data class AgentData(
    @SerializedName("id") val id: Int,
    @SerializedName("bc_id") val bcId: String,
    @SerializedName("bbps_agent_id") val bbpsAgentId: String?,
    @SerializedName("bbps_id") val bbpsId: String?,
    @SerializedName("bc_f_name") val bcFName: String,
    @SerializedName("bc_m_name") val bcMName: String,
    @SerializedName("bc_l_name") val bcLName: String,
    @SerializedName("emailid") val emailId: String,
    @SerializedName("phone1") val phone1: String,
    @SerializedName("phone2") val phone2: String?,
    @SerializedName("bc_dob") val bcDob: String,
    @SerializedName("bc_state") val bcState: String,
    @SerializedName("bc_district") val bcDistrict: String,
    @SerializedName("bc_address") val bcAddress: String,
    @SerializedName("bc_block") val bcBlock: String?,
    @SerializedName("bc_city") val bcCity: String,
    @SerializedName("bc_landmark") val bcLandmark: String?,
    @SerializedName("bc_loc") val bcLoc: String?,
    @SerializedName("bc_mohhalla") val bcMohhalla: String?,
    @SerializedName("bc_pan") val bcPan: String,
    @SerializedName("bc_pincode") val bcPincode: String,
    @SerializedName("shopname") val shopName: String,
    @SerializedName("shopType") val shopType: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("population") val population: String?,
    @SerializedName("locationType") val locationType: String?,
    @SerializedName("ekyc") val ekyc: String,
    @SerializedName("kyc_name") val kycName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("face_match_percent") val faceMatchPercent: String,
    @SerializedName("image_base_64") val imageBase64: String,
    @SerializedName("digio_kyc") val digioKyc: String,
    @SerializedName("udf1") val udf1: String,
    @SerializedName("status") val status: String,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("ipay_outlet_id") val ipayOutletId: String? = null,
    @SerializedName("username") val username: String
)
