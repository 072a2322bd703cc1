package payment.app.rentpayment

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

// Navigator content for the repayment flow: screens change with a slide animation
val RepaymentActivitySlideTransition: @Composable (Navigator) -> Unit = { navigator ->
    SlideTransition(navigator)
}
