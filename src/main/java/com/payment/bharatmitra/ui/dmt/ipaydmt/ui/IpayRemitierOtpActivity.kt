/*
 * Runs the remitter OTP and biometric eKYC steps for one mobile number before opening the
 * beneficiary list. Tapping Proceed sends an OTP request built by param(), and the OTP response
 * stores a referenceKey and opens a bottom sheet. Verify there prepares PID options, asks for a
 * device and launches its capture app through DialogUtil. onActivityResult sends each result to a
 * parser that fills dataModel, and a success sends the eKYC request. The shared request flag picks
 * which payload param() builds, so it must be set before each call.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.ActivityIpayRemitterOtpBinding
import com.payment.bharatmitra.databinding.BottomsheetIpaydmtEkycBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtConstant
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.extension.openActivity

import welsabex.mobile.sdk.data.DeviceDataModel
import welsabex.mobile.sdk.util.extensions.getBioProviderName
import welsabex.mobile.sdk.util.extensions.getBioProviderPackage
import welsabex.mobile.sdk.util.generic.DialogUtil
import welsabex.mobile.sdk.util.utils

import org.json.JSONObject

import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.Print
import payment.app.common.cutils.getValue
import payment.app.common.cutils.extension.getValue as getStringValue

class IpayRemitierOtpActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityIpayRemitterOtpBinding.inflate(layoutInflater) }
    private lateinit var viewModel: IpayDmtVM
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Set to 0 before the OTP call and to 1 before a capture; param() treats 0 as the OTP step and
     * any other value as the eKYC step.
     */
    var request: Int = 0
    var mobile = ""
    /**
     * otpReference comes from the launching Intent and is used only in the OTP step; referenceKey
     * comes from the OTP response and is used only in the eKYC step.
     */
    var otpReference = ""
    var referenceKey = ""
    var pid = ""
    /**
     * Defaults to "Mantra" until the user picks a device; the value must equal one of the names
     * matched in scanDevice, or the user only sees "Device not found".
     */
    private var selectedDevice: String = "Mantra"
    /**
     * Stays blank until a capture returns errCode "0"; param() sends it as pid in the eKYC
     * payload.
     */
    private var PID_DATA = ""
    /**
     * Reassigned by every result handler before its errCode is read.
     */
    private lateinit var dataModel: DeviceDataModel
    private lateinit var dialogBinding: BottomsheetIpaydmtEkycBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)

    }

    override fun onInit() {

        // A missing extra becomes the text "null" here, because toString() on a null String?
        // returns that word.
        mobile = intent.getStringExtra("mobile").toString()
        otpReference = intent.getStringExtra("otpReference").toString()
        // addObservers reads viewModel, so it relies on onInit having assigned it first.
        viewModel = ViewModelProvider(this).get(IpayDmtVM::class.java)

        binding.btnProceed.setOnClickListener {
            // Resetting to 0 makes param() send otpReference with type remitter_otp, even after an
            // earlier capture set it to 1.
            request = 0
            viewModel.ipayDmtRemitterOTP(this.param(), "remitter_otp")
        }
    }

    private fun setupFingerprint() {
        var pidData = "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" wadh=\"REMITER_PID_EKYC_WADH\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>"

        // The template carries a placeholder token in its wadh attribute, and this swaps in
        // IpayDmtConstant.IPAY_DMT_WADH before the options are handed on.
        pidData = pidData.replace(
            "REMITER_PID_EKYC_WADH",
            IpayDmtConstant.IPAY_DMT_WADH
        )
        println("Print setupFingerprint IPAY_DMT_WADH = ${IpayDmtConstant.IPAY_DMT_WADH}")
        println("Print setupFingerprint pidData = $pidData")
        // This runs on every Verify tap, so the options are set before any capture app is
        // launched.
        DialogUtil.setPidOption(pidData)
    }


    override fun disableCustomBackPress(): Boolean = true

    override fun addObservers() {
        viewModelDefault(viewModel)

        viewModel.ipayDmtRemitterOtpResponse.observe(this) {
            // The key from the OTP response is kept for the eKYC payload that param() builds once
            // request is 1.
            referenceKey = it.referenceKey.getStringValue()
            showBottomDialog()
        }


        viewModel.ipayDmtRemitterEkycResponse.observe(this) {
            val bundle = Bundle()
            bundle.putString("mobile", mobile)
            // The mobile number is carried forward, and finish() removes this screen so Back does
            // not return to the OTP step.
            openActivity(IpayDmtBenListActivity::class.java,bundle)
            finish()
        }

    }


    fun showBottomDialog() {
        // A new binding and sheet are made on each OTP response; bottomSheet keeps the latest one
        // so processRemittanceWithBiometric can close it.
        dialogBinding = BottomsheetIpaydmtEkycBinding.inflate(layoutInflater)
        bottomSheet = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        bottomSheet?.apply {
            setContentView(dialogBinding.root)
            // The sheet cannot be dismissed by the user, so it only closes after a successful
            // capture.
            setCancelable(false)
            show()
        }
        dialogBinding.tvVerify.setOnClickListener {
            setupFingerprint()
            // Set before the capture starts, so the eKYC call made later from
            // processRemittanceWithBiometric gets the kyc payload.
            request = 1
            showDeviceListDialog { selectedDeviceName ->
                selectedDevice = selectedDeviceName
                scanDevice()
            }
        }
    }


    private fun showDeviceListDialog(onDeviceSelected: (String) -> Unit) {
        // The names in this resource array are the strings compared in scanDevice, so both must
        // stay in step.
        val deviceArray = resources.getStringArray(payment.app.common.R.array.device_list)

        AlertDialog.Builder(this)
            .setTitle("Select Biometric Device")
            .setSingleChoiceItems(deviceArray, -1) { dialog, which ->
                val selectedDeviceName = deviceArray[which]
                onDeviceSelected(selectedDeviceName)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    internal fun scanDevice() {
        // Capture starts only when the callback reports the package installed; the false case does
        // nothing in this method.
        DialogUtil.checkIFPackageInstalled(this, selectedDevice) { isInstalled ->
            if (isInstalled) {
                when (selectedDevice) {
                    "Mantra" -> DialogUtil.MantraFinger(this)
                    "Morpho" -> DialogUtil.morphoDeviceInitiate(this)
                    "Tatvik" -> DialogUtil.tatvikFinger(this)
                    "SecuGen" -> DialogUtil.secuGenFinger(this)
                    "StarTek" -> DialogUtil.starTekFinger(this)
                    "MorphoL1" -> DialogUtil.morphoL1DeviceInitiate(this)
                    "MantraL1" -> DialogUtil.MantraL1Finger(this)
                    "Evolute" -> DialogUtil.evoluteFinger(this)
                    else -> showMsg("Device not found. Please try again later.")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            Print.log("Print onActivityResult requestCode $requestCode resultCode $resultCode Data $data")
            // Each capture app replies with its own request code. For example, code 3 goes to
            // handleBioResult and is parsed by mantraData, while codes 1 and 8 first return device
            // info.
            when (requestCode) {
                1 -> { // Morpho Finger Result
                    handleMorphoResult(data)
                }

                2, 3, 4, 5, 6, 7, 9, 10 -> { // Biometric Device Result (Mantra, Tatvik, Morpho, SecuGen, StarTek, Evolute)
                    handleBioResult(requestCode, data)
                }

                8 -> { // Morpho L1 Result
                    handleMorphoL1Result(data)
                }

                else -> {
                    showToast("Task Cancelled")
                }
            }
        } catch (e: Exception) {
            // Any exception from the handlers, including the IllegalArgumentException thrown in
            // handleBioResult, is only printed, so the user sees no message.
            e.printStackTrace()
        }
    }


    private fun handleBioResult(requestCode: Int, data: Intent?) {
        if (data == null) {
            showMsg("No data received from biometric device")
            return
        }

        Print.log("Print handleBioResult requestCode $requestCode")

        // Process the biometric data based on the requestCode
        dataModel = when (requestCode) {
            2 -> utils().morphoFingerData(this, data.getStringExtra("PID_DATA"), dataModel)
            3 -> utils().mantraData(data.getStringExtra("PID_DATA"), this)
            4 -> utils().secugenData(this, data.getStringExtra("PID_DATA"))
            5 -> utils().tatvikData(this, data.getStringExtra("PID_DATA"))
            6 -> utils().starTekData(this, data.getStringExtra("PID_DATA"))
            7 -> utils().EvoluteData(this, data.getStringExtra("PID_DATA"))
            8 -> utils().morphoFingerData(this, data.getStringExtra("PID_DATA"), dataModel)
            9 -> utils().mantraData(data.getStringExtra("PID_DATA"), this)
            10 -> utils().morphoFingerData(this, data.getStringExtra("PID_DATA"), dataModel)
            else -> throw IllegalArgumentException("Invalid requestCode")
        }

        Print.log("Print handleBioResult dataModel.errCod ${dataModel.errCode} ${dataModel.errMsg}")
        // Check if the biometric operation was successful
        if (dataModel.errCode == "0") {
            // Success - process the fingerprint data
            PID_DATA = data.getStringExtra("PID_DATA") ?: ""

            // Call the method to process remittance with biometric
            processRemittanceWithBiometric()

        } else {
            // Error occurred
            showMsg(dataModel.errCode + " : " + getBioProviderName(requestCode) + " " + dataModel.errMsg + " " + utils.getPreferredPackage(this, getBioProviderPackage(requestCode)))
        }
    }

    private fun processRemittanceWithBiometric() {
        // Close the dialog as biometric data is now available
        bottomSheet?.apply {
            // The dismiss call is guarded so it runs only when the sheet is still on screen.
            if (this.isShowing) {
                this.dismiss()
            }
        }

        //handle biometric
        viewModel.ipayDmtRemitterEkyc(this.param(),"remitter_kyc")

        // Show success message
        showMsg("Biometric verification successful! Processing eKYC...")
    }

    private fun handleMorphoResult(data: Intent?) {
        if (data == null) return
        // Device info is checked first; only errCode "919" goes on to the Morpho finger capture,
        // and any other code stops here with no message.
        dataModel = utils().morphoDeviceData(this, data.getStringExtra("DEVICE_INFO"))
        if (dataModel.errCode == "919") DialogUtil.morphoFinger(this)
    }

    private fun handleMorphoL1Result(data: Intent?) {
        if (data == null) return
        dataModel = utils().morphoDeviceData(this, data.getStringExtra("DEVICE_INFO"))
        println("Morpho L1 Result: ${dataModel.errCode}")
        // Works like handleMorphoResult but starts the L1 finger capture instead.
        if (dataModel.errCode == "919") DialogUtil.morphoL1Finger(this)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showMsg(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * With request 0 the payload holds user_id, apptoken, mobile, otp, the otpReference and type
     * remitter_otp. Any other value swaps in referenceKey, type remitter_kyc, latitude, longitude
     * and pid.
     */
    fun param(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", AppPref.getValue("id"))
        jsonObject.put("apptoken", AppPref.getValue("app_token"))
        jsonObject.put("mobile", mobile)
        // The OTP field is read in both steps, so the value typed before Proceed is sent again
        // with the eKYC request.
        jsonObject.put("otp", binding.etOTP.getValue())
        if (request == 0) {
            jsonObject.put("referenceKey", otpReference)
            jsonObject.put("type", "remitter_otp")

        } else {
            jsonObject.put("referenceKey", referenceKey)
            jsonObject.put("type", "remitter_kyc")
            jsonObject.put("latitude", AppPref.getValue("device_latitude"))
            jsonObject.put("longitude", AppPref.getValue("device_longitude"))
            jsonObject.put("pid", PID_DATA)
        }
        return jsonObject
    }
}
