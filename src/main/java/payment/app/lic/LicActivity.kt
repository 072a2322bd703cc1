/*
 * Hosts the lic Compose screen and acts as its own BaseRepoListener, supplying the session token,
 * API key and app version, and passing loader show and hide requests to the shared apiLoader
 * callback.
 */
package payment.app.lic

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.apiLoader
import payment.app.common.sharepref.BaseSharePref

@AndroidEntryPoint
class LicActivity @Inject constructor(): ComponentActivity(), BaseRepoListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up edge-to-edge on this activity before setContent builds the UI.
        AppHandler.handleEdgeToEdge(this)
        setContent { LicScreen() }
    }

    // The token is the session's; the API key and app version stay placeholders until real ones are wired in
    override fun getBearerToken(): String {
        // Read from BaseSharePref on each call, never cached here.
        return BaseSharePref.baseToken
    }

    override fun getApiKey(): String {
        return "Add key"
    }

    override fun getAppVersion(): String {
        return "Add version"
    }

    override fun showLoader() {
        // With apiLoader null, showing or hiding the loader does nothing.
        apiLoader?.invoke(true)
    }

    override fun hideLoader() {
        apiLoader?.invoke(false)
    }

    override fun shimmer(
        isLoading: Boolean,
        shimmerType: String
    ) {
    }

    override fun showMessage(message: String) {
    }

    override fun isNetworkConnected(): Boolean {
        // Returns true without checking the device's connectivity.
        return true
    }

    override fun showErrorMessage(message: String) {

    }

}
