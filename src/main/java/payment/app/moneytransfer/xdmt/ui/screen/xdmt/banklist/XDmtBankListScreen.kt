/*
 * Lists the banks a new beneficiary can be added at. The screen wraps the page in ViewScreen with
 * a message bar. The page asks the shared XDmt view model for banks once, and states delivered
 * through OnXDmtState either fill the list or post an error to the bar. Tapping a row hands that
 * bank's name, id and IFSC to the add-beneficiary screen.
 */
package payment.app.moneytransfer.xdmt.ui.screen.xdmt.banklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtBankListRequest
import payment.app.moneytransfer.xdmt.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.OnXDmtState
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.addbeneficary.XDmtAddBeneficaryScreen
import payment.app.moneytransfer.xdmt.ui.screen.xdmt.xdmtViewModel

import unnamed.MessageBarState
import unnamed.rememberMessageBarState

class XDmtBankListScreen : Screen {
    @Composable
    override fun Content() {
        // The bar state is created once per screen and shared, so errors raised by the page show
        // in the bar that ViewScreen draws.
        val messageBarState = rememberMessageBarState()
        return ViewScreen(messageBarState = messageBarState) {
            XDmtBankListPage(messageBarState)
        }
    }
}

/** The picked bank opens the add-beneficiary form in this screen's place. */
@Composable
fun XDmtBankListPage(messageBarState: MessageBarState) {
    val viewModel = xdmtViewModel()
    val navigator = LocalNavigator.currentOrThrow
    // Starts empty, so the list draws nothing until a BankListSuccess arrives; a null response
    // list also leaves it empty.
    var banks by remember { mutableStateOf(emptyList<BankListResponse>()) }
    // Only the two bank-list states are handled here; every other XDmt state, including those
    // meant for other screens, is ignored.
    OnXDmtState {
        when (it) {
            is XDmtState.BankListSuccess -> banks = it.response.response.orEmpty()
            is XDmtState.BankListError -> messageBarState.addError(it.message)
            else -> Unit
        }
    }
    // Keyed on Unit, so the request runs once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.getBankList(XdmtBankListRequest()) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Select Bank", style = MaterialTheme.typography.titleLarge)
        LazyColumn {
            items(banks) { bank ->
                Text(bank.bankname, Modifier.fillMaxWidth().clickable {
                    // With replace, the bank list leaves the stack, so going back from the add
                    // form skips it.
                    navigator.replace(XDmtAddBeneficaryScreen(bank.bankname, bank.id, bank.ifsc))
                }.padding(vertical = 12.dp))
            }
        }
    }
}
