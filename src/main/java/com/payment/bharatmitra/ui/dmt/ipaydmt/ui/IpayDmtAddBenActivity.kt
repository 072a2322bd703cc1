/*
 * Collects beneficiary details and takes them through three server calls: an optional account
 * check that fills in the holder name, an add-beneficiary call, and an OTP verification. The bank
 * is picked in a separate list activity whose result fills the bank and IFSC fields. Each button
 * sets the shared `request` code before asking the view model, and `param()` reads that code to
 * decide which fields go into the JSON body. The add response stores `beneficiaryId` and
 * `referenceKey` and reveals the OTP input, so the OTP step depends on the add step having
 * succeeded first.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.IpayDmtAddBenBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.Print
import com.payment.bharatmitra.util.extension.getValue
import welsabex.mobile.sdk.util.extensions.gone
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.extension.getValue
import payment.app.common.cutils.setValue
import payment.app.common.cutils.visible

class IpayDmtAddBenActivity : BaseActivity() {
    private val binding: IpayDmtAddBenBinding by lazy(LazyThreadSafetyMode.NONE) {
        IpayDmtAddBenBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Selects the body built by `param()`: 1 is add, 2 is OTP verify and 3 is account check; any
     * other value sends only the common fields.
     */
    var request: Int = 0
    private lateinit var viewModel: IpayDmtVM
    private lateinit var mobile: String
    /**
     * Filled only from the bank list result and sent as `benebank`; it stays empty until a bank is
     * chosen.
     */
    var bankId: String = ""
    var referenceKey: String = ""
    var beneficiaryId: String = ""
    private lateinit var bankLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun disableCustomBackPress(): Boolean {
        return true
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this).get(IpayDmtVM::class.java)
        // If the extra is absent, calling `toString` on null yields the text "null", which is then
        // sent as `mobile`.
        mobile = intent.getStringExtra("mobile").toString()
        binding.btnProceed.visible()
        // The OTP field and verify button stay hidden until the add-beneficiary response arrives.
        binding.btnVerifyOTP.gone()
        binding.etOTP.gone()
        binding.btnProceed.setOnClickListener {
            request = 1
            viewModel.ipayDmtAddBeneficiary(param(), "addbeneficiary")
        }
        binding.etBank.setOnClickListener {
            selectBank()
        }
        binding.btnVerifyOTP.setOnClickListener {
            request = 2
            viewModel.ipayDmtVerifyBeneficiary(param(), "verifybeneficiary")
        }
        binding.btnValidate.setOnClickListener {
            request = 3
            viewModel.ipayDmtAccountVerification(param(), "accountverification")

        }

        // `selectBank` relies on this launcher, so tapping the bank field before it is assigned
        // would throw on the uninitialized lateinit.
        bankLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    Print.P("result code : ${result.resultCode}")
                    bankId = data?.getStringExtra("bankId") ?: ""
                    val bankName = data?.getStringExtra("bankName") ?: ""
                    val ifscCode = data?.getStringExtra("ifscCode") ?: ""
                    binding.etBank.setText(bankName)
                    binding.etIfscCode.setText(ifscCode)
                }
            }
    }

    private fun selectBank() {
        val intent = Intent(this, IpayDmtBankList::class.java)
        bankLauncher.launch(intent)
    }

    /**
     * Every body carries the user, token, mobile and location values, followed by the fields for
     * the current `request` code. Callers must set `request` before calling this.
     */
    fun param(): JSONObject {
        var benefname = binding.etHolderName.getValue().trim()
        val parts = benefname.split(" ")

        val data = JSONObject()
        data.put("user_id", AppPref.getValue("id"))
        data.put("apptoken", AppPref.getValue("app_token"))
        data.put("mobile", mobile)
        data.put("latitude", AppPref.getValue("device_latitude"))
        data.put("longitude", AppPref.getValue("device_longitude"))
        if (request == 1) {
            data.put("type", "addbeneficiary")
            data.put("beneaccount", binding.etAccount.text.toString())
            data.put("beneifsc", binding.etIfscCode.text.toString())
            data.put("benebank", bankId)

            data.put("benename", binding.etHolderName.getValue())
            data.put("benemobile", binding.etBenMobile.text.toString())
        } else if (request == 2) {
            data.put("type", "beneverify")
            data.put("otp", binding.etOTP.getValue())
            // Both values come from the add-beneficiary response, so they are empty if that step
            // has not succeeded yet.
            data.put("beneficiaryId", beneficiaryId)
            data.put("referenceKey", referenceKey)
        } else if (request == 3) {
            data.put("type", "accountverification")
            data.put("beneaccount", binding.etAccount.text.toString())
            data.put("beneifsc", binding.etIfscCode.text.toString())
            data.put("benebank", bankId)
            data.put("benename", binding.etHolderName.getValue())
            data.put("benemobile", binding.etBenMobile.text.toString())
            data.put("beneifsc", binding.etIfscCode.text.toString())

        }
        return data
    }

    override fun addObservers() {
        viewModelDefault(viewModel)

        viewModel.ipayDmtBeneVerifyResponse.observe(this@IpayDmtAddBenActivity) {
            // Null name parts are dropped before joining, so first name "Asha" with a null last
            // name gives "Asha", not "Asha null".
            binding.etHolderName.setValue(listOfNotNull(it.firstName, it.lastName).joinToString(" "))
        }

        viewModel.ipayDmtAddBeneficiaryResponse.observe(this@IpayDmtAddBenActivity) {
            // Swaps Proceed for the OTP input and verify button, moving the screen to the second
            // step.
            binding.btnProceed.gone()
            binding.btnVerifyOTP.visible()
            binding.etOTP.visible()
            beneficiaryId = it.beneficiaryId.getValue()
            referenceKey = it.referenceKey.getValue()
        }

        viewModel.ipayAccountVerificationResponse.observe(this@IpayDmtAddBenActivity) {
            binding.etHolderName.setValue(it.name.getValue())
        }

        // The verify response has a second observer registered on it, and this one closes the
        // screen once verification replies.
        viewModel.ipayDmtBeneVerifyResponse.observe(this@IpayDmtAddBenActivity) {
            finish()
        }

    }
}
