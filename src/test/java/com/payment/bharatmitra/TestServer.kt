package com.payment.bharatmitra

import backend.Backend
import org.json.JSONObject

/** Starts the backend stand-in once, points the app at it, and adds the routes these tests call. */
object TestServer {
    fun start() {
        standIn()
        // A non-empty fail param answers with that status; the token header is read in either
        // letter case.
        Backend.route("test/echo") { req ->
            if (req.param("fail").isNotEmpty()) Backend.fail(req.param("fail"), "Failed " + req.param("name"))
            else Backend.ok(JSONObject().put("name", req.param("name")).put("token", req.headers["Apptoken"] ?: req.headers["apptoken"]))
        }
        // The html param makes the route answer with non-JSON text.
        Backend.route("test/raw") { req -> if (req.param("html").isNotEmpty()) "<html>down</html>" else JSONObject().put("status", "success") }
    }
}
