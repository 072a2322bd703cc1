package payment.app.common.cnetwork

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import payment.app.common.clistner.BaseRepoListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseRetrofitClient(private val repoListener: BaseRepoListener) {

    /** Every request carries the listener's token, API key and app version. */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", "Bearer ${repoListener.getBearerToken()}")
                    .header("api-key", repoListener.getApiKey())
                    .header("app-version", repoListener.getAppVersion())
                    .header("Accept", "application/json")
                    .build()
            )
        }
        .build()

    /** The api.server system property, when set, replaces scheme, host and port of baseUrl. */
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        val url = System.getProperty("api.server")?.toHttpUrl()?.let {
            baseUrl.toHttpUrl().newBuilder().scheme(it.scheme).host(it.host).port(it.port).build().toString()
        } ?: baseUrl
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
