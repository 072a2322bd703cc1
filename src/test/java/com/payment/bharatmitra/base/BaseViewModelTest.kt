/*
 * Tests BaseViewModel's network calls against the routes TestServer registers, and BaseActivity's
 * setup hooks and error display. TestVM records each onApiError call together with the
 * errorMessage status already posted at that moment, which fixes the order of posting and hook.
 * Replies arrive asynchronously, so each call is awaited by running the main looper through
 * awaitUntil.
 */
package com.payment.bharatmitra.base

import android.os.Bundle
import android.widget.TextView
import com.payment.bharatmitra.R
import com.payment.bharatmitra.TestServer
import com.payment.bharatmitra.awaitUntil
import com.payment.bharatmitra.model.BaseModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    class TestVM : BaseViewModel() {
        val hooks = ArrayList<String>()
        override fun onApiError(status: String, msg: String?, requestType: String) {
            // posted is null when errorMessage has not been set yet.
            hooks.add("$status|$msg|$requestType|posted=${errorMessage.value?.status}")
        }
    }

    class TestActivity : BaseActivity() {
        val calls = ArrayList<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so it is in place when the activity builds
            // its views.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onInit() { calls.add("init") }
        override fun addObservers() { calls.add("observers") }
        override fun setUpClicks() { calls.add("clicks") }
    }

    /**
     * JUnit creates a new instance per test, so vm, got and the hooks list start fresh each time.
     */
    private val vm = TestVM()
    private var got: JSONObject? = null

    @Before
    fun setUp() = TestServer.start()

    @Test
    fun successRaisesThenClearsLoadingAndHandsOverTheReply() {
        vm.postCall("test/echo", JSONObject().put("name", "Asha"), onSuccess = { got = it })
        // loading is raised at once, before any reply.
        assertEquals(true, vm.loading.value)
        awaitUntil { got != null }
        assertEquals(false, vm.loading.value)
        assertEquals("Asha", got!!.getJSONObject("data").getString("name"))
        assertNull(vm.errorMessage.value)
    }

    @Test
    fun failurePostsTheErrorBeforeTheHook() {
        // The fail parameter makes the echo route answer with status TUP and message "Failed "
        // plus the name, here "Failed x".
        vm.postCall("test/echo", JSONObject().put("fail", "TUP").put("name", "x"), requestType = "REQ", showErrorDialog = false, mockTag = null) { got = it }
        awaitUntil { vm.hooks.isNotEmpty() }
        val e = vm.errorMessage.value!!
        assertEquals(listOf("TUP", "Failed x", "REQ", false), listOf(e.status, e.message, e.requestType, e.showErrorDialog))
        // posted=TUP shows errorMessage was set before onApiError ran.
        assertEquals(listOf("TUP|Failed x|REQ|posted=TUP"), vm.hooks)
        assertEquals(false, vm.loading.value)
        assertNull(got)
    }

    @Test
    fun exceptionInTheListenerBecomesAnError() {
        vm.getCallCustomTag("test/echo?name=a", requestType = "TAG") { _, _ -> throw IllegalStateException("boom") }
        awaitUntil { vm.errorMessage.value != null }
        // Here the hook sees TXF while errorMessage, set after it, says Exception: the reverse of
        // the server-failure order.
        assertEquals(listOf("TXF|boom|TAG|posted=null"), vm.hooks)
        assertEquals("Exception", vm.errorMessage.value!!.status)
        assertEquals("boom", vm.errorMessage.value!!.message)
    }

    @Test
    fun getCallSendsItsParamsEncoded() {
        vm.getCall("test/echo", mapOf("name" to "a b&c"), lis = { got = it })
        awaitUntil { got != null }
        // The space and ampersand survive the round trip, so the value was encoded instead of
        // splitting into a second parameter.
        assertEquals("a b&c", got!!.getJSONObject("data").getString("name"))
    }

    @Test
    fun activityRunsItsHooksAndShowsViewModelErrors() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // BaseActivity runs the three hooks in this order during create.
        assertEquals(listOf("init", "observers", "clicks"), activity.calls)
        activity.viewModelDefault(vm)
        // Once wired, a new errorMessage shows at once: in a dialog by default, in a toast when
        // showErrorDialog is false.
        vm.errorMessage.value = BaseModel("ERR", "Shown in a dialog")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Shown in a dialog", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        vm.errorMessage.value = BaseModel("ERR", "Shown in a toast", showErrorDialog = false)
        assertEquals("Shown in a toast", ShadowToast.getTextOfLatestToast())
    }
}
