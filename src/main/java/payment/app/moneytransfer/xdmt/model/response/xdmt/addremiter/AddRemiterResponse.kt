package payment.app.moneytransfer.xdmt.model.response.xdmt.addremiter

data class AddRemiterResponse(val mobile: String = "", val name: String = "")
