package payment.app.rentpayment.network

import payment.app.common.cmodel.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("api/android/xdmt/transaction")
    suspend fun verifySender(@Body request: SenderRequest): Response<BaseResponse<Sender>>
}

data class SenderRequest(val mobile: String, val type: String = "verification")

data class Sender(val txnStatus: String = "", val name: String = "", val beneficiaries: List<Any> = emptyList())
