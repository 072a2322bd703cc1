/*
 * Maps bank-list results onto the view model's state, passing on success the whole BaseResponse
 * that holds the list of BankListResponse.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.xdmt.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.xdmt.state.XDmtState

internal class XDmtViewModelGetBankListCollector(
    private val viewModel: XDmtViewModel
) : FlowCollector<BaseState<BaseResponse<List<BankListResponse>>>> {

    override suspend fun emit(value: BaseState<BaseResponse<List<BankListResponse>>>) {
        when (value) {
            is BaseState.Success -> {
                viewModel.xdmtState = XDmtState.BankListSuccess(value.response)
            }

            is BaseState.Error -> {
                // Only the error message reaches BankListError, and any BaseState variant besides
                // Success and Error sets no state here.
                viewModel.xdmtState = XDmtState.BankListError(value.message)
            }

            else -> doNothing()
        }
    }
}
