package com.payment.bharatmitra.ui

import android.app.Activity
import android.content.Intent
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Starts the backend stand-in once and points the app at it. */
fun standIn() = System.setProperty("api.server", Backend.start(0))

/** Runs the main looper until [done] holds (Volley answers and LiveData posts arrive there). */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun <A : Activity> launch(cls: Class<A>, vararg extras: Pair<String, String>): A =
    Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
