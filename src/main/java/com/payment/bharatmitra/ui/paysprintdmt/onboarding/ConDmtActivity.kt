/*
 * Takes a mobile number, sends it with the stored user id and app token to ConDmtViewModel, and
 * then hands off to DmtHostActivity. Control runs from the button tap through isValid and
 * callConDmtApi to the view model's conDmt LiveData, whose observer launches DmtHostActivity
 * through dmtPwLauncher. That launcher logs the response on OK or shows an abort dialog on cancel.
 * Errors from the same view model appear as toasts.
 */
package com.payment.bharatmitra.ui.paysprintdmt.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.databinding.ActivityCondmtBinding
import com.payment.bharatmitra.util.Print
import com.payment.bharatmitra.util.extension.decode
import com.payment.bharatmitra.util.extension.toast
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.util.extensions.toJson
import welsabex.mobile.sdk.util.validator.KVM
import it.services.pspwdmt.ui.DmtHostActivity
import kotlin.Lazy
import org.json.JSONObject
import payment.app.common.cutils.AppHandler
import payment.app.common.sharepref.BaseSharePref

class ConDmtActivity : BaseActivity() {

    private lateinit var binding: ActivityCondmtBinding
    /**
     * The view model is obtained lazily through ViewModelProvider, so it is scoped to this
     * activity and first built when initBinder reads value.
     */
    val viewModel: Lazy<ConDmtViewModel> = lazy {
        ViewModelProvider(this)[ConDmtViewModel::class.java]
    }

    lateinit var dmtPwLauncher: ActivityResultLauncher<Intent>

    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCondmtBinding.inflate(layoutInflater)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)

        initBinder()

        binding.btnContinue.setOnClickListener {
            if (isValid()) callConDmtApi()

        }

        // The Activity Result API requires registration before the activity is started, so this
        // registration has to stay in onCreate and not move into a click handler or observer.
        dmtPwLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Result codes other than OK and CANCELED fall through with no action.
                when (it.resultCode) {
                    RESULT_OK -> {
                        val response = it.data?.getStringExtra("response")
                        Print.P("PW_RESPONSE : $response")
                    }

                    RESULT_CANCELED -> {
                        // The dialog is kept in a field so onDestroy can dismiss it.
                        alertDialog = AlertDialog.Builder(this)
                            .setMessage("Transaction Aborted")
                            .setPositiveButton("OK", null)
                            .show()
                    }
                }
            }
    }

    private fun initBinder() {
        viewModel.value.errorMessage.observe(this) {
            // Null error values are skipped, so only non-null errors produce a toast.
            it?.let {
                toast(it.message)
            }
        }

        // Each conDmt emission opens DmtHostActivity through dmtPwLauncher, whose result is handled
        // above.
        viewModel.value.conDmt.observe(this) {
            Print.P("DmtHostActivity ==> ${it.toJson()}")
            val intent = Intent(this, DmtHostActivity::class.java)
            // The partner id and API key are decoded before being passed, while merchantCode goes
            // as is. A null pId or apiKey yields a null extra.
            intent.putExtra("partnerId", it.data.pId?.decode())
            intent.putExtra("partnerApiKey", it.data.apiKey?.decode())
            intent.putExtra("merchantCode", it.data.merchantCode)

            dmtPwLauncher.launch(intent)
        }
    }

    private fun isValid(): Boolean {
        val fields = arrayListOf<KVM>(
            KVM(binding.etMobile, "Mobile No"),
        )
        // Only the mobile field is validated before the API call.
        return KVM.isValidUtil(fields, this)
    }

    private fun callConDmtApi() {
        val uid = BaseSharePref.getBaseUserId()
        val params = JSONObject()
        params.put("user_id", uid)
        // The mobile number is trimmed before it is sent.
        params.put("mobile", binding.etMobile.text.toString().trim())
        params.put("latitude", "11.1111")
        params.put("longitude", "22.2222")
        params.put("token", AppPref.getValue("apptoken"))
        viewModel.value.conDmtApi(params)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The abort dialog is dismissed if one was shown, so it does not outlive the activity's
        // window. When no dialog exists, the safe call does nothing.
        alertDialog?.dismiss()
    }
}
