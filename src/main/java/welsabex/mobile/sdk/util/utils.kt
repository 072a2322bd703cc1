/*
 * Parses the XML replies of RD services into DeviceDataModel results. Every capture reader hands
 * off to pidData, which reads errCode and errInfo from the first Resp element. morphoDeviceData
 * instead checks for a dpId on DeviceInfo. Parsing goes through element, which turns any failure,
 * including null input, into null, so missing or malformed XML yields a fallback result instead of
 * an exception.
 */
package welsabex.mobile.sdk.util

import android.content.Context
import android.content.pm.PackageManager
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import welsabex.mobile.sdk.data.DeviceDataModel

/**
 * Reads the XML an RD service returns: PID_DATA after a capture (Resp errCode/errInfo) and
 * DEVICE_INFO after an info request.
 */
class utils {

    fun mantraData(pid: String?, context: Context) = pidData(pid, "Mantra")

    /**
     * Fills in and returns the caller's model instead of a new one.
     */
    fun morphoFingerData(context: Context, pid: String?, model: DeviceDataModel) = pidData(pid, "Morpho", model)

    fun secugenData(context: Context, pid: String?) = pidData(pid, "SecuGen")

    fun tatvikData(context: Context, pid: String?) = pidData(pid, "Tatvik")

    fun starTekData(context: Context, pid: String?) = pidData(pid, "StarTek")

    fun EvoluteData(context: Context, pid: String?) = pidData(pid, "Evolute")

    /** "919": the device answered with its info and is ready for the capture. */
    fun morphoDeviceData(context: Context, deviceInfo: String?): DeviceDataModel {
        val info = element(deviceInfo, "DeviceInfo")
        return if (info != null && info.getAttribute("dpId").isNotEmpty()) DeviceDataModel("919", "Device ready")
        else DeviceDataModel("1", "Device not ready")
    }

    private fun pidData(pid: String?, device: String, model: DeviceDataModel = DeviceDataModel()): DeviceDataModel {
        val resp = element(pid, "Resp")
        // A missing Resp and an empty errCode both become "-1"; errCode="0" stays "0".
        model.errCode = resp?.getAttribute("errCode")?.ifEmpty { null } ?: "-1"
        // Unlike errCode, an empty errInfo stays empty; only a missing Resp gets the device-named
        // message.
        model.errMsg = resp?.getAttribute("errInfo") ?: "$device: no PID data received"
        return model
    }

    private fun element(xml: String?, tag: String): Element? = runCatching {
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml!!.trim().byteInputStream())
            .getElementsByTagName(tag).item(0) as Element?
    }.getOrNull()

    /**
     * Static, so DialogUtil can call utils.getPreferredPackage without an instance.
     */
    companion object {
        /** The RD service package when it is installed, else "". */
        @JvmStatic
        fun getPreferredPackage(context: Context, pkg: String): String = try {
            context.packageManager.getPackageInfo(pkg, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
