/*
 * Collects beneficiary details for a console UPI payout and sends them to ConsoleVM, either to
 * validate them or to add the beneficiary. The request field decides which type param() writes, so
 * each button sets it before calling the view model. A verify response fills the first and last
 * name fields, and an add response closes the screen. The UPI field's end icon starts a ZXing
 * scan. Its result comes back through onActivityResult and processQrResult, which fill the account
 * and name fields.
 */
package com.payment.bharatmitra.ui.upi.console.payout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ConsoleUpiAddBenBinding
import com.payment.bharatmitra.ui.upi.console.viewmodel.ConsoleVM
import org.json.JSONObject
import payment.app.common.cutils.setValue
import java.net.URLDecoder

class ConsoleUpiAddBenActivity : BaseActivity(){

    /**
     * Inflated on first access and reused for every later view lookup.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ConsoleUpiAddBenBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel : ConsoleVM
    private lateinit var mobile : String
    /**
     * A value of 0 makes param() send type accountverification, and any other value sends
     * addbeneficiary; the button that sends each request sets it first.
     */
    var request: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root view by the system bar insets, so content drawn edge to edge stays clear
        // of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }

    override fun onInit() {
        viewModel = ViewModelProvider(this).get(ConsoleVM::class.java)
         // A missing extra becomes the literal string "null" through toString, not a null value.
         mobile = intent.getStringExtra("mobile").toString()
        binding.upiIdLayout.setEndIconOnClickListener {
            val integrator = IntentIntegrator(this)
            integrator.setPrompt("Scan UPI QR Code")
            integrator.setOrientationLocked(false) // Allow portrait or landscape
            // The scan opens in CaptureActivityLandscape, and the unlocked orientation lets the
            // device rotate while scanning.
            integrator.setCaptureActivity(CaptureActivityLandscape::class.java) // Custom capture activity
            integrator.initiateScan()
        }
        binding.btnValidate.setOnClickListener {
            showValidationConfirmationDialog()
        }
        binding.btnProceed.setOnClickListener {
            // Set before param() runs so the payload carries type addbeneficiary.
            request = 1;
            viewModel.consoleAddBeneficiary(param(), "addbeneficiary")
        }

    }

    private fun showValidationConfirmationDialog() {
        // Inflate the custom dialog layout
        val dialogView = layoutInflater.inflate(R.layout.dialog_validation_confirmation, null)
        
        // Create the dialog
        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
            .setView(dialogView)
            .create()
        
        // Show the dialog
        dialog.show()
        
        // Set window background to transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        // Set up the click listeners
        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        
        dialogView.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dialog.dismiss()
            // Reset to 0 so param() writes accountverification even after an earlier proceed set
            // it to 1.
            request = 0;
            viewModel.consoleVerifyBeneficiary(param(), "benevalidate")
        }
    }

    /**
     * Builds the request body from the stored user id and app token, the intent's mobile, and the
     * current text of the form fields, with the type key chosen by request.
     */
    fun param(): JSONObject {
        val params = JSONObject()
        params.put("user_id",  AppPref.getValue("id"))
        params.put("apptoken",  AppPref.getValue("app_token"))
        if(request == 0) {
            params.put("type","accountverification")
        }else{
            params.put("type","addbeneficiary")
        }
        params.put("mobile",mobile)
        params.put("beneaccount",binding.etAccountNumber.text.toString())
        params.put("benemobile",binding.etBenMobile.text.toString())
        params.put("benename_first",binding.etFirstName.text.toString())
        params.put("benename_last",binding.etLastName.text.toString())
        return  params
    }


    override fun addObservers() {
        viewModelDefault(viewModel)
        // Verification fills only the name fields and leaves the entered account number as typed.
        viewModel.consoleUpiBeneVerifyResponse.observe(this) {
            setValue(binding.etFirstName,it.firstName)
            setValue(binding.etLastName,it.lastName)
        }
        viewModel.consoleUpiAddBeneResponse.observe(this){
            finish()
        }

    }

    override fun disableCustomBackPress(): Boolean {
        return true

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that did not come from a ZXing scan, and
        // those go to the default handling.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // contents is null when the scan is cancelled, so the fields stay untouched.
            if (result.contents != null) {
                processQrResult(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    
    /**
     * Process QR code content and check if it's a UPI QR code
     */
    private fun processQrResult(qrContent: String) {
        try {
            if (qrContent.startsWith("upi://") || qrContent.startsWith("UPI://")) {
                // A UPI link without a query part throws here and falls back to the raw content
                val params = qrContent.split("?")[1].split("&")
                var upiId = ""
                var name = ""
                
                // A later duplicate of pa or pn overwrites the earlier one, and every other key is
                // ignored.
                for (param in params) {
                    when {
                        // The payee address is URL decoded like the name; if "pa=" is absent,
                        // the account field is cleared to empty.
                        param.startsWith("pa=") -> upiId = URLDecoder.decode(param.substring(3), "UTF-8")
                        // URLDecoder also turns "+" into a space, so "pn=A+B" gives "A B".
                        param.startsWith("pn=") -> {
                            name = param.substring(3)
                            // URL decode the name
                            name = URLDecoder.decode(name, "UTF-8")
                        }
                    }
                }
                
                // Update the EditText fields
                binding.etAccountNumber.setText(upiId)
                
                // Fill in name fields if available
                if (name.isNotEmpty()) {
                    // Splits on single spaces: "A B C" gives first name "A" and last name "B C",
                    // and doubled spaces leave empty parts that rejoin into the last name.
                    val nameParts = name.split(" ").toMutableList()
                    if (nameParts.size >= 1) {
                        binding.etFirstName.setText(nameParts[0])
                    }
                    if (nameParts.size > 1) {
                        // Skip the first name and take the rest as last name
                        nameParts.removeAt(0)
                        binding.etLastName.setText(nameParts.joinToString(" "))
                    }
                }
            } else {
                // Not a UPI QR, just set the content directly
                binding.etAccountNumber.setText(qrContent)
            }
        } catch (e: Exception) {
            // A malformed percent escape in pa or pn makes decode throw, which also lands here.
            e.printStackTrace()
            // In case of any parsing error, fallback to setting raw content
            binding.etAccountNumber.setText(qrContent)
        }
    }

}
