/*
 * Builds Volley StringRequests for the main API and routes every reply through one shared pair of
 * listeners into an RLis. Each request gets the same headers, read from AppPref when Volley asks
 * for them, and a full URL from fullUrl. It also gets a 60 second timeout with at most one retry
 * and no caching before it joins the app's queue, tagged with requestType. Replies and network
 * errors both end in onSuccess or onFail carrying that same requestType.
 */
package com.payment.bharatmitra.network

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.network.listener.RLis
import com.payment.bharatmitra.util.Print
import java.io.ByteArrayOutputStream
import java.io.File
import org.json.JSONObject

/**
 * Volley calls to the main API. A reply is a success when its statuscode is "TXN"; any other
 * statuscode reaches onFail with that status and the reply's message. A reply without a statuscode
 * is a success only when isStatusCheck is false (the caller reads it itself).
 */
class NetworkCall {

    /** kind 2 sends a PUT; 1 and 7 (a caller's own request tag) send a POST. */
    fun NetworkCallPost(kind: Int, url: String, lis: RLis, isRetry: Boolean, json: JSONObject, isStatusCheck: Boolean,
                        requestType: String, isMockEnable: Boolean = false, mockTag: String? = "") {
        // Every kind except 2 falls to POST.
        val method = if (kind == 2) Request.Method.PUT else Request.Method.POST
        send(object : StringRequest(method, fullUrl(url), onResponse(lis, isStatusCheck, requestType), onError(lis, requestType)) {
            override fun getHeaders() = headers()
            override fun getBodyContentType() = "application/json; charset=utf-8"
            // Kotlin's toByteArray encodes UTF-8, matching the declared charset.
            override fun getBody() = json.toString().toByteArray()
        }, isRetry, requestType)
    }

    fun NetworkCallGet(kind: Int, url: String, isStatusCheck: Boolean, isRetry: Boolean, lis: RLis, requestType: String) {
        send(object : StringRequest(Method.GET, fullUrl(url), onResponse(lis, isStatusCheck, requestType), onError(lis, requestType)) {
            override fun getHeaders() = headers()
        }, isRetry, requestType)
    }

    /** Multipart form: the body's fields, then each file under its key. */
    fun NetworkCallFilePost(url: String, lis: RLis, fileBody: Map<String, File>, body: Map<String, String>, requestType: String) {
        // The boundary is a fixed prefix plus the current time in milliseconds, so it changes with
        // each call.
        val boundary = "----BharatMitra" + System.currentTimeMillis()
        val out = ByteArrayOutputStream()
        fun part(disposition: String, bytes: ByteArray) {
            out.write("--$boundary\r\nContent-Disposition: form-data; $disposition\r\n\r\n".toByteArray())
            out.write(bytes)
            out.write("\r\n".toByteArray())
        }
        body.forEach { (k, v) -> part("name=\"$k\"", v.toByteArray()) }
        // Each file is read whole into memory, and the part's filename is the file's own name.
        fileBody.forEach { (k, f) -> part("name=\"$k\"; filename=\"${f.name}\"", f.readBytes()) }
        // The closing delimiter is the boundary followed by two dashes.
        out.write("--$boundary--\r\n".toByteArray())
        // Uploads always check the statuscode and never retry, since isRetry is false.
        send(object : StringRequest(Method.POST, fullUrl(url), onResponse(lis, true, requestType), onError(lis, requestType)) {
            override fun getHeaders() = headers()
            override fun getBodyContentType() = "multipart/form-data; boundary=$boundary"
            override fun getBody(): ByteArray = out.toByteArray()
        }, false, requestType)
    }

    private fun headers(): MutableMap<String, String> = hashMapOf(
        "User-Agent" to "Android", "apptoken" to AppPref.getValue("app_token"), "user_id" to AppPref.getValue("id"))

    private fun onResponse(lis: RLis, isStatusCheck: Boolean, requestType: String) = Response.Listener<String> { body ->
        Print.P("Response $requestType : $body")
        val res = try {
            // A body that is not a JSON object fails with status ERR and returns before any status
            // check.
            JSONObject(body)
        } catch (e: Exception) {
            lis.onFail("ERR", "Invalid response", requestType)
            return@Listener
        }
        val status = res.optString("statuscode")
        // Example: statuscode TXN succeeds, while an empty statuscode with isStatusCheck true goes
        // to onFail as ERR with the reply's message.
        if (status == "TXN" || (status.isEmpty() && !isStatusCheck)) lis.onSuccess(res, requestType)
        else lis.onFail(status.ifEmpty { "ERR" }, res.optString("message"), requestType)
    }

    private fun onError(lis: RLis, requestType: String) = Response.ErrorListener { error ->
        val res = runCatching { JSONObject(String(error.networkResponse.data)) }.getOrNull()
        val status = res?.optString("statuscode").orEmpty().ifEmpty { "ERR" }
        lis.onFail(status, res?.optString("message") ?: (error.message ?: "Network error"), requestType)
    }

    private fun send(request: StringRequest, isRetry: Boolean, requestType: String) {
        Print.P("Request $requestType : ${request.url}")
        // DefaultRetryPolicy takes the timeout in milliseconds and a retry count of one or zero.
        request.retryPolicy = DefaultRetryPolicy(TIMEOUT, if (isRetry) 1 else 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        request.setShouldCache(false)
        AppController.getInstance().addToRequestQueue(request, requestType)
    }

    companion object {
        private const val TIMEOUT = 60000
        val BASE_URL: String get() = AppController.apiUrl("https://login.remitportal.example/")

        /**
         * Example: "login" becomes BASE_URL + "login", while a url beginning with http goes to
         * AppController.apiUrl instead.
         */
        fun fullUrl(url: String) = if (url.startsWith("http")) AppController.apiUrl(url) else BASE_URL + url
    }
}
