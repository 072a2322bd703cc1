package payment.app.common.cnetwork

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import retrofit2.Response

/**
 * Runs one Retrofit call (fetchData) when its flow is collected and emits Loading, then Success
 * with the body, or Error with the server's message (HTTP error, or a BaseResponse whose status is
 * not SUCCESS). With isLoader the listener's loader is shown for the length of the call.
 */
abstract class NetworkBoundRepository<T>(
    private val repoListener: BaseRepoListener,
    private val isLoader: Boolean,
) {
    abstract suspend fun fetchData(): Response<T>

    fun asFlow(): Flow<BaseState<T>> = flow {
        if (!repoListener.isNetworkConnected()) {
            emit(BaseState.Error("No internet connection"))
            return@flow
        }
        emit(BaseState.Loading)
        if (isLoader) repoListener.showLoader()
        val state = try {
            val response = fetchData()
            val body = response.body()
            when {
                !response.isSuccessful -> BaseState.Error(errorMessage(response))
                body == null -> BaseState.Empty
                body is BaseResponse<*> && !body.isSuccess -> BaseState.Error(body.message ?: "Something went wrong")
                else -> BaseState.Success(body)
            }
        } catch (e: Exception) {
            BaseState.Error(e.message ?: "Something went wrong")
        } finally {
            if (isLoader) repoListener.hideLoader()
        }
        emit(state)
    }

    private fun errorMessage(response: Response<T>): String =
        runCatching { JSONObject(response.errorBody()!!.string()).getString("message") }
            .getOrElse { response.message().ifEmpty { "Error ${response.code()}" } }
}
