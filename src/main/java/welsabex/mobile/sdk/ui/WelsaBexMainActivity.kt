/*
 * Drives the SDK flow from observers and shared fields. onCreate reads the extras and wires the
 * observers, then requests the merchant. Each merchant, eKYC or 2FA reply calls proceed or select
 * to move on. A device-row click starts an RD capture; onActivityResult parses the PID and submit
 * routes it according to stage. Transaction replies, cancellations and back presses all end in
 * result, which posts to the bus and finishes. The stage, merchant, otpModel and invoice fields
 * carry state between these callbacks.
 */
package welsabex.mobile.sdk.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.data.AepsMerchant
import welsabex.mobile.sdk.data.BankItem
import welsabex.mobile.sdk.data.DeviceDataModel
import welsabex.mobile.sdk.data.EKYCOTPVerifyModel
import welsabex.mobile.sdk.data.IPaySDKBaseModel
import welsabex.mobile.sdk.databinding.WelsaBexSdkStartScanningBinding
import welsabex.mobile.sdk.network.apiconstant.APIInventory
import welsabex.mobile.sdk.ui.webview.WebActivity
import welsabex.mobile.sdk.util.extensions.getBioProviderName
import welsabex.mobile.sdk.util.generic.DialogUtil
import welsabex.mobile.sdk.util.utils
import welsabex.mobile.sdk.util.validator.KVM
import welsabex.mobile.sdk.vm.MainViewModel
import welsabex.mobile.sdk.vm.SBMTxnViewModel

/**
 * The SDK's entry, started by the host with mobile, appId, appSecret and clientRefId. It looks the
 * merchant up, runs whatever onboarding is pending (KYC page, eKYC OTP and biometric eKYC), then the
 * daily 2FA and one transaction, and posts the outcome back through EventBus.
 */
class WelsaBexMainActivity : BaseActivity() {

    /**
     * Assigned in onCreate before observe and bindViews; tabs reads it lazily, so the tabs map
     * must not be touched before inflation.
     */
    private lateinit var binding: WelsaBexSdkStartScanningBinding
    /**
     * Both view models are scoped to this activity, so they persist across configuration changes.
     */
    private val mainVM by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private val txnVM by lazy { ViewModelProvider(this)[SBMTxnViewModel::class.java] }
    private var mobile = ""
    private var clientRefId = ""
    /**
     * Starts with all flags false until merchantRes arrives; later steps update it locally with
     * copy instead of fetching it again.
     */
    private var merchant = AepsMerchant()
    /**
     * Filled by the send-OTP reply; its two ids go with both the OTP verify and the biometric
     * eKYC.
     */
    private var otpModel = EKYCOTPVerifyModel()
    /**
     * Replaced by each bank reply; bank() looks up the typed name here.
     */
    private var banks = listOf<BankItem>()
    /**
     * Set only through select, so it changes only when the 2FA gate lets the change through.
     */
    private var txnType = "2FA"
    /** MERCHANT, OTP, EKYC or TXN: where a reply, an error or a captured PID belongs. */
    private var stage = "MERCHANT"
    /** Set while a transaction is under way, so a failed reply is posted back with it. */
    private var invoice: JSONObject? = null
    /**
     * The last device row tapped; Retry scans again only once one has been chosen.
     */
    private var device = ""
    /**
     * Carries the Morpho device-info result from requests 1 and 8 into the later finger parse for
     * the same device.
     */
    private var deviceModel = DeviceDataModel()
    /**
     * Maps each tab view to the type code that select and the request use.
     */
    private val tabs by lazy {
        mapOf(binding.tvFA to "2FA", binding.tvBE to "BE", binding.tvCW to "CW", binding.tvMS to "MS",
            binding.tvAP to "AP", binding.tvCD to "CD")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings rather than failing.
        mobile = intent.getStringExtra("mobile").orEmpty()
        clientRefId = intent.getStringExtra("clientRefId").orEmpty()
        // Written into a process-wide object, so the latest launch's credentials apply to every
        // later request.
        APIInventory.APP_ID = intent.getStringExtra("appId").orEmpty()
        APIInventory.APP_SECRET = intent.getStringExtra("appSecret").orEmpty()
        binding = WelsaBexSdkStartScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observe()
        bindViews()
        // Back never simply closes the activity; it reports FAILED "BackPressed" to the host
        // first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = result("FAILED", "BackPressed", null)
        })
        fetchLocation()
        binding.tvStatusMsg.text = "Fetching merchant details"
        mainVM.getMerchant(mobile)
    }

    private fun observe() {
        // Loading and errors from both view models go to one loader and to onError.
        listOf(mainVM, txnVM).forEach { vm ->
            vm.isLoading.observe(this) { if (it) showLoading() else hideLoading() }
            vm.errorMessage.observe(this) { onError(it) }
        }
        // Each merchant reply re-runs proceed, which picks the step from the flags.
        mainVM.merchantRes.observe(this) { merchant = it; proceed() }
        mainVM.onboardRes.observe(this) {
            // Hands the KYC url to WebActivity and finishes without calling result, so no bus
            // event is posted from here.
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", it.url).putExtra("serviceType", "KYC"))
            finish()
        }
        mainVM.sendOtpRes.observe(this) { otpModel = it; askOtp() }
        mainVM.verifyOtpRes.observe(this) {
            // After this, a captured PID is sent as biometric eKYC instead of as a transaction.
            stage = "EKYC"
            showCapture("OTP verified: scan the merchant's finger for eKYC")
        }
        mainVM.ekycBioMatricRes.observe(this) {
            binding.tvResponseMsg.text = it
            // eKYC is marked done locally; since KYC was already done, proceed then moves on to
            // the transaction form.
            merchant = merchant.copy(isEkycDone = true)
            proceed()
        }
        txnVM.bankRes.observe(this) { list ->
            banks = list
            // The dropdown shows bank names in list order; isValid later requires the typed text
            // to match one of them exactly.
            binding.etBank.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { it.bankName }))
        }
        txnVM.twoFactorAuthRes.observe(this) {
            binding.tvResponseMsg.text = it
            // 2FA is marked done for this session, which unlocks the other tabs, and BE is opened
            // next.
            merchant = merchant.copy(is2FADone = true)
            select("BE")
        }
        txnVM.successTxnRes.observe(this) { result("SUCCESS", "Transaction Successful", it) }
        // The pair is the message and the invoice JSON from submit or onError.
        txnVM.failedTxnRes.observe(this) { result("FAILED", it.first, it.second) }
    }

    private fun bindViews() {
        // Tab clicks go through select, so the 2FA gate applies to them too.
        tabs.forEach { (tab, type) -> tab.setOnClickListener { select(type) } }
        // Next does nothing before the TXN stage or while any field fails validation; otherwise it
        // shows the device list.
        binding.btnNext.setOnClickListener { if (stage == "TXN" && isValid()) showCapture("Select the device and scan the finger") }
        binding.btnRetry.setOnClickListener { if (device.isNotEmpty()) scan() }
        binding.btnClose.setOnClickListener { result("FAILED", "BackPressed", null) }
        // Device names come from the device_list string array; a tapped row becomes the device and
        // starts a capture at once.
        val devices = resources.getStringArray(R.array.device_list)
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = devices.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = devices[position]
                holder.itemView.setOnClickListener { device = devices[position]; scan() }
            }
        }
    }

    /** The next pending step: KYC page, eKYC OTP, else the transaction form (2FA first each day). */
    private fun proceed() {
        // Order matters: KYC is checked before eKYC, and both before transactions, so each pass
        // stops at the first pending step.
        when {
            !merchant.isKycDone -> mainVM.onboard(params())
            !merchant.isEkycDone -> {
                stage = "OTP"
                binding.tvStatusMsg.text = "eKYC pending: sending OTP"
                mainVM.sendEkycOtp(params())
            }
            else -> {
                stage = "TXN"
                binding.secTxnDetails.visibility = View.VISIBLE
                // The bank list is fetched each time proceed reaches the transaction branch.
                txnVM.getBank()
                // A merchant whose 2FA is not done lands on the 2FA tab; otherwise on BE.
                select(if (merchant.is2FADone) "BE" else "2FA")
            }
        }
    }

    /**
     * Every request shares mobile, merchantCode and the location; extra pairs come after them, so
     * an extra with the same key would override. For example, params("otp" to "1234") yields five
     * entries.
     */
    private fun params(vararg extra: Pair<String, String>) = mutableMapOf("mobile" to mobile,
        "merchantCode" to merchant.merchantCode.orEmpty(), "latitude" to aepsSdkLat, "longitude" to aepsSdkLong, *extra)

    /**
     * The dialog cannot be dismissed by tapping outside; Cancel ends the SDK as a "BackPressed"
     * failure, and Verify sends the trimmed OTP with both ids.
     */
    private fun askOtp() {
        val input = EditText(this).apply { hint = "OTP"; inputType = InputType.TYPE_CLASS_NUMBER }
        AlertDialog.Builder(this).setTitle("eKYC OTP").setMessage("Enter the OTP sent to $mobile").setView(input)
            .setCancelable(false)
            .setPositiveButton("Verify") { _, _ ->
                mainVM.verifyEkycOtp(params("otp" to input.text.toString().trim(),
                    "primaryKeyId" to otpModel.primaryKeyId.orEmpty(), "encodeFPTxnId" to otpModel.encodeFPTxnId.orEmpty()))
            }
            .setNegativeButton("Cancel") { _, _ -> result("FAILED", "BackPressed", null) }
            .show()
    }

    private fun select(type: String) {
        // Until 2FA is done, any other type only shows a toast and leaves the tab, fields and
        // txnType unchanged.
        if (type != "2FA" && !merchant.is2FADone) {
            Toast.makeText(this, "Complete the daily 2FA first", Toast.LENGTH_SHORT).show()
            return
        }
        txnType = type
        tabs.forEach { (tab, t) ->
            tab.setBackgroundColor(if (t == type) getColor(R.color.welsabex_primary) else Color.TRANSPARENT)
            tab.setTextColor(if (t == type) Color.WHITE else Color.BLACK)
        }
        // 2FA hides bank and customer mobile; amount shows only for CW, AP and CD. For example, BE
        // shows bank and mobile but no amount.
        val customer = if (type == "2FA") View.GONE else View.VISIBLE
        binding.etBank.visibility = customer
        binding.etMobile.visibility = customer
        binding.etAmount.visibility = if (type in listOf("CW", "AP", "CD")) View.VISIBLE else View.GONE
        // The capture section is hidden on every tab change, so Next must be pressed again before
        // scanning.
        binding.secCapture.visibility = View.GONE
        binding.tvStatusMsg.text = if (type == "2FA") "Daily 2FA: enter the merchant's Aadhaar" else "Enter the customer's details"
    }

    private fun isValid(): Boolean {
        // Aadhaar is always checked; bank and mobile are checked for any type except 2FA, and
        // amount whenever its field is visible.
        val fields = arrayListOf(KVM(binding.etAadhaar, "Aadhaar No"))
        if (txnType != "2FA") fields.addAll(listOf(KVM(binding.etBank, "Bank"), KVM(binding.etMobile, "Mobile No")))
        if (binding.etAmount.visibility == View.VISIBLE) fields.add(KVM(binding.etAmount, "Amount"))
        if (!KVM.isValidUtil(fields, this)) return false
        // Text typed without picking from the dropdown, or not matching any name exactly, is
        // rejected here.
        if (txnType != "2FA" && bank() == null) {
            binding.etBank.error = "Select a bank from the list"
            return false
        }
        return true
    }

    /**
     * Exact, case-sensitive match on the name; with duplicate names the first one wins.
     */
    private fun bank() = banks.firstOrNull { it.bankName == binding.etBank.text.toString() }

    private fun showCapture(message: String) {
        binding.secCapture.visibility = View.VISIBLE
        binding.tvStatusMsg.text = message
    }

    private fun scan() {
        // The capture options are set before every scan, whether for eKYC, 2FA or a transaction.
        DialogUtil.setPidOption(PID_OPTIONS)
        // This callback reports an error only when the package is installed but initiate returns
        // false.
        DialogUtil.checkIFPackageInstalled(this, device) { isInstalled ->
            if (isInstalled && !DialogUtil.initiate(this, device)) onError("Device not found. Please try again later.")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes are not handled here; getBioProviderName maps each code
        // in 1..10 to a provider.
        if (requestCode !in 1..10) return
        // Morpho devices answer an info request first; "919" means ready for the capture.
        if (requestCode == 1 || requestCode == 8) {
            deviceModel = utils().morphoDeviceData(this, data?.getStringExtra("DEVICE_INFO"))
            // Any other info code stops here and shows no message.
            if (deviceModel.errCode == "919") {
                if (requestCode == 1) DialogUtil.morphoFinger(this) else DialogUtil.morphoL1Finger(this)
            }
            return
        }
        // A missing PID, such as from a cancelled capture, goes through onError as "Task
        // Cancelled".
        val pid = data?.getStringExtra("PID_DATA") ?: return onError("Task Cancelled")
        // Morpho parsing reuses the device info stored above; any provider not listed is parsed as
        // Mantra.
        val provider = getBioProviderName(requestCode)
        deviceModel = when (provider) {
            "Morpho", "MorphoL1" -> utils().morphoFingerData(this, pid, deviceModel)
            "SecuGen" -> utils().secugenData(this, pid)
            "Tatvik" -> utils().tatvikData(this, pid)
            "StarTek" -> utils().starTekData(this, pid)
            "Evolute" -> utils().EvoluteData(this, pid)
            else -> utils().mantraData(pid, this)
        }
        // An error is shown as "<errCode> : <provider> <errMsg>" and the flow stays on the capture
        // step.
        if (deviceModel.errCode == "0") submit(pid)
        else onError("${deviceModel.errCode} : $provider ${deviceModel.errMsg}")
    }

    /** Sends the captured PID to the step it was taken for. */
    private fun submit(pid: String) {
        // An eKYC capture ignores the form and returns before invoice is set.
        if (stage == "EKYC") {
            mainVM.ekycBioMatric(params("primaryKeyId" to otpModel.primaryKeyId.orEmpty(),
                "encodeFPTxnId" to otpModel.encodeFPTxnId.orEmpty(), "pid" to pid))
            return
        }
        val aadhaar = binding.etAadhaar.text.toString().trim()
        // Amount is "0" whenever its field is hidden, that is for 2FA, BE and MS.
        val amount = if (binding.etAmount.visibility == View.VISIBLE) binding.etAmount.text.toString().trim() else "0"
        val bank = bank()
        // For 2FA no bank is matched, so bankIin is sent empty.
        val map = params("clientRefId" to clientRefId, "type" to txnType, "aadhaar" to aadhaar, "pid" to pid,
            "customerMobile" to binding.etMobile.text.toString().trim(), "bankIin" to bank?.iinno.orEmpty(), "amount" to amount)
        // The invoice is built only for real transactions; the Aadhaar shows only its last four
        // digits, so "123412341234" becomes "XXXXXXXX1234".
        invoice = if (txnType == "2FA") null else JSONObject().put("clientRefId", clientRefId)
            .put("transactionType", txnType).put("aadhaarNo", "XXXXXXXX" + aadhaar.takeLast(4))
            .put("mobileNo", binding.etMobile.text.toString().trim()).put("transactionBank", bank?.bankName)
            .put("transactionAmount", amount)
        binding.tvStatusMsg.text = "Processing..."
        // A 2FA capture passes an empty JSON object instead of an invoice.
        txnVM.doTransaction(txnType, map, invoice ?: JSONObject())
    }

    private fun onError(message: String) {
        binding.tvResponseMsg.text = message
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // The invoice is cleared before posting, so a second error cannot report the same
        // transaction again; the failedTxnRes observer then ends the activity.
        val failed = invoice
        if (failed != null) {
            invoice = null
            txnVM.failedTxnRes.value = message to failed
        } else if (stage == "OTP" && otpModel.primaryKeyId != null) {
            askOtp()
        }
    }

    /** The outcome for the host (HomeFrag.onAepsSDkResponse); "BackPressed" is a silent cancel. */
    private fun result(status: String, message: String, data: JSONObject?) {
        // The base model is serialised to JSON for the bus, then the activity closes.
        sendBusEvent(IPaySDKBaseModel(status, message = message, data = data).toJson())
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant reported first in the results array starts the location fetch again; the request
        // code is not checked.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) fetchLocation()
    }

    override fun onDestroy() {
        // The loader is hidden first, so it does not outlive the activity.
        hideLoading()
        super.onDestroy()
    }

    companion object {
        private const val PID_OPTIONS = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /> </PidOptions>"
    }
}
