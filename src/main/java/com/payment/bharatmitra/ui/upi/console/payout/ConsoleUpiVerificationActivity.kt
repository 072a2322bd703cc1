/*
 * Checks a payout remitter's mobile number and registers the remitter when needed, using ConsoleVM
 * for both requests. Typing the tenth digit sends a verification request. A cnfResponse then shows
 * the name and OTP fields and the proceed button, whose click sends a registration request with
 * those values. A verificationResponse opens ConsoleUpiBenListActivity for the entered number. The
 * shared request field picks which payload param builds, so it must be set before each call.
 */
package com.payment.bharatmitra.ui.upi.console.payout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ActivityConsoleUpiVerificationBinding
import com.payment.bharatmitra.ui.upi.console.viewmodel.ConsoleVM
import com.payment.bharatmitra.util.extension.getValue
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.visible
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

class ConsoleUpiVerificationActivity : BaseActivity() {
    /**
     * Inflated lazily on first access without locking; the access in onCreate creates the views,
     * and every later access reuses that same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE){ActivityConsoleUpiVerificationBinding.inflate(layoutInflater)}
    private lateinit var viewModel: ConsoleVM
    /**
     * 0 asks param for a verification payload and 1 for a registration payload; it stays at its
     * last value until the next request sets it.
     */
    var request = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Because edge-to-edge lets content draw behind the system bars, the root view is padded
        // by the bars' insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ConsoleVM::class.java]
        binding.etMobile.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // A complete 10-digit number starts verification; going back to 9 digits hides the registration fields
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires on any edit that leaves exactly 10 characters, so editing the number
                // can resend verification.
                if (s?.length==10){
                    request = 0
                    viewModel.consoleUpiVerification(param(binding.etMobile.getValue()),"verification")
                }
                else if (s?.length==9){
                    gone(binding.nameCon)
                    gone(binding.otpCon)
                    gone(binding.btnProceed)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btnProceed.setOnClickListener {
            // Set before param runs so the payload carries the name and OTP fields.
            request =1
            viewModel.consoleUpiRemitterRegistration(param(binding.etMobile.getValue()),"registration")
        }
    }

    fun param(mobile:String):JSONObject{
        val jsonObject=JSONObject()
        jsonObject.put("user_id",AppPref.getValue("id"))
        jsonObject.put("apptoken",AppPref.getValue("app_token"))
        jsonObject.put("mobile",mobile)
        if (request==0){
            jsonObject.put("type","verification")
        }
        else{
            println("Print Name ${binding.etName.getValue()}")
            // Splitting on single spaces means "first middle last" gives fname "first" and lname
            // "last", dropping the middle word; a one-word name fills both fields with that word.
            val nameParts = binding.etName.getValue().split(" ")
            println("Print Name ${binding.etName.getValue()} and ${nameParts.size}")
            val fName = nameParts.firstOrNull() ?: ""
            val lName = nameParts.lastOrNull() ?: ""
            jsonObject.put("type","registration")
            jsonObject.put("fname",fName)
            jsonObject.put("lname",lName)
            jsonObject.put("otp",binding.etOTP.getValue())
        }
        return jsonObject
    }

    override fun disableCustomBackPress(): Boolean = true
    override fun addObservers() {
        viewModelDefault(viewModel)
        // The registration fields stay hidden until this response arrives.
        viewModel.cnfResponse.observe(this){
            visible(binding.nameCon)
            visible(binding.otpCon)
            visible(binding.btnProceed)
        }
        // The next screen receives the mobile number under the "mobile" key.
        viewModel.verificationResponse.observe(this){
            val bundle = Bundle()
            bundle.putString("mobile",binding.etMobile.getValue())
            openActivity(ConsoleUpiBenListActivity::class.java,bundle)
        }
    }
}
