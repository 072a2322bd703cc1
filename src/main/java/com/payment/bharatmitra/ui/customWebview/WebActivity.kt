/*
 * Opens a web page inside the app and keeps its navigation in the WebView. The back arrow in the
 * header always closes the screen, while the system back key first walks back through the pages
 * visited.
 */
package com.payment.bharatmitra.ui.customWebview

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.databinding.ActivityWebBinding

/**
 * Shows the page at the "url" extra under the "serviceType" title.
 */
class WebActivity : AppCompatActivity() {
    /**
     * Inflated on first use in onCreate, always on the main thread, so the lazy needs no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra("serviceType")
        binding.imgBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // With a plain WebViewClient set, links the page follows load in this WebView instead of
        // being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl("" + intent.getStringExtra("url"))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Steps back through the WebView history; only on the first page does back close the
        // activity.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
