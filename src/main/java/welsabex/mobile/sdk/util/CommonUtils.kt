package welsabex.mobile.sdk.util

import java.net.NetworkInterface

object CommonUtils {
    /** A request reference unique per call: the time in milliseconds and four random digits. */
    fun getReference(): String = "SDK${System.currentTimeMillis()}${(1000..9999).random()}"

    /** The Wi-Fi interface's hardware address, or Android's placeholder where it is hidden. */
    fun getMacAddress(): String = runCatching {
        // Any exception, a missing wlan0 interface or a null hardware address all fall back to the
        // placeholder.
        NetworkInterface.getNetworkInterfaces().toList().firstOrNull { it.name.equals("wlan0", true) }
            ?.hardwareAddress?.joinToString(":") { "%02X".format(it) }
    }.getOrNull() ?: "02:00:00:00:00:00"
}
