/*
 * selectFragment manages the content frame. When the frame holds no fragment it adds HomeFrag.
 * Otherwise only R.id.service or R.id.affiliate act: they hide the found fragment and add a
 * HomeTabFrag on the back stack, so back returns to the hidden one.
 */
package com.payment.bharatmitra.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.payment.bharatmitra.R
import com.payment.bharatmitra.ui.fragment.HomeFrag
import com.payment.bharatmitra.ui.fragment.HomeTabFrag

/** The app's start: hosts the home screen, and over it the tab a "More" names (R.id.service or R.id.affiliate). */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectFragment(0, 0)
    }

    fun selectFragment(id: Int, position: Int, isAffiliate: Boolean = false) {
        val home = supportFragmentManager.findFragmentById(android.R.id.content)
        // On recreation the restored fragment is found, so the onCreate call with (0, 0) adds
        // nothing.
        if (home == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFrag.newInstance()).commit()
        } else if (id == R.id.service || id == R.id.affiliate) {
            supportFragmentManager.beginTransaction().hide(home).add(android.R.id.content, HomeTabFrag.newInstance(id, position))
                .addToBackStack(null).commit()
        }
    }
}
