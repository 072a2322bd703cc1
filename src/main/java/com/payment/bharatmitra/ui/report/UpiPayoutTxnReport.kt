/*
 * Shows a list of UPI payout transactions loaded through ReportVM and opens a receipt screen for a
 * tapped row. addObservers needs viewModel to have been set in onInit first, because it is
 * lateinit. addObservers subscribes to upiPayoutListRes, reads the "type" and "label" extras,
 * wires swipe-to-refresh and starts the first getTransaction call. Each emitted list stops the
 * spinner, toggles the empty-state text and builds a new BaseAdapter in initReportList. Row
 * binding picks between alternative model fields with "NA" fallbacks, and a row click packs those
 * values into a Bundle for TransactionReceipt.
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
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.toArrayString
import com.payment.bharatmitra.util.extension.visible
import com.payment.bharatmitra.viewmodels.ReportVM
import kotlin.LazyThreadSafetyMode
import payment.app.common.cutils.Print

class UpiPayoutTxnReport : BaseActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode skips locking, so
     * the binding is expected to be used from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonReportBinding.inflate(layoutInflater) }
    /**
     * Reading this before onInit assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReportVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)

        viewModel.upiPayoutListRes.observe(this) {

            Print.log("viewModel.upiPayoutListRes")

            /* STOP  REFRESHER */
            binding.swipeRefresh.isRefreshing = false
            // A null or empty emission shows the no-data text, and the list below is built empty.
            binding.tvNoData.shouldVisible(it.isNullOrEmpty())

            // A brand new adapter is built for every emission rather than updating the existing
            // one.
            initReportList(it.orEmpty().toMutableList())                      //  copy to a mutable list
        }

        //  handle  REFRESH & API CALL
        val type = "" + intent.getStringExtra("type")
        val title = "" + intent.getStringExtra("label")

        binding.swipeRefresh.setOnRefreshListener {              //  HANDLE  SWIPE TO REFRESH
            // Refresh repeats the same request; the spinner is only stopped when the observer
            // above receives the next list.
            viewModel.getTransaction(type = type)
        }

        binding.tvTitle.text = title
        // Initial load, issued after the observer is registered.
        viewModel.getTransaction(type = type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    private fun initReportList(list: List<PayoutTxnModel>) {
        //  LOAD  RECYCLER ADAPTER

        val adapter = BaseAdapter<PayoutTxnModel, LayoutAepsReportCellBinding>()
        adapter.setListOfItems(list)

        //BINDING
        adapter.setHolderBinding { item, position, bind ->
            bind.tvMobile.text = item.option3 ?: item.option4 ?: "NA"
            bind.tvTxnId.text = item.txnid ?: item.txnId ?: "NA"

            bind.tvRRN.text = item.refno ?: item.rrn ?: "NA"
            bind.tvTxnType.text = getTypeLabel(item.product ?: item.txnType)

            // The same txnAmount value is reused in the receipt bundle, so list and receipt show
            // one amount.
            val txnAmount = if (!item.amount.isBlank()) item.amount else "NA"
            bind.tvBalanceLbl.text = "Amount"
            bind.tvBalance.text = "${txnAmount}".formatCurrency()

            bind.tvStatus.text = item.status ?: "NA"
            // Uses created_at unless the isBlank extension reports it blank, then txnDateTime; the
            // click handler captures this value for the receipt.
            val txnDate = if (item.created_at.isBlank()) item.txnDateTime else item.created_at
            bind.tvDateTime.text = (txnDate ?: "NA")

//        remark
            if (!item.remark.isBlank()) {
                bind.tvRemark.text = item.remark
                bind.tvRemark.visible()
            } else {
                bind.tvRemark.gone()
            }

            bind.secData.visible()

            // Matching is case-insensitive, e.g. "SUCCESS" becomes "success" and gets the green
            // background; "00" is treated like success, and a null status or any unlisted value
            // falls to red.
            when (item.status?.lowercase()) {
                "success" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                }

                "pending" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                }

                "00" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                }

                "initiate" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                }

                else -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                }
            }

            // Builds the receipt rows in display order: RRN, UPI ID, Ref Id, Date Time,
            // Transaction ID, then optionally Beneficiary Name.
            bind.root.setOnClickListener {
                val response = ArrayList<BaseModel>()          //  LOAD  NAME VALUES OF RECEIPT
                // 1  rrn
                response.add(
                    BaseModel(
                        "RRN",
                        item.refno ?: item.rrn ?: "NA"
                    )
                )
                // 2 upi id
                response.add(
                    BaseModel(
                        "UPI ID",
                        item.number ?: item.mobileNo ?: "NA"
                    )
                )
                // 3 ref id
                response.add(
                    BaseModel(
                        "Ref Id",
                        item.payid ?: item.refId ?: "NA"
                    )
                )
                // 4 datetime
                response.add(
                    BaseModel(
                        "Date Time",
                        txnDate ?: "NA"
                    )
                )

                // 5 txnid
                response.add(
                    BaseModel(
                        "Transaction ID",
                        item.txnid ?: item.txnId ?: "NA"
                    )
                )

                //6  beneficiary name
                if (!item.option2.isBlank()) {
                    // Beneficiary Name is only added when option2 is not blank, so the receipt can
                    // have five or six rows.
                    response.add(
                        BaseModel(
                            "Beneficiary Name",
                            item.option2 ?: ""
                        )
                    )
                }

                //navigate using bundle

                val bundle = Bundle()
                bundle.putString("status", item.status)
                bundle.putString("txnTypeLabel", getTypeLabel(item.product ?: item.txnType))
                bundle.putString("txnType", "upiPayout")
                bundle.putString("logo", "UPI")
                // Falls back to an empty string rather than "NA" when both id fields are null.
                bundle.putString("txnId", (item.txnid ?: item.txnId) ?: "")
                bundle.putString("isSound", "NO")
                bundle.putString("amount", txnAmount)
                bundle.putString("message", item.remark)
                // The whole row list travels as a single string produced by toArrayString.
                bundle.putString("response", response.toArrayString())

                openActivity(TransactionReceipt::class.java, bundle)
            }

        }

        //ViewHolder
        adapter.setViewHolder {
            // attachToParent is false because the RecyclerView attaches row views itself.
            LayoutAepsReportCellBinding.inflate(LayoutInflater.from(it.context), it, false)
        }
        // Replaces any adapter set by an earlier emission.
        binding.rvList.adapter = adapter
    }
}
