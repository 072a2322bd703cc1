/*
 * Settlement form built from LayoutFormBinding: the first field takes an amount with decimals, and
 * the second takes a numeric TPIN shown as a password. Submit rejects either field when isEmpty
 * reports it. Otherwise it sends type ccsettlement with the amount and pin to ccSettlementRequest.
 * The ccSettlementRes text is toasted and the screen finishes.
 */
package com.payment.bharatmitra.ui.ccsettlement

import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.databinding.LayoutFormBinding
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.util.extension.isEmpty
import com.payment.bharatmitra.viewmodels.HomeVM
import org.json.JSONObject

/**
 * Moves an amount of the CC wallet into the main wallet (HomeVM.ccSettlementRequest).
 */
class CcSettlementActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LayoutFormBinding.inflate(layoutInflater) }
    private lateinit var viewModel: HomeVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        binding.tvTitle.text = "Move CC Fund"
        binding.tvInfo.text = "Move an amount of the CC wallet to the main wallet"
        binding.etFirst.hint = "Amount"
        // The decimal flag lets the amount field accept a point as well as digits.
        binding.etFirst.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etSecond.hint = "TPIN"
        // The password variation masks the TPIN digits as typed.
        binding.etSecond.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.ccSettlementRes.observe(this) {
            showToast(it, 1)
            finish()
        }
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
        binding.btnSubmit.setOnClickListener {
            when {
                // Checked in order, so with both fields empty only the amount message appears;
                // neither value is checked beyond being non-empty.
                binding.etFirst.isEmpty() -> showToast("Please enter amount", 2)
                binding.etSecond.isEmpty() -> showToast("Please enter pin", 2)
                else -> viewModel.ccSettlementRequest(JSONObject().put("type", "ccsettlement")
                    .put("amount", binding.etFirst.getString()).put("pin", binding.etSecond.getString()))
            }
        }
    }
}
