package payment.app.common.sharepref

import android.content.Context
import android.content.SharedPreferences

/**
 * The common module's own preferences, which the host fills (session user id and token) so that
 * the modules it serves can read them. Values other than flags are kept as text (an id given as a
 * number reads back as a string); reads before the first setValue give "".
 */
object BaseSharePref {
    private var prefs: SharedPreferences? = null

    fun setValue(context: Context, key: String, value: Any?) {
        val p = context.applicationContext.getSharedPreferences("base_pref", Context.MODE_PRIVATE).also { prefs = it }
        p.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                null -> remove(key)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    private fun getString(key: String): String = prefs?.getString(key, null) ?: ""

    val baseUserId: String
        @JvmName("baseUserId") get() = getString("user_id")

    val baseToken: String get() = getString("token")

    fun getBaseUserId(): String = baseUserId
}
