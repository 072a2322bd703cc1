/*
 * The rent-payment network interface; it declares no endpoints.
 */
package payment.app.rentpayment.network

interface ApiService
