package com.payment.bharatmitra.ui.paysprintdmt.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.R
import com.payment.bharatmitra.ui.showNotice

/**
 * Shown instead of ConDmtActivity while the retailer has no outlet for the money transfer service.
 */
class ConDmtOnbardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen only shows the onboarding notice; no layout of its own is set.
        showNotice(R.string.sc_condmt_onboarding, R.string.sc_condmt_pending)
    }
}
