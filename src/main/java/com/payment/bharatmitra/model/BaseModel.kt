package com.payment.bharatmitra.model

/** The status and message of a reply (or a label and value pair of a receipt row). */
open class BaseModel(
    var status: String = "",
    var message: String = "",
    var statusCode: String = "",
    var requestType: String = "",
    var showErrorDialog: Boolean = true
)
