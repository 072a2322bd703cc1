/*
 * Drives the AEPS SDK's WelsaBexMainActivity under Robolectric. Each launch gets initiate
 * credentials through SBMTxnViewModel, passes them as extras, and plays a fingerprint capture
 * result. The SDK's final reply arrives over EventBus at Host and is collected in results. setUp
 * grants fine location, enables GPS, installs the RD service package and registers Host; tearDown
 * unregisters it. The tests cover daily two-factor followed by balance enquiry and withdrawal,
 * redirects to onboarding and KYC web pages, eKYC by OTP, the error path of the view model, and
 * location.
 */
package welsabex.mobile.sdk.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import backend.AepsRoutes
import backend.Backend
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.standIn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import welsabex.mobile.sdk.data.AepsInitiateModel
import welsabex.mobile.sdk.databinding.WelsaBexSdkStartScanningBinding
import welsabex.mobile.sdk.ui.webview.WebActivity
import welsabex.mobile.sdk.vm.SBMTxnViewModel

@RunWith(RobolectricTestRunner::class)
class WelsaBexMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Replies are added in posting order on the main thread, so last() is the latest one.
     */
    private val results = ArrayList<JSONObject>()

    /** A subscriber of HomeFrag's form (HomeFrag.onAepsSDkResponse). */
    inner class Host {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAepsSDkResponse(responseObj: JSONObject) {
            results.add(responseObj)
        }
    }

    /**
     * Registered in setUp and removed in tearDown, so subscribers from earlier tests do not pile
     * up on the default bus.
     */
    private val host = Host()

    @Before
    fun setUp() {
        standIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Installs the RD service package that capture() later picks from the device list.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.mantra.rdservice" })
        EventBus.getDefault().register(host)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(host)

    /** The host's AEPS initiate, read through the SDK's own view model. */
    private fun initiate(userId: String): AepsInitiateModel {
        val vm = SBMTxnViewModel()
        var model: AepsInitiateModel? = null
        // observeForever is used because there is no lifecycle owner. awaitUntil then blocks until
        // the reply is posted.
        vm.aepsInitiateRes.observeForever(Observer { model = it })
        vm.aepsInitiate(userId)
        awaitUntil { model != null }
        return model!!
    }

    /**
     * The mobile defaults to the initiate reply's mobileNo. Passing another mobile targets a
     * different merchant.
     */
    private fun launch(init: AepsInitiateModel, mobile: String = init.mobileNo!!): WelsaBexMainActivity {
        val intent = Intent(app, WelsaBexMainActivity::class.java).putExtra("mobile", mobile)
            .putExtra("appId", init.appId).putExtra("appSecret", init.appSecret).putExtra("clientRefId", init.clientRefId)
        return Robolectric.buildActivity(WelsaBexMainActivity::class.java, intent).setup().get()
    }

    /**
     * The SDK's inflated layout is the first child of the content view, so it is bound from there.
     */
    private fun Activity.binding() = WelsaBexSdkStartScanningBinding.bind(findViewById<View>(android.R.id.content).let {
        (it as android.view.ViewGroup).getChildAt(0) })

    private fun locate(lat: Double, lng: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Picks Mantra from the device list and plays its RD service returning a PID with errCode. */
    private fun Activity.capture(errCode: String = "0") {
        val rv = binding().rvDevice
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null and the
        // !! would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        // The device row must start the RD capture action.
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", started.intent.action)
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("PID_DATA", "<PidData><Resp errCode=\"$errCode\" errInfo=\"Capture $errCode\"/></PidData>"))
    }

    private fun Activity.pay(type: String, aadhaar: String, amount: String = "") {
        val b = binding()
        // Looks up the tab for the type; any type other than "BE" or "CW" throws on !!.
        mapOf("BE" to b.tvBE, "CW" to b.tvCW)[type]!!.performClick()
        b.etBank.setText("State Bank of India")
        b.etAadhaar.setText(aadhaar)
        b.etMobile.setText("9000000001")
        b.etAmount.setText(amount)
        b.btnNext.performClick()
        capture()
        // Finishing marks the point at which the SDK has sent its reply, so callers read
        // results.last() afterwards.
        awaitUntil { isFinishing }
    }

    @Test
    fun onboardedMerchantDoesTwoFactorThenBalanceEnquiryAndWithdrawal() {
        val first = launch(initiate("1"))
        val b = first.binding()
        // The bank list is ready when its adapter holds 4 entries.
        awaitUntil { b.secTxnDetails.visibility == View.VISIBLE && b.etBank.adapter?.count == 4 }
        assertEquals(View.GONE, b.etBank.visibility)  // the daily 2FA comes first
        b.etAadhaar.setText("999988887777")
        b.btnNext.performClick()
        first.capture()
        awaitUntil { b.etBank.visibility == View.VISIBLE }
        first.pay("BE", "123412341234")
        val be = results.last()
        assertEquals("SUCCESS", be.getString("status"))
        val data = be.getJSONObject("data").getJSONObject("nameValuePairs")
        assertEquals("BE", data.getString("transactionType"))
        // The Aadhaar number comes back masked to its last four digits: "123412341234" becomes
        // "XXXXXXXX1234".
        assertEquals("XXXXXXXX1234", data.getString("aadhaarNo"))
        assertEquals(10000.0, data.getDouble("bankAccountBalance"), 0.001)  // the receipt's amount for BE

        launch(initiate("1")).pay("CW", "123412341234", "1500")
        val cw = results.last().getJSONObject("data").getJSONObject("nameValuePairs")
        assertEquals("SUCCESS", results.last().getString("status"))
        // Withdrawing 1500 from the 10000 shown by the balance enquiry leaves 8500 in
        // AepsRoutes.accounts and in the reply.
        assertEquals(8500.0, AepsRoutes.accounts["123412341234"]!!, 0.001)
        assertEquals(8500.0, cw.getDouble("bankAccountBalance"), 0.001)
        assertTrue(cw.optString("rrn").matches(Regex("\\d+")))
        assertEquals("CW", Backend.transactions.last().getString("transactionType"))

        // 9000 exceeds the 8500 left, so the reply is FAILED with the amount echoed, and the
        // account is unchanged.
        launch(initiate("1")).pay("CW", "123412341234", "9000")
        val failed = results.last()
        assertEquals("FAILED", failed.getString("status"))
        assertEquals("Insufficient balance in account", failed.getString("message"))
        assertEquals("9000", failed.getJSONObject("data").getJSONObject("nameValuePairs").getString("transactionAmount"))
        assertEquals(8500.0, AepsRoutes.accounts["123412341234"]!!, 0.001)

        val closed = launch(initiate("1"))
        awaitUntil { closed.binding().secTxnDetails.visibility == View.VISIBLE }
        // Pressing back sends a reply with the message "BackPressed" and no data object.
        closed.onBackPressedDispatcher.onBackPressed()
        assertEquals("BackPressed", results.last().getString("message"))
        assertFalse(results.last().has("data"))
    }

    @Test
    fun merchantNeedingOnboardingIsRedirectedToTheWebView() {
        // This mobile is expected to need onboarding, so the SDK finishes and starts WebActivity.
        val sdk = launch(initiate("1"), mobile = "9000000009")
        awaitUntil { sdk.isFinishing }
        val web = shadowOf(sdk).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("OnBoarding", web.getStringExtra("serviceType"))
        assertTrue(web.getStringExtra("url")!!.endsWith("/sdk/v1/onboarding?mobile=9000000009"))
        // The page must load the URL it was given as an extra.
        val page = Robolectric.buildActivity(WebActivity::class.java, web).setup().get()
        val webView = page.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }
        assertEquals(web.getStringExtra("url"), shadowOf(webView as android.webkit.WebView).lastLoadedUrl)

        // User "3" is expected to be sent to KYC instead.
        val kyc = launch(initiate("3"))
        awaitUntil { kyc.isFinishing }
        assertEquals("KYC", shadowOf(kyc).nextStartedActivity.getStringExtra("serviceType"))

        // A wrong secret shows the refusal on screen and sends no reply at all.
        val forged = launch(initiate("1").copy(appSecret = "wrong"))
        awaitUntil { forged.binding().tvResponseMsg.text.toString() == "Invalid app credentials" }
        assertTrue(results.isEmpty())
    }

    @Test
    fun ekycOtpRefusesAWrongOtpThenCompletesWithTheFinger() {
        val sdk = launch(initiate("2"))
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The first element of the latest entry in AepsRoutes.otps is the OTP the code must match.
        val otp = AepsRoutes.otps.values.last().first
        fun enter(code: String) {
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as EditText).setText(code)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Picks whichever of the two codes differs from the recorded OTP, so the entry is always
        // wrong.
        enter(if (otp == "000000") "111111" else "000000")
        val b = sdk.binding()
        awaitUntil { b.tvResponseMsg.text.toString() == "Invalid OTP" }
        // After a wrong OTP the capture section stays hidden.
        assertEquals(View.GONE, b.secCapture.visibility)
        enter(otp)
        awaitUntil { b.secCapture.visibility == View.VISIBLE }
        sdk.capture()
        awaitUntil { b.secTxnDetails.visibility == View.VISIBLE }
        assertEquals("eKYC completed", b.tvResponseMsg.text.toString())
        // A successful finger capture marks the merchant's record as eKYC done.
        assertTrue(AepsRoutes.merchants["9876543211"]!!.getBoolean("isEkycDone"))
    }

    @Test
    fun anErrorReplyReachesTheViewModelThroughErrorUtils() {
        val vm = SBMTxnViewModel()
        var error: String? = null
        vm.errorMessage.observeForever(Observer { error = it })
        // The path has no route, so the success callback must not run. The error text arrives
        // through errorMessage instead, and isLoading ends false.
        vm.apiCallGet("sdk/v1/none") { throw AssertionError("no callback on an error reply") }
        awaitUntil { error != null }
        assertEquals("No endpoint sdk/v1/none", error)
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun fetchLocationTakesThePlayedFix() {
        val sdk = launch(initiate("1"))
        locate(12.9716, 77.5946)
        // The played fix is stored as strings, so the wait compares against "12.9716".
        awaitUntil { sdk.aepsSdkLat == "12.9716" }
        assertEquals("77.5946", sdk.aepsSdkLong)

        // Once the permission is denied, fetchLocation only toasts the refusal.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        sdk.fetchLocation()
        assertEquals("Location permission not granted", ShadowToast.getTextOfLatestToast())
    }
}
