/*
 * Shows a searchable list of banks loaded through IpayDmtVM and returns the chosen bank to the
 * calling screen as an activity result. onInit requests the list, and the bankListRes observer
 * passes each response to setupBankList. That method builds an adapter whose row clicks put
 * bankId, bankName and ifscCode into the result intent and finish the screen. Typing in the search
 * box filters the list already delivered in memory, without fetching it again.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.database.dao.BankListDao
import com.payment.bharatmitra.databinding.ActivityIpaydmtSelectBankBinding
import com.payment.bharatmitra.databinding.ItemBankListBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtBankModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.extension.afterTextChanged
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.util.extension.onFocusChange
import com.payment.bharatmitra.util.extension.setupActiveBg
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.extension.getValue

class IpayDmtBankList : BaseActivity() {
    /**
     * Inflated on first use, which happens when onCreate passes binding.root to setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIpaydmtSelectBankBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: IpayDmtVM
    private var dao: BankListDao? = null
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[IpayDmtVM::class.java]
        viewModel.getIpayDmtBankList()
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        // The cast needs the emitted value to be a list of IpayDmtBankModel, and each emission
        // builds a fresh adapter that replaces the previous one.
        viewModel.bankListRes.observe(this) { setupBankList(it as MutableList<IpayDmtBankModel>) }
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
        binding.searchBank.apply {
            onFocusChange { hasFocus -> setupActiveBg(hasFocus) }
        }
    }

    private fun setupBankList(list: MutableList<IpayDmtBankModel>) {
        val bankAdapter = BaseAdapter<IpayDmtBankModel>()
        bankAdapter.setListOfItems(list)
        bankAdapter.setViewHolder {
            ItemBankListBinding.inflate(LayoutInflater.from(it.context), it, false)
        }
        bankAdapter.setHolderBinding { item, _, itemBinding ->
            itemBinding as ItemBankListBinding
            itemBinding.bankName.text = item.bankName
            itemBinding.root.setOnClickListener {
                val intent = Intent()
                intent.putExtra("bankId", item.bankId)
                intent.putExtra("bankName", item.bankName!!)
                // Uses ifscGlobal when present and otherwise falls back to ifscAlias through
                // getValue.
                val ifscCode = item.ifscGlobal ?: item.ifscAlias.getValue()
                intent.putExtra("ifscCode", ifscCode)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.bankRecycler.adapter = bankAdapter
        binding.bankRecycler.isNestedScrollingEnabled = false

        // The search box is cleared before this call attaches its text listener, so the new list
        // starts unfiltered.
        binding.searchBank.setText("")
        // Filter the full list by bank name as the search text changes
        binding.searchBank.afterTextChanged {
            selectedPosition = -1
            val query = binding.searchBank.getString()
            // Matching is case-insensitive and substring-based against the full list, so the query
            // "sbi" keeps "SBI Bank" and an empty query keeps every bank.
            val filterList = ArrayList<IpayDmtBankModel>().apply {
                list.forEach { item ->
                    if (item.bankName!!.lowercase().contains(query.lowercase()))
                        add(item)
                }
            }
            bankAdapter.setListOfItems(filterList)
            // The whole adapter is refreshed because the filtered list replaces all of its items
            // at once.
            bankAdapter.notifyDataSetChanged()
        }
    }
}
