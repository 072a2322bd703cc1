package welsabex.mobile.sdk.util.generic

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import welsabex.mobile.sdk.util.utils

/**
 * Starts the RD-service apps of the biometric devices for a result. The request code tells the
 * caller which device answered (see providers); info requests answer with DEVICE_INFO, captures
 * with PID_DATA.
 */
object DialogUtil {
    private const val CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE"
    private const val INFO = "in.gov.uidai.rdservice.fp.INFO"

    /**
     * Device name to RD service package; the keys must match the values of providers, or start
     * gets a null package.
     */
    val packages = mapOf(
        "Mantra" to "com.mantra.rdservice", "Morpho" to "com.scl.rdservice",
        "Tatvik" to "com.tatvik.bio.tmf20", "SecuGen" to "com.secugen.rdservice",
        "StarTek" to "com.acpl.registersdk", "MorphoL1" to "com.idemia.l1rdservice",
        "MantraL1" to "com.mantra.mfs110.rdservice", "Evolute" to "com.evolute.rdservice"
    )

    /** Request code -> device. */
    val providers = mapOf(
        1 to "Morpho", 2 to "Morpho", 3 to "Mantra", 4 to "SecuGen", 5 to "Tatvik",
        6 to "StarTek", 7 to "Evolute", 8 to "MorphoL1", 9 to "MantraL1", 10 to "MorphoL1"
    )

    /**
     * Shared by every capture until it is set again; start sends it as PID_OPTIONS.
     */
    private var pidOption = ""

    fun setPidOption(option: String) {
        pidOption = option
    }

    /** A device this list does not know is passed on as installed, for the caller to refuse. */
    fun checkIFPackageInstalled(activity: Activity, device: String, onResult: (Boolean) -> Unit) {
        // The early return still calls onResult, so the callback fires exactly once on every path.
        val pkg = packages[device] ?: return onResult(true)
        val installed = utils.getPreferredPackage(activity, pkg).isNotEmpty()
        if (!installed) {
            AlertDialog.Builder(activity).setTitle(device)
                .setMessage("$device RD Service is not installed")
                .setPositiveButton("Install") { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
                }
                .setNegativeButton("Cancel", null).show()
        }
        // Runs while the install dialog is still showing, so the caller gets false without waiting
        // for the user.
        onResult(installed)
    }

    private fun start(activity: Activity, code: Int, action: String = CAPTURE) {
        // Pinning the package makes the chosen device's app answer, not whichever RD service the
        // system resolves.
        val intent = Intent(action).setPackage(packages[providers[code]])
        // Info requests carry no PID options.
        if (action == CAPTURE) intent.putExtra("PID_OPTIONS", pidOption)
        activity.startActivityForResult(intent, code)
    }

    /** Starts the device's first request (the info request of a Morpho device); false for a device providers lacks. */
    fun initiate(activity: Activity, device: String): Boolean {
        // Morpho and MorphoL1 each have two codes; firstOrNull picks the lower one, 1 or 8, which
        // are the info requests.
        val code = providers.entries.firstOrNull { it.value == device }?.key ?: return false
        // Morpho devices start with an info request; their capture, code 2 or 10, has to be
        // started separately.
        start(activity, code, if (code == 1 || code == 8) INFO else CAPTURE)
        return true
    }

    fun morphoDeviceInitiate(activity: Activity) = start(activity, 1, INFO)
    fun morphoFinger(activity: Activity) = start(activity, 2)
    fun MantraFinger(activity: Activity) = start(activity, 3)
    fun secuGenFinger(activity: Activity) = start(activity, 4)
    fun tatvikFinger(activity: Activity) = start(activity, 5)
    fun starTekFinger(activity: Activity) = start(activity, 6)
    fun evoluteFinger(activity: Activity) = start(activity, 7)
    fun morphoL1DeviceInitiate(activity: Activity) = start(activity, 8, INFO)
    fun MantraL1Finger(activity: Activity) = start(activity, 9)
    fun morphoL1Finger(activity: Activity) = start(activity, 10)
}
