package com.payment.bharatmitra.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.model.PayoutTxnModel
import com.payment.bharatmitra.model.ReportMatmTxnModel
import com.payment.bharatmitra.util.extension.gSon
import org.json.JSONObject

class ReportVM : BaseViewModel() {
    val matmListRes = MutableLiveData<List<ReportMatmTxnModel>>()
    val upiPayoutListRes = MutableLiveData<List<PayoutTxnModel>>()
    val txnListRes = MutableLiveData<List<PayoutTxnModel>>()

    /** Loads the statement of one report key, newest first, into the list its screen observes. */
    fun getTransaction(type: String) {
        postCall("api/android/user/transaction/report", JSONObject().put("type", type)) { res ->
            val data = res.optJSONArray("data")?.toString() ?: "[]"
            when (type) {
                "matmStatement" -> matmListRes.postValue(gSon.fromJson(data, object : TypeToken<List<ReportMatmTxnModel>>() {}.type))
                "upipayoutStatement" -> upiPayoutListRes.postValue(gSon.fromJson(data, object : TypeToken<List<PayoutTxnModel>>() {}.type))
                else -> txnListRes.postValue(gSon.fromJson(data, object : TypeToken<List<PayoutTxnModel>>() {}.type))
            }
        }
    }
}
