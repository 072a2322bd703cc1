package payment.app.common.cmodel

/** The states of one network call, as NetworkBoundRepository emits them. */
sealed class BaseState<out T> {
    data object Loading : BaseState<Nothing>()
    data object Empty : BaseState<Nothing>()
    data class Success<T>(val response: T) : BaseState<T>()
    data class Error(val message: String) : BaseState<Nothing>()
}
