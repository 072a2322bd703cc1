/*
 * Two generic endpoints that take a full URL and a string map for each call. The Result return
 * type is what ResultCallAdapterFactory adapts.
 */
package welsabex.mobile.sdk.network.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import welsabex.mobile.sdk.data.IPaySDKBaseModel

interface ApiInterface {
    @POST
    suspend fun postData(@Url url: String, @Body map: Map<String, String>): Result<IPaySDKBaseModel>

    @GET
    suspend fun getData(@Url url: String, @QueryMap map: Map<String, String>): Result<IPaySDKBaseModel>
}
