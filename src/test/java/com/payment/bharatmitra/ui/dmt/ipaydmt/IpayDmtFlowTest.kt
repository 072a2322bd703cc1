/*
 * Robolectric tests walk the money-transfer flow against Backend, IpayDmtRoutes and ScreensRoutes:
 * agent registration, remitter registration with OTP, fingerprint eKYC through an RD-service
 * capture, adding a beneficiary and a transfer that ends on the receipt. Launching a screen does
 * not start the next one here, so each step takes the intent the previous screen started (next)
 * and launches it by hand, and results from the bank list and the capture app are fed back with
 * receiveResult on the original request intent. registerRemitter sets the shared sheet field,
 * which choose and the eKYC tests read, so it must run first. Every OTP is read from
 * IpayDmtRoutes.otps under the reference key held by the screen that asked for it.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.IpayDmtRoutes
import backend.ScreensRoutes
import com.payment.bharatmitra.R
import com.payment.bharatmitra.launch
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.waitFor
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtConstant
import com.payment.bharatmitra.ui.dmt.ipaydmt.ui.*
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.viewmodels.HomeVM
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class IpayDmtFlowTest {
    /**
     * A capture reply with errCode 0; the failing test sends errCode 720 and expects its errInfo
     * to appear in the toast.
     */
    private val goodPid = """<PidData><Resp errCode="0" errInfo="Capture Success" fCount="1"/><Data type="X">pid</Data></PidData>"""

    @Before
    fun setUp() {
        standIn()
        AppPref.setValue("id", "1"); AppPref.setValue("app_token", "t")
    }

    /** The next started activity of class [cls]; others started before it are skipped. */
    private fun next(a: Activity, cls: Class<*>): Intent {
        var i: Intent? = null
        // Pops started intents until one of cls turns up or the queue is empty, which ends the
        // sequence with null; skipped intents are consumed and lost, and waitFor retries the
        // search until it succeeds.
        assertTrue(waitFor { i = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; i != null })
        return i!!
    }

    /** The next activity started for a result (those started plainly before it are skipped). */
    private fun forResult(a: Activity) = generateSequence { shadowOf(a).nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 }

    private fun text(a: Activity, id: Int, s: String) = a.findViewById<TextView>(id).setText(s)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /**
     * A 10-digit number, 98 followed by eight random digits such as 12345678, so each test most
     * likely meets an unregistered remitter.
     */
    private fun newMobile() = "98" + (10000000..99999999).random()

    /** Picks [name] through IpayDmtBankList and hands the result back to [a]. */
    private fun pickBank(a: Activity, clickId: Int, name: String) {
        click(a, clickId)
        val started = forResult(a)!!
        val list = launch(IpayDmtBankList::class.java, started.intent)
        val rv = list.findViewById<RecyclerView>(R.id.bankRecycler)
        // A tall layout gives every bank a child view; only laid-out children are searched, and
        // first throws if the name is not among them.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.bankName).text == name }.performClick()
        shadowOf(a).receiveResult(started.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    }

    private fun seedBanks() {
        // Fetches the agent data and waits until the bank list is stored under ipay_dmt_bank; the
        // bank screens in these tests open only after this has run.
        HomeVM().getDmtAgentData()
        assertTrue(waitFor { AppPref.getValue("ipay_dmt_bank").isNotEmpty() })
    }

    private lateinit var sheet: android.app.Dialog

    /** Registers and OTP-verifies a remitter through the screens, up to the eKYC sheet. */
    private fun registerRemitter(mobile: String): IpayRemitierOtpActivity {
        val ver = launch(IpayRemitierVerificationActivity::class.java)
        text(ver, R.id.etMobile, mobile)
        // An unregistered mobile reveals the registration fields, which have to be filled before
        // proceeding.
        assertTrue(waitFor { ver.findViewById<View>(R.id.llVerification).visibility == View.VISIBLE })
        text(ver, R.id.etName, "Ravi Kumar"); text(ver, R.id.etAadhaar, "123412341234"); text(ver, R.id.etPincode, "110001")
        click(ver, R.id.btnProceed)
        val otp = launch(IpayRemitierOtpActivity::class.java, next(ver, IpayRemitierOtpActivity::class.java))
        // The OTP screen holds the reference under which the server stored the code it issued.
        text(otp, R.id.etOTP, IpayDmtRoutes.otps[otp.otpReference]!!)
        click(otp, R.id.btnProceed)
        // The eKYC sheet counts as open once a dialog containing tvVerify exists; that dialog is
        // kept in sheet.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvVerify) != null })
        sheet = ShadowDialog.getLatestDialog()
        return otp
    }

    /** Taps Verify on the sheet and picks [device]; the RD-service request it started, if any. */
    private fun choose(otp: Activity, device: String): org.robolectric.shadows.ShadowActivity.IntentForResult? {
        sheet.findViewById<View>(R.id.tvVerify).performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog()
        // The device is chosen by its index in the device_list array resource, so the name must
        // match an entry there exactly.
        list.listView.performItemClick(null, otp.resources.getStringArray(payment.app.common.R.array.device_list).indexOf(device), 0)
        return forResult(otp)
    }

    /** A played Mantra device answers the capture with [pid]. */
    private fun capture(otp: Activity, pid: String) {
        // Installing the package makes the device app count as present, so choosing it starts a
        // capture request; the request must use the fingerprint CAPTURE action and carry the
        // configured wadh in its PID options.
        shadowOf(otp.packageManager).installPackage(PackageInfo().apply { packageName = "com.mantra.rdservice" })
        val req = choose(otp, "Mantra")!!
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", req.intent.action)
        assertTrue(req.intent.getStringExtra("PID_OPTIONS")!!.contains("wadh=\"" + IpayDmtConstant.IPAY_DMT_WADH + "\""))
        shadowOf(otp).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra("PID_DATA", pid))
    }

    @Test
    fun remitterFromRnfThroughEkycBeneficiaryAndTransferToReceipt() {
        seedBanks()
        val mobile = newMobile()
        val otp = registerRemitter(mobile)
        capture(otp, goodPid)
        val benList = launch(IpayDmtBenListActivity::class.java, next(otp, IpayDmtBenListActivity::class.java))
        assertTrue(waitFor { benList.findViewById<TextView>(R.id.tvName).text == "Ravi Kumar" })
        // A new remitter starts with no beneficiaries, so the empty-list view is visible.
        assertEquals(View.VISIBLE, benList.findViewById<View>(R.id.noDataFound).visibility)

        click(benList, R.id.btnAddBen)
        val add = launch(IpayDmtAddBenActivity::class.java, next(benList, IpayDmtAddBenActivity::class.java))
        pickBank(add, R.id.etBank, "HDFC Bank")
        assertEquals("HDFC0000001", add.findViewById<TextView>(R.id.etIfscCode).text.toString())
        text(add, R.id.etAccount, "501000123456"); text(add, R.id.etHolderName, "sita devi"); text(add, R.id.etBenMobile, "9123456780")
        click(add, R.id.btnValidate)
        // Validation replaces the typed holder name with the name from the server, upper-cased.
        assertTrue(waitFor { add.findViewById<TextView>(R.id.etHolderName).text.toString() == "SITA DEVI" })
        click(add, R.id.btnProceed)
        assertTrue(waitFor { add.findViewById<View>(R.id.etOTP).visibility == View.VISIBLE })
        text(add, R.id.etOTP, IpayDmtRoutes.otps[add.referenceKey]!!)
        click(add, R.id.btnVerifyOTP)
        assertTrue(waitFor { add.isFinishing })

        // The registered remitter now goes straight to the list, which shows the beneficiary.
        val ver = launch(IpayRemitierVerificationActivity::class.java)
        text(ver, R.id.etMobile, mobile)
        val list = launch(IpayDmtBenListActivity::class.java, next(ver, IpayDmtBenListActivity::class.java))
        val rv = list.findViewById<RecyclerView>(R.id.rvBenList)
        assertTrue(waitFor { rv.adapter?.itemCount == 1 })
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        // Row 0 is the beneficiary added above; its proceed button opens the transfer screen for
        // it.
        rv.getChildAt(0).findViewById<View>(R.id.btnProceed).performClick()

        val txn = launch(IpayDmtTransactionActivity::class.java, next(list, IpayDmtTransactionActivity::class.java))
        val wallet = Backend.walletBalance
        text(txn, R.id.etAmount, "1500")
        click(txn, R.id.tvOtp)
        // Tapping tvOtp issues an OTP under the screen's referenceKey; the test waits until it is
        // stored.
        assertTrue(waitFor { txn.referenceKey in IpayDmtRoutes.otps })
        ScreensRoutes.tpin = "1234"
        // etTPin takes the OTP and TPin the pin; "9999" differs from the tpin set just above, so
        // the first attempt fails with "Invalid TPIN".
        text(txn, R.id.etTPin, IpayDmtRoutes.otps[txn.referenceKey]!!); text(txn, R.id.TPin, "9999")
        click(txn, R.id.btnProceed)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Invalid TPIN" })
        text(txn, R.id.TPin, "1234")
        click(txn, R.id.btnProceed)
        val receipt = next(txn, TransactionReceipt::class.java)
        assertEquals("SUCCESS", receipt.getStringExtra("status"))
        // The amount extra is the Double's text, so 1500 reads "1500.0".
        assertEquals("1500.0", receipt.getStringExtra("amount"))
        assertTrue(receipt.getStringExtra("response")!!.contains("SITA DEVI"))
        assertEquals(wallet - 1500, Backend.walletBalance, 0.001)
        assertEquals("dmtstatement", Backend.transactions.last().getString("type"))

        // The delete call goes straight through the list screen's view model with no UI, and the
        // test waits only for a response to arrive.
        val vm = ViewModelProvider(list)[IpayDmtVM::class.java]
        vm.ipayDmtDeleteBeneficiary(JSONObject().put("type", "deletebeneficiary").put("mobile", mobile).put("beneficiaryId", txn.intent.getStringExtra("beneficiaryId")), "deletebeneficiary")
        assertTrue(waitFor { vm.ipayDmtDeleteBeneficiaryResponse.value != null })
    }

    @Test
    fun transferWithoutOtpOrToAnUnknownBeneficiaryDebitsNothing() {
        val txn = launch(IpayDmtTransactionActivity::class.java, Intent().apply {
            // Every string extra is blank and the beneficiary id is unknown, so only the checks on
            // input and on the server can stop the transfer.
            listOf("name", "referenceKey", "benename", "beneaccount", "benemobile", "beneifsc", "benebank").forEach { putExtra(it, "") }
        }.putExtra("mobile", newMobile()).putExtra("beneficiaryId", "x"))
        click(txn, R.id.btnProceed)
        assertEquals("Please enter Otp", ShadowToast.getTextOfLatestToast())
        val wallet = Backend.walletBalance
        text(txn, R.id.etAmount, "100"); text(txn, R.id.etTPin, "000000")
        click(txn, R.id.btnProceed)
        // A six-digit OTP gets past the local check, and the server refuses the unknown
        // beneficiary; the wallet is unchanged and no screen is started.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Beneficiary not found" })
        assertEquals(wallet, Backend.walletBalance, 0.001)
        assertNull(shadowOf(txn).nextStartedActivity)
    }

    @Test
    fun agentRegistrationWithBankPickAndOtpOpensRemitterVerification() {
        seedBanks()
        // Clearing the stored agent makes registration start from scratch.
        IpayDmtRoutes.agent = null
        val reg = launch(IpayDmtAgentRegistrationActivity::class.java, Intent()) // as HomeFrag opens it: no extras
        text(reg, R.id.etBenMobile, "9000000001"); text(reg, R.id.etPan, "ABCD1234"); text(reg, R.id.etAadhaar, "111122223333")
        text(reg, R.id.etAccount, "123456789012")
        pickBank(reg, R.id.tvBankDetail, "Bank of Baroda")
        assertEquals("BARB0000001", reg.findViewById<TextView>(R.id.etIfscCode).text.toString())
        click(reg, R.id.btnProceed)
        // "ABCD1234" does not fit the PAN shape of five letters, four digits and a letter;
        // "ABCDE1234F" below does.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Invalid pan" })
        text(reg, R.id.etPan, "ABCDE1234F")
        click(reg, R.id.btnProceed)
        val otp = launch(IpayDmtAgentOtpVerificationActivity::class.java, next(reg, IpayDmtAgentOtpVerificationActivity::class.java))
        text(otp, R.id.etOTP, "000000")
        click(otp, R.id.btnProceed)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        text(otp, R.id.etOTP, IpayDmtRoutes.otps[otp.otpReference]!!)
        click(otp, R.id.btnProceed)
        next(otp, IpayRemitierVerificationActivity::class.java)
        // Successful registration stores an agent whose outlet id starts with "OUT" and opens
        // remitter verification.
        assertTrue(IpayDmtRoutes.agent!!.getString("ipay_outlet_id").startsWith("OUT"))
    }

    @Test
    fun ekycWithFailingPidStaysOnTheSheetAndMissingDeviceAsksToInstall() {
        val otp = registerRemitter(newMobile())
        capture(otp, """<PidData><Resp errCode="720" errInfo="Device not ready"/></PidData>""")
        // A failing capture reports errCode, device name, errInfo and package in one toast, and
        // the eKYC sheet stays open for another try.
        assertEquals("720 : Mantra Device not ready com.mantra.rdservice", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)

        // This device's app is not installed, so no request is started; a dialog titled with the
        // device name is shown instead.
        assertNull(choose(otp, "Tatvik"))
        assertEquals("Tatvik", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        capture(otp, goodPid)
        next(otp, IpayDmtBenListActivity::class.java)
        // A good capture after the failure closes the sheet and opens the beneficiary list.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun morphoCapturesOnlyAfterItsDeviceInfoAnswersReady() {
        val otp = registerRemitter(newMobile())
        shadowOf(otp.packageManager).installPackage(PackageInfo().apply { packageName = "com.scl.rdservice" })
        var info = choose(otp, "Morpho")!!
        // For this device the app first asks the device for its info instead of capturing straight
        // away.
        assertEquals("in.gov.uidai.rdservice.fp.INFO", info.intent.action)
        shadowOf(otp).receiveResult(info.intent, Activity.RESULT_OK, Intent().putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"\"/>"))
        // An empty dpId in the device info stops the flow before any capture is requested.
        assertNull(forResult(otp))
        info = choose(otp, "Morpho")!!
        shadowOf(otp).receiveResult(info.intent, Activity.RESULT_OK, Intent().putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"Morpho.SmartChip\"/>"))
        val cap = forResult(otp)!!
        // Once the info names a device, the capture is sent to that device's package.
        assertEquals("com.scl.rdservice", cap.intent.`package`)
        shadowOf(otp).receiveResult(cap.intent, Activity.RESULT_OK, Intent().putExtra("PID_DATA", goodPid))
        next(otp, IpayDmtBenListActivity::class.java)
    }

    @Test
    fun bankSearchFiltersByNameAndPickFallsBackToTheAliasIfsc() {
        seedBanks()
        val list = launch(IpayDmtBankList::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.bankRecycler)
        assertTrue(waitFor { rv.adapter?.itemCount == 5 })
        text(list, R.id.searchBank, "BANK OF")
        // The search ignores case: the upper-case "BANK OF" keeps 2 of the 5 banks and the
        // lower-case "baroda" keeps 1.
        assertEquals(2, rv.adapter!!.itemCount)
        text(list, R.id.searchBank, "baroda")
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        assertEquals(1, rv.childCount)
        rv.getChildAt(0).performClick()
        // Picking the bank sets RESULT_OK with the bank id and IFSC and finishes the list screen.
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("5", shadowOf(list).resultIntent.getStringExtra("bankId"))
        assertEquals("BARB0000001", shadowOf(list).resultIntent.getStringExtra("ifscCode"))
        assertTrue(list.isFinishing)
    }
}
