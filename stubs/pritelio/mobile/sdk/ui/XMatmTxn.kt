/*
 * Stand-in of the micro-ATM device SDK's transaction activity (a card device, which can't be had here).
 * It shows the transaction it was started with; "Done" plays the card read against an in-memory card
 * account and returns status, message and data as the SDK does; back returns the SDK's cancel.
 */
package pritelio.mobile.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONObject

class XMatmTxn : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra("txnType") ?: "BE"
        val amount = intent.getStringExtra("amount")?.toDoubleOrNull() ?: 0.0
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = "Micro ATM $type ${if (type == "CW") amount else ""}" })
        root.addView(Button(this).apply { text = "Done"; setOnClickListener { finishWith(type, amount) } })
        setContentView(root)
    }

    private fun finishWith(type: String, amount: Double) {
        val enough = type != "CW" || amount <= cardBalance
        if (type == "CW" && enough) cardBalance -= amount
        val data = JSONObject().put("rrnno", "RRN" + System.currentTimeMillis()).put("txnId", "MT" + (++txnCount))
            .put("merchantCode", intent.getStringExtra("merchantCode")).put("clientRefId", intent.getStringExtra("clientRefId"))
            .put("transType", type).put("txnAmount", if (type == "CW") amount.toString() else "0")
            .put("bankamount", cardBalance.toString()).put("bankname", "Stand-in Bank").put("cardno", "XXXXXXXX1234")
            .put("bankmessage", if (enough) "Approved" else "Insufficient funds")
        setResult(RESULT_OK, Intent().putExtra("status", if (enough) "00" else "001")
            .putExtra("message", if (enough) "Transaction Successful" else "Insufficient funds").putExtra("data", data.toString()))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, Intent().putExtra("status", "002").putExtra("message", "Back Pressed.").putExtra("data", ""))
        finish()
    }

    companion object {
        var cardBalance = 10000.0
        private var txnCount = 0
    }
}
