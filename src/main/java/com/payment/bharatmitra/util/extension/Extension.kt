/*
 * Small helpers shared by the screens: starting activities with extras, showing and hiding views,
 * reading EditText text, Gson conversion, JSON reads, and date and currency formatting. The single
 * Gson instance and the date formats are top-level values shared by every caller. Several helpers
 * come in pairs, an extension plus a plain function with its own @JvmName. Both forms compile to
 * static methods with the same parameters, so without the rename their JVM signatures would clash.
 */
package com.payment.bharatmitra.util.extension

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import coil.load
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * One Gson instance for all calls; a Gson can be reused across threads.
 */
val gSon: Gson = Gson()
/**
 * SimpleDateFormat is not thread-safe, so each of these shared formats must be used by one thread
 * at a time.
 */
val API_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
val SHOWING_DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.US)
val SHOWING_DATE_FORMAT4 = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US)

fun Activity.openActivity(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    // A null bundle starts the activity with no extras.
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

fun Fragment.openActivity(cls: Class<*>, subService: String = "") {
    // Always sends subService, which is empty by default.
    startActivity(Intent(requireActivity(), cls).putExtra("subService", subService))
}

fun openActivity(fragment: Fragment, cls: Class<*>, bundle: Bundle) {
    fragment.startActivity(Intent(fragment.requireActivity(), cls).putExtras(bundle))
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun gone(vararg views: View) = views.forEach { it.gone() }
fun visible(vararg views: View) = views.forEach { it.visible() }

fun View.shouldVisible(show: Boolean) = if (show) visible() else gone()

/**
 * Trimmed, so surrounding spaces do not count; getValue keeps them.
 */
fun EditText.getString(): String = text.toString().trim()

fun EditText.getValue(): String = text.toString()

val EditText.value: String
    /**
     * Renamed because a getter for value would compile to the same static getValue(EditText) as
     * the function above.
     */
    @JvmName("editTextValue") get() = getValue()

/**
 * A field holding only spaces counts as empty because getString trims.
 */
fun EditText.isEmpty(): Boolean = getString().isEmpty()

/**
 * null, "" and "   " are all blank.
 */
fun String?.isBlank(): Boolean = this == null || trim().isEmpty()

/**
 * Renamed so it does not clash with the extension above on the JVM.
 */
@JvmName("isBlankOf")
fun isBlank(value: String?): Boolean = value.isBlank()

/**
 * null equals only null.
 */
infix fun String?.equalIgnore(other: String?): Boolean = equals(other, ignoreCase = true)

/**
 * T::class.java loses type arguments, so pass a plain class rather than something like List<X>.
 */
inline fun <reified T> String.toObject(): T = gSon.fromJson(this, T::class.java)

fun Any?.toJson(): String = gSon.toJson(this)

fun <T> List<T>.toArrayString(): String = gSon.toJson(this)

/** A missing key or a JSON null reads as "". */
fun JSONObject.getStringVal(key: String): String = if (isNull(key)) "" else optString(key)

/**
 * Java-callable form of the extension above: a missing key or a JSON null gives "".
 */
@JvmName("stringValOf")
fun getStringVal(json: JSONObject, key: String): String = json.getStringVal(key)

/**
 * A missing, null or blank value reads as "NA".
 */
fun JSONObject.getStringValNA(key: String): String = getStringVal(key).ifBlank { "NA" }

fun JSONObject.getMessage(): String = getStringVal("message")

@JvmName("messageOf")
fun getMessage(json: JSONObject): String = json.getMessage()

/** The date text in [from] rewritten in [to]; text that does not parse is returned as it is. */
fun convertDate(from: SimpleDateFormat, to: SimpleDateFormat, date: String): String =
    try {
        // A failed parse, by exception or by a null result caught through !!, returns the input
        // unchanged. For example, converting from API_DATE_FORMAT to SHOWING_DATE_FORMAT turns
        // year-first text into day-first text.
        to.format(from.parse(date)!!)
    } catch (e: Exception) {
        date
    }

/** Picks a date up to today into [editText], in SHOWING_DATE_FORMAT. */
fun Context.dateDialogStartDate(editText: EditText) {
    // The picker opens on today, and the same Calendar then holds the chosen day.
    val c = Calendar.getInstance()
    DatePickerDialog(this, { _, y, m, d ->
        c.set(y, m, d)
        // The picker's month is 0-based like Calendar's, so it can be set directly.
        editText.setText(SHOWING_DATE_FORMAT.format(c.time))
    }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).apply {
        // Days after today cannot be picked.
        datePicker.maxDate = System.currentTimeMillis()
    }.show()
}

fun copyText(fragment: Fragment, text: String, msg: String) {
    val context = fragment.requireContext()
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    // The confirmation toast shows after the text is on the clipboard.
    context.toast(msg)
}

/** Two decimals with thousands separators and the rupee sign; text that is not a number stays as it is. */
fun String.formatCurrency(): String =
    toDoubleOrNull()?.let { "₹ " + DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(it) } ?: this

/**
 * Java-callable form of the extension: "1234.5" gives "₹ 1,234.50", and "NA" stays "NA". Locale.US
 * symbols keep "," and "." whatever the device locale.
 */
@JvmName("currencyOf")
fun formatCurrency(value: String): String = value.formatCurrency()

/** The label of a transaction type code; other codes stay as they are, a blank one reads "NA". */
fun String?.getTypeLabel(): String = when (this?.uppercase()) {
    // The code is upper-cased first, so "cw" also gives "Cash Withdrawal"; unknown codes are
    // returned in their original case.
    null, "" -> "NA"
    "BE", "BAL" -> "Balance Enquiry"
    "CW" -> "Cash Withdrawal"
    "MS" -> "Mini Statement"
    "CD" -> "Cash Deposit"
    "AP", "M" -> "Aadhaar Pay"
    else -> this
}

@JvmName("typeLabelOf")
fun getTypeLabel(type: String?): String = type.getTypeLabel()

fun ImageView.loadNetworkImage(url: String?) {
    // Coil loads the image asynchronously into this view.
    load(url)
}

fun ImageView.setImgDrawable(resId: Int) = setImageResource(resId)

/** A focused field gets a blue outline, the others a gray one. */
fun EditText.setupActiveBg(hasFocus: Boolean) {
    background = GradientDrawable().apply {
        cornerRadius = 12f
        setColor(Color.WHITE)
        // A 3 px border: blue when focused, light gray otherwise, on a white fill with rounded
        // corners.
        setStroke(3, if (hasFocus) Color.rgb(25, 118, 210) else Color.rgb(189, 189, 189))
    }
}

fun View.onFocusChange(onChange: (Boolean) -> Unit) = setOnFocusChangeListener { _, hasFocus -> onChange(hasFocus) }

fun AdapterView<*>.onItemClick(onSelect: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // Calls onSelect with the new position on each selection; clearing the selection does
        // nothing.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelect(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

fun EditText.afterTextChanged(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only the final text is passed on; the before and during callbacks do nothing.
        override fun afterTextChanged(s: Editable?) = onChange(s.toString())
    })
}

/** Clicks closer than a second to the last handled one are dropped. */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    // last lives in this listener, so each view keeps its own timer; calling again replaces the
    // listener and resets it.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime only grows. For example, a click handled at 5000 ms blocks one at 5600
        // ms, and one at 6000 ms is handled again.
        if (last == 0L || now - last >= 1000) {
            last = now
            onClick(it)
        }
    }
}

/** Every empty field shows "Please enter <its hint>"; true when none is empty. */
fun validateFieldsCheckWithHint(vararg fields: EditText): Boolean {
    var valid = true
    // Every field is checked, not just up to the first failure, so each empty field shows its own
    // error.
    fields.forEach {
        if (it.isEmpty()) {
            it.error = "Please enter ${it.hint ?: ""}"
            valid = false
        }
    }
    return valid
}

/**
 * Decodes with Base64.DEFAULT and builds the text in the platform charset; input that is not
 * Base64 makes decode throw IllegalArgumentException.
 */
fun String.decode(): String = String(Base64.decode(this, Base64.DEFAULT))

fun Throwable.printException() = printStackTrace()

fun tryCatchBlock(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printException()
    }
}

/**
 * A null message shows an empty toast.
 */
fun Context.toast(msg: String?) = Toast.makeText(this, msg ?: "", Toast.LENGTH_SHORT).show()

/** The device's Android id (SDK 34 gives Context a member of this name, so callers import this one under an alias). */
fun Context.getDeviceId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
