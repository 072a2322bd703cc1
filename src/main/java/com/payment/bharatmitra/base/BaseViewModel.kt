/*
 * Base class for view models that start network requests through NetworkCall and report the
 * results as LiveData. Each request method sets `loading` to true and wraps the caller's listener
 * in an `RLis` adapter built by `callback`. On success the adapter clears `loading` and hands the
 * JSON to the listener. On failure, or if the listener throws, the adapter calls `onError`, which
 * publishes a `BaseModel` on `errorMessage` and clears both loading flags, and it also calls the
 * `onApiError` hook. `onError` writes LiveData through `.value`, so it has to run on the main
 * thread.
 */
package com.payment.bharatmitra.base

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.network.NetworkCall
import com.payment.bharatmitra.network.listener.RLis
import com.payment.bharatmitra.network.listener.onRes
import com.payment.bharatmitra.network.listener.onResCustom
import com.payment.bharatmitra.util.Print
import com.payment.bharatmitra.util.SingleLiveEvent
import com.payment.bharatmitra.util.extension.getDeviceId as androidDeviceId
import com.payment.bharatmitra.util.extension.printException
import java.io.File
import org.json.JSONObject

abstract class BaseViewModel : ViewModel() {

    /**
     * Hook that each failure path in the callbacks calls. By default it does nothing, so
     * subclasses override it to react to a particular `requestType`. It gets status "TXF" when the
     * success listener throws.
     */
    open fun onApiError(status: String, msg: String?, requestType: String) {

    }

    /**
     * Default `requestType` that `postCall`, `putCall` and `getCall` use when the caller passes
     * none.
     */
    private val REQUEST_TAG: String = "DEFAULT"
    /**
     * Carries status, message, `requestType` and `showErrorDialog` together, so an observer can
     * tell which request failed and whether to show a dialog.
     */
    var errorMessage = MutableLiveData<BaseModel>()
    var errorValidation = MutableLiveData<String>()
    val loading = SingleLiveEvent<Boolean>()
    /**
     * The request methods never set this flag to true. Only `updateLoader` does that, while
     * `onError` and `updateLoader` clear it.
     */
    var loadingAlternate = MutableLiveData<Boolean>()

    /**
     * An empty message publishes nothing but still clears both loading flags, so a request can end
     * without showing an error.
     */
    fun onError(status: String, message: String, requestType: String = "", showErrorDialog: Boolean) {
        Print.P("onError ==> $message")
        if (message.isNotEmpty()) {
            Print.P("onError isNotEmpty() ==> $message")
            errorMessage.value = BaseModel(status, message, requestType = requestType, showErrorDialog = showErrorDialog)
        }
        loading.value = false
        loadingAlternate.value = false
    }

    fun updateLoader(value : Boolean){
        loadingAlternate.value = value
    }

    fun onErrorException(e: Exception, requestType: String = "", showErrorDialog: Boolean) {
        e.printException()
        // `"" + e.localizedMessage` turns a null message into the text "null". That is not empty,
        // so an exception always publishes an error model.
        onError("Exception", "" + e.localizedMessage, requestType, showErrorDialog)
    }

    /**
     * Validation errors go to their own LiveData and clear only `loading`; `loadingAlternate`
     * keeps its value.
     */
    fun onErrorValidation(msg: String) {
        loading.value = false
        errorValidation.value = msg
    }

    /**
     * Adapts the single-argument `onRes` listener to `RLis`. The `showErrorDialog` value for the
     * request is captured here, so every error from the request carries it.
     */
    private fun callback(lis: onRes, showErrorDialog: Boolean): RLis {
        return object : RLis {
            override fun onSuccess(res: JSONObject?, requestType: String) {
                try {
                    // `loading` is cleared before the listener runs, so it stays false even if the
                    // listener throws.
                    loading.value = false
                    lis.onSuccess(res)
                } catch (e: Exception) {
                    // In this catch, the hook runs first with status "TXF", and only then is the
                    // exception published through `onErrorException`.
                    onApiError("TXF", "" + e.localizedMessage, requestType)
                    onErrorException(e, requestType, showErrorDialog)
                }
            }

            override fun onFail(status: String, msg: String?, requestType: String) {
                Print.P("BaseViewModel onFail status : $status, msg : $msg, requestType : $requestType")
                // A null `msg` becomes "null", so every failure publishes an error model. Here
                // `onError` runs before `onApiError`, the reverse of the order in the success-path
                // catch.
                onError(status, "" + msg, requestType, showErrorDialog)
                onApiError(status, "" + msg, requestType)
            }
        }
    }


    /**
     * Same adapter as above, except that `requestType` is also passed to the listener, so one
     * listener can tell several requests apart.
     */
    private fun callback(lis: onResCustom, showErrorDialog: Boolean): RLis {
        return object : RLis {
            override fun onSuccess(res: JSONObject?, requestType: String) {
                try {
                    loading.value = false
                    lis.onSuccess(res, requestType)
                } catch (e: Exception) {
                    onApiError("TXF", "" + e.localizedMessage, requestType)
                    onErrorException(e, requestType, showErrorDialog)
                }
            }

            override fun onFail(status: String, msg: String?, requestType: String) {
                onError(status, "" + msg, requestType, showErrorDialog)
                onApiError(status, "" + msg, requestType)
            }
        }
    }

    /*Post Call*/
    fun postCall(
            url: String,
            json: JSONObject,
            isStatusCheck: Boolean = true,
            isRetry: Boolean = false,
            requestType: String = REQUEST_TAG,
            showErrorDialog: Boolean = true,
            mockTag: String? = "",
            isMockEnable: Boolean = false,
            onSuccess: onRes
    ) {
        // The flag is raised before the call is handed off, so the callback's reset always comes
        // after it.
        loading.value = true
        NetworkCall().NetworkCallPost(1, url, callback(onSuccess, showErrorDialog), isRetry, json, isStatusCheck, requestType, isMockEnable, mockTag)
    }

    /*postCall With Custom RequestTag  */
    fun postCallWithCustomTag(
            url: String,
            json: JSONObject,
            isStatusCheck: Boolean = true,
            isRetry: Boolean = false,
            requestType: String,
            lis: onResCustom,
            showErrorDialog: Boolean = true,
            mockTag: String? = "",
            isMockEnable: Boolean = false
    ) {
        loading.value = true
        NetworkCall().NetworkCallPost(7, url, callback(lis, showErrorDialog), isRetry, json, isStatusCheck, requestType, isMockEnable, mockTag)
    }

    /*Put Call */
    fun putCall(
            url: String,
            json: JSONObject,
            isStatusCheck: Boolean = true,
            isRetry: Boolean = false,
            requestType: String = REQUEST_TAG,
            lis: onRes,
            showErrorDialog: Boolean = true,
            mockTag: String? = "",
            isMockEnable: Boolean = false
    ) {
        loading.value = true
        NetworkCall().NetworkCallPost(2, url, callback(lis, showErrorDialog), isRetry, json, isStatusCheck, requestType, isMockEnable, mockTag)
    }

    /*Get Call*/
    fun getCall(
            endPoint: String,
            params: Map<String, String>,
            isStatusCheck: Boolean = true,
            isRetry: Boolean = false,
            requestType: String = REQUEST_TAG,
            lis: onRes,
            showErrorDialog: Boolean = true

    ) {
        // Each pair is added as an encoded query parameter after any query already in `endPoint`.
        // For example, "/list" with `{page: "2"}` becomes "/list?page=2".
        val builder = Uri.parse(endPoint).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val apiUrl = builder.build().toString()
        loading.value = true
        NetworkCall().NetworkCallGet(0, apiUrl, isStatusCheck, isRetry, callback(lis, showErrorDialog), requestType)
    }

    /*OverLoad Get Call*/
    fun getCall(
            endPoint: String,
            isStatusCheck: Boolean = true,
            isRetry: Boolean = false,
            requestType: String = REQUEST_TAG,
            showErrorDialog: Boolean = true,
            lis: onRes
    ) {
        // Unlike the overload above, this one adds no parameters: `endPoint` is sent exactly as
        // given.
        loading.value = true
        NetworkCall().NetworkCallGet(0, endPoint, isStatusCheck, isRetry, callback(lis, showErrorDialog), requestType)
    }

    /*Get Call With Custom RequestTag*/
    fun getCallCustomTag(
            endPoint: String,
            isStatusCheck: Boolean = true,
            isRetry: Boolean = false,
            requestType: String,
            showErrorDialog: Boolean = true,
            lis: onResCustom
    ) {
        loading.value = true
        NetworkCall().NetworkCallGet(0, endPoint, isStatusCheck, isRetry, callback(lis, showErrorDialog), requestType)
    }

    /*Uploads file*/
    fun uploadFile(
            url: String,
            fileBody: Map<String, File>,
            body: Map<String, String>,
            lis: onRes,
            showErrorDialog: Boolean = true
    ) {

        // The caller's map is copied, so adding the device id never changes it. If the caller
        // already supplied a "deviceId" entry, it is overwritten.
        val setupDataMap: MutableMap<String, String> = body.toMutableMap()
        setupDataMap.put("deviceId", AppController.getInstance().androidDeviceId())
        loading.value = true
        NetworkCall().NetworkCallFilePost(
                url,
                callback(lis, showErrorDialog),
                fileBody,
                setupDataMap,
                "")
    }
}
