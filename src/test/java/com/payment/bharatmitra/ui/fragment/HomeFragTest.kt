/*
 * Robolectric tests that build MainActivity and drive its home screen through real views: wallet
 * totals and refresh, service tiles and where they route, the add-fund and commission sheets,
 * payout remitter registration, and AEPS and Micro ATM results. Every test starts from start(),
 * which prepares ScreensRoutes and AppPref, builds the activity and waits for the home data to
 * appear; unpaid() resets the paid flag afterwards. The helpers find the latest dialog, toast and
 * started intent through Robolectric shadows, so each step reads whatever the previous one opened.
 * Outcomes are checked both on screen and in Backend, ScreensRoutes and HomeRoutes state.
 */
package com.payment.bharatmitra.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import backend.HomeRoutes
import backend.IpayDmtRoutes
import backend.ScreensRoutes
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.ui.MainActivity
import com.payment.bharatmitra.ui.affliate.AffiliateProduct
import com.payment.bharatmitra.ui.bbps.BbpsProviderList
import com.payment.bharatmitra.ui.dmt.ipaydmt.ui.IpayDmtAgentRegistrationActivity
import com.payment.bharatmitra.ui.dmt.ipaydmt.ui.IpayRemitierVerificationActivity
import com.payment.bharatmitra.ui.payout.ActivityBenList
import com.payment.bharatmitra.ui.paysprintdmt.onboarding.ConDmtActivity
import com.payment.bharatmitra.ui.paysprintdmt.onboarding.ConDmtOnbardActivity
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.ui.upi.console.payout.ConsoleUpiVerificationActivity
import com.payment.bharatmitra.ui.webview.GiblWebViewActivity
import com.payment.bharatmitra.views
import com.payment.bharatmitra.waitFor
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import payment.app.moneytransfer.MoneyTransferActivity
import payment.app.rentpayment.RepaymentActivity
import pritelio.mobile.sdk.ui.XMatmTxn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welsabex.mobile.sdk.ui.WelsaBexMainActivity
import java.text.DecimalFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragTest {
    /**
     * The activity built in start(); every view helper searches this activity's window unless
     * handed a dialog's view.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // standIn() runs first, and the flag and ids below are set before the activity is built,
        // so MainActivity sees them from its first load.
        standIn()
        ScreensRoutes.subscriptionPaid = true
        AppPref.setValue("id", "1")
        AppPref.setValue("user_id", "1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen fills in asynchronously; setup fails unless at least one visible service
        // label exists and the main wallet text has its currency prefix.
        assertTrue(waitFor { serviceItems().isNotEmpty() && text(R.id.tvMainWallet).startsWith("₹ ") })
    }

    @After
    fun unpaid() {
        // Resets the flag set in start() so it does not carry over into later tests.
        ScreensRoutes.subscriptionPaid = false
    }

    /**
     * Reads a TextView's text under root, which defaults to the activity's window; pass a dialog's
     * decor view to read inside a sheet.
     */
    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id).text.toString()
    /**
     * Flattens the service list's view tree and keeps only shown tvServiceMore labels, so headers
     * and hidden views are left out; tapService matches on these texts.
     */
    private fun serviceItems() = views(activity.findViewById(R.id.rvService)).filter { it.id == R.id.tvServiceMore && it.isShown }.map { it as TextView }
    /**
     * The most recently created dialog; identity checks such as sheet() !== d tell when a step has
     * replaced the sheet with a new one.
     */
    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Pops the next started activity intent, so each call consumes one and returns null when none
     * is queued.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun fill(d: Dialog, vararg fields: Pair<Int, String>) = fields.forEach { (id, v) -> d.findViewById<EditText>(id).setText(v) }
    /**
     * Advances the main looper clock by 1100 ms, clicks, then pauses; the never-true condition
     * means waitFor serves only as a delay for the click's queued work.
     */
    private fun click(d: Dialog, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        d.findViewById<View>(id).performClick()
        waitFor(300) { false }
    }
    /**
     * Clicks the label's parent, the whole tile, rather than the label; first throws if no shown
     * service has exactly that text.
     */
    private fun tapService(name: String) {
        (serviceItems().first { it.text == name }.parent as View).performClick()
        waitFor(300) { false }
    }
    /**
     * Clicks a list entry by position in the latest AlertDialog, so the chooser must be the most
     * recent dialog.
     */
    private fun choose(item: Int) {
        (sheet() as AlertDialog).listView.performItemClick(null, item, 0)
        waitFor(300) { false }
    }
    /**
     * Drains started-for-result intents until one targets XMatmTxn; other intents popped on the
     * way are discarded, and null comes back if the queue empties first.
     */
    private fun matmLaunch(): Intent? = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
        .firstOrNull { it.component?.className == XMatmTxn::class.java.name }
    /**
     * Message of the last AlertDialog ever shown, which may already be dismissed; throws when none
     * has been shown.
     */
    private fun dialogMessage() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun homeShowsWalletsServicesDepartmentsAndLinksFromTheStandIn() {
        // The total uses three decimals and the main wallet two: a total of 1234.5 reads "₹
        // 1234.500", a wallet of 1234.5 reads "₹ 1234.50".
        val total = HomeRoutes.aepsWallet + Backend.walletBalance
        assertEquals("₹ " + DecimalFormat("#.000").format(total), text(R.id.tvTotalBal))
        assertEquals("₹ %.2f".format(Backend.walletBalance), text(R.id.tvMainWallet))
        // Headers come from the same flattened list, so their order is their order on screen.
        val headers = views(activity.findViewById(R.id.rvService)).filter { it.id == R.id.tvServiceHeader }.map { (it as TextView).text }
        assertEquals(listOf("Banking", "Recharge & Bills"), headers)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvAfService).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.secQuickLink).visibility)

        // Changes the balance behind the screen; the new value shows only if the refresh below
        // fetches it again.
        Backend.walletBalance += 100
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly
        // instead of performing a swipe gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(activity.findViewById(R.id.secSwipe)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitFor { text(R.id.tvMainWallet) == "₹ %.2f".format(Backend.walletBalance) })
    }

    @Test
    fun servicesRouteBySlugAndInactiveOnesShowTheirRemark() {
        // Inactive services do not navigate; each shows its own remark as a toast.
        tapService("Travel")
        assertEquals("Launching soon", toast())
        tapService("FASTag")
        assertEquals("Coming Soon", toast())
        // These tiles start their activity during the tap, so the intent is read right away; Con
        // DMT's expected target depends on whether ScreensRoutes.outletId is set.
        mapOf("Money Transfer" to MoneyTransferActivity::class.java, "Electricity" to BbpsProviderList::class.java,
            "UPI Payout" to ConsoleUpiVerificationActivity::class.java,
            "Con DMT" to if (ScreensRoutes.outletId == null) ConDmtOnbardActivity::class.java else ConDmtActivity::class.java,
            "CC Payment" to RepaymentActivity::class.java).forEach { (name, cls) ->
            tapService(name)
            // The service name is the assertion message, so a failure names the tile that routed
            // wrong.
            assertEquals(name, cls.name, started()!!.component!!.className)
        }
        // The ones that ask the stand-in first.
        val ipay = if (IpayDmtRoutes.agent == null) IpayDmtAgentRegistrationActivity::class.java else IpayRemitierVerificationActivity::class.java
        // These start only after an asynchronous step, so the test waits for the intent; IPay
        // DMT's expected target follows IpayDmtRoutes.agent as computed above.
        mapOf("IPay DMT" to ipay, "Insurance" to GiblWebViewActivity::class.java,
            "AEPS" to WelsaBexMainActivity::class.java).forEach { (name, cls) ->
            tapService(name)
            var i: Intent? = null
            assertTrue(name, waitFor { started()?.also { i = it } != null })
            assertEquals(name, cls.name, i!!.component!!.className)
        }
    }

    @Test
    fun manualFundRequestChecksItsFieldsThenReachesTheStandIn() {
        // Entry 0 of the add-fund chooser leads to the manual request form; the wait ends once the
        // latest dialog contains etRefNo.
        activity.findViewById<View>(R.id.secAddFund).performClick()
        choose(0)
        assertTrue(waitFor { sheet().findViewById<View>(R.id.etRefNo) != null })
        val d = sheet()
        // The bank details are joined with newlines in exactly this order.
        assertEquals("Account: 30012345678\nIfsc: SBIN0000001\nBranch: Main Branch\nName: State Bank of India", text(R.id.tvAccountDetails, d.window!!.decorView))
        // With every field empty, submission stops at the reference number check.
        click(d, R.id.btnContinue)
        assertEquals("Please enter ref no", toast())
        // A nanoTime-based reference lets this request be found among Backend.transactions left by
        // other tests.
        val ref = "REF" + System.nanoTime()
        fill(d, R.id.etRefNo to ref, R.id.etPayDate to "05-01-2027", R.id.etRemark to "cash", R.id.etAmount to "1500")
        click(d, R.id.btnContinue)
        assertTrue(waitFor { Backend.transactions.any { it.optString("refno") == ref } })
        val txn = Backend.transactions.first { it.optString("refno") == ref }
        // The entered date's dash-separated fields come back reversed: "05-01-2027" is stored as
        // "2027-01-05".
        assertEquals("2027-01-05", txn.getString("payDate"))
        assertTrue(waitFor { dialogMessage().contains("submitted") })
    }

    @Test
    fun upiFundAsksForOnboardingThenShowsTheUpiDetails() {
        // Replaces the "1" set in start() with an id not used before in this run; the onboarding
        // prompt asserted below follows for that id.
        AppPref.setValue("id", "u" + System.nanoTime())
        activity.findViewById<View>(R.id.secAddFund).performClick()
        choose(1)
        // Entry 1 is the UPI option; it first shows an AlertDialog with this message, and its
        // positive button opens the UPI form.
        assertTrue(waitFor { (sheet() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Merchant onboarding required" })
        (sheet() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor(300) { false }
        val d = sheet()
        click(d, R.id.btnSubmit)
        assertEquals("Please enter label", toast())
        fill(d, R.id.etLabel to "Shop", R.id.etVirtualAccountNumber to "VA1001", R.id.etVirtualPaymentAddress to "shop@upi",
            R.id.etAccountNumber to "123456789012", R.id.etAccountIfsc to "SBIN0000001")
        click(d, R.id.btnSubmit)
        assertTrue(waitFor { sheet().findViewById<View>(R.id.tvUpiId) != null })
        // After a valid submit the form is replaced by a sheet showing the VPA entered above.
        assertEquals("VPA: shop@upi", text(R.id.tvUpiId, sheet().window!!.decorView))
        sheet().findViewById<View>(R.id.btnSaveQr).performClick()
        assertTrue(waitFor { toast() == "QR Code saved to Downloads!" })
    }

    @Test
    fun commissionSettlesToAnAddedBank() {
        // The commission sheet checks the amount first; the add-bank icon opens a second sheet
        // whose first check is the buyer name.
        activity.findViewById<View>(R.id.secCommission).performClick()
        var d = sheet()
        click(d, R.id.btnContinue)
        assertEquals("Please enter commission amount", toast())
        click(d, R.id.imgAddBank)
        d = sheet()
        click(d, R.id.btnContinue)
        assertEquals("Please enter buyer name", toast())
        val account = "5010012345678"
        // The bank name embeds the account number so the new bank can be found later by its text.
        fill(d, R.id.etBuyerName to "Ravi", R.id.etAccountNumber to account, R.id.etBankName to "Bank $account", R.id.etIfsc to "HDFC1",
            R.id.etAddress to "MG Road", R.id.etCity to "Pune", R.id.etDistrict to "Pune", R.id.etState to "MH", R.id.etPinCode to "411001")
        click(d, R.id.btnContinue)
        // An IFSC of HDFC1 is rejected with an alert while the add-bank sheet stays open;
        // HDFC0000001 below is accepted.
        assertTrue(waitFor { dialogMessage() == "Invalid IFSC" } && d.isShowing)
        fill(d, R.id.etIfsc to "HDFC0000001")
        click(d, R.id.btnContinue)
        // On success a new sheet containing rbBank replaces the add-bank sheet.
        assertTrue(waitFor { sheet() !== d && sheet().findViewById<View>(R.id.rbBank) != null })
        d = sheet()
        click(d, R.id.rbBank)
        // Looks in secBank for the view labelled with the new bank's name, which appears
        // asynchronously after rbBank is clicked.
        val tab = { views(d.findViewById(R.id.secBank)).firstOrNull { (it as? TextView)?.text == "Bank $account" } }
        assertTrue(waitFor { tab() != null })
        // Read just before settling; exactly 100 must leave it, so 750 would end at 650.
        val before = ScreensRoutes.commissionWallet
        assertEquals("A/C : $account", text(R.id.tvAccountNo, d.window!!.decorView))
        fill(d, R.id.etAmount to "100", R.id.etPin to "1234")
        click(d, R.id.btnContinue)
        assertTrue(waitFor { ScreensRoutes.commissionWallet == before - 100 })
        assertTrue(waitFor { dialogMessage() == "Commission settled" })
    }

    @Test
    fun moreOpensTheDepartmentsTabWhoseCategoriesOpenTheirProducts() {
        // Two views read More; index 1, the second, opens the departments tab.
        views(activity.findViewById(R.id.rvAfService)).filter { (it as? TextView)?.text == "More" }[1].performClick()
        waitFor(300) { false }
        // The tab is a fragment placed in android.R.id.content, so its views are read from there
        // rather than from the home layout.
        val tab = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()
        assertEquals("Protection", text(R.id.tvServiceHeader, tab))
        // Tapping Finance reveals its products; the product row is the parent of the Savings
        // Account label.
        views(tab).first { (it as? TextView)?.text == "Finance" }.performClick()
        waitFor(300) { false }
        (views(tab).first { (it as? TextView)?.text == "Savings Account" }.parent as View).performClick()
        // The affiliate product screen gets the department id as the string extra depId.
        assertEquals("2", started()!!.also { assertEquals(AffiliateProduct::class.java.name, it.component!!.className) }.getStringExtra("depId"))
        // Back closes the departments tab and the home service list shows again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { activity.findViewById<View>(R.id.rvAfService).isShown })
    }

    @Test
    fun unknownPayoutRemitterRegistersThenOpensTheBeneficiaries() {
        tapService("Payout")
        var d = sheet()
        // A five-digit number fails the mobile check.
        fill(d, R.id.etMobile to "12345")
        click(d, R.id.btnContinue)
        assertEquals("Please enter valid number", toast())
        // Ten digits starting with 7: the added part ranges from 100000000 to 999999998, always
        // nine digits, and varies with nanoTime so the remitter is unlikely to be known.
        val mobile = "7" + (100000000 + System.nanoTime() % 899999999)
        fill(d, R.id.etMobile to mobile)
        click(d, R.id.btnContinue)
        // An unknown mobile replaces the mobile sheet with the registration sheet.
        assertTrue(waitFor { sheet() !== d })
        d = sheet()
        assertEquals("Remitter Registration", text(R.id.tvTitle, d.window!!.decorView))
        // The OTP is read from ScreensRoutes.otps under the same mobile, so the previous step must
        // have produced it.
        fill(d, R.id.etFName to "Asha", R.id.etLName to "Rao", R.id.etOtp to ScreensRoutes.otps[mobile]!!)
        click(d, R.id.btnContinue)
        var i: Intent? = null
        assertTrue(waitFor { started()?.also { i = it } != null })
        assertEquals(ActivityBenList::class.java.name, i!!.component!!.className)
        assertEquals(mobile, i!!.getStringExtra("mobile"))
    }

    @Test
    fun aepsResultsUpdateTheTransactionAndOpenTheReceipt() {
        val ref = "AEPS" + System.nanoTime()
        // An AEPS result as posted on EventBus: status and message at the top, details under data.
        val data = JSONObject().put("clientRefId", ref).put("transactionType", "CW").put("transactionAmount", "500")
            .put("bankAccountBalance", "9500").put("rrn", "RRN1").put("mobileNo", "9876543210")
        EventBus.getDefault().post(JSONObject().put("status", "SUCCESS").put("message", "Done").put("data", data))
        // Read without waiting, so the receipt starts during the post; its amount extra keeps the
        // posted string "500".
        val receipt = started()!!
        assertEquals(TransactionReceipt::class.java.name, receipt.component!!.className)
        assertEquals("500", receipt.getStringExtra("amount"))
        assertTrue(waitFor { Backend.transactions.any { it.optString("txnid") == ref && it.optString("status") == "SUCCESS" } })

        // Tapping AEPS launches its screen; the wait consumes that intent before the failure is
        // posted.
        tapService("AEPS")
        assertTrue(waitFor { started() != null })
        // A FAILED result with no data opens nothing but still records a failed aepsStatement
        // whose txnid differs from the earlier ref.
        EventBus.getDefault().post(JSONObject().put("status", "FAILED").put("message", "BackPressed"))
        waitFor(300) { false }
        assertEquals(null, started())
        assertTrue(waitFor { Backend.transactions.last().let { it.optString("type") == "aepsStatement" && it.optString("status") == "FAILED" && it.optString("txnid") != ref } })
    }

    @Test
    fun microAtmChecksTheAmountThenTakesTheDeviceResultToTheReceipt() {
        tapService("Micro ATM")
        val d = sheet()
        // Cash withdrawal rejects 5 and 50.5 with the same toast and accepts 500.
        click(d, R.id.radioCW)
        fill(d, R.id.etAmount to "5")
        click(d, R.id.btnContinue)
        assertEquals("Please enter amount", toast())
        fill(d, R.id.etAmount to "50.5")
        click(d, R.id.btnContinue)
        assertEquals("Please enter amount", toast())
        fill(d, R.id.etAmount to "500")
        click(d, R.id.btnContinue)
        var intent: Intent? = null
        assertTrue(waitFor { matmLaunch()?.also { intent = it } != null })
        // Builds the device activity from the captured intent, taps its Done button, then hands
        // its result code and intent back to MainActivity as a returned result.
        val device = Robolectric.buildActivity(XMatmTxn::class.java, intent).setup().get()
        views(device.window.decorView).first { (it as? TextView)?.text == "Done" }.performClick()
        shadowOf(activity).receiveResult(intent, shadowOf(device).resultCode, shadowOf(device).resultIntent)
        val receipt = started()!!
        assertEquals(TransactionReceipt::class.java.name, receipt.component!!.className)
        // Here the amount extra is "500.0", a double's text, unlike the AEPS receipt's "500".
        assertEquals("500.0", receipt.getStringExtra("amount"))
        // The clientRefId sent to the device becomes the mytxnid of the recorded matmStatement.
        val ref = intent!!.getStringExtra("clientRefId")
        assertTrue(waitFor { Backend.transactions.any { it.optString("mytxnid") == ref && it.optString("type") == "matmStatement" } })

        tapService("Micro ATM")
        click(sheet(), R.id.btnContinue)
        assertTrue(waitFor { matmLaunch()?.also { intent = it } != null })
        // Continuing without picking cash withdrawal sends txnType BE.
        assertEquals("BE", intent!!.getStringExtra("txnType"))
        // A cancelled result, whether with these extras or with no intent as below, shows the same
        // cancel message.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, Intent().putExtra("status", "002").putExtra("message", "Back Pressed.").putExtra("data", ""))
        waitFor(300) { false }
        assertEquals("Seems you have cancelled the transaction", dialogMessage())
        // Drains every queued started intent and checks that none is a receipt.
        assertTrue(generateSequence { started() }.none { it.component?.className == TransactionReceipt::class.java.name })

        tapService("Micro ATM")
        click(sheet(), R.id.btnContinue)
        assertTrue(waitFor { matmLaunch()?.also { intent = it } != null })
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        waitFor(300) { false }
        assertEquals("Seems you have cancelled the transaction", dialogMessage())
    }
}
