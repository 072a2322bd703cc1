/*
 * Checks that the LIC, credit card, courier and repayment activities each start and show their
 * title text, using drive() and ComposeUi.
 */
package payment.app.rentpayment

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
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
    /**
     * Builds an explicit intent with the given string extras and hands ComposeUi to block; the
     * default block does nothing.
     */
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
        // RepaymentActivity chooses its screen from the "type" extra; "ccloadwallet" must show the
        // load-wallet title.
        start(RepaymentActivity::class.java, "type" to "ccloadwallet") { it.waitFor("Credit Card Load Wallet") }
    }
}
