/*
 * Builds the courier ApiService on a fixed base URL through the OkHttpClient and Retrofit
 * factories inherited from BaseRetrofitClient.
 */
package payment.app.courier.network

import javax.inject.Inject

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cnetwork.BaseRetrofitClient
import payment.app.common.cutils.Print

class RetrofitClient @Inject constructor(repoListener: BaseRepoListener) :
    BaseRetrofitClient(repoListener) {


    /**
     * Nothing is cached: each read logs the URL and calls both factories again.
     */
    val apiService: ApiService
        get() {
            val baseUrl = "https://login.payments.example/"
            Print.log("BaseUrl $baseUrl")
            return provideRetrofit(
                provideOkHttpClient(),
                baseUrl
            ).create(ApiService::class.java)
        }
}
