package payment.app.lic

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.app.lic.R

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState

@Composable
fun LicScreen() = ViewScreen(messageBarState = rememberMessageBarState()) {
    Text(stringResource(R.string.title_activity_lic), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
}
