/*
 * Loads the beneficiaries of the "mobile" extra on start and again after each successful add. Each
 * row opens a transfer sheet, and the Add button opens an add-beneficiary sheet. While the add
 * sheet is open it is held in addSheet, so the bank-list and verification observers can write into
 * it. Its dismiss listener clears addSheet, so replies arriving later are ignored. A finished
 * payout opens the shared receipt screen, and the "type" extra goes with every transfer request.
 */
package com.payment.bharatmitra.ui.payout

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.database.AppDatabase
import com.payment.bharatmitra.databinding.ActivityCommonListBinding
import com.payment.bharatmitra.databinding.ItemAffiliateProductCatItemBinding
import com.payment.bharatmitra.databinding.LayoutFormBinding
import com.payment.bharatmitra.databinding.LayoutPayoutAddBenBinding
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.model.PayoutBenBankModel
import com.payment.bharatmitra.ui.bbps.openReceipt
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.util.extension.isEmpty
import com.payment.bharatmitra.util.extension.onItemClick
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.visible
import com.payment.bharatmitra.viewmodels.PayoutVM
import org.json.JSONObject

/**
 * The payout beneficiaries of a remitter (mobile): add and verify one, and transfer to one; the
 * "type" extra picks the payout ("loadwallet") or the CC wallet move ("ccloadwallet").
 */
class ActivityBenList : BaseActivity() {
    /**
     * Inflated lazily on the main thread in onCreate, so the lazy needs no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonListBinding.inflate(layoutInflater) }
    private lateinit var viewModel: PayoutVM
    private lateinit var db: AppDatabase
    /**
     * Non-null only while the add sheet is shown. It is set in openAddBeneficiary, cleared by the
     * sheet's dismiss listener, and checked by the bank-list and verification observers.
     */
    private var addSheet: LayoutPayoutAddBenBinding? = null
    /**
     * The last add sheet opened; the add reply dismisses it.
     */
    private var addDialog: BottomSheetDialog? = null
    /**
     * Read in onInit. Because of the "" + prefix, a missing extra becomes the text "null" rather
     * than null.
     */
    private var mobile = ""
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // Must be set here before addObservers uses viewModel, mobile and type.
        viewModel = ViewModelProvider(this)[PayoutVM::class.java]
        // Opened for the bank-list DAO and closed in onDestroy.
        db = AppDatabase(this)
        mobile = "" + intent.getStringExtra("mobile")
        type = "" + intent.getStringExtra("type")
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.benListRes.observe(this) {
            // A reply without beneficiaries shows an empty list and the no-data text.
            val list = it.beneficiaries.orEmpty()
            binding.tvNoData.shouldVisible(list.isEmpty())
            initBenList(list)
        }
        viewModel.bankListRes.observe(this) { banks ->
            addSheet?.apply {
                // Fills the spinner of the open add sheet; when no sheet is open, the bank list is
                // dropped.
                spBank.adapter = ArrayAdapter(this@ActivityBenList, android.R.layout.simple_spinner_dropdown_item, banks.map { "" + it.bankName })
                // Selecting position i copies banks[i].ifsc into the IFSC field. The spinner items
                // were mapped from banks in order, so the indexes match.
                spBank.onItemClick { etIfsc.setText(banks[it].ifsc) }
            }
        }
        viewModel.verifyBenRes.observe(this) {
            addSheet?.apply {
                // The verification reply carries the account holder's name in status, and that
                // name also prefills the name field.
                tvVerified.text = "Name in bank: ${it.status}"
                etName.setText(it.status)
            }
        }
        viewModel.addBenRes.observe(this) {
            showToast(it, 1)
            // Closes the add sheet and reloads the list, so the new beneficiary appears.
            addDialog?.dismiss()
            viewModel.getBenList(mobile)
        }
        viewModel.payoutTxnRes.observe(this) {
            // Receipt rows are built from the reply: option2 is shown as the payee and option3 as
            // the account.
            val rows = listOf(BaseModel("RRN No", "" + it.rrn), BaseModel("To", "" + it.option2), BaseModel("Account", "" + it.option3))
            openReceipt(it.txnId, it.amount, it.status, "Payout", "payout", rows)
        }
        binding.tvTitle.text = "Beneficiaries ($mobile)"
        binding.btnAdd.visible()
        viewModel.getBenList(mobile)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
        binding.btnAdd.setOnClickListener { openAddBeneficiary() }
    }

    private fun initBenList(list: List<PayoutBenBankModel>) {
        // A new adapter on each emission replaces the old one, so every reload redraws the whole
        // list.
        val mAdapter = BaseAdapter<PayoutBenBankModel, ItemAffiliateProductCatItemBinding>()
        mAdapter.setListOfItems(list)
        mAdapter.setHolderBinding { item, _, holder ->
            holder.tvTitle.text = "${item.name}\n${item.bankName} · A/C ${item.accountNumber}"
            holder.root.setOnClickListener { openTransfer(item) }
        }
        mAdapter.setViewHolder { parent -> ItemAffiliateProductCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
    }

    private fun openAddBeneficiary() {
        val form = LayoutPayoutAddBenBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(form.root)
        // Clearing addSheet on dismiss stops the observers from writing into a closed form.
        dialog.setOnDismissListener { addSheet = null }
        addSheet = form
        addDialog = dialog
        // A lambda, so the fields are read when a button is clicked, not when the sheet opens.
        val params = { JSONObject().put("mobile", mobile).put("name", form.etName.getString()).put("account_number", form.etAccount.getString())
            .put("ifsc", form.etIfsc.getString()).put("bank_name", "" + form.spBank.selectedItem) }
        // With adding false (verify), only IFSC and account are required. With adding true, a bank
        // and a name are required as well. Only the first failing check is toasted; for example,
        // with IFSC and account both blank, only the IFSC message shows.
        val isValid = { adding: Boolean ->
            val error = when {
                adding && form.spBank.selectedItem == null -> "Please select bank"
                form.etIfsc.isEmpty() -> "Please enter ifsc"
                form.etAccount.isEmpty() -> "Please enter account number"
                adding && form.etName.isEmpty() -> "Please enter beneficiary name"
                else -> null
            }
            error?.let { showToast(it, 2) }
            error == null
        }
        // Verify and add use the same view model call, told apart by the action string.
        form.btnVerify.setOnClickListener { if (isValid(false)) viewModel.addBeneficiary(params(), "accountverification") }
        form.btnSubmit.setOnClickListener { if (isValid(true)) viewModel.addBeneficiary(params(), "addbeneficiary") }
        // Requested each time the sheet opens; the reply reaches this sheet's spinner through
        // bankListRes.
        viewModel.getBankList(db.bankListDao())
        dialog.show()
    }

    private fun openTransfer(ben: PayoutBenBankModel) {
        val form = LayoutFormBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(form.root)
        form.tvTitle.text = "Transfer"
        form.tvInfo.text = "To: ${ben.name}\n${ben.bankName} · A/C ${ben.accountNumber}\nIFSC: ${ben.ifsc}"
        form.imgBack.setOnClickListener { dialog.dismiss() }
        form.etFirst.hint = "Amount"
        form.etFirst.inputType = InputType.TYPE_CLASS_NUMBER
        form.etSecond.hint = "TPIN"
        // The password variation masks the TPIN digits as they are typed.
        form.etSecond.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        form.btnSubmit.text = "Transfer"
        form.btnSubmit.setOnClickListener {
            when {
                form.etFirst.isEmpty() -> showToast("Please enter amount", 2)
                form.etSecond.isEmpty() -> showToast("Please enter pin", 2)
                else -> {
                    // The sheet closes before the request is sent, so the same form cannot be
                    // submitted twice.
                    dialog.dismiss()
                    // The payload type is "ccloadwallet" only when the extra matches it in any
                    // case. Every other value, including a missing one, sends "transfer", and the
                    // raw type is passed as payoutTransfer's second argument.
                    val kind = if (type.equals("ccloadwallet", true)) "ccloadwallet" else "transfer"
                    viewModel.payoutTransfer(JSONObject().put("type", kind).put("mobile", mobile).put("bene_id", ben.id)
                        .put("amount", form.etFirst.getString()).put("pin", form.etSecond.getString()), type)
                }
            }
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the database opened in onInit.
        db.close()
    }
}
