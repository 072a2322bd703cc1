/*
 * Lists MATM transactions of the type named by the intent's "type" extra and opens a receipt
 * screen when a row is tapped. addObservers registers an observer on ReportVM's matmListRes before
 * it asks for the list, so the response always finds a listener. Each emission stops the refresh
 * spinner, toggles the empty-data label and rebuilds the list adapter. Row binding picks a balance
 * or amount figure and a status colour, and the click handler packs the row's fields into a Bundle
 * for TransactionReceipt.
 */
package com.payment.bharatmitra.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.R
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.databinding.ActivityCommonReportBinding
import com.payment.bharatmitra.databinding.LayoutAepsReportCellBinding
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.model.ReportMatmTxnModel
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.util.extension.formatCurrency
import com.payment.bharatmitra.util.extension.getTypeLabel
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.toArrayString
import com.payment.bharatmitra.util.extension.visible
import com.payment.bharatmitra.viewmodels.ReportVM
import payment.app.common.cutils.AppHandler

class MatmTxnReport : BaseActivity() {
    /**
     * Created on first access with no locking, so it must only be used from the main thread;
     * setContentView and every later access share this one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE){
        ActivityCommonReportBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onInit and read in addObservers and the refresh listener, so any access before
     * onInit throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReportVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.matmListRes.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            // A null emission is treated like an empty list: orEmpty gives an empty adapter and
            // the no-data label becomes visible.
            binding.tvNoData.shouldVisible(it.isNullOrEmpty())
            initReport(it.orEmpty().toMutableList())
        }
        // Concatenating with "" turns a missing extra into the text "null", so the request and
        // title then carry "null" rather than failing.
        val type = "" + intent.getStringExtra("type")
        val lbl = "" + intent.getStringExtra("label")
        // The refresh listener captures this type, so every pull-to-refresh repeats the same
        // request, and the new result reaches the observer above.
        binding.swipeRefresh.setOnRefreshListener { viewModel.getTransaction(type) }
        binding.tvTitle.text = lbl
        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.apply {
            imgBack.setOnClickListener { closeActivity() }
        }
    }

    /**
     * A new adapter is built on every emission and replaces the previous one, so the whole list is
     * re-bound each time.
     */
    private fun initReport(response: MutableList<ReportMatmTxnModel>) {
        val adapter = BaseAdapter()
        adapter.setListOfItems(response)
        adapter.setHolderBinding<ReportMatmTxnModel, LayoutAepsReportCellBinding> { item, _, holder ->
            holder.apply {
                tvMobile.text = item.mobile
                tvTxnId.text = item.mytxnid
                tvRRN.text = item.payid
                tvTxnType.text = getTypeLabel(item.matmtype)
                // Only "BE" and "MS" rows show the balance. For example, a "CW" row shows "Amount"
                // with its amount, or "NA" when the amount is blank.
                if (item.matmtype == "BE" || item.matmtype == "MS") {
                    tvBalanceLbl.text = "Balance"
                    tvBalance.text = if (isBlank(item.balance)) "NA" else formatCurrency("" + item.balance)
                } else {
                    tvBalanceLbl.text = "Amount"
                    tvBalance.text = if (isBlank(item.amount)) "NA" else formatCurrency("" + item.amount)
                }
                tvStatus.text = item.status
                tvDateTime.text = item.createdAt
                if(!isBlank(item.remark)) {
                    tvRemark.text = item.remark
                } else {
                    tvRemark.text = ""
                }
                // Rows are recycled, so the remark's text is set and the remark hidden on every
                // bind, and only the fallback status branch below shows it again.
                tvRemark.gone()
                // Lowercasing lets "SUCCESS" and "success" match alike. A null status yields null,
                // falls to the else branch, and the row gets the red background with its remark
                // shown. "00" is coloured like success.
                when(item.status?.lowercase()){
                    "success"->{
                        tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                    }
                    "pending"->{
                        tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                    }
                    "00"->{
                        tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                    }
                    "initiate"->{
                        tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                    }
                    else->{
                        tvRemark.visible()
                        tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                    }
                }
                // The click reads the item bound to this row, so a recycled holder always opens
                // the receipt for its current item.
                root.setOnClickListener {
                    val invoice = arrayListOf<BaseModel>()
                    // Blank RRN, bank and card values become "NA", while mobile and date are
                    // concatenated directly, so a null there prints as "null".
                    invoice.add(BaseModel("RRN", if (isBlank(item.payid)) "NA" else "" + item.payid))
                    invoice.add(BaseModel("Mobile No", "" + item.mobile))
                    invoice.add(BaseModel("Bank", makeNA(item.bank)))
                    invoice.add(BaseModel("Card No", makeNA(item.authcode)))
                    invoice.add(BaseModel("Date Time", "" + item.createdAt))
                    val bundle = Bundle()
                    bundle.putString("status", item.status)
                    bundle.putString("txnTypeLabel", getTypeLabel(item.matmtype))
                    bundle.putString("txnType", "matm")
                    bundle.putString("logo", "MATM")
                    bundle.putString("txnId", "" + item.mytxnid)
                    bundle.putString("isSound", "NO")
                    // For "BAL" and "BE" the receipt's amount is the balance. Every other type passes
                    // its amount and adds a balance row. This set differs from the "BE"/"MS" check
                    // used for the row label.
                    if (item.matmtype == "BAL" || item.matmtype == "BE") {
                        bundle.putString("amount", item.balance)
                    } else {
                        bundle.putString("amount", item.amount)
                        invoice.add(BaseModel("Balance", "" + item.balance))
                    }
                    bundle.putString("message", item.remark)
                    bundle.putString("response", invoice.toArrayString())
                    openActivity(TransactionReceipt::class.java, bundle)
                }
            }
        }
        adapter.setViewHolder { parent ->
            LayoutAepsReportCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rvList.adapter = adapter
    }

    /**
     * Returns "NA" when isBlank accepts the value, otherwise the value as a String; used for the
     * receipt's optional rows.
     */
    private fun makeNA(value: String?) = if (isBlank(value)) "NA" else "" + value
}
