/*
 * Base view model that posts or gets form data through one of two network clients and reports the
 * outcome through LiveData. isLoading drives a progress indicator, while errorMessage and
 * errorMessageValidation carry error text. Requests run in viewModelScope, so they are cancelled
 * when the model is cleared. A response whose code equals 0x0209 in any letter case never reaches
 * the callback.
 */
package welsabex.mobile.sdk.base

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import welsabex.mobile.sdk.data.IPaySDKBaseModel
import welsabex.mobile.sdk.network.NetworkModule
import welsabex.mobile.sdk.network.service.ApiInterface
import welsabex.mobile.sdk.util.CommonUtils

import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Filled by onError for transport and API failures; errorMessageValidation is a separate
     * channel filled only by onErrorSnack.
     */
    val errorMessage = MutableLiveData<String>()
    val errorMessageValidation = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()


    /**
     * With isCheck true, only responses with status SUCCESS reach callback and the rest go to
     * onError; with false, every response other than 0x0209 reaches callback.
     */
    fun apiCall(url: String,
                map: Map<String, String>, isCheck : Boolean = true,isAepsClient : Boolean = true,
                isLoading: Boolean = true, callback: (response: IPaySDKBaseModel) -> Unit) {
        if (isLoading) this.isLoading.value = true
        // Writes reference, sdkVer and macAddress into the caller's map itself, replacing any
        // entries with those keys.
        val newMap = addExtraParams(map as MutableMap<String, String>)
        viewModelScope.launch {
            val client = if (isAepsClient){
                NetworkModule.getAepsClient()
            }else{
                NetworkModule.getBaseClient()
            }

            client.create(ApiInterface::class.java).postData(url, newMap)
            .onSuccess {
                // isLoading is reset only inside this branch, so a 0x0209 response leaves it true.
                if (!it.code.equals("0x0209", true)) {
                    this@BaseViewModel.isLoading.value = false
                    if (isCheck) {
                        if (it.status == "SUCCESS")
                            callback(it)
                        else
                            onError("${it.message}")
                    } else {
                        callback(it)
                    }
                }
            }.onFailure {
                it.printStackTrace()
                onError(it.localizedMessage)
            }

        }


    }

   /**
    * Unlike apiCall, this sends the map without extra params and always requires status SUCCESS;
    * failures go straight to errorMessage instead of through onError.
    */
   fun apiCallGet(url: String, map: MutableMap<String, String> = mutableMapOf(),isAepsClient : Boolean = true,isLoading: Boolean = true,callback: (response: IPaySDKBaseModel) -> Unit) {

       val client = if (isAepsClient){
           NetworkModule.getAepsClient()
       }else{
           NetworkModule.getBaseClient()
       }
        if (isLoading) this.isLoading.value = true
        viewModelScope.launch {

            client.create(ApiInterface::class.java).getData(url, map)
            .onSuccess {
                this@BaseViewModel.isLoading.value = false
                if (!it.code.equals("0x0209", true)) {
                    if (it.status == "SUCCESS")
                        callback(it)
                    else
                        onError("${it.message}")
                }
            }.onFailure {
                this@BaseViewModel.isLoading.value = false
                it.printStackTrace()
                // postValue is used here, while onError sets value directly; both feed the same
                // errorMessage.
                errorMessage.postValue(it.localizedMessage)
            }
        }


    }

   private fun addExtraParams(map: MutableMap<String, String>): Map<String, String> {
        map["reference"] = CommonUtils.getReference()
        map["sdkVer"] = "1.0"
        map["macAddress"] = CommonUtils.getMacAddress()
        return map
    }

    /**
     * Uses value, so it must run on the main thread; viewModelScope callbacks run on the main
     * dispatcher. A null message becomes the text "null".
     */
    fun onError(message: String?) {
        Log.e("Error : ", "error ### $message")
        errorMessage.value = "$message"
        isLoading.value = false
    }

    
    fun onErrorSnack(message: String?) {

        errorMessageValidation.value = "$message"
        isLoading.value = false
    }


}
