/*
 * Drives the payout flow: the bank list, the beneficiary lookup by mobile, adding or verifying a
 * beneficiary, and the transfer itself. Each call posts to the server and writes its parsed reply
 * to a LiveData field, and the bank list is served from the DAO once it is stored. The beneficiary
 * calls share one transaction endpoint and are told apart by the "type" field they put in the
 * request.
 */
package com.payment.bharatmitra.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.database.dao.BankListDao
import com.payment.bharatmitra.model.BankModel
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.model.BenListModel
import com.payment.bharatmitra.model.PayoutTxnModel
import com.payment.bharatmitra.util.extension.getMessage
import com.payment.bharatmitra.util.extension.getStringVal
import com.payment.bharatmitra.util.extension.toObject
import org.json.JSONObject
import payment.app.common.cutils.equalIgnore

class PayoutVM : BaseViewModel() {
    private val bankListTypeToken =
        TypeToken.getParameterized(List::class.java, BankModel::class.java).type

    val bankListRes = MutableLiveData<List<BankModel>>()
    val benListRes = MutableLiveData<BenListModel>()

    /**
     * Holds only the server's message text, because a plain add returns no parsed data.
     */
    val addBenRes = MutableLiveData<String>()
    val verifyBenRes = MutableLiveData<BaseModel>()
    val payoutTxnRes = MutableLiveData<PayoutTxnModel>()

    // Serves cached banks when present, otherwise fetches and caches them.
    fun getBankList(dao: BankListDao) {
        if (dao.doesRecordExistForType()) {
            bankListRes.postValue(dao.getAllItem())
        } else {
            getCall("api/android/banklist") {
                val data = it.getJSONArray("data")
                val response: List<BankModel> =
                    Gson().fromJson(data.toString(), bankListTypeToken)
                dao.insertAll(response)
                bankListRes.postValue(response)
            }
        }
    }

    fun getBenList(mobile: String) {
        val params = JSONObject()
        params.put("mobile", mobile)
        params.put("type", "fetchbeneficiary")
        postCall("api/android/user/payout/transaction", params) {
            val data = it.getJSONObject("data").toString().toObject<BenListModel>()
            benListRes.postValue(data)
        }
    }

    fun addBeneficiary(params: JSONObject, type: String) {
        // Writes type into the caller's own params object, replacing any value already there, and
        // that same object is then sent.
        params.put("type", type)
        postCall("api/android/user/payout/transaction", params) {
            // A verification reply carries the name held by the bank in "data", and that name goes
            // to verifyBenRes together with the message. Any other type, such as an add, posts
            // only the message to addBenRes.
            if (type == "accountverification") {
                val data = it.getJSONObject("data")
                val nameInBank = getStringVal(data, "nameInBank")
                verifyBenRes.postValue(BaseModel(nameInBank, getMessage(it)))
            } else {
                addBenRes.postValue(getMessage(it))
            }
        }
    }

    fun payoutTransfer(params: JSONObject, type: String) {
        // The match ignores case, so "CCLoadWallet" also goes to the fund-move endpoint. Here type
        // only picks the URL and is not put into params.
        val url = if (equalIgnore(type, "ccloadwallet")) {
            "api/android/user/fund/moveFund"
        } else {
            "api/android/user/payout/transaction"
        }
        postCall(url, params) {
            val data = it.getJSONObject("data").toString().toObject<PayoutTxnModel>()
            payoutTxnRes.postValue(data)
        }
    }

}
