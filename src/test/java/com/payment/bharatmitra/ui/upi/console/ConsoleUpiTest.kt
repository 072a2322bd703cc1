/*
 * Exercises the UPI payout console screens under Robolectric: registering a remitter by OTP,
 * validating and adding beneficiaries by UPI ID, deleting them, paying one to a receipt, and
 * filling the add form from a scanned QR. setUp gives each test a fresh mobile. Tests seed server
 * state with post() calls to the payout routes under Backend.url(), launch an activity, then use
 * settle() to wait for the asynchronous reply before asserting. The helpers build on each other:
 * remitter() seeds a registered remitter, validate() reuses it to reach a confirmed add screen,
 * and benList() opens the list once it has loaded that remitter.
 */
package com.payment.bharatmitra.ui.upi.console

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ConsoleUpiRoutes
import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import com.payment.bharatmitra.R
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.follow
import com.payment.bharatmitra.launch
import com.payment.bharatmitra.rows
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.ui.upi.console.payout.CaptureActivityLandscape
import com.payment.bharatmitra.ui.upi.console.payout.ConsoleUpiAddBenActivity
import com.payment.bharatmitra.ui.upi.console.payout.ConsoleUpiBenListActivity
import com.payment.bharatmitra.ui.upi.console.payout.ConsoleUpiTransactionActivity
import com.payment.bharatmitra.ui.upi.console.payout.ConsoleUpiVerificationActivity
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConsoleUpiTest {
    private var mobile = ""

    @Before
    fun setUp() {
        standIn()
        // A random nine-digit suffix after "9" gives a ten-digit mobile that changes per test, so
        // remitters seeded by other tests are unlikely to clash; for example, 123456789 becomes
        // "9123456789".
        mobile = "9" + (100000000..999999999).random()
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        // The HTTP status is never checked, and HttpURLConnection throws an IOException from
        // inputStream when the status is 400 or above, so any refused seeding call fails the test.
        val c = URL(Backend.url() + "/api/android/user/upipayout/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** A remitter registered through the stand-in, with beneficiaries added by UPI ID. */
    private fun remitter(vararg vpas: String) {
        // The registration on the next line sends the OTP that ConsoleUpiRoutes.otps holds for
        // this mobile, so the verification request must come first.
        post("transaction", JSONObject().put("type", "verification").put("mobile", mobile))
        post("transaction", JSONObject().put("type", "registration").put("mobile", mobile).put("fname", "Asha").put("lname", "Rao").put("otp", ConsoleUpiRoutes.otps[mobile]))
        // Each UPI ID becomes a beneficiary whose first name is the part before "@", so
        // "ravi@okbank" gives "ravi".
        vpas.forEach { post("transaction", JSONObject().put("type", "addbeneficiary").put("mobile", mobile).put("beneaccount", it).put("benename_first", it.substringBefore("@"))) }
    }

    /**
     * Waits until done() holds, then drains the main looper so UI work posted by the reply runs
     * before the caller asserts. The same activity is returned so calls can be chained.
     */
    private fun <T : Activity> settle(a: T, done: () -> Boolean): T {
        awaitUntil(done)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return a
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun benList(): Pair<ConsoleUpiBenListActivity, RecyclerView> {
        val a = launch(ConsoleUpiBenListActivity::class.java, Intent().putExtra("mobile", mobile))
        // The contact header showing this mobile means the list screen has loaded the remitter, so
        // callers can read rows from rvBenList.
        settle(a) { a.text(R.id.tvContact) == mobile }
        return a to a.findViewById(R.id.rvBenList)
    }

    @Test
    fun unknownMobileRegistersThenListsBeneficiaries() {
        val a = launch(ConsoleUpiVerificationActivity::class.java)
        a.findViewById<EditText>(R.id.etMobile).setText(mobile)
        // An unregistered mobile is expected to reveal the name container, which is the
        // registration branch.
        settle(a) { a.findViewById<View>(R.id.nameCon).visibility == View.VISIBLE }
        a.findViewById<EditText>(R.id.etName).setText("Asha Rao")
        a.findViewById<EditText>(R.id.etOTP).setText("000000")
        a.findViewById<View>(R.id.btnProceed).performClick()
        // Waiting for either outcome means a wrong navigation fails the next assertion instead of
        // timing out.
        settle(a) { ShadowToast.getTextOfLatestToast() == "Invalid OTP" || shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(null, shadowOf(a).peekNextStartedActivity())
        a.findViewById<EditText>(R.id.etOTP).setText(ConsoleUpiRoutes.otps[mobile])
        a.findViewById<View>(R.id.btnProceed).performClick()
        settle(a) { shadowOf(a).peekNextStartedActivity() != null }
        val list = follow(a, ConsoleUpiBenListActivity::class.java)
        settle(list) { list.text(R.id.tvName) == "Asha Rao" }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.noDataFound).visibility)
    }

    /** The add screen of a registered remitter after validating [vpa] with confirmation. */
    private fun validate(vpa: String): ConsoleUpiAddBenActivity {
        // Called with no UPI IDs, so the remitter starts with an empty beneficiary list.
        remitter()
        val a = launch(ConsoleUpiAddBenActivity::class.java, Intent().putExtra("mobile", mobile))
        a.findViewById<EditText>(R.id.etAccountNumber).setText(vpa)
        a.findViewById<View>(R.id.btnValidate).performClick()
        // The confirm click follows btnValidate with no wait, so the confirmation dialog must
        // already be showing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        return a
    }

    @Test
    fun addAndValidateBeneficiary() {
        val a = validate("ravi.kumar@okbank")
        // Validation is expected to split "ravi.kumar@okbank" into first name "Ravi" and last name
        // "Kumar".
        settle(a) { a.text(R.id.etFirstName).isNotEmpty() }
        assertEquals("Ravi" to "Kumar", a.text(R.id.etFirstName) to a.text(R.id.etLastName))
        a.findViewById<EditText>(R.id.etBenMobile).setText("9811111111")
        a.findViewById<View>(R.id.btnProceed).performClick()
        // Proceeding finishes the add screen. A newly opened list must then hold exactly this UPI
        // ID.
        settle(a) { a.isFinishing }
        val (_, rv) = benList()
        assertEquals("ravi.kumar@okbank", rows(rv).single().findViewById<TextView>(R.id.tvAccount).text.toString())
    }

    @Test
    fun invalidUpiIdFailsValidation() {
        val a = validate("not-a-vpa")
        settle(a) { ShadowToast.getTextOfLatestToast() == "Invalid UPI ID" }
        // After a failed validation, the first name stays empty.
        assertEquals("", a.text(R.id.etFirstName))
    }

    @Test
    fun deleteSucceedsAndFailureKeepsTheRow() {
        remitter("a@bank", "b@bank")
        val (a, rv) = benList()
        assertEquals(2, rows(rv).size)
        // Deleting row 0 of the two seeded rows must leave only "b@bank".
        rows(rv)[0].findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmDelete).performClick()
        settle(a) { ShadowToast.getTextOfLatestToast() == "Beneficiary deleted successfully" }
        assertEquals(listOf("b@bank"), rows(rv).map { it.findViewById<TextView>(R.id.tvAccount).text.toString() })

        // The remaining beneficiary is deleted on the server by its tvTxnId first, so the screen's
        // own delete of that id gets "Beneficiary not found" and the row must stay.
        val id = rows(rv)[0].findViewById<TextView>(R.id.tvTxnId).text.toString()
        post("bene/delete", JSONObject().put("id", id))
        rows(rv)[0].findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmDelete).performClick()
        settle(a) { ShadowToast.getTextOfLatestToast() == "Beneficiary not found" }
        assertEquals(1, rows(rv).size)
    }

    @Test
    fun transferOpensReceiptAndDebitsWallet() {
        remitter("ravi@okbank")
        val (list, rv) = benList()
        rows(rv).single().findViewById<View>(R.id.btnProceed).performClick()
        val a = follow(list, ConsoleUpiTransactionActivity::class.java)
        // The balance is saved so it can be restored for the successful transfer.
        val before = Backend.walletBalance
        a.findViewById<EditText>(R.id.etAmount).setText("150")
        a.findViewById<EditText>(R.id.etTPin).setText("1234")
        val proceed = a.findViewById<View>(R.id.btnProceed)
        // A balance of 100 is below the amount of 150, which forces the insufficient-balance
        // refusal; the button must be enabled again so the user can retry.
        Backend.walletBalance = 100.0
        proceed.performClick()
        settle(a) { ShadowToast.getTextOfLatestToast() == "Insufficient wallet balance" }
        assertTrue(proceed.isEnabled)
        // A reply without a data object, or a refusal without a message, also lets the user retry.
        try {
            // Each reply replaces the transaction route for one click. org.json parses the
            // unquoted keys and values leniently. settle waits until the button is enabled again.
            for (reply in listOf("{statuscode:TXN}", "{statuscode:TXN,data:x}", "{statuscode:ERR}")) {
                Backend.route("api/android/user/upipayout/transaction") { JSONObject(reply) }
                proceed.performClick()
                settle(a) { proceed.isEnabled }
            }
        } finally {
            // Runs in finally so ConsoleUpiRoutes registers its routes again even when a check in
            // the loop fails.
            ConsoleUpiRoutes.register()
        }
        Backend.walletBalance = before
        proceed.performClick()
        settle(a) { shadowOf(a).peekNextStartedActivity() != null }
        val r = follow(a, TransactionReceipt::class.java)
        // Only the successful transfer debits the wallet: before minus exactly 150.
        assertEquals(before - 150, Backend.walletBalance, 0.001)
        // Child 1 of llRows is expected to hold the remitter's name.
        assertEquals("Asha Rao", r.findViewById<android.widget.LinearLayout>(R.id.llRows).getChildAt(1).findViewById<TextView>(R.id.tvValue).text.toString())
        assertEquals("SUCCESS", r.text(R.id.tvStatus))
        assertEquals("upipayoutStatement", Backend.transactions.last().getString("type"))
    }

    @Test
    fun scannedQrFillsTheForm() {
        val a = launch(ConsoleUpiAddBenActivity::class.java, Intent().putExtra("mobile", mobile))
        // The UPI ID field's end icon must start CaptureActivityLandscape for a result with
        // IntentIntegrator.REQUEST_CODE.
        a.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val scan = shadowOf(a).nextStartedActivityForResult
        assertEquals(CaptureActivityLandscape::class.java.name, scan.intent.component?.className)
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "upi://pay?pa=ravi@okbank&pn=Ravi%20Kumar%20Singh"))
        assertEquals(listOf("ravi@okbank", "Ravi", "Kumar Singh"), listOf(R.id.etAccountNumber, R.id.etFirstName, R.id.etLastName).map { a.text(it) })
        // A bare UPI ID fills only the account field.
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "12345@bank"))
        assertEquals("12345@bank", a.text(R.id.etAccountNumber))
        assertTrue(IntentIntegrator.REQUEST_CODE == scan.requestCode)
    }
}
