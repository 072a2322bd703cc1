/*
 * Each subclass only fixes the logo text handed to the receipt screen. The "type" extra picks what
 * ReportVM loads, and "label" titles the screen. The list loads on start and on pull-to-refresh,
 * and each reply stops the spinner and rebuilds the adapter. Rows merge two naming schemes of
 * PayoutTxnModel by taking the first non-null field of each pair, and a tap opens
 * TransactionReceipt with the same values as extras.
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
import com.payment.bharatmitra.model.PayoutTxnModel
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.util.extension.formatCurrency
import com.payment.bharatmitra.util.extension.getTypeLabel
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.toArrayString
import com.payment.bharatmitra.viewmodels.ReportVM

/**
 * Matches status ignoring case. "success" or "00" gives green, "pending" orange, "initiate" gray,
 * and anything else, null included, red; for example, "SUCCESS" is green and "failed" red.
 */
fun statusBg(status: String?) = when (status?.lowercase()) {
    "success", "00" -> R.drawable.bg_green_radius_semi_border
    "pending" -> R.drawable.bg_orange_radius_semi_border
    "initiate" -> R.drawable.bg_gray_radius_semi_border_r_3
    else -> R.drawable.bg_red_radius_semi_border
}

/** The statements of the report sheet other than MATM and UPI payout, listed from ReportVM.txnListRes. */
abstract class TxnReport(private val logo: String) : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonReportBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ReportVM
    /**
     * Read on first use in addObservers, when the intent is available. A missing extra becomes
     * "null" because of the "" + prefix.
     */
    private val type by lazy { "" + intent.getStringExtra("type") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.txnListRes.observe(this) {
            // Stops the pull-to-refresh spinner on every reply, empty or not.
            binding.swipeRefresh.isRefreshing = false
            // A null reply is treated as an empty list.
            binding.tvNoData.shouldVisible(it.isNullOrEmpty())
            initReport(it.orEmpty())
        }
        // A refresh reloads the same type.
        binding.swipeRefresh.setOnRefreshListener { viewModel.getTransaction(type) }
        binding.tvTitle.text = "" + intent.getStringExtra("label")
        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    private fun initReport(list: List<PayoutTxnModel>) {
        val adapter = BaseAdapter<PayoutTxnModel, LayoutAepsReportCellBinding>()
        adapter.setListOfItems(list)
        adapter.setHolderBinding { item, _, bind ->
            val amount = if (item.amount.isBlank()) "NA" else "" + item.amount
            // created_at is used unless blank; otherwise txnDateTime is used, and when both are
            // missing the row shows "NA".
            val date = if (item.created_at.isBlank()) item.txnDateTime else item.created_at
            // Each pair takes the first non-null name, then "NA"; an empty but non-null value is
            // kept as it is.
            bind.tvMobile.text = item.number ?: item.mobileNo ?: "NA"
            bind.tvTxnId.text = item.txnid ?: item.txnId ?: "NA"
            bind.tvRRN.text = item.refno ?: item.rrn ?: "NA"
            // product comes first, then txnType. getTypeLabel turns codes such as "CW" into "Cash
            // Withdrawal" and null into "NA".
            bind.tvTxnType.text = getTypeLabel(item.product ?: item.txnType)
            bind.tvBalanceLbl.text = "Amount"
            // A blank amount is "NA", which formatCurrency leaves as is; "250" shows as "₹
            // 250.00".
            bind.tvBalance.text = amount.formatCurrency()
            bind.tvStatus.text = item.status ?: "NA"
            bind.tvStatus.setBackgroundResource(statusBg(item.status))
            bind.tvDateTime.text = date ?: "NA"
            bind.tvRemark.text = item.remark
            // The remark line is hidden when the remark is null or blank.
            bind.tvRemark.shouldVisible(!item.remark.isBlank())
            bind.root.setOnClickListener {
                // The receipt rows are built only when a row is tapped, using the same fallbacks
                // as the row itself.
                val rows = arrayListOf(
                    BaseModel("RRN", item.refno ?: item.rrn ?: "NA"),
                    BaseModel("Number", item.number ?: item.mobileNo ?: "NA"),
                    BaseModel("Ref Id", item.payid ?: item.refId ?: "NA"),
                    BaseModel("Date Time", date ?: "NA"),
                    BaseModel("Transaction ID", item.txnid ?: item.txnId ?: "NA")
                )
                // A Name row is added only when option2 has text.
                if (!item.option2.isBlank()) rows.add(BaseModel("Name", "" + item.option2))
                val bundle = Bundle()
                bundle.putString("status", item.status)
                bundle.putString("txnTypeLabel", getTypeLabel(item.product ?: item.txnType))
                // The receipt shows txnTypeLabel first, and it is always set here, so txnType only
                // carries the screen's type along.
                bundle.putString("txnType", type)
                bundle.putString("logo", logo)
                bundle.putString("txnId", item.txnid ?: item.txnId ?: "")
                // Keeps the receipt silent when it is opened from a report.
                bundle.putString("isSound", "NO")
                // The already substituted amount, so a blank one reaches the receipt as "NA" and
                // stays visible.
                bundle.putString("amount", amount)
                bundle.putString("message", item.remark)
                // Serialised with Gson; TransactionReceipt reads the status and message keys of
                // each element.
                bundle.putString("response", rows.toArrayString())
                openActivity(TransactionReceipt::class.java, bundle)
            }
        }
        adapter.setViewHolder { LayoutAepsReportCellBinding.inflate(LayoutInflater.from(it.context), it, false) }
        binding.rvList.adapter = adapter
    }
}

/**
 * The reports differ only in the logo text passed to the receipt; which transactions load depends
 * on the "type" extra.
 */
class AepsTxnReport : TxnReport("AEPS")
class AepsWalletTxnReport : TxnReport("AEPS")
class BBPSTxnReport : TxnReport("BBPS")
class DmtTxnReport : TxnReport("BANK")
class LoadWalletFundReport : TxnReport("WALLET")
class MainWalletTxnReport : TxnReport("WALLET")
class PayoutTxnReport : TxnReport("BANK")
class RechargeTxnReport : TxnReport("RECHARGE")
class RentTxnReport : TxnReport("CC")
