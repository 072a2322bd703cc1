package welsabex.mobile.sdk.ui.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page the SDK is handed ("url"), such as onboarding or KYC, titled by "serviceType". */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("serviceType")
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // orEmpty keeps loadUrl from getting null when the intent has no "url" extra.
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
