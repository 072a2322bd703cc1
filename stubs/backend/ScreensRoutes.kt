// Stand-in endpoints of the screens the home screen opens (ConDmt onboarding, GIBL, UPI onboarding,
// affiliate products, bill payment, payout beneficiaries and transfers, fund moves, quick links,
// profile), computed from the state kept here and the requests.
package backend

import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

object ScreensRoutes {
    // Seed data: billers by type, payout banks and account holders, quick links and affiliate products by category.
    private val providers = listOf(
        "1|Tata Power|electricity|Consumer Number", "2|BSES Rajdhani|electricity|CA Number",
        "3|Delhi Jal Board|water|K Number", "4|Indraprastha Gas|gas|BP Number",
        "5|Tata Play|dth|Subscriber ID", "6|Dish TV|dth|Viewing Card Number",
        "7|Airtel|mobile|Mobile Number", "8|Jio|mobile|Mobile Number"
    ).map { it.split("|").let { p -> JSONObject().put("id", p[0]).put("name", p[1]).put("type", p[2]).put("paramName", p[3]) } }
    private val banks = listOf("1|State Bank of India|SBIN0000001", "2|HDFC Bank|HDFC0000001", "3|ICICI Bank|ICIC0000001", "4|Axis Bank|UTIB0000001")
        .map { it.split("|").let { p -> JSONObject().put("id", p[0]).put("bankName", p[1]).put("ifsc", p[2]) } }
    private val holders = mapOf("50100012345" to "ASHA RAO")
    private val links = listOf("Income Tax|https://www.incometax.gov.in", "GST Portal|https://www.gst.gov.in", "Passport Seva|https://www.passportindia.gov.in")
        .map { it.split("|").let { p -> JSONObject().put("title", p[0]).put("image", "").put("redirectUrl", p[1]) } }
    private val products = listOf(
        "11|1|Lifetime Free Credit Card|500|0|0|Cashback on bills;No joining fee",
        "12|1|Rewards Credit Card|800|499|999|5x reward points;Lounge access",
        "21|2|Zero Balance Savings Account|300|0|0|Open in 5 minutes;Free debit card"
    ).map { it.split("|").let { p ->
        JSONObject().put("id", p[0]).put("categoryId", p[1]).put("name", p[2]).put("earning", p[3]).put("joiningFee", p[4])
            .put("annualFee", p[5]).put("features", JSONArray(p[6].split(";")))
    } }
    /** The customers the retailer brought to affiliate products (name|mobile|productId); each earns that product's earning. */
    private val customers = listOf("Anil Kumar|9810000011|11", "Priya Singh|9810000012|21", "Rahul Verma|9810000013|12")
        .map { it.split("|").let { p -> JSONObject().put("name", p[0]).put("mobile", p[1]).put("productId", p[2]) } }

    // State: ConDmt merchants, UPI onboardings, payout remitters and beneficiaries, bills, wallets, profile.
    val merchants = HashMap<String, String>()
    val upiOnboarded = HashMap<String, JSONObject>()
    val remitters = HashMap<String, ArrayList<JSONObject>>()
    val bills = HashMap<String, Double>()
    var ccWallet = 5000.0
    var commissionWallet = 750.0
    var password: String? = null
    var tpin: String? = null
    var tpinOtp: String? = null
    /** The OTP last sent to each mobile that has no payout remitter yet (the SMS the stand-in cannot send). */
    val otps = HashMap<String, String>()

    /** The subscription stays unpaid until a test sets it. */
    var subscriptionPaid = false
    var outletId: String? = "BM-OUTLET-1"

    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())
    private fun missing(req: Req, vararg names: String) = names.firstOrNull { req.param(it).isBlank() }

    /** A money movement's TPIN: refused when blank, and once a TPIN is set it must match. */
    fun badPin(req: Req) = req.param("pin").isBlank() || (tpin != null && req.param("pin") != tpin)

    fun register() {
        Backend.route("api/android/user/condmt/onboard") { req ->
            val mobile = req.param("mobile")
            if (!mobile.matches(Regex("\\d{10}"))) return@route Backend.fail("ERR", "Invalid mobile number")
            val code = merchants.getOrPut(mobile) { "PSM" + (1000 + merchants.size) }
            Backend.ok(JSONObject().put("pId", b64("PS00" + req.param("user_id"))).put("apiKey", b64("key-$code-$mobile")).put("merchantCode", code))
        }
        Backend.route("api/android/geturl/gibl") { req ->
            val ret = b64(JSONObject().put("user_id", req.param("user_id")).put("time", System.currentTimeMillis()).toString())
            Backend.ok(JSONObject().put("url", Backend.url() + "/gibl/sso").put("ret_data", ret))
        }
        Backend.route("gibl/sso") { req -> "<html><body>GIBL session for ${req.param("ret_data")}</body></html>" }
        Backend.route("api/android/user/upipayout/upi/onboard") { req ->
            val m = missing(req, "user_id", "label", "virtualAccountNumber", "virtualPaymentAddress", "account_number", "account_ifsc")
            when {
                m != null -> Backend.fail("ERR", "$m is required")
                !req.param("account_ifsc").matches(Regex("[A-Z]{4}0[A-Z0-9]{6}")) -> Backend.fail("ERR", "Invalid IFSC")
                else -> { upiOnboarded[req.param("user_id")] = req.json; Backend.ok(message = "Onboarding submitted") }
            }
        }
        Backend.route("api/android/user/affiliate/list/product") { req ->
            Backend.ok(JSONArray(products.filter { it.getString("categoryId") == req.param("categoryId") }))
        }
        Backend.route("api/android/user/affiliate/list/productById") { req ->
            val p = products.firstOrNull { it.getString("id") == req.param("productId") } ?: return@route Backend.fail("ERR", "Product not found")
            Backend.ok(JSONObject(p.toString()).put("url", "https://apply.affiliate.example/${p.getString("id")}?userId=${req.param("userId")}"))
        }
        Backend.route("api/android/user/affiliate/submitDetailList") { req ->
            val list = customers.filter { req.param("sellEarnId").isBlank() || it.getString("productId") == req.param("sellEarnId") }
            val total = list.sumOf { c -> products.first { it.getString("id") == c.getString("productId") }.getString("earning").toDouble() }
            Backend.ok(JSONObject().put("customerDetails", JSONArray(list)).put("totalComm", "%.2f".format(total)))
        }
        Backend.route("api/android/user/servicelink/list") { Backend.ok(JSONObject().put("baseUrl", Backend.url()).put("links", JSONArray(links))) }
        Backend.route("api/android/user/billpayment/provider") { req -> Backend.ok(JSONArray(providers.filter { it.getString("type") == req.param("type") })) }
        Backend.route("api/android/user/billpayment") { req -> billPayment(req) }
        Backend.route("api/android/banklist") { Backend.ok(JSONArray(banks)) }
        Backend.route("api/android/user/payout/transaction") { req -> payout(req) }
        Backend.route("api/android/user/fund/moveFund") { req -> moveFund(req) }
        Backend.route("api/android/user/password/change") { req ->
            val old = req.param("oldpassword"); val new = req.param("password")
            when {
                old.isBlank() || (password != null && old != password) -> Backend.fail("ERR", "Old password is incorrect")
                new.length < 6 -> Backend.fail("ERR", "Password must have at least 6 characters")
                else -> { password = new; Backend.ok(message = "Password changed") }
            }
        }
        Backend.route("api/android/user/tpin/sendotp") { req ->
            tpinOtp = (100000 + java.util.Random().nextInt(900000)).toString()
            Backend.ok(message = "OTP sent to ${req.param("mobile")}")
        }
        Backend.route("api/android/user/tpin/verify") { req ->
            when {
                tpinOtp == null || req.param("otp") != tpinOtp -> Backend.fail("ERR", "Invalid OTP")
                !req.param("pin").matches(Regex("\\d{4}")) -> Backend.fail("ERR", "TPIN must be 4 digits")
                else -> { tpin = req.param("pin"); tpinOtp = null; Backend.ok(message = "TPIN changed") }
            }
        }
    }

    private fun debit(amount: Double, from: String, cause: String, ref: String): String? = when {
        amount <= 0 -> "Invalid amount"
        from == "cc" && amount > ccWallet -> "Insufficient CC wallet balance"
        from == "commission" && amount > commissionWallet -> "Insufficient commission balance"
        from == "main" && amount > Backend.walletBalance -> "Insufficient wallet balance"
        else -> Backend.move(from, -amount, cause, ref).let { null }
    }

    private fun billPayment(req: Req): Any {
        val p = providers.firstOrNull { it.getString("id") == req.param("provider_id") } ?: return Backend.fail("ERR", "Select a biller")
        val number = req.param("number")
        if (number.length < 6) return Backend.fail("ERR", "Invalid ${p.getString("paramName")}")
        val key = p.getString("id") + ":" + number
        val due = bills.getOrPut(key) { 100.0 + number.sumOf { it.code } % 900 }
        if (req.param("type") == "fetchbill") {
            return Backend.ok(JSONObject().put("customerName", "Consumer $number").put("billAmount", "%.2f".format(due))
                .put("billNumber", "BL" + key.hashCode().toUInt()).put("dueDate", "15-01-2027"))
        }
        val amount = req.param("amount").toDoubleOrNull() ?: 0.0
        val n = Backend.transactions.size + 1
        val recharge = p.getString("type") in listOf("mobile", "dth")
        debit(amount, "main", if (recharge) "Recharge" else "Bill payment", "BBPS$n")?.let { return Backend.fail("ERR", it) }
        bills[key] = maxOf(0.0, due - amount)
        val txn = Backend.record(if (recharge) "rechargeStatement" else "billPayStatement", JSONObject().put("txnid", "BBPS$n")
            .put("refno", "OP${700000000L + n}").put("status", "SUCCESS").put("amount", "%.2f".format(amount)).put("number", number)
            .put("provider", p.getString("name")).put("product", p.getString("name")))
        return Backend.ok(txn, "Bill paid")
    }

    private fun payout(req: Req): Any {
        val mobile = req.param("mobile")
        val bens = remitters[mobile]
        return when (req.param("type")) {
            "fetchbeneficiary" -> Backend.ok(if (bens == null) JSONObject().put("txnStatus", "CNF")
                .also { otps[mobile] = (100000..999999).random().toString().also { println("payout OTP for $mobile: $it") } }
                else JSONObject().put("txnStatus", "TXN").put("mobile", mobile).put("beneficiaries", JSONArray(bens)))
            "registration" -> missing(req, "mobile", "fName", "lName", "otp")?.let { Backend.fail("ERR", "$it is required") }
                ?: if (otps[mobile] != req.param("otp")) Backend.fail("ERR", "Invalid OTP")
                else { otps.remove(mobile); remitters.getOrPut(mobile) { ArrayList() }; Backend.ok(message = "Remitter registered") }
            "accountverification", "addbeneficiary" -> when {
                bens == null -> Backend.fail("RNF", "Remitter not found")
                missing(req, "account_number", "ifsc") != null -> Backend.fail("ERR", "Enter all beneficiary details")
                !req.param("account_number").matches(Regex("\\d{9,18}")) -> Backend.fail("ERR", "Invalid account number")
                req.param("type") == "accountverification" -> holders[req.param("account_number")]
                    ?.let { Backend.ok(JSONObject().put("nameInBank", it), "Account verified") } ?: Backend.fail("ERR", "Account not found")
                missing(req, "name", "bank_name") != null -> Backend.fail("ERR", "Enter all beneficiary details")
                else -> {
                    bens.add(JSONObject().put("id", "${bens.size + 1}").put("name", req.param("name")).put("account_number", req.param("account_number"))
                        .put("ifsc", req.param("ifsc")).put("bank_name", req.param("bank_name")).put("status", "active"))
                    Backend.ok(message = "Beneficiary added")
                }
            }
            "transfer" -> transfer(req, bens, "main", "payout")
            else -> Backend.fail("ERR", "Unknown type")
        }
    }

    private fun transfer(req: Req, bens: List<JSONObject>?, from: String, kind: String): JSONObject {
        val ben = bens?.firstOrNull { it.getString("id") == req.param("bene_id") } ?: return Backend.fail("ERR", "Beneficiary not found")
        val amount = req.param("amount").toDoubleOrNull() ?: 0.0
        if (badPin(req)) return Backend.fail("ERR", "Invalid TPIN")
        val n = Backend.transactions.size + 1
        debit(amount, from, "Transfer to " + ben.getString("name"), "PO$n")?.let { return Backend.fail("ERR", it) }
        return Backend.ok(Backend.record(if (from == "cc") "ccpayoutstatement" else "payoutStatement", JSONObject().put("txnId", "PO$n")
            .put("rrn", "${600000000000L + n}").put("amount", "%.2f".format(amount))
            .put("status", "SUCCESS").put("mobileNo", req.param("mobile")).put("option2", ben.getString("name"))
            .put("option3", ben.getString("account_number")).put("txnType", kind)), "Transfer successful")
    }

    private fun moveFund(req: Req): Any {
        val amount = req.param("amount").toDoubleOrNull() ?: 0.0
        val ref = "MF" + (Backend.transactions.size + 1)
        val bank = HomeRoutes.userBanks.firstOrNull { it.getString("accountId") == req.param("accountId") }
        if (badPin(req)) return Backend.fail("ERR", "Invalid TPIN")
        return when (req.param("type").uppercase()) {
            "CCSETTLEMENT" -> debit(amount, "cc", "CC settlement to main wallet", ref)?.let { Backend.fail("ERR", it) }
                ?: run { Backend.move("main", amount, "CC settlement", ref); Backend.ok(message = "₹%.2f moved to main wallet".format(amount)) }
            "CCLOADWALLET" -> transfer(req, remitters[req.param("mobile")], "cc", "ccpayout")
            "BANK" -> if (bank == null) Backend.fail("ERR", "Select a bank account")
                else debit(amount, "commission", "Commission settlement to A/C " + bank.getString("accountNumber"), ref)?.let { Backend.fail("ERR", it) }
                    ?: Backend.ok(message = "Commission settled")
            "WALLET" -> debit(amount, "commission", "Commission settlement to wallet", ref)?.let { Backend.fail("ERR", it) }
                ?: run { Backend.move("main", amount, "Commission settlement", ref); Backend.ok(message = "Commission settled") }
            else -> Backend.fail("ERR", "Unknown type")
        }
    }
}
