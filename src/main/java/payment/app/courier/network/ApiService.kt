package payment.app.courier.network

interface ApiService
