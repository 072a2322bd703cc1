/*
 * Robolectric tests drive NetworkCall's POST and GET calls against TestServer and record whichever
 * RLis callback fires into the shared result list. Each test sends a request, polls with
 * awaitUntil until the listener has written result, then checks the status, the message or
 * payload, and the request type. Tests that make two calls set result back to null in between, so
 * the second wait cannot return the first answer. The last test checks that a request with a full
 * URL, queued straight on AppController, is still served by the test server, and that apiUrl
 * rewrites such URLs onto the api.server system property.
 */
package com.payment.bharatmitra.network

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.payment.bharatmitra.TestServer
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.network.listener.RLis
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkCallTest {
    /**
     * Holds what the listener received, as status (or "ok"), then payload or message, then request
     * type; null means no callback has fired yet.
     */
    private var result: List<Any?>? = null
    private val lis = object : RLis {
        override fun onSuccess(res: JSONObject?, requestType: String) { result = listOf("ok", res, requestType) }
        override fun onFail(status: String, msg: String?, requestType: String) { result = listOf(status, msg, requestType) }
    }

    @Before
    fun setUp() = TestServer.start()

    /**
     * The leading 1 here and the 0 in the GET call match Volley's POST and GET method codes;
     * isStatusCheck defaults to true, so a test passes false only to turn the check off.
     */
    private fun post(url: String, json: JSONObject, isStatusCheck: Boolean = true): List<Any?> {
        NetworkCall().NetworkCallPost(1, url, lis, false, json, isStatusCheck, "TYPE")
        awaitUntil { result != null }
        return result!!
    }

    @Test
    fun successReachesOnSuccessWithTheSessionHeaders() {
        // The echo endpoint returns the token as data.token, which is how this test sees that the
        // stored app_token went out with the request.
        AppPref.setValue("app_token", "tok")
        val r = post("test/echo", JSONObject().put("name", "Asha"))
        assertEquals("ok", r[0])
        val data = (r[1] as JSONObject).getJSONObject("data")
        assertEquals("Asha", data.getString("name"))
        assertEquals("tok", data.getString("token"))
        assertEquals("TYPE", r[2])
    }

    @Test
    fun nonSuccessStatusReachesOnFailEvenWithoutStatusCheck() {
        // With the status check off, a reply that carries a failing status such as "RNF" still
        // goes to onFail with the server's message.
        assertEquals(listOf("RNF", "Failed Ravi", "TYPE"), post("test/echo", JSONObject().put("name", "Ravi").put("fail", "RNF"), false))
    }

    @Test
    fun replyWithoutStatuscodeNeedsStatusCheckOff() {
        // test/raw replies without a statuscode, so it counts as success only with the check off;
        // with the check on the same reply gives "ERR".
        assertEquals("ok", post("test/raw", JSONObject(), false)[0])
        result = null
        assertEquals("ERR", post("test/raw", JSONObject())[0])
    }

    @Test
    fun badBodyAndMissingEndpointReachOnFail() {
        // The html flag makes the raw endpoint send a body that is not JSON, which is reported as
        // "Invalid response" instead of throwing.
        assertEquals(listOf("ERR", "Invalid response", "TYPE"), post("test/raw", JSONObject().put("html", "1")))
        result = null
        NetworkCall().NetworkCallGet(0, "api/none", true, false, lis, "GET")
        awaitUntil { result != null }
        assertEquals(listOf("404", "No endpoint api/none", "GET"), result)
    }

    @Test
    fun fullUrlsOfTheCodeGoToTheApiServer() {
        var name = ""
        // This request skips NetworkCall and is queued straight on AppController, so any rerouting
        // of its absolute URL must happen in that queue.
        AppController.getInstance().addToRequestQueue(JsonObjectRequest(Request.Method.POST,
            "https://login.remitportal.example/test/echo", JSONObject().put("name", "Full"),
            Response.Listener { name = it.getJSONObject("data").getString("name") }, Response.ErrorListener { name = "error" }), "T")
        awaitUntil { name.isNotEmpty() }
        assertEquals("Full", name)
        // apiUrl keeps only the path and query of a full URL and joins them to api.server,
        // dropping the URL's own scheme, host and port.
        assertEquals(System.getProperty("api.server") + "/a/b?c=1", AppController.apiUrl("https://x.example:8443/a/b?c=1"))
    }
}
