/*
 * Builds the whole screen in onInit from the launching intent's extras; no view model or observer
 * is involved. The "response" extra must be a JSON array of objects, and each element's status and
 * message keys become one row's label and value. Close finishes the screen, first starting the
 * launcher activity unless isPreviousPage is true.
 */
package com.payment.bharatmitra.ui.reciept

import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ActivityTransactionReceiptBinding
import com.payment.bharatmitra.databinding.IpayRecieptRowBinding
import com.payment.bharatmitra.ui.report.statusBg
import com.payment.bharatmitra.util.extension.formatCurrency
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.shouldVisible
import org.json.JSONArray

/**
 * Shows one transaction from its extras: status, txnTypeLabel (txnType when absent), logo, txnId,
 * amount (hidden when empty), message, and the label/value rows of "response" as toArrayString
 * wrote them. isSound other than "NO" plays the notification sound; Close returns to the previous
 * page when isPreviousPage is set, else to the launcher screen.
 */
class TransactionReceipt : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTransactionReceiptBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // Without extras an empty Bundle is used, so every read below gives null instead of
        // throwing.
        val extras = intent.extras ?: Bundle()
        val status = extras.getString("status")
        val amount = extras.getString("amount")
        binding.tvLogo.text = extras.getString("logo")
        binding.tvStatus.text = status
        // statusBg maps the status to a background colour: green for success or "00", orange for
        // pending, gray for initiate, red otherwise.
        binding.tvStatus.setBackgroundResource(statusBg(status))
        // txnType is used only when txnTypeLabel is absent.
        binding.tvTxnType.text = extras.getString("txnTypeLabel") ?: extras.getString("txnType")
        // A null amount becomes "null", which formatCurrency leaves unchanged, and the next line
        // hides the view in that case. "1500" shows as "₹ 1,500.00".
        binding.tvAmount.text = ("" + amount).formatCurrency()
        binding.tvAmount.shouldVisible(!amount.isBlank())
        binding.tvTxnId.text = "Txn ID: " + extras.getString("txnId")
        binding.tvMessage.text = extras.getString("message")
        // A missing response gives an empty array and no rows; text that is not a JSON array makes
        // the constructor throw.
        val rows = JSONArray(extras.getString("response") ?: "[]")
        for (i in 0 until rows.length()) {
            // attachToRoot true adds each row to llRows in array order.
            val row = IpayRecieptRowBinding.inflate(layoutInflater, binding.llRows, true)
            // optString gives "" for a missing key, so a row can show an empty label or value.
            row.tvLbl.text = rows.getJSONObject(i).optString("status")
            row.tvValue.text = rows.getJSONObject(i).optString("message")
        }
        val sound = extras.getString("isSound")
        // The sound plays only when isSound is present and is not "NO" in any case; TxnReport
        // always passes "NO".
        if (sound != null && !sound.equals("NO", true)) {
            // getRingtone can return null, and then nothing plays.
            RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
        }
    }

    override fun addObservers() {}

    override fun setUpClicks() {
        binding.btnClose.setOnClickListener {
            // CLEAR_TOP returns to an existing launcher activity by dropping the activities above
            // it; in both cases this screen finishes.
            if (!intent.getBooleanExtra("isPreviousPage", false)) {
                packageManager.getLaunchIntentForPackage(packageName)?.let {
                    startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }
            finish()
        }
    }
}
