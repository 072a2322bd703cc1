package payment.app.moneytransfer.xdmt.model.response.xdmt.addremiter

class AddRemiterResponse
