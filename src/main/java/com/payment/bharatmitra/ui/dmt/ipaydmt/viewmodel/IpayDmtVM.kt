/*
 * Drives the money-transfer screens by sending each step as a POST to one shared endpoint through
 * the inherited postCall. The steps are remitter lookup, registration, OTP and eKYC, beneficiary
 * add, verify and delete, account check, transaction OTP, transaction, and agent registration and
 * OTP. Each success callback turns the JSON reply into a model with Gson and publishes it through
 * that step's own MutableLiveData field, so the screen observes one field per step. Most callbacks
 * read the nested "data" object when the reply has one and fall back to the whole reply otherwise.
 * The onApiError override only logs, so no field changes on that path. The bank list is read from
 * a stored preference string rather than requested.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.model.PayoutTxnModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IPayDmtAccountVerification
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtAgentRegistrationModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtBankModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtBenListResponse
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtBeneVerificationResponse
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtBeneVerifyResponse
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtRemitterOtpResponse
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtRemitterRegResponse
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtTransactionOtpModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtTransactionResponse
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import payment.app.common.cutils.Print
import payment.app.common.cutils.getGSon

/**
 * Holds no state besides the LiveData fields, and nothing here enforces an order between the
 * request methods. Calling one again simply replaces that field's last value.
 */
class IpayDmtVM : BaseViewModel() {

    /**
     * Like every field below, it is set with postValue, so callbacks on any thread can publish it.
     * If two values are posted before the main thread runs, observers see only the later one. The
     * verification reply is typed here as IpayDmtBenListResponse.
     */
    val ipayDmtRemitterVerificationResponse = MutableLiveData<IpayDmtBenListResponse>()
    val ipayDmtRemitterRegistrationResponse = MutableLiveData<IpayDmtRemitterRegResponse>()
    val ipayDmtRemitterOtpResponse = MutableLiveData<IpayDmtRemitterOtpResponse>()
    /**
     * Carries only the fixed marker "SUCCESS" after an eKYC reply, never a parsed model.
     */
    val ipayDmtRemitterEkycResponse = MutableLiveData<String>()
    val ipayDmtAddBeneficiaryResponse = MutableLiveData<IpayDmtBeneVerificationResponse>()
    val ipayDmtBeneVerifyResponse = MutableLiveData<IpayDmtBeneVerifyResponse>()
    val ipayDmtTransactionOtpResponse = MutableLiveData<IpayDmtTransactionOtpModel>()
    val ipayDmtTransactionResponse = MutableLiveData<IpayDmtTransactionResponse>()
    val ipayAgentRegistrationResponse = MutableLiveData<IpayDmtAgentRegistrationModel>()
    val ipayAccountVerificationResponse = MutableLiveData<IPayDmtAccountVerification>()
    /**
     * Beneficiary deletion reuses the general PayoutTxnModel instead of a type of its own.
     */
    val ipayDmtDeleteBeneficiaryResponse = MutableLiveData<PayoutTxnModel>()
    /**
     * Carries only the fixed marker "SUCCESS" once the agent OTP call succeeds.
     */
    val ipayAgentOTPResponse = MutableLiveData<String>()
    /**
     * Filled from the stored bank list by getIpayDmtBankList, not from a network reply.
     */
    val bankListRes = MutableLiveData<List<IpayDmtBankModel>>()


    /**
     * Api use for remitter verification
     * */
    fun remitterDmtVerification(params: JSONObject, type: String) {
        // The caller's type string goes to postCall unchanged. Every method in this class posts to
        // the same path, so requests differ only in params and type as sent here.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false, "mock_remitter_verification", false,
            onSuccess = { it ->
                viewModelScope.launch {
                    // The reply shape decides what Gson sees. For {"status":"x","data":{...}} only
                    // the inner object is parsed; a reply with no data key is parsed whole. If
                    // data is present but is not a JSON object, getJSONObject throws a
                    // JSONException.
                    val response = if (it.has("data")) {
                        val jsonString = it.getJSONObject("data").toString()
                        // The anonymous TypeToken subclass captures the target type. For this
                        // non-generic model it gives the same type as the class itself.
                        val modelType = object : TypeToken<IpayDmtBenListResponse>() {}.type
                        getGSon().fromJson<IpayDmtBenListResponse>(jsonString, modelType)
                    } else {
                        val jsonString = it.toString()
                        val modelType = object : TypeToken<IpayDmtBenListResponse>() {}.type
                        getGSon().fromJson<IpayDmtBenListResponse>(jsonString, modelType)
                    }
                    // This runs inside a coroutine in viewModelScope, which uses the main
                    // dispatcher and is cancelled when the ViewModel is cleared. A reply handled
                    // after that point may never be posted.
                    ipayDmtRemitterVerificationResponse.postValue(response)
                }
            })
    }

    /**
     * Api use for remitter creation
     * */
    fun ipayDmtRemitterRegistration(params: JSONObject, type: String) {
        // Same data-or-whole-reply rule as remitter verification, but the callback parses and
        // posts directly without launching a coroutine.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false, "mock_remitter_registration", false,
            onSuccess = {
                Print.log("=== ipayDmtRemitterRegistration Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IpayDmtRemitterRegResponse>() {}.type
                    getGSon().fromJson<IpayDmtRemitterRegResponse>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IpayDmtRemitterRegResponse>() {}.type
                    getGSon().fromJson<IpayDmtRemitterRegResponse>(jsonString, modelType)
                }
                ipayDmtRemitterRegistrationResponse.postValue(response)
            })
    }

    /**
     * Api use for remitter OTP verification
     * */
    fun ipayDmtRemitterOTP(params: JSONObject, type: String) {
        // Publishes the parsed OTP reply. Its referenceKey is logged right after parsing, before
        // the model reaches the observer.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false, "mock_remitter_otp", false,
            onSuccess = {
                Print.log("=== ipayDmtRemitterOTP Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IpayDmtRemitterOtpResponse>() {}.type
                    getGSon().fromJson<IpayDmtRemitterOtpResponse>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IpayDmtRemitterOtpResponse>() {}.type
                    getGSon().fromJson<IpayDmtRemitterOtpResponse>(jsonString, modelType)
                }
                Print.log("Parsed referenceKey: ${response.referenceKey}")
                ipayDmtRemitterOtpResponse.postValue(response)
            })
    }


    /**
     * Api use for remitter eKYC
     * */
    fun ipayDmtRemitterEkyc(params: JSONObject, type: String) {
        // Shares the request pattern and parsing rule of the OTP call above, including the same
        // string argument in the mock position.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false, "mock_remitter_otp", false,
            onSuccess = { it ->
                viewModelScope.launch {
                    Print.log("=== ipayDmtRemitterEkyc Response ===")
                    Print.log("Full Response: $it")
                    Print.log("Has 'data' field: ${it.has("data")}")

                    val response = if (it.has("data")) {
                        Print.log("Using 'data' object")
                        val jsonString = it.getJSONObject("data").toString()
                        val modelType = object : TypeToken<IpayDmtRemitterOtpResponse>() {}.type
                        getGSon().fromJson<IpayDmtRemitterOtpResponse>(jsonString, modelType)
                    } else {
                        Print.log("Using full response (no 'data' field)")
                        val jsonString = it.toString()
                        val modelType = object : TypeToken<IpayDmtRemitterOtpResponse>() {}.type
                        getGSon().fromJson<IpayDmtRemitterOtpResponse>(jsonString, modelType)
                    }
                    // The observer gets the string "SUCCESS" whatever the reply held. The screen
                    // learns only that the success callback ran, not any detail from the reply.
                    ipayDmtRemitterEkycResponse.postValue("SUCCESS")
                }
            })
    }

    /**
     *  Api use for add beneficiary
     * */
    fun ipayDmtAddBeneficiary(params: JSONObject, type: String) {
        // From here on, postCall receives only six positional arguments before onSuccess. The
        // parameters after them take postCall's defaults, unlike the remitter calls that pass two
        // more.
        postCall(
            "api/android/user/ipaydmt/transaction",
            params,
            false,
            false,
            type,
            false,
            onSuccess = { it ->
                Print.log("=== ipayDmtAddBeneficiary Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IpayDmtBeneVerificationResponse>() {}.type
                    getGSon().fromJson<IpayDmtBeneVerificationResponse>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IpayDmtBeneVerificationResponse>() {}.type
                    getGSon().fromJson<IpayDmtBeneVerificationResponse>(jsonString, modelType)
                }
                ipayDmtAddBeneficiaryResponse.postValue(response)
            })
    }

    /**
     * Api use for verify beneficiary
     * */
    fun ipayDmtVerifyBeneficiary(params: JSONObject, type: String) {
        // Publishes the beneficiary verification reply as IpayDmtBeneVerifyResponse. It uses the
        // same wrapped-or-flat parsing rule as adding a beneficiary.
        postCall(
            "api/android/user/ipaydmt/transaction",
            params,
            false,
            false,
            type,
            false,
            onSuccess = { it ->
                Print.log("=== ipayDmtVerifyBeneficiary Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IpayDmtBeneVerifyResponse>() {}.type
                    getGSon().fromJson<IpayDmtBeneVerifyResponse>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IpayDmtBeneVerifyResponse>() {}.type
                    getGSon().fromJson<IpayDmtBeneVerifyResponse>(jsonString, modelType)
                }
                ipayDmtBeneVerifyResponse.postValue(response)
            })
    }

    /**
     * Api use for delete beneficiary
     * */
    fun ipayDmtDeleteBeneficiary(params: JSONObject, type: String) {
        // The delete reply is parsed into the shared PayoutTxnModel, so the screen reads the
        // result through that model's fields.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false,
            onSuccess = {
                Print.log("=== ipayDmtDeleteBeneficiary Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<PayoutTxnModel>() {}.type
                    getGSon().fromJson<PayoutTxnModel>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<PayoutTxnModel>() {}.type
                    getGSon().fromJson<PayoutTxnModel>(jsonString, modelType)
                }
                ipayDmtDeleteBeneficiaryResponse.postValue(response)
            })
    }

    /**
     * Sends an account verification request and publishes the parsed IPayDmtAccountVerification
     * through ipayAccountVerificationResponse. It uses the same data-or-whole-reply rule as the
     * other typed calls.
     */
    fun ipayDmtAccountVerification(params: JSONObject, type: String) {
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false,
            onSuccess = {
                Print.log("=== ipayDmtDeleteBeneficiary Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val accountVerificationResponse = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IPayDmtAccountVerification>() {}.type
                    getGSon().fromJson<IPayDmtAccountVerification>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IPayDmtAccountVerification>() {}.type
                    getGSon().fromJson<IPayDmtAccountVerification>(jsonString, modelType)
                }

                ipayAccountVerificationResponse.postValue(accountVerificationResponse)
            })
    }

    /**
     * Api use for transaction otp
     * */
    fun ipayDmtTransactionOtp(params: JSONObject, type: String) {
        // Publishes the transaction OTP reply. The screen presumably reads it before calling
        // ipayDmtTransaction, though nothing here links the two calls.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false,
            onSuccess = {
                Print.log("=== ipayDmtTransactionOtp Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IpayDmtTransactionOtpModel>() {}.type
                    getGSon().fromJson<IpayDmtTransactionOtpModel>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IpayDmtTransactionOtpModel>() {}.type
                    getGSon().fromJson<IpayDmtTransactionOtpModel>(jsonString, modelType)
                }
                ipayDmtTransactionOtpResponse.postValue(response)
            })
    }

    /**
     * Api use for transaction
     * */
    fun ipayDmtTransaction(params: JSONObject, type: String) {
        // Unlike the other typed calls, this always parses the whole reply, even when a data key
        // is present. IpayDmtTransactionResponse is therefore filled from the top-level keys only.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false,
            onSuccess = {
                val jsonString = it.toString()
                val modelType = object : TypeToken<IpayDmtTransactionResponse>() {}.type
                val response = getGSon().fromJson<IpayDmtTransactionResponse>(jsonString, modelType)
                ipayDmtTransactionResponse.postValue(response)
            })
    }

    /*
    Api use for Agent Registration
    * */

    fun ipayDmtAgentRegistration(params: JSONObject, type: String) {
        // Agent registration follows the same wrapped-or-flat parsing rule and publishes
        // IpayDmtAgentRegistrationModel.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false,
            onSuccess = {

                Print.log("=== ipayDmtAgentRegistration Response ===")
                Print.log("Full Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                val response = if (it.has("data")) {
                    Print.log("Using 'data' object")
                    val jsonString = it.getJSONObject("data").toString()
                    val modelType = object : TypeToken<IpayDmtAgentRegistrationModel>() {}.type
                    getGSon().fromJson<IpayDmtAgentRegistrationModel>(jsonString, modelType)
                } else {
                    Print.log("Using full response (no 'data' field)")
                    val jsonString = it.toString()
                    val modelType = object : TypeToken<IpayDmtAgentRegistrationModel>() {}.type
                    getGSon().fromJson<IpayDmtAgentRegistrationModel>(jsonString, modelType)
                }

                ipayAgentRegistrationResponse.postValue(response)
            })
    }

    /**
     * Api use for agent otp verification
     * */

    fun ipayDmtAgentOtpVerification(params: JSONObject, type: String) {
        // Only success is signalled: the reply is logged and the string "SUCCESS" is posted, so no
        // field of the reply reaches the view.
        postCall(
            "api/android/user/ipaydmt/transaction", params, false, false,
            type, false,
            onSuccess = {

                Print.log("=== ipayDmtAgentOtpVerification Response ===")
                Print.log("onApiErrorFull Response: $it")
                Print.log("Has 'data' field: ${it.has("data")}")

                ipayAgentOTPResponse.postValue("SUCCESS")
            })
    }

    /**
     * Api use for get bank list
     * */

    fun getIpayDmtBankList() {
        // Reads the bank list saved under the preference key "ipay_dmt_bank". The list only has
        // entries if a JSON array was stored there earlier.
        val bankList = AppPref.getValue("ipay_dmt_bank")
        // Parsing into a JSONArray first means a stored value that is not a JSON array throws a
        // JSONException before Gson runs. An empty array "[]" passes through and posts an empty
        // list.
        val jsonArray = JSONArray(bankList)
        // getParameterized builds the List<IpayDmtBankModel> type at runtime. Gson needs it
        // because the element type of a List is erased and would otherwise not be known.
        val listType = TypeToken.getParameterized(
            List::class.java,
            IpayDmtBankModel::class.java
        )
        // A new plain Gson instance is used here, while the request callbacks use getGSon().
        val gson = Gson()
        val itemList: List<IpayDmtBankModel> = gson.fromJson(jsonArray.toString(), listType.type)
        // Parsing runs synchronously on the calling thread. postValue still delivers the list to
        // observers on the main thread.
        bankListRes.postValue(itemList)
    }


    /**
     * Only logs the status, message and request type. No LiveData field is updated here, so
     * observers receive nothing when this is called.
     */
    override fun onApiError(status: String, msg: String?, requestType: String) {
        Print.log("onApiError ============================= status = $status msg = $msg requestType = $requestType")
    }
}
