/*
 * Opens a page inside a WebView by POSTing a form body with a single ret_data field to the URL
 * taken from the "url" intent extra. JavaScript and DOM storage are enabled before the post.
 */
package com.payment.bharatmitra.ui.webview

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.payment.bharatmitra.R
import com.payment.bharatmitra.databinding.ActivityGiblWebViewBinding
import java.net.URLEncoder

class GiblWebViewActivity : AppCompatActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds because the binding is only touched in
     * onCreate on the main thread.
     */
    private val binding : ActivityGiblWebViewBinding by lazy (LazyThreadSafetyMode.NONE){

        ActivityGiblWebViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge drawing puts content behind the system bars, so the view with id main is
        // padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val url = intent.getStringExtra("url")
        val retData = intent.getStringExtra("data")
        // The extra is URL-encoded into the form body (base64's "+" would arrive as a space), and a
        // missing extra yields the text "null".
        val encodedData = "ret_data=" + URLEncoder.encode("$retData", "UTF-8")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        // A missing url extra becomes the string "null" through toString.
        binding.webView.postUrl((url as String?).toString(), encodedData.toByteArray(charset("UTF-8")))
    }
}
