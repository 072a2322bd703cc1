/*
 * Checks the app's extension helpers: JSON and text readers with their null and blank fallbacks,
 * currency and date formatting, type labels, hint-based field validation, the debounced click
 * listener, and three ways of building a BaseAdapter. Every adapter is bound to
 * DialogCustomToastBinding rows and read through one local helper.
 */
package com.payment.bharatmitra.util.extension

import android.os.Looper
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.base.TypedBaseAdapter
import com.payment.bharatmitra.databinding.DialogCustomToastBinding
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtensionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun jsonAndTextRules() {
        val json = JSONObject("""{"a":null,"message":"Done","b":" "}""")
        // A JSON null and a missing key both read as "". A blank value reads as "NA" through
        // getStringValNA. getMessage reads "message" in both its member and function forms.
        assertEquals(listOf("", "", "NA", "Done", "Done"),
            listOf(json.getStringVal("a"), getStringVal(json, "x"), json.getStringValNA("b"), json.getMessage(), getMessage(json)))
        assertEquals(listOf(true, true, false), listOf(isBlank(null), "  ".isBlank(), "a".isBlank()))
        // "1234.5" gets the rupee sign, grouping and two decimals. Input that is not a number,
        // such as "NA", comes back unchanged.
        assertEquals(listOf("₹ 1,234.50", "NA"), listOf(formatCurrency("1234.5"), "NA".formatCurrency()))
        assertEquals(listOf("Balance Enquiry", "NA", "upipayout"), listOf("be".getTypeLabel(), getTypeLabel(null), getTypeLabel("upipayout")))
        // The date is re-read from SHOWING_DATE_FORMAT into API_DATE_FORMAT, so "05-03-2024"
        // becomes "2024-03-05". An unparsable input such as "someday" is returned as it is.
        assertEquals("2024-03-05", convertDate(SHOWING_DATE_FORMAT, API_DATE_FORMAT, "05-03-2024"))
        assertEquals("someday", convertDate(SHOWING_DATE_FORMAT, API_DATE_FORMAT, "someday"))
        assertTrue("RNF" equalIgnore "rnf")
    }

    @Test
    fun viewRules() {
        val field = EditText(context).apply { hint = "Name" }
        // The hinted field is empty, so the check fails and sets an error built from the hint.
        assertFalse(validateFieldsCheckWithHint(field, EditText(context).apply { setText("x") }))
        assertEquals("Please enter Name", field.error.toString())

        var clicks = 0
        field.setSafeOnClickListener { clicks++ }
        // The second click comes within the debounce window and is dropped. After a second of
        // looper time, the third click counts, for a total of 2.
        field.performClick()
        field.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        field.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun adapterFormsBindTheirRows() {
        val parent = FrameLayout(context)
        // Creates a holder, binds position pos into it, and reads the message text the bind wrote.
        fun text(adapter: TypedBaseAdapter<*, *>, pos: Int): String {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, pos)
            return (holder.binding as DialogCustomToastBinding).message.text.toString()
        }
        // The untyped form casts the binding itself, the two-argument form gets a typed binding,
        // and the no-argument form gives its types at setHolderBinding.
        val one = BaseAdapter<String>()
        one.setListOfItems(listOf("a", "b"))
        one.setViewHolder(DialogCustomToastBinding::inflate)
        one.setHolderBinding { item, p, vb -> (vb as DialogCustomToastBinding).message.text = "$p:$item" }
        val two = BaseAdapter<String, DialogCustomToastBinding>()
        two.listOfItems = mutableListOf("c")
        two.setViewHolder { DialogCustomToastBinding.inflate(LayoutInflater.from(it.context), it, false) }
        two.setHolderBinding { item, _, b -> b.message.text = item.uppercase() }
        val three = BaseAdapter()
        three.setListOfItems(listOf(7))
        three.setViewHolder { DialogCustomToastBinding.inflate(LayoutInflater.from(it.context), it, false) }
        three.setHolderBinding<Int, DialogCustomToastBinding> { item, _, b -> b.message.text = "${item + 1}" }
        assertEquals(listOf("1:b", "C", "8"), listOf(text(one, 1), text(two, 0), text(three, 0)))
        // Removing from listOfItems changes itemCount, so the adapter counts the same list it
        // exposes.
        one.listOfItems?.removeAt(0)
        assertEquals(1, one.itemCount)
    }
}
