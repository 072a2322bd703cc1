package payment.app.rentpayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen

import com.app.rentpayment.R

import kotlinx.coroutines.launch

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cnetwork.NetworkBoundRepository
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cui.view.ViewScreen
import payment.app.rentpayment.network.ApiService
import payment.app.rentpayment.network.RentRetrofitClient
import payment.app.rentpayment.network.Sender
import payment.app.rentpayment.network.SenderRequest

import unnamed.rememberMessageBarState

/** The credit-card payment or load-wallet entry (by type): the sender's mobile is verified first. */
data class RepaymentScreen(val type: String) : Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        val listener = LocalContext.current as BaseRepoListener
        val scope = rememberCoroutineScope()
        var mobile by rememberSaveable { mutableStateOf("") }
        var sender by rememberSaveable { mutableStateOf("") }
        ViewScreen(messageBarState = messageBarState) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Image(
                    painterResource(if (type == "ccloadwallet") R.drawable.ic_cc_add_fund else R.drawable.ic_default_creditcard),
                    null, Modifier.size(48.dp)
                )
                Text(
                    when (type) {
                        "ccpayment" -> "Credit Card Payment"
                        "ccloadwallet" -> "Credit Card Load Wallet"
                        else -> type
                    }, style = MaterialTheme.typography.titleLarge
                )
                OutlinedTextField(mobile, { mobile = it.filter(Char::isDigit).take(10) },
                    label = { Text("Sender Mobile Number") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                Button(onClick = {
                    if (mobile.length != 10) return@Button messageBarState.addError("Please enter valid number")
                    val api: ApiService = RentRetrofitClient(listener).apiService
                    scope.launch {
                        object : NetworkBoundRepository<BaseResponse<Sender>>(listener, true) {
                            override suspend fun fetchData() = api.verifySender(SenderRequest(mobile))
                        }.asFlow().collect {
                            when (it) {
                                is BaseState.Success -> sender = it.response.response?.let { s ->
                                    if (s.txnStatus == "RNF") "Sender not registered" else "${s.name} · ${s.beneficiaries.size} cards"
                                }.orEmpty()
                                is BaseState.Error -> messageBarState.addError(it.message)
                                else -> Unit
                            }
                        }
                    }
                }) { Text("Verify") }
                if (sender.isNotEmpty()) Text(sender)
            }
        }
    }
}
