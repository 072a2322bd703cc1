// Stand-in endpoints of the home screen's jobs (balances, service grid, affiliate departments, fund
// banks and requests, the user's settlement banks, micro-ATM and AEPS initiate/update, UPI data),
// computed from the state kept here and the requests.
package backend

import org.json.JSONArray
import org.json.JSONObject

object HomeRoutes {
    // Seed data: the service grid (group|name|slug|active|remark), affiliate departments, fund banks, pay modes, plans.
    private val services = listOf(
        "Banking|AEPS|aeps|active|", "Banking|Micro ATM|microatm|active|", "Banking|Money Transfer|dmt|active|",
        "Banking|IPay DMT|idmt|active|", "Banking|Con DMT|condmt|active|", "Banking|Payout|payout|active|",
        "Banking|UPI Payout|upipayout|active|", "Recharge & Bills|Mobile|mobile|active|", "Recharge & Bills|DTH|dth|active|",
        "Recharge & Bills|Electricity|electricity|active|", "Recharge & Bills|LIC|lic|active|",
        "Recharge & Bills|CC Payment|ccpayment|active|", "Recharge & Bills|CC Load Wallet|ccloadwallet|active|",
        "Recharge & Bills|Courier|courier|active|", "Recharge & Bills|Insurance|gibl|active|",
        "Recharge & Bills|Travel|travel|inactive|Launching soon", "Recharge & Bills|FASTag|fastag|inactive|"
    ).map { it.split("|") }
    private val departments = listOf("Finance|1:Credit Card,2:Savings Account", "Protection|3:Insurance")
    private val fundBanks = listOf("1|State Bank of India|30012345678|SBIN0000001|Main Branch|sbi.png", "2|HDFC Bank|50100012345|HDFC0000001|City Branch|")
        .map { it.split("|").let { p -> JSONObject().put("id", p[0]).put("name", p[1]).put("account", p[2]).put("ifsc", p[3]).put("branch", p[4]).put("fund_qr", p[5]) } }
    private val payModes = listOf("IMPS", "NEFT", "RTGS", "Cash Deposit")
    private val plans = listOf("Monthly|199|30 days", "Yearly|1999|365 days")

    private const val RETAILER_MOBILE = "9876543210"

    // State: AEPS and reward wallets, fund requests, the user's banks, initiated micro-ATM transactions
    // (the commission and CC wallets, the subscription, the ConDmt outlet and UPI onboardings are ScreensRoutes').
    var aepsWallet = 1500.0
    var rewardWallet = 120.0
    val fundRequests = ArrayList<JSONObject>()
    val userBanks = ArrayList<JSONObject>()
    val initiated = HashMap<String, JSONObject>()

    private fun money(v: Double) = "%.2f".format(v)

    fun register() {
        Backend.route("api/android/user/walletbalancev2") { _ ->
            val wallets = JSONObject().put("mainWallet", money(Backend.walletBalance)).put("aepsBalance", money(aepsWallet))
                .put("commissionWallet", money(ScreensRoutes.commissionWallet)).put("rewardWallet", money(rewardWallet))
                .put("ccWallet", money(ScreensRoutes.ccWallet)).put("outletid", ScreensRoutes.outletId)
            Backend.ok(JSONObject().put("data", wallets).put("userType", "retailer").put("subscription", ScreensRoutes.subscriptionPaid)
                .put("ekyc_status", "1").put("kyc_status", "1")
                .put("planDetails", JSONArray(plans.map { it.split("|").let { p -> JSONObject().put("planName", p[0]).put("amount", p[1]).put("validity", p[2]) } })))
        }
        Backend.route("api/android/user/servicelist") { _ ->
            Backend.ok(JSONArray(services.groupBy { it[0] }.map { (group, list) ->
                JSONObject().put("serviceName", group).put("subService", JSONArray(list.map {
                    JSONObject().put("serviceName", it[1]).put("serviceSlug", it[2]).put("isActive", it[3]).put("serviceRemark", it[4]).put("iconUrl", "")
                }))
            }))
        }
        Backend.route("api/android/user/affiliate/list/department") { _ ->
            Backend.ok(JSONArray(departments.map { d -> d.split("|").let { (label, cats) ->
                JSONObject().put("label", label).put("categoryList", JSONArray(cats.split(",").map { c -> c.split(":").let {
                    JSONObject().put("id", it[0]).put("label", it[1]).put("img", "") } }))
            } }))
        }
        Backend.route("api/android/user/fund/banklist") { _ ->
            Backend.ok(JSONObject().put("banks", JSONArray(fundBanks)).put("paymodes", JSONArray(payModes.map { JSONObject().put("name", it) }))
                .put("qrBaseUrl", Backend.url() + "/fundqr"))
        }
        Backend.route("api/android/user/fund/loadWallet") { req ->
            val missing = listOf("fundBankId", "payMode", "amount", "refNo", "payDate").firstOrNull { req.param(it).isBlank() }
            when {
                missing != null -> Backend.fail("ERR", "$missing is required")
                fundBanks.none { it.getString("id") == req.param("fundBankId") } -> Backend.fail("ERR", "Invalid bank")
                (req.param("amount").toDoubleOrNull() ?: 0.0) <= 0 -> Backend.fail("ERR", "Invalid amount")
                fundRequests.any { it.getString("refno") == req.param("refNo") } -> Backend.fail("ERR", "Reference number already used")
                else -> {
                    val bank = fundBanks.first { it.getString("id") == req.param("fundBankId") }
                    fundRequests.add(Backend.record("loadWalletRequest", JSONObject().put("txnid", "FR" + (Backend.transactions.size + 1))
                        .put("refno", req.param("refNo")).put("product", req.param("payMode")).put("number", bank.getString("account"))
                        .put("amount", req.param("amount")).put("remark", req.param("remarks")).put("payDate", req.param("payDate")).put("status", "PENDING")))
                    Backend.ok(message = "Fund request of ₹${req.param("amount")} submitted")
                }
            }
        }
        Backend.route("api/android/user/bankaccount/list") { _ -> Backend.ok(JSONArray(userBanks)) }
        Backend.route("api/android/user/bankaccount/add") { req ->
            val missing = listOf("buyerName", "accountNumber", "bankName", "ifsc").firstOrNull { req.param(it).isBlank() }
            when {
                missing != null -> Backend.fail("ERR", "$missing is required")
                !req.param("ifsc").matches(Regex("[A-Z]{4}0[A-Z0-9]{6}")) -> Backend.fail("ERR", "Invalid IFSC")
                userBanks.any { it.getString("accountNumber") == req.param("accountNumber") } -> Backend.fail("ERR", "Bank account already added")
                else -> {
                    userBanks.add(JSONObject(req.json.toString()).put("accountId", "${userBanks.size + 1}"))
                    Backend.ok(message = "Bank account added")
                }
            }
        }
        Backend.route("api/android/user/matm/transaction/initiate") { req ->
            val ref = "MATM" + System.nanoTime()
            initiated[ref] = JSONObject(req.json.toString()).put("mobile", RETAILER_MOBILE)
            Backend.ok(JSONObject().put("merchantCode", "MC" + req.headers["User_id"].orEmpty()).put("mobileNo", RETAILER_MOBILE)
                .put("appId", "MATMAPP").put("appSecret", "MATMSECRET").put("clientRefId", ref))
        }
        Backend.route("api/android/user/matm/transaction/update") { req ->
            update(req, "matmStatement", "txnAmount", "transType", "mytxnid").put("mobile", initiated[req.param("clientRefId")]?.optString("mobile"))
                .put("payid", req.param("rrnno")).put("matmtype", req.param("transType")).put("balance", req.param("bankamount"))
                .put("bank", req.param("bankname")).put("authcode", req.param("cardno"))
            Backend.ok(message = "Transaction updated")
        }
        Backend.route("api/android/user/aeps/transaction/update") { req ->
            update(req, "aepsStatement", "transactionAmount", "transactionType", "txnid").put("number", req.param("mobileNo").ifEmpty { req.param("mobile") })
                .put("refno", req.param("rrn")).put("product", req.param("transactionType"))
            Backend.ok(message = "Transaction updated")
        }
        Backend.route("api/android/user/upipayout/get/upidata") { req ->
            val onboard = ScreensRoutes.upiOnboarded[req.param("user_id")]
            if (onboard == null) JSONObject().put("statusCode", "0x0202").put("status", "FAILED").put("message", "Merchant onboarding required")
                .put("data", JSONObject().put("status", "RNF"))
            else Backend.ok(JSONObject().put("virtualPaymentAddress", onboard.optString("virtualPaymentAddress"))
                .put("virtualAccountNumber", onboard.optString("virtualAccountNumber")).put("virtualifsc", onboard.optString("account_ifsc"))
                .put("merchent", "UPI" + req.param("user_id")).put("qrcode", Backend.url() + "/upiqr/" + req.param("user_id")))
        }
        Backend.route("fundqr/") { req -> fundBanks.firstOrNull { it.getString("fund_qr") == req.rest && req.rest.isNotEmpty() }
            ?.let { Backend.qr("upi://pay?pa=${it.getString("account")}@${it.getString("ifsc")}.ifsc.npci") } ?: Backend.fail("404", "No QR") }
        Backend.route("upiqr/") { req -> ScreensRoutes.upiOnboarded[req.rest]?.let { Backend.qr("upi://pay?pa=" + it.optString("virtualPaymentAddress")) } ?: Backend.fail("404", "No QR") }
    }

    /** Records the outcome of a device transaction under [idKey] (a later update of the same reference replaces it); a withdrawal credits the AEPS wallet. */
    private fun update(req: Req, type: String, amountKey: String, typeKey: String, idKey: String): JSONObject {
        val ref = req.param("clientRefId")
        Backend.transactions.removeIf { it.optString(idKey) == ref && it.optString("type") == type }
        val ok = req.param("status").uppercase() in listOf("00", "SUCCESS")
        val amount = req.param(amountKey).toDoubleOrNull() ?: 0.0
        if (ok && req.param(typeKey) == "CW") Backend.move("aeps", amount, type.removeSuffix("Statement").uppercase() + " cash withdrawal", ref)
        return Backend.record(type, JSONObject().put(idKey, ref).put("amount", money(amount)).put("remark", req.param("message"))
            .put("status", if (ok) "SUCCESS" else "FAILED"))
    }
}
