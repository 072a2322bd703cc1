package payment.app.moneytransfer.xdmt.model.response.xdmt.verifyuser

import java.io.Serializable

data class XdmtUserVerifyResponse(
    val txnStatus: String = "",
    val mobile: String = "",
    val name: String = "",
    val beneficiaries: List<XdmtBeneficiary> = emptyList(),
)

data class XdmtBeneficiary(
    val beneid: String = "",
    val benename: String = "",
    val beneaccount: String = "",
    val benebank: String = "",
    val beneifsc: String = "",
) : Serializable
