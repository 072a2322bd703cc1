/*
 * Robolectric tests cover home-screen view models and screens against Backend and ScreensRoutes,
 * with PostRecordingWebView installed as the WebView shadow so a form POST can be inspected
 * instead of loaded. The await helper subscribes to a HomeVM LiveData, runs a call and waits for
 * the first value it delivers. setUp runs standIn() and stores user id 42, which later shows up
 * inside the single sign-on data and as the key of the UPI onboarding record. Other tests read the
 * cached provider table, move funds between wallets, copy a balance reply into preferences for the
 * subscription check, and change password and tpin through OTP.
 */
package com.payment.bharatmitra.ui

import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ScreensRoutes
import com.payment.bharatmitra.R
import com.payment.bharatmitra.app.AppController
import com.payment.bharatmitra.app.AppPref
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.launch
import com.payment.bharatmitra.lastToast
import com.payment.bharatmitra.app.Constents
import com.payment.bharatmitra.database.AppDatabase
import com.payment.bharatmitra.model.BBPSProviderModel
import com.payment.bharatmitra.model.getbalance.WalletBalanceModel
import com.payment.bharatmitra.standIn
import com.payment.bharatmitra.ui.affliate.AffiliateProduct
import com.payment.bharatmitra.ui.ccsettlement.CcSettlementActivity
import com.payment.bharatmitra.ui.customWebview.WebActivity
import com.payment.bharatmitra.ui.fragment.UpiOnboardingActivity
import com.payment.bharatmitra.ui.paysprintdmt.onboarding.ConDmtOnbardActivity
import com.payment.bharatmitra.ui.subscription.isRetailerExpired
import com.payment.bharatmitra.ui.webview.GiblWebViewActivity
import com.payment.bharatmitra.util.DialogUtils
import com.payment.bharatmitra.viewmodels.BBPSVM
import com.payment.bharatmitra.viewmodels.HomeVM
import com.payment.bharatmitra.viewmodels.ProfileVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.util.Base64

/**
 * Shadow that keeps the last URL and body passed to postUrl, so a test can read what the screen
 * posted; each call overwrites the previous pair.
 */
@Implements(WebView::class)
class PostRecordingWebView : ShadowWebView() {
    var posted: Pair<String, String>? = null

    @Implementation
    fun postUrl(url: String, postData: ByteArray) {
        // The body is turned back into text with the default charset; the form body checked here
        // is plain URL-encoded text.
        posted = url to String(postData)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class, shadows = [PostRecordingWebView::class])
class HomeScreensTest {
    @Before
    fun setUp() {
        standIn()
        AppPref.setValue("id", "42")
    }

    /**
     * The observer is registered before the call runs, so a value posted during the call is not
     * missed; since LiveData hands an already held value to a new observer, each use creates a
     * fresh HomeVM so an old value cannot satisfy the wait.
     */
    private fun <T> HomeVM.await(live: androidx.lifecycle.LiveData<T>, call: HomeVM.() -> Unit): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        live.observeForever(observer)
        call()
        awaitUntil { value != null }
        live.removeObserver(observer)
        return value!!
    }

    @Test
    fun giblPostsTheRetDataOfTheReplyToItsUrl() {
        val gibl = HomeVM().run { await(giblRes) { gibl() } }
        // The reply's url and ret_data are passed on as extras, as the screen receives them.
        val activity = launch(GiblWebViewActivity::class.java, "url" to gibl.data.url!!, "data" to gibl.data.ret_data!!)
        val web = Shadow.extract<PostRecordingWebView>(activity.findViewById<WebView>(R.id.webView))
        assertEquals(Backend.url() + "/gibl/sso", web.posted!!.first)
        // The posted body is the form field ret_data, URL-encoded as UTF-8; ret_data itself is
        // Base64 text whose decoded JSON carries the user id from setUp.
        assertEquals("ret_data=" + java.net.URLEncoder.encode(gibl.data.ret_data, "UTF-8"), web.posted!!.second)
        assertTrue(String(Base64.getDecoder().decode(gibl.data.ret_data)).contains("\"user_id\":\"42\""))
    }

    @Test
    fun upiOnboardingAsksForAMissingFieldThenIsAccepted() {
        val activity = launch(UpiOnboardingActivity::class.java)
        val fields = listOf(R.id.etLabel to "Shop", R.id.etVirtualAccountNumber to "VA0042", R.id.etVirtualPaymentAddress to "shop@bank",
            R.id.etAccountNumber to "123456789012", R.id.etAccountIfsc to "HDFC0001234")
        // dropLast(1) fills every field except IFSC, so the first submit stops at the IFSC check.
        fields.dropLast(1).forEach { (id, text) -> activity.findViewById<TextView>(id).text = text }
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("Please enter IFSC code", lastToast())
        // A non-empty but malformed IFSC gets past the local check and is rejected by the server
        // with "Invalid IFSC", and the screen stays open.
        activity.findViewById<TextView>(R.id.etAccountIfsc).text = "hdfc"
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        awaitUntil { lastToast() == "Invalid IFSC" }
        assertFalse(activity.isFinishing)
        activity.findViewById<TextView>(R.id.etAccountIfsc).text = "HDFC0001234"
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        awaitUntil { activity.isFinishing }
        assertEquals("Onboarding submitted successfully!", lastToast())
        assertEquals("shop@bank", ScreensRoutes.upiOnboarded["42"]!!.getString("virtualPaymentAddress"))
    }

    @Test
    fun affiliateProductsOfADepartmentOpenTheProductPage() {
        val activity = launch(AffiliateProduct::class.java, "title" to "Credit Cards", "depId" to "1")
        val rv = activity.findViewById<RecyclerView>(R.id.rvList)
        // Department 1 is expected to hold two products; row 1 is then bound by hand because no
        // layout pass has run.
        awaitUntil { rv.adapter?.itemCount == 2 }
        assertEquals("Credit Cards", activity.findViewById<TextView>(R.id.tvTitle).text)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Rewards Credit Card", row.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("₹ 499", row.findViewById<TextView>(R.id.tvJFee).text)
        row.findViewById<TextView>(R.id.btnContinue).performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://apply.affiliate.example/12?userId=", web.getStringExtra("url"))
        assertEquals("Rewards Credit Card", web.getStringExtra("serviceType"))
    }

    @Test
    fun providersComeFromTheCacheWhenStoredAndAreStoredOnAMiss() {
        // A DAO over the test application's database; only the gas type is filled before the view
        // model runs.
        val dao = AppDatabase(RuntimeEnvironment.getApplication()).bbpsProviderDao()
        dao.insertAll(listOf(BBPSProviderModel("90", "Cached Gas Co", "gas", "BP Number")))
        val vm = BBPSVM()
        val seen = ArrayList<List<BBPSProviderModel>>()
        vm.bbpsProviderRes.observeForever { seen.add(it) }
        // Gas is answered from the cache, so the emitted list is the inserted row, not the
        // server's providers.
        vm.getBBPSProvider("gas", dao)
        awaitUntil { seen.size == 1 }
        assertEquals(listOf("Cached Gas Co"), seen[0].map { it.name })
        assertFalse(dao.doesRecordExistForType("electricity"))
        // Electricity has no cached rows, so the list comes from the server and is then stored,
        // which is why getAllItem afterwards equals what was emitted.
        vm.getBBPSProvider("electricity", dao)
        awaitUntil { seen.size == 2 }
        assertEquals(listOf("Tata Power", "BSES Rajdhani"), seen[1].map { it.name })
        assertEquals(seen[1], dao.getAllItem("electricity"))
    }

    @Test
    fun ccSettlementNeedsAnAmountThenMovesTheFund() {
        // With 5000 in the card wallet, moving 1200 should leave 3800 there and add 1200 to the
        // main wallet.
        ScreensRoutes.ccWallet = 5000.0
        val main = Backend.walletBalance
        val activity = launch(CcSettlementActivity::class.java)
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals("Please enter amount", lastToast())
        activity.findViewById<TextView>(R.id.etFirst).text = "1200"
        activity.findViewById<TextView>(R.id.etSecond).text = "1234"
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        awaitUntil { activity.isFinishing }
        assertEquals("₹1200.00 moved to main wallet", lastToast())
        assertEquals(3800.0, ScreensRoutes.ccWallet, 0.001)
        assertEquals(main + 1200, Backend.walletBalance, 0.001)
    }

    @Test
    fun plainScreensShowTheirExtras() {
        val web = launch(WebActivity::class.java, "url" to "https://pay.example/plan", "serviceType" to "Subscription Purchase")
        assertEquals("Subscription Purchase", web.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("https://pay.example/plan", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val qr = launch(LoadWalletQR::class.java, "accountDetails" to "Account: 1234", "qrUrl" to "https://qr.example/1.png")
        assertEquals("Account: 1234", qr.findViewById<TextView>(R.id.tvAccountDetails).text)
        val onboard = launch(ConDmtOnbardActivity::class.java)
        assertEquals(onboard.getString(R.string.sc_condmt_pending), onboard.findViewById<TextView>(R.id.tvNoData).text)
    }

    @Test
    fun anUnpaidRetailerGetsTheSubscriptionDialog() {
        val context = RuntimeEnvironment.getApplication()
        // Copies the subscription flag, user type and plan list from a balance reply into AppPref
        // and Constents.subInfoList; isRetailerExpired is checked after this.
        val store = { it: WalletBalanceModel ->
            AppPref.setValueBool(AppPref.SUBSCRIPTION, it.subscription)
            AppPref.setValue(AppPref.USER_TYPE, it.userType)
            Constents.subInfoList.clear()
            Constents.subInfoList.addAll(it.planDetails)
        }
        ScreensRoutes.subscriptionPaid = false
        // An unpaid subscription makes isRetailerExpired return true.
        store(HomeVM().run { await(walletBalRes) { getBalance() } })
        assertTrue(context.isRetailerExpired())
        val activity = launch(ContactUs::class.java)
        DialogUtils().subscriptionDialog(activity, "", "", Constents.subInfoList)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("Yearly - 1999 (365 days)"))
        ScreensRoutes.subscriptionPaid = true
        store(HomeVM().run { await(walletBalRes) { getBalance() } })
        // Set back to false straight after the fetch; the stored preferences still hold the paid
        // reply, so the check below reads false.
        ScreensRoutes.subscriptionPaid = false
        assertFalse(context.isRetailerExpired())
    }

    @Test
    fun profileChangesPasswordAndTpinThroughTheOtp() {
        ScreensRoutes.password = "secret1"
        val vm = ProfileVM()
        val errors = ArrayList<String>()
        // Every error message is collected in order, so errors[0] and errors[1] match the two
        // failing calls.
        vm.errorMessage.observeForever { errors.add(it.message) }
        vm.changePassword("wrong", "newpass1")
        awaitUntil { errors.isNotEmpty() }
        assertEquals("Old password is incorrect", errors[0])
        var changed: String? = null
        vm.passwordChangeRes.observeForever { changed = it }
        vm.changePassword("secret1", "newpass1")
        awaitUntil { changed != null }
        assertEquals("newpass1", ScreensRoutes.password)
        var sent: String? = null
        vm.tpinSendOtpRes.observeForever { sent = it }
        vm.getTpinOtp()
        awaitUntil { sent != null }
        // "000000x" is not the issued OTP, so the pin change fails with "Invalid OTP" and the tpin
        // stays as it was.
        vm.changePinRequest(org.json.JSONObject().put("otp", "000000x").put("pin", "4321"))
        awaitUntil { errors.size == 2 }
        assertEquals("Invalid OTP", errors[1])
        var verified: String? = null
        vm.verifyTpinRes.observeForever { verified = it }
        // The issued OTP is read from ScreensRoutes.tpinOtp; after a successful change it is
        // cleared, so the same OTP cannot be used again.
        vm.changePinRequest(org.json.JSONObject().put("otp", ScreensRoutes.tpinOtp).put("pin", "4321"))
        awaitUntil { verified != null }
        assertEquals("4321", ScreensRoutes.tpin)
        assertNull(ScreensRoutes.tpinOtp)
    }
}
