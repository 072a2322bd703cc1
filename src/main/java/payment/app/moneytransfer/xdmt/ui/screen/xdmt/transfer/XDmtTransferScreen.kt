/*
 * Collects an amount and sends money to one beneficiary. The screen carries the beneficiary, and
 * the page reads the sender's mobile from the view model's last verification. Transfer checks the
 * amount and calls transferMoney. Success or error arrives through OnXDmtState: success replaces
 * this screen with the receipt, and an error goes to the message bar.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.xdmt.model.response.xdmt.verifyuser.XdmtBeneficiary
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.OnXDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.XDmtField
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.reciept.XdmtRecieptScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.xdmtViewModel

import unnamed.MessageBarState
import unnamed.rememberMessageBarState

/**
 * Holds the beneficiary chosen on the list screen; the page takes every account detail from it.
 */
data class XDmtTransferScreen(val bene: XdmtBeneficiary) : Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        return ViewScreen(messageBarState = messageBarState) {
            XDmtTransferPage(messageBarState, bene)
        }
    }
}

/** Sends an amount to the beneficiary; the receipt takes this screen's place. */
@Composable
fun XDmtTransferPage(messageBarState: MessageBarState, bene: XdmtBeneficiary) {
    val viewModel = xdmtViewModel()
    val navigator = LocalNavigator.currentOrThrow
    // Read once from the current value, not collected, so a later verification does not recompose
    // this page; it is empty if no verification is held.
    val mobile = viewModel.uiStateVerifyUser.value.response?.mobile.orEmpty()
    // Saveable, so the typed amount survives configuration changes.
    var amount by rememberSaveable { mutableStateOf("") }
    OnXDmtState {
        when (it) {
            is XDmtState.TransferAmountSuccess ->
                navigator.replace(XdmtRecieptScreen(bene.benebank, bene.beneaccount, bene.beneifsc, it.response))

            is XDmtState.TransferAmountError -> messageBarState.addError(it.message)
            else -> Unit
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Transfer to ${bene.benename}", style = MaterialTheme.typography.titleLarge)
        Text("${bene.benebank} · ${bene.beneaccount}")
        // Only digits are kept, so "1,500.00" becomes "150000"; no decimal point can be entered.
        XDmtField("Amount", amount, KeyboardType.Number) { amount = it.filter(Char::isDigit) }
        Button(onClick = {
            if ((amount.toIntOrNull() ?: 0) <= 0) messageBarState.addError("Please enter amount")
            else viewModel.transferMoney(XdmtTransferMoneyRequest(mobile, bene.beneid, amount))
        }) { Text("Transfer") }
    }
}
