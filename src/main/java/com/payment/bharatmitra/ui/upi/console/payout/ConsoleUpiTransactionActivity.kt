/*
 * Collects a UPI payout request from intent extras and two input fields, sends it through the
 * console view model, and opens the transaction receipt once a response carrying a data object
 * arrives. Control runs from onCreate through onInit, which sets up the view model and extras,
 * then addObservers and setUpClicks. A tap disables Proceed, and every failure path enables it
 * again. The response observer and openReceipt share transactionResponse and isReceiptOpened, so
 * the observer must store the parsed response before it calls openReceipt.
 */
package com.payment.bharatmitra.ui.upi.console.payout

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ConsoleUpiMoneyTransferBinding
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.ui.upi.console.viewmodel.ConsoleVM
import com.payment.bharatmitra.util.extension.value
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONObject

class ConsoleUpiTransactionActivity : BaseActivity() {
    /**
     * NONE mode skips synchronization; the binding is first touched by setContentView on the main
     * thread and only used there.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ConsoleUpiMoneyTransferBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ConsoleVM
    /**
     * Holds the last parsed response so openReceipt can read both its top-level status and message
     * and its data object.
     */
    private var transactionResponse: JSONObject? = null
    private var isReceiptOpened = false

    /**
     * These six fields default to an empty string when an extra is missing, and they are sent
     * unchanged in every request.
     */
    private var mobile = ""
    private var name = ""
    private var benename = ""
    private var beneaccount = ""
    private var benemobile = ""
    private var cotectid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }

        // onInit has to run first because addObservers and the click handler use the lateinit
        // viewModel, which would throw if read before assignment.
        onInit()
        addObservers()
        setUpClicks()
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ConsoleVM::class.java]

        // Get data from intent
        mobile = intent.getStringExtra("mobile") ?: ""
        name = intent.getStringExtra("name") ?: ""
        benename = intent.getStringExtra("benename") ?: ""
        beneaccount = intent.getStringExtra("beneaccount") ?: ""
        benemobile = intent.getStringExtra("benemobile") ?: ""
        cotectid = intent.getStringExtra("cotectid") ?: ""
    }

    override fun setUpClicks() {
        binding.btnProceed.setOnClickListener {
            // Disabling before the request blocks repeat submissions while one is in flight.
            binding.btnProceed.isEnabled = false
            viewModel.consoleTransaction(param(), "registration")
        }
    }

    /**
     * Built fresh on each tap, so the amount and PIN are read as typed at that moment.
     */
    private fun param() = JSONObject().apply {
        put("user_id", AppPref.getValue("id"))
        put("apptoken", AppPref.getValue("app_token"))
        put("type", "transfer")
        put("mobile", mobile)
        put("name", name)
        put("benename", benename)
        put("beneaccount", beneaccount)
        put("benemobile", benemobile)
        put("cotectid", cotectid)
        put("amount", binding.etAmount.value)
        put("pin", binding.etTPin.value)
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        // A refused or failed transfer (wrong TPIN, low wallet, no network), with or without a
        // message, clears loadingAlternate in onError; that enables Proceed again so the user can retry.
        viewModel.loadingAlternate.observe(this) { binding.btnProceed.isEnabled = true }

        viewModel.consoleTransactionResponse.observe(this) { response ->
            try {
                // Malformed response text makes the constructor throw, which lands in the catch
                // below.
                transactionResponse = JSONObject(response)
                // has only checks that the key exists; a data value that is not an object passes
                // here and makes getJSONObject throw inside openReceipt.
                if (transactionResponse?.has("data") == true) {
                    // Guards against opening the receipt twice if the observer fires again with
                    // another response; only a receipt that could not be opened clears it.
                    if (!isReceiptOpened) {
                        isReceiptOpened = true
                        Log.d("ConsoleTxn", "openReceipt called")
                        openReceipt()
                    }
                } else {
                    binding.btnProceed.isEnabled = true
                    Toast.makeText(this, "Invalid transaction response: Missing 'data'", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.btnProceed.isEnabled = true
                Toast.makeText(this, "Transaction response parsing failed.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun openReceipt() {
        try {
            val data = transactionResponse?.getJSONObject("data")
            if (data == null) {
                Toast.makeText(this, "Transaction data is missing.", Toast.LENGTH_LONG).show()
                return
            }

            val bundle = Bundle().apply {
                // The optString fallbacks apply only to missing keys, so a receipt still opens
                // with "N/A" placeholders.
                putString("txnId", data.optString("txnid", "N/A"))
                putString("amount", data.optString("amount", "N/A"))
                putString("status", transactionResponse?.optString("status", "N/A"))
                putString("message", transactionResponse?.optString("message", "N/A"))
                putString("txnType", "upipayout")
                putString("txnTypeLabel", "UPI Transfer")
                putString("logo", "BANK")
                putString("isSound", "true")

                // Each row puts its label under "status" and its value under "message"; for
                // example, a charge of "5" shows as "₹5" and a missing charge shows as "₹0".
                val responseList = listOf(
                    mapOf("status" to "Payment ID", "message" to data.optString("payid", "N/A")),
                    mapOf("status" to "From", "message" to name),
                    mapOf("status" to "To", "message" to data.optString("option2", "N/A")),
                    mapOf("status" to "Mobile", "message" to data.optString("option3", "N/A")),
                    mapOf("status" to "Charge", "message" to "\u20b9" + data.optString("charge", "0"))
                )

                // The rows travel as one JSON array string because the bundle carries a plain
                // string extra.
                val jsonArray = JSONArray().apply {
                    for (item in responseList) {
                        put(JSONObject().apply {
                            put("status", item["status"])
                            put("message", item["message"])
                        })
                    }
                }
                putString("response", jsonArray.toString())
            }

            startActivity(Intent(this, TransactionReceipt::class.java).apply {
                putExtras(bundle)
            })
            // Finishing removes the form from the back stack, so leaving the receipt does not
            // return to a submitted payment.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the flag lets a later response try the receipt again.
            isReceiptOpened = false
            binding.btnProceed.isEnabled = true
            Toast.makeText(this, "Unable to process transaction receipt.", Toast.LENGTH_LONG).show()
        }
    }


    override fun disableCustomBackPress(): Boolean {
        return true
    }
}
