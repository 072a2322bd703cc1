/*
 * Looks up a remitter by mobile number and, when the lookup reports "RNF", collects details to
 * register them. Typing ten digits sends a verification request through IpayDmtVM. The
 * verification observer stores the returned reference key and WADH, then either shows the
 * registration form or opens the beneficiary list. The proceed button sends a registration
 * request, and its response opens the OTP screen. The request field tells param which payload to
 * build, so it must be set before each call to param.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ActivityIpayRemitterVerificationBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtConstant
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.extension.equalIgnore
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.value
import com.payment.bharatmitra.util.extension.visible
import org.json.JSONObject
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.extension.value

class IpayRemitierVerificationActivity : BaseActivity() {
    private lateinit var viewModel: IpayDmtVM
    /**
     * Empty until a verification response arrives; each response overwrites it, and param sends it
     * back with registration.
     */
    var referenceKey = ""
    /**
     * 0 builds a verification payload and 1 builds a registration payload in param.
     */
    var request = 0

    /**
     * Inflated on first access with no locking.
     */
    private val binding: ActivityIpayRemitterVerificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIpayRemitterVerificationBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)


    }

    /**
     * viewModel is lateinit, so it must be assigned here before addObservers reads it.
     */
    override fun onInit() {
        viewModel = ViewModelProvider(this)[IpayDmtVM::class.java]

        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // A complete 10-digit number triggers verification; dropping below it hides the registration form
                if (s?.length == 10) {
                    // Reset so that a number edited after a registration attempt is sent as a
                    // verification again.
                    request = 0
                    viewModel.remitterDmtVerification(param(binding.etMobile.value), "verification")
                } else {
                    // Any other length hides the form, so a cleared or shorter number can't be
                    // registered.
                    binding.llVerification.gone()
                    binding.btnProceed.gone()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })



        binding.btnProceed.setOnClickListener {
            // Set before param runs so the name, Aadhaar, pincode and reference key are included.
            request = 1
            viewModel.ipayDmtRemitterRegistration(param(binding.etMobile.value), "registration")
        }


    }

    /**
     * The name is split on single spaces: "Ravi Kumar Singh" gives fname "Ravi" and lname "Singh",
     * dropping "Kumar", while "Ravi" alone fills both fields.
     */
    fun param(mobile: String): JSONObject {
        val json = JSONObject()
        json.put("user_id", AppPref.getValue("id"))
        json.put("apptoken", AppPref.getValue("app_token"))
        json.put("mobile", mobile)


        // Any other request value leaves only user_id, apptoken and mobile in the payload.
        if (request == 0) {
            json.put("type", "verification")
        } else if (request == 1) {
            val nameParts = binding.etName.value.split(" ")
            json.put("type", "registration")
            json.put("fname", nameParts.firstOrNull() ?: "")
            json.put("lname", nameParts.lastOrNull() ?: "")
            json.put("referenceKey", referenceKey)
            json.put("aadhaar", binding.etAadhaar.value)
            json.put("pincode", binding.etPincode.value)
        }
        return json
    }


    override fun addObservers() {

        viewModelDefault(viewModel)


        viewModel.ipayDmtRemitterVerificationResponse.observe(this) {
            referenceKey = it.referenceKey.value
            // Kept on IpayDmtConstant so that code outside this activity can read the latest
            // value.
            IpayDmtConstant.IPAY_DMT_WADH = it.wadh.value
            println("Print ipayDmtRemitterVerificationResponse => $it")


            // Any status other than "RNF" is treated as an existing remitter and goes straight to
            // the beneficiary list for this mobile.
            if (it.txnStatus.value equalIgnore "RNF") {
                binding.llVerification.visible()
                binding.btnProceed.visible()
            } else {
                val bundle = Bundle()
                bundle.putString("mobile", binding.etMobile.value)
                openActivity(IpayDmtBenListActivity::class.java, bundle)
            }


        }



        viewModel.ipayDmtRemitterRegistrationResponse.observe(this) {
            val bundle = Bundle()
            bundle.putString("mobile", binding.etMobile.value)
            bundle.putString("otpReference", it.otpReference.value)
            openActivity(IpayRemitierOtpActivity::class.java, bundle)
            // Finishing here keeps this screen out of the back stack once the OTP step starts.
            finish()
        }


    }

    override fun disableCustomBackPress(): Boolean {
        return true
    }


}
