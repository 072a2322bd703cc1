package com.payment.bharatmitra.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.databinding.ActivityLoadWalletQrBinding
import com.payment.bharatmitra.util.extension.loadNetworkImage

/**
 * Shows the QR of the fund bank picked in the fund request sheet, with its account details.
 */
class LoadWalletQR : AppCompatActivity() {
    /**
     * NONE suffices because the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoadWalletQrBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvAccountDetails.text = intent.getStringExtra("accountDetails")
        // A missing qrUrl becomes the text "null" rather than a null argument.
        binding.imgQr.loadNetworkImage("" + intent.getStringExtra("qrUrl"))
        binding.imgBack.setOnClickListener { finish() }
    }
}
