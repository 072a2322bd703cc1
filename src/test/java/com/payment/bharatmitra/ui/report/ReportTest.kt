/*
 * Robolectric tests of the transaction report screens: each test creates records, either through a
 * view model request (BBPSVM, PayoutVM, HomeVM, or the one inside MoneyTransferActivity) or
 * directly with Backend.record, then opens a report activity for one statement type and reads its
 * list rows. setUp clears Backend.transactions after standIn(), so only this test's records
 * appear. report() waits for ReportVM to stop loading and idles the main looper before reading
 * rows, and job() does the same wait for other view models. Several tests then click a row, follow
 * to TransactionReceipt and check its rows, amount and status colour.
 */
package com.payment.bharatmitra.ui.report

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import backend.HomeRoutes
import backend.ScreensRoutes
import backend.XdmtRoutes
import com.payment.bharatmitra.R
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.follow
import com.payment.bharatmitra.launch
import com.payment.bharatmitra.rows
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.util.extension.formatCurrency
import com.payment.bharatmitra.viewmodels.BBPSVM
import com.payment.bharatmitra.viewmodels.HomeVM
import com.payment.bharatmitra.viewmodels.PayoutVM
import com.payment.bharatmitra.viewmodels.ReportVM
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import payment.app.moneytransfer.MoneyTransferActivity
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtTransferMoneyRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Before
    fun setUp() {
        standIn()
        // Clearing after standIn() makes this test's records the only ones, so indexes such as
        // transactions[0] point at them.
        Backend.transactions.clear()
    }

    /**
     * Opens a report activity with the given type extra, which may be null, and a Statement label,
     * and returns it with its list rows.
     */
    private fun <T : Activity> report(cls: Class<T>, type: String?): Pair<T, List<View>> {
        val a = launch(cls, Intent().putExtra("type", type).putExtra("label", "Statement"))
        // Same owner as the screen, so this is the ReportVM instance the activity itself uses.
        val vm = ViewModelProvider(a as androidx.activity.ComponentActivity)[ReportVM::class.java]
        // Waits for the load to end, then idles the main looper so adapter updates reach the
        // RecyclerView before rows are read.
        awaitUntil { vm.loading.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        return a to rows(a.findViewById(R.id.rvList))
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Reads the fill colour of a status label's GradientDrawable background so it can be compared
     * with a drawable resource's fill via colorOf.
     */
    private fun bgColor(v: View) = (v.background as GradientDrawable).color!!.defaultColor

    private fun colorOf(res: Int) = (ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), res) as GradientDrawable).color!!.defaultColor

    /**
     * Label and value pairs of the receipt's llRows children, in display order.
     */
    private fun receiptRows(r: TransactionReceipt) = r.findViewById<LinearLayout>(R.id.llRows).let { l ->
        (0 until l.childCount).map { text(l.getChildAt(it), R.id.tvLbl) to text(l.getChildAt(it), R.id.tvValue) }
    }

    /**
     * Runs one request on a view model and waits until that view model's loading is false.
     */
    private fun <V : BaseViewModel> job(vm: V, call: V.() -> Unit) {
        vm.call()
        awaitUntil { vm.loading.value == false }
    }

    /** Per row of the report: type, number, txn id, RRN, amount, status, remark. */
    private fun shown(cls: Class<out Activity>, type: String) = report(cls, type).second.map { row ->
        listOf(R.id.tvTxnType, R.id.tvMobile, R.id.tvTxnId, R.id.tvRRN, R.id.tvBalance, R.id.tvStatus, R.id.tvRemark).map { text(row, it) }
    }

    /**
     * A wallet statement row: number and RRN show "NA" and status is lowercase "success", unlike
     * the uppercase status of the service statements.
     */
    private fun line(change: String, ref: String, amount: String, remark: String) = listOf(change, "NA", ref, "NA", formatCurrency(amount), "success", remark)

    @Test
    fun billsAndRechargesListInTheirStatementsAndDebitTheMainWallet() {
        // Starting from 10000, the bill leaves 9750 and the recharge 9651.
        Backend.walletBalance = 10000.0
        val pay = { provider: String, number: String, amount: String ->
            job(BBPSVM()) { payBill(JSONObject().put("type", "paybill").put("provider_id", provider).put("number", number).put("amount", amount)) }
        }
        pay("1", "CA123456", "250")
        pay("7", "9876543210", "99")
        assertEquals(listOf(listOf("Tata Power", "CA123456", "BBPS1", "OP700000001", formatCurrency("250"), "SUCCESS", "")),
            shown(BBPSTxnReport::class.java, "billPayStatement"))
        assertEquals(listOf(listOf("Airtel", "9876543210", "BBPS3", "OP700000003", formatCurrency("99"), "SUCCESS", "")),
            shown(RechargeTxnReport::class.java, "rechargeStatement"))
        // The main wallet statement is newest first, so the recharge debit precedes the bill's,
        // each with the balance after it.
        assertEquals(listOf(line("Debit", "BBPS3", "99", "Recharge, balance ₹%.2f".format(9651.0)), line("Debit", "BBPS1", "250", "Bill payment, balance ₹%.2f".format(9750.0))),
            shown(MainWalletTxnReport::class.java, "mainWalletStatement"))
    }

    @Test
    fun payoutsListInPayoutAndCcStatementsWithTheCcWalletLine() {
        // The tpin matches the pin sent in both payout requests.
        ScreensRoutes.tpin = "1111"
        ScreensRoutes.ccWallet = 5000.0
        // Remitter 9000000005 with beneficiary 1, whom both requests pay.
        ScreensRoutes.remitters["9000000005"] = arrayListOf(JSONObject().put("id", "1").put("name", "Ravi").put("account_number", "123456789"))
        // A plain transfer and a ccloadwallet payout; each lands in its own statement type.
        for ((kind, amount) in listOf("transfer" to "300", "ccloadwallet" to "200")) job(PayoutVM()) {
            payoutTransfer(JSONObject().put("type", kind).put("mobile", "9000000005").put("bene_id", "1").put("amount", amount).put("pin", "1111"), kind)
        }
        assertEquals(listOf(listOf("payout", "9000000005", "PO1", "600000000001", formatCurrency("300"), "SUCCESS", "")),
            shown(PayoutTxnReport::class.java, "payoutStatement"))
        assertEquals(listOf(listOf("ccpayout", "9000000005", "PO3", "600000000003", formatCurrency("200"), "SUCCESS", "")),
            shown(RentTxnReport::class.java, "ccpayoutstatement"))
        // Only the ccloadwallet payout appears here, leaving 5000 - 200 = 4800.
        assertEquals(listOf(line("Debit", "PO3", "200", "Transfer to Ravi, balance ₹%.2f".format(4800.0))), shown(RentTxnReport::class.java, "ccfundsettlement"))
    }

    @Test
    fun xdmtTransferListsInTheDmtStatement() {
        XdmtRoutes.remitters["9810000009"] = XdmtRoutes.Remitter("9810000009", "Asha Rao",
            mutableListOf(JSONObject().put("beneid", "r1").put("benename", "Ravi Kumar").put("beneaccount", "123456789012")))
        // The transfer runs through the view model of a real MoneyTransferActivity.
        Robolectric.buildActivity(MoneyTransferActivity::class.java).setup().get().viewModel.transferMoney(XdmtTransferMoneyRequest("9810000009", "r1", "500"))
        // One transfer adds two records; the wait ends once both exist.
        awaitUntil { Backend.transactions.size == 2 }
        assertEquals(listOf(listOf("dmt", "123456789012", "XDMT1", "100000000001", formatCurrency("500"), "success", "")),
            shown(DmtTxnReport::class.java, "dmtstatement"))
    }

    @Test
    fun aepsWithdrawalListsWithItsMobileAndCreditsTheAepsWallet() {
        // Expected AEPS wallet balance, read before the update adds 500.
        val balance = HomeRoutes.aepsWallet + 500
        job(HomeVM()) { updateAepsTxn(JSONObject().put("clientRefId", "AEPS1").put("transactionType", "CW").put("transactionAmount", "500")
            .put("rrn", "RRN1").put("mobileNo", "9876543210").put("status", "SUCCESS").put("message", "Done")) }
        // Type CW is shown as Cash Withdrawal and the message Done as the remark.
        assertEquals(listOf(listOf("Cash Withdrawal", "9876543210", "AEPS1", "RRN1", formatCurrency("500"), "SUCCESS", "Done")),
            shown(AepsTxnReport::class.java, "aepsStatement"))
        assertEquals(listOf(line("Credit", "AEPS1", "500", "AEPS cash withdrawal, balance ₹%.2f".format(balance))),
            shown(AepsWalletTxnReport::class.java, "aepsWalletStatement"))
    }

    @Test
    fun fundRequestAndCommissionSettlementListInTheirStatements() {
        ScreensRoutes.tpin = "1111"
        ScreensRoutes.commissionWallet = 750.0
        Backend.walletBalance = 10000.0
        job(HomeVM()) { addFundLoadFundRequest(JSONObject().put("fundBankId", "1").put("payMode", "IMPS").put("amount", "1500")
            .put("refNo", "UTR" + System.nanoTime()).put("remarks", "cash").put("payDate", "2027-01-05")) }
        // Settling 100 of commission moves the commission wallet from 750 to 650 and the main
        // wallet from 10000 to 10100; the pending fund request leaves the main wallet unchanged.
        job(HomeVM()) { commissionSettlementRequest(JSONObject().put("type", "WALLET").put("amount", "100").put("pin", "1111")) }
        val fund = shown(LoadWalletFundReport::class.java, "loadWalletRequest").single()
        // The refno was built from nanoTime, so it is read back from the first record.
        assertEquals(listOf("IMPS", "30012345678", "FR1", Backend.transactions[0].getString("refno"), formatCurrency("1500"), "PENDING", "cash"), fund)
        assertEquals(listOf(line("Debit", "MF2", "100", "Commission settlement to wallet, balance ₹%.2f".format(650.0))),
            shown(MainWalletTxnReport::class.java, "commissionWalletStatement"))
        assertEquals(listOf(line("Credit", "MF2", "100", "Commission settlement, balance ₹%.2f".format(10100.0))),
            shown(MainWalletTxnReport::class.java, "mainWalletStatement"))
    }

    @Test
    fun matmReportListsRecordedNewestFirstAndOpensReceipt() {
        // Two matmStatement records around an unrelated type; the report lists only its own type,
        // newest first, so M2 precedes M1.
        Backend.record("matmStatement", JSONObject("""{"mytxnid":"M1","matmtype":"CW","amount":"500","balance":"1500","status":"success","mobile":"9876543210","payid":"P1","bank":"SBI","authcode":"XXXX1234"}"""))
        Backend.record("upipayoutStatement", JSONObject("""{"txnid":"U1","amount":"10","status":"success"}"""))
        Backend.record("matmStatement", JSONObject("""{"mytxnid":"M2","matmtype":"BE","amount":"0","balance":"2000","status":"failed","remark":"Card declined"}"""))
        val (a, list) = report(MatmTxnReport::class.java, "matmStatement")
        assertEquals(2, list.size)
        val (be, cw) = list
        assertEquals("M2", text(be, R.id.tvTxnId))
        // A BE row labels its figure Balance and shows the balance; a CW row labels it Amount and
        // shows the amount.
        assertEquals("Balance", text(be, R.id.tvBalanceLbl))
        assertEquals(formatCurrency("2000"), text(be, R.id.tvBalance))
        // The remark shows only when present; failed rows are red and successful ones green.
        assertEquals(View.VISIBLE, be.findViewById<View>(R.id.tvRemark).visibility)
        assertEquals(colorOf(R.drawable.bg_red_radius_semi_border), bgColor(be.findViewById(R.id.tvStatus)))
        assertEquals("Amount", text(cw, R.id.tvBalanceLbl))
        assertEquals(formatCurrency("500"), text(cw, R.id.tvBalance))
        assertEquals(View.GONE, cw.findViewById<View>(R.id.tvRemark).visibility)
        assertEquals(colorOf(R.drawable.bg_green_radius_semi_border), bgColor(cw.findViewById(R.id.tvStatus)))

        cw.performClick()
        // The click starts TransactionReceipt from the report activity; follow returns that
        // receipt activity.
        val r = follow(a, TransactionReceipt::class.java)
        // A CW receipt has six rows, ending with Balance, and its amount view is visible.
        assertEquals(listOf("RRN" to "P1", "Mobile No" to "9876543210", "Bank" to "SBI", "Card No" to "XXXX1234", "Date Time" to Backend.transactions[0].getString("created_at"), "Balance" to "1500"), receiptRows(r))
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.tvAmount).visibility)
        be.performClick()
        val r2 = follow(a, TransactionReceipt::class.java)
        // A BE receipt has five rows, its amount view shows the balance 2000, and its message
        // shows the remark.
        assertEquals(5, receiptRows(r2).size)
        assertEquals(formatCurrency("2000"), text(r2.window.decorView, R.id.tvAmount))
        assertEquals("Card declined", text(r2.window.decorView, R.id.tvMessage))

        // A row recycled from a declined card shows no remark for a failure that has none.
        Backend.record("matmStatement", JSONObject().put("mytxnid", "F").put("status", "failed"))
        // With these 12 newer records, newest first puts F at position 12, the last of 13.
        repeat(12) { Backend.record("matmStatement", JSONObject().put("status", "failed").put("remark", "Card declined")) }
        val rv = report(MatmTxnReport::class.java, "matmStatement").first.findViewById<RecyclerView>(R.id.rvList)
        // Measures and lays out the list at exactly 1080 by 300 pixels, so only some rows get
        // views at once.
        fun small() = rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)).also { rv.layout(0, 0, 1080, 300) }
        small()
        // The first layout fills the short list with Card declined rows; scrolling to F and laying
        // out again brings F's row on screen for the remark check.
        rv.scrollToPosition(12)
        small()
        // Exactly one laid-out child must be F, and its remark text must be empty.
        assertEquals("", (0 until rv.childCount).map { rv.getChildAt(it) }.single { text(it, R.id.tvTxnId) == "F" }.let { text(it, R.id.tvRemark) })
    }

    @Test
    fun upiPayoutReportRowOpensReceiptWithItsRows() {
        // option3 is shown as the mobile and option2 as the beneficiary name; a pending status is
        // orange in both the row and the receipt.
        Backend.record("upipayoutStatement", JSONObject("""{"txnid":"U1","refno":"R1","payid":"P1","number":"ravi@okbank","option2":"Ravi Kumar","option3":"9000000001","product":"UPI","amount":"250","status":"pending"}"""))
        val (a, list) = report(UpiPayoutTxnReport::class.java, "upipayoutStatement")
        val row = list.single()
        assertEquals("9000000001", text(row, R.id.tvMobile))
        assertEquals(formatCurrency("250"), text(row, R.id.tvBalance))
        assertEquals(colorOf(R.drawable.bg_orange_radius_semi_border), bgColor(row.findViewById(R.id.tvStatus)))
        row.performClick()
        val r = follow(a, TransactionReceipt::class.java)
        assertEquals(listOf("RRN" to "R1", "UPI ID" to "ravi@okbank", "Ref Id" to "P1", "Date Time" to Backend.transactions[0].getString("created_at"),
            "Transaction ID" to "U1", "Beneficiary Name" to "Ravi Kumar"), receiptRows(r))
        assertEquals("pending", text(r.window.decorView, R.id.tvStatus))
        assertEquals(colorOf(R.drawable.bg_orange_radius_semi_border), bgColor(r.findViewById(R.id.tvStatus)))
    }

    @Test
    fun sheetReportsListTheirOwnType() {
        Backend.record("dmtstatement", JSONObject("""{"txnid":"D1","number":"123456789","amount":"1000","status":"initiate"}"""))
        val (_, list) = report(DmtTxnReport::class.java, "dmtstatement")
        assertEquals("D1", text(list.single(), R.id.tvTxnId))
        // Status initiate gets the gray background.
        assertEquals(colorOf(R.drawable.bg_gray_radius_semi_border_r_3), bgColor(list.single().findViewById(R.id.tvStatus)))
    }

    @Test
    fun emptyReportShowsNoDataAndRefreshes() {
        // Both report types are checked with no records, then after one record and a refresh.
        listOf(MatmTxnReport::class.java to "matmStatement", UpiPayoutTxnReport::class.java to "upipayoutStatement").forEach { (cls, type) ->
            val (a, list) = report(cls, type)
            assertEquals(0, list.size)
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvNoData).visibility)
            val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            fun refresh() {
                // Set to true first so the wait below ends only once the screen clears it after
                // reloading.
                swipe.isRefreshing = true
                (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
                awaitUntil { !swipe.isRefreshing }
            }
            refresh()
            // A minimal record of the same type, so the refreshed list has exactly one row.
            Backend.record(type, JSONObject().put("amount", "10").put("status", "success"))
            refresh()
            assertEquals(1, rows(a.findViewById(R.id.rvList)).size)
            assertEquals(View.GONE, a.findViewById<View>(R.id.tvNoData).visibility)
        }
    }

    @Test
    fun failedReportRequestReportsTheError() {
        // With no type extra the request fails with "Invalid report type", and the no-data view
        // stays hidden.
        val (a, list) = report(UpiPayoutTxnReport::class.java, null)
        assertEquals(0, list.size)
        assertEquals("Invalid report type", ViewModelProvider(a)[ReportVM::class.java].errorMessage.value?.message)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvNoData).visibility)
    }
}
