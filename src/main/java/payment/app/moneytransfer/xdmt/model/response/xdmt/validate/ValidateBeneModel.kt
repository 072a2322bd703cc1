package payment.app.moneytransfer.xdmt.model.response.xdmt.validate

class ValidateBeneModel
