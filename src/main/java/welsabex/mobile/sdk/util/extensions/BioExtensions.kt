/*
 * Resolves an RD-service request code to its device name and package through DialogUtil's maps,
 * giving empty strings for an unknown code, and starts activities with optional extras.
 */
package welsabex.mobile.sdk.util.extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import welsabex.mobile.sdk.util.generic.DialogUtil

fun getBioProviderName(requestCode: Int): String = DialogUtil.providers[requestCode].orEmpty()

fun getBioProviderPackage(requestCode: Int): String = DialogUtil.packages[getBioProviderName(requestCode)].orEmpty()

fun Context.openActivity(cls: Class<*>, bundle: Bundle? = null) {
    startActivity(Intent(this, cls).apply { bundle?.let { putExtras(it) } })
}
