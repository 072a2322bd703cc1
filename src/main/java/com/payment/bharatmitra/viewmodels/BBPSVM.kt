/*
 * Loads bill-payment providers, fetches bills and pays them, parsing the "data" field of each
 * server reply into a model and posting it to one of three LiveData fields for observers. Provider
 * lists use the DAO as a per-type cache, so once a type is stored, later requests for it never
 * reach the network.
 */
package com.payment.bharatmitra.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.database.dao.BBPSProviderDao
import com.payment.bharatmitra.model.BBPSFetchedBill
import com.payment.bharatmitra.model.BBPSProviderModel
import com.payment.bharatmitra.model.BBPSTxnModel
import com.payment.bharatmitra.util.extension.toObject
import org.json.JSONObject

class BBPSVM : BaseViewModel() {

    /**
     * Built once per instance so Gson keeps the list's element type, which a plain List class
     * would lose at runtime.
     */
    private val bbpsProviderListTypeToken =
        TypeToken.getParameterized(List::class.java, BBPSProviderModel::class.java).type

    val bbpsProviderRes = MutableLiveData<List<BBPSProviderModel>>()
    val fetchBillRes = MutableLiveData<BBPSFetchedBill>()
    val payBillRes = MutableLiveData<BBPSTxnModel>()

    // Serves cached providers when present, otherwise fetches and caches them.
    fun getBBPSProvider(type: String, dao: BBPSProviderDao) {
        if (dao.doesRecordExistForType(type)) {
            val data = dao.getAllItem(type)
            bbpsProviderRes.postValue(data)
        } else {
            val url = "api/android/user/billpayment/provider?type=$type"
            getCall(url) {
                val data = it.getJSONArray("data")
                val response: List<BBPSProviderModel> =
                    Gson().fromJson(data.toString(), bbpsProviderListTypeToken)
                // Inserting before posting lets the next call for this type find the record and
                // skip the request.
                dao.insertAll(response)
                bbpsProviderRes.postValue(response)
            }
        }
    }

    fun fetchBill(param: JSONObject) {
        // fetchBill and payBill post to the same endpoint and differ only in how "data" is parsed,
        // so which reply comes back depends on what param holds.
        postCall("api/android/user/billpayment", param) {
            val data = it.getJSONObject("data").toString().toObject<BBPSFetchedBill>()
            fetchBillRes.postValue(data)
        }
    }

    fun payBill(param: JSONObject) {
        postCall("api/android/user/billpayment", param) {
            val data = it.getJSONObject("data").toString().toObject<BBPSTxnModel>()
            payBillRes.postValue(data)
        }
    }

}
