package payment.app.common.cui.view

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ContentWithMessageBar
import unnamed.MessageBarState

/** The frame of a module screen: an optional back button, the message bar and the content. */
@Composable
fun ViewScreen(
    showBackButton: Boolean = true,
    messageBarState: MessageBarState,
    content: @Composable () -> Unit,
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Surface(Modifier.fillMaxSize().safeDrawingPadding()) {
        ContentWithMessageBar(messageBarState) {
            Column(Modifier.fillMaxSize()) {
                if (showBackButton) {
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
                Box(Modifier.weight(1f)) { content() }
            }
        }
    }
}
