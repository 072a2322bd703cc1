package payment.app.common.cviewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A screen's view model: it publishes states that the screen collects from uiState. The last state
 * is replayed to a new collector; an equal state published again is delivered again.
 */
abstract class BaseViewModel<S> : ViewModel() {
    private val _uiState = MutableSharedFlow<S>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val uiState: SharedFlow<S> = _uiState.asSharedFlow()

    protected fun publishState(state: S) {
        _uiState.tryEmit(state)
    }

    abstract fun onInitialized(bundle: Bundle?)
}
