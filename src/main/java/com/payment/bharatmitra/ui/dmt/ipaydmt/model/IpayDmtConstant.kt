package com.payment.bharatmitra.ui.dmt.ipaydmt.model

/**
 * Process-wide and mutable; it holds only the most recent verification's value.
 */
object IpayDmtConstant {
    /** The WADH of the last remitter verification, put into the eKYC PID options. */
    var IPAY_DMT_WADH = ""
}
