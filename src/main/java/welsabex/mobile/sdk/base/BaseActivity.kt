/*
 * Base activity that gives subclasses a blocking progress dialog, an EventBus post helper and a
 * location fetch that stores the coordinates as text in two public fields. On each resume it
 * registers a redirect listener. When that listener receives a URL, it opens the web screen with
 * that URL and closes the current activity.
 */
package welsabex.mobile.sdk.base

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.location.LocationRequest

import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.location.Locus
import welsabex.mobile.sdk.location.LocusResult
import welsabex.mobile.sdk.ui.webview.WebActivity
import welsabex.mobile.sdk.util.listener.setRedirectListener

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

abstract class BaseActivity  : AppCompatActivity() {
    /**
     * Created on the first showLoading call and reused after that; until then it is null, so
     * hideLoading does nothing.
     */
    var loadingDialog: Dialog? = null
    /**
     * Empty until fetchLocation gets a location, then holds the latitude as text; aepsSdkLong
     * works the same way for longitude.
     */
    var aepsSdkLat: String = ""
    var aepsSdkLong: String = ""

    override fun onResume() {
        super.onResume()
        // Set again on every resume; when called, it starts the web screen in the OnBoarding
        // service type and finishes this activity, so it leaves the back stack.
        setRedirectListener {
            val intent = Intent(this@BaseActivity, WebActivity::class.java).apply {
                putExtra("url", it)
                putExtra("serviceType", "OnBoarding")
            }
            startActivity(intent)
            finish()
        }
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = Dialog(this, R.style.MyDialog)
            loadingDialog?.setContentView(R.layout.ipay_aeps_sdk_dialog_progress)
            loadingDialog?.setCancelable(false)
        }

        // Shows the dialog only when it is not already visible, so repeated calls put up a single
        // dialog.
        if (!loadingDialog?.isShowing!!) loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun sendBusEvent(response: JSONObject) {
        EventBus.getDefault()
                .post(response)
    }

    fun fetchLocation(isShow: Boolean = false) {
        val request = LocationRequest.create()
        val intent = Intent(this, BaseActivity::class.java)
        intent.putExtra("request", request)
        // The result arrives through the callback; on failure the fields keep their previous
        // values and the error message is toasted, which reads "null" when the error has none.
        Locus.getCurrentLocation(this) { result: LocusResult ->

            if (result.location != null) {

                aepsSdkLat = "${result.location!!.latitude}"
                aepsSdkLong = "${result.location!!.longitude}"
                Log.e("Location : ", "Lat $aepsSdkLat, Long $aepsSdkLong")

                if (isShow)
                    Toast.makeText(this, "Location Fetched Successfully", Toast.LENGTH_SHORT).show()


            } else {
                Toast.makeText(this, "${result.error?.message}", Toast.LENGTH_SHORT).show()
            }

        }


    }



}
