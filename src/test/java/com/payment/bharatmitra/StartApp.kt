/*
 * Finds the launcher activity in the manifest and starts it under Robolectric with native
 * graphics. It then polls the main looper until the home screen lists services and shows a
 * balance. Next it prints the visible texts of the screen and of any open dialog, and draws the
 * decor view into a bitmap saved as PNG. The api.server property is only printed here.
 */
package com.payment.bharatmitra

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The host's part of ./start (not a test; surefire runs it only when asked by name): boots the app
 * from the manifest's LAUNCHER activity against the stand-in named by api.server, waits for the home
 * screen to load, prints its texts and saves target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}, backend: ${System.getProperty("api.server")}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when no activity matches the launcher intent, so the run stops here.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        // The class name is only known from the manifest at run time, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launch).setup().get()
        val root = activity.window.decorView
        // Waits up to 20 seconds. A false result is only reported, so the texts and screenshot are
        // still produced.
        val loaded = waitFor(20000) {
            // Elvis binds tighter than >, so a missing list or adapter counts as zero rows.
            root.findViewById<RecyclerView>(R.id.rvService)?.adapter?.itemCount ?: 0 > 0 &&
                (root.findViewById<TextView>(R.id.tvTotalBal)?.text?.isNotEmpty() == true)
        }
        println("${info.name} ${if (loaded) "loaded" else "did not load"} the home screen:")
        // Exactly 1080 by 2200, the bitmap's size, so the drawing fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2200)
        texts(root).forEach { println("  $it") }
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { d ->
            println("Dialog on top:")
            texts(d.window!!.decorView).forEach { println("  $it") }
        }
        val bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/home.png")
        // The path is relative to the working directory; PNG is lossless, so the quality argument
        // has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    /**
     * Collects non-blank texts depth-first in child order. A view that is not VISIBLE is skipped
     * along with its whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
