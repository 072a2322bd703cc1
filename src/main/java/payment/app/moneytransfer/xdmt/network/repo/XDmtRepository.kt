/*
 * Exposes each money-transfer call as a Flow: every method wraps one DmtApiService call in an
 * anonymous NetworkBoundRepository and returns its asFlow(). The anonymous object captures the
 * request argument and sends it when its fetchData runs. That same step builds the service through
 * DmtRetrofitClient. Both collaborators arrive by field injection, so they must be set before any
 * fetchData executes. Every method passes true as the second constructor argument except
 * deleteBeneficary, which passes false.
 */
package payment.app.moneytransfer.xdmt.network.repo

import javax.inject.Inject
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cnetwork.NetworkBoundRepository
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
import payment.app.moneytransfer.xdmt.network.DmtRetrofitClient
import retrofit2.Response

/**
 * The empty injectable constructor leaves both lateinit fields unset until injection, and reading
 * them earlier throws UninitializedPropertyAccessException.
 */
class XDmtRepository @Inject constructor() {

    /**
     * Holds the client, not the service, and each fetchData calls getApiService() on it for its
     * request.
     */
    @Inject
    lateinit var apiService: DmtRetrofitClient

    /**
     * Passed to every NetworkBoundRepository created below as its first constructor argument.
     */
    @Inject
    lateinit var baseRepoListener: BaseRepoListener


    fun verifyUser(verifyUserRequest: XdmtVerifyUserRequest) =
        object : NetworkBoundRepository<BaseResponse<XdmtUserVerifyResponse>>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<BaseResponse<XdmtUserVerifyResponse>> {
                return apiService.getApiService().xdmtVerifyUser(verifyUserRequest)
            }
        }.asFlow()

    fun addRemiter(addRemiterRequest: XdmtAddRemiterrRequest) =
        object : NetworkBoundRepository<BaseResponse<AddRemiterResponse>>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<BaseResponse<AddRemiterResponse>> {
                return apiService.getApiService().xdmtAddRemiter(addRemiterRequest)
            }
        }.asFlow()


    /**
     * The nested generic type carries the bank list as a List inside BaseResponse, matching
     * xdmtGetBankList.
     */
    fun getBankList(bankListRequest: XdmtBankListRequest) =
        object :
            NetworkBoundRepository<BaseResponse<List<BankListResponse>>>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<BaseResponse<List<BankListResponse>>> {
                return apiService.getApiService().xdmtGetBankList(bankListRequest)
            }
        }.asFlow()

    fun addBeneficary(addBeneficaryRequest: XdmtAddBeneficaryRequest) =
        object : NetworkBoundRepository<BaseResponse<ValidateBeneModel>>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<BaseResponse<ValidateBeneModel>> {
                return apiService.getApiService().xdmtAddBeneficary(addBeneficaryRequest)
            }
        }.asFlow()

    /**
     * Typed on TransactionResponse rather than BaseResponse, matching the unwrapped transferMoney
     * endpoint.
     */
    fun transferMoney(transferMoneyRequest: XdmtTransferMoneyRequest) =
        object : NetworkBoundRepository<TransactionResponse>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<TransactionResponse> {
                return apiService.getApiService().transferMoney(transferMoneyRequest)
            }
        }.asFlow()

    /**
     * The false argument is the one departure from the other methods here, so
     * NetworkBoundRepository receives a different flag for this call alone.
     */
    fun deleteBeneficary(deleteBenRequest: XdmtDeleteBenRequest) =
        object : NetworkBoundRepository<BaseResponse<String>>(baseRepoListener, false) {
            override suspend fun fetchData(): Response<BaseResponse<String>> {
                return apiService.getApiService().deleteBeneficary(deleteBenRequest)
            }
        }.asFlow()

}
