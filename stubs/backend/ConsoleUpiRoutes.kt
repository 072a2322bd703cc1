/*
 * Stand-in of the backend's console UPI payout endpoints: remitters that exist once registered with
 * the OTP their verification sent (RNF until then), their UPI beneficiaries, name validation of a UPI
 * ID, and transfers that debit the wallet, count against the remitter's limit and are recorded.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject

object ConsoleUpiRoutes {
    private const val LIMIT = 25000.0
    private val remitters = HashMap<String, JSONObject>()
    /** The OTP last sent to each unregistered mobile (the SMS the stand-in cannot send). */
    val otps = HashMap<String, String>()
    /** The limit each remitter has used, in rupees and paise (the app reads used_limit as whole rupees). */
    private val used = HashMap<String, Double>()
    private var nextId = 1

    private fun benes(r: JSONObject) = r.getJSONArray("Data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    fun register() {
        Backend.route("api/android/user/upipayout/transaction") { req ->
            val mobile = req.param("mobile")
            val r = remitters[mobile]
            when (req.param("type")) {
                "verification" -> r?.let { Backend.ok(it) } ?: run {
                    otps[mobile] = (100000..999999).random().toString()
                    println("console UPI OTP for $mobile: " + otps[mobile])
                    Backend.fail("RNF", "Remitter not found, OTP sent to $mobile")
                }
                "registration" -> when {
                    r != null -> Backend.fail("ERR", "Remitter already registered")
                    otps[mobile] == null || otps[mobile] != req.param("otp") -> Backend.fail("ERR", "Invalid OTP")
                    req.param("fname").isBlank() -> Backend.fail("ERR", "Enter remitter name")
                    else -> {
                        otps.remove(mobile)
                        val created = JSONObject().put("custfirstname", req.param("fname")).put("custlastname", req.param("lname"))
                            .put("custmobile", mobile).put("total_limit", "" + LIMIT.toInt()).put("used_limit", 0).put("Data", JSONArray())
                        remitters[mobile] = created
                        Backend.ok(created, "Remitter registered")
                    }
                }
                "accountverification" -> {
                    val vpa = req.param("beneaccount")
                    if (!Regex("[\\w.-]+@\\w+").matches(vpa)) Backend.fail("ERR", "Invalid UPI ID")
                    else {
                        val names = vpa.substringBefore("@").split('.', '-', '_').filter { it.isNotBlank() }.map { it.replaceFirstChar(Char::uppercase) }
                        Backend.ok(JSONObject().put("firstName", names.first()).put("lastName", names.drop(1).joinToString(" ")))
                    }
                }
                "addbeneficiary" -> when {
                    r == null -> Backend.fail("RNF", "Remitter not found")
                    req.param("beneaccount").isBlank() || req.param("benename_first").isBlank() -> Backend.fail("ERR", "Enter UPI ID and name")
                    else -> {
                        val id = nextId++
                        r.getJSONArray("Data").put(JSONObject().put("id", id).put("contect_id", "C$id").put("beneaccno", req.param("beneaccount"))
                            .put("benemobile", req.param("benemobile")).put("benestatus", "1").put("status", "active")
                            .put("benename", (req.param("benename_first") + " " + req.param("benename_last")).trim()))
                        Backend.ok(message = "Beneficiary added")
                    }
                }
                "transfer" -> {
                    val bene = r?.let(::benes)?.find { it.optString("contect_id") == req.param("cotectid") }
                    val amount = req.param("amount").toDoubleOrNull() ?: 0.0
                    when {
                        r == null || bene == null -> Backend.fail("ERR", "Beneficiary not found")
                        req.param("pin").isBlank() -> Backend.fail("ERR", "Enter TPIN")
                        ScreensRoutes.badPin(req) -> Backend.fail("ERR", "Invalid TPIN")
                        amount <= 0 -> Backend.fail("ERR", "Enter valid amount")
                        amount > Backend.walletBalance -> Backend.fail("ERR", "Insufficient wallet balance")
                        (used[mobile] ?: 0.0) + amount > LIMIT -> Backend.fail("ERR", "Monthly limit exceeded")
                        else -> {
                            val n = Backend.transactions.size + 1
                            Backend.move("main", -amount, "UPI transfer to " + bene.getString("benename"), "UPI$n")
                            used[mobile] = (used[mobile] ?: 0.0) + amount
                            r.put("used_limit", used[mobile]!!.toInt())
                            val txn = Backend.record("upipayoutStatement", JSONObject().put("txnid", "UPI$n").put("refno", "RRN$n")
                                .put("payid", "PAY$n").put("number", bene.getString("beneaccno")).put("option2", bene.getString("benename"))
                                .put("option3", mobile).put("product", "UPI").put("amount", req.param("amount")).put("status", "success"))
                            Backend.ok(txn, "Transaction Successful")
                        }
                    }
                }
                else -> Backend.fail("ERR", "Invalid type")
            }
        }
        Backend.route("api/android/user/upipayout/bene/delete") { req ->
            val owner = remitters.values.find { r -> benes(r).any { it.optString("id") == req.param("id") } }
            if (owner == null) Backend.fail("ERR", "Beneficiary not found")
            else {
                owner.getJSONArray("Data").remove(benes(owner).indexOfFirst { it.optString("id") == req.param("id") })
                Backend.ok(message = "Beneficiary deleted successfully").put("status", "success")
            }
        }
    }
}
