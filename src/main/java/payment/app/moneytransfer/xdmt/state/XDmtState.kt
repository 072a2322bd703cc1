package payment.app.moneytransfer.xdmt.state

import payment.app.common.cmodel.BaseResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.addremiter.AddRemiterResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.transaction.TransactionResponse
import payment.app.moneytransfer.xdmt.model.response.xdmt.validate.ValidateBeneModel
import payment.app.moneytransfer.xdmt.model.response.xdmt.verifyuser.XdmtUserVerifyResponse

sealed class XDmtState {
    data object Init : XDmtState()
    data class VerifyUserSuccess(val response: BaseResponse<XdmtUserVerifyResponse>) : XDmtState()
    data class VerifyUserError(val message: String) : XDmtState()
    data class AddRemiterSuccess(val response: BaseResponse<AddRemiterResponse>) : XDmtState()
    data class AddRemiterError(val message: String) : XDmtState()
    data class BankListSuccess(val response: BaseResponse<List<BankListResponse>>) : XDmtState()
    data class BankListError(val message: String) : XDmtState()
    data class AddBeneficiarySuccess(val response: BaseResponse<ValidateBeneModel>) : XDmtState()
    data class AddBeneficiaryError(val message: String) : XDmtState()
    data class TransferAmountSuccess(val response: TransactionResponse) : XDmtState()
    data class TransferAmountError(val message: String) : XDmtState()
    data class DeleteBeneficiarySuccess(val response: BaseResponse<String>) : XDmtState()
    data class DeleteBeneficiaryError(val message: String) : XDmtState()
}
