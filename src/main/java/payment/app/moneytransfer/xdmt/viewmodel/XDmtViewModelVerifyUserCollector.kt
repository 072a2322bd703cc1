/*
 * Maps verify-user results onto the view model, and is the only collector here that also writes
 * the separate verify-user StateFlow.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.moneytransfer.xdmt.model.response.xdmt.verifyuser.XdmtUserVerifyResponse
import payment.app.moneytransfer.xdmt.state.XDmtState

internal class XDmtViewModelVerifyUserCollector(
    private val viewModel: XDmtViewModel
) : FlowCollector<BaseState<BaseResponse<XdmtUserVerifyResponse>>> {

    override suspend fun emit(value: BaseState<BaseResponse<XdmtUserVerifyResponse>>) {
        when (value) {
            is BaseState.Success -> {
                // xdmtState is set first, then the StateFlow. On error only xdmtState changes, so
                // the StateFlow keeps the last successful response, or the empty initial one if
                // none has arrived.
                viewModel.xdmtState = XDmtState.VerifyUserSuccess(value.response)
                viewModel._uiStateVerifyUser.update {
                    value.response
                }
            }

            is BaseState.Error -> {
                viewModel.xdmtState = XDmtState.VerifyUserError(value.message)
            }

            else -> doNothing()
        }
    }
}
