package com.payment.bharatmitra

import android.os.Looper
import backend.Backend
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in once, points the app at it, and adds the routes these tests call. */
object TestServer {
    fun start() {
        System.setProperty("api.server", Backend.start(0))
        Backend.route("test/echo") { req ->
            if (req.param("fail").isNotEmpty()) Backend.fail(req.param("fail"), "Failed " + req.param("name"))
            else Backend.ok(JSONObject().put("name", req.param("name")).put("token", req.headers["Apptoken"] ?: req.headers["apptoken"]))
        }
        Backend.route("test/raw") { req -> if (req.param("html").isNotEmpty()) "<html>down</html>" else JSONObject().put("status", "success") }
    }

    /** Runs the main looper until [done] holds (Volley answers on the main thread). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
