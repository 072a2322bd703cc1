package payment.app.moneytransfer.xdmt.model.response.xdmt.banklist

data class BankListResponse(val id: String = "", val bankname: String = "", val ifsc: String = "")
