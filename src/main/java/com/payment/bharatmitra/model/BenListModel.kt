package com.payment.bharatmitra.model

data class BenListModel(
    val mobile: String? = null
)
