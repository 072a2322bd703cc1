/*
 * Shows a remitter's saved beneficiaries in a money-transfer flow. On every resume it asks
 * IpayDmtVM to run a "verification" request built from the stored user id, app token and the
 * mobile number passed in the intent. The observer then does one of two things. If key remitter
 * details are missing, it sends the user to remitter verification. Otherwise it fills the header
 * and the beneficiary list. A row's proceed button opens the transaction screen with remitter and
 * beneficiary details, and the add button opens the add-beneficiary screen. viewModel and mobile
 * are lateinit, so onInit must set them before onResume or the observer reads them.
 */
package com.payment.bharatmitra.ui.dmt.ipaydmt.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.base.BaseActivity
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.databinding.IpayDmtBenDetailsBinding
import com.payment.bharatmitra.databinding.IpayDmtBenListRowBinding
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.BeneData
import com.payment.bharatmitra.ui.dmt.ipaydmt.model.IpayDmtBenListResponse
import com.payment.bharatmitra.ui.dmt.ipaydmt.viewmodel.IpayDmtVM
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.visible
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import payment.app.common.cutils.AppHandler
import payment.app.common.cutils.extension.getValue
import payment.app.common.cutils.setValue

class IpayDmtBenListActivity : BaseActivity() {

    /**
     * Built on first access with no locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IpayDmtBenDetailsBinding.inflate(layoutInflater) }
    var request = 0
    private lateinit var viewModel: IpayDmtVM
    private lateinit var mobile: String

    override fun disableCustomBackPress(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHandler.handleEdgeToEdge(this)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[IpayDmtVM::class.java]
        // If the extra is absent, getStringExtra returns null and toString() turns it into the
        // text "null", so mobile is never actually null.
        mobile = intent.getStringExtra("mobile").toString()
        binding.btnAddBen.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("mobile", mobile)
            openActivity(IpayDmtAddBenActivity::class.java, bundle)
        }
    }

    /**
     * Request body for the verification call: identity comes from AppPref, and the mobile is
     * whatever the caller passes.
     */
    fun param(mobile: String): JSONObject {
        val params = JSONObject()

        params.put("user_id", AppPref.getValue("id"))
        params.put("apptoken", AppPref.getValue("app_token"))
        params.put("type", "verification")
        params.put("mobile", mobile)
        return params
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        // Fires for every posted verification response, so each resume redraws the header and
        // rebuilds the adapter.
        viewModel.ipayDmtRemitterVerificationResponse.observe(this) { response ->
            println("Print ConsoleUpiBenListActivity $response")

            // Check if remitter details are null
            if (isRemitterDetailsNull(response)) {
                println("Remitter details are null - Redirecting to verification activity")
                // The early return keeps the header and list from being filled with empty remitter
                // data before this screen closes.
                redirectToRemitterVerification()
                return@observe
            }

            // Proceed with normal flow if remitter details exist
            binding.tvName.setValue("${response.firstName} ${response.lastName}")
            binding.tvContact.setValue(response.mobile.toString())
            binding.tvMax.setValue("MAX : ${response.limitTotal.getValue()}")

            // The list goes to the adapter only when non-null, and the display name is first and
            // last name joined by a space.
            response.beneListData?.let {
                initBeneficiaryList(
                    it as MutableList<BeneData>,
                    "${response.firstName} ${response.lastName}",
                    response.referenceKey.getValue()
                )
            }

            // The empty-state view is toggled separately, so a null or empty list shows it even
            // though no adapter is set.
            binding.noDataFound.apply {
                if (response.beneListData.isNullOrEmpty()) {
                    visible()
                } else {
                    gone()
                }
            }
        }
    }

    /**
     * Check if remitter details are null or empty
     */
    private fun isRemitterDetailsNull(response: Any?): Boolean {
        // Yields true when first name, mobile or reference key is null or empty, or when the
        // response is not an IpayDmtBenListResponse. For example, firstName "A" with mobile ""
        // gives true, which triggers the redirect.
        return when (response) {
            is IpayDmtBenListResponse -> {
                val isFirstNameNull = response.firstName.isNullOrEmpty()
                val isLastNameNull = response.lastName.isNullOrEmpty()
                val isMobileNull = response.mobile.isNullOrEmpty()
                val isReferenceKeyNull = response.referenceKey.getValue().isNullOrEmpty()

                isFirstNameNull || isMobileNull || isReferenceKeyNull
            }

            else -> {
                println("Response type not recognized")
                true // Treat as null if unknown type
            }
        }
    }

    /**
     * Redirect to remitter verification activity
     */
    private fun redirectToRemitterVerification() {
        val bundle = Bundle()
        bundle.putString("mobile", mobile)
        openActivity(IpayRemitierVerificationActivity::class.java, bundle)
        // Closing this screen means back navigation from verification does not return to a list
        // that has no remitter.
        finish()
    }

    private fun initBeneficiaryList(
        beneficiaryList: MutableList<BeneData>,
        name: String,
        referenceKey: String
    ) {
        println("Print initBeneficiaryList => $name")
        // A fresh adapter is created for each response rather than updating the previous one.
        val listAdapter = BaseAdapter<BeneData>()
        listAdapter.apply {
            setListOfItems(beneficiaryList)
            setHolderBinding { item, _, viewBinding ->
                (viewBinding as IpayDmtBenListRowBinding).apply {
                    tvTxnId.setValue("${item.id}")
                    tvName.setValue("${item.name}")
                    tvAccount.setValue("${item.account}")
                    tvMobile.setValue("${item.beneficiaryMobileNumber}")
                    tvIfsc.setValue("${item.ifsc}")
                    // Each row's listener captures its own item, along with the name and reference
                    // key from the response that built this list.
                    btnProceed.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("mobile", mobile)
                        bundle.putString("name", name)
                        bundle.putString("referenceKey", referenceKey)
                        bundle.putString("benename", item.name)
                        bundle.putString("beneaccount", item.account)
                        bundle.putString("beneficiaryId", item.id)
                        bundle.putString("benebank", item.bank)
                        bundle.putString("benemobile", item.beneficiaryMobileNumber)
                        bundle.putString("beneifsc", item.ifsc)
                        openActivity(IpayDmtTransactionActivity::class.java, bundle)
                    }
                }
            }
            // The row is inflated with attachToRoot false because the RecyclerView attaches it
            // itself.
            setViewHolder { parent ->
                IpayDmtBenListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }

        binding.rvBenList.adapter = listAdapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the add-beneficiary or transaction
        // screen, so the list is refetched each time.
        viewModel.remitterDmtVerification(param(mobile), "verification")
    }

}
