package payment.app.moneytransfer.xdmt.ui.screen.xdmt.addremiter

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
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtAddRemiterrRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.OnXDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.XDmtField
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.benlist.XDmtBenListScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.xdmtViewModel

import unnamed.MessageBarState
import unnamed.rememberMessageBarState

data class XDmtAddRemiterScreen(val mobile: String) : Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        return ViewScreen(messageBarState = messageBarState) {
            XDmtAddRemiterPage(messageBarState, mobile)
        }
    }
}

/** Registers the sender, then verifies it again so the beneficiary list opens with its data. */
@Composable
fun XDmtAddRemiterPage(messageBarState: MessageBarState, mobile: String) {
    val viewModel = xdmtViewModel()
    val navigator = LocalNavigator.currentOrThrow
    var fName by rememberSaveable { mutableStateOf("") }
    var lName by rememberSaveable { mutableStateOf("") }
    OnXDmtState {
        when (it) {
            is XDmtState.AddRemiterSuccess -> viewModel.verifyUser(XdmtVerifyUserRequest(mobile))
            is XDmtState.VerifyUserSuccess -> navigator.replace(XDmtBenListScreen())
            is XDmtState.AddRemiterError -> messageBarState.addError(it.message)
            is XDmtState.VerifyUserError -> messageBarState.addError(it.message)
            else -> Unit
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Sender Registration", style = MaterialTheme.typography.titleLarge)
        Text("Mobile: $mobile")
        XDmtField("First Name", fName) { fName = it }
        XDmtField("Last Name", lName) { lName = it }
        Button(onClick = {
            if (fName.isBlank() || lName.isBlank()) messageBarState.addError("Please enter the name")
            else viewModel.addRemiter(XdmtAddRemiterrRequest(mobile, fName.trim(), lName.trim()))
        }) { Text("Register") }
    }
}
