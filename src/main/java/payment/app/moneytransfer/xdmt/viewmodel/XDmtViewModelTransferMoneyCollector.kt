/*
 * Maps money-transfer results onto the view model's state. Unlike the other collectors here, its
 * flow carries TransactionResponse directly, not wrapped in a BaseResponse.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.xdmt.model.response.xdmt.transaction.TransactionResponse
import payment.app.moneytransfer.xdmt.state.XDmtState

internal class XDmtViewModelTransferMoneyCollector(
    private val viewModel: XDmtViewModel
) : FlowCollector<BaseState<TransactionResponse>> {

    override suspend fun emit(value: BaseState<TransactionResponse>) {
        when (value) {
            is BaseState.Success -> {
                // value.response is therefore the TransactionResponse itself. Errors keep only the
                // message, and other variants set no state.
                viewModel.xdmtState = XDmtState.TransferAmountSuccess(value.response)
            }

            is BaseState.Error -> {
                viewModel.xdmtState = XDmtState.TransferAmountError(value.message)
            }

            else -> doNothing()
        }
    }
}
