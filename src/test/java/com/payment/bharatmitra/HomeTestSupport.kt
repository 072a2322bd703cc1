package com.payment.bharatmitra

import android.os.Looper
import org.robolectric.Shadows.shadowOf

object HomeTestSupport {
    /** Runs the main looper until [done] holds (the stand-in answers on Volley's threads), or the time is out. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
