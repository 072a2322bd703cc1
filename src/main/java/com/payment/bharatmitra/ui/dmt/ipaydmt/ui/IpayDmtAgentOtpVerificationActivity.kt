/*
 * Second step of agent onboarding. It takes the hash and otpReference handed over in the launching
 * intent. On Proceed it sends them to the view model with the typed OTP and the stored user id and
 * app token. When the view model publishes an agent OTP response, it opens remitter verification
 * and closes itself.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ActivityIpayAgentVerificationBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.extension.getValue
import welsabex.mobile.sdk.util.extensions.openActivity
import org.json.JSONObject
import payment.app.common.cutils.AppHandler

class IpayDmtAgentOtpVerificationActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityIpayAgentVerificationBinding.inflate(layoutInflater) }
    private lateinit var viewModel: IpayDmtVM
    private lateinit var bankLauncher: ActivityResultLauncher<Intent>

    var request: Int = 0
    private var mobile: String? = null
    var bankId: String = ""
    var otpReference: String = ""
    var hash: String = ""


    override fun disableCustomBackPress() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun onInit() {

        viewModel = ViewModelProvider(this).get(IpayDmtVM::class.java)
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null", so a missing value is sent as that word rather than as an empty string.
        otpReference = intent.getStringExtra("otpReference").toString()
        hash = intent.getStringExtra("hash").toString()
        binding.btnProceed.setOnClickListener {
            request = 1
            viewModel.ipayDmtAgentOtpVerification(param(), "agent_otp")
        }
    }

    /**
     * The object is rebuilt on each tap, so the OTP is the field's current text; hash and
     * otpReference are the values the registration screen put into the intent from its response.
     */
    fun param(): JSONObject {
        val params = JSONObject()
        params.put("user_id", AppPref.getValue("id"))
        params.put("apptoken", AppPref.getValue("app_token"))
        params.put("type", "agent_otp")
        params.put("otp", binding.etOTP.getValue())
        params.put("hash", hash)
        params.put("otpReference", otpReference)
        return params
    }


    /**
     * viewModel is lateinit and only assigned in onInit, so onInit must run before this or the
     * access throws. Any emission navigates on whatever its content, and finish removes this
     * screen so back does not return to it.
     */
    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.ipayAgentOTPResponse.observe(this)
        {
            openActivity(IpayRemitierVerificationActivity::class.java)
            finish()
        }
    }

}
