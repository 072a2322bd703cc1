/*
 * Extension functions that let fragments build transaction receipts and open bottom sheets. AEPS
 * and micro-ATM JSON responses become ordered label/value rows, are serialized with toArrayString
 * and passed to TransactionReceipt as Bundle extras. The remitter sheet checks the mobile number
 * and then calls HomeVM, either to fetch the beneficiary list or to register a remitter. The
 * report sheet maps a fixed key to a report activity. The fund-request sheet gathers inputs into a
 * JSONObject and hands it to a caller callback. Each sheet keeps its state in local variables that
 * its listeners capture, so the state lasts only as long as that sheet.
 */
package com.payment.bharatmitra.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.bharatmitra.R
import com.payment.bharatmitra.base.BaseAdapter
import com.payment.bharatmitra.base.BaseFragment
import com.payment.bharatmitra.base.SpinnerBaseAdapter
import com.payment.bharatmitra.databinding.ItemBankListBinding
import com.payment.bharatmitra.databinding.ItemBottomSheetReportBinding
import com.payment.bharatmitra.databinding.LayoutBottomFundRequestBinding
import com.payment.bharatmitra.databinding.LayoutBottomSheetRemitterCheckBinding
import com.payment.bharatmitra.model.BaseModel
import com.payment.bharatmitra.model.FundBankModel
import com.payment.bharatmitra.model.TransferMode
import com.payment.bharatmitra.ui.LoadWalletQR
import com.payment.bharatmitra.ui.reciept.TransactionReceipt
import com.payment.bharatmitra.ui.report.AepsTxnReport
import com.payment.bharatmitra.ui.report.AepsWalletTxnReport
import com.payment.bharatmitra.ui.report.BBPSTxnReport
import com.payment.bharatmitra.ui.report.DmtTxnReport
import com.payment.bharatmitra.ui.report.LoadWalletFundReport
import com.payment.bharatmitra.ui.report.MainWalletTxnReport
import com.payment.bharatmitra.ui.report.MatmTxnReport
import com.payment.bharatmitra.ui.report.PayoutTxnReport
import com.payment.bharatmitra.ui.report.RechargeTxnReport
import com.payment.bharatmitra.ui.report.RentTxnReport
import com.payment.bharatmitra.ui.report.UpiPayoutTxnReport
import com.payment.bharatmitra.util.extension.API_DATE_FORMAT
import com.payment.bharatmitra.util.extension.SHOWING_DATE_FORMAT
import com.payment.bharatmitra.util.extension.SHOWING_DATE_FORMAT4
import com.payment.bharatmitra.util.extension.convertDate
import com.payment.bharatmitra.util.extension.copyText
import com.payment.bharatmitra.util.extension.dateDialogStartDate
import com.payment.bharatmitra.util.extension.getStringValNA
import com.payment.bharatmitra.util.extension.getTypeLabel
import com.payment.bharatmitra.util.extension.gone
import com.payment.bharatmitra.util.extension.isBlank
import com.payment.bharatmitra.util.extension.isEmpty
import com.payment.bharatmitra.util.extension.onFocusChange
import com.payment.bharatmitra.util.extension.onItemClick
import com.payment.bharatmitra.util.extension.openActivity
import com.payment.bharatmitra.util.extension.setupActiveBg
import com.payment.bharatmitra.util.extension.shouldVisible
import com.payment.bharatmitra.util.extension.toArrayString
import com.payment.bharatmitra.util.extension.validateFieldsCheckWithHint
import com.payment.bharatmitra.util.extension.visible
import com.payment.bharatmitra.util.extension.getString
import com.payment.bharatmitra.viewmodels.HomeVM
import org.json.JSONObject
import java.util.Date

/**
 * Builds the AEPS receipt rows in a fixed order and picks the amount by transaction type. For
 * "BAL" or "BE", the amount shown is bankAccountBalance and no separate Balance row is added. For
 * any other type, say with transactionAmount 500 and bankAccountBalance 2000, the amount is 500
 * and a Balance row of 2000 is added last.
 */
fun Fragment.openAepsReceiptExt(
    responseObj: JSONObject,
    status: String,
    message: String,
    isPreviousPage: Boolean = false
) {
    val invoice = mutableListOf<BaseModel>()
    invoice.add(BaseModel("RRN No", responseObj.getStringValNA("rrn")))
    invoice.add(BaseModel("Bank", responseObj.getStringValNA("transactionBank")))
    invoice.add(BaseModel("Aadhaar No", responseObj.getStringValNA("aadhaarNo")))
    invoice.add(BaseModel("Mobile No", responseObj.getStringValNA("mobileNo")))
    // The date and time come from the device clock when the receipt is built, not from the
    // response.
    invoice.add(BaseModel("Date Time", SHOWING_DATE_FORMAT4.format(Date())))
    // The Order Ref row is added only when the key exists, so the receipt has no such row rather
    // than a placeholder value.
    if (responseObj.has("orderRefId")) {
        invoice.add(BaseModel("Order Ref", responseObj.getStringValNA("orderRefId")))
    }
    val bundle = Bundle()
    val txnType = responseObj.getStringValNA("transactionType")
    bundle.putString("status", status)
    bundle.putString("txnTypeLabel", txnType.getTypeLabel())
    // The txnType and logo extras are fixed literals, while the readable label is taken from the
    // response's transaction type through getTypeLabel.
    bundle.putString("txnType", "aeps")
    bundle.putString("logo", "AEPS")
    bundle.putString("txnId", responseObj.getStringValNA("clientRefId"))
    if (txnType == "BAL" || txnType == "BE") {
        bundle.putString("amount", responseObj.getStringValNA("bankAccountBalance"))
    } else {
        bundle.putString("amount", responseObj.getStringValNA("transactionAmount"))
        invoice.add(BaseModel("Balance", responseObj.getStringValNA("bankAccountBalance")))
    }
    bundle.putString("message", message)
    // The default of false is passed through unchanged unless the caller sets it.
    bundle.putBoolean("isPreviousPage", isPreviousPage)
    // All invoice rows travel as a single string under the "response" key.
    bundle.putString("response", invoice.toArrayString())
    openActivity(this, TransactionReceipt::class.java, bundle)
}

/**
 * The micro-ATM version follows the same steps with different response keys (rrnno, transType,
 * bankamount, txnAmount). Its message comes from bankmessage rather than a parameter, and it puts
 * no isPreviousPage extra.
 */
fun Fragment.openMatmReceiptExt(responseObj: JSONObject, status: String) {
    val invoice = mutableListOf<BaseModel>()
    invoice.add(BaseModel("RRN No", responseObj.getStringValNA("rrnno")))
    invoice.add(BaseModel("Txn Id", responseObj.getStringValNA("txnId")))
    invoice.add(BaseModel("Merchant Code", responseObj.getStringValNA("merchantCode")))
    // Card number and card type rows appear only when the response carries those keys.
    if (responseObj.has("cardno")) {
        invoice.add(BaseModel("Card No", responseObj.getStringValNA("cardno")))
    }
    if (responseObj.has("cardtype")) {
        invoice.add(BaseModel("Card Type", responseObj.getStringValNA("cardtype")))
    }
    invoice.add(BaseModel("Date Time", SHOWING_DATE_FORMAT4.format(Date())))
    invoice.add(BaseModel("Bank", responseObj.getStringValNA("bankname")))
    if (responseObj.has("invoiceno")) {
        invoice.add(BaseModel("Invocie NO", responseObj.getStringValNA("invoiceno")))
    }
    val bundle = Bundle()
    val txnType = responseObj.getStringValNA("transType")
    bundle.putString("status", status)
    bundle.putString("txnTypeLabel", txnType.getTypeLabel())
    bundle.putString("txnType", "matm")
    bundle.putString("logo", "BANK")
    bundle.putString("txnId", responseObj.getStringValNA("clientRefId"))
    // The same balance-enquiry rule as the AEPS receipt applies here, using bankamount for the
    // balance and txnAmount for the amount.
    if (txnType == "BAL" || txnType == "BE") {
        bundle.putString("amount", responseObj.getStringValNA("bankamount"))
    } else {
        bundle.putString("amount", responseObj.getStringValNA("txnAmount"))
        invoice.add(BaseModel("Balance", responseObj.getStringValNA("bankamount")))
    }
    bundle.putString("message", responseObj.getStringValNA("bankmessage"))
    bundle.putString("response", invoice.toArrayString())
    openActivity(this, TransactionReceipt::class.java, bundle)
}

/**
 * The remitter sheet has two modes. In lookup mode, Continue dismisses the sheet and calls
 * vm.getBenList. In registration mode (isInfoShow), Continue calls registerRemitter only after all
 * four fields pass validation. Retry also calls getBenList but leaves the sheet open.
 */
fun BaseFragment.openPayoutDialogExt(isInfoShow: Boolean=false, prefillMobile: String="",
                                     vm: HomeVM) {
    val dialogBinding = LayoutBottomSheetRemitterCheckBinding.inflate(layoutInflater)
    // This focus handler is shared by all four inputs. It first resets every field to the gray
    // background, then passes the focus state of the field that changed to setupActiveBg.
    val onFocusChangeListener: (EditText, Boolean) -> Unit = { editText, hasFocus ->
        disableAllInput(dialogBinding)
        editText.setupActiveBg(hasFocus)
    }
    dialogBinding.etMobile.onFocusChange {
        onFocusChangeListener(dialogBinding.etMobile, it)
    }
    dialogBinding.etFName.onFocusChange {
        onFocusChangeListener(dialogBinding.etFName, it)
    }
    dialogBinding.etLName.onFocusChange {
        onFocusChangeListener(dialogBinding.etLName, it)
    }
    dialogBinding.etOtp.onFocusChange {
        onFocusChangeListener(dialogBinding.etOtp, it)
    }
    val bottomSheet = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
    bottomSheet.setContentView(dialogBinding.root)
    // When isInfoShow is true the sheet becomes a registration form: the mobile number is
    // prefilled from prefillMobile and locked, and the name and OTP section is shown.
    dialogBinding.secInfo.shouldVisible(isInfoShow)
    if (isInfoShow) {
        dialogBinding.etMobile.setText(prefillMobile)
        dialogBinding.tvTitle.text = "Remitter Registration"
        dialogBinding.tvSubtitle.text = "Please enter below details for remitter registration"
        dialogBinding.etMobile.isEnabled = false
    }
    dialogBinding.imgIcon.setOnClickListener {
        bottomSheet.dismiss()
    }
    dialogBinding.tvRetry.setOnClickListener {
        val mobile = dialogBinding.etMobile.getString()
        // Only the length is checked, so "98765" is rejected and any 10-character entry goes
        // through to the view model.
        if (mobile.length != 10) {
            showToast("Please enter valid number", 2)
            return@setOnClickListener
        }
        // Unlike Continue, Retry does not dismiss the sheet, so the user can try again with the
        // same form.
        vm.getBenList(mobile)
    }
    // Back presses and outside touches do not close the sheet. Only imgIcon or a successful
    // Continue closes it.
    bottomSheet.setCancelable(false)
    dialogBinding.btnContinue.setOnClickListener {
        val mobile = dialogBinding.etMobile.getString()
        if (mobile.length != 10) {
            showToast("Please enter valid number", 2)
            return@setOnClickListener
        }
        // In registration mode, the sheet stays open whenever validateFieldsCheckWithHint rejects
        // any of the four fields.
        if (isInfoShow) {
            if (validateFieldsCheckWithHint(
                    dialogBinding.etMobile,
                    dialogBinding.etFName,
                    dialogBinding.etLName,
                    dialogBinding.etOtp
                )) {
                // The sheet is dismissed before the request body is built and sent through the
                // view model.
                bottomSheet.dismiss()
                val requestBody = JSONObject()
                requestBody.put("mobile", mobile)
                requestBody.put("fName", dialogBinding.etFName.getString())
                requestBody.put("lName", dialogBinding.etLName.getString())
                requestBody.put("otp", dialogBinding.etOtp.getString())
                requestBody.put("mobile", mobile)
                vm.registerRemitter(requestBody, mobile)
            }
        } else {
            bottomSheet.dismiss()
            vm.getBenList(mobile)
        }

    }
    bottomSheet.show()
}

/**
 * Puts the gray semi-border drawable back on every input. It runs on each focus change, before the
 * active background is applied.
 */
private fun disableAllInput(dialogBinding: LayoutBottomSheetRemitterCheckBinding) {
    listOf(
        dialogBinding.etMobile, dialogBinding.etFName,
        dialogBinding.etLName, dialogBinding.etOtp
    ).forEach {
        it.setBackgroundResource(R.drawable.bg_gray_radius_semi_border)
    }
}

/**
 * Report picker. In each BaseModel, status holds a routing key and message holds the visible
 * label. Tapping a row closes the sheet, chooses an activity by key, and passes both values as the
 * "type" and "label" extras. Several keys share one activity (main and commission wallet, and the
 * two cc keys), so those screens get different type extras. "aepsStatement" has no branch of its
 * own and reaches AepsTxnReport through else, as any unlisted key would.
 */
fun Fragment.showReportListBottomSheetExt() {
    val reports = mutableListOf<BaseModel>()
    reports.add(BaseModel("aepsStatement", "Aeps Statement"))
    reports.add(BaseModel("aepsWalletStatement", "Aeps Wallet Statement"))
    reports.add(BaseModel("dmtstatement", "Dmt Transaction"))
    reports.add(BaseModel("rechargeStatement", "Recharge Statement"))
    reports.add(BaseModel("billPayStatement", "Bill Pay Statement"))
    reports.add(BaseModel("matmStatement", "MicroATM Statement"))
    reports.add(BaseModel("payoutStatement", "Payout Statement"))
    reports.add(BaseModel("mainWalletStatement", "Main Wallet Statement"))
    reports.add(BaseModel("upipayoutStatement", "UPI Payout Statement"))
    reports.add(BaseModel("commissionWalletStatement", "Commission Wallet Statement"))
    reports.add(BaseModel("loadWalletRequest", "Load Wallet Request"))
    reports.add(BaseModel("ccpayoutstatement", "CC Transaction"))
    reports.add(BaseModel("ccfundsettlement", "CC MainWallet Transaction"))

    val sheetBinding = ItemBottomSheetReportBinding.inflate(layoutInflater)
    val dialog = BottomSheetDialog(requireActivity(), R.style.BottomCurvedSheetDialogTheme)
    // The sheet is not cancelable, so it closes only through imgBack or by picking a report.
    dialog.setCancelable(false)
    dialog.setContentView(sheetBinding.root)
    sheetBinding.imgBack.setOnClickListener {
        dialog.dismiss()
    }
    val reportAdapter = BaseAdapter<BaseModel, ItemBankListBinding> ()
    reportAdapter.setListOfItems(reports)
    reportAdapter.setHolderBinding { item, pos, binding ->
        binding.bankName.setHint(item.message)
        binding.root.setOnClickListener {
            dialog.dismiss()
            val intent =  when(item.status) {
                "payoutStatement" -> Intent(requireActivity(), PayoutTxnReport::class.java)
                "upipayoutStatement" -> Intent(requireActivity(), UpiPayoutTxnReport::class.java)
                "mainWalletStatement" -> Intent(requireActivity(), MainWalletTxnReport::class.java)
                "commissionWalletStatement" ->Intent(requireActivity(), MainWalletTxnReport::class.java)
                "rechargeStatement" ->  Intent(requireActivity(), RechargeTxnReport::class.java)
                "matmStatement" ->  Intent(requireActivity(), MatmTxnReport::class.java)
                "dmtstatement" ->  Intent(requireActivity(), DmtTxnReport::class.java)
                "billPayStatement" ->  Intent(requireActivity(), BBPSTxnReport::class.java)
                "aepsWalletStatement" ->  Intent(requireActivity(), AepsWalletTxnReport::class.java)
                "loadWalletRequest" ->  Intent(requireActivity(), LoadWalletFundReport::class.java)
                "ccpayoutstatement" ->  Intent(requireActivity(), RentTxnReport::class.java) //cc Txn
                "ccfundsettlement" ->  Intent(requireActivity(), RentTxnReport::class.java) //cc Txn
                else ->  Intent(requireActivity(), AepsTxnReport::class.java)
            }
            intent.putExtra("type", item.status)
            intent.putExtra("label", item.message)
            startActivity(intent)
        }
    }
    // Rows are inflated against the parent without attaching to it, because RecyclerView adds the
    // view itself.
    reportAdapter.setViewHolder { parent ->
        ItemBankListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
    sheetBinding.rvReportList.adapter = reportAdapter
    dialog.show()
}

/**
 * Fund-request sheet. Local variables hold the chosen bank id, mode name, account number, details
 * text and QR endpoint. The spinner listeners and the first-item preselection below write them,
 * and the copy, QR and Continue listeners read them. The request is not sent here: Continue
 * validates, dismisses the sheet and gives the JSON to onClick.
 */
fun BaseFragment.loadFundRequestDialogExt(data: Pair<List<FundBankModel>, List<TransferMode>>,
    qrString: String?,
    onClick: (JSONObject) -> Unit) {

    var selectedFundBankId = ""
    var selectedFundMode = ""
    var selectedAccountNo = ""
    var details = ""
    var qrImageEndPoint = ""
    val dialogBinding = LayoutBottomFundRequestBinding.inflate(layoutInflater)
    val bottomSheet = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
    bottomSheet.setContentView(dialogBinding.root)
    dialogBinding.btnCancel.setOnClickListener {
        bottomSheet.dismiss()
    }
    // Bank details stay hidden until a bank is selected or preselected.
    dialogBinding.secBankDetails.gone()
    val spinnerBankAdapter = SpinnerBaseAdapter<FundBankModel, ItemBankListBinding>(requireContext(),
        data.first, { inflater, parent ->
            ItemBankListBinding.inflate(inflater, parent, false)
        }, { item, viewBinding ->
            viewBinding.bankName.text = item.name
        })
    dialogBinding.etBank.adapter = spinnerBankAdapter
    dialogBinding.etBank.onItemClick {
        val bank = data.first[it]
        // Prefixing with "" turns the id into a string, so an id of 7 is stored as "7".
        selectedFundBankId = "" + bank.id
        dialogBinding.secBankDetails.visible()
        details = "Account: ${bank.account}" + "\nIfsc: ${bank.ifsc}" + "\nBranch: ${bank.branch}" + "\nName: ${bank.name}"
        dialogBinding.tvAccountDetails.text = details
        selectedAccountNo = "" + bank.account
        // The QR icon is shown only when the bank has a non-blank fund_qr.
        dialogBinding.imgQR.shouldVisible(!bank.fund_qr.isBlank())
        qrImageEndPoint = "" + bank.fund_qr
    }

    dialogBinding.imgCopy.setOnClickListener {
        copyText(this, selectedAccountNo, "Account no. copied")
    }
    val modeAdapter = SpinnerBaseAdapter<TransferMode, ItemBankListBinding>(requireContext(),
        data.second, { inflater, parent ->
            ItemBankListBinding.inflate(inflater, parent, false)
        }, { item, viewBinding ->
            viewBinding.bankName.text = item.name
        })

    dialogBinding.etMode.adapter = modeAdapter
    // The mode is stored by its name, and that name is what goes out as payMode.
    dialogBinding.etMode.onItemClick {
        selectedFundMode = "" +   data.second[it].name
    }
    // The first mode and first bank are preselected, so the defaults hold even if a spinner is
    // never touched. An empty list leaves its value as "", which Continue rejects with a toast.
    if (data.second.isNotEmpty()) {
        selectedFundMode = "" + data.second[0].name
    }
    if (data.first.isNotEmpty()) {
        selectedFundBankId = "" + data.first[0].id
        val bank = data.first[0]
        dialogBinding.secBankDetails.visible()
        details = "Account: ${bank.account}" + "\nIfsc: ${bank.ifsc}" + "\nBranch: ${bank.branch}" + "\nName: ${bank.name}"
        dialogBinding.tvAccountDetails.text = details
        selectedAccountNo = "" + bank.account
        dialogBinding.imgQR.shouldVisible(!bank.fund_qr.isBlank())
        qrImageEndPoint = "" + bank.fund_qr
    }

    // The QR address is the base string joined to the endpoint with a slash, so base "base" and
    // endpoint "qr1.png" give "base/qr1.png". The details text goes along so the QR screen can
    // show the account.
    dialogBinding.imgQR.setOnClickListener {
        bottomSheet.dismiss()
        val intent = Intent(requireActivity(), LoadWalletQR::class.java)
        intent.putExtra("accountDetails", details)
        intent.putExtra("qrUrl", qrString+"/"+qrImageEndPoint)
        startActivity(intent)
    }

    dialogBinding.etPayDate.setOnClickListener {
        requireContext().dateDialogStartDate(dialogBinding.etPayDate)
    }
    // Checks run in a fixed order, and only the first failure shows a toast. For the text fields,
    // only emptiness is checked.
    dialogBinding.btnContinue.setOnClickListener {
        if (selectedFundBankId.isBlank()) {
            showToast("Please select Bank", 2)
        } else if (selectedFundMode.isBlank()) {
            showToast("Please select Mode", 2)
        }
        else if (dialogBinding.etRefNo.isEmpty()) {
            showToast("Please enter ref no", 2)
        } else if (dialogBinding.etPayDate.isEmpty()) {
            showToast("Please enter pay date", 2)
        }else if (dialogBinding.etRemark.isEmpty()) {
            showToast("Please enter remark", 2)
        }
        else if (dialogBinding.etAmount.isEmpty()) {
            showToast("Please enter amount", 2)
        }
        else {
            bottomSheet.dismiss()
            val requestBody = JSONObject()
            requestBody.put("fundBankId", selectedFundBankId)
            requestBody.put("payMode", selectedFundMode)
            requestBody.put("amount", dialogBinding.etAmount.getString())
            requestBody.put("refNo", dialogBinding.etRefNo.getString())
            requestBody.put("remarks", dialogBinding.etRemark.getString())
            // The pay date is read in SHOWING_DATE_FORMAT and converted to API_DATE_FORMAT before
            // it goes into the body.
            requestBody.put("payDate", convertDate(SHOWING_DATE_FORMAT, API_DATE_FORMAT, dialogBinding.etPayDate.getString()))
            // The caller owns the request from here, and the sheet is already closed by then.
            onClick(requestBody)
        }
    }
    // The sheet is not cancelable, so only btnCancel, the QR icon or a successful Continue closes
    // it.
    bottomSheet.setCancelable(false)
    bottomSheet.show()
}
