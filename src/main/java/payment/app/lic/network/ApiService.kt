package payment.app.lic.network

interface ApiService
