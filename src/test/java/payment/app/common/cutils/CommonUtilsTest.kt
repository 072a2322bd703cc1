/*
 * Checks the common utilities: equalIgnore's case-insensitive match and its null rules, the
 * null-to-empty conversions of getValue and value, TextView setValue and getValue, and
 * BaseSharePref exposing the stored user_id and token as strings.
 */
package payment.app.common.cutils

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.app.common.cutils.extension.value
import payment.app.common.sharepref.BaseSharePref
import payment.app.common.cutils.extension.getValue as getStringValue

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    @Test
    fun equalIgnoreMatchesCaseInsensitivelyAndNullOnlyWithNull() {
        assertTrue("rnf" equalIgnore "RNF")
        assertTrue(equalIgnore(null, null))
        // null equals only null, so null against "" is false.
        assertFalse(equalIgnore(null, ""))
        assertFalse("RNF".equalIgnore(null))
    }

    @Test
    fun getValueTurnsNullIntoEmptyAndTrimsViews() {
        val none: String? = null
        assertEquals("", none.getStringValue())
        assertEquals("", none.value)
        assertEquals("ref", "ref".value)
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setValue(null)
        assertEquals("", view.getValue())
        // Padded text set through setValue reads back trimmed, so " 120.5 " gives "120.5".
        setValue(view, " 120.5 ")
        assertEquals("120.5", view.getValue())
    }

    @Test
    fun baseSharePrefKeepsTheSessionForTheModules() {
        val context = RuntimeEnvironment.getApplication()
        // The user id is stored as the Int 42 and read back through both accessors as the string
        // "42".
        BaseSharePref.setValue(context, "user_id", 42)
        BaseSharePref.setValue(context, "token", "abc")
        assertEquals("42", BaseSharePref.baseUserId)
        assertEquals("42", BaseSharePref.getBaseUserId())
        assertEquals("abc", BaseSharePref.baseToken)
        // Storing a null token reads back as "", not null.
        BaseSharePref.setValue(context, "token", null)
        assertEquals("", BaseSharePref.baseToken)
    }
}
