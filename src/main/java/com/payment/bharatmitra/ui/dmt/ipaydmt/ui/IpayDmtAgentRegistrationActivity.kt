/*
 * First step of agent onboarding. It collects mobile, PAN, Aadhaar, account number and IFSC, and a
 * bank picker launched for a result fills in the bank name and IFSC. Proceed sends these to the
 * view model along with the stored user id, app token and device coordinates. When a registration
 * response arrives, its aadhaar, hash and otpReference are bundled into the OTP verification
 * screen, and this screen finishes.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.IpayDmtAgentRegistrationBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.extension.getValue
import com.payment.bharatmitra.util.extension.openActivity
import org.json.JSONObject
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.extension.getValue as getStringValue

class IpayDmtAgentRegistrationActivity : BaseActivity() {


    private val binding by lazy(LazyThreadSafetyMode.NONE) { IpayDmtAgentRegistrationBinding.inflate(layoutInflater) }
    private lateinit var viewModel: IpayDmtVM
    private lateinit var bankLauncher: ActivityResultLauncher<Intent>

    var request: Int = 0
    private var mobile: String? = null
    var bankId: String = ""
    var referenceKey: String = ""
    var beneficiaryId: String = ""


    override fun disableCustomBackPress() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun onInit() {

        viewModel = ViewModelProvider(this).get(IpayDmtVM::class.java)
        // As with any nullable toString, a missing extra becomes the text "null" here, not null.
        mobile = (intent.getStringExtra("mobile") as String?).toString()

        binding.btnProceed.setOnClickListener {
            request = 1
            viewModel.ipayDmtAgentRegistration(param(), "agent_registration")
        }
        // The listener uses bankLauncher, which is assigned just below. This works because a tap
        // can only be handled after onInit has returned.
        binding.tvBankDetail.setOnClickListener { selectBank() }
        // Only RESULT_OK updates anything, so a cancelled pick keeps the previous bankId, bank
        // name and IFSC. A missing bankId falls back to "". The IFSC goes into an editable field,
        // so the user can still change it before Proceed.
        bankLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                bankId = result.data?.getStringExtra("bankId") ?: ""
                binding.tvBankDetail.text = result.data?.getStringExtra("bankName")
                binding.etIfscCode.setText(result.data?.getStringExtra("ifscCode"))
            }
        }
    }

    private fun selectBank() {
        val intent = Intent(this, IpayDmtBankList::class.java)
        bankLauncher.launch(intent)
    }

    fun param(): JSONObject {
        val params = JSONObject()
        params.put("user_id", AppPref.getValue("id"))
        params.put("apptoken", AppPref.getValue("app_token"))
        params.put("latitude", AppPref.getValue("device_latitude"))
        params.put("longitude", AppPref.getValue("device_longitude"))
        params.put("type", "agent_registration")
        params.put("mobile", binding.etBenMobile.getValue())
        params.put("pan", binding.etPan.getValue())
        params.put("aadhaar", binding.etAadhaar.getValue())
        // JSONObject.put replaces an existing key, so this writes the same pan value again and the
        // object keeps a single pan entry.
        params.put("pan", binding.etPan.getValue())
        params.put("accountNo", binding.etAccount.getValue())
        params.put("ifsc", binding.etIfscCode.getValue())
        return params
    }


    /**
     * This relies on onInit having assigned the lateinit viewModel first. Each response field
     * passes through the imported getStringValue before it is stored.
     */
    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.ipayAgentRegistrationResponse.observe(this)
        {
            val bundle = Bundle()
            bundle.putString("aadhaar", it.aadhaar.getStringValue())
            bundle.putString("hash", it.hash.getStringValue())
            bundle.putString("otpReference", it.otpReference.getStringValue())
            // The key names must match the lookups in IpayDmtAgentOtpVerificationActivity, which
            // reads hash and otpReference by exactly these names.
            openActivity(IpayDmtAgentOtpVerificationActivity::class.java, bundle)
            finish()
        }
    }

}
