package payment.app.moneytransfer.xdmt.ui.screen.xdmt.addbeneficary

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

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtAddBeneficaryRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.OnXDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.XDmtField
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.banklist.XDmtBankListScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.xdmtViewModel

import unnamed.MessageBarState

/** Adds a beneficiary to the verified sender; on success the sender is verified again and the list shows it. */
@Composable
fun XDmtAddBeneficaryPage(
    messageBarState: MessageBarState,
    bankname: String,
    bankid: String,
    bankIfscCode: String
) {
    val viewModel = xdmtViewModel()
    val navigator = LocalNavigator.currentOrThrow
    val mobile = viewModel.uiStateVerifyUser.value.response?.mobile.orEmpty()
    var name by rememberSaveable { mutableStateOf("") }
    var account by rememberSaveable { mutableStateOf("") }
    var ifsc by rememberSaveable { mutableStateOf(bankIfscCode) }
    OnXDmtState {
        when (it) {
            is XDmtState.AddBeneficiarySuccess -> {
                viewModel.verifyUser(XdmtVerifyUserRequest(mobile))
                navigator.pop()
            }

            is XDmtState.AddBeneficiaryError -> messageBarState.addError(it.message)
            else -> Unit
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Add Beneficiary", style = MaterialTheme.typography.titleLarge)
        Button(onClick = { navigator.replace(XDmtBankListScreen()) }) { Text(bankname.ifEmpty { "Select Bank" }) }
        XDmtField("Beneficiary Name", name) { name = it }
        XDmtField("Account Number", account, KeyboardType.Number) { account = it.filter(Char::isDigit) }
        XDmtField("IFSC Code", ifsc) { ifsc = it.uppercase().take(11) }
        Button(onClick = {
            if (bankid.isEmpty() || name.isBlank() || account.isEmpty() || ifsc.length != 11)
                messageBarState.addError("Please fill all the details")
            else viewModel.addBeneficary(XdmtAddBeneficaryRequest(mobile, name.trim(), account, bankid, ifsc))
        }) { Text("Add") }
    }
}
