/*
 * Stand-in of the DMT SDK's entry activity (the SDK itself can't be had here). It takes the partner
 * credentials the app hands over and hosts the module's own BeneficiaryListFragment over the
 * stand-in's bank list, so the list, its search and the pick run; the pick goes back to the caller
 * as the "response" extra.
 */
package it.services.pspwdmt.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback.ResultCallback
import app.ui.BeneficiaryListFragment
import app.ui.DialogHelper
import model.BeneficiaryItem
import org.json.JSONObject

class DmtHostActivity : AppCompatActivity() {
    lateinit var info: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val partnerId = intent.getStringExtra("partnerId")
        val apiKey = intent.getStringExtra("partnerApiKey")
        val merchantCode = intent.getStringExtra("merchantCode")
        info = TextView(this).apply { setPadding(24, 24, 24, 24) }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(info)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        })
        if (partnerId.isNullOrBlank() || apiKey.isNullOrBlank() || merchantCode.isNullOrBlank()) {
            setResult(RESULT_CANCELED)
            DialogHelper.showMessageDialog(this, "Invalid partner credentials")
            return
        }
        info.text = "Partner: $partnerId\nMerchant: $merchantCode"
        BeneficiaryListFragment.resultCallback = ResultCallback { data, _ ->
            val item = data as BeneficiaryItem
            val progress = DialogHelper.showProgressDialog(this)
            val response = JSONObject().put("partnerId", partnerId).put("merchantCode", merchantCode)
                .put("bankId", item.id).put("bankName", item.name)
            setResult(RESULT_OK, Intent().putExtra("response", response.toString()))
            info.text = "Partner: $partnerId\nMerchant: $merchantCode\nBank: ${item.name}"
            progress.dismiss()
            DialogHelper.showMessageDialog(this, "${item.name} selected")
        }
        val banks = ArrayList(BANKS.mapIndexed { i, name -> BeneficiaryItem("${i + 1}", name) })
        val fragment = BeneficiaryListFragment().apply {
            arguments = Bundle().apply {
                putString("fragmentName", "AddBeneFragment")
                putSerializable("list", banks)
            }
        }
        supportFragmentManager.beginTransaction().add(container.id, fragment).addToBackStack("list").commit()
    }

    companion object {
        val BANKS = listOf("State Bank of India", "HDFC Bank", "ICICI Bank", "Punjab National Bank", "Bank of Baroda", "Axis Bank")
    }
}
