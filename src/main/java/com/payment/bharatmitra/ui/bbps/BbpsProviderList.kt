/*
 * Shows the billers of the category named by the subService extra, loaded through BBPSVM with the
 * provider table of a local AppDatabase. Tapping a biller opens a bottom sheet. Its number can be
 * sent to fetch a bill, which fills the sheet, or to pay, whose reply builds receipt rows for
 * openReceipt. The sheet field points at the open sheet and is cleared on dismiss, so a bill reply
 * arriving later changes nothing. The database is opened in onInit and closed in onDestroy.
 */
package com.payment.bharatmitra.ui.bbps

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.database.AppDatabase
import com.payment.bharatmitra.databinding.ActivityCommonListBinding
import com.payment.bharatmitra.databinding.ItemAffiliateProductCatItemBinding
import com.payment.bharatmitra.databinding.LayoutFormBinding
import com.payment.bharatmitra.model.BBPSProviderModel
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.util.extension.isEmpty
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.toArrayString
import com.payment.bharatmitra.util.extension.visible
import com.payment.bharatmitra.viewmodels.BBPSVM
import org.json.JSONObject

/**
 * Lists the billers of one BBPS category (the home grid's slug), then fetches and pays a bill of the
 * picked biller; the payment opens the receipt.
 */
class BbpsProviderList : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonListBinding.inflate(layoutInflater) }
    private lateinit var viewModel: BBPSVM
    private lateinit var db: AppDatabase
    private var sheet: LayoutFormBinding? = null
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[BBPSVM::class.java]
        db = AppDatabase(this)
        // The same text becomes the upper-cased title and the category passed to getBBPSProvider.
        type = "" + intent.getStringExtra("subService")
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.bbpsProviderRes.observe(this) {
            binding.tvNoData.shouldVisible(it.isEmpty())
            initProviders(it)
        }
        viewModel.fetchBillRes.observe(this) { bill ->
            sheet?.apply {
                // Each bill field gets its own line, and the amount field is prefilled with the
                // billed amount, so Pay sends it unless edited.
                tvInfo.text = "Name: ${bill.customerName}\nBill No: ${bill.billNumber}\nAmount: ₹ ${bill.billAmount}\nDue Date: ${bill.dueDate}"
                etSecond.setText(bill.billAmount)
            }
        }
        viewModel.payBillRes.observe(this) {
            // Each receipt row puts a label in BaseModel's status and the value in message.
            val rows = listOf(BaseModel("Number", "" + it.number), BaseModel("Biller", "" + it.provider))
            openReceipt(it.txnid, it.amount, it.status, "Bill Payment", "bbps", rows)
        }
        binding.tvTitle.text = type.uppercase()
        viewModel.getBBPSProvider(type, db.bbpsProviderDao())
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    private fun initProviders(list: List<BBPSProviderModel>) {
        val mAdapter = BaseAdapter<BBPSProviderModel, ItemAffiliateProductCatItemBinding>()
        mAdapter.setListOfItems(list)
        mAdapter.setHolderBinding { item, _, holder ->
            holder.tvTitle.text = item.name
            holder.root.setOnClickListener { openBillSheet(item) }
        }
        mAdapter.setViewHolder { parent -> ItemAffiliateProductCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
    }

    private fun openBillSheet(provider: BBPSProviderModel) {
        val form = LayoutFormBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(form.root)
        // Cleared on dismiss so the fetch observer, through sheet?.apply, skips a closed sheet.
        dialog.setOnDismissListener { sheet = null }
        sheet = form
        form.tvTitle.text = provider.name
        form.imgBack.setOnClickListener { dialog.dismiss() }
        form.etFirst.hint = provider.paramName
        // The number extra, if present, prefills the field, and TextView shows nothing for null.
        form.etFirst.setText(intent.getStringExtra("number"))
        form.etSecond.hint = "Amount"
        form.etSecond.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        form.btnSecondary.visible()
        form.btnSecondary.text = "Fetch Bill"
        form.btnSubmit.text = "Pay"
        // Builds a fresh JSONObject on each call and reads the number at click time, so adding
        // amount for paybill leaves no trace on a later fetch.
        val param = { kind: String ->
            JSONObject().put("type", kind).put("provider_id", provider.id).put("number", form.etFirst.getString())
        }
        form.btnSecondary.setOnClickListener {
            // Fetching needs only the number, while Pay below also needs an amount.
            if (form.etFirst.isEmpty()) showToast("Please enter ${provider.paramName}", 2)
            else viewModel.fetchBill(param("fetchbill"))
        }
        form.btnSubmit.setOnClickListener {
            when {
                form.etFirst.isEmpty() -> showToast("Please enter ${provider.paramName}", 2)
                form.etSecond.isEmpty() -> showToast("Please enter amount", 2)
                else -> viewModel.payBill(param("paybill").put("amount", form.etSecond.getString()))
            }
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the AppDatabase that onInit opened for this activity.
        db.close()
    }
}

/** Opens the transaction receipt of a bill payment or transfer with its detail rows. */
fun BaseActivity.openReceipt(txnId: String?, amount: String?, status: String?, label: String, txnType: String, rows: List<BaseModel>) {
    val bundle = Bundle()
    bundle.putString("status", status)
    bundle.putString("txnTypeLabel", label)
    bundle.putString("txnType", txnType)
    // The logo is always BANK, whatever the transaction type.
    bundle.putString("logo", "BANK")
    bundle.putString("txnId", txnId)
    bundle.putString("amount", amount)
    // Example: label Bill Payment with status SUCCESS gives the message "Bill Payment SUCCESS".
    bundle.putString("message", "$label $status")
    // The rows travel as one string extra made by toArrayString.
    bundle.putString("response", rows.toMutableList().toArrayString())
    openActivity(TransactionReceipt::class.java, bundle)
    // Finishing the caller means back from the receipt skips this screen.
    finish()
}
