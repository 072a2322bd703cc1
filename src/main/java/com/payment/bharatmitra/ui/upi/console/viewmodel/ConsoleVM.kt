/*
 * Sends UPI payout console requests through the inherited postCall and publishes each result on
 * its own LiveData for the screen to observe. Every request except delete goes to one transaction
 * endpoint, so the params object alone tells the server which operation to run. Success callbacks
 * post parsed models or strings, and onApiError turns two request types into values on LiveData
 * that observers already watch.
 */
package com.payment.bharatmitra.ui.upi.console.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.ui.upi.console.model.ConsoleUpiBenListResponse
import com.payment.bharatmitra.ui.upi.console.model.ConsoleUpiBeneVerifyResponse
import com.payment.bharatmitra.util.extension.gSon
import org.json.JSONObject
import payment.app.common.cutils.Print
import payment.app.common.cutils.equalIgnore

class ConsoleVM : BaseViewModel() {

    /**
     * Holds the error message when a verification request fails with status RNF, and is set only
     * from onApiError.
     */
    val cnfResponse = MutableLiveData<String>()
    /**
     * Verification and remitter registration both post here, so an observer cannot tell from the
     * value which of the two calls produced it.
     */
    val verificationResponse = MutableLiveData<ConsoleUpiBenListResponse>()
    val consoleUpiBeneVerifyResponse = MutableLiveData<ConsoleUpiBeneVerifyResponse>()
    val consoleUpiAddBeneResponse = MutableLiveData<String>()
    val consoleTransactionResponse = MutableLiveData<String>()
    val consoleDeleteBeneResponse = MutableLiveData<BaseModel>()

    fun consoleUpiVerification(params: JSONObject, type: String) {
        val url = "api/android/user/upipayout/transaction"
        postCall(
            url,
            params,
            false,
            false,
            type,
            false,
            null,
            false,
            { res ->
                val data = res.getJSONObject("data").toString()
                // getJSONObject throws when the response has no data object, so nothing is posted
                // in that case; the anonymous TypeToken keeps the generic type for Gson.
                val dataType = object : TypeToken<ConsoleUpiBenListResponse>() {}.type
                verificationResponse.postValue(gSon.fromJson<ConsoleUpiBenListResponse>(data, dataType))
            })
    }

    fun consoleUpiRemitterRegistration(params: JSONObject, type: String) {
        val url = "api/android/user/upipayout/transaction"
        postCall(
            url,
            params,
            false,
            false,
            type,
            false,
            null,
            false,
            { res ->
                val data = res.getJSONObject("data").toString()
                val dataType = object : TypeToken<ConsoleUpiBenListResponse>() {}.type
                verificationResponse.postValue(gSon.fromJson<ConsoleUpiBenListResponse>(data, dataType))
            })
    }

    /**
     * The response body is never read, and every success callback posts the fixed text
     * TXN_SUCCESS.
     */
    fun consoleAddBeneficiary(params: JSONObject, type: String) {
        val url = "api/android/user/upipayout/transaction"
        postCall(
            url,
            params,
            false,
            false,
            type,
            false,
            null,
            false,
            { res ->
                consoleUpiAddBeneResponse.postValue("TXN_SUCCESS")
            })
    }

    fun consoleVerifyBeneficiary(params: JSONObject, type: String) {
        val url = "api/android/user/upipayout/transaction"
        postCall(
            url,
            params,
            false,
            false,
            type,
            false,
            null,
            false,
            { res ->
                val data = res.getJSONObject("data").toString()
                val dataType = object : TypeToken<ConsoleUpiBeneVerifyResponse>() {}.type
                consoleUpiBeneVerifyResponse.postValue(gSon.fromJson<ConsoleUpiBeneVerifyResponse>(data, dataType))
            })
    }

    /**
     * Uses its own delete endpoint and builds the BaseModel by hand from status, message and
     * statuscode instead of through Gson.
     */
    fun consoleDeleteBeneficiary(params: JSONObject, type: String) {
        val url = "api/android/user/upipayout/bene/delete"
        postCall(
            url, params, false, false, type, false, null, false,
            { res ->
                // Parse basic fields from response for delete bene response
                val status = res.optString("status", "")
                val message = res.optString("message", "")
                // optString falls back to the empty string for a missing key, so a response
                // without statuscode gives statusCode "" rather than an exception.
                val statuscode = res.optString("statuscode", "")
                
                val deleteResponse = BaseModel()
                deleteResponse.status = status
                deleteResponse.message = message
                deleteResponse.statusCode = statuscode
                
                consoleDeleteBeneResponse.postValue(deleteResponse)
            })
    }

    fun consoleTransaction(params: JSONObject, type: String) {
        val url = "api/android/user/upipayout/transaction"
        postCall(
            url,
            params,
            false,
            false,
            type,
            false,
            null,
            false,
            { res ->
                Log.d("ConsoleVM", "consoleTransaction API response: $res")
                // The raw JSON is posted as text, which leaves parsing of the transaction result
                // to the observer.
                consoleTransactionResponse.postValue(res.toString())
            })
    }

    override fun onApiError(status: String, msg: String?, requestType: String) {
        Print.log("onApiError ============================= status = $status msg = $msg requestType = $requestType")
        // The two checks are independent: a verification failure with status RNF posts msg, and a
        // null msg becomes the text "null" through toString.
        if (status.equalIgnore("RNF") && requestType.equalIgnore("verification")) {
            cnfResponse.postValue(msg.toString())
        }
        if (requestType.equalIgnore("deletebeneficiary")) {
            // Delete observers get a result on failure too: status "0" with the server message, or
            // "Delete failed" when it is null, and statusCode is not set here.
            val deleteResponse = BaseModel()
            deleteResponse.status = "0"
            deleteResponse.message = msg ?: "Delete failed"
            consoleDeleteBeneResponse.postValue(deleteResponse)
        }
    }
}
