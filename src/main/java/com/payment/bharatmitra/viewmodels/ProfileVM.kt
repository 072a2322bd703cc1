/*
 * Sends the requests to change the password, to send a TPIN OTP and to verify a TPIN. From each
 * reply only the server's message text is posted, to a matching LiveData field, so observers
 * receive strings and never parsed data.
 */
package com.payment.bharatmitra.viewmodels

import androidx.lifecycle.MutableLiveData
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.util.extension.getMessage
import org.json.JSONObject

class ProfileVM : BaseViewModel() {

    val passwordChangeRes = MutableLiveData<String>()
    val tpinSendOtpRes = MutableLiveData<String>()
    val verifyTpinRes = MutableLiveData<String>()

    /**
     * Both passwords are sent as given, with no check made here.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        val param = JSONObject()
        param.put("oldpassword", oldPassword)
        param.put("password", newPassword)

        postCall("api/android/user/password/change", param) {
            passwordChangeRes.postValue(getMessage(it))
        }

    }

    fun getTpinOtp() {
        val param = JSONObject()
        // The mobile comes from the stored "user_mobile", so the caller passes nothing.
        param.put("mobile", AppPref.getValue("user_mobile"))
        postCall("api/android/user/tpin/sendotp", param) {
            tpinSendOtpRes.postValue(getMessage(it))
        }

    }

    fun changePinRequest(params: JSONObject) {
        // params is sent as given; only the server message comes back, with no parsed data.
        postCall("api/android/user/tpin/verify", params) {
            verifyTpinRes.postValue(getMessage(it))
        }

    }

}
