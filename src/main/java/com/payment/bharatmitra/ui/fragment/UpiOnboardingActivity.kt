/*
 * Collects UPI onboarding details from a form, checks the required fields and sends them as a JSON
 * object through HomeVM. The submit button drives the flow. validateForm runs first, and only when
 * it passes does submitOnboarding build the payload and call initiateUpiOnboarding. Its callback
 * closes the screen on success or shows the returned message on failure.
 */
package com.payment.bharatmitra.ui.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.databinding.LayoutUpiOnboardingBinding
import com.payment.bharatmitra.util.extension.isEmpty
import com.payment.bharatmitra.viewmodels.HomeVM
import org.json.JSONObject
import payment.app.common.cutils.showToast

class UpiOnboardingActivity : AppCompatActivity() {

    private lateinit var binding: LayoutUpiOnboardingBinding
    private lateinit var viewModel: HomeVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutUpiOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A new HomeVM instance is built on every onCreate, so this instance is not kept when the
        // activity is recreated.
        viewModel = HomeVM()

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnClickListener {
            if (validateForm()) {
                submitOnboarding()
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so each tap shows only
     * one toast. For example, with both label and IFSC blank, only the label message appears. The
     * description field is never checked.
     */
    private fun validateForm(): Boolean {
        if (binding.etLabel.isEmpty()) {
            showToast("Please enter label")
            return false
        }
        if (binding.etVirtualAccountNumber.isEmpty()) {
            showToast("Please enter virtual account number")
            return false
        }
        if (binding.etVirtualPaymentAddress.isEmpty()) {
            showToast("Please enter virtual payment address")
            return false
        }
        if (binding.etAccountNumber.isEmpty()) {
            showToast("Please enter account number")
            return false
        }
        if (binding.etAccountIfsc.isEmpty()) {
            showToast("Please enter IFSC code")
            return false
        }
        return true
    }

    private fun submitOnboarding() {
        val jsonObject = JSONObject()
        // The user id is read from AppPref under "id". The keys mix camelCase and snake_case
        // exactly as written here.
        jsonObject.put("user_id", AppPref.getValue("id"))
        jsonObject.put("label", binding.etLabel.text.toString())
        jsonObject.put("virtualAccountNumber", binding.etVirtualAccountNumber.text.toString())
        jsonObject.put("virtualPaymentAddress", binding.etVirtualPaymentAddress.text.toString())
        jsonObject.put("account_number", binding.etAccountNumber.text.toString())
        jsonObject.put("account_ifsc", binding.etAccountIfsc.text.toString())
        // The description is sent even when it is empty, because validation skips it.
        jsonObject.put("description", binding.etDescription.text.toString())

        // On success the activity finishes. On failure it stays open with the entered values, so
        // the user can retry.
        viewModel.initiateUpiOnboarding(jsonObject) { success, message ->
            if (success) {
                showToast("Onboarding submitted successfully!")
                finish()
            } else {
                showToast(message)
            }
        }
    }
}
