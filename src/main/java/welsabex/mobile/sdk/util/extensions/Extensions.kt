package welsabex.mobile.sdk.util.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.gson.Gson

/**
 * A null receiver serializes to the JSON text "null".
 */
fun Any?.toJson(): String = Gson().toJson(this)

inline fun <reified T> String.toObject(): T = Gson().fromJson(this, T::class.java)

fun View.gone() {
    visibility = View.GONE
}

/** Opens the URL in a custom tab: a view intent carrying the custom-tabs session extra. */
fun String.aepsSdkCustomTab(activity: Activity) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
    // The session extra, even when null, marks the intent as a custom-tabs request; without it the
    // URL opens in a plain browser view.
    intent.putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })
    activity.startActivity(intent)
}
