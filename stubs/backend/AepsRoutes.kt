/*
 * Stand-in endpoints of the AEPS SDK (welsabex.mobile.sdk) and of the app's AEPS initiate: merchants
 * and their onboarding state, the eKYC OTP, the daily 2FA and transactions on customers' accounts.
 */
package backend

import java.time.LocalDate
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

object AepsRoutes {
    /** Seed merchants by mobile: onboarded and ready, eKYC pending, KYC pending (others are not onboarded). */
    val merchants = linkedMapOf(
        "9876543210" to merchant("1", "WB1001", "Ravi Stores", kyc = true, ekyc = true),
        "9876543211" to merchant("2", "WB1002", "Anu Traders", kyc = true, ekyc = false),
        "9876543212" to merchant("3", "WB1003", "Sai Mobiles", kyc = false, ekyc = false)
    )
    private val banks = listOf("State Bank of India" to "607094", "Punjab National Bank" to "607027",
        "Bank of Baroda" to "606985", "HDFC Bank" to "607152")
    private const val OPENING_BALANCE = 10000.0
    val accounts = HashMap<String, Double>()
    private val apps = HashMap<String, String>()
    /** primaryKeyId -> the OTP sent and whether it was verified. */
    val otps = HashMap<String, Pair<String, Boolean>>()
    private val refs = HashSet<String>()

    private fun merchant(userId: String, code: String, name: String, kyc: Boolean, ekyc: Boolean) = JSONObject()
        .put("userId", userId).put("merchantCode", code).put("name", name).put("isKycDone", kyc).put("isEkycDone", ekyc)

    private fun sdk(req: Req, handler: (JSONObject) -> Any): Any {
        val secret = apps[req.headers["Appid"].orEmpty()]
        if (secret == null || secret != req.headers["Appsecret"]) return Backend.fail("0x0201", "Invalid app credentials")
        val mobile = req.param("mobile").ifEmpty { req.rest }
        val m = merchants[mobile]
            ?: return JSONObject().put("status", "FAILED").put("code", "0x0209").put("message", "Merchant not onboarded")
                .put("data", JSONObject().put("url", "http://${req.headers["Host"]}/sdk/v1/onboarding?mobile=$mobile"))
        return handler(m)
    }

    private fun pid(req: Req) = req.param("pid").contains("errCode=\"0\"")

    fun register() {
        Backend.route("api/android/user/aeps/transaction/initiate") { req ->
            val (mobile, _) = merchants.entries.firstOrNull { it.value.optString("userId") == req.param("user_id") }?.toPair()
                ?: return@route Backend.fail("ERR", "AEPS is not activated for this user")
            val appId = "APP" + req.param("user_id")
            apps[appId] = UUID.randomUUID().toString()
            Backend.ok(JSONObject().put("clientRefId", "AEPS" + System.nanoTime()).put("appId", appId)
                .put("appSecret", apps[appId]).put("mobileNo", mobile))
        }
        Backend.route("sdk/v1/onboarding") { req -> "<html><body>AEPS onboarding of ${req.param("mobile")}</body></html>" }
        Backend.route("sdk/v1/aeps/merchant/") { req -> sdk(req) { m ->
            Backend.ok(JSONObject(m.toString()).put("mobile", req.rest).put("is2FADone", m.optString("twoFA") == "${LocalDate.now()}"))
        } }
        Backend.route("sdk/v1/digio/kyc") { req -> sdk(req) { m ->
            Backend.ok(JSONObject().put("id", "KID" + m.getString("merchantCode"))
                .put("url", "http://${req.headers["Host"]}/sdk/v1/onboarding?mobile=${req.param("mobile")}"))
        } }
        Backend.route("sdk/v1/aeps/sendOTP") { req -> sdk(req) { _ ->
            val key = UUID.randomUUID().toString()
            otps[key] = "%06d".format((0..999999).random()) to false
            Backend.ok(JSONObject().put("primaryKeyId", key).put("encodeFPTxnId", "FP$key"), "OTP sent")
        } }
        Backend.route("sdk/v1/aeps/validateOTP") { req -> sdk(req) { _ ->
            val key = req.param("primaryKeyId")
            if (otps[key]?.first != req.param("otp")) return@sdk Backend.fail("0x0202", "Invalid OTP")
            otps[key] = otps[key]!!.first to true
            Backend.ok(JSONObject().put("primaryKeyId", key).put("encodeFPTxnId", req.param("encodeFPTxnId")), "OTP verified")
        } }
        Backend.route("sdk/v1/aeps/ekycBioMetric") { req -> sdk(req) { m ->
            if (otps[req.param("primaryKeyId")]?.second != true) return@sdk Backend.fail("0x0202", "OTP not verified")
            if (!pid(req)) return@sdk Backend.fail("0x0203", "Biometric data not valid")
            m.put("isEkycDone", true)
            Backend.ok(message = "eKYC completed")
        } }
        Backend.route("v1/common/bank") { _ ->
            Backend.ok(JSONArray(banks.mapIndexed { i, (name, iin) -> JSONObject().put("id", "${i + 1}").put("bankName", name).put("iinno", iin) }))
        }
        Backend.route("sdk/v1/aeps/2fa") { req -> sdk(req) { m ->
            if (!pid(req)) return@sdk Backend.fail("0x0203", "Biometric data not valid")
            m.put("twoFA", "${LocalDate.now()}")
            Backend.ok(message = "2FA completed")
        } }
        Backend.route("sdk/v1/aeps/txn") { req -> sdk(req) { m -> txn(req, m) } }
    }

    private fun txn(req: Req, m: JSONObject): JSONObject {
        val type = req.param("type")
        val amount = req.param("amount").toDoubleOrNull() ?: 0.0
        val aadhaar = req.param("aadhaar")
        when {
            m.optString("twoFA") != "${LocalDate.now()}" -> return Backend.fail("0x0204", "Daily 2FA pending")
            !pid(req) -> return Backend.fail("0x0203", "Biometric data not valid")
            banks.none { it.second == req.param("bankIin") } -> return Backend.fail("0x0205", "Invalid bank")
            !refs.add(req.param("clientRefId")) -> return Backend.fail("0x0206", "Duplicate clientRefId")
        }
        val balance = accounts.getOrPut(aadhaar) { OPENING_BALANCE }
        val change = when (type) {
            "CW", "AP" -> -amount
            "CD" -> amount
            else -> 0.0
        }
        if (balance + change < 0) return Backend.fail("0x0207", "Insufficient balance in account")
        accounts[aadhaar] = balance + change
        val data = JSONObject().put("clientRefId", req.param("clientRefId")).put("transactionType", type)
            .put("transactionAmount", amount).put("bankAccountBalance", balance + change).put("rrn", "${System.nanoTime() % 1000000000000}")
            .put("merchantCode", m.getString("merchantCode")).put("latitude", req.param("latitude")).put("longitude", req.param("longitude"))
        Backend.record("aeps", JSONObject(data.toString()).put("status", "SUCCESS"))
        return Backend.ok(data, "Transaction Successful")
    }
}
