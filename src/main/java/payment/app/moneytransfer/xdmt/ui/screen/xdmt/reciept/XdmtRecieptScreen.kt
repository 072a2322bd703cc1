/*
 * A Voyager screen that holds bank name, account number, IFSC code and a TransactionResponse, and
 * passes them by name to XdmtRecieptPage inside a ViewScreen frame.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.reciept

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.xdmt.model.response.xdmt.transaction.TransactionResponse

import unnamed.rememberMessageBarState

/**
 * Unlike the add-beneficiary screen, every field is required here and none has a default.
 */
data class XdmtRecieptScreen(
    val bankName: String,
    val accountNumber: String,
    val ifscCode: String,
    val transactionResponse: TransactionResponse
) : Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        // The back button is turned off here, and the message bar state goes only to ViewScreen,
        // not to the page.
        return ViewScreen(
            showBackButton = false,
            messageBarState = messageBarState
        ) {
            XdmtRecieptPage(
                bankName = bankName,
                accountNumber = accountNumber,
                ifscCode = ifscCode,
                transactionResponse = transactionResponse
            )
        }
    }
}
