package com.payment.bharatmitra.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.payment.bharatmitra.R
import com.payment.bharatmitra.databinding.DialogCustomToastBinding

/**
 * Screens set their content in onCreate; onInit, addObservers and setUpClicks then run in that
 * order from here, inside super.onCreate, so launchers registered in them come before the start.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before the screen hooks, so a back callback registered later takes precedence over
        // this one.
        if (!disableCustomBackPress()) onBackPressedDispatcher.addCallback(this) { closeActivity() }
        onInit()
        addObservers()
        setUpClicks()
    }

    open fun onInit() {}

    open fun addObservers() {}

    open fun setUpClicks() {}

    /** True leaves back to the system; otherwise back runs closeActivity. */
    open fun disableCustomBackPress(): Boolean = false

    /** The loader, error messages (dialog or toast as the call asked) and validation toasts of [vm]. */
    fun viewModelDefault(vm: BaseViewModel) {
        vm.loading.observe(this) { if (it) showLoading() else hideLoading() }
        vm.errorMessage.observe(this) {
            if (it.showErrorDialog) showErrorDialog(it.message, 3) else showToast(it.message, 3)
        }
        vm.errorValidation.observe(this) { showToast(it, 2) }
    }

    fun showLoading() {
        // One dialog per activity, made on first use and reused.
        if (loadingDialog == null) loadingDialog = loadingDialog(this)
        // Skipped while finishing, so no dialog is shown on a window that is going away.
        if (!isFinishing) loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showToast(msg: String?, type: Int = 1) = customToast(this, msg, type)

    fun showErrorDialog(msg: String?, type: Int = 3) = messageDialog(this, msg, type)

    fun closeActivity() = finish()

    override fun onDestroy() {
        // Dismissed before teardown so the dialog is not left attached to a destroyed activity.
        hideLoading()
        super.onDestroy()
    }
}

/**
 * Not cancelable: back and outside taps leave it up, and only dismiss closes it.
 */
internal fun loadingDialog(context: Context) = Dialog(context).apply {
    setContentView(ProgressBar(context))
    setCancelable(false)
}

/** type 1 success (green), 2 warning (orange), anything else error (red). */
internal fun customToast(context: Context, msg: String?, type: Int) {
    val toastBinding = DialogCustomToastBinding.inflate(LayoutInflater.from(context))
    toastBinding.message.text = msg
    toastBinding.toastBack.setBackgroundColor(ContextCompat.getColor(context,
        when (type) { 1 -> R.color.toast_success; 2 -> R.color.toast_warning; else -> R.color.toast_error }))
    // Only type 1 gets the info icon; every other type gets the alert icon.
    toastBinding.imgError.setImageResource(if (type == 1) android.R.drawable.ic_dialog_info else android.R.drawable.ic_dialog_alert)
    // makeText gets the same text, with null as empty. The custom layout then replaces the toast's
    // own view.
    @Suppress("DEPRECATION")
    Toast.makeText(context, msg ?: "", Toast.LENGTH_SHORT).apply { view = toastBinding.root }.show()
}

/**
 * Titles follow the toast codes: 1 Success, 2 Alert, anything else Error. OK only dismisses.
 */
internal fun messageDialog(context: Context, msg: String?, type: Int) {
    AlertDialog.Builder(context)
        .setTitle(when (type) { 1 -> "Success"; 2 -> "Alert"; else -> "Error" })
        .setMessage(msg)
        .setPositiveButton("OK", null)
        .show()
}
