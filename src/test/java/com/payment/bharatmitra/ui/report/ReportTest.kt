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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import com.payment.bharatmitra.R
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.follow
import com.payment.bharatmitra.launch
import com.payment.bharatmitra.rows
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.util.extension.formatCurrency
import com.payment.bharatmitra.viewmodels.ReportVM
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Before
    fun setUp() {
        standIn()
        Backend.transactions.clear()
    }

    private fun <T : Activity> report(cls: Class<T>, type: String?): Pair<T, List<View>> {
        val a = launch(cls, Intent().putExtra("type", type).putExtra("label", "Statement"))
        val vm = ViewModelProvider(a as androidx.activity.ComponentActivity)[ReportVM::class.java]
        awaitUntil { vm.loading.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        return a to rows(a.findViewById(R.id.rvList))
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun bgColor(v: View) = (v.background as GradientDrawable).color!!.defaultColor

    private fun colorOf(res: Int) = (ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), res) as GradientDrawable).color!!.defaultColor

    private fun receiptRows(r: TransactionReceipt) = r.findViewById<LinearLayout>(R.id.llRows).let { l ->
        (0 until l.childCount).map { text(l.getChildAt(it), R.id.tvLbl) to text(l.getChildAt(it), R.id.tvValue) }
    }

    @Test
    fun matmReportListsRecordedNewestFirstAndOpensReceipt() {
        Backend.record("matmStatement", JSONObject("""{"mytxnid":"M1","matmtype":"CW","amount":"500","balance":"1500","status":"success","mobile":"9876543210","payid":"P1","bank":"SBI","authcode":"XXXX1234"}"""))
        Backend.record("upipayoutStatement", JSONObject("""{"txnid":"U1","amount":"10","status":"success"}"""))
        Backend.record("matmStatement", JSONObject("""{"mytxnid":"M2","matmtype":"BE","amount":"0","balance":"2000","status":"failed","remark":"Card declined"}"""))
        val (a, list) = report(MatmTxnReport::class.java, "matmStatement")
        assertEquals(2, list.size)
        val (be, cw) = list
        assertEquals("M2", text(be, R.id.tvTxnId))
        assertEquals("Balance", text(be, R.id.tvBalanceLbl))
        assertEquals(formatCurrency("2000"), text(be, R.id.tvBalance))
        assertEquals(View.VISIBLE, be.findViewById<View>(R.id.tvRemark).visibility)
        assertEquals(colorOf(R.drawable.bg_red_radius_semi_border), bgColor(be.findViewById(R.id.tvStatus)))
        assertEquals("Amount", text(cw, R.id.tvBalanceLbl))
        assertEquals(formatCurrency("500"), text(cw, R.id.tvBalance))
        assertEquals(View.GONE, cw.findViewById<View>(R.id.tvRemark).visibility)
        assertEquals(colorOf(R.drawable.bg_green_radius_semi_border), bgColor(cw.findViewById(R.id.tvStatus)))

        cw.performClick()
        val r = follow(a, TransactionReceipt::class.java)
        assertEquals(listOf("RRN" to "P1", "Mobile No" to "9876543210", "Bank" to "SBI", "Card No" to "XXXX1234", "Date Time" to Backend.transactions[0].getString("created_at"), "Balance" to "1500"), receiptRows(r))
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.tvAmount).visibility)
        be.performClick()
        val r2 = follow(a, TransactionReceipt::class.java)
        assertEquals(5, receiptRows(r2).size)
        assertEquals(formatCurrency("2000"), text(r2.window.decorView, R.id.tvAmount))
        assertEquals("Card declined", text(r2.window.decorView, R.id.tvMessage))
    }

    @Test
    fun upiPayoutReportRowOpensReceiptWithItsRows() {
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
        assertEquals(colorOf(R.drawable.bg_gray_radius_semi_border_r_3), bgColor(list.single().findViewById(R.id.tvStatus)))
    }

    @Test
    fun emptyReportShowsNoDataAndRefreshes() {
        listOf(MatmTxnReport::class.java to "matmStatement", UpiPayoutTxnReport::class.java to "upipayoutStatement").forEach { (cls, type) ->
            val (a, list) = report(cls, type)
            assertEquals(0, list.size)
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvNoData).visibility)
            val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            fun refresh() {
                swipe.isRefreshing = true
                (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
                awaitUntil { !swipe.isRefreshing }
            }
            refresh()
            Backend.record(type, JSONObject().put("amount", "10").put("status", "success"))
            refresh()
            assertEquals(1, rows(a.findViewById(R.id.rvList)).size)
            assertEquals(View.GONE, a.findViewById<View>(R.id.tvNoData).visibility)
        }
    }

    @Test
    fun failedReportRequestReportsTheError() {
        val (a, list) = report(UpiPayoutTxnReport::class.java, null)
        assertEquals(0, list.size)
        assertEquals("Invalid report type", ViewModelProvider(a)[ReportVM::class.java].errorMessage.value?.message)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvNoData).visibility)
    }
}
