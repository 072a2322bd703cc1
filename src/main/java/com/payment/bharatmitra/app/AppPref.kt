/*
 * Reads and writes string and boolean settings in the private app_pref SharedPreferences of the
 * application instance, so AppController.onCreate must have run first. Writes use apply, which
 * saves in the background without waiting.
 */
package com.payment.bharatmitra.app

import android.content.Context
import android.content.SharedPreferences

object AppPref {
    const val SUBSCRIPTION = "subscription"
    const val USER_TYPE = "user_type"

    private fun pref(): SharedPreferences =
        AppController.getInstance().getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    @JvmStatic
    fun getValue(key: String): String = pref().getString(key, "") ?: ""

    @JvmStatic
    fun setValue(key: String, value: String?) = pref().edit().putString(key, value).apply()

    @JvmStatic
    fun getValueBool(key: String, default: Boolean = false): Boolean = pref().getBoolean(key, default)

    @JvmStatic
    fun setValueBool(key: String, value: Boolean?) {
        // A null value removes the key, so later reads fall back to their default.
        if (value == null) pref().edit().remove(key).apply() else pref().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getUserId(): String = getValue("id")

    @JvmStatic
    fun getToken(): String = getValue("app_token")
}
