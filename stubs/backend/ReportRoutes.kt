/* Stand-in of the backend's transaction report endpoint: lists what Backend.record stored under the asked report key, newest first. */
package backend

import org.json.JSONArray

object ReportRoutes {
    /** The report keys of the app's report sheet. */
    private val types = setOf("aepsStatement", "aepsWalletStatement", "dmtstatement", "rechargeStatement", "billPayStatement",
        "matmStatement", "payoutStatement", "mainWalletStatement", "upipayoutStatement", "commissionWalletStatement",
        "loadWalletRequest", "ccpayoutstatement", "ccfundsettlement")

    fun register() {
        Backend.route("api/android/user/transaction/report") { req ->
            val type = req.param("type")
            if (type !in types) Backend.fail("ERR", "Invalid report type")
            else Backend.ok(JSONArray(Backend.transactions.filter { it.optString("type") == type }.reversed()))
        }
    }
}
