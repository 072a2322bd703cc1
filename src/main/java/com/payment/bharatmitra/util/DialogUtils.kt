package com.payment.bharatmitra.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.payment.bharatmitra.model.getbalance.SubInfoModel

class DialogUtils {
    /** The expired-subscription notice with the plans on offer; it can only be closed with the screen. */
    fun subscriptionDialog(context: Activity, title: String, msg: String, subInfoList: ArrayList<SubInfoModel>) {
        // One plan per line; a plan Gold at 999 with validity 365 reads "Gold - 999 (365)".
        val plans = subInfoList.joinToString("\n") { "${it.planName} - ${it.amount} (${it.validity})" }
        // A blank title or message falls back to the default text; the plan list follows after a
        // blank line.
        AlertDialog.Builder(context)
            .setTitle(title.ifBlank { "Subscription Expired" })
            .setMessage(msg.ifBlank { "Your subscription has expired. Please renew to continue." } + "\n\n" + plans)
            .setCancelable(false)
            .setPositiveButton("Close") { _, _ -> context.finish() }
            .show()
    }
}
