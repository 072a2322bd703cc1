/*
 * Shows the verified sender and that sender's beneficiaries, and leads to adding, paying or
 * deleting one. The page reads the last verify-user result from the shared view model's
 * uiStateVerifyUser. Each beneficiary row offers Send, which pushes the transfer screen, and
 * Delete, which posts a delete request. Delete results come back through OnXDmtState: a success
 * re-verifies the same mobile, and the fresh result flows back through uiStateVerifyUser and
 * redraws the list.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.benlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtDeleteBenRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.OnXDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.banklist.XDmtBankListScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.transfer.XDmtTransferScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.xdmtViewModel

import unnamed.MessageBarState
import unnamed.rememberMessageBarState

class XDmtBenListScreen : Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        return ViewScreen(messageBarState = messageBarState) {
            XDmtBenListPage(messageBarState)
        }
    }
}

/** The verified sender's beneficiaries, from the last verification; a deletion verifies the sender again. */
@Composable
fun XDmtBenListPage(messageBarState: MessageBarState) {
    val viewModel = xdmtViewModel()
    val navigator = LocalNavigator.currentOrThrow
    // Collected as state, so a new verification result recomposes the page; this is how the list
    // refreshes after a deletion.
    val sender by viewModel.uiStateVerifyUser.collectAsState()
    // Empty when no verification result is held; the title, delete requests and re-verification
    // all use this value.
    val mobile = sender.response?.mobile.orEmpty()
    OnXDmtState {
        when (it) {
            is XDmtState.DeleteBeneficiarySuccess -> {
                messageBarState.addSuccess(it.response.message.orEmpty())
                // The list is not edited locally: verifying again replaces uiStateVerifyUser with
                // a result that no longer holds the deleted beneficiary.
                viewModel.verifyUser(XdmtVerifyUserRequest(mobile))
            }

            is XDmtState.DeleteBeneficiaryError -> messageBarState.addError(it.message)
            else -> Unit
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("${sender.response?.name.orEmpty()} ($mobile)", style = MaterialTheme.typography.titleLarge)
        // Pushed, so this list stays below; the bank list then replaces itself with the add form,
        // and back from that form lands here.
        Button(onClick = { navigator.push(XDmtBankListScreen()) }) { Text("Add Beneficiary") }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null response or a null beneficiary list shows no rows rather than failing.
            items(sender.response?.beneficiaries.orEmpty()) { bene ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(bene.benename, style = MaterialTheme.typography.titleMedium)
                        Text("${bene.benebank} · ${bene.beneaccount} · ${bene.beneifsc}")
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The whole beneficiary object goes to the transfer screen, which
                            // reads its id, bank, account and IFSC from it.
                            Button(onClick = { navigator.push(XDmtTransferScreen(bene)) }) { Text("Send") }
                            // Only the sender's mobile and the beneficiary id are sent; the
                            // outcome arrives as a DeleteBeneficiary state above.
                            OutlinedButton(onClick = {
                                viewModel.deleteBeneficary(XdmtDeleteBenRequest(mobile, bene.beneid))
                            }) { Text("Delete") }
                        }
                    }
                }
            }
        }
    }
}
