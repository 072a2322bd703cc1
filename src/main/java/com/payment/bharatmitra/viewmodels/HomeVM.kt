/*
 * Backs the home screens of a payments app: each public method sends one request to a server
 * endpoint, parses the reply and publishes the result on a matching LiveData field that the UI
 * observes. Most calls go through the postCall, getCall and getCallCustomTag helpers inherited
 * from BaseViewModel, passing a relative endpoint path and a block that reads the reply. The two
 * UPI methods instead build Volley JsonObjectRequests by hand, set their own headers and toggle
 * loading around the request. Request values such as user_id, id and app_token are read from
 * AppPref, and a few replies are written back to it.
 */
package com.payment.bharatmitra.viewmodels

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.model.AFDepartment
import com.payment.bharatmitra.model.AFFCustomer
import com.payment.bharatmitra.model.AepsInitiate
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.model.BenListModel
import com.payment.bharatmitra.model.ExtraService
import com.payment.bharatmitra.model.FundBankModel
import com.payment.bharatmitra.model.GiblModel
import com.payment.bharatmitra.model.MatmInitModel
import com.payment.bharatmitra.model.ServiceModel
import com.payment.bharatmitra.model.TransferMode
import com.payment.bharatmitra.model.UpiDataModel
import com.payment.bharatmitra.model.UserBank
import com.payment.bharatmitra.model.getbalance.WalletBalanceModel
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtGetAgentResponse
import com.payment.bharatmitra.util.Print
import com.payment.bharatmitra.util.extension.getMessage
import com.payment.bharatmitra.util.extension.getStringVal
import com.payment.bharatmitra.util.extension.getStringValNA
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.toObject
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no request state between calls beyond the LiveData fields and two string fields, so a
 * fetch method can be called again and simply posts a fresh value.
 */
class HomeVM : BaseViewModel() {
    val servicesRes = MutableLiveData<List<ServiceModel>>()
    val departmentRes = MutableLiveData<List<AFDepartment>>()
    val fundRequestRes = MutableLiveData<String>()
    /**
     * Pairs the bank list with the pay modes from the same fund bank list reply, banks first and
     * modes second.
     */
    val fundBankRes = MutableLiveData<Pair<List<FundBankModel>, List<TransferMode>>>()
    /**
     * First element is the totalComm string from the affiliate reply, second the parsed customer
     * list.
     */
    val customerRes = MutableLiveData<Pair<String, List<AFFCustomer>>>()
    val walletBalRes = MutableLiveData<WalletBalanceModel>()
    val aepsInitiateRes = MutableLiveData<AepsInitiate>()
    val matmInitiateRes = MutableLiveData<MatmInitModel>()
    /**
     * benListRes gets the parsed beneficiary list; newRemitterRes instead gets the queried mobile
     * number when the payout lookup reports CNF.
     */
    val benListRes = MutableLiveData<BenListModel>()
    /**
     * The cc fields mirror these for the xdmt endpoint, where the new-remitter branch is taken on
     * RNF instead of CNF.
     */
    val ccBenListRes = MutableLiveData<BenListModel>()
    val newRemitterRes = MutableLiveData<String>()
    val ccNewRemitterRes = MutableLiveData<String>()
    /**
     * Carries the mobile passed to registerRemitter together with the server message, wrapped in a
     * BaseModel.
     */
    val remitterRegisterSuccess = MutableLiveData<BaseModel>()
    val ccRemitterRegisterSuccess = MutableLiveData<BaseModel>()
    val ccSettlementRes = MutableLiveData<String>()
    val commissionSettlementRes = MutableLiveData<String>()
    val addUserBankRes = MutableLiveData<String>()
    val userBankRes = MutableLiveData<List<UserBank>>()
    val giblRes = MutableLiveData<GiblModel>()
    val dmtAgentDataRes = MutableLiveData<IpayDmtGetAgentResponse>()

    /**
     * getUpiData posts here on success and, in the RNF case, a minimal model holding only status
     * and message; every failure text goes to upiDataError.
     */
    val upiDataRes = MutableLiveData<com.payment.bharatmitra.model.UpiDataModel>()
    val upiDataError = MutableLiveData<String?>()
    
    val extraServiceRes = MutableLiveData<List<ExtraService>>()
    /**
     * Set from the baseUrl of the extra service reply before extraServiceRes is posted, so an
     * observer of that LiveData reads the new value when the list arrives.
     */
    var extraServiceLink = ""

   /**
    * Set from qrBaseUrl by getFundBankList before fundBankRes is posted, so it is ready when the
    * pair arrives; it stays empty until that call succeeds.
    */
   var loadWalletQRString = ""


    /**
     * Only prints a marker line; it ignores status, msg and requestType and posts to none of the
     * LiveData fields here, so observers get no update from this path.
     */
    override fun onApiError(status: String, msg: String?, requestType: String) {
        println("onApiError ===============================")
    }


    /**
     * Posts an empty JSON body and reads the data object from the reply.
     */
    fun getBalance() {
        postCall(
            "api/android/user/walletbalancev2",
            JSONObject()
        ) {
            Print.P("getBalance ======= $it")

            val data = it.getJSONObject("data").toString()

            Print.P("getBalance ======= data $data")

            // The raw data string is stored under wallet_balance in AppPref before the same string
            // is parsed into WalletBalanceModel and posted.
            AppPref.setValue("wallet_balance", data)


            val walletBal: WalletBalanceModel = data.toObject()
            walletBalRes.postValue(walletBal)
        }
    }

    fun aepsInitiate() {

        // The user_id from AppPref is appended to the query string of a GET call.
        val url = "api/android/user/aeps/transaction/initiate?user_id=" + AppPref.getValue("user_id")

        getCall(url) {
            val data = it.getJSONObject("data").toString()
            val aeps: AepsInitiate = data.toObject()
            aepsInitiateRes.postValue(aeps)
        }
    }

    // Get UPI data
    fun getUpiData() {
        // Headers are collected in a local map and returned from getHeaders below; user_id here is
        // read from the id preference, not from user_id as aepsInitiate does.
        val headerMap = HashMap<String, String>()
        headerMap["User-Agent"] = "Android"
        headerMap["apptoken"] = AppPref.getValue("app_token")
        headerMap["user_id"] = AppPref.getValue("id")

        val requestBody = JSONObject()
        requestBody.put("user_id", AppPref.getValue("id"))

        // Set before the request is queued; both Volley listeners clear it, and Volley delivers
        // those callbacks on the main thread, so assigning value directly there is allowed.
        loading.value = true

        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.POST,
            "https://login.remitportal.example/api/android/user/upipayout/get/upidata",
            requestBody,
            Response.Listener { response ->
                loading.value = false

                try {
                    val statusCode = response.getStringVal("statusCode")
                    val status = response.getStringVal("status")
                    val message = response.getStringVal("message")


                    // Both the status code and the status text must match; a reply with a matching
                    // code but any other status still takes the error branch.
                    if (statusCode == "0x0200" && status == "SUCCESS") {
                        val upiData: UpiDataModel = response.getJSONObject("data").toString().toObject()
                        // The parsed data is copied with the top-level statusCode, status and
                        // message so observers get all of them on one object.
                        upiDataRes.postValue(upiData.copy(statusCode = statusCode, status = status, message = message))
                    } else {
                        // Handle error cases
                        val errorMessage = message ?: "Failed to fetch UPI data"
                        upiDataError.postValue(errorMessage)

                        // Special handling for RNF status
                        val data = response.optJSONObject("data")
                        // When the nested data status is RNF, the error message has already been
                        // posted and a minimal UpiDataModel follows, so observers of both LiveData
                        // fields fire.
                        if (data?.getStringVal("status") == "RNF") {
                            upiDataRes.postValue(UpiDataModel(status = "RNF", message = message))
                        }
                    }
                } catch (e: Exception) {
                    // Covers a missing or malformed data object on the success path; the posted
                    // text includes the exception message.
                    upiDataError.postValue("Failed to parse UPI data: ${e.message}")
                }
            },
            Response.ErrorListener { error ->
                loading.value = false
                upiDataError.postValue("Network error: ${error.message}")
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                // Returns a new mutable copy of the captured header map each time Volley asks for
                // headers.
                return headerMap.toMutableMap()
            }
        }

        // UPI_DATA is the tag the request is queued under in AppController's queue.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "UPI_DATA")
    }

    // Initiate UPI onboarding
    fun initiateUpiOnboarding(
        requestBody: JSONObject,
        callback: (success: Boolean, message: String) -> Unit
    ) {
        // Unlike getUpiData, the result goes to the caller's callback rather than a LiveData: true
        // with the server message only when both status fields match, otherwise false.
        val headerMap = HashMap<String, String>()
        headerMap["User-Agent"] = "Android"
        headerMap["apptoken"] = AppPref.getValue("app_token")
        headerMap["user_id"] = AppPref.getValue("id")
        // Adds an explicit JSON content type on top of the headers getUpiData sends; the body is
        // the caller's JSONObject as given.
        headerMap["Content-Type"] = "application/json"

        loading.value = true

        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.POST,
            "https://login.remitportal.example/api/android/user/upipayout/upi/onboard",
            requestBody,
            Response.Listener { response ->
                loading.value = false

                try {
                    val statusCode = response.getStringVal("statusCode")
                    val status = response.getStringVal("status")
                    val message = response.getStringVal("message")


                    if (statusCode == "0x0200" && status == "SUCCESS") {
                        callback(true, message)
                    } else {
                        callback(false, message?:"Onboarding failed")
                    }
                } catch (e: Exception) {
                    // Parse failures here and network errors below also reach the callback with
                    // false, so each listener path ends in a callback.
                    callback(false, "Failed to process onboarding: ${e.message}")
                }
            },
            Response.ErrorListener { error ->
                loading.value = false
                callback(false, "Network error: ${error.message}")
            }) {
            override fun getHeaders(): MutableMap<String, String> {
                return headerMap.toMutableMap()
            }
        }

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "UPI_ONBOARDING")
    }


    /**
     * Sends txnType and amount as strings exactly as given and posts the data object parsed into
     * MatmInitModel.
     */
    fun matmInitiate(txnType: String, amount: String) {

        val params = JSONObject()
        params.put("txnType", txnType)
        params.put("amount", amount)

        postCall("api/android/user/matm/transaction/initiate", params) {
            val data = it.getJSONObject("data").toString()
            val matm: MatmInitModel = data.toObject()
            matmInitiateRes.postValue(matm)
        }
    }

    fun getBenList(mobile: String) {
        val params = JSONObject()
        params.put("mobile", mobile)
        params.put("type", "fetchbeneficiary")
        postCall("api/android/user/payout/transaction", params) {
            val data = it.getJSONObject("data")
            // On a txnStatus of CNF only the mobile is posted to newRemitterRes and no list is
            // parsed; any other value parses data as a BenListModel.
            if (data.getStringVal("txnStatus") == "CNF") {
                newRemitterRes.postValue(mobile)
            } else {
                val data = it.getJSONObject("data").toString()
                val benList: BenListModel = data.toObject()
                benListRes.postValue(benList)
            }
        }
    }

    fun getCCBenList(mobile: String) {
        val params = JSONObject()
        params.put("mobile", mobile)
        params.put("type", "verification")
        postCall("api/android/xdmt/transaction", params) {
            val data = it.getJSONObject("data")
            // Same shape as getBenList but against the xdmt endpoint with type verification, and
            // the branch key is RNF rather than CNF.
            if (data.getStringVal("txnStatus") == "RNF") {
                ccNewRemitterRes.postValue(mobile)
            } else {
                val data = it.getJSONObject("data").toString()
                val benList: BenListModel = data.toObject()
                ccBenListRes.postValue(benList)
            }
        }
    }

    @Throws(JSONException::class)
    fun registerRemitter(params: JSONObject, mobile: String) {
        // Writes type into the caller's JSONObject, so the caller's object is changed and any
        // existing type key is overwritten.
        params.put("type", "registration")
        postCall("api/android/user/payout/transaction", params) {
            val message = it.getMessage()
            // The mobile comes from the argument, not from the reply, and is paired with the
            // reply's message.
            remitterRegisterSuccess.postValue(BaseModel(mobile, message))
        }
    }

    @Throws(JSONException::class)
    fun registerRemitterCCPay(params: JSONObject, mobile: String) {
        // Same as registerRemitter, but sent to the xdmt endpoint and posted to
        // ccRemitterRegisterSuccess.
        params.put("type", "registration")
        postCall("api/android/xdmt/transaction", params) {
            val message = it.getMessage()
            ccRemitterRegisterSuccess.postValue(BaseModel(mobile, message))
        }
    }

    fun updateMatmTxn(param: JSONObject) {
        // The reply is ignored and nothing is posted; updateAepsTxn below works the same way for
        // AEPS.
        postCall("api/android/user/matm/transaction/update", param) {}
    }

    fun updateAepsTxn(param: JSONObject) {
        postCall("api/android/user/aeps/transaction/update", param) {}
    }

    fun getServices() {
        // The block gets the reply and the requestType it was sent with; its body runs only when
        // that tag is SERVICE, so a reply carrying another tag posts nothing.
        getCallCustomTag("api/android/user/servicelist", requestType = "SERVICE") { response, type ->
            if (type == "SERVICE") {
                val json = response.getJSONArray("data")
                // TypeToken.getParameterized builds the List<ServiceModel> type at runtime so Gson
                // creates ServiceModel elements rather than generic maps.
                val listType = TypeToken.getParameterized(List::class.java, ServiceModel::class.java).type
                val services: List<ServiceModel> = Gson().fromJson(json.toString(), listType)
                servicesRes.postValue(services)
            }
        }
    }

    fun getDepartment() {
        getCallCustomTag("api/android/user/affiliate/list/department", requestType = "DEPARTMENT") { response, type ->
            if (type == "DEPARTMENT") {
                val json = response.getJSONArray("data")
                val listType = TypeToken.getParameterized(List::class.java, AFDepartment::class.java).type
                val data: List<AFDepartment> = Gson().fromJson(json.toString(), listType)
                departmentRes.postValue(data)
            }
        }
    }


    fun getExtraService() {
        getCallCustomTag("api/android/user/servicelink/list", requestType = "EXTRA_SERVICE") { response, type ->
            if (type == "EXTRA_SERVICE") {
                // Here data is an object holding the links array and baseUrl, not an array as in
                // getServices.
                val data = response.getJSONObject("data")
                val json = data.getJSONArray("links")
                val listType = TypeToken.getParameterized(List::class.java, ExtraService::class.java).type
                val serviceLink: List<ExtraService> = Gson().fromJson(json.toString(), listType)
                extraServiceLink = data.getStringVal("baseUrl")
                extraServiceRes.postValue(serviceLink)
            }
        }
    }

    fun getAffiliateCustomer(id: String) {
        // The query always carries user_id; sellEarnId is added only when id is not blank, so an
        // id of 42 appends &sellEarnId=42.
        var url = "api/android/user/affiliate/submitDetailList?userId=${AppPref.getValue("user_id")}"
        if (!id.isBlank()) {
            url += "&sellEarnId=$id"
        }

        getCall(url) {
            val dataObj = it.getJSONObject("data")
            val json = dataObj.getJSONArray("customerDetails")
            val listType = TypeToken.getParameterized(List::class.java, AFFCustomer::class.java).type
            val data: List<AFFCustomer> = Gson().fromJson(json.toString(), listType)
            // totalComm is kept as a string and becomes the first element of the posted pair.
            val totalComm = dataObj.getStringVal("totalComm")

            customerRes.postValue(Pair(totalComm, data))
        }
    }

    fun getFundBankList() {
        postCall("api/android/user/fund/banklist", JSONObject()) {
            val dataObj = it.getJSONObject("data")
            val banksJson = dataObj.getJSONArray("banks")
            val bankListType = TypeToken.getParameterized(List::class.java, FundBankModel::class.java).type
            val data: List<FundBankModel> = Gson().fromJson(banksJson.toString(), bankListType)

            // Banks and pay modes come from two arrays of the same data object; if either key is
            // missing, getJSONArray throws a JSONException before anything is posted.
            val modesJson = dataObj.getJSONArray("paymodes")
            val modeListType = TypeToken.getParameterized(List::class.java, TransferMode::class.java).type
            val modes: List<TransferMode> = Gson().fromJson(modesJson.toString(), modeListType)

            loadWalletQRString = dataObj.getStringValNA("qrBaseUrl")

            fundBankRes.postValue(Pair(data, modes))
        }
    }

    fun addFundLoadFundRequest(params: JSONObject) {
        postCall("api/android/user/fund/loadWallet", params) {
            fundRequestRes.postValue(it.getMessage())
        }
    }

    fun getUserBank() {
        postCall("api/android/user/bankaccount/list", JSONObject()) {
            // Unlike getFundBankList, the bank accounts are the data array itself.
            val json = it.getJSONArray("data")
            val listType = TypeToken.getParameterized(List::class.java, UserBank::class.java).type
            val bank: List<UserBank> = Gson().fromJson(json.toString(), listType)
            userBankRes.postValue(bank)
        }
    }

    fun commissionSettlementRequest(params: JSONObject) {
        Print.P("Before commissionSettlementRequest ============================== $params")

        // Same endpoint and body handling as ccSettlementRequest; the two differ only in which
        // LiveData receives the reply message.
        postCall("api/android/user/fund/moveFund", params) {
            Print.P("After commissionSettlementRequest ============================== $it")
            commissionSettlementRes.postValue(it.getMessage())
        }
    }


    fun ccSettlementRequest(params: JSONObject) {
        Print.P("Before commissionSettlementRequest ============================== $params")

        postCall("api/android/user/fund/moveFund", params) {
            Print.P("After commissionSettlementRequest ============================== $it")
            ccSettlementRes.postValue(it.getMessage())
        }
    }

    fun addUserBank(params: JSONObject) {
        postCall("api/android/user/bankaccount/add", params) {
            addUserBankRes.postValue(it.getMessage())
        }
    }

    fun gibl() {

        val params = JSONObject()
        // The body holds only the user_id from AppPref.getUserId.
        params.put("user_id", AppPref.getUserId())

        postCall("api/android/geturl/gibl", params) {
            Print.P("GIBL ===============================")

            // The whole reply, not just its data field, is mapped into GiblModel.
            val model: GiblModel = it.toString().toObject()
            giblRes.postValue(model)
        }

    }

    fun getDmtAgentData() {

        val params = JSONObject()
        params.put("user_id", AppPref.getUserId())
        // The app token is sent in the body here rather than as a header.
        params.put("apptoken", AppPref.getToken())

        postCall("api/android/user/ipaydmt/getdata", params) {
            // When data carries banks, its string form is cached under ipay_dmt_bank before the
            // model is posted; a reply with no data object throws at getJSONObject.
            if(it.getJSONObject("data").has("banks")) {
                val banks = it.getJSONObject("data").getString("banks")
                AppPref.setValue("ipay_dmt_bank", banks)
            }
            // As in gibl, the entire reply is mapped into the response model.
            val model: IpayDmtGetAgentResponse = it.toString().toObject()
            dmtAgentDataRes.postValue(model)
        }

    }

}
