package com.payment.bharatmitra.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.ui.fragment.HomeFrag

/** The app's start: hosts the home screen, the one screen the app holds for every menu id. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectFragment(0, 0)
    }

    fun selectFragment(id: Int, position: Int, isAffiliate: Boolean = false) {
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFrag.newInstance()).commit()
        }
    }
}
