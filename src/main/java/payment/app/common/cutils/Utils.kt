package payment.app.common.cutils

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson

/** Set by the host to show or hide its loader for the module screens; null shows nothing. */
var apiLoader: ((Boolean) -> Unit)? = null

fun doNothing() = Unit

fun getGSon(): Gson = Gson()

/** Case-insensitive equality; two nulls are equal. */
infix fun String?.equalIgnore(other: String?): Boolean = equals(other, ignoreCase = true)

@JvmName("equalIgnoreOf")
fun equalIgnore(first: String?, second: String?): Boolean = first equalIgnore second

fun TextView.getValue(): String = text.toString().trim()

fun TextView.setValue(value: String?) {
    text = value.orEmpty()
}

@JvmName("setValueOf")
fun setValue(view: TextView, value: String?) = view.setValue(value)

fun View.visible() {
    visibility = View.VISIBLE
}

fun Context.showToast(message: String?) {
    Toast.makeText(this, message.orEmpty(), Toast.LENGTH_SHORT).show()
}
