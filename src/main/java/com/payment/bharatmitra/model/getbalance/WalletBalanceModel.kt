/*
 * Balance reply: wallet amounts as strings in data, KYC and subscription flags, user type, an
 * untyped custplan and plan entries. planDetails defaults to an empty list rather than null; the
 * other fields default to null.
 */
package com.payment.bharatmitra.model.getbalance

data class WalletBalanceModel(
    val data: WalletData? = null,
    val subimgurl: String? = null,
    val ekyc_status: String? = null,
    val kyc_status: String? = null,
    val subscription: Boolean? = null,
    val userType: String? = null,
    val custplan: Any? = null,
    val planDetails: ArrayList<SubInfoModel> = arrayListOf(),
    val subsUlr: String? = null
)

data class WalletData(
    val mainWallet: String? = null,
    val aepsBalance: String? = null,
    val commissionWallet: String? = null,
    val rewardWallet: String? = null,
    val ccWallet: String? = null,
    val outletid: String? = null
)

data class SubInfoModel(
    val planName: String? = null,
    val amount: String? = null,
    val validity: String? = null
)
