/*
 * A service entry whose subService list nests more ServiceModel entries, to any depth.
 */
package com.payment.bharatmitra.model

data class ServiceModel(
    val serviceName: String? = null,
    val serviceSlug: String? = null,
    val iconUrl: String? = null,
    val isActive: String? = null,
    val serviceRemark: String? = null,
    val subService: List<ServiceModel>? = null
)
