/*
 * Title, image and redirect url of a service tile, all optional.
 */
package com.payment.bharatmitra.model

data class ExtraService(
    val title: String? = null,
    val image: String? = null,
    val redirectUrl: String? = null
)
