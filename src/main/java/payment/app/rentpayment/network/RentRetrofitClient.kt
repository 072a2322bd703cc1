/*
 * Turns the inherited Retrofit and OkHttp providers into the rent API's ApiService, pointed at one
 * fixed base URL.
 */
package payment.app.rentpayment.network

import javax.inject.Inject
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cnetwork.BaseRetrofitClient
import payment.app.common.cutils.Print

class RentRetrofitClient @Inject constructor(repoListener: BaseRepoListener) :
    BaseRetrofitClient(repoListener) {


    /**
     * No backing field, so each read reruns the logging and provider calls.
     */
    val apiService: ApiService
        get() {

            Print.log("BaseUrl $BASE_URL")
            return provideRetrofit(
                provideOkHttpClient(),
                BASE_URL
            )
                .create(ApiService::class.java)
        }

    companion object {
        /**
         * Retrofit requires the trailing slash.
         */
        private const val BASE_URL = "https://login.rentpay.example/"
    }

}
