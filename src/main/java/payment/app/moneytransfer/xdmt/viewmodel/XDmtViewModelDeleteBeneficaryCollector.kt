/*
 * Maps delete-beneficiary results onto the view model's state. The response type is a BaseResponse
 * of String, and a success passes that wrapper on unchanged.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.xdmt.state.XDmtState

internal class XDmtViewModelDeleteBeneficaryCollector(private val viewModel: XDmtViewModel) :
    FlowCollector<BaseState<BaseResponse<String>>> {
    override suspend fun emit(value: BaseState<BaseResponse<String>>) {
        when (value) {
            is BaseState.Success -> {
                viewModel.xdmtState = XDmtState.DeleteBeneficiarySuccess(value.response)
            }

            is BaseState.Error -> {
                // Errors keep only the message, and any BaseState variant other than Success or
                // Error sets no state.
                viewModel.xdmtState = XDmtState.DeleteBeneficiaryError(value.message)
            }

            else -> doNothing()
        }
    }
}
