/*
 * Runs a two-step money transfer screen. Tapping the OTP text sends an OTP request, and Proceed
 * sends the transfer with the entered OTP and PIN. Both calls build their body in param(), and the
 * request flag decides which fields go in. The OTP response replaces referenceKey, so a later
 * transfer carries the key from the latest OTP call. A transfer response with data is turned into
 * receipt rows, opens the receipt screen and closes this one.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.IpayDmtMoneyTransferBinding
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.util.extension.getValue
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.toArrayString
import com.payment.bharatmitra.util.extension.toast
import org.json.JSONObject
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.extension.getValue

class IpayDmtTransactionActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IpayDmtMoneyTransferBinding.inflate(layoutInflater) }
    private lateinit var viewModel: IpayDmtVM
    var mobile: String = ""
    var name: String = ""
    var benename: String = ""
    var beneaccount: String = ""
    var benemobile: String = ""
    var referenceKey: String = ""
    var beneifsc: String = ""
    var beneficiaryId: String = ""
    /**
     * Chooses the body that param() builds: 0 means an OTP request and 1 means a transfer. It must
     * be set before param() is called.
     */
    var request: Int = 0

    var benebank: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[IpayDmtVM::class.java]
        // The extras are copied once here. A missing extra becomes the text "null" through
        // toString() on a null value, not an empty string.
        mobile = intent.getStringExtra("mobile").toString()
        name = intent.getStringExtra("name").toString()
        referenceKey = intent.getStringExtra("referenceKey").toString()
        beneficiaryId = intent.getStringExtra("beneficiaryId").toString()
        benename = intent.getStringExtra("benename").toString()
        beneaccount = intent.getStringExtra("beneaccount").toString()
        benemobile = intent.getStringExtra("benemobile").toString()
        beneifsc = intent.getStringExtra("beneifsc").toString()
        benebank = intent.getStringExtra("benebank").toString()
        binding.tvOtp.setOnClickListener {
            request = 0
            viewModel.ipayDmtTransactionOtp(param(), "transfer_otp")
        }
        binding.btnProceed.setOnClickListener {
            // Only the OTP field is checked before the transfer call goes out.
            if (binding.etTPin.getValue().isEmpty()) {
                toast("Please enter Otp")
                return@setOnClickListener
            }
            request = 1
            viewModel.ipayDmtTransaction(param(), "transfer")
        }
    }

    /**
     * Always sends user_id, apptoken, the current amount field, referenceKey and mobile. For
     * example, with request 0 only type "transfer_otp" is added. With request 1 the beneficiary
     * details, device location, OTP and PIN are added too.
     */
    fun param(): JSONObject {
        val param = JSONObject()
        param.put("user_id", AppPref.getValue("id"))
        param.put("apptoken", AppPref.getValue("app_token"))
        param.put("amount", binding.etAmount.getValue())
        param.put("referenceKey", referenceKey)
        param.put("mobile", mobile)
        if ((request == 0)) param.put("type", "transfer_otp")
        else {
            param.put("type", "transfer")
            param.put("name", name)
            param.put("benename", benename)
            param.put("beneaccount", beneaccount)
            param.put("benemobile", benemobile)
            param.put("beneficiaryId", beneficiaryId)
            param.put("benebank", benebank)
            param.put("beneifsc", beneifsc)
            param.put("latitude", AppPref.getValue("device_latitude"))
            param.put("longitude", AppPref.getValue("device_longitude"))
            param.put("transfer_otp", binding.etTPin.getValue())
            param.put("pin", binding.TPin.getValue())
        }
        return param
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.ipayDmtTransactionOtpResponse.observe(this) {
            // The new key overwrites the one from the intent, so the transfer is sent with the key
            // from the latest OTP response.
            referenceKey = it.referenceKey.getValue()
        }
        viewModel.ipayDmtTransactionResponse.observe(this) { data ->
            val res = data.data ?: return@observe
            // These label and value pairs become the receipt rows. Missing fields show as empty
            // text, and a missing remark shows as "Money Transfer".
            val baseModelInvoice = arrayListOf<BaseModel>()
            baseModelInvoice.add(BaseModel("Sender Name", res.sendername ?: ""))
            baseModelInvoice.add(BaseModel("Sender Mobile", res.mobile ?: ""))
            baseModelInvoice.add(BaseModel("Beneficiary Name", res.option1 ?: ""))
            baseModelInvoice.add(BaseModel("Beneficiary Acc", res.option2 ?: ""))
            baseModelInvoice.add(BaseModel("Beneficiary Bank", res.providername ?: ""))
            baseModelInvoice.add(BaseModel("IFSC Code", res.option4 ?: ""))
            baseModelInvoice.add(BaseModel("Txn Type", res.remark ?: "Money Transfer"))
            baseModelInvoice.add(BaseModel("Date Time", res.createdAt ?: ""))
            val bundle = Bundle()
            bundle.putString("status", data.status)
            bundle.putString("txnTypeLabel", "Money Transfer")
            bundle.putString("txnType", "dmt")
            bundle.putString("logo", "BANK")
            bundle.putString("txnId", res.txnid ?: "")
            // A null amount is shown on the receipt as "0".
            bundle.putString("amount", res.amount?.toString() ?: "0")
            bundle.putString("message", data.message ?: "")
            // The rows are passed as one string, because the bundle holds plain strings here.
            bundle.putString("response", baseModelInvoice.toArrayString())
            openActivity(TransactionReceipt::class.java, bundle)
            // Closing after the receipt opens means the same transfer can't be sent again from
            // this screen.
            finish()

        }
    }

    override fun disableCustomBackPress() = true
}
