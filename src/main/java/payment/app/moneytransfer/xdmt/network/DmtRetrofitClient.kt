/*
 * Builds a DmtApiService from the inherited OkHttp and Retrofit providers and a fixed base URL.
 */
package payment.app.moneytransfer.xdmt.network

import javax.inject.Inject
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cnetwork.BaseRetrofitClient

class DmtRetrofitClient @Inject constructor(
    private val repoListener: BaseRepoListener,
) : BaseRetrofitClient(repoListener) {
    /**
     * Runs both providers on every call, and nothing here stores the result.
     */
    fun getApiService():  DmtApiService {
        val okHttpClient = provideOkHttpClient()
        val retrofit     = provideRetrofit(okHttpClient, "https://api.remit-portal.example/")
        return           retrofit.create( DmtApiService::class.java)
    }

}
