package payment.app.courier

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.app.courier.R

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState

@Composable
fun CourierScreen() = ViewScreen(messageBarState = rememberMessageBarState()) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_delivery_truck), null, Modifier.size(40.dp))
        Text("Courier", Modifier.padding(start = 12.dp), style = MaterialTheme.typography.titleLarge)
    }
}
