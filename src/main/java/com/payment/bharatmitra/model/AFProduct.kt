/*
 * Affiliate product list entry with fees, earning and feature lines, plus a details reply whose
 * name and url AffiliateProduct passes to WebActivity.
 */
package com.payment.bharatmitra.model

data class AFProduct(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    val earning: String? = null,
    val joiningFee: String? = null,
    val annualFee: String? = null,
    val annualReturn: String? = null,
    val features: List<String>? = null
)

data class AFProductDetails(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null
)
