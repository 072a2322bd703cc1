package payment.app.moneytransfer

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

import javax.inject.Provider

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.apiLoader
import payment.app.common.sharepref.BaseSharePref
import payment.app.moneytransfer.xdmt.network.DmtRetrofitClient_Factory
import payment.app.moneytransfer.xdmt.network.repo.XDmtRepository_Factory
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.verifyuser.XDmtVerifyUserScreen
import payment.app.moneytransfer.xdmt.viewmodel.XDmtViewModel
import payment.app.moneytransfer.xdmt.viewmodel.XDmtViewModel_Factory

class MoneyTransferActivity : ComponentActivity(), BaseRepoListener {

    val viewModel: XDmtViewModel by viewModels {
        viewModelFactory {
            initializer {
                val listener = Provider<BaseRepoListener> { this@MoneyTransferActivity }
                XDmtViewModel_Factory.create(
                    XDmtRepository_Factory.create(DmtRetrofitClient_Factory.create(listener), listener)
                ).get()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContent { Navigator(XDmtVerifyUserScreen()) { SlideTransition(it) } }
    }

    override fun getBearerToken(): String {
        return BaseSharePref.baseToken
    }

    override fun getApiKey(): String {
        return "Add key"
    }

    override fun getAppVersion(): String {
        return "Add version"
    }

    override fun showLoader() {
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
