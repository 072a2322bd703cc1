/*
 * Drives MoneyTransferActivity's Compose flow through ComposeUi against the XdmtRoutes handlers:
 * registering an unknown sender, adding a beneficiary, transferring to a receipt, deleting a
 * beneficiary, an error reply, and the session token. Tests seed senders by writing
 * XdmtRoutes.remitters directly. A test that replaces a route on Backend calls
 * XdmtRoutes.register() in finally.
 */
package payment.app.moneytransfer

import backend.Backend
import backend.XdmtRoutes
import com.payment.bharatmitra.standIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.app.ComposeUi
import payment.app.common.sharepref.BaseSharePref
import payment.app.drive
import payment.app.moneytransfer.xdmt.state.XDmtState

@RunWith(RobolectricTestRunner::class)
class MoneyTransferActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            standIn()
        }
    }

    /**
     * drive() closes the activity and drains the main looper after each block.
     */
    private fun withActivity(block: (MoneyTransferActivity, ComposeUi) -> Unit) =
        Robolectric.buildActivity(MoneyTransferActivity::class.java).drive(block)

    /**
     * Verify on an unknown mobile is expected to lead to the registration form, and on a known one
     * to its beneficiary list.
     */
    private fun ComposeUi.verify(mobile: String) {
        type("Sender Mobile Number", mobile)
        click("Verify")
    }

    @Test
    fun unknownSenderRegistersAddsBeneficiaryAndTransfersToReceipt() = withActivity { _, ui ->
        val wallet = Backend.walletBalance
        ui.verify("9810000001")
        ui.waitFor("Sender Registration")
        ui.type("First Name", "Asha")
        ui.type("Last Name", "Rao")
        ui.click("Register")
        // The header "name (mobile)" appearing means registration finished.
        ui.waitFor("Asha Rao (9810000001)")
        ui.click("Add Beneficiary")
        // Picks the bank from the list by its row label.
        ui.click("HDFC Bank")
        ui.waitFor("Beneficiary Name")
        ui.type("Beneficiary Name", "Ravi Kumar")
        ui.type("Account Number", "123456789012")
        ui.click("Add")
        // A beneficiary row joins the bank, account and IFSC with " · ".
        ui.waitFor("HDFC Bank · 123456789012 · HDFC0000001")
        ui.click("Send")
        ui.type("Amount", "500")
        ui.click("Transfer")
        ui.waitFor("Transaction successful")
        // shown() matches substrings, so any transaction ID that begins with "XDMT" passes.
        assertTrue(ui.shown("Amount: 500.0") && ui.shown("Account Number: 123456789012") && ui.shown("Transaction ID: XDMT"))
        // The transfer debits exactly 500.
        assertEquals(wallet - 500, Backend.walletBalance, 0.001)
        ui.click("Done")
        ui.waitFor("Asha Rao (9810000001)")
    }

    @Test
    fun deletingABeneficiaryRemovesItFromTheList() = withActivity { _, ui ->
        val sender = XdmtRoutes.Remitter("9810000002", "Meena Das")
        // The beneficiary lives in sender.benes, so the check that this list is empty after the
        // delete proves the delete reached XdmtRoutes.
        sender.benes.add(JSONObject().put("beneid", "d1").put("benename", "Old Payee").put("beneaccount", "5550001111")
            .put("beneifsc", "SBIN0000001").put("benebank", "State Bank of India"))
        XdmtRoutes.remitters[sender.mobile] = sender
        ui.verify(sender.mobile)
        ui.waitFor("Old Payee")
        ui.click("Delete")
        ui.waitUntil("the payee gone") { !ui.shown("Old Payee") }
        assertTrue(sender.benes.isEmpty())
    }

    @Test
    fun anErrorReplyReachesTheErrorState() = withActivity { activity, ui ->
        ui.verify("9810000003")
        ui.waitFor("Sender Registration")
        // The remitter is added after the form appears, so the registration request is refused.
        XdmtRoutes.remitters["9810000003"] = XdmtRoutes.Remitter("9810000003", "Someone Else")
        ui.type("First Name", "Asha")
        ui.type("Last Name", "Rao")
        ui.click("Register")
        ui.waitFor("Remitter already registered")
        // replayCache.last() is the most recent state emitted, and it must be the error with the
        // server's message.
        assertEquals(XDmtState.AddRemiterError("Remitter already registered"), activity.viewModel.uiState.replayCache.last())
        assertTrue(ui.shown("Sender Registration"))
    }

    @Test
    fun requestsCarryTheSessionsToken() {
        var bearer: String? = null
        // The route only captures the Authorization header. Its failure reply does not matter.
        Backend.route("api/android/xdmt/transaction") { req -> bearer = req.headers["Authorization"]; Backend.fail("ERR", "Checked") }
        try {
            withActivity { activity, ui ->
                BaseSharePref.setValue(activity, "token", "session-token")
                ui.verify("9810000004")
                ui.waitUntil("the request") { bearer != null }
            }
        } finally {
            XdmtRoutes.register()
        }
        assertEquals("Bearer session-token", bearer)
    }
}
