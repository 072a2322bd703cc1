/*
 * Fetches merchant data and runs the onboarding and eKYC steps, publishing each reply on its own
 * LiveData. Each method passes an endpoint and a form map to the inherited apiCall. Its callback
 * either parses the reply's data into a model or keeps only the message, then posts the result.
 */
package welsabex.mobile.sdk.vm

import androidx.lifecycle.MutableLiveData

import welsabex.mobile.sdk.base.BaseViewModel
import welsabex.mobile.sdk.data.AepsMerchant
import welsabex.mobile.sdk.data.DIGIOModel
import welsabex.mobile.sdk.data.EKYCOTPVerifyModel
import welsabex.mobile.sdk.util.extensions.toJson
import welsabex.mobile.sdk.util.extensions.toObject

import org.json.JSONObject

class MainViewModel : BaseViewModel() {

    val merchantRes = MutableLiveData<AepsMerchant>()

    val onboardRes = MutableLiveData<DIGIOModel>()

    val sendOtpRes = MutableLiveData<EKYCOTPVerifyModel>()

    /**
     * This uses the same model type as sendOtpRes, so observers tell the two OTP steps apart only
     * by which LiveData fires.
     */
    val verifyOtpRes = MutableLiveData<EKYCOTPVerifyModel>()

    val ekycBioMatricRes = MutableLiveData<String>()

    fun getMerchant(mobile: String) {
        val map = mutableMapOf<String, String>()
        map["mobile"] = mobile
        // The mobile number is sent twice: once in the URL path and once as the "mobile" entry of
        // the request map.
        apiCall("sdk/v1/aeps/merchant/$mobile", map) {
            // The data is turned back into JSON text and wrapped in a JSONObject before toObject
            // maps it to the model; onboard and both OTP calls parse the same way.
            val dataJson = JSONObject(it?.data.toJson())
            val merchant = dataJson.toString().toObject<AepsMerchant>()
            merchantRes.postValue(merchant)
        }
    }

    fun onboard(map: Map<String, String>) {
        apiCall(
            "sdk/v1/digio/kyc", map
        ) {
            val dataJson = JSONObject(it?.data.toJson())
            val kyc = dataJson.toString().toObject<DIGIOModel>()
            onboardRes.postValue(kyc)
        }
    }

    fun sendEkycOtp(map: Map<String, String>) {
        apiCall(
            "sdk/v1/aeps/sendOTP", map
        ) {
            val dataJson = JSONObject(it?.data.toJson())
            val otp = dataJson.toString().toObject<EKYCOTPVerifyModel>()
            sendOtpRes.postValue(otp)
        }
    }

    fun verifyEkycOtp(map: Map<String, String>) {
        apiCall("sdk/v1/aeps/validateOTP", map) {
            val dataJson = JSONObject(it?.data.toJson())
            val otp = dataJson.toString().toObject<EKYCOTPVerifyModel>()
            verifyOtpRes.postValue(otp)
        }
    }

    fun ekycBioMatric(map: Map<String, String>) {
        apiCall("sdk/v1/aeps/ekycBioMetric", map) {
            // Only the reply's message is kept; a null response posts the text "null" because of
            // the string template.
            ekycBioMatricRes.postValue("${it?.message}")
        }
    }

}
