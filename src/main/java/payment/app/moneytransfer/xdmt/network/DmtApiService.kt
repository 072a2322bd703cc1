/*
 * Declares the Retrofit endpoints for the xdmt money-transfer flow as suspend POST calls, each
 * sending one request object as the request body. Six of the seven methods post to the same
 * transaction path, so the server can tell them apart only by what the body carries. Every method
 * returns a Retrofit Response, so an HTTP error comes back as a value to inspect rather than as a
 * thrown exception.
 */
package payment.app.moneytransfer.xdmt.network

import payment.app.common.cmodel.BaseResponse
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtAddBeneficaryRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtAddRemiterrRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtBankListRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtDeleteBenRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.xdmt.model.response.xdmt.addremiter.AddRemiterResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.transaction.TransactionResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.validate.ValidateBeneModel
import payment.app.moneytransfer.xdmt.model.response.xdmt.verifyuser.XdmtUserVerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime, and DmtRetrofitClient obtains it through
 * create.
 */
interface DmtApiService {

    @POST("api/android/xdmt/transaction")
    suspend fun xdmtVerifyUser(@Body verifyUserRequest: XdmtVerifyUserRequest)
            : Response<BaseResponse<XdmtUserVerifyResponse>>

    @POST("api/android/xdmt/transaction")
    suspend fun xdmtAddRemiter(@Body addRemiterRequest: XdmtAddRemiterrRequest)
            : Response<BaseResponse<AddRemiterResponse>>

    @POST("api/android/xdmt/transaction")
    suspend fun xdmtTransferMoney(@Body addBeneficaryRequest: XdmtAddBeneficaryRequest)
            : Response<BaseResponse<String>>


    @POST("api/android/xdmt/transaction")
    suspend fun xdmtGetBankList(@Body bankListRequest: XdmtBankListRequest)
            : Response<BaseResponse<List<BankListResponse>>>

    @POST("api/android/xdmt/transaction")
    suspend fun xdmtAddBeneficary(@Body addBeneficaryRequest: XdmtAddBeneficaryRequest)
            : Response<BaseResponse<ValidateBeneModel>>

    /**
     * Unlike the others, this body is parsed straight into TransactionResponse with no
     * BaseResponse wrapper, so callers read its fields directly.
     */
    @POST("api/android/xdmt/transaction")
    suspend fun transferMoney(@Body transferMoneyRequest: XdmtTransferMoneyRequest)
            : Response<TransactionResponse>

    /**
     * This is the only call with its own path, separate from the shared transaction endpoint.
     */
    @POST("api/android/xdmt/delete/bene")
    suspend fun deleteBeneficary(@Body deleteBenRequest: XdmtDeleteBenRequest)
            : Response<BaseResponse<String>>


}
