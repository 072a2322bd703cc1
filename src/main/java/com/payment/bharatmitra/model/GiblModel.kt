/*
 * Reply whose data defaults to an empty GiblData holding url and ret_data.
 */
package com.payment.bharatmitra.model

data class GiblModel(
    val data: GiblData = GiblData()
)

data class GiblData(
    val url: String? = null,
    val ret_data: String? = null
)
