/*
 * Builds its form from the shared two-field layout, hides the second field, and checks only the
 * length of the number before moving on. Only "MOBILE", in any case, selects the mobile texts and
 * rule, so a missing extra is handled as DTH.
 */
package com.payment.bharatmitra.ui.recharge

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.databinding.LayoutFormBinding
import com.payment.bharatmitra.ui.bbps.BbpsProviderList
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.util.extension.gone
import payment.app.common.cutils.showToast

/**
 * Takes the mobile number or DTH subscriber id to recharge (subService MOBILE or DTH), then lists
 * the operators of that type with the number filled in.
 */
class ActivityEnterNumber : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The "" + prefix keeps the value non-null; a missing extra reads as "null".
        val subService = "" + intent.getStringExtra("subService")
        val isMobile = subService.equals("MOBILE", true)
        binding.tvTitle.text = if (isMobile) "Mobile Recharge" else "DTH Recharge"
        binding.etFirst.hint = if (isMobile) "Mobile number" else "Subscriber ID"
        binding.etFirst.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etSecond.gone()
        binding.btnSubmit.text = "Continue"
        binding.imgBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            val number = binding.etFirst.getString()
            // A mobile number needs exactly 10 digits and a subscriber id at least 6. For example,
            // "12345" is refused and "123456" is accepted as an id.
            if ((isMobile && number.length != 10) || (!isMobile && number.length < 6)) {
                // The toast reuses the hint, giving "Please enter valid Mobile number" or "Please
                // enter valid Subscriber ID".
                showToast("Please enter valid ${binding.etFirst.hint}")
            } else {
                // subService is passed in lowercase ("MOBILE" becomes "mobile") together with the
                // entered number.
                startActivity(Intent(this, BbpsProviderList::class.java).putExtra("subService", subService.lowercase()).putExtra("number", number))
            }
        }
    }
}
