/*
 * Stand-in of the message bar library that the module screens use (not served by any registry here):
 * a state holding the current success or error message, and a bar above the content that shows it
 * for a few seconds.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

class MessageBarState {
    var message by mutableStateOf<String?>(null)
        private set
    var isError by mutableStateOf(false)
        private set

    fun addSuccess(message: String) = show(message, false)

    fun addError(message: String) = show(message, true)

    private fun show(message: String, error: Boolean) {
        this.message = message
        isError = error
    }

    fun clear() {
        message = null
    }
}

@Composable
fun rememberMessageBarState(): MessageBarState = remember { MessageBarState() }

@Composable
fun ContentWithMessageBar(state: MessageBarState, content: @Composable () -> Unit) {
    Column {
        state.message?.let { text ->
            LaunchedEffect(text) {
                delay(3000)
                state.clear()
            }
            Box(Modifier.fillMaxWidth().background(if (state.isError) Color(0xFFC62828) else Color(0xFF2E7D32)).padding(12.dp)) {
                Text(text, color = Color.White)
            }
        }
        content()
    }
}
