package payment.app.common.clistner

/**
 * Implemented by the screens that host a module's network calls: it hands the request headers to
 * BaseRetrofitClient and shows the loader and messages of NetworkBoundRepository calls.
 */
interface BaseRepoListener {
    fun getBearerToken(): String
    fun getApiKey(): String
    fun getAppVersion(): String
    fun showLoader()
    fun hideLoader()
    fun shimmer(isLoading: Boolean, shimmerType: String)
    fun showMessage(message: String)
    fun isNetworkConnected(): Boolean
    fun showErrorMessage(message: String)
}
