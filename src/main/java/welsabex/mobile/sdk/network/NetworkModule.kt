/*
 * Builds Retrofit clients for two backends that share one OkHttp setup. Each request gets
 * credential and device headers and passes through RedirectInterceptor. In debug builds, requests
 * are also logged with full bodies. Every getter call creates a new Retrofit and OkHttp client,
 * and the api.server system property, with a slash appended, overrides either default host.
 */
package welsabex.mobile.sdk.network

import welsabex.mobile.sdk.BuildConfig
import welsabex.mobile.sdk.network.apiconstant.APIInventory
import welsabex.mobile.sdk.network.exception.ResultCallAdapterFactory
import welsabex.mobile.sdk.network.interceptor.RedirectInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import payment.app.common.sharepref.BaseSharePref
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    /**
     * Measured in seconds and applied to both the read and the connect timeout, so each phase may
     * wait up to five minutes.
     */
    private const val TIME_OUT: Int = 300

    fun getAepsClient(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.server")?.let { "$it/" } ?: "https://console.service-one.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(httpClient().build())
            .build()
    }

    fun getBaseClient(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.server")?.let { "$it/" } ?: "https://login.service-two.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(httpClient().build())
            .build()
    }

    /**
     * Interceptors run in the order they are added: headers, then redirect, then logging. The log
     * therefore shows the headers already attached.
     */
    private fun httpClient(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()
        httpClient.readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        httpClient.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        httpClient.addInterceptor(getHeadersInterceptor())
        httpClient.addInterceptor(RedirectInterceptor())
        if (BuildConfig.DEBUG) {
            httpClient.addInterceptor(getLoggingInterceptor())
        }
        return httpClient
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Outside debug the level keeps its default, which logs nothing.
        if (BuildConfig.DEBUG) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        return loggingInterceptor
    }

    private fun getHeadersInterceptor(): Interceptor {
        return Interceptor { chain ->
            val builder = chain.request().newBuilder()
            builder.run {
                // addHeader appends, so a header of the same name already on the request is kept
                // beside this one.
                addHeader("appId", APIInventory.APP_ID)
                addHeader("appSecret", APIInventory.APP_SECRET)
                // BaseSharePref is read again on every request, so a new user id or token takes
                // effect without rebuilding the client.
                addHeader("user_id", BaseSharePref.baseUserId)
                addHeader("apptoken", BaseSharePref.baseToken)
                addHeader("token", BaseSharePref.baseToken)
                addHeader("Authorization", "Bearer ${BaseSharePref.baseToken}")
                addHeader("Accept-Language", "en")
                addHeader("x-app-deviceType", "android")
                addHeader("user-agent", "Android")
            }
            chain.proceed(builder.build())
        }
    }
}
