/*
 * Runs NetworkBoundRepository's flow over a real Retrofit client from BaseRetrofitClient against
 * routes on Backend, checking the emitted BaseState list for success, a failed status, an HTTP
 * error and no connection. Listener supplies the token and the connectivity answer and records
 * loader calls in order. The companion registers the v1 route, which checks the bearer header and
 * echoes the name, and the v2 route, which always fails; both exist before any test runs.
 */
package payment.app.common.cnetwork

import backend.Backend
import com.payment.bharatmitra.standIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class NetworkBoundRepositoryTest {
    data class Item(val name: String? = null)

    interface Api {
        @POST("api/common/item")
        suspend fun item(@Body body: Map<String, String>): Response<BaseResponse<Item>>
    }

    /**
     * events records show and hide calls in order, so the tests can check that the loader wraps
     * the call, or is never shown.
     */
    private class Listener(val connected: Boolean = true) : BaseRepoListener {
        val events = mutableListOf<String>()
        override fun getBearerToken() = "tok"
        override fun getApiKey() = "key"
        override fun getAppVersion() = "1.0"
        override fun showLoader() { events += "show" }
        override fun hideLoader() { events += "hide" }
        override fun shimmer(isLoading: Boolean, shimmerType: String) {}
        override fun showMessage(message: String) {}
        override fun isNetworkConnected() = connected
        override fun showErrorMessage(message: String) {}
    }

    /** The code's host and the path under it; api.server replaces only the host part. */
    private fun states(listener: Listener, isLoader: Boolean, baseUrl: String = "https://api.remit-portal.example/v1/") = runBlocking {
        // The flow is collected in full under runBlocking, so the list holds every state up to
        // completion.
        val api = BaseRetrofitClient(listener).run { provideRetrofit(provideOkHttpClient(), baseUrl) }.create(Api::class.java)
        object : NetworkBoundRepository<BaseResponse<Item>>(listener, isLoader) {
            override suspend fun fetchData() = api.item(mapOf("name" to "Asha"))
        }.asFlow().toList()
    }

    @Test
    fun successEmitsLoadingThenTheBodyWithTheLoaderAround() {
        val listener = Listener()
        val states = states(listener, true)
        assertEquals(BaseState.Loading, states[0])
        // The success reply becomes a BaseResponse carrying the echoed item, the message "Success"
        // and the status "SUCCESS".
        assertEquals(BaseState.Success(BaseResponse(Item("Asha"), "Success", "SUCCESS")), states[1])
        assertEquals(listOf("show", "hide"), listener.events)
    }

    @Test
    fun failedStatusIsAnErrorWithTheServerMessage() {
        val listener = Listener()
        // The v2 base URL reaches the failing route, so the result is an Error with the server's
        // message, and the loader is still shown and hidden.
        assertEquals(listOf(BaseState.Loading, BaseState.Error("Name Missing")), states(listener, true, "https://api.remit-portal.example/v2/"))
        assertEquals(listOf("show", "hide"), listener.events)
    }

    @Test
    fun httpErrorIsAnErrorAndNoLoaderWithoutTheFlag() {
        val listener = Listener()
        // No route exists under v3, so the error text comes from the HTTP error reply. With
        // isLoader false, nothing is recorded.
        assertEquals(listOf(BaseState.Loading, BaseState.Error("No endpoint v3/api/common/item")), states(listener, false, "https://x.example/v3/"))
        assertEquals(emptyList<String>(), listener.events)
    }

    @Test
    fun offlineIsAnErrorWithoutACall() {
        // When offline, the only state is one Error: no Loading and no loader calls, because no
        // request is made.
        assertEquals(listOf(BaseState.Error("No internet connection")), states(Listener(connected = false), true))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            standIn()
            Backend.route("v1/api/common/item") { req ->
                check(req.headers["Authorization"] == "Bearer tok")
                Backend.ok(JSONObject().put("name", req.param("name")))
            }
            Backend.route("v2/api/common/item") { Backend.fail("ERR", "Name Missing") }
        }
    }
}
