package payment.app.moneytransfer.xdmt.ui.screen.xdmt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType

import kotlinx.coroutines.flow.drop

import payment.app.moneytransfer.MoneyTransferActivity
import payment.app.moneytransfer.xdmt.state.XDmtState
import payment.app.moneytransfer.xdmt.viewmodel.XDmtViewModel

@Composable
internal fun xdmtViewModel(): XDmtViewModel = (LocalContext.current as MoneyTransferActivity).viewModel

/** Hands each state published while the page is shown to onState; the state current on entry is skipped. */
@Composable
internal fun OnXDmtState(onState: (XDmtState) -> Unit) {
    val viewModel = xdmtViewModel()
    val handler = rememberUpdatedState(onState)
    LaunchedEffect(viewModel) {
        viewModel.uiState.drop(viewModel.uiState.replayCache.size).collect { handler.value(it) }
    }
}

@Composable
internal fun XDmtField(
    label: String,
    value: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    onChange: (String) -> Unit
) = OutlinedTextField(
    value = value,
    onValueChange = onChange,
    label = { Text(label) },
    singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    modifier = Modifier.fillMaxWidth()
)
