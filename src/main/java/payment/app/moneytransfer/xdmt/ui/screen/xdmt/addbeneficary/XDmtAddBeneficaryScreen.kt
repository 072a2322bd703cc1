/*
 * A Voyager screen that takes a bank's name, id and IFSC code and passes them, with a remembered
 * message bar state, to XDmtAddBeneficaryPage inside a ViewScreen frame.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.addbeneficary

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState

data class XDmtAddBeneficaryScreen
    (
    val bankname: String = "",
    val bankid: String = "",
    val bankIfscCode: String = "",
) : Screen {
    @Composable
    override fun Content() {
        // ViewScreen and the page receive the same state object.
        val messageBarState = rememberMessageBarState()
        return ViewScreen(
            messageBarState = messageBarState,
        ) {
            // Arguments are positional, so they must stay in the page's parameter order.
            XDmtAddBeneficaryPage(
                messageBarState,
                bankname,
                bankid,
                bankIfscCode
            )
        }
    }
}
