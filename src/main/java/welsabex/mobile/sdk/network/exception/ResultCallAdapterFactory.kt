/*
 * Lets Retrofit service methods return Result instead of throwing. The factory matches return
 * types of Call<Result<X>>, which is how Retrofit sees a suspend function returning Result<X>. It
 * tells Retrofit to convert bodies as X and wraps each call in ResultCall. ResultCall turns every
 * reply and every failure into a successful Response whose body is a Result, so errors surface as
 * Result.failure.
 */
package welsabex.mobile.sdk.network.exception

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts Call<T> to Call<Result<T>>, so a suspend service method returning Result<T> never throws:
 * an error reply becomes a failure with the message ErrorUtils reads from its body.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Returning null tells Retrofit this factory does not apply, and it tries other adapters.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // Reads the type inside Call<…>; upper bounds also resolve wildcards, such as Call<out
        // Result<X>>.
        val result = getParameterUpperBound(0, returnType)
        if (getRawType(result) != Result::class.java || result !is ParameterizedType) return null
        val body = getParameterUpperBound(0, result)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            // Bodies are converted as the inner type X, not as Result.
            override fun responseType(): Type = body
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }
}

private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

    /**
     * Three outcomes: a 2xx reply with a body succeeds, a 2xx reply without one (such as 204)
     * fails with "Empty response", and any other code fails with the message ErrorUtils reads from
     * the error body, or the HTTP reason phrase when none is found.
     */
    private fun toResult(response: Response<T>): Result<T> {
        val body = response.body()
        if (response.isSuccessful && body != null) return Result.success(body)
        if (response.isSuccessful) return Result.failure(Exception("Empty response"))
        return Result.failure(Exception(ErrorUtils.parseError(response, true)?.message ?: response.message()))
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Always reported as success to Retrofit, so the suspend caller receives the
                // Result instead of an exception.
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network and conversion failures are also delivered as a successful Response
                // holding a failed Result.
                callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
            }
        })
    }

    /**
     * runCatching catches any Throwable thrown by the delegate, so the blocking path never throws
     * either.
     */
    override fun execute(): Response<Result<T>> =
        Response.success(runCatching { delegate.execute() }.fold({ toResult(it) }, { Result.failure(it) }))

    /**
     * Wraps a clone of the delegate, so the new call can be executed again independently.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
