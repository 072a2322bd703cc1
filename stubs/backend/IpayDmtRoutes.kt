/*
 * Stand-in of the backend's IPay DMT endpoints: the agent (registered once its OTP is verified, which
 * gives it an outlet id), remitters (RNF until registered, OTP-verified and eKYC'd), beneficiaries
 * (added once their OTP is verified), and transfers behind a transfer OTP that debit the wallet,
 * count against the remitter's limit and are recorded for the DMT report. OTPs go to stdout.
 */
package backend

import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

object IpayDmtRoutes {
    private const val LIMIT = 25000.0
    private const val PER_TXN = 5000.0
    private val banks = JSONArray("""[{"bankId":"1","name":"State Bank of India","ifscGlobal":"SBIN0000001","ifscAlias":"SBIN"},
        {"bankId":"2","name":"Punjab National Bank","ifscGlobal":"PUNB0000100","ifscAlias":"PUNB"},
        {"bankId":"3","name":"HDFC Bank","ifscGlobal":"HDFC0000001","ifscAlias":"HDFC"},
        {"bankId":"4","name":"ICICI Bank","ifscGlobal":"ICIC0000001","ifscAlias":"ICIC"},
        {"bankId":"5","name":"Bank of Baroda","ifscAlias":"BARB0000001"}]""")
    var agent: JSONObject? = null
    private var pendingAgent: JSONObject? = null
    private val remitters = HashMap<String, JSONObject>()
    private val pendingBenes = HashMap<String, JSONObject>()
    /** referenceKey -> (what it was issued for, whom), and the OTP sent with it. */
    private val refs = HashMap<String, Pair<String, String>>()
    val otps = HashMap<String, String>()
    private var next = 1

    private fun issue(kind: String, subject: String, otp: Boolean = false): String {
        val key = "REF" + next++ + (1000..9999).random()
        refs[key] = kind to subject
        if (otp) otps[key] = (100000..999999).random().toString().also { println("IPay DMT OTP for $subject ($kind): $it") }
        return key
    }

    /** True when [key] was issued for [kind] and [subject] (and [otp] matches its OTP); the key is used up. */
    private fun take(key: String, kind: String, subject: String, otp: String? = null): Boolean {
        if (refs[key] != kind to subject || (otp != null && otps[key] != otp)) return false
        refs.remove(key); otps.remove(key)
        return true
    }

    private fun invalid(req: Req, vararg rules: Pair<String, String>) =
        rules.firstOrNull { (field, re) -> !Regex(re).matches(req.param(field)) }?.let { Backend.fail("ERR", "Invalid " + it.first) }

    private fun remitter(r: JSONObject, key: String) = JSONObject(r.toString()).put("txnStatus", "TXN").put("referenceKey", key)
        .put("wadh", wadh(key)).put("limitTotal", "" + LIMIT.toInt())

    private fun wadh(key: String) = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(key.toByteArray()))

    fun register() {
        Backend.route("api/android/user/ipaydmt/getdata") {
            Backend.ok(JSONObject().put("banks", banks).also { d -> agent?.let { d.put("agent", it) } })
        }
        Backend.route("api/android/user/ipaydmt/transaction") { req ->
            val mobile = req.param("mobile")
            val r = remitters[mobile]?.takeIf { it.getBoolean("kyc") }
            val key = req.param("referenceKey")
            when (req.param("type")) {
                "agent_registration" -> when {
                    agent != null -> Backend.fail("ERR", "Agent already registered")
                    else -> invalid(req, "mobile" to "\\d{10}", "pan" to "[A-Z]{5}\\d{4}[A-Z]", "aadhaar" to "\\d{12}",
                        "accountNo" to "\\d{9,18}", "ifsc" to "[A-Z]{4}0[A-Z0-9]{6}") ?: run {
                        val ref = issue("agent", mobile, true)
                        pendingAgent = JSONObject().put("phone1", mobile).put("hash", wadh(ref))
                        Backend.ok(JSONObject().put("aadhaar", "XXXXXXXX" + req.param("aadhaar").takeLast(4))
                            .put("otpReference", ref).put("hash", wadh(ref)))
                    }
                }
                "agent_otp" -> {
                    val p = pendingAgent
                    if (p == null || p.getString("hash") != req.param("hash") ||
                        !take(req.param("otpReference"), "agent", p.getString("phone1"), req.param("otp"))) Backend.fail("ERR", "Invalid OTP")
                    else {
                        agent = p.put("ipay_outlet_id", "OUT" + (100000..999999).random())
                        pendingAgent = null
                        Backend.ok(message = "Agent registered")
                    }
                }
                "verification" -> if (!Regex("\\d{10}").matches(mobile)) Backend.fail("ERR", "Invalid mobile")
                    else issue("remitter", mobile).let { k ->
                        if (r == null) Backend.ok(JSONObject().put("txnStatus", "RNF").put("referenceKey", k).put("wadh", wadh(k)).put("mobile", mobile))
                        else Backend.ok(remitter(r, k))
                    }
                "registration" -> invalid(req, "fname" to "\\S+", "aadhaar" to "\\d{12}", "pincode" to "\\d{6}") ?: when {
                    !take(key, "remitter", mobile) -> Backend.fail("ERR", "Verify the remitter first")
                    else -> {
                        remitters[mobile] = JSONObject().put("mobile", mobile).put("firstName", req.param("fname")).put("lastName", req.param("lname"))
                            .put("kyc", false).put("limitConsumed", 0.0).put("beneficiaries", JSONArray())
                        Backend.ok(JSONObject().put("otpReference", issue("remitter_otp", mobile, true)), "OTP sent")
                    }
                }
                "remitter_otp" -> if (!take(key, "remitter_otp", mobile, req.param("otp"))) Backend.fail("ERR", "Invalid OTP")
                    else Backend.ok(JSONObject().put("referenceKey", issue("kyc", mobile)))
                "remitter_kyc" -> when {
                    !Regex("<Resp[^>]*errCode=\"0\"").containsMatchIn(req.param("pid")) -> Backend.fail("ERR", "eKYC failed: invalid PID")
                    !take(key, "kyc", mobile) -> Backend.fail("ERR", "Invalid reference")
                    else -> { remitters[mobile]!!.put("kyc", true); Backend.ok(message = "eKYC completed") }
                }
                "accountverification" -> invalid(req, "beneaccount" to "\\d{9,18}", "beneifsc" to "[A-Z]{4}0[A-Z0-9]{6}", "benename" to ".*\\S.*")
                    ?: Backend.ok(JSONObject().put("name", req.param("benename").trim().uppercase()), "Account verified")
                "addbeneficiary" -> when {
                    r == null -> Backend.fail("RNF", "Remitter not found")
                    else -> invalid(req, "beneaccount" to "\\d{9,18}", "beneifsc" to "[A-Z]{4}0[A-Z0-9]{6}", "benename" to ".*\\S.*") ?: run {
                        val id = "" + next++
                        val bank = (0 until banks.length()).map { banks.getJSONObject(it) }.find { it.getString("bankId") == req.param("benebank") }
                        pendingBenes[id] = JSONObject().put("id", id).put("name", req.param("benename").trim()).put("account", req.param("beneaccount"))
                            .put("ifsc", req.param("beneifsc")).put("bank", bank?.getString("name") ?: "").put("beneficiaryMobileNumber", req.param("benemobile"))
                        Backend.ok(JSONObject().put("beneficiaryId", id).put("referenceKey", issue("bene", id, true)), "OTP sent")
                    }
                }
                "beneverify" -> {
                    val id = req.param("beneficiaryId")
                    val b = pendingBenes[id]
                    if (r == null || b == null || !take(key, "bene", id, req.param("otp"))) Backend.fail("ERR", "Invalid OTP")
                    else {
                        r.getJSONArray("beneficiaries").put(pendingBenes.remove(id))
                        val name = b.getString("name")
                        Backend.ok(JSONObject().put("first_name", name.substringBefore(" ")).put("last_name", name.substringAfter(" ", "")).put("beneficiaryId", id))
                    }
                }
                "transfer_otp" -> when {
                    r == null || refs[key]?.second != mobile -> Backend.fail("ERR", "Verify the remitter first")
                    (req.param("amount").toDoubleOrNull() ?: 0.0) <= 0 -> Backend.fail("ERR", "Enter valid amount")
                    else -> Backend.ok(JSONObject().put("referenceKey", issue("transfer", mobile, true)), "OTP sent")
                }
                "transfer" -> {
                    val amount = req.param("amount").toDoubleOrNull() ?: 0.0
                    val bene = r?.getJSONArray("beneficiaries")?.let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
                        ?.find { it.getString("id") == req.param("beneficiaryId") }
                    when {
                        r == null || bene == null -> Backend.fail("ERR", "Beneficiary not found")
                        amount <= 0 || amount > PER_TXN -> Backend.fail("ERR", "Enter an amount up to " + PER_TXN.toInt())
                        amount > Backend.walletBalance -> Backend.fail("ERR", "Insufficient wallet balance")
                        r.getDouble("limitConsumed") + amount > LIMIT -> Backend.fail("ERR", "Monthly limit exceeded")
                        ScreensRoutes.badPin(req) -> Backend.fail("ERR", "Invalid TPIN")
                        !take(key, "transfer", mobile, req.param("transfer_otp")) -> Backend.fail("ERR", "Invalid OTP")
                        else -> {
                            val n = Backend.transactions.size + 1
                            Backend.move("main", -amount, "DMT transfer to " + bene.getString("name"), "DMT$n")
                            r.put("limitConsumed", r.getDouble("limitConsumed") + amount)
                            Backend.ok(Backend.record("dmtstatement", JSONObject().put("txnid", "DMT$n").put("refno", "RRN$n").put("mobile", mobile)
                                .put("sendername", r.getString("firstName") + " " + r.getString("lastName")).put("number", bene.getString("account"))
                                .put("option1", bene.getString("name")).put("option2", bene.getString("account")).put("providername", bene.getString("bank"))
                                .put("option4", bene.getString("ifsc")).put("amount", amount).put("product", "dmt").put("status", "success")
                                .put("remark", "Money Transfer").put("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))),
                                "Transaction Successful")
                        }
                    }
                }
                "deletebeneficiary" -> r?.getJSONArray("beneficiaries")?.let { a -> (0 until a.length()).find { a.getJSONObject(it).getString("id") == req.param("beneficiaryId") }
                    ?.let { a.remove(it); Backend.ok(message = "Beneficiary deleted") } } ?: Backend.fail("ERR", "Beneficiary not found")
                else -> Backend.fail("ERR", "Invalid type")
            }
        }
    }
}
