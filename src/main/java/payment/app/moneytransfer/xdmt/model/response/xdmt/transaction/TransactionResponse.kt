package payment.app.moneytransfer.xdmt.model.response.xdmt.transaction

import java.io.Serializable

data class TransactionResponse(
    val status: String = "",
    val message: String = "",
    val data: TransactionData = TransactionData(),
) : Serializable

data class TransactionData(
    val txnid: String = "",
    val rrn: String = "",
    val amount: String = "",
    val benename: String = "",
) : Serializable
