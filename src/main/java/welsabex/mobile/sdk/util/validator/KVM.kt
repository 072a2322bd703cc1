package welsabex.mobile.sdk.util.validator

import android.content.Context
import android.widget.TextView
import android.widget.Toast

/** A field to validate (view) and the name its error message uses (key). */
class KVM(val view: TextView, val key: String) {
    companion object {
        /** Marks the first empty field and returns false; true when every field is filled. */
        fun isValidUtil(fields: List<KVM>, context: Context): Boolean {
            // Whitespace-only text counts as empty.
            val empty = fields.firstOrNull { it.view.text.toString().trim().isEmpty() } ?: return true
            // Only the first empty field is marked; later empty fields show their errors on later
            // calls.
            empty.view.error = "Please enter ${empty.key}"
            empty.view.requestFocus()
            Toast.makeText(context, "Please enter ${empty.key}", Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
