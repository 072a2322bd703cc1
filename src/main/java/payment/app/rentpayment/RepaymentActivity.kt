/*
 * Hosts rent and credit-card repayment in Compose. onCreate enables edge-to-edge and starts a
 * Voyager navigator at RepaymentScreen, passing the "type" extra. The activity also acts as a
 * BaseRepoListener: the bearer token comes from BaseSharePref, and loader calls go through the
 * shared apiLoader callback.
 */
package payment.app.rentpayment

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

import cafe.adriel.voyager.navigator.Navigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.apiLoader
import payment.app.common.sharepref.BaseSharePref

/**
 * Hilt entry point, so Hilt can inject into this activity.
 */
@AndroidEntryPoint
class RepaymentActivity @Inject constructor(): ComponentActivity(), BaseRepoListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContent {
            // A missing "type" extra becomes an empty string, which RepaymentScreen then shows as
            // its title.
            Navigator(RepaymentScreen(intent.getStringExtra("type").orEmpty()), content = RepaymentActivitySlideTransition)
        }
    }

    override fun getBearerToken(): String {
        // Read on each call, so a token saved later is picked up.
        return BaseSharePref.baseToken
    }

    override fun getApiKey(): String {
        return "Add key"
    }

    override fun getAppVersion(): String {
        return "Add version"
    }

    override fun showLoader() {
        // apiLoader may be unset; then showing or hiding the loader does nothing.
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
        return true
    }

    override fun showErrorMessage(message: String) {

    }

}
