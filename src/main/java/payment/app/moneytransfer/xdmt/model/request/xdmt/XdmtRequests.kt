package payment.app.moneytransfer.xdmt.model.request.xdmt

data class XdmtVerifyUserRequest(val mobile: String, val type: String = "verification")

data class XdmtAddRemiterrRequest(
    val mobile: String,
    val fName: String,
    val lName: String,
    val type: String = "registration",
)

data class XdmtBankListRequest(val type: String = "banklist")

data class XdmtAddBeneficaryRequest(
    val mobile: String,
    val benename: String,
    val beneaccount: String,
    val benebank: String,
    val beneifsc: String,
    val type: String = "addbeneficiary",
)

data class XdmtTransferMoneyRequest(
    val mobile: String,
    val beneid: String,
    val amount: String,
    val type: String = "transfer",
)

data class XdmtDeleteBenRequest(val mobile: String, val beneid: String)
