/*
 * Stand-in of the app's backend, which can't be had here: one small JDK HTTP server that answers each
 * endpoint the app calls, computed from in-memory state and the requests. Tests start it in-process
 * (Backend.start(0)) and point the app at it with the api.server system property; `main` runs it as a
 * process. Each feature registers its endpoints in its own file of this package (see `features`).
 */
package backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO
import org.json.JSONObject

/** One request as the handlers read it: JSON body, form fields or query, by name. */
class Req(val query: Map<String, String>, val body: String, val headers: Map<String, String>) {
    val json: JSONObject by lazy { runCatching { JSONObject(body) }.getOrElse { JSONObject() } }
    val form: Map<String, String> by lazy { parse(body) }
    fun param(name: String): String = json.optString(name, "").ifEmpty { form[name] ?: query[name] ?: "" }
    /** The path segment after the registered prefix (for routes such as merchant/{mobile}). */
    var rest: String = ""

    companion object {
        fun parse(s: String?): Map<String, String> = s.orEmpty().split("&").filter { "=" in it }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

object Backend {
    private val exact = HashMap<String, (Req) -> Any>()
    private val prefixes = HashMap<String, (Req) -> Any>()
    private var server: HttpServer? = null

    /** Registers a handler for a path without its leading slash; a path ending in "/" takes what follows. */
    fun route(path: String, handler: (Req) -> Any) {
        if (path.endsWith("/")) prefixes[path] = handler else exact[path] = handler
    }

    /** The feature files; each registers its routes and keeps its own state. */
    private val features: List<() -> Unit> = listOf(
        AepsRoutes::register,
        ReportRoutes::register,
        ConsoleUpiRoutes::register,
        ScreensRoutes::register,
        HomeRoutes::register,
        XdmtRoutes::register,
        IpayDmtRoutes::register,
    )

    // Shared state: the retailer's main wallet and the transactions the reports list.
    var walletBalance = 25000.0
    val transactions = ArrayList<JSONObject>()

    /**
     * Stores a transaction under its report key (e.g. "matmStatement", "upipayoutStatement", "dmtstatement"), newest last.
     * Reports read txnid refno payid number option2(name) option3(mobile) product amount status remark created_at (MATM: mytxnid mobile matmtype balance bank authcode).
     */
    fun record(type: String, txn: JSONObject): JSONObject {
        txn.put("type", type).put("id", transactions.size + 1)
        if (!txn.has("created_at")) txn.put("created_at", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date()))
        transactions.add(txn)
        return txn
    }

    /**
     * Moves [change] (a credit when positive) in a wallet ("main", "aeps", "commission" or "cc") and adds the line of that
     * movement to the wallet's statement: amount, credit or debit, the balance after it and what caused it ([cause], [ref]).
     */
    fun move(wallet: String, change: Double, cause: String, ref: String) {
        val balance = when (wallet) {
            "aeps" -> (HomeRoutes.aepsWallet + change).also { HomeRoutes.aepsWallet = it }
            "commission" -> (ScreensRoutes.commissionWallet + change).also { ScreensRoutes.commissionWallet = it }
            "cc" -> (ScreensRoutes.ccWallet + change).also { ScreensRoutes.ccWallet = it }
            else -> (walletBalance + change).also { walletBalance = it }
        }
        val key = mapOf("aeps" to "aepsWalletStatement", "commission" to "commissionWalletStatement", "cc" to "ccfundsettlement")[wallet]
        record(key ?: "mainWalletStatement", JSONObject().put("txnid", ref).put("product", if (change < 0) "Debit" else "Credit")
            .put("amount", "%.2f".format(Math.abs(change))).put("status", "success").put("remark", "%s, balance ₹%.2f".format(cause, balance)))
    }

    /** A PNG image of the QR code of [text] (zxing's matrix drawn black on white); a handler's ByteArray is served as image/png. */
    fun qr(text: String): ByteArray {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_BYTE_BINARY)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    fun ok(data: Any? = null, message: String = "Success"): JSONObject =
        JSONObject().put("statuscode", "TXN").put("statusCode", "0x0200").put("status", "SUCCESS")
            .put("message", message).put("data", data ?: JSONObject())

    fun fail(statuscode: String, message: String): JSONObject =
        JSONObject().put("statuscode", statuscode).put("statusCode", statuscode).put("status", "FAILED").put("message", message)

    @Synchronized
    fun start(port: Int = 0): String {
        if (exact.isEmpty()) features.forEach { it() }
        server?.let { return url() }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return url()
    }

    fun url() = "http://127.0.0.1:" + server!!.address.port

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val req = Req(Req.parse(ex.requestURI.rawQuery), ex.requestBody.readBytes().toString(Charsets.UTF_8),
            ex.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() })
        val handler = exact[path] ?: prefixes.entries.filter { path.startsWith(it.key) }.maxByOrNull { it.key.length }?.also {
            req.rest = path.removePrefix(it.key)
        }?.value
        val (code, out) = try {
            if (handler == null) 404 to fail("404", "No endpoint $path").toString()
            else synchronized(this) { 200 to handler(req).let { it as? ByteArray ?: it.toString() } }
        } catch (e: Exception) {
            500 to fail("ERR", "" + e.message).toString()
        }
        val bytes = out as? ByteArray ?: out.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", if (out is ByteArray) "image/png"
            else (if (out.toString().startsWith("<")) "text/html" else "application/json") + "; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("backend stand-in at " + start(args.firstOrNull()?.toInt() ?: 8080))
    }
}
