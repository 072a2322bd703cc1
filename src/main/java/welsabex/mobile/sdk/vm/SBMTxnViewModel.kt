/*
 * Loads the bank list, starts AEPS sessions and sends two-factor or transaction requests,
 * publishing results on LiveData. doTransaction picks its endpoint from type and reports through
 * twoFactorAuthRes or successTxnRes. getBank and aepsInitiate use the GET helper and parse data
 * into models.
 */
package welsabex.mobile.sdk.vm

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import welsabex.mobile.sdk.base.BaseViewModel
import welsabex.mobile.sdk.data.AepsInitiateModel
import welsabex.mobile.sdk.data.BankItem
import welsabex.mobile.sdk.util.extensions.toJson
import welsabex.mobile.sdk.util.extensions.toObject

import org.json.JSONObject

class SBMTxnViewModel : BaseViewModel() {

    val bankRes = MutableLiveData<List<BankItem>>()

    val twoFactorAuthRes = MutableLiveData<String>()

    val successTxnRes = MutableLiveData<JSONObject>()

    val aepsInitiateRes = MutableLiveData<AepsInitiateModel>()

    val failedTxnRes = MutableLiveData<Pair<String, JSONObject>>()

    fun getBank() {
        apiCallGet("v1/common/bank") {
            val json = it?.data.toJson()
            // The list's element type is erased at runtime, so a parameterised type token tells
            // Gson to build BankItem objects; the !! throws if Gson returns null.
            val listType = TypeToken.getParameterized(List::class.java, BankItem::class.java)
            val banks: List<BankItem> = Gson().fromJson(json, listType.type)!!
            bankRes.postValue(banks)
        }
    }

    fun doTransaction(type: String, map: Map<String, String>, invoice: JSONObject) {
        var endPoint = "sdk/v1/aeps/"
        // A type of "2FA" calls sdk/v1/aeps/2fa; any other value calls sdk/v1/aeps/txn.
        endPoint = if (type == "2FA") endPoint.plus("2fa") else endPoint.plus("txn")
        apiCall(endPoint, map, isLoading = false) {
            if (type == "2FA") {
                twoFactorAuthRes.postValue("${it?.message}")
            } else {
                // On the txn path the caller's invoice is posted with the response's data laid
                // over it, so the bank's reply (rrn, bankAccountBalance ...) reaches the receipt.
                (it?.data as? Map<*, *>)?.forEach { (k, v) -> invoice.put("$k", v) }
                // The invoice is changed in place, and response keys overwrite invoice keys of the
                // same name. If data is not a map, the invoice is posted unchanged.
                successTxnRes.postValue(invoice)
            }
        }
    }

    fun aepsInitiate(userId: String) {
        // userId travels in the query string, so the request map stays empty.
        apiCallGet(
            "api/android/user/aeps/transaction/initiate?user_id=$userId",
            mutableMapOf(),
            isLoading = false
        ) {
            val json = it?.data.toJson()
            val aeps = json.toObject<AepsInitiateModel>()
            aepsInitiateRes.postValue(aeps)
        }
    }

}
