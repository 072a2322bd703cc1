/*
 * Posts the onboarding request and publishes the reply, parsed by Gson into ConDmtModel, through
 * conDmt for a screen to observe.
 */
package com.payment.bharatmitra.ui.paysprintdmt.onboarding

import androidx.lifecycle.MutableLiveData
import com.payment.bharatmitra.base.BaseViewModel
import com.payment.bharatmitra.util.extension.toObject
import org.json.JSONObject

data class ConDmtData(val pId: String? = null, val apiKey: String? = null, val merchantCode: String? = null)

data class ConDmtModel(val data: ConDmtData = ConDmtData())

class ConDmtViewModel : BaseViewModel() {
    val conDmt = MutableLiveData<ConDmtModel>()

    fun conDmtApi(params: JSONObject) {
        postCall("api/android/user/condmt/onboard", params) {
            // toObject parses the reply text with Gson, and postValue can publish from any thread.
            conDmt.postValue(it.toString().toObject<ConDmtModel>())
        }
    }
}
