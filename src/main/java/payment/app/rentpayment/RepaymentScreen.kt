/*
 * A single Compose screen that shows a title for the repayment type inside ViewScreen with a
 * message bar.
 */
package payment.app.rentpayment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState

/** The credit-card payment or load-wallet entry, titled by its type. */
data class RepaymentScreen(val type: String) : Screen {
    /**
     * Only "ccpayment" and "ccloadwallet" get labels; any other type, including empty, is shown
     * exactly as passed.
     */
    @Composable
    override fun Content() = ViewScreen(messageBarState = rememberMessageBarState()) {
        Text(
            when (type) {
                "ccpayment" -> "Credit Card Payment"
                "ccloadwallet" -> "Credit Card Load Wallet"
                else -> type
            }, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge
        )
    }
}
