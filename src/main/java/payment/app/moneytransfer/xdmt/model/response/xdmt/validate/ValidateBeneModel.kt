package payment.app.moneytransfer.xdmt.model.response.xdmt.validate

data class ValidateBeneModel(val beneid: String = "", val benename: String = "")
