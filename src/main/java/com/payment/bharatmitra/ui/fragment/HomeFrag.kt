/*
 * Drives the home screen: it shows wallet balances and three server-driven service grids, and
 * opens the dialogs and bottom sheets that start payment flows. onViewCreated builds the
 * fragment-scoped HomeVM, wires the click handlers and calls addObservers. addObservers subscribes
 * to every LiveData and then fires the first service, department and extra-service requests.
 * onResume refreshes the balance each time the screen returns. Most user actions either start an
 * activity directly or call a view-model method whose answer comes back through an observer, which
 * then opens the next screen or dialog. The flag isHomeApiLoading is shared by the shimmer code
 * and the loading observer to decide whether the generic loader appears, and micro-ATM and AEPS
 * results return through onActivityResult and an EventBus subscription that read fields set
 * earlier in the same flow.
 */
package com.payment.bharatmitra.ui.fragment

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_DOWN
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.birjuvachhani.locus.observeOnce
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.bharatmitra.BuildConfig
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.app.Constents
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.base.BaseFragment
import com.payment.bharatmitra.base.customToast
import com.payment.bharatmitra.databinding.FragmentHomeTwoBinding
import com.payment.bharatmitra.databinding.ItemHomeServicesBinding
import com.payment.bharatmitra.databinding.ItemHomeServicesChildBinding
import com.payment.bharatmitra.databinding.LayoutBottomAddBankBinding
import com.payment.bharatmitra.databinding.LayoutBottomCommissionSettleBinding
import com.payment.bharatmitra.databinding.LayoutBottomSheetFingMatmBinding
import com.payment.bharatmitra.databinding.LayoutBottomUpiDetailsBinding
import com.payment.bharatmitra.databinding.LayoutUpiOnboardingBinding
import com.payment.bharatmitra.model.AFDepartment
import com.payment.bharatmitra.model.AepsInitiate
import com.payment.bharatmitra.model.CategoryListItem
import com.payment.bharatmitra.model.CommissionSettleMode
import com.payment.bharatmitra.model.ExtraService
import com.payment.bharatmitra.model.FundBankModel
import com.payment.bharatmitra.model.ServiceModel
import com.payment.bharatmitra.model.TransferMode
import com.payment.bharatmitra.model.UpiDataModel
import com.payment.bharatmitra.model.getbalance.SubInfoModel
import com.payment.bharatmitra.model.getbalance.WalletBalanceModel
import com.payment.bharatmitra.ui.ContactUs
import com.payment.bharatmitra.ui.MainActivity
import com.payment.bharatmitra.ui.affliate.AffiliateProduct
import com.payment.bharatmitra.ui.bbps.BbpsProviderList
import com.payment.bharatmitra.ui.ccsettlement.CcSettlementActivity
import com.payment.bharatmitra.ui.customWebview.WebActivity
import com.payment.bharatmitra.ui.dmt.ipaydmt.ui.IpayDmtAgentRegistrationActivity
import com.payment.bharatmitra.ui.dmt.ipaydmt.ui.IpayRemitierVerificationActivity
import com.payment.bharatmitra.ui.payout.ActivityBenList
import com.payment.bharatmitra.ui.paysprintdmt.onboarding.ConDmtActivity
import com.payment.bharatmitra.ui.paysprintdmt.onboarding.ConDmtOnbardActivity
import com.payment.bharatmitra.ui.quicklink.QuickLinkAll
import com.payment.bharatmitra.ui.recharge.ActivityEnterNumber
import com.payment.bharatmitra.ui.subscription.isRetailerExpired
import com.payment.bharatmitra.ui.upi.console.payout.ConsoleUpiVerificationActivity
import com.payment.bharatmitra.ui.webview.GiblWebViewActivity
import com.payment.bharatmitra.util.DialogUtils
import com.payment.bharatmitra.util.Print.P
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.util.extension.getStringVal
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.isEmpty
import com.payment.bharatmitra.util.extension.loadNetworkImage
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.setImgDrawable
import com.payment.bharatmitra.util.extension.setSafeOnClickListener
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.toJson
import com.payment.bharatmitra.util.extension.tryCatchBlock
import com.payment.bharatmitra.util.extension.visible
import com.payment.bharatmitra.viewmodels.HomeVM
import welsabex.mobile.sdk.ui.WelsaBexMainActivity
import welsabex.mobile.sdk.util.extensions.aepsSdkCustomTab
import pritelio.mobile.sdk.ui.XMatmTxn
import java.io.UnsupportedEncodingException
import java.net.URL
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import payment.app.common.cutils.extension.getValue
import payment.app.common.cutils.getValue
import payment.app.common.sharepref.BaseSharePref
import payment.app.courier.CourierActivity
import payment.app.lic.LicActivity
import payment.app.moneytransfer.MoneyTransferActivity
import payment.app.rentpayment.RepaymentActivity

class HomeFrag : BaseFragment() {
    lateinit var viewModel: HomeVM
    val checkedItem = intArrayOf(-1)

    /**
     * Runs on every return to the screen, not only the first load. Each time it refreshes the
     * wallet figures and everything walletBalRes triggers from them: the stored keys, the
     * subscription check and the subscription page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getBalance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires launchers to be
        // registered before the fragment reaches STARTED; registering later throws. Only RESULT_OK
        // and RESULT_CANCELED are handled, and any other result code is ignored.
        dmtPwLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // On success the "response" extra is only logged; a missing intent or extra
                    // logs null.
                    val response = data?.getStringExtra("response")
                    P("PW_RESPONSE : $response")
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage("Transaction Aborted")
                        .setPositiveButton("OK", null)
                        .show()
                }
            }
    }

    private lateinit var binding: FragmentHomeTwoBinding
    /**
     * matmTxnType and matmTxnAmount are written by the micro-ATM sheet and read again when the
     * view model answers and when the SDK returns, so they must keep their values across that
     * whole round trip.
     */
    private var matmTxnType = "BE"
    private var matmTxnAmount = "0"
    /**
     * Assigned only in the matmInitiateRes observer; onActivityResult reads it for request 5001,
     * which is launched from that same observer.
     */
    private lateinit var matmClientRefId: String
    /**
     * Public and set in onCreate, so it exists from creation onward for anything that launches
     * through it.
     */
    lateinit var dmtPwLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the framework attaches the returned root.
        binding = FragmentHomeTwoBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Stays null until the first balance response arrives; the condmt service treats null as not
     * yet onboarded.
     */
    private var outletId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes but are not shared with the activity.
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        binding.tvSAddress.text = AppPref.getValue("address")
        binding.tvSName.text = AppPref.getValue("user_name")


        // Either flag turns on is_pluto_enable in the shared store; neither flag turns it off
        // here, so a value set earlier stays as it was.
        val isForcePlutoEnable = AppPref.getValueBool("pluto_force_enable", false)
        val isForceEnable = AppPref.getValueBool("pluto_debug_enable", false)

        if (isForceEnable || isForcePlutoEnable) {
            BaseSharePref.setValue(requireContext(), "is_pluto_enable", true)
        }
        // user_id and token are copied into BaseSharePref on every view creation, so code that
        // reads that store sees the same session as AppPref.
        BaseSharePref.setValue(requireContext(), "user_id", AppPref.getUserId())
        BaseSharePref.setValue(requireContext(), "token", AppPref.getToken())


        // Observers are attached before the click handlers exist, and addObservers also starts the
        // first content requests.
        addObservers()

        binding.tvTxnReportBtn.setOnClickListener {
            showReportListBottomSheetExt()
        }
        binding.rvPayViaCard.setOnClickListener {
            navigateToRentPayment("ccpayment")
        }
        binding.secCommission.setOnClickListener {
            commissionWalletSettlementDialog()
        }
        // A touch on the first container enables pull-to-refresh and a touch on the second
        // disables it, so a refresh can only start from the upper part of the screen.
        binding.secContainerOne.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == ACTION_DOWN) {
                binding.secSwipe.isEnabled = true
            }
            false // return false to allow parent scrolling to continue handling touch events
        }

        binding.secContainerTwo.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == ACTION_DOWN) {
                binding.secSwipe.isEnabled = false
            }
            false // return false to allow parent scrolling to continue handling touch events
        }
        binding.secMoveFund.setOnClickListener {
            selectFundTransferOption()
        }
        binding.secAddFund.setOnClickListener {
            selectAddFundOption()
        }

        // Every scroll of the second container disables the swipe again, even when a touch in the
        // first container had enabled it.
        binding.secContainerTwo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.secSwipe.isEnabled = false
        })
        binding.imgSupport.setOnClickListener {
            openActivity(ContactUs::class.java)
        }
    }

    /**
     * This local checkedItem starts at -1, so no option is preselected. A tap runs the chosen
     * action and dismisses the dialog at once, so there is no confirm step.
     */
    private fun selectFundTransferOption() {
        val checkedItem = intArrayOf(-1)
        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setTitle("Fund Transfer")
        val listItems = arrayOf<CharSequence>(
            "Move Fund",
            "Move CC-Fund"
        )
        alertDialog.setSingleChoiceItems(listItems, checkedItem[0]) { dialog, which ->
            checkedItem[0] = which
            when (which) {
                // Index 0 goes through openPayoutDialog with its default arguments; index 1 opens
                // the card settlement screen directly.
                0 -> openPayoutDialog()
                1 -> startActivity(
                    Intent(
                        requireActivity(),
                        CcSettlementActivity::class.java
                    )
                )
            }
            dialog.dismiss()
        }
        alertDialog.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        alertDialog.create().show()
    }

    private fun selectAddFundOption() {
        val checkedItem = intArrayOf(-1)
        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setTitle("Add Fund")
        val listItems = arrayOf<CharSequence>(
            "Manual",
            "UPI"
        )
        alertDialog.setSingleChoiceItems(listItems, checkedItem[0]) { dialog, which ->
            checkedItem[0] = which
            // Neither branch opens anything itself: the manual bank list arrives through
            // fundBankRes and the UPI data through upiDataRes. With two entries only 0 and 1
            // occur, so the else toast shows only if entries are added.
            when (which) {
                0 -> {
                    viewModel.getFundBankList()
                }

                1 -> {
                    viewModel.getUpiData()
                }

                else -> {
                    showToast("Coming Soon", 2)
                }
            }
            dialog.dismiss()
        }
        alertDialog.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.create().show()
    }

    /**
     * type "1" drives the services shimmer and "3" the quick-link shimmer; any other value, "2"
     * from the callers, drives the affiliate booking shimmer. Each call overwrites
     * isHomeApiLoading with isShow, so the flag follows the most recent call. For example, the
     * first grid response to arrive sets it false while the other two shimmers are still running.
     */
    private fun showShimmerLoader(isShow: Boolean, type: String) {
        // The refresh spinner is only stopped here, never started; the swipe layout starts it
        // itself when pulled.
        if (!isShow) {
            binding.secSwipe.isRefreshing = false
        }
        isHomeApiLoading = isShow
        if (type == "1") {
            binding.secShimmer.shouldVisible(isShow)
            binding.secShimmer.showShimmer(isShow)
            binding.rvService.shouldVisible(!isShow)
        } else if (type == "3") {
            binding.secShimmerExtraService.shouldVisible(isShow)
            binding.secShimmerExtraService.showShimmer(isShow)
            binding.secServiceLink.rvItems.shouldVisible(!isShow)
        } else {
            binding.secShimmerBooking.shouldVisible(isShow)
            binding.secShimmerBooking.showShimmer(isShow)
            binding.rvAfService.shouldVisible(!isShow)
        }
    }

    private fun addObservers() {
        vmErrorAndValidation(viewModel)

        // The generic loader shows only while isHomeApiLoading is false. Flows that want it (AEPS,
        // micro-ATM, payout) clear the flag before calling the view model, while the grid loads
        // rely on their shimmers instead.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (!isHomeApiLoading) {
                if (it) showLoading()
                else hideLoading()
            }
        }


        // SUCCESS opens the details sheet and RNF leads to the onboarding prompt. Any other status
        // shows the server message, and both message branches fall back to fixed text when the
        // message is null.
        viewModel.upiDataRes.observe(viewLifecycleOwner) { upiData ->
            when (upiData.status) {
                "SUCCESS" -> {
                    showUpiDetailsDialog(upiData)
                }

                "RNF" -> {
                    showOnboardingDialog(upiData.message ?: "Merchant onboarding required")
                }

                else -> {
                    showToast(upiData.message ?: "Failed to fetch UPI data", 2)
                }
            }
        }

        // A pull refreshes the balance and all three grids; the spinner stops when a grid response
        // calls showShimmerLoader with false.
        binding.secSwipe.setOnRefreshListener {
            viewModel.getBalance()
            callServiceAndAffiliate()
        }

        // Each grid observer hides its own shimmer first, then rebuilds the whole adapter from the
        // new list.
        viewModel.servicesRes.observe(viewLifecycleOwner) {
            showShimmerLoader(false, "1")
            initServiceList(it)
        }
        viewModel.departmentRes.observe(viewLifecycleOwner) {
            showShimmerLoader(false, "2")
            initAffiliateDepList(it)
        }
        viewModel.extraServiceRes.observe(viewLifecycleOwner) {
            showShimmerLoader(false, "3")
            initExtraServiceList(it)
        }

        viewModel.aepsInitiateRes.observe(viewLifecycleOwner) {
            // Kept so that the EventBus result handler can attach clientRefId and mobile when the
            // SDK reports no transaction data.
            aepsInitiateModel = it
            val i = Intent(requireActivity(), WelsaBexMainActivity::class.java)
            i.putExtra("mobile", it.mobileNo)
            i.putExtra("appId", it.appId)
            i.putExtra("appSecret", it.appSecret)
            i.putExtra("clientRefId", it.clientRefId)
            startActivity(i)
        }

        viewModel.matmInitiateRes.observe(viewLifecycleOwner) {
            // Concatenating with "" turns a null clientRefId into the text "null", so the lateinit
            // is always assigned here.
            matmClientRefId = "" + it.clientRefId
            val intent = Intent(requireActivity(), XMatmTxn::class.java)
            intent.putExtra("merchantCode", it.merchantCode)
            intent.putExtra("mobile", it.mobileNo)
            intent.putExtra("appId", it.appId)
            intent.putExtra("appSecret", it.appSecret)
            intent.putExtra("clientRefId", it.clientRefId)
            intent.putExtra("txnType", matmTxnType)
            intent.putExtra("amount", matmTxnAmount)
            // Request code 5001 is what onActivityResult matches to treat the reply as a micro-ATM
            // result.
            startActivityForResult(intent, 5001)
        }
        viewModel.walletBalRes.observe(viewLifecycleOwner) {
            // The total is the AEPS balance plus the main wallet, and it stays 0.0 unless the sum
            // inside tryCatchBlock completes. For example, 1200.5 and 300 give 1500.5, which
            // "#.000" formats as "1500.500". A total of 0.25 gives ".250" because # drops the
            // leading zero. A sum of zero or less prints as 0.0.
            var totalBalance = 0.0
            tryCatchBlock {
                totalBalance =
                    (it.data?.aepsBalance?.toDouble() ?: 0.0) + (it.data?.mainWallet?.toDouble()
                        ?: 0.0)
            }
            val formattedBalance: Any =
                if (totalBalance > 0.0) DecimalFormat("#.000").format(totalBalance) else 0.0
            binding.tvTotalBal.text = "₹ $formattedBalance"
            binding.tvReward.text = "" + it.data?.rewardWallet
            binding.tvCommissionWallet.text = "" + it.data?.commissionWallet
            binding.tvAepsWallet.text = "₹ " + it.data?.aepsBalance
            binding.tvMainWallet.text = "₹ " + it.data?.mainWallet
            binding.tvTotalCCBal.text = " " + it.data?.ccWallet
            // The card wallet text, leading space included, is read back from the view and stored
            // in BaseSharePref under cc_pay_balance.
            BaseSharePref.setValue(
                requireContext(),
                "cc_pay_balance",
                binding.tvTotalCCBal.getValue()
            )
            outletId = it.data?.outletid
            AppPref.setValue("sub_img", it.subimgurl)
            // A missing outlet id is stored as the text "none", so con_dmt_outlet_id never holds
            // null, while the outletId field itself stays null.
            if (outletId == null) {
                AppPref.setValue("con_dmt_outlet_id", "none")
            } else {
                AppPref.setValue("con_dmt_outlet_id", outletId)
            }
            P("Ekyc Status ==> ${it.ekyc_status} and ${it.kyc_status}")

            AppPref.setValue("ekyc_status", it.ekyc_status)
            AppPref.setValue("kyc_status", it.kyc_status)
            // checkSubscription may show the plan dialog. A non-empty subsUlr then also opens the
            // web page, and because onResume refetches the balance, this can happen again on each
            // return to the screen.
            checkSubscription(it)

            val subsUlr = it.subsUlr
            if (!subsUlr.isNullOrEmpty()) {
                checkSubUrl(subsUlr)
            }
        }

        viewModel.newRemitterRes.observe(viewLifecycleOwner) {
            // A newly created remitter reopens the payout dialog in info mode with the returned
            // mobile number.
            openPayoutDialog(true, it)
        }
        viewModel.remitterRegisterSuccess.observe(viewLifecycleOwner) {
            showToast(it.message, 1)
            // The response's status value is the argument getBenList receives; the list result
            // then arrives through benListRes.
            viewModel.getBenList(it.status)
        }
        viewModel.benListRes.observe(viewLifecycleOwner) {
            // Opens the beneficiary list for the remitter's mobile in loadwallet mode.
            val i = Intent(requireActivity(), ActivityBenList::class.java)
            i.putExtra("mobile", it.mobile)
            i.putExtra("type", "loadwallet")
            startActivity(i)
        }
        viewModel.fundBankRes.observe(viewLifecycleOwner) {
            loadFundRequestDialog(it)
        }
        viewModel.fundRequestRes.observe(viewLifecycleOwner) {
            // Fund requests and commission settlements both go to the same error-dialog path with
            // the same type, whatever their content.
            showErrorDialog(it, 2)
        }
        viewModel.commissionSettlementRes.observe(viewLifecycleOwner) {
            showErrorDialog(it, 2)
        }
        viewModel.addUserBankRes.observe(viewLifecycleOwner) {
            // addBankSheet is the sheet opened by addUserBank. It is dismissed here, and the
            // settlement sheet opens again so the new bank can be picked.
            addBankSheet?.dismiss()
            showToast(it, 1)
            commissionWalletSettlementDialog()
        }
        viewModel.giblRes.observe(viewLifecycleOwner) {
            P("Gibl Res ===> ${it.data.url}")
            // Only UnsupportedEncodingException is caught; the url and ret_data values are passed
            // on as received.
            try {
                startActivity(
                    Intent(requireActivity(), GiblWebViewActivity::class.java)
                        .putExtra("url", it.data.url)
                        .putExtra(
                            "data",
                            it.data.ret_data
                        )
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        viewModel.dmtAgentDataRes.observe(viewLifecycleOwner) {
            // An agent without an ipay outlet id is sent to registration; any other agent goes
            // straight to remitter verification.
            if (it.data?.agent?.ipayOutletId.getValue().isEmpty()) {
                openActivity(IpayDmtAgentRegistrationActivity::class.java)
            } else {
                openActivity(IpayRemitierVerificationActivity::class.java)
            }
        }


        // Started last, once every observer is in place, so the first grid responses reach their
        // observers.
        callServiceAndAffiliate()

    }

    /**
     * Stores the subscription flag, the user type and the customer plan as JSON, then replaces the
     * shared Constents.subInfoList. A null model leaves that list empty.
     */
    private fun checkSubscription(walletBalance: WalletBalanceModel?) {
        AppPref.setValueBool(AppPref.SUBSCRIPTION, walletBalance?.subscription)
        AppPref.setValue(AppPref.USER_TYPE, walletBalance?.userType)
        AppPref.setValue("customer_plan", walletBalance?.custplan.toJson())
        Constents.subInfoList.clear()
        walletBalance?.let {
            Constents.subInfoList.addAll(it.planDetails)
        }

        // Only an expired retailer sees the plan dialog, which gets the list rebuilt just above.
        if (requireContext().isRetailerExpired()) {
            showSubscriptionDialog(requireActivity(), Constents.subInfoList)
        }
    }

    private fun showSubscriptionDialog(context: Activity, subInfoList: ArrayList<SubInfoModel>) {
        // Debug builds never show the subscription dialog; other builds show it with empty title
        // and message arguments.
        val showSubscription = !BuildConfig.DEBUG
        if (showSubscription) {
            DialogUtils().subscriptionDialog(
                context,
                "",
                "",
                subInfoList
            )
        }
    }

    /**
     * Opens the given URL in WebActivity, labelled with the service type "Subscription Purchase".
     */
    private fun checkSubUrl(paymentUrl: String) {
        val bundle = Bundle()
        val intent = Intent(context, WebActivity::class.java)
        bundle.putString("url", paymentUrl)
        bundle.putString("serviceType", "Subscription Purchase")
        intent.putExtras(bundle)
        requireActivity().startActivity(intent)
    }

    /**
     * All three shimmers are shown before their requests go out, and each response later hides
     * only its own shimmer.
     */
    private fun callServiceAndAffiliate() {
        isHomeApiLoading = true
        showShimmerLoader(true, "1")
        viewModel.getServices()
        showShimmerLoader(true, "2")
        viewModel.getDepartment()
        showShimmerLoader(true, "3")
        viewModel.getExtraService()
    }

    private fun showOnboardingDialog(message: String) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Onboarding Required")
            .setMessage(message)
            .setPositiveButton("Proceed") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                // The choice dialog is dismissed first, then the onboarding form sheet opens.
                showUpiOnboardingBottomSheet()
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .create()
        // AlertDialog buttons exist only once the dialog is shown, so the all-caps style is
        // changed in the show listener; the safe calls cover a button that is absent.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            positiveButton?.isAllCaps = false
            negativeButton?.isAllCaps = false
        }
        dialog.show()
    }

    private fun showUpiOnboardingBottomSheet() {
        val dialogBinding = LayoutUpiOnboardingBinding.inflate(layoutInflater)
        val bottomSheet =
            BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        bottomSheet.setContentView(dialogBinding.root)

        dialogBinding.btnCancel.setOnClickListener {
            bottomSheet.dismiss()
        }

        dialogBinding.btnSubmit.setOnClickListener {
            // The sheet stays open on invalid input, and only a form that passes is submitted.
            if (validateOnboardingForm(dialogBinding)) {
                submitOnboarding(dialogBinding, bottomSheet)
            }
        }

        bottomSheet.show()
    }

    /**
     * Fields are checked in form order, and the first empty one stops the check with its own
     * toast. The description field is optional and never checked.
     */
    private fun validateOnboardingForm(binding: LayoutUpiOnboardingBinding): Boolean {
        if (binding.etLabel.isEmpty()) {
            showToast("Please enter label", 2)
            return false
        }
        if (binding.etVirtualAccountNumber.isEmpty()) {
            showToast("Please enter virtual account number", 2)
            return false
        }
        if (binding.etVirtualPaymentAddress.isEmpty()) {
            showToast("Please enter virtual payment address", 2)
            return false
        }
        if (binding.etAccountNumber.isEmpty()) {
            showToast("Please enter account number", 2)
            return false
        }
        if (binding.etAccountIfsc.isEmpty()) {
            showToast("Please enter IFSC code", 2)
            return false
        }
        return true
    }

    private fun submitOnboarding(
        binding: LayoutUpiOnboardingBinding,
        bottomSheet: BottomSheetDialog
    ) {
        val requestBody = JSONObject().apply {
            // user_id comes from the AppPref key "id", not from the getUserId value copied in
            // onViewCreated.
            put("user_id", AppPref.getValue("id"))
            put("label", binding.etLabel.text.toString())
            put("virtualAccountNumber", binding.etVirtualAccountNumber.text.toString())
            put("virtualPaymentAddress", binding.etVirtualPaymentAddress.text.toString())
            put("account_number", binding.etAccountNumber.text.toString())
            put("account_ifsc", binding.etAccountIfsc.text.toString())
            put("description", binding.etDescription.text.toString())
        }

        // The callback reports success plus a message. On failure the sheet stays open so the form
        // can be corrected. On success the refetch returns through upiDataRes and, on SUCCESS,
        // opens the details sheet.
        viewModel.initiateUpiOnboarding(requestBody) { success, message ->
            if (success) {
                showToast("Onboarding submitted successfully!", 1)
                bottomSheet.dismiss()
                // Refresh the UPI data after onboarding
                viewModel.getUpiData()
            } else {
                showToast(message, 1)
            }
        }
    }

    /**
     * Builds the outer list of service sections, and each section row gets its own inner grid
     * adapter.
     */
    private fun initServiceList(serviceList: List<ServiceModel>) {
        val serviceAdapter = BaseAdapter<ServiceModel>()
        serviceAdapter.setListOfItems(serviceList)
        serviceAdapter.setHolderBinding { item, position, viewBinding ->
            val binding = viewBinding as ItemHomeServicesBinding
            binding.tvServiceHeader.text = item.serviceName
            // The more link is hidden, so its click handler below only matters if the link is made
            // visible again.
            binding.tvServiceMore.gone()
            // A null or empty sub-service list still gets an empty adapter, so a recycled section
            // row does not keep the previous section's icons.
            if (item.subService.isNullOrEmpty()) {
                val dataList = arrayListOf<ServiceModel>()
                initServiceItemList(dataList, binding.rvItems)
            } else {
                initServiceItemList(item.subService!!, binding.rvItems)
            }
            // position is the section's index in serviceList, passed on so MainActivity can open
            // the matching section.
            binding.tvServiceMore.setOnClickListener {
                (requireActivity() as? MainActivity)?.selectFragment(
                    R.id.service, position
                )
            }
        }
        serviceAdapter.setViewHolder(
            ItemHomeServicesBinding::inflate
        )
        binding.rvService.adapter = serviceAdapter
    }

    /**
     * Each child cell forwards taps to serviceClickHandler, which picks the destination by
     * serviceSlug.
     */
    fun initServiceItemList(serviceItemList: List<ServiceModel>, rv: RecyclerView) {
        val serviceItemsAdapter = BaseAdapter<ServiceModel>()
        serviceItemsAdapter.setListOfItems(serviceItemList)
        serviceItemsAdapter.setHolderBinding { item, _, viewBinding ->
            val binding = viewBinding as ItemHomeServicesChildBinding
            binding.imgIcon.loadNetworkImage(item.iconUrl)
            binding.tvServiceMore.text = item.serviceName
            binding.root.setOnClickListener {
                serviceClickHandler(item)
            }
        }
        serviceItemsAdapter.setViewHolder(ItemHomeServicesChildBinding::inflate)
        rv.adapter = serviceItemsAdapter
        val spanCount = 5 // Change this to 2, 3, 4, etc., based on the number of columns you want
        // A new adapter and GridLayoutManager are set on every bind of the parent row.
        rv.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }


    private fun showUpiDetailsDialog(upiData: UpiDataModel) {
        val dialogBinding = LayoutBottomUpiDetailsBinding.inflate(layoutInflater)
        val bottomSheet =
            BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        bottomSheet.setContentView(dialogBinding.root)

        dialogBinding.tvUpiId.text = "VPA: ${upiData.virtualPaymentAddress}"

        // Without a QR url, no image is loaded and the save button gets no listener.
        upiData.qrcode?.let { qrUrl ->
            dialogBinding.ivQrCode.loadNetworkImage(qrUrl)

            dialogBinding.btnSaveQr.setOnClickListener {
                saveImageToGallery(qrUrl)
            }
        }


        // Null fields show as the text "null" through the string templates.
        dialogBinding.tvAccountNumber.text = "Virtual A/C: ${upiData.virtualAccountNumber}"
        dialogBinding.tvIfscCode.text = "IFSC: ${upiData.virtualifsc}"
        dialogBinding.tvMerchantId.text = "Merchant Code: ${upiData.merchent}"
        dialogBinding.btnClose.setOnClickListener {
            bottomSheet.dismiss()
        }
        bottomSheet.show()
    }

    private fun saveImageToGallery(imageUrl: String) {
        // The download and decode run off the main thread. Toasts go back to the UI thread through
        // runOnUiThread, on the activity taken here, so leaving the fragment meanwhile is harmless.
        val activity = requireActivity()
        Thread {
            try {
                // Any exception from opening the URL through writing the file lands in the catch
                // and produces the failure toast.
                val url = URL(imageUrl)
                val connection = url.openConnection()
                connection.connect()

                val input = connection.getInputStream()

                // decodeStream returns null for data it cannot decode. Calling compress on that
                // null then throws, which also ends in the catch.
                val bitmap = input.use { BitmapFactory.decodeStream(it) }

                // The millisecond timestamp keeps successive saves from sharing a name.
                val filename = "upi_qr_${System.currentTimeMillis()}.png"

                // Describes a Downloads entry with a PNG type and a path relative to the Downloads
                // directory.
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, filename)
                    put(MediaStore.Downloads.MIME_TYPE, "image/png")
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)

                }

                val resolver = activity.contentResolver

                // insert can return null; the check below turns that into the failure toast.
                val uri = resolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    values
                )

                // The success toast shows only when the image was written.
                val saved = uri?.let {
                    // PNG is lossless, so the quality value 100 is ignored. compress returns false
                    // when it fails, and that also counts as not saved.
                    resolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            outputStream
                        )
                    }
                } == true

                activity.runOnUiThread {
                    if (saved) customToast(activity, "QR Code saved to Downloads!", 1)
                    else customToast(activity, "Failed to save image", 2)
                }

            } catch (e: Exception) {
                e.printStackTrace()

                activity.runOnUiThread {
                    customToast(activity, "Failed to save image", 2)
                }
            }

        }.start()
    }

    /**
     * Uses the same section-with-grid pattern as initServiceList, for affiliate departments. Here
     * the more link stays visible and opens the affiliate tab with an extra true flag.
     */
    private fun initAffiliateDepList(serviceList: List<AFDepartment>) {
        val serviceAdapter = BaseAdapter<AFDepartment>()
        serviceAdapter.setListOfItems(serviceList)
        serviceAdapter.setHolderBinding { item, position, viewBinding ->
            val binding = viewBinding as ItemHomeServicesBinding
            binding.tvServiceHeader.text = item.label
            if (item.categoryList.isNullOrEmpty()) {
                val dataList = arrayListOf<CategoryListItem>()
                initDepartmentItemList(dataList, binding.rvItems)
            } else {
                initDepartmentItemList(item.categoryList, binding.rvItems)
            }
            binding.tvServiceMore.setOnClickListener {
                (requireActivity() as? MainActivity)?.selectFragment(
                    R.id.affiliate, position, true
                )
            }
        }
        serviceAdapter.setViewHolder(
            ItemHomeServicesBinding::inflate
        )
        binding.rvAfService.adapter = serviceAdapter
    }

    private fun initExtraServiceList(serviceList: List<ExtraService>) {
        // An empty list hides the whole quick-link section instead of showing a header with no
        // items.
        if (serviceList.isEmpty()) {
            binding.secQuickLink.gone()
        } else {
            binding.secQuickLink.visible()
            binding.secServiceLink.tvServiceHeader.text = "Quick Links"
            val rv = binding.secServiceLink.rvItems
            // The more link and its QuickLinkAll target depend only on the list size.
            binding.secServiceLink.tvServiceMore.shouldVisible(serviceList.size > 500)
            binding.secServiceLink.tvServiceMore.setOnClickListener {
                val i = Intent(requireActivity(), QuickLinkAll::class.java)
                startActivity(i)
            }
            val serviceAdapter = BaseAdapter<ExtraService>()
            serviceAdapter.setListOfItems(serviceList)
            serviceAdapter.setHolderBinding { item, _, viewBinding ->
                val binding = viewBinding as ItemHomeServicesChildBinding
                if (isBlank(item.image)) {
                    binding.imgIcon.setImgDrawable(R.drawable.ic_browser)
                } else {
                    // Icon addresses join the view model's extraServiceLink and the image name
                    // with a slash; a blank image uses the bundled browser icon.
                    val url = "${viewModel.extraServiceLink}/${item.image}"
                    P("url : $url")
                    binding.imgIcon.loadNetworkImage(url)
                }
                binding.tvServiceMore.text = item.title
                binding.root.setOnClickListener {
                    // A blank redirect URL makes the cell ignore taps; any other URL opens through
                    // aepsSdkCustomTab.
                    if (!isBlank(item.redirectUrl)) {
                        val url = "${item.redirectUrl}"
                        url.aepsSdkCustomTab(requireActivity())
                    }
                }
            }
            serviceAdapter.setViewHolder(ItemHomeServicesChildBinding::inflate)
            rv.adapter = serviceAdapter
            val spanCount = 5 // Change this to 2, 3, 4, etc., based on the number of columns you want
            rv.layoutManager = GridLayoutManager(requireContext(), spanCount)
        }
    }

    fun initDepartmentItemList(serviceItemList: List<CategoryListItem>, rv: RecyclerView) {
        val serviceItemsAdapter = BaseAdapter<CategoryListItem>()
        serviceItemsAdapter.setListOfItems(serviceItemList)
        serviceItemsAdapter.setHolderBinding { listItem, _, viewBinding ->
            val binding = viewBinding as ItemHomeServicesChildBinding
            // The image name is appended to a fixed base address, and a null img puts the text
            // "null" into the path.
            binding.imgIcon.loadNetworkImage("https://images.incomeowl.in/incomeowl/" + listItem.img)
            binding.tvServiceMore.text = listItem.label
            binding.root.setOnClickListener {
                // The match is exact and case-sensitive, so only the label "Insurance" is held
                // back.
                if (listItem.label.equals("Insurance")) {
                    showToast("Under Development", 2)
                } else {
                    val i = Intent(requireActivity(), AffiliateProduct::class.java)
                    // Title and id are sent as strings built by templates, so a null value arrives
                    // as "null".
                    i.putExtra("title", "${listItem.label}")
                    i.putExtra("depId", "${listItem.id}")
                    startActivity(i)
                }
            }
        }
        serviceItemsAdapter.setViewHolder(ItemHomeServicesChildBinding::inflate)
        rv.adapter = serviceItemsAdapter
        val spanCount = 5 // Change this to 2, 3, 4, etc., based on the number of columns you want
        rv.layoutManager = GridLayoutManager(requireContext(), spanCount)
    }

    /**
     * Starts true, so the loading observer stays quiet during the first grid loads;
     * showShimmerLoader and several flows change it later.
     */
    private var isHomeApiLoading: Boolean = true

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        P("\n\n################################")
        P("Method onActivityResult called")
        if (requestCode == 5001) {
            var isShow = false
            var matmResult = JSONObject()

            // A result without an intent or without its extras (the SDK closed without answering)
            // counts as the SDK's own cancel.
            val status = data?.getStringExtra("status") ?: "002"
            val message = data?.getStringExtra("message") ?: "Back Pressed."
            val dataString = data?.getStringExtra("data").orEmpty()
            // An empty or missing "data" skips parsing and shows the message, but the update to the
            // view model still runs with only the fields added below.
            if (dataString.isNotEmpty()) {
                isShow = true
                matmResult = JSONObject(dataString)
            } else {
                showErrorDialog(message, 3)
            }
            // status and message always overwrite any values parsed from data. Amount, type and
            // reference are added only when the SDK left them out, using the fields set when the
            // transaction began.
            matmResult.put("status", status)
            matmResult.put("message", message)
            if (!matmResult.has("txnAmount")) {
                matmResult.put("txnAmount", matmTxnAmount)
            }
            if (!matmResult.has("transType")) {
                matmResult.put("transType", matmTxnType)
            }
            if (!matmResult.has("clientRefId")) {
                matmResult.put("clientRefId", matmClientRefId)
            }
            // The transaction update runs for every outcome, cancels included, before any dialog
            // or receipt.
            viewModel.updateMatmTxn(matmResult)
            // Example: with no intent, status is "002" and the message is "Back Pressed.", so the
            // message dialog shown earlier is followed by the cancel dialog. A receipt needs a
            // status other than "002", a message other than back pressed in any letter case, and
            // non-empty data.
            if ((status != "002" && !message.equals("Back Pressed.", ignoreCase = true))) {
                if (isShow) {
                    openMatmReceiptExt(matmResult, status)
                }
            } else {
                showErrorDialog("Seems you have cancelled the transaction", 3)
            }
        }
        P("################################\n\n")
    }

    private fun serviceClickHandler(service: ServiceModel) {
        // The slug is lowercased here and again in the when, so matching ignores case.
        // BbpsProviderList and navigateToRentPayment still receive the slug as the server sent it.
        val serviceSlug = service.serviceSlug?.lowercase()
        P("serviceSlug => $serviceSlug")
        // Only the exact value "active" runs a service; any other value, null included, shows the
        // remark or "Coming Soon".
        if (service.isActive == "active") {
            when (serviceSlug?.lowercase()) {
                "microatm" -> {
                    fingMatmTxnBottomSheet()
                }

                "upipayout" -> {
                    openActivity(
                        ConsoleUpiVerificationActivity::class.java,
                        subService = "Console"
                    )
                }

                "condmt" -> {
                    // outletId comes from the latest balance response, so until that arrives every
                    // tap goes to onboarding.
                    if (outletId == null) {
                        P("condmt ==> null")
                        startActivity(Intent(context, ConDmtOnbardActivity::class.java))
                    } else {
                        startActivity(Intent(context, ConDmtActivity::class.java))
                    }
                }

                "ccloadwallet",
                "ccpayment" -> {
                    // The !! cannot fail, since a null slug does not match these branches.
                    navigateToRentPayment(service.serviceSlug!!)
                }

                "dth" -> {
                    openActivity(ActivityEnterNumber::class.java, subService = "DTH")
                }

                "mobile" -> {
                    openActivity(ActivityEnterNumber::class.java, subService = "MOBILE")
                }

                "courier" -> {
                    startActivity(Intent(requireActivity(), CourierActivity::class.java))
                }

                "payout" -> {
                    openPayoutDialog()
                }

                "dmt" -> {
                    startActivity(Intent(requireActivity(), MoneyTransferActivity::class.java))
                }

                "aeps" -> {
                    // Clearing the flag lets the generic loader show while initiation runs; the
                    // result then arrives through aepsInitiateRes.
                    isHomeApiLoading = false
                    viewModel.aepsInitiate()
                }

                "lic" -> {
                    startActivity(Intent(requireActivity(), LicActivity::class.java))
                }

                "gibl" -> {
                    // The web session data arrives through giblRes.
                    viewModel.gibl()
                }

                "idmt" -> {
                    openIpayDmt()
                }

                else -> {
                    // Any other slug is treated as a bill-payment category and passed on as the
                    // BbpsProviderList argument.
                    if (isBlank(service.serviceSlug)) {
                        showToast("Type is not available", 3)
                    } else {
                        openActivity(BbpsProviderList::class.java, "${service.serviceSlug}")
                    }
                }
            }
        } else {
            val remark =
                if (isBlank(service.serviceRemark)) "Coming Soon" else service.serviceRemark
            showToast(remark, 2)
        }
    }

    /**
     * Only requests agent data; the destination screen is chosen in the dmtAgentDataRes observer.
     */
    private fun openIpayDmt() {
        viewModel.getDmtAgentData()
    }

    private fun navigateToRentPayment(serviceSlug: String) {
        val i = Intent(requireActivity(), RepaymentActivity::class.java)
        // type is lowercased, so "CCPAYMENT" and "ccpayment" reach the screen the same way.
        i.putExtra("type", serviceSlug.lowercase())
        startActivity(i)
    }

    private fun openPayoutDialog(isInfoShow: Boolean = false, mobile: String = "") {
        isHomeApiLoading = false
        // isHomeApiLoading was just cleared so the loader shows for requests made from the payout
        // dialog, which is built by openPayoutDialogExt with this view model.
        openPayoutDialogExt(
            isInfoShow,
            mobile,
            viewModel
        )
    }

    /**
     * Set when AEPS initiation succeeds and read by onAepsSDkResponse when the SDK returns no
     * transaction data; an event that comes before any initiation finds it unset.
     */
    private lateinit var aepsInitiateModel: AepsInitiate


    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so SDK results posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it shows dialogs and receipts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAepsSDkResponse(responseObj: JSONObject) {
        P("###################### AEPS SDK RESULT HomeFragment ############################")
        P("on message received : $responseObj")
        try {
            var data = responseObj
            var isShow = false
            val status = data.getStringVal("status")
            val message =data.getStringVal("message")
            val isPreviousPage =data.optBoolean("isPreviousPage", false)
            // With transaction data, the inner object gets status and message and becomes the
            // payload, unwrapped from nameValuePairs when that key is present. Without it, the
            // outer object gets the stored reference and mobile, and a message of exactly
            // "BackPressed" suppresses the dialog.
            if (data.has("data")) {
                var txnDataObj = data.getJSONObject("data")
                if (txnDataObj.has("nameValuePairs")) {
                    txnDataObj = txnDataObj.getJSONObject("nameValuePairs")
                }
                txnDataObj.put("status", status)
                txnDataObj.put("message", message)
                data = txnDataObj
                isShow = true
            } else {
                data.put("clientRefId", aepsInitiateModel.clientRefId)
                data.put("mobile", aepsInitiateModel.mobileNo)
                if (message != "BackPressed") {
                    showErrorDialog(message, 3)
                }

            }
            // The flag is set back to true before the update, so that request does not raise the
            // generic loader.
            isHomeApiLoading = true
            viewModel.updateAepsTxn(data)

            if (isShow) {
                // Receipts appear only for responses that carried data, and isPreviousPage is
                // forwarded to the receipt.
                openAepsReceiptExt(data,status,message,isPreviousPage)
            }

        } catch (e: Exception) {
            // Any exception stops the remaining steps and is only printed.
            e.printStackTrace()
        }
    }

    private fun fingMatmTxnBottomSheet() {
        val dialogBinding = LayoutBottomSheetFingMatmBinding.inflate(layoutInflater)
        val bottomSheet =
            BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        bottomSheet.setContentView(dialogBinding.root)
        // Each opening starts from balance enquiry, whatever the previous sheet chose.
        matmTxnType = "BE"
        dialogBinding.btnCancel.setOnClickListener {
            bottomSheet.dismiss()
        }
        // The radio buttons only switch the type and show or hide the amount field; the amount
        // itself is read when Continue is tapped.
        dialogBinding.radioBE.setOnClickListener {
            matmTxnType = "BE"
            dialogBinding.secAmount.gone()
        }
        dialogBinding.radioCW.setOnClickListener {
            matmTxnType = "CW"
            dialogBinding.secAmount.visible()
        }
        dialogBinding.btnContinue.setOnClickListener {
            // A balance enquiry always sends amount "0". A cash withdrawal needs an entry of at
            // least 10 whole rupees; text that is not a whole number is refused the same way.
            if (matmTxnType == "BE") {
                matmTxnAmount = "0"
            } else {
                matmTxnAmount = dialogBinding.etAmount.getString()
                if (isBlank(matmTxnAmount) || (matmTxnAmount.toIntOrNull() ?: 0) < 10) {
                    showToast("Please enter amount", 2)
                    return@setOnClickListener
                }
            }
            // The sheet closes only after validation passes. The initiate response continues in
            // matmInitiateRes, which reads the two fields set here.
            bottomSheet.dismiss()
            isHomeApiLoading = false
            viewModel.matmInitiate(
                matmTxnType,
                matmTxnAmount
            )
        }

        // The sheet cannot be cancelled, so it closes only through its buttons.
        bottomSheet.setCancelable(false)
        bottomSheet.show()
    }


    private fun loadFundRequestDialog(data: Pair<List<FundBankModel>, List<TransferMode>>) {
        // The QR string and the submit callback go to the shared extension; submitted requests
        // come back through fundRequestRes.
        loadFundRequestDialogExt(data,viewModel.loadWalletQRString) {
            viewModel.addFundLoadFundRequest(it)
        }
    }

    /**
     * Holds the latest add-bank sheet so the addUserBankRes observer can close it.
     */
    private var addBankSheet: BottomSheetDialog? = null

    private fun addUserBank() {
        val dialogBinding = LayoutBottomAddBankBinding.inflate(layoutInflater)
        val bottomSheet =
            BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        addBankSheet = bottomSheet
        bottomSheet.setContentView(dialogBinding.root)
        dialogBinding.btnCancel.setOnClickListener {
            bottomSheet.dismiss()
        }

        // Checks run top to bottom, and the first empty field shows its toast and stops; all nine
        // fields must be filled before the request goes out.
        dialogBinding.btnContinue.setSafeOnClickListener {
            when {
                dialogBinding.etBuyerName.isEmpty() -> {
                    showToast("Please enter buyer name", 2)
                }

                dialogBinding.etAccountNumber.isEmpty() -> {
                    showToast("Please enter account number", 2)
                }

                dialogBinding.etBankName.isEmpty() -> {
                    showToast("Please enter bank name", 2)
                }

                dialogBinding.etIfsc.isEmpty() -> {
                    showToast("Please enter ifsc", 2)
                }

                dialogBinding.etAddress.isEmpty() -> {
                    showToast("Please enter bank address", 2)
                }

                dialogBinding.etCity.isEmpty() -> {
                    showToast("Please enter city", 2)
                }

                dialogBinding.etDistrict.isEmpty() -> {
                    showToast("Please enter district", 2)
                }

                dialogBinding.etState.isEmpty() -> {
                    showToast("Please enter state", 2)
                }

                dialogBinding.etPinCode.isEmpty() -> {
                    showToast("Please enter pin code", 2)
                }

                else -> {
                    viewModel.addUserBank(JSONObject()
                        .put("buyerName", dialogBinding.etBuyerName.getString())
                        .put("accountNumber", dialogBinding.etAccountNumber.getString())
                        .put("bankName", dialogBinding.etBankName.getString())
                        .put("ifsc", dialogBinding.etIfsc.getString())
                        .put("address", dialogBinding.etAddress.getString())
                        .put("city", dialogBinding.etCity.getString())
                        .put("district", dialogBinding.etDistrict.getString())
                        .put("state", dialogBinding.etState.getString())
                        .put("pincode", dialogBinding.etPinCode.getString())
                    )
                }
            }
        }

        bottomSheet.setCancelable(false)
        bottomSheet.show()
    }

    private fun commissionWalletSettlementDialog() {
        // type and selectedBank belong to a single sheet; the tab handlers and Continue read them
        // through closures.
        var selectedBank: CommissionSettleMode? = null
        var type = "WALLET"
        val dialogBinding = LayoutBottomCommissionSettleBinding.inflate(layoutInflater)
        val bottomSheet =
            BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        bottomSheet.setContentView(dialogBinding.root)
        dialogBinding.btnCancel.setOnClickListener {
            bottomSheet.dismiss()
        }

        // Both bank sections start hidden, which matches the wallet default.
        dialogBinding.secBankDetails.gone()
        dialogBinding.secBank.gone()
        dialogBinding.rbBank.setOnClickListener {
            type = "BANK"
            dialogBinding.secBank.visible()
            dialogBinding.secBankDetails.gone()
            viewModel.getUserBank()
            // Each tap on the bank option fetches the list again and adds another observeOnce
            // listener for that response.
            viewModel.userBankRes.observeOnce { bankList ->
                tryCatchBlock {
                    // Old tabs are removed first, so repeated taps do not stack duplicate tabs.
                    dialogBinding.secBank.removeAllViews();
                    bankList.forEachIndexed { index, model ->
                        if (index <= 1) {
                            val tv = TextView(dialogBinding.root.context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                                textSize = 12f
                                setTypeface(null, Typeface.BOLD)
                                text = model.bankName
                                setTextColor(resources.getColor(R.color.white))
                                // The tag keeps the index as text, and a tap parses it back to
                                // find the bank in bankList.
                                tag = "$index"
                                setPadding(10, 10, 10, 10)

                                if (index == 0) {
                                    setBackgroundResource(R.drawable.bg_menu_tab_selected)
                                }
                            }
                            dialogBinding.secBank.addView(tv)
                            tv.setOnClickListener {
                                tryCatchBlock {
                                    // All tabs are reset to the unselected background before the
                                    // tapped one is highlighted.
                                    for (i in 0 until dialogBinding.secBank.childCount) {
                                        val tv = dialogBinding.secBank.getChildAt(i) as TextView
                                        tv.setBackgroundResource(R.drawable.bg_menu_all_smooth)
                                    }
                                    val selectedTab = it as TextView
                                    selectedTab.setBackgroundResource(
                                        R.drawable.bg_menu_tab_selected
                                    )
                                    val pos = selectedTab.tag.toString().toInt()
                                    // selectedBank is what Continue sends as accountId.
                                    selectedBank = bankList[pos]
                                    dialogBinding.tvBuyerName.text = "${bankList[pos].buyerName}"
                                    dialogBinding.tvAccountNo.text ="A/C : ${bankList[pos].accountNumber}"
                                    dialogBinding.tvBankName.text = "${bankList[pos].bankName}"
                                    dialogBinding.tvIFSC.text = "IFSC : ${bankList[pos].ifsc}"
                                    if(bankList.isEmpty()){
                                        dialogBinding.secBank.gone()
                                        dialogBinding.secBankDetails.gone()
                                    }else{
                                        dialogBinding.secBank.visible()
                                        dialogBinding.secBankDetails.visible()
                                    }
                                }
                            }
                            // The first tab is picked as it is shown, so its details and accountId need no tap.
                            if (index == 0) tv.performClick()
                        }
                    }
                }
            }

        }

        // The settlement sheet closes before the add-bank sheet opens; a successful add then
        // reopens a fresh settlement sheet through addUserBankRes.
        dialogBinding.imgAddBank.setOnClickListener {
            bottomSheet.dismiss()
            addUserBank()
        }

        dialogBinding.btnContinue.setSafeOnClickListener {
            when {
                // Amount and pin only need to be non-empty, and the amount is sent as the entered
                // text.
                dialogBinding.etAmount.isEmpty() -> {
                    showToast("Please enter commission amount", 2)
                }

                dialogBinding.etPin.isEmpty() -> {
                    showToast("Please enter pin", 2)
                }

                else -> {
                    bottomSheet.dismiss()
                    // org.json's put with a null value removes the key, so accountId is left out
                    // when no bank was picked. A bank picked before switching back to wallet is
                    // still sent.
                    viewModel.commissionSettlementRequest(JSONObject()
                        .put("type", type)
                        .put("amount", dialogBinding.etAmount.getString())
                        .put("pin", dialogBinding.etPin.getString())
                        .put("accountId", selectedBank?.accountId)
                    )
                }
            }
        }

        // Switching to wallet hides the tabs but leaves secBankDetails and selectedBank as they
        // were.
        dialogBinding.rbWallet.setOnClickListener {
            type = "WALLET"
            dialogBinding.secBank.gone()
        }

        bottomSheet.setCancelable(false)
        bottomSheet.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFrag {
            return HomeFrag()
        }
    }
}
