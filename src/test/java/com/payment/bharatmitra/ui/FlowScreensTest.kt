/*
 * Robolectric tests click through whole payment screens while Backend and ScreensRoutes, whose
 * static fields hold the server state, both seed the data and expose the outcome: wallet balance,
 * transaction log, stored tpin, registered merchants. setUp runs standIn(), fixes the tpin that
 * the transfer sheets type and raises the wallet so the payments under test are not refused for
 * lack of funds. The helpers bind a RecyclerView row, fetch the newest dialog, and wait for and
 * pop the next started activity. Most tests first trigger a validation toast, then complete the
 * flow and check the started intent's extras and the change in balance.
 */
package com.payment.bharatmitra.ui

import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ScreensRoutes
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.launch
import com.payment.bharatmitra.lastToast
import com.payment.bharatmitra.ui.bbps.BbpsProviderList
import com.payment.bharatmitra.ui.paysprintdmt.onboarding.ConDmtActivity
import com.payment.bharatmitra.ui.payout.ActivityBenList
import com.payment.bharatmitra.ui.quicklink.QuickLinkAll
import com.payment.bharatmitra.ui.recharge.ActivityEnterNumber
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import it.services.pspwdmt.ui.DmtHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class FlowScreensTest {
    @Before
    fun setUp() {
        standIn()
        ScreensRoutes.tpin = "1111"
        // maxOf only raises the balance, so a larger balance left by an earlier test is kept; with
        // at least 10000 the 2500 transfer below always fits.
        Backend.walletBalance = maxOf(Backend.walletBalance, 10000.0)
    }

    /**
     * Waits until the adapter holds more than position items; without the explicit measure and
     * layout pass no view holders get bound, and findViewHolderForAdapterPosition would return
     * null.
     */
    private fun RecyclerView.row(position: Int): android.view.View {
        awaitUntil { (adapter?.itemCount ?: 0) > position }
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun sheet() = ShadowDialog.getLatestDialog()

    /**
     * nextStartedActivity removes the intent it returns, so a second call waits for a later start
     * instead of seeing the same one again.
     */
    private fun android.app.Activity.started(): Intent {
        awaitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun conDmtNeedsAMobileThenHandsTheDecodedCredentialsToTheSdk() {
        AppPref.setValue("apptoken", "t")
        val activity = launch(ConDmtActivity::class.java)
        activity.findViewById<TextView>(R.id.btnContinue).performClick()
        assertEquals("Please enter Mobile No", lastToast())
        // Nothing was started, which shows the empty mobile number stopped the flow before the SDK
        // screen opened.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        activity.findViewById<TextView>(R.id.etMobile).text = "9876543210"
        activity.findViewById<TextView>(R.id.btnContinue).performClick()
        val sdk = activity.started()
        assertEquals(DmtHostActivity::class.java.name, sdk.component!!.className)
        // The merchant code is whatever ScreensRoutes registered for this mobile; the API key is
        // expected to be built as "key-<code>-<mobile>".
        val code = ScreensRoutes.merchants["9876543210"]
        assertEquals(code, sdk.getStringExtra("merchantCode"))
        assertEquals("key-$code-9876543210", sdk.getStringExtra("partnerApiKey"))
        assertTrue(sdk.getStringExtra("partnerId")!!.startsWith("PS00"))
        // A cancelled result coming back from the SDK screen is shown as a "Transaction Aborted"
        // dialog.
        shadowOf(activity).receiveResult(sdk, android.app.Activity.RESULT_CANCELED, null)
        assertEquals("Transaction Aborted", sheet().findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun aBillIsFetchedAndPaidFromTheWalletIntoTheReceipt() {
        val activity = launch(BbpsProviderList::class.java, "subService" to "water")
        activity.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val bill = sheet()
        bill.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("Please enter K Number", lastToast())
        bill.findViewById<TextView>(R.id.etFirst).text = "KN123456"
        // The secondary button fetches the bill; its reply fills tvInfo with the consumer name and
        // etSecond with the amount due.
        bill.findViewById<TextView>(R.id.btnSecondary).performClick()
        val info = bill.findViewById<TextView>(R.id.tvInfo)
        awaitUntil { info.text.startsWith("Name: Consumer KN123456") }
        // The due amount is read from the field, so the debit is checked against whatever the
        // fetch returned; a due of 350 on a 10000 wallet should leave 9650.
        val due = bill.findViewById<TextView>(R.id.etSecond).text.toString().toDouble()
        val wallet = Backend.walletBalance
        bill.findViewById<TextView>(R.id.btnSubmit).performClick()
        val receipt = activity.started()
        assertEquals(TransactionReceipt::class.java.name, receipt.component!!.className)
        assertEquals("SUCCESS", receipt.getStringExtra("status"))
        assertTrue(receipt.getStringExtra("response")!!.contains("Delhi Jal Board"))
        assertEquals(wallet - due, Backend.walletBalance, 0.001)
        assertEquals("billPayStatement", Backend.transactions.last().getString("type"))
    }

    @Test
    fun aBeneficiaryIsVerifiedAddedAndPaid() {
        // An empty beneficiary list for this remitter, so the one added below is the only row and
        // lands at position 0.
        ScreensRoutes.remitters["9000000001"] = ArrayList()
        val activity = launch(ActivityBenList::class.java, "mobile" to "9000000001", "type" to "loadwallet")
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        awaitUntil { list.adapter != null }
        activity.findViewById<TextView>(R.id.btnAdd).performClick()
        val add = sheet()
        val bank = add.findViewById<Spinner>(R.id.spBank)
        awaitUntil { bank.adapter != null }
        bank.setSelection(1)
        // setSelection alone does not deliver the callback here, so the listener is called
        // directly; choosing position 1 fills the IFSC field.
        bank.onItemSelectedListener!!.onItemSelected(bank, null, 1, 1)
        assertEquals("HDFC0000001", add.findViewById<TextView>(R.id.etIfsc).text.toString())
        add.findViewById<TextView>(R.id.btnVerify).performClick()
        assertEquals("Please enter account number", lastToast())
        add.findViewById<TextView>(R.id.etAccount).text = "50100012345"
        add.findViewById<TextView>(R.id.btnVerify).performClick()
        // Verification fills the holder name from the server reply, upper-cased as it arrives.
        awaitUntil { add.findViewById<TextView>(R.id.etName).text.toString() == "ASHA RAO" }
        add.findViewById<TextView>(R.id.btnSubmit).performClick()
        val row = list.row(0)
        assertTrue(row.findViewById<TextView>(R.id.tvTitle).text.startsWith("ASHA RAO\nHDFC Bank"))
        row.performClick()
        val transfer = sheet()
        transfer.findViewById<TextView>(R.id.etFirst).text = "2500"
        transfer.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("Please enter pin", lastToast())
        transfer.findViewById<TextView>(R.id.etSecond).text = "1111"
        val wallet = Backend.walletBalance
        transfer.findViewById<TextView>(R.id.btnSubmit).performClick()
        val receipt = activity.started()
        // The receipt shows the amount with two decimals, so 2500 becomes "2500.00".
        assertEquals("2500.00", receipt.getStringExtra("amount"))
        assertTrue(receipt.getStringExtra("response")!!.contains("50100012345"))
        assertEquals(wallet - 2500, Backend.walletBalance, 0.001)
    }

    @Test
    fun aTransferBeyondTheWalletIsRefused() {
        // The remitter is seeded with one beneficiary, so row 0 opens the transfer sheet straight
        // away.
        ScreensRoutes.remitters["9000000002"] = arrayListOf(org.json.JSONObject().put("id", "1").put("name", "Ravi")
            .put("account_number", "123456789").put("ifsc", "SBIN0000001").put("bank_name", "State Bank of India"))
        val activity = launch(ActivityBenList::class.java, "mobile" to "9000000002", "type" to "loadwallet")
        activity.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val transfer = sheet()
        // One more than the balance, cut to a whole number: a balance of 10000.0 gives "10001".
        transfer.findViewById<TextView>(R.id.etFirst).text = "" + (Backend.walletBalance + 1).toLong()
        transfer.findViewById<TextView>(R.id.etSecond).text = "1111"
        transfer.findViewById<TextView>(R.id.btnSubmit).performClick()
        // The refusal appears as a new showing dialog, distinct from the transfer sheet, and no
        // receipt screen is started.
        awaitUntil { ShadowDialog.getLatestDialog() != transfer && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun quickLinksOpenTheirPage() {
        val activity = launch(QuickLinkAll::class.java)
        val row = activity.findViewById<RecyclerView>(R.id.rvList).row(1)
        assertEquals("GST Portal", row.findViewById<TextView>(R.id.tvTitle).text)
        row.performClick()
        assertEquals("https://www.gst.gov.in", activity.started().dataString)
    }

    @Test
    fun aRechargeNumberIsCheckedThenListsTheOperators() {
        val activity = launch(ActivityEnterNumber::class.java, "subService" to "MOBILE")
        // A five-digit number is rejected locally; the ten-digit one goes on to the provider list,
        // where subService arrives lower-cased as "mobile".
        activity.findViewById<TextView>(R.id.etFirst).text = "98765"
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("Please enter valid Mobile number", lastToast())
        activity.findViewById<TextView>(R.id.etFirst).text = "9876543210"
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        val next = activity.started()
        assertEquals(BbpsProviderList::class.java.name, next.component!!.className)
        assertEquals("mobile", next.getStringExtra("subService"))
        assertEquals("9876543210", next.getStringExtra("number"))
    }
}
