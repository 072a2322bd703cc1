/*
 * The first step of money transfer: it takes the sender's 10-digit mobile and verifies it through
 * the shared view model. The verification result arrives through OnXDmtState and decides the next
 * screen. An error posts to the message bar. Navigation uses push, so back returns to this entry.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.verifyuser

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
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.OnXDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.XDmtField
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.addremiter.XDmtAddRemiterScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.benlist.XDmtBenListScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.xdmtViewModel

import unnamed.MessageBarState
import unnamed.rememberMessageBarState

class XDmtVerifyUserScreen : Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        return ViewScreen(messageBarState = messageBarState) {
            XDmtVerifyUserPage(messageBarState)
        }
    }
}

/** The sender's mobile is verified first: an unknown sender (RNF) goes to registration, a known one to the list. */
@Composable
fun XDmtVerifyUserPage(messageBarState: MessageBarState) {
    val viewModel = xdmtViewModel()
    val navigator = LocalNavigator.currentOrThrow
    // Saveable, so the number survives configuration changes; the RNF branch also reads it when
    // choosing the next screen.
    var mobile by rememberSaveable { mutableStateOf("") }
    OnXDmtState {
        when (it) {
            is XDmtState.VerifyUserSuccess ->
                if (it.response.response?.txnStatus == "RNF") navigator.push(XDmtAddRemiterScreen(mobile))
                else navigator.push(XDmtBenListScreen())

            is XDmtState.VerifyUserError -> messageBarState.addError(it.message)
            else -> Unit
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Money Transfer", style = MaterialTheme.typography.titleLarge)
        // Non-digits are dropped and input stops at 10, so "98765-43210x" becomes "9876543210".
        XDmtField("Sender Mobile Number", mobile, KeyboardType.Phone) { mobile = it.filter(Char::isDigit).take(10) }
        Button(onClick = {
            if (mobile.length != 10) messageBarState.addError("Please enter valid number")
            else viewModel.verifyUser(XdmtVerifyUserRequest(mobile))
        }) { Text("Verify") }
    }
}
