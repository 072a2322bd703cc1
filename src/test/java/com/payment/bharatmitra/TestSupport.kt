package com.payment.bharatmitra

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ScreensRoutes
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the backend stand-in once and points the app at it; no TPIN is set until a test sets one. */
fun standIn() {
    System.setProperty("api.server", Backend.start(0))
    ScreensRoutes.tpin = null
}

/** Runs the main looper until [done] holds (Volley answers and LiveData posts arrive there); fails when the time is out. */
fun awaitUntil(done: () -> Boolean) {
    // Fifteen seconds, fixed.
    val end = System.currentTimeMillis() + 15000
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        // Throws IllegalStateException on timeout, unlike waitFor, which returns false.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Runs the main looper and its frames until [done] holds (the stand-in answers on Volley's threads), or the time is out. */
fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        // idleFor advances the clock, so delayed posts and frames run too, not only ready
        // messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** The rows a RecyclerView shows, after a layout pass. */
fun rows(rv: RecyclerView): List<View> {
    // An 8000-pixel height lets rows beyond one screen be laid out too.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 8000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

fun <A : Activity> launch(cls: Class<A>, intent: Intent): A =
    Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

fun <A : Activity> launch(cls: Class<A>, vararg extras: Pair<String, String>): A =
    launch(cls, Intent().apply { extras.forEach { putExtra(it.first, it.second) } })

/** Opens the activity that [from] started last. */
fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
    // nextStartedActivity is consumed, so a second follow on the same activity sees the start
    // after it.
    val next = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, next.component?.className)
    return launch(cls, next)
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
