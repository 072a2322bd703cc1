package payment.app.rentpayment

import android.app.Activity
import android.content.Intent
import com.payment.bharatmitra.standIn
import org.robolectric.RuntimeEnvironment
import backend.XdmtRoutes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payment.app.ComposeUi
import payment.app.drive
import payment.app.courier.CourierActivity
import payment.app.creditcard.CreditCardActivity
import payment.app.lic.LicActivity

@RunWith(RobolectricTestRunner::class)
class ModuleActivitiesTest {
    private fun <A : Activity> start(type: Class<A>, vararg extras: Pair<String, String>, block: (ComposeUi) -> Unit = {}) {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildActivity(type, intent).drive { _, ui -> block(ui) }
    }

    @Test
    fun eachActivityShowsItsScreen() {
        start(LicActivity::class.java) { it.waitFor("LIC") }
        start(CreditCardActivity::class.java) { it.waitFor("Credit Card") }
        start(CourierActivity::class.java) { it.waitFor("Courier") }
        start(RepaymentActivity::class.java, "type" to "ccloadwallet") { it.waitFor("Credit Card Load Wallet") }
    }

    @Test
    fun repaymentVerifiesTheSenderThroughTheStandIn() {
        standIn()
        XdmtRoutes.remitters["9820000001"] = XdmtRoutes.Remitter("9820000001", "Kiran Shah")
        start(RepaymentActivity::class.java, "type" to "ccpayment") { ui ->
            ui.waitFor("Credit Card Payment")
            ui.type("Sender Mobile Number", "9820000002")
            ui.click("Verify")
            ui.waitFor("Sender not registered")
            ui.type("Sender Mobile Number", "9820000001")
            ui.click("Verify")
            ui.waitFor("Kiran Shah · 0 cards")
        }
    }
}
