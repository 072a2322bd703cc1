package welsabex.mobile.sdk.util.listener

import android.os.Handler
import android.os.Looper

/**
 * Holds one listener only; setting another replaces it.
 */
private var onRedirect: ((String) -> Unit)? = null

/** The screen in front sets this; RedirectInterceptor hands it the onboarding URL on the main thread. */
fun setRedirectListener(listener: (String) -> Unit) {
    onRedirect = listener
}

internal fun redirect(url: String) {
    // The listener is looked up when the post runs, not when redirect is called.
    Handler(Looper.getMainLooper()).post { onRedirect?.invoke(url) }
}
