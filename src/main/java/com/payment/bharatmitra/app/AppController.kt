/*
 * Application class that stores itself as the process-wide instance and builds one Volley request
 * queue on first use. The queue's HurlStack passes every request URL through apiUrl before
 * connecting. getInstance reads a lateinit field, so it fails if it is called before onCreate has
 * run.
 */
package com.payment.bharatmitra.app

import android.app.Application
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import java.net.URL

class AppController : Application() {
    private var requestQueue: RequestQueue? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            // Uses the application context, so the queue does not hold on to an activity.
            requestQueue = Volley.newRequestQueue(applicationContext, HurlStack { apiUrl(it) })
        }
        return requestQueue!!
    }

    fun <T> addToRequestQueue(req: Request<T>, tag: String = TAG) {
        req.tag = tag
        getRequestQueue().add(req)
    }

    companion object {
        const val TAG = "AppController"
        private lateinit var instance: AppController

        @JvmStatic
        fun getInstance(): AppController = instance

        /** With the api.server setting, the scheme, host and port of [url] are replaced by it; the path stays. */
        @JvmStatic
        fun apiUrl(url: String): String {
            val server = System.getProperty("api.server")
            if (server.isNullOrEmpty()) return url
            // The trailing slash is trimmed because URL.file (path plus query) starts with a
            // slash, so the join keeps a single slash. A malformed url throws
            // MalformedURLException, but only when the setting is present.
            return server.trimEnd('/') + URL(url).file
        }
    }
}
