/*
 * Drives DmtHostActivity under Robolectric. With full partner credentials it hosts a
 * BeneficiaryListFragment whose search box narrows the bank list, and picking a row removes the
 * fragment, shows a confirmation dialog and returns RESULT_OK with a JSON response. With a
 * credential missing it hosts no fragment, shows an error dialog and leaves the result cancelled.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import it.services.pspwdmt.R
import it.services.pspwdmt.ui.DmtHostActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BeneficiaryListFragmentTest {
    /**
     * Puts the string extras on the intent and runs create through resume, so the fragment is
     * attached when this returns.
     */
    private fun host(vararg extras: Pair<String, String>) = Robolectric.buildActivity(DmtHostActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DmtHostActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Reads the custom tv_message view of the newest AlertDialog, not the platform message view.
     */
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.tv_message).text.toString()

    @Test
    fun searchFiltersByNameAndAPickGoesBackToTheCaller() {
        val activity = host("partnerId" to "PS001", "partnerApiKey" to "key", "merchantCode" to "PSM1000")
        val fragment = activity.supportFragmentManager.fragments.single() as BeneficiaryListFragment
        val recycler = fragment.binding.recycler
        assertEquals(6, recycler.adapter!!.itemCount)
        // Matching ignores case, so "OF" keeps the two names containing "of".
        fragment.binding.etSearch.setText("OF")
        assertEquals(listOf("State Bank of India", "Bank of Baroda"), fragment.adapter.items.map { it.name })
        // A query without matches empties the list, and the full list is still searched.
        fragment.binding.etSearch.setText("zzz")
        assertEquals(0, fragment.adapter.itemCount)
        fragment.binding.etSearch.setText("hdfc")
        assertEquals(listOf("HDFC Bank"), fragment.adapter.items.map { it.name })

        // The RecyclerView has no view holders until it is measured and laid out.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 1000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the click's posted work, such as removing the fragment, before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals("HDFC Bank selected", dialogMessage())
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val response = JSONObject(result.resultIntent.getStringExtra("response")!!)
        assertEquals("HDFC Bank", response.getString("bankName"))
        // merchantCode comes back from the launch extras.
        assertEquals("PSM1000", response.getString("merchantCode"))
    }

    @Test
    fun missingCredentialsAreRefused() {
        // partnerApiKey and merchantCode are missing.
        val activity = host("partnerId" to "PS001")
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals("Invalid partner credentials", dialogMessage())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
