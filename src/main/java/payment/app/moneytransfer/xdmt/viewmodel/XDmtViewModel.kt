/*
 * Turns money-transfer screen actions into repository calls and maps their results onto UI state.
 * Each public action launches a coroutine in viewModelScope and collects the repository flow with
 * a collector class built for that call. That collector writes xdmtState, whose setter hands the
 * value to publishState. Verify-user results also go to a separate StateFlow, so screens can read
 * the latest verification response directly. Calls run independently, so if two overlap, observers
 * see whichever state was set last.
 */
package payment.app.moneytransfer.xdmt.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cviewmodel.BaseViewModel
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtAddBeneficaryRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtAddRemiterrRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtBankListRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtDeleteBenRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.xdmt.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.xdmt.model.response.xdmt.verifyuser.XdmtUserVerifyResponse
import payment.app.moneytransfer.xdmt.network.repo.XDmtRepository
import payment.app.moneytransfer.xdmt.state.XDmtState

class XDmtViewModel @Inject constructor(private val repository: XDmtRepository) :
    BaseViewModel<XDmtState>() {

    /**
     * Internal so the verify-user collector in this package can write to it. It starts with an
     * empty response, so readers get a value before any verification completes.
     */
    internal val _uiStateVerifyUser =
        MutableStateFlow(BaseResponse<XdmtUserVerifyResponse>(response = XdmtUserVerifyResponse()))

    val uiStateVerifyUser: StateFlow<BaseResponse<XdmtUserVerifyResponse>> =
        _uiStateVerifyUser.asStateFlow()

    // Every new state is published to observers as soon as it is set
    internal var xdmtState: XDmtState = XDmtState.Init
        set(value) {
            // The field is assigned before publishState, so any read of xdmtState during
            // publishing already returns the new value.
            field = value
            publishState(value)
        }

    override fun onInitialized(bundle: Bundle?) {

    }

    /**
     * Each call launches its own coroutine, which viewModelScope cancels when the view model is
     * cleared. A new collector is built for every call and holds a reference back to this view
     * model.
     */
    fun verifyUser(verifyUserRequest: XdmtVerifyUserRequest) {
        viewModelScope.launch {
            repository.verifyUser(verifyUserRequest).collect(XDmtViewModelVerifyUserCollector(this@XDmtViewModel))
        }
    }

    fun addRemiter(addRemiterRequest: XdmtAddRemiterrRequest) {
        viewModelScope.launch {
            repository.addRemiter(addRemiterRequest).collect(XDmtViewModelAddRemiterCollector(this@XDmtViewModel))
        }
    }

    fun getBankList(bankListRequest: XdmtBankListRequest) {
        viewModelScope.launch {
            repository.getBankList(bankListRequest).collect(XDmtViewModelGetBankListCollector(this@XDmtViewModel))
        }
    }

    fun addBeneficary(addBenRequest: XdmtAddBeneficaryRequest) {
        viewModelScope.launch {
            repository.addBeneficary(addBenRequest).collect(XDmtViewModelAddBeneficaryCollector(this@XDmtViewModel))
        }
    }

    fun transferMoney(transferMoneyRequest: XdmtTransferMoneyRequest) {
        viewModelScope.launch {
            repository.transferMoney(transferMoneyRequest).collect(XDmtViewModelTransferMoneyCollector(this@XDmtViewModel))
        }
    }

    fun deleteBeneficary(deleteBenRequest: XdmtDeleteBenRequest) {
        viewModelScope.launch {
            repository.deleteBeneficary(deleteBenRequest).collect(XDmtViewModelDeleteBeneficaryCollector(this@XDmtViewModel))
        }
    }

}
