/*
 * Describes one bank from JSON: its id, image URL, name, and IFSC alias and global values.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key name fills bankName, and only bankId is a var, so it alone can change after
 * parsing.
 */
data class IpayDmtBankModel(
    @SerializedName("bankId")
    var bankId: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("name")
    val bankName: String? = null,
    @SerializedName("ifscAlias")
    val ifscAlias: String? = null,
    @SerializedName("ifscGlobal")
    val ifscGlobal: String? = null,

    )
