package payment.app.creditcard.network

interface ApiService
