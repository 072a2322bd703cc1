/*
 * Drives Compose screens under Robolectric through the semantics tree. drive() sets up the
 * activity, runs the test block, closes the activity and drains the main looper. ComposeUi finds
 * the Compose root under the activity's decor view and reads the merged semantics nodes to check
 * text, wait, click and type. Every action goes through node(), which polls until a node with the
 * exact label and the wanted semantics action appears; the action then idles the looper so
 * recomposition runs.
 */
package payment.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the activity, hands its UI to block, closes it and then runs what the main looper still
 * holds: a dispatch that Compose left queued would otherwise stall the next test's composition.
 */
fun <A : Activity> ActivityController<A>.drive(block: (A, ComposeUi) -> Unit) = try {
    setup().use { block(it.get(), ComposeUi(it.get())) }
} finally {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
}

/** Drives an activity's Compose content through its semantics tree, as a user reads and taps it. */
class ComposeUi(private val activity: Activity) {
    /**
     * Searches depth first for the first view that is a ViewRootForTest, which is the Compose
     * host. Returns null when there is none.
     */
    private fun root(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> =
        root(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Matches substrings, so shown("Transaction ID: XDMT") accepts any longer ID with that prefix.
     */
    fun shown(text: String) = nodes().any { n -> texts(n).any { text in it } }

    fun waitUntil(what: String, cond: () -> Boolean) {
        // Polls up to 300 times, idling 50 ms of looper time and sleeping 10 ms of real time on
        // each pass. After a success it idles 600 ms more so follow-up effects settle. On timeout
        // it fails with every visible text.
        repeat(300) {
            idle()
            if (cond()) return idle(600)
            Thread.sleep(10)
        }
        fail("timed out waiting for $what; shown: ${nodes().map(::texts).filter { it.isNotEmpty() }}")
    }

    fun waitFor(text: String) = waitUntil("'$text'") { shown(text) }

    private fun node(label: String, action: Any): SemanticsNode {
        var found: SemanticsNode? = null
        waitUntil("'$label'") {
            // Unlike shown(), the label must equal one of the node's texts exactly, and the node
            // must carry the given action key.
            found = nodes().firstOrNull { n -> label in texts(n) && n.config.any { it.key == action } }
            found != null
        }
        return found!!
    }

    fun click(label: String) {
        node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        idle()
    }

    fun type(label: String, value: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }
}
