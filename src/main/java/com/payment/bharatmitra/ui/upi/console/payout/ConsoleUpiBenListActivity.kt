/*
 * Shows the UPI beneficiaries saved for one customer mobile number and lets the user add one, pay
 * one or delete one. onInit reads the mobile extra and wires the add button. onResume asks the
 * view model for verification data, and the verificationResponse observer fills the header and
 * rebuilds the list. A delete first goes through a confirmation dialog, which stores the row
 * position and its adapter in fields. The delete response observer then removes that row and
 * resets deletePosition to -1.
 */
package com.payment.bharatmitra.ui.upi.console.payout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.databinding.ConsoleUpiBenDetailsBinding
import com.payment.bharatmitra.databinding.ConsoleUpiBenListRowBinding
import com.payment.bharatmitra.ui.upi.console.model.BeneData
import com.payment.bharatmitra.ui.upi.console.viewmodel.ConsoleVM
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.visible
import org.json.JSONObject
import payment.app.common.cutils.setValue

class ConsoleUpiBenListActivity : BaseActivity() {

    /**
     * NONE skips locking because the binding is only reached from the main thread in these
     * lifecycle callbacks and listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ConsoleUpiBenDetailsBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: ConsoleVM
    private lateinit var mobile: String
    /**
     * -1 means no delete is pending. It is set when a delete is confirmed and ends at -1 once the
     * delete response has been handled.
     */
    private var deletePosition: Int = -1
    /**
     * Assigned only when a delete is confirmed, and read only on a successful response while
     * deletePosition is not -1.
     */
    private lateinit var deleteAdapter: BaseAdapter<BeneData>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge drawing puts content behind the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ConsoleVM::class.java]
        // If the extra is absent, toString() on the null value gives the text "null" rather than
        // throwing.
        mobile = intent.getStringExtra("mobile").toString()
        binding.btnAddBen.setOnClickListener {
            val data = Bundle()
            data.putString("mobile", mobile)
            openActivity(ConsoleUpiAddBenActivity::class.java, data)
        }

    }

    /**
     * Builds the verification request from the stored user id and app token plus the customer
     * mobile number.
     */
    private fun param(mobile: String): JSONObject {
        val params = JSONObject()
        params.put("user_id", AppPref.getValue("id"))
        params.put("apptoken", AppPref.getValue("app_token"))
        params.put("type", "verification")
        params.put("mobile", mobile)
        return params
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.verificationResponse.observe(this) { response ->
            Log.d("UPI_VERIFICATION", "Response: $response")
            binding.tvName.text = "${response.custfirstname} ${response.custlastname}"
            binding.tvContact.text = response.custmobile
            val benList = response.beneData
            // A null or empty list shows the empty state instead of the RecyclerView.
            if (benList.isNullOrEmpty()) {
                binding.noDataFound.visible()
                binding.rvBenList.gone()
            } else {
                binding.noDataFound.gone()
                binding.rvBenList.visible()
                // Each response builds a new adapter over a mutable copy of the list, so later
                // deletions edit only that copy.
                initBeneficiaryList(benList.toMutableList(),"${response.custfirstname} ${response.custlastname}")
            }
        }
        viewModel.consoleDeleteBeneResponse.observe(this) { response ->
            hideLoading()
            if (response.status == "success") {
                // A response that arrives with no pending delete changes nothing.
                if (deletePosition != -1) {
                    deleteAdapter.listOfItems?.removeAt(deletePosition)
                    // Rows after the removed one shift down by one. For example, in a three-row
                    // list, deleting position 1 moves the old row 2 to position 1.
                    deleteAdapter.notifyItemRemoved(deletePosition)
                    showToast(response.message ?: "Beneficiary deleted successfully")
                    // Once the last row has been removed, the empty-state view is shown.
                    if (deleteAdapter.listOfItems.isNullOrEmpty()) {
                        binding.noDataFound.visible()
                    }
                    deletePosition = -1
                }
            } else {
                showToast(response.message ?: "Failed to delete beneficiary")
                deletePosition = -1
            }
        }
    }
    private fun initBeneficiaryList(beneList: MutableList<BeneData>, name: String) {
        val beneAdapter = BaseAdapter<BeneData>()
        beneAdapter.listOfItems = beneList
        // Called for each bound row with its item and its position at bind time.
        beneAdapter.holderBinding = { data, pos, holderItem ->
            val rowBinding = holderItem as ConsoleUpiBenListRowBinding
            rowBinding.apply {
                tvTxnId.setValue(data.id.toString())
                tvName.setValue(data.benename.toString())
                tvAccount.setValue(data.beneaccno.toString())
                tvMobile.setValue(data.benemobile.toString())
                btnProceed.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("mobile", mobile)
                        putString("name", name)
                        putString("benename", data.benename)
                        putString("beneaccount", data.beneaccno)
                        putString("benemobile", data.benemobile)
                        putString("cotectid", data.contectId)
                    }
                    openActivity(ConsoleUpiTransactionActivity::class.java,bundle)
                }
                btnDelete.setOnClickListener {
                    // Positions shift after earlier removals, so look up the item's current one
                    val currentPos = beneAdapter.listOfItems?.indexOf(data)?.takeIf { it >= 0 } ?: pos
                    // indexOf returns -1 when the item is not found, and takeIf rejects that, so
                    // the position from bind time is used instead.
                    showDeleteConfirmationDialog(data, currentPos, beneAdapter)
                }
            }
        }
        beneAdapter.viewHolder = { parent ->
            ConsoleUpiBenListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rvBenList.adapter = beneAdapter
    }

    private fun showDeleteConfirmationDialog(item: BeneData, pos: Int, adapter: BaseAdapter<BeneData>) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_delete_confirmation, null)
        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
            .setView(dialogView)
            .create()
        dialog.show()
        // Clears the window background so that only the inflated layout is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<View>(R.id.btnConfirmDelete).setOnClickListener {
            dialog.dismiss()
            // Store the position and the adapter reference here
            this.deletePosition = pos
            this.deleteAdapter = adapter
            // The fields are set before the request so that the response observer, which runs
            // later, can find the row.
            deleteBeneficiary(item)
        }
    }
    private fun deleteBeneficiary(item: BeneData) {
        showLoading()
        val params = JSONObject().apply {
            put("user_id", AppPref.getValue("id"))
            // Unlike the verification request, the delete body sends only the user id and the
            // beneficiary id.
            put("id", item.id)
        }
        viewModel.consoleDeleteBeneficiary(params, "deletebeneficiary")
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the add screen, so the list is reloaded
        // and rebuilt each time.
        viewModel.consoleUpiVerification(param(mobile), "verification")

    }

    override fun disableCustomBackPress() = true
}
