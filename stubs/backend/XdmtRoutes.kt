/* Backend stand-in: the XDMT money-transfer endpoints (remitters, beneficiaries, transfers), kept in memory. */
package backend

import org.json.JSONArray
import org.json.JSONObject

object XdmtRoutes {
    class Remitter(val mobile: String, val name: String, val benes: MutableList<JSONObject> = ArrayList())

    /** Registered remitters by mobile. */
    val remitters = LinkedHashMap<String, Remitter>()
    val banks = listOf(
        JSONObject().put("id", "1").put("bankname", "State Bank of India").put("ifsc", "SBIN0000001"),
        JSONObject().put("id", "2").put("bankname", "Punjab National Bank").put("ifsc", "PUNB0000100"),
        JSONObject().put("id", "3").put("bankname", "HDFC Bank").put("ifsc", "HDFC0000001"),
    )
    private var nextBene = 1

    private fun verification(r: Remitter) = JSONObject().put("txnStatus", "TXN").put("mobile", r.mobile)
        .put("name", r.name).put("beneficiaries", JSONArray(r.benes))

    fun register() {
        Backend.route("api/android/xdmt/transaction") { req ->
            val mobile = req.param("mobile")
            val r = remitters[mobile]
            when (req.param("type")) {
                "verification" -> if (r == null) Backend.ok(JSONObject().put("txnStatus", "RNF").put("mobile", mobile), "Remitter not found")
                    else Backend.ok(verification(r))
                "registration" -> {
                    val name = (req.param("fName") + " " + req.param("lName")).trim()
                    when {
                        mobile.length != 10 || name.isEmpty() -> Backend.fail("ERR", "Mobile and name are required")
                        r != null -> Backend.fail("ERR", "Remitter already registered")
                        else -> {
                            remitters[mobile] = Remitter(mobile, name)
                            Backend.ok(JSONObject().put("mobile", mobile).put("name", name), "Remitter registered")
                        }
                    }
                }
                "banklist" -> Backend.ok(JSONArray(banks))
                "addbeneficiary" -> when {
                    r == null -> Backend.fail("RNF", "Remitter not found")
                    req.param("benename").isEmpty() || req.param("beneaccount").length < 6 || req.param("beneifsc").length != 11 ->
                        Backend.fail("ERR", "Invalid beneficiary details")
                    else -> {
                        val bank = banks.firstOrNull { it.getString("id") == req.param("benebank") }
                        val b = JSONObject().put("beneid", "" + nextBene++).put("benename", req.param("benename"))
                            .put("beneaccount", req.param("beneaccount")).put("beneifsc", req.param("beneifsc"))
                            .put("benebank", bank?.getString("bankname") ?: req.param("benebank"))
                        r.benes.add(b)
                        Backend.ok(JSONObject().put("beneid", b.getString("beneid")).put("benename", b.getString("benename")), "Beneficiary added")
                    }
                }
                "transfer" -> {
                    val b = r?.benes?.firstOrNull { it.getString("beneid") == req.param("beneid") }
                    val amount = req.param("amount").toDoubleOrNull() ?: 0.0
                    when {
                        b == null -> Backend.fail("ERR", "Beneficiary not found")
                        amount <= 0 -> Backend.fail("ERR", "Invalid amount")
                        amount > Backend.walletBalance -> Backend.fail("ERR", "Insufficient wallet balance")
                        else -> {
                            val n = Backend.transactions.size + 1
                            Backend.move("main", -amount, "DMT transfer to " + b.getString("benename"), "XDMT$n")
                            Backend.ok(Backend.record("dmtstatement", JSONObject().put("txnid", "XDMT$n").put("amount", "" + amount)
                                .put("benename", b.getString("benename")).put("option2", b.getString("benename")).put("number", b.getString("beneaccount"))
                                .put("rrn", "" + (100000000000L + n)).put("product", "dmt").put("status", "success")), "Transaction successful")
                        }
                    }
                }
                else -> Backend.fail("ERR", "Unknown type")
            }
        }
        Backend.route("api/android/xdmt/delete/bene") { req ->
            val benes = remitters[req.param("mobile")]?.benes
            if (benes?.removeIf { it.getString("beneid") == req.param("beneid") } == true) Backend.ok(req.param("beneid"), "Beneficiary deleted")
            else Backend.fail("ERR", "Beneficiary not found")
        }
    }
}
