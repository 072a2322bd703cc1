package payment.app.creditcard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState

@Composable
fun CreditCardScreen() = ViewScreen(messageBarState = rememberMessageBarState()) {
    Text("Credit Card", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
}
