/*
 * Maps add-remitter results onto the view model's state, one emission at a time as the repository
 * flow produces them.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.xdmt.model.response.xdmt.addremiter.AddRemiterResponse
import payment.app.moneytransfer.xdmt.state.XDmtState

internal class XDmtViewModelAddRemiterCollector(
    private val viewModel: XDmtViewModel
) : FlowCollector<BaseState<BaseResponse<AddRemiterResponse>>> {

    /**
     * Only Success and Error change xdmtState. A success stores the full BaseResponse of
     * AddRemiterResponse, an error stores just its message, and other variants set no state.
     */
    override suspend fun emit(value: BaseState<BaseResponse<AddRemiterResponse>>) {
        when (value) {
            is BaseState.Success -> {
                viewModel.xdmtState = XDmtState.AddRemiterSuccess(value.response)
            }

            is  BaseState.Error -> {
                viewModel.xdmtState = XDmtState.AddRemiterError(value.message)
            }

            else -> doNothing()
        }
    }
}
