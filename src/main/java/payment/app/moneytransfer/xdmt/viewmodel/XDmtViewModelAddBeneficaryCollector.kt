/*
 * Maps add-beneficiary results onto the view model's state. A success carries the whole
 * BaseResponse with its ValidateBeneModel, an error carries only the message, and this collector
 * sets no state for any other BaseState variant.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.xdmt.model.response.xdmt.validate.ValidateBeneModel
import payment.app.moneytransfer.xdmt.state.XDmtState

internal class XDmtViewModelAddBeneficaryCollector(private val viewModel: XDmtViewModel) :
    FlowCollector<BaseState<BaseResponse<ValidateBeneModel>>> {
    override suspend fun emit(value: BaseState<BaseResponse<ValidateBeneModel>>) {
        when (value) {
            is BaseState.Success -> {
                // Assigning xdmtState also publishes it through the view model's setter.
                viewModel.xdmtState = XDmtState.AddBeneficiarySuccess(value.response)
            }

            is BaseState.Error -> {
                viewModel.xdmtState = XDmtState.AddBeneficiaryError(value.message)
            }

            else -> doNothing()
        }
    }
}
