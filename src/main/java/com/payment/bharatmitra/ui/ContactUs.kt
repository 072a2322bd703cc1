/*
 * Contact screen that shows a fixed title and text through showNotice. showNotice reuses the
 * common list layout's title and no-data views and closes the activity on back.
 */
package com.payment.bharatmitra.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.R
import com.payment.bharatmitra.databinding.ActivityCommonListBinding
import com.payment.bharatmitra.util.extension.visible

class ContactUs : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNotice(R.string.sc_contact_us, R.string.sc_contact_text)
    }
}

/** Shows a screen of one titled notice with a back button. */
fun AppCompatActivity.showNotice(title: Int, text: Int) {
    val binding = ActivityCommonListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.tvTitle.setText(title)
    binding.tvNoData.setText(text)
    // The no-data view is made visible because here it carries the notice text rather than an
    // empty-list message.
    binding.tvNoData.visible()
    binding.imgBack.setOnClickListener { finish() }
}
