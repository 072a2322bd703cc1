package welsabex.mobile.sdk.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import welsabex.mobile.sdk.util.listener.redirect

/** A reply with code 0x0209 (merchant not onboarded) sends its data.url to the redirect listener. */
class RedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody leaves the body unread for later consumers. A body that is not JSON yields null
        // and passes through untouched.
        val json = runCatching { JSONObject(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
        // The code is matched case-insensitively.
        if (json != null && json.optString("code").equals("0x0209", true)) {
            json.optJSONObject("data")?.optString("url")?.takeIf { it.isNotEmpty() }?.let { redirect(it) }
        }
        // The response is returned unchanged, even after a redirect.
        return response
    }
}
