package com.payment.bharatmitra.base

import android.app.Dialog
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    private var loadingDialog: Dialog? = null

    /** Error messages (dialog or toast as the call asked) and validation toasts of [vm]; the loader is left to the screen. */
    fun vmErrorAndValidation(vm: BaseViewModel) {
        vm.errorMessage.observe(viewLifecycleOwner) {
            if (it.showErrorDialog) showErrorDialog(it.message, 3) else showToast(it.message, 3)
        }
        vm.errorValidation.observe(viewLifecycleOwner) { showToast(it, 2) }
    }

    fun showLoading() {
        if (loadingDialog == null) loadingDialog = loadingDialog(requireContext())
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showToast(msg: String?, type: Int = 1) = customToast(requireContext(), msg, type)

    fun showErrorDialog(msg: String?, type: Int = 3) = messageDialog(requireContext(), msg, type)

    override fun onDestroyView() {
        hideLoading()
        // Cleared with the view, so the next view makes a fresh dialog.
        loadingDialog = null
        super.onDestroyView()
    }
}
